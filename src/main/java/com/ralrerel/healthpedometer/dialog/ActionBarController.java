package com.ralrerel.healthpedometer.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ShareActionProvider;

import com.eunse.youyangjibu.R;

import java.util.ArrayList;

public class ActionBarController implements ActionBar.OnNavigationListener {
	private static final String TAG = "GalleryActionBar";
	public static final int MODE_LIST = 0;
	public static final int MODE_TABS = 1;
	private ActionBar actionBar;

	private Menu menu;
	private int selectedIndex;
	private NavigationCallback navigationListener;
	private ModeListener modeListener;
	private ArrayList ids;
	private Context context;

	private ShareActionProvider shareProvider;
	private ShareActionProvider secondaryShareProvider;
	private Intent shareIntent;
	private Intent secondaryShareIntent;
	LayoutInflater inflater;
	private Activity activity;
	private NavigationAdapter navigationAdapter = new NavigationAdapter(this);
	private CharSequence[] titles;
	private CharSequence[] itemTitles;
	
	static final NavigationItem navItems[] = new NavigationItem[] {
			new NavigationItem(11, true, false, R.string.steps_btn,
					R.string.steps_btn, R.string.steps_btn),
			new NavigationItem(12, true, false, R.string.cal_btn,
					R.string.cal_btn, R.string.cal_btn),
			new NavigationItem(13, true, false, R.string.distance_btn,
					R.string.distance_btn, R.string.distance_btn) 
			};

	public static String getLabel(Context context, int id) {
		for (NavigationItem navItem : navItems) {
			if (navItem.id == id) {
				return context.getString(navItem.labelRes);
			}
		}
		return null;
	}

	private void setHomeEnabled(boolean p_enabled) {
		if(actionBar != null)
			actionBar.setHomeButtonEnabled(p_enabled);
	}

	public ActionBarController(Activity p_activity) {
		  this.actionBar = p_activity.getActionBar();

	        this.context = p_activity;
	        this.activity = p_activity;
	        this.inflater = this.activity.getLayoutInflater();

	        this.selectedIndex = 0;
	}

	private void buildTitleList() {
		ArrayList titles = new ArrayList();
		this.ids = new ArrayList();
		for (NavigationItem navItem : navItems) {
			if ((navItem.enabled) && (navItem.visible)) {
				titles.add(this.context.getString(navItem.dropdownRes));
				this.ids.add(Integer.valueOf(navItem.id));
			}
		}
		this.titles = new CharSequence[titles.size()];
		titles.toArray(this.titles);
	}

	public int getActionBarHeight() {
		return actionBar != null ? actionBar.getHeight() : 0;
	}

	public void setTitleResource(int titleResource) {
		if(actionBar != null)
			actionBar.setTitle(this.context.getString(titleResource));
	}

	public void inflateMenu(int resId, Menu menu) {
		this.activity.getMenuInflater().inflate(resId, menu);
		this.menu = menu;
		MenuItem shareItem = menu.findItem(R.id.action_share);
		if (shareItem != null)
			this.shareProvider = (ShareActionProvider) shareItem.getActionProvider();
	}

	public void setNavigationListener(int initialSelectedId,
			NavigationCallback navigationListener) {
		if(actionBar != null){
			this.navigationListener = null;
			actionBar.setListNavigationCallbacks(this.navigationAdapter, this);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			selectItem(initialSelectedId);
			this.navigationListener = navigationListener;
		}
	}

	public void setItemEnabled(int id, boolean enabled) {
		for (NavigationItem navItem : navItems) {
			if (navItem.id == id) {
				navItem.enabled = enabled;
				break;
			}
		}
	}
	
	public void addMenuVisibilityListener(ActionBar.OnMenuVisibilityListener p_listener){
			if(actionBar != null)
				actionBar.addOnMenuVisibilityListener(p_listener);
	}

	public void setShareIntents(Intent p_shareIntent,Intent p_secondaryIntent) {
		this.shareIntent = p_shareIntent;
		if (this.shareProvider != null) {
			this.shareProvider.setShareIntent(this.shareIntent);
		}
		this.secondaryShareIntent = p_secondaryIntent;
		if (this.secondaryShareProvider != null) {
			this.secondaryShareProvider.setShareIntent(this.secondaryShareIntent);
		}
	}

	public void showNavigationDialog(NavigationCallback p_navigationListener) {
		buildTitleList();
		 final ArrayList ids = this.ids;
		 new AlertDialog.Builder(this.context)
		 .setTitle(R.string.change_by)
		 .setItems(this.titles, new ChoiceClickListener(this, p_navigationListener, ids))
		 .create().show();
	}

	public void setTitle2(String title) {
		if(actionBar != null)
			actionBar.setTitle(title);
	}

	public void setStandardNavigation(
			boolean selectWhenResetNavigationMode) {
		if(actionBar != null){
			this.navigationListener = null;
			if (selectWhenResetNavigationMode) {
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			} 
		}
	}

	public void setDisplayOptions(boolean sHomeAsUpEnabled, boolean p_showTitle) {
		if(actionBar != null){
			int flag = 0;

			if(sHomeAsUpEnabled){
				flag = ActionBar.DISPLAY_HOME_AS_UP;
			}
			
			if(p_showTitle)
				flag = flag | ActionBar.DISPLAY_SHOW_TITLE;

			actionBar.setDisplayOptions(flag, ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
			actionBar.setHomeButtonEnabled(sHomeAsUpEnabled);
		}
	}

	public int getSelectedItemId() {
		return navItems[this.selectedIndex].id;
	}
	
	public void removeMenuVisibilityListener(ActionBar.OnMenuVisibilityListener p_listener){
		if(actionBar != null)
			actionBar.removeOnMenuVisibilityListener(p_listener);
	}

	public void setSubtitle(String p_subtitle) {
		if(actionBar != null)
			actionBar.setSubtitle(p_subtitle);
	}

	public void resetModeNavigation(boolean selectWhenResetModeNavigation) {
		if(actionBar != null){
			this.modeListener = null;
			if (selectWhenResetModeNavigation) {
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			} 
		}
	}

	public boolean selectItem(int id) {
		if(actionBar != null){
			int index = 0;
			for (NavigationItem navItem : navItems) {
				if (navItem.id == id) {
					actionBar.setSelectedNavigationItem(index);
					this.selectedIndex = index;
					return true;
				}
				index++;
			}
			return false;
		}
		return false;
	}

	public void setItemVisible(int p_id, boolean p_visible) {
		for (NavigationItem navItem : navItems) {
			if (navItem.id == p_id) {
				navItem.visible = p_visible;
				break;
			}
		}
	}
	
	public void refreshModeListener(){
		if((this.actionBar != null) && (this.modeListener != null)){
			ModeListener modeListener = this.modeListener;
		}
	}

	public void showActionBar() {
		if(actionBar != null)
			actionBar.show();
	}
	
	public void hideActionBar(){
		if(actionBar != null)
			actionBar.hide();
	}

	public Menu getMenu() {
		return this.menu;
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (((itemPosition != this.selectedIndex) && (this.navigationListener != null))
				|| (this.modeListener != null)) {
			this.navigationListener.onItemSelected(navItems[itemPosition].id);
		}
		return false;
	}
}
