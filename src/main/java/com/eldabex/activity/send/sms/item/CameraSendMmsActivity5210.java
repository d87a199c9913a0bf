/*
 * Builds a settings screen whose checked rows are gathered into send_data_map, a map from a fixed
 * key (1 to 19, and 60) to a short string, and sends that map by SMS to the number passed in the
 * "sim" extra. Checkbox, spinner, text-field and time-dialog callbacks all write into this map and
 * into send_data_number, a running character count that starts at MINSENDDATANUMBER and is checked
 * against MAX_SEND_COUNT, with a warning dialog when a change would pass it. onCreate binds views,
 * fills the spinner lists, builds adapters, dialogs and default selections, and only then restores
 * the last sent map from cache under CACHEKEY. A confirmed send hands the map to
 * SMSControl.send_data_by_5210 and stores it back in cache.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pom.ltltools.function.main;

/**
 * Acts as its own click, spinner-selection and checkbox listener, so each callback switches on the
 * view id to find its row. The scratch fields value, valu2 and str are shared by all callbacks and
 * only hold a result until the map write that follows.
 */
@SuppressLint({ "NewApi", "SimpleDateFormat" })
public class CameraSendMmsActivity5210 extends Activity implements
		View.OnClickListener, android.widget.AdapterView.OnItemSelectedListener,
		CompoundButton.OnCheckedChangeListener {

	// Key under which the last sent map is read in initCache and written back after a confirmed
	// send.
	private String CACHEKEY = "5210";
	// Destination number read from the launching intent's "sim" extra and passed to the send call.
	private String m_dev_sim = "";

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

	private CheckBox ck_t_1;
	private CheckBox ck_t_2;
	private CheckBox ck_t_3;

	private CheckBox ck_p_1;
	private CheckBox ck_p_2;
	private CheckBox ck_p_3;

	private EditText epe1;
	private EditText epe2;
	private EditText epe3;

	private EditText ewb1;
	private EditText ewb2_1;
	private EditText ewb2_2;
	private EditText ewb3_1;
	private EditText ewb3_2;

	// Upper bound for send_data_number; each spinner and text handler that grows the count
	// compares against it and rolls its own change back when it is exceeded.
	private int MAX_SEND_COUNT = 60;
	// Row values to send, keyed by row number. Spinner, field and dialog handlers write a key only
	// while that row's checkbox is checked.
	private Map<Integer, String> send_data_map = new HashMap<Integer, String>();

	// Base count that send_data_number starts from and that main.checkbox_langth_check also
	// receives, so the budget begins at 5 before any row is added.
	private int MINSENDDATANUMBER = 5;
	private int send_data_number = MINSENDDATANUMBER;

	private Spinner serail_s_6_1;
	private Spinner serail_s_6_2;

	private Spinner serail_s_7_1;
	private Spinner serail_s_7_2;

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

	// Thirty-six selectable characters, digits then capital letters, listed by all four serial
	// spinners; initCache turns a stored character back into a spinner position by looking it up
	// in this array.
	private String[] seralarr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };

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

	// Length each spinner that tracks length last charged to send_data_number (slots 5, 6, 15,
	// 19), starting at the length its default selection counts.
	int oldlen_3_1 = 2, oldlen_3_2 = 2, oldlen_6_2 = 1, oldlen_7_1 = 1;
	// Scratch strings reused by the handlers to build a row's stored value or the text whose
	// length is charged to the budget.
	String str;
	String value, valu2;

	// Static reference to the running instance, assigned in onCreate.
	public static Activity mainActivity = null;
	private AlertDialog set_time_hms_dlg_d;
	private LayoutInflater inflater;
	private View set_time_hms_dlg;
	private TimePicker set_time_hms_dlg_t;
	// Target of the shared hour:minute dialog, chosen in onClick; ewb_type 1 or 2 means the second
	// time row (key 17), 3 or 4 the third (key 18).
	private EditText ewbx;
	private int ewb_type;

	private LayoutInflater ift_picker;
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;
	private View set_time_picker;
	private AlertDialog set_time_picker_d;

	private Spinner setting_work_time_s1;
	private Spinner setting_work_time_s2;
	private Spinner setting_work_time_s3;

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

	// Setup order matters: views and lists exist before initCache runs, and the checkbox and text
	// listeners are already attached by then, so a restored row is charged through the same code
	// as a user tap.
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainActivity = this;

		Bundle bundle = new Bundle();
		// Precondition: the launching intent carries an extras bundle with a "sim" string;
		// getExtras() returns null when there are no extras.
		bundle = this.getIntent().getExtras();
		m_dev_sim = bundle.getString("sim");
		Log.i("CameraSendMmsActivity5210", "电话：" + m_dev_sim);

		this.setContentView(R.layout.camera_setting_5310);

		// 纯文本类型的(标题)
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

		// The first time field starts at the current time in 24-hour HH:mm:ss until initCache
		// replaces it with a stored value.
		ewb1 = (EditText) findViewById(R.id.setting_work_time_ed1);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		ewb1.setText(date);

		ewb2_1 = (EditText) findViewById(R.id.setting_work_time_ed2_1);
		ewb2_2 = (EditText) findViewById(R.id.setting_work_time_ed2_2);

		ewb3_1 = (EditText) findViewById(R.id.setting_work_time_ed3_1);
		ewb3_2 = (EditText) findViewById(R.id.setting_work_time_ed3_2);

		epe1 = (EditText) findViewById(R.id.setting_phone_email_foo1);
		epe2 = (EditText) findViewById(R.id.setting_phone_email_foo2);
		epe3 = (EditText) findViewById(R.id.setting_phone_email_foo3);

		// initLang binds the checkboxes and initData fills the lists before initUI builds adapters
		// from them; InitDlgSetTimeHMSDlg creates the inflater that OnClickHmsTimeLapseDlg reuses,
		// so it has to come first.
		initLang();
		initData();
		initUI();

		InitDlgSetTimeHMSDlg();

		// Defaults are set before initCache so any restored selection overrides them.
		initDefaultUi();
		initCache();

		// Click listeners for the time fields and item listeners for the three time-mode spinners
		// are attached only here, after the cache restore.
		onClickEditSetTime();
		OnClickHmsTimeLapseDlg();

		Button backBtn = (Button) findViewById(R.id.camera_setting_title_back);
		TextView backText = (TextView) findViewById(R.id.camera_setting_title_content);
		backBtn.setOnClickListener(this);
		backText.setOnClickListener(this);
	}

	// Handles the title back button and label, the send button and the five time fields; other ids
	// do nothing.
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.camera_setting_title_back:
		// Both the back button and the title text close this screen and open MainActivity.
		case R.id.camera_setting_title_content:
			finish();// 关闭当前窗口
			goActivity(MainActivity.class);
			break;

		case R.id.camera_setting_title_send:

			// 对话框(发送请求)
			AlertDialog.Builder show = new AlertDialog.Builder(
					CameraSendMmsActivity5210.this);
			// Sending needs confirmation; the negative button has no listener and only closes the
			// dialog.
			AlertDialog.Builder Builder = show
					.setTitle(language.lang()[180])
					.setMessage(
							language.lang()[181] + "! ")
					.setPositiveButton(language.lang()[118],
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
									cache.sms_receipt_time = -1;
									SMSControl.send_data_by_5210(
											CameraSendMmsActivity5210.this,
											send_data_map, m_dev_sim);
									// The map is stored under CACHEKEY only after
									// send_data_by_5210 returns, so the next opening of this
									// screen restores what was last sent.
									cache.set_setting_map(CACHEKEY, send_data_map);
								}
							});
			Builder.setNegativeButton(language.lang()[119],
					null);
			Builder.show();
			break;
		case R.id.setting_work_time_ed1:

			// The hour, minute and second pickers are reset to the current time each time the
			// dialog opens, whatever ewb1 currently shows.
			SimpleDateFormat sDate1 = new SimpleDateFormat("HH");
			String tDate = sDate1.format(new java.util.Date());
			mNumberPickerHour.setValue(Integer.parseInt(tDate));

			SimpleDateFormat sDate2 = new SimpleDateFormat("mm");
			tDate = sDate2.format(new java.util.Date());
			mNumberPickerMin.setValue(Integer.parseInt(tDate));

			SimpleDateFormat sDate3 = new SimpleDateFormat("ss");
			tDate = sDate3.format(new java.util.Date());
			mNumberPickerSec.setValue(Integer.parseInt(tDate));

			set_time_picker_d.show();
			break;

		// The four hour:minute fields share one dialog; ewbx and ewb_type tell its OK handler
		// which field to fill and which row to rebuild.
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

		default:

			break;
		}
	}

	// Writes the new selection into its row's map entry, but only while that row's checkbox is
	// checked. For most rows the stored value is the zero-based position as a decimal string, e.g.
	// the third entry becomes "2". Rows 5, 6, 15 and 19 also move send_data_number by the change
	// in the charged text's length.
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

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

		case R.id.setting_work_foo3_1:

			// sv only feeds oldlen_3_1 in the unchecked branch.
			String sv = "";

			if (ck_3_1.isChecked()) {

				value = String.valueOf(pos);

				// The map gets the zero-based position, but the budget is charged by the number
				// shown in the label, which is position plus one: position 9 shows "10s", stores
				// "9" and charges 2 characters.
				valu2 = String.valueOf(pos + 1);
				send_data_map.put(5, value);
				// Only the difference from the last charged length is added, e.g. moving from "9s"
				// (1) to "10s" (2) adds 1.
				send_data_number += valu2.length() - oldlen_3_1;

				oldlen_3_1 = valu2.length();

				// On overflow the spinner returns to its first entry and both map and count fall
				// back to a one-character value: count 61 with oldlen_3_1 at 2 becomes 61 + 1 - 2
				// = 60. The reset selection reaches this handler again with position 0 and charges
				// nothing more, since oldlen_3_1 is already 1.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_3_1.setSelection(0);
					send_data_map.put(5, "0");
					send_data_number += 1 - oldlen_3_1;

					oldlen_3_1 = 1;
				}
			} else {

				// 不选不添加
				sv = String.valueOf(pos + 1);
				// While unchecked nothing is charged, but the label length is still recorded so
				// later checks and changes start from the current selection.
				oldlen_3_1 = sv.length();
			}

			break;
		case R.id.setting_work_foo3_2:

			if (ck_3_2.isChecked()) {

				value = String.valueOf(pos);

				// The charged text is the label with "min" shortened to "m": position 45 "45s"
				// charges 3, position 60 "1min" becomes "1m" and charges 2, position 89 "30min"
				// becomes "30m" and charges 3.
				str = s_3_2.getSelectedItem().toString()
						.replaceAll("min", "m");

				send_data_map.put(6, value);
				send_data_number += str.length() - oldlen_3_2;

				oldlen_3_2 = str.length();

				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_3_2.setSelection(0);
					send_data_map.put(6, "0");
					send_data_number += 1 - oldlen_3_2;

					oldlen_3_2 = 1;
				}
			} else {
				// 不选不添加
				oldlen_3_2 = s_3_2.getSelectedItem().toString()
						.replaceAll("min", "m").length();
			}
			break;

		// Row 7's value is five characters: the s_4_1 position followed by the four serial
		// characters in order, e.g. position 1 with A, 3, Z, 0 gives "1A3Z0". This spinner and the
		// four serial spinners each rebuild the whole string and leave send_data_number alone;
		// s_4_1 has two entries, so the length stays five.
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

		// Here pos belongs to the serial spinner, so the s_4_1 position is read from that spinner
		// directly.
		case R.id.serial1_foo4_1:

			if (ck_4_1.isChecked()) {

				value = String.valueOf(s_4_1.getSelectedItemPosition());

				str = value + serail_s_6_1.getSelectedItem().toString();
				str += serail_s_6_2.getSelectedItem().toString();
				str += serail_s_7_1.getSelectedItem().toString();
				str += serail_s_7_2.getSelectedItem().toString();

				send_data_map.put(7, str);
			}

			break;

		case R.id.serial1_foo4_2:

			if (ck_4_1.isChecked() && ck_4_1.isChecked()) {

				value = String.valueOf(s_4_1.getSelectedItemPosition());

				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();

				send_data_map.put(7, value);
			}

			break;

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

		case R.id.serial2_foo4_2:

			if (ck_4_1.isChecked()) {

				value = String.valueOf(s_4_1.getSelectedItemPosition());
				value += serail_s_6_1.getSelectedItem().toString();
				value += serail_s_6_2.getSelectedItem().toString();
				value += serail_s_7_1.getSelectedItem().toString();
				value += serail_s_7_2.getSelectedItem().toString();

				send_data_map.put(7, value);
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

		case R.id.setting_work_foo6_1:

			if (ck_6_1.isChecked()) {

				value = String.valueOf(pos);
				send_data_map.put(11, value);
			}
			break;

		case R.id.setting_work_foo6_2:


			// Row 15 stores and charges the position string itself: positions 0 to 9 take one
			// character, 10 to 99 take two.
			if (ck_6_2.isChecked()) {

				value = "";

				value = String.valueOf(pos);
				send_data_map.put(15, value);

				send_data_number += value.length() - oldlen_6_2;

				oldlen_6_2 = value.length();
				// Example: count 60, switching from position 5 to 10 gives 61, so the spinner
				// resets to its first entry and the count becomes 61 + 1 - 2 = 60.
				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_6_2.setSelection(0);
					send_data_map.put(15, "0");
					send_data_number += 1 - oldlen_6_2;

					oldlen_6_2 = 1;
				}
			} else {

				oldlen_6_2 = String.valueOf(pos).length();
			}
			break;

		case R.id.setting_work_foo7_1:

			// Row 19 follows row 15: the position string is stored and charged, one or two
			// characters across the 26 entries.
			if (ck_7_1.isChecked()) {

				value = String.valueOf(pos);

				send_data_map.put(19, value);
				send_data_number += value.length() - oldlen_7_1;

				oldlen_7_1 = value.length();

				if (send_data_number > MAX_SEND_COUNT) {
					showJingGao();
					s_7_1.setSelection(0);
					send_data_map.put(19, "0");
					send_data_number += 1 - oldlen_7_1;

					oldlen_7_1 = 1;
				}
			} else {
				oldlen_7_1 = String.valueOf(pos).length();
			}
			break;

		case R.id.setting_work_foo7_2:
			if (ck_7_2.isChecked()) {

				value = String.valueOf(pos);

				String t = String.valueOf(pos + 1);

				send_data_map.put(60, value);
			}
			break;

		// Row 16 joins the mode spinner's position with ewb1's digits: position 1 and "08:30:15"
		// give "1083015".
		case R.id.setting_work_time_s1:

			if (ck_t_1.isChecked()) {

				value = ewb1.getText().toString().replaceAll(":", "");
				value = String.valueOf(setting_work_time_s1
						.getSelectedItemPosition()) + value;

				send_data_map.put(16, value);
			}

			break;
		// Rows 17 and 18 join the mode position with the start and end fields, colons removed:
		// position 0 with "08:00" and "17:30" gives "008001730". These handlers replace the map
		// entry without touching send_data_number.
		case R.id.setting_work_time_s2:

			if (ck_t_2.isChecked()) {

				value = String.valueOf(setting_work_time_s2
						.getSelectedItemPosition());
				value += ewb2_1.getText().toString();
				value += ewb2_2.getText().toString();

				value = value.replaceAll(":", "");
				send_data_map.put(17, value);
			}

			break;

		case R.id.setting_work_time_s3:
			if (ck_t_3.isChecked()) {

				value = String.valueOf(setting_work_time_s3
						.getSelectedItemPosition());

				value += ewb3_1.getText().toString();
				value += ewb3_2.getText().toString();

				value = value.replaceAll(":", "");
				send_data_map.put(18, value);
			}

			break;

		default:

			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	// Called from onCreate after initCache; it makes this activity the listener for the five time
	// fields and the three time-mode spinners.
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void onClickEditSetTime() {

		ewb1.setOnClickListener(this);
		setting_work_time_s1.setOnItemSelectedListener(this);

		ewb2_1.setOnClickListener(this);
		ewb2_2.setOnClickListener(this);
		setting_work_time_s2.setOnItemSelectedListener(this);

		ewb3_1.setOnClickListener(this);
		ewb3_2.setOnClickListener(this);
		setting_work_time_s3.setOnItemSelectedListener(this);
	}

	// Shows the over-limit warning; its single button only closes it, and the caller does its own
	// rollback.
	private void showJingGao() {

		new AlertDialog.Builder(CameraSendMmsActivity5210.this)
				.setTitle(language.lang()[132])
				.setMessage(
						language.lang()[133])
				.setPositiveButton(language.lang()[134], null)
				.show();
	}

	// Starting selections; rows 5 and 6 start at "10s" and "1min", whose charged lengths match the
	// initial oldlen_3_1 and oldlen_3_2.
	private void initDefaultUi() {

		s_1_1.setSelection(0);

		s_5_1.setSelection(1);
		s_5_2.setSelection(1);

		s_4_2.setSelection(1);

		s_3_1.setSelection(9);
		s_3_2.setSelection(60);

		s_4_1.setSelection(0);

		s_6_1.setSelection(1);

		setting_work_time_s2.setSelection(0);
		setting_work_time_s3.setSelection(0);

	}

	// Called when a checkbox toggles. value_langth is the text whose length is charged and
	// value_str the text stored; they differ for rows 5 and 6, e.g. "10" charged and "9" stored.
	// index is the map key.
	private void checkbox_langth_check(String value_langth, String value_str,
			CheckBox ck, int index, boolean isChecked) {

		// main.checkbox_langth_check returns the count to keep; when it equals the current count,
		// the warning is shown, and in every case the result becomes send_data_number.
		int retLen = main.checkbox_langth_check(send_data_map,
				send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT,
				value_langth, value_str, ck, index, isChecked);

		if (send_data_number == retLen) {
			showJingGao();
		}

		send_data_number = retLen;
	}

	// Charges or releases a row when its checkbox toggles, building the same value string that the
	// matching spinner, field or dialog handler stores, so later changes adjust from a matching
	// base.
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
		switch (arg0.getId()) {

		case R.id.setting_work_bar1_1:
			value = String.valueOf(s_1_1.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_1_1, 1, isChecked);

			break;
		case R.id.setting_work_bar1_2:

			value = String.valueOf(s_1_2.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_1_2, 2, isChecked);

			break;
		case R.id.setting_work_bar2_1:

			value = String.valueOf(s_2_1.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_2_1, 3, isChecked);

			break;

		case R.id.setting_work_bar2_2:

			value = String.valueOf(s_2_2.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_2_2, 4, isChecked);

			break;
		case R.id.setting_work_bar3_1:

			value = String.valueOf(s_3_1.getSelectedItemPosition());

			// Row 5 passes the label number (position plus one) for the length and the raw
			// position for storage, as onItemSelected does.
			valu2 = String.valueOf(s_3_1.getSelectedItemPosition() + 1);
			checkbox_langth_check(valu2, value, ck_3_1, 5, isChecked);

			break;

		case R.id.setting_work_bar3_2:

			value = String.valueOf(s_3_2.getSelectedItemPosition());

			// Row 6 charges the label with "min" written as "m", as in onItemSelected.
			str = s_3_2.getSelectedItem().toString().replaceAll("min", "m");
			checkbox_langth_check(str, value, ck_3_2, 6, isChecked);

			break;

		case R.id.setting_work_bar4_2:

			value = String.valueOf(s_4_2.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_4_2, 8, isChecked);

			break;

		case R.id.setting_work_bar5_1:

			value = String.valueOf(s_5_1.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_5_1, 9, isChecked);

			break;

		case R.id.setting_work_bar5_2:

			value = String.valueOf(s_5_2.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_5_2, 10, isChecked);

			break;

		case R.id.setting_work_bar6_1:
			value = String.valueOf(s_6_1.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_6_1, 11, isChecked);

			break;
		case R.id.setting_work_bar6_2:

			value = String.valueOf(s_6_2.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_6_2, 15, isChecked);

			break;
		case R.id.setting_work_bar7_1:
			value = String.valueOf(s_7_1.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_7_1, 19, isChecked);

			break;
		case R.id.setting_work_bar7_2:
			value = String.valueOf(s_7_2.getSelectedItemPosition());
			checkbox_langth_check(value, value, ck_7_2, 60, isChecked);

			break;
		// Row 7 charges and stores the full five-character string, e.g. "1A3Z0".
		case R.id.setting_work_bar4_1:

			value = String.valueOf(s_4_1.getSelectedItemPosition());

			str = value + serail_s_6_1.getSelectedItem().toString();
			str += serail_s_6_2.getSelectedItem().toString();
			str += serail_s_7_1.getSelectedItem().toString();
			str += serail_s_7_2.getSelectedItem().toString();


			checkbox_langth_check(str, str, ck_4_1, 7, isChecked);

			break;

		// Rows 16 to 18 build the same strings as their spinner handlers and time dialogs.
		case R.id.setting_work_time_title1:

			value = ewb1.getText().toString();
			value = value.replaceAll(":", "");
			value = String.valueOf(setting_work_time_s1.getSelectedItemPosition())
					+ value;
			checkbox_langth_check(value, value, ck_t_1, 16, isChecked);
			break;

		case R.id.setting_work_time_title2:

			value = String.valueOf(setting_work_time_s2.getSelectedItemPosition());
			value += ewb2_1.getText().toString();
			value += ewb2_2.getText().toString();
			value = value.replaceAll(":", "");

			checkbox_langth_check(value, value, ck_t_2, 17, isChecked);
			break;

		case R.id.setting_work_time_title3:
			value = String.valueOf(setting_work_time_s3.getSelectedItemPosition());
			value += ewb3_1.getText().toString();
			value += ewb3_2.getText().toString();
			value = value.replaceAll(":", "");

			checkbox_langth_check(value, value, ck_t_3, 18, isChecked);

			break;

		// The three contact rows are exclusive: checking one while another is checked undoes the
		// check and shows a message instead of charging anything. The first, second and third
		// fields use keys 14, 12 and 13.
		case R.id.setting_phone_email_bar1:
			value = epe1.getText().toString();

			if (isChecked && (ck_p_2.isChecked() || ck_p_3.isChecked())) {
				// setChecked(false) re-enters this handler with isChecked false, which passes the
				// uncheck to checkbox_langth_check.
				ck_p_1.setChecked(false);

				// 对话框
				AlertDialog.Builder show = new AlertDialog.Builder(
						CameraSendMmsActivity5210.this);
				show.setTitle(language.lang()[180])
						.setMessage(language.lang()[184])
						.setNegativeButton(language.lang()[118], null)
						.show();
				break;
			}

			checkbox_langth_check(value, value, ck_p_1, 14, isChecked);
			break;

		case R.id.setting_phone_email_bar2:
			value = epe2.getText().toString();
			if (isChecked && (ck_p_1.isChecked() || ck_p_3.isChecked())) {
				ck_p_2.setChecked(false);
				// 对话框
				AlertDialog.Builder show = new AlertDialog.Builder(
						CameraSendMmsActivity5210.this);
				show.setTitle(language.lang()[180])
						.setMessage(
								language.lang()[184])
						.setNegativeButton(language.lang()[118], null)
						.show();
				break;
			}

			checkbox_langth_check(value, value, ck_p_2, 12, isChecked);
			break;

		case R.id.setting_phone_email_bar3:
			value = epe3.getText().toString();
			if (isChecked && (ck_p_2.isChecked() || ck_p_1.isChecked())) {
				ck_p_3.setChecked(false);
				// 对话框
				AlertDialog.Builder show = new AlertDialog.Builder(
						CameraSendMmsActivity5210.this);
				show.setTitle(language.lang()[180])
						.setMessage(
								language.lang()[184])
						.setNegativeButton(language.lang()[118], null)
						.show();
				break;
			}

			checkbox_langth_check(value, value, ck_p_3, 13, isChecked);
			break;
		default:
			break;
		}

	}

	// Binds each checkbox, labels it from language.lang() and attaches this activity as its
	// listener; the send button's click listener is attached here too.
	private void initLang() {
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
		ck_6_1.setText(language.lang()[145]);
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
		ck_p_1.setText(language.lang()[152]);
		ck_p_2 = (CheckBox) findViewById(R.id.setting_phone_email_bar2);
		ck_p_2.setText(language.lang()[153]);
		ck_p_3 = (CheckBox) findViewById(R.id.setting_phone_email_bar3);
		ck_p_3.setText(language.lang()[154]);

		// Because these listeners exist before initCache, a restored check goes through
		// onCheckedChanged and charges the budget.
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
		ck_6_2.setOnCheckedChangeListener(this);
		ck_7_1.setOnCheckedChangeListener(this);
		ck_7_2.setOnCheckedChangeListener(this);

		ck_t_1.setOnCheckedChangeListener(this);
		ck_t_2.setOnCheckedChangeListener(this);
		ck_t_3.setOnCheckedChangeListener(this);

		ck_p_1.setOnCheckedChangeListener(this);
		ck_p_2.setOnCheckedChangeListener(this);
		ck_p_3.setOnCheckedChangeListener(this);
		Button btn_send = (Button) findViewById(R.id.camera_setting_title_send);
		btn_send.setOnClickListener(this);
	}

	// Restores the last sent map: for each stored key it checks the matching checkbox and sets the
	// spinner, field or time text from the stored string, reversing the formats the handlers
	// build. A setChecked(true) that changes a box runs onCheckedChanged, which charges that row
	// as a tap would.
	private void initCache() {

		Map<Integer, String> cache1 = cache.get_setting_map(CACHEKEY);
		for (Integer key : cache1.keySet()) {

			switch (key) {
			case 1:
				ck_1_1.setChecked(true);
				// Stored spinner values are positions as decimal strings; parseInt throws
				// NumberFormatException on anything else.
				s_1_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 2:
				ck_1_2.setChecked(true);
				s_1_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 3:
				ck_2_1.setChecked(true);
				s_2_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 4:
				ck_2_2.setChecked(true);
				s_2_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 5:
				ck_3_1.setChecked(true);
				s_3_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 6:
				ck_3_2.setChecked(true);
				s_3_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 7:
				
				ck_4_1.setChecked(true);

				// The first character is the s_4_1 position; each of the next four is looked up in
				// seralarr through main.get_key_form_value and the result is used as the serial
				// spinner's position. A stored value shorter than five characters throws
				// StringIndexOutOfBoundsException.
				int on_off = Integer.parseInt(String.valueOf(cache1.get(key).charAt(0)));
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
			case 8:
				ck_4_2.setChecked(true);
				s_4_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 9:
				ck_5_1.setChecked(true);
				s_5_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 10:
				ck_5_2.setChecked(true);
				s_5_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 11:
				ck_6_1.setChecked(true);
				s_6_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;
			case 12:
				ck_p_2.setChecked(true);
				epe2.setText(cache1.get(key));
				break;
			case 13:
				ck_p_3.setChecked(true);
				epe3.setText(cache1.get(key));
				break;
			case 14:
				ck_p_1.setChecked(true);
				epe1.setText(cache1.get(key));
				break;
			case 15:
				ck_6_2.setChecked(true);
				s_6_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;

			case 16:
				ck_t_1.setChecked(true);

				String value = cache1.get(key);
				int v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s1.setSelection(v_s);

				// "1083015" gives mode 1 and "083015", which becomes "08:30:15" after colons are
				// inserted at 2 and then 5; the second index counts the first colon.
				StringBuffer t_s = new StringBuffer(value.substring(1));
				t_s.insert(2, ":");
				t_s.insert(5, ":");

				ewb1.setText(t_s);

				break;

			case 17:
				ck_t_2.setChecked(true);
				value = cache1.get(key);
				v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s2.setSelection(v_s);

				// Rows 17 and 18 split after the mode digit into two four-digit times: "008001730"
				// gives mode 0, "08:00" and "17:30".
				t_s = new StringBuffer(value.substring(1, 5));
				t_s.insert(2, ":");
				ewb2_1.setText(t_s);

				StringBuffer t_s1 = new StringBuffer(value.substring(5));
				t_s1.insert(2, ":");
				ewb2_2.setText(t_s1);

				break;



			case 18:
				ck_t_3.setChecked(true);
				value = cache1.get(key);
				v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s3.setSelection(v_s);

				t_s = new StringBuffer(value.substring(1, 5));
				t_s.insert(2, ":");
				ewb3_1.setText(t_s);

				t_s1 = new StringBuffer(value.substring(5));
				t_s1.insert(2, ":");
				ewb3_2.setText(t_s1);
				break;

			case 19:
				ck_7_1.setChecked(true);
				s_7_1.setSelection(Integer.parseInt(cache1.get(key)));
				break;

			case 60:
				ck_7_2.setChecked(true);
				s_7_2.setSelection(Integer.parseInt(cache1.get(key)));
				break;

			default:
				break;
			}
		}
	}

	// Fills the spinner lists. An entry's index is the position the handlers store, so reordering
	// or inserting entries changes stored values and what initCache restores.
	private void initData() {

		l_1_1.add(language.lang()[160]);
		l_1_1.add(language.lang()[161]);
		l_1_1.add(language.lang()[162]);

		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("1.3MP");

		l_2_1.add("640*480");
		l_2_1.add("320*240");

		l_2_2.add("01 " + language.lang()[163]);
		l_2_2.add("02 " + language.lang()[163]);
		l_2_2.add("03 " + language.lang()[163]);

		// Sixty entries, "1s" to "60s", at positions 0 to 59.
		for (int i = 1; i < 61; i++) {
			l_3_1.add(i + "s");
		}

		// Positions 0 to 59 hold "0s" to "59s"; the loop below adds "1min" to "60min" at positions
		// 60 to 119.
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

		// Position 0 is a language text and positions 1 to 99 are the numbers themselves, so the
		// stored position equals the shown number.
		l_6_2.add(language.lang()[169]);

		for (int i = 1; i < 100; i++) {
			l_6_2.add(i + "");
		}

		// Twenty-six entries: "10min" at 0, "1h" to "24h" at 1 to 24, and a language text at 25.
		l_7_1.add("10min");

		for (int i = 1; i < 25; i++) {
			l_7_1.add(i + "h");
		}

		l_7_1.add(language.lang()[164]);
		l_7_2.add(language.lang()[164]);
		l_7_2.add(language.lang()[165]);

		// Each serial spinner lists all 36 characters in array order.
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

	// Binds each spinner to an ArrayAdapter over its list from initData and registers this
	// activity on the row and serial spinners. The three time-mode spinners get two-entry adapters
	// here, but their listeners come later from onClickEditSetTime. One text watcher per contact
	// field is attached at the end.
	private void initUI() {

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

		s_6_1 = (Spinner) findViewById(R.id.setting_work_foo6_1);
		a_6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_6_1);
		a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_6_1.setAdapter(a_6_1);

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

		setting_work_time_s1 = (Spinner) findViewById(R.id.setting_work_time_s1);
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(
				this,
				android.R.layout.simple_spinner_item,
				new String[] { language.lang()[164], language.lang()[165] });
		a_setting_work_time_s1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s1.setAdapter(a_setting_work_time_s1);

		setting_work_time_s2 = (Spinner) findViewById(R.id.setting_work_time_s2);
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(
				this,
				android.R.layout.simple_spinner_item,
				new String[] { language.lang()[164], language.lang()[165] });
		a_setting_work_time_s2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s2.setAdapter(a_setting_work_time_s2);

		setting_work_time_s3 = (Spinner) findViewById(R.id.setting_work_time_s3);
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(
				this,
				android.R.layout.simple_spinner_item,
				new String[] { language.lang()[164], language.lang()[165] });
		a_setting_work_time_s3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s3.setAdapter(a_setting_work_time_s3);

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
		s_6_1.setOnItemSelectedListener(this);
		s_6_2.setOnItemSelectedListener(this);
		s_7_1.setOnItemSelectedListener(this);
		s_7_2.setOnItemSelectedListener(this);

		serail_s_6_1.setOnItemSelectedListener(this);
		serail_s_6_2.setOnItemSelectedListener(this);
		serail_s_7_1.setOnItemSelectedListener(this);
		serail_s_7_2.setOnItemSelectedListener(this);

		// Each watcher keeps its own old, the length last charged for its field, so the budget
		// moves by the difference after each edit: typing a sixth character into a five-character
		// number adds 1.
		epe1.addTextChangedListener(new TextWatcher() {

			int old = 0;

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence mcharSequence, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (ck_p_1.isChecked()) {

					String value = epe1.getText().toString();
					send_data_number += value.length() - old;
					send_data_map.put(14, value);
					old = send_data_map.get(14).length();
					// Over the limit the field is cleared. setText("") calls this watcher again,
					// and that nested call removes the field's whole charged length and sets old
					// to 0, so the lines after it leave the count unchanged.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe1.setText("");
						send_data_map.put(14, "");
						send_data_number += 0 - old;
						old = 0;
					}

				} else {
					// While unchecked only the length is tracked, so edits after a later check are
					// measured from the current text.
					old = epe1.getText().toString().length();
				}
			}
		});

		// Same scheme as the first field, for the second contact field under key 12.
		epe2.addTextChangedListener(new TextWatcher() {

			int old = 0;

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence mcharSequence, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (ck_p_2.isChecked()) {

					String value = epe2.getText().toString();
					send_data_number += value.length() - old;
					send_data_map.put(12, value);
					old = send_data_map.get(12).length();
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe2.setText("");
						send_data_map.put(12, "");
						send_data_number += 0 - old;
						old = 0;
					}

				} else {
					old = epe2.getText().toString().length();
				}

			}
		});

		// Same scheme again, for the third contact field under key 13.
		epe3.addTextChangedListener(new TextWatcher() {

			int old = 0;

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence mcharSequence, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (ck_p_3.isChecked()) {

					String value = epe3.getText().toString();
					send_data_number += value.length() - old;
					send_data_map.put(13, value);
					old = send_data_map.get(13).length();
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe3.setText("");
						send_data_map.put(13, "");
						send_data_number += 0 - old;
						old = 0;
					}

				} else {
					old = epe3.getText().toString().length();
				}

			}
		});

	}

	// Starts desClass with an explicit intent from this activity; callers decide whether to finish
	// first.
	public void goActivity(Class<?> desClass) {
		Intent intent = new Intent();
		intent.setClass(this, desClass);
		startActivity(intent);
	}

	// Builds, once, the hour:minute dialog shared by the four fields of rows 17 and 18; onClick
	// only picks the target field and shows it.
	private void InitDlgSetTimeHMSDlg() {

		inflater = this.getLayoutInflater();
		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, null);

		set_time_hms_dlg_d = new AlertDialog.Builder(this)
				.setTitle(language.lang()[155])
				.setView(set_time_hms_dlg).create();

		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok))
				.setText(language.lang()[156]);
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle))
				.setText(language.lang()[157]);

		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);

		// A 24-hour view keeps getCurrentHour in 0 to 23, which fits the two-digit HH:mm layout
		// that initCache parses back.
		set_time_hms_dlg_t.setIs24HourView(true);

		// Blocking descendant focus keeps the picker's inner fields from taking focus, so values
		// are changed by scrolling rather than typing.
		set_time_hms_dlg_t
				.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						set_time_hms_dlg_d.dismiss();
					}
				});
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Writes "HH:mm" into the chosen field, e.g. 8 and 5 become "08:05", then
						// rebuilds key 17 or 18 from both fields of that row if its checkbox is
						// checked; send_data_number is left as is.
						String value = "";
						value += new DecimalFormat("00")
								.format(set_time_hms_dlg_t.getCurrentHour());
						value += ":";

						value += new DecimalFormat("00")
								.format(set_time_hms_dlg_t.getCurrentMinute());

						ewbx.setText(value);

						if ((1 == ewb_type || 2 == ewb_type) && ck_t_2.isChecked()) {

							value = String
									.valueOf(setting_work_time_s2
											.getSelectedItemPosition());
							value += ewb2_1.getText().toString();
							value += ewb2_2.getText().toString();

							value = value.replaceAll(":", "");
							send_data_map.put(17, value);
						} else if ((3 == ewb_type || 4 == ewb_type) && ck_t_3.isChecked()) {
							value = String
									.valueOf(setting_work_time_s3
											.getSelectedItemPosition());

							value += ewb3_1.getText().toString();
							value += ewb3_2.getText().toString();

							value = value.replaceAll(":", "");
							send_data_map.put(18, value);
						}
						set_time_hms_dlg_d.dismiss();

					}
				});

	}

	// Builds the hour, minute and second dialog for ewb1. It inflates with the inflater set in
	// InitDlgSetTimeHMSDlg, so that method must run first.
	private void OnClickHmsTimeLapseDlg() {

		ift_picker = this.getLayoutInflater();
		set_time_picker = inflater
				.inflate(R.layout.set_time_edit_dlg, null);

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

		// Ranges 0 to 23, 0 to 59 and 0 to 59 match the two-digit parts the OK handler writes.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);

		SimpleDateFormat sDate = new SimpleDateFormat("HH");
		String tDate = sDate.format(new java.util.Date());
		mNumberPickerHour.setValue(Integer.parseInt(tDate));

		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);

		sDate = new SimpleDateFormat("mm");
		tDate = sDate.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(tDate));

		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		sDate = new SimpleDateFormat("ss");
		tDate = sDate.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(tDate));

		set_time_picker.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						set_time_picker_d.dismiss();
					}
				});
		set_time_picker.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Produces "HH:mm:ss", e.g. 8, 5, 0 give "08:05:00", and refreshes key 16
						// only when its checkbox is checked; the stored value keeps seven
						// characters and send_data_number is left as is.
						String str = "";
						str += new DecimalFormat("00")
								.format(mNumberPickerHour.getValue());
						str += ":";

						str += new DecimalFormat("00")
								.format(mNumberPickerMin.getValue());
						str += ":";

						str += new DecimalFormat("00")
								.format(mNumberPickerSec.getValue());

						ewb1.setText(str);

						if (ck_t_1.isChecked()) {

							String value = ewb1.getText().toString().replaceAll(":", "");
							value = String.valueOf(setting_work_time_s1
									.getSelectedItemPosition()) + value;

							send_data_map.put(16, value);
						}

						set_time_picker_d.dismiss();
					}
				});
	}

	// On a first Back press (not a key repeat) opens MainActivity and closes this screen; it
	// returns false for every key.
	public boolean OnKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);

			this.finish();

		}

		return false;
	}

}
