/*
 * Background service that counts steps from the accelerometer and keeps today's totals. Sensor
 * events go to a StepDetector, which feeds a StepCore. StepCore reports through StepDataListener,
 * which writes the package-private totals, today's database row and the widget. Receivers and
 * alarms registered in onCreate call back into the service to re-register the sensor, roll over at
 * midnight, toggle the active window that gates the wake lock, and post the leaderboard score.
 * startWalking must run before stopWalking, and the totals must be loaded before startWalking so
 * that counting resumes from stored values.
 */
package com.ralrerel.healthpedometer.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.StepDetector;
import com.ralrerel.healthpedometer.activity.PedometerFragmentActivity;
import com.ralrerel.healthpedometer.activity.PedometerSyncActivity;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.games.GameHelper;
import com.ralrerel.healthpedometer.games.SignInListener;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.step.StepCore;
import com.ralrerel.healthpedometer.step.StepCoreListener;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.AppUtils;
import com.ralrerel.healthpedometer.ui.TimeUtil;
import com.ralrerel.healthpedometer.widget.PedometerStepWidget;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class StepService extends Service implements SignInListener {
	
	private static final String LOG_TAG = "com.ralrerel.healthpedometer.StepService";

	static final int MSG_UPDATE_SCORE = 101;

	public static final String ACTION_RELOAD_SETTING = "ACTION_SERVICE_SETTING_RELOADING";
	public static final String ACTION_ACTIVE_SETTING = "ACTION_SETTING_ACTIVE_SETTING";
	public static final String ACTION_REFRESH_GOAL = "com.ralrerel.healthpedometer.refreshgoal";
	/** Held only by this app (signature level): the service's receivers take broadcasts from the app and the system alone. */
	static final String PERMISSION_STEP_SERVICE = "com.eunse.youyangjibu.permission.STEP_SERVICE";
	
	/**
	 * Set by the active-time alarms and by onCreate; acquireWakeLock does nothing while this is
	 * false.
	 */
	boolean active = false;
	
	static final int NOTIFY_BEST_RECORD = 100;
	static final int NOTIFY_NOT_USE = 200;
	static final int NOTIFY_GOAL = 300;
	public static final int SENSOR_TYPE = Sensor.TYPE_ACCELEROMETER;

	public static final int MODE_FOUR = 4;
	
	public static final int MODE_TWO = 2;

	public static final int MODE_FIFTEEN = 15;

	/**
	 * Zero while stopped; markStepTime sets it to the current time when walking starts.
	 */
	private static long lastStepTime = 0;
	private static int widgetSteps = 0;

	private float speed;
	
	/**
	 * Today's totals. They are written by loadState and StepDataListener, and read by the
	 * receivers and the widget update.
	 */
	int stepCount;
	float distance;
	float calories;
	
	int walkSteps;
	int runSteps;
	
	protected int gameClients = 1;

	private int pace;
	int goalSteps;
	/**
	 * End of the day last handled by the midnight rollover in StepActionReceiver. It is set in
	 * onCreate and advanced whenever a later day end is seen.
	 */
	static long lastResetTime;
	
	private SignInListener signInListener = new StepSignInListener(this);

	private final IBinder binder = new StepBinder(this);

	private StepCoreListener stepCoreListener = new StepDataListener(this);

	private BroadcastReceiver actionReceiver = new StepActionReceiver(this);

	private Cursor dbCursor;
	/**
	 * Id of today's database row that StepDataListener updates; startWalking chooses or inserts
	 * it.
	 */
	long rowId;

	private SensorManager sensorManager;
	private Sensor stepSensor;
	private StepDetector stepDetector;
	private StepCore stepCore;

	private static boolean serviceRunning;
	
	/**
	 * Package-private so AlarmReceiver can release it at the end of the active window.
	 */
	PowerManager.WakeLock wakeLock;

	private NotificationManager notificationManager;
	private SharedPreferences prefs;
	private SharedPreferences statePrefs;
	private SharedPreferences.Editor prefsEditor;
	GameHelper gameHelper;
	private AppUtils appUtils;
	
	StepListener stepListener;
	/**
	 * Created as a field initialiser, so it is bound to the thread that creates the service.
	 */
	Handler handler = new StepHandler(this);
	AlarmReceiver alarmReceiver;

	
	
	private void openSyncActivity() {
		Intent intent = new Intent(AppContext.context,PedometerSyncActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Reads today's step total and submits it to the leaderboard when signed in; otherwise it
	 * calls signOut instead. A day with no row submits zero.
	 */
	final void updateScore() {

		int steps = 0;
		Cursor cursor = null;

		try {
			cursor = PedometerDao.getTodayTotals(getApplicationContext());
			if (cursor.getCount() > 0) {
				steps = cursor.getInt(cursor
						.getColumnIndex("stepcount"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		if (isSignedIn()) {
			Games.Leaderboards.submitScore(getGoogleApiClient(),
					getString(R.string.leaderboard_id),steps);
			Log.d("Helper", "updateScore = " + steps);
		} else {
			signOut();
		}
	}

	/**
	 * 更新小部件接口
	 * @param steps
	 */
	public static void updateWidget(int steps) {

		// Builds one RemoteViews and applies it to every placed widget; with none placed, the loop
		// does nothing. The icon is icon_man when the run state is 0 and running_man otherwise. A
		// tap opens the pedometer screen through request code 1014.
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(AppContext.context);

		ComponentName widget = new ComponentName(AppContext.context,
				PedometerStepWidget.class);

		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widget);

		RemoteViews remoteViews = new RemoteViews(
				AppContext.context.getPackageName(), R.layout.step_widget);

		if (RunStatePreferences.getRunState() == 0) {

			remoteViews.setImageViewBitmap(
					R.id.mainIcon,AppUtils.tintWhite(AppContext.
							context, R.drawable.icon_man));

		} else {
			remoteViews.setImageViewBitmap(
					R.id.mainIcon,
					AppUtils.tintWhite(AppContext.context,
							R.drawable.running_man));
		}

		// 设置显示步数
		remoteViews.setTextViewText(R.id.stepvalue, String.valueOf(steps));

		remoteViews.setOnClickPendingIntent(R.id.steplayout,
				PendingIntent.getActivity(AppContext.context,
						1014,
						AppUtils.createPedometerIntent(),
						PendingIntent.FLAG_UPDATE_CURRENT));

		// 更新所有小部件
		for (int i = 0; i < appWidgetIds.length; i++) {
			appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
		}

	}

	/**
	 * Only stores the value; it does not redraw the widget.
	 */
	public static void setWidgetSteps(int steps) {
		widgetSteps = steps;
	}
	
	/**
	 * 发送通知
	 * @param type
	 */
	
	final void showNotification(int type) {

		//是否显示通知
		if (PedometerPreferences.isNotificationEnabled()) {
			// Every notice uses the id R.string.app_name, so cancelling first and then posting
			// leaves at most one visible. Nothing is shown when notifications are disabled in
			// preferences.
			cancelNotification();
			
			//通知
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
			
			//标题和内容
			CharSequence title = "";
			CharSequence text = "";
			
			//设置默认为正常通知
			if (type == NOTIFY_BEST_RECORD) {

				title = getString(R.string.notification_bestrecord_title);

				text = getString(R.string.notification_bestrecord);

			} else if (type == NOTIFY_NOT_USE) {

				title = getString(R.string.notification_notuse_title);

				text = getString(R.string.notification_notuse);

			} else if (type == NOTIFY_GOAL) {

				title = getString(R.string.notification_goal_title);

				text = getString(R.string.notification_goal);

			} else {

				// Any other type falls back to the app name and the generic subtitle.
				title = getText(R.string.app_name);

				text = getText(R.string.notification_subtitle);

			}

			//点击进入PedometerFragmentActivity
			Intent contentIntent = new Intent();
			
			contentIntent.setComponent(new ComponentName(this,
					PedometerFragmentActivity.class));
			
			// CLEAR_TOP brings an existing PedometerFragmentActivity forward instead of stacking a
			// new one on top.
			contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			PendingIntent contentPendingIntent = PendingIntent.getActivity(
					this, 0, contentIntent, 0);
			
			notificationBuilder.setSmallIcon(R.drawable.appicon2_title);
			
			notificationBuilder.setContentTitle(title);
			
			notificationBuilder.setContentText(text);
			
			notificationBuilder.setAutoCancel(true);
			
			notificationBuilder.setContentIntent(contentPendingIntent);

			Notification notification = notificationBuilder.build();
			
			notificationManager.notify(R.string.app_name, notification);

		}
	}

	public static boolean isServiceRunning() {
		return serviceRunning;
	}

	public static long getLastStepTime() {
		return lastStepTime;
	}

	public static void markStepTime() {
		lastStepTime = System.currentTimeMillis();
	}

	public static int getWidgetSteps() {
		return widgetSteps;
	}

	final void registerSensor() {

		if (sensorManager == null) {

			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		}

		// Registers whichever detector startWalking last created, at the fastest delivery rate.
		stepSensor = sensorManager.getDefaultSensor(SENSOR_TYPE);

		sensorManager.registerListener(stepDetector, stepSensor,SensorManager.SENSOR_DELAY_FASTEST);
		
	}

	final void unregisterSensor() {

		if (sensorManager != null) {
			
			sensorManager.unregisterListener(stepDetector);
			
		}
		
	}

	private void cancelNotification() {

		if (notificationManager != null) {

			notificationManager.cancel(R.string.app_name);

		}

	}
	
	/**
	 * 唤醒锁
	 */
	final void acquireWakeLock() {

		// A lock is taken only while counting is on, inside the active window, and with battery
		// saving off. Keep-awake takes precedence over dim, and the default is a partial lock that
		// keeps only the CPU running.
		if (RunStatePreferences.getRunState() != 0
				&& active && !PedometerPreferences.isBatterySaving()) {
			
			int lockType;
			
			if (PedometerPreferences.isKeepAwake()) {
				lockType = PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK;
			} else if (PedometerPreferences.isDimmed()) {
				lockType = PowerManager.SCREEN_DIM_WAKE_LOCK;
			} else {
				lockType = PowerManager.PARTIAL_WAKE_LOCK;
			}
			
			PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

			// Releasing the previous lock first keeps a single held lock in the field, so repeated
			// screen-off calls do not stack locks.
			releaseWakeLock();

			wakeLock = powerManager.newWakeLock(lockType, LOG_TAG);
			
			wakeLock.acquire();
			
		}
		
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	public GameHelper getGameHelper() {
		
		// Created once, with auto sign-in turned off.
		if (gameHelper == null) {
			
			gameHelper = new GameHelper(AppContext.context, gameClients);
			
			gameHelper.setAutoSignIn(false);
			
		}
		return gameHelper;
	}

	public void setStepListener(StepListener listener) {

		stepListener = listener;
		
	}
	
	//清空接口
	public void clearStepListener() {
		
		stepListener = null;
		
	}

	//重新加载和通知
	public void reloadAndNotify() {
		
		// Totals are reloaded from the database before the listener and widget are refreshed, so
		// both show the stored values.
		loadState();

		notifyListener();

		updateWidget(stepCount);
		
	}

	public void loadState() {
		try {
			dbCursor = PedometerDao.getTodayTotals(getApplicationContext());
			// With no row for today, all five totals reset to zero.
			if (dbCursor.getCount() > 0) {
				stepCount = dbCursor.getInt(dbCursor
						.getColumnIndex("stepcount"));
				walkSteps = dbCursor.getInt(dbCursor
						.getColumnIndex("walksteps"));
				runSteps = dbCursor.getInt(dbCursor
						.getColumnIndex("runsteps"));
				calories = dbCursor.getFloat(dbCursor
						.getColumnIndex("calorie"));
				distance = dbCursor.getFloat(dbCursor
						.getColumnIndex("distance"));
			} else {
				stepCount = 0;
				walkSteps = 0;
				runSteps = 0;
				calories = 0;
				distance = 0;
			}
		} finally {
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
	}

	public void notifyListener() {
		
		if (stepListener != null) {
			stepListener.onStepsUpdated(stepCount, calories, distance);
		}
		
	}

	public boolean hasNoListener() {
		return stepListener == null;
	}

	/**
	 * 开始步行
	 */
	public void startWalking() {
		
		Log.d("com.ralrerel.healthpedometer.StepService", "startWalking!");

		// a detector left from an earlier start stops listening
		unregisterSensor();

		stepDetector = new StepDetector();
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
		registerSensor();

		try {
			dbCursor = PedometerDao.getTodayTotals(getApplicationContext());
			// Reuses today's row when one exists and otherwise inserts an empty one; its id
			// becomes rowId for later updates.
			if (dbCursor.getCount() > 0) {
				// 如果存在今天的记录
				rowId = dbCursor.getLong(dbCursor
						.getColumnIndex("_id"));
				
			} else {
				// 如果不存在今天的记录
				rowId = PedometerDao.insertRecord(getApplicationContext(), 0,
						0f, 0f, 0, 0);
				
			}
		} finally {
			if (dbCursor != null) {
				dbCursor.close();
			}
		}

		stepCore = new StepCore(appUtils);
		
		// StepCore resumes from the cached totals, so loadState or reloadAndNotify must run first
		// or counting continues from stale values. Both onCreate and the rollover path do this.
		stepCore.restore(stepCount, calories, distance, walkSteps, runSteps);
		
		stepCore.addListener(stepCoreListener);
		
		// Completes the chain detector → core → StepDataListener; stopWalking removes both links.
		stepDetector.addListener(stepCore);

		markStepTime();
		
		acquireWakeLock();
		
		// Walking cancels the not-used reminder alarm until scheduleAlarms sets it again.
		cancelNotUseAlarm();
		
		markStepTime();

		updateWidget(stepCount);

		Toast.makeText(this, getText(R.string.started), Toast.LENGTH_SHORT)
				.show();
		
		// When called from onCreate, the helper does not exist yet, so no connection is attempted
		// there.
		if (gameHelper != null) {

			gameHelper.connect(AppContext.context);

			Log.d("Helper", "start helper");

		} else {

			Log.d("Helper", "do not start");

		}

	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {

		updateScore();

	}

	/**
	 * 停止走路
	 */
	public void stopWalking() {
		// Expects a prior startWalking, because stepCore and stepDetector are used without checks.
		// The sensor is unregistered first so no events reach the core while the links are
		// removed.
		unregisterSensor();
		stepCore.removeListener(stepCoreListener);
		stepDetector.removeListener(stepCore);
		lastStepTime = 0;
		updateWidget(stepCount);
		setWidgetSteps(0);
		releaseWakeLock();
		gameHelper.disconnect();
	}

	/**
	 * 设置闹钟
	 */
	public void scheduleAlarms() {
		// Cancelling first replaces any earlier alarms instead of adding duplicates.
		cancelAlarms();

		AlarmManager alarmManager = (AlarmManager) getApplicationContext()
				.getSystemService(ALARM_SERVICE);

		Intent notUseIntent = new Intent();

		notUseIntent.setAction(AlarmReceiver.ACTION_NOT_USE_ALERT);

		// All three alarms use request code 0; their different actions keep the PendingIntents
		// distinct.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				getApplicationContext(), 0, notUseIntent, 0);

		// The not-used check repeats daily from eight hours after today's start. If that moment
		// has already passed, AlarmManager fires it right away.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				TimeUtil.getDayStart(System.currentTimeMillis())
						+ AlarmManager.INTERVAL_HOUR * 8,
				AlarmManager.INTERVAL_DAY, pendingIntent);

		Intent activeTimeStartIntent = new Intent();
		activeTimeStartIntent.setAction(AlarmReceiver.ACTION_ACTIVE_TIME_START);

		PendingIntent activeTimeStartPending = PendingIntent.getBroadcast(
				getApplicationContext(), 0, activeTimeStartIntent, 0);

		long activeStart = PedometerPreferences.getActiveTimeStart();
		// Only the time of day from the stored start is kept and placed on today. For example, a
		// stored 07:30 with the clock at 09:00 gives today at 07:30, which is past, so the first
		// alarm is tomorrow at 07:30.
		activeStart = (activeStart - TimeUtil.getDayStart(activeStart))
				+ TimeUtil.getDayStart(System.currentTimeMillis());

		if (activeStart < System.currentTimeMillis()) {

			activeStart += AlarmManager.INTERVAL_DAY;

		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, activeStart,
				AlarmManager.INTERVAL_DAY, activeTimeStartPending);

		Intent activeTimeEndIntent = new Intent();
		activeTimeEndIntent.setAction(AlarmReceiver.ACTION_ACTIVE_TIME_END);

		PendingIntent activeTimeEndPending = PendingIntent.getBroadcast(
				getApplicationContext(), 0, activeTimeEndIntent, 0);

		long activeEnd = PedometerPreferences.getActiveTimeEnd();
		// The end is projected the same way, so it can land on the day after the start when its
		// time of day has already passed.
		activeEnd = (activeEnd - TimeUtil.getDayStart(activeEnd))
				+ TimeUtil.getDayStart(System.currentTimeMillis());

		if (activeEnd < System.currentTimeMillis()) {

			activeEnd += AlarmManager.INTERVAL_DAY;

		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, activeEnd,
				AlarmManager.INTERVAL_DAY, activeTimeEndPending);

	}

	@Override
	public IBinder onBind(Intent intent) {
		
		Log.i(LOG_TAG, "[SERVICE] onBind");
		
		return binder;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		
		// The service starts inside the active window until an end alarm clears the flag.
		active = true;
		// 通知管理器
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		setWidgetSteps(0);
		statePrefs = getSharedPreferences("state", 0);

		// 初始化状态信息
		appUtils = AppUtils.getInstance();
		
		appUtils.setService(this);
		
		IntentFilter actionFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		
		//接收的内容
		actionFilter.addAction(ACTION_RELOAD_SETTING);
		actionFilter.addAction(ACTION_ACTIVE_SETTING);
		actionFilter.addAction(ACTION_REFRESH_GOAL);
		actionFilter.addAction(Intent.ACTION_TIME_TICK);
		actionFilter.addAction(Intent.ACTION_TIME_CHANGED);
		actionFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		actionFilter.addAction("com.ralrerel.healthpedometer.deleteTodayData");
		actionFilter.addAction("com.ralrerel.restart");

		registerReceiver(actionReceiver, actionFilter, PERMISSION_STEP_SERVICE, null);

		loadState();
		
		// Counting resumes automatically when the stored run state says it was on.
		if (RunStatePreferences.getRunState() > 0) {
			startWalking();
		}

		// 服务已启动
		serviceRunning = true;

		alarmReceiver = new AlarmReceiver(this);

		IntentFilter alarmFilter = new IntentFilter();

		alarmFilter.addAction(AlarmReceiver.ACTION_NOT_USE_ALERT);

		alarmFilter.addAction(AlarmReceiver.ACTION_ACTIVE_TIME_START);

		alarmFilter.addAction(AlarmReceiver.ACTION_ACTIVE_TIME_END);

		registerReceiver(alarmReceiver, alarmFilter, PERMISSION_STEP_SERVICE, null);

		goalSteps = PedometerPreferences.getGoalSteps();

		scheduleAlarms();

		//结束的时间
		lastResetTime = TimeUtil.getDayEnd(System.currentTimeMillis());

		// getGameHelper stores the new helper in the field, which addSignInListener then uses.
		if (gameHelper == null) {
			getGameHelper();
		}
		//注册登录监听
		gameHelper.addSignInListener(signInListener);

	}

	@Override
	public void onDestroy() {
		
		Log.i(LOG_TAG, "[SERVICE] onDestroy");
		
		unregisterReceiver(actionReceiver);

		unregisterSensor();

		unregisterReceiver(alarmReceiver);

		// From here, isServiceRunning reports the service as stopped.
		serviceRunning = false;

		gameHelper.disconnect();

		// Saves the last totals to the "state" preferences with commit, which writes them
		// synchronously before the service ends.
		prefsEditor = statePrefs.edit();
		
		prefsEditor.putInt("steps", stepCount);
		
		prefsEditor.putInt("pace", pace);
		
		prefsEditor.putFloat("distance", distance);
		
		prefsEditor.putFloat("speed", speed);
		
		prefsEditor.putFloat("calories", calories);
		
		prefsEditor.commit();

		notificationManager.cancel(R.string.app_name);
		
		releaseWakeLock();
		
		super.onDestroy();
		
		unregisterSensor();
		
		Toast.makeText(this, getText(R.string.stopped), Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 取消RTC
	 */
	public void cancelAlarms() {
		// Rebuilds the three PendingIntents with the same action and request code as
		// scheduleAlarms, which is how AlarmManager matches them for cancelling.
		AlarmManager alarmManager = (AlarmManager) getApplicationContext()
				.getSystemService(ALARM_SERVICE);

		Intent notUseIntent = new Intent();

		notUseIntent.setAction(AlarmReceiver.ACTION_NOT_USE_ALERT);

		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				getApplicationContext(), 0, notUseIntent, 0);

		alarmManager.cancel(pendingIntent);

		Intent activeTimeStartIntent = new Intent();

		activeTimeStartIntent.setAction(AlarmReceiver.ACTION_ACTIVE_TIME_START);

		PendingIntent activeTimeStartPending = PendingIntent.getBroadcast(
				getApplicationContext(), 0, activeTimeStartIntent, 0);

		alarmManager.cancel(activeTimeStartPending);

		Intent activeTimeEndIntent = new Intent();

		activeTimeEndIntent.setAction(AlarmReceiver.ACTION_ACTIVE_TIME_END);

		PendingIntent activeTimeEndPending = PendingIntent.getBroadcast(
				getApplicationContext(), 0, activeTimeEndIntent, 0);

		alarmManager.cancel(activeTimeEndPending);

	}

	public void cancelNotUseAlarm() {
		AlarmManager alarmManager = (AlarmManager) getApplicationContext()
				.getSystemService(ALARM_SERVICE);

		Intent notUseIntent = new Intent();

		notUseIntent.setAction(AlarmReceiver.ACTION_NOT_USE_ALERT);

		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				getApplicationContext(), 0, notUseIntent, 0);

		alarmManager.cancel(pendingIntent);
		
	}

	/**
	 * These three helpers assume gameHelper exists, which onCreate ensures.
	 */
	protected GoogleApiClient getGoogleApiClient() {
		return gameHelper.getApiClient();
	}

	protected boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	protected void signOut() {

		gameHelper.signOut();

	}
}
