/*
 * Drives a camera settings screen whose choices are gathered into an integer-keyed map of strings
 * and sent by SMS to the device whose number arrives in the launching intent. Each row pairs a
 * checkbox with spinners, time fields or a phone/email field. Ticking a box adds its entry to
 * send_data_map through checkbox_langth_check. While a box stays ticked, the row's selection,
 * dialog or text listeners keep rewriting the entry. A running character count, send_data_number,
 * is kept against MAX_SEND_COUNT, and overflows are undone with a warning. The send button hands
 * the map and SIM number to SMSControl and stores the map in cache under CACHEKEY, which initCache
 * reads back on the next visit to re-tick boxes and restore selections.
 */
package com.eldabex.activity.send.sms.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
import java.util.Map;
import java.util.Set;

import pom.ltltools.function.main;

/**
 * NewApi is suppressed because NumberPicker and TimePicker are used without a version check;
 * SimpleDateFormat is suppressed because the formats here use the default locale.
 */
@SuppressLint({ "NewApi", "SimpleDateFormat" })
public class CameraSendMmsActivity6510 extends Activity {

	// Inflater for the HH:mm dialog, set in InitDlgSetTimeHMSDlg; OnClickHmsTimeLapseDlg also
	// inflates its HH:mm:ss dialog through it, so that method must run second.
	private LayoutInflater inflater;

	// 设定时间框
	// 设置时分秒对话框
	private View set_time_hms_dlg;
	// One HH:mm dialog is shared by the four start/end fields; ewbx and ewb_type record which
	// field opened it.
	private AlertDialog set_time_hms_dlg_d;
	// Its hour and minute are read when OK is pressed, formatted as two-digit "HH:mm".
	private TimePicker set_time_hms_dlg_t;
	// 设置时间控件
	private LayoutInflater ift_picker;
	// View for the hour/minute/second picker dialog that edits ewb1 only.
	private View set_time_picker;
	// Shown from ewb1's click listener after its three pickers are reset to the current time.
	private AlertDialog set_time_picker_d;
	// Ranges 0–23 and 0–59 are set in OnClickHmsTimeLapseDlg; a value outside them would be
	// clamped by NumberPicker.
	private NumberPicker mNumberPickerHour, mNumberPickerMin, mNumberPickerSec;
	// 下拉款
	private Spinner s_1_1, s_1_2, s_2_1, s_2_2, s_3_1, s_3_2, s_4_1, s_4_2,
			s_5_1, s_5_2, s_6_1, s_6_2, s_7_1, s_7_2;
	// Four spinners over seralarr; with s_4_1 they make up the five-character value stored under
	// key 7.
	private Spinner serail_s_6_1, serail_s_6_2, serail_s_7_1, serail_s_7_2;
	// Two-entry spinners; their position (0 or 1) is the leading digit of the values under keys
	// 16, 17 and 18.
	private Spinner setting_work_time_s1, setting_work_time_s2,
			setting_work_time_s3;
	// Each box controls one map key: rows 1_1 to 6_1 use keys 1 to 11 in order, 6_2 uses 15, 7_1
	// uses 19 and 7_2 uses 60.
	private CheckBox ck_1_1, ck_1_2, ck_2_1, ck_2_2, ck_3_1, ck_3_2, ck_4_1,
			ck_4_2, ck_5_1, ck_5_2, ck_6_1, ck_6_2, ck_7_1, ck_7_2;
	// Boxes for the three time rows, keys 16, 17 and 18.
	private CheckBox ck_t_1, ck_t_2, ck_t_3;
	// Phone/email boxes for keys 14, 12 and 13; their listeners let only one of the three be
	// ticked at a time.
	private CheckBox ck_p_1, ck_p_2, ck_p_3;
	// 下拉款适配器
	private ArrayAdapter<String> a_1_1, a_1_2, a_2_1, a_2_2, a_3_1, a_3_2,
			a_4_1, a_4_2, a_5_1, a_5_2, a_6_1, a_6_2, a_7_1, a_7_2;
	// Adapters for the four seralarr spinners; each has its own copy of the 36 characters.
	private ArrayAdapter<String> serail_a_6_1, serail_a_6_2, serail_a_7_1,
			serail_a_7_2;
	// 三个FOO输入框
	private EditText ewb1, ewb2_1, ewb2_2, ewb3_1, ewb3_2;
	// 电邮号码
	private EditText epe1, epe2, epe3;
	// The field that the shared HH:mm dialog writes into; set by whichever of the four fields was
	// clicked last.
	private EditText ewbx;
	// 1 or 2 means ewb2_1 or ewb2_2 (key 17); 3 or 4 means ewb3_1 or ewb3_2 (key 18).
	private int ewb_type;

	// SIM number read from the intent extra "sim"; passed unchanged to SMSControl on send.
	private String m_dev_sim = "";
	// 最大发数据
	private int MAX_SEND_COUNT = 60;
	// 要发数据的ITEM
	private String CACHEKEY = "6510";

	// Pending message fields keyed by item number; values are spinner positions, digit strings or
	// raw text, and every entry is written only while its checkbox is ticked.
	private Map<Integer, String> send_data_map = new HashMap<Integer, String>();
	// 发送条数
	private int MINSENDDATANUMBER = 5;
	// Running character count for the message. It starts at MINSENDDATANUMBER and is changed by
	// checkbox_langth_check and by the length-tracking listeners, which compare it with
	// MAX_SEND_COUNT.
	private int send_data_number = MINSENDDATANUMBER;
	// SPINER数据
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

