/*
 * Shows a camera settings form and sends the ticked rows over SMS to the SIM number passed in the
 * launching intent. onCreate builds the screen in a fixed order: initLang finds the checkboxes and
 * attaches their check listeners, initData fills the option lists, initUI binds the spinners and
 * attaches the selection and text listeners, initDefaultUi picks default positions, and initCache
 * restores the rows saved under CACHEKEY. Each row is tied to one integer key in send_data_map,
 * and the listeners write to that key only while the row's checkbox is ticked. Several listeners
 * also keep send_data_number, a running character count, at or below MAX_SEND_COUNT. The send
 * button passes the map to SMSControl and then saves it, so the next visit starts from the same
 * rows.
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

@SuppressLint("NewApi")
public class CameraSendMmsActivity6511 extends Activity{
	/**
	 * Read from the "sim" intent extra in onCreate and passed unchanged to
	 * SMSControl.send_data_by_5210 when the user confirms a send.
	 */
	private String m_dev_sim="";
	/**
	 * Upper bound for send_data_number. A listener that pushes the count above it shows the
	 * warning dialog and resets its own row to a one-character or empty value.
	 */
	private int MAX_SEND_COUNT = 60;
	/**
	 * Key under which cache returns the saved settings map in initCache and stores the sent map
	 * after a send.
	 */
	private String CACHEKEY="6511";
	/**
	 * Maps a setting key to its encoded string value. Keys 1 to 19 and 60 are used, each owned by
	 * one checkbox, and an entry is written only while that checkbox is ticked.
	 */
	private Map<Integer,String> send_data_map=new HashMap<Integer, String>();
	/**
	 * Starting value of the running count, also passed to main.checkbox_langth_check as its
	 * minimum.
	 */
	private int MINSENDDATANUMBER = 5;
	/**
	 * Running character count of the outgoing message. Length-tracking listeners shift it by the
	 * new length minus the previous length of their row's text; for example, moving s_6_2 from
	 * position 9 to position 10 adds 2-1=1.
	 */
	private int send_data_number=MINSENDDATANUMBER;
	/**
	 * Set in InitDlgSetTimeHMSDlg and reused by OnClickHmsTimeLapseDlg to inflate its own dialog,
	 * so InitDlgSetTimeHMSDlg has to run first.
	 */
	private LayoutInflater  inflater;
	private LayoutInflater  ift_picker;
	/**
	 * Layout, dialog and TimePicker for the HH:mm picker shared by the four start/end fields of
	 * the second and third time rows.
	 */
	private View set_time_hms_dlg;
    private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t;
	/**
	 * Hour, minute and second pickers of the HH:mm:ss dialog that fills ewb1. Their ranges are set
	 * in OnClickHmsTimeLapseDlg.
	 */
	private NumberPicker mNumberPickerHour,mNumberPickerMin,mNumberPickerSec;
	/**
	 * Inflated view and dialog for the HH:mm:ss picker that the ewb1 click handler opens.
	 */
	private View set_time_picker;
    private AlertDialog set_time_picker_d;
	//data start
	private final ViewGroup nullParent = null;
	/**
	 * Option lists for the row spinners, filled once by initData. Listeners store the spinner
	 * position, not the label, so reordering or inserting an entry changes the code that is sent
	 * and the meaning of values already saved in the cache.
	 */
	private List<String> l_1_1= new ArrayList<String>();
	private List<String> l_1_2= new ArrayList<String>();
	private List<String> l_2_1= new ArrayList<String>();
	private List<String> l_2_2= new ArrayList<String>();
	private List<String> l_3_1= new ArrayList<String>();
	private List<String> l_3_2= new ArrayList<String>();
	private List<String> l_4_1= new ArrayList<String>();
	private List<String> l_4_2= new ArrayList<String>();
	private List<String> l_5_1= new ArrayList<String>();
	private List<String> l_5_2= new ArrayList<String>();
	private List<String> l_6_1= new ArrayList<String>();
	private List<String> l_6_2= new ArrayList<String>();
	private List<String> l_7_1= new ArrayList<String>();
	private List<String> l_7_2= new ArrayList<String>();

	/**
	 * Four separate lists, each a full copy of seralarr, one for each serial spinner.
	 */
	private List<String> serail_l_6_1= new ArrayList<String>();
	private List<String> serail_l_6_2= new ArrayList<String>();
	private List<String> serail_l_7_1= new ArrayList<String>();
	private List<String> serail_l_7_2= new ArrayList<String>();
	
	/**
	 * Thirty-six single characters, digits first and then capital letters. Each serial spinner
	 * offers all of them, and initCache maps a stored character back to its spinner position with
	 * main.get_key_form_value.
	 */
	private String[] seralarr=new String[]{"0","1","2","3","4","5","6","7","8",
			"9","A","B","C","D","E","F","G","H","I","J",
			"K","L","M","N","O","P","Q","R","S","T","U",
			"V","W","X","Y","Z"};

	/**
	 * Free-text fields for the contact rows: epe1 feeds key 14, epe2 key 12 and epe3 key 13.
	 */
	private EditText epe1,epe2,epe3;
	/**
	 * Each spinner is paired with the adapter built for it in initUI over the matching l_x_y list.
	 */
	private ArrayAdapter<String> a_1_1=null;
	private Spinner s_1_1=null;
	private ArrayAdapter<String> a_1_2=null;
	private Spinner s_1_2=null;
	private ArrayAdapter<String> a_2_1=null;
	private Spinner s_2_1=null;
	private ArrayAdapter<String> a_2_2=null;
	private Spinner s_2_2=null;
	private ArrayAdapter<String> a_3_1=null;
	private Spinner s_3_1=null;
	private ArrayAdapter<String> a_3_2=null;
	private Spinner s_3_2=null;
	private ArrayAdapter<String> a_4_1=null;
	private Spinner s_4_1=null;
	private ArrayAdapter<String> a_4_2=null;
	private Spinner s_4_2=null;
	private ArrayAdapter<String> a_5_1=null;
	private Spinner s_5_1=null;
	private ArrayAdapter<String> a_5_2=null;
	private Spinner s_5_2=null;
	private ArrayAdapter<String> a_6_1=null;
	private Spinner s_6_1=null;
	private ArrayAdapter<String> a_6_2=null;
	private Spinner s_6_2=null;
	private ArrayAdapter<String> a_7_1=null;
	private Spinner s_7_1=null;
	private ArrayAdapter<String> a_7_2=null;
	private Spinner s_7_2=null;

	/**
	 * The four serial character spinners. Their selections are joined after s_4_1's position to
	 * form the five-character value stored under key 7.
	 */
	private ArrayAdapter<String> serail_a_6_1=null;
	private Spinner serail_s_6_1=null;
	private ArrayAdapter<String> serail_a_6_2=null;
	private Spinner serail_s_6_2=null;
	private ArrayAdapter<String> serail_a_7_1=null;
	private Spinner serail_s_7_1=null;
	private ArrayAdapter<String> serail_a_7_2=null;
	private Spinner serail_s_7_2=null;

	/**
	 * On/off spinners for the three time rows. The selected position becomes the first digit of
	 * the value stored under key 16, 17 or 18.
	 */
	private Spinner setting_work_time_s1=null,setting_work_time_s2=null,setting_work_time_s3=null;

	/**
	 * Row checkboxes. Ticking or unticking one goes through checkbox_langth_check with the row's
	 * key, and the same flag gates whether the row's spinner listener writes to the map.
	 */
	private CheckBox ck_1_1=null;
	private CheckBox ck_1_2=null;
	private CheckBox ck_2_1=null;
	private CheckBox ck_2_2=null;
	private CheckBox ck_3_1=null;
	private CheckBox ck_3_2=null;
	private CheckBox ck_4_1=null;
	private CheckBox ck_4_2=null;
	private CheckBox ck_5_1=null;
	private CheckBox ck_5_2=null;
	private CheckBox ck_6_1=null;
	private CheckBox ck_6_2=null;
	private CheckBox ck_7_1=null;
	private CheckBox ck_7_2=null;

	/**
	 * Time-row checkboxes that own keys 16, 17 and 18.
	 */
	private CheckBox ck_t_1=null;
	private CheckBox ck_t_2=null;
	private CheckBox ck_t_3=null;

	/**
	 * Contact-row checkboxes that own keys 14, 12 and 13. Their check listeners allow at most one
	 * of the three to be ticked at a time.
	 */
	private CheckBox ck_p_1=null;
	private CheckBox ck_p_2=null;
	private CheckBox ck_p_3=null;
	
	/**
	 * Builds the screen, wires the widgets in a fixed order and attaches the two back actions.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // requestWindowFeature has to come before setContentView, or the platform rejects the
	    // request.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle bundle = new Bundle();
		// The launching intent must carry extras with a "sim" entry; that string becomes the
		// destination for the send.
		bundle=this.getIntent().getExtras();
		m_dev_sim=bundle.getString("sim");

	    // The layout is shared with another camera screen, so the section this model does not use
	    // is hidden just below.
	    setContentView(R.layout.camera_setting_5310);

		this.findViewById(R.id.camera_5511_hide).setVisibility(View.GONE);

	    TextView backText=(TextView)this.findViewById(R.id.camera_setting_title_content);
	    backText.setText(language.lang()[130]);
	    TextView sendText=(TextView)this.findViewById(R.id.camera_setting_title_send);
	    sendText.setText(language.lang()[131]);

	
	    ((TextView)findViewById(R.id.setting_work_time_s2_t_switch)).setText(language.lang()[179]);
	    ((TextView)findViewById(R.id.setting_work_time_s3_t_switch)).setText(language.lang()[179]);
	    ((TextView)findViewById(R.id.serial1_bar_switch)).setText(language.lang()[179]);

	    ((TextView)findViewById(R.id.setting_work_time_s2_t_start)).setText(language.lang()[158]);
	    ((TextView)findViewById(R.id.setting_work_time_s3_t_start)).setText(language.lang()[158]);
	    ((TextView)findViewById(R.id.setting_work_time_s2_t_end)).setText(language.lang()[159]);
	    ((TextView)findViewById(R.id.setting_work_time_s3_t_end)).setText(language.lang()[159]);
	    
	    ewb1=(EditText)findViewById(R.id.setting_work_time_ed1);
	    // Fills ewb1 with the current clock time as HH:mm:ss, so an untouched first time row still
	    // holds a valid six-digit time when its box is ticked.
	    SimpleDateFormat sDateFormat   =   new    SimpleDateFormat("HH:mm:ss",Locale.getDefault());
	    String   date   =   sDateFormat.format(new   java.util.Date());
	    ewb1.setText(date);

	    ewb2_1=(EditText)findViewById(R.id.setting_work_time_ed2_1);
	    ewb2_2=(EditText)findViewById(R.id.setting_work_time_ed2_2);
	    ewb3_1=(EditText)findViewById(R.id.setting_work_time_ed3_1);
	    ewb3_2=(EditText)findViewById(R.id.setting_work_time_ed3_2);

	    epe1=(EditText)findViewById(R.id.setting_phone_email_foo1);
	    epe2=(EditText)findViewById(R.id.setting_phone_email_foo2);
	    epe3=(EditText)findViewById(R.id.setting_phone_email_foo3);

	    // initLang only attaches listeners that run later. initUI needs the lists from initData.
	    // initDefaultUi and initCache need the bound spinners, and initCache runs last so saved
	    // values override the defaults.
	    initLang();
	    initData();
	    initUI();
	    InitDlgSetTimeHMSDlg();
	    initDefaultUi();
	    initCache();
	    // The time-field click handlers and time spinner listeners are attached here, after
	    // initCache, so restoring a cached time does not pass through them.
	    onClickEditSetTime();
	    OnClickHmsTimeLapseDlg();
	    
	    // The time fields cannot take focus, so a tap reaches the click listener and opens a
	    // picker instead of the keyboard; their text changes only through the dialogs and
	    // initCache.
	    ewb1.setFocusable(false);
	    ewb2_1.setFocusable(false);
	    ewb2_2.setFocusable(false);
	    ewb3_1.setFocusable(false);
	    ewb3_2.setFocusable(false);

	    
		Button backBtn=(Button)this.findViewById(R.id.camera_setting_title_back);
		// Tapping the title text only closes this screen.
		backText.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The back button starts MainActivity explicitly before closing, unlike the title text.
		backBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CameraSendMmsActivity6511.this,MainActivity.class);
	    	    startActivity(intent);
	    	    finish();
			}
		});
	}


	/**
	 * On the first back press, where the repeat count is 0, it starts MainActivity, closes this
	 * screen and returns true. Any other key, or a repeated back press, is handed to the
	 * superclass handler.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		boolean ret=false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();  
			intent.setClass(CameraSendMmsActivity6511.this,MainActivity.class);  
		    startActivity(intent);
		    finish();
			ret=true;
		}else{
			ret=super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	/**
	 * Starts the given activity without closing this one.
	 */
	public void goActivity(Class<?> clazz)
	{
	    Intent intent = new Intent();
	    intent.setClass(CameraSendMmsActivity6511.this, clazz);
	    startActivity(intent);
	}

	/**
	 * Attaches the click handlers that open the time dialogs, and the on/off spinner listeners
	 * that rebuild keys 16, 17 and 18.
	 */
	private void onClickEditSetTime(){
		ewb1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Reloads the three pickers from the clock each time ewb1 is tapped, so the dialog
				// opens at the current time rather than the last chosen one. Each field is parsed
				// from a separate Date, so a second boundary can fall between the reads.
				SimpleDateFormat sDateFormat   =   new    SimpleDateFormat("HH",Locale.getDefault());
		        String   date   =   sDateFormat.format(new   java.util.Date());
		        mNumberPickerHour.setValue(Integer.parseInt(date));

		        SimpleDateFormat sDateFormat1   =   new    SimpleDateFormat("mm",Locale.getDefault());
		        date   =   sDateFormat1.format(new   java.util.Date());
		        mNumberPickerMin.setValue(Integer.parseInt(date));

		        SimpleDateFormat sDateFormat2   =   new    SimpleDateFormat("ss",Locale.getDefault());
		        date   =   sDateFormat2.format(new   java.util.Date());
		        mNumberPickerSec.setValue(Integer.parseInt(date));
		        set_time_picker_d.show();
			}
		});
		// Key 16 is the on/off position followed by ewb1's digits without colons; for example,
		// position 1 with "08:30:15" gives "1083015".
		setting_work_time_s1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_t_1.isChecked()){
					String value=ewb1.getText().toString();
					value=value.replaceAll(":", "");
					value=String.valueOf(setting_work_time_s1.getSelectedItemPosition())+value;
					send_data_map.put(16, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


		// ewbx and ewb_type tell the shared HH:mm dialog which field to fill and which key to
		// rebuild. Types 1 and 2 belong to key 17, and types 3 and 4 to key 18.
		ewb2_1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx=ewb2_1;
				ewb_type=1;
				set_time_hms_dlg_d.show();	
			}
		});
		ewb2_2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx=ewb2_2;
				ewb_type=2;
				set_time_hms_dlg_d.show();
				
			}
		});
		// Key 17 is the on/off position, then the start and end times with colons removed; for
		// example, 0 with "08:30" and "17:45" gives "008301745".
		setting_work_time_s2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_t_2.isChecked()){
					String value=String.valueOf(setting_work_time_s2.getSelectedItemPosition());
					value=value+ewb2_1.getText().toString();
					value=value+ewb2_2.getText().toString();
					value=value.replaceAll(":", "");
					send_data_map.put(17, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		

		ewb3_1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx=ewb3_1;
				ewb_type=3;
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx=ewb3_2;
				ewb_type=4;
				set_time_hms_dlg_d.show();
			}
		});
		// Same layout as key 17, built from the third row's spinner and its two fields.
		setting_work_time_s3.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_t_3.isChecked()){
					String value=String.valueOf(setting_work_time_s3.getSelectedItemPosition());
					value=value+ewb3_1.getText().toString();
					value=value+ewb3_2.getText().toString();
					value=value.replaceAll(":", "");
					send_data_map.put(18, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	

	
	/**
	 * The warning shown when a change would push the message past its limit; the positive button
	 * has no listener and only closes the dialog.
	 */
	private void showJingGao(){
		new AlertDialog.Builder(CameraSendMmsActivity6511.this)   
        .setTitle(language.lang()[132])   
        .setMessage(language.lang()[133])   
        .setPositiveButton(language.lang()[134], null)   
        .show(); 
	}
	/**
	 * Delegates the add-or-remove bookkeeping for one row to main.checkbox_langth_check, which
	 * receives the map, the count and the limits. If the count it returns equals the current
	 * count, the warning is shown; either way the returned value becomes the new count.
	 */
	private void checkbox_langth_check(String value_langth,String value_str,CheckBox ck,int index,boolean chk){
		int retLen=main.checkbox_langth_check(send_data_map, send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT, value_langth, value_str, ck, index, chk);
		if(send_data_number==retLen){
			showJingGao();
		}
		send_data_number=retLen;
	}
	
	
	/**
	 * Restores the rows saved after the last send. Each saved key ticks its checkbox first, so the
	 * check listener registers the row, and then sets the widget from the stored string. Keys
	 * without a case are ignored.
	 */
	private void initCache() {
		Map<Integer,String> map=cache.get_setting_map(CACHEKEY);
		int on_off,serail,v_s;
		// HashMap iteration order is not fixed, but each case touches only its own row, so the
		// order does not matter here.
		for (Integer key : map.keySet()) {
			switch (key) {
			case 1:
				ck_1_1.setChecked(true);
				// Values for the plain spinner keys are the stored position and are parsed
				// straight back into a selection index.
				s_1_1.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 2:
				ck_1_2.setChecked(true);
				s_1_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 3:
				ck_2_1.setChecked(true);
				s_2_1.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 4:
				ck_2_2.setChecked(true);
				s_2_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 5:
				ck_3_1.setChecked(true);
				s_3_1.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 6:
				ck_3_2.setChecked(true);
				s_3_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			// Key 7 holds five characters: the on/off digit, then one seralarr character for each
			// serial spinner. For example, "1A30Z" selects position 1 and then positions 10, 3, 0
			// and 35.
			case 7:
				ck_4_1.setChecked(true);
				on_off=Integer.parseInt(String.valueOf(map.get(key).charAt(0)));
				s_4_1.setSelection(on_off);
				serail=main.get_key_form_value(seralarr,String.valueOf(map.get(key).charAt(1)));
				serail_s_6_1.setSelection(serail);
				serail=main.get_key_form_value(seralarr,String.valueOf(map.get(key).charAt(2)));
				serail_s_6_2.setSelection(serail);
				serail=main.get_key_form_value(seralarr,String.valueOf(map.get(key).charAt(3)));
				serail_s_7_1.setSelection(serail);
				serail=main.get_key_form_value(seralarr,String.valueOf(map.get(key).charAt(4)));
				serail_s_7_2.setSelection(serail);
				break;
			case 8:
				ck_4_2.setChecked(true);
				s_4_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 9:
				ck_5_1.setChecked(true);
				s_5_1.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 10:
				ck_5_2.setChecked(true);
				s_5_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			case 11:
				ck_6_1.setChecked(true);
				s_6_1.setSelection(Integer.parseInt(map.get(key)));
				break;
			// The contact keys restore the raw text. Because the box is ticked first, the field's
			// watcher counts the restored length into send_data_number.
			case 12:
				ck_p_2.setChecked(true);
				epe2.setText(map.get(key));
				break;
			case 13:
				ck_p_3.setChecked(true);
				epe3.setText(map.get(key));
				break;
			case 14:
				ck_p_1.setChecked(true);
				epe1.setText(map.get(key));
				break;
			case 15:
				ck_6_2.setChecked(true);
				s_6_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			// The value after the first digit is HHmmss, and colons go in at offsets 2 and 5 (the
			// second offset already counts the first colon). For example, "1083015" gives
			// selection 1 and "08:30:15".
			case 16:
				ck_t_1.setChecked(true);
				String value=map.get(key);
				v_s=Integer.parseInt(value.substring(0, 1));
				setting_work_time_s1.setSelection(v_s);
				StringBuffer t_s=new StringBuffer(value.substring(1));
				t_s.insert(2, ":");
				t_s.insert(5, ":");
				ewb1.setText(t_s);
				break;
			// Characters 1 to 4 are the start HHmm and the rest is the end HHmm; for example,
			// "008301745" gives "08:30" and "17:45".
			case 17:
				ck_t_2.setChecked(true);
				value=map.get(key);
				v_s=Integer.parseInt(value.substring(0, 1));
				setting_work_time_s2.setSelection(v_s);
				t_s=new StringBuffer(value.substring(1,5));
				t_s.insert(2, ":");
				ewb2_1.setText(t_s);
				t_s=new StringBuffer(value.substring(5));
				t_s.insert(2, ":");
				ewb2_2.setText(t_s);			
				break;
			case 18:
				ck_t_3.setChecked(true);
				value=map.get(key);
				v_s=Integer.parseInt(value.substring(0, 1));
				setting_work_time_s3.setSelection(v_s);
				t_s=new StringBuffer(value.substring(1,5));
				t_s.insert(2, ":");
				ewb3_1.setText(t_s);
				t_s=new StringBuffer(value.substring(5));
				t_s.insert(2, ":");
				ewb3_2.setText(t_s);		
				break;
			case 19:
				ck_7_1.setChecked(true);
				s_7_1.setSelection(Integer.parseInt(map.get(key)));
				break;
			// Key 60 belongs to ck_7_2 and s_7_2, not to a numbered row.
			case 60:
				ck_7_2.setChecked(true);
				s_7_2.setSelection(Integer.parseInt(map.get(key)));
				break;
			default:
				break;
			}
		}
	}
	
	
	/**
	 * Default positions applied before the cache. Because no box is ticked yet, these calls add
	 * nothing to send_data_map.
	 */
	private void initDefaultUi(){
		s_1_1.setSelection(0);
		s_1_2.setSelection(0);
		s_2_1.setSelection(1);
		s_2_2.setSelection(0);
		
		s_5_1.setSelection(1);
		s_5_2.setSelection(1);
		
		
		s_4_2.setSelection(1);
		// l_3_1 starts at "1s", so position 9 is "10s".
		s_3_1.setSelection(9);
		// l_3_2 holds "0s" to "59s" at positions 0 to 59, so position 60 is "1min".
		s_3_2.setSelection(60);
		s_4_1.setSelection(0);
		s_6_1.setSelection(1);
		s_6_2.setSelection(0);
		// l_7_1 holds "10min", then "1h" to "24h", then one language entry, so position 25 is that
		// last entry.
		s_7_1.setSelection(25);
		s_7_2.setSelection(0);
		setting_work_time_s1.setSelection(0);
		setting_work_time_s2.setSelection(0);
		setting_work_time_s3.setSelection(0);
	}

	/**
	 * Finds and labels the row checkboxes, attaches their check listeners and the send button
	 * handler. The listeners read spinners that initUI assigns later, which works because they run
	 * only on user or cache changes.
	 */
	private void initLang(){
	    ck_1_1=(CheckBox)findViewById(R.id.setting_work_bar1_1);
	    ck_1_1.setText(language.lang()[135]);
	    ck_1_2=(CheckBox)findViewById(R.id.setting_work_bar1_2);
	    ck_1_2.setText(language.lang()[136]);
	    ck_2_1=(CheckBox)findViewById(R.id.setting_work_bar2_1);
	    ck_2_1.setText(language.lang()[137]);
	    ck_2_2=(CheckBox)findViewById(R.id.setting_work_bar2_2);
	    ck_2_2.setText(language.lang()[138]);
	    ck_3_1=(CheckBox)findViewById(R.id.setting_work_bar3_1);
	    ck_3_1.setText(language.lang()[139]);
	    ck_3_2=(CheckBox)findViewById(R.id.setting_work_bar3_2);
	    ck_3_2.setText(language.lang()[140]);
	    ck_4_1=(CheckBox)findViewById(R.id.setting_work_bar4_1);
	    ck_4_1.setText(language.lang()[141]);
	    ck_4_2=(CheckBox)findViewById(R.id.setting_work_bar4_2);
	    ck_4_2.setText(language.lang()[142]);
	    ck_5_1=(CheckBox)findViewById(R.id.setting_work_bar5_1);
	    ck_5_1.setText(language.lang()[143]);
	    ck_5_2=(CheckBox)findViewById(R.id.setting_work_bar5_2);
	    ck_5_2.setText(language.lang()[144]);
	    ck_6_1=(CheckBox)findViewById(R.id.setting_work_bar6_1);
	    ck_6_1.setText(language.lang()[145]);
	    ck_6_2=(CheckBox)findViewById(R.id.setting_work_bar6_2);
	    ck_6_2.setText(language.lang()[146]);
	    ck_7_1=(CheckBox)findViewById(R.id.setting_work_bar7_1);
	    ck_7_1.setText(language.lang()[147]);
	    ck_7_2=(CheckBox)findViewById(R.id.setting_work_bar7_2);
	    ck_7_2.setText(language.lang()[148]);

	    ck_t_1=(CheckBox)findViewById(R.id.setting_work_time_title1);
	    ck_t_1.setText(language.lang()[149]);
	    ck_t_2=(CheckBox)findViewById(R.id.setting_work_time_title2);
	    ck_t_2.setText(language.lang()[150]);
	    ck_t_3=(CheckBox)findViewById(R.id.setting_work_time_title3);
	    ck_t_3.setText(language.lang()[151]);

	    ck_p_1=(CheckBox)findViewById(R.id.setting_phone_email_bar1);
	    ck_p_1.setText(language.lang()[152]);
	    ck_p_2=(CheckBox)findViewById(R.id.setting_phone_email_bar2);
	    ck_p_2.setText(language.lang()[153]);
	    ck_p_3=(CheckBox)findViewById(R.id.setting_phone_email_bar3);
	    ck_p_3.setText(language.lang()[154]);
	    
	    // Each row's check listener passes the text to measure, the value to store, the checkbox,
	    // the row key and the new state to checkbox_langth_check. Most rows store and measure the
	    // spinner position.
	    ck_1_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_1_1.getSelectedItemPosition());

				checkbox_langth_check(value, value, ck_1_1, 1, isChecked);
			}
	    });
	    ck_1_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_1_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_1_2, 2, isChecked);
			}
	    });
	    ck_2_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_2_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_1, 3, isChecked);
			}
	    });
	    ck_2_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_2_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_2, 4, isChecked);
			}
	    });
	    ck_3_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {				
				String value=String.valueOf(s_3_1.getSelectedItemPosition());
				// The measured text is position + 1, the number shown as seconds, while the stored
				// value is the position. For example, position 9 stores "9" but measures "10", two
				// characters.
				String valu2=String.valueOf(s_3_1.getSelectedItemPosition()+1);	
				checkbox_langth_check(valu2, value, ck_3_1, 5, isChecked);
			}
	    });
	    ck_3_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_3_2.getSelectedItemPosition());
				// The measured text is the label with "min" shortened to "m", so "59s" counts 3
				// and "1min" counts 2, while the stored value is the position.
				String str=s_3_2.getSelectedItem().toString().replaceAll("min", "m");
				checkbox_langth_check(str, value, ck_3_2, 6, isChecked);
			}
	    });
	    ck_4_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_4_1.getSelectedItemPosition());
				// Builds the five-character key 7 value and uses it as both the measured and the
				// stored string.
				String str=value+serail_s_6_1.getSelectedItem().toString()+serail_s_6_2.getSelectedItem().toString()
						+serail_s_7_1.getSelectedItem().toString()+serail_s_7_2.getSelectedItem().toString();
				checkbox_langth_check(str, str, ck_4_1, 7, isChecked);
			}
	    });
	    ck_4_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_4_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_4_2, 8, isChecked);
			}
	    });
	    ck_5_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_5_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_5_1, 9, isChecked);
			}
	    });
	    
	    ck_5_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_5_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_5_2, 10, isChecked);
			}
	    });
	    
	    ck_6_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_6_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_6_1, 11, isChecked);
			}
	    });
	    
	    ck_6_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_6_2.getSelectedItemPosition());
				// ck_6_2 owns key 15, not the next number in sequence.
				checkbox_langth_check(value, value, ck_6_2, 15, isChecked);
			}
	    });
	    
	    ck_7_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_7_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_7_1, 19, isChecked);
			}
	    });
	    
	    ck_7_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(s_7_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_7_2, 60, isChecked);
			}
	    });
	    
	    ck_t_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Builds the same key 16 string that the time dialog and the on/off spinner build,
				// so all three paths store identical text.
				String value=ewb1.getText().toString();
				value=value.replaceAll(":", "");
				value=String.valueOf(setting_work_time_s1.getSelectedItemPosition())+value;
				checkbox_langth_check(value, value, ck_t_1, 16, isChecked);
			}
	    });
	    
	    ck_t_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(setting_work_time_s2.getSelectedItemPosition());
				value=value+ewb2_1.getText().toString();
				value=value+ewb2_2.getText().toString();
				value=value.replaceAll(":", "");
				checkbox_langth_check(value, value, ck_t_2, 17, isChecked);
			}
	    });
	    
	    ck_t_3.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=String.valueOf(setting_work_time_s3.getSelectedItemPosition());
				value=value+ewb3_1.getText().toString();
				value=value+ewb3_2.getText().toString();
				value=value.replaceAll(":", "");
				checkbox_langth_check(value, value, ck_t_3, 18, isChecked);
			}
	    });
	    
	    // Only one contact row may be ticked. If another is already ticked, this box is unticked
	    // again, an explanation is shown and the row is not added.
	    ck_p_1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=epe1.getText().toString();
				if(isChecked){
					if(ck_p_2.isChecked()||ck_p_3.isChecked()){
						// setChecked(false) runs this listener again with isChecked false, and
						// that call goes on to checkbox_langth_check before the outer call
						// returns.
						ck_p_1.setChecked(false);
						AlertDialog.Builder show=   new   AlertDialog.Builder(CameraSendMmsActivity6511.this);
						show.setTitle(language.lang()[180]);
						show.setMessage(language.lang()[184]);
						show.setNegativeButton(language.lang()[118], null);
						show.show();
						return;
					}	
				}
				checkbox_langth_check(value, value, ck_p_1, 14, isChecked);
			}
	    });
	    
	    ck_p_2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=epe2.getText().toString();
				if(isChecked){
					if(ck_p_1.isChecked()||ck_p_3.isChecked()){
						ck_p_2.setChecked(false);
						AlertDialog.Builder show=   new   AlertDialog.Builder(CameraSendMmsActivity6511.this);
						show.setTitle(language.lang()[180]);
						show.setMessage(language.lang()[184]);
						show.setNegativeButton(language.lang()[118], null);
						show.show();
						return;
					}	
				}
				checkbox_langth_check(value, value, ck_p_2, 12, isChecked);
			}
	    });
	    
	    ck_p_3.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value=epe3.getText().toString();
				if(isChecked){
					if(ck_p_2.isChecked()||ck_p_1.isChecked()){
						ck_p_3.setChecked(false);
						AlertDialog.Builder show=   new   AlertDialog.Builder(CameraSendMmsActivity6511.this);
						show.setTitle(language.lang()[180]);
						show.setMessage(language.lang()[184]);
						show.setNegativeButton(language.lang()[118], null);
						show.show();
						return;
					}	
				}
				checkbox_langth_check(value, value, ck_p_3, 13, isChecked);
			}
	    });
	    // The title's send view opens a confirmation first; only the positive button sends.
	    Button btn_send=(Button)findViewById(R.id.camera_setting_title_send);
	    btn_send.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				AlertDialog.Builder show=   new   AlertDialog.Builder(CameraSendMmsActivity6511.this);
	     		show.setTitle(language.lang()[180]);
	     		show.setMessage(language.lang()[181]+"! ");
	     		show.setPositiveButton(language.lang()[118],new   DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Order on confirm: reset cache.sms_receipt_time to -1, send the live map
						// to m_dev_sim, then store that same map under CACHEKEY so initCache
						// restores what was sent.
						cache.sms_receipt_time=-1;
		    			SMSControl.send_data_by_5210(CameraSendMmsActivity6511.this,send_data_map,m_dev_sim);
		    			cache.set_setting_map(CACHEKEY, send_data_map);
					}
	     		});
	     		show.setNegativeButton(language.lang()[119], null).show();
			}
		});
	}
	
	/**
	 * Fills the option lists once. The list order fixes which position, and so which stored value,
	 * each label gets.
	 */
	@SuppressLint("UseValueOf")
	private void initData(){

		l_1_1.add(language.lang()[160]);
		l_1_1.add(language.lang()[161]);
		l_1_1.add(language.lang()[162]);

		// Fixed labels that are not translated; only their positions are sent.
		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("2MP");

		l_2_1.add("1440x1080");
		l_2_1.add("720p");
		l_2_1.add("VGA");

		l_2_2.add("01 "+language.lang()[163]);
		l_2_2.add("02 "+language.lang()[163]);
		l_2_2.add("03 "+language.lang()[163]);

		// Holds "1s" to "60s"; a label's number is its position + 1.
		for(int i=1;i<61;i++){
			l_3_1.add(String.valueOf(i)+"s");
		}
		// Holds 120 entries, "0s" to "59s" and then "1min" to "60min", so positions 0 to 59 are
		// seconds and 60 to 119 are minutes.
		for(int i=0;i<60;i++){
			l_3_2.add(String.valueOf(i)+"s");
		}
		for(int i=1;i<61;i++){
			l_3_2.add(String.valueOf(i)+"min");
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

		// One language entry at position 0, then "1" to "99" at positions 1 to 99, so a position
		// equals its number.
		l_6_2.add(language.lang()[169]);
		for(int i=1;i<100;i++){
			l_6_2.add(String.valueOf(i));
		}

		// Holds 26 entries: "10min" at 0, "1h" to "24h" at 1 to 24, and one language entry at 25.
		l_7_1.add("10min");
		for(int i=1;i<25;i++){
			l_7_1.add(String.valueOf(i)+"h");
		}
		l_7_1.add(language.lang()[164]);

		l_7_2.add(language.lang()[164]);
		l_7_2.add(language.lang()[165]);

		
		// Each serial list gets all 36 characters in seralarr order, so a spinner position equals
		// the character's index in seralarr.
		for (int i = 0; i < this.seralarr.length; i++) {
			this.serail_l_6_1.add(this.seralarr[i]);
		}
		for (int i = 0; i < this.seralarr.length; i++) {
			this.serail_l_6_2.add(this.seralarr[i]);
		}
		for (int i = 0; i < this.seralarr.length; i++) {
			this.serail_l_7_1.add(this.seralarr[i]);
		}
		for (int i = 0; i < this.seralarr.length; i++) {
			this.serail_l_7_2.add(this.seralarr[i]);
		}

	}
	

	
	/**
	 * Binds every spinner to its list and then attaches the listeners that keep send_data_map, and
	 * for some rows send_data_number, in step with the widgets.
	 */
	private void initUI(){
		s_1_1=(Spinner)findViewById(R.id.setting_work_foo1_1);
		// Same pattern for every spinner: a simple item layout for the closed view, the dropdown
		// layout for the open list, and the adapter set on the spinner.
		a_1_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_1_1);
	    a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_1_1.setAdapter(a_1_1);
		
		s_1_2=(Spinner)findViewById(R.id.setting_work_foo1_2);
		a_1_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_1_2);
	    a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_1_2.setAdapter(a_1_2);
	    
	    s_2_1=(Spinner)findViewById(R.id.setting_work_foo2_1);
 		a_2_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_2_1);
  	    a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  	    s_2_1.setAdapter(a_2_1);
	
  	    s_2_2=(Spinner)findViewById(R.id.setting_work_foo2_2);
 		a_2_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_2_2);
  	    a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  	    s_2_2.setAdapter(a_2_2);
	
	
  	    s_3_1=(Spinner)findViewById(R.id.setting_work_foo3_1);
	    a_3_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_3_1);
	    a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_3_1.setAdapter(a_3_1);

	    s_3_2=(Spinner)findViewById(R.id.setting_work_foo3_2);
	    a_3_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_3_2);
	    a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_3_2.setAdapter(a_3_2);

	    s_4_1=(Spinner)findViewById(R.id.setting_work_foo4_1);
	    a_4_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_4_1);
	    a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_4_1.setAdapter(a_4_1);

	    s_4_2=(Spinner)findViewById(R.id.setting_work_foo4_2);
	    a_4_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_4_2);
	    a_4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_4_2.setAdapter(a_4_2);

	    s_5_1=(Spinner)findViewById(R.id.setting_work_foo5_1);
	    a_5_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_5_1);
	    a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_5_1.setAdapter(a_5_1);
	    
	    
	    s_5_2=(Spinner)findViewById(R.id.setting_work_foo5_2);
	    a_5_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_5_2);
	    a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_5_2.setAdapter(a_5_2);
	    

	    s_6_1=(Spinner)findViewById(R.id.setting_work_foo6_1);
	    a_6_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_6_1);
	    a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_6_1.setAdapter(a_6_1);

	    s_6_2=(Spinner)findViewById(R.id.setting_work_foo6_2);
	    a_6_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_6_2);
	    a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_6_2.setAdapter(a_6_2);


	    s_7_1=(Spinner)findViewById(R.id.setting_work_foo7_1);
	    a_7_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_7_1);
	    a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_7_1.setAdapter(a_7_1);

	    s_7_2=(Spinner)findViewById(R.id.setting_work_foo7_2);
	    a_7_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,l_7_2);
	    a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    s_7_2.setAdapter(a_7_2);


	    
	    this.serail_s_6_1=(Spinner)findViewById(R.id.serial1_foo4_1);
		this.serail_a_6_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,this.serail_l_6_1);
	    this.serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this.serail_s_6_1.setAdapter(this.serail_a_6_1);
	    
	    this.serail_s_6_2=(Spinner)findViewById(R.id.serial1_foo4_2);
		this.serail_a_6_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,this.serail_l_6_2);
	    this.serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this.serail_s_6_2.setAdapter(this.serail_a_6_2);
	    
	    
	    
	    this.serail_s_7_1=(Spinner)findViewById(R.id.serial2_foo4_1);
		this.serail_a_7_1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,this.serail_l_7_1);
	    this.serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this.serail_s_7_1.setAdapter(this.serail_a_7_1);
	    
	    this.serail_s_7_2=(Spinner)findViewById(R.id.serial2_foo4_2);
		this.serail_a_7_2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, android.R.layout.simple_spinner_item,this.serail_l_7_2);
	    this.serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this.serail_s_7_2.setAdapter(this.serail_a_7_2);

	   
	    // The three time-row spinners offer the same two language entries, so the first digit of
	    // keys 16 to 18 is always 0 or 1.
	    setting_work_time_s1=(Spinner)findViewById(R.id.setting_work_time_s1);
	    ArrayAdapter<String> a_setting_work_time_s1=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, 
	    		android.R.layout.simple_spinner_item,new String[]{language.lang()[164],language.lang()[165]});
	    a_setting_work_time_s1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    setting_work_time_s1.setAdapter(a_setting_work_time_s1);
	    
	    setting_work_time_s2=(Spinner)findViewById(R.id.setting_work_time_s2);
	    ArrayAdapter<String> a_setting_work_time_s2=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, 
	    		android.R.layout.simple_spinner_item,new String[]{language.lang()[164],language.lang()[165]});
	    a_setting_work_time_s2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    setting_work_time_s2.setAdapter(a_setting_work_time_s2);
	    
	    setting_work_time_s3=(Spinner)findViewById(R.id.setting_work_time_s3);
	    ArrayAdapter<String> a_setting_work_time_s3=new ArrayAdapter<String>(CameraSendMmsActivity6511.this, 
	    		android.R.layout.simple_spinner_item,new String[]{language.lang()[164],language.lang()[165]});
	    a_setting_work_time_s3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    setting_work_time_s3.setAdapter(a_setting_work_time_s3);

	    // A plain row listener only overwrites its key with the new position while the box is
	    // ticked. A single-digit position leaves the length unchanged, so it does not touch the
	    // count.
	    s_1_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_1_1.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(1, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	    s_1_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_1_2.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(2, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_2_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_2_1.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(3, value);		
				}	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_2_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_2_2.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(4, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    // For rows whose text length can change, the listener also keeps the running count in
	    // step. oldlen is the length last counted for this row.
	    s_3_1.setOnItemSelectedListener(new OnItemSelectedListener() {
	    	// 2 matches the default selection 9, shown as "10".
	    	private int oldlen=2;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_3_1.isChecked()){
					String value=String.valueOf(pos);
					String value2=String.valueOf(pos+1);				
					send_data_map.put(5, value);
					// For example, moving from position 8 ("9") to 9 ("10") adds 2-1=1 to
					// send_data_number.
					send_data_number+=(value2.length()-oldlen);
					oldlen=value2.length();
					// Over the limit, the row falls back to position 0, which is stored as "0" and
					// counted as one character. If the spinner reports that reset, the listener
					// measures length 1 against oldlen 1 and adds nothing.
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						s_3_1.setSelection(0);
						send_data_map.put(5, "0");
						send_data_number+=(1-oldlen);
						oldlen=1;
					}
				}else{
					// While unticked, oldlen follows the shown length, so ticking the box later
					// and then changing the spinner subtracts the right previous length.
					oldlen=String.valueOf(pos+1).length();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_3_2.setOnItemSelectedListener(new OnItemSelectedListener() {
	    	// 2 matches the default "1min", which is measured as "1m".
	    	private int oldlen=2;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_3_2.isChecked()){
					String value=String.valueOf(pos);
					// Measures the shortened label, so the running count moves by the label's
					// length change, for example "9s" to "10s" adds 1.
					String str=s_3_2.getSelectedItem().toString().replaceAll("min", "m");
					send_data_map.put(6, value);	
					send_data_number+=(str.length()-oldlen);
					oldlen=str.length();
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						s_3_2.setSelection(0);
						send_data_map.put(6, "0");
						send_data_number+=(1-oldlen);
						oldlen=1;
					}
				}else{
					oldlen=s_3_2.getSelectedItem().toString().replaceAll("min", "m").length();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    // Key 7 is rebuilt from the on/off position and all four serial characters, so the same
	    // string is produced whichever of the five spinners changed.
	    s_4_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_4_1.isChecked()){
					String value=String.valueOf(pos);
					String str=value+serail_s_6_1.getSelectedItem().toString()+serail_s_6_2.getSelectedItem().toString()
							+serail_s_7_1.getSelectedItem().toString()+serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_4_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_4_2.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(8, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_5_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_5_1.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(9, value);		
				}	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_5_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_5_2.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(10, value);		
				}	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_6_1.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(11, value);		
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {
	    	// 1 matches the default position 0.
	    	private int oldlen=1;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_6_2.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(15, value);
					// Measures the stored position itself; for example, 99 counts 2 characters.
					send_data_number+=(value.length()-oldlen);
					oldlen=value.length();
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						s_6_2.setSelection(0);
						send_data_map.put(15, "0");
						send_data_number+=(1-oldlen);
						oldlen=1;
					}
				}else{
					oldlen=String.valueOf(pos).length();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {
	    	// Same length tracking as s_6_2, applied to key 19.
	    	private int oldlen=1;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_7_1.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(19, value);
					send_data_number+=(value.length()-oldlen);
					oldlen=value.length();
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						s_7_1.setSelection(0);
						send_data_map.put(19, "0");
						send_data_number+=(1-oldlen);
						oldlen=1;
					}
				}else{
					oldlen=String.valueOf(pos).length();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_7_2.isChecked()){
					String value=String.valueOf(pos);
					send_data_map.put(60, value);		
				}	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	    
	    // The four serial listeners write key 7 only while ck_4_1 is ticked, reading s_4_1's
	    // position plus the current four characters.
	    serail_s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_4_1.isChecked()){
					String value=String.valueOf(s_4_1.getSelectedItemPosition());
					String str=value+serail_s_6_1.getSelectedItem().toString()+serail_s_6_2.getSelectedItem().toString()
							+serail_s_7_1.getSelectedItem().toString()+serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	    
	    serail_s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_4_1.isChecked()){
					String value=String.valueOf(s_4_1.getSelectedItemPosition());
					String str=value+serail_s_6_1.getSelectedItem().toString()+serail_s_6_2.getSelectedItem().toString()
							+serail_s_7_1.getSelectedItem().toString()+serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	    
	    serail_s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_4_1.isChecked()){
					String value=String.valueOf(s_4_1.getSelectedItemPosition());
					String str=value+serail_s_6_1.getSelectedItem().toString()+serail_s_6_2.getSelectedItem().toString()
							+serail_s_7_1.getSelectedItem().toString()+serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	    
	    serail_s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(ck_4_1.isChecked()){
					String value=String.valueOf(s_4_1.getSelectedItemPosition());
					String str=value+serail_s_6_1.getSelectedItem().toString()+serail_s_6_2.getSelectedItem().toString()
							+serail_s_7_1.getSelectedItem().toString()+serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	    
	    // Tracks the text length under key 14 and moves the running count by the change on every
	    // edit while ck_p_1 is ticked; old is the length last counted.
	    epe1.addTextChangedListener(new TextWatcher(){
	    	int old=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ck_p_1.isChecked()){
					String value=epe1.getText().toString();
					send_data_number+=(value.length()-old);
					send_data_map.put(14, value);
					old=send_data_map.get(14).length();
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						// setText("") runs this watcher again with empty text, which subtracts the
						// old length and sets old to 0. The adjustment just below therefore adds
						// 0, and the count ends where it was before this field held text.
						epe1.setText("");
						send_data_map.put(14, "");
						send_data_number+=(0-old);
						old=0;
					}
				}else{
					// While unticked, old follows the field's length so that later edits made with
					// the box ticked measure from the right base.
					old=epe1.getText().toString().length();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
	    });
	    
	    // Same length tracking for epe2 and key 12.
	    epe2.addTextChangedListener(new TextWatcher(){
	    	int old=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ck_p_2.isChecked()){
					String value=epe2.getText().toString();
					send_data_number+=(value.length()-old);
					send_data_map.put(12, value);
					old=send_data_map.get(12).length();
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						epe2.setText("");
						send_data_map.put(12, "");
						send_data_number+=(0-old);
						old=0;
					}
				}else{
					old=epe2.getText().toString().length();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
	    });
	    
	    // Same length tracking for epe3 and key 13.
	    epe3.addTextChangedListener(new TextWatcher(){
	    	int old=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ck_p_3.isChecked()){
					String value=epe3.getText().toString();
					send_data_number+=(value.length()-old);
					send_data_map.put(13, value);
					old=send_data_map.get(13).length();
					if(send_data_number>MAX_SEND_COUNT){
						showJingGao();
						epe3.setText("");
						send_data_map.put(13, "");
						send_data_number+=(0-old);
						old=0;
					}
				}else{
					old=epe3.getText().toString().length();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
	    });
	 }


	/**
	 * Time text fields: ewb1 holds HH:mm:ss for key 16; ewb2_1, ewb2_2, ewb3_1 and ewb3_2 hold
	 * HH:mm start and end times for keys 17 and 18.
	 */
	private EditText ewb1=null;
	private EditText ewb2_1=null;
	private EditText ewb2_2=null;
	private EditText ewb3_1=null;
	private EditText ewb3_2=null;
	
	/**
	 * Set by the click handlers before the shared HH:mm dialog opens; the OK handler writes into
	 * ewbx and uses ewb_type to pick which key to rebuild.
	 */
	private EditText ewbx=null;
	private int ewb_type;

	/**
	 * Builds the shared HH:mm dialog once. The OK handler writes the chosen time into whichever
	 * field opened it and refreshes key 17 or 18 when that row is ticked.
	 */
	private void InitDlgSetTimeHMSDlg(){
		inflater = this.getLayoutInflater();
		set_time_hms_dlg=inflater.inflate(R.layout.set_time_hms_dlg, nullParent);
		set_time_hms_dlg_d=new AlertDialog.Builder(this).setTitle(language.lang()[155]).setView(set_time_hms_dlg).create();
		((Button)set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[156]);
		((Button)set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[157]);
		set_time_hms_dlg_t = (TimePicker)set_time_hms_dlg.findViewById(R.id.work_time_picker);
		set_time_hms_dlg_t.setIs24HourView(true);
		// Blocks focus on the picker's inner widgets, so values are changed through the picker
		// controls rather than typed.
		set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				set_time_hms_dlg_d.dismiss();
			}
		});
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				String value="";

				// getHour and getMinute exist from API level 23; older versions read the same
				// values through getCurrentHour and getCurrentMinute.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// The "00" pattern pads to two digits, for example 7 becomes "07", so every
					// time keeps the fixed width that initCache slices.
					value+=new DecimalFormat("00").format(set_time_hms_dlg_t.getHour());
					value+=":";
					value+=new DecimalFormat("00").format(set_time_hms_dlg_t.getMinute());
				}else{
					value+=new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentHour());
					value+=":";
					value+=new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentMinute());
				}
				ewbx.setText(value);
				// Only the row that owns the edited field is rebuilt; for example, editing ewb2_2
				// with ck_t_2 ticked rewrites key 17 from both of its fields.
				if(1==ewb_type||2==ewb_type){
					if(ck_t_2.isChecked()){
						value=String.valueOf(setting_work_time_s2.getSelectedItemPosition());
						value=value+ewb2_1.getText().toString();
						value=value+ewb2_2.getText().toString();
						value=value.replaceAll(":", "");
						send_data_map.put(17, value);		
					}
				}else if(3==ewb_type||4==ewb_type){
					if(ck_t_3.isChecked()){
						value=String.valueOf(setting_work_time_s3.getSelectedItemPosition());
						value=value+ewb3_1.getText().toString();
						value=value+ewb3_2.getText().toString();
						value=value.replaceAll(":", "");
						send_data_map.put(18, value);		
					}	
				}
				
				set_time_hms_dlg_d.dismiss();
			}
		});
	}
	
	/**
	 * Builds the HH:mm:ss dialog for ewb1. It sets the picker ranges and starting values, and
	 * attaches OK and cancel handlers.
	 */
	private void OnClickHmsTimeLapseDlg(){
		  ift_picker = this.getLayoutInflater();
		  // Uses inflater, assigned in InitDlgSetTimeHMSDlg, so this method depends on that one
		  // running first.
		  set_time_picker=inflater.inflate(R.layout.set_time_edit_dlg, nullParent);
	      set_time_picker_d=new AlertDialog.Builder(this).setTitle(language.lang()[155]).setView(set_time_picker).create();

		  ((Button)set_time_picker.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[156]);
		  ((Button)set_time_picker.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[157]);
	      mNumberPickerHour = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
	      mNumberPickerMin = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
	      mNumberPickerSec = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);
	      mNumberPickerHour.setMaxValue( 23);//最大值  
	      mNumberPickerHour.setMinValue(0);//最小值
	      // Starts each picker at the current clock value; the ewb1 click handler refreshes them
	      // again before each show.
	      SimpleDateFormat sDateFormat   =   new    SimpleDateFormat("HH",Locale.getDefault());
	      String   date   =   sDateFormat.format(new   java.util.Date());
	      mNumberPickerHour.setValue(Integer.parseInt(date));

	      mNumberPickerMin.setMaxValue( 59);//最大值  
	      mNumberPickerMin.setMinValue(0);//最小值
	      SimpleDateFormat sDateFormat1   =   new    SimpleDateFormat("mm",Locale.getDefault());
	      date   =   sDateFormat1.format(new   java.util.Date());
	      mNumberPickerMin.setValue(Integer.parseInt(date));

	      mNumberPickerSec.setMaxValue(59);//最大值  
	      mNumberPickerSec.setMinValue(0);//最小值 
	      SimpleDateFormat sDateFormat2   =   new    SimpleDateFormat("ss",Locale.getDefault());
	      date   =   sDateFormat2.format(new   java.util.Date());
	      mNumberPickerSec.setValue(Integer.parseInt(date));
	    
			set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {
					set_time_picker_d.dismiss();
				}
			});

			// Formats the pickers as HH:mm:ss, for example 9, 5 and 3 give "09:05:03". With ck_t_1
			// ticked, key 16 becomes the on/off position followed by those digits, "0090503" for
			// position 0.
			set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {
					String value="";
					value+=new DecimalFormat("00").format(mNumberPickerHour.getValue());
					value+=":";
					value+=new DecimalFormat("00").format(mNumberPickerMin.getValue());
					value+=":";
					value+=new DecimalFormat("00").format(mNumberPickerSec.getValue());
					ewb1.setText(value);
					if(ck_t_1.isChecked()){
						value=ewb1.getText().toString();
						value=value.replaceAll(":", "");
						value=String.valueOf(setting_work_time_s1.getSelectedItemPosition())+value;
						send_data_map.put(16, value);		
					}
					set_time_picker_d.dismiss();
				}
			});
	}
}
