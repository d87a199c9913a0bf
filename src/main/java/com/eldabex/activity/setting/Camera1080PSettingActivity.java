/*
 * Shows a camera settings form whose spinners, number fields and time fields get their labels from
 * language.lang(). It packs the chosen values into a 64-slot char buffer, which is passed with a
 * length of 60 to main.save_config_local_for_upload under the name menu.dat. onCreate reads an int
 * index from the launching intent, fills the option lists, binds the views, builds two time
 * dialogs, wires the listeners and then applies defaults. Two buttons save: one first resets every
 * control to its start value, the other saves what is currently chosen. The listeners share the
 * spinners, the dialogs and ewbx, so the hour-minute dialog writes into whichever text field last
 * opened it.
 */
package com.eldabex.activity.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pom.ltltools.function.main;

/**
 * Each spinner s_x_y is backed by adapter a_x_y over list l_x_y. Only the selected position, not
 * the text, goes into the saved buffer, so reordering a list changes the number that is stored.
 */
public class Camera1080PSettingActivity extends Activity {
	
	private Button back_show_btn = null;
	private Button generateBtn = null;
	private Button defaultBtn = null;
	private Button get_l_location;
	private Spinner s_1_1,s_1_2,s_2_1,s_2_2,s_3_1,s_3_2,s_4_1,s_0_0,s_5_1,s_5_2,switch_s_1,switch_s_2,switch_s_3,switch_s_4,serail_s_6_1,
	serail_s_6_2,serail_s_7_1,serail_s_7_2;
	/**
	 * ewbx is not bound to a view of its own. It points at whichever of ewb2_1, ewb2_2, ewb3_1 or
	 * ewb3_2 last opened the hour-minute dialog, and that dialog's OK button writes there.
	 */
	private EditText ewb1,ewb2_1,ewb2_2,ewb3_1,ewb3_2,e_num_5_1,e_num_4_2,ewb_settime,ewbx;
	private ArrayAdapter<String> 
	a_1_1,a_1_2,a_2_1,a_2_2,a_3_1,a_3_2,a_4_1,a_0_0,a_5_1,a_5_2,switch_a_1,switch_a_2,switch_a_3,switch_a_4,serail_a_6_1,
	serail_a_6_2,serail_a_7_1,serail_a_7_2;
	
	private TextView  title_show_msg=null,work_time_info=null,t_1_1,t_1_2,t_2_1,t_2_2,t_3_1,t_3_2,t_4_1,t_0_0,t_4_2,t_4_3,t_5_1,t_5_2;
	private TextView t_7_1,t_7_1_1,t_7_1_2,t_7_1_3,t_8_1,t_8_1_1,t_8_1_2,t_8_1_3,t_9_1,t_9_1_1,t_10_1,t_10_1_1,t_10_1_2,t_6_1;
	private TextView t_longitude,t_latitude;
	
	private List<String> l_1_1 =new ArrayList<String>();
	private List<String> l_1_2 =new ArrayList<String>();
	private List<String> l_2_1 =new ArrayList<String>();
	private List<String> l_2_2 =new ArrayList<String>();
	private List<String> l_3_1 =new ArrayList<String>();
	private List<String> l_3_2 =new ArrayList<String>();
	private List<String> l_4_1 =new ArrayList<String>();
	private List<String> l_0_0 =new ArrayList<String>();
	private List<String> l_5_1 =new ArrayList<String>();
	private List<String> l_5_2 =new ArrayList<String>();
	
	private List<String> switch_l_1 =new ArrayList<String>();
	private List<String> switch_l_2 =new ArrayList<String>();
	private List<String> switch_l_3 =new ArrayList<String>();
	private List<String> switch_l_4 =new ArrayList<String>();
	
	
	
	private List<String> serail_l_6_1 =new ArrayList<String>();
	private List<String> serail_l_6_2 =new ArrayList<String>();
	private List<String> serail_l_7_1 =new ArrayList<String>();
	private List<String> serail_l_7_2 =new ArrayList<String>();
	