	// Backing lists for the four seralarr spinners, filled in initData before initUI builds their
	// adapters.
	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Launching intent must carry extras; getExtras returns null otherwise and the getString
		// call below would throw.
		super.onCreate(savedInstanceState);
		// 设定窗口无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The extras Bundle replaces the new empty Bundle straight away.
		Bundle bund = new Bundle();
		bund = getIntent().getExtras();
		m_dev_sim = bund.getString("sim");
		// The window feature request above has to come before setContentView, which inflates a
		// shared layout whose camera_5511_hide section this screen hides.
		setContentView(R.layout.camera_setting_5310);
		((LinearLayout) findViewById(R.id.camera_5511_hide))
				.setVisibility(View.GONE);

		((TextView) findViewById(R.id.camera_setting_title_send))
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
		// ewb1 is prefilled with the current time as "HH:mm:ss", e.g. "08:30:15"; key 16 later
		// stores it without colons.
		ewb1 = ((EditText) this.findViewById(R.id.setting_work_time_ed1));
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		ewb1.setText(date);

		ewb2_1 = ((EditText) this.findViewById(R.id.setting_work_time_ed2_1));
		ewb2_2 = ((EditText) this.findViewById(R.id.setting_work_time_ed2_2));
		ewb3_1 = ((EditText) this.findViewById(R.id.setting_work_time_ed3_1));
		ewb3_2 = ((EditText) this.findViewById(R.id.setting_work_time_ed3_2));

		epe1 = ((EditText) this.findViewById(R.id.setting_phone_email_foo1));
		epe2 = ((EditText) this.findViewById(R.id.setting_phone_email_foo2));
		epe3 = ((EditText) this.findViewById(R.id.setting_phone_email_foo3));
		// 初始语言
		this.initLang();

