/*
 * Builds a 720-char camera setup buffer from an MMS settings form and passes it to
 * main.save_config_local_for_upload under the name setup.dat. onCreate sets up the screen in a
 * fixed order: widgets, label texts, spinner lists and adapters, default selections, listeners,
 * then text watchers. The first spinner chooses between auto and manual. In auto, the six
 * connection fields are locked and show star-masked hints taken from the UiOperatorSel presets,
 * and the country and operator spinners refresh those presets. In manual, the six fields are
 * cleared and unlocked for typing. Text watchers on the phone and email fields lock or unlock the
 * two extra recipient fields. The generate button validates the entries, packs a header and ten
 * text records into 60-char segments, inverts and nibble-swaps the first 50 chars of segments 0 to
 * 10, and saves the result.
 */
package com.eldabex.activity.setting.mms.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.UiOperatorSel;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pom.ltltools.function.main;

/**
 * @Description: 摄像机的MMS上传设置界面
 */
@SuppressLint("NewApi") public class CameraMMSSettingActivity1080P extends Activity implements OnClickListener,
		OnItemSelectedListener {

	private Button mms_back_btn; // 返回按钮
	private TextView mms_back_txt; // 对应Title栏
	private Button mms_Generate_btn; // 抓拍配置按钮

	private TextView mms_text_0_set; // Text0
	private Spinner mms_spinner_0_set; // Spinner0
	private ArrayAdapter<String> mms_adapter_0_set; // Adapter0

	private TextView mms_text_1_mode; // Text1
	private Spinner mms_spinner_1_mode; // Spinner1
	private ArrayAdapter<String> mms_adapter_1_mode; // Adapter1

	private TextView mms_text_2_num; // Text2
	private Spinner mms_spinner_2_num; // Spinner2
	private ArrayAdapter<String> mms_adapter_2_num; // Adapter2

	private TextView mms_text_3_country; // Text3
	private Spinner mms_spinner_3_country; // Spinner3
	private ArrayAdapter<String> mms_adapter_3_country; // Adapter3

	private TextView mms_text_4_operator; // Text4
	private Spinner mms_spinner_4_operator; // Spinner4
	private ArrayAdapter<String> mms_adapter_4_operator; // Adapter4

	private TextView mms_text_5_smsctr; // Text5
	private Spinner mms_spinner_5_smsctr; // Spinner5
	private ArrayAdapter<String> mms_adapter_5_smsctr; // Adapter5

	private TextView mms_text_6_url;
	private EditText mms_edit_6_url;
	private TextView mms_text_7_apn;
	private EditText mms_edit_7_apn;
	private TextView mms_text_8_gateway;
	private EditText mms_edit_8_gateway;
	private TextView mms_text_9_port;
	private EditText mms_edit_9_port;
	private TextView mms_text_10_account;
	private EditText mms_edit_10_account;
	private TextView mms_text_11_pwd;
	private EditText mms_edit_11_pwd;
	private TextView mms_text_12_phone;
	private EditText mms_edit_12_phone;
	private TextView mms_text_13_email;
	private EditText mms_edit_13_email;

	private TextView mms_text_14_phone_email;
	private EditText mms_edit_14_phone_email;
	private TextView mms_text_15_phone_email;
	private EditText mms_edit_15_phone_email;

	/**
	 * Set to true when manual mode is chosen, so that a later switch back to auto rebuilds the
	 * country and operator lists only if they were replaced by the manual placeholder.
	 */
	private Boolean bFlag = false; // 是否曾切换到手动设置

	private List<String> mms_list_0_set = new ArrayList<String>(); // 自动/手动设置
	private List<String> mms_list_1_mode = new ArrayList<String>();
	private List<String> mms_list_2_num = new ArrayList<String>();
	private List<String> mms_list_3_country = new ArrayList<String>();
	private List<String> mms_list_4_operator = new ArrayList<String>();
	private List<String> mms_list_5_smsctr = new ArrayList<String>();

	/**
	 * Passed to DigitsKeyListener for the manual port field, so that field accepts only the ten
	 * digits.
	 */
	private static final String edit_digits_num = "1234567890"; // 端口输入时为数字
	/**
	 * Record k is written at offset_k_60 + 60, so offset_0_60 writes segment 1 (chars 60 to 119)
	 * and offset_9_60 writes segment 10 (chars 600 to 659); segment 0 holds the header.
	 */
	private static final int offset_0_60 = 0;
	private static final int offset_1_60 = 60;
	private static final int offset_2_60 = 120;
	private static final int offset_3_60 = 180;
	private static final int offset_4_60 = 240;
	private static final int offset_5_60 = 300;
	private static final int offset_6_60 = 360;
	private static final int offset_7_60 = 420;
	private static final int offset_8_60 = 480;
	private static final int offset_9_60 = 540;
	private static final int offset_10_60 = 600;
	private static final int offset_11_60 = 660;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.camera_mms_setting_1080p);

		mmsGetWidgetId(); // 获取控件ID
		mmsSetWidgetDisplayBaseOnId(); // 设置控件显示内容
		// Adapters are attached before initDefaultSet, because setSelection(25) on the interval
		// spinner needs its 26 entries in place; listeners are registered only after the defaults
		// are set.
		mmsInitData(); // 初始化列表数据
		initDefaultSet(); // 初始化默认设置
		initListenerEvent(); // 初始化监听事件
		mmsEditTextListener(); 
	}

	@Override
	public void onClick(View v) {
		// The back button and the title text both return to MainActivity and finish this screen;
		// only the generate button builds the buffer.
		switch (v.getId()) {
			case R.id.camera_send_mms_back: {
				goActivity(MainActivity.class);
				finish();
			}
				break;
			case R.id.camera_setting_title_content: {
				goActivity(MainActivity.class);
				finish();
			}
				break;
			case R.id.camera_mms_setting_generate: {
				if (mms_edit_12_phone.getText().toString().length() < 5 && !checkEmail(mms_edit_13_email.getText().toString())) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[213], Toast.LENGTH_SHORT);
					break;
				}
				// A phone of 1 to 4 chars is rejected even when the email is valid; an empty phone
				// passes this check.
				if(mms_edit_12_phone.getText().toString().length() < 5 && mms_edit_12_phone.getText().toString().length() > 0) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[211], Toast.LENGTH_SHORT);
					break;
				}
				// An empty email passes; a non-empty one must match checkEmail. For example, phone
				// "12345" with email "x" fails only here.
				if (mms_edit_13_email.getText().toString().length() > 0 && !checkEmail(mms_edit_13_email.getText().toString())) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[212], Toast.LENGTH_SHORT);
					break;
				}
				// Twelve 60-char segments. Segment 0 is the header, segments 1 to 10 are text
				// records, and segment 11 is never written, so it stays zero.
				char[] buf = new char[60 * 12]; // 720

				int mmsSetMode = mms_spinner_0_set.getSelectedItemPosition();

				// Java already zero-fills new arrays; every position the code below leaves
				// unwritten goes out as 0.
				for (int i = 0; i < 60 * 12; i++) {
					buf[i] = 0;
				}

				// The mode spinner position (0 to 2) goes into char 0, and that value plus one
				// goes into char 1.
				buf[0] = (char) mms_spinner_1_mode.getSelectedItemPosition();
				buf[1] = (char) (buf[0] + 1);

				// Splits the position into tens and units. Position 37 gives buf[3]=3 and
				// buf[4]=7. Positions 1 to 99 are the entries "1" to "99", and position 0 is the
				// lang()[169] entry.
				buf[3] = (char) (mms_spinner_2_num.getSelectedItemPosition() / 10);
				buf[4] = (char) (mms_spinner_2_num.getSelectedItemPosition() % 10);

				// Raw spinner positions. In manual mode, the country and operator lists hold only
				// one placeholder entry, so chars 8 and 9 are 0.
				buf[8] = (char) mms_spinner_3_country.getSelectedItemPosition();
				buf[9] = (char) mms_spinner_4_operator.getSelectedItemPosition();
				buf[10] = (char) mms_spinner_5_smsctr.getSelectedItemPosition();

				// Char 55 is 1 for auto (position 0) and 0 for manual.
				if (mms_spinner_0_set.getSelectedItemPosition() == 0) {
					buf[55] = 1;
				} else {
					buf[55] = 0;
				}
				// The header ends with CR LF, matching the last two chars of each record segment.
				buf[58] = 13;
				buf[59] = 10;

				int countrySel = mms_spinner_3_country.getSelectedItemPosition();
				int operateSel = mms_spinner_4_operator.getSelectedItemPosition();

				String MMStmp = "";
				int iTmpLen = 0;
				byte[] recBytes;

				// In auto, the text comes from preset slot 0 for the selected country and
				// operator. In manual, it comes from the URL field, and an empty field aborts.
				if (0 == mmsSetMode) {
					MMStmp = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][0];
				} else {
					MMStmp = mms_edit_6_url.getText().toString();
					iTmpLen = MMStmp.length();
					// The break leaves the switch, so nothing is saved; the same holds for the
					// APN, gateway and port checks below.
					if (iTmpLen == 0) {
						POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[207], Toast.LENGTH_SHORT);
						break;
					}
				}
				// The text is cut to 57 bytes, so it never reaches the length byte and CR LF of
				// its record.
				recBytes = recordBytes(MMStmp);
				// Copies the bytes from the first char of the segment; each byte is widened to a
				// char.
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_0_60 + 60 + i] = (char) recBytes[i];
				}
				// Char 57 of the segment holds the byte count, from 0 to 57. A 70-byte URL is
				// stored as its first 57 bytes with 57 here.
				buf[offset_0_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_0_60 + 58 + 60] = 0x0d;
				buf[offset_0_60 + 59 + 60] = 0x0a;

				// Record 2 takes preset slot 1 or the APN field; empty manual input shows toast
				// 208.
				if (0 == mmsSetMode) {
					MMStmp = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][1];
				} else {
					MMStmp = mms_edit_7_apn.getText().toString();
					iTmpLen = MMStmp.length();
					if (iTmpLen == 0) {
						POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[208], Toast.LENGTH_SHORT);
						break;
					}
				}
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_1_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_1_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_1_60 + 58 + 60] = 0x0d;
				buf[offset_1_60 + 59 + 60] = 0x0a;

				// Record 3 takes preset slot 2 or the gateway field; empty manual input shows
				// toast 209.
				if (0 == mmsSetMode) {
					MMStmp = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][2];
				} else {
					MMStmp = mms_edit_8_gateway.getText().toString();
					iTmpLen = MMStmp.length();
					if (iTmpLen == 0) {
						POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[209], Toast.LENGTH_SHORT);
						break;
					}
				}
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_2_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_2_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_2_60 + 58 + 60] = 0x0d;
				buf[offset_2_60 + 59 + 60] = 0x0a;

				// Record 4 takes preset slot 3 or the digits-only port field, stored as text;
				// empty manual input shows toast 210.
				if (0 == mmsSetMode) {
					MMStmp = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][3];
				} else {
					MMStmp = mms_edit_9_port.getText().toString();
					iTmpLen = MMStmp.length();
					if (iTmpLen == 0) {
						POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[210], Toast.LENGTH_SHORT);
						break;
					}
				}
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_3_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_3_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_3_60 + 58 + 60] = 0x0d;
				buf[offset_3_60 + 59 + 60] = 0x0a;

				// Records 5 and 6 take the phone and email fields in both modes. An empty field
				// gives length byte 0, since the checks above allow one of the two to be empty.
				MMStmp = mms_edit_12_phone.getText().toString();
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_4_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_4_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_4_60 + 58 + 60] = 0x0d;
				buf[offset_4_60 + 59 + 60] = 0x0a;

				MMStmp = mms_edit_13_email.getText().toString();
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_5_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_5_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_5_60 + 58 + 60] = 0x0d;
				buf[offset_5_60 + 59 + 60] = 0x0a;

				// Record 7 takes preset slot 4 or the account field. This field and the password
				// below have no empty check, so an empty value gives length byte 0.
				if (0 == mmsSetMode) {
					MMStmp = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][4];
				} else {
					MMStmp = mms_edit_10_account.getText().toString();
				}
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_6_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_6_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_6_60 + 58 + 60] = 0x0d;
				buf[offset_6_60 + 59 + 60] = 0x0a;

				// Record 8 takes preset slot 5 or the password field.
				if (0 == mmsSetMode) {
					MMStmp = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][5];
				} else {
					MMStmp = mms_edit_11_pwd.getText().toString();
				}
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_7_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_7_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_7_60 + 58 + 60] = 0x0d;
				buf[offset_7_60 + 59 + 60] = 0x0a;

				// Records 9 and 10 take the two extra recipient fields as typed, whether or not
				// they are currently locked.
				MMStmp = mms_edit_14_phone_email.getText().toString();
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_8_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_8_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_8_60 + 58 + 60] = 0x0d;
				buf[offset_8_60 + 59 + 60] = 0x0a;

				MMStmp = mms_edit_15_phone_email.getText().toString();
				recBytes = recordBytes(MMStmp);
				for (int i = 0; i < recBytes.length; i++) {
					buf[offset_9_60 + 60 + i] = (char) recBytes[i];
				}
				buf[offset_9_60 + 57 + 60] = (char) recBytes.length;
				buf[offset_9_60 + 58 + 60] = 0x0d;
				buf[offset_9_60 + 59 + 60] = 0x0a;

				// 每段前50字节取反后高低4位互换
				for (int i = 0; i < 11; i++) {
					// Covers chars 0 to 49 of segments 0 through 10. Header chars 55, 58 and 59,
					// and record chars 50 to 59 (including the length byte and CR LF), are left as
					// written.
					for (int j = 0; j < 57 - 7; j++) {
						int tt = 0;
						// Example: 0x41 becomes 0xBE after the XOR, and shifting it left by 4 and
						// OR-ing the high nibble back in leaves 0xEB in the low byte. A zero char
						// becomes 0xFF after the XOR, then 0xFF in the low byte.
						buf[i * 60 + j] = (char) (buf[i * 60 + j] ^ 0xff);
						tt = (buf[i * 60 + j] & 0xff) >> 4;
						buf[i * 60 + j] = (char) (((buf[i * 60 + j] & 0xff) << 4) | tt);
					}
				}

				// Passes all 720 chars. A non-empty return string shows the long toast 214; an
				// empty one shows nothing.
				String ret = main.save_config_local_for_upload("setup.dat", buf, 12 * 60);
				if (!ret.equals("")) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[214], Toast.LENGTH_LONG);
				}
			}
				break;
			default:
				break;
		}
	}

	// 获取控件ID
	private void mmsGetWidgetId() {
		// Every widget used later is looked up here, so this must run before any other setup
		// method. Each cast must match the widget type in the camera_mms_setting_1080p layout.
		mms_back_btn = (Button) findViewById(R.id.camera_send_mms_back);
		mms_back_txt = (TextView) findViewById(R.id.camera_setting_title_content);
		mms_Generate_btn = (Button) findViewById(R.id.camera_mms_setting_generate);

		mms_text_0_set = (TextView) findViewById(R.id.setting_mms_text_0);
		mms_spinner_0_set = (Spinner) findViewById(R.id.setting_mms_spinner_0);

		mms_text_1_mode = (TextView) findViewById(R.id.setting_mms_text_1);
		mms_spinner_1_mode = (Spinner) findViewById(R.id.setting_mms_spinner_1);

		mms_text_2_num = (TextView) findViewById(R.id.setting_mms_text_2);
		mms_spinner_2_num = (Spinner) findViewById(R.id.setting_mms_spinner_2);

		mms_text_3_country = (TextView) findViewById(R.id.setting_mms_text_3);
		mms_spinner_3_country = (Spinner) findViewById(R.id.setting_mms_spinner_3);

		mms_text_4_operator = (TextView) findViewById(R.id.setting_mms_text_4);
		mms_spinner_4_operator = (Spinner) findViewById(R.id.setting_mms_spinner_4);

		mms_text_5_smsctr = (TextView) findViewById(R.id.setting_mms_text_5);
		mms_spinner_5_smsctr = (Spinner) findViewById(R.id.setting_mms_spinner_5);

		mms_text_6_url = (TextView) findViewById(R.id.setting_mms_text_6);
		mms_edit_6_url = (EditText) findViewById(R.id.setting_mms_edit_6);

		mms_text_7_apn = (TextView) findViewById(R.id.setting_mms_text_7);
		mms_edit_7_apn = (EditText) findViewById(R.id.setting_mms_edit_7);

		mms_text_8_gateway = (TextView) findViewById(R.id.setting_mms_text_8);
		mms_edit_8_gateway = (EditText) findViewById(R.id.setting_mms_edit_8);

		mms_text_9_port = (TextView) findViewById(R.id.setting_mms_text_9);
		mms_edit_9_port = (EditText) findViewById(R.id.setting_mms_edit_9);

		mms_text_10_account = (TextView) findViewById(R.id.setting_mms_text_10);
		mms_edit_10_account = (EditText) findViewById(R.id.setting_mms_edit_10);

		mms_text_11_pwd = (TextView) findViewById(R.id.setting_mms_text_11);
		mms_edit_11_pwd = (EditText) findViewById(R.id.setting_mms_edit_11);

		mms_text_12_phone = (TextView) findViewById(R.id.setting_mms_text_12);
		mms_edit_12_phone = (EditText) findViewById(R.id.setting_mms_edit_12);

		mms_text_13_email = (TextView) findViewById(R.id.setting_mms_text_13);
		mms_edit_13_email = (EditText) findViewById(R.id.setting_mms_edit_13);

		mms_text_14_phone_email = (TextView) findViewById(R.id.setting_mms_text_14);
		mms_edit_14_phone_email = (EditText) findViewById(R.id.setting_mms_edit_14);

		mms_text_15_phone_email = (TextView) findViewById(R.id.setting_mms_text_15);
		mms_edit_15_phone_email = (EditText) findViewById(R.id.setting_mms_edit_15);

	}

	// 根据控件ID，设置对应的显示内容
	private void mmsSetWidgetDisplayBaseOnId() {
		// Labels come from language.lang(), indexed by position, so the label texts follow
		// whatever table that call returns.
		mms_back_txt.setText(language.lang()[130]);
		mms_Generate_btn.setText(language.lang()[27]);

		mms_text_0_set.setText(language.lang()[199]);

		mms_text_1_mode.setText(language.lang()[145]);

		mms_text_2_num.setText(language.lang()[146]);

		mms_text_3_country.setText(language.lang()[200]);

		mms_text_4_operator.setText(language.lang()[197]);

		mms_text_5_smsctr.setText(language.lang()[201]);

		mms_text_6_url.setText(language.lang()[188]);

		mms_text_7_apn.setText(language.lang()[189]);

		mms_text_8_gateway.setText(language.lang()[190]);

		mms_text_9_port.setText(language.lang()[191]);

		mms_text_10_account.setText(language.lang()[192]);

		mms_text_11_pwd.setText(language.lang()[193]);

		mms_text_12_phone.setText(language.lang()[202]);

		mms_text_13_email.setText(language.lang()[152]);
		
		mms_text_14_phone_email.setText(language.lang()[153]);
		
		mms_text_15_phone_email.setText(language.lang()[154]);

	}

	// 初始化列表数据——在各个下拉列表源中添加内容
	private void mmsInitData() {
		int i;
		// The order of each list fixes the spinner positions that onClick writes into the buffer,
		// so entries must not be reordered.
		mms_list_0_set.add(language.lang()[203]); // 自动设置
		mms_list_0_set.add(language.lang()[204]); // 手动设置

		mms_list_1_mode.add(language.lang()[46]); // 关闭
		mms_list_1_mode.add(language.lang()[205]);
		mms_list_1_mode.add(language.lang()[206]);

		mms_list_2_num.add(language.lang()[169]);
		// Position 0 is the lang()[169] entry and positions 1 to 99 hold "1" to "99", so a
		// position always equals the number shown.
		for (i = 1; i < 100; i++) {
			mms_list_2_num.add("" + i);
		}

		// The loop count comes from row 0 of countryListForMMS, while the names come from the row
		// chosen by em_lang(), so every language row must be at least as long as row 0.
		for (i = 0; i < UiOperatorSel.countryListForMMS()[0].length; i++) {
			mms_list_3_country.add(UiOperatorSel.countryListForMMS()[language.em_lang()][i]);
		}

		mms_list_4_operator.add(language.lang()[194]);
		mms_list_4_operator.add(language.lang()[195]);

		// Builds 26 entries: "10 min" first, then 1 to 24 hours, then the lang()[46] entry. When
		// em_lang() is 0, Chinese unit words are used; otherwise, English abbreviations.
		if (language.em_lang() == 0) {
			mms_list_5_smsctr.add("10" + " " + "分钟");
		} else {
			mms_list_5_smsctr.add("10" + " " + "min");
		}

		for (i = 1; i < 25; i++) {
			if (language.em_lang() == 0) {
				mms_list_5_smsctr.add(i + " " + "小时");
			} else {
				mms_list_5_smsctr.add(i + " " + "h");
			}
		}
		mms_list_5_smsctr.add(language.lang()[46]); // 关闭

		// Each adapter wraps the list filled above. onItemSelected later clears and refills the
		// country and operator adapters, which changes these lists in place.
		mms_adapter_0_set = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_0_set);
		mms_adapter_0_set.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mms_spinner_0_set.setAdapter(mms_adapter_0_set);

		mms_adapter_1_mode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_1_mode);
		mms_adapter_1_mode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mms_spinner_1_mode.setAdapter(mms_adapter_1_mode);

		mms_adapter_2_num = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_2_num);
		mms_adapter_2_num.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mms_spinner_2_num.setAdapter(mms_adapter_2_num);

		mms_adapter_3_country = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_3_country);
		mms_adapter_3_country.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mms_spinner_3_country.setAdapter(mms_adapter_3_country);

		mms_adapter_4_operator = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_4_operator);
		mms_adapter_4_operator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mms_spinner_4_operator.setAdapter(mms_adapter_4_operator);

		mms_adapter_5_smsctr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_5_smsctr);
		mms_adapter_5_smsctr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mms_spinner_5_smsctr.setAdapter(mms_adapter_5_smsctr);


		// Opens the screen with focus on the phone field.
		mms_edit_12_phone.requestFocus();
	}

	// 弹出对话框
	private void showAlertforEmail() {
		// The positive button has a null listener, so pressing it only dismisses the dialog. Both
		// dialog methods build the same title, message and button.
		new AlertDialog.Builder(this).setTitle(language.lang()[132]).setMessage(language.lang()[133])
				.setPositiveButton(language.lang()[134], null).show();
	}

	// 弹出对话框
	private void showAlertforURL() {
		new AlertDialog.Builder(this).setTitle(language.lang()[132]).setMessage(language.lang()[133])
				.setPositiveButton(language.lang()[134], null).show();
	}

	// 设置各个列表的默认显示内容
	private void initDefaultSet() {
		// Defaults: auto mode, mode entry lang()[205], number entry lang()[169], first country and
		// operator.
		mms_spinner_0_set.setSelection(0);
		mms_spinner_1_mode.setSelection(1);
		mms_spinner_2_num.setSelection(0);
		mms_spinner_3_country.setSelection(0);
		mms_spinner_4_operator.setSelection(0);
		// Index 25 is the last of the 26 interval entries, the lang()[46] entry.
		mms_spinner_5_smsctr.setSelection(25);
		
		// Both extra recipient fields start locked; the text watchers unlock them once the phone
		// or email entry qualifies.
		mmsOnlyLockPhoneOrEmailTwoItems();
		// 设置输入框的软键盘为输入邮箱地址
		mms_edit_13_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
	}

	// 监听各事件
	private void initListenerEvent() {
		// Only the set, country and operator spinners have listeners. The mode, number and
		// interval spinners are read only when generate is pressed.
		mms_spinner_0_set.setOnItemSelectedListener(this);
		mms_spinner_3_country.setOnItemSelectedListener(this);
		mms_spinner_4_operator.setOnItemSelectedListener(this);
		
		mms_back_btn.setOnClickListener(this);
		mms_back_txt.setOnClickListener(this);
		mms_Generate_btn.setOnClickListener(this);
	}

	private void mmsLockItemForAutoSet() {
		Log.d("debug", "锁住默认项");
		// A null key listener makes the field ignore typing. The grey background marks it as
		// locked until mmsUnlockItemForManualSet runs.
		mms_edit_6_url.setKeyListener(null);
		mms_edit_6_url.setBackgroundColor(Color.LTGRAY);

		mms_edit_7_apn.setKeyListener(null);
		mms_edit_7_apn.setBackgroundColor(Color.LTGRAY);

		mms_edit_8_gateway.setKeyListener(null);
		mms_edit_8_gateway.setBackgroundColor(Color.LTGRAY);

		mms_edit_9_port.setKeyListener(null);
		mms_edit_9_port.setBackgroundColor(Color.LTGRAY);

		mms_edit_10_account.setKeyListener(null);
		mms_edit_10_account.setBackgroundColor(Color.LTGRAY);

		mms_edit_11_pwd.setKeyListener(null);
		mms_edit_11_pwd.setBackgroundColor(Color.LTGRAY);
	}

	private void mmsOnlyLockPhoneOrEmailTwoItems() {
		// Locks both extra recipient fields the same way the auto-mode fields are locked.
		mms_edit_14_phone_email.setKeyListener(null);
		mms_edit_14_phone_email.setBackgroundColor(Color.LTGRAY);

		mms_edit_15_phone_email.setKeyListener(null);
		mms_edit_15_phone_email.setBackgroundColor(Color.LTGRAY);
	}

	private void mmsOnlyUnlockPhoneOrEmailTwoItems() { 

		// setInputType installs a key listener again, which undoes setKeyListener(null). The style
		// drawable replaces the grey lock background.
		mms_edit_14_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_14_phone_email.setBackgroundResource(R.drawable.edit_view_style);
		mms_edit_15_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_15_phone_email.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	private void mmsOnlyLockPhoneOrEmailOneItem() {
		// Locks only the first extra field; the second keeps its own state.
		mms_edit_14_phone_email.setKeyListener(null);
		mms_edit_14_phone_email.setBackgroundColor(Color.LTGRAY);
	}

	private void mmsOnlyUnLockPhoneOrEmailOneItem() {
		// Unlocks only the first extra field.
		mms_edit_14_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_14_phone_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	private void mmsOnlyLockPhoneOrEmailSecondItem() {
		// Locks only the second extra field.
		mms_edit_15_phone_email.setKeyListener(null);
		mms_edit_15_phone_email.setBackgroundColor(Color.LTGRAY);
	}

	private void mmsOnlyUnlockPhoneOrEmailSecondItem() {

		// Unlocks only the second extra field.
		mms_edit_15_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_15_phone_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	private void mmsUnlockItemForManualSet() {
		// Clears both the star hint and the text, so preset lengths no longer show and manual
		// entry starts empty.
		mms_edit_6_url.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_6_url.setHint("");
		mms_edit_6_url.setText("");
		mms_edit_6_url.setBackgroundResource(R.drawable.edit_view_style);

		mms_edit_7_apn.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_7_apn.setHint("");
		mms_edit_7_apn.setText("");
		mms_edit_7_apn.setBackgroundResource(R.drawable.edit_view_style);

		mms_edit_8_gateway.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_8_gateway.setHint("");
		mms_edit_8_gateway.setText("");
		mms_edit_8_gateway.setBackgroundResource(R.drawable.edit_view_style);

		mms_edit_9_port.setInputType(InputType.TYPE_CLASS_TEXT);
		// The digits key listener must come after setInputType, because setInputType would replace
		// it with its own listener.
		mms_edit_9_port.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		mms_edit_9_port.setHint("");
		mms_edit_9_port.setText("");
		mms_edit_9_port.setBackgroundResource(R.drawable.edit_view_style);

		mms_edit_10_account.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_10_account.setHint("");
		mms_edit_10_account.setText("");
		mms_edit_10_account.setBackgroundResource(R.drawable.edit_view_style);

		// The password variation masks the typed characters.
		mms_edit_11_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mms_edit_11_pwd.setHint("");
		mms_edit_11_pwd.setText("");
		mms_edit_11_pwd.setBackgroundResource(R.drawable.edit_view_style);
	}

	private void mmsEditTextListener() {
		// Whichever change happened last on the phone or email field decides whether the first
		// extra field is locked.
		mms_edit_13_email.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Looks up the tip icon on each change and sets it from the email check.
				ImageView image = (ImageView) findViewById(R.id.tip);
				// A valid email shows the checked image and unlocks field 14. Invalid non-empty
				// text shows the wrong image and locks it. Empty text only clears the icon and
				// leaves the lock state unchanged.
				if (checkEmail(s.toString())) {
					image.setImageResource(R.drawable.com_tencent_open_agent_friends_checkbox_checked);
					mmsOnlyUnLockPhoneOrEmailOneItem();
				} else if (s.length() > 0) {
					image.setImageResource(R.drawable.wrong);
					mmsOnlyLockPhoneOrEmailOneItem();
				} else {
					image.setImageResource(0);
				}
			}
		});

		mms_edit_12_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Five or more chars unlock field 14. For example, "1234" locks it and "12345"
				// unlocks it.
				if (s.length() >= 5) {
					mmsOnlyUnLockPhoneOrEmailOneItem();
				} else  {
					mmsOnlyLockPhoneOrEmailOneItem();
				} 
			}
		});
		
		mms_edit_14_phone_email.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Field 15 follows field 14: five or more chars in field 14 unlock it, and fewer
				// lock it.
				if (s.length() >= 5) {
					mmsOnlyUnlockPhoneOrEmailSecondItem();
				} else {
					mmsOnlyLockPhoneOrEmailSecondItem();
				}
			
			}
		});
	}

	// Encoded bytes of one record field, cut to the 57 bytes before its length byte.
	private static byte[] recordBytes(String s) {
		// Uses the platform default charset. A 70-byte string returns its first 57 bytes; shorter
		// strings are returned as they are.
		byte[] b = s.getBytes();
		return b.length > 57 ? Arrays.copyOf(b, 57) : b;
	}

	// 判断邮箱格式是否正确
	public static boolean checkEmail(String s) {

		// Returns true only when the whole string matches the pattern.
		boolean flag = false;

		try {

			String check = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";

			Pattern regex = Pattern.compile(check);

			Matcher matcher = regex.matcher(s);

			flag = matcher.matches();

		} catch (Exception e) {

			// Pattern.matcher throws NullPointerException on null, so a null input returns false
			// here.
			flag = false;

		}

		return flag;

	}

	private void mmsReplaceStringToStars() {
		// Reads the current country and operator positions, which index the first two dimensions
		// of operateParamForMMS.
		int countryItem = mms_spinner_3_country.getSelectedItemPosition(); // 获取国家列表选中项
																			// 中国、美国等
		int operateItem = mms_spinner_4_operator.getSelectedItemPosition(); // 获取运营商列表选中项，移动、联通、电信等

		// Text is cleared so the hint shows through; generate reads presets in auto mode, not
		// these fields.
		mms_edit_6_url.setText("");
		mms_edit_7_apn.setText("");
		mms_edit_8_gateway.setText("");
		mms_edit_9_port.setText("");
		mms_edit_10_account.setText("");
		mms_edit_11_pwd.setText("");

		// The regex dot matches any char except line terminators, so "8080" becomes the hint
		// "****", which shows only the length.
		mms_edit_6_url.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][0].replaceAll(".", "*"));
		mms_edit_7_apn.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][1].replaceAll(".", "*"));
		mms_edit_8_gateway.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][2].replaceAll(".", "*"));
		mms_edit_9_port.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][3].replaceAll(".", "*"));
		mms_edit_10_account.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][4].replaceAll(".", "*"));
		mms_edit_11_pwd.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][5].replaceAll(".", "*"));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Dispatches on the spinner id, so one listener serves the set, country and operator
		// spinners.
		switch (parent.getId()) {
			case R.id.setting_mms_spinner_0: {
				// Manual: unlock and clear the six connection fields, and record the visit in
				// bFlag.
				if (1 == mms_spinner_0_set.getSelectedItemPosition()) { // 手动设置
					bFlag = true;
					mmsUnlockItemForManualSet();

					// Each list is reduced to the single lang()[186] entry, so position 0 is the
					// only choice in manual mode.
					mms_adapter_3_country.clear();
					mms_adapter_3_country.add(language.lang()[186]);

					mms_adapter_4_operator.clear();
					mms_adapter_4_operator.add(language.lang()[186]);
				} else { // 从手动设置切回自动设置时才重建国家和运营商列表
					// The lists are restored only after a manual visit; in the first auto pass
					// they still hold the values set in mmsInitData.
					if (bFlag) {
						bFlag = false;

						mms_adapter_3_country.clear();
						for (int i = 0; i < UiOperatorSel.countryListForMMS()[0].length; i++) {
							mms_adapter_3_country.add(UiOperatorSel.countryListForMMS()[language.em_lang()][i]);
						}
						// Resets to the first country; the operator list below matches what the
						// country handler builds for country 0.
						mms_spinner_3_country.setSelection(0);

						mms_adapter_4_operator.clear();
						mms_adapter_4_operator.add(language.lang()[194]);
						mms_adapter_4_operator.add(language.lang()[195]);
					}
					// Auto always ends locked, with star hints for the current country and
					// operator.
					mmsLockItemForAutoSet();
					mmsReplaceStringToStars();
				}
			}
				break;
			case R.id.setting_mms_spinner_3: {
				// Only in auto mode is the operator list rebuilt for the new country; in manual
				// mode it keeps its placeholder.
				if (mms_spinner_0_set.getSelectedItemPosition() == 0) {
					mms_adapter_4_operator.clear();
					for (int i = 0; i < UiOperatorSel.operateNumForCountry()[mms_spinner_3_country.getSelectedItemPosition()]; i++) {
						// Country 0 gets the lang()[194] and lang()[195] entries, then the loop
						// stops; if operateNumForCountry gives 0, nothing is added.
						if (mms_spinner_3_country.getSelectedItemPosition() == 0) {
							mms_adapter_4_operator.add(language.lang()[194]);
							mms_adapter_4_operator.add(language.lang()[195]);
							break;
						}
						mms_adapter_4_operator.add(UiOperatorSel.operateListForMMS()[mms_spinner_3_country.getSelectedItemPosition()][i]);
					}
					// Selects the first operator and refreshes the hints to match.
					mms_spinner_4_operator.setSelection(0);
					mmsReplaceStringToStars();
				}
			}
				break;
			case R.id.setting_mms_spinner_4: {
				// In auto mode, a new operator only refreshes the star hints.
				if (mms_spinner_0_set.getSelectedItemPosition() == 0) {
					mmsReplaceStringToStars();
				}
			}
				break;
			default: {

			}
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Only the first back key event (repeat count 0) returns to MainActivity and finishes; other
	 * keys and repeats go to the default handling.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			goActivity(MainActivity.class);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void goActivity(Class<?> cls) {
		// Starts the given activity with an explicit intent and no flags; the callers finish this
		// screen themselves.
		Intent mIntent = new Intent();
		mIntent.setClass(this, cls);
		startActivity(mIntent);
	}
}
