/*
 * Collects SMTP and cellular settings from a form of spinners and text fields, checks them, and
 * writes them as a scrambled 720-char record named smtp.dat through
 * main.save_config_local_for_upload. onCreate runs five setup steps in a fixed order: find the
 * widgets, set their labels, fill the spinner lists, apply defaults and input types, then attach
 * listeners. Spinner 0 switches between two modes. In auto mode, APN, account and password come
 * from UiOperatorSel tables for the chosen country and operator and are shown only as stars. In
 * manual mode, those three fields are typed in.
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

/**
 * The activity is its own click and item-selected listener, so onClick and onItemSelected choose
 * what to do by switching on the view id.
 */
@SuppressLint("NewApi")
public class CameraSMTPSettingActivity1080P extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * These are the only characters the DigitsKeyListener installed on the port field accepts.
     */
    private final static String edit_digits_num = "1234567890";
    /**
     * These are the start offsets of the record's twelve 60-char blocks; block N begins at N*60,
     * so block 4 (server) spans 240..299. Each text block holds up to 57 bytes from its start, a
     * length at start+57, and CR, LF at start+58 and start+59.
     */
    private final static int offset_0_60 = 0;
    private final static int offset_1_60 = 1 * 60;
    private final static int offset_2_60 = 2 * 60;
    private final static int offset_3_60 = 3 * 60;
    private final static int offset_4_60 = 4 * 60;
    private final static int offset_5_60 = 5 * 60;
    private final static int offset_6_60 = 6 * 60;
    private final static int offset_7_60 = 7 * 60;
    private final static int offset_8_60 = 8 * 60;
    private final static int offset_9_60 = 9 * 60;
    private final static int offset_10_60 = 10 * 60;
    private final static int offset_11_60 = 11 * 60;

    private Button smtp_back_btn;
    private TextView smtp_back_txt;
    private Button smtp_Generate_btn;

    private TextView smtp_text_0_set;
    private Spinner smtp_spinner_0_set;
    private ArrayAdapter<String> smtp_adapter_0_set;
    /**
     * Each adapter is built over its list, so a spinner position read at generate time is an index
     * into that list, and adapter clear/add on the country and operator spinners rewrites these
     * lists.
     */
    private List<String> smtp_list_0_set = new ArrayList<String>();
    private TextView smtp_text_1_mode;
    private Spinner smtp_spinner_1_mode;
    private ArrayAdapter<String> smtp_adapter_1_mode;
    private List<String> smtp_list_1_mode = new ArrayList<String>();
    private TextView smtp_text_2_num;
    private Spinner smtp_spinner_2_num;
    private ArrayAdapter<String> smtp_adapter_2_num;
    private List<String> smtp_list_2_num = new ArrayList<String>();
    private TextView smtp_text_3_country;
    private Spinner smtp_spinner_3_country;
    private ArrayAdapter<String> smtp_adapter_3_country;
    private List<String> smtp_list_3_country = new ArrayList<String>();
    private TextView smtp_text_4_operator;
    private Spinner smtp_spinner_4_operator;
    private ArrayAdapter<String> smtp_adapter_4_operator;
    private List<String> smtp_list_4_operator = new ArrayList<String>();
    private TextView smtp_text_5_smsctr;
    private Spinner smtp_spinner_5_smsctr;
    private ArrayAdapter<String> smtp_adapter_5_smsctr;
    private List<String> smtp_list_5_smsctr = new ArrayList<String>();
    private TextView smtp_text_gprs;
    private TextView smtp_text_6_apn;
    private EditText smtp_edit_6_apn;
    private TextView smtp_text_7_account;
    private EditText smtp_edit_7_account;
    private TextView smtp_text_8_password;
    private EditText smtp_edit_8_password;
    private TextView smtp_text_sender;
    private TextView smtp_text_9_server;
    private EditText smtp_edit_9_server;
    private TextView smtp_text_10_port;
    private EditText smtp_edit_10_port;
    private TextView smtp_text_11_sender_email;
    private EditText smtp_edit_11_sender_email;
    private TextView smtp_text_12_sender_password;
    private EditText smtp_edit_12_sender_password;
    private TextView smtp_text_receiver;
    private TextView smtp_text_13_receiver_email;
    private EditText smtp_edit_13_receiver_email;
    private TextView smtp_text_sms;
    private TextView smtp_text_14_phone;
    private TextView smtp_edit_14_phone;

    /**
     * Set to true when manual mode is chosen, so the next switch back to auto rebuilds the country
     * and operator lists exactly once before clearing the flag.
     */
    private Boolean bFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.camera_smtp_setting_1080p);
        mmsGetWidgetId();
        mmsSetWidgetDisplayBaseOnId();
        smtpInitData();
        initDefaultSet();
        initListenerEvent();
    }

    /**
     * All later setup steps use these fields, so this must run before them.
     */
    private void mmsGetWidgetId() {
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

    private void mmsSetWidgetDisplayBaseOnId() {
        // Every label is taken from language.lang() at a fixed index, so the active language array
        // decides all text shown here.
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

    private void smtpInitData() {
//---------------------------------------- SMTP Settings ---------------------------------------------------------		
        smtp_list_0_set.add(language.lang()[203]);
        // Spinner 0 has two entries: position 0 selects auto mode and position 1 selects manual
        // mode, as checked in onClick and onItemSelected.
        smtp_list_0_set.add(language.lang()[204]);

        smtp_list_1_mode.add(language.lang()[46]);
        smtp_list_1_mode.add(language.lang()[205]);
        smtp_list_1_mode.add(language.lang()[206]);

        smtp_list_2_num.add(language.lang()[169]);
        // The list holds 100 entries: position 0 is a language entry, and positions 1..99 show the
        // numbers 1..99, so the position equals the number shown.
        for (int i = 1; i < 100; i++) {
            smtp_list_2_num.add(i + "");
        }

        // The loop length comes from row 0 of countryListForSMTP(), but the names are read from
        // row em_lang(), so every row must be at least as long as row 0.
        for (int i = 0; i < UiOperatorSel.countryListForSMTP()[0].length; i++) {
            smtp_list_3_country.add(UiOperatorSel.countryListForSMTP()[language.em_lang()][i]);
        }

        smtp_list_4_operator.add(language.lang()[194]);
        smtp_list_4_operator.add(language.lang()[195]);

        // The SMS list ends with 26 entries: position 0 is ten minutes, positions 1..24 are 1..24
        // hours, and position 25 is language entry 46. The suffixes depend on whether em_lang() is
        // 0.
        if (language.em_lang() == 0) {
            smtp_list_5_smsctr.add("10 分钟");
        } else {
            smtp_list_5_smsctr.add("10 min");
        }
        for (int i = 1; i < 25; i++) {
            if (language.em_lang() == 0) {
                smtp_list_5_smsctr.add(i + " 小时");
            } else {
                smtp_list_5_smsctr.add(i + " h");
            }
        }
        smtp_list_5_smsctr.add(language.lang()[46]);

        // All six adapters use the same stock spinner item and dropdown layouts; only the backing
        // list differs.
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

    private void initDefaultSet() {
        // Defaults are auto mode, mode position 1, and SMS position 25, which is the last entry
        // appended in smtpInitData.
        smtp_spinner_0_set.setSelection(0);
        smtp_spinner_1_mode.setSelection(1);
        smtp_spinner_2_num.setSelection(0);
        smtp_spinner_3_country.setSelection(0);
        smtp_spinner_4_operator.setSelection(0);
        smtp_spinner_5_smsctr.setSelection(25);

        // Server and email fields get the email-address text variation, and the sender password is
        // masked.
        smtp_edit_9_server.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
        smtp_edit_11_sender_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
        smtp_edit_12_sender_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        smtp_edit_13_receiver_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);

        // Once this key listener is set, the port field accepts only the digits 0-9, so the port
        // is stored as digit characters.
        smtp_edit_10_port.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
    }

    private void initListenerEvent() {
        // Only spinners 0, 3 and 4 get listeners; the positions of spinners 1, 2 and 5 are simply
        // read when the record is generated.
        smtp_spinner_0_set.setOnItemSelectedListener(this);
        smtp_spinner_3_country.setOnItemSelectedListener(this);
        smtp_spinner_4_operator.setOnItemSelectedListener(this);

        smtp_back_btn.setOnClickListener(this);
        smtp_back_txt.setOnClickListener(this);
        smtp_Generate_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        // The title text and the back button both open MainActivity and finish this screen. The
        // generate button checks the form and saves the record.
        switch (arg0.getId()) {
            case R.id.camera_setting_title_content:
                goActivity(MainActivity.class);
                finish();
                break;
            case R.id.camera_send_smtp_back:
                goActivity(MainActivity.class);
                finish();
                break;
            case R.id.camera_smtp_setting_generate:
//smtp Client			
                if (smtp_edit_9_server.getText().toString().length() == 0) {
                    POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[223], Toast.LENGTH_SHORT);
                    break;
                }

                if (smtp_edit_10_port.getText().toString().length() == 0) {
                    POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[210], Toast.LENGTH_SHORT);
                    break;
                }

                if (!checkEmail(smtp_edit_11_sender_email.getText().toString())) {
                    POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[212], Toast.LENGTH_SHORT);
                    break;
                }

                if (smtp_edit_12_sender_password.getText().toString().length() == 0) {
                    POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[224], Toast.LENGTH_SHORT);
                    break;
                }
