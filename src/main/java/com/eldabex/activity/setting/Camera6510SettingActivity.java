/*
 * Builds a settings screen whose spinners, number fields and time fields are packed into a
 * 64-character configuration buffer and handed to main.save_config_local_for_upload under the name
 * "menu.dat". onCreate fills the option lists, binds the views, attaches adapters, builds two time
 * dialogs, registers listeners and applies default selections, in an order that later steps rely
 * on. The time fields cannot be typed into: their text comes from the two dialogs as
 * colon-separated values, which the buttons later split and parse. The generate button encodes the
 * current choices. The default button first resets the spinners and text fields, then encodes
 * those reset values the same way. When the returned path is non-empty, a toast on the main
 * activity reports the save.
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
import java.util.List;
import java.util.Locale;

import pom.ltltools.function.main;

/**
 * Saved spinner choices are stored as list positions, not labels, so the order in which initData
 * adds entries is part of the saved format.
 */
public class Camera6510SettingActivity extends Activity {

	private Button back_show_btn = null;
	private Button generateBtn = null;
	private Button defaultBtn = null;
	private TextView title_show_msg = null;

	private LinearLayout coordinates;
	private LinearLayout cycle;

	private Button getLocationBtn;
	private LocationClient locationClient = null;
	private TextView t_longitude;
	private TextView t_latitude;

	/**
	 * Label inside the hour/minute dialog. The A fields set it to entry 71 and the B fields to
	 * entry 72, so the shared dialog shows which value is being edited.
	 */
	private TextView work_time_info = null;

	private Spinner workSpinner1_1;
	private Spinner workSpinner1_2;
	private Spinner workSpinner2_1;
	private Spinner workSpinner2_2;
	private Spinner workSpinner3_1;
	private Spinner workSpinner3_2;
	private Spinner workSpinner5_1;
	private Spinner workSpinner5_2;
	private Spinner workSpinner0_0;

	private Spinner serialSpinner6_1;
	private Spinner serialSpinner6_2;
	private Spinner serialSpinner7_1;
	private Spinner serialSpinner7_2;

	/**
	 * Option lists wrapped by the adapters built in initUI. initData must fill them before those
	 * adapters are created.
	 */
	private List<String> workItems1_1 = new ArrayList<String>();
	private List<String> workItems1_2 = new ArrayList<String>();
	private List<String> workItems2_1 = new ArrayList<String>();
	private List<String> workItems2_2 = new ArrayList<String>();
	private List<String> workItems3_1 = new ArrayList<String>();
	private List<String> workItems3_2 = new ArrayList<String>();
	private List<String> workItems4_1 = new ArrayList<String>();
	private List<String> workItems0_0 = new ArrayList<String>();
	private List<String> workItems5_1 = new ArrayList<String>();
	private List<String> workItems5_2 = new ArrayList<String>();

	private ArrayAdapter<String> workAdapter1_1;
	private ArrayAdapter<String> workAdapter1_2;
	private ArrayAdapter<String> workAdapter2_1;
	private ArrayAdapter<String> workAdapter2_2;
	private ArrayAdapter<String> workAdapter3_1;
	private ArrayAdapter<String> workAdapter3_2;
	private ArrayAdapter<String> workAdapter0_0;
	private ArrayAdapter<String> workAdapter5_1;
	private ArrayAdapter<String> workAdapter5_2;

	private List<String> switchItems1 = new ArrayList<String>();
	private List<String> switchItems2 = new ArrayList<String>();
	private List<String> switchItems3 = new ArrayList<String>();
	private List<String> switchItems4 = new ArrayList<String>();

	private ArrayAdapter<String> switchAdapter1;
	private ArrayAdapter<String> switchAdapter2;
	private ArrayAdapter<String> switchAdapter3;
	private ArrayAdapter<String> switchAdapter4;

	private Spinner switchSpinner1;
	private Spinner switchSpinner2;
	private Spinner switchSpinner3;
	private Spinner switchSpinner4;

	private ArrayAdapter<String> serialAdapter6_1;
	private ArrayAdapter<String> serialAdapter6_2;
	private ArrayAdapter<String> serialAdapter7_1;
	private ArrayAdapter<String> serialAdapter7_2;

	private List<String> serialItems6_1 = new ArrayList<String>();
	private List<String> serialItems6_2 = new ArrayList<String>();
	private List<String> serialItems7_1 = new ArrayList<String>();
	private List<String> serialItems7_2 = new ArrayList<String>();

	private LinearLayout sidePIR;

	private LinearLayout sideCycle;

	private EditText workNumberEdit4_2;
	private EditText workTimeEdit1;
	private EditText workTimeEdit2A;
	private EditText workTimeEdit2B;
	private EditText workTimeEdit3A;
	private EditText workTimeEdit3B;
	private EditText setTimeEdit; // Set time
	private EditText workNumberEdit5_1;

	private TextView workLabel1_1;
	private TextView workLabel1_2;
	private TextView workLabel2_1;
	private TextView workLabel2_2;
	private TextView workLabel3_1;
	private TextView workLabel3_2;
	private TextView workLabel4_1;
	private TextView workLabel4_2;
	private TextView workLabel0_0;
	private TextView workLabel4_3;
	private TextView workLabel5_1;
	private TextView workLabel5_2;
	private TextView workLabel6_1;
	private TextView workLabel7_1;
	private TextView workLabel7_1_1;
	private TextView workLabel7_1_2;
	private TextView workLabel7_1_3;
	private TextView workLabel8_1;
	private TextView workLabel8_1_1;
	private TextView workLabel8_1_2;
	private TextView workLabel8_1_3;
	private TextView workLabel9_1;
	private TextView workLabel9_1_1;
	private TextView workLabel10_1;
	private TextView workLabel10_1_1;
	private TextView workLabel10_1_2;

