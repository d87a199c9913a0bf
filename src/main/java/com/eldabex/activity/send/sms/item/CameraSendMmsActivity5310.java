/*
 * Builds a settings screen for one camera model: the user ticks checkboxes, picks values in
 * spinners, time pickers and text fields, and can then send the ticked settings. Each ticked
 * setting is kept in send_data_map under a fixed integer key. Spinner, picker and text listeners
 * rewrite that entry while its checkbox stays ticked. A running character count, send_data_number,
 * is kept in step with the values and held at or below MAX_SEND_COUNT. On send, the map goes to
 * SMSControl together with the "sim" extra and is saved in cache under CACHEKEY. initCache reads
 * that saved map back on the next launch and re-ticks the matching controls.
 */
package com.eldabex.activity.send.sms.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.cache;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;
import com.eldabex.task.SMSControl;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pom.ltltools.function.main;

public class CameraSendMmsActivity5310 extends Activity{
    /**
     * Cache key under which send_data_map is saved after a send and read back by initCache, so
     * each model's screen restores its own last-sent settings.
     */
    private String CACHEKEY="5310";
	
	/**
	 * SIM string taken from the launching intent's "sim" extra and passed unchanged to the send
	 * call.
	 */
	private String m_dev_sim="";
	/**
	 * Upper bound for send_data_number; every listener that grows a value checks against it and
	 * rolls back with a warning when it is passed.
	 */
	private int MAX_SEND_COUNT  = 60;
	/**
	 * Ticked settings waiting to be sent, keyed by setting number: 1–11 for the first eleven
	 * spinner checkboxes, 12–14 for the three phone/e-mail fields, 15 for s_6_2, 16–18 for the
	 * three time rows, 19 for s_7_1 and 60 for s_7_2. Values are spinner positions or joined
	 * strings, never display labels, except the serial characters folded into key 7.
	 */
	private Map<Integer,String>send_data_map = new HashMap<Integer, String>();
	
	/**
	 * Starting value of the running count. It is passed to the shared length check together with
	 * the current count.
	 */
	private int MINSENDDATANUMBER = 5;
	/**
	 * Running total of characters for the ticked settings, starting at MINSENDDATANUMBER. Checkbox
	 * listeners change it through checkbox_langth_check. Some spinner and text listeners change it
	 * directly by the difference between the new and old value length.
	 */
	private int send_data_number = MINSENDDATANUMBER;
	/**
	 * Checkboxes that include or exclude each setting; the suffix pairs each one with the spinner
	 * of the same suffix, ck_p_* with the phone/e-mail fields and ck_t_* with the three time rows.
	 */
	private CheckBox ck_1_1;
	private CheckBox ck_1_2;
	private CheckBox ck_2_1;
	private CheckBox ck_2_2;
	private CheckBox ck_3_1;
	private CheckBox ck_3_2;
	private CheckBox ck_4_1;
	private CheckBox ck_4_2;
	private CheckBox ck_5_1;
	private CheckBox ck_5_2;
	private CheckBox ck_6_1;
	private CheckBox ck_6_2;
	private CheckBox ck_7_1;
	private CheckBox ck_7_2;
	private CheckBox ck_p_1;
	private CheckBox ck_p_2;
	private CheckBox ck_p_3;
	
	private CheckBox ck_t_1;
	private CheckBox ck_t_2;
	private CheckBox ck_t_3;
	

	/**
	 * Value spinners for the settings; each one writes its selected position into send_data_map
	 * only while its matching checkbox is ticked.
	 */
	private Spinner s_1_1;
	private Spinner s_1_2;
	private Spinner s_2_1;
	private Spinner s_2_2;
	private Spinner s_3_1;
	private Spinner s_3_2;
	private Spinner s_4_1;
	private Spinner s_4_2;
	private Spinner s_5_1;
	private Spinner s_5_2;
	private Spinner s_6_1;
	private Spinner s_6_2;
	private Spinner s_7_1;
	private Spinner s_7_2;
	/**
	 * Four spinners over seralarr whose selected characters are appended, in this order, after
	 * s_4_1's position to build the value for key 7.
	 */
	private Spinner serail_s_6_1;
	private Spinner serail_s_6_2;
	private Spinner serail_s_7_1;
	private Spinner serail_s_7_2;
	/**
	 * Typed null root for inflate calls, so dialog layouts are inflated without being attached to
	 * any parent.
	 */
	final private ViewGroup nullParent = null; 
	

	/**
	 * Adapters binding each spinner to the list with the same suffix; they are built in initUI
	 * after initData has filled the lists.
	 */
	private ArrayAdapter<String> a_1_1;
	private ArrayAdapter<String> a_1_2;
	private ArrayAdapter<String> a_2_1;
	private ArrayAdapter<String> a_2_2;
	private ArrayAdapter<String> a_3_1;
	private ArrayAdapter<String> a_3_2;
	private ArrayAdapter<String> a_4_1;
	private ArrayAdapter<String> a_4_2;
	private ArrayAdapter<String> a_5_1;
	private ArrayAdapter<String> a_5_2;
	private ArrayAdapter<String> a_6_1;
	private ArrayAdapter<String> a_6_2;
	private ArrayAdapter<String> a_7_1;
	private ArrayAdapter<String> a_7_2;
	private ArrayAdapter<String> serail_a_6_1;
	private ArrayAdapter<String> serail_a_6_2;
	private ArrayAdapter<String> serail_a_7_1;
	private ArrayAdapter<String> serail_a_7_2;
	
	

	/**
	 * Spinner contents, filled once by initData; list order fixes which position number a spinner
	 * sends.
	 */
	private List<String> l_1_1 = new ArrayList<String>();
	private List<String> l_1_2 = new ArrayList<String>();
	private List<String> l_2_1 = new ArrayList<String>();
	private List<String> l_2_2 = new ArrayList<String>();
	private List<String> l_3_1 = new ArrayList<String>();
	private List<String> l_3_2 = new ArrayList<String>();
	private List<String> l_4_1 = new ArrayList<String>();
	private List<String> l_4_2 = new ArrayList<String>();
	private List<String> l_5_1 = new ArrayList<String>();
	private List<String> l_5_2 = new ArrayList<String>();
	private List<String> l_6_1 = new ArrayList<String>();
	private List<String> l_6_2 = new ArrayList<String>();
	private List<String> l_7_1 = new ArrayList<String>();
	private List<String> l_7_2 = new ArrayList<String>();
	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();
	/**
	 * Thirty-six characters, digits then capital letters, offered by each serial spinner;
	 * initCache maps a saved character back to its position through this same array.
	 */
	private String[] seralarr = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	

	/**
	 * Phone/e-mail text fields for keys 14, 12 and 13 respectively; each has a TextWatcher that
	 * updates the running count while its checkbox is ticked.
	 */
	private EditText epe1;
	private EditText epe2;
	private EditText epe3;
	
	/**
	 * Time fields: ewb1 holds HH:mm:ss for key 16, ewb2_* and ewb3_* hold HH:mm start/end pairs
	 * for keys 17 and 18.
	 */
	private EditText ewb1;
	private EditText ewb2_1;
	private EditText ewb2_2;
	private EditText ewb3_1;
	private EditText ewb3_2;
	
	
	/**
	 * Inflater and widgets of the hour/minute dialog shared by the four start/end fields; which
	 * field it fills is decided by ewbx and ewb_type at the time it is opened.
	 */
	private LayoutInflater inflater;
	private View set_time_hms_dlg;
	 private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t;
	
	
	
