/*
 * Wraps the activity's ActionBar to set titles, display options, menus, share intents and list
 * navigation. The navigation entries come from the static navItems table, which NavigationAdapter
 * shows in the dropdown, and showNavigationDialog shows a filtered copy in a dialog. A navigation
 * choice reaches the caller through NavigationCallback, from onNavigationItemSelected or from
 * ChoiceClickListener. Every ActionBar call checks for null first, because getActionBar returns
 * null when the activity has no action bar.
 */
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
	/**
	 * Feeds the list-navigation dropdown straight from navItems, so every entry appears there,
	 * whatever its enabled or visible flags say.
	 */
	private NavigationAdapter navigationAdapter = new NavigationAdapter(this);
	private CharSequence[] titles;
	private CharSequence[] itemTitles;
	
	/**
	 * The table is static, so setItemEnabled and setItemVisible change it for every controller in
	 * the process, not only for this one.
	 */
	static final NavigationItem navItems[] = new NavigationItem[] {
			new NavigationItem(11, true, false, R.string.steps_btn,
					R.string.steps_btn, R.string.steps_btn),
			new NavigationItem(12, true, false, R.string.cal_btn,
					R.string.cal_btn, R.string.cal_btn),
			new NavigationItem(13, true, false, R.string.distance_btn,
					R.string.distance_btn, R.string.distance_btn) 
			};

	/**
	 * Returns null when no entry has the given id.
	 */
	public static String getLabel(Context context, int id) {
		for (NavigationItem navItem : navItems) {
			if (navItem.id == id) {
				return context.getString(navItem.labelRes);
			}
		}
		return null;
	}

	private void setHomeEnabled(boolean enabled) {
		if(actionBar != null)
			actionBar.setHomeButtonEnabled(enabled);
	}

	public ActionBarController(Activity activity) {
		  this.actionBar = activity.getActionBar();

	        this.context = activity;
	        this.activity = activity;
	        this.inflater = this.activity.getLayoutInflater();

	        this.selectedIndex = 0;
	}

	/**
	 * Only entries that are both enabled and visible are kept, and ids is filled in the same order
	 * as titles, so a dialog position maps to its navigation id.
	 */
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

	/**
	 * The share provider is picked up only when the inflated menu has an action_share item;
	 * otherwise share intents are stored but never shown.
	 */
	public void inflateMenu(int resId, Menu menu) {
		this.activity.getMenuInflater().inflate(resId, menu);
		this.menu = menu;
		MenuItem shareItem = menu.findItem(R.id.action_share);
		if (shareItem != null)
			this.shareProvider = (ShareActionProvider) shareItem.getActionProvider();
	}

	/**
	 * The listener is cleared while the initial item is selected, so that selection does not
	 * report back to the caller; it is set only afterwards.
	 */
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
	
	public void addMenuVisibilityListener(ActionBar.OnMenuVisibilityListener listener){
			if(actionBar != null)
				actionBar.addOnMenuVisibilityListener(listener);
	}

	/**
	 * Each intent is stored and pushed at once to its provider if that provider exists.
	 */
	public void setShareIntents(Intent shareIntent,Intent secondaryIntent) {
		this.shareIntent = shareIntent;
		if (this.shareProvider != null) {
			this.shareProvider.setShareIntent(this.shareIntent);
		}
		this.secondaryShareIntent = secondaryIntent;
		if (this.secondaryShareProvider != null) {
			this.secondaryShareProvider.setShareIntent(this.secondaryShareIntent);
		}
	}

	/**
	 * The title list is rebuilt on each call, so enabled and visible changes take effect the next
	 * time the dialog is shown.
	 */
	public void showNavigationDialog(NavigationCallback navigationListener) {
		buildTitleList();
		 new AlertDialog.Builder(this.context)
		 .setTitle(R.string.change_by)
		 .setItems(this.titles, new ChoiceClickListener(this, navigationListener, this.ids))
		 .create().show();
	}

	public void setTitle(String title) {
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

	/**
	 * The mask limits the change to the home-as-up and show-title flags; for example, homeAsUp
	 * true with showTitle false sets only DISPLAY_HOME_AS_UP and clears the title flag.
	 */
	public void setDisplayOptions(boolean homeAsUpEnabled, boolean showTitle) {
		if(actionBar != null){
			int options = 0;

			if(homeAsUpEnabled){
				options = ActionBar.DISPLAY_HOME_AS_UP;
			}
			
			if(showTitle)
				options = options | ActionBar.DISPLAY_SHOW_TITLE;

			actionBar.setDisplayOptions(options, ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
			actionBar.setHomeButtonEnabled(homeAsUpEnabled);
		}
	}

	/**
	 * selectedIndex indexes the full navItems table, not the filtered dialog list.
	 */
	public int getSelectedItemId() {
		return navItems[this.selectedIndex].id;
	}
	
	public void removeMenuVisibilityListener(ActionBar.OnMenuVisibilityListener listener){
		if(actionBar != null)
			actionBar.removeOnMenuVisibilityListener(listener);
	}

	public void setSubtitle(String subtitle) {
		if(actionBar != null)
			actionBar.setSubtitle(subtitle);
	}

	public void resetModeNavigation(boolean selectWhenResetModeNavigation) {
		if(actionBar != null){
			this.modeListener = null;
			if (selectWhenResetModeNavigation) {
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			} 
		}
	}

	/**
	 * The index is the entry's position in navItems, which matches the dropdown's positions
	 * because NavigationAdapter lists the same table in the same order. Returns false when there
	 * is no action bar or no entry matches.
	 */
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

	public void setItemVisible(int id, boolean visible) {
		for (NavigationItem navItem : navItems) {
			if (navItem.id == id) {
				navItem.visible = visible;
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

	/**
	 * selectedIndex is not updated here, so it changes only through selectItem, and returning
	 * false leaves the event unconsumed.
	 */
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (((itemPosition != this.selectedIndex) && (this.navigationListener != null))
				|| (this.modeListener != null)) {
			this.navigationListener.onItemSelected(navItems[itemPosition].id);
		}
		return false;
	}
}