	private View set_time_picker; // 时分秒
	/**
	 * Dialog with hour, minute and second pickers, opened only from workTimeEdit1.
	 */
	private AlertDialog set_time_picker_d;

	/**
	 * Set to 1, 2, 3 or 4 by the four hour/minute field listeners, recording which field opened
	 * the shared dialog.
	 */
	private int workType;

	private TimePicker set_time_hms_dlg_t;
	private View set_time_hms_dlg;
	/**
	 * Hour/minute dialog shared by workTimeEdit2A, 2B, 3A and 3B. Its OK button writes to
	 * whichever field selectedTimeEdit holds.
	 */
	private AlertDialog set_time_hms_dlg_d;
	private NumberPicker mNumberPickerHour; // 设置时分秒
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;
	/**
	 * Assigned in onCreate before initHmsTimeLapseDlg, which inflates its layout through this
	 * field. InitDlgSetTimeHMSDlg assigns it again.
	 */
	private LayoutInflater inflater;
	private LayoutInflater pickerInflater;

	/**
	 * 36 symbols, digits first and then letters. The serial spinners list them in this order, so
	 * the stored code for a choice is its index here: "A" is stored as 10 and "Z" as 35.
	 */
	private String[] serialChars = { "0", "1", "2", "3", "4", "5", "6", "7",
			"8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z" };
	/**
	 * Int extra read in onCreate. initData checks it for 16 to decide whether workItems1_2 gets a
	 * third option, so it must be read before initData runs.
	 */
	private int index;
	LocationManager locationManager = null;
	/**
	 * Target of the hour/minute dialog's OK button. The click listener that opens the dialog sets
	 * it.
	 */
	private EditText selectedTimeEdit;

	/**
	 * Setup order matters here, because each later step uses fields that the earlier steps assign.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.camera_setting_3310);
		
		Log.i("~~~","~~~~onCreate");

		Bundle bundle = null;
		bundle = new Bundle();

		// The launching intent must carry extras. A missing "index" key reads as 0, which leaves
		// workItems1_2 with two entries.
		index = getIntent().getExtras().getInt("index");

		// initData fills the lists and initOO binds views by id. initUI then writes text into
		// those views and wraps the lists in adapters, so it needs both earlier steps. setView
		// only changes visibility.
		initData();
		initOO();
		initUI();
		setView();

		// initHmsTimeLapseDlg inflates with this field, so the field has to be assigned first.
		this.inflater = this.getLayoutInflater();

		initHmsTimeLapseDlg();
		InitDlgSetTimeHMSDlg();
		initListen();
		// initDefaultSel runs after initListen, so the text watchers see its "10" and "1". Both
		// values are already in range and are left as they are.
		initDefaultSel();
		// If a client is present, a started one is stopped, and one that is not started is started
		// and asked for a location.
		if (locationClient == null) {
			Log.i("~~~","~~~1");
		} else {
			if (locationClient.isStarted()) {
				Log.i("~~~","~~~2");
				locationClient.stop();
			} else {
				Log.i("~~~","~~~3");
				locationClient.start();
				locationClient.requestLocation();
			}
		}
	}

	/**
	 * On a first back press (repeat count 0) it opens MainActivity and finishes this screen. Other
	 * keys and repeated presses do nothing, and it returns false in every case.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(Camera6510SettingActivity.this, MainActivity.class);
			startActivity(intent);
			Camera6510SettingActivity.this.finish();
		}
		return false;
	}

	/**
	 * Initial state of the controls; it matches what the default button restores. Positions index
	 * the lists from initData, so workSpinner1_2 position 1 is entry 112 and workSpinner2_1
	 * position 1 is "1280x720".
	 */
	@SuppressLint("SimpleDateFormat")
	private void initDefaultSel() {
		workSpinner1_1.setSelection(0);
		workSpinner1_2.setSelection(1);
		workSpinner2_1.setSelection(1);
		workSpinner2_2.setSelection(0);
		workSpinner3_1.setSelection(0);
		workSpinner3_2.setSelection(0);
		workSpinner0_0.setSelection(0);
		workNumberEdit4_2.setText("10");

		workSpinner5_1.setSelection(1);
		workNumberEdit5_1.setText("1");
		workSpinner5_2.setSelection(0);
		// Position 0 of workSpinner5_2 is the year-first order, so the initial text agrees with
		// the selection made just above.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date());
		setTimeEdit.setText(date);

		switchSpinner1.setSelection(0);
		switchSpinner2.setSelection(0);
		switchSpinner3.setSelection(0);
		switchSpinner4.setSelection(1);

		workTimeEdit1.setText("00:00:00");
		workTimeEdit2A.setText("00:00");
		workTimeEdit2B.setText("00:00");
		workTimeEdit3A.setText("00:00");
		workTimeEdit3B.setText("00:00");

		// With focus disabled the time fields cannot be typed into. Their text changes only
		// through the dialogs, so it keeps the colon layout that the buttons split.
		workTimeEdit1.setFocusable(false);
		workTimeEdit2A.setFocusable(false);
		workTimeEdit2B.setFocusable(false);
		workTimeEdit3A.setFocusable(false);
		workTimeEdit3B.setFocusable(false);

		serialSpinner6_1.setSelection(0);
		serialSpinner6_2.setSelection(0);
		serialSpinner7_1.setSelection(0);
		serialSpinner7_2.setSelection(0);
	}