		// Order matters. initLang finds the checkboxes and sets their listeners, initData fills
		// the lists, initUI builds the spinners, and the dialog setups fill the time fields.
		// initDefaultUi must precede initCache so that cached positions override the defaults, and
		// both dialog methods must run before the field click handlers can show their dialogs.
		this.initData();
		this.initUI();
		this.InitDlgSetTimeHMSDlg();
		this.initDefaultUi();
		this.initCache();
		this.onClickEditSetTime();
		this.OnClickHmsTimeLapseDlg();
		// Two exits: tapping the title text just finishes this screen, while the back button
		// starts MainActivity and then finishes.
		Button btnReturn = ((Button) this.findViewById(R.id.camera_setting_title_back));
		((TextView) this.findViewById(R.id.camera_setting_title_content))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						finish();
					}
				});
		btnReturn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(CameraSendMmsActivity6510.this,
						MainActivity.class);
				startActivity(intent);
				CameraSendMmsActivity6510.this.finish();
			}
		});

	}

	@SuppressLint("SimpleDateFormat")
	private void onClickEditSetTime() {
		// Each tap reloads the three pickers with the current hour, minute and second, so the
		// dialog never shows a previously chosen time; the OK handler in OnClickHmsTimeLapseDlg
		// writes the result back into ewb1.
		ewb1.setOnClickListener(new OnClickListener() {
			@SuppressLint("SimpleDateFormat")
			public void onClick(View v) {

				SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
				String date = sDateFormat.format(new java.util.Date());
				mNumberPickerHour.setValue(Integer.parseInt(date));
				sDateFormat = new SimpleDateFormat("mm");
				date = sDateFormat.format(new java.util.Date());
				mNumberPickerMin.setValue(Integer.parseInt(date));
				sDateFormat = new SimpleDateFormat("ss");
				date = sDateFormat.format(new java.util.Date());
				mNumberPickerSec.setValue(Integer.parseInt(date));

				set_time_picker_d.show();

			}
		});

		// Key 16 value is the on/off position followed by ewb1 without colons, e.g. position 1 and
		// "08:30:15" give "1083015"; nothing is stored while ck_t_1 is unticked.
		setting_work_time_s1
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						if (!ck_t_1.isChecked())
							return;
						String value = ewb1.getText().toString()
								.replaceAll(":", "");
						value = setting_work_time_s1.getSelectedItemPosition()
								+ value;
						send_data_map.put(16, value);
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}

				});
		// Each of the four HH:mm fields records itself in ewbx and a type code before opening the
		// shared dialog, so the OK handler knows which field and which key to update.
		ewb2_1.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				ewbx = ewb2_1;
				ewb_type = 1;
				set_time_hms_dlg_d.show();
			}
		});
		ewb2_2.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				ewbx = ewb2_2;
				ewb_type = 2;
				set_time_hms_dlg_d.show();
			}
		});
		// Key 17 value is the spinner position, then the start and end "HH:mm" texts, colons
		// removed: position 0 with "08:30" and "17:30" gives "008301730", the nine-character
		// layout initCache splits.
		setting_work_time_s2
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						if (!ck_t_2.isChecked())
							return;
						String value = "";
						value = setting_work_time_s2
								.getSelectedItemPosition()
								+ "";
						value += ewb2_1.getText().toString();
						value += ewb2_2.getText().toString();
						value = value.replaceAll(":", "");
						send_data_map.put(17, value);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		ewb3_1.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				ewbx = ewb3_1;
				ewb_type = 3;
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_2.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				ewbx = ewb3_2;
				ewb_type = 4;
				set_time_hms_dlg_d.show();
			}
		});
		// Same layout as key 17, built from ewb3_1, ewb3_2 and setting_work_time_s3 and stored
		// under key 18.
		setting_work_time_s3
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						if (!ck_t_3.isChecked())
							return;
						String value = "";
						value = setting_work_time_s3
								.getSelectedItemPosition()
								+ "";
						value += ewb3_1.getText().toString();
						value += ewb3_2.getText().toString();
						value = value.replaceAll(":", "");
						send_data_map.put(18, value);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

	}

	// For the back key on its first press (repeat count 0) it opens MainActivity and finishes this
	// activity. Any other key goes to the superclass onKeyDown.
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(CameraSendMmsActivity6510.this, MainActivity.class);
			startActivity(intent);
			CameraSendMmsActivity6510.this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	// Starts the given activity class without finishing this one.
	public void goActivity(Class<?> goClass) {
		Intent intent = new Intent();
		intent.setClass(CameraSendMmsActivity6510.this, goClass);
		startActivity(intent);
	}

	// 警告提示
	private void showJingGao() {
		// Warning shown whenever a change would push the message over MAX_SEND_COUNT; its single
		// button only dismisses it.
		new AlertDialog.Builder(this).setTitle(language.lang()[132])
				.setMessage(language.lang()[133])
				.setPositiveButton(language.lang()[134], null).show();
	}

	// Hands the map, current count, minimum, maximum, both strings, the box, the key and the new
	// tick state to main.checkbox_langth_check, which returns the new count. An unchanged count is
	// treated as a refused change and the warning is shown. Callers pass the same string twice
	// except rows 3_1 and 3_2, which pass a separate text as value_langth.
	private void checkbox_langth_check(String value_langth, String value_str,
			CheckBox ck, int index, boolean isChecked) {
		int retLen = main.checkbox_langth_check(send_data_map,
				send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT,
				value_langth, value_str, ck, index, isChecked);
		if (send_data_number == retLen)
			showJingGao();
		send_data_number = retLen;
	}

	/**
	 * 设置初始
	 */

	private void initDefaultUi() {

		// Defaults are set while every box is still unticked, so the spinner listeners store
		// nothing and only the length-tracking ones record their oldlen. s_3_1 position 9 is "10s"
		// and s_3_2 position 60 is "1min", whose counted forms "10" and "1m" are two characters
		// each.
		s_2_1.setSelection(1);
		s_1_1.setSelection(0);
		s_5_1.setSelection(1);
		s_5_2.setSelection(1);

		s_4_2.setSelection(1);
		s_3_1.setSelection(9);
		s_3_2.setSelection(60);
		s_4_1.setSelection(0);
		s_6_1.setSelection(1);

		this.setting_work_time_s2.setSelection(0);
		this.setting_work_time_s3.setSelection(0);
	}

	/**
	 * 初始UI赢
	 */

	private void initLang() {
		// Besides setting localized labels, this method looks up every checkbox and phone/email
		// box and attaches their tick listeners, so it must run before initCache ticks any of
		// them.
		ck_1_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar1_1));
		ck_1_1.setText(language.lang()[135]);
		ck_1_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar1_2));
		ck_1_2.setText(language.lang()[136]);

		ck_2_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar2_1));
		ck_2_1.setText(language.lang()[137]);
		ck_2_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar2_2));
		ck_2_2.setText(language.lang()[138]);

		ck_3_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar3_1));
		ck_3_1.setText(language.lang()[139]);
		ck_3_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar3_2));
		ck_3_2.setText(language.lang()[140]);

		ck_4_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar4_1));
		ck_4_1.setText(language.lang()[141]);
		ck_4_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar4_2));
		ck_4_2.setText(language.lang()[142]);

		ck_5_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar5_1));
		ck_5_1.setText(language.lang()[143]);
		ck_5_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar5_2));
		ck_5_2.setText(language.lang()[144]);

		ck_6_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar6_1));
		ck_6_1.setText(language.lang()[145]);
		ck_6_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar6_2));
		ck_6_2.setText(language.lang()[146]);

		ck_7_1 = ((CheckBox) this.findViewById(R.id.setting_work_bar7_1));
		ck_7_1.setText(language.lang()[147]);
		ck_7_2 = ((CheckBox) this.findViewById(R.id.setting_work_bar7_2));
		ck_7_2.setText(language.lang()[148]);

		ck_t_1 = ((CheckBox) this.findViewById(R.id.setting_work_time_title1));
		ck_t_1.setText(language.lang()[149]);
		ck_t_2 = ((CheckBox) this.findViewById(R.id.setting_work_time_title2));
		ck_t_2.setText(language.lang()[150]);
		ck_t_3 = ((CheckBox) this.findViewById(R.id.setting_work_time_title3));
		ck_t_3.setText(language.lang()[151]);

		ck_p_1 = ((CheckBox) this.findViewById(R.id.setting_phone_email_bar1));
		ck_p_1.setText(language.lang()[152]);
		ck_p_2 = ((CheckBox) this.findViewById(R.id.setting_phone_email_bar2));
		ck_p_2.setText(language.lang()[153]);
		ck_p_3 = ((CheckBox) this.findViewById(R.id.setting_phone_email_bar3));
		ck_p_3.setText(language.lang()[154]);

		// Each tick listener reads the row's current spinner position and passes it through
		// checkbox_langth_check under the row's key, both when ticking and when unticking.
		ck_1_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = String.valueOf(s_1_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_1_1, 1, isChecked);
			}
		});

		ck_1_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = String.valueOf(s_1_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_1_2, 2, isChecked);
			}
		});
		ck_2_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_2_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_1, 3, isChecked);
			}
		});
		ck_2_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_2_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_2, 4, isChecked);
			}
		});
		ck_3_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Row 3_1 stores the position but counts the length of position+1: position 9
				// ("10s") stores "9" and counts "10", matching the oldlen logic in s_3_1's
				// selection listener.
				String value = String.valueOf(s_3_1.getSelectedItemPosition());
				String valu2 = String.valueOf(s_3_1.getSelectedItemPosition()
						+ 1);
				checkbox_langth_check(valu2, value, ck_3_1, 5, isChecked);
			}
		});
		ck_3_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Row 3_2 counts the item text with "min" shortened to "m", so "45s" counts 3 and
				// "12min" becomes "12m", also 3, while the stored value stays the position.
				String value = String.valueOf(s_3_2.getSelectedItemPosition());
				String str = s_3_2.getSelectedItem().toString()
						.replaceAll("min", "m");
				checkbox_langth_check(str, value, ck_3_2, 6, isChecked);
			}
		});
		ck_4_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Key 7 joins the s_4_1 position with the four seralarr characters, e.g. position
				// 1 with A, 3, Z, 0 gives "1A3Z0"; initCache reads it back one character at a
				// time.
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();

				checkbox_langth_check(value, value, ck_4_1, 7, isChecked);

			}
		});
		ck_4_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_4_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_4_2, 8, isChecked);
			}
		});
		ck_5_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_5_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_5_1, 9, isChecked);
			}
		});
		ck_5_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_5_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_5_2, 10, isChecked);
			}
		});
		ck_6_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_6_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_6_1, 11, isChecked);

			}
		});
		ck_6_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_6_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_6_2, 15, isChecked);
			}
		});
		ck_7_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_7_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_7_1, 19, isChecked);
			}
		});
		ck_7_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = String.valueOf(s_7_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_7_2, 60, isChecked);
			}
		});

		// Key 16 is built the same way as in setting_work_time_s1's listener, position first, then
		// ewb1 with its colons removed.
		ck_t_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = ewb1.getText().toString();
				value = value.replaceAll(":", "");
				value = setting_work_time_s1.getSelectedItemPosition() + value;
				checkbox_langth_check(value, value, ck_t_1, 16, isChecked);
			}
		});
		// Key 17 uses the same nine-character layout as its spinner listener and the HH:mm
		// dialog's OK handler.
		ck_t_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = setting_work_time_s2.getSelectedItemPosition() + "";
				value += ewb2_1.getText().toString();
				value += ewb2_2.getText().toString();
				value = value.replaceAll(":", "");
				checkbox_langth_check(value, value, ck_t_2, 17, isChecked);

			}
		});
		ck_t_3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = setting_work_time_s3.getSelectedItemPosition() + "";
				value += ewb3_1.getText().toString();
				value += ewb3_2.getText().toString();
				value = value.replaceAll(":", "");
				checkbox_langth_check(value, value, ck_t_3, 18, isChecked);
			}
		});
		// Ticking this box while another phone/email box is ticked is refused. The box is unticked
		// and a dialog is shown; the unticking re-enters this listener with isChecked false, which
		// goes through checkbox_langth_check. Otherwise the field text is counted and stored under
		// key 14.
		ck_p_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";

				value = epe1.getText().toString();
				if (isChecked && (ck_p_2.isChecked() || ck_p_3.isChecked())) {
					ck_p_1.setChecked(false);
					new AlertDialog.Builder(CameraSendMmsActivity6510.this)
							.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118], null)
							.show();
				} else {
					checkbox_langth_check(value, value, ck_p_1, 14, isChecked);
				}

			}
		});
		// Same exclusive rule as ck_p_1, for epe2 and key 12.
		ck_p_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = epe2.getText().toString();
				if (isChecked && (ck_p_1.isChecked() || ck_p_3.isChecked())) {
					ck_p_2.setChecked(false);
					new AlertDialog.Builder(CameraSendMmsActivity6510.this)
							.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118], null)
							.show();
				} else {
					checkbox_langth_check(value, value, ck_p_2, 12, isChecked);
				}
			}
		});
		// Same exclusive rule, for epe3 and key 13.
		ck_p_3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				String value = "";
				value = epe3.getText().toString();
				if (isChecked && (ck_p_2.isChecked() || ck_p_1.isChecked())) {
					ck_p_3.setChecked(false);
					new AlertDialog.Builder(CameraSendMmsActivity6510.this)
							.setTitle(language.lang()[180])
							.setMessage(language.lang()[184])
							.setNegativeButton(language.lang()[118], null)
							.show();
				} else {
					checkbox_langth_check(value, value, ck_p_3, 13, isChecked);

				}
			}

		});

		// Sending needs confirmation. On OK, sms_receipt_time is reset to -1, the whole map is
		// passed with the SIM number to SMSControl, and the map is stored under CACHEKEY for
		// initCache to restore. Cancel does nothing.
		Button send = (Button) this
				.findViewById(R.id.camera_setting_title_send);
		send.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				new AlertDialog.Builder(CameraSendMmsActivity6510.this)
						.setTitle(language.lang()[180])
						.setMessage(language.lang()[181] + "! ")
						.setPositiveButton(language.lang()[118],
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										cache.sms_receipt_time = -1;
										SMSControl.send_data_by_5210(
												CameraSendMmsActivity6510.this,
												send_data_map, m_dev_sim);
										cache.set_setting_map(CACHEKEY,
												send_data_map);

									}
								}).setNegativeButton(language.lang()[119], null)
						.show();
			}
		});
	}

	// For each cached key it ticks the matching box first, which fires the tick listener and adds
	// the entry through checkbox_langth_check, then restores the spinner or text. The selection
	// and text listeners, now past their tick guard, rewrite the entry with the restored value.
	// Cached values must parse in the formats the listeners wrote, or parseInt and substring
	// throw.
	private void initCache() {
		Set<Integer> keys;
		int on_off;
		int serail;
		Map<Integer, String> cachedMap = cache.get_setting_map(CACHEKEY);
		keys = cachedMap.keySet();
		// HashMap key order is not defined, so when several phone/email keys are cached, which one
		// stays ticked depends on iteration order; the others are refused by the exclusive rule.
		for (Integer key : keys) {
			switch (key) {
			case 1:
				ck_1_1.setChecked(true);
				s_1_1.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 2:
				ck_1_2.setChecked(true);
				s_1_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 3:
				ck_2_1.setChecked(true);
				s_2_1.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 4:
				ck_2_2.setChecked(true);
				s_2_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 5:
				ck_3_1.setChecked(true);
				s_3_1.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 6:
				ck_3_2.setChecked(true);
				s_3_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 7:
				ck_4_1.setChecked(true);
				// First character of "1A3Z0" is the on/off position 1; characters two to five are
				// looked up in seralarr with main.get_key_form_value, and the results become the
				// serial spinner positions.
				on_off = Integer
						.parseInt(String.valueOf(cachedMap.get(key)
								.charAt(0)));
				s_4_1.setSelection(on_off);

				serail = main.get_key_form_value(seralarr,
						String.valueOf(cachedMap.get(key).charAt(1)));
				serail_s_6_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr,
						String.valueOf(cachedMap.get(key).charAt(2)));
				serail_s_6_2.setSelection(serail);
				serail = main.get_key_form_value(seralarr,
						String.valueOf(cachedMap.get(key).charAt(3)));
				serail_s_7_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr,
						String.valueOf(cachedMap.get(key).charAt(4)));
				serail_s_7_2.setSelection(serail);
				break;
			case 8:
				ck_4_2.setChecked(true);
				s_4_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 9:
				ck_5_1.setChecked(true);
				s_5_1.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 10:
				ck_5_2.setChecked(true);
				s_5_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 11:
				ck_6_1.setChecked(true);
				s_6_1.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 12:
				ck_p_2.setChecked(true);
				epe2.setText(cachedMap.get(key));
				break;
			case 13:
				ck_p_3.setChecked(true);
				epe3.setText(cachedMap.get(key));
				break;
			case 14:
				ck_p_1.setChecked(true);
				epe1.setText(cachedMap.get(key));
				break;
			case 15:
				ck_6_2.setChecked(true);
				s_6_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 16:
				ck_t_1.setChecked(true);
				// Key 16 "1083015" splits into position 1 and "083015". Inserting ':' at index 2
				// and then at index 5 gives "08:3015" and then "08:30:15".
				String value = cachedMap.get(key);
				int v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s1.setSelection(v_s);
				StringBuffer t_s = new StringBuffer(value.substring(1));
				t_s.insert(2, ":");
				t_s.insert(5, ":");

				ewb1.setText(t_s);
				break;
			case 17:
				ck_t_2.setChecked(true);
				// Key 17 "008301730" splits into position 0, "0830" (characters 1–4) and "1730"
				// (from index 5); each gets a ':' at index 2, giving "08:30" and "17:30".
				value = cachedMap.get(key);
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

				// Key 18 is parsed exactly like key 17, into setting_work_time_s3, ewb3_1 and
				// ewb3_2.
				value = cachedMap.get(key);
				v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s3.setSelection(v_s);
				t_s = new StringBuffer(value.substring(1, 5));
				t_s.insert(2, ":");
				ewb3_1.setText(t_s);
				t_s = new StringBuffer(value.substring(5));
				t_s.insert(2, ":");
				ewb3_2.setText(t_s);
				break;
			case 19:
				ck_7_1.setChecked(true);
				s_7_1.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;
			case 60:
				ck_7_2.setChecked(true);
				s_7_2.setSelection(Integer.parseInt(cachedMap.get(key)));
				break;

			default:
				break;
			}
		}
	}

	private void initData() {
		// Only positions are sent for the spinners, so each list's order defines the stored
		// values; reordering or inserting items changes what cached and sent numbers mean.
		l_1_1.add(language.lang()[160]);
		l_1_1.add(language.lang()[161]);
		l_1_1.add(language.lang()[162]);

		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("2MP");

		l_2_1.add("1080p");
		l_2_1.add("720p");
		l_2_1.add("VGA");

		l_2_2.add("01 " + language.lang()[163]);
		l_2_2.add("02 " + language.lang()[163]);
		l_2_2.add("03 " + language.lang()[163]);

		// Sixty items, "1s" to "60s", so position p stands for p+1 seconds; that is why row 3_1
		// counts position+1.
		for (int i = 1; i < 61; i++) {
			l_3_1.add(i + "s");
		}
		// 120 items: positions 0–59 are "0s" to "59s" and positions 60–119 are "1min" to "60min";
		// the default position 60 is "1min".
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

		l_6_1.add(language.lang()[164]);
		l_6_1.add("VGA");
		l_6_1.add("SMS");

		l_6_2.add(language.lang()[169]);
		// Item 0 is a label, followed by "1" to "99", so position p (p ≥ 1) equals the number
		// shown; 100 items in all.
		for (int i = 1; i < 100; i++) {
			l_6_2.add(i + "");
		}

		// 26 items: "10min" at position 0, "1h" to "24h" at positions 1–24, and a localized entry
		// at position 25.
		l_7_1.add("10min");
		for (int i = 1; i < 25; i++) {
			l_7_1.add(i + "h");
		}
		l_7_1.add(language.lang()[164]);

		l_7_2.add(language.lang()[164]);
		l_7_2.add(language.lang()[165]);

		// All four serial lists get the same 36 characters from seralarr, so a spinner position
		// equals the seralarr index.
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

	// Digits then A–Z, 36 entries; the selected entries become four characters of key 7, and
	// initCache turns those characters back into indices.
	private String[] seralarr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };

	private void initUI() {
		// Each spinner gets its own adapter over its list from initData, so initData must run
		// first or the spinners start empty.
		s_1_1 = (Spinner) this.findViewById(R.id.setting_work_foo1_1);
		a_1_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_1_1.setAdapter(a_1_1);
		s_1_2 = (Spinner) this.findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_1_2.setAdapter(a_1_2);

		s_2_1 = (Spinner) this.findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_2_1.setAdapter(a_2_1);

		s_2_2 = (Spinner) this.findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_2_2.setAdapter(a_2_2);

		s_3_1 = (Spinner) this.findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_3_1.setAdapter(a_3_1);

		s_3_2 = (Spinner) this.findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_3_2.setAdapter(a_3_2);

		s_4_1 = (Spinner) this.findViewById(R.id.setting_work_foo4_1);
		a_4_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_4_1.setAdapter(a_4_1);

		s_4_2 = (Spinner) this.findViewById(R.id.setting_work_foo4_2);
		a_4_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_4_2);
		a_4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_4_2.setAdapter(a_4_2);

		s_5_1 = (Spinner) this.findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_5_1.setAdapter(a_5_1);

		s_5_2 = (Spinner) this.findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_5_2.setAdapter(a_5_2);

		s_6_1 = (Spinner) this.findViewById(R.id.setting_work_foo6_1);
		a_6_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_6_1);
		a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_6_1.setAdapter(a_6_1);

		s_6_2 = (Spinner) this.findViewById(R.id.setting_work_foo6_2);
		a_6_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_6_2);
		a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_6_2.setAdapter(a_6_2);

		s_7_1 = (Spinner) this.findViewById(R.id.setting_work_foo7_1);
		a_7_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_7_1);
		a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_7_1.setAdapter(a_7_1);

		s_7_2 = (Spinner) this.findViewById(R.id.setting_work_foo7_2);
		a_7_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				l_7_2);
		a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s_7_2.setAdapter(a_7_2);

		serail_s_6_1 = (Spinner) this.findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		serail_s_6_1.setAdapter(serail_a_6_1);

		serail_s_6_2 = (Spinner) this.findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		serail_s_6_2.setAdapter(serail_a_6_2);

		serail_s_7_1 = (Spinner) this.findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		serail_s_7_1.setAdapter(serail_a_7_1);

		serail_s_7_2 = (Spinner) this.findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		serail_s_7_2.setAdapter(serail_a_7_2);

		// 时间下拉框
		setting_work_time_s1 = (Spinner) this
				.findViewById(R.id.setting_work_time_s1);
		// Each time spinner holds exactly two entries, so its position is a single digit, which
		// initCache reads with substring(0, 1).
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] {
						language.lang()[164], language.lang()[165], });
		a_setting_work_time_s1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		setting_work_time_s1.setAdapter(a_setting_work_time_s1);
		setting_work_time_s2 = (Spinner) this
				.findViewById(R.id.setting_work_time_s2);
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] {
						language.lang()[164], language.lang()[165], });
		a_setting_work_time_s2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		setting_work_time_s2.setAdapter(a_setting_work_time_s2);
		setting_work_time_s3 = (Spinner) this
				.findViewById(R.id.setting_work_time_s3);
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] {
						language.lang()[164], language.lang()[165], });
		a_setting_work_time_s3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		setting_work_time_s3.setAdapter(a_setting_work_time_s3);
		// Plain spinner listeners store the new position under their key only while the row's box
		// is ticked; they do not touch send_data_number, since a position of 0–9 never changes
		// length.
		s_1_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_1_1.isChecked())
					return;
				String value = String.valueOf(arg2);

				send_data_map.put(1, value);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_1_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_1_2.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(2, value);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_2_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_2_1.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(3, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_2_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_2_2.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(4, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Counts only length changes. oldlen holds the length of the last counted text
		// (position+1), and the difference is added to send_data_number; it starts at 2 to match
		// the default "10". While unticked it just follows the selection, so ticking later starts
		// from the right length.
		s_3_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			private int oldlen = 2;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_3_1.isChecked()) {
					oldlen = String.valueOf(arg2 + 1).length();
					return;
				}
				String value = String.valueOf(arg2);
				String value2 = String.valueOf(arg2 + 1);
				send_data_map.put(5, value);
				// Example: count 59, oldlen 1, moving to position 9 counts "10", so the count
				// rises by 1 to 60, which is allowed; one more character over 60 triggers the
				// reset below.
				send_data_number = send_data_number + (value2.length() - oldlen);
				oldlen = value2.length();
				// On overflow the spinner jumps to position 0 ("1s", counted as "1"), the map gets
				// "0", and the count drops by oldlen−1, e.g. 61 with oldlen 2 becomes 60.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_3_1.setSelection(0);
					send_data_map.put(5, "0");
					send_data_number = send_data_number + ((1) - oldlen);
					oldlen = 1;
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		// Same length tracking as s_3_1, but the counted text is the item with "min" shortened to
		// "m"; the initial oldlen of 2 matches the default "1m".
		s_3_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			private int oldlen = 2;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_3_2.isChecked()) {
					oldlen = s_3_2.getSelectedItem().toString()
							.replaceAll("min", "m").length();
					return;
				}
				String value = String.valueOf(arg2);
				String str = s_3_2.getSelectedItem().toString()
						.replaceAll("min", "m");
				send_data_map.put(6, value);
				send_data_number = send_data_number + (str.length() - oldlen);
				oldlen = str.length();
				// Reset to position 0, "0s", which is two characters, yet the count is adjusted as
				// if one character remained and oldlen is set to 1.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_3_2.setSelection(0);
					send_data_map.put(6, "0");
					send_data_number = send_data_number + ((1) - oldlen);
					oldlen = 1;
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Key 7 is rebuilt from all five spinners whenever the on/off choice changes, in the same
		// order as ck_4_1's listener.
		s_4_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_4_1.isChecked())
					return;
				String value = String.valueOf(arg2);
				String str = value + serail_s_6_1.getSelectedItem().toString()
						+ serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString()
						+ serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, str);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_4_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_4_2.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(8, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_5_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_5_1.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(9, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_5_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_5_2.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(10, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_6_1.isChecked())
					return;
				String value = String.valueOf(arg2);
				send_data_map.put(11, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Tracks the length of the position itself ("1" to "99"), so moving from 9 to 10 adds one
		// character; on overflow it drops back to position 0 and "0".
		s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			private int oldlen = 1;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_6_2.isChecked()) {
					oldlen = String.valueOf(arg2).length();
					return;
				}
				String value = String.valueOf(arg2);
				send_data_map.put(15, value);
				send_data_number = send_data_number + (value.length() - oldlen);
				oldlen = value.length();
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_6_2.setSelection(0);
					send_data_map.put(15, "0");
					send_data_number = send_data_number + ((1) - oldlen);
					oldlen = 1;
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		// Same position-length tracking for s_7_1 and key 19; positions 10–25 count two
		// characters.
		s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			private int oldlen = 1;

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_7_1.isChecked()) {
					oldlen = String.valueOf(arg2).length();
					return;
				}
				String value = String.valueOf(arg2);
				send_data_map.put(19, value);
				send_data_number = send_data_number + (value.length() - oldlen);
				oldlen = value.length();
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_7_1.setSelection(0);
					send_data_map.put(19, "0");
					send_data_number = send_data_number + ((1) - oldlen);
					oldlen = 1;
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		// Stores the position under key 60 while ck_7_2 is ticked; no length tracking.
		s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_7_2.isChecked())
					return;
				String value = String.valueOf(arg2);
				String value2 = String.valueOf(arg2 + 1);
				send_data_map.put(60, value);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Each of the four serial spinners rebuilds the whole key 7 string while ck_4_1 is ticked,
		// so changing any one character refreshes all five.
		serail_s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_4_1.isChecked())
					return;
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				String str = value + serail_s_6_1.getSelectedItem().toString()
						+ serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString()
						+ serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, str);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		serail_s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_4_1.isChecked())
					return;
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				String str = value + serail_s_6_1.getSelectedItem().toString()
						+ serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString()
						+ serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, str);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		serail_s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_4_1.isChecked())
					return;
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				String str = value + serail_s_6_1.getSelectedItem().toString()
						+ serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString()
						+ serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, str);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		serail_s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (!ck_4_1.isChecked())
					return;
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				String str = value + serail_s_6_1.getSelectedItem().toString()
						+ serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString()
						+ serail_s_7_2.getSelectedItem().toString();
				send_data_map.put(7, str);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// old holds the length last counted for this field. Each edit adds the length difference
		// to send_data_number and stores the full text under key 14; while unticked it only
		// follows the length.
		epe1.addTextChangedListener(new TextWatcher() {
			int old = 0;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!ck_p_1.isChecked()) {
					old = epe1.getText().toString().length();
					return;
				}
				String value = epe1.getText().toString();
				send_data_number = send_data_number + (value.length() - old);
				send_data_map.put(14, value);
				old = send_data_map.get(14).length();

				// setText("") runs this watcher again at once. That nested call already subtracts
				// the previous length and sets old to 0, so the two lines after it add nothing
				// more, leaving the field empty and the count lowered by the text's length.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					epe1.setText("");
					send_data_map.put(14, "");
					send_data_number = send_data_number + ((0) - old);
					old = 0;
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		// Same counting and clearing as epe1's watcher, for epe2 and key 12.
		epe2.addTextChangedListener(new TextWatcher() {
			int old = 0;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!ck_p_2.isChecked()) {
					old = epe2.getText().toString().length();
					return;
				}
				String value = epe2.getText().toString();
				send_data_number = send_data_number + (value.length() - old);
				send_data_map.put(12, value);
				old = send_data_map.get(12).length();

				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					epe2.setText("");
					send_data_map.put(12, "");
					send_data_number = send_data_number + (0 - old);
					old = 0;
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		// Same counting and clearing, for epe3 and key 13.
		epe3.addTextChangedListener(new TextWatcher() {
			int old = 0;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!ck_p_3.isChecked()) {
					old = epe3.getText().toString().length();
					return;
				}
				String value = epe3.getText().toString();
				send_data_number = send_data_number + (value.length() - old);
				send_data_map.put(13, value);
				old = send_data_map.get(13).length();

				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					epe3.setText("");
					send_data_map.put(13, "");
					send_data_number = send_data_number + ((0) - old);
					old = 0;
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
	}

	// 设置时间空间
	private void InitDlgSetTimeHMSDlg() {
		// Builds the shared HH:mm dialog once; the four fields only show it and the OK handler
		// decides what to update through ewb_type.
		inflater = this.getLayoutInflater();
		set_time_hms_dlg = this.inflater
				.inflate(R.layout.set_time_hms_dlg, null);
		set_time_hms_dlg_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155]).setView(set_time_hms_dlg)
				.create();

		// 中英语言变化
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok))
				.setText(language.lang()[156]);
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle))
				.setText(language.lang()[157]);

		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);
		// 24-hour mode, so getCurrentHour is 0–23 and the two-digit format yields "00" to "23".
		set_time_hms_dlg_t.setIs24HourView(true);
		// Blocking descendant focus keeps the picker's inner text fields from taking focus, so
		// values change only through the spinner controls.
		set_time_hms_dlg_t
				.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						set_time_hms_dlg_d.dismiss();
					}
				});
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						String value = "";
						// Two-digit hour and minute joined by ':', e.g. 8 and 5 give "08:05"; this
						// five-character form is what keys 17 and 18 expect after the colon is
						// removed.
						value += new DecimalFormat("00")
								.format(set_time_hms_dlg_t.getCurrentHour());
						value += ":";
						value += new DecimalFormat("00")
								.format(set_time_hms_dlg_t.getCurrentMinute());
						ewbx.setText(value);
						String v;
						// ewb_type records which field opened the shared dialog: 1 and 2 rebuild
						// key 17, 3 and 4 rebuild key 18, each only while its box is ticked.
						if ((1 == ewb_type || 2 == ewb_type) && ck_t_2.isChecked()) {
							v = setting_work_time_s2.getSelectedItemPosition()
									+ "";
							v += ewb2_1.getText().toString();
							v += ewb2_2.getText().toString();
							v = v.replaceAll(":", "");
							send_data_map.put(17, v);
						} else if ((3 == ewb_type || 4 == ewb_type) && ck_t_3.isChecked()) {
							v = setting_work_time_s3.getSelectedItemPosition()
									+ "";
							v += ewb3_1.getText().toString();
							v += ewb3_2.getText().toString();
							v = v.replaceAll(":", "");
							send_data_map.put(18, v);
						}

						set_time_hms_dlg_d.dismiss();
					}
				});
	}

	// 时间选择
	private void OnClickHmsTimeLapseDlg() {

		// Builds the HH:mm:ss dialog used by ewb1 and sets the picker ranges before any value is
		// set, so the current-time values fall within range.
		ift_picker = this.getLayoutInflater();
		// Inflation goes through the inflater set in InitDlgSetTimeHMSDlg, so that method has to
		// run first.
		set_time_picker = this.inflater
				.inflate(R.layout.set_time_edit_dlg, null);

		set_time_picker_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155]).setView(set_time_picker)
				.create();
		// 中英语言变化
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

		// Ranges 0–23, 0–59 and 0–59 match two-digit fields; the initial values are replaced by
		// ewb1's click handler each time the dialog opens.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
		String date = sDateFormat.format(new java.util.Date());
		mNumberPickerHour.setValue(Integer.parseInt(date));
		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		sDateFormat = new SimpleDateFormat("mm");
		date = sDateFormat.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));
		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		sDateFormat = new SimpleDateFormat("ss");
		date = sDateFormat.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));

		set_time_picker.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new OnClickListener() {

					public void onClick(View arg0) {
						set_time_picker_d.dismiss();
					}
				});
		set_time_picker.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new OnClickListener() {

					public void onClick(View arg0) {
						String str = "";
						// Produces "HH:mm:ss", e.g. 7, 5, 9 give "07:05:09"; key 16 then stores
						// the spinner position followed by "070509".
						str += (new DecimalFormat("00"))
								.format(mNumberPickerHour.getValue());
						str += ":";
						str += (new DecimalFormat("00"))
								.format(mNumberPickerMin.getValue());
						str += ":";
						str += (new DecimalFormat("00"))
								.format(mNumberPickerSec.getValue());

						ewb1.setText(str);
						// The map is updated only when ck_t_1 is ticked; otherwise the new time
						// stays in the field until the box is ticked, when its listener reads it.
						if (ck_t_1.isChecked()) {
							String value = ewb1.getText().toString()
									.replaceAll(":", "");
							value = setting_work_time_s1
									.getSelectedItemPosition() + value;
							send_data_map.put(16, value);
						}
						set_time_picker_d.dismiss();
					}
				});

	}
}
