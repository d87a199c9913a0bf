/*
 * A camera settings screen that gathers options from spinners, number fields and time fields,
 * packs each one into a 64-slot char buffer, and hands the buffer to
 * main.save_config_local_for_upload as "menu.dat". onCreate sets up the screen in a fixed order:
 * it builds the location client, fills the option lists, binds views, attaches adapters, builds
 * the two time dialogs, wires the listeners and applies the default selections. A location fix
 * stored in m_f_lat and m_f_lot is shared by the coordinate labels and by both save handlers,
 * which encode it as degrees, minutes and seconds. Saved slots hold spinner positions rather than
 * display text, so list order decides the stored value.
 */
package com.eldabex.activity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pom.ltltools.function.main;

@SuppressLint("NewApi")
public class Camera5610SettingActivity extends Activity {
	private Button back_show_btn = null, generateBtn = null, defaultBtn = null;;
	private TextView title_show_msg = null;
	/**
	 * Replaced by every call to gpsLocation, which happens once in onCreate and again on each
	 * press of the location button. Stopped and cleared in onDestroy, but only if it is started.
	 */
	private LocationClient locationClient = null;
	private Spinner s_1_1, s_1_2, s_2_1, s_2_2, s_3_1, s_3_2, s_4_1, s_0_0,
			s_5_1, s_5_2;
	private ArrayAdapter<String> a_1_1;
	private ArrayAdapter<String> a_1_2, a_0_0;
	private ArrayAdapter<String> a_2_1, a_2_2, a_3_1, a_3_2, a_4_1;
	private ArrayAdapter<String> a_5_1, a_5_2;
	private EditText ewb1, ewb2_1, ewb2_2,ewb_settime;
	private EditText ewb3_1, ewb3_2, e_num_5_1, e_num_4_2,ewbx;
	private Spinner switch_s_1, switch_s_2, switch_s_3, switch_s_4;
	private ArrayAdapter<String> switch_a_1, switch_a_2, switch_a_3,
			switch_a_4;
	private Spinner serail_s_6_1, serail_s_6_2, serail_s_7_1, serail_s_7_2;
	private ArrayAdapter<String> serail_a_6_1, serail_a_6_2, serail_a_7_1,
			serail_a_7_2;
	
	int g_crc = 0;
	/**
	 * Holds the record built by the generate handler, which zeroes all 64 slots before filling
	 * them. The default handler fills a local array of its own instead.
	 */
	char[] buf = new char[64];
	private TextView work_time_info = null;
	
	
	private View set_time_picker, set_time_hms_dlg;
	private AlertDialog set_time_picker_d, set_time_hms_dlg_d;
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;
	private TimePicker set_time_hms_dlg_t;
	private LayoutInflater inflater,ift_picker;
	

