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

    public static SettingsDialogFragment newInstance()
    {
        return new SettingsDialogFragment();
    }

    public static SettingsDialogFragment newInstanceWithChoice(int nchoice)
    {
        SettingsDialogFragment settingsdialogfragment = new SettingsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("choice", nchoice);
        settingsdialogfragment.setArguments(bundle);
        return settingsdialogfragment;
    }

    public Dialog createUnitDialog()
    {
        int i = getArguments().getInt("choice");

        CharSequence acharsequence[] = {
                getString(com.eunse.youyangjibu.R.string.units_metric), getString(com.eunse.youyangjibu.R.string.units_imperial)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.unit_select);
        builder.setSingleChoiceItems(acharsequence, i, new UnitChoiceListener(this));
        builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(this));
        return builder.create();
    }

    public Dialog createAgeDialog()
    {
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).toString()
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.age_setting);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_height_item, null);
        NumberPicker numberpicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        numberpicker.setMinValue(3);
        numberpicker.setMaxValue(120);
        numberpicker.setValue(PedometerPreferences.getAge());
        ((NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2)).setVisibility(8);
        TextView textview = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit1);
        TextView textview1 = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit2);
        textview.setVisibility(8);
        textview1.setVisibility(8);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new SinglePickerConfirmListener(this, numberpicker));
        builder.setNegativeButton(getString(android.R.string.cancel), new ClearClickListener(this));
        return builder.create();
    }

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

    public void setCallback(PickerCallback pickercallback)
    {
        callback = pickercallback;
    }

    public Dialog createValueDialog(String s)
    {
        int i;
        if(s.equals("height"))
            i = com.eunse.youyangjibu.R.string.height_setting;
        else
            i = com.eunse.youyangjibu.R.string.weight_setting;
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).toString()
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(i);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_height_item, null);
        NumberPicker numberpicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        NumberPicker numberpicker1 = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2);
        TextView textview = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit1);
        TextView textview1 = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit2);

        if(s.equals("height")) {
            float f = PedometerPreferences.getHeight();
            int i1;
            int j1;
            if(PedometerPreferences.isMetric())
            {
                i1 = (int)f;

                j1 = Math.round(10F * (f - (float)i1));
                numberpicker.setMinValue(50);
                numberpicker.setMaxValue(220);
                numberpicker.setValue(i1);
                numberpicker1.setMinValue(0);
                numberpicker1.setMaxValue(9);
                numberpicker1.setValue(j1);
                textview.setText(".");
                textview1.setText("cm");
            } else
            {
                numberpicker.setMinValue(1);
                numberpicker.setMaxValue(10);
                numberpicker.setValue((int)(f / 12F));
                numberpicker1.setMinValue(0);
                numberpicker1.setMaxValue(11);
                numberpicker1.setValue((int)(f % 12F));
                textview.setText("'");
                textview1.setText("\"");
            }
        } else
        {
            float f1 = PedometerPreferences.getWeight();
            int j = (int)f1;
            int k = Math.round(10F * (f1 - (float)j));
            if(PedometerPreferences.isMetric())
            {
                numberpicker.setMinValue(10);
                numberpicker.setMaxValue(200);
                numberpicker.setValue(j);
                numberpicker1.setMinValue(0);
                numberpicker1.setMaxValue(9);
                numberpicker1.setValue(k);
                textview.setText(".");
                textview1.setText("kg");
            } else
            {
                numberpicker.setMinValue(20);
                numberpicker.setMaxValue(400);
                numberpicker.setValue(j);
                numberpicker1.setMinValue(0);
                numberpicker1.setMaxValue(9);
                numberpicker1.setValue(k);
                textview.setText(".");
                textview1.setText("lb");
            }
        }
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new PickerConfirmListener(this, numberpicker, numberpicker1, s));
        builder.setNegativeButton(getString(android.R.string.cancel), new ClearClickListener(this));
        return builder.create();
    }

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

    public Dialog createStrideDialog(String s)
    {
        AlertDialog.Builder builder = null;
        int i;
        Logger.debug(new Object[] {
                (new StringBuilder("onCreateDialog:")).append(getTag()).append("/Type:")
                .append(s).toString()
        });
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.stride_setting);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_height_item, null);
        NumberPicker numberpicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        NumberPicker numberpicker1 = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2);
        numberpicker1.setVisibility(8);
        TextView textview = (TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit1);
        ((TextView)view.findViewById(com.eunse.youyangjibu.R.id.txtUnit2)).setVisibility(8);
        if(s.equals("striderwalk")) {
            i = (int) PedometerPreferences.getStrideWalk();
            Logger.debug(new Object[] {
                    (new StringBuilder(" striderwlak  nValue:")).append(i).toString()
            });
        }
        else
        {
            i = (int)PedometerPreferences.getStrideRun();
            Logger.debug(new Object[] {
                    (new StringBuilder(" striderrun  nValue:")).append(i).toString()
            });
        }
        if(PedometerPreferences.isMetric())
        {
            numberpicker.setMinValue(10);
            numberpicker.setMaxValue(180);
            numberpicker.setValue(i);
            textview.setText("cm");
        } else
        {
            numberpicker.setMinValue(10);
            numberpicker.setMaxValue(180);
            numberpicker.setValue(i);
            textview.setText("\"");
        }
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new PickerPairConfirmListener(this, numberpicker, numberpicker1));
        builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(this));
        return builder.create();
    }

    public Dialog createGoalDialog(String s)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.eunse.youyangjibu.R.string.goal_setting);
        View view = View.inflate(getActivity(), com.eunse.youyangjibu.R.layout.dialog_setgoal_item, null);
        NumberPicker numberpicker = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker1);
        NumberPicker numberpicker1 = (NumberPicker)view.findViewById(com.eunse.youyangjibu.R.id.numberPicker2);

        int i = PedometerPreferences.getGoalSteps();
        int j = i / 1000;
        int k = i % 1000;
        numberpicker.setMinValue(1);
        numberpicker.setMaxValue(99);
        numberpicker.setValue(j);
        numberpicker1.setMinValue(0);
        numberpicker1.setMaxValue(999);

        // three-digit, zero-padded labels for the remainder picker
        String as[] = new String[1000];
        for(int l = 0; l < 1000; l++)
            if(l < 10)
                as[l] = "00" + l;
            else
            if(l >= 10 && l < 100)
                as[l] = "0" + l;
            else
                as[l] = l + "";

        numberpicker1.setDisplayedValues(as);
        numberpicker1.setValue(k);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new GoalConfirmListener(this, numberpicker, numberpicker1));
        builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(this));
        return builder.create();
    }

    PickerCallback callback;
}
