/*
 * Builds a camera settings screen and turns its spinners, numeric fields and time fields into a
 * fixed 60-byte record saved as menu.dat in the directory returned by
 * db.get_instance().get_bluetooth_down_file_savePath(). onCreate must run its setup steps in
 * order: it fills the option lists, binds the views, sets the localized texts and spinner
 * adapters, builds two time-picker dialogs, attaches listeners and finally applies the starting
 * values. The generate button reads each spinner position and each time field into its own byte
 * and adds a checksum over the first 50 bytes, then a CR LF trailer. The default button resets the
 * widgets and writes a record whose first four bytes are 0xFF and whose value bytes are zero. The
 * two hour:minute window fields share one dialog, and the field tapped last, held in ewbx,
 * receives its result.
 */
package com.eldabex.activity.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldabex.activity.send.sms.item.Crc;
import com.eldabex.data.db;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pom.ltltools.function.encryption;

/**
 * NumberPicker and the other API 11 widgets used below need API level 11, which this annotation
 * declares for the whole class.
 */
@TargetApi(11)
public class Camera6210SettingActivity extends Activity {
	private Button back_show_btn = null;
	private Button generateBtn = null;
	private Button defaultBtn = null;
	private TextView title_show_msg = null;
	private encryption enHand = null;
	/**
	 * Shows the current date and time in the order chosen by s_5_2; the generate handler takes its
	 * clock bytes from a fresh Date and never parses this text.
	 */
	private EditText ewb_settime;
	

    /**
     * Holds "HH:mm:ss" as written by the number-picker dialog; generate splits it on ':' into
     * bytes 11 to 13, so it must keep exactly three numeric parts.
     */
    private EditText ewb1;
    private TextView t_longitude, t_latitude;
    
    /**
     * Target of the shared hour:minute dialog; each of the four window-field tap listeners sets it
     * before showing the dialog, so the OK button writes into whichever field was tapped last.
     */
    private EditText ewbx;
    /**
     * Set to 1, 2, 3 or 4 by the tap listeners of ewb2_1, ewb2_2, ewb3_1 and ewb3_2 respectively.
     */
    private int   ewb_type;
    private LocationClient locationClient = null;
    private EditText ewb2_1;
    private EditText ewb2_2;
    private EditText ewb3_1;
    private EditText ewb3_2;
    /**
     * Interval value, clamped to 0..60 by its text watcher; it becomes byte 6, with 128 added when
     * s_5_1 is at position 0.
     */
    private EditText e_num_5_1;
    /**
     * Count field, clamped to 1..60 by its text watcher and stored as value minus one in byte 4.
     */
    private EditText e_num_4_2;
    private LinearLayout beepSound;
    
    /**
     * Dialog holding the three hour, minute and second NumberPickers that fill ewb1.
     */
    private AlertDialog set_time_picker_d;
    private TextView work_time_info = null;
    private NumberPicker mNumberPickerHour;
    private NumberPicker mNumberPickerMin;
    private NumberPicker mNumberPickerSec;
    private Spinner spinner_beepsound;
    private Spinner s_1_1;
    private Spinner s_1_2;
    private Spinner s_2_1;
    private Spinner s_2_2;
    private Spinner s_3_1;
    private Spinner s_3_2;
    private Spinner s_4_1;
    private Spinner s_5_1;
    private Spinner s_5_2;
    private Spinner s_0_0;
    private LinearLayout cycle;
    private LinearLayout sidePIR;
    private LinearLayout sideCycle;
    /**
     * Read from the launching intent's extras in setView.
     */
    private int index;
    
    private Spinner switch_s_1;
    private Spinner switch_s_2;
    private Spinner switch_s_3;
    private Spinner switch_s_4;
    
    private TextView t_1_1;
    private TextView t_1_2;
    private TextView t_2_1;
    private TextView t_2_2;
    private TextView t_3_1;
    private TextView t_3_2;
    private TextView t_4_1;
    private TextView t_4_2;
    private TextView t_4_3;
    
    private TextView t_0_0;
    
    private TextView t_5_1;
    private TextView t_5_2;
    private TextView t_6_1;
    private TextView text_beepsound;
    
    private TextView t_7_1;
    private TextView t_8_1;
    private TextView t_9_1;
    private TextView t_10_1;
    private TextView t_7_1_1;
    private TextView t_7_1_2;
    private TextView t_7_1_3;
    private TextView t_8_1_1;
    private TextView t_8_1_2;
    private TextView t_8_1_3;
    private TextView t_9_1_1;
    private TextView t_10_1_1;
    private TextView t_10_1_2;
    
    /**
     * Each list is the item source of one spinner; the selected position in the list, not the
     * text, is what goes into the record.
     */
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
    