//smtp SMS				
                if (!checkEmail(smtp_edit_13_receiver_email.getText().toString())) {
                    POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[212], Toast.LENGTH_SHORT);
                    break;
                }

                // The phone may be left empty, but if filled it needs at least 5 characters;
                // "1234" is rejected, while "" and "12345" pass.
                if (smtp_edit_14_phone.getText().toString().length() < 5 && smtp_edit_14_phone.getText().toString().length() > 0) {
                    POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[211], Toast.LENGTH_SHORT);
                    break;
                }

                // The record has 12 blocks of 60 chars (720 in all); block 0 is a header and
                // blocks 1..10 hold strings.
                char[] smtpBuf = new char[12 * 60];
                int ii = 0, jj = 0;
                int setMode = smtp_spinner_0_set.getSelectedItemPosition();
                String check_return;

                // The label lets the manual-APN check below exit the whole build with break
                // CHECK_0, skipping the scramble and the save.
                CHECK_0:
                {
                    for (ii = 0; ii < smtpBuf.length; ii++) {
                        smtpBuf[ii] = 0x00;
                    }

                    // In the header, offset 1 is the operator position, 2 the country position, 3
                    // and 4 the tens and units of the number position, 6 the mode position and 7
                    // the SMS position.
                    smtpBuf[6] = (char) smtp_spinner_1_mode.getSelectedItemPosition();
                    // For example, number position 37 stores 3 at offset 3 and 7 at offset 4;
                    // position 0 (the language entry) stores 0 and 0.
                    smtpBuf[3] = (char) (smtp_spinner_2_num.getSelectedItemPosition() / 10);
                    smtpBuf[4] = (char) (smtp_spinner_2_num.getSelectedItemPosition() % 10);

                    smtpBuf[2] = (char) smtp_spinner_3_country.getSelectedItemPosition();
                    smtpBuf[1] = (char) smtp_spinner_4_operator.getSelectedItemPosition();
                    smtpBuf[7] = (char) smtp_spinner_5_smsctr.getSelectedItemPosition();
                    // Offset 8 is always set to 1.
                    smtpBuf[8] = (char) (0x01 & 0xff);
                    // Offset 55 is 1 in auto mode and 0 in manual mode.
                    if (smtp_spinner_0_set.getSelectedItemPosition() == 0) {    //mode : auto
                        smtpBuf[55] = 1;
                    } else {
                        smtpBuf[55] = 0;
                    }

                    // The header ends with CR, LF at offsets 58 and 59, like the string blocks.
                    smtpBuf[58] = 0x0d;
                    smtpBuf[59] = 0x0a;

                    String str = null;
                    int country_select;
                    int operator_select;

                    country_select = smtp_spinner_3_country.getSelectedItemPosition();
                    operator_select = smtp_spinner_4_operator.getSelectedItemPosition();

                    // The APN for block 1 comes from column 0 of the operator table in auto mode,
                    // or from the typed field in manual mode. The starred text in the field is
                    // never stored.
                    if (setMode == 0) {    //mode : auto
                        str = UiOperatorSel.operateParamForSmtp()[country_select][operator_select][0];
                    } else {
                        str = smtp_edit_6_apn.getText().toString();
                        // Only the APN is required in manual mode; empty manual account and
                        // password are stored with length 0.
                        if (str.length() == 0) {
                            POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[208], Toast.LENGTH_SHORT);
                            break CHECK_0;
                        }
                    }

                    // At most 57 bytes are copied, so a 70-byte APN keeps its first 57 bytes and
                    // its length byte reads 57. The length counts encoded bytes, not characters.
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_1_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_2_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_2_60 - 2] = 0x0d;
                    smtpBuf[offset_2_60 - 1] = 0x0a;

                    // Block 2 holds the account, taken from table column 1 in auto mode or from
                    // the typed field in manual mode.
                    if (setMode == 0) {    //mode : auto
                        str = UiOperatorSel.operateParamForSmtp()[country_select][operator_select][1];
                    } else {
                        str = smtp_edit_7_account.getText().toString();
                    }

                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_2_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_3_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_3_60 - 2] = 0x0d;
                    smtpBuf[offset_3_60 - 1] = 0x0a;

                    // Block 3 holds the cellular password, taken from table column 2 or from the
                    // typed field.
                    if (setMode == 0) {    //mode : auto
                        str = UiOperatorSel.operateParamForSmtp()[country_select][operator_select][2];
                    } else {
                        str = smtp_edit_8_password.getText().toString();
                    }

                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_3_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_4_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_4_60 - 2] = 0x0d;
                    smtpBuf[offset_4_60 - 1] = 0x0a;

                    // Blocks 4 to 8 are always taken from the typed fields, whatever the mode;
                    // block 4 is the server.
                    str = smtp_edit_9_server.getText().toString();
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_4_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_5_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_5_60 - 2] = 0x0d;
                    smtpBuf[offset_5_60 - 1] = 0x0a;

                    // Block 5 holds the port as digit characters; for example, "25" stores '2',
                    // '5' and length 2.
                    str = smtp_edit_10_port.getText().toString();
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_5_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_6_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_6_60 - 2] = 0x0d;
                    smtpBuf[offset_6_60 - 1] = 0x0a;

                    // Block 6 holds the full sender address, which checkEmail has already
                    // accepted.
                    str = smtp_edit_11_sender_email.getText().toString();
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_6_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_7_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_7_60 - 2] = 0x0d;
                    smtpBuf[offset_7_60 - 1] = 0x0a;

                    // Block 7 holds the sender password, which is known not to be empty at this
                    // point.
                    str = smtp_edit_12_sender_password.getText().toString();
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_7_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_8_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_8_60 - 2] = 0x0d;
                    smtpBuf[offset_8_60 - 1] = 0x0a;

                    // Block 8 holds the phone; an empty phone leaves the block zero with length 0.
                    str = smtp_edit_14_phone.getText().toString();
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_8_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_9_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_9_60 - 2] = 0x0d;
                    smtpBuf[offset_9_60 - 1] = 0x0a;

                    // user part of the sender address, up to the '@'
                    str = smtp_edit_11_sender_email.getText().toString();
                    jj = 0;
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        if (str.getBytes()[ii] == 0x40) {
                            jj = ii;
                            break;
                        }
                        smtpBuf[ii + offset_9_60] = (char) str.getBytes()[ii];
                    }
                    // If no '@' appears within the first 57 bytes, jj stays 0, so the length byte
                    // is 0 even though bytes were copied.
                    smtpBuf[offset_10_60 - 3] = (char) jj;
                    smtpBuf[offset_10_60 - 2] = 0x0d;
                    smtpBuf[offset_10_60 - 1] = 0x0a;

                    // Block 10 holds the receiver address; blocks 0..10 are now filled, and block
                    // 11 stays all zero.
                    str = smtp_edit_13_receiver_email.getText().toString();
                    for (ii = 0; ii < Math.min(str.getBytes().length, 57); ii++) {
                        smtpBuf[ii + offset_10_60] = (char) str.getBytes()[ii];
                    }
                    smtpBuf[offset_11_60 - 3] = (char) Math.min(str.getBytes().length, 57);
                    smtpBuf[offset_11_60 - 2] = 0x0d;
                    smtpBuf[offset_11_60 - 1] = 0x0a;

                    // scramble the first 50 bytes of each block: invert, then swap nibbles
                    for (ii = 0; ii < 12 - 1; ii++) {
                        for (jj = 0; jj < 60 - 10; jj++) {
                            smtpBuf[ii * 60 + jj] ^= 0xff;
                            smtpBuf[ii * 60 + jj] = (char) (((smtpBuf[ii * 60 + jj] & 0xff) >> 4) | ((smtpBuf[ii * 60 + jj] & 0xff) << 4));
                        }
                    }
                    // The whole 720-char buffer is passed with its length, and any non-empty
                    // return string shows a long toast.
                    check_return = main.save_config_local_for_upload("smtp.dat", smtpBuf, (12 * 60));
                    if (!check_return.equals("")) {
                        POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[225], Toast.LENGTH_LONG);
                    }
                }
            // The generate case has no break of its own and falls through to here, where the only
            // action is to leave the switch.
            default:
                break;

        }
    }

    /**
     * Returns true only if the whole string matches the pattern; an empty string is false, and a
     * null input throws inside the try, is caught, and also gives false.
     */
    public static boolean checkEmail(String email) {
        boolean isValid = false;

        try {
            String expression = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(email);
            if (matcher.matches()) {
                isValid = true;
            }
        } catch (Exception e) {
        }

        return isValid;
    }

    private void smtpUnlockItemForManualSet() {
        // Resetting the input type, clearing the text and restoring the drawable background undo
        // what smtpLockItemForAutoSet and smtpReplaceStringToStars did to the three cellular
        // fields.
        smtp_edit_6_apn.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
        smtp_edit_6_apn.setText("");
        smtp_edit_6_apn.setBackgroundResource(R.drawable.edit_view_style);

        smtp_edit_7_account.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
        smtp_edit_7_account.setText("");
        smtp_edit_7_account.setBackgroundResource(R.drawable.edit_view_style);

        smtp_edit_8_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        smtp_edit_8_password.setText("");
        smtp_edit_8_password.setBackgroundResource(R.drawable.edit_view_style);
    }

    private void smtpLockItemForAutoSet() {
        // Removing the key listener stops typing into the field, and the gray background marks it
        // as locked while auto mode is active.
        smtp_edit_6_apn.setKeyListener(null);
        smtp_edit_6_apn.setBackgroundColor(Color.LTGRAY);

        smtp_edit_7_account.setKeyListener(null);
        smtp_edit_7_account.setBackgroundColor(Color.LTGRAY);

        smtp_edit_8_password.setKeyListener(null);
        smtp_edit_8_password.setBackgroundColor(Color.LTGRAY);
    }

    private void smtpReplaceStringToStars() {
        String str;
        // This reads the table row for the current country and operator positions, so it is only
        // valid while those lists come from the tables, that is, in auto mode.
        int country_select = smtp_spinner_3_country.getSelectedItemPosition();
        int operator_select = smtp_spinner_4_operator.getSelectedItemPosition();

        str = UiOperatorSel.operateParamForSmtp()[country_select][operator_select][0];
        // The regex dot replaces every character with '*', so only the length shows; for example,
        // "cmnet" becomes "*****".
        str = str.replaceAll(".", "*");
        smtp_edit_6_apn.setText(str);

        str = UiOperatorSel.operateParamForSmtp()[country_select][operator_select][1];
        str = str.replaceAll(".", "*");
        smtp_edit_7_account.setText(str);

        str = UiOperatorSel.operateParamForSmtp()[country_select][operator_select][2];
        str = str.replaceAll(".", "*");
        smtp_edit_8_password.setText(str);
    }

    // //////////////////////////////////////// Spinner Default
    // Methods/////////////////////////////////
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // Only spinners 0, 3 and 4 reach this callback, because they are the only ones registered
        // in initListenerEvent.
        switch (parent.getId()) {
            case R.id.setting_smtp_spinner_0:
                // In manual mode, the country and operator lists each shrink to the single entry
                // language.lang()[186], so both positions read 0 at generate time.
                if (1 == smtp_spinner_0_set.getSelectedItemPosition()) {
                    bFlag = true;
                    smtpUnlockItemForManualSet();
                    smtp_adapter_3_country.clear();

                    smtp_adapter_3_country.add(language.lang()[186]);

                    smtp_adapter_4_operator.clear();
                    smtp_adapter_4_operator.add(language.lang()[186]);

                } else //Auto
                {
                    // Lists are rebuilt only when coming back from manual mode; the operator list
                    // is reset to the same two default entries used in smtpInitData.
                    if (bFlag == true) {
                        bFlag = false;

                        smtp_adapter_3_country.clear();
                        for (int i = 0; i < UiOperatorSel.countryListForSMTP()[0].length; i++) {
                            smtp_adapter_3_country.add(UiOperatorSel.countryListForSMTP()[language.em_lang()][i]);
                        }

                        smtp_spinner_3_country.setSelection(0);

                        smtp_adapter_4_operator.clear();
                        smtp_adapter_4_operator.add(language.lang()[194]);
                        smtp_adapter_4_operator.add(language.lang()[195]);

                    }

                    // Every auto selection locks the fields and shows stars again, even if auto
                    // was already selected.
                    smtpLockItemForAutoSet();
                    smtpReplaceStringToStars();
                }
                break;

            case R.id.setting_smtp_spinner_3:
                // Country changes are ignored in manual mode, where the country list holds only
                // the placeholder.
                if (smtp_spinner_0_set.getSelectedItemPosition() == 0) {
                    smtp_adapter_4_operator.clear();

                    // operateNumForSMTP() gives the operator count for each country. Country 0
                    // instead gets the two default entries, added on the first pass followed by a
                    // break; if its count is 0, the loop never runs and the operator list stays
                    // empty.
                    for (int i = 0; i < UiOperatorSel.operateNumForSMTP()[smtp_spinner_3_country.getSelectedItemPosition()]; i++) {
                        if (smtp_spinner_3_country.getSelectedItemPosition() == 0) {
                            smtp_adapter_4_operator.add(language.lang()[194]);
                            smtp_adapter_4_operator.add(language.lang()[195]);
                            break;
                        } else {
                            smtp_adapter_4_operator.add(UiOperatorSel.operateListForSMTP()[smtp_spinner_3_country.getSelectedItemPosition()][i]);
                        }
                    }

                    // The operator selection resets to 0 before the stars are refreshed, so the
                    // stars come from the first operator of the new country.
                    smtp_spinner_4_operator.setSelection(0);
                    smtpReplaceStringToStars();

                }
                break;

            case R.id.setting_smtp_spinner_4:
                // In auto mode, choosing an operator only refreshes the starred fields; the
                // positions are read again at generate time.
                if (smtp_spinner_0_set.getSelectedItemPosition() == 0) {
                    smtpReplaceStringToStars();

                }
                break;

            default:
                break;
        }
    }

    private void smtpEditTextListener() {
        // This attaches watchers to the two email fields. The sender watcher calls checkEmail
        // after each edit but does not act on the result, and the receiver watcher has only empty
        // callbacks.
        smtp_edit_11_sender_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!checkEmail(smtp_edit_11_sender_email.getText().toString())) {
                    s.length();
                }
            }
        });

        smtp_edit_13_receiver_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    public boolean OnKeyDown(int keyCode, KeyEvent event) {
        // For the back key on its first press (repeat count 0), this opens MainActivity and
        // finishes; any other key goes to the superclass onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goActivity(MainActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goActivity(Class<?> cls) {
        // Starts the given activity class with an explicit intent from this activity; callers call
        // finish() themselves when this screen should close.
        Intent intent = new Intent();
        intent.setClass(CameraSMTPSettingActivity1080P.this, cls);
        CameraSMTPSettingActivity1080P.this.startActivity(intent);
    }
}
