/*
 * Builds a camera settings screen whose spinners and text fields are packed slot by slot into a
 * 64-slot char buffer and handed to main.save_config_local_for_upload under the name "menu.dat".
 * onCreate fills the option lists, finds the views, binds each spinner to an adapter over its
 * list, builds two time-entry dialogs, attaches listeners and then sets starting values, so later
 * steps rely on the lists, views and adapters created earlier. The generate and default buttons
 * each read the widgets into a fresh buffer, and the default button first resets every widget to a
 * preset value. The two dialogs write zero-padded times back into the text fields, which the
 * buttons later split on ":" and parse.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import java.util.Date;
import java.util.List;

import pom.ltltools.function.encryption;
import pom.ltltools.function.main;

/**
 * Holds all screen state in fields: the views found in initOO, the spinners and adapters built in
 * initUI, and the two dialogs with their pickers. The button handlers read these fields when
 * clicked instead of keeping values of their own, so whatever a widget shows at click time is what
 * reaches the buffer.
 */
public class Camera5511SettingActivity extends Activity {

    private Button back_show_btn = null;
    private Button generateBtn = null;
    private Button defaultBtn = null;
    private TextView title_show_msg = null;
    private encryption enHand = null;
    private LocationClient locationClient = null;

    /**
     * Option labels for the spinners. Each list is filled once in initData and wrapped by the
     * matching spinner's adapter in initUI, so a spinner position is an index into its list, and
     * the buffer receives that position, not the label text.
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
    /**
     * switch_l_4 holds the same two labels as switch_l_1 to switch_l_3 but in the opposite order,
     * so position 0 of switch_s_4 shows a different label from position 0 of the other three
     * switches.
     */
    private List<String> switch_l_1 = new ArrayList<String>();
    private List<String> switch_l_2 = new ArrayList<String>();
    private List<String> switch_l_3 = new ArrayList<String>();
    private List<String> switch_l_4 = new ArrayList<String>();

    /**
     * Each of these four lists receives all 36 seralarr symbols in order, so the selected position
     * of the matching serial spinner runs from 0 to 35.
     */
    private List<String> serail_l_6_1 = new ArrayList<String>();
    private List<String> serail_l_6_2 = new ArrayList<String>();
    private List<String> serail_l_7_1 = new ArrayList<String>();
    private List<String> serail_l_7_2 = new ArrayList<String>();

    /**
     * Spinners whose selected positions are copied straight into buffer slots by both button
     * handlers; the default values come from initDefaultSel and from the default button.
     */
    private Spinner s_1_1 = null;
    private Spinner s_1_2 = null;
    private Spinner s_2_1 = null;
    private Spinner s_2_2 = null;
    private Spinner s_3_1 = null;
    private Spinner s_3_2 = null;
    private Spinner s_5_1 = null;
    private Spinner s_5_2 = null;

    /**
     * switch_s_1 feeds slot 8, switch_s_2 slot 31, switch_s_3 slot 24 and switch_s_4 slot 10 in
     * both button handlers.
     */
    private Spinner switch_s_1 = null;
    private Spinner switch_s_2 = null;
    private Spinner switch_s_3 = null;
    private Spinner switch_s_4 = null;

    /**
     * Serial spinners feeding slots 25 to 28 in the generate handler; the default handler resets
     * them but does not copy them into its buffer.
     */
    private Spinner serail_s_6_1 = null;
    private Spinner serail_s_6_2 = null;
    private Spinner serail_s_7_1 = null;
    private Spinner serail_s_7_2 = null;

    /**
     * Holds an "HH:mm:ss" string written by the hour-minute-second dialog; both handlers split it
     * on ":" into slots 11, 12 and 13.
     */
    private EditText ewb1 = null;

    /**
     * Hold "HH:mm" strings written by the hour-minute dialog; the generate handler splits them
     * into slots 20 to 23.
     */
    private EditText ewb2_1 = null;
    private EditText ewb2_2 = null;

    /**
     * Also "HH:mm" strings from the hour-minute dialog, split by the generate handler into slots
     * 32 to 35.
     */
    private EditText ewb3_1 = null;
    private EditText ewb3_2 = null;

    /**
     * Holds the date and time as "date time" in one of three date orders chosen by s_5_2; the
     * handlers split it first on the space, then the date on "/" and the time on ":".
     */
    private EditText ewb_settime = null;

    /**
     * e_num_5_1 is kept within 0..60 and e_num_4_2 within 1..60 by the text watchers in
     * initListen.
     */
    private EditText e_num_5_1 = null;
    private EditText e_num_4_2 = null;
    private int ewb_type;
    /**
     * Target of the hour-minute dialog's OK button; each of the four field click listeners points
     * it at itself before showing the dialog, so OK writes into whichever field was tapped last.
     */
    private EditText ewbx;
    private int index;
    private LayoutInflater ift_picker;
    /**
     * Must be assigned before initHmsTimeLapseDlg runs, because that method inflates its layout
     * through this field; onCreate sets it just before the call.
     */
    private LayoutInflater inflater;
    private View set_time_picker;
    private View set_time_hms_dlg;
    /**
     * set_time_picker_d edits ewb1 with three number pickers; set_time_hms_dlg_d edits the four
     * "HH:mm" fields with a 24-hour TimePicker.
     */
    private AlertDialog set_time_picker_d;
    private AlertDialog set_time_hms_dlg_d;
    private TimePicker set_time_hms_dlg_t;
    private TextView work_time_info = null;
    /**
     * Hour picker spans 0..23 and the minute and second pickers 0..59, as set in
     * initHmsTimeLapseDlg.
     */
    private NumberPicker mNumberPickerHour;
    private NumberPicker mNumberPickerMin;
    private NumberPicker mNumberPickerSec;