	/**
	 * Thirty-six labels, digits then capital letters, fill each of the four serail lists. The
	 * saved value is the position, so "A" is stored as 10 and "Z" as 35.
	 */
	private String[] seralarr={"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	private LinearLayout cycle,sidePIR,sideCycle;
	
	LocationManager locationManager = null;
	private double m_f_lot = 0.0;
	private double m_f_lat = 0.0;
	
		
	/**
	 * Looks up the fixed views of the camera_setting_3310 layout. It must run after setContentView
	 * and before initUI and setView, which use these fields without null checks.
	 */
	private void initOO() {

		t_longitude = (TextView)findViewById(R.id.t_longitude);
		t_latitude = (TextView)findViewById(R.id.t_latitude);
		get_l_location = (Button)findViewById(R.id.get_l_location);
		back_show_btn = (Button)findViewById(R.id.camera_setting_title_back);
		generateBtn = (Button)findViewById(R.id.cmaera_setting_generate);
		defaultBtn = (Button)findViewById(R.id.cmaera_setting_default);
		
		title_show_msg = (TextView)findViewById(R.id.camera_setting_title_content);
		ewb1 = (EditText)findViewById(R.id.setting_work_time_ed1);
		ewb2_1 = (EditText)findViewById(R.id.setting_work_time_ed2_1);
		ewb2_2 = (EditText)findViewById(R.id.setting_work_time_ed2_2);
		ewb3_1 = (EditText)findViewById(R.id.setting_work_time_ed3_1);
		ewb3_2 = (EditText)findViewById(R.id.setting_work_time_ed3_2);
		
		ewb_settime = (EditText)findViewById(R.id.setting_time);
		
		e_num_5_1 = (EditText)findViewById(R.id.setting_work_foo5_1_num);
		e_num_4_2 = (EditText)findViewById(R.id.setting_work_foo4_2_num);

		t_1_1 = (TextView)findViewById(R.id.t_1_1);
		t_1_2 = (TextView)findViewById(R.id.t_1_2);
		t_2_1 = (TextView)findViewById(R.id.t_2_1);
		t_2_2 = (TextView)findViewById(R.id.t_2_2);
		t_3_1 = (TextView)findViewById(R.id.t_3_1);
		t_3_2 = (TextView)findViewById(R.id.t_3_2);
		t_4_1 = (TextView)findViewById(R.id.t_4_1);
		t_0_0 = (TextView)findViewById(R.id.t_0_0);
		t_4_2 = (TextView)findViewById(R.id.t_4_2);
		t_4_3 = (TextView)findViewById(R.id.t_4_3);
		t_5_1 = (TextView)findViewById(R.id.t_5_1);
		t_5_2 = (TextView)findViewById(R.id.t_5_2);
		
		t_6_1 = (TextView)findViewById(R.id.t_6_1);
		
		t_7_1 = (TextView)findViewById(R.id.t_7_1);
		t_7_1_1 = (TextView)findViewById(R.id.t_7_1_1);
		t_7_1_2 = (TextView)findViewById(R.id.t_7_1_2);
		t_7_1_3 = (TextView)findViewById(R.id.t_7_1_3);
		t_8_1 = (TextView)findViewById(R.id.t_8_1);
		t_8_1_1 = (TextView)findViewById(R.id.t_8_1_1);
		t_8_1_2 = (TextView)findViewById(R.id.t_8_1_2);
		t_8_1_3 = (TextView)findViewById(R.id.t_8_1_3);
		
		t_9_1 = (TextView)findViewById(R.id.t_9_1);
		t_9_1_1 = (TextView)findViewById(R.id.t_9_1_1);
		
		t_10_1 = (TextView)findViewById(R.id.t_10_1);
		t_10_1_1 = (TextView)findViewById(R.id.t_10_1_1);
		t_10_1_2 = (TextView)findViewById(R.id.t_10_1_2);
		
		sidePIR=(LinearLayout)findViewById(R.id.side_pir);
		cycle=(LinearLayout)findViewById(R.id.cycle);
		sideCycle=(LinearLayout)findViewById(R.id.side_cycle);

	}
	private LocationClient locationClient = null;
	/**
	 * Both cycle panels are always shown. The side_pir panel is hidden only when the index passed
	 * in the intent is 3.
	 */
	private void setView(){
		sideCycle.setVisibility(View.VISIBLE);
		cycle.setVisibility(View.VISIBLE);
		if(index==3){
			sidePIR.setVisibility(View.GONE);
		}else{
			sidePIR.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Sets label texts from fixed slots of language.lang() and binds each spinner to an adapter
	 * over its list, so initData must already have filled those lists. The spinners are looked up
	 * here rather than in initOO, so initListen and initDefaultSel must run after this method.
	 */
	private void initUI() {
		t_longitude.setText(language.lang()[109]+": 0");
		t_latitude.setText(language.lang()[110]+": 0");
		get_l_location.setText(language.lang()[111]);
		t_7_1.setText(language.lang()[66]);
		t_7_1_1.setText(language.lang()[70]);
		t_7_1_2.setText(language.lang()[71]);
		t_7_1_3.setText(language.lang()[72]);
		
		t_8_1.setText(language.lang()[67]);
		t_8_1_1.setText(language.lang()[70]);
		t_8_1_2.setText(language.lang()[71]);
		t_8_1_3.setText(language.lang()[72]);
		
		t_9_1.setText(language.lang()[68]);
		t_9_1_1.setText(language.lang()[70]);
		
		t_10_1.setText(language.lang()[69]);
		t_10_1_1.setText(language.lang()[70]);
		t_10_1_2.setText(language.lang()[73]);
		
		t_6_1.setText(language.lang()[65]);
		
		t_1_1.setText(language.lang()[55]);
		t_1_2.setText(language.lang()[56]);
		t_2_1.setText(language.lang()[57]);
		t_2_2.setText(language.lang()[58]);
		t_3_1.setText(language.lang()[59]);
		t_3_2.setText(language.lang()[60]);
		t_4_1.setText(language.lang()[61]);
		
		t_0_0.setText(language.lang()[113]);
		
		t_4_2.setText(language.lang()[62]);
		t_4_3.setText(language.lang()[50]);
		t_5_1.setText(language.lang()[63]);
		t_5_2.setText(language.lang()[64]);
		title_show_msg.setText(language.lang()[26]);
		generateBtn.setText(language.lang()[27]);
		defaultBtn.setText(language.lang()[53]);
		
		s_1_1 = (Spinner)findViewById(R.id.setting_work_foo1_1);
		a_1_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);
		
		s_1_2 = (Spinner)findViewById(R.id.setting_work_foo1_2);
		a_1_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);
		
		s_2_1 = (Spinner)findViewById(R.id.setting_work_foo2_1);
		a_2_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);
		
		s_2_2 = (Spinner)findViewById(R.id.setting_work_foo2_2);
		a_2_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);
		

