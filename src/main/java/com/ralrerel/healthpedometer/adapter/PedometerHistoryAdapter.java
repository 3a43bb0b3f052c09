/*
 * Shows the step history as an expandable list, with one group row per month and one child row per
 * day. For each month row, getChildrenCursor asks the pedometer content provider for that month's
 * rows, summed per day. bindChildView copies each day's totals into a PedometerRecord that is
 * stored as the row's tag. A selection mode shows checkboxes whose checked ids live in
 * selectedIds, and the adapter's callers read and change that list through the public methods.
 */
package com.ralrerel.healthpedometer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorTreeAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.contract.ProviderContract;
import com.ralrerel.healthpedometer.data.PedometerProvider;
import com.ralrerel.healthpedometer.data.PedometerRecord;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.TimeUtil;

import java.util.ArrayList;

public class PedometerHistoryAdapter extends CursorTreeAdapter {

	/**
	 * Holds the checked ids as decimal strings, so every add, remove and lookup must convert the
	 * long id with String.valueOf in the same way.
	 */
	private ArrayList selectedIds = new ArrayList();
	private Context context;
	/**
	 * While true, child rows show checkboxes; when false, each child bind hides them and empties
	 * the selection.
	 */
	public boolean selectionMode = false;
	/**
	 * When true, every bound child row shows as checked even if its id is not in selectedIds.
	 */
	private boolean allChecked = false;

	public PedometerHistoryAdapter(Cursor cursor, Context context) {
		super(cursor, context);
		this.context = context;
		
	}

	/**
	 * Adding the same id twice stores it twice, and one uncheck removes only one copy, so
	 * getSelectedCount counts duplicates.
	 */
	public void setItemChecked(long id, boolean checked) {
		if (checked) {
			selectedIds.add(String.valueOf(id));
		} else {
			selectedIds.remove(String.valueOf(id));
		}
	}

	public void setSelectionMode(boolean mode) {
		selectionMode = mode;
	}
	
	public boolean isSelectionMode(){
		return selectionMode;
	}

	public boolean isItemChecked(long id) {
		return selectedIds.contains(String.valueOf(id));
	}

	public int getSelectedCount() {
		return selectedIds.size();
	}