    private ArrayAdapter<String> a_1_1;
    private ArrayAdapter<String> a_1_2;
    private ArrayAdapter<String> a_2_1;
    private ArrayAdapter<String> a_2_2;
    private ArrayAdapter<String> a_3_1;
    private ArrayAdapter<String> a_3_2;
    private ArrayAdapter<String> a_5_1;
    private ArrayAdapter<String> a_5_2;

    private ArrayAdapter<String> switch_a_1;
    private ArrayAdapter<String> switch_a_2;
    private ArrayAdapter<String> switch_a_3;
    private ArrayAdapter<String> switch_a_4;

    private ArrayAdapter<String> serail_a_6_1;
    private ArrayAdapter<String> serail_a_6_2;
    private ArrayAdapter<String> serail_a_7_1;
    private ArrayAdapter<String> serail_a_7_2;

    private LinearLayout sidePIR;
    private LinearLayout coordinates;
    private LinearLayout cycle;
    private LinearLayout sideCycle;

    private TextView t_0_0;
    private TextView t_10_1;
    private TextView t_10_1_1;
    private TextView t_10_1_2;
    private TextView t_1_1;
    private TextView t_1_2;
    private TextView t_2_1;
    private TextView t_2_2;
    private TextView t_3_1;
    private TextView t_3_2;
    private TextView t_4_1;
    private TextView t_4_2;
    private TextView t_4_3;
    private TextView t_5_1;
    private TextView t_5_2;
    private TextView t_6_1;
    private TextView t_7_1;
    private TextView t_7_1_1;
    private TextView t_7_1_2;
    private TextView t_7_1_3;
    private TextView t_8_1;
    private TextView t_8_1_1;
    private TextView t_8_1_2;
    private TextView t_8_1_3;
    private TextView t_9_1;
    private TextView t_9_1_1;

