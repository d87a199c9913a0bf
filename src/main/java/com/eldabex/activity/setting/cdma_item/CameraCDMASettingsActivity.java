/*
 * Builds a settings screen for a device's cellular send options and, on Generate, validates the
 * entries and writes them as a packed binary CFG.BIN file. onCreate looks up the views, labels
 * them from the language table, fills the spinner adapters, applies default positions and locks,
 * then attaches listeners. onItemSelected responds to each spinner by locking or unlocking groups
 * of fields through the paired cdmaLock and cdmaUnlock helpers. The set spinner chooses where MMS
 * and 3G email values come from: at position 0 they come from the UiOperatorSel tables, indexed by
 * the country and operator spinners, and at position 1 they come from the typed fields. onClick
 * runs a chain of checks that stops at the first failure with a toast, and only then does
 * cdmaWriteCfgFile map every widget into nested javolution Struct classes, serialise them and
 * rewrite the bytes with a per-byte transform.
 */
package com.eldabex.activity.setting.cdma_item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.UiOperatorSel;
import com.eldabex.data.db;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javolution.io.Struct;

/**
 * One activity serves as both click listener and spinner-selection listener for its own widgets,
 * so onClick and onItemSelected each dispatch on the view ID they receive.
 */
public class CameraCDMASettingsActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * These are the only characters DigitsKeyListener lets the user type into the count, port and
	 * phone fields, so those fields hold either nothing or digits only, never a sign or separator.
	 */
	private static final String edit_digits_num = "1234567890";
	private Button cdma_back_btn;
	private TextView cdma_back_txt;

	/**
	 * The Generate button runs the validation chain in onClick, and cdmaWriteCfgFile is reached
	 * only if every check passes.
	 */
	private Button cdma_Generate_btn;

	/**
	 * This is the model index read from the launching intent's extras under the key "index";
	 * onItemSelected compares it with the constants below to decide whether the image size spinner
	 * may be unlocked in modes 2 and 3.
	 */
	private int index = 0;
	/**
	 * LTL6310_3G and LTL6511_3G are the index values compared in onItemSelected; only for these
	 * two do modes 2 and 3 unlock the image size spinner.
	 */
	private static final int LTL6310_3G = 9;
	private static final int LTL6310_3G_BASIC = 10;
	private static final int LTL6511_3G = 12;
	private static final int LTL6511_3G_BASIC = 13;
	/**
	 * Set when the remote-control spinner moves off position 0. The position-0 branch restores the
	 * non-remote locks only while this is true, then clears it, so repeated selections of "off" do
	 * nothing.
	 */
	private Boolean bRemoteCtr = false;
	/**
	 * True while the focus-send time spinner is unlocked; the way spinner's position 0 re-locks it
	 * only when this is set.
	 */
	private Boolean bFocusSndTimeFlg = false;
	/**
	 * True after the set spinner moved to position 1 and replaced the country and operator lists
	 * with one placeholder item; switching back refills those lists only while this is set, then
	 * clears it.
	 */
	private Boolean bFlag = false;

	/**
	 * Each numbered text and spinner or text and edit pair is the label and input of one settings
	 * row; the inputs are read by position or text in cdmaWriteCfgFile.
	 */
	private TextView cdma_text_0_set;
	private Spinner cdma_spinner_0_set;
	private TextView cdma_text_1_mode;
	private Spinner cdma_spinner_1_mode;
	private TextView cdma_text_2_size;
	private Spinner cdma_spinner_2_size;
	private TextView cdma_text_3_num;
	private EditText cdma_edit_3_num;

	private TextView cdma_text_4_way;
	private Spinner cdma_spinner_4_way;
	private TextView cdma_text_5_focus_send;
	private Spinner cdma_spinner_5_focus_send;

	private TextView cdma_text_6_country;
	private Spinner cdma_spinner_6_country;
	private TextView cdma_text_7_operator;
	private Spinner cdma_spinner_7_operator;

	private TextView cdma_text_8_smsctr;
	private Spinner cdma_spinner_8_smsctr;

	/**
	 * MMS fields: when locked they show the selected table row with every character masked, and
	 * when unlocked they are cleared for typing.
	 */
	private TextView cdma_text_mms;
	private TextView cdma_text_9_url_mms;
	private EditText cdma_edit_9_url_mms;
	private TextView cdma_text_10_apn_mms;
	private EditText cdma_edit_10_apn_mms;
	private TextView cdma_text_11_gateway_mms;
	private EditText cdma_edit_11_gateway_mms;
	private TextView cdma_text_12_port_mms;
	private EditText cdma_edit_12_port_mms;
	private TextView cdma_text_13_account_mms;
	private EditText cdma_edit_13_account_mms;
	private TextView cdma_text_14_pwd_mms;
	private EditText cdma_edit_14_pwd_mms;

	/**
	 * 3G email APN, account and password fields, which are locked and masked the same way from
	 * operateParamFor3GEmail.
	 */
	private TextView cdma_text_net;
	private TextView cdma_text_email;
	private TextView cdma_text_15_apn_email;
	private EditText cdma_edit_15_apn_email;
	private TextView cdma_text_16_account_email;
	private EditText cdma_edit_16_account_email;
	private TextView cdma_text_17_pwd_email;
	private EditText cdma_edit_17_pwd_email;

	/**
	 * FTP block: the whole LinearLayout is made visible only when the mode spinner is at position
	 * 3, and hidden in the other modes.
	 */
	private LinearLayout cdma_linear_ftp;
	private TextView cdma_text_ftp;
	private TextView cdma_text_ftp_server;
	private EditText cdma_edit_ftp_server;
	private TextView cdma_text_ftp_port;
	private EditText cdma_edit_ftp_port;
	private TextView cdma_text_ftp_user;
	private EditText cdma_edit_ftp_user;
	private TextView cdma_text_ftp_pwd;
	private EditText cdma_edit_ftp_pwd;
	private Spinner cdma_spinner_ftp_way;
	private EditText cdma_edit_ftp_way;

	/**
	 * SMTP sender fields. Field 21 (account) is locked in initDefaultSet and no unlock helper
	 * re-enables it; the user name written to the file is taken from the sender address instead.
	 */
	private TextView cdma_text_sender;
	private TextView cdma_text_18_server_sender;
	private EditText cdma_edit_18_server_sender;
	private TextView cdma_text_19_port_sender;
	private EditText cdma_edit_19_port_sender;
	private TextView cdma_text_20_address_sender;
	private EditText cdma_edit_20_address_sender;
	private TextView cdma_text_21_account_sender;
	private EditText cdma_edit_21_account_sender;
	private TextView cdma_text_22_pwd_sender;
	private EditText cdma_edit_22_pwd_sender;

	/**
	 * Two receiver phones and two receiver emails, written to szRecp slots 0 to 3 in that order.
	 */
	private TextView cdma_text_receiver;
	private TextView cdma_text_23_phone1_receiver;
	private EditText cdma_edit_23_phone1_receiver;
	private TextView cdma_text_24_phone2_receiver;
	private EditText cdma_edit_24_phone2_receiver;
	private TextView cdma_text_25_email1_receiver;
	private EditText cdma_edit_25_email1_receiver;
	private TextView cdma_text_26_email2_receiver;
	private EditText cdma_edit_26_email2_receiver;

	/**
	 * Remote-control phone and email; cdmaUnlockRemoteCtr makes them editable only from paths
	 * where the remote spinner is off position 0.
	 */
	private TextView cdma_text_smsctr;
	private TextView cdma_text_27_phone_smsctr;
	private EditText cdma_edit_27_phone_smsctr;
	private TextView cdma_text_28_email_smsctr;
	private EditText cdma_edit_28_email_smsctr;

	/**
	 * Adapters wrap the lists below. The country and operator adapters are cleared and refilled at
	 * runtime, and ArrayAdapter.clear and add also change the backing list.
	 */
	private ArrayAdapter<String> cdma_adapter_0_set;
	private ArrayAdapter<String> cdma_adapter_1_mode;
	private ArrayAdapter<String> cdma_adapter_2_size;
	private ArrayAdapter<String> cdma_adapter_4_way;
	private ArrayAdapter<String> cdma_adapter_5_focus_send;

	private ArrayAdapter<String> cdma_adapter_6_country;
	private ArrayAdapter<String> cdma_adapter_7_operator;
	private ArrayAdapter<String> cdma_adapter_8_smsctr;

	private ArrayAdapter<String> cdma_adapter_ftp_way;

	/**
	 * Item lists are filled once in cdmaInitData. Spinner positions are written to the file as
	 * codes, so the order of items in each list fixes the numeric value stored.
	 */
	private List<String> cdma_list_0_set = new ArrayList<String>();
	private List<String> cdma_list_1_mode = new ArrayList<String>();
	private List<String> cdma_list_2_size = new ArrayList<String>();
	private List<String> cdma_list_4_way = new ArrayList<String>();
	private List<String> cdma_list_5_focus_send = new ArrayList<String>();
	private List<String> cdma_list_6_country = new ArrayList<String>();
	private List<String> cdma_list_7_operator = new ArrayList<String>();
	private List<String> cdma_list_8_smsctr = new ArrayList<String>();

	private List<String> cdma_list_ftp_way = new ArrayList<String>();

	/**
	 * Order matters here. Views must be found before they are labelled, adapters must exist before
	 * initDefaultSet selects positions, and the lock helpers index the operator tables by the
	 * country and operator positions, so those spinners must already hold adapters.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.camera_cdma_setting);
		Bundle bundle = new Bundle();
		bundle = this.getIntent().getExtras();
		// getInt returns 0 when the key is absent, which matches neither model constant, so image
		// size then stays locked in modes 2 and 3.
		this.index = bundle.getInt("index");
		cdmaGetWidgetId();
		cdmaSetWidgetDisplayBaseOnId();
		cdmaInitData();
		initDefaultSet();
		initListenerEvent();
		// The focus listener keeps the image-count field from being left empty.
		cdmaEditTextListener();
	}

	/**
	 * Seven one-byte fields are laid out in declaration order. cdmaWriteCfgFile fills them from
	 * the phone clock with the year stored as an offset from 2000, so 2024 is stored as 24, and
	 * writes bySet as 0.
	 */
	class tagsSetDateTime extends Struct {
		public final Unsigned8 byYear = new Unsigned8(); // 年0-99, 2000 + year
		public final Unsigned8 byMonth = new Unsigned8(); // 月1-12
		public final Unsigned8 byDay = new Unsigned8(); // 日 1-31
		public final Unsigned8 byHour = new Unsigned8(); // 时 0-23
		public final Unsigned8 byMin = new Unsigned8(); // 分 0-59
		public final Unsigned8 bySec = new Unsigned8(); // 秒 0-59
		public final Unsigned8 bySet = new Unsigned8();
	}

	/**
	 * Returns whether the whole string matches the pattern. Any exception, such as the one
	 * Pattern.matcher throws for a null argument, gives false instead of propagating.
	 */
	public static boolean checkEmail(String email) {
		boolean flag = false;
		try {
			// Local part: a letter or digit, then one or more letters or digits, each optionally
			// preceded by one of - | _ . (the bar inside the brackets is literal), so a
			// one-character local part fails. Domain: one or more labels of letters and digits,
			// each allowing one hyphenated part and ending in a dot, then a final label of at
			// least two letters.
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
	 * FTP block nested at the end of tagsSendSet. The string fields are fixed-width byte areas of
	 * the sizes shown. The two Unsigned32 values hold the port (21 if the field was left empty)
	 * and the path type, which is taken from the FTP path spinner position.
	 */
	class tagsFTPConfig extends Struct {
		public final UTF8String szFtpDir = new UTF8String(32 + 1); // 保存上传文件的目录相对路径
		public final UTF8String szFtpServer = new UTF8String(60 + 1); // FTP服务器地址IP或者URL
		public final UTF8String szFtpUserName = new UTF8String(48 + 1); // FTP服务器登录名
		public final UTF8String szFtpUserPwd = new UTF8String(32 + 1); // FTP服务器登录密码
		public final Unsigned32 szFtpPort = new Unsigned32(); // FTP服务器IP地址端口
		public final Unsigned32 szFtpDirType = new Unsigned32(); // 0参数表示默认路径，1表示自定义路径
	}

	/**
	 * SMTP block nested in tagsSendSet: the port first, then the 3G APN, account and password
	 * chosen by the set spinner, then the typed server, sender address, derived user name and
	 * password.
	 */
	class tagsMailConfig extends Struct {
		public final Unsigned32 iPort = new Unsigned32(); // smtp服务器IP地址端口
		public final UTF8String sz3GSmtpApn = new UTF8String(60 + 1); // 3G SMTP服务器
																		// Apn
		public final UTF8String sz3GSmtpAccount = new UTF8String(32 + 1); // 3G
																			// SMTP服务器
																			// account
		public final UTF8String sz3GSmtpPassword = new UTF8String(32 + 1); // 3G
																			// SMTP服务器
																			// password

		public final UTF8String szServer = new UTF8String(60 + 1); // smtp服务器域名或IP地址
		public final UTF8String szAddr = new UTF8String(48 + 1); // 发件人邮箱地址
		public final UTF8String szUserName = new UTF8String(48 + 1); // smtp服务器用户名
		public final UTF8String szPassword = new UTF8String(32 + 1); // smtp服务器密码

	}

	/**
	 * The whole record written to CFG.BIN. Struct lays out members in declaration order, so
	 * reordering, resizing or adding a field shifts every later offset in the serialised bytes.
	 */
	class tagsSendSet extends Struct {

		/**
		 * The multi-byte fields of this struct use the phone's native byte order rather than
		 * Struct's default order.
		 */
		@Override
		public ByteOrder byteOrder() {

			return ByteOrder.nativeOrder();
		}

		/**
		 * One-byte codes taken from spinner positions; bySendBy also has its high bit set, as
		 * described in cdmaWriteCfgFile.
		 */
		public final Unsigned8 bySendBy = new Unsigned8();
		public final Unsigned8 bySendMode = new Unsigned8();
		public final Unsigned8 bySendImgSize = new Unsigned8();
		public final Unsigned8 byRemoteSwitch = new Unsigned8();
		public final Unsigned8 byRemoteInterval = new Unsigned8();
		public final Unsigned8 byOperatorCountry = new Unsigned8();
		public final Unsigned8 byOperator = new Unsigned8();
		public final Unsigned8 byDailySendTime = new Unsigned8();
		public final Unsigned8 bySendFileNum = new Unsigned8();
		/**
		 * Filled from the image-count field; an empty field gives 0.
		 */
		public final Unsigned16 uwMaxSendImgNum = new Unsigned16(); // 最大发送数量
		/**
		 * cdmaWriteCfgFile always writes 4 here.
		 */
		public final Unsigned16 uwStructFlag = new Unsigned16();

		/**
		 * Nested structs are placed inline at this point, so their sizes count toward the offsets
		 * of every member after them.
		 */
		public final tagsSetDateTime sSetDTime = inner(new tagsSetDateTime());
		public final tagsMailConfig sSmtpSet = inner(new tagsMailConfig());

		/**
		 * MMS settings from the table row or the typed fields. The port is kept as text here,
		 * unlike the numeric SMTP and FTP ports.
		 */
		public final UTF8String szUrl = new UTF8String(60 + 1);
		public final UTF8String szAPN = new UTF8String(60 + 1);
		public final UTF8String szGateway = new UTF8String(16 + 1);
		public final UTF8String szPort = new UTF8String(8 + 1);
		public final UTF8String szAccount = new UTF8String(32 + 1);
		public final UTF8String szPassword = new UTF8String(32 + 1);

		/**
		 * Length of each receiver string, matched index for index with szRecp.
		 */
		public final Unsigned16[] uwRecpLen = array(new Unsigned16[4]);
		public final UTF8String[] szRecp = array(new UTF8String[4], 48 + 1);
		/**
		 * Only slot 0 is given a fixed path; slots 1 to 3 are written as empty strings.
		 */
		public final UTF8String[] szFileFullName = array(new UTF8String[4],
				32 + 1);
		/**
		 * Remote-control phone number and email, copied from fields 27 and 28.
		 */
		public final UTF8String szRemotePhoneNum = new UTF8String(15 + 1);
		public final UTF8String szRemoteEmail = new UTF8String(48 + 1);

		public final tagsFTPConfig sFtpSet = inner(new tagsFTPConfig());

		/**
		 * An 8-byte tag field, the last member declared, given a fixed string in cdmaWriteCfgFile.
		 */
		public final UTF8String szFlg = new UTF8String(7 + 1);

	};

	/**
	 * Copies every widget value into a fresh tagsSendSet, serialises it to CFG.BIN under the
	 * Bluetooth download path, then reads the bytes back and rewrites the file in transformed
	 * form. Callers validate first: the port and count texts go through Integer.parseInt, and the
	 * table lookups use the current spinner positions as indices.
	 */
	private void cdmaWriteCfgFile() {
		tagsSendSet sendSet = new tagsSendSet();

		// The high bit 0x80 is always set and the low bits hold the mode position, so mode 2 gives
		// 0x82 (130) and mode 0 gives 0x80.
		sendSet.bySendBy.set((short) ((0x1 << 7) | (cdma_spinner_1_mode
				.getSelectedItemPosition())));
		sendSet.bySendMode.set((short) cdma_spinner_4_way
				.getSelectedItemPosition());
		sendSet.bySendImgSize.set((short) cdma_spinner_2_size
				.getSelectedItemPosition()); // 发送图片的尺寸
		// Remote spinner position p: p = 0 writes switch 0 and interval 25; p ≥ 1 writes switch 1
		// and interval p-1. So position 1 (10 minutes) gives 0 and position 3 (2 hours) gives 2.
		if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0) {
			sendSet.byRemoteSwitch.set((short) 1);
			sendSet.byRemoteInterval
					.set((short) (cdma_spinner_8_smsctr
							.getSelectedItemPosition() - 1));
		} else {
			sendSet.byRemoteSwitch.set((short) 0);
			sendSet.byRemoteInterval.set((short) 25);
		}
		// The preset set stores the country and operator positions. The manual set stores a
		// country code one past the number of countries in row 0 of the table, so with 10
		// countries the code is 11.
		if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {
			sendSet.byOperatorCountry
					.set((short) cdma_spinner_6_country
							.getSelectedItemPosition());
			sendSet.byOperator.set((short) cdma_spinner_7_operator
					.getSelectedItemPosition());
		} else {
			sendSet.byOperatorCountry
					.set((short) (UiOperatorSel.countryListFor3G()[0].length + 1));
			sendSet.byOperator.set((short) cdma_spinner_7_operator
					.getSelectedItemPosition());
		}
		// Way position 0 writes 24 as the daily send hour; any other way position writes the
		// focus-send position 0 to 23 as the hour.
		if (cdma_spinner_4_way.getSelectedItemPosition() == 0) {
			sendSet.byDailySendTime.set((short) 24);
		} else {
			sendSet.byDailySendTime
					.set((short) cdma_spinner_5_focus_send
							.getSelectedItemPosition());
		}
		// The file count is always written as 0.
		sendSet.bySendFileNum.set((short) 0);
		// Only digits can be typed into this field, so an empty string is the one case that needs
		// the fallback to 0.
		if (cdma_edit_3_num.getText().toString().length() != 0) {
			sendSet.uwMaxSendImgNum.set(Integer.parseInt(cdma_edit_3_num
					.getText().toString())); // 一次发多少张图片
		} else {
			sendSet.uwMaxSendImgNum.set(0); // 一次发多少张图片
		}
		sendSet.uwStructFlag.set(4);
		// The current local time is formatted and then split back into numbers. The text splits at
		// the space into date and time, then at each / and : into three parts; leading zeros parse
		// away, so "09" gives 9.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		String date = sDateFormat.format(new Date());
		String[] string_date = date.split(" ");
		String[] string_arr_ewb11 = string_date[0].split("/");
		String[] string_arr_ewb12 = string_date[1].split(":");
		int nSetTimeYear = Integer.parseInt(string_arr_ewb11[0]);
		// The year is clamped to 2010..2031 and stored as the year minus 2000, so 2024 gives 24
		// and 2035 gives 31.
		if (nSetTimeYear < 2010) {
			nSetTimeYear = 2010;
		} else if (nSetTimeYear > 2031) {
			nSetTimeYear = 2031;
		}
		if (nSetTimeYear > 1999) {
			nSetTimeYear -= 2000;
		} else {
			nSetTimeYear -= 1900;
		}
		sendSet.sSetDTime.byYear.set((short) nSetTimeYear);
		sendSet.sSetDTime.byMonth
				.set((short) Integer.parseInt(string_arr_ewb11[1]));
		sendSet.sSetDTime.byDay
				.set((short) Integer.parseInt(string_arr_ewb11[2]));
		sendSet.sSetDTime.byHour
				.set((short) Integer.parseInt(string_arr_ewb12[0]));
		sendSet.sSetDTime.byMin
				.set((short) Integer.parseInt(string_arr_ewb12[1]));
		sendSet.sSetDTime.bySec
				.set((short) Integer.parseInt(string_arr_ewb12[2]));
		sendSet.sSetDTime.bySet.set((short) 0);
		// An empty SMTP port writes 0; otherwise the digits are parsed.
		if (cdma_edit_19_port_sender.getText().toString().length() == 0) {
			sendSet.sSmtpSet.iPort.set(0);
		} else {
			sendSet.sSmtpSet.iPort.set(Integer
					.parseInt(cdma_edit_19_port_sender.getText().toString()));
		}

		/** 3G邮箱参数 */
		if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {
			// Preset set: the APN, account and password are columns 0, 1 and 2 of
			// operateParamFor3GEmail at [country][operator].
			int countryItem;
			countryItem = cdma_spinner_6_country.getSelectedItemPosition();
			int operateItem;
			operateItem = cdma_spinner_7_operator.getSelectedItemPosition();

			String apn = UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][0];
			sendSet.sSmtpSet.sz3GSmtpApn.set(apn);
			String account = UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][1];
			sendSet.sSmtpSet.sz3GSmtpAccount.set(account);
			String pwd = UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][2];
			sendSet.sSmtpSet.sz3GSmtpPassword.set(pwd);
		} else {
			// Manual set: the three values are whatever the email fields currently hold.
			String apn = cdma_edit_15_apn_email.getText().toString();
			sendSet.sSmtpSet.sz3GSmtpApn.set(apn);
			String account = cdma_edit_16_account_email.getText().toString();
			sendSet.sSmtpSet.sz3GSmtpAccount.set(account);
			String pwd = cdma_edit_17_pwd_email.getText().toString();
			sendSet.sSmtpSet.sz3GSmtpPassword.set(pwd);
		}

		String server = cdma_edit_18_server_sender.getText().toString();
		sendSet.sSmtpSet.szServer.set(server);
		String addr = cdma_edit_20_address_sender.getText().toString();
		sendSet.sSmtpSet.szAddr.set(addr);
		// The user name is the text before the first @ of the sender address; an address with no @
		// is used whole.
		sendSet.sSmtpSet.szUserName.set(addr.split("@")[0]);
		String password = cdma_edit_22_pwd_sender.getText().toString();
		sendSet.sSmtpSet.szPassword.set(password);

		/** 彩信参数 */
		if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {
			// Preset set: the MMS URL, APN, gateway, port, account and password are columns 0 to 5
			// of operateParamFor3G at [country][operator]. The manual branch reads the six MMS
			// fields instead.
			int countryItem;
			countryItem = cdma_spinner_6_country.getSelectedItemPosition();
			int operateItem;
			operateItem = cdma_spinner_7_operator.getSelectedItemPosition();

			String url = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][0];
			String apn = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][1];
			String gateway = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][2];
			String port = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][3];
			String account = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][4];
			String pwd = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][5];

			sendSet.szUrl.set(url);
			sendSet.szAPN.set(apn);
			sendSet.szGateway.set(gateway);
			sendSet.szPort.set(port);
			sendSet.szAccount.set(account);
			sendSet.szPassword.set(pwd);

		} else {
			String url = cdma_edit_9_url_mms.getText().toString();
			sendSet.szUrl.set(url);
			String apn = cdma_edit_10_apn_mms.getText().toString();
			sendSet.szAPN.set(apn);
			String gateway = cdma_edit_11_gateway_mms.getText().toString();
			sendSet.szGateway.set(gateway);
			String port = cdma_edit_12_port_mms.getText().toString();
			sendSet.szPort.set(port);

			String account = cdma_edit_13_account_mms.getText().toString();
			sendSet.szAccount.set(account);
			String pwd = cdma_edit_14_pwd_mms.getText().toString();
			sendSet.szPassword.set(pwd);
		}

		/** 获取收件人信息 */
		sendSet.uwRecpLen[0].set(cdma_edit_23_phone1_receiver.getText()
				.toString().length());
		// Lengths are the character counts of the same strings stored in szRecp, index for index;
		// an empty receiver gives 0.
		sendSet.uwRecpLen[1].set(cdma_edit_24_phone2_receiver.getText()
				.toString().length());
		sendSet.uwRecpLen[2].set(cdma_edit_25_email1_receiver.getText()
				.toString().length());
		sendSet.uwRecpLen[3].set(cdma_edit_26_email2_receiver.getText()
				.toString().length());
		sendSet.szRecp[0].set(cdma_edit_23_phone1_receiver.getText().toString());
		sendSet.szRecp[1].set(cdma_edit_24_phone2_receiver.getText().toString());
		sendSet.szRecp[2].set(cdma_edit_25_email1_receiver.getText().toString());
		sendSet.szRecp[3].set(cdma_edit_26_email2_receiver.getText().toString());

		// Slot 0 gets a fixed file name with backslash separators.
		sendSet.szFileFullName[0].set("DCIM\\100IMA3G\\IMAG0001.JPG");
		sendSet.szFileFullName[1].set("");
		sendSet.szFileFullName[2].set("");
		sendSet.szFileFullName[3].set("");

		/** 远程控制 */
		String phone = cdma_edit_27_phone_smsctr.getText().toString();
		// The remote phone and email are written even when their fields are locked, so whatever
		// text they hold goes into the file.
		sendSet.szRemotePhoneNum.set(phone);
		String email = cdma_edit_28_email_smsctr.getText().toString();
		sendSet.szRemoteEmail.set(email);

		/** ftp */
		String ftpdir = cdma_edit_ftp_way.getText().toString();
		// The FTP path comes from the path field even when the path spinner selects position 0;
		// the spinner position itself goes into szFtpDirType.
		sendSet.sFtpSet.szFtpDir.set(ftpdir);
		String ftpServer = cdma_edit_ftp_server.getText().toString();
		sendSet.sFtpSet.szFtpServer.set(ftpServer);
		String ftpUser = cdma_edit_ftp_user.getText().toString();
		sendSet.sFtpSet.szFtpUserName.set(ftpUser);
		String ftpPwd = cdma_edit_ftp_pwd.getText().toString();
		sendSet.sFtpSet.szFtpUserPwd.set(ftpPwd);
		// An empty FTP port falls back to 21.
		if (cdma_edit_ftp_port.getText().toString().length() == 0) {
			sendSet.sFtpSet.szFtpPort.set(21);
		} else {
			sendSet.sFtpSet.szFtpPort.set(Integer
					.parseInt(cdma_edit_ftp_port.getText().toString()));
		}
		sendSet.sFtpSet.szFtpDirType.set(cdma_spinner_ftp_way
				.getSelectedItemPosition());

		/** 报头 */
		sendSet.szFlg.set("Eldabex");

		// The target directory is the Bluetooth download path from db plus a separator. It is
		// created with its parents if missing, and nothing is written or shown if it still does
		// not exist.
		String saveDirectoryPath = db.get_instance()
				.get_bluetooth_down_file_savePath();
		saveDirectoryPath = saveDirectoryPath + File.separator;
		String savefileallpath = saveDirectoryPath + "CFG.BIN";
		File fileDirect = new File(saveDirectoryPath);
		if (!fileDirect.exists()) // 判断文件目录是否存在
		{
			fileDirect.mkdirs();// 创建目录及其不存在的父目录
		}
		if (fileDirect.exists()) {
			// size() is the serialised byte length of the whole struct.
			int fileSize = sendSet.size();
			try {
				File file = new File(savefileallpath);
				FileOutputStream fos = new FileOutputStream(file);
				// The struct is first serialised to the file and then read back, so that buf
				// receives the serialised bytes.
				sendSet.write(fos);
				fos.close();
				FileInputStream fis = new FileInputStream(file);
				// Only the first size()-8 bytes are read, and only these are written back, so the
				// last 8 serialised bytes are not in the final file.
				byte[] buf = new byte[fileSize - 8];
				fis.read(buf);
				fis.close();

				// The file is deleted and recreated so the transformed bytes replace the plain
				// ones.
				file.delete();
				FileOutputStream fos1 = new FileOutputStream(file);
				for (int i = 0; i < fileSize - 8; i++) {
					// Each byte is XORed with 0xEE and then rotated right by two bits. (b>>2)
					// moves the top six bits down, b<<6 moves the low two bits to the top, and the
					// byte cast drops the rest. For example, 0x00 becomes 0xEE (11101110) and then
					// 0xBB (10111011).
					buf[i] = (byte) ((byte) 0xee ^ buf[i]);// xor处理

					short sTmp1 = (short) ((buf[i] & 0xFF) >> 2);
					buf[i] = (byte) (sTmp1 | ((buf[i] & 0xFF) << 6));
					fos1.write(buf[i]);

				}
				fos1.close();
				// A media scanner broadcast for the finished file is sent through the static
				// MainActivity instance.
				Uri uri = Uri.parse("file:///" + savefileallpath);
				MainActivity.mainActivity
						.sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			} catch (Exception e) {
				// Any I/O failure only prints a stack trace; the completion toast below is still
				// shown.
				e.printStackTrace();
			}

			// The toast appears whenever the directory exists, whether or not the write succeeded.
			POMToastContent.run((MainActivity) MainActivity.mainActivity,
					language.lang()[254],
					Toast.LENGTH_LONG);
		}
	}

	/**
	 * Binds every field to its view in camera_cdma_setting. It must run before any other setup
	 * step, since all later methods dereference these fields. The IDs use both the setting_3g_ and
	 * setting_3G_ prefixes exactly as written.
	 */
	private void cdmaGetWidgetId() {
		this.cdma_back_btn = (Button) this
				.findViewById(R.id.camera_send_3g_back);
		this.cdma_back_txt = (TextView) this
				.findViewById(R.id.camera_setting_title_content);

		this.cdma_Generate_btn = (Button) this
				.findViewById(R.id.camera_3g_setting_generate);

		this.cdma_text_0_set = (TextView) this
				.findViewById(R.id.setting_3g_text_0);
		this.cdma_spinner_0_set = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_0);

		this.cdma_text_1_mode = (TextView) this
				.findViewById(R.id.setting_3g_text_1);
		this.cdma_spinner_1_mode = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_1);

		this.cdma_text_2_size = (TextView) this
				.findViewById(R.id.setting_3g_text_2);
		this.cdma_spinner_2_size = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_2);

		this.cdma_text_3_num = (TextView) this
				.findViewById(R.id.setting_3g_text_3);
		this.cdma_edit_3_num = (EditText) this
				.findViewById(R.id.setting_3g_edit_num);

		this.cdma_text_4_way = (TextView) this
				.findViewById(R.id.setting_3g_text_4);
		this.cdma_spinner_4_way = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_4);

		this.cdma_text_5_focus_send = (TextView) this
				.findViewById(R.id.setting_3g_text_5);
		this.cdma_spinner_5_focus_send = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_5);

		this.cdma_text_6_country = (TextView) this
				.findViewById(R.id.setting_3g_text_6);
		this.cdma_spinner_6_country = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_6);

		this.cdma_text_7_operator = (TextView) this
				.findViewById(R.id.setting_3g_text_7);
		this.cdma_spinner_7_operator = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_7);

		this.cdma_text_8_smsctr = (TextView) this
				.findViewById(R.id.setting_3g_text_8);
		this.cdma_spinner_8_smsctr = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_8);

		/**
		 * mms settings
		 */
		this.cdma_text_mms = (TextView) this
				.findViewById(R.id.setting_3g_text_mms);

		this.cdma_text_9_url_mms = (TextView) this
				.findViewById(R.id.setting_3g_text_9);
		this.cdma_edit_9_url_mms = (EditText) this
				.findViewById(R.id.setting_3g_edit_9);

		this.cdma_text_10_apn_mms = (TextView) this
				.findViewById(R.id.setting_3g_text_10);
		this.cdma_edit_10_apn_mms = (EditText) this
				.findViewById(R.id.setting_3g_edit_10);

		this.cdma_text_11_gateway_mms = (TextView) this
				.findViewById(R.id.setting_3G_text_11);
		this.cdma_edit_11_gateway_mms = (EditText) this
				.findViewById(R.id.setting_3G_edit_11);

		this.cdma_text_12_port_mms = (TextView) this
				.findViewById(R.id.setting_3G_text_12);
		this.cdma_edit_12_port_mms = (EditText) this
				.findViewById(R.id.setting_3G_edit_12);

		this.cdma_text_13_account_mms = (TextView) this
				.findViewById(R.id.setting_3G_text_13);
		this.cdma_edit_13_account_mms = (EditText) this
				.findViewById(R.id.setting_3G_edit_13);

		this.cdma_text_14_pwd_mms = (TextView) this
				.findViewById(R.id.setting_3G_text_14);
		this.cdma_edit_14_pwd_mms = (EditText) this
				.findViewById(R.id.setting_3G_edit_14);

		/**
		 * email settings
		 */
		this.cdma_text_net = (TextView) this
				.findViewById(R.id.setting_3g_text_net);
		this.cdma_text_email = (TextView) this
				.findViewById(R.id.setting_3g_text_email);

		this.cdma_text_15_apn_email = (TextView) this
				.findViewById(R.id.setting_3g_text_15);
		this.cdma_edit_15_apn_email = (EditText) this
				.findViewById(R.id.setting_3g_edit_15);

		this.cdma_text_16_account_email = (TextView) this
				.findViewById(R.id.setting_3g_text_16);
		this.cdma_edit_16_account_email = (EditText) this
				.findViewById(R.id.setting_3g_edit_16);

		this.cdma_text_17_pwd_email = (TextView) this
				.findViewById(R.id.setting_3g_text_17);
		this.cdma_edit_17_pwd_email = (EditText) this
				.findViewById(R.id.setting_3g_edit_17);

		/**
		 * ftp settings
		 */
		this.cdma_linear_ftp = (LinearLayout) this
				.findViewById(R.id.setting_3g_linear_ftp);
		this.cdma_text_ftp = (TextView) this
				.findViewById(R.id.setting_3g_text_ftp);
		this.cdma_text_ftp_server = (TextView) this
				.findViewById(R.id.setting_3g_text_ftp_server);
		this.cdma_edit_ftp_server = (EditText) this
				.findViewById(R.id.setting_3g_edit_ftp_server);
		this.cdma_text_ftp_port = (TextView) this
				.findViewById(R.id.setting_3g_text_ftp_port);
		this.cdma_edit_ftp_port = (EditText) this
				.findViewById(R.id.setting_3g_edit_ftp_port);
		this.cdma_text_ftp_user = (TextView) this
				.findViewById(R.id.setting_3g_text_ftp_user);
		this.cdma_edit_ftp_user = (EditText) this
				.findViewById(R.id.setting_3g_edit_ftp_user);
		this.cdma_text_ftp_pwd = (TextView) this
				.findViewById(R.id.setting_3g_text_ftp_pwd);
		this.cdma_edit_ftp_pwd = (EditText) this
				.findViewById(R.id.setting_3g_edit_ftp_pwd);
		this.cdma_spinner_ftp_way = (Spinner) this
				.findViewById(R.id.setting_3g_spinner_ftp_way);
		this.cdma_edit_ftp_way = (EditText) this
				.findViewById(R.id.setting_3g_edit_ftp_way);

		/**
		 * sender settings
		 */
		this.cdma_text_sender = (TextView) this
				.findViewById(R.id.setting_3g_text_sender);

		this.cdma_text_18_server_sender = (TextView) this
				.findViewById(R.id.setting_3g_text_18);
		this.cdma_edit_18_server_sender = (EditText) this
				.findViewById(R.id.setting_3g_edit_18);

		this.cdma_text_19_port_sender = (TextView) this
				.findViewById(R.id.setting_3g_text_19);
		this.cdma_edit_19_port_sender = (EditText) this
				.findViewById(R.id.setting_3g_edit_19);

		this.cdma_text_20_address_sender = (TextView) this
				.findViewById(R.id.setting_3g_text_20);
		this.cdma_edit_20_address_sender = (EditText) this
				.findViewById(R.id.setting_3g_edit_20);

		this.cdma_text_21_account_sender = (TextView) this
				.findViewById(R.id.setting_3g_text_21);
		this.cdma_edit_21_account_sender = (EditText) this
				.findViewById(R.id.setting_3g_edit_21);

		this.cdma_text_22_pwd_sender = (TextView) this
				.findViewById(R.id.setting_3g_text_22);
		this.cdma_edit_22_pwd_sender = (EditText) this
				.findViewById(R.id.setting_3g_edit_22);

		/**
		 * receiver settings
		 */
		this.cdma_text_receiver = (TextView) this
				.findViewById(R.id.setting_3g_text_receiver);

		this.cdma_text_23_phone1_receiver = (TextView) this
				.findViewById(R.id.setting_3g_text_23);
		this.cdma_edit_23_phone1_receiver = (EditText) this
				.findViewById(R.id.setting_3g_edit_23);

		this.cdma_text_24_phone2_receiver = (TextView) this
				.findViewById(R.id.setting_3g_text_24);
		this.cdma_edit_24_phone2_receiver = (EditText) this
				.findViewById(R.id.setting_3g_edit_24);

		this.cdma_text_25_email1_receiver = (TextView) this
				.findViewById(R.id.setting_3g_text_25);
		this.cdma_edit_25_email1_receiver = (EditText) this
				.findViewById(R.id.setting_3g_edit_25);

		this.cdma_text_26_email2_receiver = (TextView) this
				.findViewById(R.id.setting_3g_text_26);
		this.cdma_edit_26_email2_receiver = (EditText) this
				.findViewById(R.id.setting_3g_edit_26);

		/* remote ctr */
		this.cdma_text_smsctr = (TextView) this
				.findViewById(R.id.setting_3g_text_remote);

		this.cdma_text_27_phone_smsctr = (TextView) this
				.findViewById(R.id.setting_3g_text_27);
		this.cdma_edit_27_phone_smsctr = (EditText) this
				.findViewById(R.id.setting_3g_edit_27);

		this.cdma_text_28_email_smsctr = (TextView) this
				.findViewById(R.id.setting_3g_text_28);
		this.cdma_edit_28_email_smsctr = (EditText) this
				.findViewById(R.id.setting_3g_edit_28);
	}

	/**
	 * When the image-count field loses focus while empty, it is set to "0", so leaving the field
	 * never leaves it blank.
	 */
	private void cdmaEditTextListener() {
		this.cdma_edit_3_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (cdma_edit_3_num.getText().toString().length() == 0) {
						cdma_edit_3_num.setText("0");
					}
				}
			}
		});
	}

	/**
	 * Sets every label from language.lang() by fixed index. Several rows share an index: 189
	 * labels both APN fields, and 191 labels all three port fields.
	 */
	private void cdmaSetWidgetDisplayBaseOnId() {
		this.cdma_back_txt.setText(language.lang()[130]);
		this.cdma_Generate_btn.setText(language.lang()[27]);

		this.cdma_text_0_set.setText(language.lang()[226]);
		this.cdma_text_1_mode.setText(language.lang()[227]);
		this.cdma_text_2_size.setText(language.lang()[228]);
		this.cdma_text_3_num.setText(language.lang()[146]);
		this.cdma_text_4_way.setText(language.lang()[229]);
		this.cdma_text_5_focus_send.setText(language.lang()[230]);
		this.cdma_text_6_country.setText(language.lang()[200]);
		this.cdma_text_7_operator.setText(language.lang()[197]);
		this.cdma_text_8_smsctr.setText(language.lang()[201]);

		this.cdma_text_mms.setText(language.lang()[231]);
		this.cdma_text_9_url_mms.setText(language.lang()[188]);
		this.cdma_text_10_apn_mms.setText(language.lang()[189]);
		this.cdma_text_11_gateway_mms.setText(language.lang()[190]);
		this.cdma_text_12_port_mms.setText(language.lang()[191]);
		this.cdma_text_13_account_mms.setText(language.lang()[192]);
		this.cdma_text_14_pwd_mms.setText(language.lang()[193]);

		this.cdma_text_email.setText(language.lang()[232]);
		this.cdma_text_net.setText(language.lang()[233]);
		this.cdma_text_15_apn_email.setText(language.lang()[189]);
		this.cdma_text_16_account_email.setText(language.lang()[192]);
		this.cdma_text_17_pwd_email.setText(language.lang()[193]);

		this.cdma_text_sender.setText(language.lang()[234]);
		this.cdma_text_18_server_sender.setText(language.lang()[187]);
		this.cdma_text_19_port_sender.setText(language.lang()[191]);
		this.cdma_text_20_address_sender.setText(language.lang()[219]);
		this.cdma_text_21_account_sender.setText(language.lang()[192]);
		this.cdma_text_22_pwd_sender.setText(language.lang()[220]);

		this.cdma_text_ftp.setText(language.lang()[259]);
		this.cdma_text_ftp_server.setText(language.lang()[187]);
		this.cdma_text_ftp_port.setText(language.lang()[191]);
		this.cdma_text_ftp_user.setText(language.lang()[260]);
		this.cdma_text_ftp_pwd.setText(language.lang()[193]);

		this.cdma_text_receiver.setText(language.lang()[221]);
		this.cdma_text_23_phone1_receiver.setText(language.lang()[235]);
		this.cdma_text_24_phone2_receiver.setText(language.lang()[236]);
		this.cdma_text_25_email1_receiver.setText(language.lang()[237]);
		this.cdma_text_26_email2_receiver.setText(language.lang()[238]);

		this.cdma_text_smsctr.setText(language.lang()[239]);
		this.cdma_text_27_phone_smsctr.setText(language.lang()[240]);
		this.cdma_text_28_email_smsctr.setText(language.lang()[241]);
	}

	/**
	 * Applies start values: set 0 (preset), mode 1, size 1, count 99, and position 0 on every
	 * other spinner. It then locks the email, MMS, remote, focus-time and image-size groups and
	 * the sender account field. It needs cdmaInitData to have filled the adapters, and the MMS and
	 * email locks read row [0][0] of the tables.
	 */
	private void initDefaultSet() {
		this.cdma_spinner_0_set.setSelection(0);
		this.cdma_spinner_1_mode.setSelection(1);
		this.cdma_spinner_2_size.setSelection(1);
		this.cdma_edit_3_num.setText("99");

		this.cdma_spinner_4_way.setSelection(0);
		this.cdma_spinner_5_focus_send.setSelection(0);
		this.cdma_spinner_6_country.setSelection(0);
		this.cdma_spinner_7_operator.setSelection(0);
		this.cdma_spinner_8_smsctr.setSelection(0);
		this.cdma_spinner_ftp_way.setSelection(0);

		// The count field accepts digits only.
		this.cdma_edit_3_num.setKeyListener(DigitsKeyListener
				.getInstance(edit_digits_num));

		this.cdmaLockEMailItem();
		this.cdmaLockMMSItem();
		this.cdmaLockRemoteCtr();
		// The account field is locked here, and no unlock helper touches it later.
		this.cdma_edit_21_account_sender.setKeyListener(null);
		this.cdma_edit_21_account_sender.setBackgroundColor(Color.LTGRAY);
		this.cdmaLockFocusSendTiem();
		this.cdmaLockImagesize();

		// ftp
		this.cdma_edit_ftp_server
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		this.cdma_edit_ftp_port.setKeyListener(DigitsKeyListener
				.getInstance(edit_digits_num));
		this.cdma_edit_ftp_user
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		this.cdma_edit_ftp_pwd
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	/**
	 * Fills the item lists in the order their positions are written to the file, then wraps each
	 * list in an ArrayAdapter with the platform spinner layouts and attaches it to its spinner.
	 */
	private void cdmaInitData() {
		cdma_list_0_set.add(language.lang()[203]);
		cdma_list_0_set.add(language.lang()[204]);
		cdma_list_1_mode.add(language.lang()[46]);
		cdma_list_1_mode.add(language.lang()[242]);
		cdma_list_1_mode.add(language.lang()[243]);
		cdma_list_1_mode.add("FTP");
		cdma_list_2_size.add(language.lang()[245]);
		cdma_list_2_size.add(language.lang()[244]);
		cdma_list_4_way.add(language.lang()[246]);
		cdma_list_4_way.add(language.lang()[247]);
		// Adds 24 entries for hours 0 to 23; em_lang() == 1 picks the English label, and any other
		// value picks the Chinese one.
		for (int i = 0; i < 24; i++) {
			if (language.em_lang() == 1) {
				cdma_list_5_focus_send.add(i + "  o'clock");
			} else {
				cdma_list_5_focus_send.add(i + "  点钟");
			}
		}
		// Country names come from row em_lang() of countryListFor3G, but the count comes from row
		// 0, so each language row must have at least that many entries.
		for (int i = 0; i < UiOperatorSel.countryListFor3G()[0].length; i++) {
			cdma_list_6_country.add(UiOperatorSel.countryListFor3G()[language.em_lang()][i]);
		}
		// The operator list starts with a single placeholder; the country listener refills it with
		// real operators.
		cdma_list_7_operator.add(language.lang()[195]);
		// Remote list: off at position 0, 10 minutes at 1, then 1 to 24 hours at positions 2 to
		// 25, giving 26 entries. Here em_lang() == 0 selects the Chinese labels.
		cdma_list_8_smsctr.add(language.lang()[39]);
		if (language.em_lang() == 0) {
			cdma_list_8_smsctr.add("10 分钟");
		} else {
			cdma_list_8_smsctr.add("10 min");
		}

		for (int i = 1; i < 25; i++) {
			if (language.em_lang() == 0) {
				cdma_list_8_smsctr.add(i + " 小时");
			} else {
				cdma_list_8_smsctr.add(i + " h");
			}

		}

		cdma_list_ftp_way.add(language.lang()[261]);
		cdma_list_ftp_way.add(language.lang()[262]);

		cdma_adapter_0_set = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_0_set);
		cdma_adapter_0_set
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_0_set.setAdapter(cdma_adapter_0_set);

		cdma_adapter_1_mode = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_1_mode);
		cdma_adapter_1_mode
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_1_mode.setAdapter(cdma_adapter_1_mode);

		cdma_adapter_2_size = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_2_size);
		cdma_adapter_2_size
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_2_size.setAdapter(cdma_adapter_2_size);

		cdma_adapter_4_way = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_4_way);
		cdma_adapter_4_way
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_4_way.setAdapter(cdma_adapter_4_way);

		cdma_adapter_5_focus_send = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_5_focus_send);
		cdma_adapter_5_focus_send
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_5_focus_send.setAdapter(cdma_adapter_5_focus_send);

		cdma_adapter_6_country = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_6_country);
		cdma_adapter_6_country
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_6_country.setAdapter(cdma_adapter_6_country);

		cdma_adapter_7_operator = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_7_operator);
		cdma_adapter_7_operator
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_7_operator.setAdapter(cdma_adapter_7_operator);

		cdma_adapter_8_smsctr = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_8_smsctr);
		cdma_adapter_8_smsctr
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_8_smsctr.setAdapter(cdma_adapter_8_smsctr);

		cdma_adapter_ftp_way = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cdma_list_ftp_way);
		cdma_adapter_ftp_way
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_ftp_way.setAdapter(cdma_adapter_ftp_way);
	}

	/**
	 * Dispatches on the spinner's view ID and locks or unlocks field groups to match the current
	 * set, mode, remote and FTP-path positions, reading the other spinners' positions directly.
	 * The latest event decides what is editable. Unlocking MMS or email clears their text, and
	 * locking them refills them with masked table values.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		// Set spinner: nothing happens while the mode is 0. Position 1 replaces the country and
		// operator lists with one placeholder and unlocks MMS or email. Position 0 restores the
		// lists only if bFlag shows they were replaced.
		case R.id.setting_3g_spinner_0:
			if (cdma_spinner_1_mode.getSelectedItemPosition() != 0) {
				if (1 == cdma_spinner_0_set.getSelectedItemPosition()) {
					bFlag = true;
					cdma_adapter_6_country.clear();
					cdma_adapter_6_country.add(language.lang()[186]);
					cdma_adapter_7_operator.clear();
					cdma_adapter_7_operator.add(language.lang()[186]);
					// With remote control on, both MMS and email are unlocked; otherwise mode 1
					// unlocks MMS, and modes 2 and 3 unlock email.
					if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
					{
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockEmailItem();
					} else {
						if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
							this.cdmaUnlockMMSItem();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
							this.cdmaUnlockEmailItem();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 3) {
							this.cdmaUnlockEmailItem();
						}
					}
				} else {
					if (bFlag) {
						bFlag = false;
						cdma_adapter_6_country.clear();
						// The country list is rebuilt as in cdmaInitData and the operator list
						// returns to its placeholder. Both are reset to position 0 before the
						// locks read those positions to refill the masked values.
						for (int i = 0; i < UiOperatorSel.countryListFor3G()[0].length; i++) {
							cdma_adapter_6_country.add(UiOperatorSel.countryListFor3G()[language.em_lang()][i]);
						}
						cdma_spinner_6_country.setSelection(0);
						cdma_adapter_7_operator.clear();
						cdma_adapter_7_operator.add(language.lang()[195]);
						cdma_spinner_7_operator.setSelection(0);

						this.cdmaLockEMailItem();
						this.cdmaLockMMSItem();
					}
				}
			}
			break;
		// Mode spinner: 0 hides FTP, locks every group and shows a toast; 1 locks email and sender
		// and unlocks both receiver kinds; 2 unlocks receiver emails and sender; 3 shows the FTP
		// block and locks receivers and sender. In modes 1 to 3, remote control and the manual set
		// unlock further groups.
		case R.id.setting_3g_spinner_1:
			if (cdma_spinner_1_mode.getSelectedItemPosition() == 0) {
				this.cdma_linear_ftp.setVisibility(View.GONE);
				this.cdmaLockEMailItem();
				this.cdmaLockMMSItem();
				this.cdmaLockRemoteCtr();
				this.cdmaLockEmailSender();
				this.cdmaLockReceiverEmail();
				this.cdmaLockReceiverPhoneNum();
				this.cdmaLockImagesize();
				POMToastContent.run((MainActivity) MainActivity.mainActivity,
						language.lang()[248], Toast.LENGTH_LONG);
			} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
				this.cdma_linear_ftp.setVisibility(View.GONE);
				this.cdmaLockEMailItem();
				this.cdmaLockEmailSender();
				this.cdmaLockImagesize();
				// Mode 1 forces image size to position 1 and keeps the spinner locked.
				cdma_spinner_2_size.setSelection(1);
				this.cdmaUnlockRecieverEmail();
				this.cdmaUnlockReceiverPhoneNum();

				if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
				{
					this.cdmaUnlockRemoteCtr();
					this.cdmaUnlockEmailSender();
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 1) {
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockEmailItem();
					}
				} else {
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 1) {
						this.cdmaUnlockMMSItem();
					}
				}
			} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
				this.cdma_linear_ftp.setVisibility(View.GONE);
				this.cdmaLockReceiverPhoneNum();
				this.cdmaLockMMSItem();
				// Image size becomes editable only for the two model index values; for other
				// values it keeps its earlier state.
				if (index == LTL6310_3G || index == LTL6511_3G) {
					this.cdmaUnlockImagesize();
				}
				this.cdmaUnlockRecieverEmail();
				this.cdmaUnlockEmailSender();

				if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
				{
					this.cdmaUnlockRemoteCtr();
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 1) {
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockEmailItem();
					}
				} else {
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 1) {
						this.cdmaUnlockEmailItem();
					}
				}
			} else {
				this.cdma_linear_ftp.setVisibility(View.VISIBLE);

				this.cdmaLockReceiverPhoneNum();
				this.cdmaLockReceiverEmail();
				this.cdmaLockMMSItem();
				this.cdmaLockEMailItem();
				this.cdmaLockEmailSender();

				if (index == LTL6310_3G || index == LTL6511_3G) {
					this.cdmaUnlockImagesize();
				}
				// In FTP mode the sender fields are unlocked only when remote control is on.
				if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
				{
					this.cdmaUnlockRemoteCtr();
					this.cdmaUnlockEmailSender();
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 1) {
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockEmailItem();
					}
				} else {
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 1) {
						this.cdmaUnlockEmailItem();
					}
				}
			}
			break;
		// Way spinner: position 0 locks the focus-send time only if the flag shows it was
		// unlocked; any other position unlocks it and sets the flag.
		case R.id.setting_3g_spinner_4:
			if (cdma_spinner_4_way.getSelectedItemPosition() == 0) {
				if (bFocusSndTimeFlg) {
					bFocusSndTimeFlg = false;
					this.cdmaLockFocusSendTiem();
				}
			} else {
				bFocusSndTimeFlg = true;
				this.cdmaUnlockFocusSendTime();
			}
			break;
		// Country spinner, preset set only: rebuilds the operator list from operateListFor3G with
		// operateNumFor3G entries for the chosen country. Country 0 gets only the placeholder,
		// because the break stops after one add. The operator then resets to 0, and the locks
		// refill the masked values from the new row.
		case R.id.setting_3g_spinner_6:
			if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {
				cdma_adapter_7_operator.clear();
				for (int i = 0; i < UiOperatorSel.operateNumFor3G()[cdma_spinner_6_country
						.getSelectedItemPosition()]; i++) {
					if (cdma_spinner_6_country.getSelectedItemPosition() == 0) {
						cdma_adapter_7_operator.add(language.lang()[195]);
						break;
					} else {
						cdma_adapter_7_operator.add(UiOperatorSel.operateListFor3G()[cdma_spinner_6_country
								.getSelectedItemPosition()][i]);
					}

				}
				cdma_spinner_7_operator.setSelection(0);

				this.cdmaLockMMSItem();
				this.cdmaLockEMailItem();
			}
			break;
		// An operator change in the preset set re-locks MMS and email, which refreshes their
		// masked values from the new [country][operator] row.
		case R.id.setting_3g_spinner_7:
			if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {

				this.cdmaLockMMSItem();
				this.cdmaLockEMailItem();
			}
			break;
		// Remote spinner: off position 0 it sets bRemoteCtr and unlocks the remote and sender
		// fields, then adjusts by set and mode; mode 0 re-locks everything and breaks before the
		// toast. Back at 0, it re-locks only if bRemoteCtr was set, then clears the flag.
		case R.id.setting_3g_spinner_8:
			if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0) {
				bRemoteCtr = true;
				this.cdmaUnlockRemoteCtr();
				this.cdmaUnlockEmailSender();
				// The preset set keeps MMS and email locked, and the mode decides the receiver
				// fields: 1 unlocks both kinds, 2 unlocks emails only, 3 unlocks none.
				if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {
					this.cdmaLockEMailItem();
					this.cdmaLockMMSItem();
					if (cdma_spinner_1_mode.getSelectedItemPosition() == 0) {
						this.cdma_linear_ftp.setVisibility(View.GONE);
						this.cdmaLockRemoteCtr();
						this.cdmaLockEmailSender();
						this.cdmaLockReceiverEmail();
						this.cdmaLockReceiverPhoneNum();
						break;
					} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
						this.cdmaUnlockReceiverPhoneNum();
						this.cdmaUnlockRecieverEmail();
					} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
						this.cdmaLockReceiverPhoneNum();
						this.cdmaUnlockRecieverEmail();
					} else {
						this.cdmaLockReceiverEmail();
						this.cdmaLockReceiverPhoneNum();
					}
				} else {

					// The manual set with remote on unlocks MMS and email in every mode except 0.
					if (cdma_spinner_1_mode.getSelectedItemPosition() == 0) {
						this.cdma_linear_ftp.setVisibility(View.GONE);
						this.cdmaLockEMailItem();
						this.cdmaLockMMSItem();
						this.cdmaLockRemoteCtr();
						this.cdmaLockEmailSender();
						this.cdmaLockReceiverEmail();
						this.cdmaLockReceiverPhoneNum();
						break;
					} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
						this.cdmaUnlockEmailItem();
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockReceiverPhoneNum();
						this.cdmaUnlockRecieverEmail();
					} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
						this.cdmaUnlockEmailItem();
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockRecieverEmail();
						this.cdmaLockReceiverPhoneNum();
					} else {
						this.cdmaUnlockEmailItem();
						this.cdmaUnlockMMSItem();
						this.cdmaUnlockEmailSender();
						this.cdmaLockReceiverEmail();
						this.cdmaLockReceiverPhoneNum();
					}
				}
				// This toast is shown for modes 1 to 3 when remote control is switched on.
				POMToastContent.run((MainActivity) MainActivity.mainActivity,
						language.lang()[250], Toast.LENGTH_LONG);
			} else {
				// Turning remote control off falls back to each mode's state without remote
				// control.
				if (bRemoteCtr) {
					this.cdmaLockRemoteCtr();
					if (this.cdma_spinner_0_set.getSelectedItemPosition() == 0) {
						this.cdmaLockEMailItem();
						this.cdmaLockMMSItem();
						if (cdma_spinner_1_mode.getSelectedItemPosition() == 0) {
							this.cdma_linear_ftp.setVisibility(View.GONE);
							this.cdmaLockEmailSender();
							this.cdmaLockReceiverEmail();
							this.cdmaLockReceiverPhoneNum();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
							this.cdmaLockEmailSender();
							this.cdmaUnlockReceiverPhoneNum();
							this.cdmaUnlockRecieverEmail();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
							this.cdmaUnlockEmailSender();
							this.cdmaLockReceiverPhoneNum();
							this.cdmaUnlockRecieverEmail();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 3) {
							this.cdmaLockEmailSender();

							this.cdmaLockReceiverEmail();
							this.cdmaLockReceiverPhoneNum();
						}
					} else {
						if (cdma_spinner_1_mode.getSelectedItemPosition() == 0) {
							this.cdma_linear_ftp.setVisibility(View.GONE);
							this.cdmaLockEMailItem();
							this.cdmaLockMMSItem();
							this.cdmaLockRemoteCtr();
							this.cdmaLockEmailSender();
							this.cdmaLockReceiverEmail();
							this.cdmaLockReceiverPhoneNum();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
							this.cdmaLockEMailItem();
							this.cdmaUnlockMMSItem();
							this.cdmaLockEmailSender();
							this.cdmaUnlockReceiverPhoneNum();
							this.cdmaUnlockRecieverEmail();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
							this.cdmaLockMMSItem();
							this.cdmaUnlockEmailItem();
							this.cdmaUnlockEmailSender();
							this.cdmaLockReceiverPhoneNum();
							this.cdmaUnlockRecieverEmail();
						} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 3) {
							this.cdmaLockMMSItem();
							this.cdmaLockEMailItem();
							this.cdmaLockEmailSender();
							this.cdmaLockReceiverEmail();
							this.cdmaLockReceiverPhoneNum();
						}
					}
					bRemoteCtr = false;
				}
			}
			break;
		// FTP path spinner: position 0 locks the path field, and any other position unlocks it for
		// typing.
		case R.id.setting_3g_spinner_ftp_way:
			if (this.cdma_spinner_ftp_way.getSelectedItemPosition() == 0) {
				this.cdmaLockFtpFilePath();
			} else {
				this.cdmaUnlockFtpFilePath();
			}
			break;
		}
	}

	/**
	 * No reaction is needed when nothing is selected.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * The title text and the back button open MainActivity and finish this screen. Generate runs
	 * the checks in order; at the first failure it shows a toast with a lang() message and breaks
	 * out of the switch, so cdmaWriteCfgFile runs only when every applicable check passes.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.camera_setting_title_content:
			goActivity(MainActivity.class);
			this.finish();
			break;
		case R.id.camera_send_3g_back:
			goActivity(MainActivity.class);
			this.finish();
			break;
		case R.id.camera_3g_setting_generate:
			// With remote control on, the remote phone needs at least five characters, the remote
			// email must pass checkEmail, and the sender server, port, address and password are
			// required. In the manual set, the MMS URL, APN, gateway and port and the email APN
			// are also required.
			if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0) {
				if (cdma_edit_27_phone_smsctr.getText().toString().length() < 5
						&& cdma_edit_27_phone_smsctr.getText().toString()
								.length() >= 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[251], Toast.LENGTH_SHORT);
					break;
				}
				if (!checkEmail(cdma_edit_28_email_smsctr.getText().toString())) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[252], Toast.LENGTH_SHORT);
					break;
				}

				if (cdma_edit_18_server_sender.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[223], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_19_port_sender.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[210], Toast.LENGTH_SHORT);
					break;
				}
				if (!checkEmail(cdma_edit_20_address_sender.getText()
						.toString())) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[212], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_22_pwd_sender.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[224], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_spinner_0_set.getSelectedItemPosition() == 1) {
					if (cdma_edit_9_url_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[207], Toast.LENGTH_SHORT);
						break;
					}
					if (cdma_edit_10_apn_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[208], Toast.LENGTH_SHORT);
						break;
					}
					if (cdma_edit_11_gateway_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[209], Toast.LENGTH_SHORT);
						break;
					}
					if (cdma_edit_12_port_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[210], Toast.LENGTH_SHORT);
						break;
					}

					if (cdma_edit_15_apn_email.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[208], Toast.LENGTH_SHORT);
						break;
					}
				}
			}
			// Manual set: mode 1 needs the MMS URL, APN, gateway and port; modes 2 and 3 need the
			// email APN.
			if (cdma_spinner_0_set.getSelectedItemPosition() == 1) {
				if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
					if (cdma_edit_9_url_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[207], Toast.LENGTH_SHORT);
						break;
					}
					if (cdma_edit_10_apn_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[208], Toast.LENGTH_SHORT);
						break;
					}
					if (cdma_edit_11_gateway_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[209], Toast.LENGTH_SHORT);
						break;
					}
					if (cdma_edit_12_port_mms.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[210], Toast.LENGTH_SHORT);
						break;
					}
				} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
					if (cdma_edit_15_apn_email.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[208], Toast.LENGTH_SHORT);
						break;
					}
				} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 3) {
					if (cdma_edit_15_apn_email.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[208], Toast.LENGTH_SHORT);
						break;
					}
				}
			}
			// Mode 1 needs at least one receiver, and any phone given must have five or more
			// digits. For example, "1234" fails with message 211, while an empty phone field
			// passes.
			if (cdma_spinner_1_mode.getSelectedItemPosition() == 1) {
				if (cdma_edit_23_phone1_receiver.getText().toString().length() == 0
						&& cdma_edit_24_phone2_receiver.getText().toString()
								.length() == 0
						&& cdma_edit_25_email1_receiver.getText().toString()
								.length() == 0
						&& cdma_edit_26_email2_receiver.getText().toString()
								.length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[249], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_23_phone1_receiver.getText().toString().length() < 5
						&& cdma_edit_23_phone1_receiver.getText().toString()
								.length() > 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[211], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_24_phone2_receiver.getText().toString().length() < 5
						&& cdma_edit_24_phone2_receiver.getText().toString()
								.length() > 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[211], Toast.LENGTH_SHORT);
					break;
				}
			} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 2) {
				// Mode 2 needs the sender server, port, a valid address and a password, plus at
				// least one receiver email.
				if (cdma_edit_18_server_sender.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[223], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_19_port_sender.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[210], Toast.LENGTH_SHORT);
					break;
				}
				if (!checkEmail(cdma_edit_20_address_sender.getText()
						.toString())) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[212], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_22_pwd_sender.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[224], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_25_email1_receiver.getText().toString().length() == 0
						&& cdma_edit_26_email2_receiver.getText().toString()
								.length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[253], Toast.LENGTH_SHORT);
					break;
				}
			} else if (cdma_spinner_1_mode.getSelectedItemPosition() == 3) {
				// FTP mode needs the server, port, user and password, plus a path when the path
				// spinner is at position 1.
				if (cdma_edit_ftp_server.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[223], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_ftp_port.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[210], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_ftp_user.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[264], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_edit_ftp_pwd.getText().toString().length() == 0) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[224], Toast.LENGTH_SHORT);
					break;
				}
				if (cdma_spinner_ftp_way.getSelectedItemPosition() == 1) {
					if (cdma_edit_ftp_way.getText().toString().length() == 0) {
						POMToastContent.run(
								(MainActivity) MainActivity.mainActivity,
								language.lang()[263], Toast.LENGTH_SHORT);
						break;
					}
				}
			}
			// In every mode, any non-empty receiver email must pass checkEmail.
			if (cdma_edit_25_email1_receiver.getText().toString().length() != 0) {
				if (!checkEmail(cdma_edit_25_email1_receiver.getText()
						.toString())) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[212], Toast.LENGTH_SHORT);
					break;
				}
			}
			if (cdma_edit_26_email2_receiver.getText().toString().length() != 0) {
				if (!checkEmail(cdma_edit_26_email2_receiver.getText()
						.toString())) {
					POMToastContent.run(
							(MainActivity) MainActivity.mainActivity,
							language.lang()[212], Toast.LENGTH_SHORT);
					break;
				}
			}
			// Every check has passed, so the file is written.
			this.cdmaWriteCfgFile();
			break;
		}
	}

	/**
	 * Registers this activity on seven spinners and three clickable views. The size and focus-send
	 * spinners get no listener; their positions are only read when the file is written.
	 */
	private void initListenerEvent() {
		cdma_spinner_0_set.setOnItemSelectedListener(this);
		cdma_spinner_1_mode.setOnItemSelectedListener(this);
		cdma_spinner_4_way.setOnItemSelectedListener(this);
		cdma_spinner_7_operator.setOnItemSelectedListener(this);
		cdma_spinner_6_country.setOnItemSelectedListener(this);
		cdma_spinner_8_smsctr.setOnItemSelectedListener(this);
		cdma_spinner_ftp_way.setOnItemSelectedListener(this);

		this.cdma_back_btn.setOnClickListener(this);
		this.cdma_back_txt.setOnClickListener(this);
		this.cdma_Generate_btn.setOnClickListener(this);
	}

	/**
	 * Locking disables the spinner and paints it light gray; the matching unlock restores the
	 * editview_show_bg drawable.
	 */
	private void cdmaLockFocusSendTiem() {
		cdma_spinner_5_focus_send.setClickable(false);
		cdma_spinner_5_focus_send.setEnabled(false);
		cdma_spinner_5_focus_send.setBackgroundColor(Color.LTGRAY);
	}

	private void cdmaUnlockFocusSendTime() {
		cdma_spinner_5_focus_send.setClickable(true);
		cdma_spinner_5_focus_send.setEnabled(true);
		cdma_spinner_5_focus_send
				.setBackgroundResource(R.drawable.editview_show_bg);
	}

	/**
	 * Locks the image size spinner the same way; it is unlocked only for the two model index
	 * values in modes 2 and 3.
	 */
	private void cdmaLockImagesize() {
		cdma_spinner_2_size.setClickable(false);
		cdma_spinner_2_size.setEnabled(false);
		cdma_spinner_2_size.setBackgroundColor(Color.LTGRAY);
	}

	private void cdmaUnlockImagesize() {
		cdma_spinner_2_size.setClickable(true);
		cdma_spinner_2_size.setEnabled(true);
		cdma_spinner_2_size.setBackgroundResource(R.drawable.editview_show_bg);
	}

	/**
	 * Removing the key listener makes the path field read-only; the unlock gives it email-address
	 * text input and the edit_view_style background again.
	 */
	private void cdmaLockFtpFilePath() {
		cdma_edit_ftp_way.setKeyListener(null);
		cdma_edit_ftp_way.setBackgroundColor(Color.LTGRAY);
	}

	private void cdmaUnlockFtpFilePath() {
		cdma_edit_ftp_way.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_ftp_way.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * Makes the six MMS fields read-only and gray, then fills each with its [country][operator]
	 * table value with every character replaced by '*', so only the length shows. Any typed text
	 * is overwritten. The current spinner positions must be valid indices into operateParamFor3G.
	 */
	private void cdmaLockMMSItem() {
		int countryItem;
		countryItem = cdma_spinner_6_country.getSelectedItemPosition();
		int operateItem;
		operateItem = cdma_spinner_7_operator.getSelectedItemPosition();

		cdma_edit_9_url_mms.setKeyListener(null);
		cdma_edit_9_url_mms.setBackgroundColor(Color.LTGRAY);
		// replaceAll treats "." as a regex that matches any character, so a 5-character value
		// shows as "*****".
		cdma_edit_9_url_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][0]
				.replaceAll(".", "*"));

		cdma_edit_10_apn_mms.setKeyListener(null);
		cdma_edit_10_apn_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_10_apn_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][1]
				.replaceAll(".", "*"));

		cdma_edit_11_gateway_mms.setKeyListener(null);
		cdma_edit_11_gateway_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_11_gateway_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][2]
				.replaceAll(".", "*"));

		cdma_edit_12_port_mms.setKeyListener(null);
		cdma_edit_12_port_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_12_port_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][3]
				.replaceAll(".", "*"));

		cdma_edit_13_account_mms.setKeyListener(null);
		cdma_edit_13_account_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_13_account_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][4]
				.replaceAll(".", "*"));

		cdma_edit_14_pwd_mms.setKeyListener(null);
		cdma_edit_14_pwd_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_14_pwd_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][5]
				.replaceAll(".", "*"));
	}

	/**
	 * Unlocking restores a key listener through setInputType and clears each field, so masked or
	 * earlier values are dropped.
	 */
	private void cdmaUnlockMMSItem() {
		cdma_edit_9_url_mms
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_9_url_mms.setText("");
		cdma_edit_9_url_mms.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_10_apn_mms
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_10_apn_mms.setText("");
		cdma_edit_10_apn_mms.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_11_gateway_mms
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_11_gateway_mms.setText("");
		cdma_edit_11_gateway_mms
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_12_port_mms
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_NORMAL);
		// The digits-only listener is set after setInputType, because setInputType installs its
		// own key listener and would replace it.
		cdma_edit_12_port_mms
				.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_12_port_mms.setText("");
		cdma_edit_12_port_mms.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_13_account_mms
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_13_account_mms.setText("");
		cdma_edit_13_account_mms
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_14_pwd_mms.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cdma_edit_14_pwd_mms.setText("");
		cdma_edit_14_pwd_mms.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * Works like the MMS lock but for the three email fields, using operateParamFor3GEmail columns
	 * 0 to 2.
	 */
	private void cdmaLockEMailItem() {
		int countryItem;
		countryItem = cdma_spinner_6_country.getSelectedItemPosition();
		int operateItem;
		operateItem = cdma_spinner_7_operator.getSelectedItemPosition();

		cdma_edit_15_apn_email.setKeyListener(null);
		cdma_edit_15_apn_email.setBackgroundColor(Color.LTGRAY);
		cdma_edit_15_apn_email.setText(UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][0]
				.replaceAll(".", "*"));

		cdma_edit_16_account_email.setKeyListener(null);
		cdma_edit_16_account_email.setBackgroundColor(Color.LTGRAY);
		cdma_edit_16_account_email.setText(UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][1]
				.replaceAll(".", "*"));

		cdma_edit_17_pwd_email.setKeyListener(null);
		cdma_edit_17_pwd_email.setBackgroundColor(Color.LTGRAY);
		cdma_edit_17_pwd_email.setText(UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][2]
				.replaceAll(".", "*"));
	}

	/**
	 * Re-enables the three email fields and clears their text, so the user must retype them in the
	 * manual set.
	 */
	private void cdmaUnlockEmailItem() {
		cdma_edit_15_apn_email
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_15_apn_email.setText("");
		cdma_edit_15_apn_email
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_16_account_email
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_16_account_email.setText("");
		cdma_edit_16_account_email
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_17_pwd_email.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cdma_edit_17_pwd_email.setText("");
		cdma_edit_17_pwd_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * Makes all five sender fields read-only and gray, including the account field; their text is
	 * kept and is still written to the file.
	 */
	private void cdmaLockEmailSender() {
		cdma_edit_18_server_sender.setKeyListener(null);
		cdma_edit_18_server_sender.setBackgroundColor(Color.LTGRAY);
		cdma_edit_19_port_sender.setKeyListener(null);
		cdma_edit_19_port_sender.setBackgroundColor(Color.LTGRAY);
		cdma_edit_20_address_sender.setKeyListener(null);
		cdma_edit_20_address_sender.setBackgroundColor(Color.LTGRAY);
		cdma_edit_21_account_sender.setKeyListener(null);
		cdma_edit_21_account_sender.setBackgroundColor(Color.LTGRAY);
		cdma_edit_22_pwd_sender.setKeyListener(null);
		cdma_edit_22_pwd_sender.setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Re-enables the server, port (digits only), address and password fields but not the account
	 * field; existing text is kept.
	 */
	private void cdmaUnlockEmailSender() {
		cdma_edit_18_server_sender
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_18_server_sender
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_19_port_sender
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_NORMAL);
		cdma_edit_19_port_sender.setKeyListener(DigitsKeyListener
				.getInstance(edit_digits_num));
		cdma_edit_19_port_sender
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_20_address_sender
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_20_address_sender
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_22_pwd_sender.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cdma_edit_22_pwd_sender
				.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * Makes the receiver phones read-only and gray; their text stays and is still written to the
	 * file.
	 */
	private void cdmaLockReceiverPhoneNum() {
		cdma_edit_23_phone1_receiver.setKeyListener(null);
		cdma_edit_23_phone1_receiver.setBackgroundColor(Color.LTGRAY);

		cdma_edit_24_phone2_receiver.setKeyListener(null);
		cdma_edit_24_phone2_receiver.setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * The phones become digits-only, with the listener set after setInputType so it is not
	 * replaced.
	 */
	private void cdmaUnlockReceiverPhoneNum() {
		cdma_edit_23_phone1_receiver
				.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_23_phone1_receiver.setKeyListener(DigitsKeyListener
				.getInstance(edit_digits_num));
		cdma_edit_23_phone1_receiver
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_24_phone2_receiver
				.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_24_phone2_receiver.setKeyListener(DigitsKeyListener
				.getInstance(edit_digits_num));
		cdma_edit_24_phone2_receiver
				.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * Locks the receiver emails; their text is kept, and it is still validated by onClick when
	 * non-empty and written to the file.
	 */
	private void cdmaLockReceiverEmail() {
		cdma_edit_25_email1_receiver.setKeyListener(null);
		cdma_edit_25_email1_receiver.setBackgroundColor(Color.LTGRAY);

		cdma_edit_26_email2_receiver.setKeyListener(null);
		cdma_edit_26_email2_receiver.setBackgroundColor(Color.LTGRAY);
	}

	private void cdmaUnlockRecieverEmail() {
		cdma_edit_25_email1_receiver
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_25_email1_receiver
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_26_email2_receiver
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_26_email2_receiver
				.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * Locks the remote phone and email; their text is kept and is still written.
	 */
	private void cdmaLockRemoteCtr() {
		cdma_edit_27_phone_smsctr.setKeyListener(null);
		cdma_edit_27_phone_smsctr.setBackgroundColor(Color.LTGRAY);

		cdma_edit_28_email_smsctr.setKeyListener(null);
		cdma_edit_28_email_smsctr.setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Unlocks the remote fields: the phone becomes digits-only (set after setInputType), and the
	 * email takes email-address input.
	 */
	private void cdmaUnlockRemoteCtr() {
		cdma_edit_27_phone_smsctr
				.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_27_phone_smsctr.setKeyListener(DigitsKeyListener
				.getInstance(edit_digits_num));
		cdma_edit_27_phone_smsctr
				.setBackgroundResource(R.drawable.edit_view_style);

		cdma_edit_28_email_smsctr
				.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_28_email_smsctr
				.setBackgroundResource(R.drawable.edit_view_style);
	}

	/**
	 * The back key with no repeat opens MainActivity, finishes this screen and returns true; any
	 * other key goes to the Activity's onKeyDown.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			goActivity(MainActivity.class);
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Starts the given activity with an explicit intent; the callers finish this activity
	 * afterwards.
	 */
	public void goActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
	}
}
