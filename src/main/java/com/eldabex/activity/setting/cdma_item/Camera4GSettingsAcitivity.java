/*
 * Builds a settings screen for a 4G camera's sending options and, when asked, writes them to a
 * fixed-layout binary file named CFG.BIN. onCreate binds the widgets, fills the labels and spinner
 * lists from the language tables, applies defaults and locks, then registers listeners. After
 * that, onItemSelected locks or unlocks groups of fields as the setting-mode, country, operator,
 * send-mode, remote-control and FTP-path spinners change. The Generate button runs a chain of
 * checks in onClick; only if all pass does cdmaWriteCfgFile copy widget values and operator-table
 * entries into a tagsSendSet struct, serialize it, rewrite its bytes through a per-byte transform,
 * and ask the media scanner to index the file. Three Boolean fields shared by the handlers record
 * that a section was opened, so it is closed again only on the change back.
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
 * The activity is its own click and spinner listener, so every event arrives in onClick or
 * onItemSelected, which dispatch on the view id.
 */
public class Camera4GSettingsAcitivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Allowed characters for numeric fields; passed to DigitsKeyListener so the image count, ports
	 * and phone numbers accept only ASCII digits.
	 */
	private static final String edit_digits_num = "1234567890";
	private Button cdma_back_btn, cdma_Generate_btn;
	private TextView cdma_back_txt, cdma_text_0_set, cdma_text_1_mode, cdma_text_2_size, cdma_text_3_num, cdma_text_4_way,
					 cdma_text_5_focus_send, cdma_text_6_country, cdma_text_7_operator, cdma_text_8_smsctr, cdma_text_mms, cdma_text_9_url_mms,
					 cdma_text_10_apn_mms, cdma_text_11_gateway_mms, cdma_text_12_port_mms, cdma_text_13_account_mms, 
					 cdma_text_14_pwd_mms, cdma_text_email, cdma_text_15_apn_email, cdma_text_16_account_email, cdma_text_17_pwd_email, cdma_text_sender, 
					 cdma_text_18_server_sender, cdma_text_19_port_sender, 
					 cdma_text_20_address_sender, cdma_text_21_account_sender, cdma_text_22_pwd_sender, cdma_text_receiver,
					 cdma_text_23_phone1_receiver, cdma_text_24_phone2_receiver, cdma_text_25_email1_receiver, cdma_text_26_email2_receiver, cdma_text_smsctr,
					 cdma_text_27_phone_smsctr, cdma_text_28_email_smsctr, cdma_text_net, 
					 cdma_text_ftp, cdma_text_ftp_server, cdma_text_ftp_user, cdma_text_ftp_pwd, cdma_text_ftp_port;
	private Spinner cdma_spinner_0_set, cdma_spinner_1_mode, cdma_spinner_2_size, cdma_spinner_4_way, cdma_spinner_5_focus_send,
					cdma_spinner_6_country, cdma_spinner_7_operator, cdma_spinner_8_smsctr, cdma_spinner_ftp_way;
	/**
	 * Locking an EditText here means setting its key listener to null and painting it grey;
	 * unlocking calls setInputType, which installs a fresh key listener, so the same field toggles
	 * between read-only and editable without being recreated.
	 */
	private EditText cdma_edit_3_num, cdma_edit_9_url_mms, cdma_edit_10_apn_mms, cdma_edit_11_gateway_mms, cdma_edit_12_port_mms,
					 cdma_edit_13_account_mms, cdma_edit_14_pwd_mms, cdma_edit_15_apn_email, cdma_edit_16_account_email, cdma_edit_17_pwd_email,
					 cdma_edit_18_server_sender, cdma_edit_19_port_sender, 
					 cdma_edit_20_address_sender, cdma_edit_21_account_sender, cdma_edit_22_pwd_sender, cdma_edit_23_phone1_receiver,
					 cdma_edit_24_phone2_receiver, cdma_edit_25_email1_receiver, cdma_edit_26_email2_receiver,
					 cdma_edit_27_phone_smsctr, cdma_edit_28_email_smsctr,
					 cdma_edit_ftp_server, cdma_edit_ftp_port, cdma_edit_ftp_user, cdma_edit_ftp_pwd, cdma_edit_ftp_way;
	/**
	 * Model index read from the intent extra "index"; it is only compared with LTL6310_4G and
	 * LTL6511_4G to decide whether send modes 2 and 3 may unlock the image-size spinner.
	 */
	private int index = 0;
	private ArrayAdapter<String> cdma_adapter_0_set, cdma_adapter_1_mode, cdma_adapter_2_size, cdma_adapter_4_way, cdma_adapter_5_focus_send,
								 cdma_adapter_6_country, cdma_adapter_7_operator, cdma_adapter_8_smsctr, cdma_adapter_ftp_way;
	private LinearLayout cdma_linear_ftp;
	/**
	 * bRemoteCtr becomes true once remote control was switched on, bFocusSndTimeFlg once the
	 * daily-time spinner was enabled, and bFlag once manual setting mode replaced the country and
	 * operator lists; each lets a handler undo its changes only on the transition back rather than
	 * on every reselection.
	 */
	private Boolean bRemoteCtr = false, bFocusSndTimeFlg = false, bFlag = false;
	
	/**
	 * Backing lists for the spinner adapters; cdmaInitData fills them once, and later rebuilds go
	 * through the adapters' clear and add calls.
	 */
	private List<String> cdma_list_0_set = new ArrayList<String>(), cdma_list_1_mode = new ArrayList<String>(), cdma_list_2_size = new ArrayList<String>(), 
					     cdma_list_4_way = new ArrayList<String>(), cdma_list_5_focus_send = new ArrayList<String>(),
					     cdma_list_6_country = new ArrayList<String>(), cdma_list_7_operator = new ArrayList<String>(),
					     cdma_list_8_smsctr = new ArrayList<String>(), cdma_list_ftp_way = new ArrayList<String>();
	
    /**
     * Values of index for which send modes 2 and 3 let the user choose an image size.
     */
    private static final int LTL6310_4G = 14;
    private static final int LTL6511_4G = 15;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; the platform throws if it is
		// called after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title
		setContentView(R.layout.camera_cdma_setting);
		
		Bundle bunde = new Bundle();
		bunde = this.getIntent().getExtras();
		// The launching intent must carry an extras bundle; if the "index" key is absent, getInt
		// returns 0.
		index = bunde.getInt("index");
		// Order matters: widgets are bound first, labels are set next, and cdmaInitData attaches
		// adapters before initDefaultSet calls setSelection and the lock methods. Those lock
		// methods read the country and operator positions to index the operator tables, so the
		// adapters must already be in place. Listeners are attached last.
		cdmaGetWidgetId();
		cdmaSetWidgetDisplayBaseOnId();
		cdmaInitData();
		initDefaultSet();
		initListenerEvent();
		cdmaEditTextListener();
	}
	
	/*
	 * 写配置文件CFG*/
	private void cdmaWriteCfgFile() {
		// Copies every setting into one tagsSendSet. In preset mode the network values come from
		// the UiOperatorSel tables; in manual mode they come from the fields. The struct is then
		// written, transformed byte by byte, and saved as CFG.BIN. Stored values are spinner
		// positions, not display text.
		tagsSendSet sTmp = new tagsSendSet();
		
		// The spinner position is combined with the 0x80 bit; for example, FTP at position 3 is
		// stored as 0x83 and position 2 as 0x82.
		sTmp.bySendBy.set((short)(cdma_spinner_1_mode.getSelectedItemPosition() | 0x80));
		sTmp.bySendMode.set((short)cdma_spinner_4_way.getSelectedItemPosition());
		sTmp.bySendImgSize.set((short)cdma_spinner_2_size.getSelectedItemPosition());
		/*remote control*/
		if(cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
		{
			// Remote-control positions are 0 for off, 1 for ten minutes, and 2 to 25 for 1 to 24
			// hours. Subtracting one therefore stores 0 for ten minutes and the hour count
			// otherwise; position 4, shown as 3 hours, gives 3.
			sTmp.byRemoteSwitch.set((short)1);
			sTmp.byRemoteInterval.set((short)(cdma_spinner_8_smsctr.getSelectedItemPosition() - 1));			
		}
		else
		{
			sTmp.byRemoteSwitch.set((short)0);
			// With remote control off, the switch byte is 0 and the interval gets 25, one more
			// than the largest value the on branch can produce (24).
			sTmp.byRemoteInterval.set((short)25);
		}
		/*country and Operator */
		if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
		{
			// In preset mode the country and operator bytes are the raw spinner positions, so the
			// spinner order must match the row and column order of the UiOperatorSel tables
			// indexed below.
			sTmp.byOperatorCountry.set((short)cdma_spinner_6_country.getSelectedItemPosition());
			sTmp.byOperator.set((short)cdma_spinner_7_operator.getSelectedItemPosition());
		}
		else
		{
			// In manual mode the country byte is the length of the first country-table row plus
			// one; with N countries it is N + 1, which no preset position (0 to N - 1) can
			// produce.
			sTmp.byOperatorCountry.set((short)(UiOperatorSel.countryListFor3G()[0].length+1));
			sTmp.byOperator.set((short)cdma_spinner_7_operator.getSelectedItemPosition());
		}
		
		/*send time policy*/
		if(cdma_spinner_4_way.getSelectedItemPosition() == 0)
		{
			// Send-way position 0 stores 24, outside the hour range 0 to 23 that the other branch
			// takes from the daily-time spinner.
			sTmp.byDailySendTime.set((short)24);
		}
		else
		{
			sTmp.byDailySendTime.set((short)cdma_spinner_5_focus_send.getSelectedItemPosition());
		}
		
		/*send file number*/
		sTmp.bySendFileNum.set((short)0);
		// The count field accepts only digits, and its focus listener turns an empty field into
		// "0"; an empty field here still stores 0. The parsed value goes into an unsigned 16-bit
		// member.
		if(cdma_edit_3_num.getText().toString().length()!=0){
			sTmp.uwMaxSendImgNum.set(Integer.parseInt(cdma_edit_3_num.getText().toString()));
		}else{
			sTmp.uwMaxSendImgNum.set(0);
		}
		
		sTmp.uwStructFlag.set(0x0007);
		
		/*time system*/
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		// The current local time is formatted to one fixed pattern, then split on the space,
		// slashes and colons into year, month, day, hour, minute and second strings.
		String date = sDateFormat.format(new Date());
		
		String[] date_temp = date.split(" ");
		String[] date_temp_temp = date_temp[0].split("/");
		String[] date_temp_temp_temp = date_temp[1].split(":");
	
		/*Date of 2000 years are used as the benchmark, and the range is limited to 2010-2031*/
		int nSetTimeYear = Integer.parseInt(date_temp_temp[0]);
		// The clamp keeps the year in 2010 to 2031 before 2000 is subtracted, so the byte holds 10
		// to 31. Examples: 2024 stays and becomes 24, 2005 is raised to 2010 and becomes 10, and
		// 2040 is lowered to 2031 and becomes 31.
		if (nSetTimeYear < 2010)
		{
			nSetTimeYear = 2010;
		}
		else if (nSetTimeYear > 2031)
		{
			nSetTimeYear = 2031;
		}
		if (nSetTimeYear > 1999)
		{
			nSetTimeYear -= 2000;
		}
		else
		{
			nSetTimeYear -= 1900;
		}
	
		// Each date part is stored in one unsigned byte, and bySet is written as 0.
		sTmp.sSetDTime.byYear.set((short)(nSetTimeYear));
		sTmp.sSetDTime.byMonth.set((short)Integer.parseInt(date_temp_temp[1]));
		sTmp.sSetDTime.byDay.set((short)Integer.parseInt(date_temp_temp[2]));
		sTmp.sSetDTime.byHour.set((short)Integer.parseInt(date_temp_temp_temp[0]));
		sTmp.sSetDTime.byMin.set((short)Integer.parseInt(date_temp_temp_temp[1]));
		sTmp.sSetDTime.bySec.set((short)Integer.parseInt(date_temp_temp_temp[2]));
		sTmp.sSetDTime.bySet.set((short)0);
	
		
		/* E-mail*/
		
		if(cdma_edit_19_port_sender.getText().toString().length() == 0)
		{
			// An empty SMTP port stores 0; otherwise the digit string from the field is parsed.
			sTmp.sSmtpSet.iPort.set(0);
		}
		else
		{
			sTmp.sSmtpSet.iPort.set(Integer.parseInt(cdma_edit_19_port_sender.getText().toString()));
		}
		
		if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
		{
			// In preset mode the SMTP APN, account and password come from operateParamFor3GEmail,
			// indexed by the country and operator positions. The locked fields are ignored because
			// they hold only asterisk masks. In manual mode the typed text is used.
			int countryItem = cdma_spinner_6_country.getSelectedItemPosition();
			int operateItem = cdma_spinner_7_operator.getSelectedItemPosition();
			String szTmp = UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][0];
			sTmp.sSmtpSet.sz3GSmtpApn.set(szTmp);
			szTmp = UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][1];
			sTmp.sSmtpSet.sz3GSmtpAccount.set(szTmp);
			szTmp = UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][2];
			sTmp.sSmtpSet.sz3GSmtpPassword.set(szTmp);
		}
		else
		{
			String szTmp = cdma_edit_15_apn_email.getText().toString();
			sTmp.sSmtpSet.sz3GSmtpApn.set(szTmp);
			szTmp = cdma_edit_16_account_email.getText().toString();
			sTmp.sSmtpSet.sz3GSmtpAccount.set(szTmp);
			szTmp = cdma_edit_17_pwd_email.getText().toString();
			sTmp.sSmtpSet.sz3GSmtpPassword.set(szTmp);
		}
		
	
		sTmp.sSmtpSet.szServer.set(cdma_edit_18_server_sender.getText().toString());
		String szAddr = cdma_edit_20_address_sender.getText().toString();
		sTmp.sSmtpSet.szAddr.set(szAddr);
		sTmp.sSmtpSet.szUserName.set(szAddr.split("@")[0]);
		sTmp.sSmtpSet.szPassword.set(cdma_edit_22_pwd_sender.getText().toString());
		
		/*MMS*/
		if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
		{
			
			// Preset MMS values come from operateParamFor3G in the order URL, APN, gateway, port,
			// account, password. This is the same column order cdmaLockMMSItem masks into the six
			// fields.
			int countryItem = cdma_spinner_6_country.getSelectedItemPosition();
			int operateItem = cdma_spinner_7_operator.getSelectedItemPosition();
			String szUrl = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][0];
			String szAPN = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][1];
			String szGateway = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][2];
			String szPort = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][3];
			String szAccount = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][4];
			String szPassword = UiOperatorSel.operateParamFor3G()[countryItem][operateItem][5];
			sTmp.szUrl.set(szUrl);
			sTmp.szAPN.set(szAPN);
			sTmp.szGateway.set(szGateway);
			sTmp.szPort.set(szPort);
			sTmp.szAccount.set(szAccount);
			sTmp.szPassword.set(szPassword);
		}
		else
		{
			sTmp.szUrl.set(cdma_edit_9_url_mms.getText().toString());
			sTmp.szAPN.set(cdma_edit_10_apn_mms.getText().toString());
			sTmp.szGateway.set(cdma_edit_11_gateway_mms.getText().toString());
			sTmp.szPort.set(cdma_edit_12_port_mms.getText().toString());
			sTmp.szAccount.set(cdma_edit_13_account_mms.getText().toString());
			sTmp.szPassword.set(cdma_edit_14_pwd_mms.getText().toString());
		}
	
		// Each receiver's text length goes into uwRecpLen, in the same slot order as szRecp: phone
		// 1, phone 2, e-mail 1, e-mail 2. Lengths are Java character counts, which equal UTF-8
		// byte counts only for ASCII text.
		sTmp.uwRecpLen[0].set(cdma_edit_23_phone1_receiver.getText().toString().length());
		sTmp.uwRecpLen[1].set(cdma_edit_24_phone2_receiver.getText().toString().length());
		sTmp.uwRecpLen[2].set(cdma_edit_25_email1_receiver.getText().toString().length());
		sTmp.uwRecpLen[3].set(cdma_edit_26_email2_receiver.getText().toString().length());
		sTmp.szRecp[0].set(cdma_edit_23_phone1_receiver.getText().toString());
		sTmp.szRecp[1].set(cdma_edit_24_phone2_receiver.getText().toString());
		sTmp.szRecp[2].set(cdma_edit_25_email1_receiver.getText().toString());
		sTmp.szRecp[3].set(cdma_edit_26_email2_receiver.getText().toString());
	
		// Only the first of the twelve file-name slots gets a path; slots 1 to 11 are set to empty
		// strings.
		sTmp.szFileFullName[0].set("DCIM\\100IMA3G\\IMAG0001.JPG");
	
		for (int i = 1; i < 12;i++){
			sTmp.szFileFullName[i].set("");
		}
	
		sTmp.szRemotePhoneNum.set(cdma_edit_27_phone_smsctr.getText().toString());
		sTmp.szRemoteEmail.set(cdma_edit_28_email_smsctr.getText().toString());
	
	
		// FTP values are copied from their fields whatever the send mode, so a hidden FTP block
		// still contributes its current text.
		sTmp.sFtpSet.szFtpDir.set(cdma_edit_ftp_way.getText().toString());
		sTmp.sFtpSet.szFtpServer.set(cdma_edit_ftp_server.getText().toString());
		sTmp.sFtpSet.szFtpUserName.set(cdma_edit_ftp_user.getText().toString());
		sTmp.sFtpSet.szFtpUserPwd.set(cdma_edit_ftp_pwd.getText().toString());
		
		if(cdma_edit_ftp_port.getText().toString().length() == 0)
		{
			// An empty FTP port falls back to 21, unlike the SMTP port above, which falls back to
			// 0.
			sTmp.sFtpSet.szFtpPort.set(21);
		}
		else
		{
			sTmp.sFtpSet.szFtpPort.set(Integer.parseInt(cdma_edit_ftp_port.getText().toString()));
		}
		
		// The directory type is the FTP path spinner position; position 1 is the choice that
		// unlocks the path field and makes onClick require it.
		sTmp.sFtpSet.szFtpDirType.set(cdma_spinner_ftp_way.getSelectedItemPosition());
		// The fixed marker string fills the struct's last declared member, an 8-byte string.
		sTmp.szFlg.set("Eldabex");
	
		// The file goes under the save path returned by the shared db instance. The directory is
		// created when absent, and writing goes ahead only if it exists afterwards, so a failed
		// mkdirs skips both the file and the toast.
		String file_path = db.get_instance().get_bluetooth_down_file_savePath()+File.separator;
		String file_name = file_path+"CFG.BIN";
		File file_bit = new File(file_path);
		if (!file_bit.exists())
		{
			file_bit.mkdirs();
		}
	
		if(file_bit.exists())
		{
			// fileSize is the full serialized byte count of the struct, including every nested
			// struct and array.
			int fileSize = sTmp.size();
			// each byte except the last 8: XOR with 0xee, then rotate right by 2 bits
			try{   
				File f=new File(file_name);
				FileOutputStream os = new FileOutputStream(f);
				// The struct is first written raw only so its bytes can be read back; all but the
				// final eight bytes are loaded into buffer before the file is deleted and
				// recreated.
				sTmp.write(os);
				os.close();
	
				FileInputStream fis = new FileInputStream(f);
				byte[] buffer = new byte[fileSize - 8];
				fis.read(buffer);
				fis.close(); 
				f.delete();
	
				// The recreated file receives only the size - 8 transformed bytes, so it is eight
				// bytes shorter than the struct image; the last declared member, szFlg, is 8 bytes
				// wide.
				os = new FileOutputStream(f);
				for (int i = 0; i < fileSize-8; i++)
				{
					/*一次异或*/
					buffer[i] ^= 0xee;
					/*两次移位*/
					int byTmp = ((buffer[i]&0xff) >> (8 - 6)); 
					// Worked example: a raw 0x00 becomes 0xee after the XOR. 0xee >> 2 is 0x3b and
					// 0xee << 6 is 0x3b80; their OR is 0x3bbb, and the byte cast keeps 0xbb, which
					// is 0xee rotated right by two bits.
					byTmp |= ((buffer[i]&0xff) << 6);
					// The & 0xff masks above stop sign extension of negative bytes; without them
					// the right shift would pull in one bits from the sign.
					buffer[i] = (byte)byTmp;
					os.write(buffer[i]);
				}	
				os.close();
				// The scan request is sent through the static MainActivity.mainActivity, the same
				// context the toasts in this class use.
				Uri uri=Uri.parse("file:///"+file_name);
				MainActivity.mainActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
			}catch(Exception e){   
				e.printStackTrace();   
			}
			
			// The success message lang()[254] sits outside the try block, so it is shown whenever
			// the directory exists, whether or not an exception was caught and printed.
			POMToastContent.run((MainActivity) MainActivity.mainActivity, language.lang()[254], Toast.LENGTH_LONG);
		}	
	}
	
	/**
	 * Binds each widget field to its view in camera_cdma_setting. Every other method uses these
	 * fields, so this has to run right after setContentView.
	 */
	private void cdmaGetWidgetId() {
		cdma_back_btn = (Button) findViewById(R.id.camera_send_3g_back);
		cdma_back_txt = (TextView) findViewById(R.id.camera_setting_title_content);
		cdma_Generate_btn = (Button) findViewById(R.id.camera_3g_setting_generate);
		cdma_text_0_set = (TextView) findViewById(R.id.setting_3g_text_0);
		cdma_spinner_0_set = (Spinner) findViewById(R.id.setting_3g_spinner_0);
		cdma_text_1_mode = (TextView) findViewById(R.id.setting_3g_text_1);
		cdma_spinner_1_mode = (Spinner) findViewById(R.id.setting_3g_spinner_1);
		cdma_text_2_size = (TextView) findViewById(R.id.setting_3g_text_2);
		cdma_spinner_2_size = (Spinner) findViewById(R.id.setting_3g_spinner_2);
		cdma_text_3_num = (TextView) findViewById(R.id.setting_3g_text_3);
		cdma_edit_3_num = (EditText) findViewById(R.id.setting_3g_edit_num);
		cdma_text_4_way = (TextView) findViewById(R.id.setting_3g_text_4);
		cdma_spinner_4_way = (Spinner) findViewById(R.id.setting_3g_spinner_4);
		cdma_text_5_focus_send = (TextView) findViewById(R.id.setting_3g_text_5);
		cdma_spinner_5_focus_send = (Spinner) findViewById(R.id.setting_3g_spinner_5);
		cdma_text_6_country = (TextView) findViewById(R.id.setting_3g_text_6);
		cdma_spinner_6_country = (Spinner) findViewById(R.id.setting_3g_spinner_6);
		cdma_text_7_operator = (TextView) findViewById(R.id.setting_3g_text_7);
		cdma_spinner_7_operator = (Spinner) findViewById(R.id.setting_3g_spinner_7);
		cdma_text_8_smsctr = (TextView) findViewById(R.id.setting_3g_text_8);
		cdma_spinner_8_smsctr = (Spinner) findViewById(R.id.setting_3g_spinner_8);
		cdma_text_mms = (TextView) findViewById(R.id.setting_3g_text_mms);
		cdma_text_9_url_mms = (TextView) findViewById(R.id.setting_3g_text_9);
		cdma_edit_9_url_mms = (EditText) findViewById(R.id.setting_3g_edit_9);
		cdma_text_10_apn_mms = (TextView) findViewById(R.id.setting_3g_text_10);
		cdma_edit_10_apn_mms = (EditText) findViewById(R.id.setting_3g_edit_10);
		cdma_text_11_gateway_mms = (TextView) findViewById(R.id.setting_3G_text_11);
		cdma_edit_11_gateway_mms = (EditText) findViewById(R.id.setting_3G_edit_11);
		cdma_text_12_port_mms = (TextView) findViewById(R.id.setting_3G_text_12);
		cdma_edit_12_port_mms = (EditText) findViewById(R.id.setting_3G_edit_12);
		cdma_text_13_account_mms = (TextView) findViewById(R.id.setting_3G_text_13);
		cdma_edit_13_account_mms = (EditText) findViewById(R.id.setting_3G_edit_13);
		cdma_text_14_pwd_mms = (TextView) findViewById(R.id.setting_3G_text_14);
		cdma_edit_14_pwd_mms = (EditText) findViewById(R.id.setting_3G_edit_14);		
		cdma_text_net = (TextView) findViewById(R.id.setting_3g_text_net);
		cdma_text_email = (TextView) findViewById(R.id.setting_3g_text_email);
		cdma_text_15_apn_email = (TextView) findViewById(R.id.setting_3g_text_15);
		cdma_edit_15_apn_email = (EditText) findViewById(R.id.setting_3g_edit_15);
		cdma_text_16_account_email = (TextView) findViewById(R.id.setting_3g_text_16);
		cdma_edit_16_account_email = (EditText) findViewById(R.id.setting_3g_edit_16);
		cdma_text_17_pwd_email = (TextView) findViewById(R.id.setting_3g_text_17);
		cdma_edit_17_pwd_email = (EditText) findViewById(R.id.setting_3g_edit_17);
		
		
		// The FTP fields sit inside cdma_linear_ftp; onItemSelected makes it visible only in the
		// send-mode branch for position 3 and hides it for the other modes.
		cdma_linear_ftp = (LinearLayout) findViewById(R.id.setting_3g_linear_ftp);
		cdma_text_ftp = (TextView) findViewById(R.id.setting_3g_text_ftp);
		cdma_text_ftp_server = (TextView) findViewById(R.id.setting_3g_text_ftp_server);
		cdma_edit_ftp_server = (EditText) findViewById(R.id.setting_3g_edit_ftp_server);
		cdma_text_ftp_port = (TextView) findViewById(R.id.setting_3g_text_ftp_port);
		cdma_edit_ftp_port = (EditText) findViewById(R.id.setting_3g_edit_ftp_port);
		cdma_text_ftp_user = (TextView) findViewById(R.id.setting_3g_text_ftp_user);
		cdma_edit_ftp_user = (EditText) findViewById(R.id.setting_3g_edit_ftp_user);
		cdma_text_ftp_pwd = (TextView) findViewById(R.id.setting_3g_text_ftp_pwd);
		cdma_edit_ftp_pwd = (EditText) findViewById(R.id.setting_3g_edit_ftp_pwd);
		cdma_spinner_ftp_way = (Spinner) findViewById(R.id.setting_3g_spinner_ftp_way);
		cdma_edit_ftp_way = (EditText) findViewById(R.id.setting_3g_edit_ftp_way);
		
		
		
		cdma_text_sender = (TextView) findViewById(R.id.setting_3g_text_sender);
		cdma_text_18_server_sender = (TextView) findViewById(R.id.setting_3g_text_18);
		cdma_edit_18_server_sender = (EditText) findViewById(R.id.setting_3g_edit_18);
		cdma_text_19_port_sender = (TextView) findViewById(R.id.setting_3g_text_19);
		cdma_edit_19_port_sender = (EditText) findViewById(R.id.setting_3g_edit_19);
		cdma_text_20_address_sender = (TextView) findViewById(R.id.setting_3g_text_20);
		cdma_edit_20_address_sender = (EditText) findViewById(R.id.setting_3g_edit_20);
		cdma_text_21_account_sender = (TextView) findViewById(R.id.setting_3g_text_21);
		cdma_edit_21_account_sender = (EditText) findViewById(R.id.setting_3g_edit_21);
		cdma_text_22_pwd_sender = (TextView) findViewById(R.id.setting_3g_text_22);
		cdma_edit_22_pwd_sender = (EditText) findViewById(R.id.setting_3g_edit_22);
		
		
		cdma_text_receiver = (TextView) findViewById(R.id.setting_3g_text_receiver);
		cdma_text_23_phone1_receiver = (TextView) findViewById(R.id.setting_3g_text_23);
		cdma_edit_23_phone1_receiver = (EditText) findViewById(R.id.setting_3g_edit_23);
		cdma_text_24_phone2_receiver = (TextView) findViewById(R.id.setting_3g_text_24);
		cdma_edit_24_phone2_receiver = (EditText) findViewById(R.id.setting_3g_edit_24);
		cdma_text_25_email1_receiver = (TextView) findViewById(R.id.setting_3g_text_25);
		cdma_edit_25_email1_receiver = (EditText) findViewById(R.id.setting_3g_edit_25);
		cdma_text_26_email2_receiver = (TextView) findViewById(R.id.setting_3g_text_26);
		cdma_edit_26_email2_receiver = (EditText) findViewById(R.id.setting_3g_edit_26);
		
		
		cdma_text_smsctr = (TextView) findViewById(R.id.setting_3g_text_remote);
		cdma_text_27_phone_smsctr = (TextView) findViewById(R.id.setting_3g_text_27);
		cdma_edit_27_phone_smsctr = (EditText) findViewById(R.id.setting_3g_edit_27);
		cdma_text_28_email_smsctr = (TextView) findViewById(R.id.setting_3g_text_28);
		cdma_edit_28_email_smsctr = (EditText) findViewById(R.id.setting_3g_edit_28);
		
	}
	
	private void cdmaEditTextListener()
	{
		// When the image-count field loses focus while empty, it is refilled with "0", so the
		// written count normally comes from a digit string.
		cdma_edit_3_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String temp = cdma_edit_3_num.getText().toString();
					if(temp.length() == 0)
					{
						cdma_edit_3_num.setText("0");	
					}

				}
			}
		});
	}
	
	
	/**
	 * Sets each label from the language table by fixed index. Several labels share an index: 191
	 * serves the MMS, SMTP and FTP port labels, and 193 the three password labels.
	 */
	private void cdmaSetWidgetDisplayBaseOnId()
	{
		/*选择语言*/
		cdma_back_txt.setText(language.lang()[130]);
		cdma_Generate_btn.setText(language.lang()[27]);
		
		cdma_text_0_set.setText(language.lang()[266]);
		cdma_text_1_mode.setText(language.lang()[267]);
		cdma_text_2_size.setText(language.lang()[228]);
		cdma_text_3_num.setText(language.lang()[146]);
		cdma_text_4_way.setText(language.lang()[268]);
		cdma_text_5_focus_send.setText(language.lang()[230]);
		cdma_text_6_country.setText(language.lang()[200]);
		cdma_text_7_operator.setText(language.lang()[197]);
		cdma_text_8_smsctr.setText(language.lang()[201]);
		cdma_text_mms.setText(language.lang()[231]);
		cdma_text_9_url_mms.setText(language.lang()[188]);
		cdma_text_10_apn_mms.setText(language.lang()[189]);
		cdma_text_11_gateway_mms.setText(language.lang()[190]);
		cdma_text_12_port_mms.setText(language.lang()[191]);
		cdma_text_13_account_mms.setText(language.lang()[192]);
		cdma_text_14_pwd_mms.setText(language.lang()[193]);
		
		
		cdma_text_email.setText(language.lang()[232]);
		cdma_text_net.setText(language.lang()[269]);
		cdma_text_15_apn_email.setText(language.lang()[189]);
		cdma_text_16_account_email.setText(language.lang()[192]);
		cdma_text_17_pwd_email.setText(language.lang()[193]);
		
		cdma_text_sender.setText(language.lang()[234]);
		cdma_text_18_server_sender.setText(language.lang()[187]);
		cdma_text_19_port_sender.setText(language.lang()[191]);
		cdma_text_20_address_sender.setText(language.lang()[219]);
		cdma_text_21_account_sender.setText(language.lang()[192]);
		cdma_text_22_pwd_sender.setText(language.lang()[220]);
		
		cdma_text_ftp.setText(language.lang()[259]);
		cdma_text_ftp_server.setText(language.lang()[187]);
		cdma_text_ftp_port.setText(language.lang()[191]);
		cdma_text_ftp_user.setText(language.lang()[260]);
		cdma_text_ftp_pwd.setText(language.lang()[193]);
		
		cdma_text_receiver.setText(language.lang()[221]);
		cdma_text_23_phone1_receiver.setText(language.lang()[235]);
		cdma_text_24_phone2_receiver.setText(language.lang()[236]);
		cdma_text_25_email1_receiver.setText(language.lang()[237]);
		cdma_text_26_email2_receiver.setText(language.lang()[238]);
		
		cdma_text_smsctr.setText(language.lang()[239]);
		cdma_text_27_phone_smsctr.setText(language.lang()[240]);
		cdma_text_28_email_smsctr.setText(language.lang()[241]);
	}
	
	/**
	 * Applies starting choices: preset setting mode, send-mode position 1, image-size position 1,
	 * count 99, remote control off, fixed FTP path. It then locks the preset-filled and optional
	 * sections. Receiver fields are left editable, which matches send-mode position 1.
	 */
	private void initDefaultSet(){
		cdma_spinner_0_set.setSelection(0);
		cdma_spinner_1_mode.setSelection(1);
		cdma_spinner_2_size.setSelection(1);
		cdma_edit_3_num.setText("99");
		cdma_spinner_4_way.setSelection(0);
		cdma_spinner_5_focus_send.setSelection(0);
		cdma_spinner_6_country.setSelection(0);
		cdma_spinner_7_operator.setSelection(0);
		cdma_spinner_8_smsctr.setSelection(0);
		cdma_spinner_ftp_way.setSelection(0);
		
		/*半角数字*/
		cdma_edit_3_num.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		// The lock calls read the country and operator positions, both 0 after the selections
		// above, so the preset fields show masks of the first table entry.
		cdmaLockEMailItem();
		cdmaLockMMSItem();
		cdmaLockRemoteCtr();
		// The sender account field is locked for good: no unlock method reopens it, and
		// cdmaWriteCfgFile never reads it because the SMTP user name comes from the sender
		// address.
		cdma_edit_21_account_sender.setKeyListener(null);
		cdma_edit_21_account_sender.setBackgroundColor(Color.LTGRAY);
		cdmaLockFocusSendTiem();
		cdmaLockImagesize();
		// The FTP fields get their input types once here. Server and user use e-mail-address text
		// input, the password uses password input, and the port takes the digits-only listener.
		cdma_edit_ftp_server.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_ftp_port.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_ftp_user.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_ftp_pwd.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
	
	/**
	 * Fills the spinner lists and attaches an adapter to each spinner. cdmaWriteCfgFile and the
	 * handlers decode positions, not display text, so entries must keep their order.
	 */
	private void cdmaInitData()
	{
		
		
		cdma_list_0_set.add(language.lang()[203]);
		cdma_list_0_set.add(language.lang()[204]);
		
		
		cdma_list_1_mode.add(language.lang()[46]);
		cdma_list_1_mode.add(language.lang()[242]);
		cdma_list_1_mode.add(language.lang()[243]);
		// FTP is the fourth entry, position 3, which onItemSelected and onClick treat as the FTP
		// send mode.
		cdma_list_1_mode.add("FTP");
		
		cdma_list_2_size.add(language.lang()[245]);
		cdma_list_2_size.add(language.lang()[244]);
		
		cdma_list_4_way.add(language.lang()[246]);
		cdma_list_4_way.add(language.lang()[247]);
		
		// Adds 24 entries, positions 0 to 23, so the daily-time byte written from this spinner is
		// an hour of the day; em_lang() equal to 1 picks the English suffix.
		for (int i = 0; i < 24; i++) {
			if ( language.em_lang() == 1)
				cdma_list_5_focus_send.add(i + "  o'clock");
			else
				cdma_list_5_focus_send.add(i + "  点钟");
		}
		
		// The loop bound is the length of countryListFor3G row 0, while the names come from the
		// row chosen by em_lang(), so every language row needs at least as many entries as row 0.
		for (int i = 0; i < UiOperatorSel.countryListFor3G()[0].length; i++)
				cdma_list_6_country.add(UiOperatorSel.countryListFor3G()[language.em_lang()][i]);
		
		// The operator list starts with a single entry; choosing a country in preset mode rebuilds
		// it in onItemSelected.
		cdma_list_7_operator.add(language.lang()[195]);
		// The list has 26 entries in all: position 0 off, position 1 ten minutes, positions 2 to
		// 25 one to 24 hours. Here em_lang() equal to 0 picks the Chinese unit text, the reverse
		// of the test in the hour list above.
		cdma_list_8_smsctr.add(language.lang()[39]);
		if (language.em_lang() == 0)
			cdma_list_8_smsctr.add("10 分钟");
		else
			cdma_list_8_smsctr.add("10 min");
		for (int i = 1; i < 25; i++) {
			if (language.em_lang() == 0)
				cdma_list_8_smsctr.add(i + " 小时");
			else
				cdma_list_8_smsctr.add(i + " h");
		}
		cdma_list_ftp_way.add(language.lang()[261]);
		cdma_list_ftp_way.add(language.lang()[262]);
		
		/* adapter 数值*/
		cdma_adapter_0_set = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_0_set);
		cdma_adapter_0_set.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_0_set.setAdapter(cdma_adapter_0_set);
		
		cdma_adapter_1_mode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_1_mode);
		cdma_adapter_1_mode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_1_mode.setAdapter(cdma_adapter_1_mode);
		
		cdma_adapter_2_size = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_2_size);
		cdma_adapter_2_size.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_2_size.setAdapter(cdma_adapter_2_size);
		
		cdma_adapter_4_way = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_4_way);
		cdma_adapter_4_way.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_4_way.setAdapter(cdma_adapter_4_way);
		
		cdma_adapter_5_focus_send = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_5_focus_send);
		cdma_adapter_5_focus_send.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_5_focus_send.setAdapter(cdma_adapter_5_focus_send);
		
		cdma_adapter_6_country = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_6_country);
		cdma_adapter_6_country.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_6_country.setAdapter(cdma_adapter_6_country);
		
		cdma_adapter_7_operator = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_7_operator);
		cdma_adapter_7_operator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_7_operator.setAdapter(cdma_adapter_7_operator);
		
		cdma_adapter_8_smsctr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_8_smsctr);
		cdma_adapter_8_smsctr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_8_smsctr.setAdapter(cdma_adapter_8_smsctr);
		
		cdma_adapter_ftp_way = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cdma_list_ftp_way);
		cdma_adapter_ftp_way.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cdma_spinner_ftp_way.setAdapter(cdma_adapter_ftp_way);
	}

	/**
	 * Dispatches on the spinner's view id and locks, unlocks, shows or hides field groups from the
	 * current setting mode, send mode and remote-control choice. Every branch re-reads positions
	 * from the spinners instead of using the position argument.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		
		case R.id.setting_3g_spinner_0:
		{
			// Changing the setting mode does nothing while the send mode is at position 0, so the
			// lists and locks stay as they were.
			if(cdma_spinner_1_mode.getSelectedItemPosition() != 0)
			{
				if(1 == cdma_spinner_0_set.getSelectedItemPosition())
				{
					// Manual mode: both lists shrink to the single placeholder lang()[186], which
					// makes both positions 0. The sections the current send mode and
					// remote-control choice need are then unlocked, which also clears their masked
					// text.
					bFlag = true;
					cdma_adapter_6_country.clear();
					cdma_adapter_6_country.add(language.lang()[186]);
					cdma_adapter_7_operator.clear();
					cdma_adapter_7_operator.add(language.lang()[186]);
					
					// With remote control on, both the MMS and e-mail network sections open.
					// Otherwise only one opens: MMS for send mode 1, e-mail for modes 2 and 3.
					if(cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
					{
						cdmaUnlockMMSItem();
						cdmaUnlockEmailItem();
					}
					else
					{
						if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
						{
							cdmaUnlockMMSItem();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
						{
							cdmaUnlockEmailItem();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 3)
						{
							cdmaUnlockEmailItem();
						}
					}
				}
				else
				{
					// Only on the way back from manual mode (bFlag set) are the country list and
					// the three-entry operator list rebuilt, both reset to position 0, and the
					// preset fields relocked with masks of the first entry.
					if(bFlag)
					{
						bFlag = false;
						cdma_adapter_6_country.clear();
						for (int i = 0; i < UiOperatorSel.countryListFor3G()[0].length; i++)
								cdma_adapter_6_country.add(UiOperatorSel.countryListFor3G()[language.em_lang()][i]);
						
						cdma_spinner_6_country.setSelection(0);
						cdma_adapter_7_operator.clear();
						cdma_adapter_7_operator.add(language.lang()[195]);
						cdma_adapter_7_operator.add(language.lang()[194]);
						cdma_adapter_7_operator.add(language.lang()[272]);
						cdma_spinner_7_operator.setSelection(0);
						cdmaLockEMailItem();
						cdmaLockMMSItem();
					}
				}				
			}
		}
			break;
			
			
		case R.id.setting_3g_spinner_4:
		{
			// Send-way position 0 disables the daily-time spinner, but only if an earlier change
			// enabled it; any other position enables it and records that in bFocusSndTimeFlg.
			if (cdma_spinner_4_way.getSelectedItemPosition() == 0) {
				if(bFocusSndTimeFlg)
				{
					bFocusSndTimeFlg = false;
					cdmaLockFocusSendTiem();
				}
				
			}
			else
			{
				bFocusSndTimeFlg = true;
				cdmaUnlockFocusSendTime();
			}
		}
			break;
			
		case R.id.setting_3g_spinner_6:
		{
			// A country change counts only in preset mode. The operator list is rebuilt for that
			// country and reset to position 0, then the locks refill the masked fields for the new
			// pair.
			if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
			{
				cdma_adapter_7_operator.clear();
				// The loop runs operateNumFor4G()[country] times. For country 0 it adds three
				// fixed entries and exits on the first pass, so country 0 gets those three
				// whenever its count is at least one. Other countries add one name per pass from
				// operateListFor3G.
				for (int i = 0; i < UiOperatorSel.operateNumFor4G()[cdma_spinner_6_country.getSelectedItemPosition()]; i++)
				{
											
					if (cdma_spinner_6_country.getSelectedItemPosition() == 0) {

						cdma_adapter_7_operator.add(language.lang()[195]);
						cdma_adapter_7_operator.add(language.lang()[194]);
						cdma_adapter_7_operator.add(language.lang()[272]);
						break;
					}

					cdma_adapter_7_operator.add(UiOperatorSel.operateListFor3G()[cdma_spinner_6_country.getSelectedItemPosition()][i]);
				}
				cdma_spinner_7_operator.setSelection(0);
				
				cdmaLockMMSItem();
				cdmaLockEMailItem();
			}
		}
			break;
			
		case R.id.setting_3g_spinner_7:
		{
			// In preset mode an operator change relocks both sections so the masked text follows
			// the newly selected table entry.
			if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
			{
				cdmaLockMMSItem();
				cdmaLockEMailItem();
			}
		}
			break;
			
		case R.id.setting_3g_spinner_8:
		{
			// Remote control on (any position but 0): its fields and the SMTP sender open first,
			// then the rest is adjusted by setting mode and send mode. With send mode 0 every
			// section is locked again, and the break leaves the switch before the toast
			// lang()[250].
			if(cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
			{
				bRemoteCtr = true;
				cdmaUnlockRemoteCtr();
				cdmaUnlockEmailSender();
				
				if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
				{	
					
					cdmaLockEMailItem();
					cdmaLockMMSItem();
					
					if(cdma_spinner_1_mode.getSelectedItemPosition() == 0)
					{
						cdma_linear_ftp.setVisibility(View.GONE);
						cdmaLockRemoteCtr();
						cdmaLockEmailSender();
						cdmaLockReceiverEmail();
						cdmaLockReceiverPhoneNum();
						break;
					}
					else if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
					{
						// Preset mode opens receivers by send mode: both phones and e-mails for
						// position 1, only e-mails for 2, neither for 3.
						cdmaUnlockReceiverPhoneNum();
						cdmaUnlockRecieverEmail();
					}
					else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
					{
						cdmaLockReceiverPhoneNum();
						cdmaUnlockRecieverEmail();
					}
					else
					{
						cdmaLockReceiverEmail();
						cdmaLockReceiverPhoneNum();
					}
				}
				else
				{
					// In manual mode, every send mode except 0 reopens the MMS and e-mail network
					// sections, which clears any text they held.
					if(cdma_spinner_1_mode.getSelectedItemPosition() == 0)
					{
						cdma_linear_ftp.setVisibility(View.GONE);
						cdmaLockEMailItem();
						cdmaLockMMSItem();
						cdmaLockRemoteCtr();
						cdmaLockEmailSender();
						cdmaLockReceiverEmail();
						cdmaLockReceiverPhoneNum();
						break;
					}
					else if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
					{
						cdmaUnlockEmailItem();
						cdmaUnlockMMSItem();
						cdmaUnlockReceiverPhoneNum();
						cdmaUnlockRecieverEmail();
					}
					else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
					{
						cdmaUnlockEmailItem();
						cdmaUnlockMMSItem();
						cdmaUnlockRecieverEmail();
						cdmaLockReceiverPhoneNum();
					}
					else
					{
						cdmaUnlockEmailItem();
						cdmaUnlockMMSItem();
						cdmaUnlockEmailSender();
						cdmaLockReceiverEmail();
						cdmaLockReceiverPhoneNum();
					}
				}
				
				POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[250], Toast.LENGTH_LONG);	
			}
			else
			{
				// Remote control off: nothing happens unless bRemoteCtr shows it was on. Then the
				// remote fields are locked, the other sections return to the state the send mode
				// alone gives, and the flag is cleared.
				if(bRemoteCtr)
				{
					cdmaLockRemoteCtr();
					if(cdma_spinner_0_set.getSelectedItemPosition() == 0)
					{
						cdmaLockEMailItem();
						cdmaLockMMSItem();
						if(cdma_spinner_1_mode.getSelectedItemPosition() == 0)
						{
							cdma_linear_ftp.setVisibility(View.GONE);
							cdmaLockEmailSender();
							cdmaLockReceiverEmail();
							cdmaLockReceiverPhoneNum();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
						{
							cdmaLockEmailSender();
							cdmaUnlockReceiverPhoneNum();
							cdmaUnlockRecieverEmail();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
						{
							cdmaUnlockEmailSender();
							cdmaLockReceiverPhoneNum();
							cdmaUnlockRecieverEmail();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 3)
						{
							cdmaLockEmailSender();
							cdmaLockReceiverEmail();
							cdmaLockReceiverPhoneNum();
						}
					}
					else
					{
						if(cdma_spinner_1_mode.getSelectedItemPosition() == 0)
						{
							cdma_linear_ftp.setVisibility(View.GONE);
							cdmaLockEMailItem();
							cdmaLockMMSItem();
							cdmaLockRemoteCtr();
							cdmaLockEmailSender();
							cdmaLockReceiverEmail();
							cdmaLockReceiverPhoneNum();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
						{
							cdmaLockEMailItem();
							cdmaUnlockMMSItem();
							cdmaLockEmailSender();
							cdmaUnlockReceiverPhoneNum();
							cdmaUnlockRecieverEmail();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
						{
							cdmaLockMMSItem();
							cdmaUnlockEmailItem();
							cdmaUnlockEmailSender();
							cdmaLockReceiverPhoneNum();
							cdmaUnlockRecieverEmail();
						}
						else if(cdma_spinner_1_mode.getSelectedItemPosition() == 3)
						{
							cdmaLockMMSItem();
							cdmaLockEMailItem();
							cdmaLockEmailSender();
							cdmaLockReceiverEmail();
							cdmaLockReceiverPhoneNum();
						}
					}
					
					bRemoteCtr = false;
				}
			}	
		}
			break;
			
			case R.id.setting_3g_spinner_1:
			{
				// Send mode 0 hides the FTP block, locks every optional section and the image
				// size, and shows lang()[270].
				if(cdma_spinner_1_mode.getSelectedItemPosition() == 0)
				{
					cdma_linear_ftp.setVisibility(View.GONE);
					cdmaLockEMailItem();
					cdmaLockMMSItem();
					cdmaLockRemoteCtr();
					cdmaLockEmailSender();
					cdmaLockReceiverEmail();
					cdmaLockReceiverPhoneNum();
					cdmaLockImagesize();
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[270], Toast.LENGTH_LONG);	
				}
				else if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
				{
					// Send mode 1 forces image-size position 1 and locks that spinner, then opens
					// both receiver groups; remote control and manual mode add their own sections.
					cdma_linear_ftp.setVisibility(View.GONE);
					cdmaLockEMailItem();
					cdmaLockEmailSender();	
					cdmaLockImagesize();
					cdma_spinner_2_size.setSelection(1);
					cdmaUnlockRecieverEmail();		
					cdmaUnlockReceiverPhoneNum();
						
					if(cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
					{
						cdmaUnlockRemoteCtr();
						cdmaUnlockEmailSender();
						if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
						{
							cdmaUnlockMMSItem();
							cdmaUnlockEmailItem();
						}
					}
					else
					{
						if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
						{
							cdmaUnlockMMSItem();
						}
					}
					
				}
				else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
				{
					cdma_linear_ftp.setVisibility(View.GONE);
					
					cdmaLockReceiverPhoneNum();
					cdmaLockMMSItem();
					// Send modes 2 and 3 unlock the image size only for the two index values
					// LTL6310_4G and LTL6511_4G; for any other index it keeps its previous lock
					// state.
					if(index == LTL6310_4G || index == LTL6511_4G)
					{
						cdmaUnlockImagesize();
					}
					cdmaUnlockRecieverEmail();		
					cdmaUnlockEmailSender();	
					
					if(cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
					{
						cdmaUnlockRemoteCtr();
						if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
						{
							cdmaUnlockMMSItem();
							cdmaUnlockEmailItem();
						}
					}
					else
					{
						if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
						{
							cdmaUnlockEmailItem();
						}
					}
					
				}
				else
				{
					// Send mode 3 shows the FTP block and locks the receiver, MMS, e-mail and
					// sender fields; remote control reopens the sender.
					cdma_linear_ftp.setVisibility(View.VISIBLE);
					
					cdmaLockReceiverPhoneNum();
					cdmaLockReceiverEmail();
					cdmaLockMMSItem();
					cdmaLockEMailItem();
					cdmaLockEmailSender();
					
					if(index == LTL6310_4G || index == LTL6511_4G)
					{
						cdmaUnlockImagesize();
					}
					
					if(cdma_spinner_8_smsctr.getSelectedItemPosition() != 0)
					{
						cdmaUnlockRemoteCtr();
						cdmaUnlockEmailSender();
						if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
						{
							cdmaUnlockMMSItem();
							cdmaUnlockEmailItem();
						}
					}
					else
					{
						if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
						{
							cdmaUnlockEmailItem();
						}
					}
				}
			}
			break;
			case R.id.setting_3g_spinner_ftp_way:
			{
				// Position 0 locks the FTP path field and any other position unlocks it; onClick
				// requires a path only at position 1.
				if(cdma_spinner_ftp_way.getSelectedItemPosition() == 0)
				{
					cdmaLockFtpFilePath();
				}
				else
				{
					cdmaUnlockFtpFilePath();
				}
			}
				break;
				
			default:
				break;
		}
	}

	/**
	 * Required by the listener interface; no action is taken.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * The back button and the title text both return to MainActivity and close this screen.
	 * Generate runs the checks below in order; each failure shows a toast and breaks out of the
	 * switch, so cdmaWriteCfgFile runs only when none fails.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.camera_setting_title_content:
		case R.id.camera_send_3g_back:
			this.goActivity(MainActivity.class);
			finish();
			break;
		case R.id.camera_3g_setting_generate:
		{
			// With remote control on, the control phone must have at least five characters (an
			// empty field also fails) and the control e-mail must pass checkEmail. The SMTP
			// server, port, sender address and password are then required whatever the send mode.
			if (cdma_spinner_8_smsctr.getSelectedItemPosition() != 0) {
				if (cdma_edit_27_phone_smsctr.getText().toString().length() < 5
						&& cdma_edit_27_phone_smsctr.getText().toString()
								.length() >= 0) {
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[251], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if (!checkEmail(cdma_edit_28_email_smsctr.getText().toString())) {
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[252], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if(cdma_edit_18_server_sender.getText().toString().length() == 0)   //SMTP SERVER
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[223], Toast.LENGTH_SHORT);	
					break;
				}
				
				if(cdma_edit_19_port_sender.getText().toString().length() == 0)   //SMTP PORT
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[210], Toast.LENGTH_SHORT);	
					break;
				}
				
				if (!checkEmail(cdma_edit_20_address_sender.getText().toString())) {  //SENDER ADDRESS
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[212], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if(cdma_edit_22_pwd_sender.getText().toString().length() == 0)   //SENDER PASSWORD
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[224], Toast.LENGTH_SHORT);	
					break;
				}
				
				// In manual mode, remote control also requires the MMS URL, APN, gateway and port,
				// plus the e-mail APN.
				if (cdma_spinner_0_set.getSelectedItemPosition() == 1) 
				{
					if(cdma_edit_9_url_mms.getText().toString().length() == 0)   //MMS SERVER
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[207], Toast.LENGTH_SHORT);	
						break;
					}
					
					if(cdma_edit_10_apn_mms.getText().toString().length()== 0)   //MMS APN
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[208], Toast.LENGTH_SHORT);	
						break;
					}
					
					if(cdma_edit_11_gateway_mms.getText().toString().length() == 0)   //MMS GATEWAY
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[209], Toast.LENGTH_SHORT);	
						break;
					}
					
					if(cdma_edit_12_port_mms.getText().toString().length() == 0)   //MMS PORT
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[210], Toast.LENGTH_SHORT);	
						break;
					}
					
					if(cdma_edit_15_apn_email.getText().toString().length() == 0)   //EMAIL APN
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[208], Toast.LENGTH_SHORT);	
						break;
					}
				}
			}
			
			// Manual-mode checks by send mode: position 1 needs the four MMS fields, and positions
			// 2 and 3 need the e-mail APN. Account and password fields are never required here.
			if(cdma_spinner_0_set.getSelectedItemPosition() == 1)
			{
				if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
				{
					if(cdma_edit_9_url_mms.getText().toString().length() == 0)   //MMS SERVER
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[207], Toast.LENGTH_SHORT);	
						break;
					}
						
					if(cdma_edit_10_apn_mms.getText().toString().length()== 0)   //MMS APN
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[208], Toast.LENGTH_SHORT);	
						break;
					}
					
					if(cdma_edit_11_gateway_mms.getText().toString().length() == 0)   //MMS GATEWAY
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[209], Toast.LENGTH_SHORT);	
						break;
					}
					
					if(cdma_edit_12_port_mms.getText().toString().length() == 0)   //MMS PORT
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[210], Toast.LENGTH_SHORT);	
						break;
					}
					
				}
				else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
				{
					if(cdma_edit_15_apn_email.getText().toString().length() == 0)   //EMAIL APN
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[208], Toast.LENGTH_SHORT);	
						break;
					}
				}
				else if(cdma_spinner_1_mode.getSelectedItemPosition() == 3)
				{
					if(cdma_edit_15_apn_email.getText().toString().length() == 0)   //EMAIL APN
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[208], Toast.LENGTH_SHORT);	
						break;
					}
				}
			}
		
			// Send mode 1 needs at least one receiver. A phone number that is present must have at
			// least five characters, so "1234" is rejected, while an empty phone 1 with phone 2
			// "12345" passes.
			if(cdma_spinner_1_mode.getSelectedItemPosition() == 1)
			{
				if(cdma_edit_23_phone1_receiver.getText().toString().length() == 0   //PHONE 1
				   && cdma_edit_24_phone2_receiver.getText().toString().length() == 0 //PHONE 2
				   && cdma_edit_25_email1_receiver.getText().toString().length() == 0 //EMAIL 1
				   && cdma_edit_26_email2_receiver.getText().toString().length() == 0) //EMAIL 2
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[249], Toast.LENGTH_SHORT);	
					break;
				}
				
				if(cdma_edit_23_phone1_receiver.getText().toString().length() < 5 
						&& cdma_edit_23_phone1_receiver.getText().toString().length() > 0) //PHONE 1
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[211], Toast.LENGTH_SHORT);	
					break;
				}
				
				if(cdma_edit_24_phone2_receiver.getText().toString().length() < 5 
						&& cdma_edit_24_phone2_receiver.getText().toString().length() > 0) //PHONE 2
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[211], Toast.LENGTH_SHORT);	
					break;
				}
			}
			else if(cdma_spinner_1_mode.getSelectedItemPosition() == 2)
			{
				// Send mode 2 needs the complete SMTP sender and at least one receiver e-mail.
				if(cdma_edit_18_server_sender.getText().toString().length() == 0)   //SMTP SERVER
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[223], Toast.LENGTH_SHORT);	
					break;
				}
				
				if(cdma_edit_19_port_sender.getText().toString().length() == 0)   //SMTP PORT
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[210], Toast.LENGTH_SHORT);	
					break;
				}
				
				if (!checkEmail(cdma_edit_20_address_sender.getText().toString())) {  //SENDER ADDRESS
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[212], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if(cdma_edit_22_pwd_sender.getText().toString().length() == 0)   //SENDER PASSWORD
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[224], Toast.LENGTH_SHORT);	
					break;
				}
				
				if(cdma_edit_25_email1_receiver.getText().toString().length() == 0 //EMAIL 1
				   && cdma_edit_26_email2_receiver.getText().toString().length() == 0) //EMAIL 2
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[253], Toast.LENGTH_SHORT);	
					break;
				}
			}
			else if(cdma_spinner_1_mode.getSelectedItemPosition() == 3)
			{
				// FTP mode needs server, port, user and password, plus a path when the path
				// spinner is at position 1.
				if (cdma_edit_ftp_server.getText().toString().length() == 0) { //FTP SERVER
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[223], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if (cdma_edit_ftp_port.getText().toString().length() == 0) { //FTP PORT
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[210], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if (cdma_edit_ftp_user.getText().toString().length() == 0) { //FTP USER
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[264], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if (cdma_edit_ftp_pwd.getText().toString().length() == 0) { //FTP PASSWORD
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[224], Toast.LENGTH_SHORT);	
						break;
					}
				}
				
				if (cdma_spinner_ftp_way.getSelectedItemPosition() == 1 && cdma_edit_ftp_way.getText().toString().length() == 0) { //FTP 存储路径
					{
						POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[263], Toast.LENGTH_SHORT);	
						break;
					}
				}
			}
			
			// In every send mode, a receiver e-mail that is not empty must pass checkEmail; empty
			// ones are skipped. Locked fields keep their text, so these checks still apply to
			// them.
			if (cdma_edit_25_email1_receiver.getText().toString().length() != 0
					&& !checkEmail(cdma_edit_25_email1_receiver.getText()
							.toString())) {
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[212], Toast.LENGTH_SHORT);	
					break;
				}
			}
			
			if (cdma_edit_26_email2_receiver.getText().toString().length() != 0
					&& !checkEmail(cdma_edit_26_email2_receiver.getText()
							.toString())) {
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[212], Toast.LENGTH_SHORT);	
					break;
				}
			}
			
			// Reached only after every check above has passed.
			cdmaWriteCfgFile();
		}
			break;
		default:
			break;
		}
	}
	
	/*被选择事件监听*/
	private void initListenerEvent() {
		// These listeners are attached after the defaults are set. The image-size and daily-time
		// spinners get none, because no other field depends on them.
		cdma_spinner_0_set.setOnItemSelectedListener(this);
		cdma_spinner_1_mode.setOnItemSelectedListener(this);
		cdma_spinner_4_way.setOnItemSelectedListener(this);
		cdma_spinner_7_operator.setOnItemSelectedListener(this);
		cdma_spinner_6_country.setOnItemSelectedListener(this);
		cdma_spinner_8_smsctr.setOnItemSelectedListener(this);
		cdma_spinner_ftp_way.setOnItemSelectedListener(this);
		
		cdma_back_btn.setOnClickListener(this);
		cdma_back_txt.setOnClickListener(this);
		cdma_Generate_btn.setOnClickListener(this);
	}
	
	/**
	 * Lock and unlock helpers come in pairs: lock disables the view and paints it light grey,
	 * unlock re-enables it and restores the drawable background.
	 */
	private void cdmaLockFocusSendTiem()
	{
		cdma_spinner_5_focus_send.setClickable(false);
		cdma_spinner_5_focus_send.setEnabled(false);
		cdma_spinner_5_focus_send.setBackgroundColor(Color.LTGRAY);
	}
	
	private void cdmaUnlockFocusSendTime()
	{
		cdma_spinner_5_focus_send.setClickable(true);
		cdma_spinner_5_focus_send.setEnabled(true);
		cdma_spinner_5_focus_send.setBackgroundResource(R.drawable.editview_show_bg);
	}

	private void cdmaLockImagesize()
	{
		cdma_spinner_2_size.setClickable(false);
		cdma_spinner_2_size.setEnabled(false);
		cdma_spinner_2_size.setBackgroundColor(Color.LTGRAY);
	}

	private void cdmaUnlockImagesize()
	{
		cdma_spinner_2_size.setClickable(true);
		cdma_spinner_2_size.setEnabled(true);
		cdma_spinner_2_size.setBackgroundResource(R.drawable.editview_show_bg);
	}

	/*FTP存储路径*/
	private void cdmaLockFtpFilePath(){
		// Clearing the key listener makes the path read-only while keeping its text;
		// cdmaUnlockFtpFilePath restores editing through setInputType.
		cdma_edit_ftp_way.setKeyListener(null);
		cdma_edit_ftp_way.setBackgroundColor(Color.LTGRAY);
	}
	
	private void cdmaUnlockFtpFilePath(){
		// setInputType installs a key listener suited to text input, undoing the null listener set
		// by the lock.
		cdma_edit_ftp_way.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_ftp_way.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	
	/*更具国家和运营商实时获取不同的配置信息*/
	/*MMS*/
	private void cdmaLockMMSItem()
	{
		// Fills the six MMS fields from operateParamFor3G for the selected country and operator
		// and makes them read-only. replaceAll treats "." as a regular expression matching any
		// character, so every character becomes '*' and only the length shows: a four-character
		// APN appears as "****". cdmaWriteCfgFile reads the real values from the table again.
		int countryItem = cdma_spinner_6_country.getSelectedItemPosition();
		int operateItem = cdma_spinner_7_operator.getSelectedItemPosition();
		
		cdma_edit_9_url_mms.setKeyListener(null);
		cdma_edit_9_url_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_9_url_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][0].replaceAll(".", "*"));
				
		cdma_edit_10_apn_mms.setKeyListener(null);
		cdma_edit_10_apn_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_10_apn_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][1].replaceAll(".", "*"));

		cdma_edit_11_gateway_mms.setKeyListener(null);
		cdma_edit_11_gateway_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_11_gateway_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][2].replaceAll(".", "*"));
		
		cdma_edit_12_port_mms.setKeyListener(null);
		cdma_edit_12_port_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_12_port_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][3].replaceAll(".", "*"));
		
		cdma_edit_13_account_mms.setKeyListener(null);
		cdma_edit_13_account_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_13_account_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][4].replaceAll(".", "*"));
		
		cdma_edit_14_pwd_mms.setKeyListener(null);
		cdma_edit_14_pwd_mms.setBackgroundColor(Color.LTGRAY);
		cdma_edit_14_pwd_mms.setText(UiOperatorSel.operateParamFor3G()[countryItem][operateItem][5].replaceAll(".", "*"));
		
		
	}
	
	/**
	 * Makes the six MMS fields editable and empties them, so the asterisk masks cannot be saved as
	 * typed values. The port gets setInputType before the digits-only listener because
	 * setInputType replaces the key listener.
	 */
	private void cdmaUnlockMMSItem()
	{
		cdma_edit_9_url_mms.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_9_url_mms.setText("");
		cdma_edit_9_url_mms.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_10_apn_mms.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_10_apn_mms.setText("");
		cdma_edit_10_apn_mms.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_11_gateway_mms.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_11_gateway_mms.setText("");
		cdma_edit_11_gateway_mms.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_12_port_mms.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_12_port_mms.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_12_port_mms.setText("");
		cdma_edit_12_port_mms.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_13_account_mms.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_13_account_mms.setText("");
		cdma_edit_13_account_mms.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_14_pwd_mms.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cdma_edit_14_pwd_mms.setText("");
		cdma_edit_14_pwd_mms.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	/*E-mail*/
	private void cdmaLockEMailItem()
	{
		// Masks the three e-mail network fields from operateParamFor3GEmail in the same way as
		// cdmaLockMMSItem and makes them read-only.
		int countryItem = cdma_spinner_6_country.getSelectedItemPosition();
		int operateItem = cdma_spinner_7_operator.getSelectedItemPosition();
		
		cdma_edit_15_apn_email.setKeyListener(null);
		cdma_edit_15_apn_email.setBackgroundColor(Color.LTGRAY);
		cdma_edit_15_apn_email.setText(UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][0].replaceAll(".", "*"));
				
		cdma_edit_16_account_email.setKeyListener(null);
		cdma_edit_16_account_email.setBackgroundColor(Color.LTGRAY);
		cdma_edit_16_account_email.setText(UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][1].replaceAll(".", "*"));
		
		cdma_edit_17_pwd_email.setKeyListener(null);
		cdma_edit_17_pwd_email.setBackgroundColor(Color.LTGRAY);
		cdma_edit_17_pwd_email.setText(UiOperatorSel.operateParamFor3GEmail()[countryItem][operateItem][2].replaceAll(".", "*"));
	}
	//解锁E-mail
	private void cdmaUnlockEmailItem()
	{
		// Reopens the e-mail APN, account and password fields and clears their masked text.
		cdma_edit_15_apn_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_15_apn_email.setText("");
		cdma_edit_15_apn_email.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_16_account_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_16_account_email.setText("");
		cdma_edit_16_account_email.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_17_pwd_email.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cdma_edit_17_pwd_email.setText("");
		cdma_edit_17_pwd_email.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	/**
	 * Locks server, port, address, account and password; their text stays and is still written to
	 * the file.
	 */
	private void cdmaLockEmailSender()
	{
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
	
	private void cdmaUnlockEmailSender()
	{
		// Reopens the sender fields except the account, which stays locked. Unlike the MMS and
		// e-mail unlocks, this keeps the existing text.
		cdma_edit_18_server_sender.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_18_server_sender.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_19_port_sender.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_19_port_sender.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_19_port_sender.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_20_address_sender.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_20_address_sender.setBackgroundResource(R.drawable.edit_view_style);
		
		
		cdma_edit_22_pwd_sender.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cdma_edit_22_pwd_sender.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	/**
	 * Locking keeps any entered numbers: cdmaWriteCfgFile always writes them, and onClick checks
	 * their length only in send mode 1.
	 */
	private void cdmaLockReceiverPhoneNum()
	{
		cdma_edit_23_phone1_receiver.setKeyListener(null);
		cdma_edit_23_phone1_receiver.setBackgroundColor(Color.LTGRAY);
		
		cdma_edit_24_phone2_receiver.setKeyListener(null);
		cdma_edit_24_phone2_receiver.setBackgroundColor(Color.LTGRAY);
	}
	
	private void cdmaUnlockReceiverPhoneNum()
	{
		// setInputType comes first and the digits-only listener second, because the later call
		// decides which key listener the field ends up with.
		cdma_edit_23_phone1_receiver.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_23_phone1_receiver.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_23_phone1_receiver.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_24_phone2_receiver.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_24_phone2_receiver.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_24_phone2_receiver.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	private void cdmaLockReceiverEmail()
	{
		// Locked receiver e-mails keep their text, and the final checks in onClick still validate
		// any that are not empty.
		cdma_edit_25_email1_receiver.setKeyListener(null);
		cdma_edit_25_email1_receiver.setBackgroundColor(Color.LTGRAY);
		
		cdma_edit_26_email2_receiver.setKeyListener(null);
		cdma_edit_26_email2_receiver.setBackgroundColor(Color.LTGRAY);
	}
	
	private void cdmaUnlockRecieverEmail()
	{
		cdma_edit_25_email1_receiver.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_25_email1_receiver.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_26_email2_receiver.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_26_email2_receiver.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	private void cdmaLockRemoteCtr()
	{
		// The remote-control phone and e-mail are checked in onClick only when the remote-control
		// spinner is not at position 0.
		cdma_edit_27_phone_smsctr.setKeyListener(null);
		cdma_edit_27_phone_smsctr.setBackgroundColor(Color.LTGRAY);
		
		cdma_edit_28_email_smsctr.setKeyListener(null);
		cdma_edit_28_email_smsctr.setBackgroundColor(Color.LTGRAY);
	}
	
	private void cdmaUnlockRemoteCtr()
	{
		// The control phone takes digits only; the control e-mail takes address-style text.
		cdma_edit_27_phone_smsctr.setInputType(InputType.TYPE_CLASS_TEXT);
		cdma_edit_27_phone_smsctr.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		cdma_edit_27_phone_smsctr.setBackgroundResource(R.drawable.edit_view_style);
		
		cdma_edit_28_email_smsctr.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		cdma_edit_28_email_smsctr.setBackgroundResource(R.drawable.edit_view_style);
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
	 * On a first back-key press (repeat count 0), opens MainActivity, finishes this activity and
	 * returns true to consume the key; repeats and other keys go to the superclass onKeyDown.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			
			this.goActivity(MainActivity.class);
			finish();
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void goActivity(Class<?> cls) {

		// Starts the given activity with an explicit intent from this context; the callers finish
		// this screen themselves.
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
		
	}
	
	/**
	 * Seven one-byte members holding the time stamp; cdmaWriteCfgFile stores the year as an offset
	 * from 2000, in the range 10 to 31.
	 */
	class tagsSetDateTime extends Struct{ 
	    public final Unsigned8 byYear = new Unsigned8(); 
	    public final Unsigned8 byMonth = new Unsigned8(); 
	    public final Unsigned8 byDay = new Unsigned8(); 
	    public final Unsigned8 byHour = new Unsigned8(); 
	    public final Unsigned8 byMin = new Unsigned8(); 
	    public final Unsigned8 bySec = new Unsigned8(); 
	    public final Unsigned8 bySet = new Unsigned8(); 		
	};
	
	
	/**
	 * SMTP settings embedded in tagsSendSet. iPort is an unsigned 32-bit number, and each string
	 * takes the fixed byte width given to its constructor; the +1 sizes leave one byte past the
	 * nominal length.
	 */
	class tagsMailConfig extends Struct{ 
	    public final Unsigned32 iPort = new Unsigned32(); 
	    public final UTF8String sz3GSmtpApn = new UTF8String(60+1); 
	    public final UTF8String sz3GSmtpAccount = new UTF8String(32+1); 	       
	    public final UTF8String sz3GSmtpPassword = new UTF8String(32+1); 		       
	    public final UTF8String szServer = new UTF8String(60+1); 
	    public final UTF8String szAddr = new UTF8String(48+1); 	        
	    public final UTF8String szUserName = new UTF8String(48+1); 		        
	    public final UTF8String szPassword = new UTF8String(32+1); 	     			
	};
	
	
	/*3G FTP setting structure*/
	class tagsFTPConfig extends Struct{ 
	    /**
	     * The path, server, user and password strings come first; szFtpPort and szFtpDirType then
	     * hold unsigned 32-bit integers, the port (21 when left empty) and the path spinner
	     * position.
	     */
	    public final UTF8String szFtpDir = new UTF8String(32+1); 
	    public final UTF8String szFtpServer = new UTF8String(60+1); 
	    public final UTF8String szFtpUserName = new UTF8String(48+1); 	        
	    public final UTF8String szFtpUserPwd = new UTF8String(32+1); 
	    public final Unsigned32 szFtpPort = new Unsigned32(); 
	    public final Unsigned32 szFtpDirType = new Unsigned32(); 
	};
	
	
	//发送设置配置结构
	class tagsSendSet extends Struct{ 
	    /**
	     * Members are laid out in declaration order, so the byte layout of CFG.BIN follows the
	     * order and widths below. Adding, moving or resizing any member, including in the nested
	     * structs, changes the file format.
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
	    @Override
	    public ByteOrder byteOrder(){ 
	        // Multi-byte integers in this struct are written in the device's native byte order.
	        return ByteOrder.nativeOrder(); 
	    }
	    public final Unsigned16 uwMaxSendImgNum = new Unsigned16();    
	    public final Unsigned16 uwStructFlag = new Unsigned16();    
	    
	    /**
	     * inner() embeds the nested struct's bytes in place, so its members count toward size()
	     * and appear in the written file.
	     */
	    public final tagsSetDateTime sSetDTime = inner(new tagsSetDateTime());   

	    public final tagsMailConfig sSmtpSet = inner(new tagsMailConfig());   
	    
	    public final UTF8String szUrl = new UTF8String(60+1); 
	    public final UTF8String szAPN = new UTF8String(60+1); 	        
	    public final UTF8String szGateway = new UTF8String(16+1); 		        
	    public final UTF8String szPort = new UTF8String(8+1); 	     	
	    public final UTF8String szAccount = new UTF8String(32+1); 	 
	    public final UTF8String szPassword = new UTF8String(32+1);   
	    
	    /**
	     * Four receiver slots: indexes 0 and 1 are phones, 2 and 3 are e-mails, matching the order
	     * of uwRecpLen.
	     */
	    public final Unsigned16 uwRecpLen[] = array(new Unsigned16[4]); 	     			
	    public final UTF8String szRecp[] = array(new UTF8String[4],48+1);
	    
	    /**
	     * Twelve fixed-width file-name strings; only index 0 gets a path, and the other eleven are
	     * written as empty strings.
	     */
	    public final UTF8String szFileFullName[] = array(new UTF8String[12],32+1);
	    
	    public final UTF8String szRemotePhoneNum = new UTF8String(15+1);
	    
	    public final UTF8String szRemoteEmail = new UTF8String(48+1);  
	    
	    public final tagsFTPConfig sFtpSet = inner(new tagsFTPConfig());   	    

	    /**
	     * The last declared member, 8 bytes wide; cdmaWriteCfgFile leaves the final eight bytes
	     * out of the transformed file.
	     */
	    public final UTF8String szFlg = new UTF8String(8); 	 		    
	}; 	
}
