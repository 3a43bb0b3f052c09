package com.ralrerel.healthpedometer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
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
  ValueCallback callback;
  private String titleText;
  private String message;
  private Button okButton;
  private Button cancelButton;
  int unit;
  private TextView titleView;
  private TextView contentView;
  private ImageView closeButton;
  int mode;

  public NumberPickerDialog(Context context, int mode, long itemId, String titleText, String message)
  {
    super(context);
    requestWindowFeature(1);
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.dimAmount = 0.6F;
    getWindow().setAttributes(layoutParams);
    getWindow().addFlags(2);
    
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
    this.titleView = ((TextView)findViewById(R.id.title_txt));
    this.titleView.setText(this.titleText);
    this.closeButton = ((ImageView)findViewById(R.id.close_btn));
    this.closeButton.setOnClickListener(new DismissClickListener(this));
    this.cancelButton = ((Button)findViewById(R.id.cancel_button));
    this.cancelButton.setOnClickListener(new CancelClickListener(this));
    NumberPicker npHour = (NumberPicker)findViewById(R.id.numberPicker1);
    NumberPicker npMinute = (NumberPicker)findViewById(R.id.numberPicker2);
    TextView txtUnitHour = (TextView)findViewById(R.id.txtUnit1);
    TextView txtUnitminute = (TextView)findViewById(R.id.txtUnit2);
    if (this.mode == 2)
    {
      RadioGroup unitGroup = (RadioGroup)findViewById(R.id.unit_radio_group);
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
      int i;
   
      if ((this.mode == 3) || (this.mode == 4))
      {
        float measure;
        int j;
        if (this.mode == 3)
        {
          measure = PedometerPreferences.getHeight();
          i = Math.round(10.0F * measure) / 10;
          if (PedometerPreferences.isMetric())
          {
            int j_temp = Math.round(10.0F * measure) % 10;
            
            j = j_temp;

            npHour.setMinValue(50);
            npHour.setMaxValue(220);
            npHour.setValue(i);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(9);
            npMinute.setValue(j);
            
            txtUnitHour.setText(".");
            txtUnitminute.setText("cm");
          }
          else
          {
            Object picker = npHour;
            float feet = measure / 12.0F;
            ((NumberPicker)picker).setMinValue(1);
            ((NumberPicker)picker).setMaxValue(10);
            ((NumberPicker)picker).setValue((int)feet);
            picker = npMinute;
            
            ((NumberPicker)picker).setMinValue(0);
            // inches range 0..11
            ((NumberPicker)picker).setMaxValue(11);
            ((NumberPicker)picker).setValue((int)(measure % 12.0F));

            txtUnitHour.setText("'");
            txtUnitminute.setText("\"");
          }
        }
        else if (this.mode == 4)
        {
          measure = PedometerPreferences.getWeight();
          i = Math.round(10.0F * measure) / 10;
          j = Math.round(10.0F * measure) % 10;
          if (PedometerPreferences.isMetric())
          {
            npHour.setMinValue(10);
            npHour.setMaxValue(200);
            npHour.setValue(i);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(9);
            npMinute.setValue(j);
            
            txtUnitHour.setText(".");
            txtUnitminute.setText("kg");
          }
          else
          {
            npHour.setMinValue(20);
            npHour.setMaxValue(400);
            npHour.setValue(i);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(9);
            npMinute.setValue(j);
            
            txtUnitHour.setText(".");
            txtUnitminute.setText("lb");
          }
        }
        this.okButton = ((Button)findViewById(R.id.ok_button));
        this.okButton.setOnClickListener(new TwoPickerOkListener(this, npHour, npMinute));
      }
      else if (this.mode == 5)
      {
        npMinute.setVisibility(View.GONE);
        txtUnitHour.setVisibility(View.GONE);
        txtUnitminute.setVisibility(View.GONE);
        npHour.setMinValue(3);
        npHour.setMaxValue(120);
        npHour.setValue((PedometerPreferences.getAge()));
        this.okButton = ((Button)findViewById(R.id.ok_button));
        this.okButton.setOnClickListener(new SinglePickerOkListener(this, npHour));
      }
      else if (this.mode == 6)
      {
        npMinute.setVisibility(View.GONE);
        txtUnitminute.setVisibility(View.GONE);
        if (this.mode == 6)
          i = (int)PedometerPreferences.getWalkStrideLength();
        else if (this.mode == 7)
          i = (int)PedometerPreferences.getRunStrideLength();
        else
          i = 0;
        configurePicker(npHour, txtUnitHour, i);
      }
      else if (this.mode == 7)
      {
        npMinute.setVisibility(View.GONE);
        txtUnitminute.setVisibility(View.GONE);
          i = (int)PedometerPreferences.getRunStrideLength();
        configurePicker(npHour, txtUnitHour, i);
        configurePicker(npHour, txtUnitHour, i);
      }
      else if (this.mode == 8)
      {
        i = PedometerPreferences.getGoalSteps();
        int j = i / 1000;
        int k = i % 1000;
        npHour.setMinValue(1);
        npHour.setMaxValue(99);
        npHour.setValue(j);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(999);
        txtUnitHour.setVisibility(View.GONE);
        txtUnitminute.setText(AppContext.context.getString(R.string.steps));
        String[] displayedValues = new String[1000];
        for (int m = 0; m < 1000; m++)
        {
          if (m < 10)
            displayedValues[m] = ("00" + m);
          else if ((m >= 10) && (m < 100))
            displayedValues[m] = ("0" + m);
          else
            displayedValues[m] = ("" + m);
        }
        npMinute.setDisplayedValues(displayedValues);
        npMinute.setValue(k);
        this.okButton = ((Button)findViewById(R.id.ok_button));
        this.okButton.setOnClickListener(new PickerConfirmListener(this, npHour, npMinute));
      }
      else if (this.mode == 10)
      {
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
        
        this.okButton.setText(R.string.profile_sex_man);
        this.okButton.setOnClickListener(new ZeroValueListener(this));
        this.cancelButton.setText(R.string.profile_sex_woman);

      }
    }
  }
}
