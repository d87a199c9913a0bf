/*
 * Collects camera settings from checkboxes, spinners, text fields and two time dialogs into
 * send_data_map, keyed by integer codes, and sends that map by SMS to the SIM number passed in the
 * launching intent. onCreate binds the views, fills the spinner lists, builds adapters and
 * dialogs, applies default selections and then restores the cached map, in that order. Checking a
 * box adds its key through checkbox_langth_check, which keeps send_data_number as a running
 * character total bounded by MAX_SEND_COUNT. Spinner, text and dialog listeners rewrite a key only
 * while its box is checked. The send button confirms, sends, and stores the map under CACHEKEY for
 * the next visit.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class CameraSendMmsActivity6310 extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	/**
	 * Destination number read from the "sim" extra and handed to SMSControl.send_data_by_5210 on
	 * send.
	 */
	private String m_dev_sim = "";
	/**
	 * Model code read from the "index" extra; compared with the LTL constants to choose the
	 * image-size row visibility, the file name hint and one checkbox label.
	 */
	private int index = 0;
	/**
	 * Upper bound for send_data_number; any change that pushes the total above it shows the
	 * warning and is rolled back.
	 */
	private int MAX_SEND_COUNT = 60;
	/**
	 * Key under which cache stores send_data_map after a send and from which initCache restores
	 * it.
	 */
	private  String CACHEKEY = "6310";
	/**
	 * Model codes matched against index in onCreate and initLang.
	 */
	private static final int LTL6310_3G=9;
	private static final int LTL6310_3G_BASIC=10;
	private static final int LTL6310_4G=14;
	private static final int LTL6511_4G=15;
	/**
	 * Each checkbox enables exactly one key of send_data_map; onCheckedChanged lists which key
	 * belongs to which box.
	 */
	private CheckBox ck_1_1, ck_1_2, ck_2_1, ck_2_2, ck_3_1, ck_3_2, ck_4_1,
			ck_4_2, ck_5_1, ck_5_2, ck_6_1, ck_6_2, ck_7_1, ck_7_2,ck_send_imagesize, 
			ck_t_1, ck_t_2, ck_t_3, ck_p_1, ck_p_2, ck_p_3, ck_p_4, ck_p_5,
			ck_full_picture;
	/**
	 * Spinners whose selected position, not their text, is what most keys store.
	 */
	private Spinner s_1_1, s_1_2, s_2_1, s_2_2, s_3_1, s_3_2, s_4_1, s_4_2,
			s_5_1, s_5_2, s_6_2, s_7_1, s_7_2, spinner_send_imagesize;

	/**
	 * Four spinners over seralarr whose selected characters follow the s_4_1 position in key 7,
	 * for example position 1 with A, B, 0, 3 giving "1AB03".
	 */
	private Spinner serail_s_6_1, serail_s_6_2, serail_s_7_1, serail_s_7_2;

	/**
	 * Bound in onCreate before initLang registers this activity as its click listener.
	 */
	Button send;
	private EditText edit_filename;
	private EditText ewb1, ewb2_1, ewb2_2, ewb3_1, ewb3_2;
	/**
	 * Set to 1 to 4 when an HMS field is tapped; 1 or 2 makes the dialog rebuild key 19, 3 or 4
	 * makes it rebuild key 20.
	 */
	private int ewb_type;
	/**
	 * Field that receives the "hh:mm" result of the HMS dialog; chosen by the tap in onClick.
	 */
	private EditText ewbx;
	private EditText epe1, epe2, epe3, epe4, epe5;

	/**
	 * Dialog with three NumberPickers that edits ewb1 as hh:mm:ss.
	 */
	private AlertDialog set_time_picker_d;
	/**
	 * Dialog with a TimePicker that edits one of the four hh:mm fields through ewbx.
	 */
	private AlertDialog set_time_hms_dlg_d;

	private View set_time_picker;
	private View set_time_hms_dlg;

	/**
	 * 24-hour TimePicker inside set_time_hms_dlg_d.
	 */
	private TimePicker set_time_hms_dlg_t;

	/**
	 * Hour, minute and second pickers of set_time_picker_d, ranged 0 to 23 and 0 to 59 in
	 * OnClickHmsTimeLapseDlg.
	 */
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;
	
	private EditText swb16;
	
	/**
	 * Values to send, keyed by setting code; an entry is added or removed by the checkbox handlers
	 * and rewritten by the spinner, text and dialog listeners while its box is checked.
	 */
	private Map<Integer, String> send_data_map = new HashMap<Integer, String>();

	/**
	 * Starting value of send_data_number with nothing checked; also passed to
	 * main.checkbox_langth_check.
	 */
	private int MINSENDDATANUMBER = 5;
	// 发送数据的数量
	private int send_data_number = MINSENDDATANUMBER;

	/**
	 * Typed null root for inflate, so the dialog layouts are created without a parent and then
	 * handed to AlertDialog.Builder.setView.
	 */
	private final ViewGroup nullParent = null;
	/**
	 * Assigned in InitDlgSetTimeHMSDlg and reused by OnClickHmsTimeLapseDlg.
	 */
	private LayoutInflater inflater;
	private LayoutInflater ift_picker;

	/**
	 * Backing lists for the spinner adapters; initData fills them before initUI wraps them.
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
	private List<String> list_send_imagesize = new ArrayList<String>();
	
	private List<String> l_6_2 = new ArrayList<String>();
	private List<String> l_7_1 = new ArrayList<String>();
	private List<String> l_7_2 = new ArrayList<String>();

	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();
	private Spinner setting_work_time_s1, setting_work_time_s2,
			setting_work_time_s3;
	/**
	 * 36 single characters, digits then capital letters; the serial spinners list them in this
	 * order, so a spinner position is an index into this array.
	 */
	private String[] seralarr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };

	/**
	 * Adapters built in initUI over the matching lists with the platform's simple spinner layouts.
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
	private ArrayAdapter<String> adapter_send_imagesize; 
	private ArrayAdapter<String> a_6_2;
	private ArrayAdapter<String> a_7_1;
	private ArrayAdapter<String> a_7_2;
	private ArrayAdapter<String> serail_a_6_1;
	private ArrayAdapter<String> serail_a_6_2;
	private ArrayAdapter<String> serail_a_7_1;
	private ArrayAdapter<String> serail_a_7_2;

	/**
	 * Scratch text for the values built for s_3_2 and s_4_1 in onCheckedChanged.
	 */
	String sendStr;
	// Length each spinner that tracks length last counted, starting at its default selection's.
	int oldlen_3_1 = 2, oldlen_3_2 = 2, oldlen_6_2 = 1, oldlen_7_1 = 2;
	/**
	 * Scratch value shared by the cases of onCheckedChanged.
	 */
	String currentValue;

	/**
	 * Builds the screen in a fixed order. The intent must carry "sim" and "index" extras, because
	 * getExtras() returns null without extras and the getString call would then fail.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, so this call precedes the
		// layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle bundle = new Bundle();
		bundle = getIntent().getExtras();
		m_dev_sim = bundle.getString("sim");
		index = bundle.getInt("index");
		setContentView(R.layout.camera_send_mms_6310);
		
		// 界面UI上文字翻译初始化
		((TextView) findViewById(R.id.camera_setting_title_content))
					.setText(language.lang()[130]);
		((TextView) findViewById(R.id.camera_setting_title_send))
				.setText(language.lang()[131]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_switch))
				.setText(language.lang()[179]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_switch))
				.setText(language.lang()[179]);
		((TextView) findViewById(R.id.serial1_bar_switch))
				.setText(language.lang()[179]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_start))
				.setText(language.lang()[158]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_start))
				.setText(language.lang()[158]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_end))
				.setText(language.lang()[159]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_end))
				.setText(language.lang()[159]);
		//日期时间显示当前系统时间
		ewb1 = (EditText) findViewById(R.id.setting_work_time_ed1);
		// Shows the current time as hh:mm:ss so ewb1 already holds a value that key 18 can use if
		// its box is checked before the picker is opened.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss",
				Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
		ewb1.setText(date);
		ewb2_1 = (EditText) findViewById(R.id.setting_work_time_ed2_1);
		ewb2_2 = (EditText) findViewById(R.id.setting_work_time_ed2_2);
		ewb3_1 = (EditText) findViewById(R.id.setting_work_time_ed3_1);
		ewb3_2 = (EditText) findViewById(R.id.setting_work_time_ed3_2);
		// With focus disabled, a tap reaches the click listener, which opens a picker dialog,
		// instead of bringing up a keyboard.
		ewb1.setFocusable(false);// 设置Edittext为不可编辑
		ewb2_1.setFocusable(false);
		ewb2_2.setFocusable(false);
		ewb3_1.setFocusable(false);
		ewb3_2.setFocusable(false);
		epe1 = (EditText) findViewById(R.id.setting_phone_email_foo1);
		epe2 = (EditText) findViewById(R.id.setting_phone_email_foo2);
		epe3 = (EditText) findViewById(R.id.setting_phone_email_foo3);
		epe4 = (EditText) findViewById(R.id.setting_phone_email_foo4);
		epe5 = (EditText) findViewById(R.id.setting_phone_email_foo5);
		edit_filename = (EditText) findViewById(R.id.setting_camera_filename_et);
        send = (Button) findViewById(R.id.camera_setting_title_send);
    	// The 3G model shows the image-size row. The basic 3G model hides it and gets its own file
    	// name hint. Both 4G codes show it with a different hint. Any other code leaves the
    	// layout's own visibility and hint.
    	if (index == LTL6310_3G)
		{
			((LinearLayout) this.findViewById(R.id.linear_sendImageSize)).setVisibility(LinearLayout.VISIBLE);
		}	
		else if (index == LTL6310_3G_BASIC)
		{
			((LinearLayout) this.findViewById(R.id.linear_sendImageSize)).setVisibility(LinearLayout.GONE);
			edit_filename.setHint("100IMAGE\\IMAGE0001.JPG");
		}
		else if (index == LTL6310_4G || index == LTL6511_4G)
		{
			((LinearLayout) this.findViewById(R.id.linear_sendImageSize)).setVisibility(LinearLayout.VISIBLE);
			edit_filename.setHint("100IMA4G\\IMAGE0001.JPG");
		}
		// 初始化
		initLang();
		initData();
		initUI();
		// Sets the inflater field that OnClickHmsTimeLapseDlg inflates with, so it has to run
		// before that call.
		InitDlgSetTimeHMSDlg();
		
		// 初始化默认大部分发送选项数据初始值
		initDefaultUi();
	    
		// 读取缓存数据
		initCache();
		// Needs setting_work_time_s1 to s3, which initUI creates.
		onClickEditSetTime();
		OnClickHmsTimeLapseDlg();

		// The back button and the title text both lead to the same case path in onClick.
		Button backBtn = (Button) this.findViewById(R.id.camera_send_mms_back);
		TextView tvback = (TextView) this
				.findViewById(R.id.camera_setting_title_content);
		tvback.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	// 界面监听事件
	@Override
	public void onClick(View v) {
		// Dispatches taps for the title, back and send buttons, the time fields and the
		// NumberPicker dialog's buttons. The HMS dialog's buttons use the same ids but carry their
		// own listeners, so the work_time_dlg cases here serve only set_time_picker_d.
		Intent it = null;
		switch (v.getId()) {

		// Both return paths open MainActivity and finish this screen, so leaving discards unsent
		// changes; only a confirmed send writes the cache.
		case R.id.camera_setting_title_content:
			it = new Intent(CameraSendMmsActivity6310.this, MainActivity.class);
			startActivity(it);
			finish();
			break;
		case R.id.camera_send_mms_back:
			it = new Intent(CameraSendMmsActivity6310.this, MainActivity.class);
			startActivity(it);
			finish();
			break;
		// Asks for confirmation first; nothing is sent when the negative button is chosen.
		case R.id.camera_setting_title_send:
			AlertDialog.Builder show = new AlertDialog.Builder(this);
			show.setTitle(language.lang()[180]) 
					.setMessage(language.lang()[181] + "! ")
					.setPositiveButton(language.lang()[118],new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							// 发送5210数据短信
							cache.sms_receipt_time = -1;
							SMSControl.send_data_by_5210(
									CameraSendMmsActivity6310.this,
									send_data_map, m_dev_sim);
							// Saving the sent map lets initCache restore the same checked options
							// next time.
							cache.set_setting_map(CACHEKEY, send_data_map);
						}
					}).setNegativeButton(language.lang()[119], null).show();
			break;
		// The pickers are reloaded with the current time on every open, so earlier picker values
		// are not kept; for example "09" parses to 9.
		case R.id.setting_work_time_ed1:
			//获得当前系统时间，并对NumberPicker进行赋值
			SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",
					Locale.getDefault());
			String date = sDateFormat.format(new java.util.Date());
					
			mNumberPickerHour.setValue(Integer.parseInt(date));
			SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm",
					Locale.getDefault());
			date = sDateFormat1.format(new java.util.Date());
			mNumberPickerMin.setValue(Integer.parseInt(date));
			SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss",
					Locale.getDefault());
			date = sDateFormat2.format(new java.util.Date());
			mNumberPickerSec.setValue(Integer.parseInt(date));
			
			set_time_picker_d.show();
			break;
		// Each HMS field records itself in ewbx and its type number so the shared dialog knows
		// where to write and which key to rebuild.
		case R.id.setting_work_time_ed2_1:
			ewbx = ewb2_1;
			ewb_type = 1;
			set_time_hms_dlg_d.show();
			break;
		case R.id.setting_work_time_ed2_2:
			ewbx = ewb2_2;
			ewb_type = 2;
			set_time_hms_dlg_d.show();
			break;
		case R.id.setting_work_time_ed3_1:
			ewbx = ewb3_1;
			ewb_type = 3;
			set_time_hms_dlg_d.show();
			break;
		case R.id.setting_work_time_ed3_2:
			ewbx = ewb3_2;
			ewb_type = 4;
			set_time_hms_dlg_d.show();
			break;
		case R.id.work_time_dlg_cancle:
			set_time_picker_d.dismiss();
			break;
		// Zero-pads each part to two digits, so hour 7, minute 5 and second 3 give "07:05:03".
		case R.id.work_time_dlg_ok:
			String str = "";
			str += new DecimalFormat("00").format(mNumberPickerHour.getValue());
			str += ":";
			str += new DecimalFormat("00").format(mNumberPickerMin.getValue());
			str += ":";
			str += new DecimalFormat("00").format(mNumberPickerSec.getValue());
			ewb1.setText(str);
			
			// Key 18 is the switch position followed by the six time digits, for example position
			// 1 with "07:05:03" giving "1070503". Its length stays at seven, so send_data_number
			// is not adjusted here.
			if (ck_t_1.isChecked()) {
				String value = ewb1.getText().toString().replaceAll(":", "");
				value = String.valueOf(setting_work_time_s1.getSelectedItemPosition())
						+ value;
				send_data_map.put(18, value);
			}
			set_time_picker_d.dismiss();
			break;
		}
	}
	// 设置拍照时间监听事件
	private void onClickEditSetTime() {
		// The switch spinners report to onItemSelected, where keys 18 to 20 are rebuilt when their
		// box is checked.
		ewb1.setOnClickListener(this);
		setting_work_time_s1.setOnItemSelectedListener(this);
		ewb2_1.setOnClickListener(this);
		ewb2_2.setOnClickListener(this);
		setting_work_time_s2.setOnItemSelectedListener(this);
		ewb3_1.setOnClickListener(this);
		ewb3_2.setOnClickListener(this);
		setting_work_time_s3.setOnItemSelectedListener(this);
	}
	
	//警告提示框
	private void showJingGao() {
		// Warning dialog shown whenever a change would go past MAX_SEND_COUNT or
		// checkbox_langth_check returns an unchanged count.
		new AlertDialog.Builder(this).setTitle(language.lang()[132])
				.setMessage(language.lang()[133])
				.setPositiveButton(language.lang()[134], null).show();
	}
	
	// 检查checkbox组件
	private void checkbox_langth_check(String value_langth, String value_str,
			CheckBox ck, int index, boolean isChecked) {
		// value_langth is the text whose length is counted and value_str the value stored. They
		// differ for s_3_1, which counts "10" but stores position "9", and for s_3_2, which counts
		// "15m" but stores the position.
		int retLen = main.checkbox_langth_check(send_data_map,
				send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT,
				value_langth, value_str, ck, index, isChecked);
		// A returned count equal to the one passed in shows the warning, and the count is kept as
		// returned.
		if (send_data_number == retLen) {
			showJingGao();
		}
		send_data_number = retLen;
	}
	
	// 初始化默认ui数据
	private void initDefaultUi() {
		// These positions match the starting oldlen values: s_3_1 at 9 shows "10s", s_3_2 at 60
		// shows "1min", s_6_2 at 0 is the text label and s_7_1 at 25 is the last entry after
		// "24h".
		s_1_1.setSelection(0);
		s_1_2.setSelection(0);
		s_2_1.setSelection(1);
		s_2_2.setSelection(0);
		s_5_1.setSelection(1);
		s_5_2.setSelection(1);
		s_4_2.setSelection(1);
		s_3_1.setSelection(9);
		s_3_2.setSelection(60);
		s_4_1.setSelection(0);
		// SendImageSize
		spinner_send_imagesize.setSelection(1);
		s_6_2.setSelection(0);
		s_7_1.setSelection(25);
		s_7_2.setSelection(0);
		setting_work_time_s1.setSelection(0);
		setting_work_time_s2.setSelection(0);
		setting_work_time_s3.setSelection(0);
	}
	
	// 初始化语言
	private void initLang() {
		// Binds each checkbox, sets its caption from the language table and registers this
		// activity for check changes.
		ck_1_1 = (CheckBox) findViewById(R.id.setting_work_bar1_1);
		ck_1_1.setText(language.lang()[135]);
		ck_1_2 = (CheckBox) findViewById(R.id.setting_work_bar1_2);
		ck_1_2.setText(language.lang()[136]);
		ck_2_1 = (CheckBox) findViewById(R.id.setting_work_bar2_1);
		ck_2_1.setText(language.lang()[137]);
		ck_2_2 = (CheckBox) findViewById(R.id.setting_work_bar2_2);
		ck_2_2.setText(language.lang()[138]);
		ck_3_1 = (CheckBox) findViewById(R.id.setting_work_bar3_1);
		ck_3_1.setText(language.lang()[139]);
		ck_3_2 = (CheckBox) findViewById(R.id.setting_work_bar3_2);
		ck_3_2.setText(language.lang()[140]);
		ck_4_1 = (CheckBox) findViewById(R.id.setting_work_bar4_1);
		ck_4_1.setText(language.lang()[141]);
		ck_4_2 = (CheckBox) findViewById(R.id.setting_work_bar4_2);
		ck_4_2.setText(language.lang()[142]);
		ck_5_1 = (CheckBox) findViewById(R.id.setting_work_bar5_1);
		ck_5_1.setText(language.lang()[143]);
		ck_5_2 = (CheckBox) findViewById(R.id.setting_work_bar5_2);
		ck_5_2.setText(language.lang()[144]);
		ck_6_1 = (CheckBox) findViewById(R.id.setting_work_bar6_1);
		// The same box gets a different caption on the two 4G model codes.
		if  (index == LTL6310_4G || 	index == LTL6511_4G)
  			ck_6_1.setText(language.lang()[271]);
		else
  			ck_6_1.setText(language.lang()[265]);
    	
		ck_send_imagesize = (CheckBox) findViewById(R.id.setting_send_imagesize);
		ck_send_imagesize.setText(language.lang()[228]);
		ck_6_2 = (CheckBox) findViewById(R.id.setting_work_bar6_2);
		ck_6_2.setText(language.lang()[146]);
		ck_7_1 = (CheckBox) findViewById(R.id.setting_work_bar7_1);
		ck_7_1.setText(language.lang()[147]);
		ck_7_2 = (CheckBox) findViewById(R.id.setting_work_bar7_2);
		ck_7_2.setText(language.lang()[148]);
		ck_t_1 = (CheckBox) findViewById(R.id.setting_work_time_title1);
		ck_t_1.setText(language.lang()[149]);
		ck_t_2 = (CheckBox) findViewById(R.id.setting_work_time_title2);
		ck_t_2.setText(language.lang()[150]);
		ck_t_3 = (CheckBox) findViewById(R.id.setting_work_time_title3);
		ck_t_3.setText(language.lang()[151]);

		ck_p_1 = (CheckBox) findViewById(R.id.setting_phone_email_bar1);
		ck_p_1.setText(language.lang()[235]);
		ck_p_2 = (CheckBox) findViewById(R.id.setting_phone_email_bar2);
		ck_p_2.setText(language.lang()[236]);
		ck_p_3 = (CheckBox) findViewById(R.id.setting_phone_email_bar3);
		ck_p_3.setText(language.lang()[237]);
		ck_p_4 = (CheckBox) findViewById(R.id.setting_phone_email_bar4);
		ck_p_4.setText(language.lang()[238]);
		ck_p_5 = (CheckBox) findViewById(R.id.setting_phone_email_bar5);
		ck_p_5.setText(language.lang()[241]);
		ck_full_picture = (CheckBox) findViewById(R.id.setting_camera_filename_chk);
		ck_full_picture.setText(language.lang()[255]);
		
		
		// Registered here, before initCache runs, so restored checks go through onCheckedChanged
		// and are counted.
		ck_1_1.setOnCheckedChangeListener(this);
		ck_1_2.setOnCheckedChangeListener(this);
		ck_2_1.setOnCheckedChangeListener(this);
		ck_2_2.setOnCheckedChangeListener(this);
		ck_3_1.setOnCheckedChangeListener(this);
		ck_3_2.setOnCheckedChangeListener(this);
		ck_4_1.setOnCheckedChangeListener(this);
		ck_4_2.setOnCheckedChangeListener(this);
		ck_5_1.setOnCheckedChangeListener(this);
		ck_5_2.setOnCheckedChangeListener(this);
		ck_6_1.setOnCheckedChangeListener(this);
		ck_send_imagesize.setOnCheckedChangeListener(this);
		ck_6_2.setOnCheckedChangeListener(this);
		ck_7_1.setOnCheckedChangeListener(this);
		ck_7_2.setOnCheckedChangeListener(this);
		ck_t_1.setOnCheckedChangeListener(this);
		ck_t_2.setOnCheckedChangeListener(this);
		ck_t_3.setOnCheckedChangeListener(this);
		ck_p_1.setOnCheckedChangeListener(this);
		ck_p_2.setOnCheckedChangeListener(this);
		ck_p_3.setOnCheckedChangeListener(this);
		ck_p_4.setOnCheckedChangeListener(this);
		ck_p_5.setOnCheckedChangeListener(this);
		ck_full_picture.setOnCheckedChangeListener(this);

		
		send.setOnClickListener(this);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Maps each box to its key: 1_1 to 1, 1_2 to 2, 2_1 to 3, 2_2 to 4, 3_1 to 5, 3_2 to 6,
		// 4_1 to 7, 4_2 to 8, 5_1 to 9, 5_2 to 10, 6_1 to 11, the phone and email boxes to 12 to
		// 16, 6_2 to 17, the time boxes to 18 to 20, 7_1 to 21, the file name box to 22, image
		// size to 23 and 7_2 to 60.
		switch (buttonView.getId()) {
		case R.id.setting_work_bar1_1:
			currentValue = String.valueOf(s_1_1.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_1_1,
					1, isChecked); 
			break;
		case R.id.setting_work_bar1_2:
			currentValue = String.valueOf(s_1_2.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_1_2,
					2, isChecked); 
			break;
		case R.id.setting_work_bar2_1:
			currentValue = String.valueOf(s_2_1.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_2_1,
					3, isChecked);
			break;
		case R.id.setting_work_bar2_2:
			currentValue = String.valueOf(s_2_2.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_2_2,
					4, isChecked);
			break;
		case R.id.setting_work_bar3_1:
			currentValue = String.valueOf(s_3_1.getSelectedItemPosition());
			// 设置第二三组第一焦点时间间隔因为value值是从0开始所以要加1
			String value2 = String.valueOf(s_3_1.getSelectedItemPosition() + 1);
			checkbox_langth_check(value2, currentValue, ck_3_1,
					5, isChecked);
			break;
		case R.id.setting_work_bar3_2:
			currentValue = String.valueOf(s_3_2.getSelectedItemPosition());
			// The displayed text with "min" shortened to "m" is counted, so "15min" counts as the
			// three characters of "15m" while the position is stored.
			sendStr = ((String) s_3_2.getSelectedItem()).replaceAll("min", "m");
			checkbox_langth_check(sendStr, currentValue, ck_3_2,
					6, isChecked);
			Log.i("--3_2--", "-----");
			break;
		case R.id.setting_work_bar4_2:
			currentValue = String.valueOf(s_4_2.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_4_2,
					8, isChecked);
			break;
		case R.id.setting_work_bar5_1:
			currentValue = String.valueOf(s_5_1.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_5_1,
					9, isChecked);
			break;
		case R.id.setting_work_bar5_2:
			currentValue = String.valueOf(s_5_2.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_5_2,
					10, isChecked);
			break;
		case R.id.setting_work_bar6_1:
			// This box has no spinner; checking it stores the constant "0".
			currentValue = String.valueOf(0);
			checkbox_langth_check(currentValue, currentValue, ck_6_1,
					11, isChecked);
			break;
		case R.id.setting_send_imagesize:
			// Used only for key 23; the row is hidden for the basic 3G model, but the box still
			// works the same way.
			currentValue = String.valueOf(spinner_send_imagesize.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_send_imagesize,
					23, isChecked);
			break;
			
		case R.id.setting_work_bar6_2:
			currentValue = String.valueOf(s_6_2.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_6_2,
					17, isChecked);
			break;
		case R.id.setting_work_bar7_1:
			currentValue = String.valueOf(s_7_1.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_7_1,
					21, isChecked);
			break;
		case R.id.setting_work_bar7_2:
			currentValue = String.valueOf(s_7_2.getSelectedItemPosition());
			checkbox_langth_check(currentValue, currentValue, ck_7_2,
					60, isChecked);
			break;
		case R.id.setting_work_bar4_1:
			currentValue = String.valueOf(s_4_1.getSelectedItemPosition());
			// Key 7 is five characters: the s_4_1 position and one character from each serial
			// spinner, for example "1AB03". The same string is both counted and stored.
			sendStr = currentValue + serail_s_6_1.getSelectedItem().toString()
					+ serail_s_6_2.getSelectedItem().toString()
					+ serail_s_7_1.getSelectedItem().toString()
					+ serail_s_7_2.getSelectedItem().toString();
			checkbox_langth_check(sendStr, sendStr, ck_4_1,
					7, isChecked);
			break;
		case R.id.setting_work_time_title1:
			// Key 18 strips the colons and prefixes the switch position, so "12:30:00" with
			// position 0 becomes "0123000".
			currentValue = ewb1.getText().toString();
			currentValue = currentValue.replaceAll(":", "");
			currentValue = String.valueOf(setting_work_time_s1.getSelectedItemPosition())
					+ currentValue;
			checkbox_langth_check(currentValue, currentValue, ck_t_1,
					18, isChecked);
			break;
		case R.id.setting_work_time_title2:
			// Key 19 is the switch position, then start and end without colons, so position 1 with
			// "08:00" and "17:30" becomes "108001730".
			currentValue = String.valueOf(setting_work_time_s2.getSelectedItemPosition());
			currentValue += ewb2_1.getText().toString();
			currentValue += ewb2_2.getText().toString();
			currentValue = currentValue.replaceAll(":", "");
			checkbox_langth_check(currentValue, currentValue, ck_t_2,
					19, isChecked);
			break;
		case R.id.setting_work_time_title3:
			// Key 20 is built the same way from the third switch and ewb3_1 and ewb3_2.
			currentValue = String.valueOf(setting_work_time_s3.getSelectedItemPosition());
			currentValue += ewb3_1.getText().toString();
			currentValue += ewb3_2.getText().toString();
			currentValue = currentValue.replaceAll(":", "");
			checkbox_langth_check(currentValue, currentValue, ck_t_3,
					20, isChecked);
			break;
		// Only one of the five phone and email boxes may be checked.
		case R.id.setting_phone_email_bar1:
			currentValue = epe1.getText().toString();
			// Refusing the check calls setChecked(false), which re-enters this method with
			// isChecked false and takes the unchecked path for the same key; the break then skips
			// the checked path.
			if (isChecked) {
				// 只能勾上一个选项如果已经勾上别的选项这个时候勾上则提示并强制取消该次勾选
				if (ck_p_2.isChecked() || ck_p_3.isChecked()
						|| ck_p_4.isChecked() || ck_p_5.isChecked()) {
					ck_p_1.setChecked(false);
					AlertDialog.Builder show = new AlertDialog.Builder(this);
					show.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118],null).show();
					break;
				}
			}
			checkbox_langth_check(currentValue, currentValue, ck_p_1,
					12, isChecked);
			break;
		// Same single-choice rule as the first box, for key 13.
		case R.id.setting_phone_email_bar2:
			currentValue = epe2.getText().toString();
			if (isChecked) {
				// 只能勾上一个选项如果已经勾上别的选项这个时候勾上则提示并强制取消该次勾选
				if (ck_p_1.isChecked() || ck_p_3.isChecked()
						|| ck_p_4.isChecked() || ck_p_5.isChecked()) {
					ck_p_2.setChecked(false);
					AlertDialog.Builder show = new AlertDialog.Builder(this);
					show.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118],null).show();
					break;
				}
			}
			checkbox_langth_check(currentValue, currentValue, ck_p_2,
					13, isChecked);
			break;
		// Same single-choice rule, for key 14.
		case R.id.setting_phone_email_bar3:
			currentValue = epe3.getText().toString();
			if (isChecked) {
				// 只能勾上一个选项如果已经勾上别的选项这个时候勾上则提示并强制取消该次勾选
				if (ck_p_2.isChecked() || ck_p_1.isChecked()
						|| ck_p_4.isChecked() || ck_p_5.isChecked()) {
					ck_p_3.setChecked(false);
					AlertDialog.Builder show = new AlertDialog.Builder(this);
					show.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118],null).show();
					break;
				}
			}
			checkbox_langth_check(currentValue, currentValue, ck_p_3,
					14, isChecked);
			break;
		// Same single-choice rule, for key 15.
		case R.id.setting_phone_email_bar4:
			currentValue = epe4.getText().toString();
			if (isChecked) {
				// 只能勾上一个选项如果已经勾上别的选项这个时候勾上则提示并强制取消该次勾选
				if (ck_p_2.isChecked() || ck_p_1.isChecked()
						|| ck_p_3.isChecked() || ck_p_5.isChecked()) {
					ck_p_4.setChecked(false);
					AlertDialog.Builder show = new AlertDialog.Builder(this);
					show.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118],null).show();
					break;
				}
			}
			checkbox_langth_check(currentValue, currentValue, ck_p_4,
					15, isChecked);
			break;
		// Same single-choice rule, for key 16.
		case R.id.setting_phone_email_bar5:
			currentValue = epe5.getText().toString();
			if (isChecked) {
				// 只能勾上一个选项如果已经勾上别的选项这个时候勾上则提示并强制取消该次勾选
				if (ck_p_2.isChecked() || ck_p_1.isChecked()
						|| ck_p_3.isChecked() || ck_p_4.isChecked()) {
					ck_p_5.setChecked(false);
					AlertDialog.Builder show = new AlertDialog.Builder(this);
					show.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118],null).show();
					break;
				}
			}
			checkbox_langth_check(currentValue, currentValue, ck_p_5,
					16, isChecked);
			break;
		// Key 22 is the file name text as typed; later edits are counted by its TextWatcher.
		case R.id.setting_camera_filename_chk:
			currentValue = edit_filename.getText().toString();
			checkbox_langth_check(currentValue, currentValue,
					ck_full_picture, 22, isChecked);
			break;

		}

	}

	// 初始化缓存
	private void initCache() {
		// map<key值，value值>
		Map<Integer, String> cache_map = cache.get_setting_map(CACHEKEY);
		// An empty cached map restores nothing, and the defaults stay. For each key, the box is
		// checked before the spinner or text is set: the check stores the spinner's position at
		// that moment, and the later selection reaches onItemSelected, which overwrites the entry
		// because the box is now checked.
		for (Integer skey : cache_map.keySet()) {
			switch (skey) {
			case 1:
				ck_1_1.setChecked(true);
				s_1_1.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 2:
				ck_1_2.setChecked(true);
				s_1_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 3:
				ck_2_1.setChecked(true);
				s_2_1.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 4:
				ck_2_2.setChecked(true);
				s_2_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 5:
				ck_3_1.setChecked(true);
				s_3_1.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 6:
				ck_3_2.setChecked(true);
				s_3_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 8:
				ck_4_2.setChecked(true);
				s_4_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 9:
				ck_5_1.setChecked(true);
				s_5_1.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 10:
				ck_5_2.setChecked(true);
				s_5_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
				
			// Key 11 has no spinner, so only the box is restored.
			case 11:
				ck_6_1.setChecked(true);
				break;
				
			case 23:
				ck_send_imagesize.setChecked(true);
				spinner_send_imagesize.setSelection(Integer.parseInt((String)cache_map.get(skey)));
				break;

			case 17:
				ck_6_2.setChecked(true);
				s_6_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 21:
				ck_7_1.setChecked(true);
				s_7_1.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 60:
				ck_7_2.setChecked(true);
				s_7_2.setSelection(Integer.parseInt(cache_map
						.get(skey)));
				break;
			case 7:
				ck_4_1.setChecked(true);
				// The first character of key 7 is a digit giving the s_4_1 position. Characters 1
				// to 4 are converted back to serial spinner positions with main.get_key_form_value
				// over seralarr, so the cached value needs at least five characters.
				int on_off = Integer.parseInt(String.valueOf(cache_map.get(skey).charAt(0)));
				s_4_1.setSelection(on_off);
				int serail = main.get_key_form_value(seralarr, String
						.valueOf(cache_map.get(skey).charAt(1)));

				serail_s_6_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String
						.valueOf(cache_map.get(skey).charAt(2)));
				serail_s_6_2.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String
						.valueOf(cache_map.get(skey).charAt(3)));
				serail_s_7_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String
						.valueOf(cache_map.get(skey).charAt(4)));
				serail_s_7_2.setSelection(serail);
				break;
			case 12:
				ck_p_1.setChecked(true);
				// The text is set after the box is checked, so the field's TextWatcher adds the
				// restored length to send_data_number.
				epe1.setText(cache_map.get(skey));
				break;
			case 13:
				ck_p_2.setChecked(true);
				epe2.setText(cache_map.get(skey));
				break;
			case 16:
				ck_p_5.setChecked(true);
				epe5.setText(cache_map.get(skey));
				break;
			case 14:
				ck_p_3.setChecked(true);
				epe3.setText(cache_map.get(skey));
				break;
			case 15:
				ck_p_4.setChecked(true);
				epe4.setText(cache_map.get(skey));
				break;
			case 18:
				ck_t_1.setChecked(true);
				String value1 = cache_map.get(skey);
				// Decodes "1070503" to switch 1 and "070503". Inserting ':' at 2 gives "07:0503",
				// then inserting at 5 gives "07:05:03".
				int v_s = Integer.parseInt(value1.substring(0, 1));
				setting_work_time_s1.setSelection(v_s);
				StringBuffer t_s = new StringBuffer(value1.substring(1));
				t_s.insert(2, ":");
				t_s.insert(5, ":");
				ewb1.setText(t_s);
				break;
			case 19:
				ck_t_2.setChecked(true);
				String value2 = cache_map.get(skey);
				// Decodes "108001730" to switch 1, characters 1 to 4 as "08:00" and the rest as
				// "17:30"; the value needs at least five characters.
				int v_s2 = Integer.parseInt(value2.substring(0, 1));
				setting_work_time_s2.setSelection(v_s2);
				StringBuffer t_s2_1 = new StringBuffer(value2.substring(1, 5));
				t_s2_1.insert(2, ":");
				StringBuffer t_s2_2 = new StringBuffer(value2.substring(5));
				t_s2_2.insert(2, ":");
				ewb2_1.setText(t_s2_1);
				ewb2_2.setText(t_s2_2);

				break;
			case 20:
				ck_t_3.setChecked(true);
				String value3 = cache_map.get(skey);
				// Key 20 is decoded the same way into the third switch and ewb3_1 and ewb3_2.
				int v_s3 = Integer.parseInt(value3.substring(0, 1));
				setting_work_time_s3.setSelection(v_s3);

				StringBuffer t_s3_1 = new StringBuffer(value3.substring(1, 5));
				t_s3_1.insert(2, ":");
				StringBuffer t_s3_2 = new StringBuffer(value3.substring(5));
				t_s3_2.insert(2, ":");
				ewb3_1.setText(t_s3_1);
				ewb3_2.setText(t_s3_2);
				break;

			case 22:
				ck_full_picture.setChecked(true);
				// As with the phone fields, the watcher counts the restored file name because the
				// box is already checked.
				edit_filename.setText(cache_map.get(skey));
				break;

			}
		}
	}

	// 初始化数据
	private void initData() {
		// Fills the spinner lists once; positions in these lists are the values most keys store.
		l_1_1.add(language.lang()[160]);
		l_1_1.add(language.lang()[161]);
		l_1_1.add(language.lang()[162]);
		// Key 2 stores the position: 0 for "12MP", 1 for "5MP" and 2 for "2MP".
		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("2MP");
		// 录像分辨率
		l_2_1.add("1440*1080");
		l_2_1.add("720P");
		l_2_1.add("VGA");
		l_2_2.add("01 " + language.lang()[163]);
		l_2_2.add("02 " + language.lang()[163]);
		l_2_2.add("03 " + language.lang()[163]);

		// Sixty entries "1s" to "60s", so position p shows p+1 seconds; onItemSelected counts that
		// displayed number.
		for (int i = 1; i < 61; i++) {
			l_3_1.add(i + "s");
		}
		// 120 entries: "0s" to "59s" at positions 0 to 59, then "1min" to "60min" at positions 60
		// to 119. For example, position 75 is "16min".
		for (int i = 0; i < 60; i++) {
			l_3_2.add(i + "s");
		}
		for (int i = 1; i < 61; i++) {
			l_3_2.add(i + "min");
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
		//Send image Spinner
		list_send_imagesize.add(language.lang()[245]);
		list_send_imagesize.add(language.lang()[244]);
		// A text label at position 0 followed by "1" to "999", so a position from 1 upward equals
		// the number it shows.
		l_6_2.add(language.lang()[169]);
		for (int i = 1; i < 1000; i++) {
			l_6_2.add(i + "");
		}

		// "10min" at 0, "1h" to "24h" at 1 to 24, and a text label at 25, 26 entries in all.
		l_7_1.add("10min");
		for (int i = 1; i < 25; i++) {
			l_7_1.add(i + "h");
		}
		l_7_1.add(language.lang()[164]);
		l_7_2.add(language.lang()[164]);
		l_7_2.add(language.lang()[165]);

		// Each serial list gets all 36 characters of seralarr, so spinner positions line up with
		// array indexes.
		for (int i = 0; i < seralarr.length; i++) {
			serail_l_6_1.add(seralarr[i]);
		}
		for (int i = 0; i < seralarr.length; i++) {
			serail_l_6_2.add(seralarr[i]);
		}
		for (int i = 0; i < seralarr.length; i++) {
			serail_l_7_1.add(seralarr[i]);
		}
		for (int i = 0; i < seralarr.length; i++) {
			serail_l_7_2.add(seralarr[i]);
		}
	}

	// 初始化
	private void initUI() {
		// Binds each spinner to an adapter over its list from initData; every adapter here uses
		// the same two platform layouts.
		s_1_1 = (Spinner) findViewById(R.id.setting_work_foo1_1);
		a_1_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);

		s_1_2 = (Spinner) findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);

		s_2_1 = (Spinner) findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);

		s_2_2 = (Spinner) findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);

		s_3_1 = (Spinner) findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);

		s_3_2 = (Spinner) findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);

		s_4_1 = (Spinner) findViewById(R.id.setting_work_foo4_1);
		a_4_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);
		s_4_2 = (Spinner) findViewById(R.id.setting_work_foo4_2);
		a_4_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_4_2);
		a_4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_2.setAdapter(a_4_2);

		s_5_1 = (Spinner) findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);

		s_5_2 = (Spinner) findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);
		
		//send image
		spinner_send_imagesize = (Spinner) findViewById(R.id.setting_sendImageSize_Spinner);
		adapter_send_imagesize = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list_send_imagesize);
		adapter_send_imagesize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_send_imagesize.setAdapter(adapter_send_imagesize);

		s_6_2 = (Spinner) findViewById(R.id.setting_work_foo6_2);
		a_6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_6_2);
		a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_6_2.setAdapter(a_6_2);

		s_7_1 = (Spinner) findViewById(R.id.setting_work_foo7_1);
		a_7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_7_1);
		a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_7_1.setAdapter(a_7_1);

		s_7_2 = (Spinner) findViewById(R.id.setting_work_foo7_2);
		a_7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_7_2);
		a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_7_2.setAdapter(a_7_2);
		serail_s_6_1 = (Spinner) findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);

		serail_s_6_2 = (Spinner) findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);

		serail_s_7_1 = (Spinner) findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);

		serail_s_7_2 = (Spinner) findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);

		// Each of the three switch spinners has two options; the selected position, 0 or 1,
		// becomes the first digit of key 18, 19 or 20.
		setting_work_time_s1 = (Spinner) findViewById(R.id.setting_work_time_s1);
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, new String[] {
						language.lang()[164],
						language.lang()[165] });
		a_setting_work_time_s1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s1.setAdapter(a_setting_work_time_s1);
		setting_work_time_s2 = (Spinner) findViewById(R.id.setting_work_time_s2);
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, new String[] {
						language.lang()[164],
						language.lang()[165] });
		a_setting_work_time_s2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s2.setAdapter(a_setting_work_time_s2);
		setting_work_time_s3 = (Spinner) findViewById(R.id.setting_work_time_s3);
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, new String[] {
						language.lang()[164],
						language.lang()[165] });
		a_setting_work_time_s3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s3.setAdapter(a_setting_work_time_s3);
		// Registered after the adapters are set; every spinner here reports to the same
		// onItemSelected.
		s_1_1.setOnItemSelectedListener(this);
		s_1_2.setOnItemSelectedListener(this);
		s_2_1.setOnItemSelectedListener(this);
		s_2_2.setOnItemSelectedListener(this);
		s_3_1.setOnItemSelectedListener(this);
		s_3_2.setOnItemSelectedListener(this);
		s_4_1.setOnItemSelectedListener(this);
		s_4_2.setOnItemSelectedListener(this);
		s_5_1.setOnItemSelectedListener(this);
		s_5_2.setOnItemSelectedListener(this);
		spinner_send_imagesize.setOnItemSelectedListener(this);
		s_6_2.setOnItemSelectedListener(this);
		s_7_1.setOnItemSelectedListener(this);
		s_7_2.setOnItemSelectedListener(this);
		serail_s_6_1.setOnItemSelectedListener(this);
		serail_s_6_2.setOnItemSelectedListener(this);
		serail_s_7_1.setOnItemSelectedListener(this);
		serail_s_7_2.setOnItemSelectedListener(this);

		// 文本框输入监听事件
		epe1.addTextChangedListener(new TextWatcher() {

			// Length of this field's text as last counted, so each edit adds only the difference
			// to send_data_number.
			int old = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// While the box is checked, growing the text from 5 to 7 characters adds 2 to the
				// count and stores the new text under key 12.
				if (ck_p_1.isChecked()) {
					String value = epe1.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(12, value);
					old = send_data_map.get(12)
							.length();

					// Over the limit the field is cleared. setText("") re-enters onTextChanged,
					// which subtracts the full length and sets old to 0, so the outer subtraction
					// adds nothing. For example, a count of 58 with 5 characters that grows to 8
					// reaches 61; the nested call brings it to 53.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe1.setText("");
						send_data_map.put(12, "");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					// While unchecked, old follows the text so that once the box is checked and
					// the full length is counted there, the next edit adds only its own
					// difference.
					old = epe1.getText().toString().length();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		epe2.addTextChangedListener(new TextWatcher() {

			// Same counting and clearing scheme as the first field, for key 13.
			int old = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_2.isChecked()) {
					String value = epe2.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(13, value);
					old = send_data_map.get(13)
							.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe2.setText("");
						send_data_map.put(13, "");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = epe2.getText().toString().length();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		epe3.addTextChangedListener(new TextWatcher() {

			// Same scheme for key 14.
			int old = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_3.isChecked()) {
					String value = epe3.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(14, value);
					old = send_data_map.get(14).length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe3.setText("");
						send_data_map.put(14, "");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = epe3.getText().toString().length();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		epe4.addTextChangedListener(new TextWatcher() {

			// Same scheme for key 15.
			int old = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_4.isChecked()) {
					String value = epe4.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(15, value);
					old = send_data_map.get(15)
							.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe4.setText("");
						send_data_map.put(15, "");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = epe4.getText().toString().length();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		epe5.addTextChangedListener(new TextWatcher() {

			// Same scheme for key 16.
			int old = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_5.isChecked()) {
					String value = epe5.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(16, value);
					old = send_data_map.get(16)
							.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe5.setText("");
						send_data_map.put(16, "");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = epe5.getText().toString().length();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		edit_filename.addTextChangedListener(new TextWatcher() {

			// Same scheme for the file name under key 22, gated by the full picture box.
			int old = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_full_picture.isChecked()) {
					String value = edit_filename.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(22, value);
					old = send_data_map.get(22)
							.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						edit_filename.setText("");
						send_data_map.put(22, "");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = edit_filename.getText().toString().length();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void InitDlgSetTimeHMSDlg() {
		// Builds the hh:mm dialog once and keeps the inflater for OnClickHmsTimeLapseDlg.
		inflater = getLayoutInflater();
		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg,
				nullParent);

		set_time_hms_dlg_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155]) 
				.setView(set_time_hms_dlg).create();

		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok))
				.setText(language.lang()[156]);
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle))
				.setText(language.lang()[157]);

		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);
		// The 24-hour view keeps the hour in 0 to 23, which the two-digit format below expects.
		set_time_hms_dlg_t.setIs24HourView(true);
		// Blocking descendant focus keeps the picker's inner text fields from taking focus and
		// opening a keyboard.
		set_time_hms_dlg_t
				.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						set_time_hms_dlg_d.dismiss();
					}

				});

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new View.OnClickListener() {

					@SuppressLint("NewApi")
					@Override
					public void onClick(View v) {
						String value = "";
						// From API 23 the hour and minute are read with getHour and getMinute;
						// older releases use getCurrentHour and getCurrentMinute. Either way hour
						// 8 and minute 5 give "08:05".
						if (Build.VERSION.SDK_INT >= 23) {
							value += new DecimalFormat("00")
									.format(set_time_hms_dlg_t.getHour());
							value += ":";
							value += new DecimalFormat("00")
									.format(set_time_hms_dlg_t.getMinute());
						} else {
							value += new DecimalFormat("00")
									.format(set_time_hms_dlg_t
											.getCurrentHour()); // 获取当前小时
							value += ":";
							value += new DecimalFormat("00")
									.format(set_time_hms_dlg_t
											.getCurrentMinute()); // 获取当前分钟
						}
						ewbx.setText(value);
						// The key is rebuilt from both fields of the group, but only when that
						// group's box is checked. send_data_number is left as it is.
						if ((1 == ewb_type || 2 == ewb_type)
								&& ck_t_2.isChecked()) {
							String time = String
									.valueOf(setting_work_time_s2.getSelectedItemPosition());
							time += ewb2_1.getText().toString();
							time += ewb2_2.getText().toString();
							time = time.replaceAll(":", "");
							send_data_map.put(19, time);
						} else if ((3 == ewb_type || 4 == ewb_type)
								&& ck_t_3.isChecked()) {
							String time = String
									.valueOf(setting_work_time_s3.getSelectedItemPosition());
							time += ewb3_1.getText().toString();
							time += ewb3_2.getText().toString();
							time = time.replaceAll(":", "");
							send_data_map.put(20, time);
						}

						set_time_hms_dlg_d.dismiss();
					}

				});

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Every case writes its key only while the matching box is checked. The keys stored
		// without recounting hold a single-digit position or a value built to a set layout.
		String value = "";
		switch (parent.getId()) {
		case R.id.setting_work_foo1_1:
			if (ck_1_1.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(1, value);
			}
			break;
		case R.id.setting_work_foo1_2:
			if (ck_1_2.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(2, value);
			}
			break;
		case R.id.setting_work_foo2_1:
			if (ck_2_1.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(3, value);
			}
			break;
		case R.id.setting_work_foo2_2:
			if (ck_2_2.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(4, value);
			}
			break;
		// A box that is unchecked only updates the length tracker.
		case R.id.setting_work_foo3_1:
			// The change in length is measured against the previous selection. The
			// counted text is the displayed seconds value pos+1, while the stored value is the
			// position. For example, pos 9 shows "10s": it stores "9" and counts the 2 characters
			// of "10".
			if (ck_3_1.isChecked()) {
				value = String.valueOf(pos);
				String value2 = String.valueOf(pos + 1);

				send_data_map.put(5, value);
				send_data_number = send_data_number + (value2.length() - oldlen_3_1);
				oldlen_3_1 = value2.length();
				// Rollback example: a count of 60 at position 3 ("4") moving to position 20 ("21")
				// reaches 61. The branch then resets to 61 + (1 - 2) = 60. If the reset to
				// position 0 is reported back here, it adds 1 - 1 = 0.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_3_1.setSelection(0);
					send_data_map.put(5, "0");
					send_data_number = send_data_number + (1 - oldlen_3_1);
					oldlen_3_1 = 1;
				}
			} else {
				oldlen_3_1 = String.valueOf(pos + 1).length();
			}
			break;
		case R.id.setting_work_foo3_2:
			// Example: moving from the default "1m" to position 75, "16min" counted as "16m", adds
			// 3 - 2 = 1 and stores "75".
			if (ck_3_2.isChecked()) {
				value = String.valueOf(pos);
				String str = ((String) s_3_2.getSelectedItem()).replaceAll(
						"min", "m");
				send_data_map.put(6, value);
				send_data_number = send_data_number + (str.length() - oldlen_3_2);
				oldlen_3_2 = str.length();
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_3_2.setSelection(0);
					send_data_map.put(6, "0");
					send_data_number = send_data_number + (1 - oldlen_3_2);
					oldlen_3_2 = 1;
				}
			} else {
				oldlen_3_2 = ((String) s_3_2.getSelectedItem()).replaceAll("min",
						"m").length();
			}
			break;
		case R.id.setting_work_foo4_2:
			if (ck_4_2.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(8, value);
			}
			break;
		case R.id.setting_work_foo5_1:
			if (ck_5_1.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(9, value);
			}
			break;
		case R.id.setting_work_foo5_2:
			if (ck_5_2.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(10, value);
			}
			break;
		case R.id.setting_work_foo6_2:
			// Position equals the numeric value here because entry 0 is a text label and entries 1
			// to 999 are the numbers. The count is the digit count of the position, measured from
			// the previous selection.
			if (ck_6_2.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(17, value);
				send_data_number = send_data_number + (value.length() - oldlen_6_2);
				oldlen_6_2 = value.length();

				// Example: a count of 59 at position 5 moving to 250 adds 3 - 1 = 2 and reaches
				// 61. The rollback to position 0 gives 61 + (1 - 3) = 59, and position 0 then
				// counts as one digit.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_6_2.setSelection(0);
					send_data_map.put(17, "0");
					send_data_number = send_data_number + (1 - oldlen_6_2);
					oldlen_6_2 = 1;
				}
			} else {
				oldlen_6_2 = String.valueOf(pos).length();
			}

			break;
		// Stored without counting; the image-size list has two entries, so the value is "0" or
		// "1".
		case R.id.setting_sendImageSize_Spinner:
			if (ck_send_imagesize.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(23, value);
			}
			break;
		case R.id.setting_work_foo7_1:
			// Same counting as s_6_2: digits of the position, measured from the previous
			// selection, falling back to position 0 when the total would exceed MAX_SEND_COUNT.
			if (ck_7_1.isChecked()) {
				value = String.valueOf(pos);

				send_data_map.put(21, value);
				send_data_number = send_data_number + (value.length() - oldlen_7_1);
				oldlen_7_1 = value.length();

				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_7_1.setSelection(0);
					send_data_map.put(21, "0");
					send_data_number = send_data_number + (1 - oldlen_7_1);
					oldlen_7_1 = 1;
				}
			} else {
				oldlen_7_1 = String.valueOf(pos).length();
			}

			break;
		case R.id.setting_work_foo7_2:
			if (ck_7_2.isChecked()) {
				value = String.valueOf(pos);
				send_data_map.put(60, value);
			}
			break;
		// Key 7 keeps five characters whichever of its five spinners changes, so these cases
		// rebuild it without recounting.
		case R.id.setting_work_foo4_1:
			if (ck_4_1.isChecked()) {
				value = String.valueOf(pos);
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, value);
			}
			break;
		// Same rebuild of key 7 when the first serial character changes.
		case R.id.serial1_foo4_1:
			if (ck_4_1.isChecked()) {
				value = String.valueOf(s_4_1.getSelectedItemPosition());
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, value);
			}
			break;
		// Same rebuild when the second serial character changes.
		case R.id.serial1_foo4_2:
			if (ck_4_1.isChecked()) {
				value = String.valueOf(s_4_1.getSelectedItemPosition());
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, value);
			}
			break;
		// Same rebuild when the third serial character changes.
		case R.id.serial2_foo4_1:
			if (ck_4_1.isChecked()) {
				value = String.valueOf(s_4_1.getSelectedItemPosition());
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, value);
			}
			break;
		// Same rebuild when the fourth serial character changes.
		case R.id.serial2_foo4_2:
			if (ck_4_1.isChecked()) {
				value = String.valueOf(s_4_1.getSelectedItemPosition());
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, value);
			}
			Log.i("-----serial2_foo4_2-------", "-----------");
			break;
		// Rebuilds key 18 from the new switch position and the unchanged ewb1 time.
		case R.id.setting_work_time_s1:
			// 获取定时具体时间
			if (ck_t_1.isChecked()) {
				value = ewb1.getText().toString().replaceAll(":", "");
				value = String.valueOf(setting_work_time_s1.getSelectedItemPosition())
						+ value;
				send_data_map.put(18, value);
			}
			break;
		// Rebuilds key 19 from the new switch position and both time fields.
		case R.id.setting_work_time_s2:
			// 获取定时具体时间
			if (ck_t_2.isChecked()) {
				value = String.valueOf(setting_work_time_s2.getSelectedItemPosition());
				value += ewb2_1.getText().toString();
				value += ewb2_2.getText().toString();
				value = value.replaceAll(":", "");
				send_data_map.put(19, value);
			}
			break;
		case R.id.setting_work_time_s3:
			// 获取定时具体时间
			if (ck_t_3.isChecked()) {
				value = String.valueOf(setting_work_time_s3.getSelectedItemPosition());
				value += ewb3_1.getText().toString();
				value += ewb3_2.getText().toString();
				value = value.replaceAll(":", "");
				send_data_map.put(20, value);
			}
			break;

		}

	}

	/**
	 * No selection leaves the map and the counts unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
	
	//定时拍摄对话框
	private void OnClickHmsTimeLapseDlg() {
		ift_picker = getLayoutInflater();

		// Uses the inflater assigned in InitDlgSetTimeHMSDlg, so that method must have run first.
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg,
				nullParent);

		set_time_picker_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155]) 
				.setView(set_time_picker).create();

		((Button) set_time_picker.findViewById(R.id.work_time_dlg_ok))
				.setText(language.lang()[156]);
		((Button) set_time_picker.findViewById(R.id.work_time_dlg_cancle))
				.setText(language.lang()[157]);

		mNumberPickerHour = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

		// The range is set before each setValue because a NumberPicker clamps its value to its
		// current range; otherwise the current time would be clamped.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		//获得当前系统时间，并对NumberPicker进行赋值
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",
				Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
				
		mNumberPickerHour.setValue(Integer.parseInt(date));
		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm",
				Locale.getDefault());
		date = sDateFormat1.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));
		
		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss",
				Locale.getDefault());
		date = sDateFormat2.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));
		

		// These buttons go to this activity's onClick cases work_time_dlg_cancle and
		// work_time_dlg_ok, which format the three pickers into ewb1.
		set_time_picker.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(this);
		set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(
				this);
	}
	
	/**
	 * A first back press, not a repeat, opens MainActivity, finishes this screen and reports the
	 * key as handled; other keys go to the default handling.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent it = new Intent();
			it.setClass(this, MainActivity.class);
			startActivity(it);
			finish();
			retValue = true;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;

	}	

	/**
	 * Opens the given activity and leaves this one running, unlike the back paths, which finish
	 * it.
	 */
	public void goActivity(Class<?> target) {
		Intent it = new Intent();
		it.setClass(this, target);
		startActivity(it);
	}
}
