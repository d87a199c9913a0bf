/*
 * Builds a settings form whose checked rows are collected into a map of numbered keys and, after a
 * confirmation dialog, handed to SMSControl together with the SIM number taken from the launching
 * Intent. Each row pairs a CheckBox with a Spinner, a text field or a time field. The CheckBox
 * listener passes the row's current value and key to main.checkbox_langth_check. The row's own
 * listeners rewrite its map entry only while that box is checked. A running total,
 * send_data_number, starts at 5 and is kept at or below 60 by the counting listeners. onCreate
 * builds the lists, widgets and dialogs, applies defaults, then restores the map last saved under
 * "6210" in cache, which the send button writes back after each send.
 */
package com.eldabex.activity.send.sms.item;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pom.ltltools.function.main;

/**
 * Lint's NewApi check is suppressed for the whole class. The one runtime version check in this
 * class is around TimePicker.getHour in the hour-minute dialog.
 */
@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.HONEYCOMB) 
public class CameraSendMmsActivity6210 extends Activity {
	
	/**
	 * Spinners s_X_Y, adapters a_X_Y, lists l_X_Y and checkboxes ck_X_Y that share a suffix form
	 * one row. The row's map key is fixed in its listeners, e.g. s_3_2 writes key 6 and s_7_2
	 * writes key 60.
	 */
	private Spinner s_1_1, s_1_2, s_2_1, s_2_2, s_3_1, s_3_2, s_4_1, s_4_2,
			s_5_1, s_5_2, s_6_1, s_6_2, s_7_1, s_7_2;
	private ArrayAdapter<String> a_1_1, a_1_2, a_2_1, a_2_2, a_3_1, a_3_2, a_4_1, a_4_2,
			a_5_1, a_5_2, a_6_1, a_6_2, a_7_1, a_7_2;

	/**
	 * On/off spinners for the three time rows. Each row's selected position becomes the first
	 * character of key 16, 17 or 18.
	 */
	private Spinner   setting_work_time_s1, setting_work_time_s2, setting_work_time_s3;

	/**
	 * Row checkboxes. A row's spinner or text listener tests its box before writing to
	 * send_data_map, so an unchecked row keeps its map entry unchanged.
	 */
	private CheckBox ck_1_1, ck_1_2, ck_2_1, ck_2_2, ck_3_1, ck_3_2, ck_4_1,
			ck_4_2;
	/**
	 * ck_t_1..3 switch the three time rows. ck_p_1..3 switch the text fields epe1..3, and their
	 * listeners allow at most one of the three to be checked.
	 */
	private CheckBox ck_5_1, ck_5_2, ck_6_1, ck_6_2, ck_7_1, ck_7_2, ck_t_1,
			ck_t_2, ck_t_3, ck_p_1, ck_p_2, ck_p_3;

	/**
	 * Free-text fields whose values are stored under keys 14, 12 and 13 respectively, so the key
	 * order does not follow the field order.
	 */
	private EditText epe1, epe2, epe3;
	/**
	 * Read from the launching Intent's "sim" extra and passed to SMSControl when sending.
	 */
	private String m_dev_sim = "";
	/**
	 * Upper bound for send_data_number. Counting listeners reset their row when the total goes
	 * above it.
	 */
	private int MAX_SEND_COUNT = 60;
	/**
	 * Key under which cache stores the map on send and returns it in initCache.
	 */
	private String CACHEKEY = "6210";
	/**
	 * Maps row key to encoded value. The listeners fill it, and the send button passes it to
	 * SMSControl and then saves it to cache.
	 */
	private Map<Integer, String> send_data_map = new HashMap<Integer, String>();

	/**
	 * Starting value of send_data_number, also passed on each call to main.checkbox_langth_check.
	 */
	private int MINSENDDATANUMBER = 5;
	/**
	 * Running total of value lengths for the checked rows. Listeners add the change in length of
	 * their own row, e.g. s_6_2 moving from position 9 to 10 adds 1 because "10" is one character
	 * longer than "9".
	 */
	private int send_data_number = MINSENDDATANUMBER;
	/**
	 * Typed null parent for LayoutInflater.inflate, so the dialog layouts are inflated without
	 * being attached to a view group.
	 */
	private final ViewGroup nullParent = null;

	/** 定义变量 **/
	private Spinner serail_s_6_1, serail_s_6_2, serail_s_7_1, serail_s_7_2;

	/**
	 * Item lists for the row spinners, filled in initData before initUI wraps them in adapters.
	 * Most rows store the selected position rather than the item text.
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

	/**
	 * Four item lists, each a copy of seralarr, for the four character spinners whose symbols are
	 * appended to key 7.
	 */
	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();

	private ArrayAdapter<String> serail_a_6_1, serail_a_6_2, serail_a_7_1,
			serail_a_7_2;

	private EditText ewb1, ewb2_1, ewb2_2, ewb3_1, ewb3_2,ewbx;
	/**
	 * Records which field opened the hour-minute dialog: 1 or 2 for row two (key 17), 3 or 4 for
	 * row three (key 18).
	 */
	private int ewb_type;

	/**
	 * Hour, minute and second pickers of the dialog that fills ewb1. They are created in
	 * OnClickHmsTimeLapseDlg.
	 */
	private NumberPicker mNumberPickerHour, mNumberPickerMin, mNumberPickerSec;

	/**
	 * 36 symbols, the digits followed by A to Z, listed by each character spinner. initCache
	 * passes a saved character together with this array to main.get_key_form_value and uses the
	 * result as that spinner's position.
	 */
	private String[] seralarr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which follows a few lines below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle data_bundle = new Bundle();
		// getExtras returns null when the Intent carries no extras, so the launcher must supply a
		// "sim" string for the next line to work.
		data_bundle = getIntent().getExtras();
		this.m_dev_sim = data_bundle.getString("sim");
		// Every view id looked up in this class must exist in this layout or in the two dialog
		// layouts inflated later.
		this.setContentView(R.layout.camera_setting_5310);

