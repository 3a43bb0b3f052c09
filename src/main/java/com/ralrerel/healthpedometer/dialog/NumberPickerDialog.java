/*
 * Shows a modal dialog whose layout and controls depend on an integer mode: a unit choice in mode
 * 2, height and weight in modes 3 and 4, age in mode 5, stride lengths in modes 6 and 7, a step
 * goal in mode 8, and plain message dialogs in modes 10 and 12. onCreate reads the current values
 * from PedometerPreferences and then attaches a listener class to the OK button. That listener
 * turns the picker values into a number or choice and hands it to the ValueCallback set with
 * setCallback, so setCallback must be called before the user taps OK. The fields that the
 * listeners read (callback, unit and mode) are package-private.
 */
package com.ralrerel.healthpedometer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.AppContext;

public class NumberPickerDialog extends Dialog
{
  private long itemId;
  /**
   * This field is read by the OK and cancel listeners in this package, and it is null until
   * setCallback is called.
   */
  ValueCallback callback;
  private String titleText;
  private String message;
  private Button okButton;
  private Button cancelButton;
  /**
   * 0 means metric and 1 means mile in the unit dialog; UnitRadioListener updates it and
   * UnitOkListener reports it.
   */
  int unit;
  private TextView titleView;
  private TextView contentView;
  private ImageView closeButton;
  int mode;

  public NumberPickerDialog(Context context, int mode, long itemId, String titleText, String message)
  {
    super(context);
    // This window feature request has to come before any content is set, so it is made in the
    // constructor, ahead of onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.dimAmount = 0.6F;
    getWindow().setAttributes(layoutParams);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    
    // A transparent window background lets the layout's own background show, while the flag above
    // dims the screen behind it to 0.6.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.mode = mode;
    this.itemId = itemId;
    this.titleText = titleText;
    this.message = message;
  }

  public NumberPickerDialog(Context context, int mode, long itemId, String titleText, String message, int unit)
  {
    this(context, mode, itemId, titleText, message);
    this.unit = unit;
  }

  /**
   * Both branches use the same 10 to 180 range and the same value, and only the unit label
   * differs. This method also attaches the single-picker OK listener.
   */
  private void configurePicker(NumberPicker picker, TextView unitView, int value)
  {
    if (PedometerPreferences.isMetric())
    {
      picker.setMinValue(10);
      picker.setMaxValue(180);
      picker.setValue(value);
      unitView.setText("cm");
    }
    else
    {
      picker.setMinValue(10);
      picker.setMaxValue(180);
      picker.setValue(value);
      unitView.setText("\"");    
      }
    this.okButton = ((Button)findViewById(R.id.ok_button));
    this.okButton.setOnClickListener(new PickerOkListener(this, picker));
  }

