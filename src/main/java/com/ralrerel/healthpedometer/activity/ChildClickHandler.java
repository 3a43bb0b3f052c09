/*
 * Handles taps on child rows of the history list, reading the row's PedometerRecord from the view
 * tag. In delete mode a tap toggles that record's checked state, refreshes the rows and re-runs
 * the fragment's menu preparation; otherwise it opens the details screen with the record's fields
 * as extras.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ralrerel.healthpedometer.data.PedometerRecord;
import com.ralrerel.healthpedometer.ui.AppContext;

class ChildClickHandler implements ExpandableListView.OnChildClickListener {
    final PedometerListFragment fragment;

    ChildClickHandler(PedometerListFragment recordFragment) {
        fragment = recordFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        PedometerRecord record = (PedometerRecord) v.getTag();

        if (fragment.deleteMode) {
            // Both branches re-apply the same cursor and notify the adapter so row views redraw
            // with the new checked state.
            if (!fragment.adapter.isItemChecked(record.id)) {
                fragment.adapter.setItemChecked(record.id, true);
                fragment.adapter.changeCursor(fragment.cursor);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.adapter.setItemChecked(record.id, false);
                fragment.adapter.changeCursor(fragment.cursor);
                fragment.adapter.notifyDataSetChanged();
            }

            // Refreshing the menu enables the done item once at least one record is checked and
            // disables it again when none are.
            fragment.onPrepareOptionsMenu(fragment.menu);

        } else {
            PedometerRecord item = (PedometerRecord) v.getTag();

            Intent intent = new Intent(AppContext.context,
                    PedometerDetailsFragmentActivity.class);

            // NEW_TASK goes with starting from AppContext.context instead of an Activity;
            // SINGLE_TOP reuses a details screen already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra("detailsid", item.id);
            intent.putExtra("detailstime", item.createDate);
            intent.putExtra("detailsstep", item.stepCount);
            intent.putExtra("detailsdistance", item.distance);
            intent.putExtra("detailscal", item.calorie);
            intent.putExtra("detailswalk", item.walkSteps);
            intent.putExtra("detailsrun", item.runSteps);
            intent.putExtra("detailsgoalstep", item.goalStep);
            AppContext.context.startActivity(intent);

        }

        // Returning false leaves the click unconsumed in both modes.
        return false;
    }
}