		((TextView) this.findViewById(R.id.camera_setting_title_content))
				.setText(language.lang()[130]);
		((TextView) this.findViewById(R.id.camera_setting_title_send))
				.setText(language.lang()[131]);
		((TextView) this.findViewById(R.id.setting_work_time_s2_t_switch))
				.setText(language.lang()[179]);
		((TextView) this.findViewById(R.id.setting_work_time_s3_t_switch))
				.setText(language.lang()[179]);
		((TextView) this.findViewById(R.id.serial1_bar_switch))
				.setText(language.lang()[179]);

		((TextView) this.findViewById(R.id.setting_work_time_s2_t_start))
				.setText(language.lang()[158]);
		((TextView) this.findViewById(R.id.setting_work_time_s3_t_start))
				.setText(language.lang()[158]);
		((TextView) this.findViewById(R.id.setting_work_time_s2_t_end))
				.setText(language.lang()[159]);
		((TextView) this.findViewById(R.id.setting_work_time_s3_t_end))
				.setText(language.lang()[159]);

		// Row one's time starts as the current local time, e.g. "14:05:09", unless initCache
		// restores a saved value.
		this.ewb1 = (EditText) this.findViewById(R.id.setting_work_time_ed1);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss",
				Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
		this.ewb1.setText(date);

		this.ewb2_1 = (EditText) this.findViewById(R.id.setting_work_time_ed2_1);
		this.ewb2_2 = (EditText) this.findViewById(R.id.setting_work_time_ed2_2);
		this.ewb3_1 = (EditText) this.findViewById(R.id.setting_work_time_ed3_1);
		this.ewb3_2 = (EditText) this.findViewById(R.id.setting_work_time_ed3_2);

		this.epe1 = (EditText) this.findViewById(R.id.setting_phone_email_foo1);
		this.epe2 = (EditText) this.findViewById(R.id.setting_phone_email_foo2);
		this.epe3 = (EditText) this.findViewById(R.id.setting_phone_email_foo3);

		// The order matters. initData fills the lists that initUI wraps. InitDlgSetTimeHMSDlg sets
		// the inflater that OnClickHmsTimeLapseDlg reuses. Defaults go in before initCache so
		// saved values win. onClickEditSetTime needs the time spinners that initUI creates.
		initLang();
		initData();
		initUI();
		this.InitDlgSetTimeHMSDlg();
		initDefaultUi();
		initCache();
		this.onClickEditSetTime();
		this.OnClickHmsTimeLapseDlg();

		// The time fields are made non-focusable so no keyboard opens. Taps still reach the click
		// listeners that open the picker dialogs.
		ewb1.setFocusable(false);
		ewb2_1.setFocusable(false);
		ewb2_2.setFocusable(false);
		ewb3_1.setFocusable(false);
		ewb3_2.setFocusable(false);

		Button backBtn = (Button) this
				.findViewById(R.id.camera_setting_title_back);

