/*
 * Builds a camera settings form from spinners, text fields and two time dialogs, then packs the
 * chosen values into a 64-char buffer and saves it as "menu.dat" through
 * main.save_config_local_for_upload. onCreate runs the setup steps in a fixed order: option lists,
 * view binding, labels and adapters, dialogs, listeners, then initial values. That order matters
 * because later steps use views and fields created by earlier ones. The generate button reads the
 * form as it stands. The default button first resets the form, then packs and saves it. Spinner
 * positions are stored as raw numbers, so the order of items in each option list decides the value
 * written to the buffer.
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
import android.view.View.OnClickListener;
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
import java.util.List;

import pom.ltltools.function.encryption;
import pom.ltltools.function.main;

@SuppressLint({ "SimpleDateFormat", "NewApi" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Camera5310SettingActivity extends Activity{
	private Button back_show_btn = null;
	private Button generateBtn = null;
	private Button defaultBtn = null;
	private TextView title_show_msg = null;
	
	// Created in onCreate and used by the default button, which passes its buffer to ParseCamera
	// before saving.
	private encryption enHand = null;
	
	// onDestroy stops this client and clears it when it is set and started.
	private LocationClient locationClient = null;

	// The generate button resets this to 0 on each click.
	int g_crc = 0;

	
	// Pickers in the H:M:S dialog, with ranges of 0–23, 0–59 and 0–59 set in initHmsTimeLapseDlg.
	// That dialog's OK button joins their values into ewb1.
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;

	// ewbx is the field the HH:mm dialog's OK button writes to. One of the ewb2_1, ewb2_2, ewb3_1
	// or ewb3_2 click handlers sets it just before the dialog opens, so OK always targets the
	// field that was tapped.
	private EditText ewb1,ewb2_1,ewb2_2,ewb3_1,ewb3_2,ewb_settime,e_num_5_1,e_num_4_2,ewbx;
	// Label inside the HH:mm dialog. It stays null until InitDlgSetTimeHMSDlg runs, which is why
	// the click handlers check it before setting its text.
	private TextView work_time_info = null;
	private LinearLayout cycle;
	private LinearLayout coordinates;
	private LinearLayout side_cycle;
	private LinearLayout side_pir;
	
	// Each of these spinners stores its selected position directly as one buffer value, so index 0
	// of its list becomes 0 in the buffer.
	private Spinner s_1_1,s_1_2,s_2_1,s_2_2,s_3_1,s_3_2,s_4_1,s_5_1,s_5_2;
	
	private Spinner switch_s_1,switch_s_2,switch_s_3,switch_s_4;
	
	// Four serial-symbol spinners, each over its own copy of seralarr. Their positions (0–35) are
	// stored in buf[25] to buf[28].
	private Spinner serail_s_6_1,serail_s_6_2,serail_s_7_1,serail_s_7_2;
	
	private ArrayAdapter<String> a_1_1,a_1_2,a_2_1,a_2_2,a_3_1,a_3_2,a_4_1;
	private ArrayAdapter<String> a_5_1,a_5_2;
	private ArrayAdapter<String> serail_a_6_1,serail_a_6_2,serail_a_7_1,serail_a_7_2;
	private ArrayAdapter<String> switch_a_1,switch_a_2,switch_a_3,switch_a_4;
	private TextView t_0_0,t_1_1,t_1_2,t_2_1,t_2_2,t_3_1,t_3_2,t_4_1,t_4_2,t_4_3,t_5_1,t_5_2,t_6_1,t_7_1,t_7_1_1,t_7_1_2,t_7_1_3,t_8_1,t_8_1_1,t_8_1_2,t_8_1_3,t_9_1,t_9_1_1,t_10_1,t_10_1_1,t_10_1_2;
	private TextView t_longitude, t_latitude;
	private Button get_l_location;
	private List<String> l_1_1  = new ArrayList<String>();
	private List<String> l_1_2  = new ArrayList<String>();
	private List<String> l_2_1  = new ArrayList<String>();
	private List<String> l_2_2  = new ArrayList<String>();
	private List<String> l_3_1  = new ArrayList<String>();
	private List<String> l_3_2  = new ArrayList<String>();
	private List<String> l_4_1  = new ArrayList<String>();
	private List<String> l_0_0  = new ArrayList<String>();
	private List<String> l_5_1  = new ArrayList<String>();
	private List<String> l_5_2  = new ArrayList<String>();
	

	private List<String> switch_l_1  = new ArrayList<String>();
	private List<String> switch_l_2  = new ArrayList<String>();
	private List<String> switch_l_3  = new ArrayList<String>();
	private List<String> switch_l_4  = new ArrayList<String>();
	private List<String> serail_l_6_1  = new ArrayList<String>();
	private List<String> serail_l_6_2  = new ArrayList<String>();
	private List<String> serail_l_7_1  = new ArrayList<String>();
	private List<String> serail_l_7_2  = new ArrayList<String>();
	// The four HH:mm field handlers set this to 1–4 to record which field opened the dialog.
	private int ewb_type;
	
	// 36 symbols: ten digits, then 26 letters. The spinner position stored for a symbol is its
	// index here, so picking "A" stores 10 and picking "Z" stores 35.
	private String[] seralarr = {
			"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"
			};

	LocationManager locationManager = null;

	private double m_f_lot = 0.0f;
	private double m_f_lat = 0.0f;
	
	// Each init step relies on the one before it. Lists are filled before initUI wraps them in
	// adapters. Views are bound before labels are set. Listeners are attached only after initUI
	// has created the spinners they use.
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.camera_setting_3310);
		
		Log.i("~~~", "~~~~onCreate");
		
		this.enHand = new encryption();

		this.initData();
		this.initOO();
		this.initUI();
		this.setView();
		// initHmsTimeLapseDlg inflates its layout with this field, so the field must be assigned
		// before that call.
		inflater = this.getLayoutInflater();
		this.initHmsTimeLapseDlg();
		this.InitDlgSetTimeHMSDlg();
		this.initListen();
		this.initDefaultSel();
	}
	// On a first, non-repeated back key press, this opens MainActivity and finishes. It returns
	// false whether or not the key was handled.
	public boolean OnKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)  
		{
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		return false;
	}
	
	// Initial form state. It differs from the default button in a few positions: here s_1_2 and
	// s_2_1 start at 0, while the default button sets both to 1.
	@SuppressLint("SimpleDateFormat")
	private void initDefaultSel() {
		
		s_1_1.setSelection(0);
		s_1_2.setSelection(0);
		s_2_1.setSelection(0);
		s_2_2.setSelection(0);
		s_3_1.setSelection(0);
		s_3_2.setSelection(0);
		s_4_1.setSelection(1);
		e_num_4_2.setText("10");
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");
		s_5_2.setSelection(0);
		// This layout matches position 0 of s_5_2, the one selected just above. Generate then
		// finds the year at index 0 of the date text.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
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
		serail_s_6_1.setSelection(0);
		serail_s_6_2.setSelection(0);
		serail_s_7_1.setSelection(0);
		serail_s_7_2.setSelection(0);
	}

	// Fills the option lists with localized strings. The order of entries fixes the stored value.
	// For example, l_3_1 lists string 38 before 39, while l_4_1 and the first three switch lists
	// put 39 first. So the same label is stored as 0 in one spinner and 1 in another.
	private void initData(){
		l_1_1.add(language.lang()[28]);
		l_1_1.add(language.lang()[29]);
		l_1_1.add(language.lang()[30]);
		
		l_1_2.add(language.lang()[112]);
		l_1_2.add(language.lang()[32]);
		l_1_2.add(language.lang()[33]);
		
		l_2_1.add("1280x720");
		l_2_1.add("640x480");
		l_2_1.add("320x240");
		
		l_2_2.add(language.lang()[40]);
		l_2_2.add(language.lang()[41]);
		l_2_2.add(language.lang()[42]);
		
		l_3_1.add(language.lang()[38]);
		l_3_1.add(language.lang()[39]);
		
		l_3_2.add(language.lang()[43]);
		l_3_2.add(language.lang()[44]);
		l_3_2.add(language.lang()[45]);
		l_3_2.add(language.lang()[46]);
		
		l_4_1.add(language.lang()[39]);
		l_4_1.add(language.lang()[38]);
		
		l_0_0.add(language.lang()[39]);
		l_0_0.add(language.lang()[38]);
		
		l_5_1.add(language.lang()[50]);
		l_5_1.add(language.lang()[51]);
		
		l_5_2.add(language.lang()[47]);
		l_5_2.add(language.lang()[48]);
		l_5_2.add(language.lang()[49]);
		
		switch_l_1.add(language.lang()[39]);
		switch_l_1.add(language.lang()[38]);
		
		switch_l_2.add(language.lang()[39]);
		switch_l_2.add(language.lang()[38]);
		
		switch_l_3.add(language.lang()[39]);
		switch_l_3.add(language.lang()[38]);
		
		switch_l_4.add(language.lang()[38]);
		switch_l_4.add(language.lang()[39]);
		
		// Each serial spinner gets its own list holding the same 36 symbols, so every adapter has
		// a separate backing list.
		for(int i=0; i<this.seralarr.length; i++)
		{
			this.serail_l_6_1.add(this.seralarr[i]);
		}
		for(int i=0; i<this.seralarr.length; i++)
		{
			this.serail_l_6_2.add(this.seralarr[i]);
		}
		for(int i=0; i<this.seralarr.length; i++)
		{
			this.serail_l_7_1.add(this.seralarr[i]);
		}
		for(int i=0; i<this.seralarr.length; i++)
		{
			this.serail_l_7_2.add(this.seralarr[i]);
		}
	}
	
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initListen() {
		
		// Refills ewb_settime with the current time in the chosen layout: position 0 gives
		// yyyy/MM/dd, 1 gives MM/dd/yyyy and 2 gives dd/MM/yyyy. Generate uses the same
		// position-to-layout mapping to find year, month and day, so the two must change together.
		this.s_5_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
				if(pos==0){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					ewb_settime.setText(date);
				}else if(pos==1){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					ewb_settime.setText(date);
				}else if(pos==2){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					ewb_settime.setText(date);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
		});
		// Tapping the title only finishes this screen. The back button also opens MainActivity
		// first.
		this.title_show_msg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.back_show_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goActivity(MainActivity.class);
				finish();
			}
		});

        // Resets every control to fixed values, then packs and saves a buffer. Compared with
        // generate, it writes only some slots: buf[9], buf[20..23], buf[25..30], buf[32..47] and
        // the closing 0x0d 0x0a at 58/59 stay zero. It also passes the buffer through
        // enHand.ParseCamera before saving.
        this.defaultBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				char[] buf = new char[64];
				for(int temp=0; temp<64; temp++)
				{
					buf[temp] = 0;
				}
				
				s_1_1.setSelection(0);
				s_1_2.setSelection(1);
				s_2_1.setSelection(1);
				s_2_2.setSelection(0);
				s_3_1.setSelection(0);
				s_3_2.setSelection(0);
				s_4_1.setSelection(1);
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
				
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				String date = sDateFormat.format(new java.util.Date());
				ewb_settime.setText(date);
				
				ewb1.setText("00:00:00");
				ewb2_1.setText("00:00");
				ewb2_2.setText("00:00");
				ewb3_1.setText("00:00");
				ewb3_2.setText("00:00");

				// These slots are read back from the controls just reset above, so they hold the
				// fixed default values rather than what the user had picked.
				buf[0] =(char)s_1_1.getSelectedItemPosition();//PAL/NTSC --
				buf[1] =(char)s_1_2.getSelectedItemPosition();//分辨率   -- 
				buf[2] =(char)s_2_1.getSelectedItemPosition();//录像模式  --
				buf[3] =(char)s_2_2.getSelectedItemPosition();//录像时间 ---
				// The field holds 1–60 and is stored minus one. The reset value "10" becomes 9.
				buf[4] =(char)(Integer.parseInt(e_num_4_2.getText().toString())-1);//延时录像间隔 --
				buf[5] =(char)s_3_1.getSelectedItemPosition();//声音录音   --
				// Stored as-is with no +128. That matches generate's handling when s_5_1 is at
				// position 1, which is where it was just set. "1" stores 1.
				buf[6] =(char)Integer.parseInt(e_num_5_1.getText().toString());//定时录影间隔 ----
				buf[7] =(char)s_3_2.getSelectedItemPosition();//声音强度 ---
				buf[8] =(char)switch_s_1.getSelectedItemPosition();//System Alert 拨号 --
				buf[31] =(char)switch_s_2.getSelectedItemPosition();//Upload --
				buf[24] =(char)switch_s_3.getSelectedItemPosition(); //funtioin  --
				buf[10] =(char)switch_s_4.getSelectedItemPosition(); //定时录影 --
				buf[51] =(char)s_4_1.getSelectedItemPosition(); //PIR Sensitivity --
				
				//System_Alert_time
				String[] string_arr_ewb1 = ewb1.getText().toString().split(":");
				// ewb1 was just set to "00:00:00", so all three parts exist and parse to 0.
				buf[11] = (char)(Integer.parseInt(string_arr_ewb1[0]));
				buf[12] = (char)(Integer.parseInt(string_arr_ewb1[1]));
				buf[13] = (char)(Integer.parseInt(string_arr_ewb1[2]));
				
				//date 格式：Year（2010～2031），Month（1～12），Day（1～31）   时间格式：Hour（0～23），Minute（0～59），Sec（0～59）
				string_arr_ewb1 = ewb_settime.getText().toString().split(" ");
				String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
				String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");
				//date
				int nSetTimeYear = Integer.parseInt(string_arr_ewb11[0]);
				// Clamps the year to 2010–2031 and stores it as an offset from 2010. Any year
				// before 2010 stores 0, and any year after 2031 stores 21.
				if( nSetTimeYear  <  2010 )
				{
					nSetTimeYear = 2010;
				}
				else if( nSetTimeYear  > 2031 )
				{
					nSetTimeYear = 2031;
				}
				nSetTimeYear -= 2010;
				buf[14]=(char)(nSetTimeYear);//年      ----
				buf[15]=(char)(Integer.parseInt(string_arr_ewb11[1])); //月    ----
				buf[16]=(char)(Integer.parseInt(string_arr_ewb11[2]));//日     ---
				//Time
				buf[17] =(char)(Integer.parseInt(string_arr_ewb12[0]));
				buf[18] =(char)(Integer.parseInt(string_arr_ewb12[1]));
				buf[19] =(char)(Integer.parseInt(string_arr_ewb12[2]));

				//Date/Time Format
				buf[50] =0; //settime/date
				buf[48] =0; 
				buf[49] =0; //settime/lang
				enHand.ParseCamera(buf);
				// An empty return string means the save succeeded. Any other string shows the
				// failure toast, which is posted through the static MainActivity.mainActivity
				// reference.
				if(!main.save_config_local_for_upload("menu.dat", buf, 60).equals("")){
					POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[107], Toast.LENGTH_LONG);//保存参数失败
				}
			}
		});

        // Packs the current form into a fresh buffer and saves it without calling ParseCamera. A
        // field that cannot be parsed throws a NumberFormatException, or an index exception if a
        // split has too few parts, and the file is not written.
        this.generateBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				char[] buf = new char[64];
				for(int temp=0; temp<64; temp++)
				{
					buf[temp] = 0;
				}
				
				int nIntervalTime = 0;

				// The interval byte depends on the s_5_1 position. Position 1 stores the number as
				// it is. Position 0 adds 128, which sets the high bit: "5" gives 133, and an empty
				// field gives 128. Any other position leaves it at 0.
				int flag = s_5_1.getSelectedItemPosition();
				if( flag == 1 )
				{
					String tempStr = e_num_5_1.getText().toString();
					if(tempStr.equals("")){
						tempStr = "0";
					}
					nIntervalTime = Integer.parseInt(tempStr);
				}
				else if( flag == 0 )
				{
					String tempStr = e_num_5_1.getText().toString();
					if(tempStr.equals("")){
						tempStr = "0";
					}
					nIntervalTime = Integer.parseInt(tempStr) + 128;
				}
				
				//1 Mode 
				buf[0] =(char)s_1_1.getSelectedItemPosition();//PAL/NTSC --
				buf[1] =(char)s_1_2.getSelectedItemPosition();//分辨率   -- 
				buf[2] =(char)s_2_1.getSelectedItemPosition();//录像模式  --
				buf[3] =(char)s_2_2.getSelectedItemPosition();//录像时间 ---
				// An empty field counts as "1", so buf[4] becomes 0 instead of the parse failing.
				String tempStr2 = e_num_4_2.getText().toString();
				if(tempStr2.equals("")){
					tempStr2 = "1";
				}
				buf[4] =(char)(Integer.parseInt(tempStr2)-1);//延时录像间隔 --
				buf[5] =(char)s_3_1.getSelectedItemPosition();//声音录音   --
				buf[6] =(char)nIntervalTime;//定时录影间隔 ----
				buf[7] =(char)s_3_2.getSelectedItemPosition();//声音强度 ---
				buf[8] =(char)switch_s_1.getSelectedItemPosition();//System Alert 拨号 --
				buf[9] =1;
				
				buf[33] = buf[0];
				buf[34] = 0;
				
				
				// switch_s_4's list has string 38 first, unlike the other three switches, so the
				// same label stores the opposite value here.
				buf[10]=(char)switch_s_4.getSelectedItemPosition(); //定时录影 --
				
				//System_Alert_time
				String[] string_arr_ewb1 = ewb1.getText().toString().split(":");
				buf[11] = (char)(Integer.parseInt(string_arr_ewb1[0]));
				buf[12] = (char)(Integer.parseInt(string_arr_ewb1[1]));
				buf[13] = (char)(Integer.parseInt(string_arr_ewb1[2]));
				
				//date 格式：Year（2010～2031），Month（1～12），Day（1～31）   时间格式：Hour（0～23），Minute（0～59），Sec（0～59）
				string_arr_ewb1 = ewb_settime.getText().toString().split(" ");
				String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
				String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");
				/*the order of year, month and day follows the selected date format*/
				int nYearIdx = 0, nMonthIdx = 1, nDayIdx = 2;
				int nDateFormat = s_5_2.getSelectedItemPosition();
				if (nDateFormat == 1){
					nMonthIdx = 0; nDayIdx = 1; nYearIdx = 2;
				}else if (nDateFormat == 2){
					nDayIdx = 0; nMonthIdx = 1; nYearIdx = 2;
				}
				//date
				int nSetTimeYear = Integer.parseInt(string_arr_ewb11[nYearIdx]);
				if( nSetTimeYear  <  2010 )
				{
					nSetTimeYear = 2010;
				}
				else if( nSetTimeYear  > 2031 )
				{
					nSetTimeYear = 2031;
				}
				nSetTimeYear -= 2010;
				buf[14]=(char)(nSetTimeYear);//年      ----
				buf[15]=(char)(Integer.parseInt(string_arr_ewb11[nMonthIdx])); //月    ----
				buf[16]=(char)(Integer.parseInt(string_arr_ewb11[nDayIdx]));//日     ---
				//Time 
				buf[17] =(char)(Integer.parseInt(string_arr_ewb12[0]));
				buf[18] =(char)(Integer.parseInt(string_arr_ewb12[1]));
				buf[19] =(char)(Integer.parseInt(string_arr_ewb12[2]));

				// ewb2_1 and ewb2_2 hold "HH:mm" text from the HH:mm dialog. Each becomes an
				// hour/minute pair, in buf[20..21] and buf[22..23].
				String[] string_arr_ewb2_1 = ewb2_1.getText().toString().split(":");
				String[] string_arr_ewb2_2 = ewb2_2.getText().toString().split(":");
				
				buf[20] =(char)(Integer.parseInt(string_arr_ewb2_1[0]));
				buf[21] =(char)(Integer.parseInt(string_arr_ewb2_1[1]));
				buf[22] =(char)(Integer.parseInt(string_arr_ewb2_2[0]));
				buf[23] =(char)(Integer.parseInt(string_arr_ewb2_2[1]));
				
				buf[24]=(char)switch_s_3.getSelectedItemPosition(); //funtioin  --
				//序列号.
				buf[25] =(char)serail_s_6_1.getSelectedItemPosition();
				buf[26] =(char)serail_s_6_2.getSelectedItemPosition();
				buf[27] =(char)serail_s_7_1.getSelectedItemPosition();
				buf[28] =(char)serail_s_7_2.getSelectedItemPosition();
				
				buf[29] =1;
				buf[30] =(char)0;
				//Upload
				buf[31] =(char)switch_s_2.getSelectedItemPosition();
				
				// The ewb3 pair is stored as hour/minute bytes in buf[32..35]. This happens after
				// buf[33] and buf[34] were set earlier, so the values written here are the ones
				// saved.
				String[] string_arr_ewb3_1 = ewb3_1.getText().toString().split(":");
				String[] string_arr_ewb3_2 = ewb3_2.getText().toString().split(":");
				
				buf[32] =(char)(Integer.parseInt(string_arr_ewb3_1[0]));
				buf[33] =(char)(Integer.parseInt(string_arr_ewb3_1[1]));
				buf[34] =(char)(Integer.parseInt(string_arr_ewb3_2[0]));
				buf[35] =(char)(Integer.parseInt(string_arr_ewb3_2[1]));
				
				buf[37] =0;
				//kind
				buf[38] =0;
				buf[39] =0;
				buf[48] =0; //settime/date
				buf[49] =0; //settime/lang
				int lang=language.em_lang()+1;
				buf[50] =0;
				// PIR sensitivity position. l_4_1 lists string 39 first, so that label stores 0.
				buf[51] =(char)s_4_1.getSelectedItemPosition();
				g_crc = 0;
				
				
				// The buffer ends with carriage return and line feed at slots 58 and 59. Every
				// other slot not written above stays 0.
				buf[58] = 0x0d;
				buf[59] = 0x0a;
				if(!main.save_config_local_for_upload("menu.dat", buf, 60).equals("")){
					POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[107], Toast.LENGTH_LONG);//保存参数失败
				}
			}
		});

		
		// Loads the pickers with the current hour, minute and second before showing the dialog, so
		// it opens at the current time instead of a previous choice.
		this.ewb1.setOnClickListener(new OnClickListener() {
			@Override
			@SuppressLint({ "NewApi", "SimpleDateFormat" })
			public void onClick(View v) {

				SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
				String date = sDateFormat.format(new java.util.Date());
				mNumberPickerHour.setValue(Integer.parseInt(date));
				SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm");
				date = sDateFormat1.format(new java.util.Date());
				mNumberPickerMin.setValue(Integer.parseInt(date));
				SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss");
				date = sDateFormat2.format(new java.util.Date());
				mNumberPickerSec.setValue(Integer.parseInt(date));

				set_time_picker_d.show();
			}
		});
		// Each of the four HH:mm fields points ewbx at itself and sets the dialog label before
		// showing the shared dialog. The *_1 fields use string 71 and the *_2 fields use string
		// 72.
		this.ewb2_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb2_1;
				ewb_type=1;
				if(work_time_info!=null){
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		this.ewb2_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb2_2;
				ewb_type=2;
				if(work_time_info!=null){
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		this.ewb3_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb3_1;
				ewb_type=3;
				if(work_time_info!=null){
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		this.ewb3_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb3_2;
				ewb_type=4;
				if(work_time_info!=null){
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		
		// A tap does not open a picker. It replaces the text with the current time in the layout
		// chosen by s_5_2, using the same mapping as the s_5_2 listener.
		this.ewb_settime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = s_5_2.getSelectedItemPosition();
				if(pos==0){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					ewb_settime.setText(date);
				}else if(pos==1){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					ewb_settime.setText(date);
				}else if(pos==2){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					ewb_settime.setText(date);
				}
			}
		});
		
		this.e_num_4_2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {		
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null){
					String strTemp = s.toString();
					if(!strTemp.equals("")){
						int num = 0;
						try {
							num = Integer.parseInt(strTemp);
				        } catch (NumberFormatException e){
		        			num = 0;
				        }
						if(num>60){
							e_num_4_2.setText("60");
						}else if(num<1){
							e_num_4_2.setText("1");
						}
					}
				}
			}
		});
		this.e_num_5_1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {		
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			// Above 60 resets to "60". An empty field is left alone, and generate then treats it
			// as 0. As with the other watcher, the setText call re-enters this method once and
			// then stops.
			@Override
			public void afterTextChanged(Editable s) {
				// The range here is 0..60, not 1..60. Non-numeric text counts as -1 and is reset
				// to "0".
				if(s!=null){
					String strTemp = s.toString();
					if(!strTemp.equals("")){
						int num = 0;
						try {
							num = Integer.parseInt(s.toString());
				        } catch (NumberFormatException e){
		        			num = -1;
				        }
						if(num>60){
							e_num_5_1.setText("60");
						}else if(num<0){
							e_num_5_1.setText("0");
						}
					}
				}
				s.toString().equals("");
			}
		});
		

	}
	// Binds the buttons, text fields, labels and layouts by id. This must run before initUI, which
	// sets their text. The spinners are bound in initUI instead.
	private void initOO() {
		t_longitude = (TextView) this.findViewById(R.id.t_longitude);
		t_latitude = (TextView) this.findViewById(R.id.t_latitude);
		get_l_location = (Button) this.findViewById(R.id.get_l_location);

		this.back_show_btn = (Button) this.findViewById(R.id.camera_setting_title_back);
		this.generateBtn = (Button) this.findViewById(R.id.cmaera_setting_generate);
		this.defaultBtn = (Button) this.findViewById(R.id.cmaera_setting_default);
		
		this.title_show_msg = (TextView) this.findViewById(R.id.camera_setting_title_content);
		
		this.ewb1 = (EditText) this.findViewById(R.id.setting_work_time_ed1);
		this.ewb2_1 = (EditText) this.findViewById(R.id.setting_work_time_ed2_1);
		this.ewb2_2 = (EditText) this.findViewById(R.id.setting_work_time_ed2_2);
		this.ewb3_1 = (EditText) this.findViewById(R.id.setting_work_time_ed3_1);
		this.ewb3_2 = (EditText) this.findViewById(R.id.setting_work_time_ed3_2);
		this.ewb_settime = (EditText) this.findViewById(R.id.setting_time);
		this.e_num_5_1 = (EditText) this.findViewById(R.id.setting_work_foo5_1_num);
		this.e_num_4_2 = (EditText) this.findViewById(R.id.setting_work_foo4_2_num);
		
		this.t_1_1=(TextView) this.findViewById(R.id.t_1_1);
		this.t_1_2=(TextView) this.findViewById(R.id.t_1_2);
		this.t_2_1=(TextView) this.findViewById(R.id.t_2_1);
		this.t_2_2=(TextView) this.findViewById(R.id.t_2_2);
		this.t_3_1=(TextView) this.findViewById(R.id.t_3_1);
		this.t_3_2=(TextView) this.findViewById(R.id.t_3_2);
		this.t_4_1=(TextView) this.findViewById(R.id.t_4_1);
		this.t_0_0=(TextView) this.findViewById(R.id.t_0_0);
		this.t_4_2=(TextView) this.findViewById(R.id.t_4_2);
		this.t_4_3=(TextView) this.findViewById(R.id.t_4_3);
		this.t_5_1=(TextView) this.findViewById(R.id.t_5_1);
		this.t_5_2=(TextView) this.findViewById(R.id.t_5_2);
		this.t_6_1=(TextView) this.findViewById(R.id.t_6_1);
		this.t_7_1=(TextView) this.findViewById(R.id.t_7_1);
		this.t_7_1_1=(TextView) this.findViewById(R.id.t_7_1_1);
		this.t_7_1_2=(TextView) this.findViewById(R.id.t_7_1_2);
		this.t_7_1_3=(TextView) this.findViewById(R.id.t_7_1_3);
		this.t_8_1=(TextView) this.findViewById(R.id.t_8_1);
		this.t_8_1_1=(TextView) this.findViewById(R.id.t_8_1_1);
		this.t_8_1_2=(TextView) this.findViewById(R.id.t_8_1_2);
		this.t_8_1_3=(TextView) this.findViewById(R.id.t_8_1_3);
		this.t_9_1=(TextView) this.findViewById(R.id.t_9_1);
		this.t_9_1_1=(TextView) this.findViewById(R.id.t_9_1_1);
		this.t_10_1=(TextView) this.findViewById(R.id.t_10_1);
		this.t_10_1_1 = (TextView) this.findViewById(R.id.t_10_1_1);
		this.t_10_1_2 = (TextView) this.findViewById(R.id.t_10_1_2);
		
		this.side_pir = (LinearLayout) this.findViewById(R.id.side_pir);
		this.coordinates = (LinearLayout) this.findViewById(R.id.coordinates);
		this.cycle = (LinearLayout) this.findViewById(R.id.cycle);
		this.side_cycle = (LinearLayout) this.findViewById(R.id.side_cycle);
	}
	// Shows two layout sections. Their starting visibility comes from the layout file.
	private void setView() {
		side_cycle.setVisibility(View.VISIBLE);	
		side_pir.setVisibility(View.VISIBLE);		
	}
	// Sets every label from the language string table, then binds each spinner and gives it an
	// adapter over the list built in initData. Each spinner's stored positions follow that list's
	// order.
	private void initUI() {
		t_longitude.setText(language.lang()[109] + ": " + "0");
		t_latitude.setText(language.lang()[110] + ": " + "0");
		
		
		get_l_location.setText(language.lang()[111]);
		
		
		this.t_7_1.setText(language.lang()[66]);
		this.t_7_1_1.setText(language.lang()[70]);
		this.t_7_1_2.setText(language.lang()[71]);
		this.t_7_1_3.setText(language.lang()[72]);
		this.t_8_1.setText(language.lang()[67]);
		this.t_8_1_1.setText(language.lang()[70]);
		this.t_8_1_2.setText(language.lang()[71]);
		this.t_8_1_3.setText(language.lang()[72]);
		this.t_9_1.setText(language.lang()[68]);
		this.t_9_1_1.setText(language.lang()[70]);
		this.t_10_1.setText(language.lang()[69]);
		this.t_10_1_1.setText(language.lang()[70]);
		this.t_10_1_2.setText(language.lang()[73]);
		this.t_6_1.setText(language.lang()[65]);
		this.t_1_1.setText(language.lang()[55]);
		this.t_1_2.setText(language.lang()[56]);
		this.t_2_1.setText(language.lang()[57]);
		this.t_2_2.setText(language.lang()[58]);
		this.t_3_1.setText(language.lang()[59]);
		this.t_3_2.setText(language.lang()[60]);
		this.t_4_1.setText(language.lang()[61]);
		this.t_0_0.setText(language.lang()[113]);
		
		this.t_4_2.setText(language.lang()[62]);
		this.t_4_3.setText(language.lang()[50]);
		this.t_5_1.setText(language.lang()[63]);
		this.t_5_2.setText(language.lang()[64]);
		
		this.title_show_msg.setText(language.lang()[26]);
		this.generateBtn.setText(language.lang()[27]);
		this.defaultBtn.setText(language.lang()[53]);
		
		this.s_1_1 = (Spinner) this.findViewById(R.id.setting_work_foo1_1);
		a_1_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);

		this.s_1_2 = (Spinner) this.findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);
		
		this.s_2_1 = (Spinner) this.findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);
		
		this.s_2_2 = (Spinner) this.findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);
		
		this.s_3_1 = (Spinner) this.findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);
		
		this.s_3_2 = (Spinner) this.findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);
		
		this.s_4_1 = (Spinner) this.findViewById(R.id.setting_work_foo4_1);
		a_4_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);
		
		
		this.s_5_1 = (Spinner) this.findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);
		
		this.s_5_2 = (Spinner) this.findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);
		
		//switch
		this.switch_s_1 = (Spinner) this.findViewById(R.id.setting_time_switch1);
		switch_a_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,switch_l_1);
		switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_1.setAdapter(switch_a_1);
		
		//switch
		this.switch_s_2 = (Spinner) this.findViewById(R.id.setting_time_switch2);
		switch_a_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,switch_l_2);
		switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_2.setAdapter(switch_a_2);
		
		//switch
		this.switch_s_3 = (Spinner) this.findViewById(R.id.setting_serail_switch);
		switch_a_3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,switch_l_3);
		switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_3.setAdapter(switch_a_3);
		
		//switch
		this.switch_s_4 = (Spinner) this.findViewById(R.id.setting_dingshi_switch);
		switch_a_4 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,switch_l_4);
		switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_4.setAdapter(switch_a_4);
		
		
		//serial
		this.serail_s_6_1 = (Spinner) this.findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);
		//serial
		this.serail_s_6_2 = (Spinner) this.findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);
		//serial
		this.serail_s_7_1 = (Spinner) this.findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);
		//serial
		this.serail_s_7_2 = (Spinner) this.findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);
	}
	private View set_time_hms_dlg;
	private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t;
	private LayoutInflater inflater;
	// Builds the HH:mm dialog with a 24-hour TimePicker. FOCUS_BLOCK_DESCENDANTS keeps the
	// picker's inner fields from taking focus, so values change only through the picker controls.
	private void InitDlgSetTimeHMSDlg() {
		this.inflater = this.getLayoutInflater();
		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, null);
		set_time_hms_dlg_d = new AlertDialog.Builder(this).setTitle("Set Time")
				.setView(set_time_hms_dlg)
				.create();

		work_time_info = (TextView) set_time_hms_dlg.findViewById(R.id.work_time_info);
		
		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg.findViewById(R.id.work_time_picker);
		set_time_hms_dlg_t.setIs24HourView(true);
		set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				set_time_hms_dlg_d.dismiss();
			}
		});

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Writes two-digit hour and minute with no seconds. For example, hour 7 and minute
				// 5 become "07:05", which generate splits into two parts.
				String value = "";
				value += new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentHour());
				value += ":";
				value += new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentMinute());
				ewbx.setText(value);				
				set_time_hms_dlg_d.dismiss();
			}
		});
	}	
	private View set_time_picker;
	private AlertDialog set_time_picker_d;
	private LayoutInflater ift_picker;
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initHmsTimeLapseDlg() {
		ift_picker = this.getLayoutInflater();
		// Uses the inflater field that onCreate assigns before calling this method.
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, null);
		set_time_picker_d = new AlertDialog.Builder(this).setTitle("Set Time")
				.setView(set_time_picker).create();
		
		mNumberPickerHour = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

		// Sets the ranges before the values, so a current-time value such as hour 23 or minute 59
		// is accepted.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		// These starting values are set once here. The ewb1 click handler sets them again to the
		// current time each time the dialog opens.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
		String date = sDateFormat.format(new java.util.Date());
		mNumberPickerHour.setValue(Integer.parseInt(date));
		
		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm");
		date = sDateFormat1.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));
		
		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss");
		date = sDateFormat2.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));


		set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(View arg0) {
						set_time_picker_d.dismiss();
					}
				});
		
		set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String str = "";
				// Pads each part to two digits. For example, 9, 3 and 0 become "09:03:00", the
				// three-part form both buttons expect from ewb1.
				str += new DecimalFormat("00").format(mNumberPickerHour.getValue());
				str += ":";
				str += new DecimalFormat("00").format(mNumberPickerMin.getValue());
				str += ":";
				str += new DecimalFormat("00").format(mNumberPickerSec.getValue());
				ewb1.setText(str);	
				set_time_picker_d.dismiss();
			}
		});
	}
	
	// Starts the given activity from this screen without finishing it. Callers call finish()
	// themselves where needed.
	protected void goActivity(Class<?> cls) {
		Intent intent = new Intent(Camera5310SettingActivity.this, cls);
		Camera5310SettingActivity.this.startActivity(intent);
	}
	
	// Stops the location client only if it exists and was started, then drops the reference.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

}