    /**
     * 36 symbols, ten digits followed by the letters A to Z; a serial spinner's position is the
     * index here, so selecting "A" stores 10 and "Z" stores 35.
     */
    private String[] seralarr = {"0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O"
            , "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Show longitude and latitude as a label plus a degrees-minutes-seconds string built by
     * SetLoactionShow; initUI starts both at ": 0".
     */
    private TextView t_latitude;
    private TextView t_longitude;

    private Button get_l_location;

    LocationManager locationManager = null;

    /**
     * Runs the setup steps in a fixed order: lists before adapters, views before their labels,
     * spinners before the listeners and default selections that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_setting_3310);
        Log.i("~~~", "~~~~onCreate");
        // Only the default button's handler uses this object, calling ParseCamera on its buffer
        // before saving.
        enHand = new encryption();
        // Must run before initUI, since the adapters created there wrap these lists and show
        // whatever they hold.
        initData();
        // Finds the views whose labels initUI sets next; calling initUI first would dereference
        // null fields.
        initOO();
        initUI();
        inflater = getLayoutInflater();
        // Depends on the inflater assigned on the previous line.
        initHmsTimeLapseDlg();
        InitDlgSetTimeHMSDlg();
        initListen();
        // Runs last so the spinners already have adapters when positions are selected; setting a
        // position on an empty spinner has nothing to select.
        initDefaultSel();
        // Toggles the location client: a started client is stopped, otherwise it is started and
        // asked for a location; with no client only a log line is written.
        if (locationClient == null) {
            Log.i("~~~", "~~~1");
        } else if (locationClient.isStarted()) {
            Log.i("~~~", "~~~2");
            locationClient.stop();
        } else {
            Log.i("~~~", "~~~3");
            locationClient.start();
            locationClient.requestLocation();
        }

    }

    /**
     * On the first press of the back key, with no auto-repeat, opens MainActivity and closes this
     * screen; it returns false for every key, including the back key it acted on.
     */
    public boolean OnKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent();
            intent.setClass(Camera5511SettingActivity.this,
                    MainActivity.class);
            startActivity(intent);
            Camera5511SettingActivity.this.finish();
        }
        return false;
    }

    /**
     * Sets the widgets' starting values. s_5_2 is set to 0 and ewb_settime is written in the
     * matching yyyy/MM/dd pattern, so the year sits first when the date is later split on "/".
     */
    @SuppressLint("SimpleDateFormat")
    private void initDefaultSel() {
        // Unlike the default button, this leaves s_1_2 and s_2_1 at position 0; the default button
        // puts both at position 1.
        s_1_1.setSelection(0);
        s_1_2.setSelection(0);
        s_2_1.setSelection(0);
        s_2_2.setSelection(0);
        s_3_1.setSelection(0);
        s_3_2.setSelection(0);
        e_num_4_2.setText("10");
        // Position 1 makes the generate handler store the interval number as is; position 0 would
        // add 128 to it.
        s_5_1.setSelection(1);
        e_num_5_1.setText("1");
        s_5_2.setSelection(0);
        // SimpleDateFormat pads each part, so a time of 7:05:09 on the ninth of March appears as
        // "yyyy/03/09 07:05:09", giving two-digit parts that parse cleanly.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        ewb_settime.setText(date);
        switch_s_1.setSelection(0);
        switch_s_2.setSelection(0);
        switch_s_3.setSelection(0);
        // switch_s_4 starts at 1 while the other three switches start at 0; because its label list
        // is reversed, this shows the same label as position 0 of the others.
        switch_s_4.setSelection(1);
        ewb1.setText("00:00:00");
        ewb2_1.setText("00:00");
        ewb2_2.setText("00:00");

        ewb3_1.setText("00:00");
        ewb3_2.setText("00:00");

        serail_s_6_1.setSelection(0);
        serail_s_6_2.setSelection(0);
        serail_s_7_1.setSelection(0);
        serail_s_7_2.setSelection(0);

    }

    /**
     * Fills the spinner label lists from language.lang(), the localized string table indexed by
     * position; the same two indices reappear in several two-item lists, in different orders.
     */
    private void initData() {
        l_1_1.add(language.lang()[28]);
        l_1_1.add(language.lang()[29]);
        l_1_1.add(language.lang()[30]);

        l_1_2.add(language.lang()[32]);
        l_1_2.add(language.lang()[112]);

        // Fixed resolution strings; position 0 is "1920x1080", so choosing it stores 0 in slot 2.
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

        // Four identical passes give each serial spinner its own copy of the 36 symbols, so each
        // adapter has a list of its own.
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
     * Attaches every listener: date-format switching, navigation, the two buttons that build and
     * save the buffer, the fields that open the time dialogs, and the watchers that clamp the two
     * number fields.
     */
    @SuppressLint("NewApi")
    private void initListen() {

        // Rewrites ewb_settime with the current time as soon as the date order changes, so the
        // text's part order always matches s_5_2, which the generate handler relies on when it
        // picks the year, month and day indices.
        s_5_2.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Position 0 is year/month/day, 1 is month/day/year and 2 is day/month/year; any
                // other position leaves the text unchanged.
                if (pos == 0) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    String date = sDateFormat.format(new Date());
                    ewb_settime.setText(date);
                } else if (pos == 1) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "MM/dd/yyyy HH:mm:ss");
                    String date = sDateFormat.format(new Date());
                    ewb_settime.setText(date);
                } else if (pos == 2) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy HH:mm:ss");
                    String date = sDateFormat.format(new Date());
                    ewb_settime.setText(date);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Tapping the title closes this screen without starting MainActivity, unlike the back
        // button below.
        title_show_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Camera5511SettingActivity.this.finish();
            }
        });
        // Starts MainActivity and then finishes this screen.
        back_show_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                goActivity(MainActivity.class);
                Camera5511SettingActivity.this.finish();

            }
        });

        // Resets the widgets to preset values, reads them back into a buffer in the same way the
        // generate handler does, runs enHand.ParseCamera on it and saves it.
        defaultBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every slot starts at 0, so any slot this handler does not write, such as 9, 20
                // to 23 or 25 to 30, is saved as 0.
                char buf[] = new char[64];
                for (int i = 0; i < buf.length; i++)
                    buf[i] = 0;
                // These presets differ from initDefaultSel for s_1_2 and s_2_1, which are put at 1
                // here.
                s_1_1.setSelection(0);
                s_1_2.setSelection(1);
                s_2_1.setSelection(1);
                s_2_2.setSelection(0);
                s_3_1.setSelection(0);
                s_3_2.setSelection(0);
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

                // Writes the time in the yyyy/MM/dd order to match the s_5_2 reset above, which
                // lets the parsing below take the year from index 0 without checking the selected
                // order.
                SimpleDateFormat sDateFormat = new SimpleDateFormat(
                        "yyyy/MM/dd HH:mm:ss");
                String date = sDateFormat.format(new Date());
                ewb_settime.setText(date);
                ewb1.setText("00:00:00");
                ewb2_1.setText("00:00");
                ewb2_2.setText("00:00");

                ewb3_1.setText("00:00");
                ewb3_2.setText("00:00");

                // Reads back the values just set; the casts keep each position as a small char
                // code, so position 1 becomes the char with value 1.
                buf[0] = (char) s_1_1.getSelectedItemPosition();
                buf[1] = (char) s_1_2.getSelectedItemPosition();
                buf[2] = (char) s_2_1.getSelectedItemPosition();
                buf[3] = (char) s_2_2.getSelectedItemPosition();
                // Stores the field value minus one: the preset "10" becomes 9.
                buf[4] = (char) (Integer.parseInt(e_num_4_2.getText().toString() ) - 1);
                buf[5] = (char) s_3_1.getSelectedItemPosition();
                // Stores the interval number without the +128 that the generate handler adds when
                // s_5_1 is at position 0; here s_5_1 was just set to 1, so the plain value
                // matches.
                buf[6] = (char) Integer.parseInt(e_num_5_1.getText().toString());
                buf[7] = (char) s_3_2.getSelectedItemPosition();
                buf[8] = (char) switch_s_1.getSelectedItemPosition();
                // This handler writes switch_s_2 to slot 31 and switch_s_3 to slot 24, the same
                // slots the generate handler uses.
                buf[31] = (char) switch_s_2.getSelectedItemPosition();

                buf[24] = (char) switch_s_3.getSelectedItemPosition();
                buf[10] = (char) switch_s_4.getSelectedItemPosition();
                // ewb1 was just set to "00:00:00", so this splits into three "00" parts and slots
                // 11 to 13 become 0.
                String[] string_arr_ewb1 = ewb1.getText().toString().split(":");
                buf[11] = (char) Integer.parseInt(string_arr_ewb1[0]);
                buf[12] = (char) Integer.parseInt(string_arr_ewb1[1]);
                buf[13] = (char) Integer.parseInt(string_arr_ewb1[2]);
                // Splitting on the single space gives the date part at index 0 and the time part
                // at index 1; the text must contain that space or index 1 does not exist.
                string_arr_ewb1 = ewb_settime.getText().toString().split(" ");

                String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
                String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");

                int nSetTimeYear = Integer.parseInt(string_arr_ewb11[0]);

                // Year is stored as an offset from 2010, clamped to 2010..2031
                if (nSetTimeYear < 2010) {
                    nSetTimeYear = 2010;
                } else {
                    if (nSetTimeYear > 2031)
                        nSetTimeYear = 2031;
                }
                // The stored year is the clamped year minus 2010: 2024 becomes 14, 2005 is raised
                // to 2010 and becomes 0, and 2040 is lowered to 2031 and becomes 21.
                nSetTimeYear -= 2010;
                buf[14] = (char) nSetTimeYear;
                // Month and day keep their calendar numbers, so "03" is stored as 3.
                buf[15] = (char) Integer.parseInt(string_arr_ewb11[1]);
                buf[16] = (char) Integer.parseInt(string_arr_ewb11[2]);

                // Hours, minutes and seconds of the current time go into slots 17, 18 and 19.
                buf[17] = (char) Integer.parseInt(string_arr_ewb12[0]);
                buf[18] = (char) Integer.parseInt(string_arr_ewb12[1]);
                buf[19] = (char) Integer.parseInt(string_arr_ewb12[2]);

                // Slot 50 holds the value of language.em_lang() plus one, so a result of 0 is
                // stored as 1.
                buf[50] = (char) (language.em_lang() + 1);

                // Explicitly clears slots 40 to 49; in this handler slot 49 stays 0, while the
                // generate handler sets it to 1.
                buf[48] = 0;
                buf[49] = 0;
                buf[40] = 0;
                buf[41] = 0;
                buf[42] = 0;
                buf[43] = 0;
                buf[44] = 0;
                buf[45] = 0;
                buf[46] = 0;
                buf[47] = 0;

                // ParseCamera runs on the buffer before it is saved; the generate handler saves
                // without this call.
                enHand.ParseCamera(buf);
                // Saves the buffer as "menu.dat" and shows the localized message at index 107
                // through MainActivity.mainActivity only when the returned string is not empty.
                if (!main.save_config_local_for_upload("menu.dat", buf, 60)
                        .equals(""))
                    POMToastContent.run(
                            ((MainActivity) MainActivity.mainActivity),
                            language.lang()[107], Toast.LENGTH_LONG);

            }
        });

        // Builds the buffer from whatever the widgets currently show, without resetting them, and
        // saves it as "menu.dat".
        generateBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // All 64 slots start at 0; slots the code does not write are saved as 0.
                char buf[] = new char[64];
                for (int i = 0; i < buf.length; i++)
                    buf[i] = 0;
                int flag;
                int nIntervalTime = 0;
                // Position 1 of s_5_1 stores the interval number as is and position 0 adds 128 to
                // it; with no selection (-1) the interval stays 0.
                flag = s_5_1.getSelectedItemPosition();
                if (flag == 1) {
                    String tempStr = e_num_5_1.getText().toString();
                    if (tempStr.equals("")) {
                        tempStr = "0";
                    }
                    // An empty field counts as "0", so the empty field allowed by the watcher is
                    // stored as 0.
                    nIntervalTime = Integer.parseInt(tempStr);
                } else if (flag == 0) {
                    String tempStr = e_num_5_1.getText().toString();
                    if (tempStr.equals("")) {
                        tempStr = "0";
                    }
                    // With position 0 the stored value is the number plus 128: "5" gives 133, and
                    // the 0..60 limit of the watcher keeps the result within 128..188.
                    nIntervalTime = Integer
                            .parseInt(tempStr) + 128;

                }

                buf[0] = (char) s_1_1.getSelectedItemPosition();
                buf[1] = (char) s_1_2.getSelectedItemPosition();
                buf[2] = (char) s_2_1.getSelectedItemPosition();
                buf[3] = (char) s_2_2.getSelectedItemPosition();
                // An empty field is read as "1", so after the minus one below it is stored as 0;
                // "10" is stored as 9.
                String tempStr = e_num_4_2.getText().toString();
                if (tempStr.equals("")) {
                    tempStr = "1";
                }
                buf[4] = (char) (Integer.parseInt(tempStr) - 1);
                buf[5] = (char) s_3_1.getSelectedItemPosition();

                // Holds the interval value computed above, either the plain number or the number
                // plus 128.
                buf[6] = (char) nIntervalTime;

                buf[7] = (char) s_3_2.getSelectedItemPosition();
                buf[8] = (char) switch_s_1.getSelectedItemPosition();
                buf[9] = (char) 0;
                buf[33] = buf[0];
                buf[34] = (char) 0;
                buf[10] = (char) switch_s_4.getSelectedItemPosition();
                // ewb1 must hold three ":"-separated numbers, as written by initDefaultSel or the
                // number-picker dialog; parseInt throws on any part that is not a number.
                String[] string_arr_ewb1 = ewb1.getText().toString().split(":");
                buf[11] = (char) Integer.parseInt(string_arr_ewb1[0]);
                buf[12] = (char) Integer.parseInt(string_arr_ewb1[1]);
                buf[13] = (char) Integer.parseInt(string_arr_ewb1[2]);
                // The date and time are split on the single space, giving the date at index 0 and
                // the time at index 1.
                string_arr_ewb1 = ewb_settime.getText().toString().split(" ");

                String[] string_arr_ewb11 = string_arr_ewb1[0].split("/");
                String[] string_arr_ewb12 = string_arr_ewb1[1].split(":");
                // the order of year, month and day follows the selected date format
                int nYearIdx = 0, nMonthIdx = 1, nDayIdx = 2;
                // For month/day/year text such as "03/09/2024", position 1 picks the year from
                // index 2, the month from index 0 and the day from index 1, so slot 15 gets 3 and
                // slot 16 gets 9.
                int nDateFormat = s_5_2.getSelectedItemPosition();
                if (nDateFormat == 1) {
                    nMonthIdx = 0; nDayIdx = 1; nYearIdx = 2;
                } else if (nDateFormat == 2) {
                    nDayIdx = 0; nMonthIdx = 1; nYearIdx = 2;
                }

                // The year is clamped to 2010..2031 below and stored as an offset from 2010, so
                // 2024 is stored as 14.
                int nSetTimeYear = Integer.parseInt(string_arr_ewb11[nYearIdx]);

                // Year is stored as an offset from 2010, clamped to 2010..2031
                if (nSetTimeYear < 2010) {
                    nSetTimeYear = 2010;
                } else {
                    if (nSetTimeYear > 2031)
                        nSetTimeYear = 2031;
                }
                nSetTimeYear -= 2010;
                // Slot 14 holds the year offset, 0..21 after clamping.
                buf[14] = (char) nSetTimeYear;
                buf[15] = (char) Integer.parseInt(string_arr_ewb11[nMonthIdx]);
                buf[16] = (char) Integer.parseInt(string_arr_ewb11[nDayIdx]);

                // Time parts are taken from index 0, 1 and 2 of the time string whatever the date
                // order, because all three formats end in HH:mm:ss.
                buf[17] = (char) Integer.parseInt(string_arr_ewb12[0]);
                buf[18] = (char) Integer.parseInt(string_arr_ewb12[1]);
                buf[19] = (char) Integer.parseInt(string_arr_ewb12[2]);
                // These fields hold "HH:mm" from the hour-minute dialog: "07:30" gives 7 in slot
                // 20 and 30 in slot 21.
                string_arr_ewb11 = ewb2_1.getText().toString().split(":");
                string_arr_ewb12 = ewb2_2.getText().toString().split(":");

                buf[20] = (char) Integer.parseInt(string_arr_ewb11[0]);
                buf[21] = (char) Integer.parseInt(string_arr_ewb11[1]);
                buf[22] = (char) Integer.parseInt(string_arr_ewb12[0]);
                buf[23] = (char) Integer.parseInt(string_arr_ewb12[1]);

                buf[24] = (char) switch_s_3.getSelectedItemPosition();
                // Serial spinner positions index seralarr, so a selected "A" stores 10 and "Z"
                // stores 35.
                buf[25] = (char) serail_s_6_1.getSelectedItemPosition();
                buf[26] = (char) serail_s_6_2.getSelectedItemPosition();
                buf[27] = (char) serail_s_7_1.getSelectedItemPosition();
                buf[28] = (char) serail_s_7_2.getSelectedItemPosition();
                buf[29] = 0;
                buf[30] = 0;
                buf[31] = (char) switch_s_2.getSelectedItemPosition();

                // The second pair of "HH:mm" fields fills slots 32 to 35 in the same way as slots
                // 20 to 23.
                string_arr_ewb11 = ewb3_1.getText().toString().split(":");
                string_arr_ewb12 = ewb3_2.getText().toString().split(":");

                buf[32] = (char) Integer.parseInt(string_arr_ewb11[0]);
                buf[33] = (char) Integer.parseInt(string_arr_ewb11[1]);
                buf[34] = (char) Integer.parseInt(string_arr_ewb12[0]);
                buf[35] = (char) Integer.parseInt(string_arr_ewb12[1]);
                // Slots 36 to 48 are written as 0 explicitly.
                buf[36] = 0;
                buf[37] = 0;
                buf[38] = 0;
                buf[39] = 0;
                buf[40] = 0;
                buf[41] = 0;
                buf[42] = 0;
                buf[43] = 0;
                buf[44] = 0;
                buf[45] = 0;
                buf[46] = 0;
                buf[47] = 0;
                buf[48] = 0;
                // Slot 49 is 1 in buffers from this handler and 0 in buffers from the default
                // handler.
                buf[49] = 1;

                buf[50] = (char) (language.em_lang() + 1);
                // Saves the buffer as "menu.dat" and shows the localized message at index 107 only
                // when the returned string is not empty.
                if (!main.save_config_local_for_upload("menu.dat", buf, 60)
                        .equals(""))
                    POMToastContent.run(
                            ((MainActivity) MainActivity.mainActivity),
                            language.lang()[107], Toast.LENGTH_LONG);
            }
        });

        // Resets the three number pickers to the current hour, minute and second each time, so the
        // dialog opens on the present time, not on the value already in ewb1.
        ewb1.setOnClickListener(new OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // "HH" yields 00..23 and "mm" and "ss" yield 00..59, which fall inside the picker
                // ranges set in initHmsTimeLapseDlg.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
                String date = sDateFormat.format(new Date());
                mNumberPickerHour.setValue(Integer.parseInt(date));

                sDateFormat = new SimpleDateFormat("mm");
                date = sDateFormat.format(new Date());
                mNumberPickerMin.setValue(Integer.parseInt(date));

                sDateFormat = new SimpleDateFormat("ss");
                date = sDateFormat.format(new Date());
                mNumberPickerSec.setValue(Integer.parseInt(date));

                set_time_picker_d.show();
            }
        });
        // Each of the four "HH:mm" fields shares one dialog; the listener stores the field in ewbx
        // and a number in ewb_type, then sets the dialog caption from the localized strings at
        // index 71 or 72.
        ewb2_1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ewbx = ewb2_1;
                ewb_type = 1;
                // The caption view can be null if the dialog layout lacks it, so it is only
                // updated when found.
                if (work_time_info != null)
                    work_time_info.setText(language.lang()[71]);
                set_time_hms_dlg_d.show();
            }
        });

        ewb2_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ewbx = ewb2_2;
                ewb_type = 2;
                if (work_time_info != null)
                    work_time_info.setText(language.lang()[72]);
                set_time_hms_dlg_d.show();

            }
        });

        ewb3_1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ewbx = ewb3_1;
                ewb_type = 3;
                if (work_time_info != null)
                    work_time_info.setText(language.lang()[71]);
                set_time_hms_dlg_d.show();

            }
        });

        ewb3_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ewbx = ewb3_2;
                ewb_type = 4;
                if (work_time_info != null)
                    work_time_info.setText(language.lang()[72]);
                set_time_hms_dlg_d.show();

            }
        });

        // Tapping the date field does not open a picker; it replaces the text with the current
        // time in the order chosen by s_5_2.
        ewb_settime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = s_5_2.getSelectedItemPosition();
                if (pos == 0) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    String date = sDateFormat.format(new Date());
                    ewb_settime.setText(date);
                } else if (pos == 1) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "MM/dd/yyyy HH:mm:ss");
                    String date = sDateFormat.format(new Date());
                    ewb_settime.setText(date);
                } else if (pos == 2) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy HH:mm:ss");
                    String date = sDateFormat.format(new Date());
                    ewb_settime.setText(date);
                }
            }
        });

        // Keeps e_num_4_2 within 1..60. Calling setText here fires this watcher again, and the
        // second pass stops because the new text is already in range. "75" becomes "60", "0"
        // becomes "1", and text that fails to parse leaves num at 0, so it also becomes "1".
        e_num_4_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String strTemp = s.toString();
                    if (!strTemp.equals("")) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(strTemp);
                        } catch (NumberFormatException e) {
                        }
                        if (num > 60) {
                            e_num_4_2.setText("60");
                        } else if (num < 1) {
                            e_num_4_2.setText("1");
                        }
                    }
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

        // Keeps the interval field within 0..60. Text that does not parse counts as -1, so it is
        // reset to "0". An empty field is left alone here, and the generate handler treats it as 0.
        e_num_5_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {

                    int num = -1;
                    try {
                        num = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                    }
                    // "99" becomes "60" and "-3" becomes "0"; the rewritten text passes through
                    // the watcher again and then falls inside the range.
                    if (num > 60) {
                        e_num_5_1.setText("60");

                    } else if (num < 0) {
                        e_num_5_1.setText("0");

                    }
                }
                if (s.toString().equals("")) {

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

    }

    /**
     * Finds every view this screen uses in the layout set in onCreate; it must run before initUI
     * and initListen, which call methods on these fields.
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
        cycle = (LinearLayout) findViewById(R.id.cycle);
        sideCycle = (LinearLayout) findViewById(R.id.side_cycle);
    }

    /**
     * Sets the localized labels and binds each spinner to an adapter over its list from initData,
     * using the platform's simple spinner item and drop-down layouts.
     */
    private void initUI() {



        // Longitude and latitude start as a label followed by ": 0" until SetLoactionShow writes
        // degrees, minutes and seconds.
        t_longitude.setText(language.lang()[109] + ": 0");
        t_latitude.setText(language.lang()[110] + ": 0");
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

        // Each spinner is found, given a new adapter over its list and assigned that adapter;
        // because the adapter reads from the list, its items match what initData added.
        s_1_1 = (Spinner) findViewById(R.id.setting_work_foo1_1);
        a_1_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_1_1);
        a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_1_1.setAdapter(a_1_1);

        s_1_2 = (Spinner) findViewById(R.id.setting_work_foo1_2);
        a_1_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_1_2);
        a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_1_2.setAdapter(a_1_2);

        s_2_1 = (Spinner) findViewById(R.id.setting_work_foo2_1);
        a_2_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_2_1);
        a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_2_1.setAdapter(a_2_1);

        s_2_2 = (Spinner) findViewById(R.id.setting_work_foo2_2);
        a_2_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_2_2);
        a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_2_2.setAdapter(a_2_2);

        s_3_1 = (Spinner) findViewById(R.id.setting_work_foo3_1);
        a_3_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_3_1);
        a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_3_1.setAdapter(a_3_1);

        s_3_2 = (Spinner) findViewById(R.id.setting_work_foo3_2);
        a_3_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_3_2);
        a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_3_2.setAdapter(a_3_2);

        s_5_1 = (Spinner) findViewById(R.id.setting_work_foo5_1);
        a_5_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_5_1);
        a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_5_1.setAdapter(a_5_1);

        s_5_2 = (Spinner) findViewById(R.id.setting_work_foo5_2);
        a_5_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, l_5_2);
        a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s_5_2.setAdapter(a_5_2);

        switch_s_1 = (Spinner) findViewById(R.id.setting_time_switch1);
        switch_a_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, switch_l_1);
        switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        switch_s_1.setAdapter(switch_a_1);

        switch_s_2 = (Spinner) findViewById(R.id.setting_time_switch2);
        switch_a_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, switch_l_2);
        switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        switch_s_2.setAdapter(switch_a_2);

        switch_s_3 = (Spinner) findViewById(R.id.setting_serail_switch);
        switch_a_3 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, switch_l_3);
        switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        switch_s_3.setAdapter(switch_a_3);

        // switch_s_4 uses switch_l_4, whose labels are in reversed order from the other switch
        // lists.
        switch_s_4 = (Spinner) findViewById(R.id.setting_dingshi_switch);
        switch_a_4 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, switch_l_4);
        switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        switch_s_4.setAdapter(switch_a_4);

        serail_s_6_1 = (Spinner) findViewById(R.id.serial1_foo4_1);
        serail_a_6_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, serail_l_6_1);
        serail_a_6_1
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serail_s_6_1.setAdapter(serail_a_6_1);

        serail_s_6_2 = (Spinner) findViewById(R.id.serial1_foo4_2);
        serail_a_6_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, serail_l_6_2);
        serail_a_6_2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serail_s_6_2.setAdapter(serail_a_6_2);

        serail_s_7_1 = (Spinner) findViewById(R.id.serial2_foo4_1);
        serail_a_7_1 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, serail_l_7_1);
        serail_a_7_1
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serail_s_7_1.setAdapter(serail_a_7_1);

        serail_s_7_2 = (Spinner) findViewById(R.id.serial2_foo4_2);
        serail_a_7_2 = new ArrayAdapter<String>(Camera5511SettingActivity.this,
                android.R.layout.simple_spinner_item, serail_l_7_2);
        serail_a_7_2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serail_s_7_2.setAdapter(serail_a_7_2);

        String[] ss;
        ss = new String[]{language.lang()[39], language.lang()[38]};

    }

    /**
     * Builds the hour-minute dialog shared by ewb2_1, ewb2_2, ewb3_1 and ewb3_2; it is created
     * once here and only shown and dismissed later.
     */
    private void InitDlgSetTimeHMSDlg() {
        inflater = getLayoutInflater();
        set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg,
                null);
        set_time_hms_dlg_d = new AlertDialog.Builder(Camera5511SettingActivity.this)
                .setTitle("Set Time").setView(set_time_hms_dlg).create();

        work_time_info = (TextView) set_time_hms_dlg
                .findViewById(R.id.work_time_info);

        set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
                .findViewById(R.id.work_time_picker);
        // The 24-hour view makes getCurrentHour return 0..23, which matches the "HH" part that the
        // generate handler parses.
        set_time_hms_dlg_t.setIs24HourView(true);
        // Blocking focus for the picker's child views keeps the keyboard from editing its inner
        // fields, so the values change only through the picker.
        set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        set_time_hms_dlg_d.dismiss();
                    }
                });

        // OK joins the picker's hour and minute, each padded to two digits, into "HH:mm" and
        // writes it into ewbx, the field that opened the dialog; 9 and 5 become "09:05".
        set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        String value = "";
                        value += new DecimalFormat("00")
                                .format(set_time_hms_dlg_t.getCurrentHour());
                        value += ":";
                        value += new DecimalFormat("00")
                                .format(set_time_hms_dlg_t.getCurrentMinute());

                        ewbx.setText(value);
                        set_time_hms_dlg_d.dismiss();

                    }
                });

    }

    /**
     * Builds the hour-minute-second dialog for ewb1 from three NumberPickers, bounded to 0..23 and
     * 0..59 and preset to the current time.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("NewApi")
    private void initHmsTimeLapseDlg()
    {
        ift_picker = getLayoutInflater();
        // Inflates through the inflater field, which onCreate assigns just before this call;
        // ift_picker, assigned on the line above, is not used for this.
        set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg,
                null);
        set_time_picker_d = new AlertDialog.Builder(Camera5511SettingActivity.this)
                .setTitle("Set Time").setView(set_time_picker).create();
        mNumberPickerHour = (NumberPicker) set_time_picker
                .findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
        mNumberPickerMin = (NumberPicker) set_time_picker
                .findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
        mNumberPickerSec = (NumberPicker) set_time_picker
                .findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

        // The maximum is set before the minimum and both before setValue, so the current hour from
        // "HH" always falls within 0..23.
        mNumberPickerHour.setMaxValue(23);
        mNumberPickerHour.setMinValue(0);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
        String date = sDateFormat.format(new Date());
        mNumberPickerHour.setValue(Integer.parseInt(date));

        mNumberPickerMin.setMaxValue(59);
        mNumberPickerMin.setMinValue(0);
        sDateFormat = new SimpleDateFormat("mm");
        date = sDateFormat.format(new Date());
        mNumberPickerMin.setValue(Integer.parseInt(date));

        mNumberPickerSec.setMaxValue(59);
        mNumberPickerSec.setMinValue(0);
        sDateFormat = new SimpleDateFormat("ss");
        date = sDateFormat.format(new Date());
        mNumberPickerSec.setValue(Integer.parseInt(date));

        set_time_picker.findViewById(R.id.work_time_dlg_cancle)
                .setOnClickListener(new OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View arg0) {
                        set_time_picker_d.dismiss();
                    }
                });

        // OK writes the three picker values as "HH:mm:ss" into ewb1, each padded to two digits; 7,
        // 5 and 9 become "07:05:09".
        set_time_picker.findViewById(R.id.work_time_dlg_ok)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        String text = "";
                        text += new DecimalFormat("00")
                                .format(mNumberPickerHour.getValue());
                        text += ":";
                        text += new DecimalFormat("00")
                                .format(mNumberPickerMin.getValue());
                        text += ":";
                        text += new DecimalFormat("00")
                                .format(mNumberPickerSec.getValue());
                        ewb1.setText(text);
                        set_time_picker_d.dismiss();

                    }
                });

    }

    /**
     * Starts the given activity class with a plain intent; this screen stays open unless the
     * caller also calls finish.
     */
    protected void goActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * Stops a started location client and clears the field, so no location requests continue after
     * the screen is destroyed.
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
     * Turns m_f_lot and m_f_lat into degrees, minutes and whole seconds and writes them into the
     * longitude and latitude labels after their localized captions.
     */
    private void SetLoactionShow() {

        Log.i("~~~", "set" + m_f_lat + ":" + m_f_lot);
        String text = "";
        // The degrees are the floor of the absolute value, the minutes are the remaining fraction
        // times 60, and the seconds are the minutes' fraction times 60: 30.5 gives 30° 30' 0", and
        // -0.25 gives 0° 15' 0".
        double du = Math.floor(Math.abs(m_f_lot));
        double fen = (Math.abs(m_f_lot) - du) * 60;
        double miao = (fen - Math.floor(fen)) * 60;
        text = text + (int) Math.floor(du) + "° ";
        text = text + (int) Math.floor(fen) + "' ";
        text = text + (int) Math.floor(miao) + "\"";
        // Only a value above zero gets "E" (or "N" for latitude); zero and negative values get "W"
        // (or "S").
        if (m_f_lot > 0)
            text = text + "E";
        else
            text = text + "W";
        t_longitude.setText(language.lang()[109] + ": " + text);

        text = "";
        du = Math.floor(Math.abs(m_f_lat));
        fen = (Math.abs(m_f_lat) - du) * 60;
        miao = (fen - Math.floor(fen)) * 60;
        text = text + (int) Math.floor(du) + "° ";
        text = text + (int) Math.floor(fen) + "' ";
        text = text + (int) Math.floor(miao) + "\"";
        if (m_f_lat > 0)
            text = text + "N";
        else
            text = text + "S";
        t_latitude.setText(language.lang()[110] + ": " + text);
        Log.d("~~1171", m_f_lat + ":" + m_f_lot);

    }

    /**
     * Longitude and latitude in decimal degrees, read by SetLoactionShow; both start at 0.
     */
    private double m_f_lot = 0;
    private double m_f_lat = 0;
}
