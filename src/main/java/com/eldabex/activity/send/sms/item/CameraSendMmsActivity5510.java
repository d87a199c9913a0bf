/*
 * Builds a settings screen whose checkboxes, spinners and text fields each feed one coded entry
 * into send_data_map, keyed by a fixed integer per option, and sends that map with the device SIM
 * number through SMSControl.send_data_by_5210 after the user confirms. Each checkbox listener
 * hands its entry and checked state to checkbox_langth_check. Each spinner, text or time-dialog
 * listener rewrites its entry only while the matching box is checked. send_data_number keeps a
 * running payload length starting at MINSENDDATANUMBER; several listeners shift it by the change
 * in their value's length and roll back with a warning once it passes MAX_SEND_COUNT. After
 * sending, the map is stored in cache under CACHEKEY, and initCache replays it into the widgets
 * the next time the screen opens.
 */
package com.eldabex.activity.send.sms.item;

import static com.eldabex.data.language.lang;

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
import com.eldabex.pomsetup.R;
import com.eldabex.task.SMSControl;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pom.ltltools.function.main;

@SuppressLint("NewApi")
@TargetApi(11)
public class CameraSendMmsActivity5510 extends Activity {
	/**
	 * Assigned in InitDlgSetTimeHMSDlg and read again by OnClickHmsTimeLapseDlg to inflate the
	 * second dialog, so InitDlgSetTimeHMSDlg has to run first or that inflate call meets a null
	 * inflater.
	 */
	private LayoutInflater inflater;
	private EditText ewb1;
	private EditText ewb2_1;
	private EditText ewb2_2;
	private EditText ewb3_1;
	private EditText ewb3_2;
	private EditText epe1;
	private EditText epe2;
	private EditText epe3;
	/**
	 * The time field that the shared hour/minute dialog writes into on OK; each of the four
	 * start/end fields sets it to itself just before showing the dialog.
	 */
	private EditText ewbx;
	/**
	 * Tells the dialog's OK handler which entry to rebuild: 1 and 2 are timer 2's start and end
	 * (key 17), 3 and 4 are timer 3's start and end (key 18).
	 */
	private int ewb_type;
	private View set_time_hms_dlg;
	private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t;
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
	private Spinner serail_s_6_1;
	private Spinner serail_s_6_2;
	private Spinner serail_s_7_1;
	private Spinner serail_s_7_2;
	private Spinner setting_work_time_s1;
	private Spinner setting_work_time_s2;
	private Spinner setting_work_time_s3;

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
	 * SIM value taken from the launching intent's "sim" extra and passed unchanged to the send
	 * call.
	 */
	private String m_dev_sim = "";
	/**
	 * Upper bound for send_data_number; the length-tracking listeners undo a change that pushes
	 * the count above this value.
	 */
	private int MAX_SEND_COUNT = 60;
	/**
	 * Cache slot used both to save the sent map and to restore it in initCache, so both sides must
	 * use the same key.
	 */
	private String CACHEKEY = "5510";
	/**
	 * Payload being built, option key to encoded value: 1 to 11 come from the numbered spinners,
	 * 12 to 14 from the three phone/email fields, 15 from s_6_2, 16 to 18 from the three timers,
	 * 19 from s_7_1 and 60 from s_7_2. initCache decodes the same keys, so a key changed here must
	 * change there too.
	 */
	private Map<Integer, String> send_data_map = new HashMap<Integer, String>();
	private int MINSENDDATANUMBER = 5;
	/**
	 * Running length of the payload; every length adjustment in this class is relative to this
	 * shared counter, so all listeners must keep their own last-length in step with it.
	 */
	private int send_data_number = MINSENDDATANUMBER;

