package com.ralrerel.healthpedometer.activity;

import android.os.Bundle;
import android.os.Handler;

import com.ralrerel.healthpedometer.config.AdKeys;
import com.rentanix.adlib.AdlibAdViewContainer;
import com.rentanix.adlib.AdlibConfig;
import com.rentanix.adlib.AdlibManager;
import com.rentanix.adlib.AdlibManager.AdlibVersionCheckingListener;

/**
 * Base activity that owns one AdlibManager and forwards both the ad calls and the lifecycle events
 * to it.
 */
public class AdActivity extends android.support.v4.app.FragmentActivity {

	/**
	 * Same as setAdsContainer. It is kept as a protected entry point for subclasses.
	 */
	protected void setAdsContainerId(int id) {
		setAdsContainer(id);
	}

	/**
	 * Created in onCreate, so every ad method below needs onCreate to have run first.
	 */
	private AdlibManager adManager;

	/**
	 * 애니메이션 타입 설정 1 - 팝업 메시지 = showType 2 - 팝업 메시지 = hideType;
	 */

	public void setPopAnimationType(int showType, int hideType) {
		adManager.setAdlibPopAnimationType(showType, hideType);
	}

	public void loadInterstitialAd(Handler handler) {
		adManager.loadInterstitialAd(this, handler);
	}

	/**
	 * AdlibAdViewContainer Layout 을 매니저에 바인딩함.
	 */
	public void bindAdsContainer(AdlibAdViewContainer container) {
		adManager.bindAdsContainer(container);
	}

	/**
	 * 버전 체크 결과를 받을 리스너를 지정한다.
	 */
	public void setVersionCheckingListener(AdlibVersionCheckingListener listener) {
		adManager.setVersionCheckingListner(listener);
	}

	/**
	 * AD 컨테이너를 지정함.
	 * 
	 * @param adsContainerId
	 *            바인딩이 되는 컨테이너의 ID
	 */
	public void setAdsContainer(int adsContainerId) {
		adManager.setAdsContainer(adsContainerId);
	}

	public void showAdlibPop(int width, int height) {
		adManager.showAdlibPop(this, width, height);

	}

	public void loadFullInterstitialAd(Handler handler) {
		adManager.loadFullInterstitialAd(this, handler);
	}

	/**
	 * 팝업 배경색 지정
	 */
	public void setPopFrameColor(int color) {
		adManager.setAdlibPopFrameColor(color);
	}

	/**
	 * 팝업 창 종료 버튼 스타일 지정
	 */
	public void setPopCloseButtonStyle(int userDefined) {
		adManager.setAdlibPopCloseButtonStyle(userDefined);
	}

	/**
	 * 다른 AD 를 불러 올경우.
	 */
	public void requestInterstitialAd() {
		adManager.loadInterstitialAd(this);
	}

	/**
	 * 다른 AD 를 불러 올경우.
	 */
	public void requestFullInterstitialAd() {
		adManager.loadFullInterstitialAd(this);
	}

	/**
	 * 팝업 창 없애기.
	 */
	public void hideAdlibPop() {
		adManager.hideAdlibPop();
	}

	public void destroyAdsContainer() {
		adManager.destroyAdsContainer();
	}

	/**
	 * 미디엇 플랫폼 관련한 클래스 바인딩 및 Adlib 키 설정.
	 */
	protected void configureAdPlatforms() {
		// Each platform is bound by its fully qualified class name as a string. Moving or renaming
		// those classes means updating these strings.
		AdlibConfig.getInstance().bindPlatform("ADAM",
				"com.ralrerel.healthpedometer.ads.SubAdlibAdViewAdam");
		AdlibConfig.getInstance().bindPlatform("ADMOB",
				"com.ralrerel.healthpedometer.ads.SubAdlibAdViewAdmob");
		AdlibConfig.getInstance().bindPlatform("NAVER",
				"com.ralrerel.healthpedometer.ads.SubAdlibAdViewNaverAdPost");
		AdlibConfig.getInstance().setAdlibKey(AdKeys.adlibKey);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and given onCreate before any subclass code can use it.
		adManager = new AdlibManager();
		adManager.onCreate(this);
	}

	@Override
	protected void onDestroy() {
		// The manager is shut down before the framework tears the activity down.
		adManager.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adManager.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The manager resumes before the framework's own resume work runs.
		adManager.onResume(this);
		super.onResume();
	}

}