		((TextView) findViewById(R.id.camera_setting_title_content))
				.setOnClickListener(new View.OnClickListener() {
					// Tapping the title only closes this screen. It does not start MainActivity as
					// the back button does.
					public void onClick(View arg0) {
						finish();
					}
				});
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens MainActivity and then finishes this screen.
				Intent intent = new Intent(CameraSendMmsActivity6210.this,
						MainActivity.class);
				startActivity(intent);
				CameraSendMmsActivity6210.this.finish();
			}
		});
	}

	/**
	 * 获取返回键的事件
	 * */
	public boolean OnKeyDown(int keyCoder, KeyEvent event) {
		// A first back press (repeat count 0) opens MainActivity, finishes this screen and returns
		// true. Any other key, or a repeated back press, goes to Activity.onKeyDown.
		boolean isBack = false;
		if (keyCoder == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(CameraSendMmsActivity6210.this, MainActivity.class);
			startActivity(intent);
			finish();
			isBack = true;
		} else {
			isBack = super.onKeyDown(keyCoder, event);
		}
		return isBack;
	}

	/**
	 * Starts the given activity with an otherwise empty Intent and leaves this screen running.
	 */
	public void goActivity(Class<?> PageClass) {
		Intent intent = new Intent();
		intent.setClass(this, PageClass);
		startActivity(intent);
	}

	// 定义时间
	@SuppressLint("SimpleDateFormat")
	private void onClickEditSetTime() {
		// Each tap resets the three pickers to the current time before showing the dialog, e.g.
		// 09:41:07 gives 9, 41 and 7, so a value that was picked but never confirmed is not kept.
		ewb1.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View arg0) {
				// "HH" gives 00 to 23, so parseInt always gets a value inside the hour picker's 0
				// to 23 range.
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
		
		// Changing row one's on/off choice rebuilds key 16, but only while ck_t_1 is checked. The
		// key is the position followed by ewb1 without colons, e.g. position 1 and "08:30:15" give
		// "1083015".
		this.setting_work_time_s1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				if (ck_t_1.isChecked()) {
					String value = ewb1.getText().toString();
					value = value.replaceAll(":", "");
					value = String.valueOf(setting_work_time_s1.getSelectedItemPosition()) + value;
					CameraSendMmsActivity6210.this.send_data_map.put(16,value);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// ewbx and ewb_type tell the shared hour-minute dialog which field to fill and which key
		// to rebuild when OK is pressed.
		this.ewb2_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				ewbx = ewb2_1;
				ewb_type = 1;
				set_time_hms_dlg_d.show();
			}
		});

		this.ewb2_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				ewbx = ewb2_2;
				ewb_type = 2;
				set_time_hms_dlg_d.show();
			}
		});

		// Key 17 is the position, then the start time and end time with the colons removed, e.g.
		// 0, "08:00" and "18:30" give "008001830". initCache splits it again at characters 1 and
		// 5.
		this.setting_work_time_s2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				if (ck_t_2.isChecked()) {
					String value = String.valueOf(
							setting_work_time_s2.getSelectedItemPosition());
					value = value + ewb2_1.getText().toString();
					value = value + ewb2_2.getText().toString();
					value = value.replaceAll(":", "");
					send_data_map.put(17,value);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		// Row three uses types 3 and 4, so the dialog's OK handler rebuilds key 18 instead of key
		// 17.
		this.ewb3_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				ewbx = ewb3_1;
				ewb_type = 3;
				set_time_hms_dlg_d.show();
			}
		});

		this.ewb3_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				ewbx = ewb3_2;
				ewb_type = 4;
				set_time_hms_dlg_d.show();
			}
		});

		// Same encoding as key 17, for row three under key 18.
		this.setting_work_time_s3.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int position, long arg3) {
				if (ck_t_3.isChecked()) {
					String value = String.valueOf(
							setting_work_time_s3.getSelectedItemPosition());
					value = value + ewb3_1.getText().toString();
					value = value + ewb3_2.getText().toString();
					value = value.replaceAll(":", "");
					send_data_map.put(18,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
	}

	// 检测超号

	private void showJingGao() {
		// A single-button warning whose button only closes it. Each caller undoes or keeps the
		// change itself.
		new AlertDialog.Builder(this)
				.setTitle(language.lang()[132])
				.setMessage(language.lang()[133])
				.setPositiveButton(language.lang()[134], null).show();
	}

	/**
	 * Passes the row's values, key, box and the running total to main.checkbox_langth_check, then
	 * stores the count it returns. value_langth follows the text the spinner listeners count and
	 * value_str what they store, e.g. for ck_3_1 at "10s" these are "10" and "9". The warning is
	 * shown when the returned count equals the count before the call.
	 */
	private void checkbox_langth_check(String value_langth, String value_str,
									   CheckBox ck, int index, boolean is_check) {
		int retLen = main.checkbox_langth_check(send_data_map, send_data_number,
				MINSENDDATANUMBER, MAX_SEND_COUNT, value_langth, value_str, ck,
				index, is_check);
		if (this.send_data_number == retLen) {
			this.showJingGao();
		}
		this.send_data_number = retLen;
	}

	/** 初始化变量默认值 **/
	private void initDefaultUi() {
		// Runs after initUI and before initCache, so saved selections replace these defaults. The
		// spinner listeners only write to the map for rows whose box is checked.
		this.s_1_1.setSelection(0);
		this.s_1_2.setSelection(0);
		this.s_2_1.setSelection(1);
		this.s_2_2.setSelection(0);
		this.s_5_1.setSelection(1);
		this.s_5_2.setSelection(1);
		this.s_4_2.setSelection(1);
		// These defaults match the starting oldlen of the counting listeners in initUI. s_3_1 at 9
		// shows "10s" (2 digits), s_3_2 at 60 shows "1min" (counted as "1m", 2), s_6_2 at 0 counts
		// "0" (1) and s_7_1 at 25 counts "25" (2).
		this.s_3_1.setSelection(9);
		this.s_3_2.setSelection(60);
		this.s_4_1.setSelection(0);
		this.s_6_1.setSelection(1);
		this.s_6_2.setSelection(0);
		this.s_7_1.setSelection(25);
		this.s_7_2.setSelection(0);

		// setting_work_time
		this.setting_work_time_s1.setSelection(0);
		this.setting_work_time_s2.setSelection(0);
		this.setting_work_time_s3.setSelection(0);
	}

	/** 初始化语言 **/
	private void initLang() {
		// Binds each row checkbox, sets its label from language.lang() and installs a listener
		// that hands the row's current value and key to checkbox_langth_check. These key numbers
		// must match those used by the row listeners in initUI and by the cases in initCache.
		this.ck_1_1 = (CheckBox) this.findViewById(R.id.setting_work_bar1_1);
		this.ck_1_1.setText(language.lang()[135]);

		this.ck_1_2 = (CheckBox) this.findViewById(R.id.setting_work_bar1_2);
		this.ck_1_2.setText(language.lang()[136]);

		this.ck_2_1 = (CheckBox) this.findViewById(R.id.setting_work_bar2_1);
		this.ck_2_1.setText(language.lang()[137]);

		this.ck_2_2 = (CheckBox) this.findViewById(R.id.setting_work_bar2_2);
		this.ck_2_2.setText(language.lang()[138]);

		this.ck_3_1 = (CheckBox) this.findViewById(R.id.setting_work_bar3_1);
		this.ck_3_1.setText(language.lang()[139]);

		this.ck_3_2 = (CheckBox) this.findViewById(R.id.setting_work_bar3_2);
		this.ck_3_2.setText(language.lang()[140]);

		this.ck_4_1 = (CheckBox) this.findViewById(R.id.setting_work_bar4_1);
		this.ck_4_1.setText(language.lang()[141]);

		this.ck_4_2 = (CheckBox) this.findViewById(R.id.setting_work_bar4_2);
		this.ck_4_2.setText(language.lang()[142]);

		this.ck_5_1 = (CheckBox) this.findViewById(R.id.setting_work_bar5_1);
		this.ck_5_1.setText(language.lang()[143]);

		this.ck_5_2 = (CheckBox) this.findViewById(R.id.setting_work_bar5_2);
		this.ck_5_2.setText(language.lang()[144]);

		this.ck_6_1 = (CheckBox) this.findViewById(R.id.setting_work_bar6_1);
		this.ck_6_1.setText(language.lang()[145]);

		this.ck_6_2 = (CheckBox) this.findViewById(R.id.setting_work_bar6_2);
		this.ck_6_2.setText(language.lang()[146]);

		this.ck_7_1 = (CheckBox) this.findViewById(R.id.setting_work_bar7_1);
		this.ck_7_1.setText(language.lang()[147]);

		this.ck_7_2 = (CheckBox) this.findViewById(R.id.setting_work_bar7_2);
		this.ck_7_2.setText(language.lang()[148]);

		this.ck_t_1 = (CheckBox) this
				.findViewById(R.id.setting_work_time_title1);
		this.ck_t_1.setText(language.lang()[149]);
		this.ck_t_2 = (CheckBox) this
				.findViewById(R.id.setting_work_time_title2);
		this.ck_t_2.setText(language.lang()[150]);

		this.ck_t_3 = (CheckBox) this
				.findViewById(R.id.setting_work_time_title3);
		this.ck_t_3.setText(language.lang()[151]);

		this.ck_p_1 = (CheckBox) this.findViewById(R.id.setting_phone_email_bar1);
		this.ck_p_1.setText(language.lang()[152]);
		this.ck_p_2 = (CheckBox) this.findViewById(R.id.setting_phone_email_bar2);
		this.ck_p_2.setText(language.lang()[153]);
		this.ck_p_3 = (CheckBox) this.findViewById(R.id.setting_phone_email_bar3);
		this.ck_p_3.setText(language.lang()[154]);

		this.ck_1_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Plain rows send the selected position, so the counted text and the stored text
				// are the same.
				String value = String.valueOf(s_1_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_1_1, 1, isChecked);
			}
		});

		this.ck_1_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_1_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_1_2, 2, isChecked);
			}
		});

		this.ck_2_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_2_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_1, 3, isChecked);
			}
		});

		this.ck_2_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_2_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_2, 4, isChecked);
			}
		});

		this.ck_3_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_3_1.getSelectedItemPosition());
				// The stored value is the position, but the counted text is the position plus one,
				// i.e. the digits of the label. For example, position 9 ("10s") gives "9" and
				// "10".
				String valu2 = String.valueOf(s_3_1.getSelectedItemPosition() + 1);
				checkbox_langth_check(valu2, value, ck_3_1, 5, isChecked);
			}
		});

		this.ck_3_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_3_2.getSelectedItemPosition());
				// The counted text is the label with "min" shortened to "m", while the stored
				// value is the position. For example, "15min" at position 74 counts as "15m" (3
				// characters) and stores "74".
				String str = (s_3_2.getSelectedItem().toString()).replaceAll("min", "m");
				checkbox_langth_check(str, value, ck_3_2, 6, isChecked);
			}
		});

		this.ck_4_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				// Key 7 is the on/off position followed by the four character spinners' symbols,
				// e.g. "1" + "A" + "0" + "Z" + "3" gives "1A0Z3".
				value = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
				checkbox_langth_check(value, value, ck_4_1, 7, isChecked);
			}
		});

		this.ck_4_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_4_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_4_2, 8, isChecked);
			}
		});

		this.ck_5_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_5_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_5_1, 9, isChecked);
			}
		});

		this.ck_5_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_5_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_5_2, 10, isChecked);
			}
		});

		this.ck_6_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_6_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_6_1, 11, isChecked);
			}
		});

		this.ck_6_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_6_2.getSelectedItemPosition());
				// Keys here are not in row order: s_6_2 uses 15, s_7_1 uses 19 and s_7_2 uses 60.
				// These match the cases in initCache.
				checkbox_langth_check(value, value, ck_6_2, 15, isChecked);
			}
		});

		this.ck_7_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_7_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_7_1, 19, isChecked);
			}
		});

		this.ck_7_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(s_7_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_7_2, 60, isChecked);
			}
		});

		this.ck_t_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = ewb1.getText().toString();
				value = value.replaceAll(":", "");
				value = String.valueOf(setting_work_time_s1.getSelectedItemPosition()) + value;
				// Same encoding as the row-one spinner listener and the ewb1 dialog, e.g. position
				// 1 with "08:30:15" gives "1083015".
				checkbox_langth_check(value, value, ck_t_1, 16, isChecked);
			}
		});

		this.ck_t_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(setting_work_time_s2.getSelectedItemPosition());
				value = value + ewb2_1.getText().toString();
				value = value + ewb2_2.getText().toString();
				value = value.replaceAll(":", "");
				// Same nine-character encoding as the row-two spinner listener, e.g. "008001830".
				checkbox_langth_check(value, value, ck_t_2, 17, isChecked);
			}
		});

		this.ck_t_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = String.valueOf(setting_work_time_s3.getSelectedItemPosition());
				value = value + ewb3_1.getText().toString();
				value = value + ewb3_2.getText().toString();
				value = value.replaceAll(":", "");
				checkbox_langth_check(value, value, ck_t_3, 18, isChecked);
			}
		});

		// Only one of ck_p_1..3 may be checked. If another is already checked, this listener
		// unchecks ck_p_1 and shows a message instead of calling checkbox_langth_check. Checking
		// it alone, or unchecking it, passes epe1's text under key 14.
		this.ck_p_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = epe1.getText().toString();

				if (isChecked) {
					if (ck_p_2.isChecked() || ck_p_3.isChecked()) {
						ck_p_1.setChecked(false);
						AlertDialog.Builder show = new AlertDialog.Builder(
								CameraSendMmsActivity6210.this);

						show.setTitle(language.lang()[180])
								.setMessage(language.lang()[184])
								.setNegativeButton(language.lang()[118], null)
								.show();
					} else {
						checkbox_langth_check(value, value, ck_p_1, 14, isChecked);
					}
				} else {
					checkbox_langth_check(value, value, ck_p_1, 14, isChecked);
				}
			}
		});

		// Same exclusion rule as ck_p_1, for epe2 under key 12.
		this.ck_p_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = epe2.getText().toString();

				if (isChecked) {
					if (ck_p_1.isChecked() || ck_p_3.isChecked()) {
						ck_p_2.setChecked(false);
						AlertDialog.Builder show = new AlertDialog.Builder(
								CameraSendMmsActivity6210.this);

						show.setTitle(language.lang()[180])
								.setMessage(language.lang()[184])
								.setNegativeButton(language.lang()[118], null)
								.show();
					} else {
						checkbox_langth_check(value, value, ck_p_2, 12, isChecked);
					}
				} else {
					checkbox_langth_check(value, value, ck_p_2, 12, isChecked);
				}
			}
		});

		// Same exclusion rule as ck_p_1, for epe3 under key 13.
		this.ck_p_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String value = epe3.getText().toString();
				if (isChecked) {
					if(ck_p_2.isChecked() || ck_p_1.isChecked()) {
						ck_p_3.setChecked(false);
						AlertDialog.Builder show = new AlertDialog.Builder(
								CameraSendMmsActivity6210.this);

						show.setTitle(language.lang()[180])
								.setMessage(language.lang()[184])
								.setNegativeButton(language.lang()[118], null)
								.show();
					} else {
						checkbox_langth_check(value, value, ck_p_3, 13, isChecked);
					}
				} else {
					checkbox_langth_check(value, value, ck_p_3, 13, isChecked);
				}
			}
		});
		Button btn_camera_setting_title_send = (Button) findViewById(R.id.camera_setting_title_send);

		// Sending requires confirmation. On OK, cache.sms_receipt_time is set to -1, send_data_map
		// and the SIM number go to SMSControl.send_data_by_5210, and the same map is then stored
		// under CACHEKEY.
		btn_camera_setting_title_send
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder show = new AlertDialog.Builder(
								CameraSendMmsActivity6210.this);

						show.setTitle(language.lang()[180])
								.setMessage(language.lang()[181] + "! ")
								.setPositiveButton(language.lang()[118],
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												cache.sms_receipt_time = -1;
												SMSControl.send_data_by_5210(CameraSendMmsActivity6210.this, send_data_map, m_dev_sim);
												// Saving the map here lets initCache re-check these
												// rows and restore their values the next time the
												// screen opens.
												cache.set_setting_map(CACHEKEY,send_data_map);
											}
										}).setNegativeButton(language.lang()[119], null)
								.show();
					}
				});
	}

	/**
	 * Replays each saved entry by checking its box and then restoring its widget. Because the box
	 * is checked first, that box's listener runs with the widget's value at that moment, before
	 * the restored value is applied.
	 */
	private void initCache() {
		Map<Integer, String> cache_data = new HashMap<>();
		// The keys in the returned map decide which rows are checked. An empty map leaves every
		// row at the defaults set by initDefaultUi.
		cache_data = cache.get_setting_map(CACHEKEY);
		for (Integer key : cache_data.keySet()) {
			int v_s = 0;
			switch (key) {
				case 1:
					ck_1_1.setChecked(true);
					s_1_1.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 2:
					ck_1_2.setChecked(true);
					s_1_2.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 3:
					ck_2_1.setChecked(true);
					s_2_1.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 4:
					ck_2_2.setChecked(true);
					s_2_2.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 5:
					ck_3_1.setChecked(true);
					s_3_1.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 6:
					ck_3_2.setChecked(true);
					s_3_2.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 7:
					ck_4_1.setChecked(true);
					// Key 7 is five characters. Character 0 is the on/off position, and characters
					// 1 to 4 are the symbols of the four character spinners, e.g. "1A0Z3".
					int on_off = Integer.parseInt(String.valueOf(cache_data.get(key).charAt(0)));
					s_4_1.setSelection(on_off);

					// Each symbol is turned back into its spinner position through seralarr by
					// main.get_key_form_value.
					v_s = main.get_key_form_value(seralarr, String.valueOf(cache_data.get(key).charAt(1)));
					serail_s_6_1.setSelection(v_s);
					v_s = main.get_key_form_value(seralarr, String.valueOf(cache_data.get(key).charAt(2)));
					serail_s_6_2.setSelection(v_s);
					v_s = main.get_key_form_value(seralarr, String.valueOf(cache_data.get(key).charAt(3)));
					serail_s_7_1.setSelection(v_s);
					v_s = main.get_key_form_value(seralarr, String.valueOf(cache_data.get(key).charAt(4)));
					serail_s_7_2.setSelection(v_s);
					break;
				case 8:
					ck_4_2.setChecked(true);
					s_4_2.setSelection(Integer.parseInt(cache_data.get(key)));
					
					break;
				case 9:
					ck_5_1.setChecked(true);
					s_5_1.setSelection(Integer.parseInt(cache_data.get(key)));
					break;
				case 10:
					ck_5_2.setChecked(true);
					s_5_2.setSelection(Integer.parseInt(cache_data.get(key)));

					break;
				case 11:
					ck_6_1.setChecked(true);
					s_6_1.setSelection(Integer.parseInt(cache_data.get(key)));

					break;
				// Keys 12, 13 and 14 hold the raw text of epe2, epe3 and epe1, not a position.
				case 12:
					ck_p_2.setChecked(true);
					epe2.setText(cache_data.get(key));
					break;
				case 13:
					ck_p_3.setChecked(true);
					epe3.setText(cache_data.get(key));
					break;
				case 14:
					ck_p_1.setChecked(true);
					epe1.setText(cache_data.get(key));
					break;
				case 15:
					ck_6_2.setChecked(true);
					s_6_2.setSelection(Integer.parseInt(cache_data.get(key)));

					break;
				case 16:
					ck_t_1.setChecked(true);
					// Decodes e.g. "1083015". The first digit 1 is the spinner position. Inserting
					// a colon at index 2 and then at index 5 of "083015" gives "08:30:15".
					String value = cache_data.get(key);
					v_s = Integer.parseInt(value.substring(0, 1));
					setting_work_time_s1.setSelection(v_s);
					StringBuffer t_s = new StringBuffer(value.substring(1));
					t_s.insert(2,":");
					t_s.insert(5,":");
					ewb1.setText(t_s);
					break;
				case 17:
					ck_t_2.setChecked(true);
					// Decodes e.g. "008001830". Position 0 comes first, characters 1 to 4 "0800"
					// become "08:00", and the remainder "1830" becomes "18:30".
					value = cache_data.get(key);
					v_s = Integer.parseInt(value.substring(0, 1));
					setting_work_time_s2.setSelection(v_s);
					t_s = new StringBuffer(value.substring(1,5));
					t_s.insert(2,":");
					ewb2_1.setText(t_s);
					StringBuffer t_s1 = new StringBuffer(value.substring(5));
					t_s1.insert(2,":");
					ewb2_2.setText(t_s1);
					break;
				case 18:
					ck_t_3.setChecked(true);
					// Same layout as key 17, restored into row three's spinner and fields.
					value = cache_data.get(key);
					v_s = Integer.parseInt(value.substring(0, 1));
					setting_work_time_s3.setSelection(v_s);
					t_s = new StringBuffer(value.substring(1,5));
					t_s.insert(2,":");
					ewb3_1.setText(t_s);
					StringBuffer t_s2 = new StringBuffer(value.substring(5));
					t_s2.insert(2,":");
					ewb3_2.setText(t_s2);
					break;
				case 19:
					ck_7_1.setChecked(true);
					s_7_1.setSelection(Integer.parseInt(cache_data.get(key)));

					break;
				// Key 60 belongs to ck_7_2 and s_7_2.
				case 60:
					ck_7_2.setChecked(true);
					s_7_2.setSelection(Integer.parseInt(cache_data.get(key)));

					break;
			}
		}
	}
	/** 初始化变量 **/
	private void initData() {
		// Item order fixes the stored values, since most rows send the selected position.
		// Reordering or inserting items changes what existing positions, and maps saved in cache,
		// refer to.
		this.l_1_1.add(language.lang()[160]);
		this.l_1_1.add(language.lang()[161]);
		this.l_1_1.add(language.lang()[162]);

		this.l_1_2.add("12MP");
		this.l_1_2.add("5MP");
		this.l_1_2.add("2MP");

		this.l_2_1.add("1440*1080");
		this.l_2_1.add("720p");
		this.l_2_1.add("VGA");

		this.l_2_2.add("01 " + language.lang()[163]);
		this.l_2_2.add("02 " + language.lang()[163]);
		this.l_2_2.add("03 " + language.lang()[163]);

		// Sixty items from "1s" to "60s", so position p is labelled p+1 seconds.
		for (int i = 1; i < 61; i++) {
			this.l_3_1.add(String.valueOf(i) + "s");
		}

		// Together with the next loop this makes 120 items. Positions 0 to 59 are "0s" to "59s",
		// and positions 60 to 119 are "1min" to "60min".
		for (int i = 0; i < 60; i++) {
			this.l_3_2.add(String.valueOf(i) + "s");
		}

		for (int i = 1; i < 61; i++) {
			this.l_3_2.add(String.valueOf(i) + "min");
		}

		this.l_4_1.add(language.lang()[164]);
		this.l_4_1.add(language.lang()[165]);

		this.l_4_2.add(language.lang()[166]);
		this.l_4_2.add(language.lang()[167]);
		this.l_4_2.add(language.lang()[168]);
		this.l_4_2.add(language.lang()[164]);

		this.l_5_1.add(language.lang()[164]);
		this.l_5_1.add(language.lang()[165]);

		this.l_5_2.add(language.lang()[164]);
		this.l_5_2.add(language.lang()[165]);

		this.l_6_1.add(language.lang()[164]);
		this.l_6_1.add("VGA");
		this.l_6_1.add("SMS");

		// Position 0 is a language label and positions 1 to 99 are the numbers themselves, so the
		// stored position equals the number shown.
		this.l_6_2.add(language.lang()[169]);

		for (int i = 1; i < 100; i++) {
			this.l_6_2.add(String.valueOf(i));
		}

		// 26 items in all: "10min" at position 0, "1h" to "24h" at positions 1 to 24, and a
		// language label at position 25, the default.
		this.l_7_1.add("10min");
		for (int i = 1; i < 25; i++) {
			this.l_7_1.add(String.valueOf(i) + "h");
		}
		this.l_7_1.add(language.lang()[164]);

		this.l_7_2.add(language.lang()[164]);
		this.l_7_2.add(language.lang()[165]);

		// Each of the four character spinners gets its own list copied from seralarr, 36 items
		// each.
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

	/** 初始化UI控件 **/
	private void initUI() {
		// Wraps each item list from initData in an ArrayAdapter with the stock spinner item and
		// dropdown layouts.
		this.s_1_1 = (Spinner) this.findViewById(R.id.setting_work_foo1_1);
		this.a_1_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_1_1);
		this.a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_1_1.setAdapter(this.a_1_1);

		this.s_1_2 = (Spinner) this.findViewById(R.id.setting_work_foo1_2);
		this.a_1_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_1_2);
		this.a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_1_2.setAdapter(this.a_1_2);

		this.s_2_1 = (Spinner) this.findViewById(R.id.setting_work_foo2_1);
		this.a_2_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_2_1);
		this.a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_2_1.setAdapter(this.a_2_1);

		this.s_2_2 = (Spinner) this.findViewById(R.id.setting_work_foo2_2);
		this.a_2_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_2_2);
		this.a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_2_2.setAdapter(this.a_2_2);

		this.s_3_1 = (Spinner) this.findViewById(R.id.setting_work_foo3_1);
		this.a_3_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_3_1);
		this.a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_3_1.setAdapter(this.a_3_1);

		this.s_3_2 = (Spinner) this.findViewById(R.id.setting_work_foo3_2);
		this.a_3_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_3_2);
		this.a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_3_2.setAdapter(this.a_3_2);

		this.s_4_1 = (Spinner) this.findViewById(R.id.setting_work_foo4_1);
		this.a_4_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_4_1);
		this.a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_4_1.setAdapter(this.a_4_1);

		this.s_4_2 = (Spinner) this.findViewById(R.id.setting_work_foo4_2);
		this.a_4_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_4_2);
		this.a_4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_4_2.setAdapter(this.a_4_2);

		this.s_5_1 = (Spinner) this.findViewById(R.id.setting_work_foo5_1);
		this.a_5_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_5_1);
		this.a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_5_1.setAdapter(this.a_5_1);

		this.s_5_2 = (Spinner) this.findViewById(R.id.setting_work_foo5_2);
		this.a_5_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_5_2);
		this.a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_5_2.setAdapter(this.a_5_2);

		this.s_6_1 = (Spinner) this.findViewById(R.id.setting_work_foo6_1);
		this.a_6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_6_1);
		this.a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_6_1.setAdapter(this.a_6_1);

		this.s_6_2 = (Spinner) this.findViewById(R.id.setting_work_foo6_2);
		this.a_6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_6_2);
		this.a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_6_2.setAdapter(this.a_6_2);

		this.s_7_1 = (Spinner) this.findViewById(R.id.setting_work_foo7_1);
		this.a_7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_7_1);
		this.a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_7_1.setAdapter(this.a_7_1);

		this.s_7_2 = (Spinner) this.findViewById(R.id.setting_work_foo7_2);
		this.a_7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.l_7_2);
		this.a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.s_7_2.setAdapter(this.a_7_2);
		
		
		// The four character spinners show the same 36 symbols, but each has its own list and
		// adapter.
		this.serail_s_6_1 = (Spinner) this.findViewById(R.id.serial1_foo4_1);
		this.serail_a_6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.serail_l_6_1);
		this.serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.serail_s_6_1.setAdapter(this.serail_a_6_1);

		this.serail_s_6_2 = (Spinner) this.findViewById(R.id.serial1_foo4_2);
		this.serail_a_6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.serail_l_6_2);
		this.serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.serail_s_6_2.setAdapter(this.serail_a_6_2);

		this.serail_s_7_1 = (Spinner) this.findViewById(R.id.serial2_foo4_1);
		this.serail_a_7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.serail_l_7_1);
		this.serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.serail_s_7_1.setAdapter(this.serail_a_7_1);

		this.serail_s_7_2 = (Spinner) this.findViewById(R.id.serial2_foo4_2);
		this.serail_a_7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.serail_l_7_2);
		this.serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.serail_s_7_2.setAdapter(this.serail_a_7_2);

		// ------------------------------------------------
		this.setting_work_time_s1 = (Spinner) this
				.findViewById(R.id.setting_work_time_s1);
		// The three time-row spinners offer two entries each, so their positions, and the first
		// digit of keys 16 to 18, are 0 or 1.
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				new String[] { language.lang()[164], language.lang()[165] });
		a_setting_work_time_s1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setting_work_time_s1.setAdapter(a_setting_work_time_s1);

		// ------------------------------------------------

		this.setting_work_time_s2 = (Spinner) this.findViewById(R.id.setting_work_time_s2);
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				new String[] { language.lang()[164], language.lang()[165] });
		a_setting_work_time_s2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setting_work_time_s2.setAdapter(a_setting_work_time_s2);

		// ------------------------------------------------
		this.setting_work_time_s3 = (Spinner) this.findViewById(R.id.setting_work_time_s3);
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				new String[] { language.lang()[164], language.lang()[165] });
		
		a_setting_work_time_s3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setting_work_time_s3.setAdapter(a_setting_work_time_s3);

		// ------------------------------------------------
		this.s_1_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_1_1.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(1,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_1_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_1_2.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(2,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_2_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_2_1.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(3,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_2_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_2_2.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(4,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_3_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			// oldlen is the counted length of the current selection, starting at 2 for the default
			// "10s". It is updated even while the box is unchecked, so a later change counts only
			// the difference.
			private int oldlen = 2;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_3_1.isChecked()) {
					String value = String.valueOf(arg2);
					String value2 = String.valueOf(arg2 + 1);
					CameraSendMmsActivity6210.this.send_data_map.put(5,value);
					// For example, moving from "10s" to "5s" counts "5" against "10" and lowers
					// the total by 1.
					send_data_number = send_data_number + (value2.length() - oldlen);
					oldlen = value2.length();

					// Over the limit, the row falls back to position 0 ("1s", stored as "0",
					// counted as "1"), and the total drops by oldlen - 1 to match.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_3_1.setSelection(0);
						send_data_map.put(5,"0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}
				} else {
					oldlen = String.valueOf(arg2 + 1).length();
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_3_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			// Starts at 2 for the default "1min" at position 60, which counts as "1m". A label
			// such as "45s" counts 3.
			private int oldlen = 2;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_3_2.isChecked()) {
					String value = String.valueOf(arg2);
					String str = (s_3_2.getSelectedItem().toString()).replaceAll(
							"min", "m");
					CameraSendMmsActivity6210.this.send_data_map.put(6,value);
					send_data_number = send_data_number + (str.length() - oldlen);
					oldlen = str.length();
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_3_2.setSelection(0);
						send_data_map.put(6,"0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}
				} else {
					oldlen = (s_3_2.getSelectedItem().toString()).replaceAll(
							"min", "m").length();
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Rebuilds key 7 from the on/off position and the four character spinners. The character
		// spinners' own listeners below do the same when any of them changes.
		this.s_4_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(arg2);
					value = value + serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();
					CameraSendMmsActivity6210.this.send_data_map.put(7,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_4_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_4_2.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(8,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_5_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_5_1.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(9,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_5_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_5_2.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(10,value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_6_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_6_1.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(11,value);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_6_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			// Counts the stored position itself, e.g. 99 counts 2. It starts at 1 for the default
			// at position 0.
			private int oldlen = 1;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_6_2.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(15,value);
					send_data_number = send_data_number + (value.length() - oldlen);
					oldlen = value.length();
					// Over the limit, the row goes back to position 0 (stored "0") and the total
					// drops by oldlen - 1.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_6_2.setSelection(0);
						send_data_map.put(15,"0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}
				} else {
					oldlen = String.valueOf(arg2).length();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.s_7_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			// Counts the position, so the default 25 gives 2, and positions 0 to 9 count 1.
			private int oldlen = 2;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_7_1.isChecked()) {
					String value = String.valueOf(arg2);
					CameraSendMmsActivity6210.this.send_data_map.put(19,value);
					send_data_number = send_data_number + (value.length() - oldlen);
					oldlen = value.length();
					// Over the limit, s_7_1 returns to position 0 ("10min"), stored as "0", and
					// the total drops by oldlen - 1.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_7_1.setSelection(0);
						send_data_map.put(19,"0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}
				} else {
					oldlen = String.valueOf(arg2).length();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		this.s_7_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_7_2.isChecked()) {
					String value = String.valueOf(arg2);
					send_data_map.put(60, value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		
		// Any change to a character spinner rebuilds the whole five-character key 7 while ck_4_1
		// is checked.
		this.serail_s_6_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					value = value + serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.serail_s_6_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					value = value + serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.serail_s_7_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					value = value + serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});


		this.serail_s_7_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1.getSelectedItemPosition());
					value = value + serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, value);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

			this.epe1.addTextChangedListener(new TextWatcher() {
			// old tracks the field's length. While ck_p_1 is checked, each edit adds the
			// difference to send_data_number and stores the full text under key 14.
			int old = 0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_1.isChecked()) {
					String value = epe1.getText().toString();
					send_data_number = send_data_number + (value.length() - old);
					CameraSendMmsActivity6210.this.send_data_map.put(14,value);
					old = send_data_map.get(14).length();
					// On overflow, the field is cleared and the total loses the field's whole
					// length. For example, a total of 61 after typing a sixth character ends at
					// 55.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe1.setText("");
						send_data_map.put(14,"");
						send_data_number = send_data_number + ( 0 - old);
						old = 0;
					}
				} else {
					old = epe1.getText().toString().length();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		this.epe2.addTextChangedListener(new TextWatcher() {
			// Same length bookkeeping as epe1, for epe2 under key 12 while ck_p_2 is checked.
			int old = 0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_2.isChecked()) {
					String value = epe2.getText().toString();
					send_data_number = send_data_number + (value.length() - old);
					CameraSendMmsActivity6210.this.send_data_map.put(12,value);
					old = send_data_map.get(12).length();
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe2.setText("");
						send_data_map.put(12,"");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = epe2.getText().toString().length();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		this.epe3.addTextChangedListener(new TextWatcher() {
			// Same length bookkeeping as epe1, for epe3 under key 13 while ck_p_3 is checked.
			int old = 0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_3.isChecked()) {
					String value = epe3.getText().toString();
					send_data_number = send_data_number + (value.length() - old);
					CameraSendMmsActivity6210.this.send_data_map.put(13,value);
					old = send_data_map.get(13).length();
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe3.setText("");
						send_data_map.put(13,"");
						send_data_number = send_data_number + (0 - old);
						old = 0;
					}
				} else {
					old = epe3.getText().toString().length();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/* ---------- 设置时间Dlg ----------*/
	private LayoutInflater inflater;
	/**
	 * Hour-minute dialog shared by the four start/end fields of rows two and three. It is built
	 * once in InitDlgSetTimeHMSDlg and shown again on each tap.
	 */
	private View set_time_hms_dlg;
	private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t;

	/**
	 * Must run before OnClickHmsTimeLapseDlg, which inflates its layout with the inflater field
	 * set here.
	 */
	private void InitDlgSetTimeHMSDlg() {
		inflater = getLayoutInflater();
		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg,
				nullParent);
		set_time_hms_dlg_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155]).setView(set_time_hms_dlg)
				.create();

		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok))
				.setText(language.lang()[156]);

		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle))
				.setText(language.lang()[157]);

		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);
		// 24-hour mode keeps hours in 0 to 23, so the two-digit formatting below gives values such
		// as "18:30".
		set_time_hms_dlg_t.setIs24HourView(true);
		// Keeps the picker's inner fields from taking focus, so the picker's own controls set the
		// values.
		set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View P1) {
						set_time_hms_dlg_d.dismiss();
					}
				});

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View P1) {
								String value = "";
								// getHour and getMinute exist from API 23. Older devices use
								// getCurrentHour and getCurrentMinute instead.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
									// Pads each part to two digits, e.g. hour 7 and minute 5 give
									// "07:05".
									value = value
											+ new DecimalFormat("00")
													.format(set_time_hms_dlg_t
															.getHour());
									value = value + ":";
		 
									value = value
											+ new DecimalFormat("00")
													.format(set_time_hms_dlg_t
															.getMinute());
								} else {
									value = value
											+ new DecimalFormat("00")
													.format(set_time_hms_dlg_t
															.getCurrentHour());
									value = value + ":";
		 
									value = value
											+ new DecimalFormat("00")
													.format(set_time_hms_dlg_t
															.getCurrentMinute());
								}

								// Writes into the field recorded by the last tap on one of the
								// four start/end fields, which are the only places that show this
								// dialog.
								ewbx.setText(value);

								// Rebuilds key 17 or key 18 from all of the row's fields, as the
								// spinner listeners in onClickEditSetTime do, so the map follows
								// the new time while the row is checked.
								if (1 == ewb_type || 2 == ewb_type) {
									// ck_t_2
									if (ck_t_2.isChecked()) {
										String v = String.valueOf(setting_work_time_s2.getSelectedItemPosition());
										v = v + ewb2_1.getText().toString();
										v = v + ewb2_2.getText().toString();
										v = v.replaceAll(":", "");
										send_data_map.put(17,v);
									}

								} else if (3 == ewb_type || 4 == ewb_type) {
									if (ck_t_3.isChecked()) {
										String v = String.valueOf(setting_work_time_s3.getSelectedItemPosition());
										v = v + ewb3_1.getText().toString();
										v = v + ewb3_2.getText().toString();
										v = v.replaceAll(":", "");
										send_data_map.put(18,v);
									}
								}

								set_time_hms_dlg_d.dismiss();
							}
		});
	}

	/* ---------- 时分秒选择器 ----------*/
	private LayoutInflater ift_picker;
	/**
	 * Hour-minute-second dialog for ewb1, built in OnClickHmsTimeLapseDlg and shown by the ewb1
	 * click listener.
	 */
	private View set_time_picker;
	private AlertDialog set_time_picker_d;

	@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	private void OnClickHmsTimeLapseDlg() {
		ift_picker = getLayoutInflater();
		
		// Uses the inflater field set by InitDlgSetTimeHMSDlg, so that method has to run first.
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, nullParent);
		set_time_picker_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155]).setView(set_time_picker)
				.create();

		((Button) set_time_picker.findViewById(R.id.work_time_dlg_ok))
				.setText(language.lang()[156]);

		((Button) set_time_picker.findViewById(R.id.work_time_dlg_cancle))
				.setText(language.lang()[157]);

		mNumberPickerHour = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);

		mNumberPickerMin = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);

		mNumberPickerSec = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

		// Ranges are 0 to 23, 0 to 59 and 0 to 59. Each picker starts at the current local time,
		// and the ewb1 click handler refreshes them on every tap.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
		mNumberPickerHour.setValue(Integer.parseInt(date));

		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm",Locale.getDefault());
		date = sDateFormat1.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));

		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss",Locale.getDefault());
		date = sDateFormat2.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));

		set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View p1) {
						set_time_picker_d.dismiss();
					}
				});

		set_time_picker.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(
						new View.OnClickListener() {
							// Formats the three picker values as "HH:mm:ss", e.g. 8, 30 and 15
							// give "08:30:15". While ck_t_1 is checked it also rebuilds key 16,
							// e.g. "1083015" when the on/off position is 1.
							public void onClick(View p1) {
								String str = "";
								str = str
										+ new DecimalFormat("00")
												.format(mNumberPickerHour.getValue());
								str = str + ":";
								str = str
										+ new DecimalFormat("00")
												.format(mNumberPickerMin.getValue());
								str = str + ":";
								str = str
										+ new DecimalFormat("00")
												.format(mNumberPickerSec.getValue());
								ewb1.setText(str);
								// check
								if (ck_t_1.isChecked()) {
									String value = ewb1.getText().toString();
									value = value.replaceAll(":", "");
									value = String.valueOf(setting_work_time_s1.getSelectedItemPosition()) + value;
									send_data_map.put(16, value);
								}
								set_time_picker_d.dismiss();
							}
						});
	}
}
