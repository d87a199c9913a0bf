/*
 * Android screen where the user chooses how a camera receives MMS and enters server, recipient and
 * contact details, then packs them into a 720-slot buffer saved as "setup.dat" through
 * main.save_config_local_for_upload. onCreate sets it up in a fixed order: look up the views,
 * label them from language.lang(), fill the spinner adapters, pick defaults, then attach listeners
 * and text watchers. In onItemSelected, position 0 of the first spinner takes URL, APN, gateway,
 * port, account and password from UiOperatorSel.operateParamForMMS() and shows them only as star
 * hints; position 1 unlocks those fields for typing. Text watchers chain the recipient phone or
 * email to the first extra contact, and that contact to the second. onClick validates the input,
 * builds twelve 60-slot records, scrambles the first eleven and stores a checksum in the last.
 */
package com.eldabex.activity.setting.mms.item;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * The activity is its own click and spinner-selection listener, so onClick and onItemSelected both
 * branch on the id of the view that fired.
 */
@SuppressLint("NewApi")
public class CameraMMSSettingActivity6310 extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener
{
	/**
	 * Both the back button and the title text are click targets, and each leads back to
	 * MainActivity.
	 */
	private Button mms_back_btn;                                 //标题返回
	private TextView mms_back_txt;                               
	private Button mms_Generate_btn;                             //生成配置按钮
	/*相应项的布局*/
	private TextView mms_text_0_set,mms_text_1_mode,
	mms_text_2_num,mms_text_3_country,
	mms_text_4_operator,mms_text_5_smsctr,
	mms_text_6_url,mms_text_7_apn,
	mms_text_8_gateway,mms_text_9_port,
	mms_text_10_account,mms_text_11_pwd,
	mms_text_12_phone,mms_text_13_email,
	mms_text_14_phone_email,mms_text_15_phone_email;

	/**
	 * Spinner choices are written into the buffer as raw positions, not labels, so reordering an
	 * adapter's list changes what the generated file means.
	 */
	private Spinner mms_spinner_0_set,mms_spinner_1_mode,
	mms_spinner_2_num,mms_spinner_3_country,
	mms_spinner_4_operator,mms_spinner_5_smsctr;  //下拉框

	/**
	 * Fields 6 to 11 are server parameters that are typed only in manual mode. Fields 12 and 13
	 * are the main recipient. Fields 14 and 15 are extra contacts that the text watchers lock and
	 * unlock.
	 */
	private EditText mms_edit_6_url,mms_edit_7_apn,mms_edit_8_gateway,
	mms_edit_9_port,mms_edit_10_account,mms_edit_11_pwd,
	mms_edit_12_phone,mms_edit_13_email,mms_edit_14_phone_email,
	mms_edit_15_phone_email; //输入框
	private List<String> mms_list_0_set = new ArrayList<String>();      //MMS服务器配置
	private List<String> mms_list_1_mode = new ArrayList<String>();     //接收模式
	private List<String> mms_list_2_num = new ArrayList<String>();      //发送次数
	private List<String> mms_list_3_country = new ArrayList<String>();  //国家
	private List<String> mms_list_4_operator = new ArrayList<String>(); //运营商
	private List<String> mms_list_5_smsctr = new ArrayList<String>();   //SMS中心

	/**
	 * The country and operator adapters are cleared and refilled in onItemSelected, so their
	 * contents depend on the current configuration mode.
	 */
	private ArrayAdapter<String> mms_adapter_0_set;      
	private ArrayAdapter<String> mms_adapter_1_mode;
	private ArrayAdapter<String> mms_adapter_2_num;     
	private ArrayAdapter<String> mms_adapter_3_country; 
	private ArrayAdapter<String> mms_adapter_4_operator; 
	private ArrayAdapter<String> mms_adapter_5_smsctr; 


	//.dat文件的分布
	private final static int offset_0_60  = 0*60;
	/**
	 * These are the start slots of the twelve 60-slot records. Twelve times 60 gives the 720-slot
	 * buffer, and the last record holds only the checksum and a CRLF.
	 */
	private final static int offset_1_60  = 1*60;
	private final static int offset_2_60  = 2*60;
	private final static int offset_3_60  = 3*60;
	private final static int offset_4_60  = 4*60;
	private final static int offset_5_60  = 5*60;
	private final static int offset_6_60  = 6*60;
	private final static int offset_7_60  = 7*60;
	private final static int offset_8_60  = 8*60;
	private final static int offset_9_60  = 9*60;
	private final static int offset_10_60 = 10*60;
	private final static int offset_11_60 = 11*60;

	//初始状态手动设置标志
	private Boolean bFlag = false;
	/**
	 * These are the only characters DigitsKeyListener accepts in the manual port field.
	 */
	private static final String edit_digits_num = "1234567890";

