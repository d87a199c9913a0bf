/*
 * Collects SMTP and network settings for a device, checks them and writes them as one 720-char
 * configuration block through main.save_config_local_for_upload under the name "smtp.dat".
 * onCreate binds the views, sets label texts, fills the spinner lists and adapters, picks defaults
 * and then registers listeners. The selection handler switches between preset mode (spinner 0 at
 * position 0: APN, account and password come from UiOperatorSel tables, and the fields are locked
 * and shown as stars) and manual mode (position 1: those fields are cleared and editable). The
 * bFlag field carries that mode across handler calls. The generate button validates the inputs,
 * packs them into 60-char records, scrambles the records, appends a CRC and saves.
 */
package com.eldabex.activity.setting.smtp.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.activity.send.sms.item.Crc;
import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.UiOperatorSel;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pom.ltltools.function.main;

/** 电子邮件参数配置  */
@SuppressLint("NewApi")
public class CameraSMTPSettingActivity6310 extends Activity 
implements View.OnClickListener ,AdapterView.OnItemSelectedListener
{
	/**
	 * True once manual mode has replaced the country and operator lists with a single placeholder
	 * entry. Only when it is set does a return to preset mode rebuild those lists.
	 */
	private Boolean bFlag = false;
	
	private Button smtp_back_btn ,smtp_Generate_btn;
	private TextView smtp_back_txt;
	private Spinner smtp_spinner_0_set, smtp_spinner_1_mode, smtp_spinner_2_num, smtp_spinner_3_country, smtp_spinner_4_operator, smtp_spinner_5_smsctr;
	private TextView smtp_text_sender ,smtp_text_receiver ,smtp_text_sms ,smtp_text_0_set ,smtp_text_1_mode  ,smtp_text_gprs ,smtp_text_6_apn, smtp_text_7_account, smtp_text_8_password, smtp_text_9_server, smtp_text_10_port, smtp_text_11_sender_email, smtp_text_12_sender_password, smtp_text_13_receiver_email,
        smtp_text_14_phone;
	private EditText smtp_edit_6_apn, smtp_edit_7_account, smtp_edit_8_password, smtp_edit_9_server, smtp_edit_10_port, smtp_edit_11_sender_email, smtp_edit_12_sender_password, smtp_edit_13_receiver_email,
	smtp_edit_14_phone;
	
	private TextView smtp_text_2_num, smtp_text_3_country, smtp_text_4_operator, smtp_text_5_smsctr;
	/**
	 * Allowed characters for the port field. DigitsKeyListener limits typed keys to these, so the
	 * port text is digits only.
	 */
	private static final String edit_digits_num = "1234567890";
	/**
	 * Start of each 60-char record in the 12-record buffer: record k begins at k*60, so
	 * offset_4_60 is 240 (the server string). In records 1 to 10, chars 0..56 hold data, 57 holds
	 * the stored length, and 58 and 59 hold 13 and 10. The last record, at 660, carries only the
	 * CRC and the closing 13 and 10.
	 */
	private static final int offset_0_60 = 0*60;
	private static final int offset_1_60 = 1*60;
	private static final int offset_2_60 = 2*60;
	private static final int offset_3_60 = 3*60;
	private static final int offset_4_60 = 4*60;
	private static final int offset_5_60 = 5*60;
	private static final int offset_6_60 = 6*60;
	private static final int offset_7_60 = 7*60;
	private static final int offset_8_60 = 8*60;
	private static final int offset_9_60 = 9*60;
	private static final int offset_10_60 = 10*60;
	private static final int offset_11_60 = 11*60;
		
	/**
	 * Each list below backs the adapter declared after it. ArrayAdapter keeps the given list as
	 * its store, so adapter.clear() and add() in onItemSelected change these lists too.
	 */
	private List<String> smtp_list_0_set = new ArrayList<String>();
	private ArrayAdapter<String> smtp_adapter_0_set;
	private List<String> smtp_list_1_mode = new ArrayList<String>();
	private ArrayAdapter<String> smtp_adapter_1_mode;
	private List<String> smtp_list_2_num = new ArrayList<String>();
	private ArrayAdapter<String> smtp_adapter_2_num;
	private List<String> smtp_list_3_country = new ArrayList<String>();
	private ArrayAdapter<String> smtp_adapter_3_country;
	private List<String> smtp_list_4_operator = new ArrayList<String>();
	private ArrayAdapter<String> smtp_adapter_4_operator;
	private List<String> smtp_list_5_smsctr = new ArrayList<String>();
	private ArrayAdapter<String> smtp_adapter_5_smsctr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The order matters. Views must be bound before labels or adapters use them, and adapters
		// must be set before initDefaultSet selects positions. Listeners come last, so the
		// setSelection calls are not handled directly. The spinners still report their selection
		// once laid out, and that report locks and masks the preset fields.
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or Android rejects the window feature request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.camera_smtp_setting_1080p);
		mmsGetWidgetId();
		mmsSetWidgetDisplayBaseOnId();
		smtpInitData();
		initDefaultSet();
		initListenerEvent();
	}

	/**
	 * Binds every widget field from the layout. Any other method that touches a widget depends on
	 * this running first.
	 */
	private void mmsGetWidgetId()
	{
        smtp_back_btn = (Button) findViewById(R.id.camera_send_smtp_back);
        smtp_back_txt = (TextView) findViewById(R.id.camera_setting_title_content);
        smtp_Generate_btn = (Button) findViewById(R.id.camera_smtp_setting_generate);
        smtp_text_0_set = (TextView) findViewById(R.id.setting_smtp_text_0);
        smtp_spinner_0_set = (Spinner) findViewById(R.id.setting_smtp_spinner_0);
        smtp_text_1_mode = (TextView) findViewById(R.id.setting_smtp_text_1);
        smtp_spinner_1_mode = (Spinner) findViewById(R.id.setting_smtp_spinner_1);
        smtp_text_2_num = (TextView) findViewById(R.id.setting_smtp_text_2);
        smtp_spinner_2_num = (Spinner) findViewById(R.id.setting_smtp_spinner_2);
        smtp_text_3_country = (TextView) findViewById(R.id.setting_smtp_text_3);
        smtp_spinner_3_country = (Spinner) findViewById(R.id.setting_smtp_spinner_3);
        smtp_text_4_operator = (TextView) findViewById(R.id.setting_smtp_text_4);
        smtp_spinner_4_operator = (Spinner) findViewById(R.id.setting_smtp_spinner_4);
        smtp_text_5_smsctr = (TextView) findViewById(R.id.setting_smtp_text_5);
        smtp_spinner_5_smsctr = (Spinner) findViewById(R.id.setting_smtp_spinner_5);
        smtp_text_gprs = (TextView) findViewById(R.id.setting_smtp_text_gprs);
        smtp_text_6_apn = (TextView) findViewById(R.id.setting_smtp_text_6);
        smtp_edit_6_apn = (EditText) findViewById(R.id.setting_smtp_edit_6);
        smtp_text_7_account = (TextView) findViewById(R.id.setting_smtp_text_7);
        smtp_edit_7_account = (EditText) findViewById(R.id.setting_smtp_edit_7);
        smtp_text_8_password = (TextView) findViewById(R.id.setting_smtp_text_8);
        smtp_edit_8_password = (EditText) findViewById(R.id.setting_smtp_edit_8);
        smtp_text_9_server = (TextView) findViewById(R.id.setting_smtp_text_9);
        smtp_edit_9_server = (EditText) findViewById(R.id.setting_smtp_edit_9);
        smtp_text_10_port = (TextView) findViewById(R.id.setting_smtp_text_10);
        smtp_edit_10_port = (EditText) findViewById(R.id.setting_smtp_edit_10);
        smtp_text_11_sender_email = (TextView) findViewById(R.id.setting_smtp_text_11);
        smtp_edit_11_sender_email = (EditText) findViewById(R.id.setting_smtp_edit_11);
        smtp_text_12_sender_password = (TextView) findViewById(R.id.setting_smtp_text_12);
        smtp_edit_12_sender_password = (EditText) findViewById(R.id.setting_smtp_edit_12);
        smtp_text_13_receiver_email = (TextView) findViewById(R.id.setting_smtp_text_13);
        smtp_edit_13_receiver_email = (EditText) findViewById(R.id.setting_smtp_edit_13);
        smtp_text_14_phone = (TextView) findViewById(R.id.setting_smtp_text_14);
        smtp_edit_14_phone = (EditText) findViewById(R.id.setting_smtp_edit_14);
        smtp_text_sender = (TextView) findViewById(R.id.setting_smtp_text_send);
        smtp_text_receiver = (TextView) findViewById(R.id.setting_smtp_text_recieve);
        smtp_text_sms = (TextView) findViewById(R.id.setting_smtp_text_sms);
	}
	
	private void mmsSetWidgetDisplayBaseOnId()
	{
        // Label texts are looked up by index in the active language table, so these indices must
        // exist in every language.
        smtp_back_txt.setText(language.lang()[130]);
        smtp_Generate_btn.setText(language.lang()[27]);
        smtp_text_0_set.setText(language.lang()[215]);
        smtp_text_1_mode.setText(language.lang()[216]);
        smtp_text_2_num.setText(language.lang()[146]);
        smtp_text_3_country.setText(language.lang()[200]);
        smtp_text_4_operator.setText(language.lang()[197]);
        smtp_text_5_smsctr.setText(language.lang()[201]);
        smtp_text_gprs.setText(language.lang()[217]);
        smtp_text_6_apn.setText(language.lang()[189]);
        smtp_text_7_account.setText(language.lang()[192]);
        smtp_text_8_password.setText(language.lang()[193]);
        smtp_text_sender.setText(language.lang()[218]);
        smtp_text_9_server.setText(language.lang()[187]);
        smtp_text_10_port.setText(language.lang()[191]);
        smtp_text_11_sender_email.setText(language.lang()[219]);
        smtp_text_12_sender_password.setText(language.lang()[220]);
        smtp_text_receiver.setText(language.lang()[221]);
        smtp_text_13_receiver_email.setText(language.lang()[152]);
        smtp_text_sms.setText(language.lang()[222]);
        smtp_text_14_phone.setText(language.lang()[202]);
	}
	
	/**
	 * Builds the display lists for all six spinners and attaches an adapter to each. Several of
	 * the positions chosen here are written into the output buffer as they stand.
	 */
	private void smtpInitData()
	{
		//================ init spinner data
        smtp_list_0_set.add(language.lang()[203]);
        smtp_list_0_set.add(language.lang()[204]);
        smtp_list_1_mode.add(language.lang()[46]);
        smtp_list_1_mode.add(language.lang()[205]);
        smtp_list_1_mode.add(language.lang()[206]);
        // Position 0 of the number spinner is a text entry. The loop below fills positions 1..99
        // with "1".."99", so for those the position equals the number shown.
        smtp_list_2_num.add(language.lang()[169]);
        for(int i=1; i<100; i++)
        {
        	smtp_list_2_num.add(i+"");
        }
        // The length of row 0 is used as the count for whichever language row is read. Every row
        // of countryListForSMTP() must therefore have at least that many entries.
        for(int i=0; i<UiOperatorSel.countryListForSMTP()[0].length; i++)
        {
        	smtp_list_3_country.add(UiOperatorSel.countryListForSMTP()[language.em_lang()][i]);
        }
        smtp_list_4_operator.add(language.lang()[194]);
        smtp_list_4_operator.add(language.lang()[195]);
        
        // em_lang() 0 picks the Chinese unit text; any other value picks English units. Position 0
        // is always the 10 minute entry.
        if(language.em_lang() == 0) smtp_list_5_smsctr.add("10 分钟");
        else smtp_list_5_smsctr.add("10 min");
        
        // Adds positions 1..24 as 1 to 24 hours. The entry added after the loop is therefore
        // position 25, which initDefaultSet selects.
        for(int i=1; i<25; i++)
	    {
        	if(language.em_lang() == 0) smtp_list_5_smsctr.add(i+" 小时");
        	else smtp_list_5_smsctr.add(i+" h");
	    }

        smtp_list_5_smsctr.add(language.lang()[46]);
        
		smtp_adapter_0_set = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, smtp_list_0_set);
		smtp_adapter_0_set.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smtp_spinner_0_set.setAdapter(smtp_adapter_0_set);
		
		smtp_adapter_1_mode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, smtp_list_1_mode);
		smtp_adapter_1_mode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smtp_spinner_1_mode.setAdapter(smtp_adapter_1_mode);
		
		smtp_adapter_2_num = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, smtp_list_2_num);
		smtp_adapter_2_num.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smtp_spinner_2_num.setAdapter(smtp_adapter_2_num);
		
		smtp_adapter_3_country = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, smtp_list_3_country);
		smtp_adapter_3_country.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smtp_spinner_3_country.setAdapter(smtp_adapter_3_country);
		
		smtp_adapter_4_operator = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, smtp_list_4_operator);
		smtp_adapter_4_operator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smtp_spinner_4_operator.setAdapter(smtp_adapter_4_operator);
		
		smtp_adapter_5_smsctr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, smtp_list_5_smsctr);
		smtp_adapter_5_smsctr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smtp_spinner_5_smsctr.setAdapter(smtp_adapter_5_smsctr);
	}
	
	private void initDefaultSet()
	{
		// Defaults: preset mode, mode spinner at position 1, number and country and operator at 0,
		// and the last entry of the interval spinner (25 of 26).
		smtp_spinner_0_set.setSelection(0);
		smtp_spinner_1_mode.setSelection(1);
		smtp_spinner_2_num.setSelection(0);
		smtp_spinner_3_country.setSelection(0);
		smtp_spinner_4_operator.setSelection(0);
		smtp_spinner_5_smsctr.setSelection(25);
		
		// Email keyboard for the server and both address fields. The sender password gets masked
		// text entry.
		smtp_edit_9_server.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		smtp_edit_11_sender_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		smtp_edit_12_sender_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
		smtp_edit_13_receiver_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		
		// Only typed input is limited to digits. The field may still be empty, and onClick checks
		// for that.
		smtp_edit_10_port.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
	}
	
	/**
	 * Only spinners 0, 3 and 4 react to changes. Spinners 1, 2 and 5 are read only when
	 * generating. The title text acts as a second back control.
	 */
	private void initListenerEvent()
	{
		smtp_spinner_0_set.setOnItemSelectedListener(this);
		smtp_spinner_3_country.setOnItemSelectedListener(this);
		smtp_spinner_4_operator.setOnItemSelectedListener(this);
		
		smtp_back_btn.setOnClickListener(this);
		smtp_back_txt.setOnClickListener(this);
		smtp_Generate_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) 
	{
		int i, index;
		switch(view.getId())
		{
		// Both back controls open MainActivity and finish this screen. Nothing entered here is
		// kept.
		case R.id.camera_setting_title_content:
		case R.id.camera_send_smtp_back:
			goActivity(MainActivity.class);
			finish();
			break;
		case R.id.camera_smtp_setting_generate:
			// The checks run in order, and the first failing one shows a short toast and stops.
			// The phone is optional: an empty field passes, 1 to 4 chars fail, and 5 or more pass.
			// For example, "1234" is rejected and "" is accepted.
			if(smtp_edit_9_server.getText().toString().length() == 0)
				POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[223], Toast.LENGTH_SHORT);
			else if(smtp_edit_10_port.getText().toString().length() == 0)
				POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[210], Toast.LENGTH_SHORT);
			else if(!checkEmail(smtp_edit_11_sender_email.getText().toString()))
				POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[212], Toast.LENGTH_SHORT);
			else if(smtp_edit_12_sender_password.getText().toString().length() == 0)
				POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[224], Toast.LENGTH_SHORT);
			else if(!checkEmail(smtp_edit_13_receiver_email.getText().toString()))
				POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[212], Toast.LENGTH_SHORT);
			else if( (smtp_edit_14_phone.getText().toString().length() < 5)
					&&(smtp_edit_14_phone.getText().toString().length() > 0))
				POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[211], Toast.LENGTH_SHORT);
			else
			{
				String sStr;
				// Holds 12 records of 60 chars. Each char holds one byte value, and 0 fills any
				// unused slot.
				char sBuf[] = new char[60*12];
				int mmsSetMode = smtp_spinner_0_set.getSelectedItemPosition();
				
				for(i=0; i<60*12; i++) sBuf[i] = 0;
				// The number position is stored as two digit values, not ASCII. Position 37 gives
				// 3 at byte 3 and 7 at byte 4.
				sBuf[offset_0_60+3] = (char) (smtp_spinner_2_num.getSelectedItemPosition()/10);
		        sBuf[offset_0_60+4] = (char) (smtp_spinner_2_num.getSelectedItemPosition()%10);
		        sBuf[offset_0_60+5] = 1;
		        // Preset mode stores the country index. Manual mode stores 0x80 in its place.
		        if(smtp_spinner_0_set.getSelectedItemPosition() == 0)
		        	sBuf[offset_0_60+2] = (char) smtp_spinner_3_country.getSelectedItemPosition();
		        else
		        	sBuf[offset_0_60+2] = (char)0x80;
		        sBuf[offset_0_60+1] = (char) smtp_spinner_4_operator.getSelectedItemPosition();
		        sBuf[offset_0_60+6] = (char) smtp_spinner_1_mode.getSelectedItemPosition();
		        // Stores the interval position as it stands, 0..25.
		        sBuf[offset_0_60+7] = (char) smtp_spinner_5_smsctr.getSelectedItemPosition();
		        sBuf[offset_0_60+8] = 1;
		        // Byte 55 repeats the mode: 1 for preset, 0 for manual.
		        if(smtp_spinner_0_set.getSelectedItemPosition() == 0)
		        	sBuf[offset_0_60+55] = 1;
		        else
		        	sBuf[offset_0_60+55] = 0;
		        // Every record ends with 13 then 10. The same pair closes each record below.
		        sBuf[offset_0_60+58] = 13;
		        sBuf[offset_0_60+59] = 10;
				int countrySel = smtp_spinner_3_country.getSelectedItemPosition();
		        int operateSel = smtp_spinner_4_operator.getSelectedItemPosition();
		        // Record 1 comes from the preset table entry [country][operator][0] or from the
		        // manual APN field. An empty manual APN shows a toast and returns without saving.
		        // The manual account and password below may be empty.
		        if(mmsSetMode == 0) sStr = UiOperatorSel.operateParamForSmtp()[countrySel][operateSel][0];
		        else 
		        {
		        	sStr = smtp_edit_6_apn.getText().toString();
		        	if(sStr.length() == 0)
		        	{
		    			POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[208], Toast.LENGTH_SHORT);
		    			return;
		        	}
		        }
		        // Copies at most 57 bytes of the platform default encoding. Casting a negative
		        // byte to char sign-extends it (byte 0xC3 becomes char 0xFFC3). The scramble masks
		        // such values with 0xff, and the CRC step narrows them back to bytes.
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_1_60)] = (char) (sStr.getBytes()[i]);
		        }
		        // Byte 57 stores the copied length capped at 57. A 70-byte value keeps its first
		        // 57 bytes and stores 57.
		        sBuf[offset_1_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_1_60+58] = 13;
		        sBuf[offset_1_60+59] = 10;
		        
		        // Records 2 and 3 follow the same rule as record 1: table columns 1 and 2 in
		        // preset mode, the account and password fields in manual mode.
		        if(mmsSetMode == 0) sStr = UiOperatorSel.operateParamForSmtp()[countrySel][operateSel][1];
		        else sStr = smtp_edit_7_account.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_2_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_2_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_2_60+58] = 13;
		        sBuf[offset_2_60+59] = 10;
		        
		        if(mmsSetMode == 0) sStr = UiOperatorSel.operateParamForSmtp()[countrySel][operateSel][2];
		        else sStr = smtp_edit_8_password.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_3_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_3_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_3_60+58] = 13;
		        sBuf[offset_3_60+59] = 10;
		        
		        // Records 4 to 8 hold the server, port, sender address, sender password and phone
		        // as typed. An empty phone leaves its data bytes and length at 0.
		        sStr = smtp_edit_9_server.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_4_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_4_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_4_60+58] = 13;
		        sBuf[offset_4_60+59] = 10;
		        
		        sStr = smtp_edit_10_port.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_5_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_5_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_5_60+58] = 13;
		        sBuf[offset_5_60+59] = 10;
		        
		        sStr = smtp_edit_11_sender_email.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_6_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_6_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_6_60+58] = 13;
		        sBuf[offset_6_60+59] = 10;
		        
		        sStr = smtp_edit_12_sender_password.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_7_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_7_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_7_60+58] = 13;
		        sBuf[offset_7_60+59] = 10;

		        sStr = smtp_edit_14_phone.getText().toString();
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_8_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_8_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_8_60+58] = 13;
		        sBuf[offset_8_60+59] = 10;
		        
		        // sender name: the part of the sender address before '@'
		        sStr = smtp_edit_11_sender_email.getText().toString();
		        index = 0;
		        for(i=0; i<sStr.getBytes().length && i<57; i++)
		        {
		        	if(sStr.getBytes()[i] == '@') 
		        	{
		        		index = i;
		        		break;
		        	}
		        	sBuf[(i+offset_9_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_9_60+57] = (char) (index);
		        sBuf[offset_9_60+58] = (char) 13;
		        sBuf[offset_9_60+59] = (char) 10;
		        
		        // Record 10 holds the receiver address. Record 11 at offset_11_60 receives no
		        // string and keeps only the CRC area.
		        sStr = smtp_edit_13_receiver_email.getText().toString();
		        for(i=0; i< sStr.getBytes().length && i<57; i++)
		        {
		        	sBuf[(i+offset_10_60)] = (char) (sStr.getBytes()[i]);
		        }
		        sBuf[offset_10_60+57] = (char) (Math.min(sStr.getBytes().length, 57));
		        sBuf[offset_10_60+58] = 13;
		        sBuf[offset_10_60+59] = 10;
		        
		        // scramble the first 50 bytes of each record: invert, then swap nibbles
		        for(i=0; i<11; i++)
		        {
		        	// Only records 0..10 and only chars 0..49 are scrambled. The length at 57, the
		        	// 13 and 10, and record 0's byte 55 stay plain, and so do data bytes 50..56 of
		        	// longer strings. Example: 0x41 XOR 0xFF is 0xBE, and swapping its nibbles
		        	// gives 0xEB. Masking with 0xff keeps every result in 0..255, even for
		        	// sign-extended chars.
		        	for(int j=0; j<50; j++)
		        	{
		        		sBuf[i*60+j] ^= 0xff;
		                sBuf[i*60+j] = (char) ( ((sBuf[i*60+j]&0xff)<<4)|((sBuf[i*60+j]&0xff)>>4) );
		        	}
		        }
		        
		        // The CRC covers the first 660 chars narrowed to bytes, which is all scrambled
		        // records but not record 11.
		        byte crcByteBuf[] = new byte[11*60];
				for(i=0; i<11*60; i++)
				{
					crcByteBuf[i] = (byte) sBuf[i];
				}
				// The static Crc.g_crc is set to 0 right before every computation.
				Crc.g_crc = 0;
				char t_crc = Crc.AppEldaBexCrcPcOnline(crcByteBuf, 11*60);
				// The 16-bit CRC is stored low byte first at 716 and high byte at 717. 0x1A2B
				// stores 0x2B then 0x1A.
				sBuf[12*60-4] = (char) (t_crc&0xff);
				sBuf[12*60-3] = (char) ((t_crc&0xff00)>>8);
				sBuf[12*60-2] = 13;
				sBuf[12*60-1] = 10;
		        
				// Hands over the full 720 chars. Only a non-empty returned string triggers the
				// long toast.
				sStr = main.save_config_local_for_upload("smtp.dat", sBuf, 12*60);
		        if(!sStr.equals(""))
		        	POMToastContent.run((MainActivity)MainActivity.mainActivity, language.lang()[225], Toast.LENGTH_LONG);
			}
			break;
		default:
			break;
		}
	}
	
	public static boolean checkEmail(String email) {   
		boolean flag = false;   
		try {   
			String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";   
			Pattern regex = Pattern.compile(check);   
			Matcher matcher = regex.matcher(email);   
			flag = matcher.matches();   
		} catch (Exception e) {   
			flag = false;   
		}   
		return flag;   
	}
	
	/**
	 * Runs when manual mode is chosen. It clears the three preset-backed fields and restores their
	 * styled background. setInputType also installs a key listener matching the input type, and
	 * that is what undoes the null listener set by smtpLockItemForAutoSet.
	 */
	private void smtpUnlockItemForManualSet()
	{
		smtp_edit_6_apn.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		smtp_edit_6_apn.setText("");
		smtp_edit_6_apn.setBackgroundResource(R.drawable.edit_view_style);
		
		smtp_edit_7_account.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		smtp_edit_7_account.setText("");
		smtp_edit_7_account.setBackgroundResource(R.drawable.edit_view_style);
		
		smtp_edit_8_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
		smtp_edit_8_password.setText("");
		smtp_edit_8_password.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	/**
	 * Removing the key listener stops typing into the field. The grey background marks the field
	 * as not editable.
	 */
	private void smtpLockItemForAutoSet()
	{
		smtp_edit_6_apn.setKeyListener(null);
		smtp_edit_6_apn.setBackgroundColor(Color.LTGRAY);
		
		smtp_edit_7_account.setKeyListener(null);
		smtp_edit_7_account.setBackgroundColor(Color.LTGRAY);
		
		smtp_edit_8_password.setKeyListener(null);
		smtp_edit_8_password.setBackgroundColor(Color.LTGRAY);
	}
	
	/**
	 * Shows one star per character of the preset value, so only its length is visible: "internet"
	 * becomes "********". replaceAll treats "." as a regex for any char except a line terminator.
	 * The current country and operator positions must both be valid indices into
	 * operateParamForSmtp().
	 */
	private void smtpReplaceStringToStars()
	{
		int countryItem = smtp_spinner_3_country.getSelectedItemPosition();
        int operateItem = smtp_spinner_4_operator.getSelectedItemPosition();
        smtp_edit_6_apn.setText(UiOperatorSel.operateParamForSmtp()[countryItem][operateItem][0].replaceAll(".", "*"));
        smtp_edit_7_account.setText(UiOperatorSel.operateParamForSmtp()[countryItem][operateItem][1].replaceAll(".", "*"));
        smtp_edit_8_password.setText(UiOperatorSel.operateParamForSmtp()[countryItem][operateItem][2].replaceAll(".", "*"));
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) 
	{
		switch(adapter.getId())
		{
		// Position 1 switches to manual mode. Country and operator each get the single placeholder
		// entry language.lang()[186], while the spinners keep pointing at position 0.
		case R.id.setting_smtp_spinner_0:
			if(1 == smtp_spinner_0_set.getSelectedItemPosition())
			{
				bFlag = true;
				smtpUnlockItemForManualSet();
				smtp_adapter_3_country.clear();
				smtp_adapter_3_country.add(language.lang()[186]);
				smtp_adapter_4_operator.clear();
				smtp_adapter_4_operator.add(language.lang()[186]);
			}
			else
			{
				// Lists are rebuilt only when coming back from manual mode. On the first startup
				// call bFlag is false, so the lists from smtpInitData stay.
				if(bFlag)
				{
					bFlag = false;
					smtp_adapter_3_country.clear();
					for(int i=0; i<UiOperatorSel.countryListForSMTP()[0].length; i++)
			        	smtp_adapter_3_country.add(UiOperatorSel.countryListForSMTP()[language.em_lang()][i]);
					// Resets the country to 0 and loads the two operator entries used for country
					// 0. This keeps both indices valid for the masking call that follows.
					smtp_spinner_3_country.setSelection(0);
					smtp_adapter_4_operator.clear();
					smtp_adapter_4_operator.add(language.lang()[194]);
					smtp_adapter_4_operator.add(language.lang()[195]);
				}
				// Locking and masking run every time preset mode is reported, including the first
				// report after startup.
				smtpLockItemForAutoSet();
				smtpReplaceStringToStars();
			}
			break;
		case R.id.setting_smtp_spinner_3:
			// In manual mode the country spinner only holds the placeholder, so changes there are
			// ignored.
			if(smtp_spinner_0_set.getSelectedItemPosition() == 0)
			{
				smtp_adapter_4_operator.clear();
				// The loop count comes from operateNumForSMTP()[country]. Country 0 adds the two
				// language entries and breaks on the first pass, provided the count is at least 1.
				// A count of 3 for country 2 adds operateListForSMTP()[2][0..2].
				for(int i=0; i<UiOperatorSel.operateNumForSMTP()[smtp_spinner_3_country.getSelectedItemPosition()]; i++)
		        {
					if(smtp_spinner_3_country.getSelectedItemPosition() == 0)
					{
						smtp_adapter_4_operator.add(language.lang()[194]);
						smtp_adapter_4_operator.add(language.lang()[195]);
						break;
					}
					smtp_adapter_4_operator.add(UiOperatorSel.operateListForSMTP()[smtp_spinner_3_country.getSelectedItemPosition()][i]);
		        }
				// Returns the operator to 0 so the masking call reads a table entry that exists in
				// the new list.
				smtp_spinner_4_operator.setSelection(0);
				smtpReplaceStringToStars();
			}
			break;
		case R.id.setting_smtp_spinner_4:
			// An operator change re-masks only in preset mode. Manual fields keep what the user
			// typed.
			if(smtp_spinner_0_set.getSelectedItemPosition() == 0)
			{
				smtpReplaceStringToStars();
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) 
	{
	}

	private void smtpEditTextListener()
	{

		smtp_edit_11_sender_email.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void afterTextChanged(Editable s) 
            {
				String sText = smtp_edit_11_sender_email.getText().toString();
				boolean flag = checkEmail(sText);
				if(!flag)
				{
					s.length();
				}
            }
        });

		smtp_edit_13_receiver_email.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void afterTextChanged(Editable s) 
            {
            }
        });
	
	}
	
	/**
	 * The back key pressed once, with repeat count 0, opens MainActivity, finishes this screen and
	 * reports the event as handled. Every other key goes to the base handler.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event)
	{
		boolean bExit = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0))
		{
			goActivity(MainActivity.class);
			finish();
			bExit = true;
		}
		else
		{
			bExit = super.onKeyDown(keyCode, event);
		}
		return bExit;
	}
	
	/**
	 * Starts the given activity through an explicit intent. Callers here call finish() afterwards,
	 * so this screen does not stay on the back stack.
	 */
	public void goActivity(Class<?> cls)
	{
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
	}
}
