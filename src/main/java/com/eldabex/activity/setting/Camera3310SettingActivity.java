/*
 * Builds a camera settings screen whose spinners, number boxes and time boxes are packed into a
 * 64-char buffer, which is passed through encryption.ParseCamera and saved as menu.dat with
 * main.save_config_local_for_upload. onCreate fills the option lists, binds the views, builds two
 * time dialogs, then attaches listeners and sets defaults; later steps use views and dialogs made
 * by earlier ones, so this order is required. The generate button copies every control into fixed
 * buffer slots, and the default button saves a short buffer with 0xff markers and then resets the
 * controls. The four hour-minute boxes share one dialog and use the ewbx field to know which box
 * gets the picked time.
 */
package com.eldabex.activity.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pom.ltltools.function.encryption;
import pom.ltltools.function.main;

/**
 * Activity that holds all screen state in fields. Spinner positions are written to the buffer as
 * raw numbers, so the order of items in each option list decides the stored value.
 */
public class Camera3310SettingActivity extends Activity {
	private Button back_show_btn = null;
	private Button generateBtn = null;
	private Button defaultBtn = null;
	private TextView title_show_msg = null;
	/**
	 * Encoder created in onCreate; both buttons pass their 64-char buffer through its ParseCamera
	 * before saving.
	 */
	private encryption enHand = null;
	private TextView work_time_info = null;
	/**
	 * Option lists are filled in initData and wrapped by the matching adapters in initUI, so they
	 * must be filled before initUI runs.
	 */
	private List<String>l_1_1 = new ArrayList<String>();
	private List<String>l_1_2 = new ArrayList<String>();
	private List<String>l_2_1 = new ArrayList<String>();
	private List<String>l_2_2 = new ArrayList<String>();
	private List<String>l_3_1 = new ArrayList<String>();
	private List<String>l_3_2 = new ArrayList<String>();
	private List<String>l_5_1 = new ArrayList<String>();
	private List<String>l_5_2 = new ArrayList<String>();	
	
	/**
	 * switch_l_1 to switch_l_3 hold the strings at index 39 then 38, while switch_l_4 holds them
	 * the other way round. The same position therefore shows different text in switch_s_4 than in
	 * the other three.
	 */
	private List<String>switch_l_1 = new ArrayList<String>();
	private List<String>switch_l_2 = new ArrayList<String>();
	private List<String>switch_l_3 = new ArrayList<String>();
	private List<String>switch_l_4 = new ArrayList<String>();
	
	/**
	 * The four serial lists each get all 36 entries of seralarr, so a spinner position maps
	 * straight back to one character. For example, "B" is position 11.
	 */
	private List<String>serail_l_6_1 = new ArrayList<String>();
	private List<String>serail_l_6_2 = new ArrayList<String>();
	private List<String>serail_l_7_1 = new ArrayList<String>();
	private List<String>serail_l_7_2 = new ArrayList<String>();
	