		s_3_1 = (Spinner)findViewById(R.id.setting_work_foo3_1);
		a_3_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);
		
		s_3_2 = (Spinner)findViewById(R.id.setting_work_foo3_2);
		a_3_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);
		
		s_4_1 = (Spinner)findViewById(R.id.setting_work_foo4_1);
		a_4_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);
		
		s_0_0 = (Spinner)findViewById(R.id.setting_work_foo0_0);
		a_0_0= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_0_0);
		a_0_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_0_0.setAdapter(a_0_0);
		
		s_5_1 = (Spinner)findViewById(R.id.setting_work_foo5_1);
		a_5_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);
		
		s_5_2 = (Spinner)findViewById(R.id.setting_work_foo5_2);
		a_5_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);
		

		switch_s_1 = (Spinner)findViewById(R.id.setting_time_switch1);
		switch_a_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,switch_l_1);
		switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_1.setAdapter(switch_a_1);
		
		switch_s_2 = (Spinner)findViewById(R.id.setting_time_switch2);
		switch_a_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,switch_l_2);
		switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_2.setAdapter(switch_a_2);
		
		switch_s_3 = (Spinner)findViewById(R.id.setting_serail_switch);
		switch_a_3= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,switch_l_3);
		switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_3.setAdapter(switch_a_3);
		
		switch_s_4 = (Spinner)findViewById(R.id.setting_dingshi_switch);
		switch_a_4= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,switch_l_4);
		switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_4.setAdapter(switch_a_4);
		
		serail_s_6_1 = (Spinner)findViewById(R.id.serial1_foo4_1);
		serail_a_6_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);
		
		serail_s_6_2 = (Spinner)findViewById(R.id.serial1_foo4_2);
		serail_a_6_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);
		
		serail_s_7_1 = (Spinner)findViewById(R.id.serial2_foo4_1);
		serail_a_7_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);
		
		serail_s_7_2 = (Spinner)findViewById(R.id.serial2_foo4_2);
		serail_a_7_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);

	}

	private View set_time_hms_dlg;
	private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t;
	/**
	 * Builds the hour-minute dialog shared by four time fields. Its OK button writes into ewbx, so
	 * every caller sets ewbx before showing it.
	 */
	private void InitDlgSetTimeHMSDlg() {
		inflater=getLayoutInflater();
    	set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, null);
    	set_time_hms_dlg_d = new AlertDialog.Builder(this)
		.setTitle("Set Time")
		.setView(set_time_hms_dlg).create();
    	work_time_info=(TextView)set_time_hms_dlg.findViewById(R.id.work_time_info);
    	set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg.findViewById(R.id.work_time_picker);
    	set_time_hms_dlg_t.setIs24HourView(true);
    	// Blocking descendant focus keeps the picker's inner text fields from taking focus, so
    	// values are chosen with the wheels.
    	set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS );
    	
    	set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				set_time_hms_dlg_d.dismiss();
			}

		});
    	
    	set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String value ="";
				// DecimalFormat("00") pads each part to two digits, so hour 7 and minute 5 become
				// "07:05". That is the colon-separated shape the generate handler later splits.
				value+= new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentHour());
				value+= ":";
				value+= new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentMinute());
				ewbx.setText(value);

				set_time_hms_dlg_d.dismiss();
			}

		});
	}
   
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;
	private View set_time_picker;
    private AlertDialog set_time_picker_d;
    private LayoutInflater ift_picker;
    @SuppressLint({ "NewApi", "SimpleDateFormat" })
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initHmsTimeLapseDlg() {

    	ift_picker = getLayoutInflater();
    	set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, null);
    	set_time_picker_d = new AlertDialog.Builder(this)
		.setTitle("Set Time")
		.setView(set_time_picker).create();
    	mNumberPickerHour = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
    	mNumberPickerMin = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
    	mNumberPickerSec = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);


    	// Each range is set before setValue, so the current clock read below falls inside 0..23 or
    	// 0..59. For example, "09" from the HH pattern parses to 9.
    	mNumberPickerHour.setMaxValue(23);
    	mNumberPickerHour.setMinValue(0);
    	
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
        String date = sDateFormat.format(new Date());
        mNumberPickerHour.setValue(Integer.parseInt(date));
        
        mNumberPickerMin.setMaxValue(59);
    	mNumberPickerMin.setMinValue(0);
        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm");
        date = sDateFormat1.format(new Date());
        mNumberPickerMin.setValue(Integer.parseInt(date));

        mNumberPickerSec.setMaxValue(59);
    	mNumberPickerSec.setMinValue(0);
        SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss");
        date = sDateFormat2.format(new Date());
        mNumberPickerSec.setValue(Integer.parseInt(date));
    	
    	set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View arg0) {
				set_time_picker_d.dismiss();
			}

		});
    	
    	set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String value ="";
				// The three wheels are joined as HH:mm:ss, so 1, 30 and 0 give "01:30:00". Both
				// save handlers split this text into slots 11, 12 and 13.
				value+= new DecimalFormat("00").format(mNumberPickerHour.getValue());
				value+= ":";
				value+= new DecimalFormat("00").format(mNumberPickerMin.getValue());
				value+= ":";
				value+= new DecimalFormat("00").format(mNumberPickerSec.getValue());
				
				ewb1.setText(value);

				set_time_picker_d.dismiss();
			}

		});
    	
	}

	
	private LayoutInflater inflater;
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initListen() {
		 s_5_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				// Position 0 writes year/month/day, 1 writes month/day/year and 2 writes
				// day/month/year, each followed by HH:mm:ss. Any other position leaves the text
				// unchanged.
				if(pos==0)
				{
			        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			        String date = sDateFormat.format(new Date());
			        ewb_settime.setText(date);
				}else if(pos==1)
				{
			        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			        String date = sDateFormat.format(new Date());
			        ewb_settime.setText(date);
					
				}else if(pos==2)
				{
			        SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			        String date = sDateFormat.format(new Date());
			        ewb_settime.setText(date);
				}
			}
		});
		 
			title_show_msg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Tapping the title closes this screen without starting another.
					finish();
				}
			});
			
			
			back_show_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Starts MainActivity and then finishes this screen, so this screen is not
					// left on the back stack.
					goActivity(MainActivity.class);
					finish();
				}
			});
			defaultBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Default handler: puts every control back to its start value, then packs and
					// saves the buffer from those values. Slots this handler never writes, such as
					// 20 to 23, 25 to 28 and 32 to 35, stay zero.
					char[] buf = new char[64];
					for(int i=0;i<64;i++)
						buf[i] = 0;
					
					s_1_1.setSelection(0);
					s_1_2.setSelection(1);
					s_2_1.setSelection(1);
					s_2_2.setSelection(0);
					s_3_1.setSelection(0);
					s_3_2.setSelection(0);
					s_4_1.setSelection(1);
					s_0_0.setSelection(0);
					// These selections and texts match initDefaultSel. Keep both in step, because
					// the buffer below is read back from the controls rather than from constants.
					e_num_4_2.setText("10");		
					
					
					switch_s_1.setSelection(0);
					switch_s_2.setSelection(0);
					switch_s_3.setSelection(0);
					switch_s_4.setSelection(1);
					
					s_5_1.setSelection(1);
					e_num_5_1.setText("1");		
					s_5_2.setSelection(0);
					
					serail_s_6_1.setSelection(0);
					serail_s_6_2.setSelection(0);
					serail_s_7_1.setSelection(0);
					serail_s_7_2.setSelection(0);
					

			        // The date is written in year-first form whatever s_5_2 shows, so the split
			        // below always finds the year in the first part.
			        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			        String date = sDateFormat.format(new Date());
			        ewb_settime.setText(date);
			        ewb1.setText("00:00:00");
			        ewb2_1.setText("00:00");
			        ewb2_2.setText("00:00");
			        ewb3_1.setText("00:00");
			        ewb3_2.setText("00:00");
			        
					buf[0] = (char) s_1_1.getSelectedItemPosition();
					
					buf[1] = (char)s_1_2.getSelectedItemPosition();
					buf[2] = (char) s_2_1.getSelectedItemPosition();
					buf[3] = (char) s_2_2.getSelectedItemPosition();
					
					// With the default text "10", this slot holds 9.
					buf[4] = (char) (Integer.parseInt(e_num_4_2.getText().toString())-1);// 1-60, stored zero-based
					
					buf[5] = (char) s_3_1.getSelectedItemPosition();
					// Here the count is stored as typed, so the default "1" stores 1. With s_5_1
					// at position 1, this matches what the generate handler would store.
					buf[6] = (char) Integer.parseInt(e_num_5_1.getText().toString());
					buf[7] = (char) s_3_2.getSelectedItemPosition();
					buf[36] = (char) s_0_0.getSelectedItemPosition();
					//#switch
					buf[8] = (char) switch_s_1.getSelectedItemPosition();
					
					buf[31] = (char) switch_s_2.getSelectedItemPosition();
					
					buf[24] = (char) switch_s_3.getSelectedItemPosition();
					buf[10] = (char) switch_s_4.getSelectedItemPosition();
					buf[51] = (char) s_4_1.getSelectedItemPosition();
					// In both handlers, slots 9 and 29 are always 1, and slots 58 and 59 hold 0x0d
					// and 0x0a, a carriage return and a line feed.
					buf[9] = (char) 1;
					buf[29] = (char) 1;
					buf[58] = 0x0d;
					buf[59] = 0x0a;
					
					// ewb1 was just set to "00:00:00", so the three parts fill slots 11 to 13 with
					// zero.
					String[] string_arr_ewb1 =ewb1.getText().toString().split(":");
					buf[11] = (char)Integer.parseInt(string_arr_ewb1[0]);
					buf[12] = (char)Integer.parseInt(string_arr_ewb1[1]);
					buf[13] = (char)Integer.parseInt(string_arr_ewb1[2]);
					
		    		string_arr_ewb1 =ewb_settime.getText().toString().split(" ");
		    		
		    		String[] string_arr_ewb11  =string_arr_ewb1[0].split("/");
	    			String[] string_arr_ewb12  =string_arr_ewb1[1].split(":");
	    			int nSetTimeYear=Integer.parseInt(string_arr_ewb11[0]);
	    			// The year is clamped to 2010..2031 and stored as an offset from 2010. So 2024
	    			// becomes 14, 2005 becomes 0 and 2040 becomes 21, keeping the slot in 0..21.
	    			if(nSetTimeYear<2010)
	    			{
	    				nSetTimeYear=2010;
	    			}else if(nSetTimeYear>2031)
	    			{
	    				nSetTimeYear=2031;
	    			}
	    			nSetTimeYear-=2010;
	    			
					buf[14]=(char)nSetTimeYear;
					// Month, day, hour, minute and second are stored as plain numbers. For
					// example, 2024/03/07 14:05:09 fills slots 15 to 19 with 3, 7, 14, 5 and 9.
					buf[15]=(char)Integer.parseInt(string_arr_ewb11[1]);
					buf[16]=(char)Integer.parseInt(string_arr_ewb11[2]);
					buf[17]=(char)Integer.parseInt(string_arr_ewb12[0]);
					buf[18]=(char)Integer.parseInt(string_arr_ewb12[1]);
					buf[19]=(char)Integer.parseInt(string_arr_ewb12[2]);
					
					buf[50] = 0;		
					
					buf[48] = 0;
					buf[49] = 0;

					// The call gets the file name menu.dat and a length of 60, although the array
					// holds 64 slots.
					String _ret=main.save_config_local_for_upload("menu.dat",buf,60);
					
					// A non-empty return string shows message 107 as a long toast through the main
					// activity. An empty return string shows nothing.
					if(!_ret.equals(""))
					{
						POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[107], Toast.LENGTH_LONG);
					}
				}
			});
			
			generateBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Generate handler: reads the current controls into the buffer slot by slot
					// and saves it under the same name as the default handler.
					char[] buf = new char[64];
					for(int i=0;i<64;i++)
						buf[i] = 0;
					
					// The interval count goes into slot 6, with s_5_1 selecting an offset.
					// Position 1 stores the number as typed and position 0 adds 128, so "5"
					// becomes 5 or 133. An empty field counts as 0, and a position other than 0 or
					// 1 leaves 0.
					int nIntervalTime=0;
					
					int flag = s_5_1.getSelectedItemPosition();
					String tempStr = e_num_5_1.getText().toString();
					
					if(tempStr.equals(""))
						tempStr = "0";
					
				    if(flag ==1)
				    {
						nIntervalTime  = Integer.parseInt(tempStr)  ;		
				    }
					else if(flag ==0)
				    {
						nIntervalTime = Integer.parseInt(tempStr)+128 ;		
				    }
					
					buf[0] = (char) s_1_1.getSelectedItemPosition();
					
					buf[1] = (char)s_1_2.getSelectedItemPosition();
					buf[2] = (char) s_2_1.getSelectedItemPosition();
					buf[3] = (char) s_2_2.getSelectedItemPosition();
					
					// An empty count falls back to "1", which stores 0 after the zero-based shift.
					tempStr = e_num_4_2.getText().toString();
					if(tempStr.equals(""))
						tempStr = "1";
					buf[4] = (char) (Integer.parseInt(tempStr)-1);// 1-60, stored zero-based
					
					buf[5] = (char) s_3_1.getSelectedItemPosition();
					buf[6] = (char) nIntervalTime;
					buf[7] = (char) s_3_2.getSelectedItemPosition();
					
					//switch value
					buf[8] = (char) switch_s_1.getSelectedItemPosition();
					buf[9] = (char) 1;
					buf[33] = buf[0];
					buf[34]= (char) 0;
					buf[10] = (char) switch_s_4.getSelectedItemPosition();
					
		    		String[] string_arr_ewb1 =ewb1.getText().toString().split(":");
					buf[11] = (char)Integer.parseInt(string_arr_ewb1[0]);
					buf[12] = (char)Integer.parseInt(string_arr_ewb1[1]);
					buf[13] = (char)Integer.parseInt(string_arr_ewb1[2]);
					
					
			        // The date field is refreshed to the current moment in year-first form before
			        // it is parsed. So the stored clock is always the moment of the tap, and the
			        // s_5_2 format choice never changes the slot order.
			        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			        String date = sDateFormat.format(new Date());
			        ewb_settime.setText(date);
					
		    		string_arr_ewb1 =ewb_settime.getText().toString().split(" ");
		    		String[] string_arr_ewb11  =string_arr_ewb1[0].split("/");
	    			String[] string_arr_ewb12  =string_arr_ewb1[1].split(":");
	    			
	    			int nSetTimeYear=Integer.parseInt(string_arr_ewb11[0]);
	    			if(nSetTimeYear<2010)
	    			{
	    				nSetTimeYear=2010;
	    			}else if(nSetTimeYear>2031)
	    			{
	    				nSetTimeYear=2031;
	    			}
	    			nSetTimeYear-=2010;
	    			
					buf[14]=(char)nSetTimeYear;
					buf[15]=(char)Integer.parseInt(string_arr_ewb11[1]);
					buf[16]=(char)Integer.parseInt(string_arr_ewb11[2]);
					buf[17]=(char)Integer.parseInt(string_arr_ewb12[0]);
					buf[18]=(char)Integer.parseInt(string_arr_ewb12[1]);
					buf[19]=(char)Integer.parseInt(string_arr_ewb12[2]);
					
		    		
					// ewb2_1 fills slots 20 and 21 and ewb2_2 fills slots 22 and 23, hour before
					// minute. For example, "08:30" gives 8 and 30.
					string_arr_ewb11  =ewb2_1.getText().toString().split(":");
	    			string_arr_ewb12  =ewb2_2.getText().toString().split(":");

	    			buf[20]=(char)Integer.parseInt(string_arr_ewb11[0]);
					buf[21]=(char)Integer.parseInt(string_arr_ewb11[1]);
					buf[22]=(char)Integer.parseInt(string_arr_ewb12[0]);
					buf[23]=(char)Integer.parseInt(string_arr_ewb12[1]);
					
					buf[24] =(char) switch_s_3.getSelectedItemPosition();
					
					// The four serial spinners store positions 0..35 in slots 25 to 28.
					buf[25] = (char) serail_s_6_1.getSelectedItemPosition();
					buf[26]=(char)serail_s_6_2.getSelectedItemPosition();
				
					buf[27] = (char)serail_s_7_1.getSelectedItemPosition();
					buf[28] = (char)serail_s_7_2.getSelectedItemPosition();
					
					buf[29] = (char) 1;
					buf[30] = 0;

					buf[31] = (char) switch_s_2.getSelectedItemPosition();
					

		    		// ewb3_1 and ewb3_2 fill slots 32 to 35 the same way, replacing the values
		    		// written to slots 33 and 34 earlier in this handler.
		    		string_arr_ewb11  =ewb3_1.getText().toString().split(":");
	    			string_arr_ewb12  =ewb3_2.getText().toString().split(":");

	    			buf[32] =(char) Integer.parseInt(string_arr_ewb11[0]);
	    			buf[33] =(char) Integer.parseInt(string_arr_ewb11[1]);
	    			buf[34] =(char) Integer.parseInt(string_arr_ewb12[0]);
	    			buf[35] =(char) Integer.parseInt(string_arr_ewb12[1]);

					
					buf[36] = (char) s_0_0.getSelectedItemPosition();
					
					buf[37] = 0;
					buf[38] = buf[39] = 0;	
					buf[48] = 0;
					buf[49] = 0;
					
					int i = language.em_lang() + 1;
					buf[50] = 0;

					// Slot 51 takes s_4_1, whose list puts label 39 before label 38, so the stored
					// number follows that order.
					buf[51] = (char) s_4_1.getSelectedItemPosition();
					
					g_crc=0;
					
					buf[58] = 0x0d;
					buf[59] = 0x0a;

					// Same save call and toast rule as the default handler.
					String _ret=main.save_config_local_for_upload("menu.dat",buf,60);
					
					if(!_ret.equals(""))
					{
						POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[107], Toast.LENGTH_LONG);
					}
				}
			});
			
			
			ewb1.setOnClickListener(new View.OnClickListener() {
				@SuppressLint({ "NewApi", "SimpleDateFormat" })
				@Override
				public void onClick(View v) {

			        // Opening the seconds dialog from ewb1 first resets the three wheels to the
			        // current clock time, so the wheels do not show the time already in the field.
			        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
			        String date = sDateFormat.format(new Date());
			        mNumberPickerHour.setValue(Integer.parseInt(date));
			        
			        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm");
			        date = sDateFormat1.format(new Date());
			        mNumberPickerMin.setValue(Integer.parseInt(date));

			        SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss");
			        date = sDateFormat2.format(new Date());
			        mNumberPickerSec.setValue(Integer.parseInt(date));
					
					set_time_picker_d.show();
				}
			});
			
			
			ewb2_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each of the four hour-minute fields points ewbx at itself and records a type
					// from 1 to 4 before showing the shared dialog. The dialog label alternates
					// between strings 71 and 72.
					ewbx = ewb2_1;
					ewb_type = 1;
					
					if(work_time_info != null)
					{
						work_time_info.setText(language.lang()[71]);
					}
					set_time_hms_dlg_d.show();
				}
			});
			
			
			ewb2_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ewbx = ewb2_2;
					ewb_type = 2;
					if(work_time_info != null)
					{
						work_time_info.setText(language.lang()[72]);
					}
					set_time_hms_dlg_d.show();
				}
			});
			
			
			ewb3_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same pattern for the second pair of fields, with the same two labels.
					ewbx = ewb3_1;
					ewb_type = 3;
					if(work_time_info != null)
					{
						work_time_info.setText(language.lang()[71]);
					}
					set_time_hms_dlg_d.show();
				}
			});
			
			
			ewb3_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ewbx = ewb3_2;
					ewb_type = 4;
					if(work_time_info != null)
					{
						work_time_info.setText(language.lang()[72]);
					}
					set_time_hms_dlg_d.show();
				}
			});
			
			
			ewb_settime.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the date field re-reads the clock in the order chosen by s_5_2,
					// using the same three formats as the spinner listener.
					int pos= s_5_2.getSelectedItemPosition();
					if(pos==0)
					{
				        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				        String date = sDateFormat.format(new Date());
				        ewb_settime.setText(date);
					}else if(pos==1)
					{
				        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				        String date = sDateFormat.format(new Date());
				        ewb_settime.setText(date);
						
					}else if(pos==2)
					{
				        SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				        String date = sDateFormat.format(new Date());
				        ewb_settime.setText(date);
					}
				}
			});
			
			e_num_4_2.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Non-numeric text leaves a at 0 and is replaced by "1", and values above 60
					// become "60". The setText call runs this watcher again, but the clamped text
					// is in range, so it stops after one more pass. Empty text is left alone.
					if(s!=null)
					{
						String strTemp= s.toString();
						if(!strTemp.equals(""))
						{
							int a=0;
							try {
								a = Integer.parseInt(strTemp);
							} catch (NumberFormatException e) {
							}
							if(a>60)
							{
								e_num_4_2.setText("60");
							}else if(a<1)
							{
								e_num_4_2.setText("1");
							}
						}
					}
				
				}
			});
			e_num_5_1.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {

					// Empty text is left as is, which is why the generate handler treats an empty
					// count as 0.
					if(s!=null)
					{
						if(s.toString().equals("")) return;
						int a=-1;
						try {
							a = Integer.parseInt(s.toString());
						} catch (NumberFormatException e) {
						}
						// This field is kept within 0..60, unlike the 1..60 range of e_num_4_2; text
						// that does not parse leaves a at -1 and is reset to "0".
						if(a>60)
						{
							e_num_5_1.setText("60");
						}else if(a<0)
						{
							e_num_5_1.setText("0");
						}
					}
				
				
				
					if(s.toString().equals("")) return;
				}
			});
	}
	
	/**
	 * Set from the launching intent in onCreate and read by setView to decide whether side_pir is
	 * shown.
	 */
	private int index;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_setting_3310);
		Log.i("~~~", "~~~~onCreate");
		Bundle b=new Bundle();
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with a Bundle. A missing "index" key reads as 0.
		index=getIntent().getExtras().getInt("index");
		
		// Order matters: lists before adapters, views before labels and listeners, and inflater
		// before initHmsTimeLapseDlg, which inflates through that field.
		initData();
		initOO();
		initUI();
		setView();
		inflater=getLayoutInflater();
		initHmsTimeLapseDlg();
		InitDlgSetTimeHMSDlg();
		initListen();
		// Defaults are applied last, once every spinner has a filled adapter, so each setSelection
		// position refers to an existing item.
		initDefaultSel();
	}
	

	/**
	 * On the back key with no repeat, starts MainActivity and finishes this screen. It returns
	 * false in every case.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK &&event.getRepeatCount()==0)
		{
			Intent intent=new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			this.finish();
		}
		return false;
	}
	
	int g_crc=0;
	
	@SuppressLint("SimpleDateFormat")
	private void initDefaultSel() {
		s_1_1.setSelection(0);
		
		s_1_2.setSelection(1);
		s_2_1.setSelection(1);
		s_2_2.setSelection(0);
		s_3_1.setSelection(0);
		s_3_2.setSelection(0);
		s_4_1.setSelection(1);
		s_0_0.setSelection(0);
		e_num_4_2.setText("10");		
		
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");		
		s_5_2.setSelection(0);
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        ewb_settime.setText(date);
		
		switch_s_1.setSelection(0);
		switch_s_2.setSelection(0);
		switch_s_3.setSelection(0);
		switch_s_4.setSelection(1);
		
		ewb1.setText("00:00:00");
		ewb2_1.setText("00:00");
		ewb2_2.setText("00:00");
		ewb3_1.setText("00:00");
		ewb3_2.setText("00:00");
		
		ewb1.setFocusable(false);
		ewb2_1.setFocusable(false);
		ewb2_2.setFocusable(false);
		ewb3_1.setFocusable(false);
		ewb3_2.setFocusable(false);
		
		
		serail_s_6_1.setSelection(0);
		serail_s_6_2.setSelection(0);
		serail_s_7_1.setSelection(0);
		serail_s_7_2.setSelection(0);
	}
	
	/**
	 * Set to 1 through 4 by the four hour-minute fields when they open the shared dialog.
	 */
	private int ewb_type;
	/**
	 * Fills the option lists from language.lang() or fixed strings, and must run before initUI
	 * builds adapters over them. Each spinner's saved number is the index into its list; for
	 * example, "1280x720" on s_2_1 is position 1.
	 */
	private void initData() {

		//#s_1_1
		l_1_1.add(language.lang()[28]);
		l_1_1.add(language.lang()[29]);
		l_1_1.add(language.lang()[30]);
		
		//#s_1_2
		l_1_2.add("5MP");
		l_1_2.add("12MP");
		l_1_2.add("1.3MP");
		//#s_2_1
		l_2_1.add("1920x1080");
		l_2_1.add("1280x720");
		l_2_1.add("640x480");
		l_2_1.add("320x240");
		//#s_2_2
		l_2_2.add(language.lang()[40]);
		l_2_2.add(language.lang()[41]);
		l_2_2.add(language.lang()[42]);
		//#s_3_1
		l_3_1.add(language.lang()[38]);
		l_3_1.add(language.lang()[39]);
		//#s_3_2
		l_3_2.add(language.lang()[43]);
		l_3_2.add(language.lang()[44]);
		l_3_2.add(language.lang()[45]);
		l_3_2.add(language.lang()[46]);
		//#s_4_1
		l_4_1.add(language.lang()[39]);
		l_4_1.add(language.lang()[38]);
		//#s_0_0
		l_0_0.add(language.lang()[39]);
		l_0_0.add(language.lang()[38]);
		//#s_5_1
		l_5_1.add(language.lang()[50]);
		l_5_1.add(language.lang()[51]);
		//#s_5_2
		l_5_2.add(language.lang()[47]);
		l_5_2.add(language.lang()[48]);
		l_5_2.add(language.lang()[49]);
		
		//#switch_l_1
		switch_l_1.add(language.lang()[39]);
		switch_l_1.add(language.lang()[38]);
		//#switch_l_2
		switch_l_2.add(language.lang()[39]);
		switch_l_2.add(language.lang()[38]);
		//#switch_l_3
		switch_l_3.add(language.lang()[39]);
		switch_l_3.add(language.lang()[38]);
		//#switch_l_4
		switch_l_4.add(language.lang()[38]);
		switch_l_4.add(language.lang()[39]);


		//#serail_l_6_1
		for(int i=0;i< seralarr.length;i++)
		{
			serail_l_6_1.add(seralarr[i]);
		}
		//#serail_l_6_2
		for(int i=0;i< seralarr.length;i++)
		{
			serail_l_6_2.add(seralarr[i]);
		}
		//#serail_l_7_1
		for(int i=0;i< seralarr.length;i++)
		{
			serail_l_7_1.add(seralarr[i]);
		}
		//#serail_l_7_2
		for(int i=0;i< seralarr.length;i++)
		{
			serail_l_7_2.add(seralarr[i]);
		}
	}	
	
	protected void goActivity(Class<?> cls)
	{
		// Starts the given activity with a plain explicit intent. The caller decides whether to
		// finish this one.
		Intent it=new Intent(this, cls);
		startActivity(it);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The location client is stopped only if it exists and is running. It is then cleared so a
		// later check skips it.
		if(locationClient != null && locationClient.isStarted()){
			locationClient.stop();
			locationClient = null;
		}
	}

}