	/**
	 * Widgets of the hour/minute/second dialog that fills ewb1.
	 */
	private LayoutInflater ift_picker;
	 private View set_time_picker;
	 private AlertDialog set_time_picker_d;
	 private NumberPicker mNumberPickerHour;
	 private NumberPicker mNumberPickerMin;
	 private NumberPicker mNumberPickerSec;
	
	
	/**
	 * Two-entry spinners (same two labels each) whose position becomes the first character of keys
	 * 16, 17 and 18.
	 */
	private Spinner setting_work_time_s1;
	private Spinner setting_work_time_s2;
	private Spinner setting_work_time_s3;
	/**
	 * Field that the shared hour/minute dialog writes into; set by the click listener just before
	 * the dialog is shown.
	 */
	private EditText ewbx;
	/**
	 * Which start/end field opened the dialog: 1 and 2 for the second time row, 3 and 4 for the
	 * third, used to pick key 17 or 18 to rebuild.
	 */
	private int ewb_type;
	
/**
 * Builds the screen in a fixed order: fields read by later steps are found first, lists are filled
 * before adapters are built, defaults are applied before cached values override them, and the
 * dialogs exist before the click listeners that open them can fire.
 */
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Reads the "sim" string from the intent extras; the Bundle created on the line before is
		// replaced at once by getExtras.
		Bundle bunde = new Bundle();
		bunde = getIntent().getExtras();
		m_dev_sim = bunde.getString("sim");
		
		
		// Layout must be set before any findViewById call below, or every lookup would return
		// null.
		setContentView(R.layout.camera_setting_5310);
		 
		((TextView) this.findViewById(R.id.camera_setting_title_content)).setText(language.lang()[130]);
		((TextView) this.findViewById(R.id.camera_setting_title_send)).setText(language.lang()[131]);
		
		
		((TextView) this.findViewById(R.id.setting_work_time_s2_t_switch)).setText(language.lang()[179]);
		((TextView) this.findViewById(R.id.setting_work_time_s3_t_switch)).setText(language.lang()[179]);
		((TextView) this.findViewById(R.id.serial1_bar_switch)).setText(language.lang()[179]);
		
		((TextView) this.findViewById(R.id.setting_work_time_s2_t_start)).setText(language.lang()[158]);
		((TextView) this.findViewById(R.id.setting_work_time_s3_t_start)).setText(language.lang()[158]);
		
		((TextView) this.findViewById(R.id.setting_work_time_s2_t_end)).setText(language.lang()[159]);
		((TextView) this.findViewById(R.id.setting_work_time_s3_t_end)).setText(language.lang()[159]);
		
		
		// ewb1 starts with the current time, e.g. "14:05:09", so key 16 has a full HH:mm:ss value
		// even if the user never opens the picker.
		ewb1 = (EditText) this.findViewById(R.id.setting_work_time_ed1);
		
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
	    String date = sDateFormat.format(new java.util.Date());
		ewb1.setText(date);
		
			
			// These fields are found here, before initUI, because initUI attaches TextWatchers to
			// epe1–epe3 and would fail on null views.
			ewb2_1 = (EditText) this.findViewById(R.id.setting_work_time_ed2_1);
			ewb2_2 = (EditText) this.findViewById(R.id.setting_work_time_ed2_2);
		
			ewb3_1 = (EditText) this.findViewById(R.id.setting_work_time_ed3_1);
			ewb3_2 = (EditText) this.findViewById(R.id.setting_work_time_ed3_2);
		
		
			epe1 = (EditText) this.findViewById(R.id.setting_phone_email_foo1);
			epe2=(EditText) this.findViewById(R.id.setting_phone_email_foo2);
			epe3=(EditText) this.findViewById(R.id.setting_phone_email_foo3);
				
		
		// initLang finds the checkboxes and wires their listeners, initData fills the lists and
		// initUI creates the spinners and their adapters; the checkbox listeners only read the
		// spinners when they fire, so the spinners can still be null while initLang runs.
		initLang();
		initData();
		initUI();
		
		 // Must run before OnClickHmsTimeLapseDlg, which inflates its layout through the inflater
		 // field assigned here.
		 InitDlgSetTimeHMSDlg();
		
		
		// Defaults are applied before initCache so that a cached value, when present, replaces the
		// default selection.
		initDefaultUi();
		// Restores the map saved by the last send; each setChecked(true) fires the checkbox
		// listener and adds the setting to send_data_map.
		initCache();
		
		
		// Attaches the click listeners that open the two time dialogs; the picker widgets they use
		// are ready by now.
		onClickEditSetTime();
		 OnClickHmsTimeLapseDlg();
		
		// Making the time fields non-focusable means a tap goes straight to their click listener
		// and no keyboard opens, so times can only come from the dialogs.
		ewb1.setFocusable(false);
		ewb2_1.setFocusable(false);
		ewb2_2.setFocusable(false);
		
		ewb3_1.setFocusable(false);
		ewb3_2.setFocusable(false);
		
		 Button backBtn = (Button)this.findViewById(R.id.camera_setting_title_back);
		 