	/**
	 * Fills every option list. The order of the add calls sets each entry's position, and that
	 * position is what the buttons store, so reordering entries changes the saved codes.
	 */
	private void initData() {
		workItems1_1.add(language.lang()[28]);
		workItems1_1.add(language.lang()[29]);
		workItems1_1.add(language.lang()[30]);

		workItems1_2.add(language.lang()[32]);
		workItems1_2.add(language.lang()[112]);
		// Only index 16 adds a third choice. With any other index workItems1_2 has two entries,
		// and position 2 cannot be chosen.
		if (index == 16) {
			workItems1_2.add(language.lang()[33]);
		}

		// The buffer receives the position, not the text, so 1920x1080 is stored as 0 and 320x240
		// as 3.
		workItems2_1.add("1920x1080");
		workItems2_1.add("1280x720");
		workItems2_1.add("640x480");
		workItems2_1.add("320x240");

		workItems2_2.add(language.lang()[40]);
		workItems2_2.add(language.lang()[41]);
		workItems2_2.add(language.lang()[42]);

		workItems3_1.add(language.lang()[38]);
		workItems3_1.add(language.lang()[39]);

		workItems3_2.add(language.lang()[43]);
		workItems3_2.add(language.lang()[44]);
		workItems3_2.add(language.lang()[45]);
		workItems3_2.add(language.lang()[46]);

		workItems4_1.add(language.lang()[39]);
		workItems4_1.add(language.lang()[38]);

		workItems0_0.add(language.lang()[39]);
		workItems0_0.add(language.lang()[38]);

		workItems5_1.add(language.lang()[50]);
		workItems5_1.add(language.lang()[51]);

		workItems5_2.add(language.lang()[47]);
		workItems5_2.add(language.lang()[48]);
		workItems5_2.add(language.lang()[49]);

		switchItems1.add(language.lang()[39]);
		switchItems1.add(language.lang()[38]);

		switchItems2.add(language.lang()[39]);
		switchItems2.add(language.lang()[38]);

		switchItems3.add(language.lang()[39]);
		switchItems3.add(language.lang()[38]);

		// This list reverses the order used by the other two-entry lists: its position 0 is entry
		// 38 while theirs is entry 39. Its default position 1 therefore shows entry 39.
		switchItems4.add(language.lang()[38]);
		switchItems4.add(language.lang()[39]);

		// Each serial spinner gets all 36 characters in array order, so a spinner position and a
		// serialChars index coincide.
		for (int i = 0; i < serialChars.length; i++) {
			serialItems6_1.add(serialChars[i]);
		}

		for (int i = 0; i < serialChars.length; i++) {
			serialItems6_2.add(serialChars[i]);
		}

		for (int i = 0; i < serialChars.length; i++) {
			serialItems7_1.add(serialChars[i]);
		}
		for (int i = 0; i < serialChars.length; i++) {
			serialItems7_2.add(serialChars[i]);
		}

	}

