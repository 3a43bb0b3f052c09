/*
 * Shows step history as an expandable list of per-month totals and manages a delete mode for
 * removing records. onCreateView queries the provider, builds the adapter and wires
 * ChildClickHandler and ItemLongClickHandler; a long press or the trash action enters delete mode,
 * child taps toggle selections, and done deletes them through PedometerDao. Cancel, back and
 * pausing leave delete mode. Menu items follow deleteMode, the number of child rows and the number
 * of selections.
 */
package com.ralrerel.healthpedometer.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.adapter.PedometerHistoryAdapter;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.data.PedometerProvider;
import com.ralrerel.healthpedometer.ui.AppContext;

import java.util.ArrayList;

public class PedometerListFragment extends Fragment implements BackKeyHandler {

    public PedometerHistoryAdapter adapter;
    int curChoice = 0;
    /**
     * Last menu passed to onPrepareOptionsMenu; updateMenuItems and ChildClickHandler read it, so
     * it must be set before they run.
     */
    Menu menu;
    boolean selectable;
    private String logTag = "PedometerListFragment";
    private View rootView;
    private ExpandableListView listView;
    /**
     * Owned here: replaced by queryCursor, handed to the adapter, and closed in onDestroy.
     */
    Cursor cursor = null;
    boolean deleteMode = false;

    private Cursor queryCursor() {
        // The previous cursor is closed before a new query replaces it.
        if (cursor != null)
            cursor.close();

        String[] projection = {"_id", "SUM(stepcount) AS SUM_STEP",
                "SUM(distance) AS SUM_DISTANCE", "SUM(calorie) AS SUM_CALORIE",
                "create_date"};
        // Only records with more than 0 steps are summed.
        String[] selectionArgs = {Long.toString(0L)};

        // sums the records per month
        String selection = "stepcount>?";
        // The unmatched ')' only yields valid SQL when the selection is wrapped as WHERE (...),
        // closing the filter so a GROUP BY follows; dates in milliseconds are divided by 1000 for
        // 'unixepoch', and the month-year key keeps each calendar month of each year separate.
        selection = selection
                + ") GROUP BY ("
                + "strftime(\"%m-%Y\",([create_date]/1000),'unixepoch','localtime')";


        // Newest groups come first, so group 0 is the latest month.
        cursor = AppContext.context.getContentResolver().query(
                PedometerProvider.PEDOMETER_URI, projection, selection,
                selectionArgs, "create_date DESC ");

        return cursor;
    }

    private void updateMenuItems() {
        menu.findItem(R.id.action_delete_main).setVisible(!deleteMode);
        menu.findItem(R.id.action_cancel).setVisible(deleteMode);
        menu.findItem(R.id.action_done).setVisible(deleteMode);
    }

    private void deleteSelected() {
        // Each selected id is cast to String and deleted with its own PedometerDao call.
        ArrayList selectedIds = adapter.getSelectedIds();

        for (int i = 0; i < selectedIds.size(); i++) {
            Log.d(logTag, "id = " + selectedIds.get(i));
            PedometerDao.deleteRecord(getActivity(),
                    (String) selectedIds.get(i));

        }

    }

    /**
     * Counts rows across all groups, or 0 before the adapter exists; onPrepareOptionsMenu disables
     * the trash action when this is 0.
     */
    private int countChildren() {
        if (adapter != null) {
            int count = 0;
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                count += adapter.getChildrenCount(i);
            }
            return count;
        }
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen drops delete mode and its selections.
        if (isDeleteMode()) {
            setDeleteMode(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null)
            cursor.close();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, ignoring the supplied inflater and container.
        rootView = getLayoutInflater((Bundle) null).inflate(
                R.layout.record_fragment, null);

        queryCursor();


        adapter = new PedometerHistoryAdapter(cursor, getActivity()
                .getApplicationContext());

        listView = (ExpandableListView) rootView.findViewById(R.id.record_list);

        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ChildClickHandler(this));
        listView.setOnItemLongClickListener(new ItemLongClickHandler(this));

        // Opens the first group, the newest month given the descending sort.
        listView.expandGroup(0);

        return rootView;
    }

    @Override
    public void handleBackKey() {
        // Back first leaves delete mode; only a back press outside it finishes the activity.
        if (deleteMode) {
            setDeleteMode(false);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        this.menu = menu;

        MenuItem deleteItem = menu.findItem(R.id.action_delete_main);

        // Trash is greyed and disabled when there are no records, done only when something is
        // selected; the two sets of items swap visibility with deleteMode.
        if (countChildren() == 0) {
            deleteItem.setIcon(R.drawable.ic_menu_trash_disabled_holo);
            deleteItem.setEnabled(false);

        } else {
            deleteItem.setIcon(R.drawable.ic_menu_trash_holo_dark);
            deleteItem.setEnabled(true);

        }
        deleteItem.setVisible(!deleteMode);

        menu.findItem(R.id.action_cancel).setVisible(deleteMode);

        MenuItem doneItem = menu.findItem(R.id.action_done);

        if (adapter == null) {
            doneItem
                    .setIcon(R.drawable.ic_menu_done_disabled_holo_light);
            doneItem.setEnabled(false);
        } else if (adapter.getSelectedCount() == 0) {
            doneItem
                    .setIcon(R.drawable.ic_menu_done_disabled_holo_light);
            doneItem.setEnabled(false);
        } else {
            doneItem.setIcon(R.drawable.ic_menu_done_holo_light);
            doneItem.setEnabled(true);
        }

        doneItem.setVisible(deleteMode);

    }

    public void setDeleteMode(boolean set) {

        // Both paths re-apply the cursor and notify the adapter so rows redraw in or out of
        // selection mode; leaving also clears the selection, then the menu items are switched.
        if (set) {
            deleteMode = true;
            adapter.setSelectionMode(true);

            adapter.changeCursor(cursor);
            adapter.notifyDataSetChanged();
        } else {
            deleteMode = false;
            adapter.setSelectionMode(false);
            adapter.changeCursor(cursor);
            adapter.notifyDataSetChanged();
            adapter.clearSelection();

        }
        updateMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_delete_main:
                handled = true;


                setDeleteMode(true);


                break;

            case R.id.action_cancel:
                handled = true;
                setDeleteMode(false);

                break;
            case R.id.action_done:
                handled = true;
                // Done with nothing selected does nothing; otherwise the selected records are
                // deleted, delete mode ends and the menu is prepared again.
                if (adapter.getSelectedCount() > 0) {

                    deleteSelected();

                    setDeleteMode(false);

                    onPrepareOptionsMenu(menu);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;

        }

        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(this.logTag, "[ACTIVITY] onCreate");
        super.onCreate(savedInstanceState);
        // Needed for the framework to call onPrepareOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        Log.e(this.logTag, "onSaveInstanceState");

        outState.putInt("curChoice", curChoice);
    }

}
