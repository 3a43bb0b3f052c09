/*
 * Settings dialog fragment whose tag decides which dialog onCreateDialog builds: unit choice,
 * height, weight, age, sex, walk or run stride, or step goal. Each builder loads the current value
 * from PedometerPreferences into NumberPickers on a shared layout and hides the parts it does not
 * use. It then attaches button listeners that report through the callback field and close the
 * dialog. setCallback must run before a button is pressed for results to arrive, and the unit
 * dialog needs the arguments set by newInstanceWithChoice.
 */
package com.ralrerel.healthpedometer.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

public class SettingsDialogFragment extends DialogFragment{

    /**
     * Creates a fragment with no arguments, which is enough for every tag except "unitchoice",
     * whose builder reads arguments.
     */
    public static SettingsDialogFragment newInstance()
    {
        return new SettingsDialogFragment();
    }

    /**
     * Stores the preselected unit index under "choice" for createUnitDialog.
     */
    public static SettingsDialogFragment newInstanceWithChoice(int choice)
    {
        SettingsDialogFragment fragment = new SettingsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("choice", choice);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Index 0 is metric and 1 imperial, matching the order of the units array. Picking an item
     * reports its index through UnitChoiceListener, and cancel goes to CancelClickListener.
     */
    public Dialog createUnitDialog()
    {
        int choice = getArguments().getInt("choice");

        CharSequence units[] = {
                getString(com.eunse.youyangjibu.R.string.units_metric), getString(com.eunse.youyangjibu.R.string.units_imperial)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.unit_select);
        builder.setSingleChoiceItems(units, choice, new UnitChoiceListener(this));
        builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(this));
        return builder.create();
    }