	private LayoutInflater ift_picker;
	private View set_time_picker;
	private AlertDialog set_time_picker_d;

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
	 * The 36 characters 0-9 and A-Z offered by each of the four serial spinners; initCache maps a
	 * stored character back to its spinner position through this same array, so list order and
	 * decoding stay tied together.
	 */
	private String[] seralarr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };

	/**
	 * Wires the whole screen; the init calls depend on each other's order, because spinners need
	 * their lists filled and initCache needs every view and listener already in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		Bundle bundle = new Bundle();

		// Reads the SIM extra; getExtras() is dereferenced directly, so the screen has to be
		// started with extras present.
		m_dev_sim = getIntent().getExtras().getString("sim");
		// Reuses the camera_setting_5310 layout and hides the camera_5511_hide block so only the
		// options used here stay visible.
		setContentView(R.layout.camera_setting_5310);
		((LinearLayout) findViewById(R.id.camera_5511_hide))
				.setVisibility(View.GONE);
		((TextView) findViewById(R.id.camera_setting_title_content))
				.setText(lang()[130]);
		((TextView) findViewById(R.id.camera_setting_title_send))
				.setText(lang()[131]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_switch))
				.setText(lang()[179]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_switch))
				.setText(lang()[179]);
		((TextView) findViewById(R.id.serial1_bar_switch))
				.setText(lang()[179]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_start))
				.setText(lang()[158]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_start))
				.setText(lang()[158]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_end))
				.setText(lang()[159]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_end))
				.setText(lang()[159]);
		ewb1 = (EditText) findViewById(R.id.setting_work_time_ed1);
		// Seeds the timer 1 field with the current clock time as HH:mm:ss, the same shape the time
		// dialog writes back and initCache rebuilds.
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
		// initLang finds the checkboxes that initUI's spinner listeners test, and initData fills
		// the lists that initUI's adapters wrap, so these three must stay in this order.
		initLang();
		initData();
		initUI();
		InitDlgSetTimeHMSDlg();
		// Defaults are applied before initCache so any cached selections overwrite them.
		initDefaultUi();
		initCache();
		onClickEditSetTime();
		OnClickHmsTimeLapseDlg();
		Button backBtn = (Button) this.findViewById(R.id.camera_setting_title_back);
		((TextView) findViewById(R.id.camera_setting_title_content))
				.setOnClickListener(new OnClickListener() {
					// Tapping the title text closes the screen without starting another one.
					public void onClick(View v) {
						finish();
					}
				});
		// The back button returns to MainActivity explicitly and then closes this screen.
		backBtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(CameraSendMmsActivity5510.this,
						MainActivity.class);
				CameraSendMmsActivity5510.this.startActivity(intent);
				CameraSendMmsActivity5510.this.finish();
			}
		});
	}

	/**
	 * Treats a first, non-repeated back key press like the back button: opens MainActivity and
	 * finishes; any other key goes to the superclass handler.
	 */
	public boolean OnKeyDown(int keyCoder, KeyEvent event) {
		if (keyCoder == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent2 = new Intent();
			intent2.setClass(CameraSendMmsActivity5510.this, MainActivity.class);
			startActivity(intent2);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCoder, event);
		}
	}

	/**
	 * Opens the given activity on top of this one without finishing it.
	 */
	public void goActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(CameraSendMmsActivity5510.this, cls);
		startActivity(intent);
	}

	/**
	 * Attaches click listeners to the time fields and item listeners to the three on/off timer
	 * spinners; the timer entries 16 to 18 are rebuilt here whenever a spinner moves while its box
	 * is checked.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void onClickEditSetTime() {

		// Refreshes the hour, minute and second pickers to the current time before showing the
		// dialog, so it always opens on now rather than on the last value picked. The pickers are
		// created in OnClickHmsTimeLapseDlg, which runs before any click can arrive.
		ewb1.setOnClickListener(new Button.OnClickListener() {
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

		// timer
		setting_work_time_s1
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					// Entry 16 is the on/off position followed by the time digits, e.g. position 1
					// and "07:05:09" give "1070509".
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int pos, long id) {
						if (ck_t_1.isChecked()) {
							String value = ewb1.getText().toString()
									.replaceAll(":", "");
							value = setting_work_time_s1
									.getSelectedItemPosition() + value;
							send_data_map.put(16, value);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}

				});

		// Timer 2's start and end fields share one hour/minute dialog; ewbx and ewb_type record
		// which field and entry the OK button updates.
		ewb2_1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				ewbx = ewb2_1;
				ewb_type = 1;
				set_time_hms_dlg_d.show();
			}
		});
		ewb2_2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				ewbx = ewb2_2;
				ewb_type = 2;
				set_time_hms_dlg_d.show();
			}
		});
		// Entry 17 is the spinner position followed by start and end times without colons, e.g.
		// position 1, "08:30" and "17:30" give "108301730".
		setting_work_time_s2
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						if (ck_t_2.isChecked()) {
							String value = String
									.valueOf(setting_work_time_s2
											.getSelectedItemPosition());
							value = value + ewb2_1.getText().toString();
							value = (value + ewb2_2.getText().toString())
									.replaceAll(":", "");
							send_data_map.put(17, value);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}

				});

		// Timer 3 fields use types 3 and 4 so the shared dialog rebuilds entry 18 instead of 17.
		ewb3_1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				ewbx = ewb3_1;
				ewb_type = 3;
				set_time_hms_dlg_d.show();

			}
		});
		ewb3_2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				ewbx = ewb3_2;
				ewb_type = 4;
				set_time_hms_dlg_d.show();
			}
		});
		// Builds entry 18 in the same layout as entry 17, from timer 3's spinner and fields.
		setting_work_time_s3
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long arg3) {
						if (ck_t_3.isChecked()) {
							String value = String
									.valueOf(setting_work_time_s3
											.getSelectedItemPosition());
							value = value + ewb3_1.getText().toString();
							value = (value + ewb3_2.getText().toString())
									.replaceAll(":", "");
							send_data_map.put(18, value);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}

				});

	}

	/**
	 * Single warning dialog used whenever a change is refused for length reasons; its OK button
	 * only closes it.
	 */
	private void showJingGao() {
		new AlertDialog.Builder(this).setTitle(lang()[132])
				.setMessage(lang()[133])
				.setPositiveButton(lang()[134], null).show();
	}

	/**
	 * Starting positions in the adapter lists built by initData: s_3_1 index 9 shows "10s", and
	 * s_3_2 index 60 is the first minute item, "1min".
	 */
	private void initDefaultUi() {
		s_1_1.setSelection(0);
		s_5_1.setSelection(1);
		s_5_2.setSelection(1);
		s_4_2.setSelection(1);
		s_3_1.setSelection(9);
		s_3_2.setSelection(60);
		s_4_1.setSelection(0);
		s_6_1.setSelection(1);
		// timer
		setting_work_time_s2.setSelection(0);
		setting_work_time_s3.setSelection(0);
	}

	/**
	 * Forwards the running count, its bounds and the option's value to the shared helper and
	 * stores the count it returns. value_langth is the string whose length is counted and
	 * value_str is what goes into the map; they differ for keys 5 and 6.
	 */
	private void checkbox_langth_check(String value_langth, String value_str,
			CheckBox ck, int index, boolean beChecked) {
		int retLen = main.checkbox_langth_check(send_data_map,
				send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT,
				value_langth, value_str, ck, index, beChecked);
		// If the helper returns the count unchanged, the warning dialog is shown.
		if (send_data_number == retLen) {
			showJingGao();
		}
		send_data_number = retLen;
	}

	/**
	 * Finds and labels every checkbox and attaches its listener; the listeners read spinners set
	 * up later in initUI, which is fine because they only fire after the user or initCache toggles
	 * a box.
	 */
	private void initLang() {
		ck_1_1 = (CheckBox) findViewById(R.id.setting_work_bar1_1);
		ck_1_1.setText(lang()[135]);
		ck_1_2 = (CheckBox) findViewById(R.id.setting_work_bar1_2);
		ck_1_2.setText(lang()[136]);
		ck_2_1 = (CheckBox) findViewById(R.id.setting_work_bar2_1);
		ck_2_1.setText(lang()[137]);
		ck_2_2 = (CheckBox) findViewById(R.id.setting_work_bar2_2);
		ck_2_2.setText(lang()[138]);
		ck_3_1 = (CheckBox) findViewById(R.id.setting_work_bar3_1);
		ck_3_1.setText(lang()[139]);
		ck_3_2 = (CheckBox) findViewById(R.id.setting_work_bar3_2);
		ck_3_2.setText(lang()[140]);
		ck_4_1 = (CheckBox) findViewById(R.id.setting_work_bar4_1);
		ck_4_1.setText(lang()[141]);
		ck_4_2 = (CheckBox) findViewById(R.id.setting_work_bar4_2);
		ck_4_2.setText(lang()[142]);
		ck_5_1 = (CheckBox) findViewById(R.id.setting_work_bar5_1);
		ck_5_1.setText(lang()[143]);
		ck_5_2 = (CheckBox) findViewById(R.id.setting_work_bar5_2);
		ck_5_2.setText(lang()[144]);
		ck_6_1 = (CheckBox) findViewById(R.id.setting_work_bar6_1);
		ck_6_1.setText(lang()[145]);
		ck_6_2 = (CheckBox) findViewById(R.id.setting_work_bar6_2);
		ck_6_2.setText(lang()[146]);
		ck_7_1 = (CheckBox) findViewById(R.id.setting_work_bar7_1);
		ck_7_1.setText(lang()[147]);
		ck_7_2 = (CheckBox) findViewById(R.id.setting_work_bar7_2);
		ck_7_2.setText(lang()[148]);

		ck_t_1 = (CheckBox) findViewById(R.id.setting_work_time_title1);
		ck_t_1.setText(lang()[149]);
		ck_t_2 = (CheckBox) findViewById(R.id.setting_work_time_title2);
		ck_t_2.setText(lang()[150]);
		ck_t_3 = (CheckBox) findViewById(R.id.setting_work_time_title3);
		ck_t_3.setText(lang()[151]);

		ck_p_1 = (CheckBox) findViewById(R.id.setting_phone_email_bar1);
		ck_p_1.setText(lang()[152]);
		ck_p_2 = (CheckBox) findViewById(R.id.setting_phone_email_bar2);
		ck_p_2.setText(lang()[153]);
		ck_p_3 = (CheckBox) findViewById(R.id.setting_phone_email_bar3);
		ck_p_3.setText(lang()[154]);


		// Each checkbox passes its spinner's current position as both the counted string and the
		// stored value under its own key.
		ck_1_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_1_1
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_1_1, 1,
								beChecked);
					}
				});

		ck_1_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_1_2
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_1_2, 2,
								beChecked);

					}
				});

		ck_2_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = String.valueOf(s_2_1.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_1, 3, beChecked);

			}
		});

		ck_2_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = String.valueOf(s_2_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_2_2, 4, beChecked);
			}
		});

		ck_3_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = String.valueOf(s_3_1.getSelectedItemPosition());
				// The counted length comes from the one-based number shown ("1s" to "60s"), while
				// the stored value stays the zero-based position; position 9 counts "10" (2
				// characters) but stores "9".
				String valu2 = String.valueOf(s_3_1.getSelectedItemPosition() + 1);
				checkbox_langth_check(valu2, value, ck_3_1, 5, beChecked);
			}
		});
		ck_3_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = String.valueOf(s_3_2.getSelectedItemPosition());
				// Length is measured on the display text with "min" shortened to "m", e.g. "15min"
				// counts as "15m", 3 characters, while the stored value is the list position.
				String str = s_3_2.getSelectedItem().toString();
				str = str.replaceAll("min", "m");
				checkbox_langth_check(str, value, ck_3_2, 6, beChecked);
			}
		});

		ck_4_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = String.valueOf(s_4_1.getSelectedItemPosition());
				// Entry 7 is the on/off position followed by the four serial characters, e.g. "1"
				// with "0", "A", "3", "Z" gives "10A3Z"; initCache reads it back one character at
				// a time.
				String str = value + serail_s_6_1.getSelectedItem().toString()
						+ serail_s_6_2.getSelectedItem().toString()
						+ serail_s_7_1.getSelectedItem().toString()
						+ serail_s_7_2.getSelectedItem().toString();
				checkbox_langth_check(str, str, ck_4_1, 7, beChecked);
			}
		});

		ck_4_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = String.valueOf(s_4_2.getSelectedItemPosition());
				checkbox_langth_check(value, value, ck_4_2, 8, beChecked);
			}
		});

		ck_5_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_5_1
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_5_1, 9,
								beChecked);
					}
				});

		ck_5_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_5_2
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_5_2, 10,
								beChecked);
					}
				});

		ck_6_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_6_1
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_6_1, 11,
								beChecked);
					}
				});

		ck_6_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_6_2
								.getSelectedItemPosition());
						// Keys are not consecutive here: s_6_2 uses 15, s_7_1 uses 19 and s_7_2
						// uses 60, matching the cases in initCache.
						checkbox_langth_check(value, value, ck_6_2, 15,
								beChecked);
					}
				});

		ck_7_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_7_1
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_7_1, 19,
								beChecked);
					}
				});

		ck_7_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(s_7_2
								.getSelectedItemPosition());
						checkbox_langth_check(value, value, ck_7_2, 60,
								beChecked);
					}
				});

		ck_t_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						// Builds entry 16 exactly as the spinner listener and the time dialog do,
						// so the value is the same whichever of them wrote it last.
						String value = ewb1.getText().toString();
						value = value.replaceAll(":", "");
						value = setting_work_time_s1.getSelectedItemPosition()
								+ value;
						checkbox_langth_check(value, value, ck_t_1, 16,
								beChecked);
					}
				});

		ck_t_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						// Builds entry 17 as spinner position plus start plus end time with colons
						// removed, matching the layout initCache splits at fixed offsets.
						String value = String.valueOf(setting_work_time_s2
								.getSelectedItemPosition());
						value = value + ewb2_1.getText().toString();
						value = value + ewb2_2.getText().toString();
						value = value.replaceAll(":", "");
						checkbox_langth_check(value, value, ck_t_2, 17,
								beChecked);
					}
				});

		ck_t_3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean beChecked) {
						String value = String.valueOf(setting_work_time_s3
								.getSelectedItemPosition());
						value = value + ewb3_1.getText().toString();
						value = value + ewb3_2.getText().toString();

						value = value.replaceAll(":", "");
						checkbox_langth_check(value, value, ck_t_3, 18,
								beChecked);
					}
				});

		// The three phone/email boxes are mutually exclusive: checking one while another is
		// already checked is refused.
		ck_p_1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = epe1.getText().toString();

				if (beChecked) {
					// The refusal unticks this box and shows a dialog; setChecked(false) re-enters
					// this listener with beChecked false, and that nested call reaches
					// checkbox_langth_check, before the outer call returns without calling it.
					if (ck_p_2.isChecked() || ck_p_3.isChecked()) {
						ck_p_1.setChecked(false);
						final AlertDialog.Builder d = new AlertDialog.Builder(
								CameraSendMmsActivity5510.this);
						d.setTitle(lang()[180])
								.setMessage(lang()[184])
								.setNegativeButton(
										lang()[118], null)
								.show();

						return;
					}

				}

				// Key 14 belongs to the first field, while the second and third fields use 12 and
				// 13.
				checkbox_langth_check(value, value, ck_p_1, 14, beChecked);
			}
		});

		ck_p_2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = epe2.getText().toString();

				if (beChecked) {
					if (ck_p_1.isChecked() || ck_p_3.isChecked()) {
						ck_p_2.setChecked(false);
						final AlertDialog.Builder d = new AlertDialog.Builder(
								CameraSendMmsActivity5510.this);
						d.setTitle(lang()[180])
								.setMessage(lang()[184])
								.setNegativeButton(
										lang()[118], null)
								.show();

						return;
					}

				}

				checkbox_langth_check(value, value, ck_p_2, 12, beChecked);

			}
		});

		ck_p_3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean beChecked) {
				String value = epe3.getText().toString();

				if (beChecked) {
					if (ck_p_2.isChecked() || ck_p_1.isChecked()) {
						ck_p_3.setChecked(false);
						final AlertDialog.Builder d = new AlertDialog.Builder(
								CameraSendMmsActivity5510.this);
						d.setTitle(lang()[180])
								.setMessage(lang()[184])
								.setNegativeButton(
										lang()[118], null)
								.show();

						return;
					}

				}

				checkbox_langth_check(value, value, ck_p_3, 13, beChecked);

			}
		});

		((Button) this.findViewById(R.id.camera_setting_title_send))
				.setOnClickListener(new Button.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Sending happens only after the user confirms in this dialog; the
						// negative button simply closes it.
						final AlertDialog.Builder d = new AlertDialog.Builder(
								CameraSendMmsActivity5510.this);
						d.setTitle(lang()[180])
								.setMessage(lang()[181] + "! ")
								.setPositiveButton(
										lang()[118],
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Resets the shared receipt time in cache before
												// handing the map and SIM number to the send
												// routine.
												cache.sms_receipt_time = -1;
												SMSControl.send_data_by_5210(
														CameraSendMmsActivity5510.this,
														send_data_map,
														m_dev_sim);
												// The map is saved only on a confirmed send, so the
												// next visit restores what was last sent, not what
												// was last edited.
												cache.set_setting_map(CACHEKEY,
														send_data_map);
											}

										})
								.setNegativeButton(lang()[119], null).show();

					}
				});
	}

	/**
	 * Replays the cached map into the widgets. Each box is ticked before its value is set, because
	 * the spinner and text listeners only write to the map while their box is checked. Stored
	 * values must match the formats the listeners produce, or parseInt and substring will throw.
	 */
	private void initCache() {
		Map<Integer, String> cm = cache.get_setting_map(CACHEKEY);
		Iterator<Integer> iterator = cm.keySet().iterator();
		while (iterator.hasNext()) {
			int key = iterator.next();
			switch (key) {
			case 1:
				ck_1_1.setChecked(true);
				s_1_1.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 2:
				ck_1_2.setChecked(true);
				s_1_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 3:
				ck_2_1.setChecked(true);
				s_2_1.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 4:
				ck_2_2.setChecked(true);
				s_2_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 5:
				ck_3_1.setChecked(true);
				s_3_1.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 6:
				ck_3_2.setChecked(true);
				s_3_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 7:
				ck_4_1.setChecked(true);
				// Position 0 of entry 7 is the on/off digit; positions 1 to 4 are serial
				// characters turned back into spinner positions by looking them up in seralarr.
				int on_off = Integer.parseInt(String.valueOf(cm.get(key).charAt(0)));
				s_4_1.setSelection(on_off);

				int serail = main.get_key_form_value(seralarr, String.valueOf(cm
								.get(key).charAt(1)));
				serail_s_6_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr,String.valueOf(cm.get(key)
								.charAt(2)));
				serail_s_6_2.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String.valueOf(cm
								.get(key).charAt(3)));
				serail_s_7_1.setSelection(serail);
				serail = main.get_key_form_value(seralarr, String.valueOf(cm
								.get(key).charAt(4)));
				serail_s_7_2.setSelection(serail);

				break;
			case 8:
				ck_4_2.setChecked(true);
				s_4_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 9:
				ck_5_1.setChecked(true);
				s_5_1.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 10:
				ck_5_2.setChecked(true);
				s_5_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 11:
				ck_6_1.setChecked(true);
				s_6_1.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 12:
				// setText runs the field's text watcher, which, with the box already ticked,
				// stores the text under key 12 and adds its length to the running count.
				ck_p_2.setChecked(true);
				epe2.setText(cm.get(key));
				break;
			case 13:
				ck_p_3.setChecked(true);
				epe3.setText(cm.get(key));
				break;
			case 14:
				ck_p_1.setChecked(true);
				epe1.setText(cm.get(key));
				break;
			case 15:
				ck_6_2.setChecked(true);
				s_6_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 16:
				ck_t_1.setChecked(true);
				String value = cm.get(key);
				// The first character is the on/off position, which only works because these
				// spinners hold two items, so the position is always one digit.
				int v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s1.setSelection(v_s);
				// Rebuilds HH:mm:ss from six digits, e.g. "123045" becomes "12:3045" after the
				// first insert and "12:30:45" after the second, because the second offset counts
				// the colon just added.
				StringBuffer t_s = new StringBuffer(value.substring(1));
				t_s.insert(2, ":");
				t_s.insert(5, ":");
				ewb1.setText(t_s);
				break;
			case 17:
				ck_t_2.setChecked(true);
				value = cm.get(key);
				v_s = Integer.parseInt(value.substring(0, 1));
				setting_work_time_s2.setSelection(v_s);
				// Characters 1 to 4 are the start time and the rest the end time, e.g. "108301730"
				// gives position 1, "08:30" and "17:30".
				t_s = new StringBuffer(value.substring(1, 5));
				t_s.insert(2, ":");
				ewb2_1.setText(t_s);
				StringBuffer t_s1 = new StringBuffer(value.substring(5));
				t_s1.insert(2, ":");
				ewb2_2.setText(t_s1);
				break;
			case 18:
				ck_t_3.setChecked(true);
				value = cm.get(key);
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
				s_7_1.setSelection(Integer.parseInt(cm.get(key)));
				break;
			case 60:
				ck_7_2.setChecked(true);
				s_7_2.setSelection(Integer.parseInt(cm.get(key)));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Fills the item lists for every spinner; positions in these lists are the numbers stored in
	 * the map, so reordering or inserting items changes what gets sent and how cached values are
	 * restored.
	 */
	private void initData() {
		l_1_1.add(lang()[160]);
		l_1_1.add(lang()[161]);
		l_1_1.add(lang()[162]);

		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("1.3MP");

		l_2_1.add("720p");
		l_2_1.add("VGA");
		l_2_1.add("QVGA");

		l_2_2.add("01 " + lang()[163]);
		l_2_2.add("02 " + lang()[163]);
		l_2_2.add("03 " + lang()[163]);

		// 60 items, "1s" to "60s", so position p shows p+1 seconds.
		for (int i = 1; i < 61; i++)
			l_3_1.add(i + "s");
		// 120 items: "0s" to "59s" at positions 0 to 59, then "1min" to "60min" at positions 60 to
		// 119.
		for (int i = 0; i < 60; i++)
			l_3_2.add(i + "s");
		for (int i = 1; i < 61; i++)
			l_3_2.add(i + "min");

		l_4_1.add(lang()[164]);
		l_4_1.add(lang()[165]);
		l_4_2.add(lang()[166]);
		l_4_2.add(lang()[167]);
		l_4_2.add(lang()[168]);
		l_4_2.add(lang()[164]);

		l_5_1.add(lang()[164]);
		l_5_1.add(lang()[165]);
		l_5_2.add(lang()[164]);
		l_5_2.add(lang()[165]);

		l_6_1.add(lang()[164]);
		l_6_1.add("VGA");
		l_6_1.add("SMS");
		// A label at position 0, then "1" to "99", so from position 1 on the position equals the
		// number shown.
		l_6_2.add(lang()[169]);
		for (int i = 1; i < 100; i++) {
			l_6_2.add(i + "");
		}

		// 26 items: "10min", then "1h" to "24h", then a label.
		l_7_1.add("10min");
		for (int i = 1; i < 25; i++) {
			l_7_1.add(i + "h");
		}
		l_7_1.add(lang()[164]);

		l_7_2.add(lang()[164]);
		l_7_2.add(lang()[165]);

		// serial number characters
		for (int i = 0; i < seralarr.length; i++)
			serail_l_6_1.add(seralarr[i]);
		// All four serial spinners get the same 36 characters, so a spinner position is also the
		// index into seralarr.
		for (int i = 0; i < seralarr.length; i++)
			serail_l_6_2.add(seralarr[i]);
		for (int i = 0; i < seralarr.length; i++)
			serail_l_7_1.add(seralarr[i]);
		for (int i = 0; i < seralarr.length; i++)
			serail_l_7_2.add(seralarr[i]);

	}

	/**
	 * Looks up each spinner, binds it to its list and attaches the listener that keeps its map
	 * entry current while its box is ticked.
	 */
	private void initUI() {
		s_1_1 = (Spinner) findViewById(R.id.setting_work_foo1_1);
		a_1_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);

		s_1_2 = (Spinner) findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);

		s_2_1 = (Spinner) findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);

		s_2_2 = (Spinner) findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);

		s_3_1 = (Spinner) findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);
		s_3_2 = (Spinner) findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);

		s_4_1 = (Spinner) findViewById(R.id.setting_work_foo4_1);
		a_4_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);
		s_4_2 = (Spinner) findViewById(R.id.setting_work_foo4_2);
		a_4_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_4_2);
		a_4_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_2.setAdapter(a_4_2);

		s_5_1 = (Spinner) findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);
		s_5_2 = (Spinner) findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);

		s_6_1 = (Spinner) findViewById(R.id.setting_work_foo6_1);
		a_6_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_6_1);
		a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_6_1.setAdapter(a_6_1);
		s_6_2 = (Spinner) findViewById(R.id.setting_work_foo6_2);
		a_6_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_6_2);
		a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_6_2.setAdapter(a_6_2);

		s_7_1 = (Spinner) findViewById(R.id.setting_work_foo7_1);
		a_7_1 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_7_1);
		a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_7_1.setAdapter(a_7_1);

		s_7_2 = (Spinner) findViewById(R.id.setting_work_foo7_2);
		a_7_2 = new ArrayAdapter<String>(CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, l_7_2);
		a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_7_2.setAdapter(a_7_2);

		// serial number spinners
		serail_s_6_1 = (Spinner) findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);

		serail_s_6_2 = (Spinner) findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);

		serail_s_7_1 = (Spinner) findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);

		serail_s_7_2 = (Spinner) findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);

		setting_work_time_s1 = (Spinner) findViewById(R.id.setting_work_time_s1);
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, new String[] {
						lang()[164], lang()[165] });
		a_setting_work_time_s1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s1.setAdapter(a_setting_work_time_s1);

		setting_work_time_s2 = (Spinner) findViewById(R.id.setting_work_time_s2);
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, new String[] {
						lang()[164], lang()[165] });
		a_setting_work_time_s2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s2.setAdapter(a_setting_work_time_s2);

		setting_work_time_s3 = (Spinner) findViewById(R.id.setting_work_time_s3);
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(
				CameraSendMmsActivity5510.this,
				android.R.layout.simple_spinner_item, new String[] {
						lang()[164], lang()[165] });
		a_setting_work_time_s3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s3.setAdapter(a_setting_work_time_s3);

		// Stores the new position under key 1 only while ck_1_1 is ticked; when unticked, the
		// change is left for the checkbox listener to pick up.
		s_1_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_1_1.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(1, value);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		s_1_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				if (ck_1_2.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(2, value);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		s_2_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_2_1.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(3, value);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_2_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_2_2.isChecked()) {
					String value = String.valueOf(pos);

					send_data_map.put(4, value);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Keeps the running count in step with the length of the shown seconds value as the
		// selection moves.
		s_3_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			// length this option currently adds to send_data_number
			private int oldlen = 2;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_3_1.isChecked()) {
					String value = String.valueOf(pos);
					String value2 = String.valueOf(pos + 1);
					send_data_map.put(5, value);
					// Adds only the difference in length, e.g. moving from "10s" (counted "10", 2)
					// to "9s" (counted "9", 1) lowers the count by 1.
					send_data_number = send_data_number
							+ (value2.length() - oldlen);
					oldlen = value2.length();

					// On overflow the change is undone by jumping to position 0 ("1s", 1
					// character) and correcting the count to that length; the later selection
					// callback for position 0 then finds oldlen already 1 and adds nothing.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_3_1.setSelection(0);
						send_data_map.put(5, "0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}
				} else {
					// While unticked the count is left alone, but oldlen still follows the
					// selection so a later tick and change start from the right length.
					oldlen = String.valueOf(pos + 1).length();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		s_3_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Starts at 2 to match the default position 60, "1min", counted as "1m".
			private int oldlen = 2;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_3_2.isChecked()) {
					String value = String.valueOf(pos);
					String str = s_3_2.getSelectedItem().toString();
					str = str.replaceAll("min", "m");
					send_data_map.put(6, value);

					// The count moves by the change in display length, e.g. "45s" (3) to "15min"
					// counted as "15m" (3) adds nothing, while "5s" (2) to "15m" (3) adds 1.
					send_data_number = send_data_number
							+ (str.length() - oldlen);
					oldlen = str.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_3_2.setSelection(0);
						send_data_map.put(6, "0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}

				} else {
					// Keeps oldlen matched to the shown item while unticked, using the same "min"
					// to "m" rule as the counting branch.
					oldlen = s_3_2.getSelectedItem().toString().replaceAll(
							"min", "m").length();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Rebuilds all of entry 7 from the on/off spinner and the four serial spinners whenever
		// any of them changes; the four serial listeners below do the same.
		s_4_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(pos);
					String str = value
							+ serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();

					send_data_map.put(7, str);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		s_4_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_4_2.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(8, value);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		s_5_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_5_1.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(9, value);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		s_5_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_5_2.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(10, value);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_6_1.isChecked()) {
					String value = String.valueOf(pos);

					send_data_map.put(11, value);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		// Counts the position's digits, not the shown text, e.g. position 10 adds 2 characters; on
		// overflow it falls back to position 0 and value "0".
		s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Starts at 1 to match the default position 0.
			private int oldlen = 1;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_6_2.isChecked()) {
					String value = String.valueOf(pos);

					send_data_map.put(15, value);
					send_data_number = send_data_number
							+ (value.length() - oldlen);
					oldlen = value.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_6_2.setSelection(0);
						send_data_map.put(15, "0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}

				} else {
					oldlen = String.valueOf(pos).length();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Same length tracking as s_6_2, but for key 19; counted from the position digits, e.g.
		// moving from position 9 to position 12 adds 1.
		s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			private int oldlen = 1;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_7_1.isChecked()) {
					String value = String.valueOf(pos);

					send_data_map.put(19, value);
					send_data_number = send_data_number
							+ (value.length() - oldlen);
					oldlen = value.length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						s_7_1.setSelection(0);
						send_data_map.put(19, "0");
						send_data_number = send_data_number + (1 - oldlen);
						oldlen = 1;
					}

				} else {
					oldlen = String.valueOf(pos).length();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_7_2.isChecked()) {
					String value = String.valueOf(pos);
					send_data_map.put(60, value);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Any serial character change rebuilds entry 7 in full, so the stored string always holds
		// all five characters in a fixed order.
		serail_s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1
							.getSelectedItemPosition());
					String str = value
							+ serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();

					send_data_map.put(7, str);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		serail_s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1
							.getSelectedItemPosition());
					String str = value
							+ serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();

					send_data_map.put(7, str);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		serail_s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1
							.getSelectedItemPosition());

					String str = value
							+ serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();

					send_data_map.put(7, str);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		serail_s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if (ck_4_1.isChecked()) {
					String value = String.valueOf(s_4_1
							.getSelectedItemPosition());

					String str = value
							+ serail_s_6_1.getSelectedItem().toString()
							+ serail_s_6_2.getSelectedItem().toString()
							+ serail_s_7_1.getSelectedItem().toString()
							+ serail_s_7_2.getSelectedItem().toString();

					send_data_map.put(7, str);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		// Tracks the first phone/email field under key 14, adding the change in its text length to
		// the running count as the user types.
		epe1.addTextChangedListener(new TextWatcher() {
			// Length of this field's text last added to the count; kept current even while
			// unticked so ticking later starts from the right base.
			int old = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_1.isChecked()) {
					String value = epe1.getText().toString();
					// Adds only the change, e.g. going from "12345" (old 5) to "123456" adds 1.
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(14, value);

					old = (send_data_map.get(14)).length();

					// On overflow the field is cleared; setText("") re-enters this watcher at
					// once, which subtracts the old length and zeroes old, so the following
					// correction adds nothing more.
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe1.setText("");
						send_data_map.put(14, "");
						send_data_number = send_data_number + (0 - old);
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

		// Same tracking as the first field, for the second field under key 12.
		epe2.addTextChangedListener(new TextWatcher() {
			int old = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_2.isChecked()) {
					String value = epe2.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(12, value);
					old = (send_data_map.get(12)).length();
					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe2.setText("");
						send_data_map.put(12, "");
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

		// Same tracking as the first field, for the third field under key 13.
		epe3.addTextChangedListener(new TextWatcher() {
			int old = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (ck_p_3.isChecked()) {
					String value = epe3.getText().toString();
					send_data_number = send_data_number
							+ (value.length() - old);
					send_data_map.put(13, value);

					old = (send_data_map.get(13)).length();

					if (send_data_number > MAX_SEND_COUNT) {
						showJingGao();
						epe3.setText("");
						send_data_map.put(13, "");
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

	/**
	 * Builds the hour/minute dialog shared by the four timer 2 and timer 3 fields; ewbx and
	 * ewb_type must be set before show() so OK knows where to write.
	 */
	private void InitDlgSetTimeHMSDlg() {
		inflater = getLayoutInflater();
		set_time_hms_dlg = inflater
				.inflate(R.layout.set_time_hms_dlg, null);
		set_time_hms_dlg_d = new AlertDialog.Builder(this)
				.setTitle(lang()[155]).setView(
						set_time_hms_dlg).create();
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok))
				.setText(lang()[156]);
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle))
				.setText(lang()[157]);
		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);
		// A 24-hour view so getCurrentHour returns 0 to 23, which the two-digit format below
		// expects.
		set_time_hms_dlg_t.setIs24HourView(true);
		// Blocks focus on the picker's child views, so its inner text fields can't take keyboard
		// focus.
		set_time_hms_dlg_t
				.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						set_time_hms_dlg_d.dismiss();
					}
				});
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {

						String value = "";
						// Pads both parts to two digits, e.g. hour 8 and minute 5 give "08:05",
						// keeping entries 17 and 18 at fixed widths for initCache to split.
						value = value
								+ new DecimalFormat("00")
										.format(set_time_hms_dlg_t
												.getCurrentHour());
						value = value + ":";
						value = value
								+ new DecimalFormat("00")
										.format(set_time_hms_dlg_t
												.getCurrentMinute());
						ewbx.setText(value);

						// Only the entry that owns the edited field is rebuilt, and only if its
						// timer box is ticked; otherwise just the text changes and the checkbox
						// listener picks it up on ticking.
						if ((1 == ewb_type || 2 == ewb_type) && ck_t_2.isChecked()) {
							String v = String.valueOf(setting_work_time_s2
									.getSelectedItemPosition());
							v = v + ewb2_1.getText().toString();
							v = (v + ewb2_2.getText().toString())
									.replaceAll(":", "");
							send_data_map.put(17, v);
						} else if ((3 == ewb_type || 4 == ewb_type) && ck_t_3.isChecked()) {
							String v = String.valueOf(setting_work_time_s3
									.getSelectedItemPosition());
							v = v + ewb3_1.getText().toString();
							v = (v + ewb3_2.getText().toString())
									.replaceAll(":", "");
							send_data_map.put(18, v);
						}

						set_time_hms_dlg_d.dismiss();
					}
				});
	}

	/**
	 * Builds the hour/minute/second dialog used by the timer 1 field and sets the three pickers'
	 * ranges and starting values.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void OnClickHmsTimeLapseDlg() {

		ift_picker = getLayoutInflater();
		// Inflates with the inflater set in InitDlgSetTimeHMSDlg, so this must run after that
		// method.
		set_time_picker = inflater
				.inflate(R.layout.set_time_edit_dlg, null);
		set_time_picker_d = new AlertDialog.Builder(this)
				.setTitle(lang()[155]).setView(
						set_time_picker).create();
		((Button) set_time_picker.findViewById(R.id.work_time_dlg_ok))
				.setText(lang()[156]);
		((Button) set_time_picker.findViewById(R.id.work_time_dlg_cancle))
				.setText(lang()[157]);
		mNumberPickerHour = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

		// Ranges 0-23 and 0-59 keep each part to at most two digits, so the formatted time is
		// always six digits once colons are removed.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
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

		set_time_picker.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						set_time_picker_d.dismiss();
					}
				});

		set_time_picker.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						String str = "";
						// Writes "HH:mm:ss" with each part padded, e.g. 7, 5 and 9 give
						// "07:05:09".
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

						// Rebuilds entry 16 only while timer 1's box is ticked, using the same
						// layout as its spinner and checkbox listeners.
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

	/**
	 * The three pickers of the timer 1 dialog; assigned in OnClickHmsTimeLapseDlg and reset to the
	 * current time on every click of the timer 1 field.
	 */
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;
}
