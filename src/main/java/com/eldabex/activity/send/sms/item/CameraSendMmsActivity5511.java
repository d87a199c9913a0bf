/*
 * Builds a settings form for a camera device, where each row pairs a checkbox with a spinner, a
 * text field or a time field, and a checked row writes an encoded value into send_data_map under a
 * fixed numeric key (1 to 19, and 60). Checkbox listeners add or remove entries through
 * checkbox_langth_check, which also keeps send_data_number, the running data length, within
 * MAX_SEND_COUNT. Spinner, text and dialog listeners only refresh entries whose checkbox is
 * already checked, and a few of them adjust the length themselves. onCreate must build the lists,
 * adapters and dialogs before initDefaultUi and initCache, because cached entries are restored by
 * checking boxes and moving spinners, which fires those same listeners. The send button passes the
 * map and the SIM string from the launching intent to SMSControl, then stores the map under
 * CACHEKEY for the next visit.
 */
package com.eldabex.activity.send.sms.item;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.cache;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;
import com.eldabex.task.SMSControl;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pom.ltltools.function.main;

/**
 * The activity keeps all form state in instance fields that the anonymous listeners read and
 * write. send_data_map is the single result that the send button uses, and send_data_number is the
 * length budget that every length-aware listener shares.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CameraSendMmsActivity5511 extends Activity{
	private LayoutInflater ift_picker;

	
	/**
	 * Inflated view of the hour/minute/second dialog for the current-time field workTimeEdit1. It
	 * is built in OnClickHmsTimeLapseDlg together with its three NumberPickers.
	 */
	private View set_time_picker;
	private AlertDialog set_time_picker_d;

	/**
	 * Inflated view of the hour/minute dialog. The four start/end fields share it, and
	 * currentTimeEdit and ewb_type say which field the OK button writes to.
	 */
	private View set_time_hms_dlg;
	private AlertDialog set_time_hms_dlg_d;
	private TimePicker set_time_hms_dlg_t; 

	/**
	 * Target field of the shared hour/minute dialog. Each start/end click listener sets it just
	 * before showing the dialog, and the OK handler writes the picked time into it.
	 */
	private EditText currentTimeEdit;
	private CheckBox row1LeftCheck, row1RightCheck, row2LeftCheck, row2RightCheck, row3LeftCheck, row3RightCheck;
	private CheckBox row4LeftCheck, row4RightCheck, row5LeftCheck, row5RightCheck, row6LeftCheck, row6RightCheck;
	private CheckBox row7LeftCheck, row7RightCheck, phoneEmailCheck1, phoneEmailCheck2, phoneEmailCheck3, workTimeCheck1;
	private CheckBox workTimeCheck2, workTimeCheck3;
	private EditText workTimeEdit1, workTimeEdit2a, workTimeEdit2b, workTimeEdit3a, workTimeEdit3b;
	private EditText phoneEmailEdit1, phoneEmailEdit2, phoneEmailEdit3;
	private Spinner row1LeftSpinner, row1RightSpinner, row2LeftSpinner, row2RightSpinner;
	private Spinner row3LeftSpinner, row3RightSpinner, row4LeftSpinner, row4RightSpinner;
	private Spinner row5LeftSpinner, row5RightSpinner, row6LeftSpinner, row6RightSpinner;
	private Spinner row7LeftSpinner, row7RightSpinner;
	private Spinner	setting_work_time_s1, setting_work_time_s2, setting_work_time_s3;

	/**
	 * SIM string taken from the launching intent's "sim" extra and passed unchanged to SMSControl
	 * when sending.
	 */
	private String m_dev_sim = "";

	private ArrayAdapter<String> row1LeftAdapter, row1RightAdapter, row2LeftAdapter,	row2RightAdapter;
	private ArrayAdapter<String> row3LeftAdapter, row3RightAdapter, row4LeftAdapter, row4RightAdapter;
	private ArrayAdapter<String> row5LeftAdapter,	row5RightAdapter,	row6LeftAdapter,	row6RightAdapter;
	private ArrayAdapter<String> row7LeftAdapter,	row7RightAdapter;
	private NumberPicker mNumberPickerHour;
	private NumberPicker mNumberPickerMin;
	private NumberPicker mNumberPickerSec;

	private LayoutInflater inflater;
	/**
	 * Tells the shared dialog's OK handler which key to rebuild. Values 1 and 2
	 * (workTimeEdit2a/2b) refresh key 17, and values 3 and 4 (workTimeEdit3a/3b) refresh key 18.
	 */
	private int ewb_type;

	/**
	 * Four single-character spinners. Their texts are appended after the row4Left position to form
	 * the five-character value stored under key 7.
	 */
	private Spinner serail_s_6_1, serail_s_6_2, serail_s_7_1, serail_s_7_2;

	/**
	 * 发送数据长度上限
	 */
	private int MAX_SEND_COUNT = 60;
	/**
	 * 缓存条目的键
	 */
	private String CACHEKEY = "5511";
	/**
	 * 数据条目，根据参数ID号分别存放所有CHECKBOX选中的值
	 */
	private Map<Integer, String> send_data_map = new HashMap<Integer, String>();
	/**
	 * 实时的发送数据长度，用来控制发送数据不能超过上限
	 */
	private int MINSENDDATANUMBER = 5;
	/**
	 * Running length of the data to send. It starts at MINSENDDATANUMBER (5), and
	 * checkbox_langth_check and the length-aware listeners move it up or down, with MAX_SEND_COUNT
	 * (60) as the ceiling.
	 */
	private int send_data_number = MINSENDDATANUMBER;

	/**
	 * Passed as the root to LayoutInflater.inflate, so each dialog view is created without a
	 * parent and AlertDialog.setView can attach it.
	 */
	private final ViewGroup nullParent = null;

	private List<String> row1LeftItems = new ArrayList<String>();
	private List<String> row1RightItems = new ArrayList<String>();
	private List<String> row2LeftItems = new ArrayList<String>();
	private List<String> row2RightItems = new ArrayList<String>();
	private List<String> row3LeftItems = new ArrayList<String>();
	private List<String> row3RightItems = new ArrayList<String>();
	private List<String> row4LeftItems = new ArrayList<String>();
	private List<String> row4RightItems = new ArrayList<String>();
	private List<String> row5LeftItems = new ArrayList<String>();
	private List<String> row5RightItems = new ArrayList<String>();
	private List<String> row6LeftItems = new ArrayList<String>();
	private List<String> row6RightItems = new ArrayList<String>();
	private List<String> row7LeftItems = new ArrayList<String>();
	private List<String> row7RightItems = new ArrayList<String>();

	private ArrayAdapter<String> serail_a_6_1, serail_a_6_2, serail_a_7_1, serail_a_7_2;

	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();

	/**
	 * 36 selectable symbols, digits first and then capital letters. All four serial spinners list
	 * them in this order, so a spinner position equals the array index, and initCache maps cached
	 * characters back to positions through this array.
	 */
	private String[] seralarr ={"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window must be set to have no title before setContentView is called, which is why
		// requestWindowFeature sits at the top.
		super.onCreate(savedInstanceState);
		// 顶部标题、信号等信息是否显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		new Bundle();
		// Reads the "sim" extra from the intent's extras bundle. The activity therefore expects
		// the caller to start it with extras that include this key.
		m_dev_sim = getIntent().getExtras().getString("sim");
		// Reuses the camera_setting_5310 layout and hides its camera_5511_hide section. The
		// remaining views are labelled from language.lang() entries.
		setContentView(R.layout.camera_setting_5310);
		((LinearLayout) findViewById(R.id.camera_5511_hide)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.camera_setting_title_content)).setText(language.lang()[130]);
		((TextView) findViewById(R.id.camera_setting_title_send)).setText(language.lang()[131]);
		
		((TextView) findViewById(R.id.setting_work_time_s2_t_switch)).setText(language.lang()[179]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_switch)).setText(language.lang()[179]);
		((TextView) findViewById(R.id.serial1_bar_switch)).setText(language.lang()[179]);
		
		((TextView) findViewById(R.id.setting_work_time_s2_t_start)).setText(language.lang()[158]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_start)).setText(language.lang()[158]);
		((TextView) findViewById(R.id.setting_work_time_s2_t_end)).setText(language.lang()[159]);
		((TextView) findViewById(R.id.setting_work_time_s3_t_end)).setText(language.lang()[159]);
		
		// The current-time field starts with the device clock in 24-hour form, for example
		// 08:30:15. The value for key 16 is built from this text with the colons removed.
		workTimeEdit1 = (EditText) findViewById(R.id.setting_work_time_ed1);// 当前时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
		workTimeEdit1.setText(date);
		workTimeEdit2a = (EditText) findViewById(R.id.setting_work_time_ed2_1);// 起始时间
		workTimeEdit2b = (EditText) findViewById(R.id.setting_work_time_ed2_2);// 结束时间
		workTimeEdit3a = (EditText) findViewById(R.id.setting_work_time_ed3_1);// 起始时间
		workTimeEdit3b = (EditText) findViewById(R.id.setting_work_time_ed3_2);// 结束时间

		phoneEmailEdit1 = (EditText) findViewById(R.id.setting_phone_email_foo1);
		phoneEmailEdit2 = (EditText) findViewById(R.id.setting_phone_email_foo2);
		phoneEmailEdit3 = (EditText) findViewById(R.id.setting_phone_email_foo3);
		
		// Order matters here. initLang finds the checkboxes and sets their listeners, initData
		// fills the item lists, and initUI binds the spinners, adapters and their listeners.
		// InitDlgSetTimeHMSDlg assigns inflater, which OnClickHmsTimeLapseDlg reuses, so it must
		// run before that method.
		initLang();// 多语言处理
		initData();
		initUI();
		InitDlgSetTimeHMSDlg();// 初始化点击时分秒弹出框

		// initDefaultUi runs before initCache, so any cached position overrides the default. When
		// the defaults are applied no checkbox is checked yet, so the spinner listeners leave
		// send_data_map unchanged.
		initDefaultUi();
		// Restores the last sent settings. Checking each cached box fires the listeners from
		// initLang, so send_data_map and send_data_number are rebuilt through the normal path.
		initCache();
		this.onClickEditSetTime();
		this.OnClickHmsTimeLapseDlg();

		// Makes the time fields non-focusable so they cannot be typed into. Their text changes
		// only through the two picker dialogs or initCache, which keeps the HH:mm(:ss) format that
		// the key 16–18 encoders rely on.
		workTimeEdit1.setFocusable(false);
		workTimeEdit2a.setFocusable(false);
		workTimeEdit2b.setFocusable(false);
		workTimeEdit3a.setFocusable(false);
		workTimeEdit3b.setFocusable(false);


		Button backBtn = (Button) this.findViewById(R.id.camera_setting_title_back);
		((TextView) findViewById(R.id.camera_setting_title_content)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		backBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(CameraSendMmsActivity5511.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * On the first press of the back key (repeat count 0), opens MainActivity, finishes this
	 * activity and returns true to consume the key. Any other key, or a repeated back press, is
	 * passed to Activity.onKeyDown.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
			b = true;
		} else
			b = super.onKeyDown(keyCode, event);

		return b;
	}

	/**
	 * Starts the given activity class without finishing this one.
	 */
	public void goActivity(Class<?> activity) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		startActivity(intent);
	}

	/**
	 * 弹出显示对应的EDIT框
	 */
	@SuppressLint("NewApi")
	private void onClickEditSetTime() {
		// Wires the time fields and the three mode spinners. mNumberPickerHour and its siblings
		// are assigned later, in OnClickHmsTimeLapseDlg, which works because these listener bodies
		// run only on user clicks after onCreate has returned.
		workTimeEdit1.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {
				// 得到当前系统的小时
				SimpleDateFormat sDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
				String date = sDateFormat.format(new java.util.Date());

				// Before the dialog opens, the pickers are reset to the current clock. For
				// example, "HH" formats 8 o'clock as "08", and Integer.parseInt turns that into 8.
				mNumberPickerHour.setValue(Integer.parseInt(date));
				// 得到当前系统的分钟
				SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm", Locale.getDefault());
				date = sDateFormat1.format(new java.util.Date());
				mNumberPickerMin.setValue(Integer.parseInt(date));
				// 得到当前系统的秒
				SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss", Locale.getDefault());
				date = sDateFormat2.format(new java.util.Date());
				mNumberPickerSec.setValue(Integer.parseInt(date));

				set_time_picker_d.show();
			}
		});

		// Changing mode spinner 1 rebuilds key 16 only while workTimeCheck1 is checked. The value
		// is the mode position followed by the time digits, for example position 1 and 08:30:15
		// give "1083015". The length budget is not touched because the length does not change.
		setting_work_time_s1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (workTimeCheck1.isChecked()) {
					String value = workTimeEdit1.getText().toString().replaceAll(":", "");
					value = setting_work_time_s1.getSelectedItemPosition() + value;
					send_data_map.put(16, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Each start/end field records itself as the dialog target and sets its ewb_type before
		// showing the shared hour/minute dialog.
		workTimeEdit2a.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				currentTimeEdit = workTimeEdit2a;// 起始时间
				ewb_type = 1;
				set_time_hms_dlg_d.show();
			}
		});
		workTimeEdit2b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				currentTimeEdit = workTimeEdit2b;// 结束时间
				ewb_type = 2;
				set_time_hms_dlg_d.show();
			}
		});
		// Rebuilds key 17 as the mode position, then the start time and the end time, with the
		// colons stripped. For example, mode 0 from 07:05 to 18:30 gives "007051830". initCache
		// splits this value at fixed offsets.
		setting_work_time_s2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (workTimeCheck2.isChecked()) {
						String value = setting_work_time_s2.getSelectedItemPosition() + "";
						value = value + workTimeEdit2a.getText().toString();
						value = value + workTimeEdit2b.getText().toString();
						value = value.replaceAll(":", "");
						send_data_map.put(17, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		workTimeEdit3a.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				currentTimeEdit = workTimeEdit3a;
				ewb_type = 3;
				set_time_hms_dlg_d.show();
			}
		});
		workTimeEdit3b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				currentTimeEdit = workTimeEdit3b;// 结束时间
				ewb_type = 4;
				set_time_hms_dlg_d.show();
			}
		});
		// The same encoding as key 17, but using mode spinner 3 and fields 3a/3b, stored under key
		// 18.
		setting_work_time_s3.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (workTimeCheck3.isChecked()) {
						String value = setting_work_time_s3.getSelectedItemPosition() + "";
						value = value + workTimeEdit3a.getText().toString();
						value = value + workTimeEdit3b.getText().toString();
						value = value.replaceAll(":", "");
						send_data_map.put(18, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Shows the over-length warning dialog. Its positive button has no listener and only closes
	 * the dialog.
	 */
	private void showJingGao() {
		AlertDialog.Builder jg = new AlertDialog.Builder(this);
		jg.setTitle(language.lang()[132]).setMessage(language.lang()[133]).setPositiveButton(language.lang()[134], null).show();
	}

	/**
	 * Default positions. row3Left 9 is "10s", row3Right 60 is "1min" (the first minute entry after
	 * 0s to 59s), and row7Left 25 is the last entry, the language label after "24h". The spinners
	 * must already have adapters from initUI.
	 */
	private void initDefaultUi() {
		row1LeftSpinner.setSelection(0);
		row1RightSpinner.setSelection(0);//mp
		row2LeftSpinner.setSelection(1);//分辨率
		row2RightSpinner.setSelection(0);//数量
		row5LeftSpinner.setSelection(1);
		row5RightSpinner.setSelection(1);
		row4RightSpinner.setSelection(1);
		row3LeftSpinner.setSelection(9);
		row3RightSpinner.setSelection(60);
		row4LeftSpinner.setSelection(0);
		row6LeftSpinner.setSelection(1);
		row6RightSpinner.setSelection(0);
		row7LeftSpinner.setSelection(25);
		row7RightSpinner.setSelection(0);
		setting_work_time_s1.setSelection(0);
		setting_work_time_s2.setSelection(0);
		setting_work_time_s3.setSelection(0);
	}

	/**
	 * 设置CHECKBOX选中时，需要检查内容和内容长度是否符合要求，是的话增加值到SEND_data_map，否的话弹出框
	 * @param value_langth 检查长度
	 * @param value_str 存放到map中的值
	 */
	private void checkbox_langth_check(String value_langth, String value_str, CheckBox ck, int index, boolean isChecked) {

		// Delegates to main.checkbox_langth_check, passing the map, the current length, the
		// minimum and maximum, the string whose length is counted, the string to store, the
		// checkbox, the key and the new state. It returns the new length. An unchanged length is
		// taken as a refusal, so the warning is shown, and the returned value always becomes the
		// new send_data_number.
		int retLen = main.checkbox_langth_check(send_data_map, send_data_number, MINSENDDATANUMBER, MAX_SEND_COUNT, value_langth, value_str, ck, index, isChecked);
		if (send_data_number == retLen){
			showJingGao();
		}
		send_data_number = retLen;
	}
	
	/**
	 * Looks up every checkbox, labels it from the language table, and attaches listeners. Each
	 * listener passes one fixed key to checkbox_langth_check, so a key must stay in step with the
	 * matching case in initCache and the matching spinner listener.
	 */
	private void initLang(){
		row1LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar1_1);
		row1LeftCheck.setText(language.lang()[135]);
		row1RightCheck = (CheckBox) findViewById(R.id.setting_work_bar1_2);
		row1RightCheck.setText(language.lang()[136]);
		row2LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar2_1);
		row2LeftCheck.setText(language.lang()[137]);
		row2RightCheck = (CheckBox) findViewById(R.id.setting_work_bar2_2);
		row2RightCheck.setText(language.lang()[138]);
		row3LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar3_1);
		row3LeftCheck.setText(language.lang()[139]);
		row3RightCheck = (CheckBox) findViewById(R.id.setting_work_bar3_2);
		row3RightCheck.setText(language.lang()[140]);
		row4LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar4_1);
		row4LeftCheck.setText(language.lang()[141]);
		row4RightCheck = (CheckBox) findViewById(R.id.setting_work_bar4_2);
		row4RightCheck.setText(language.lang()[142]);
		row5LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar5_1);
		row5LeftCheck.setText(language.lang()[143]);
		row5RightCheck = (CheckBox) findViewById(R.id.setting_work_bar5_2);
		row5RightCheck.setText(language.lang()[144]);
		row6LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar6_1);
		row6LeftCheck.setText(language.lang()[145]);
		row6RightCheck = (CheckBox) findViewById(R.id.setting_work_bar6_2);
		row6RightCheck.setText(language.lang()[146]);
		row7LeftCheck = (CheckBox) findViewById(R.id.setting_work_bar7_1);
		row7LeftCheck.setText(language.lang()[147]);
		row7RightCheck = (CheckBox) findViewById(R.id.setting_work_bar7_2);
		row7RightCheck.setText(language.lang()[148]);
		workTimeCheck1 = (CheckBox) findViewById(R.id.setting_work_time_title1);
		workTimeCheck1.setText(language.lang()[149]);
		workTimeCheck2 = (CheckBox) findViewById(R.id.setting_work_time_title2);
		workTimeCheck2.setText(language.lang()[150]);
		workTimeCheck3 = (CheckBox) findViewById(R.id.setting_work_time_title3);
		workTimeCheck3.setText(language.lang()[151]);
		
		phoneEmailCheck1 = (CheckBox) findViewById(R.id.setting_phone_email_bar1);// 本机号码或EMAIL
		phoneEmailCheck1.setText(language.lang()[152]);
		phoneEmailCheck2 = (CheckBox) findViewById(R.id.setting_phone_email_bar2);// 通知号码或EMAIL
		phoneEmailCheck2.setText(language.lang()[153]);
		phoneEmailCheck3 = (CheckBox) findViewById(R.id.setting_phone_email_bar3);// 电子邮件
		phoneEmailCheck3.setText(language.lang()[154]);
		
		//重新分辨率选中时，触发
		row1LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				// For most rows the stored value is simply the spinner position as text, and the
				// same text is used for the length count.
				String value = row1LeftSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row1LeftCheck, 1, isChecked);
			}
		});
		//重新MP选中时，触发
		row1RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row1RightSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row1RightCheck, 2, isChecked);
			}
		});
		//重新分辨率选中时，触发
		row2LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row2LeftSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row2LeftCheck, 3, isChecked);
			}
		});
		//重新抓拍数量选中时，触发
		row2RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row2RightSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row2RightCheck, 4, isChecked);
			}
		});
		//重新定时抓拍间隔周期
		row3LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row3LeftSpinner.getSelectedItemPosition() + "";
				// The length is counted on the displayed seconds value, while the position is
				// stored. For example, position 9 ("10s") stores "9" but counts "10", which is 2
				// characters, matching the row3Left listener's tracking.
				String valu2 = (row3LeftSpinner.getSelectedItemPosition() + 1) + "";
				checkbox_langth_check(valu2, value, row3LeftCheck, 5, isChecked);
			}
		});
		//重新定时抓拍时间
		row3RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row3RightSpinner.getSelectedItemPosition() + "";
				// Counts the item text with "min" shortened to "m" but stores the position. For
				// example, position 60 ("1min") stores "60" and counts "1m", which is 2
				// characters.
				String str = row3RightSpinner.getSelectedItem().toString().replaceAll("min", "m");
				checkbox_langth_check(str, value, row3RightCheck, 6, isChecked);
			}
		});
		row4LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row4LeftSpinner.getSelectedItemPosition() + "";

				// Key 7 is the row4Left position followed by the four serial characters. For
				// example, position 1 with A, 3, Z and F gives "1A3ZF", which is five characters,
				// both counted and stored.
				String str = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString() + serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
				checkbox_langth_check(str, str, row4LeftCheck, 7, isChecked);
			}
		});
		row4RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row4RightSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row4RightCheck, 8, isChecked);
			}
		});
		row5LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row5LeftSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row5LeftCheck, 9, isChecked);
			}
		});
		row5RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row5RightSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row5RightCheck, 10, isChecked);
			}
		});
		row6LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row6LeftSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row6LeftCheck, 11, isChecked);
			}
		});
		row6RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row6RightSpinner.getSelectedItemPosition() + "";
				// The keys are not in row order. row6Right uses 15, row7Left uses 19 and row7Right
				// uses 60, and initCache uses the same numbers.
				checkbox_langth_check(value, value, row6RightCheck, 15, isChecked);
			}
		});
		row7LeftCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row7LeftSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row7LeftCheck, 19, isChecked);
			}
		});
		row7RightCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = row7RightSpinner.getSelectedItemPosition() + "";
				checkbox_langth_check(value, value, row7RightCheck, 60, isChecked);
			}
		});

		workTimeCheck1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				
				// Key 16 is the mode position in front of the current-time digits. For example,
				// "08:30:15" with mode 0 becomes "0083015".
				String value = workTimeEdit1.getText().toString();
				value = value.replaceAll(":", "");
				value = setting_work_time_s1.getSelectedItemPosition() + value;

				checkbox_langth_check(value, value, workTimeCheck1, 16, isChecked);
			}
		});
		workTimeCheck2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				
					// Builds the same key 17 string as the mode spinner and dialog listeners, so a
					// check made after editing sends the current start and end times.
					String value = setting_work_time_s2.getSelectedItemPosition() + "";
					value = value + workTimeEdit2a.getText().toString();
					value = value + workTimeEdit2b.getText().toString();
					value = value.replaceAll(":", "");
					checkbox_langth_check(value, value, workTimeCheck2, 17, isChecked);
				
			}
		});
		workTimeCheck3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				
					String value = setting_work_time_s3.getSelectedItemPosition() + "";
					value = value + workTimeEdit3a.getText().toString();
					value = value + workTimeEdit3b.getText().toString();
					value = value.replaceAll(":", "");
					checkbox_langth_check(value, value, workTimeCheck3, 18, isChecked);
			}
		});

		phoneEmailCheck1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				// Only one of the three phone/email rows may be checked at a time. Checking a
				// second one unchecks it again and shows a notice. That setChecked(false) call
				// re-enters this listener with isChecked false, so checkbox_langth_check is also
				// called for the release.
				String value = phoneEmailEdit1.getText().toString();
				if (isChecked) {
					if (phoneEmailCheck2.isChecked() ||phoneEmailCheck3.isChecked()) {
						phoneEmailCheck1.setChecked(false);
						AlertDialog.Builder one = new AlertDialog.Builder(CameraSendMmsActivity5511.this);
						one.setTitle(language.lang()[180]).setMessage(language.lang()[184]).setNegativeButton(language.lang()[118], null).show();
					} else {
						// The first phone/email field is stored under key 14, the second under 12
						// and the third under 13.
						checkbox_langth_check(value, value, phoneEmailCheck1, 14, isChecked);
					}
				} else {
					checkbox_langth_check(value, value, phoneEmailCheck1, 14, isChecked);
				}
			}
		});
		phoneEmailCheck2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = phoneEmailEdit2.getText().toString();
				if (isChecked) {
					if (phoneEmailCheck1.isChecked() || phoneEmailCheck3.isChecked()) {
						phoneEmailCheck2.setChecked(false);
						AlertDialog.Builder one = new AlertDialog.Builder(CameraSendMmsActivity5511.this);
						one.setTitle(language.lang()[180]).setMessage(language.lang()[184]).setNegativeButton(language.lang()[118], null).show();
					} else {
						checkbox_langth_check(value, value, phoneEmailCheck2, 12, isChecked);
					}
				} else {
					checkbox_langth_check(value, value, phoneEmailCheck2, 12, isChecked);
				}
			}
		});
		phoneEmailCheck3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				String value = phoneEmailEdit3.getText().toString();
				if (isChecked) {
					if (phoneEmailCheck2.isChecked() || phoneEmailCheck1.isChecked()) {
						phoneEmailCheck3.setChecked(false);
						AlertDialog.Builder one = new AlertDialog.Builder(CameraSendMmsActivity5511.this);
						one.setTitle(language.lang()[180]).setMessage(language.lang()[184]).setNegativeButton(language.lang()[118], null).show();
					} else {
						checkbox_langth_check(value, value, phoneEmailCheck3, 13, isChecked);
					}
				} else {
					checkbox_langth_check(value, value, phoneEmailCheck3, 13, isChecked);
				}
			}
		});

		((Button) findViewById(R.id.camera_setting_title_send)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Asks for confirmation before sending. Only the positive button sends. It sets
				// cache.sms_receipt_time to -1, passes the whole map and the SIM string to
				// SMSControl.send_data_by_5210, and then saves the map under CACHEKEY so initCache
				// can restore it.
				AlertDialog.Builder one = new AlertDialog.Builder(CameraSendMmsActivity5511.this);
				one.setTitle(language.lang()[180]).setMessage(language.lang()[181] + "! ").setPositiveButton(language.lang()[118], new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						cache.sms_receipt_time = - 1;
						SMSControl.send_data_by_5210(CameraSendMmsActivity5511.this, send_data_map, m_dev_sim);
						cache.set_setting_map(CACHEKEY, send_data_map);
					}
				}).setNegativeButton(language.lang()[119], null).show();
			}
		});

	}

	/**
	 * 根据缓存同步选中的CHECKBOX和SPINNER设置
	 */
	private void initCache() {
		// For each cached key, the box is checked before its control is moved. The check listener
		// first records the control's current value, then the control's own listener, which sees
		// the box checked, replaces it with the cached one. Keys without a case are ignored.
		Map<Integer, String> cache1 = cache.get_setting_map(CACHEKEY);
		for (Integer key : cache1.keySet()) {
			int on_off = 0;
			switch (key) {
				case 1:
					row1LeftCheck.setChecked(true);
					// Cached values for the spinner rows are positions written by the listeners,
					// so Integer.parseInt turns them straight back into selections.
					row1LeftSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 2:// MP值
					row1RightCheck.setChecked(true);
					row1RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 3:// 分辨率值
					row2LeftCheck.setChecked(true);
					row2LeftSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 4:
					row2RightCheck.setChecked(true);
					row2RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 5:// 间隔时间
					row3LeftCheck.setChecked(true);
					row3LeftSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 6:
					row3RightCheck.setChecked(true);
					row3RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 7:// 开关位加四位字符
					row4LeftCheck.setChecked(true);
					// Decodes the five-character key 7 value. Character 0 is the on/off position,
					// and characters 1 to 4 are looked up in seralarr through
					// main.get_key_form_value to get each serial spinner's position. For example,
					// "1A3ZF" gives row4Left position 1 and the characters A, 3, Z and F.
					on_off = Integer.parseInt(String.valueOf(cache1.get(key).charAt(0)));
					row4LeftSpinner.setSelection(on_off);
					int serail = main.get_key_form_value(seralarr,String.valueOf(cache1.get(key).charAt(1)));
					serail_s_6_1.setSelection(serail);
					serail = main.get_key_form_value(seralarr,String.valueOf(cache1.get(key).charAt(2)));
					serail_s_6_2.setSelection(serail);
					serail = main.get_key_form_value(seralarr,String.valueOf(cache1.get(key).charAt(3)));
					serail_s_7_1.setSelection(serail);
					serail = main.get_key_form_value(seralarr,String.valueOf(cache1.get(key).charAt(4)));
					serail_s_7_2.setSelection(serail);
					break;
				case 8:
					row4RightCheck.setChecked(true);
					row4RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 9:
					row5LeftCheck.setChecked(true);
					row5LeftSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 10:
					row5RightCheck.setChecked(true);
					row5RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 11:
					row6LeftCheck.setChecked(true);
					row6LeftSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 12:// 通知号码或邮箱
					phoneEmailCheck2.setChecked(true);
					phoneEmailEdit2.setText(cache1.get(key));
					break;
				case 13:// email
					phoneEmailCheck3.setChecked(true);
					phoneEmailEdit3.setText(cache1.get(key));
					break;
				case 14:// 本机号或邮箱
					phoneEmailCheck1.setChecked(true);
					phoneEmailEdit1.setText(cache1.get(key));
					break;
				case 15:
					row6RightCheck.setChecked(true);
					row6RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
					
				case 16:// 对时间
					workTimeCheck1.setChecked(true);
					String value = "";
					value = cache1.get(key);
					int v_s = 0;
					// Key 16 decodes as mode digit plus six time digits. For example, "1083015"
					// gives mode 1 and "083015", and inserting colons at 2 and then 5 turns that
					// into "08:30:15".
					v_s = Integer.parseInt(value.substring(0, 1));
					setting_work_time_s1.setSelection(v_s);
					StringBuffer t_s = new StringBuffer();
					t_s.append(value.substring(1,value.length()));
					t_s.insert(2, ":");
					t_s.insert(5, ":");
					workTimeEdit1.setText(t_s);
					break;
					
				case 17:// 起止时间段
					workTimeCheck2.setChecked(true);
					v_s = 0;
					value = "";
					value = cache1.get(key);
					// Keys 17 and 18 split as mode digit, four start digits and the rest as end
					// digits. For example, "007051830" gives mode 0, "07:05" and "18:30". The
					// value therefore needs at least five characters.
					v_s = Integer.parseInt(value.substring(0, 1));
					setting_work_time_s2.setSelection(v_s);
					t_s = new StringBuffer();
					t_s.append(value.substring(1,5));
					t_s.insert(2, ":");
					workTimeEdit2a.setText(t_s);
					
					t_s = new StringBuffer();
					t_s.append(value.substring(5,value.length()));
					t_s.insert(2, ":");
					workTimeEdit2b.setText(t_s);
					
					break;
					
				case 18:// 起止时间段
					workTimeCheck3.setChecked(true);
					v_s = 0;
					value = "";
					value = cache1.get(key);
					v_s = Integer.parseInt(value.substring(0, 1));
					setting_work_time_s3.setSelection(v_s);
					t_s = new StringBuffer();
					t_s.append(value.substring(1,5));
					t_s.insert(2, ":");
					workTimeEdit3a.setText(t_s);
					
					t_s = new StringBuffer();
					t_s.append(value.substring(5,value.length()));
					t_s.insert(2, ":");
					workTimeEdit3b.setText(t_s);
					
					break;
					
				case 19:
					row7LeftCheck.setChecked(true);
					row7LeftSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
				case 60:
					row7RightCheck.setChecked(true);
					row7RightSpinner.setSelection(Integer.parseInt(cache1.get(key)));
					break;
					
				default:
					break;
			}
		}
	}

	/**
	 * Fills the spinner item lists. The spinner listeners store list positions, not texts, so
	 * reordering or inserting items changes the meaning of cached and sent values.
	 */
	private void initData() {
		row1LeftItems.add(language.lang()[160]);
		row1LeftItems.add(language.lang()[161]);
		row1LeftItems.add(language.lang()[162]);
		
		row1RightItems.add("12MP");
		row1RightItems.add("5MP");
		row1RightItems.add("1.3MP");
		
		row2LeftItems.add("1920x1080");
		row2LeftItems.add("1280x720");
		row2LeftItems.add("640x480");
		row2LeftItems.add("320x240");
		
		row2RightItems.add("01 "+language.lang()[163]);
		row2RightItems.add("02 "+language.lang()[163]);
		row2RightItems.add("03 "+language.lang()[163]);
		
		// row3Left has 60 items, "1s" to "60s", so position p shows p+1 seconds.
		for (int i = 1; i < 61; i++)
			row3LeftItems.add(i + "s");
		
		// row3Right has 120 items. Positions 0 to 59 are "0s" to "59s", and positions 60 to 119
		// are "1min" to "60min".
		for (int i = 0; i < 60; i++)
			row3RightItems.add(i + "s");
		for (int i = 1; i < 61; i++)
			row3RightItems.add(i + "min");
		
		row4LeftItems.add(language.lang()[164]);
		row4LeftItems.add(language.lang()[165]);
		row4RightItems.add(language.lang()[166]);
		row4RightItems.add(language.lang()[167]);
		row4RightItems.add(language.lang()[168]);	
		row4RightItems.add(language.lang()[164]);
		
		row5LeftItems.add(language.lang()[164]);
		row5LeftItems.add(language.lang()[165]);
		row5RightItems.add(language.lang()[164]);
		row5RightItems.add(language.lang()[165]);
		
		
		row6LeftItems.add(language.lang()[164]);
		row6LeftItems.add("VGA");// 照片
		row6LeftItems.add("SMS");// 短信
		row6RightItems.add(language.lang()[169]);
		// row6Right has a language label at position 0, then "1" to "99", so the position equals
		// the number shown.
		for (int i=1; i<100; i++){
			row6RightItems.add(i+"");
		}
		
		// row7Left has 26 items: "10min", then "1h" to "24h", then a language label at position
		// 25.
		row7LeftItems.add("10min");
		for(int i = 1; i<25; i++)
		row7LeftItems.add(i+"h");
		row7LeftItems.add(language.lang()[164]);
		
		row7RightItems.add(language.lang()[164]);
		row7RightItems.add(language.lang()[165]);
		
		// Each serial spinner gets its own list copied from seralarr, all 36 symbols in the same
		// order.
		for(int i = 0; i < seralarr.length; i++)
			serail_l_6_1.add(seralarr[i]);
		
		for(int i = 0; i < seralarr.length; i++)
			serail_l_6_2.add(seralarr[i]);
		
		for(int i = 0; i < seralarr.length; i++)
			serail_l_7_1.add(seralarr[i]);
		
		for(int i = 0; i < seralarr.length; i++)
			serail_l_7_2.add(seralarr[i]);
	}

	/**
	 * Binds every spinner to its list with the platform's simple spinner layouts, then attaches
	 * the selection and text listeners that keep send_data_map in step while a row is checked.
	 */
	private void initUI() {
		row1LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo1_1);
		row1LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,row1LeftItems);
		row1LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row1LeftSpinner.setAdapter(row1LeftAdapter);
		
		row1RightSpinner = (Spinner) findViewById(R.id.setting_work_foo1_2);
		row1RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row1RightItems);
		row1RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row1RightSpinner.setAdapter(row1RightAdapter);
		
		row2LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo2_1);
		row2LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row2LeftItems);
		row2LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row2LeftSpinner.setAdapter(row2LeftAdapter);
		
		row2RightSpinner = (Spinner) findViewById(R.id.setting_work_foo2_2);
		row2RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row2RightItems);
		row2RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row2RightSpinner.setAdapter(row2RightAdapter);;
		
		row3LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo3_1);
		row3LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row3LeftItems);
		row3LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row3LeftSpinner.setAdapter(row3LeftAdapter);
		
		row3RightSpinner = (Spinner) findViewById(R.id.setting_work_foo3_2);
		row3RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row3RightItems);
		row3RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row3RightSpinner.setAdapter(row3RightAdapter);
		
		row4LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo4_1);
		row4LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row4LeftItems);
		row4LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row4LeftSpinner.setAdapter(row4LeftAdapter);
		
		row4RightSpinner = (Spinner) findViewById(R.id.setting_work_foo4_2);
		row4RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row4RightItems);
		row4RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row4RightSpinner.setAdapter(row4RightAdapter);
		
		row5LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo5_1);
		row5LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row5LeftItems);
		row5LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row5LeftSpinner.setAdapter(row5LeftAdapter);
		
		row5RightSpinner = (Spinner) findViewById(R.id.setting_work_foo5_2);
		row5RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row5RightItems);
		row5RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row5RightSpinner.setAdapter(row5RightAdapter);
		
		row6LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo6_1);
		row6LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row6LeftItems);
		row6LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row6LeftSpinner.setAdapter(row6LeftAdapter);
		
		row6RightSpinner = (Spinner) findViewById(R.id.setting_work_foo6_2);
		row6RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row6RightItems);
		row6RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row6RightSpinner.setAdapter(row6RightAdapter);
		
		row7LeftSpinner = (Spinner) findViewById(R.id.setting_work_foo7_1);
		row7LeftAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row7LeftItems);
		row7LeftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row7LeftSpinner.setAdapter(row7LeftAdapter);
		
		row7RightSpinner = (Spinner) findViewById(R.id.setting_work_foo7_2);
		row7RightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, row7RightItems);
		row7RightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		row7RightSpinner.setAdapter(row7RightAdapter);
		
		serail_s_6_1 = (Spinner) findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);
		
		serail_s_6_2 = (Spinner) findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);
		
		serail_s_7_1 = (Spinner) findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);
		
		serail_s_7_2 = (Spinner) findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);

		setting_work_time_s1 = (Spinner) findViewById(R.id.setting_work_time_s1);
		// Each of the three time-mode spinners has two language-labelled entries, so the mode
		// digit at the start of keys 16 to 18 is 0 or 1.
		ArrayAdapter<String> a_setting_work_time_s1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {language.lang()[164], language.lang()[165]});
		a_setting_work_time_s1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s1.setAdapter(a_setting_work_time_s1);

		setting_work_time_s2 = (Spinner) findViewById(R.id.setting_work_time_s2);
		ArrayAdapter<String> a_setting_work_time_s2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {language.lang()[164], language.lang()[165]});
		a_setting_work_time_s2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s2.setAdapter(a_setting_work_time_s2);
		setting_work_time_s3 = (Spinner) findViewById(R.id.setting_work_time_s3);
		ArrayAdapter<String> a_setting_work_time_s3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {language.lang()[164], language.lang()[165]});
		a_setting_work_time_s3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_work_time_s3.setAdapter(a_setting_work_time_s3);

		//重新分辨率选中时
		row1LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// Selection changes update the map only when the row is checked. When it is
				// unchecked, the next check reads the spinner position anyway.
				if (row1LeftCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(1, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		//重新MP选中时
		row1RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row1RightCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(2, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		//重新分辨率选中时
		row2LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row2LeftCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(3, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		//重新抓拍数量
		row2RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row2RightCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(4, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		//重新定时抓拍间隔周期
		row3LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Length last counted for this row. It starts at 2, matching the default position 9
			// whose counted text is "10".
			private int oldlen = 2;
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row3LeftCheck.isChecked()) {
					String value = pos + "";
					String value2 = (pos + 1) + "";
					send_data_map.put(5, value);// id对应的设置值改变
					// Adds only the difference between the new and old counted lengths. For
					// example, moving from position 9 ("10") to position 59 ("60") adds 0, while
					// moving to position 0 ("1") subtracts 1.
					send_data_number += (value2.length() - oldlen);oldlen = value2.length();
					// Over the limit, the row falls back to position 0 and key 5 is set to "0".
					// The budget is then corrected as if a 1-character value were counted.
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						row3LeftSpinner.setSelection(0);
						send_data_map.put(5, "0");
						send_data_number += (1 - oldlen);oldlen=1;
					}
				}else{
					// While unchecked, the tracker follows the selection, so a later
					// check-then-change computes its difference from the right base.
					oldlen = ((pos + 1) + "").length();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		//重新定时抓拍间隔时间
		row3RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Starts at 2, matching the default position 60, whose counted text is "1m".
			private int oldlen = 2;
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row3RightCheck.isChecked()) {
					String value = pos + "";
					String str = row3RightSpinner.getSelectedItem().toString().replaceAll("min", "m");
					send_data_map.put(6, value);// id对应的设置值改变
					// For example, with send_data_number at 60 and "5s" (2 characters) counted,
					// choosing "45s" makes 61, which exceeds 60. The warning then appears, the
					// spinner returns to position 0, and the count drops by 2 to 59.
					send_data_number += (str.length() - oldlen);oldlen = str.length();
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						row3RightSpinner.setSelection(0);
						send_data_map.put(6, "0");
						send_data_number += (1 - oldlen);oldlen=1;
					}
				}else{
					// Keeps the tracker equal to the current counted text, with "min" shortened to
					// "m" exactly as in the checked branch and the checkbox listener.
					String str = row3RightSpinner.getSelectedItem().toString().replaceAll("min", "m");
					oldlen = str.length();
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		row4LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row4LeftCheck.isChecked()) {
					String value = pos + "";
					// Any change to the on/off spinner rebuilds the whole five-character key 7
					// value from all five spinners.
					String str = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString() + serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row4RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row4RightCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(8, value);// id对应的设置值改变
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row5LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row5LeftCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(9, value);// id对应的设置值改变
				}
			}
			
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row5RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row5RightCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(10, value);// id对应的设置值改变
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row6LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row6LeftCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(11, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row6RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Starts at 1, matching the default position 0, whose text "0" is 1 character long.
			private int oldlen = 1;
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row6RightCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(15, value);// id对应的设置值改变
					// The counted text is the position itself, so moving from 9 to 10 adds 1 and
					// moving from 10 back to 9 subtracts 1.
					send_data_number += (value.length() - oldlen);oldlen = value.length();
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						row6RightSpinner.setSelection(0);
						send_data_map.put(15, "0");
						send_data_number += (1 - oldlen);oldlen=1;
					}
				}else{
					oldlen = (pos+"").length();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row7LeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			private int oldlen = 1;
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// Same length tracking as row6Right. The counted and stored text is the position,
				// and over the limit it falls back to position 0 with key 19 set to "0".
				if (row7LeftCheck.isChecked()) {
					String value = pos + "";
					send_data_map.put(19, value);// id对应的设置值改变
					send_data_number += (value.length() - oldlen);oldlen = value.length();
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						row7LeftSpinner.setSelection(0);
						send_data_map.put(19, "0");
						send_data_number += (1 - oldlen);oldlen=1;
					}
				}else{
					oldlen = (pos+"").length();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		row7RightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// The stored key 60 value is the position, 0 or 1. This row does not adjust the
				// length budget.
				if (row7RightCheck.isChecked()) {
					String value = pos + "";
					String.valueOf(pos + 1);
					send_data_map.put(60, value);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Each serial spinner rebuilds key 7 in the same format as row4Left, so a change in any of
		// the five spinners is reflected while row4Left is checked.
		serail_s_6_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row4LeftCheck.isChecked()) {
					String value = row4LeftSpinner.getSelectedItemPosition() + "";
					String str = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString() + serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		serail_s_6_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row4LeftCheck.isChecked()) {
					String value = row4LeftSpinner.getSelectedItemPosition() + "";
					String str = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString() + serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		serail_s_7_1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row4LeftCheck.isChecked()) {
					String value = row4LeftSpinner.getSelectedItemPosition() + "";
					String str = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString() + serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		serail_s_7_2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				if (row4LeftCheck.isChecked()) {
					String value = row4LeftSpinner.getSelectedItemPosition() + "";
					String str = value + serail_s_6_1.getSelectedItem().toString() + serail_s_6_2.getSelectedItem().toString() + serail_s_7_1.getSelectedItem().toString() + serail_s_7_2.getSelectedItem().toString();
					send_data_map.put(7, str);// id对应的设置值改变
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		//重新本机号码或邮箱
		phoneEmailEdit1.addTextChangedListener(new TextWatcher() {
			// Length of the text last counted into send_data_number for key 14. Only changes are
			// added, so typing one character adds 1 and deleting one subtracts 1.
			int old = 0;
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (phoneEmailCheck1.isChecked()) {
					String value = phoneEmailEdit1.getText().toString();
					// The budget grows by the difference in text length, and the full text
					// replaces the key 14 entry.
					send_data_number += (value.length() - old);send_data_map.put(14, value);
					old = send_data_map.get(14).length();
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						// setText("") calls this watcher again while the box is still checked.
						// That nested call subtracts the old length and sets old to 0, so the
						// following line then adds 0.
						phoneEmailEdit1.setText("");
						send_data_map.put(14, "");
						send_data_number += (0 - old);old=0;
					}
				}else{
					// While unchecked, the watcher only tracks the length, so a later change after
					// checking computes its difference from the current text.
					old = phoneEmailEdit1.getText().toString().length();
				}
			}

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		});
		//重新通知号码或邮箱
		phoneEmailEdit2.addTextChangedListener(new TextWatcher() {
			int old = 0;
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (phoneEmailCheck2.isChecked()) {
					String value = phoneEmailEdit2.getText().toString();
					// Same difference-based tracking as the first field, but for key 12. Exceeding
					// the limit clears the field, and the nested watcher call removes its length.
					send_data_number += (value.length() - old);send_data_map.put(12, value);
					old = send_data_map.get(12).length();
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						phoneEmailEdit2.setText("");
						send_data_map.put(12, "");
						send_data_number += (0 - old);old=0;
					}
				}else{
					old = phoneEmailEdit2.getText().toString().length();
				}
			}

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		});
		
		//重新EMAIL邮箱号码
		phoneEmailEdit3.addTextChangedListener(new TextWatcher() {
			int old = 0;
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (phoneEmailCheck3.isChecked()) {
					String value = phoneEmailEdit3.getText().toString();
					// Same tracking for the third field under key 13.
					send_data_number += (value.length() - old);send_data_map.put(13, value);
					old = send_data_map.get(13).length();
					if (send_data_number> MAX_SEND_COUNT){
						showJingGao();
						phoneEmailEdit3.setText("");
						send_data_map.put(13, "");
						send_data_number += (0 - old);old=0;
					}
				}else{
					old = phoneEmailEdit3.getText().toString().length();
				}
			}

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		});
	}

	/**
	 * Builds the hour/minute/second dialog for workTimeEdit1. It must run after
	 * InitDlgSetTimeHMSDlg, because it inflates through the inflater field that that method
	 * assigns.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void OnClickHmsTimeLapseDlg() {

		ift_picker = getLayoutInflater();
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, nullParent);
		set_time_picker_d = new AlertDialog.Builder(this).setTitle(language.lang()[155]).setView(set_time_picker).create();// 设置提醒框title和内容
		((Button) set_time_picker.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[156]);
		((Button) set_time_picker.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[157]);
		
		mNumberPickerHour = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);

		// The pickers are limited to 0–23 hours and 0–59 minutes and seconds, so the formatted
		// text always has two digits per part.
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		// 得到当前系统的小时
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
		String date = sDateFormat.format(new java.util.Date());
		mNumberPickerHour.setValue(Integer.parseInt(date));

		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		// 得到当前系统的分钟
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("mm", Locale.getDefault());
		date = sDateFormat1.format(new java.util.Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));

		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		// 得到当前系统的秒
		SimpleDateFormat sDateFormat2 = new SimpleDateFormat("ss", Locale.getDefault());
		date = sDateFormat2.format(new java.util.Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));

		set_time_picker.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				set_time_picker_d.dismiss();
			}
		});
		set_time_picker.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String str = "";
				// DecimalFormat("00") pads to two digits, so 8, 5 and 3 become "08:05:03", the
				// six-digit form that the key 16 encoding and initCache expect.
				str = str + (new DecimalFormat("00")).format(mNumberPickerHour.getValue());
				str = str + ":";
				str = str + (new DecimalFormat("00")).format(mNumberPickerMin.getValue());
				str = str + ":";
				str = str + (new DecimalFormat("00")).format(mNumberPickerSec.getValue());
				workTimeEdit1.setText(str);
				// The new time reaches key 16 only if the row is checked. The mode digit is put in
				// front, as in the checkbox and spinner listeners.
				if (workTimeCheck1.isChecked()) {
					
						String value = workTimeEdit1.getText().toString().replaceAll(":", "");;
						value = setting_work_time_s1.getSelectedItemPosition() + value;
						send_data_map.put(16, value);// id对应的设置值改变
					
				}
				set_time_picker_d.dismiss();
			}
		});
	}

	/**
	 * Builds the hour/minute dialog shared by the four start/end fields, and assigns the inflater
	 * field that OnClickHmsTimeLapseDlg also uses.
	 */
	private void InitDlgSetTimeHMSDlg() {
		inflater = getLayoutInflater();
		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg, nullParent);
		set_time_hms_dlg_d = new AlertDialog.Builder(this).setTitle(language.lang()[155]).setView(set_time_hms_dlg).create();// 设置提醒框title和内容
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[156]);
		((Button) set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[157]);

		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg.findViewById(R.id.work_time_picker);
		// Uses the 24-hour view so hours run from 0 to 23. Blocking descendant focus keeps the
		// picker's inner fields from taking keyboard focus.
		set_time_hms_dlg_t.setIs24HourView(true);
		set_time_hms_dlg_t.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				set_time_hms_dlg_d.dismiss();
			}
		});

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String value = "";
				// From API level 23 the hour and minute come from getHour/getMinute, and on
				// earlier levels from getCurrentHour/getCurrentMinute. Both are padded to "HH:mm".
				if (Build.VERSION.SDK_INT >= 23) {
					value = value + (new DecimalFormat("00")).format(set_time_hms_dlg_t.getHour());// 将数字格式化
					value = value + ":";
					value = value + (new DecimalFormat("00")).format(set_time_hms_dlg_t.getMinute());
				} else {
					value = value + (new DecimalFormat("00")).format(set_time_hms_dlg_t.getCurrentHour());// 将数字格式化
					value = value + ":";
					value = value + (new DecimalFormat("00")).format(set_time_hms_dlg_t.getCurrentMinute());
				}
				// currentTimeEdit is set by the field whose click opened the dialog. Any new
				// caller that shows this dialog must set it and ewb_type first.
				currentTimeEdit.setText(value);
				// Only the row that owns the edited field is re-encoded, and only if its checkbox
				// is checked. Otherwise the new time waits until the box is checked.
				if (1 == ewb_type || 2 == ewb_type) {
					if (workTimeCheck2.isChecked()) {
							String v = setting_work_time_s2.getSelectedItemPosition() + "";
							v = v + workTimeEdit2a.getText().toString();
							v = v + workTimeEdit2b.getText().toString();
							v = v.replaceAll(":", "");
							send_data_map.put(17, v);// id对应的设置值改变
					}
				} else if (3 == ewb_type || 4 == ewb_type) {
					if (workTimeCheck3.isChecked()) {
							String v = setting_work_time_s3.getSelectedItemPosition() + "";
							v = v + workTimeEdit3a.getText().toString();
							v = v + workTimeEdit3b.getText().toString();
							v = v.replaceAll(":", "");
							send_data_map.put(18, v);// id对应的设置值改变
					}
				}
				set_time_hms_dlg_d.dismiss();
			}
		});
	}
}