	/**
	 * Digits first, then letters, in ascending order. Generate stores the selected index from 0 to
	 * 35, not the character itself.
	 */
	private String seralarr[] = new String[]{"0","1","2","3","4","5","6","7","8","9",
			                                 "A","B","C","D","E","F","G","H","I","J","K","L","M",
			                                 "N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	
	private Spinner s_1_1 = null;
	private Spinner s_1_2 = null;
	private Spinner s_2_1 = null;
	private Spinner s_2_2 = null;
	private Spinner s_3_1 = null;
	private Spinner s_3_2 = null;
	private Spinner s_5_1 = null;
	private Spinner s_5_2 = null;

	private Spinner switch_s_1 = null;
	private Spinner switch_s_2 = null;
	private Spinner switch_s_3 = null;
	private Spinner switch_s_4 = null;
	
	private Spinner serail_s_6_1 = null;
	private Spinner serail_s_6_2 = null;
	private Spinner serail_s_7_1 = null;
	private Spinner serail_s_7_2 = null;
	
	private ArrayAdapter<String>a_1_1 = null;
	private ArrayAdapter<String>a_1_2 = null;
	private ArrayAdapter<String>a_2_1 = null;
	private ArrayAdapter<String>a_2_2 = null;
	private ArrayAdapter<String>a_3_1 = null;
	private ArrayAdapter<String>a_3_2 = null;
	private ArrayAdapter<String>a_5_1 = null;
	private ArrayAdapter<String>a_5_2 = null;
	
	private ArrayAdapter<String>switch_a_1 = null;
	private ArrayAdapter<String>switch_a_2 = null;
	private ArrayAdapter<String>switch_a_3 = null;
	private ArrayAdapter<String>switch_a_4 = null;
	
	private ArrayAdapter<String>serail_a_6_1 = null;
	private ArrayAdapter<String>serail_a_6_2 = null;
	private ArrayAdapter<String>serail_a_7_1 = null;
	private ArrayAdapter<String>serail_a_7_2 = null;
	
	/**
	 * These hour-minute(-second) boxes are made non-focusable in initDefaultSel and are filled
	 * only from the dialogs. Generate splits their text on ':', so each must keep the "HH:mm:ss"
	 * or "HH:mm" shape.
	 */
	private EditText ewb1 = null;
	private EditText ewb2_1 = null;
	private EditText ewb2_2 = null;
	private EditText ewb3_1 = null;
	private EditText ewb3_2 = null;
	
	/**
	 * Holds "<date> HH:mm:ss", and the date part follows the pattern chosen in s_5_2. Generate
	 * parses it by splitting on a space, '/' and ':'.
	 */
	private EditText ewb_settime = null;/*set time*/
	
	/**
	 * Target box for the shared hour-minute dialog. Each click handler on ewb2_1, ewb2_2, ewb3_1
	 * and ewb3_2 sets it before showing the dialog, and its OK button writes into whatever this
	 * holds.
	 */
	private EditText ewbx = null;
	/**
	 * Set from 1 to 4 together with ewbx to mark which of the four boxes opened the dialog.
	 */
	private int ewb_type = 0x00;
	
	/**
	 * Interval value that generate reads into buf[10]. Its watcher keeps typed numbers within 0 to
	 * 60.
	 */
	private EditText e_num_5_1 = null;
	/**
	 * Count value that generate stores minus one in buf[8]. Its watcher keeps typed numbers within
	 * 1 to 60.
	 */
	private EditText e_num_4_2 = null;
	
	private TextView t_1_1 = null;
	private TextView t_1_2 = null;
	private TextView t_2_1 = null;
	private TextView t_2_2 = null;
	private TextView t_3_1 = null;
	private TextView t_3_2 = null;
	
	private TextView t_4_2 = null;
	private TextView t_4_3 = null;
	
	private TextView t_5_1 = null;
	private TextView t_5_2 = null;
	
	private TextView t_6_1 = null;
	private TextView t_7_1 = null;
	private TextView t_8_1 = null;
	private TextView t_9_1 = null;
	private TextView t_10_1 = null;
	
	private TextView t_7_1_1 = null;
	private TextView t_7_1_2 = null;
	private TextView t_7_1_3 = null;
	
	private TextView t_8_1_1 = null;
	private TextView t_8_1_2 = null;
	private TextView t_8_1_3 = null;
	
	private TextView t_9_1_1 = null;
	
	private TextView t_10_1_1 = null;
	private TextView t_10_1_2 = null;
	
	/**
	 * A ViewGroup-typed null, passed as the root to inflate so the dialog layouts are inflated
	 * without a parent.
	 */
	private final ViewGroup nullParent = null;
	private LayoutInflater inflater = null;
    private View set_time_hms_dlg = null;
    /**
     * Dialog with a 24-hour TimePicker, shared by the four hour-minute boxes. It is built once in
     * InitDlgSetTimeHMSDlg and shown again on each click.
     */
    private AlertDialog set_time_hms_dlg_d = null;
    private TimePicker set_time_hms_dlg_t = null;
    private LayoutInflater ift_picker;
    private NumberPicker mNumberPickerHour;
    private NumberPicker mNumberPickerMin;
    private NumberPicker mNumberPickerSec;
    private View set_time_picker;
    /**
     * Dialog with three NumberPickers for hour, minute and second. It is used only by ewb1.
     */
    private AlertDialog set_time_picker_d = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_setting_3310);
		enHand = new encryption();
		// initData must come before initUI, because initUI hands these lists to the spinner
		// adapters.
		initData();
		// initOO binds the buttons, boxes and labels that initUI fills with text right after.
		initOO();
		initUI();
		// The inflater must be set before initHmsTimeLapseDlg, which inflates through this field.
		// Without it, that call throws a NullPointerException.
		inflater = getLayoutInflater();
		initHmsTimeLapseDlg();
		// This also sets work_time_info, which the hour-minute click handlers check for null
		// before writing to it.
		InitDlgSetTimeHMSDlg();
		// Listeners need the spinners from initUI and both dialogs, so they are attached only
		// after those exist.
		initListen();
		// Runs last so the s_5_2 selection and the text watchers already act on the default
		// values. The default button calls this again after a successful save.
		initDefaultSel();
	}
	
	private void initDefaultSel(){
		// Defaults are list positions, not values. The count of 10 and interval of 1 below are
		// text, which their watchers accept because both are in range.
		s_1_1.setSelection(0);
		s_1_2.setSelection(1);
		
		s_2_1.setSelection(0);
		s_2_2.setSelection(0);
		
		s_3_1.setSelection(0);
		s_3_2.setSelection(0);
		
		e_num_4_2.setText("10");
		
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");
		s_5_2.setSelection(0);		
		
		// Matches date pattern 0 of s_5_2, which is selected just above. Generate relies on the
		// date in this box following the selected pattern.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());    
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
		
		// With focus turned off, a tap on these boxes reaches their click listeners, which open a
		// picker, so the text always comes from a dialog and keeps the ':' shape that generate
		// splits on.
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

	private void initData()
	{
		// Each list is built from fixed string indices of language.lang(). The order added here is
		// the position order the buffer stores.
		l_1_1.add(language.lang()[28]);
		l_1_1.add(language.lang()[29]);
		l_1_1.add(language.lang()[30]);
		
		l_1_2.add(language.lang()[31]);
		l_1_2.add(language.lang()[32]);
		l_1_2.add(language.lang()[33]);
		
		l_2_1.add(language.lang()[34]);
		l_2_1.add(language.lang()[35]);
		
		l_2_2.add(language.lang()[40]);
		l_2_2.add(language.lang()[41]);
		l_2_2.add(language.lang()[42]);
		
		l_3_1.add(language.lang()[38]);
		l_3_1.add(language.lang()[39]);
		
		l_3_2.add(language.lang()[43]);
		l_3_2.add(language.lang()[44]);
		l_3_2.add(language.lang()[45]);
		l_3_2.add(language.lang()[46]);
		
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
		
		int i = 0;
		// The same 36 characters are copied into each serial list, so all four spinners share one
		// index scheme.
		for(i = 0;i < seralarr.length;i++){ serail_l_6_1.add(seralarr[i]); }
		for(i = 0;i < seralarr.length;i++){ serail_l_6_2.add(seralarr[i]); }		
		for(i = 0;i < seralarr.length;i++){ serail_l_7_1.add(seralarr[i]); }
		for(i = 0;i < seralarr.length;i++){ serail_l_7_2.add(seralarr[i]); }
	}
	
    private void  initListen(){
    	// Changing the date pattern rewrites ewb_settime with the current time in that pattern.
    	// The box and the pattern that generate uses to parse it stay in step. Any other position
    	// leaves the text unchanged.
    	s_5_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {			
				if(pos == 0){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());    
					String date = sDateFormat.format(new java.util.Date()); 
					ewb_settime.setText(date);
				}else if(pos == 1){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());    
					String date = sDateFormat.format(new java.util.Date());  
					ewb_settime.setText(date);
				}else if(pos == 2){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());    
					String date = sDateFormat.format(new java.util.Date()); 
					ewb_settime.setText(date);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Tapping the title closes the screen, the same as the back button.
		title_show_msg.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();			
			}});
		back_show_btn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();	
			}});
		
		// Saves a reset buffer instead of reading the controls. buf[0] holds the language code
		// plus one, buf[1..3] are zero, and buf[4..7] are set to 0xff; every other slot stays
		// zero.
		defaultBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				char buf[] = new char[64];
				int i = 0;
				for(i = 0;i < buf.length;i++){
					buf[i] = 0x00;
				}
				
				buf[0] = (char)(language.em_lang() + 0x01);/*language*/
				
				buf[1] = 0x00;
				buf[2] = 0x00;
				buf[3] = 0x00;
				
				buf[4] = 0xff;/*default*/
				buf[5] = (char)0xff;
				buf[6] = (char)0xff;
				buf[7] = (char)0xff;				
				
				char tmp_buf[] = enHand.ParseCamera(buf);
				
				// The encoded buffer is saved with a count of 60. Only a non-empty return string
				// counts as success.
				String inRet = main.save_config_local_for_upload("menu.dat",tmp_buf,60);
				
				if(!inRet.equals("")){
					// Controls are reset only after a successful save, so a failed save leaves the
					// user's choices on screen.
					initDefaultSel();
					POMToastContent.run((MainActivity)(MainActivity.mainActivity),language.lang()[107],Toast.LENGTH_LONG);
				}		
			}
		});
		
		
		// Copies every control into buf in fixed slots, encodes it and saves it as menu.dat. Slots
		// are written out of numeric order; slot 12, for example, is set after 18 to 23. Slots 40
		// to 63 stay zero.
		generateBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				char buf[] = new char[64];
				int i = 0;
				for(i = 0;i < buf.length;i++){
					buf[i] = 0x00;
				}
				
				buf[0] = (char)(language.em_lang() + 0x01);/*language*/
				buf[1] = 0;
				
				buf[2] = (char) 0x01;
				buf[3] = (char) 0x00;
				
				int nIntervalTime = 0;
				// The interval unit picks the stored value. At position 1, the number is stored as
				// is. At position 0, 128 is added; "5" becomes 133. An empty box counts as 0, and
				// the watcher's 0 to 60 limit keeps the result between 0 and 188.
				int flag = s_5_1.getSelectedItemPosition();
				if (flag == 1){
					//2.计算	        	
					String tempStr = e_num_5_1.getText().toString();
					if(tempStr.equals("")){
						tempStr = "0";
					}
					nIntervalTime = Integer.parseInt(tempStr);
	        	
				}else if (flag == 0){
					//1.计算	        	
					String tempStr = e_num_5_1.getText().toString();
					if(tempStr.equals("")){
						tempStr = "0";
					}
					nIntervalTime = Integer.parseInt(tempStr) + 128;
				}
				
				buf[4] = (char) s_1_1.getSelectedItemPosition();
				buf[5] = (char) s_1_2.getSelectedItemPosition();
				buf[6] = (char) s_2_1.getSelectedItemPosition();
				buf[7] = (char) s_2_2.getSelectedItemPosition();
				
				// Stored as the count minus one, so "10" is saved as 9. An empty box is read as
				// "1" and gives 0, because the watcher does not correct empty text.
				String tempStr = e_num_4_2.getText().toString();
				if(tempStr.equals("")){
					tempStr = "1";
				}
				buf[8] = (char) (Integer.parseInt(tempStr) - 0x01);
				
				buf[9] = (char) s_3_1.getSelectedItemPosition();
				
				buf[10] = (char) nIntervalTime;
				
				buf[11] = (char) s_3_2.getSelectedItemPosition();
				
				buf[13] = 0x00;
				
				// buf[33] repeats the language byte from buf[0].
				buf[33] = buf[0];
				buf[34] = 0x00;
				
				buf[14] = (char) switch_s_4.getSelectedItemPosition();
				// ewb1 holds "HH:mm:ss" from the NumberPicker dialog, giving hour, minute and
				// second in buf[15..17]. For example, "07:05:30" gives 7, 5 and 30.
				String string_arr_ewb1[] = ewb1.getText().toString().split(":");//"HH:mm:ss"
				buf[15] = (char)Integer.parseInt(string_arr_ewb1[0]);
				buf[16] = (char)Integer.parseInt(string_arr_ewb1[1]);
				buf[17] = (char)Integer.parseInt(string_arr_ewb1[2]);
				
				
				// The date part comes first and the clock part second. Any text without a space,
				// '/' or ':' in these places makes the array indexing or parseInt below throw.
				string_arr_ewb1 = ewb_settime.getText().toString().split(" ");//"<date> HH:mm:ss"			
				String string_arr_ewb11[] = string_arr_ewb1[0].split("/");
				String string_arr_ewb12[] = string_arr_ewb1[1].split(":");
				
				/*the order of year, month and day follows the selected date format*/
				int nYearIdx = 0, nMonthIdx = 1, nDayIdx = 2;
				// Positions 0, 1 and 2 match the year/month/day, month/day/year and day/month/year
				// patterns used in the listeners. Any other position keeps the year-month-day
				// order.
				int nDateFormat = s_5_2.getSelectedItemPosition();
				if (nDateFormat == 1){
					nMonthIdx = 0; nDayIdx = 1; nYearIdx = 2;
				}else if (nDateFormat == 2){
					nDayIdx = 0; nMonthIdx = 1; nYearIdx = 2;
				}
				
				// The year is clamped to 2010–2031 and stored as an offset from 2010, so 2024
				// becomes 14, and 2005 becomes 0.
				int nSetTimeYear = Integer.parseInt(string_arr_ewb11[nYearIdx]);
				if (nSetTimeYear < 2010){
					nSetTimeYear = 2010;
				}
				else if (nSetTimeYear > 2031){
					nSetTimeYear = 2031;
				}
				nSetTimeYear -= 2010;
				buf[18] = (char)nSetTimeYear;
				// Month, day and the clock fields are stored as parsed. For "25/12/2024 08:30:00"
				// under position 2, buf[18..23] become 14, 12, 25, 8, 30 and 0.
				buf[19] = (char)Integer.parseInt(string_arr_ewb11[nMonthIdx]);
				buf[20] = (char)Integer.parseInt(string_arr_ewb11[nDayIdx]);
				buf[21] = (char)Integer.parseInt(string_arr_ewb12[0]);
				buf[22] = (char)Integer.parseInt(string_arr_ewb12[1]);
				buf[23] = (char)Integer.parseInt(string_arr_ewb12[2]);
				
				// First scheduled window: switch position in buf[12], then start and end hour and
				// minute from ewb2_1 and ewb2_2 in buf[24..27].
				buf[12] = (char) switch_s_1.getSelectedItemPosition();
				string_arr_ewb11 = ewb2_1.getText().toString().split(":");//"HH:mm"
				string_arr_ewb12 = ewb2_2.getText().toString().split(":");//"HH:mm"
				buf[24] = (char)Integer.parseInt(string_arr_ewb11[0]);
				buf[25] = (char)Integer.parseInt(string_arr_ewb11[1]);
				buf[26] = (char)Integer.parseInt(string_arr_ewb12[0]);
				buf[27] = (char)Integer.parseInt(string_arr_ewb12[1]);
				
				// Serial section: switch position, then four character indexes from 0 to 35.
				buf[28] = (char) switch_s_3.getSelectedItemPosition();
				buf[29] = (char) serail_s_6_1.getSelectedItemPosition();//serial1_1
				buf[30] = (char) serail_s_6_2.getSelectedItemPosition();//serial1_2
				buf[31] = (char) serail_s_7_1.getSelectedItemPosition();//serial2_1
				buf[32] = (char) serail_s_7_2.getSelectedItemPosition();//serial2_2
				
				// Second window: switch position in buf[35], then start and end hour and minute
				// from ewb3_1 and ewb3_2 in buf[36..39].
				buf[35] = (char) switch_s_2.getSelectedItemPosition();
				string_arr_ewb11 = ewb3_1.getText().toString().split(":");//"HH:mm"
				string_arr_ewb12 = ewb3_2.getText().toString().split(":");//"HH:mm"
				buf[36] = (char)Integer.parseInt(string_arr_ewb11[0]);
				buf[37] = (char)Integer.parseInt(string_arr_ewb11[1]);
				buf[38] = (char)Integer.parseInt(string_arr_ewb12[0]);
				buf[39] = (char)Integer.parseInt(string_arr_ewb12[1]);				
				
				char tmp_buf[] = enHand.ParseCamera(buf);
				String inRet = main.save_config_local_for_upload("menu.dat",tmp_buf,60);
				
				// As with the default button, only a non-empty result from the save call counts as
				// success and shows the toast with string 107.
				if(!inRet.equals("")){
					POMToastContent.run((MainActivity)(MainActivity.mainActivity),language.lang()[107],Toast.LENGTH_LONG);
				}
				
			}});
		
		// Before showing the picker, it moves the three NumberPickers to the current hour, minute
		// and second, so the dialog always opens at the current time and not at the last choice.
		ewb1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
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
		ewb2_1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// ewbx and the prompt text must be set before show(), because the dialog's OK
				// handler reads ewbx when it is pressed. Start boxes use string 71 and end boxes
				// use string 72.
				ewbx = ewb2_1;
				ewb_type = 0x01;
				if(work_time_info != null){
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb2_2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx = ewb2_2;
				ewb_type = 0x02;
				if(work_time_info != null){
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx = ewb3_1;
				ewb_type = 0x03;
				if(work_time_info != null){
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ewbx = ewb3_2;
				ewb_type = 0x04;
				if(work_time_info != null){
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		// Tapping the date box replaces its text with the current time in the selected pattern. A
		// new time is thus picked by tapping, not by typing.
		ewb_settime.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
	        	int pos = s_5_2.getSelectedItemPosition();
				if(pos == 0){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());    
					String date = sDateFormat.format(new java.util.Date()); 
					ewb_settime.setText(date);
				}else if(pos == 1){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());    
					String date = sDateFormat.format(new java.util.Date());  
					ewb_settime.setText(date);
				}else if(pos == 2){
					SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());    
					String date = sDateFormat.format(new java.util.Date()); 
					ewb_settime.setText(date);
				}				
			}
		});
		
		// Limits the count to 1–60. Text that does not parse leaves a at 0 and so becomes "1". The
		// setText call fires this watcher again, but the new value is in range, so it stops there.
		// Empty text is left alone.
		e_num_4_2.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				if(s != null){
					String strTemp = s.toString();
					if(!strTemp.equals("")){
						int a = 0;
						try{
							a = Integer.parseInt(strTemp);					
						}catch(NumberFormatException e){ }
						if(a > 60){
							e_num_4_2.setText("60");
						}else if(a < 0x01){
							e_num_4_2.setText("1");
						}
					}    			
				}				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}
		});
		
		e_num_5_1.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				if(s != null){
					String strTemp = s.toString();
					if(!strTemp.equals("")){
						int a = -1;
						try{
							// Text that does not parse leaves a at -1, which is below 0, so
							// the field is reset to "0". Values above 60 become "60".
							a = Integer.parseInt(s.toString());				
						}catch(NumberFormatException e){ }
						if(a > 60){
							e_num_5_1.setText("60");
						}else if(a < 0x00){
							e_num_5_1.setText("0");
						}
					}    			
				}				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}
		});
    }
    
	/**
	 * Binds views from the activity layout. It must run before initUI, which sets texts on these
	 * views.
	 */
	private void initOO(){
		back_show_btn = (Button)findViewById(R.id.camera_setting_title_back);
		generateBtn = (Button)findViewById(R.id.cmaera_setting_generate);
		defaultBtn = (Button)findViewById(R.id.cmaera_setting_default);
		title_show_msg = (TextView)findViewById(R.id.camera_setting_title_content);
		
		ewb1 = (EditText)findViewById(R.id.setting_work_time_ed1);
		ewb2_1 = (EditText)findViewById(R.id.setting_work_time_ed2_1);
		ewb2_2 = (EditText)findViewById(R.id.setting_work_time_ed2_2);
		ewb3_1 = (EditText)findViewById(R.id.setting_work_time_ed3_1);
		ewb3_2 = (EditText)findViewById(R.id.setting_work_time_ed3_2);
		ewb_settime = (EditText)findViewById(R.id.setting_time);
		
		e_num_5_1 = (EditText)findViewById(R.id.setting_work_foo5_1_num);
		e_num_4_2 = (EditText)findViewById(R.id.setting_work_foo4_2_num);
				
		t_1_1 = (TextView)findViewById(R.id.t_1_1);
		t_1_2 = (TextView)findViewById(R.id.t_1_2);
		t_2_1 = (TextView)findViewById(R.id.t_2_1);
		t_2_2 = (TextView)findViewById(R.id.t_2_2);
		t_3_1 = (TextView)findViewById(R.id.t_3_1);
		t_3_2 = (TextView)findViewById(R.id.t_3_2);
		t_4_2 = (TextView)findViewById(R.id.t_4_2);
		t_4_3 = (TextView)findViewById(R.id.t_4_3);
		t_5_1 = (TextView)findViewById(R.id.t_5_1);
		t_5_2 = (TextView)findViewById(R.id.t_5_2);
		t_6_1 = (TextView)findViewById(R.id.t_6_1);
		t_7_1 = (TextView)findViewById(R.id.t_7_1);
		t_7_1_1 = (TextView)findViewById(R.id.t_7_1_1);
		t_7_1_2 = (TextView)findViewById(R.id.t_7_1_2);
		t_7_1_3 = (TextView)findViewById(R.id.t_7_1_3);
		
		t_8_1 = (TextView)findViewById(R.id.t_8_1);
		t_8_1_1 = (TextView)findViewById(R.id.t_8_1_1);
		t_8_1_2 = (TextView)findViewById(R.id.t_8_1_2);
		t_8_1_3 = (TextView)findViewById(R.id.t_8_1_3);
		
		t_9_1 = (TextView)findViewById(R.id.t_9_1);
		t_9_1_1 = (TextView)findViewById(R.id.t_9_1_1);
		
		t_10_1 = (TextView)findViewById(R.id.t_10_1);
		t_10_1_1 = (TextView)findViewById(R.id.t_10_1_1);
		t_10_1_2 = (TextView)findViewById(R.id.t_10_1_2);
	}
	
	/**
	 * Sets label and button texts from language.lang(), then binds every spinner to an adapter
	 * over its list from initData. It uses the standard Android spinner item layouts.
	 */
	private void initUI(){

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
		t_4_2.setText(language.lang()[62]);
		t_4_3.setText(language.lang()[50]);
		t_5_1.setText(language.lang()[63]);
		t_5_2.setText(language.lang()[64]);
		
		title_show_msg.setText(language.lang()[26]);
		generateBtn.setText(language.lang()[27]);
		defaultBtn.setText(language.lang()[53]);

		s_1_1 = (Spinner)findViewById(R.id.setting_work_foo1_1);
		a_1_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_1_1.setAdapter(a_1_1);
		
		s_1_2 = (Spinner)findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_1_2.setAdapter(a_1_2);
		
		s_2_1 = (Spinner)findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_2_1.setAdapter(a_2_1);
		
		s_2_2 = (Spinner)findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_2_2.setAdapter(a_2_2);
		
		s_3_1 = (Spinner)findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_3_1.setAdapter(a_3_1);
		
		s_3_2 = (Spinner)findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_3_2.setAdapter(a_3_2);
		
		s_5_1 = (Spinner)findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_5_1.setAdapter(a_5_1);
		
		s_5_2 = (Spinner)findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		s_5_2.setAdapter(a_5_2);	

		/*----------------------------------------------*/
		switch_s_1 = (Spinner)findViewById(R.id.setting_time_switch1);
		switch_a_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, switch_l_1);
		switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		switch_s_1.setAdapter(switch_a_1);
		
		switch_s_2 = (Spinner)findViewById(R.id.setting_time_switch2);
		switch_a_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, switch_l_2);
		switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		switch_s_2.setAdapter(switch_a_2);
		
		switch_s_3 = (Spinner)findViewById(R.id.setting_serail_switch);
		switch_a_3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, switch_l_3);
		switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		switch_s_3.setAdapter(switch_a_3);
		
		switch_s_4 = (Spinner)findViewById(R.id.setting_dingshi_switch);
		switch_a_4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, switch_l_4);
		switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);        
		switch_s_4.setAdapter(switch_a_4);
		
		/*----------------------------------------------------------*/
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
	}
	
	/**
	 * Builds the shared hour-minute dialog once. Its OK button formats the TimePicker as "HH:mm"
	 * and writes the result into ewbx.
	 */
	private void InitDlgSetTimeHMSDlg()
    {
	inflater = getLayoutInflater();
    set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, nullParent);
    
    set_time_hms_dlg_d = new AlertDialog.Builder(this).setTitle("Set Time").setView(set_time_hms_dlg).create();
    		
    work_time_info = (TextView)set_time_hms_dlg.findViewById(R.id.work_time_info);
    set_time_hms_dlg_t = (TimePicker)set_time_hms_dlg.findViewById(R.id.work_time_picker);
    // It uses a 24-hour view so the chosen hour goes straight to the two-digit "HH" that generate
    // parses. Blocking descendant focus stops the picker's inner fields from taking keyboard
    // focus.
    set_time_hms_dlg_t.setIs24HourView(true);
    set_time_hms_dlg_t.setDescendantFocusability(android.widget.TimePicker.FOCUS_BLOCK_DESCENDANTS);  
          
    set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {					
      @Override
      public void onClick(View arg0) {
    	set_time_hms_dlg_d.dismiss(); 
      }
    });
    
    set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
      @TargetApi(Build.VERSION_CODES.M) @Override
      public void onClick(View arg0) {
    	String value = "";    	
    	      	
        // getHour and getMinute exist from API 23. Older systems read the same values through
        // getCurrentHour and getCurrentMinute.
        if(Build.VERSION.SDK_INT >= 23)
        {
        // DecimalFormat("00") pads to two digits, so 7 becomes "07".
        value += new DecimalFormat("00").format(set_time_hms_dlg_t.getHour());
        value += ":";
        value += new DecimalFormat("00").format(set_time_hms_dlg_t.getMinute());
        }
        else {
        value += new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentHour());
        value += ":";
        value += new DecimalFormat("00").format(set_time_hms_dlg_t.getCurrentMinute());
        }

    	// ewbx is set by whichever box opened the dialog. The OK button is reachable only through
    	// one of those click handlers, so ewbx is never null here.
    	ewbx.setText(value);
    	set_time_hms_dlg_d.dismiss(); 
      }
    });
}
	/**
	 * Builds the hour-minute-second dialog once, limits the pickers to 0–23 and 0–59, and sets
	 * them to the current time. Its OK button writes "HH:mm:ss" into ewb1.
	 */
	private void initHmsTimeLapseDlg() {
        ift_picker = getLayoutInflater();
        // It inflates through the inflater field, not ift_picker, so onCreate must set the field
        // first.
        set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, nullParent);
        set_time_picker_d = new AlertDialog.Builder(this).setTitle("Set Time").setView(set_time_picker).create();
        
        mNumberPickerHour = (NumberPicker)set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
        mNumberPickerMin = (NumberPicker)set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min); 
        mNumberPickerSec = (NumberPicker)set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec); 
        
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
		
        set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {					
          @Override
          public void onClick(View arg0) {
        	  set_time_picker_d.dismiss(); 
          }
        });
        set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View arg0) {
        	String str = "";
            // Each value is padded to two digits, so hour 9, minute 5 and second 0 give
            // "09:05:00". That matches the three parts that generate splits out of ewb1.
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
}