	/** 声明界面 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/*去除标题栏*/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.camera_mms_setting_1080p);
		// The order matters: views must be found before they are labelled, adapters must be set
		// before initDefaultSet selects positions in them, and listeners are attached last.
		mmsGetWidgetId();                //获取ID
		mmsSetWidgetDisplayBaseOnId();   //设置显示
		mmsInitData();                   //初始化数据
		initDefaultSet();                //初始化值的设置
		initListenerEvent();             //初始化监听器
		mmsEditTextListener();
	}

	/**
	 * Handles the back button and title text, which both return to MainActivity, and the generate
	 * button, which validates the input and writes the configuration buffer.
	 */
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.camera_setting_title_content:
			goActivity(MainActivity.class);
			finish();
			break;
		case R.id.camera_send_mms_back:
			goActivity(MainActivity.class);
			finish();
			break;
		case R.id.camera_mms_setting_generate:
			//验证必须输入接收电话(国内手机大于等于5位)或者接收邮箱
			if( (mms_edit_12_phone.getText().toString().length() < 5) && (false == checkEmail(mms_edit_13_email.getText().toString())))
			{
				POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[213],Toast.LENGTH_SHORT);  //提示必须包含接收手机号或者邮箱
			}
			else if( (mms_edit_12_phone.getText().toString().length() < 5) && (mms_edit_12_phone.getText().toString().length() > 0))
			{
				// This is reached when the phone has 1 to 4 characters but the email is valid, so
				// a partly typed number is still rejected.
				POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[211],Toast.LENGTH_SHORT);  //请填写完整手机号（大于等于5位）
			}
			else if( (mms_edit_13_email.getText().toString().length() > 0) && (false == checkEmail(mms_edit_13_email.getText().toString())))
			{
				// This is reached when the phone is empty or long enough, but a non-empty email
				// fails checkEmail.
				POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[212],Toast.LENGTH_SHORT);  //邮箱格式出错
			}
			else
			{
				// The chars are used as bytes. Records 1 to 10 share one layout: text in slots 0
				// to 56, its byte length in slot 57, and CR and LF in slots 58 and 59.
				char buf[] = new char[720];
				char crc   = 0;
				char t_crc    = 0;
				int  countrySel,operateSel;
				int  i = 0, j = 0,mmsSetMode;
				String temp_string = new String();

				//获取模式
				mmsSetMode = mms_spinner_0_set.getSelectedItemPosition();

				//先清空内存
				for(i=0;i<720;i++)
					buf[i] = 0x00;

				//获取接收模式
				buf[0  +offset_0_60] = (char) mms_spinner_1_mode.getSelectedItemPosition();

				// Record 0 is a header. Slot 0 holds the receive mode position, slot 1 that
				// position plus one, slots 3 and 4 the send count, slot 5 a fixed 1, slots 8 and 9
				// the country and operator, and slot 10 the SMS centre.
				buf[1 + offset_0_60]  = (char) (buf[0+offset_0_60] + 1);
				//发送次数
				buf[3 + offset_0_60]  = (char) (mms_spinner_2_num.getSelectedItemPosition() / 10);
				buf[4 + offset_0_60]  = (char) (mms_spinner_2_num.getSelectedItemPosition() % 10);
				buf[5 + offset_0_60]  = (char) 1;

				//国家
				buf[8 + offset_0_60]  = (char) mms_spinner_3_country.getSelectedItemPosition();          

				//运营商
				buf[9 + offset_0_60]  = (char) mms_spinner_4_operator.getSelectedItemPosition();

				//单通道模式
				if(1 == mmsSetMode)
				{
					// In manual mode the country and operator slots are overwritten with 0x80 and
					// 0x00. There the lists hold a single placeholder entry, so their positions
					// carry nothing.
					buf[8 + offset_0_60]  = (char) (0x80);
					buf[9 + offset_0_60]  = (char) (0x00);
				}

				// The position is in the range 0 to 25, and the default of 25 is the last list
				// entry.
				buf[10 + offset_0_60] = (char) mms_spinner_5_smsctr.getSelectedItemPosition();       //SMS中心

				// Slot 55 is 1 for automatic configuration and 0 for manual. It lies past the 50
				// scrambled slots, so it is stored plain.
				if(0 == mms_spinner_0_set.getSelectedItemPosition())
					buf[55 + offset_0_60] = 1;
				else
					buf[55 + offset_0_60] = 0;
				buf[58+offset_0_60] = '\r';
				buf[59+offset_0_60] = '\n';

				// In automatic mode these positions index operateParamForMMS() as
				// [country][operator][field]. Fields 0 to 5 become the URL, APN, gateway, port,
				// account and password records.
				countrySel = mms_spinner_3_country.getSelectedItemPosition(); 
				operateSel = mms_spinner_4_operator.getSelectedItemPosition();

				//URL
				if(0 == mmsSetMode)
					temp_string = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][0];
				else
				{
					temp_string = mms_edit_6_url.getText().toString();      //获取URL
					// With receive mode 2, empty server fields are accepted. Otherwise an empty
					// value shows a toast, and the break leaves the switch before anything is
					// saved.
					if(2 != mms_spinner_1_mode.getSelectedItemPosition())
					{
						if(temp_string.length() == 0)
						{
							POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[207],Toast.LENGTH_SHORT); //请输入URL
							break;
						}
					}              
				}

				// Record 1 holds the URL. Its bytes start at 60 and its length goes at 117 (record
				// offset 57), so the text is cut to 57 bytes before the length and CRLF slots.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60] = (char) temp_string.getBytes()[i];
				// The length counts encoded bytes, not characters. A URL that encodes to 70 bytes
				// copies 57 bytes and stores 57 here.
				buf[117] = (char) Math.min(temp_string.getBytes().length, 57);  //将URL的长度放在此位置
				buf[118] = '\r';
				buf[119] = '\n';

				//APN
				if(0 == mmsSetMode)
					temp_string = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][1];    //APN信息
				else
				{
					temp_string = mms_edit_7_apn.getText().toString();          //获取APN
					if(2 != mms_spinner_1_mode.getSelectedItemPosition())
					{
						if(temp_string.length() == 0)
						{
							POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[208],Toast.LENGTH_SHORT);    //请输入APN
							break;
						}
					}              
				}    

				// Record 2 (slots 120 to 179) holds the APN in the same text, length and CRLF
				// shape as record 1.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+60] = (char) temp_string.getBytes()[i];
				buf[117+60] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+60] = '\r';
				buf[119+60] = '\n';             

				//网关
				if(0 == mmsSetMode)
					temp_string = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][2];       
				else
				{
					temp_string = mms_edit_8_gateway.getText().toString();
					if(2 != mms_spinner_1_mode.getSelectedItemPosition())
					{
						if(temp_string.length() == 0)
						{
							POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[209],Toast.LENGTH_SHORT);    //请输入网关
							break;
						}
					}           
				}           

				// Record 3 (slots 180 to 239) holds the gateway.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+120] = (char) temp_string.getBytes()[i];
				buf[117+120] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+120] = '\r';
				buf[119+120] = '\n';

				//端口
				if(0 == mmsSetMode)
					temp_string = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][3];
				else
				{
					temp_string = mms_edit_9_port.getText().toString();
					if(2 != mms_spinner_1_mode.getSelectedItemPosition())
					{ 
						if(temp_string.length() == 0)
						{
							POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[210],Toast.LENGTH_SHORT); //请输入端口号
							break;
						}
					}                
				}
				// Record 4 holds the port as digit text, one byte per digit, not as a binary
				// number.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+180] = (char) temp_string.getBytes()[i];
				buf[117+180] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+180] = '\r';
				buf[119+180] = '\n';

				//接收电话号码
				temp_string = mms_edit_12_phone.getText().toString();         
				// Record 5 holds the recipient phone, copied in every mode. An empty field leaves
				// the text slots zero and the length 0.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+240] = (char) temp_string.getBytes()[i];
				buf[117+240] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+240] = '\r';
				buf[119+240] = '\n';

				//接收邮箱
				temp_string = mms_edit_13_email.getText().toString();         
				// Record 6 holds the recipient email, which the earlier checks require to be empty
				// or valid.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+300] = (char) temp_string.getBytes()[i];
				buf[117+300] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+300] = '\r';
				buf[119+300] = '\n';    

				//账号
				if(0 == mmsSetMode)
					temp_string = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][4];
				else
					temp_string = mms_edit_10_account.getText().toString();

				// Record 7 holds the account. Unlike URL, APN, gateway and port, it may be empty
				// even in manual mode.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+360] = (char) temp_string.getBytes()[i];
				buf[117+360] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+360] = '\r';
				buf[119+360] = '\n';

				//密码
				if(0 == mmsSetMode)
					temp_string = UiOperatorSel.operateParamForMMS()[countrySel][operateSel][5];
				else
					temp_string = mms_edit_11_pwd.getText().toString();
				// Record 8 holds the password, taken from the table in automatic mode and from the
				// field otherwise.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+420] = (char) temp_string.getBytes()[i];
				buf[117+420] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+420] = '\r';
				buf[119+420] = '\n';

				//第一个手机or邮箱
				temp_string = mms_edit_14_phone_email.getText().toString();
				// Record 9 is copied from field 14 whether or not that field is locked. Locking
				// only blocks typing and keeps any text already there.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+480] = (char) temp_string.getBytes()[i];
				buf[117+480] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+480] = '\r';
				buf[119+480] = '\n';  

				//第二个手机or邮箱
				temp_string = mms_edit_15_phone_email.getText().toString(); 
				// Record 10 holds the second extra contact from field 15.
				for(i=0;i<Math.min(temp_string.getBytes().length, 57);i++)
					buf[i+60+540] = (char) temp_string.getBytes()[i];
				buf[117+540] = (char) Math.min(temp_string.getBytes().length, 57);
				buf[118+540] = '\r';
				buf[119+540] = '\n';  

				//简单加密-异或后高低4位交换
				for(i=0;i<11;i++)
				{
					// Records 0 to 10 are scrambled in slots 0 to 49 only. The length slot, slot
					// 55 of the header and each CRLF stay plain, and bytes 50 to 56 of a long text
					// are left unscrambled.
					for(j=0;j<50;j++)
					{
						buf[i*60+j] = (char) (buf[i*60+j] ^(0xFF));
						// Each slot is inverted and then its nibbles are swapped. 0x41 becomes
						// 0xBE, then (0x0B | 0xBE0) = 0xBEB. Only the low byte, 0xEB, survives the
						// byte copy below.
						buf[i*60+j] = (char) ((((int)buf[i*60+j] & 0xff) >> 4) | (((int)buf[i*60+j] & 0xff) << 4));
					}
				}                       

				//将生成的数组转成byte，计算生成的数据的CRC
				byte []crcByteBuf = new byte[660];
				// Only records 0 to 10 (660 slots) go into the checksum. The byte cast keeps the
				// low eight bits of each char.
				for(i=0;i<660;i++)
					crcByteBuf[i] = (byte) buf[i];
				crc = 0;
				// Crc.g_crc is a static field of the Crc class. It is zeroed here before the
				// checksum routine runs over the 660 bytes.
				Crc.g_crc = 0;
				crc = Crc.AppEldaBexCrcPcOnline(crcByteBuf,660);       
				// The 16-bit result is split little-endian into slots 716 and 717. A result of
				// 0x1234 stores 0x34 and then 0x12.
				t_crc = (char) ((crc)&(0x00FF));
				buf[660+56] = t_crc;
				t_crc = (char) (((crc)&(0xFF00))>>8);
				buf[660+57] = t_crc;

				buf[660+58] = '\r';
				buf[660+59] = '\n';          

				// The returned string decides the outcome message: toast 214 appears only when it
				// is non-empty.
				temp_string = main.save_config_local_for_upload("setup.dat",buf,720);
				if(temp_string.equals("") == false)
				{
					POMToastContent.run((MainActivity) MainActivity.mainActivity,language.lang()[214],Toast.LENGTH_LONG);
				}
			}
			// Validation failures and the early breaks for empty server fields also end here,
			// without anything being saved.
			break;
		}

	}

	/***
	 * 获取组件ID 
	 */
	private void mmsGetWidgetId()
	{
		//标题ID
		mms_back_btn      = (Button)findViewById(R.id.camera_send_mms_back);
		mms_back_txt      = (TextView)findViewById(R.id.camera_setting_title_content);
		mms_Generate_btn  = (Button)findViewById(R.id.camera_mms_setting_generate);

		//文字布局ID
		mms_text_0_set = (TextView)findViewById(R.id.setting_mms_text_0);
		mms_spinner_0_set = (Spinner)findViewById(R.id.setting_mms_spinner_0);
		mms_text_1_mode = (TextView)findViewById(R.id.setting_mms_text_1);
		mms_spinner_1_mode = (Spinner)findViewById(R.id.setting_mms_spinner_1); 
		mms_text_2_num = (TextView)findViewById(R.id.setting_mms_text_2);
		mms_spinner_2_num = (Spinner)findViewById(R.id.setting_mms_spinner_2); 
		mms_text_3_country = (TextView)findViewById(R.id.setting_mms_text_3);
		mms_spinner_3_country = (Spinner)findViewById(R.id.setting_mms_spinner_3); 
		mms_text_4_operator = (TextView)findViewById(R.id.setting_mms_text_4);
		mms_spinner_4_operator = (Spinner)findViewById(R.id.setting_mms_spinner_4); 
		mms_text_5_smsctr = (TextView)findViewById(R.id.setting_mms_text_5);
		mms_spinner_5_smsctr = (Spinner)findViewById(R.id.setting_mms_spinner_5);

		//输入框ID               
		mms_text_6_url = (TextView)findViewById(R.id.setting_mms_text_6);
		mms_edit_6_url = (EditText)findViewById(R.id.setting_mms_edit_6);

		mms_text_7_apn = (TextView)findViewById(R.id.setting_mms_text_7);
		mms_edit_7_apn = (EditText)findViewById(R.id.setting_mms_edit_7);       

		mms_text_8_gateway = (TextView)findViewById(R.id.setting_mms_text_8);
		mms_edit_8_gateway = (EditText)findViewById(R.id.setting_mms_edit_8);  

		mms_text_9_port = (TextView)findViewById(R.id.setting_mms_text_9);
		mms_edit_9_port = (EditText)findViewById(R.id.setting_mms_edit_9);

		mms_text_10_account = (TextView)findViewById(R.id.setting_mms_text_10);
		mms_edit_10_account = (EditText)findViewById(R.id.setting_mms_edit_10);

		mms_text_11_pwd = (TextView)findViewById(R.id.setting_mms_text_11);
		mms_edit_11_pwd = (EditText)findViewById(R.id.setting_mms_edit_11);

		mms_text_12_phone = (TextView)findViewById(R.id.setting_mms_text_12);
		mms_edit_12_phone = (EditText)findViewById(R.id.setting_mms_edit_12);

		mms_text_13_email = (TextView)findViewById(R.id.setting_mms_text_13);
		mms_edit_13_email = (EditText)findViewById(R.id.setting_mms_edit_13);

		mms_text_14_phone_email = (TextView)findViewById(R.id.setting_mms_text_14);
		mms_edit_14_phone_email = (EditText)findViewById(R.id.setting_mms_edit_14);

		mms_text_15_phone_email = (TextView)findViewById(R.id.setting_mms_text_15);
		mms_edit_15_phone_email = (EditText)findViewById(R.id.setting_mms_edit_15);
	}

	/***
	 * 根据语言设置设置显示 
	 */
	private void mmsSetWidgetDisplayBaseOnId()
	{
		// Every label comes from language.lang() by fixed index, so these indices must match the
		// entries of that table.
		mms_back_txt.setText(language.lang()[130]);                                       //标题
		mms_Generate_btn.setText(language.lang()[27]);                                    //生成按钮
		mms_text_0_set.setText(language.lang()[199]);                                     //MMS服务器配置
		mms_text_1_mode.setText(language.lang()[145]);                                    //接收模式
		mms_text_2_num.setText(language.lang()[146]);                                     //发送次数
		mms_text_3_country.setText(language.lang()[200]);                                 //国家
		mms_text_4_operator.setText(language.lang()[197]);                                //运营商
		mms_text_5_smsctr.setText(language.lang()[201]);                                  //SMS中心
		mms_text_6_url.setText(language.lang()[188]);                                     //URL
		mms_text_7_apn.setText(language.lang()[189]);                                     //APN
		mms_text_8_gateway.setText(language.lang()[190]);                                 //网关
		mms_text_9_port.setText(language.lang()[191]);                                    //端口号
		mms_text_10_account.setText(language.lang()[192]);                                //账号
		mms_text_11_pwd.setText(language.lang()[193]);                                    //密码     
		mms_text_12_phone.setText(language.lang()[202]);                                  //发送手机号码
		mms_text_13_email.setText(language.lang()[152]);                                  //发送邮箱
		mms_text_14_phone_email.setText(language.lang()[153]);                            //发送手机/邮箱
		mms_text_15_phone_email.setText(language.lang()[154]);                            //发送手机/邮箱
	}

	/***
	 * 初始化给定值
	 */
	private void mmsInitData()
	{
		// Fills each list and binds it to its spinner. The position a user picks is what onClick
		// writes into the buffer.
		int i;
		//MMS服务器配置
		mms_list_0_set.add(language.lang()[203]);
		mms_list_0_set.add(language.lang()[204]);
		mms_adapter_0_set = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_0_set);  
		mms_adapter_0_set.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   
		mms_spinner_0_set.setAdapter(mms_adapter_0_set);
		//接收模式
		mms_list_1_mode.add(language.lang()[46]);                                     //不发送
		mms_list_1_mode.add(language.lang()[205]);                                    //手机
		mms_list_1_mode.add(language.lang()[206]);                                    //邮箱
		mms_adapter_1_mode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_1_mode);  
		mms_adapter_1_mode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   
		mms_spinner_1_mode.setAdapter(mms_adapter_1_mode);
		//发送次数
		mms_list_2_num.add(language.lang()[169]);                                     //不发送
		// Entry 0 is a label and entries 1 to 99 are the numbers themselves, so the position
		// equals the count. Position 99 writes 9 and 9.
		for(i=1;i<100;i++)
			mms_list_2_num.add(String.valueOf(i));
		mms_adapter_2_num = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_2_num);  
		mms_adapter_2_num.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   
		mms_spinner_2_num.setAdapter(mms_adapter_2_num);
		//国家
		for(i=0;i<UiOperatorSel.countryListForMMS()[0].length;i++)
			mms_list_3_country.add(UiOperatorSel.countryListForMMS()[language.em_lang()][i]);       //根据语言选择国家/地区表
		// The loop bound comes from row 0 of countryListForMMS(), while the entries are read from
		// row em_lang(). Every language row therefore needs at least as many entries as row 0.
		mms_adapter_3_country = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_3_country);  
		mms_adapter_3_country.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   
		mms_spinner_3_country.setAdapter(mms_adapter_3_country);
		//运营商
		mms_list_4_operator.add(language.lang()[194]);                                 //中国移动
		mms_list_4_operator.add(language.lang()[195]);                                 //中国联通
		mms_adapter_4_operator = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_4_operator);  
		mms_adapter_4_operator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   
		mms_spinner_4_operator.setAdapter(mms_adapter_4_operator);
		//SMS中心
		if(0 == language.em_lang())
			mms_list_5_smsctr.add("10 分钟");
		else
			mms_list_5_smsctr.add("10 min");
		// The list has 26 entries: a 10-minute entry, then 1 to 24 hours, then the "not sent"
		// label at position 25. Language 0 gets the Chinese unit labels and any other language
		// gets English.
		for(i=1;i<25;i++)
		{
			if(0 == language.em_lang())
				mms_list_5_smsctr.add(new StringBuilder(String.valueOf(i)).append(" 小时").toString());
			else
				mms_list_5_smsctr.add(new StringBuilder(String.valueOf(i)).append(" h").toString());
		}
		mms_list_5_smsctr.add(language.lang()[46]);                                 //不发送      
		mms_adapter_5_smsctr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mms_list_5_smsctr);  
		mms_adapter_5_smsctr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);   
		mms_spinner_5_smsctr.setAdapter(mms_adapter_5_smsctr);

		// Focus starts on the recipient phone, the field that validation checks first.
		mms_edit_12_phone.requestFocus();
	}

	/***
	 * 初始值的设置
	 */
	private void initDefaultSet()
	{
		// These selections are made before initListenerEvent attaches listeners. Locking the
		// server fields and setting the star hints happen only in onItemSelected.
		mms_spinner_0_set.setSelection(0);                                      //MMS配置
		mms_spinner_1_mode.setSelection(1);                                     //接收模式
		mms_spinner_2_num.setSelection(0);                                      //发送次数
		mms_spinner_3_country.setSelection(0);                                  //默认中国(中国大陆)
		mms_spinner_4_operator.setSelection(0);                                 //默认中国移动
		mms_spinner_5_smsctr.setSelection(25);                                  //默认不发送SMS

		// The two extra contacts start locked, and only the text watchers unlock them.
		mmsOnlyLockPhoneOrEmailTwoItems();

		// Setting an input type also installs a key listener, so the email field can be typed
		// into.
		mms_edit_13_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);   
	}

	/***
	 * 初始化监听器
	 */
	private void initListenerEvent()
	{
		//下拉列表监听
		mms_spinner_0_set.setOnItemSelectedListener(this);
		// The send-count and SMS-centre spinners get no listener because only onClick reads them.
		mms_spinner_1_mode.setOnItemSelectedListener(this);
		mms_spinner_3_country.setOnItemSelectedListener(this);
		mms_spinner_4_operator.setOnItemSelectedListener(this);               

		//标题栏ID监听
		mms_back_btn.setOnClickListener(this);
		mms_back_txt.setOnClickListener(this);
		mms_Generate_btn.setOnClickListener(this);
	}
	
	/**
	 * setKeyListener(null) blocks typing but keeps any text, and the gray background marks the
	 * field as locked. The unlock methods undo this by calling setInputType, which installs a key
	 * listener again.
	 */
	private void mmsLockItemForAutoSet()
	{
		Log.d("debug","锁住默认项");
		//URL
		mms_edit_6_url.setKeyListener(null); 
		mms_edit_6_url.setBackgroundColor(Color.LTGRAY); 
		//APN
		mms_edit_7_apn.setKeyListener(null); 
		mms_edit_7_apn.setBackgroundColor(Color.LTGRAY); 
		//网关
		mms_edit_8_gateway.setKeyListener(null); 
		mms_edit_8_gateway.setBackgroundColor(Color.LTGRAY); 
		//端口号
		mms_edit_9_port.setKeyListener(null); 
		mms_edit_9_port.setBackgroundColor(Color.LTGRAY); 
		//账号
		mms_edit_10_account.setKeyListener(null); 
		mms_edit_10_account.setBackgroundColor(Color.LTGRAY); 
		//密码
		mms_edit_11_pwd.setKeyListener(null); 
		mms_edit_11_pwd.setBackgroundColor(Color.LTGRAY); 
	}

	/***
	 * 锁住第一个和第二个手机/邮箱
	 */
	private void mmsOnlyLockPhoneOrEmailTwoItems()
	{
		//第一个手机/邮箱
		mms_edit_14_phone_email.setKeyListener(null); 
		mms_edit_14_phone_email.setBackgroundColor(Color.LTGRAY); 
		//第二个手机/邮箱
		mms_edit_15_phone_email.setKeyListener(null); 
		mms_edit_15_phone_email.setBackgroundColor(Color.LTGRAY); 
	}

	/***
	 * 解锁第一个和第二个手机/邮箱
	 */
	private void mmsOnlyUnlockPhoneOrEmailTwoItems()
	{
		//第一个手机/邮箱
		mms_edit_14_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		// Restoring the edit drawable replaces the gray fill set by the lock methods.
		mms_edit_14_phone_email.setBackgroundResource(R.drawable.edit_view_style);
		//第二个手机/邮箱
		mms_edit_15_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);  
		mms_edit_15_phone_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	/***
	 * 锁住接收邮箱
	 */
	private void mmsOnlyLockEmailItem()
	{
		//接收邮箱
		mms_edit_13_email.setKeyListener(null); 
		mms_edit_13_email.setBackgroundColor(Color.LTGRAY); 
	}

	/***
	 * 解锁接收邮箱
	 */
	private void mmsOnlyUnLockEmailItem()
	{
		mms_edit_13_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);                        
		mms_edit_13_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	/***
	 * 锁住第一个手机/邮箱
	 */
	private void mmsOnlyLockPhoneOrEmailOneItem()
	{
		//第一个手机/邮箱
		mms_edit_14_phone_email.setKeyListener(null); 
		mms_edit_14_phone_email.setBackgroundColor(Color.LTGRAY); 
	}

	/***
	 * 解锁第一个手机/邮箱
	 */
	private void mmsOnlyUnLockPhoneOrEmailOneItem()
	{
		//第一个手机/邮箱
		mms_edit_14_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);                        
		mms_edit_14_phone_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	/***
	 * 锁住第二个手机/邮箱
	 */
	private void mmsOnlyLockPhoneOrEmailSecondItem()
	{
		//第二个手机/邮箱
		mms_edit_15_phone_email.setKeyListener(null); 
		mms_edit_15_phone_email.setBackgroundColor(Color.LTGRAY); 
	}

	/***
	 * 解锁第二个手机/邮箱
	 */
	private void mmsOnlyUnlockPhoneOrEmailSecondItem()
	{
		//第二个手机/邮箱
		mms_edit_15_phone_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_15_phone_email.setBackgroundResource(R.drawable.edit_view_style);
	}

	/***
	 * 手动设置解锁项
	 */
	private void mmsUnlockItemForManualSet()
	{
		//URL
		mms_edit_6_url.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		// Clearing the hint and the text removes the star hints from automatic mode and any
		// earlier values, so manual entry always starts empty.
		mms_edit_6_url.setHint("");
		mms_edit_6_url.setText("");
		mms_edit_6_url.setBackgroundResource(R.drawable.edit_view_style);
		//APN
		mms_edit_7_apn.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_7_apn.setHint("");
		mms_edit_7_apn.setText("");
		mms_edit_7_apn.setBackgroundResource(R.drawable.edit_view_style);
		//网关
		mms_edit_8_gateway.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_8_gateway.setHint("");
		mms_edit_8_gateway.setText("");
		mms_edit_8_gateway.setBackgroundResource(R.drawable.edit_view_style);
		//端口
		mms_edit_9_port.setInputType(InputType.TYPE_CLASS_TEXT);
		// The digits-only listener must come after setInputType, because setInputType installs its
		// own key listener that would otherwise accept letters.
		mms_edit_9_port.setKeyListener(DigitsKeyListener.getInstance(edit_digits_num));
		mms_edit_9_port.setHint("");
		mms_edit_9_port.setText("");
		mms_edit_9_port.setBackgroundResource(R.drawable.edit_view_style);
		//账号
		mms_edit_10_account.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
		mms_edit_10_account.setHint("");
		mms_edit_10_account.setText("");
		mms_edit_10_account.setBackgroundResource(R.drawable.edit_view_style);
		//密码
		mms_edit_11_pwd.setInputType(InputType.TYPE_CLASS_TEXT|android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mms_edit_11_pwd.setHint("");
		mms_edit_11_pwd.setText("");
		mms_edit_11_pwd.setBackgroundResource(R.drawable.edit_view_style);
	}
	
	private void mmsEditTextListener()
	{
		// Each watcher acts in afterTextChanged, once the field holds its new text.
		mms_edit_13_email.addTextChangedListener(new TextWatcher()
		{

			public void onTextChanged(CharSequence s, int start,int before, int count)
			{
			}

			public void beforeTextChanged(CharSequence s, int start,int count, int after)
			{
			}

			public void afterTextChanged(Editable s)
			{
				ImageView image = (ImageView) findViewById(R.id.tip);
				// A valid address shows the check icon and unlocks field 14. A non-empty invalid
				// one shows the wrong icon and locks field 14 again.
				if (checkEmail(s.toString())) 
				{
					image.setImageResource(R.drawable.com_tencent_open_agent_friends_checkbox_checked);
					mmsOnlyUnLockPhoneOrEmailOneItem();
				}
				else
				{
					if(s.length() >0)
					{
						image.setImageResource(R.drawable.wrong);
						mmsOnlyLockPhoneOrEmailOneItem();
					}
					else
					{
						// An empty email clears the icon but leaves field 14 in whatever lock
						// state it already had.
						image.setImageResource(0);
					}
				}
			}
		});

		mms_edit_12_phone.addTextChangedListener(new TextWatcher() 
		{

			public void onTextChanged(CharSequence s, int start,int before, int count) 
			{

			}

			public void beforeTextChanged(CharSequence s, int start,int count, int after) 
			{

			}
			public void afterTextChanged(Editable s)
			{
				// This watcher and the email watcher both drive field 14, and whichever fires last
				// wins. Phone "12345" unlocks it, then typing "x" into the email locks it again.
				if(s.length() >= 5)
					mmsOnlyUnLockPhoneOrEmailOneItem();
				else
					mmsOnlyLockPhoneOrEmailOneItem();       

			}
		});
		mms_edit_14_phone_email.addTextChangedListener(new TextWatcher() 
		{

			public void onTextChanged(CharSequence s, int start,int before, int count) 
			{

			}

			public void beforeTextChanged(CharSequence s, int start,int count, int after) 
			{

			}

			public void afterTextChanged(Editable s)
			{
				// Field 15 opens only when field 14 holds at least 5 characters. Shortening field
				// 14 locks field 15 but keeps its text.
				if(s.length() >= 5)
					mmsOnlyUnlockPhoneOrEmailSecondItem();
				else
					mmsOnlyLockPhoneOrEmailSecondItem();				

			}
		});
	}
	/*正则匹配邮箱*/
	public static boolean checkEmail(String email)
	{
		// Returns false for anything that fails the pattern, including a null email, whose
		// exception the catch turns into false.
		boolean flag = false;
		try 
		{
			String check = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches();
		} 
		catch (Exception e)
		{
			flag = false;
		}
		return flag;
	}

	/***
	 * 根据国家和运营商选择"*"替换URL、APN、网关、端口、账号、密码的提示
	 */
	private void mmsReplaceStringToStars()
	{
		// Both positions must be valid indexes into operateParamForMMS(), so the operator list has
		// to match the selected country.
		int countryItem = mms_spinner_3_country.getSelectedItemPosition();     //国家选择
		int operateItem = mms_spinner_4_operator.getSelectedItemPosition();
		// The text is cleared so the hint becomes visible. Each hint is the table value with every
		// character replaced by '*' through the regex ".", so a four-character port shows ****.
		mms_edit_6_url.setText("");
		mms_edit_7_apn.setText("");
		mms_edit_8_gateway.setText("");
		mms_edit_9_port.setText("");
		mms_edit_10_account.setText("");
		mms_edit_11_pwd.setText("");
		//URL
		mms_edit_6_url.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][0].replaceAll(".", "*"));
		//APN
		mms_edit_7_apn.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][1].replaceAll(".", "*"));
		//网关
		mms_edit_8_gateway.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][2].replaceAll(".", "*"));
		//端口
		mms_edit_9_port.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][3].replaceAll(".", "*"));
		//账号
		mms_edit_10_account.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][4].replaceAll(".", "*"));
		//密码
		mms_edit_11_pwd.setHint(UiOperatorSel.operateParamForMMS()[countryItem][operateItem][5].replaceAll(".", "*"));    
	}

	/** ITEM选择项监听器
	 * parent 点击ADAPTERVIEW
	 * view 点击到视图
	 * position 点击项的位置标号
	 * id 点击项在列表中ID(一般情况下id和position一致)
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		//MMS配置项选择监听器
		switch(parent.getId())
		{
		// Position 1 selects manual configuration and position 0 automatic.
		case R.id.setting_mms_spinner_0:  //MMS服务器配置
			//单通道MMS配置
			if(1 == mms_spinner_0_set.getSelectedItemPosition())
			{
				// bFlag records that manual mode was entered, so the automatic branch rebuilds the
				// country and operator lists only after a manual spell.
				bFlag = true;                                                                   //按下手动、自动切换时的标志
				//解锁手动配置项
				if(2 != mms_spinner_1_mode.getSelectedItemPosition())
					mmsUnlockItemForManualSet();

				// In manual mode both lists shrink to one placeholder entry, so their positions
				// are 0; onClick overwrites them anyway.
				mms_adapter_3_country.clear();
				mms_adapter_3_country.add(language.lang()[186]);
				mms_adapter_4_operator.clear();
				mms_adapter_4_operator.add(language.lang()[186]);
			}
			else
			{
				// Returning from manual mode restores the full country list and the two default
				// operator entries, then selects the first country.
				if(bFlag)
				{
					bFlag = false;
					mms_adapter_3_country.clear();
					for(int i=0;i<UiOperatorSel.countryListForMMS()[0].length;i++)
						mms_adapter_3_country.add(UiOperatorSel.countryListForMMS()[language.em_lang()][i]);           //国家重新初始化
					mms_spinner_3_country.setSelection(0);                                                              //国家恢复初始值
					mms_adapter_4_operator.clear();
					mms_adapter_4_operator.add(language.lang()[194]);                                                   //运营商刷新to CN
					mms_adapter_4_operator.add(language.lang()[195]);
				}   
				// Every selection of automatic mode, including the first callback, locks the
				// server fields and shows the star hints.
				mmsLockItemForAutoSet();
				mmsReplaceStringToStars();
			}
			break;
		case R.id.setting_mms_spinner_1:                                //接收模式
			// Mode 2 locks the server fields, the email and both extra contacts.
			if(2 == mms_spinner_1_mode.getSelectedItemPosition())
			{
				mmsLockItemForAutoSet();
				mmsOnlyLockEmailItem();
				mmsOnlyLockPhoneOrEmailTwoItems();
			}
			else
			{
				// This branch does not unlock the extra contacts; that is left to the text
				// watchers.
				mmsOnlyUnLockEmailItem();
				if(1 == mms_spinner_0_set.getSelectedItemPosition())        //MMS服务器手动配置状态
				{            
					mmsUnlockItemForManualSet();
				}    
			}
			break;
		case R.id.setting_mms_spinner_3:                                     //国家选择
			// Operator lists follow the country only in automatic mode. In manual mode the lists
			// keep their placeholders.
			if(mms_spinner_0_set.getSelectedItemPosition() == 0)             //仅自动配置时重置运营商
			{
				mms_adapter_4_operator.clear();
				// operateNumForCountry() gives the operator count. Country 0 adds two fixed
				// entries and breaks on the first pass. A count of 0 leaves the list empty.
				for(int i=0;i<UiOperatorSel.operateNumForCountry()[mms_spinner_3_country.getSelectedItemPosition()];i++)
				{
					if(mms_spinner_3_country.getSelectedItemPosition() == 0)    //中国
					{
						mms_adapter_4_operator.add(language.lang()[194]);      //中国移动
						mms_adapter_4_operator.add(language.lang()[195]);      //中国联通
						break;
					}
					else
						mms_adapter_4_operator.add(UiOperatorSel.operateListForMMS()[mms_spinner_3_country.getSelectedItemPosition()][i]);
				}
				// Resetting to operator 0 and refreshing the hints keeps the star hints matched to
				// the new country.
				mms_spinner_4_operator.setSelection(0);                         //设置运营商初始为第一项(默认第一项)  
				mmsReplaceStringToStars();                                      //重新选国家则必须选择运营商
			}

			break;
		case R.id.setting_mms_spinner_4:                                        //运营商选择
			// The star hints are refreshed only in automatic mode, because in manual mode the
			// operator list holds just the placeholder.
			if(mms_spinner_0_set.getSelectedItemPosition() == 0)             //仅自动配置时刷新提示
				mmsReplaceStringToStars();
			break;
		default:
			break;

		}
	}

	/** ITEM没有选择项监听器 */
	public void onNothingSelected(AdapterView<?> arg0) 
	{

	}
	//点击物理按键监听，返回上一界面
	public boolean OnKeyDown(int keyCode, KeyEvent event) 
	{
		// Only a first back press, with repeat count 0, returns to MainActivity and finishes this
		// screen. Any other key goes to super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) 
		{
			goActivity(MainActivity.class);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//---------跳转到指定界面---------------------
	public void goActivity(Class<?> cls) 
	{
		// Builds an explicit intent for the given class and starts that activity; callers decide
		// whether to finish this one.
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
	}
}