    private ArrayAdapter<String> a_1_1;
    private ArrayAdapter<String> a_1_2;
    private ArrayAdapter<String> a_2_1;
    private ArrayAdapter<String> a_2_2;
    private ArrayAdapter<String> a_3_1;
    private ArrayAdapter<String> a_3_2;
    private ArrayAdapter<String> a_4_1;
    private ArrayAdapter<String> a_0_0;
    private ArrayAdapter<String> a_5_1;
    private ArrayAdapter<String> a_5_2;
    private LayoutInflater inflater;
    private View set_time_picker;
    
    /**
     * The four serial lists each receive all 36 entries of seralarr, giving positions 0 to 35.
     */
    private List<String> serail_l_6_1 = new ArrayList<String>();
    private List<String> serail_l_6_2 = new ArrayList<String>();
    private ArrayAdapter<String> serail_a_6_1;
    private ArrayAdapter<String> serail_a_6_2;
    private Spinner serail_s_6_1;
    private Spinner serail_s_6_2;
    
    private List<String> serail_l_7_1 = new ArrayList<String>();
    private List<String> serail_l_7_2 = new ArrayList<String>();
    private ArrayAdapter<String> serail_a_7_1;
    private ArrayAdapter<String> serail_a_7_2;
    private Spinner serail_s_7_1;
    private Spinner serail_s_7_2;
    private LayoutInflater ift_picker;
    
    /**
     * 36 characters, digits then capital letters; a spinner position in this array is written as
     * the byte, so choosing "B" stores 11 and "Z" stores 35.
     */
    private String[] seralarr = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * A null with the static type ViewGroup, passed as the inflate root so the dialog layouts are
     * not attached to any parent and can be handed to AlertDialog.Builder.setView.
     */
    private final ViewGroup nullParent = null;
    
    private ArrayAdapter<String> switch_a_1;
    private ArrayAdapter<String> switch_a_2;
    private ArrayAdapter<String> switch_a_3;
    private ArrayAdapter<String> switch_a_4;


    /**
     * m_f_lot and m_f_lat start at 0.0, matching the ": 0" longitude and latitude texts set in
     * initUI.
     */
    LocationManager locationManager = null;
    private double m_f_lot = 0.0;
	private double m_f_lat = 0.0;
	
	private ArrayAdapter<String> adapter_beepsound;
	private List<String> list_beepsound = new ArrayList<String>();
	
    /**
     * Dialog with a 24-hour TimePicker that writes "HH:mm" into the field held by ewbx.
     */
    private AlertDialog set_time_hms_dlg_d;
    private TimePicker set_time_hms_dlg_t;
    private View set_time_hms_dlg;
    