	private List<String> l_1_1 = new ArrayList<String>();
	private List<String> l_1_2 = new ArrayList<String>();
	private List<String> l_2_1 = new ArrayList<String>();
	private List<String> l_2_2 = new ArrayList<String>();
	private List<String> l_3_1 = new ArrayList<String>();
	private List<String> l_3_2 = new ArrayList<String>();
	private List<String> l_4_1 = new ArrayList<String>();
	private List<String> l_0_0 = new ArrayList<String>();
	private List<String> l_5_1 = new ArrayList<String>();
	private List<String> l_5_2 = new ArrayList<String>();
	private List<String> switch_l_1 = new ArrayList<String>();
	private List<String> switch_l_2 = new ArrayList<String>();
	private List<String> switch_l_3 = new ArrayList<String>();
	private List<String> switch_l_4 = new ArrayList<String>();
	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();
	/**
	 * The 36 symbols offered by each of the four serial spinners. The saved value is the position
	 * in this array (0..35), not the symbol, so for example "A" is stored as 10.
	 */
	private String[] seralarr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z" };
	LocationManager locationManager = null;
	/**
	 * Read from the launching intent. The value 4 adds one extra entry to l_1_2 and moves the
	 * default picture selection to match.
	 */
	private int index;
	/**
	 * Longitude and latitude in decimal degrees. Both stay 0 until the first non-null fix arrives,
	 * so a save made before a fix encodes 0° with the west and south direction flags.
	 */
	private double m_f_lot = 0;
	private double m_f_lat = 0;
	private LinearLayout coordinates,sideCycle,cycle,sidePIR;
	private TextView t_longitude, t_latitude, t_1_1, t_1_2, t_2_1, t_2_2,
			t_3_1, t_3_2, t_4_1,t_0_0, t_5_1, t_5_2,t_4_2, t_4_3,t_6_1,t_7_1,t_7_1_1,t_7_1_2,t_7_1_3,
			t_8_1,t_8_1_1,t_8_1_2,t_8_1_3,t_9_1,t_9_1_1,t_10_1,t_10_1_1,t_10_1_2;
	private Button get_l_location;
	private int ewb_type;
	/**
	 * Call order matters here. initData must fill the lists before initUI builds adapters from
	 * them. initUI creates the spinners that initListen and initDefaultSel then use. The inflater
	 * field must be set before initHmsTimeLapseDlg, which inflates through it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_setting_3310);
		Log.i("5610", "~~~~onCreate");
		Bundle b = new Bundle();
		// getExtras() must not return null, so the activity has to be started with an extras
		// bundle that holds "index".
		index = getIntent().getExtras().getInt("index");
		gpsLocation();
		initData();
		initOO();
		initUI();
		setView();
		// initHmsTimeLapseDlg inflates its layout through this field, so this assignment has to
		// stay ahead of that call.
		inflater = getLayoutInflater();
		initHmsTimeLapseDlg();
		InitDlgSetTimeHMSDlg();
		initListen();
		initDefaultSel();
		// gpsLocation has just replaced the client, so this asks for a fix with start() and
		// requestLocation(). The result comes back through the listener registered in gpsLocation.
		if (locationClient == null) {
			Log.i("~~~", "~~~1");
		} else {
			if (locationClient.isStarted()) {
				Log.i("~~~", "~~~2");
				locationClient.stop();
			} else {
				Log.i("~~~", "~~~3");
				locationClient.start();
				locationClient.requestLocation();
			}
		}
	}

	/**
	 * Sets the first-run selections and texts. The default button applies the same values, so a
	 * change to one set of defaults should be mirrored in the other.
	 */
	private void initDefaultSel() {
		
		s_1_1.setSelection(0);
		// Both choices select the last entry, "14MP". When index is 4 the list is [32, 112, 33,
		// "14MP"], so "14MP" is position 3. Otherwise the list is [32, 112, "14MP"], so it is
		// position 2.
		if (index == 4) {
			s_1_2.setSelection(3);
		} else {
			s_1_2.setSelection(2);
		}
		// Position 1 of l_2_1 is "1280x720".
		s_2_1.setSelection(1);
		s_2_2.setSelection(0);
		s_3_1.setSelection(0);
		s_3_2.setSelection(0);
		s_4_1.setSelection(1);
		s_0_0.setSelection(0);
		// Must stay within the 1..60 range that the e_num_4_2 watcher enforces.
		e_num_4_2.setText("10");
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");
		s_5_2.setSelection(0);
		// Uses the year-first pattern, which matches position 0 chosen for s_5_2 just above.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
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
		// Turning focus off keeps the keyboard away from these fields, so their text only changes
		// through the time dialogs opened by their click listeners.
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
	 * Fills the option lists behind every spinner. Saved bytes are positions in these lists, so
	 * reordering entries changes what a given byte means. For example, l_4_1 lists lang()[39]
	 * before [38], while l_3_1 lists them the other way round.
	 */
	private void initData() {
		l_1_1.add(language.lang()[28]);
		l_1_1.add(language.lang()[29]);
		l_1_1.add(language.lang()[30]);
		l_1_2.add(language.lang()[32]);
		l_1_2.add(language.lang()[112]);
		// This optional entry shifts "14MP" from position 2 to position 3, which is why
		// initDefaultSel and the default handler check index as well.
		if (index == 4) {
			l_1_2.add(language.lang()[33]);
		}
		l_1_2.add("14MP");
		l_2_1.add("1920x1080");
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
		// Each of the four serial lists gets its own copy of all 36 symbols, in the order of
		// seralarr.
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

	/**
	 * Creates a new client with GPS enabled, high-accuracy mode and gcj02 coordinates. It
	 * registers a listener that stores each fix in m_f_lat and m_f_lot and then refreshes the
	 * coordinate labels. The client is not started here; callers start it.
	 */
	private void gpsLocation() {
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setPriority(2);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("gcj02");
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null location only logs, so the coordinates from the previous fix, or 0, are
				// kept.
				if (location == null) {
					Log.i("====", "=====");
				} else {
					Log.i("-----", "-----");
					m_f_lat = location.getLatitude();
					m_f_lot = location.getLongitude();
					Log.i("~~~", "init--4--" + m_f_lat + ":" + m_f_lot);
					SetLoactionShow();
				}
			}
		});
	}

	/**
	 * Wires every control on the screen. It dereferences the spinners and buttons, so it must run
	 * after initOO and initUI.
	 */
	private void initListen() {
		get_l_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i("click","click");
				// Each click stops the current client and replaces it with a new, idle one, so the
				// isStarted check below always finds it stopped and starts it.
				if (locationClient != null && locationClient.isStarted()) {
					locationClient.stop();
				}
				gpsLocation();
				if (locationClient == null) {
				} else {
					if (locationClient.isStarted()) {
						locationClient.stop();
					} else {
						locationClient.start();
						locationClient.requestLocation();
					}
				}
			}
		});
		// The position picks the date pattern for the displayed set time: 0 is year/month/day, 1
		// is month/day/year and 2 is day/month/year. Each change refills the field with the
		// current time in that pattern.
		s_5_2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(arg2==0){
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
					synchronized (sDateFormat) {
						String date = sDateFormat
								.format(new java.util.Date());
						ewb_settime.setText(date);
					}
				}else if(arg2==1){
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
					synchronized (sDateFormat) {
						String date = sDateFormat
								.format(new java.util.Date());
						ewb_settime.setText(date);
					}
				}else if(arg2==2){
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm:ss", Locale.getDefault());
					synchronized (sDateFormat) {
						String date = sDateFormat
								.format(new java.util.Date());
						ewb_settime.setText(date);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Tapping the title does the same as the back button: it finishes this screen and starts
		// MainActivity.
		title_show_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				goActivity(MainActivity.class);
			}
		});
		back_show_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				goActivity(MainActivity.class);
			}
		});
		// Resets every control to its default, then builds and saves a record from those defaults.
		// Slots 9, 20–35 and 37–39 stay 0, and slot 49 is 0 where the generate handler writes 1.
		defaultBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A local array that shadows the buf field, so a default save never changes the
				// record held by the generate handler.
				char buf[] = new char[64];
				String[] string_arr_ewb1, string_arr_ewb11, string_arr_ewb12;
				for (int i = 0; i < 64; i++)
					buf[i] = 0;

				s_1_1.setSelection(0);
				if (index == 4) {
					s_1_2.setSelection(3);
				} else {
					s_1_2.setSelection(2);
				}
				s_2_1.setSelection(1);
				s_2_2.setSelection(0);
				s_3_1.setSelection(0);
				s_3_2.setSelection(0);
				s_4_1.setSelection(1);
				s_0_0.setSelection(0);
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
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
				String date = sDateFormat.format(new java.util.Date());
				ewb_settime.setText(date);
				ewb1.setText("00:00:00");
				ewb2_1.setText("00:00");
				ewb2_2.setText("00:00");
				ewb3_1.setText("00:00");
				ewb3_2.setText("00:00");
				//part 1
				buf[0] = (char) s_1_1.getSelectedItemPosition();
				Log.i("---[0]----",new String(buf));
				buf[1] = (char) s_1_2.getSelectedItemPosition();
				//video resolution
				buf[2] = (char) s_2_1.getSelectedItemPosition();
				buf[3] = (char) s_2_2.getSelectedItemPosition();
				//recoder time
				buf[4] = (char) (Integer.parseInt(e_num_4_2.getText()
						.toString()) - 1);
				buf[5] = (char) s_3_1.getSelectedItemPosition();
				// Written as the raw number without the +128 offset that the generate handler adds
				// in mode 0. With the default "1", slot 6 is 1.
				buf[6] = (char) Integer.parseInt(e_num_5_1.getText().toString());//timelp or cycle record
				buf[7] = (char) s_3_2.getSelectedItemPosition();
				// ring switch
				buf[36] = (char) s_0_0.getSelectedItemPosition();
				//part 2
				// time switch
				buf[8] = (char) switch_s_1.getSelectedItemPosition();
				//part 5
				// timer switch setting
				buf[10] = (char) switch_s_4.getSelectedItemPosition();
				buf[51] = (char) s_4_1.getSelectedItemPosition();
				// Expects "HH:mm:ss", which the reset above guarantees. A field without three
				// parts would throw here.
				string_arr_ewb1 = ewb1.getText().toString().split(":");
				buf[11] = (char) Integer.parseInt(string_arr_ewb1[0]);
				buf[12] = (char) Integer.parseInt(string_arr_ewb1[1]);
				buf[13] = (char) Integer.parseInt(string_arr_ewb1[2]);
				// The field was refilled in year/month/day form a few lines above, so part 0 of
				// the date split is the year.
				string_arr_ewb1 = ewb_settime.getText().toString().split(" ");
				string_arr_ewb11 = string_arr_ewb1[0].split("/");
				string_arr_ewb12 = string_arr_ewb1[1].split(":");
				int nSetTimeYear=Integer.parseInt(string_arr_ewb11[0]);
				// The year is clamped to 2010..2031 and stored as an offset from 2010. For
				// example, 2024 gives 14, 2005 gives 0 and 2040 gives 21.
				if(nSetTimeYear<2010) nSetTimeYear=2010;
				else if(nSetTimeYear>2031) nSetTimeYear=2031;
				nSetTimeYear-=2010;
				buf[14] = (char) nSetTimeYear;
				buf[15] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[16] = (char) Integer.parseInt(string_arr_ewb11[2]);
				buf[17] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[18] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[19] = (char) Integer.parseInt(string_arr_ewb12[2]);
				buf[50] = (char) (language.em_lang()+1);//language
				buf[48] = 0;//gyroscope
				buf[49] = 0;
				Log.i("~~",m_f_lot+":"+m_f_lat);
				// Splits the absolute value into whole degrees, minutes and seconds, and casts
				// each one down. For example, 116.5 gives du 116, fen 30.0 and miao 0, so slots
				// 41–43 become 116, 30 and 0.
				double du=0,fen=0,miao=0;
				du = Math.floor(Math.abs(m_f_lot));
				fen = (Math.abs(m_f_lot) - du) * 60;
				miao = fen - Math.floor(fen);
				miao = miao * 60;
				// Longitude direction: 0 for a positive (east) value, 1 for zero or negative.
				buf[40] = (char) (m_f_lot > 0 ? 0 : 1);//direction of longitude
				buf[41] = (char) du;//degree of longitude
				buf[42] = (char) fen;//branch of longitude
				buf[43] = (char) miao;//second of longitude
				du = Math.floor(Math.abs(m_f_lat));
				fen = (Math.abs(m_f_lat) - du) * 60;
				miao = fen - Math.floor(fen);
				miao = miao * 60;
				// Latitude direction uses the opposite mapping: 1 for a positive (north) value, 0
				// for zero or negative. For example, -33.75 gives flag 0 with 33, 45 and 0.
				buf[44] = (char) (m_f_lat > 0 ? 1 : 0);//direction of latitude
				buf[45] = (char) du;//degree of latitude
				buf[46] = (char) fen;//branch of latitude
				buf[47] = (char) miao;//second of latitude
				// A non-empty returned path shows the lang()[107] toast through
				// MainActivity.mainActivity. An empty path gives no feedback.
				String path = main.save_config_local_for_upload("menu.dat",
						buf, 60);
				if (!path.equals(""))
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[107], Toast.LENGTH_LONG);
			}
		});
		// Saves the record from the current control values. Unlike the default handler it writes
		// the work windows, the serial symbols and switches 2 and 3, and the set time is always
		// taken from the moment of the click.
		generateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clearing all 64 slots keeps values from an earlier click out of the slots this
				// handler leaves unset.
				for (int i = 0; i < 64; i++) {
					buf[i] = 0;
				}
				String[] string_arr_ewb1, string_arr_ewb11, string_arr_ewb12;
				// Spinner position 1 stores the number as is. Position 0 adds 128 to mark the
				// other mode. For example, "5" gives 5 or 133. An empty field counts as 0.
				int flag = s_5_1.getSelectedItemPosition();
				String tempStr = e_num_5_1.getText().toString();
				if (tempStr.equals(""))
					tempStr = "0";
				int intervalTime = 0;
				if (flag == 1) {
					intervalTime = Integer.parseInt(tempStr);
				} else if (flag == 0)
					intervalTime = Integer.parseInt(tempStr) + 128;
				buf[0] = (char) s_1_1.getSelectedItemPosition();
				buf[1] = (char) s_1_2.getSelectedItemPosition();
				buf[2] = (char) s_2_1.getSelectedItemPosition();
				buf[3] = (char) s_2_2.getSelectedItemPosition();
				tempStr = e_num_4_2.getText().toString();
				if (tempStr.equals(""))
					tempStr = "1";
				// An empty field is treated as "1", so slot 4 becomes 0. The watcher keeps
				// non-empty text within 1..60, which gives slot 4 a range of 0..59.
				buf[4] = (char) (Integer.parseInt(tempStr) - 1);
				buf[5] = (char) s_3_1.getSelectedItemPosition();
				buf[6] = (char) intervalTime;
				buf[7] = (char) s_3_2.getSelectedItemPosition();
				buf[8] = (char) switch_s_1.getSelectedItemPosition();
				buf[9] = 0;
				// Slots 33 and 34 are set again from ewb3_1 and ewb3_2 further down, so those
				// later values are the ones that get saved.
				buf[33] = buf[0];
				buf[34] = 0;
				buf[10] = (char) switch_s_4.getSelectedItemPosition();
				string_arr_ewb1 = ewb1.getText().toString().split(":");
				buf[11] = (char) Integer.parseInt(string_arr_ewb1[0]);
				buf[12] = (char) Integer.parseInt(string_arr_ewb1[1]);
				buf[13] = (char) Integer.parseInt(string_arr_ewb1[2]);
				// Refills the field in year/month/day form whatever pattern s_5_2 selects. The
				// split that follows relies on the year being first, and the saved time is always
				// the click time.
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
				String date = sDateFormat.format(new java.util.Date());
				ewb_settime.setText(date);
				string_arr_ewb1 = ewb_settime.getText().toString().split(" ");
				string_arr_ewb11 = string_arr_ewb1[0].split("/");
				string_arr_ewb12 = string_arr_ewb1[1].split(":");
				int nSetTimeYear=Integer.parseInt(string_arr_ewb11[0]);
				if(nSetTimeYear<2010) nSetTimeYear=2010;
				else if(nSetTimeYear>2031) nSetTimeYear=2031;
				nSetTimeYear-=2010;
				buf[14] = (char) nSetTimeYear;
				buf[15] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[16] = (char) Integer.parseInt(string_arr_ewb11[2]);
				buf[17] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[18] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[19] = (char) Integer.parseInt(string_arr_ewb12[2]);
				// The two windows (ewb2_x into slots 20–23, ewb3_x into slots 32–35) are "HH:mm"
				// strings written by the shared time dialog. Hour and minute each take one slot.
				string_arr_ewb11 = ewb2_1.getText().toString().split(":");
				string_arr_ewb12 = ewb2_2.getText().toString().split(":");
				buf[20] = (char) Integer.parseInt(string_arr_ewb11[0]);
				buf[21] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[22] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[23] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[24] = (char) switch_s_3.getSelectedItemPosition();
				// Each serial slot holds a position in seralarr, 0..35.
				buf[25] = (char) serail_s_6_1.getSelectedItemPosition();
				buf[26] = (char) serail_s_6_2.getSelectedItemPosition();
				buf[27] = (char) serail_s_7_1.getSelectedItemPosition();
				buf[28] = (char) serail_s_7_2.getSelectedItemPosition();
				buf[29] = 0;
				buf[30] = 0;
				buf[31] = (char) switch_s_2.getSelectedItemPosition();
				string_arr_ewb11 = ewb3_1.getText().toString().split(":");
				string_arr_ewb12 = ewb3_2.getText().toString().split(":");
				buf[32] = (char) Integer.parseInt(string_arr_ewb11[0]);
				buf[33] = (char) Integer.parseInt(string_arr_ewb11[1]);
				buf[34] = (char) Integer.parseInt(string_arr_ewb12[0]);
				buf[35] = (char) Integer.parseInt(string_arr_ewb12[1]);
				buf[36] = (char) s_0_0.getSelectedItemPosition();
				buf[37] = 0;
				buf[38] = 0;
				buf[39] = 0;
				// Uses the same degree, minute and second encoding and direction flags as the
				// default handler.
				double du=0,fen=0,miao=0;
				du = Math.floor(Math.abs(m_f_lot));
				fen = (Math.abs(m_f_lot) - du) * 60;
				miao = fen - Math.floor(fen);
				miao = miao * 60;
				buf[40] = (char) (m_f_lot > 0 ? 0 : 1);
				buf[41] = (char) du;
				buf[42] = (char) fen;
				buf[43] = (char) miao;
				du = Math.floor(Math.abs(m_f_lat));
				fen = (Math.abs(m_f_lat) - du) * 60;
				miao = fen - Math.floor(fen);
				miao = miao * 60;
				buf[44] = (char) (m_f_lat > 0 ? 1 : 0);
				buf[45] = (char) du;
				buf[46] = (char) fen;
				buf[47] = (char) miao;
				buf[48] = 0;
				// This handler sets slot 49 to 1, while the default handler leaves it 0.
				buf[49] = 1;
				buf[50] = (char) (language.em_lang()+1);//language
				buf[51] = (char) s_4_1.getSelectedItemPosition();
				String path = main.save_config_local_for_upload("menu.dat",
						buf, 60);
				if (!path.equals(""))
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[107], Toast.LENGTH_LONG);
			}
		});
		// Before showing the dialog, loads the three pickers with the current hour, minute and
		// second. The dialog's OK button writes the chosen time back to ewb1 as "HH:mm:ss".
		ewb1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",
						Locale.getDefault());
				synchronized (sDateFormat) {
					String date = sDateFormat.format(new java.util.Date());
					mNumberPickerHour.setValue(Integer.parseInt(date));
				}
				sDateFormat = new SimpleDateFormat("mm", Locale.getDefault());
				synchronized (sDateFormat) {
					String date = sDateFormat.format(new java.util.Date());
					mNumberPickerMin.setValue(Integer.parseInt(date));
				}
				sDateFormat = new SimpleDateFormat("ss", Locale.getDefault());
				synchronized (sDateFormat) {
					String date = sDateFormat.format(new java.util.Date());
					mNumberPickerSec.setValue(Integer.parseInt(date));
				}
				set_time_picker_d.show();
			}
		});
		// Aims the shared time dialog at this field through ewbx and sets the dialog label. The
		// other three window fields do the same with their own field and label.
		ewb2_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb2_1;
				ewb_type = 1;
				if (work_time_info != null) {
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
				if (work_time_info != null) {
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb3_1;
				ewb_type = 3;
				if (work_time_info != null) {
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
				if (work_time_info != null) {
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		// Tapping refreshes the field to the current time in the pattern selected by s_5_2.
		ewb_settime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos=s_5_2.getSelectedItemPosition();
				if(pos==0){
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
					synchronized (sDateFormat) {
						String date = sDateFormat
								.format(new java.util.Date());
						ewb_settime.setText(date);
					}
				}else if(pos==1){
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
					synchronized (sDateFormat) {
						String date = sDateFormat
								.format(new java.util.Date());
						ewb_settime.setText(date);
					}
				}else if(pos==2){
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm:ss", Locale.getDefault());
					synchronized (sDateFormat) {
						String date = sDateFormat
								.format(new java.util.Date());
						ewb_settime.setText(date);
					}
				}
				
			}
		});
		// Clamps the field to 1..60. An empty field is left alone. Calling setText inside this
		// callback runs the watcher again, and that second pass finds the value in range and
		// stops.
		e_num_4_2.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (s == null)
					return;
				String strTemp = s.toString();
				if (strTemp.equals(""))
					return;
				// Text that does not parse counts as 0 and is reset to "1". For example, "75"
				// becomes "60" and "0" becomes "1".
				int a = 0;
				try {
					a = Integer.parseInt(strTemp);
				} catch (NumberFormatException nfe) {
					a = 0;
				}
				if (a > 60) {
					e_num_4_2.setText("60");
				} else if (a < 1) {
					e_num_4_2.setText("1");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
		// Same pattern as the record-time watcher above, but with a lower bound of 0.
		e_num_5_1.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && !s.toString().equals("")) {
					int a = 0;
					try {
						a = Integer.parseInt(s.toString());
					} catch (NumberFormatException nfe) {
						a = -1;
					}
					// Keeps the field in 0..60; text that does not parse is treated as -1 and reset
					// to "0".
					if (a > 60) {
						e_num_5_1.setText("60");
					} else if (a < 0) {
						e_num_5_1.setText("0");
					}
				}
				s.toString().equals("");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	/**
	 * Binds the labels, buttons, edit fields and layouts from camera_setting_3310. The spinners
	 * are bound later, in initUI.
	 */
	private void initOO() {
		t_longitude = (TextView) findViewById(R.id.t_longitude);
		t_latitude = (TextView) findViewById(R.id.t_latitude);
		get_l_location = (Button) findViewById(R.id.get_l_location);
		back_show_btn = (Button) findViewById(R.id.camera_setting_title_back);
		generateBtn = (Button) findViewById(R.id.cmaera_setting_generate);
		defaultBtn = (Button) findViewById(R.id.cmaera_setting_default);
		title_show_msg = (TextView) findViewById(R.id.camera_setting_title_content);
		ewb1 = (EditText) findViewById(R.id.setting_work_time_ed1);
		ewb2_1 = (EditText) findViewById(R.id.setting_work_time_ed2_1);
		ewb2_2 = (EditText) findViewById(R.id.setting_work_time_ed2_2);
		ewb3_1 = (EditText) findViewById(R.id.setting_work_time_ed3_1);
		ewb3_2 = (EditText) findViewById(R.id.setting_work_time_ed3_2);
		ewb_settime = (EditText) findViewById(R.id.setting_time);
		e_num_5_1 = (EditText) findViewById(R.id.setting_work_foo5_1_num);
		e_num_4_2 = (EditText) findViewById(R.id.setting_work_foo4_2_num);
		t_1_1 = (TextView) findViewById(R.id.t_1_1);
		t_1_2 = (TextView) findViewById(R.id.t_1_2);
		t_2_1 = (TextView) findViewById(R.id.t_2_1);
		t_2_2 = (TextView) findViewById(R.id.t_2_2);
		t_3_1 = (TextView) findViewById(R.id.t_3_1);
		t_3_2 = (TextView) findViewById(R.id.t_3_2);
		t_4_1 = (TextView) findViewById(R.id.t_4_1);
		t_0_0 = (TextView) findViewById(R.id.t_0_0);
		t_4_2 = (TextView) findViewById(R.id.t_4_2);
		t_4_3 = (TextView) findViewById(R.id.t_4_3);
		t_5_1 = (TextView) findViewById(R.id.t_5_1);
		t_5_2 = (TextView) findViewById(R.id.t_5_2);
		t_6_1 = (TextView) findViewById(R.id.t_6_1);
		t_7_1 = (TextView) findViewById(R.id.t_7_1);
		t_7_1_1 = (TextView) findViewById(R.id.t_7_1_1);
		t_7_1_2 = (TextView) findViewById(R.id.t_7_1_2);
		t_7_1_3 = (TextView) findViewById(R.id.t_7_1_3);
		t_8_1 = (TextView) findViewById(R.id.t_8_1);
		t_8_1_1 = (TextView) findViewById(R.id.t_8_1_1);
		t_8_1_2 = (TextView) findViewById(R.id.t_8_1_2);
		t_8_1_3 = (TextView) findViewById(R.id.t_8_1_3);
		t_9_1 = (TextView) findViewById(R.id.t_9_1);
		t_9_1_1 = (TextView) findViewById(R.id.t_9_1_1);
		t_10_1 = (TextView) findViewById(R.id.t_10_1);
		t_10_1_1 = (TextView) findViewById(R.id.t_10_1_1);
		t_10_1_2 = (TextView) findViewById(R.id.t_10_1_2);
		sidePIR = (LinearLayout) findViewById(R.id.side_pir);
		coordinates = (LinearLayout) findViewById(R.id.coordinates);
		cycle=(LinearLayout) findViewById(R.id.cycle);
		sideCycle = (LinearLayout) findViewById(R.id.side_cycle);
	}
	/**
	 * Makes all four optional layout sections visible.
	 */
	private void setView(){
		coordinates.setVisibility(View.VISIBLE);
		sideCycle.setVisibility(View.VISIBLE);
		cycle.setVisibility(View.VISIBLE);
		sidePIR.setVisibility(View.VISIBLE);
	}
	/**
	 * Sets every label and button caption from language.lang(). It then binds each spinner and
	 * gives it an ArrayAdapter over the matching list built by initData.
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
		// The spinners are bound here rather than in initOO, so nothing may touch them before
		// initUI has run.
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
		s_2_2.setAdapter(a_2_2);;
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
		s_0_0 = (Spinner) findViewById(R.id.setting_work_foo0_0);
		a_0_0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_0_0);
		a_0_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_0_0.setAdapter(a_0_0);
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
		switch_s_1 = (Spinner) findViewById(R.id.setting_time_switch1);
		switch_a_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_1);
		switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_1.setAdapter(switch_a_1);
		switch_s_2 = (Spinner) findViewById(R.id.setting_time_switch2);
		switch_a_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_2);
		switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_2.setAdapter(switch_a_2);
		switch_s_3 = (Spinner) findViewById(R.id.setting_serail_switch);
		switch_a_3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_3);
		switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_3.setAdapter(switch_a_3);
		switch_s_4 = (Spinner) findViewById(R.id.setting_dingshi_switch);
		switch_a_4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_4);
		switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_4.setAdapter(switch_a_4);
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
		String[] ss = { language.lang()[39], language.lang()[38] };
	}
	/**
	 * Builds the shared hour and minute dialog used by the four work-window fields. OK writes to
	 * whichever field ewbx was last pointed at, and only those four click handlers show the
	 * dialog.
	 */
	private void InitDlgSetTimeHMSDlg(){
		inflater=getLayoutInflater();
		set_time_hms_dlg=inflater.inflate(R.layout.set_time_hms_dlg, null);
		set_time_hms_dlg_d=new AlertDialog.Builder(this).setTitle("Set Time")
				.setView(set_time_hms_dlg).create();
		work_time_info=(TextView)set_time_hms_dlg.findViewById(R.id.work_time_info);
		set_time_hms_dlg_t=(TimePicker)set_time_hms_dlg.findViewById(R.id.work_time_picker);
		set_time_hms_dlg_t.setIs24HourView(true);
		// Blocking focus for the picker's children keeps the keyboard from opening on its internal
		// fields, so values change only by scrolling.
		set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				set_time_hms_dlg_d.dismiss();
			}
		});
		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// Pads hour and minute to two digits. For example, 7 and 5 give "07:05", which is
				// the "HH:mm" form the generate handler splits.
				String value = "";
				DecimalFormat format = new DecimalFormat("00");
				value += format.format(set_time_hms_dlg_t.getCurrentHour());
				value += ":";
				value += format.format(set_time_hms_dlg_t.getCurrentMinute());
				ewbx.setText(value);
				set_time_hms_dlg_d.dismiss();
			}
		});
	}
	/**
	 * Builds the hour, minute and second dialog for ewb1. The pickers start at the current time,
	 * and OK writes "HH:mm:ss".
	 */
	private void initHmsTimeLapseDlg() {
		ift_picker = getLayoutInflater();
		// Inflates through the inflater field, which onCreate must set first. The ift_picker value
		// assigned above is not used for this.
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, null);
		set_time_picker_d = new AlertDialog.Builder(this).setTitle("Set Time")
				.setView(set_time_picker).create();
		mNumberPickerHour = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);
		// Bounds are set before the value, so values from the clock (0–23 for hours, 0–59 for
		// minutes and seconds) always fall inside them.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",
				Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
		mNumberPickerHour.setValue(Integer.parseInt(date));

		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		sDateFormat = new SimpleDateFormat("mm", Locale.getDefault());
		date = sDateFormat.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));

		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		sDateFormat = new SimpleDateFormat("ss", Locale.getDefault());
		date = sDateFormat.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));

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
						// Builds the text from two-digit pieces. For example, 9, 3 and 0 give
						// "09:03:00", which the save handlers split into three slots.
						String str = "";
						DecimalFormat format = new DecimalFormat("00");
						str += format.format(mNumberPickerHour.getValue());
						str += ":";
						str += format.format(mNumberPickerMin.getValue());
						str += ":";
						str += format.format(mNumberPickerSec.getValue());
						ewb1.setText(str);
						set_time_picker_d.dismiss();
					}
				});
	}
	/**
	 * Starts a new activity of the given class from this context.
	 */
	protected void goActivity(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}
	/**
	 * On a first (non-repeated) back key press, starts MainActivity and finishes this screen. It
	 * returns false in every case.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		return false;
	}
	/**
	 * Shows both coordinates as whole degrees, minutes and seconds with a hemisphere letter, using
	 * the same split as the save handlers.
	 */
	private void SetLoactionShow(){
		Log.i("~~~","set"+m_f_lat+":"+m_f_lot);
		String str = "";
		double du = Math.floor(Math.abs(m_f_lot));
		double fen = (Math.abs(m_f_lot) - du) * 60;
		double miao = fen - Math.floor(fen);
		miao = miao * 60;
		// For example, 116.5 becomes "116° 30' 0\"E", and -33.75 on the latitude side becomes "33°
		// 45' 0\"S".
		str += (int) Math.floor(du) + "° ";
		str += (int) Math.floor(fen) + "' ";
		str += (int) Math.floor(miao) + "\"";
		// Zero falls into the else branch, so a longitude of 0 shows W, and a latitude of 0
		// likewise shows S.
		if (m_f_lot > 0)
			str += "E";
		else
			str += "W";
		t_longitude.setText(language.lang()[109]+": " + str);
		str = "";
		du = Math.floor(Math.abs(m_f_lat));
		fen = (Math.abs(m_f_lat) - du) * 60;
		miao = fen - Math.floor(fen);
		miao = miao * 60;
		str += (int) Math.floor(du) + "° ";
		str += (int) Math.floor(fen) + "' ";
		str += (int) Math.floor(miao) + "\"";
		if (m_f_lat > 0)
			str += "N";
		else
			str += "S";
		t_latitude.setText(language.lang()[110]+": " + str);
		Log.d("~~1171",m_f_lat+":"+m_f_lot);
	}
	
}