		 // Tapping the title text only closes this screen, while the back button also starts
		 // MainActivity before closing.
		 TextView top_show_back= (TextView) this.findViewById(R.id.camera_setting_title_content);
		 top_show_back.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					finish();
				}
		});
		 backBtn.setOnClickListener(new OnClickListener() {
			 
			 
			 public void onClick(View v) {
				 Intent intent = new Intent(CameraSendMmsActivity5310.this,MainActivity.class);  
				 startActivity(intent);
					CameraSendMmsActivity5310.this.finish();
			  }
			 });
	}
	
	
	/**
	 * Wires the time fields and the three time-row spinners. Each field opens a dialog, and each
	 * spinner rebuilds its key (16, 17 or 18) from the spinner position plus the field text while
	 * the row's checkbox is ticked.
	 */
	private void onClickEditSetTime()
	{
		// Before showing the seconds picker, its wheels are reset to the current clock time, so
		// the dialog always opens on now rather than on the last choice.
		ewb1.setOnClickListener(new OnClickListener() {
			
	 public void onClick(View v) {
	        	
	        	// "HH" gives 00–23, matching the hour wheel's 0–23 range set in
	        	// OnClickHmsTimeLapseDlg; "mm" and "ss" likewise fit 0–59.
	        	java.text.SimpleDateFormat   sDateFormat   =   new   java.text.SimpleDateFormat("HH", Locale.getDefault());
	    	   
			    String date = sDateFormat.format(new java.util.Date()); 
	        	
	        	mNumberPickerHour.setValue(Integer.parseInt(date));
	       
	        	
	        	java.text.SimpleDateFormat   sDateFormat1   =   new   java.text.SimpleDateFormat("mm", Locale.getDefault());
	    	     date = sDateFormat1.format(new java.util.Date()); 
	        	mNumberPickerMin.setValue(Integer.parseInt(date));
	        	
	        	java.text.SimpleDateFormat   sDateFormat2   =   new   java.text.SimpleDateFormat("ss", Locale.getDefault());
				date = sDateFormat2.format(new java.util.Date());
	        	mNumberPickerSec.setValue(Integer.parseInt(date));
	        	
	        	
	        	set_time_picker_d.show();
	 }
	
	});
		
		
		
		// Key 16 is the spinner position followed by ewb1 without colons, e.g. position 1 and
		// "08:30:15" give "1083015"; initCache splits this same layout back apart.
		setting_work_time_s1.setOnItemSelectedListener(new OnItemSelectedListener() {
			

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_t_1.isChecked())
				{
					String value = ewb1.getText().toString().replaceAll(":", "");
					value =String.valueOf(setting_work_time_s1.getSelectedItemPosition())+value;
					send_data_map.put(16, value);
				}
			}


			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		
	// The four start/end fields share one dialog, so each click first records its target field and
	// type; the dialog's OK handler reads both.
	ewb2_1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
			
				ewbx = ewb2_1;
				ewb_type = 1;
				set_time_hms_dlg_d.show();
			}
		});
	
	
	ewb2_2.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
			ewbx = ewb2_2;
			ewb_type = 2;
			set_time_hms_dlg_d.show();
		}
	});
	
	
	
		
		
		// Key 17 is the position then start and end with colons removed, e.g. 0 + "08:00" +
		// "17:30" gives "008001730"; initCache expects the start in characters 1–4 and the end
		// after that.
		setting_work_time_s2.setOnItemSelectedListener(new OnItemSelectedListener() {
			

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_t_2.isChecked())
				{
					String value =String.valueOf(setting_work_time_s2.getSelectedItemPosition());
					value +=ewb2_1.getText().toString();
					value +=ewb2_2.getText().toString();
					
					value = value.replaceAll(":", "");
				send_data_map.put(17, value);
				}
			}


			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		
		
	
	
	ewb3_1.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
			ewbx = ewb3_1;
			ewb_type = 3;
			set_time_hms_dlg_d.show();
		}
	});
	
	ewb3_2.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
			ewbx = ewb3_2;
			ewb_type = 4;
			set_time_hms_dlg_d.show();
		}
	});
	
	
	// Same layout as key 17, built from the third row's spinner and fields and stored under key
	// 18.
	setting_work_time_s3.setOnItemSelectedListener(new OnItemSelectedListener() {
		

		public void onItemSelected(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			if(ck_t_3.isChecked())
			{
				String value =String.valueOf(setting_work_time_s3.getSelectedItemPosition());
				value +=ewb3_1.getText().toString();
				value +=ewb3_2.getText().toString();
				value = value.replaceAll(":", "");
				send_data_map.put(18, value);
			}
		}


		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	});
	
	}
	
	
	
	
	/**
	 * On a first back-key press opens MainActivity and closes this screen; always returns false.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			this.startActivity(intent);
			this.finish();
		}
		return false;
	}

	/**
	 * Starts the given activity class from this screen without closing it.
	 */
	public void goActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		this.startActivity(intent);
	}
	
	
	
	/**
	 * Warning dialog with a single button and no action, shown whenever a change would push the
	 * count past MAX_SEND_COUNT or the shared length check leaves the count unchanged.
	 */
	private void showJingGao()
	{
		 AlertDialog.Builder dialog=new AlertDialog.Builder(this);  
         dialog.setTitle(language.lang()[132]).setMessage(language.lang()[133]).setPositiveButton(language.lang()[134], null).show();
	}
	
	
	/**
	 * Default positions for every spinner. The oldlen starting values in initUI's listeners match
	 * these: s_3_1 at 9 gives "10" (2 characters), s_3_2 at 60 gives "1m" (2), s_6_2 at 0 gives
	 * "0" (1) and s_7_1 at 25 gives "25" (2).
	 */
	private void initDefaultUi()
	{
		
		  s_1_1.setSelection(0);
		  s_1_2.setSelection(0);
		  
		  s_2_1.setSelection(1);
		  s_2_2.setSelection(0);
		  
		  s_5_1.setSelection(1);
		  s_5_2.setSelection(1);
		  
		  s_4_2.setSelection(1);
		  s_3_1.setSelection(9);
		  
		  // Position 60 in l_3_2 is "1min", the first minute entry after the sixty second entries
		  // 0s–59s.
		  s_3_2.setSelection(60);
		  s_4_1.setSelection(0);
		 
		  
		  s_6_1.setSelection(1);
		  s_6_2.setSelection(0);
		  
		  // Position 25 is the last entry of l_7_1: after "10min" and "1h" to "24h" comes one text
		  // label.
		  s_7_1.setSelection(25);
		  s_7_2.setSelection(0);
		  
		  setting_work_time_s1.setSelection(0);
		  setting_work_time_s2.setSelection(0);
		  setting_work_time_s3.setSelection(0);
	}
	
	
	
	
	
	
	/**
	 * Passes the map, current count, limits and the setting to the shared length check in main,
	 * which returns the new count.
	 */
	private void  checkbox_langth_check(String value_langth,String value_str,CheckBox ck,int index,boolean isChecked)
	{
		int retLen =    main.checkbox_langth_check(send_data_map, send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT, value_langth,value_str, ck, index, isChecked);
		
		// An unchanged count is taken as a refused change, so the warning is shown; the returned
		// count is then stored either way.
		if(send_data_number==retLen)
			showJingGao();
		send_data_number = retLen;
	}
	
	
	/**
	 * Finds every checkbox, sets its label and attaches its listener. Each listener builds the
	 * value for its key from the matching control and hands it to checkbox_langth_check. The
	 * phone/e-mail listeners first enforce that only one of the three is ticked. The send button
	 * is wired here too.
	 */
	private void initLang()
	{
		
		
		ck_1_1 = (CheckBox) this.findViewById(R.id.setting_work_bar1_1);
		ck_1_1.setText(language.lang()[135]);
		ck_1_2 = (CheckBox) this.findViewById(R.id.setting_work_bar1_2);
		ck_1_2.setText(language.lang()[136]);
		
		ck_2_1 = (CheckBox) this.findViewById(R.id.setting_work_bar2_1);
		ck_2_1.setText(language.lang()[137]);
		ck_2_2 = (CheckBox) this.findViewById(R.id.setting_work_bar2_2);
		ck_2_2.setText(language.lang()[138]);
		
		ck_3_1 = (CheckBox) this.findViewById(R.id.setting_work_bar3_1);
		ck_3_1.setText(language.lang()[139]);
		ck_3_2 = (CheckBox) this.findViewById(R.id.setting_work_bar3_2);
		ck_3_2.setText(language.lang()[140]);
		
		ck_4_1 = (CheckBox) this.findViewById(R.id.setting_work_bar4_1);
		ck_4_1.setText(language.lang()[141]);
				
		ck_4_2 = (CheckBox) this.findViewById(R.id.setting_work_bar4_2);
		ck_4_2.setText(language.lang()[142]);
		
		ck_5_1 = (CheckBox) this.findViewById(R.id.setting_work_bar5_1);
		ck_5_1.setText(language.lang()[143]);
		ck_5_2 = (CheckBox) this.findViewById(R.id.setting_work_bar5_2);
		ck_5_2.setText(language.lang()[144]);
		
		ck_6_1 = (CheckBox) this.findViewById(R.id.setting_work_bar6_1);
		ck_6_1.setText(language.lang()[145]);
		ck_6_2 = (CheckBox) this.findViewById(R.id.setting_work_bar6_2);
		ck_6_2.setText(language.lang()[146]);
		
		ck_7_1 = (CheckBox) this.findViewById(R.id.setting_work_bar7_1);
		ck_7_1.setText(language.lang()[147]);
		ck_7_2 = (CheckBox) this.findViewById(R.id.setting_work_bar7_2);
		ck_7_2.setText(language.lang()[148]);
		
		ck_t_1 = (CheckBox) this.findViewById(R.id.setting_work_time_title1);
		ck_t_1.setText(language.lang()[149]);
		ck_t_2 = (CheckBox) this.findViewById(R.id.setting_work_time_title2);
		ck_t_2.setText(language.lang()[150]);
		
		ck_t_3 = (CheckBox) this.findViewById(R.id.setting_work_time_title3);
		ck_t_3.setText(language.lang()[151]);
		
		ck_p_1 = (CheckBox) this.findViewById(R.id.setting_phone_email_bar1);
		ck_p_1.setText(language.lang()[152]);
		
		ck_p_2 = (CheckBox) this.findViewById(R.id.setting_phone_email_bar2);
		ck_p_2.setText(language.lang()[153]);
		
		ck_p_3 = (CheckBox) this.findViewById(R.id.setting_phone_email_bar3);
		ck_p_3.setText(language.lang()[154]);
		
				// For plain spinner settings the counted text and the stored value are the same
				// string: the selected position, e.g. "2".
				ck_1_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					String value =String.valueOf(s_1_1.getSelectedItemPosition());
					checkbox_langth_check(value, value,ck_1_1, 1, isChecked);
					
					
				}
			});
				ck_1_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					String value =String.valueOf(s_1_2.getSelectedItemPosition());
					checkbox_langth_check(value, value,ck_1_2, 2, isChecked);
				}
				});
				
				
				ck_2_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						
						String value =String.valueOf(s_2_1.getSelectedItemPosition());
						
						checkbox_langth_check(value, value,ck_2_1, 3, isChecked);
					}
				});
					ck_2_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						
						String value =String.valueOf(s_2_2.getSelectedItemPosition());
						
						checkbox_langth_check(value, value,ck_2_2, 4, isChecked);
					}
					});
					
					
					ck_3_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// The count uses the displayed number (position + 1) while the stored
							// value is the position, e.g. position 9 is stored as "9" but counted
							// as "10", two characters.
							String value = String.valueOf(s_3_1.getSelectedItemPosition());
							String valu2 = String.valueOf((s_3_1.getSelectedItemPosition()+1));
							checkbox_langth_check(valu2, value,ck_3_1, 5, isChecked);
						}
					});
						ck_3_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							String value = String.valueOf(s_3_2.getSelectedItemPosition());
							
							// The count uses the label with "min" shortened to "m", e.g. "15min"
							// counts as "15m", three characters, while the map stores the
							// position.
							String str = s_3_2.getSelectedItem().toString();
							str = str.replaceAll("min", "m");
							
							checkbox_langth_check(str, value,ck_3_2, 6, isChecked);
						}
						});
						
						
						ck_4_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								// Key 7 is always five characters: s_4_1's position followed by
								// one character from each serial spinner, e.g. "1A3Z0".
								String value = String.valueOf(s_4_1.getSelectedItemPosition());
								
								value+=serail_s_6_1.getSelectedItem().toString();
								value+=serail_s_6_2.getSelectedItem().toString();
								
								value+=serail_s_7_1.getSelectedItem().toString();
								value+=serail_s_7_2.getSelectedItem().toString();
								
								
								checkbox_langth_check(value, value,ck_4_1, 7, isChecked);
							}
						});
							ck_4_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								String value = String.valueOf(s_4_2.getSelectedItemPosition());
								checkbox_langth_check(value, value,ck_4_2, 8, isChecked);
							}
							});
							
							ck_5_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
								public void onCheckedChanged(CompoundButton buttonView,
										boolean isChecked) {
									
									String value = String.valueOf(s_5_1.getSelectedItemPosition());
									
									checkbox_langth_check(value, value,ck_5_1, 9, isChecked);
									
								}
							});
								ck_5_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
								public void onCheckedChanged(CompoundButton buttonView,
										boolean isChecked) {
									
									String value = String.valueOf(s_5_2.getSelectedItemPosition());
									
									checkbox_langth_check(value, value,ck_5_2, 10, isChecked);
									
								}
								});
								
								ck_6_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
									public void onCheckedChanged(CompoundButton buttonView,
											boolean isChecked) {
										String value = String.valueOf(s_6_1.getSelectedItemPosition());
										checkbox_langth_check(value, value,ck_6_1, 11, isChecked);
									}
								});
									ck_6_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
									public void onCheckedChanged(CompoundButton buttonView,
											boolean isChecked) {
										String value = String.valueOf(s_6_2.getSelectedItemPosition());
										// Checkbox ck_6_2 uses key 15 rather than 12, because keys
										// 12–14 belong to the phone/e-mail fields.
										checkbox_langth_check(value, value,ck_6_2, 15, isChecked);
									}
									});
									ck_7_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
										public void onCheckedChanged(CompoundButton buttonView,
												boolean isChecked) {
											String value = String.valueOf(s_7_1.getSelectedItemPosition());
											checkbox_langth_check(value, value,ck_7_1, 19, isChecked);
										}
									});
										ck_7_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
										public void onCheckedChanged(CompoundButton buttonView,
												boolean isChecked) {
											String value = String.valueOf(s_7_2.getSelectedItemPosition());
											// Key 60 is used for the last spinner setting, so the
											// keys used here are not one continuous range.
											checkbox_langth_check(value, value,ck_7_2, 60, isChecked);
										}
										});
										
										
										ck_t_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
											public void onCheckedChanged(CompoundButton buttonView,
													boolean isChecked) {
												
												
												// Key 16 value rebuilt as in the time listeners:
												// spinner position first, then the HHmmss digits of
												// ewb1.
												String value = ewb1.getText().toString();
												value = value.replaceAll(":", "");
												value =String.valueOf(setting_work_time_s1.getSelectedItemPosition())+value;
												
												
												checkbox_langth_check(value, value,ck_t_1, 16, isChecked);
												
											}
										});
											ck_t_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
											public void onCheckedChanged(CompoundButton buttonView,
													boolean isChecked) {
												// Same layout as key 17 elsewhere: position, start
												// and end, colons removed.
												String value =String.valueOf(setting_work_time_s2.getSelectedItemPosition());
												value +=ewb2_1.getText().toString();
												value +=ewb2_2.getText().toString();
												
												value = value.replaceAll(":", "");
												
												
												checkbox_langth_check(value, value,ck_t_2, 17, isChecked);
												
											}
											});
											
											
											ck_t_3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
												public void onCheckedChanged(CompoundButton buttonView,
														boolean isChecked) {
													String value =String.valueOf(setting_work_time_s3.getSelectedItemPosition());
													value +=ewb3_1.getText().toString();
													value +=ewb3_2.getText().toString();
													
													value = value.replaceAll(":", "");
													checkbox_langth_check(value, value,ck_t_3, 18, isChecked);
												}
												});
												// only one of the three phone/e-mail targets may be checked at a time
												ck_p_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
													public void onCheckedChanged(CompoundButton buttonView,
															boolean isChecked) {
														
														String   value   =   epe1.getText().toString();
														
														
														if(isChecked)
														{
															if(ck_p_2.isChecked() || ck_p_3.isChecked())
															{
																// Unticking from inside the listener fires it again
																// with isChecked false, so that second call runs
																// checkbox_langth_check for key 14 with false before
																// the alert appears.
																ck_p_1.setChecked(false);
																AlertDialog.Builder dialog=new AlertDialog.Builder(CameraSendMmsActivity5310.this);  
														        dialog.setTitle(language.lang()[180]).setMessage(language.lang()[184]).setNegativeButton(language.lang()[118], null).show();
															}else
															{
																checkbox_langth_check(value, value,ck_p_1, 14, isChecked);
															}
														}else
														{
															// Unticking always goes through the shared check so
															// the entry and its length can be taken out of the
															// count.
															checkbox_langth_check(value, value,ck_p_1, 14, isChecked);
														}
														
														
													}
												});
													
													ck_p_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
													public void onCheckedChanged(CompoundButton buttonView,
															boolean isChecked) {
														
														
														String   value   =   epe2.getText().toString();
														
														if(isChecked)
														{
														if(ck_p_1.isChecked() || ck_p_3.isChecked())
														{
															ck_p_2.setChecked(false);
															AlertDialog.Builder dialog=new AlertDialog.Builder(CameraSendMmsActivity5310.this);  
													        dialog.setTitle(language.lang()[180]).setMessage(language.lang()[184]).setNegativeButton(language.lang()[118], null).show();
														}else
														{
															// Field epe2 maps to key 12, epe3 to 13 and epe1 to
															// 14.
															checkbox_langth_check(value, value,ck_p_2, 12, isChecked);
														}
														}else
														{
															checkbox_langth_check(value, value,ck_p_2, 12, isChecked);
														}
														
													}
													});
														
														ck_p_3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
														public void onCheckedChanged(CompoundButton buttonView,
																boolean isChecked) {
															String   value   =   epe3.getText().toString();
															
															if(isChecked)
															{
																if(ck_p_2.isChecked() || ck_p_1.isChecked())
																{
																	ck_p_3.setChecked(false);
																	AlertDialog.Builder dialog=new AlertDialog.Builder(CameraSendMmsActivity5310.this);  
															        dialog.setTitle(language.lang()[180]).setMessage(language.lang()[184]).setNegativeButton(language.lang()[118], null).show();
																}else
																{
																	checkbox_langth_check(value, value,ck_p_3, 13, isChecked);
																}
															}else
															{
																checkbox_langth_check(value, value,ck_p_3, 13, isChecked);
															}
															
														}
														});
															
				// The send button asks for confirmation first; only the positive button sends
				// anything.
				Button send_bt = (Button) this.findViewById(R.id.camera_setting_title_send);
				send_bt.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						
						
						AlertDialog.Builder dialog=new AlertDialog.Builder(CameraSendMmsActivity5310.this);  
				         dialog.setTitle(language.lang()[180]).setMessage(language.lang()[181]+"! ")
		                   .setPositiveButton(language.lang()[118], new DialogInterface.OnClickListener() {  
		                       @Override  
		                       public void onClick(DialogInterface dialog, int which) { 
		                    	   
		                    	   // Receipt time in the shared cache is reset to -1 just before
		                    	   // the send.
		                    	   cache.sms_receipt_time = -1;
		                    	   // The whole map, with every ticked setting, is handed over with
		                    	   // the SIM string taken from the launching intent.
		                    	   SMSControl.send_data_by_5210(CameraSendMmsActivity5310.this, send_data_map,m_dev_sim); 
		                    	   // Saving after the send lets initCache restore exactly the
		                    	   // settings that were last sent.
		                    	   cache.set_setting_map(CACHEKEY, send_data_map);
		                       }  })
		                   .setNegativeButton(language.lang()[119], null).show(); 
						
					}
				});
		
	}
	/**
	 * Replays the saved map. Each case ticks the checkbox first, then sets its control, so the
	 * selection and text listeners (which only write while the box is ticked) store the cached
	 * value. Every value is parsed in the layout the listeners build, so it must match them.
	 */
	private void initCache(){
		Map<Integer, String> cache1 = cache.get_setting_map(CACHEKEY);
		// Cached values are parsed with Integer.parseInt and charAt, so a value in any other
		// layout throws here.
		for(Integer key: cache1.keySet()){
			switch (key) {
			case 1:ck_1_1.setChecked(true);
			s_1_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 2:ck_1_2.setChecked(true);
			s_1_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 3:ck_2_1.setChecked(true);
			s_2_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 4:ck_2_2.setChecked(true);
			s_2_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 5:ck_3_1.setChecked(true);
			s_3_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 6:ck_3_2.setChecked(true);
			s_3_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			// Key 7: first character is s_4_1's position, the next four are serial characters
			// looked up in seralarr; e.g. "1A3Z0" selects position 1 and then the entries for 'A',
			// '3', 'Z' and '0'.
			case 7:
				ck_4_1.setChecked(true);
				int  on_off = Integer.parseInt(String.valueOf(cache1.get(key).charAt(0)));
				s_4_1.setSelection(on_off);	
				int serail = main.get_key_form_value(seralarr, String.valueOf(cache1.get(key).charAt(1)));
				serail_s_6_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String.valueOf(cache1.get(key).charAt(2)));
				serail_s_6_2.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String.valueOf(cache1.get(key).charAt(3)));
				serail_s_7_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String.valueOf(cache1.get(key).charAt(4)));
				serail_s_7_2.setSelection(serail);
				break;
			case 8:ck_4_2.setChecked(true);
			s_4_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;	
			case 9:ck_5_1.setChecked(true);
			s_5_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 10:ck_5_2.setChecked(true);
			s_5_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 11:ck_6_1.setChecked(true);
			s_6_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			// Phone/e-mail keys restore text rather than a position; setText fires the field's
			// TextWatcher, which counts the new length because the box is already ticked.
			case 12:ck_p_2.setChecked(true);
			epe2.setText(cache1.get(key));
				break;
			case 13:ck_p_3.setChecked(true);
			epe3.setText(cache1.get(key));
				break;
			case 14:ck_p_1.setChecked(true);
			epe1.setText(cache1.get(key));
				break;
			case 15:ck_6_2.setChecked(true);
			s_6_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			// Key 16: "1083015" gives spinner position 1 and digits "083015". Inserting ':' at 2
			// gives "08:3015", and inserting at 5 then gives "08:30:15".
			case 16:
				ck_t_1.setChecked(true);
				String value = cache1.get(key);
				int v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s1.setSelection(v_s);
				// A value shorter than seven characters would make the second insert fail, since
				// the buffer has to hold at least five characters after the first insert.
				StringBuffer t_s = new StringBuffer(value.substring(1));
				t_s.insert(2, ":");
				t_s.insert(5, ":");
				ewb1.setText(t_s);
				break;
			// Key 17: "008001730" gives position 0, characters 1–4 "0800" → "08:00" for the start
			// and the rest "1730" → "17:30" for the end.
			case 17:
				ck_t_2.setChecked(true);
				value = cache1.get(key);
				v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s2.setSelection(v_s);
				t_s = new StringBuffer(value.substring(1, 5));
				t_s.insert(2, ":");
				ewb2_1.setText(t_s);
				t_s = new StringBuffer(value.substring(5));
				t_s.insert(2, ":");
				ewb2_2.setText(t_s);
				break;
			case 18:
				ck_t_3.setChecked(true);
				value = cache1.get(key);
				v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s3.setSelection(v_s);
				t_s = new StringBuffer(value.substring(1, 5));
				t_s.insert(2, ":");
				ewb3_1.setText(t_s);
				t_s = new StringBuffer(value.substring(5));
				t_s.insert(2, ":");
				ewb3_2.setText(t_s);
				break;
			case 19:ck_7_1.setChecked(true);
			s_7_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 60:ck_7_2.setChecked(true);
			s_7_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			}
		}
	}
	/**
	 * Fills the spinner lists. The position of each entry is what gets sent, so adding, removing
	 * or reordering entries changes the meaning of the values that were saved and sent before.
	 */
	private void initData()
	{
		
		
		// Three labeled entries, positions 0–2.
		l_1_1.add(language.lang()[160]);
		l_1_1.add(language.lang()[161]);
		l_1_1.add(language.lang()[162]);
		
		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("1.3MP");
		
		
		l_2_1.add("1920x1080");
		l_2_1.add("1280x720");
		l_2_1.add("640x480");
		l_2_1.add("320x240");
		
		
		l_2_2.add("01"+" "+ language.lang()[163]);
		l_2_2.add("02"+" "+ language.lang()[163]);
		l_2_2.add("03"+" "+ language.lang()[163]);
		
		
		// Sixty entries "1s"–"60s"; position p shows p+1, which is why s_3_1's listeners count
		// position + 1.
		for(int i=1;i<61;i++)
		{
			l_3_1.add(String.valueOf(i) + "s");
		}
		
		// Positions 0–59 are "0s"–"59s" and positions 60–119 are "1min"–"60min", 120 entries in
		// all.
		for(int i=0;i<60;i++)
		{
			l_3_2.add(String.valueOf(i) + "s");
		}
		for(int i=1;i<61;i++)
		{
			l_3_2.add(String.valueOf(i) + "min");
		}
		
		
		l_4_1.add(language.lang()[164]);
		l_4_1.add(language.lang()[165]);
		
		l_4_2.add(language.lang()[166]);
		l_4_2.add(language.lang()[167]);
		l_4_2.add(language.lang()[168]);
		l_4_2.add(language.lang()[164]);
		
		l_5_1.add(language.lang()[164]);
		l_5_1.add(language.lang()[165]);
		
		l_5_2.add(language.lang()[164]);
		l_5_2.add(language.lang()[165]);
		
		
		l_6_1.add(language.lang()[164]);
		l_6_1.add("VGA");
		l_6_1.add("SMS");
		
		// One text label at position 0, then "1"–"99" at positions 1–99, so position equals the
		// number shown for every numeric entry.
		l_6_2.add(language.lang()[169]);
		
		for(int i=1;i<100;i++)
		{
			l_6_2.add(String.valueOf(i));
		}
		
		
		// Position 0 is "10min", positions 1–24 are "1h"–"24h", and position 25 is a text label.
		l_7_1.add("10min");
		
		for(int i=1;i<25;i++)
		{
			l_7_1.add(String.valueOf(i) + "h");
		}
		
		l_7_1.add(language.lang()[164]);
		
		
		
		
		l_7_2.add(language.lang()[164]);
		l_7_2.add(language.lang()[165]);
		
		
		
		// Each serial spinner gets its own copy of all thirty-six characters, so the selected
		// item's text is the character itself.
		for(int i=0;i<seralarr.length;i++)
		{
			serail_l_6_1.add(seralarr[i]);
		}
		
		
		for(int i=0;i<seralarr.length;i++)
		{
			serail_l_6_2.add(seralarr[i]);
		}
		
		
		for(int i=0;i<seralarr.length;i++)
		{
			serail_l_7_1.add(seralarr[i]);
		}
		
		
		for(int i=0;i<seralarr.length;i++)
		{
			serail_l_7_2.add(seralarr[i]);
		}
	}
	
	/**
	 * Creates every spinner and adapter and attaches the listeners that keep send_data_map and
	 * send_data_number in step while a checkbox is ticked. The length-counting listeners remember
	 * the length of their last value in oldlen or old and apply only the difference to the count.
	 */
	private void initUI()
	{
		s_1_1 = (Spinner) this.findViewById(R.id.setting_work_foo1_1);
		// Each adapter wraps the list filled in initData, so initData must run first.
		a_1_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);
		
		s_1_2 = (Spinner) this.findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);
		
		
		s_2_1= (Spinner) this.findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);
		
		s_2_2 = (Spinner) this.findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);
		
		
		s_3_1= (Spinner) this.findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);
		
		s_3_2 = (Spinner) this.findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);
		
		
		s_4_1= (Spinner) this.findViewById(R.id.setting_work_foo4_1);
		a_4_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);
		
		s_4_2 = (Spinner) this.findViewById(R.id.setting_work_foo4_2);
		a_4_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_4_2);
		a_4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_2.setAdapter(a_4_2);
		
		
		s_5_1= (Spinner) this.findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);
		
		s_5_2 = (Spinner) this.findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);
		
		
		s_6_1= (Spinner) this.findViewById(R.id.setting_work_foo6_1);
		a_6_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_6_1);
		a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_6_1.setAdapter(a_6_1);
		
		s_6_2 = (Spinner) this.findViewById(R.id.setting_work_foo6_2);
		a_6_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_6_2);
		a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_6_2.setAdapter(a_6_2);
		
		
		s_7_1= (Spinner) this.findViewById(R.id.setting_work_foo7_1);
		a_7_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_7_1);
		a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_7_1.setAdapter(a_7_1);
		
		s_7_2 = (Spinner) this.findViewById(R.id.setting_work_foo7_2);
		a_7_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, l_7_2);
		a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_7_2.setAdapter(a_7_2);
		
		serail_s_6_1= (Spinner) this.findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);
		
		serail_s_6_2= (Spinner) this.findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);
		
		serail_s_7_1= (Spinner) this.findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);
		
		
		serail_s_7_2= (Spinner) this.findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);
		
		// The three time-row spinners each offer the same two labels, giving position 0 or 1 as
		// the first character of keys 16–18.
		setting_work_time_s1 =  (Spinner) this.findViewById(R.id.setting_work_time_s1);
		
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, new String[]{language.lang()[164], language.lang()[165]});
		a_setting_work_time_s1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s1.setAdapter(a_setting_work_time_s1);
		
		
		setting_work_time_s2 =  (Spinner) this.findViewById(R.id.setting_work_time_s2);
		
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, new String[]{language.lang()[164], language.lang()[165]});
		a_setting_work_time_s2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s2.setAdapter(a_setting_work_time_s2);
		
		
		setting_work_time_s3 =  (Spinner) this.findViewById(R.id.setting_work_time_s3);
		
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, new String[]{language.lang()[164], language.lang()[165]});
		a_setting_work_time_s3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s3.setAdapter(a_setting_work_time_s3);
		
		
		
		
		
		// Position is written straight into the map; this listener does not touch the count, since
		// every position in this list is one character.
		s_1_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_1_1.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(1, value);
				}
				
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		
		s_1_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_1_2.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(2, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		
		s_2_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_2_1.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(3, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		s_2_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_2_2.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(4, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		
		// Keeps the count in step when the shown number changes width, e.g. moving from "9s"
		// (position 8) to "10s" (position 9) adds 1.
		s_3_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			// length of the last selected value, used to keep send_data_number in step
			private int oldlen=2;
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_3_1.isChecked())
				{
					String value = String.valueOf(position);
					String value2 = String.valueOf((position+1));
					send_data_map.put(5, value);
					
					// Only the difference is applied: with oldlen 1 and "10" now selected the
					// count grows by 1; moving back shrinks it by 1.
					send_data_number += (value2.length()-oldlen);
					oldlen = value2.length();
					
					// On overflow the spinner goes back to position 0 and "0" is stored; the count
					// is corrected from the current length down to one character.
					if(send_data_number > MAX_SEND_COUNT)
					{
						showJingGao();
						s_3_1.setSelection(0);
						send_data_map.put(5, "0");
						send_data_number += (1-oldlen);
						oldlen = 1;
					}
				}else{
					
					String value2 = String.valueOf((position+1));
					// While unticked, oldlen still follows the selection so that the next ticked
					// change starts from the right length.
					oldlen = value2.length();
				}
				
				
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		// Same length bookkeeping as s_3_1, but measured on the label with "min" shortened to "m",
		// e.g. position 119 "60min" counts as "60m", three characters.
		s_3_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			private int oldlen=2;
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_3_2.isChecked())
				{
					String value = String.valueOf(position);
					// The label is read from the spinner rather than from the position, because
					// second and minute labels of the same number have different lengths.
					String str = s_3_2.getSelectedItem().toString();
					str = str.replaceAll("min", "m");
					send_data_map.put(6, value);
					
					
					
					send_data_number += (str.length()-oldlen);
					oldlen = str.length();
					
					if(send_data_number > MAX_SEND_COUNT)
					{
						showJingGao();
						// Reset goes to position 0 and "0" is stored; the count is corrected as if
						// the value were one character long.
						s_3_2.setSelection(0);
						send_data_map.put(6, "0");
						
						send_data_number += (1-oldlen);
						oldlen = 1;
					}
				}else{
					
					String c_v = s_3_2.getSelectedItem().toString();
					c_v = c_v.replaceAll("min", "m");
					
					oldlen = c_v.length();
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		
		// Key 7 has to be rebuilt in full whenever s_4_1 or any of the four serial spinners
		// changes, since all five make up the one value.
		s_4_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_4_1.isChecked())
				{
					String value = String.valueOf(position);
					
					value+=serail_s_6_1.getSelectedItem().toString();
					value+=serail_s_6_2.getSelectedItem().toString();
					
					value+=serail_s_7_1.getSelectedItem().toString();
					value+=serail_s_7_2.getSelectedItem().toString();
					
					
					send_data_map.put(7, value);	
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		s_4_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_4_2.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(8, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		s_5_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_5_1.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(9, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		s_5_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_5_2.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(10, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_6_1.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(11, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		
		// Count adjusted by the width of the position, e.g. 9 to 10 adds one character, 99 back to
		// 9 removes one.
		s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			private int oldlen=1;
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_6_2.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(15, value);
					
					send_data_number += (value.length()-oldlen);
					oldlen = value.length();
					
					if(send_data_number > MAX_SEND_COUNT)
					{
						showJingGao();
						s_6_2.setSelection(0);
						send_data_map.put(15, "0");
						
						send_data_number += (1-oldlen);
						oldlen = 1;
					}
				}else
					oldlen = String.valueOf(position).length();
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		// Same width bookkeeping for key 19; positions 0–25 are one or two characters.
		s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			private int oldlen=2;
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				if(ck_7_1.isChecked())
				{
					String value = String.valueOf(position);
					send_data_map.put(19, value);
					
					send_data_number += (value.length()-oldlen);
					oldlen = value.length();
					
					if(send_data_number > MAX_SEND_COUNT)
					{
						showJingGao();
						s_7_1.setSelection(0);
						send_data_map.put(19, "0");
						
						send_data_number += (1-oldlen);
						oldlen = 1;
					}
				}else
					oldlen = String.valueOf(position).length();
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		// Key 60 stores only the position; the count is left alone because this list has two
		// entries.
		s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_7_2.isChecked())
				{
					String value = String.valueOf(position);
					String.valueOf((position+1));
					send_data_map.put(60, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		// Each serial spinner rebuilds the whole five-character key 7 value, reading all four
		// serial spinners, not just the one that changed.
		serail_s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_4_1.isChecked())
				{
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					
					value+=serail_s_6_1.getSelectedItem().toString();
					value+=serail_s_6_2.getSelectedItem().toString();
					
					value+=serail_s_7_1.getSelectedItem().toString();
					value+=serail_s_7_2.getSelectedItem().toString();
					
					
					send_data_map.put(7, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		serail_s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_4_1.isChecked())
				{
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					
					value+=serail_s_6_1.getSelectedItem().toString();
					value+=serail_s_6_2.getSelectedItem().toString();
					
					value+=serail_s_7_1.getSelectedItem().toString();
					value+=serail_s_7_2.getSelectedItem().toString();
					
					
					send_data_map.put(7, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		serail_s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_4_1.isChecked())
				{
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					
					value+=serail_s_6_1.getSelectedItem().toString();
					value+=serail_s_6_2.getSelectedItem().toString();
					
					value+=serail_s_7_1.getSelectedItem().toString();
					value+=serail_s_7_2.getSelectedItem().toString();
					
					
					send_data_map.put(7, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		serail_s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(ck_4_1.isChecked())
				{
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					
					value+=serail_s_6_1.getSelectedItem().toString();
					value+=serail_s_6_2.getSelectedItem().toString();
					
					value+=serail_s_7_1.getSelectedItem().toString();
					value+=serail_s_7_2.getSelectedItem().toString();
					
					
					send_data_map.put(7, value);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		
		// The count follows the typed text length: each change adds the new length minus the
		// previous one, e.g. typing a fourth character adds 1.
		epe1.addTextChangedListener(new TextWatcher() {
			
			// Length of the text already counted for key 14; kept current even while unticked so
			// that ticking later starts from the right base.
			int old=0;
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
				
				if(ck_p_1.isChecked())
				{
				 String value=epe1.getText().toString();
				 send_data_number += (value.length()-old);
				 
				 send_data_map.put(14,value);
				 // The stored length is read back from the map entry just written, so it equals
				 // the current field text length.
				 old = send_data_map.get(14).length();
				 if(send_data_number > MAX_SEND_COUNT)
					{
						showJingGao();
						// setText("") runs this listener again with the box ticked: that inner
						// call subtracts the old length, stores "" and sets old to 0, so the
						// subtraction on the following lines adds nothing more.
						epe1.setText("");
						send_data_map.put(14, "");
						
						send_data_number += (0-old);
						old = 0;
					}
				}else
					old = epe1.getText().toString().length();
				
			}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			public void afterTextChanged(Editable s) {
				
			}

		});
		
		
		// Same running-length bookkeeping as epe1, for key 12.
		epe2.addTextChangedListener(new TextWatcher() {
			
			int old=0;
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
				if(ck_p_2.isChecked())
				{
					String value=epe2.getText().toString();
					 send_data_number += (value.length()-old);
					 send_data_map.put(12,value);
					 old = send_data_map.get(12).length();
					
					 if(send_data_number > MAX_SEND_COUNT)
						{
							showJingGao();
							epe2.setText("");
							send_data_map.put(12, "");
							send_data_number += (0-old);
							old = 0;
						}
				}else
					old = epe2.getText().toString().length();
			}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			public void afterTextChanged(Editable s) {
				
			}

		});
		
		
		// Same running-length bookkeeping as epe1, for key 13.
		epe3.addTextChangedListener(new TextWatcher() {
			
			
			int old=0;
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
				if(ck_p_3.isChecked())
				{
					String value=epe3.getText().toString();
					 send_data_number += (value.length()-old);
					 send_data_map.put(13,value);
					 old = send_data_map.get(13).length();
					 
					 if(send_data_number > MAX_SEND_COUNT)
						{
							showJingGao();
							epe3.setText("");
							send_data_map.put(13, "");
							send_data_number += (0-old);
							
							old = 0;
						}
				}else
					old = epe3.getText().toString().length();
				
				
	
			}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			public void afterTextChanged(Editable s) {
				
			}

		});
	}
	
	
	
	
	
	
	 /**
	  * Builds the hour/minute dialog once and reuses it. OK formats the picked time as HH:mm into
	  * whichever field ewbx points to, then rebuilds key 17 or 18 from the field texts if that row
	  * is ticked.
	  */
	 private void  InitDlgSetTimeHMSDlg()
	 {
		 
		 
		 inflater = getLayoutInflater();
		 
		 
				// Passing the null root inflates the layout unattached, which the dialog's setView
				// needs.
				set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, nullParent);
				set_time_hms_dlg_d = new AlertDialog.Builder(CameraSendMmsActivity5310.this)
					    .setTitle(language.lang()[155])  
					    .setView(set_time_hms_dlg).create();
				
				
				((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[156]);
				((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[157]);
				
				set_time_hms_dlg_t =  (TimePicker) set_time_hms_dlg.findViewById(R.id.work_time_picker);
				
				
				set_time_hms_dlg_t.setIs24HourView(true);
				// Blocking focus for the picker's inner views keeps the keyboard away, so values
				// change only through the picker controls.
				set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
				
				
				set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
					set_time_hms_dlg_d.dismiss();				
					}
				});
				
				// Reads ewbx and ewb_type, so one of the four field click listeners must have set
				// them before the dialog opens.
				set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
	    		@SuppressLint("NewApi")
	    		public void onClick(View v) {
	    				    				
	    				
	    				String value = "";
	    				
	    				 // From API 23 the getHour and getMinute getters are used; older platforms
	    				 // use getCurrentHour and getCurrentMinute instead.
	    				 if (Build.VERSION.SDK_INT >= 23 ) {  
	                         
	    					
	    					 // DecimalFormat "00" pads to two digits, e.g. hour 7 becomes "07", so
	    					 // every start or end is five characters "HH:mm" and four digits once
	    					 // the colons are removed, the width initCache splits on.
	    					 value+=new DecimalFormat("00").format(set_time_hms_dlg_t.getHour());
	                         value+=":";
	    				
							value+=new  DecimalFormat("00").format(set_time_hms_dlg_t.getMinute());
	    						
	    		              
	    		         }  
	    		         else  
	    		         { 
	    		        	 
	    		        	 value+=new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentHour());
	    		
	       					 value+=":";
	       				
							value+=new  DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentMinute());
	    		        	 
	    		         }  
	        			
	        			// The field is updated before the key is rebuilt, because the rebuild
	        			// reads both fields of the row as text.
	        			ewbx.setText(value);
	    				
	        			// Types 1 and 2 belong to the second time row (key 17), types 3 and 4 to
	        			// the third (key 18).
	        			if(1==ewb_type || 2==ewb_type)
	    				{
	        				
	        				if(ck_t_2.isChecked())
	        				{
	        					String s2_ewb = String.valueOf(setting_work_time_s2.getSelectedItemPosition());
	        					s2_ewb +=ewb2_1.getText().toString();
	        					s2_ewb +=ewb2_2.getText().toString();
	        					
	        					s2_ewb = s2_ewb.replaceAll(":", "");
	        					send_data_map.put(17, s2_ewb);
	        					
	        					
	        				}
	        				
	    				}else if(3==ewb_type || 4==ewb_type)
	    				{
	    					if(ck_t_3.isChecked())
	    					{
	    						String s3_ewb = String.valueOf(setting_work_time_s3.getSelectedItemPosition());
	    						s3_ewb +=ewb3_1.getText().toString();
	    						s3_ewb +=ewb3_2.getText().toString();
	    						
	    						s3_ewb = s3_ewb.replaceAll(":", "");
	    						send_data_map.put(18, s3_ewb);
	    					}
	    					
	    				}
	        			
	    				set_time_hms_dlg_d.dismiss();
	    				
	    				}
	        });
	 }
	 
	 
	 
	 
	
	 /**
	  * Builds the hour/minute/second dialog for ewb1. OK writes HH:mm:ss into ewb1 and, if the
	  * first time row is ticked, rebuilds key 16.
	  */
	 private void  OnClickHmsTimeLapseDlg()
	 {
		 
		 
		 ift_picker = getLayoutInflater();
		 
		 
		 // Inflates through the inflater field that InitDlgSetTimeHMSDlg assigns, so that method
		 // must have run first.
		 set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, nullParent);
		
		    
				set_time_picker_d = new AlertDialog.Builder(CameraSendMmsActivity5310.this)
					    .setTitle(language.lang()[155])  
					    .setView( set_time_picker).create();
				
				
				((Button)  set_time_picker.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[156]);
				((Button)  set_time_picker.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[157]);
				
				
				
				mNumberPickerHour = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
				mNumberPickerMin = (NumberPicker)  set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
			
			    mNumberPickerSec=(NumberPicker)  set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);


	    	        // Range is set before the value so that setValue falls inside the allowed
	    	        // range.
	    	        mNumberPickerHour.setMaxValue(23);  
	    	        mNumberPickerHour.setMinValue(0);  
	    	        
	    	        
	    	        // The wheels start at the current time here, and the ewb1 click listener
	    	        // resets them to the current time again before every show.
	    	        java.text.SimpleDateFormat   sDateFormat   =   new   java.text.SimpleDateFormat("HH", Locale.getDefault());  
				    String date = sDateFormat.format(new java.util.Date());  
				    
				    
	    	        mNumberPickerHour.setValue(Integer.parseInt(date));  
	    	               
	    	        mNumberPickerMin.setMaxValue(59);  
	    	        mNumberPickerMin.setMinValue(0);  
	    	        
	    	        
	    	        java.text.SimpleDateFormat   sDateFormat1   =   new   java.text.SimpleDateFormat("mm", Locale.getDefault());  
				     date = sDateFormat1.format(new java.util.Date());  
				    
	    	        mNumberPickerMin.setValue(Integer.parseInt(date));  
	    	        
			    
	    	        
	    	     
	    	        	 mNumberPickerSec.setMinValue(0);  
		    	        mNumberPickerSec.setMaxValue(59); 
		    	        
		    	        java.text.SimpleDateFormat   sDateFormat2   =   new   java.text.SimpleDateFormat("ss", Locale.getDefault());  
					     date = sDateFormat2.format(new java.util.Date());  
		    	        
		    	        
		    	        mNumberPickerSec.setValue(Integer.parseInt(date)); 
	    	      
	    	    
				
				set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
						set_time_picker_d.dismiss();				
					}
				});
				
				
				
				set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
	    		public void onClick(View v) {
	    				    				
	    				
	    				String  str  = "";
	    				
	    				
						// Each part is padded to two digits, e.g. 9:5:3 becomes "09:05:03",
						// keeping key 16 at exactly six time digits after the spinner position.
						str +=new DecimalFormat("00").format(mNumberPickerHour.getValue());
                        str +=":";
                        str +=new  DecimalFormat("00").format(mNumberPickerMin.getValue());
                        str +=":";
                        str +=new  DecimalFormat("00").format(mNumberPickerSec.getValue());
	    	               
	    		               
	        			
	        			ewb1.setText(str);
	        			
	        			
	        			// Key 16 is rebuilt only while the row is ticked; otherwise only the field
	        			// text changes and the map is left alone.
	        			if(ck_t_1.isChecked())
						{
	        				String value = ewb1.getText().toString().replaceAll(":", "");
							value =String.valueOf(setting_work_time_s1.getSelectedItemPosition())+value;
							send_data_map.put(16, value);
						}	
	        			
	        			
	        			set_time_picker_d.dismiss();
	        			
	        
	    			}
	        });
	            
	        
	 }
	
}