	@Override
	protected void bindChildView(View view, Context context,
			Cursor cursor, boolean isLastChild) {

		TextView childStepTxt = (TextView) view.findViewById(R.id.children_step_txt);
        TextView childDateTxt=(TextView)view.findViewById(R.id.children_hour_txt);
        ImageView goalMedal=(ImageView)view.findViewById(R.id.img_medal);
		// create_date comes back as epoch milliseconds, and the day label shows only month and
		// day, for example "03/15".
		long date=cursor.getLong(cursor.getColumnIndex("create_date"));
        String dateText = DateFormat.format("MM/dd", date).toString();

		childDateTxt.setText(dateText);
	
		// SUM_STEP, like the other SUM_ aliases read below, is a column alias defined in
		// getChildrenCursor, so the names must stay in step with that projection.
		int steps=cursor.getInt(cursor.getColumnIndex("SUM_STEP"));
	
		childStepTxt.setText(String.format(AppContext.context.getString(R.string.unit_step), steps));
		
		// The record built from the daily totals is attached as the view's tag, so click handling
		// can read the day's data without querying again.
		PedometerRecord pedometerRecord = new PedometerRecord();
		pedometerRecord.id = cursor.getLong( cursor.getColumnIndex("_id"));
		pedometerRecord.createDate = cursor.getLong(cursor.getColumnIndex("create_date"));
		pedometerRecord.stepCount = steps;
		pedometerRecord.calorie = cursor.getFloat(cursor.getColumnIndex("SUM_CALORIE"));
		pedometerRecord.distance = cursor.getFloat(cursor.getColumnIndex("SUM_DISTANCE"));
		pedometerRecord.walkSteps = cursor.getInt(cursor.getColumnIndex("WALK_SUM_STEP"));
		pedometerRecord.runSteps = cursor.getInt(cursor.getColumnIndex("RUN_SUM_STEP"));
		pedometerRecord.goalStep = cursor.getInt(cursor.getColumnIndex("goalstep"));

		view.setTag(pedometerRecord);

		CheckBox checkbox = (CheckBox) view.findViewById(R.id.check_box);
		// The listener is removed before setChecked so that a recycled row's old listener does not
		// fire for the new row's state.
		checkbox.setOnCheckedChangeListener(null);
		
		// The medal shows when the day reaches its goal; for example, 8000 steps against a goal of
		// 8000 shows it, and 7999 hides it.
		if(steps >= cursor.getInt(cursor.getColumnIndexOrThrow("goalstep")))
		{
			goalMedal.setVisibility(View.VISIBLE);
		}
		else
		{
			goalMedal.setVisibility(View.GONE);
		}
		
		if(selectionMode){
			checkbox.setVisibility(View.VISIBLE);
			checkbox.setChecked(allChecked || isItemChecked(pedometerRecord.id));
		}
		else{
			// Binding any child outside selection mode unchecks the box and empties selectedIds
			// and allChecked.
			checkbox.setVisibility(View.GONE);
			checkbox.setChecked(false);			
			clearSelection();
		}
		
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor,
			boolean isExpanded) {
		TextView tvGroupDate = (TextView) view.findViewById(R.id.group_date_txt);
		TextView tvGroupStep = (TextView) view.findViewById(R.id.group_date_step);		
		// A group row's label shows year and month only, for example "2023/03", and its step
		// figure is the group cursor's SUM_STEP.
		long date=cursor.getLong(cursor.getColumnIndex("create_date"));
        String dateText = DateFormat.format("yyyy/MM", date).toString();
		
        tvGroupDate.setText(dateText);
		tvGroupStep.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("SUM_STEP"))));

		ImageView button = (ImageView) view
				.findViewById(R.id.group_expandable_button);
		// The expand indicator uses its selected state to show whether the group is open.
		button.setSelected(isExpanded);
	}
	
	public void clearSelection(){
		selectedIds.clear();
		allChecked = false;
	}
	
	public ArrayList getSelectedIds(){
		return selectedIds;
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Each daily child row is built from the per-day sums of steps, distance, calorie, walk
		// steps and run steps, plus the _id, create_date and goalstep columns.
		String[] columns = new String[] { "_id", "SUM(stepcount) AS SUM_STEP",
				"SUM(distance) AS SUM_DISTANCE",
				"SUM(calorie) AS SUM_CALORIE",
	       		"SUM(walksteps) AS WALK_SUM_STEP",
        		"SUM(runsteps) AS RUN_SUM_STEP","create_date","goalstep"};

		// The bounds are inclusive and come from the month that contains the group row's
		// create_date.
		String selClause = "create_date>=?" + " AND create_date<=?"; 
		long monthDate = groupCursor.getLong(
				groupCursor.getColumnIndex("create_date"));

		String start = Long.toString(TimeUtil.getMonthStart(monthDate));

		String end = Long.toString(TimeUtil.getMonthEnd(monthDate));

		String[] selArgs = new String[]{start, end};
		// closes the selection's parenthesis so the rows are grouped per day
		selClause += ")" + " GROUP BY ("
				+ ProviderContract.DAY_GROUP_FORMAT;

		// Rows come back newest day first; the caller's adapter manages this child cursor.
		return this.context.getContentResolver().query(
				PedometerProvider.PEDOMETER_URI, columns,
				selClause, selArgs, "create_date DESC ");
	}

	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		// The row is inflated without being attached, because the list view adds it to the parent
		// itself.
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.pedo_list_children_item, parent,
				false);
	}
	
	@Override
	protected View newGroupView(Context context, Cursor cursor,
			boolean isExpanded, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.pedo_list_group_item, parent, false);
	}

}