  public void setCallback(ValueCallback callback)
  {
    this.callback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Modes 1, 9, 10 and 12, and any other mode not listed, load dialog_pedometer; mode 2 loads
    // the unit selector; and modes 3 to 8 load the height layout, which holds both pickers.
    if ((this.mode == 1) || (this.mode == 9) || (this.mode == 10))
      setContentView(R.layout.dialog_pedometer);
    
    else
      if (this.mode == 2)
        setContentView(R.layout.dialog_unit_select);
    
      else
        if ((this.mode == 3) || (this.mode == 4) || (this.mode == 5) || (this.mode == 6) || (this.mode == 7) || (this.mode == 8))
        {
        setContentView(R.layout.dialog_height_select);
        }
      else
        if(this.mode == 12)
        {
        	setContentView(R.layout.dialog_pedometer);
        }
      else
    	  setContentView(R.layout.dialog_pedometer);
    // The title, close and cancel views are looked up in every mode, so each of these layouts must
    // contain them.
    this.titleView = ((TextView)findViewById(R.id.title_txt));
    this.titleView.setText(this.titleText);
    this.closeButton = ((ImageView)findViewById(R.id.close_btn));
    this.closeButton.setOnClickListener(new DismissClickListener(this));
    this.cancelButton = ((Button)findViewById(R.id.cancel_button));
    this.cancelButton.setOnClickListener(new CancelClickListener(this));
    // The pickers and unit labels are only touched in modes 3 to 8, which load the layout that
    // contains them.
    NumberPicker firstPicker = (NumberPicker)findViewById(R.id.numberPicker1);
    NumberPicker secondPicker = (NumberPicker)findViewById(R.id.numberPicker2);
    TextView firstUnit = (TextView)findViewById(R.id.txtUnit1);
    TextView secondUnit = (TextView)findViewById(R.id.txtUnit2);
    if (this.mode == 2)
    {
      RadioGroup unitGroup = (RadioGroup)findViewById(R.id.unit_radio_group);
      // The radio group starts from the unit given to the constructor, so the six-argument
      // constructor is the one to use for mode 2.
      if (this.unit == 0)
        unitGroup.check(R.id.metric_btn);
      else
        unitGroup.check(R.id.mile_btn);
      unitGroup.setOnCheckedChangeListener(new UnitRadioListener(this));
      this.okButton = ((Button)findViewById(R.id.ok_button));
      this.okButton.setOnClickListener(new UnitOkListener(this));
    }
    else
    {
      int value;
   
      if ((this.mode == 3) || (this.mode == 4))
      {
        float measure;
        int tenths;
        if (this.mode == 3)
        {
          measure = PedometerPreferences.getHeight();
          // The stored value is rounded to tenths and then split into a whole part and a tenth,
          // for example 172.46 becomes round(1724.6) = 1725, which gives 172 and 5.
          value = Math.round(10.0F * measure) / 10;
          if (PedometerPreferences.isMetric())
          {
            tenths = Math.round(10.0F * measure) % 10;

            firstPicker.setMinValue(50);
            firstPicker.setMaxValue(220);
            firstPicker.setValue(value);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(9);
            secondPicker.setValue(tenths);
            
            firstUnit.setText(".");
            secondUnit.setText("cm");
          }
          else
          {
            // In imperial units the height is in inches, split into feet and inches, for example
            // 70 becomes 5 feet (from 5.83) and 10 inches.
            float feet = measure / 12.0F;
            firstPicker.setMinValue(1);
            firstPicker.setMaxValue(10);
            firstPicker.setValue((int)feet);
            
            secondPicker.setMinValue(0);
            // inches range 0..11
            secondPicker.setMaxValue(11);
            secondPicker.setValue((int)(measure % 12.0F));

            firstUnit.setText("'");
            secondUnit.setText("\"");
          }
        }
        else if (this.mode == 4)
        {
          measure = PedometerPreferences.getWeight();
          // Weight uses the same split into a whole part and a tenth as height, with a range of 10
          // to 200 kg or 20 to 400 lb.
          value = Math.round(10.0F * measure) / 10;
          tenths = Math.round(10.0F * measure) % 10;
          if (PedometerPreferences.isMetric())
          {
            firstPicker.setMinValue(10);
            firstPicker.setMaxValue(200);
            firstPicker.setValue(value);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(9);
            secondPicker.setValue(tenths);
            
            firstUnit.setText(".");
            secondUnit.setText("kg");
          }
          else
          {
            firstPicker.setMinValue(20);
            firstPicker.setMaxValue(400);
            firstPicker.setValue(value);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(9);
            secondPicker.setValue(tenths);
            
            firstUnit.setText(".");
            secondUnit.setText("lb");
          }
        }
        this.okButton = ((Button)findViewById(R.id.ok_button));
        // Both pickers go to TwoPickerOkListener, which joins them back into one number according
        // to the mode.
        this.okButton.setOnClickListener(new TwoPickerOkListener(this, firstPicker, secondPicker));
      }
      else if (this.mode == 5)
      {
        // Age uses only the first picker, with a range of 3 to 120, and the other picker and unit
        // labels are hidden.
        secondPicker.setVisibility(View.GONE);
        firstUnit.setVisibility(View.GONE);
        secondUnit.setVisibility(View.GONE);
        firstPicker.setMinValue(3);
        firstPicker.setMaxValue(120);
        firstPicker.setValue((PedometerPreferences.getAge()));
        this.okButton = ((Button)findViewById(R.id.ok_button));
        this.okButton.setOnClickListener(new PickerOkListener(this, firstPicker));
      }
      else if (this.mode == 6)
      {
        // The walk stride goes through configurePicker, which sets the range and unit label and
        // wires the OK button.
        secondPicker.setVisibility(View.GONE);
        secondUnit.setVisibility(View.GONE);
        if (this.mode == 6)
          value = (int)PedometerPreferences.getWalkStrideLength();
        else if (this.mode == 7)
          value = (int)PedometerPreferences.getRunStrideLength();
        else
          value = 0;
        configurePicker(firstPicker, firstUnit, value);
      }
      else if (this.mode == 7)
      {
        secondPicker.setVisibility(View.GONE);
        secondUnit.setVisibility(View.GONE);
          // The run stride uses the same single-picker setup as the walk stride.
          value = (int)PedometerPreferences.getRunStrideLength();
        configurePicker(firstPicker, firstUnit, value);
        configurePicker(firstPicker, firstUnit, value);
      }
      else if (this.mode == 8)
      {
        value = PedometerPreferences.getGoalSteps();
        // The goal is split into thousands and a remainder, for example 12345 gives 12 and 345,
        // and 5007 gives 5 and 7.
        int thousands = value / 1000;
        int remainder = value % 1000;
        firstPicker.setMinValue(1);
        firstPicker.setMaxValue(99);
        firstPicker.setValue(thousands);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(999);
        firstUnit.setVisibility(View.GONE);
        secondUnit.setText(AppContext.context.getString(R.string.steps));
        String[] displayedValues = new String[1000];
        // Labels are zero-padded to three digits, so a remainder of 7 shows as "007" next to the
        // thousands picker.
        for (int m = 0; m < 1000; m++)
        {
          if (m < 10)
            displayedValues[m] = ("00" + m);
          else if ((m >= 10) && (m < 100))
            displayedValues[m] = ("0" + m);
          else
            displayedValues[m] = ("" + m);
        }
        secondPicker.setDisplayedValues(displayedValues);
        secondPicker.setValue(remainder);
        this.okButton = ((Button)findViewById(R.id.ok_button));
        this.okButton.setOnClickListener(new PickerConfirmListener(this, firstPicker, secondPicker));
      }
      else if (this.mode == 10)
      {
        // Mode 10 shows a delete confirmation, and OK goes to ZeroValueListener.
        this.contentView = ((TextView)findViewById(R.id.content_txt));
        this.contentView.setText(AppContext.context.getString(R.string.confirm_delete));
        this.okButton = ((Button)findViewById(R.id.ok_button));
        this.okButton.setOnClickListener(new ZeroValueListener(this));
      }
      else if(this.mode == 12)
      {
    	this.contentView = ((TextView)findViewById(R.id.content_txt));
    	this.contentView.setText(R.string.sex_setting_message);
        this.okButton = ((Button)findViewById(R.id.ok_button));
        
        // In mode 12 the OK button is relabelled as one sex and the cancel button as the other, so
        // cancel is a real answer here; CancelClickListener calls the callback's clear for this
        // mode.
        this.okButton.setText(R.string.profile_sex_man);
        this.okButton.setOnClickListener(new ZeroValueListener(this));
        this.cancelButton.setText(R.string.profile_sex_woman);

      }
    }
  }
}