    /**
     * Uses one picker limited to ages 3 through 120 and preset to the stored age; the second
     * picker and both unit labels are hidden.
     */
    public Dialog createAgeDialog()
    {
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).toString()
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.age_setting);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_height_item, null);
        NumberPicker agePicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        agePicker.setMinValue(3);
        agePicker.setMaxValue(120);
        agePicker.setValue(PedometerPreferences.getAge());
        ((NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2)).setVisibility(View.GONE);
        TextView firstUnit = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit1);
        TextView secondUnit = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit2);
        firstUnit.setVisibility(View.GONE);
        secondUnit.setVisibility(View.GONE);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new SinglePickerConfirmListener(this, agePicker));
        builder.setNegativeButton(getString(android.R.string.cancel), new ClearClickListener(this));
        return builder.create();
    }

    /**
     * No pickers: a message with two buttons, the positive one for man and the negative one for
     * woman, each wired to its own listener.
     */
    public Dialog createSexDialog()
    {
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).toString()
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.sex_setting);
        builder.setMessage(com.eunse.youyangjibu.R.string.sex_setting_message);
        builder.setPositiveButton(com.eunse.youyangjibu.R.string.profile_sex_man, new ZeroClickListener(this));
        builder.setNegativeButton(com.eunse.youyangjibu.R.string.profile_sex_woman, new ClearClickListener(this));
        return builder.create();
    }

    public void setCallback(PickerCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Any type other than "height" is treated as weight. Both use the layout's two pickers, with
     * unit text between and after them, and read the stored value in the current unit system.
     */
    public Dialog createValueDialog(String type)
    {
        int titleRes;
        if(type.equals("height"))
            titleRes = com.eunse.youyangjibu.R.string.height_setting;
        else
            titleRes = com.eunse.youyangjibu.R.string.weight_setting;
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).toString()
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleRes);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_height_item, null);
        NumberPicker firstPicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        NumberPicker secondPicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2);
        TextView firstUnit = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit1);
        TextView secondUnit = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit2);

        if(type.equals("height")) {
            float height = PedometerPreferences.getHeight();
            int whole;
            int tenths;
            // isMetric chooses ranges and labels: metric shows 50 to 220 whole centimetres plus a
            // 0 to 9 tenth, and imperial shows 1 to 10 feet plus 0 to 11 inches.
            if(PedometerPreferences.isMetric())
            {
                // Metric height splits into whole centimetres and tenths: 172.5 gives 172 and
                // round(5.0) = 5, shown as 172 . 5 cm.
                whole = (int)height;

                tenths = Math.round(10F * (height - (float)whole));
                firstPicker.setMinValue(50);
                firstPicker.setMaxValue(220);
                firstPicker.setValue(whole);
                secondPicker.setMinValue(0);
                secondPicker.setMaxValue(9);
                secondPicker.setValue(tenths);
                firstUnit.setText(".");
                secondUnit.setText("cm");
            } else
            {
                firstPicker.setMinValue(1);
                firstPicker.setMaxValue(10);
                // Imperial height is held in inches and shown as feet and inches: 70 gives 70 / 12
                // = 5 feet and 70 % 12 = 10 inches, both truncated.
                firstPicker.setValue((int)(height / 12F));
                secondPicker.setMinValue(0);
                secondPicker.setMaxValue(11);
                secondPicker.setValue((int)(height % 12F));
                firstUnit.setText("'");
                secondUnit.setText("\"");
            }
        } else
        {
            float weight = PedometerPreferences.getWeight();
            int whole = (int)weight;
            // Weight splits into whole units and tenths in both systems: 65.4 gives 65 and
            // round(4.0) = 4; only the ranges and label differ by unit system.
            int tenths = Math.round(10F * (weight - (float)whole));
            if(PedometerPreferences.isMetric())
            {
                firstPicker.setMinValue(10);
                firstPicker.setMaxValue(200);
                firstPicker.setValue(whole);
                secondPicker.setMinValue(0);
                secondPicker.setMaxValue(9);
                secondPicker.setValue(tenths);
                firstUnit.setText(".");
                secondUnit.setText("kg");
            } else
            {
                firstPicker.setMinValue(20);
                firstPicker.setMaxValue(400);
                firstPicker.setValue(whole);
                secondPicker.setMinValue(0);
                secondPicker.setMaxValue(9);
                secondPicker.setValue(tenths);
                firstUnit.setText(".");
                secondUnit.setText("lb");
            }
        }
        builder.setView(view);
        // The confirm listener gets both pickers and the type string; cancel uses
        // ClearClickListener here, not CancelClickListener.
        builder.setPositiveButton(android.R.string.ok, new PickerConfirmListener(this, firstPicker, secondPicker, type));
        builder.setNegativeButton(getString(android.R.string.cancel), new ClearClickListener(this));
        return builder.create();
    }

    /**
     * Dispatches on the tag given when the fragment was shown; any other tag returns null.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        Dialog dialog = null;
        if(getTag().equals("unitchoice"))
            dialog = createUnitDialog();
        else
        if(getTag().equals("height") || getTag().equals("weight"))
            dialog = createValueDialog(getTag());
        else
        if(getTag().equals("age"))
            dialog = createAgeDialog();
        else
        if(getTag().equals("sex"))
            dialog = createSexDialog();
        else
        if(getTag().equals("striderwalk") || getTag().equals("striderrun"))
            dialog = createStrideDialog(getTag());
        else
        if(getTag().equals("goalsetting"))
            dialog = createGoalDialog(getTag());
        return dialog;
    }

    /**
     * Shows the stored walk or run stride, truncated to an integer, in one picker limited to 10
     * through 180; only the unit label differs between metric and imperial. The hidden second
     * picker is still handed to the confirm listener.
     */
    public Dialog createStrideDialog(String type)
    {
        AlertDialog.Builder builder = null;
        int stride;
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).append("/Type:")
                .append(type).toString()
        });
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.stride_setting);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_height_item, null);
        NumberPicker stridePicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        NumberPicker secondPicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2);
        secondPicker.setVisibility(View.GONE);
        TextView unit = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit1);
        ((TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit2)).setVisibility(View.GONE);
        if(type.equals("striderwalk")) {
            stride = (int) PedometerPreferences.getStrideWalk();
            Logger.debug(new Object[] {
                    (new StringBuilder(" striderwlak  nValue:")).append(stride).toString()
            });
        }
        else
        {
            stride = (int)PedometerPreferences.getStrideRun();
            Logger.debug(new Object[] {
                    (new StringBuilder(" striderrun  nValue:")).append(stride).toString()
            });
        }
        if(PedometerPreferences.isMetric())
        {
            stridePicker.setMinValue(10);
            stridePicker.setMaxValue(180);
            stridePicker.setValue(stride);
            unit.setText("cm");
        } else
        {
            stridePicker.setMinValue(10);
            stridePicker.setMaxValue(180);
            stridePicker.setValue(stride);
            unit.setText("\"");
        }
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new PickerPairConfirmListener(this, stridePicker, secondPicker));
        // Cancel here clears through CancelClickListener, unlike the height, weight and age
        // dialogs.
        builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(this));
        return builder.create();
    }

    /**
     * The stored goal is split into thousands and a three-digit remainder: 8500 gives 8 and 500.
     * The thousands picker runs from 1 to 99, so a confirmed goal ranges from 1000 to 99999
     * through GoalConfirmListener.
     */
    public Dialog createGoalDialog(String tag)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.goal_setting);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_setgoal_item, null);
        NumberPicker thousandsPicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        NumberPicker remainderPicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2);

        int goal = PedometerPreferences.getGoalSteps();
        int thousands = goal / 1000;
        int remainder = goal % 1000;
        thousandsPicker.setMinValue(1);
        thousandsPicker.setMaxValue(99);
        thousandsPicker.setValue(thousands);
        remainderPicker.setMinValue(0);
        remainderPicker.setMaxValue(999);

        // three-digit, zero-padded labels for the remainder picker
        String labels[] = new String[1000];
        // The label array length must equal the picker's value count, 999 - 0 + 1 = 1000; 7
        // becomes "007", 42 becomes "042" and 123 stays "123".
        for(int value = 0; value < 1000; value++)
            if(value < 10)
                labels[value] = "00" + value;
            else
            if(value >= 10 && value < 100)
                labels[value] = "0" + value;
            else
                labels[value] = value + "";

        remainderPicker.setDisplayedValues(labels);
        remainderPicker.setValue(remainder);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new GoalConfirmListener(this, thousandsPicker, remainderPicker));
        builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(this));
        return builder.create();
    }

    /**
     * Shared with the package's button listeners, which read it directly; the ones shown check it
     * for null before use.
     */
    PickerCallback callback;
}
