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
import com.ralrerel.healthpedometer.data.PedometerProvider;
import com.ralrerel.healthpedometer.data.PedometerRecord;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.TimeUtil;

import java.util.ArrayList;

public class PedometerHistoryAdapter extends CursorTreeAdapter {

	private ArrayList selectedIds = new ArrayList();
	private Context context;
	public boolean selectionMode = false;
	private boolean allChecked = false;

	public PedometerHistoryAdapter(Cursor cursor, Context context) {
		super(cursor, context);
		this.context = context;
		
	}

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
	protected void bindChildView(View p_view, Context p_context,
			Cursor p_cursor, boolean p_isLastChild) {

		TextView tvDate = (TextView) p_view.findViewById(R.id.children_step_txt);
        TextView childDateTxt=(TextView)p_view.findViewById(R.id.children_hour_txt);
        ImageView goalMedal=(ImageView)p_view.findViewById(R.id.img_medal);
		long longdate=p_cursor.getLong(p_cursor.getColumnIndex("create_date"));
        String s = DateFormat.format("MM/dd", longdate).toString();

		childDateTxt.setText(s);
	
		int intstep=p_cursor.getInt(p_cursor.getColumnIndex("SUM_STEP"));
	
		tvDate.setText(String.format(AppContext.context.getString(R.string.unit_step), intstep));
		
		PedometerRecord pedometerRecord = new PedometerRecord();
		pedometerRecord.id = p_cursor.getLong( p_cursor.getColumnIndex("_id"));
		pedometerRecord.createDate = p_cursor.getLong(p_cursor.getColumnIndex("create_date"));
		pedometerRecord.stepCount = intstep;
		pedometerRecord.calorie = p_cursor.getFloat(p_cursor.getColumnIndex("SUM_CALORIE"));
		pedometerRecord.distance = p_cursor.getFloat(p_cursor.getColumnIndex("SUM_DISTANCE"));
		pedometerRecord.walkSteps = p_cursor.getInt(p_cursor.getColumnIndex("WALK_SUM_STEP"));
		pedometerRecord.runSteps = p_cursor.getInt(p_cursor.getColumnIndex("RUN_SUM_STEP"));
		pedometerRecord.goalStep = p_cursor.getInt(p_cursor.getColumnIndex("goalstep"));

		p_view.setTag(pedometerRecord);

		CheckBox checkbox = (CheckBox) p_view.findViewById(R.id.check_box);
		checkbox.setOnCheckedChangeListener(null);
		
		if(intstep >= p_cursor.getInt(p_cursor.getColumnIndexOrThrow("goalstep")))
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
		long longdate=cursor.getLong(cursor.getColumnIndex("create_date"));
        String s = DateFormat.format("yyyy/MM", longdate).toString();
		
        tvGroupDate.setText(s);
		tvGroupStep.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("SUM_STEP"))));

		ImageView button = (ImageView) view
				.findViewById(R.id.group_expandable_button);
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
		String[] colums = new String[] { "_id", "SUM(stepcount) AS SUM_STEP",
				"SUM(distance) AS SUM_DISTANCE",
				"SUM(calorie) AS SUM_CALORIE",
	       		"SUM(walksteps) AS WALK_SUM_STEP",
        		"SUM(runsteps) AS RUN_SUM_STEP","create_date","goalstep"};

		String selClause = "create_date>=?" + " AND create_date<=?"; 
		long dClicked = groupCursor.getLong(
				groupCursor.getColumnIndex("create_date"));

		String start = Long.toString(TimeUtil.getMonthStart(dClicked));

		String end = Long.toString(TimeUtil.getMonthEnd(dClicked));

		String[] selArgs = new String[]{start, end};
		// closes the selection's parenthesis so the rows are grouped per day
		selClause += ")" + " GROUP BY ("
				+ "strftime(\"%d-%m-%Y\",([create_date]/1000),'unixepoch','localtime')";

		Cursor c = this.context.getContentResolver().query(
				PedometerProvider.PEDOMETER_URI, colums,
				selClause, selArgs, "create_date DESC ");
		return c;
	}

	@Override
	protected View newChildView(Context p_context, Cursor p_cursor,
			boolean p_isLastChild, ViewGroup p_parent) {
		LayoutInflater inflater = LayoutInflater.from(p_context);
		return inflater.inflate(R.layout.pedo_list_children_item, p_parent,
				false);
	}
	
	@Override
	protected View newGroupView(Context p_context, Cursor p_cursor,
			boolean p_isLastChild, ViewGroup p_parent) {
		LayoutInflater inflater = LayoutInflater.from(p_context);
		return inflater.inflate(R.layout.pedo_list_group_item, p_parent, false);
	}

}