	/**
	 * Registers all the handlers. The views must already be bound when this runs, which is why
	 * onCreate calls it after initOO, initUI and both dialog builders.
	 */
	@SuppressLint("NewApi")
	private void initListen() {
		workSpinner5_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				// Rewrites the set-time field with the current time in the chosen order: position
				// 0 is yyyy/MM/dd, position 1 is MM/dd/yyyy and position 2 is dd/MM/yyyy, each
				// followed by HH:mm:ss.
				if (pos == 0) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					setTimeEdit.setText(date);
				} else if (pos == 1) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					setTimeEdit.setText(date);
				} else if (pos == 2) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					setTimeEdit.setText(date);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Tapping the title or the back button closes the screen without saving anything.
		title_show_msg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Camera6510SettingActivity.this.finish();
			}
		});

		back_show_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Camera6510SettingActivity.this.finish();
			}
		});

		// restore the defaults and save them as menu.dat
		defaultBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Slots this handler does not write, such as 9, 20 to 23 and 25 to 30, go out as
				// 0. For the serial slots, 0 matches the reset position.
				char[] buf = new char[64];
				for (int i = 0; i < 64; i++) {
					buf[i] = 0;
				}

				// Controls are reset first and then read back below, so the encoded values are the
				// reset ones, and the screen shows the same values afterwards.
				workSpinner1_1.setSelection(0);
				workSpinner1_2.setSelection(1);
				workSpinner2_1.setSelection(1);
				workSpinner2_2.setSelection(0);
				workSpinner3_1.setSelection(0);
				workSpinner3_2.setSelection(0);
				workSpinner0_0.setSelection(0);
				workNumberEdit4_2.setText("10");

				switchSpinner1.setSelection(0);
				switchSpinner2.setSelection(0);
				switchSpinner3.setSelection(0);
				switchSpinner4.setSelection(1);

				workSpinner5_1.setSelection(1);
				workNumberEdit5_1.setText("1");
				workSpinner5_2.setSelection(0);

				serialSpinner6_1.setSelection(0);
				serialSpinner6_2.setSelection(0);
				serialSpinner7_1.setSelection(0);
				serialSpinner7_2.setSelection(0);

				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
				String date = sDateFormat.format(new java.util.Date());
				setTimeEdit.setText(date);

				workTimeEdit1.setText("00:00:00");
				workTimeEdit2A.setText("00:00");
				workTimeEdit2B.setText("00:00");
				workTimeEdit3A.setText("00:00");
				workTimeEdit3B.setText("00:00");

				buf[0] = (char) workSpinner1_1.getSelectedItemPosition();
				buf[1] = (char) workSpinner1_2.getSelectedItemPosition();
				buf[2] = (char) workSpinner2_1.getSelectedItemPosition();
				buf[3] = (char) workSpinner2_2.getSelectedItemPosition();

				// Stored as count minus one, so the reset text "10" gives 9. The field is parsed
				// directly here, which works because its text was just set.
				buf[4] = (char) (Integer.parseInt(workNumberEdit4_2.getText()
						.toString()) - 1);
				buf[5] = (char) workSpinner3_1.getSelectedItemPosition();
				// The reset text "1" is stored as 1 without adding 128. The generate handler does
				// the same for workSpinner5_1 position 1, which is the reset position, so both
				// handlers produce 1.
				buf[6] = (char) Integer.parseInt(workNumberEdit5_1.getText()
						.toString());
				buf[7] = (char) workSpinner3_2.getSelectedItemPosition();

				// Each slot is written once in this handler, so the order of these assignments
				// does not change the result.
				buf[36] = (char) workSpinner0_0.getSelectedItemPosition();

				// The switch slots are 8, 31, 24 and 10; their buffer positions do not follow the
				// spinner numbering.
				buf[8] = (char) switchSpinner1.getSelectedItemPosition();
				buf[31] = (char) switchSpinner2.getSelectedItemPosition();
				buf[24] = (char) switchSpinner3.getSelectedItemPosition();

				buf[10] = (char) switchSpinner4.getSelectedItemPosition();

				// workTimeEdit1 was just set to "00:00:00", so slots 11 to 13 get 0.
				String[] string_arr_ewb1 = workTimeEdit1.getText().toString()
						.split(":");
				buf[11] = (char) Integer.parseInt(string_arr_ewb1[0]);
				buf[12] = (char) Integer.parseInt(string_arr_ewb1[1]);
				buf[13] = (char) Integer.parseInt(string_arr_ewb1[2]);

				// setTimeEdit was just rewritten in year/month/day order. After splitting on the
				// space and then on "/" and ":", field 0 is the year, whatever order
				// workSpinner5_2 displays.
				string_arr_ewb1 = setTimeEdit.getText().toString().split(" ");
				String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
				String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");

				// year is stored as an offset from 2010, clamped to 2010..2031
				int nSetTimeYear = Integer.parseInt(string_arr_ewb11[0]);
				if (nSetTimeYear < 2010) {
					nSetTimeYear = 2010;
				} else if (nSetTimeYear > 2031) {
					nSetTimeYear = 2031;
				}
				// For example, a year of 2025 becomes 15. Any year after 2031 is stored as 21, the
				// largest offset, and any year before 2010 as 0.
				nSetTimeYear = nSetTimeYear - 2010;

				buf[14] = (char) nSetTimeYear;
				buf[15] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[16] = (char) Integer.parseInt(string_arr_ewb11[2]);
				buf[17] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[18] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[19] = (char) Integer.parseInt(string_arr_ewb12[2]);

				// Language slot: language.em_lang() plus one, so a value of 0 from em_lang is
				// stored as 1.
				buf[50] = (char) (language.em_lang() + 1);

				// Slots 40 to 49 are set to 0 here. The generate handler differs only in slot 49,
				// which it sets to 1.
				buf[48] = (char) 0;
				buf[49] = (char) 0;
				buf[40] = (char) 0;
				buf[41] = (char) 0;
				buf[42] = (char) 0;
				buf[43] = (char) 0;
				buf[44] = (char) 0;
				buf[45] = (char) 0;
				buf[46] = (char) 0;
				buf[47] = (char) 0;

				String path = null;
				// The buffer and a length argument of 60 go to main.save_config_local_for_upload.
				// The toast appears only when the returned path is not empty.
				path = main.save_config_local_for_upload("menu.dat", buf,
						60);

				if (!path.equals("")) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity,
							language.lang()[107], Toast.LENGTH_LONG);
				}
			}
		});

		// pack the current settings into the config buffer and save it as menu.dat
		generateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Slots this handler does not write stay 0; nothing is written from slot 52
				// onwards.
				char[] buf = new char[64];
				for (int i = 0; i < 64; i++) {
					buf[i] = 0;
				}

				// Interval code: workSpinner5_1 position 1 stores the number as it is, and
				// position 0 adds 128. With text "5", position 1 gives 5 and position 0 gives 133.
				// Empty text counts as "0", and any other position leaves the code at 0.
				int nIntervalTime = 0;
				int flag = workSpinner5_1.getSelectedItemPosition();
				String tempStr = workNumberEdit5_1.getText().toString();
				if (tempStr.equals("")) {
					tempStr = "0";
				}
				if (flag == 1) {
					nIntervalTime = Integer.parseInt(tempStr);
				} else if (flag == 0) {
					nIntervalTime = Integer.parseInt(tempStr) + 128;
				}

				buf[0] = (char) workSpinner1_1.getSelectedItemPosition();
				buf[1] = (char) workSpinner1_2.getSelectedItemPosition();
				buf[2] = (char) workSpinner2_1.getSelectedItemPosition();
				buf[3] = (char) workSpinner2_2.getSelectedItemPosition();

				// Empty text falls back to "1", which becomes 0 after the minus one. The watcher
				// keeps typed values between 1 and 60, so slot 4 holds 0 to 59.
				String tempStr2 = workNumberEdit4_2.getText().toString();
				if (tempStr2.equals("")) {
					tempStr2 = "1";
				}
				buf[4] = (char) (Integer.parseInt(tempStr2) - 1);

				buf[5] = (char) workSpinner3_1.getSelectedItemPosition();
				buf[6] = (char) nIntervalTime;
				buf[7] = (char) workSpinner3_2.getSelectedItemPosition();
				buf[8] = (char) switchSpinner1.getSelectedItemPosition();
				buf[9] = (char) 0;

				buf[33] = buf[0];
				buf[34] = (char) 0;

				// Slot 10 comes from switchSpinner4, whose list order is reversed relative to the
				// other switch lists.
				buf[10] = (char) switchSpinner4.getSelectedItemPosition();

				// The text comes only from the seconds dialog or a reset, in HH:mm:ss form, so
				// "07:05:03" stores 7, 5 and 3 in slots 11 to 13.
				String[] string_arr_ewb1 = workTimeEdit1.getText().toString()
						.split(":");
				buf[11] = (char) Integer.parseInt(string_arr_ewb1[0]);
				buf[12] = (char) Integer.parseInt(string_arr_ewb1[1]);
				buf[13] = (char) Integer.parseInt(string_arr_ewb1[2]);

				// The set-time field is overwritten with the current time in year-first order
				// before parsing. The saved clock is therefore the moment of the press, and the
				// split below can rely on field 0 being the year.
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
				String date = sDateFormat.format(new java.util.Date());

				setTimeEdit.setText(date);

				string_arr_ewb1 = setTimeEdit.getText().toString().split(" ");
				String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
				String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");

				// year is stored as an offset from 2010, clamped to 2010..2031
				int nSetTimeYear = Integer.parseInt(string_arr_ewb11[0]);
				if (nSetTimeYear < 2010) {
					nSetTimeYear = 2010;
				} else if (nSetTimeYear > 2031) {
					nSetTimeYear = 2031;
				}
				nSetTimeYear = nSetTimeYear - 2010;

				// Slots 15 to 19 hold month, day, hour, minute and second as plain numbers, so a
				// minute of "08" is stored as 8.
				buf[14] = (char) nSetTimeYear;
				buf[15] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[16] = (char) Integer.parseInt(string_arr_ewb11[2]);
				buf[17] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[18] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[19] = (char) Integer.parseInt(string_arr_ewb12[2]);

				// The 2A and 2B fields are HH:mm strings from the hour/minute dialog, so "13:30"
				// and "07:00" put 13, 30, 7 and 0 into slots 20 to 23.
				string_arr_ewb11 = workTimeEdit2A.getText().toString()
						.split(":");
				string_arr_ewb12 = workTimeEdit2B.getText().toString()
						.split(":");
				buf[20] = (char) Integer.parseInt(string_arr_ewb11[0]);
				buf[21] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[22] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[23] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[24] = (char) switchSpinner3.getSelectedItemPosition();

				// Serial positions equal serialChars indexes, so choosing "B" stores 11.
				buf[25] = (char) serialSpinner6_1.getSelectedItemPosition();
				buf[26] = (char) serialSpinner6_2.getSelectedItemPosition();
				buf[27] = (char) serialSpinner7_1.getSelectedItemPosition();
				buf[28] = (char) serialSpinner7_2.getSelectedItemPosition();

				buf[29] = (char) 0;
				buf[30] = (char) 0;

				buf[31] = (char) switchSpinner2.getSelectedItemPosition();

				// 3A and 3B fill slots 32 to 35 in the same hour, minute, hour, minute order.
				string_arr_ewb11 = workTimeEdit3A.getText().toString()
						.split(":");
				string_arr_ewb12 = workTimeEdit3B.getText().toString()
						.split(":");
				buf[32] = (char) Integer.parseInt(string_arr_ewb11[0]);
				buf[33] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[34] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[35] = (char) Integer.parseInt(string_arr_ewb12[1]);

				// Slot 36 comes from workSpinner0_0, the same slot the default handler fills.
				buf[36] = (char) workSpinner0_0.getSelectedItemPosition();

				buf[37] = (char) 0;
				buf[38] = (char) 0;
				buf[39] = (char) 0;
				buf[40] = (char) 0;
				buf[41] = (char) 0;
				buf[42] = (char) 0;
				buf[43] = (char) 0;
				buf[44] = (char) 0;
				buf[45] = (char) 0;
				buf[46] = (char) 0;
				buf[47] = (char) 0;
				buf[48] = (char) 0;
				// Slot 49 is 1 here and 0 in the default handler.
				buf[49] = (char) 1;

				buf[50] = (char) (language.em_lang() + 1);
				buf[51] = (char) 0;

				String path = null;
				path = main.save_config_local_for_upload("menu.dat", buf,
						60);

				if (!path.equals("")) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity,
							language.lang()[107], Toast.LENGTH_LONG);
				}
			}
		});

		// Each opening resets the pickers to the clock, not to the value already shown in
		// workTimeEdit1. Only the dialog's OK button writes the field.
		workTimeEdit1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(View v) {

				// preset the pickers to the current time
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

		// The four hour/minute fields share one dialog. Each listener stores its field in
		// selectedTimeEdit and sets a workType from 1 to 4 before showing it. The dialog's
		// TimePicker is never reset, so it keeps the last value chosen.
		workTimeEdit2A.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				selectedTimeEdit = workTimeEdit2A;
				workType = 1;

				// work_time_info is bound in InitDlgSetTimeHMSDlg. The check skips the label
				// update when that lookup found no view.
				if (Camera6510SettingActivity.this.work_time_info != null) {
					Camera6510SettingActivity.this.work_time_info
							.setText(language.lang()[71]);
				}

				set_time_hms_dlg_d.show();

			}
		});

		workTimeEdit2B.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				selectedTimeEdit = workTimeEdit2B;
				workType = 2;

				if (Camera6510SettingActivity.this.work_time_info != null) {
					Camera6510SettingActivity.this.work_time_info
							.setText(language.lang()[72]);
				}

				set_time_hms_dlg_d.show();
			}
		});

		workTimeEdit3A.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				selectedTimeEdit = workTimeEdit3A;
				workType = 3;

				if (Camera6510SettingActivity.this.work_time_info != null) {
					Camera6510SettingActivity.this.work_time_info
							.setText(language.lang()[71]);
				}

				set_time_hms_dlg_d.show();

			}
		});

		workTimeEdit3B.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				selectedTimeEdit = workTimeEdit3B;
				workType = 4;

				if (Camera6510SettingActivity.this.work_time_info != null) {
					Camera6510SettingActivity.this.work_time_info
							.setText(language.lang()[72]);
				}

				set_time_hms_dlg_d.show();

			}

		});

		// Tapping the set-time field refreshes it to the current time in the order workSpinner5_2
		// selects.
		setTimeEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = workSpinner5_2.getSelectedItemPosition();

				if (pos == 0) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					setTimeEdit.setText(date);
				} else if (pos == 1) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					setTimeEdit.setText(date);
				} else if (pos == 2) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date());
					setTimeEdit.setText(date);
				}
			}
		});

		// Clamps the count field to 1..60. Text that does not parse leaves number at 0 and is
		// reset to "1"; this includes "-" and digit strings too large for an int, such as
		// "99999999999". The setText call runs this method again with an in-range value, which
		// stops there.
		workNumberEdit4_2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if (s != null) {
					String strTemp = s.toString();

					if (!strTemp.equals("")) {
						int number = 0;
						try {
							number = Integer.parseInt(strTemp);
						} catch (NumberFormatException e) {
						}

						if (number > 60) {
							workNumberEdit4_2.setText("60");
						} else if (number < 1) {
							workNumberEdit4_2.setText("1");
						}
					}
				}

			}
		});

		// Resetting the text with setText calls this method once more with a value inside the
		// range, so it runs at most twice for each edit.
		workNumberEdit5_1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if (s != null) {
					if (!s.toString().equals("")) {
						int number = -1;
						try {
							number = Integer.parseInt(s.toString());
						} catch (NumberFormatException e) {
						}

						// Clamps to 0..60. Text that is not a number leaves number at -1, so it is
						// reset to "0" before the generate handler parses it.
						if (number > 60) {
							workNumberEdit5_1.setText("60");
						} else if (number < 0) {
							workNumberEdit5_1.setText("0");
						}
					}
				}

				s.toString().equals("");
			}
		});
	}

	/**
	 * Looks up views by id. It must run before initUI, which writes text into these views, and
	 * before initListen, which attaches handlers to them. The spinners are bound in initUI, not
	 * here.
	 */
	private void initOO() {
		t_longitude = (TextView) findViewById(R.id.t_longitude);
		t_latitude = (TextView) findViewById(R.id.t_latitude);
		getLocationBtn = (Button) findViewById(R.id.get_l_location);

		back_show_btn = (Button) findViewById(R.id.camera_setting_title_back);
		generateBtn = (Button) findViewById(R.id.cmaera_setting_generate);
		defaultBtn = (Button) findViewById(R.id.cmaera_setting_default);
		title_show_msg = (TextView) findViewById(R.id.camera_setting_title_content);

		workTimeEdit1 = (EditText) findViewById(R.id.setting_work_time_ed1);
		workTimeEdit2A = (EditText) findViewById(R.id.setting_work_time_ed2_1);
		workTimeEdit2B = (EditText) findViewById(R.id.setting_work_time_ed2_2);
		workTimeEdit3A = (EditText) findViewById(R.id.setting_work_time_ed3_1);
		workTimeEdit3B = (EditText) findViewById(R.id.setting_work_time_ed3_2);
		setTimeEdit = (EditText) findViewById(R.id.setting_time);

		workNumberEdit5_1 = (EditText) findViewById(R.id.setting_work_foo5_1_num);
		workNumberEdit4_2 = (EditText) findViewById(R.id.setting_work_foo4_2_num);

		workLabel1_1 = (TextView) findViewById(R.id.t_1_1);
		workLabel1_2 = (TextView) findViewById(R.id.t_1_2);
		workLabel2_1 = (TextView) findViewById(R.id.t_2_1);
		workLabel2_2 = (TextView) findViewById(R.id.t_2_2);
		workLabel3_1 = (TextView) findViewById(R.id.t_3_1);
		workLabel3_2 = (TextView) findViewById(R.id.t_3_2);
		workLabel4_1 = (TextView) findViewById(R.id.t_4_1);
		workLabel0_0 = (TextView) findViewById(R.id.t_0_0);
		workLabel4_2 = (TextView) findViewById(R.id.t_4_2);
		workLabel4_3 = (TextView) findViewById(R.id.t_4_3);
		workLabel5_1 = (TextView) findViewById(R.id.t_5_1);
		workLabel5_2 = (TextView) findViewById(R.id.t_5_2);
		workLabel6_1 = (TextView) findViewById(R.id.t_6_1);

		workLabel7_1 = (TextView) findViewById(R.id.t_7_1);
		workLabel7_1_1 = (TextView) findViewById(R.id.t_7_1_1);
		workLabel7_1_2 = (TextView) findViewById(R.id.t_7_1_2);
		workLabel7_1_3 = (TextView) findViewById(R.id.t_7_1_3);

		workLabel8_1 = (TextView) findViewById(R.id.t_8_1);
		workLabel8_1_1 = (TextView) findViewById(R.id.t_8_1_1);
		workLabel8_1_2 = (TextView) findViewById(R.id.t_8_1_2);
		workLabel8_1_3 = (TextView) findViewById(R.id.t_8_1_3);
		workLabel9_1 = (TextView) findViewById(R.id.t_9_1);
		workLabel9_1_1 = (TextView) findViewById(R.id.t_9_1_1);
		workLabel10_1 = (TextView) findViewById(R.id.t_10_1);
		workLabel10_1_1 = (TextView) findViewById(R.id.t_10_1_1);

		workLabel10_1_2 = (TextView) findViewById(R.id.t_10_1_2);

		sidePIR = (LinearLayout) findViewById(R.id.side_pir);

		coordinates = (LinearLayout) findViewById(R.id.coordinates);
		cycle = (LinearLayout) findViewById(R.id.cycle);

		sideCycle = (LinearLayout) findViewById(R.id.side_cycle);

	}

	/**
	 * Only these two layouts are made visible; the other looked-up layouts keep the visibility set
	 * by the layout file.
	 */
	private void setView() {

		sideCycle.setVisibility(View.VISIBLE);
		cycle.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the labels from the language table and attaches an adapter to each spinner. Each
	 * spinner field is first assigned here, so initListen and initDefaultSel must run afterwards.
	 */
	private void initUI() {
		// coordinates
		t_longitude.setText(language.lang()[109] + ": " + "0");
		// Both coordinates show 0 until SetLoactionShow replaces them with degree, minute and
		// second text.
		t_latitude.setText(language.lang()[110] + ": " + "0");
		getLocationBtn.setText(language.lang()[111]);

		workLabel7_1.setText(language.lang()[66]);
		workLabel7_1_1.setText(language.lang()[70]);
		workLabel7_1_2.setText(language.lang()[71]);
		workLabel7_1_3.setText(language.lang()[72]);

		workLabel8_1.setText(language.lang()[67]);
		workLabel8_1_1.setText(language.lang()[70]);
		workLabel8_1_2.setText(language.lang()[71]);
		workLabel8_1_3.setText(language.lang()[72]);

		workLabel9_1.setText(language.lang()[68]);
		workLabel9_1_1.setText(language.lang()[70]);

		workLabel10_1.setText(language.lang()[69]);
		workLabel10_1_1.setText(language.lang()[70]);
		workLabel10_1_2.setText(language.lang()[73]);

		workLabel6_1.setText(language.lang()[65]);

		workLabel1_1.setText(language.lang()[55]);
		workLabel1_2.setText(language.lang()[56]);
		workLabel2_1.setText(language.lang()[57]);
		workLabel2_2.setText(language.lang()[58]);
		workLabel3_1.setText(language.lang()[59]);
		workLabel3_2.setText(language.lang()[60]);
		workLabel4_1.setText(language.lang()[61]);
		workLabel0_0.setText(language.lang()[113]);
		workLabel4_2.setText(language.lang()[62]);
		workLabel4_3.setText(language.lang()[50]);
		workLabel5_1.setText(language.lang()[63]);
		workLabel5_2.setText(language.lang()[64]);

		title_show_msg.setText(language.lang()[26]);
		generateBtn.setText(language.lang()[27]);
		defaultBtn.setText(language.lang()[53]);

		// Each spinner gets an ArrayAdapter over its list from initData, using the platform's
		// simple item and dropdown layouts.
		workSpinner1_1 = (Spinner) findViewById(R.id.setting_work_foo1_1);
		workAdapter1_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems1_1);
		workAdapter1_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner1_1.setAdapter(workAdapter1_1);

		workSpinner1_2 = (Spinner) findViewById(R.id.setting_work_foo1_2);
		workAdapter1_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems1_2);
		workAdapter1_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner1_2.setAdapter(workAdapter1_2);

		workSpinner2_1 = (Spinner) findViewById(R.id.setting_work_foo2_1);
		workAdapter2_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems2_1);
		workAdapter2_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner2_1.setAdapter(workAdapter2_1);

		workSpinner2_2 = (Spinner) findViewById(R.id.setting_work_foo2_2);
		workAdapter2_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems2_2);
		workAdapter2_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner2_2.setAdapter(workAdapter2_2);

		workSpinner3_1 = (Spinner) findViewById(R.id.setting_work_foo3_1);
		workAdapter3_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems3_1);
		workAdapter3_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner3_1.setAdapter(workAdapter3_1);

		workSpinner3_2 = (Spinner) findViewById(R.id.setting_work_foo3_2);
		workAdapter3_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems3_2);
		workAdapter3_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner3_2.setAdapter(workAdapter3_2);

		workSpinner0_0 = (Spinner) findViewById(R.id.setting_work_foo0_0);
		workAdapter0_0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems0_0);
		workAdapter0_0
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner0_0.setAdapter(workAdapter0_0);

		workSpinner5_1 = (Spinner) findViewById(R.id.setting_work_foo5_1);
		workAdapter5_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems5_1);
		workAdapter5_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner5_1.setAdapter(workAdapter5_1);

		workSpinner5_2 = (Spinner) findViewById(R.id.setting_work_foo5_2);
		workAdapter5_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, workItems5_2);
		workAdapter5_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workSpinner5_2.setAdapter(workAdapter5_2);

		switchSpinner1 = (Spinner) findViewById(R.id.setting_time_switch1);
		switchAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switchItems1);
		switchAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switchSpinner1.setAdapter(switchAdapter1);

		switchSpinner2 = (Spinner) findViewById(R.id.setting_time_switch2);
		switchAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switchItems2);
		switchAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switchSpinner2.setAdapter(switchAdapter2);

		switchSpinner3 = (Spinner) findViewById(R.id.setting_serail_switch);
		switchAdapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switchItems3);
		switchAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switchSpinner3.setAdapter(switchAdapter3);

		switchSpinner4 = (Spinner) findViewById(R.id.setting_dingshi_switch);
		switchAdapter4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switchItems4);
		switchAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switchSpinner4.setAdapter(switchAdapter4);

		// The four serial spinners each get their own adapter and list, and all four lists hold
		// the same 36 characters.
		serialSpinner6_1 = (Spinner) findViewById(R.id.serial1_foo4_1);
		serialAdapter6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serialItems6_1);
		serialAdapter6_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serialSpinner6_1.setAdapter(serialAdapter6_1);

		serialSpinner6_2 = (Spinner) findViewById(R.id.serial1_foo4_2);
		serialAdapter6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serialItems6_2);
		serialAdapter6_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serialSpinner6_2.setAdapter(serialAdapter6_2);

		serialSpinner7_1 = (Spinner) findViewById(R.id.serial2_foo4_1);
		serialAdapter7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serialItems7_1);
		serialAdapter7_1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serialSpinner7_1.setAdapter(serialAdapter7_1);

		serialSpinner7_2 = (Spinner) findViewById(R.id.serial2_foo4_2);
		serialAdapter7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serialItems7_2);
		serialAdapter7_2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serialSpinner7_2.setAdapter(serialAdapter7_2);

		String[] labels = new String[] { language.lang()[39],
				language.lang()[38] };
	}

	/**
	 * Builds the hour/minute dialog shared by the four HH:mm fields. It looks up the inflated
	 * view's children, so the layout must contain work_time_info, work_time_picker,
	 * work_time_dlg_cancle and work_time_dlg_ok.
	 */
	private void InitDlgSetTimeHMSDlg()
	{
		inflater = getLayoutInflater();

		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, null);

		// 创建时钟选择对话框
		set_time_hms_dlg_d = new AlertDialog.Builder(Camera6510SettingActivity.this)
				.setTitle("Set Time").setView(set_time_hms_dlg).create();

		work_time_info = (TextView) set_time_hms_dlg
				.findViewById(R.id.work_time_info);

		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);

		set_time_hms_dlg_t.setIs24HourView(true); // 使用24小时制

		// Blocking descendant focus keeps the picker's inner text fields from taking focus, so no
		// keyboard opens and values change through the picker controls.
		set_time_hms_dlg_t
				.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		// Cancel dismisses the dialog without touching selectedTimeEdit, so the field keeps its
		// old text.
		View cancel_j = set_time_hms_dlg
				.findViewById(R.id.work_time_dlg_cancle);
		cancel_j.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				set_time_hms_dlg_d.dismiss();
			}
		});

		View ok_j = set_time_hms_dlg
				.findViewById(R.id.work_time_dlg_ok);

		// Pads the hour and minute to two digits, so 9 and 5 give "09:05", and writes the result
		// to selectedTimeEdit. Only the four field listeners show this dialog, and each sets that
		// field first.
		ok_j.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				String value = "";
				value = value
						+ new DecimalFormat("00")
								.format(set_time_hms_dlg_t.getCurrentHour());
				value = value + ":";
				value = value
						+ new DecimalFormat("00").format(set_time_hms_dlg_t
								.getCurrentMinute());
				selectedTimeEdit.setText(value);
				set_time_hms_dlg_d.dismiss();
			}
		});
	}

	/**
	 * Builds the dialog for workTimeEdit1 with three NumberPickers. It inflates through the
	 * inflater field, which onCreate assigns just before calling this.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initHmsTimeLapseDlg()
	{
		pickerInflater = getLayoutInflater();

		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, null);

		// 创建时钟选择对话框
		set_time_picker_d = new AlertDialog.Builder(Camera6510SettingActivity.this)
				.setTitle("Set Time").setView(set_time_picker).create();

		mNumberPickerHour = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

		// Each range is set before its value, so setValue is not clamped to the picker's initial
		// range.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);

		// preset the pickers to the current time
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

		// Cancel closes the dialog and leaves workTimeEdit1 as it was.
		View cancel_j = set_time_picker
				.findViewById(R.id.work_time_dlg_cancle);

		cancel_j.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View arg0) {
				set_time_picker_d.dismiss();
			}
		});

		View ok_j = set_time_picker
				.findViewById(R.id.work_time_dlg_ok);

		// Joins the three pickers with two-digit padding, so 7, 5 and 3 give "07:05:03", the form
		// the generate handler splits into slots 11 to 13.
		ok_j.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				String str = "";
				str = str
						+ new DecimalFormat("00").format(mNumberPickerHour
								.getValue());
				str += ":";
				str = str
						+ new DecimalFormat("00").format(mNumberPickerMin
								.getValue());
				str += ":";
				str = str
						+ new DecimalFormat("00").format(mNumberPickerSec
								.getValue());

				workTimeEdit1.setText(str);

				set_time_picker_d.dismiss();
			}
		});

	}

	/**
	 * Starts the given activity without finishing this one.
	 */
	protected void goActivity(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	/**
	 * Stops a running location client and drops the reference. A client that exists but is not
	 * started keeps its reference.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	
	/**
	 * Longitude and latitude in signed decimal degrees, formatted by SetLoactionShow.
	 */
	private double m_f_lot = 0.0;
	private double m_f_lat = 0.0;

	/**
	 * Writes both coordinates into their labels as degrees, minutes and seconds. Each part is
	 * floored, so seconds are truncated rather than rounded: a latitude of 12.75 gives 12° 45'
	 * 0"N.
	 */
	private void SetLoactionShow() {

		Log.i("~~~", "set" + m_f_lat + ":" + m_f_lot);

		String str = "";

		double du = 0;
		double fen = 0;
		double miao = 0;

		// The magnitude is split and the letter gives the side, so -0.5 gives 0° 30' 0"W. A
		// value of exactly 0 is labelled W, and for latitude S.
		du = Math.floor(Math.abs(m_f_lot));
		fen = Math.abs(m_f_lot) - du;
		fen *= 60;
		miao = fen - Math.floor(fen);
		miao *= 60;

		str = str + (int) Math.floor(du) + "° ";
		str = str + (int) Math.floor(fen) + "' ";
		str = str + (int) Math.floor(miao) + "\"";
		if (m_f_lot > 0)
			str = str + "E";
		else
			str = str + "W";

		t_longitude.setText(language.lang()[109] + ": " + str);

		str = "";

		// Latitude goes through the same steps with N and S, so -33.5 shows as 33° 30' 0"S.
		du = Math.floor(Math.abs(m_f_lat));
		fen = Math.abs(m_f_lat) - du;
		fen *= 60;
		miao = fen - Math.floor(fen);
		miao *= 60;

		str = str + (int) Math.floor(du) + "° ";
		str = str + (int) Math.floor(fen) + "' ";
		str = str + (int) Math.floor(miao) + "\"";

		if (m_f_lat > 0)
			str = str + "N";
		else
			str = str + "S";

		t_latitude.setText(language.lang()[110] + ": " + str);

		Log.d("~~1171", m_f_lat + ":" + m_f_lot);

	}

}