    /**
     * Setup order matters: lists before adapters, views before texts and adapters, spinners before
     * listeners and defaults, and the inflater field before the seconds dialog is built.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);

		// Every findViewById call below relies on this layout holding the referenced ids; a
		// missing id gives null and a crash on first use.
		setContentView(R.layout.camera_setting_3310);

		Log.i("~~~", "~~~~onCreate");
		enHand = new encryption();
		
		// initData must come before initUI, because the adapters created there wrap these lists.
		initData();

        // initOO binds the text views and buttons that initUI then labels, so it must run first.
        initOO();
		
		initUI();

        // setView reads the launching intent's extras, so this screen must be started with an
        // extras bundle; getExtras returns null otherwise and the call throws.
        setView();

        // initHmsTimeLapseDlg inflates with this field, so it must be assigned before that call.
        inflater = getLayoutInflater();
        initHmsTimeLapseDlg();
        // Assigns work_time_info, which the four window-field listeners check for null before
        // setting the dialog's caption.
        InitDlgSetTimeHMSDlg();

		// Listeners attach to spinners and fields created in initUI and initOO, so this runs after
		// both.
		initListen();

		// Runs after initListen, so the preset texts pass through the text watchers; "10" and "1"
		// are already inside their clamp ranges and stay unchanged.
		initDefaultSel();

        // Stops a location client that is already started, or starts one and asks it for a
        // location; nothing happens when the field is null.
        if(locationClient == null) {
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
     * On the first back key press, with a repeat count of 0, it opens MainActivity and finishes
     * this screen; it returns false in every case.
     */
    public boolean OnKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return false;
    }

    /**
     * Starting selections for a fresh screen; positions chosen here become the bytes written if
     * the user presses generate without changes.
     */
    @SuppressLint("SimpleDateFormat") 
	private void initDefaultSel() {
		s_1_1.setSelection(0);
		s_1_2.setSelection(0);
		s_2_1.setSelection(0);
		s_2_2.setSelection(0);
		s_3_1.setSelection(0);
		s_3_2.setSelection(0);
		s_4_1.setSelection(1);
		s_0_0.setSelection(1);
		e_num_4_2.setText("10");
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");
		s_5_2.setSelection(0);
		spinner_beepsound.setSelection(1);
		
		// The year/month/day order matches position 0 of s_5_2, which is selected a few lines
		// above.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date()); 
        
        ewb_settime.setText(date);
        
        switch_s_1.setSelection(0);
        switch_s_2.setSelection(0);
        switch_s_3.setSelection(0);
        switch_s_4.setSelection(1);
        
        
        // Seeds the time fields in the exact colon formats that the generate handler splits, so
        // generate can parse them even if no dialog was opened.
        ewb1.setText("00:00:00");
        ewb2_1.setText("00:00");
        ewb2_2.setText("00:00");
        ewb3_1.setText("00:00");
        ewb3_2.setText("00:00");
        
        // Without focus the fields open no keyboard, so a tap only fires their click listeners and
        // the text can change only through the dialogs.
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
	 * The order of items in each list is the encoding: a spinner's position becomes the byte
	 * value, so inserting or reordering entries changes what the record means.
	 */
	private void initData() {
        // Three entries give s_1_1 positions 0 to 2, written to byte 0.
        l_1_1.add(language.lang()[28]);
        l_1_1.add(language.lang()[29]);
        l_1_1.add(language.lang()[30]);
        
        // Written to byte 1 as 0, 1 or 2 for "12MP", "5MP" and "2MP".
        l_1_2.add("12MP");
        l_1_2.add("5MP");
        l_1_2.add("2MP");
        
        // Written to byte 2 as position 0, 1 or 2 in this resolution order.
        l_2_1.add("1440x1080");
        l_2_1.add("1280x720");
        l_2_1.add("640x480");

        list_beepsound.add(language.lang()[39]);
        list_beepsound.add(language.lang()[38]);
        
        l_2_2.add(language.lang()[40]);
        l_2_2.add(language.lang()[41]);
        l_2_2.add(language.lang()[42]);

        // l_3_1 lists the two-entry labels in the opposite order to l_4_1, l_0_0 and the first
        // three switch lists, so the same byte value stands for a different label here.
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
        
        // switch_l_4 is reversed the same way; its default position 1 therefore shows the label
        // that is at position 0 of the other switch lists.
        switch_l_4.add(language.lang()[38]);
        switch_l_4.add(language.lang()[39]);
        
        // The four loops copy all 36 characters into each serial list, so every serial spinner
        // offers positions 0 to 35.
        int i = 0;
        for(i=0; i<seralarr.length; ++i)
        {
        	serail_l_6_1.add(seralarr[i]);
        }
        
        for(i=0; i<seralarr.length; ++i)
        {
        	serail_l_6_2.add(seralarr[i]);
        }

        for(i=0; i<seralarr.length; ++i)
        {
        	serail_l_7_1.add(seralarr[i]);
        }
        
        for(i=0; i<seralarr.length; ++i)
        {
        	serail_l_7_2.add(seralarr[i]);
        }
        
    }

	private void initListen() {
		// Rewrites ewb_settime with the current time in the chosen order: position 0 gives
		// year/month/day, 1 month/day/year and 2 day/month/year; the position itself goes into no
		// byte of the record.
		s_5_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				if(pos==0)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
			        String date = sDateFormat.format(new java.util.Date()); 
			        ewb_settime.setText(date);
				}
				else if(pos==1)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
			        String date = sDateFormat.format(new java.util.Date()); 
			        ewb_settime.setText(date);
				}
				else if(pos==2)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
			        String date = sDateFormat.format(new java.util.Date()); 
			        ewb_settime.setText(date);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

        // Tapping the title closes the screen, the same as the back button below.
        title_show_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

		back_show_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Resets the widgets and writes a record whose value bytes are all zero rather than the
		// values just selected.
		defaultBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// 64 bytes are allocated, but only the first 60 are written to the file, the same
				// length that generate writes.
				byte[] buf = new byte[64];
				int i = 0;
				for(i=0; i<64; ++i)
				{
					buf[i] = 0;
				}
				
				// These defaults differ from initDefaultSel in two places: s_2_1 goes to position
				// 1 instead of 0 and s_0_0 to 0 instead of 1.
				s_1_1.setSelection(0);
				s_1_2.setSelection(0);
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
		        spinner_beepsound.setSelection(1);
				s_5_1.setSelection(1);
				e_num_5_1.setText("1");
				s_5_2.setSelection(0);
				
				serail_s_6_1.setSelection(0);
		        serail_s_6_2.setSelection(0);
		        
		        serail_s_7_1.setSelection(0);
		        serail_s_7_2.setSelection(0);
		        
		        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		        String date = sDateFormat.format(new java.util.Date()); 
		        ewb_settime.setText(date);

		        
		        ewb1.setText("00:00:00");
		        ewb2_1.setText("00:00");
		        ewb2_2.setText("00:00");
		        ewb3_1.setText("00:00");
		        ewb3_2.setText("00:00");
				

				// Only bytes 0 to 3 are set, to 0xFF; bytes 4 to 55 stay zero because none of the
				// widget values above are copied into this buffer.
				buf[0] = (byte)0xFF;
				buf[1] = (byte)0xFF;
				buf[2] = (byte)0xFF;
				buf[3] = (byte)0xFF;

				// Crc.g_crc is zeroed before the checksum, as in the generate handler; the 16-bit
				// result over the first 50 bytes is stored low byte first, so 0x1A2B gives 0x2B at
				// 56 and 0x1A at 57.
				Crc.g_crc = 0;
				char t_crc = Crc.AppEldaBexCrcPcOnline(buf, 50);
				buf[56] = (byte) (t_crc & 0xFF);
				buf[57] = (byte)((t_crc & 0xFF00)>> 8);

				// Bytes 58 and 59 end the record with carriage return and line feed.
				buf[58] = 13;
				buf[59] = 10;
				// Same path as generate, so each press of either button replaces the previous
				// menu.dat.
				String savefileallpath = db.get_instance().get_bluetooth_down_file_savePath() + File.separator + "menu.dat";
				File file = new File(savefileallpath);
		
				try 
				{
					FileOutputStream fos = new FileOutputStream(file);
	
					// Writes the 60 bytes one call at a time; any failure in the try block,
					// including the broadcast, is caught and only printed.
					for(i=0; i<60; ++i)
					{
						fos.write(buf[i]);
					}
					fos.close();
	
					// 通知媒体扫描器扫描写入的文件
					Uri data = Uri.parse("file:///" + savefileallpath);
					// The broadcast goes through the static MainActivity.mainActivity, which must
					// be non-null at this point.
					MainActivity.mainActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}

				// The same localized message is shown by both buttons once the try block has
				// finished.
				POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[107], Toast.LENGTH_LONG);
			}
		});
		
		// Record layout: 0–3 spinner positions, 4 count minus one, 5 s_3_1, 6 interval, 7 s_3_2,
		// 8–10 switches and s_4_1, 11–13 ewb1, 14–19 current date and time, 20–23 first window,
		// 24–28 switch and serial positions, 29 language, 30–33 beep and switches, 34–37 second
		// window, 49 set to 1, 56–57 checksum, 58–59 CR LF.
		generateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Java already zero-fills a new array; the loop does it again, and bytes 38 to 48
				// and 50 to 55 are never set afterwards, so they stay zero.
				byte[] buf = new byte[60];
				int i = 0;

				for(i=0; i<60; ++i)
				{
					buf[i] = 0;
				}

				int nIntervalTime = 0;
				
				// Position 1 of s_5_1 stores the number as is; position 0 adds 128, setting the
				// byte's top bit.
				int  flag = s_5_1.getSelectedItemPosition();
				String tempStr = e_num_5_1.getText().toString();
				// An empty field counts as 0, so byte 6 becomes 0 or 128 depending on s_5_1.
				if(tempStr.equals(""))
				{
					tempStr = "0";
				}
				if(flag==1)
				{
					nIntervalTime = Integer.parseInt(tempStr);
				}
				else if(flag==0)
				{
					// For example "5" with s_5_1 at position 0 gives 133, stored as 0x85.
					nIntervalTime = Integer.parseInt(tempStr) + 128;
				}
		
				// Each spinner position is masked to the low 8 bits; every list here is far
				// shorter than 256 entries, so no value is cut.
				buf[0] = (byte)(s_1_1.getSelectedItemPosition() & 0x00FF);
				buf[1] = (byte)(s_1_2.getSelectedItemPosition() & 0x00FF);
				
				buf[2] = (byte)(s_2_1.getSelectedItemPosition() & 0x00FF);
				buf[3] = (byte)(s_2_2.getSelectedItemPosition() & 0x00FF);
				
				// An empty field counts as "1" so the stored value becomes 0; "10" is stored as 9.
				tempStr = e_num_4_2.getText().toString();
				if(tempStr.equals(""))
				{
					tempStr = "1";
				}
				buf[4] = (byte)((Integer.parseInt(tempStr) - 1) & 0x00FF);
				
				buf[5] = (byte)(s_3_1.getSelectedItemPosition() & 0x00FF);
				
				buf[6] = (byte)(nIntervalTime & 0x00FF);

				buf[7] = (byte)(s_3_2.getSelectedItemPosition() & 0x00FF);
				
				buf[8] = (byte)(switch_s_1.getSelectedItemPosition() & 0x00FF);
				
				buf[9] = (byte)(s_4_1.getSelectedItemPosition() & 0x00FF);
				
				buf[10] = (byte)(switch_s_4.getSelectedItemPosition() & 0x00FF);
				
				// These parses sit outside any try, so text that is not three colon-separated
				// numbers throws out of the click handler and nothing is written.
				String[] string_arr_ewb1 = ewb1.getText().toString().split(":");
				buf[11] = (byte)(Integer.parseInt(string_arr_ewb1[0]) & 0x00FF);
				buf[12] = (byte)(Integer.parseInt(string_arr_ewb1[1]) & 0x00FF);
				buf[13] = (byte)(Integer.parseInt(string_arr_ewb1[2]) & 0x00FF);
				
				
				// The clock bytes come from a fresh Date, not from ewb_settime, so the s_5_2
				// format choice has no effect on them.
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		        String date = sDateFormat.format(new java.util.Date()); 
		        
		        string_arr_ewb1 = date.split(" ");
		        String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
		        String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");
		        
		        int nSetTimeYear = Integer.parseInt(string_arr_ewb11[0]);
		        // The year is clamped to 2010..2031 and stored as an offset: 2024 gives 14, and
		        // any year past 2031 gives 21.
		        if(nSetTimeYear < 2010){
		        	nSetTimeYear = 2010;
		        }else if(nSetTimeYear > 2031){
		        	nSetTimeYear = 2031;
		        }
		        nSetTimeYear -= 2010;
		        
				// Bytes 15 to 19 hold month, day, hour, minute and second as plain numbers, e.g.
				// 09:05:07 gives 9, 5 and 7.
				buf[14] = (byte)(nSetTimeYear & 0x00FF);
				buf[15] = (byte)(Integer.parseInt(string_arr_ewb11[1]) & 0x00FF);
				buf[16] = (byte)(Integer.parseInt(string_arr_ewb11[2]) & 0x00FF);
				buf[17] = (byte)(Integer.parseInt(string_arr_ewb12[0]) & 0x00FF);
				buf[18] = (byte)(Integer.parseInt(string_arr_ewb12[1]) & 0x00FF);
				buf[19] = (byte)(Integer.parseInt(string_arr_ewb12[2]) & 0x00FF);
				
				// Start and end of the first window from ewb2_1 and ewb2_2, each "HH:mm", fill
				// bytes 20 to 23 in hour, minute order.
				string_arr_ewb11 = ewb2_1.getText().toString().split(":");
				string_arr_ewb12 = ewb2_2.getText().toString().split(":");
				// 20.21.22.23
				buf[20] = (byte)(Integer.parseInt(string_arr_ewb11[0]) & 0x00FF);
				buf[21] = (byte)(Integer.parseInt(string_arr_ewb11[1]) & 0x00FF);
				buf[22] = (byte)(Integer.parseInt(string_arr_ewb12[0]) & 0x00FF);
				buf[23] = (byte)(Integer.parseInt(string_arr_ewb12[1]) & 0x00FF);
				
				//24
				buf[24] = (byte)(switch_s_3.getSelectedItemPosition() & 0x00FF);
				
				//25 26 27 28
				buf[25] = (byte)(serail_s_6_1.getSelectedItemPosition() & 0x00FF);
				buf[26] = (byte)(serail_s_6_2.getSelectedItemPosition() & 0x00FF);
				buf[27] = (byte)(serail_s_7_1.getSelectedItemPosition() & 0x00FF);
				buf[28] = (byte)(serail_s_7_2.getSelectedItemPosition() & 0x00FF);

				// Byte 30 is set to 0 explicitly.
				buf[30] = (byte)0;
				buf[31] = (byte)(spinner_beepsound.getSelectedItemPosition() & 0x00FF);
				buf[32] = (byte)(s_0_0.getSelectedItemPosition() & 0x00FF);
				buf[33] = (byte)(switch_s_2.getSelectedItemPosition() & 0x00FF);
				
				//34.35.36.37
				
				string_arr_ewb11 = ewb3_1.getText().toString().split(":");
				string_arr_ewb12 = ewb3_2.getText().toString().split(":");
				buf[34] = (byte)(Integer.parseInt(string_arr_ewb11[0]) & 0x00FF);
				buf[35] = (byte)(Integer.parseInt(string_arr_ewb11[1]) & 0x00FF);
				buf[36] = (byte)(Integer.parseInt(string_arr_ewb12[0]) & 0x00FF);
				buf[37] = (byte)(Integer.parseInt(string_arr_ewb12[1]) & 0x00FF);
				
				// Byte 49 is fixed at 1, and byte 29 holds language.em_lang() plus one.
				buf[49] = (byte)1;
				buf[29] = (byte)(language.em_lang() + 1);
				
				// Same checksum steps as the default handler: zero Crc.g_crc, checksum the first
				// 50 bytes, low byte at 56 and high byte at 57.
				Crc.g_crc = 0;
				char t_crc = Crc.AppEldaBexCrcPcOnline(buf, 50);
				buf[56] = (byte) (t_crc & 0xFF);
				buf[57] = (byte)((t_crc & 0xFF00)>> 8);
		
				buf[58] = 13;
				buf[59] = 10;
		
				// Opening a FileOutputStream without append mode replaces any existing menu.dat.
				String savefileallpath = db.get_instance().get_bluetooth_down_file_savePath() + File.separator + "menu.dat";
				File file = new File(savefileallpath);
	
				try 
				{
					FileOutputStream fos = new FileOutputStream(file);
	
					for(i=0; i<60; ++i)
					{
						fos.write(buf[i]);
					}
					fos.close();

					// 通知媒体扫描器扫描写入的文件
					Uri data = Uri.parse("file:///" + savefileallpath);
					MainActivity.mainActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}

				// Shown after the write attempt, with the same text the default button uses.
				POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[107], Toast.LENGTH_LONG);
			}
		});
		
		// Loads the current hour, minute and second into the pickers before each display, so the
		// dialog always opens at the present time rather than the last chosen one.
		ewb1.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@TargetApi(11)
			@Override
			public void onClick(View v)
			{
				SimpleDateFormat sDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
		        String date = sDateFormat.format(new java.util.Date()); 
		        mNumberPickerHour.setValue(Integer.parseInt(date));
		        
		        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm", Locale.getDefault());
		        date = sDateFormat1.format(new java.util.Date()); 
		        mNumberPickerMin.setValue(Integer.parseInt(date));
		        
		        SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss", Locale.getDefault());
		        date = sDateFormat2.format(new java.util.Date()); 
		        mNumberPickerSec.setValue(Integer.parseInt(date));
				set_time_picker_d.show();
			}
		});
		
		// Each of the four window fields points the shared dialog at itself through ewbx and sets
		// the caption before showing it.
		ewb2_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				ewbx = ewb2_1;
				ewb_type = 1;
				
				// work_time_info comes from the dialog layout and could be null if that id were
				// missing; the dialog still opens in that case.
				if(work_time_info != null){
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		
		ewb2_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				ewbx = ewb2_2;
				ewb_type = 2;
				
				if(work_time_info != null){
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		
		ewb3_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				ewbx = ewb3_1;
				ewb_type = 3;
				
				if(work_time_info != null){
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		
		ewb3_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				ewbx = ewb3_2;
				ewb_type = 4;
				
				if(work_time_info != null){
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		
		// Tapping the date field refreshes it to the current time in the format chosen by s_5_2;
		// positions outside 0..2 leave the text unchanged.
		ewb_settime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int pos = s_5_2.getSelectedItemPosition();
				
				if(pos==0)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
			        String date = sDateFormat.format(new java.util.Date()); 
			        ewb_settime.setText(date);
				}
				else if(pos==1)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
			        String date = sDateFormat.format(new java.util.Date()); 
			        ewb_settime.setText(date);
				}
				else if(pos==2)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
			        String date = sDateFormat.format(new java.util.Date()); 
			        ewb_settime.setText(date);
				}
			}
        });
		
		// Clamps the count to 1..60; the setText calls start this watcher again, but the new text
		// is already in range, so it stops after one extra pass.
		e_num_4_2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s != null) {
					String strTemp = s.toString();
					if(!strTemp.equals("")) {
						int num = 0;
						try {
							// An unparseable value leaves num at 0, which the next check turns
							// into "1"; "75" becomes "60".
							num = Integer.parseInt(strTemp);
						} catch(NumberFormatException e) {
						}
						if(num > 60) {
							e_num_4_2.setText("60");
						}
						else if(num < 1) {
							e_num_4_2.setText("1");
						}
					}
				}
			}
		});
		
		// Clamps the interval to 0..60; an empty text is skipped, so generate's fallback to "0"
		// covers it.
		e_num_5_1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s != null && !s.toString().equals("")) {
					int num = 0;
					try {
						num = Integer.parseInt(s.toString());
					} catch(NumberFormatException e) {
						// After this reset num is still 0, so neither bound below changes the text
						// again.
						e_num_5_1.setText("0");
					}
					if(num > 60) {
						e_num_5_1.setText("60");
					}
					else if(num < 0) {
						e_num_5_1.setText("0");
					}
				}

				s.toString().equals("");
			}			
		});

	}

	/**
	 * Binds the buttons, text views, edit fields and section layouts from the content view; it
	 * must run after setContentView and before initUI and initListen.
	 */
	@SuppressLint("NewApi") private void initOO() 
	{
		
	    t_longitude = (TextView) findViewById(R.id.t_longitude);
        t_latitude = (TextView) findViewById(R.id.t_latitude);
        
		back_show_btn = (Button) findViewById(R.id.camera_setting_title_back);
		generateBtn = (Button) findViewById(R.id.cmaera_setting_generate);
		defaultBtn = (Button) findViewById(R.id.cmaera_setting_default);
		
		title_show_msg = (TextView)findViewById(R.id.camera_setting_title_content);
		ewb1 = (EditText) findViewById(R.id.setting_work_time_ed1);
		
		text_beepsound = (TextView) findViewById(R.id.text_beepsound);
		
		beepSound = (LinearLayout) findViewById(R.id.lenear_beepsound);
		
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
		
		// The three section layouts and beepSound are made visible in setView.
		sidePIR = (LinearLayout) findViewById(R.id.side_pir);
		cycle = (LinearLayout) findViewById(R.id.cycle);
		sideCycle = (LinearLayout) findViewById(R.id.side_cycle);
	}
	
	/**
	 * Reads "index" from the intent extras; Bundle.getInt returns 0 when the key is absent.
	 */
	private void setView() {
		Bundle bundle=new Bundle();
		bundle=getIntent().getExtras();
		index=bundle.getInt("index");
		
		// All four sections become visible whatever index holds.
		sideCycle.setVisibility(View.VISIBLE);
		cycle.setVisibility(View.VISIBLE);
		sidePIR.setVisibility(View.VISIBLE);
		beepSound.setVisibility(View.VISIBLE);
	}
	
	// Sets the texts in the selected language
	@SuppressLint("NewApi") private void initUI() {
			
		// Besides setting every label from language.lang(), this creates each spinner's adapter
		// over its list from initData, so those lists must already be filled.
		t_longitude.setText(language.lang()[109] + ": 0");
        t_latitude.setText(language.lang()[110] + ": 0");
				
		//menu item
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
		
		text_beepsound.setText(language.lang()[256]);
		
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
		

		//摄像机参数设定界面
		s_1_1 =(Spinner) findViewById(R.id.setting_work_foo1_1);
		// Each spinner uses the same pattern: an ArrayAdapter over its list with the platform item
		// and dropdown layouts; the adapter keeps the list it is given, so adding to the list
		// later would need notifyDataSetChanged.
		a_1_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);
		
		s_1_2 =(Spinner) findViewById(R.id.setting_work_foo1_2);
		a_1_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);
		
		s_2_1 =(Spinner) findViewById(R.id.setting_work_foo2_1);
		a_2_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);
		
		s_2_2 =(Spinner) findViewById(R.id.setting_work_foo2_2);
		a_2_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);
		
		s_3_1 =(Spinner) findViewById(R.id.setting_work_foo3_1);
		a_3_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);
		
		s_3_2 =(Spinner) findViewById(R.id.setting_work_foo3_2);
		a_3_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);
		
		s_4_1 =(Spinner) findViewById(R.id.setting_work_foo4_1);
		a_4_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);

		s_0_0 =(Spinner) findViewById(R.id.setting_work_foo0_0);
		a_0_0= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_0_0);
		a_0_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_0_0.setAdapter(a_0_0);
		
		s_5_1 =(Spinner) findViewById(R.id.setting_work_foo5_1);
		a_5_1= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);
		
		s_5_2 =(Spinner) findViewById(R.id.setting_work_foo5_2);
		a_5_2= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);
		
		switch_s_1 = (Spinner)findViewById(R.id.setting_time_switch1);
		switch_a_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, switch_l_1);
		switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_1.setAdapter(switch_a_1);
		
		switch_s_2 = (Spinner)findViewById(R.id.setting_time_switch2);
		switch_a_2 = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, switch_l_2);
		switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_2.setAdapter(switch_a_2);
		
		switch_s_3 = (Spinner)findViewById(R.id.setting_serail_switch);
		switch_a_3 = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, switch_l_3);
		switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_3.setAdapter(switch_a_3);
		
		switch_s_4 = (Spinner)findViewById(R.id.setting_dingshi_switch);
		switch_a_4 = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, switch_l_4);
		switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_4.setAdapter(switch_a_4);
		
		// The four serial spinners show the seralarr characters; their positions go to bytes 25 to
		// 28.
		serail_s_6_1 = (Spinner)findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);
		
		serail_s_6_2 = (Spinner)findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);
		
		serail_s_7_1 = (Spinner)findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);
		
		serail_s_7_2 = (Spinner)findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);
		
		
		spinner_beepsound = (Spinner)findViewById(R.id.spinner_beepsound);
		adapter_beepsound = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, list_beepsound);
		adapter_beepsound.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_beepsound.setAdapter(adapter_beepsound);
	}
	
	/**
	 * Builds the shared hour:minute dialog once; the four window fields reuse it through ewbx.
	 */
	private void InitDlgSetTimeHMSDlg() 
	{
	    inflater = getLayoutInflater();
	    set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, nullParent);
	    set_time_hms_dlg_d = new AlertDialog.Builder(this).setTitle("Set Time")
                 .setView(set_time_hms_dlg).create();
	    work_time_info = (TextView) set_time_hms_dlg.findViewById(R.id.work_time_info);
	    set_time_hms_dlg_t = (TimePicker)set_time_hms_dlg.findViewById(R.id.work_time_picker);
	    // 24-hour mode keeps the hour in 0..23 for the "HH" text that generate parses.
	    set_time_hms_dlg_t.setIs24HourView(true);
	    // Blocking descendant focus keeps the picker's inner text fields from taking focus, so
	    // values change only through the spinner wheels.
	    set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
	    set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
	            .setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                	set_time_hms_dlg_d.dismiss();
	                }
	    });
	    set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)
	    		.setOnClickListener(new View.OnClickListener() {
	               @TargetApi(Build.VERSION_CODES.M)
	               @Override
	               public void onClick(View v) {
	            	   String value = "";
	            	   // getHour and getMinute exist from API 23; older versions use
	            	   // getCurrentHour and getCurrentMinute, which give the same values.
	            	   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	            		   value += new DecimalFormat("00").format(set_time_hms_dlg_t.getHour());   
	            		   value += ":";
	            		   value += new DecimalFormat("00").format(set_time_hms_dlg_t.getMinute());
	            	   }
	            	   else {
	            		   value += new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentHour());   
	            		   value += ":";
	            		   value += new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentMinute()); 
	            	   }
	            	   // Writes "HH:mm", for example 7 and 5 give "07:05", into the field tapped
	            	   // last.
	            	   ewbx.setText(value);
	            	   set_time_hms_dlg_d.dismiss();	 
	               }
	       });
	}
	
	/**
	 * Builds the hour, minute and second dialog for ewb1, setting each picker's range and starting
	 * it at the current time.
	 */
	@SuppressLint("NewApi") 
	@TargetApi(11)
	private void initHmsTimeLapseDlg()
	{
		ift_picker = getLayoutInflater();
		
		// Inflates with the inflater field assigned in onCreate, so that assignment must come
		// before this call.
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, nullParent);
				
		set_time_picker_d = new AlertDialog.Builder(this).setTitle("Set Time")
                                  .setView(set_time_picker).create();
		
		mNumberPickerHour = (NumberPicker)set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker)set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker)set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);
		
		// Ranges 0..23 and 0..59 match the "HH", "mm" and "ss" values parsed below, so setValue
		// always receives a value inside the range.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
        String date = sDateFormat.format(new java.util.Date()); 
        mNumberPickerHour.setValue(Integer.parseInt(date));
		
		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm", Locale.getDefault());
        date = sDateFormat1.format(new java.util.Date()); 
        mNumberPickerMin.setValue(Integer.parseInt(date));
		
		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss", Locale.getDefault());
        date = sDateFormat2.format(new java.util.Date()); 
        mNumberPickerSec.setValue(Integer.parseInt(date));
		
		set_time_picker.findViewById(R.id.work_time_dlg_cancle)
	        .setOnClickListener(new View.OnClickListener() {
	            @SuppressLint("NewApi") 
            	@Override
	            public void onClick(View v) {
	            	set_time_picker_d.dismiss();
	            }
		});
		
		set_time_picker.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                    	 String str = "";
                    	 // DecimalFormat("00") pads each part to two digits: 9, 5 and 3 give
                    	 // "09:05:03", the form generate splits into bytes 11 to 13.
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

	/**
	 * Starts the given activity class without extras and without finishing this screen.
	 */
	protected void goActivity(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	
	/**
	 * A started location client is stopped and the reference cleared, so it does not keep
	 * delivering updates after the screen closes.
	 */
	@Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationClient != null && locationClient.isStarted()){
        	locationClient.stop();
        	locationClient = null;
        }
    }
}
