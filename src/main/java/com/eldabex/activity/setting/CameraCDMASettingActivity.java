/*
 * Builds a camera settings form whose spinners, text fields and two time dialogs collect menu
 * options, then packs them into a fixed binary record and writes it as menu.dat under the
 * directory the db object provides. onCreate fills the option lists, binds the views, builds the
 * adapters and dialogs, wires the listeners and applies the default selections, in that order,
 * because each step uses what an earlier one set up. The generate button encodes the current form.
 * The default button first resets the form, then writes a record made of constants. Both writers
 * store spinner positions as raw bytes, scramble the record except its trailing 8-byte flag, and
 * announce the file to the media scanner.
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
import com.eldabex.data.db;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javolution.io.Struct;

public class CameraCDMASettingActivity extends Activity {
	/**
	 * Read from the launching intent's "index" extra in setView, where it is only logged.
	 */
	private int index;
	
	/**
	 * Toggled in onCreate: a started client is stopped, and a stopped one is started and asked for
	 * a location. onDestroy stops it and clears the reference.
	 */
	private LocationClient locationClient = null;
	LocationManager locationManager = null;

	/**
	 * Layout of menu.dat. Struct places fields in declaration order, so this order is the byte
	 * order on disk and must not change. Each Unsigned8 holds a spinner position, a number parsed
	 * from a text field, or a fixed constant. fileFlg comes last and is 8 bytes long, which is why
	 * both writers subtract 8 from size().
	 */
	public class S_SET_MENU_DATA extends Struct {
		public final Unsigned8 byCapMode = new Unsigned8();
		public final Unsigned8 byImgSize = new Unsigned8();
		public final Unsigned8 byVideoSize = new Unsigned8();
		public final Unsigned8 byPicNum = new Unsigned8();
		public final Unsigned8 byStamp = new Unsigned8();
		public final Unsigned8 bySenseLevel = new Unsigned8();
		public final Unsigned8 bySidePir = new Unsigned8();
		public final Unsigned8 byVideoLength = new Unsigned8();
		public final Unsigned8 byPirInterval = new Unsigned8();
		public final Unsigned8 byDateFormat = new Unsigned8();
		public final Unsigned8 byBeepSound = new Unsigned8();
		public final Unsigned8 byCycleStorage = new Unsigned8();
		public final Unsigned8 byLanguage = new Unsigned8();
		public final Unsigned8 bySetClock = new Unsigned8();
		/**
		 * Year as an offset from 2010, clamped by both writers to 0..21. For example, 2024 is
		 * stored as 14.
		 */
		public final Unsigned16 uwClockYear = new Unsigned16();
		public final Unsigned8 byClockMonth = new Unsigned8();
		public final Unsigned8 byClockDay = new Unsigned8();
		public final Unsigned8 byClockHour = new Unsigned8();
		public final Unsigned8 byClockMin = new Unsigned8();
		public final Unsigned8 byClockSec = new Unsigned8();
		public final Unsigned8 byTimer1Switch = new Unsigned8();
		public final Unsigned8 byTimer1StartHour = new Unsigned8();
		public final Unsigned8 byTimer1StartMin = new Unsigned8();
		public final Unsigned8 byTimer1EndHour = new Unsigned8();
		public final Unsigned8 byTimer1EndMin = new Unsigned8();
		public final Unsigned8 byTimer2Switch = new Unsigned8();
		public final Unsigned8 byTimer2StartHour = new Unsigned8();
		public final Unsigned8 byTimer2StartMin = new Unsigned8();
		public final Unsigned8 byTimer2EndHour = new Unsigned8();
		public final Unsigned8 byTimer2EndMin = new Unsigned8();
		public final Unsigned8 bySerialNumSwitch = new Unsigned8();
		public final Unsigned8 bySerialNum1 = new Unsigned8();
		public final Unsigned8 bySerialNum2 = new Unsigned8();
		public final Unsigned8 bySerialNum3 = new Unsigned8();
		public final Unsigned8 bySerialNum4 = new Unsigned8();
		public final Unsigned8 byTimelapseSwitch = new Unsigned8();
		public final Unsigned8 byTimelapseHour = new Unsigned8();
		public final Unsigned8 byTimelapseMin = new Unsigned8();
		public final Unsigned8 byTimelapseSec = new Unsigned8();
		public final Unsigned8 byTvSystem = new Unsigned8();
		/**
		 * Both writers set this to 0x8080, and byTvSystem to 0x8f. Neither value comes from the
		 * form.
		 */
		public final Unsigned16 uwCheckFlag = new Unsigned16();
		public final UTF8String fileFlg = new UTF8String(8);

		/**
		 * Native order decides how the two Unsigned16 fields are laid out in bytes, so the file's
		 * bytes depend on the device's byte order.
		 */
		@Override
		public ByteOrder byteOrder() {
			return ByteOrder.nativeOrder();
		}
	}

	private Button back_show_btn = null;
	private Button generateBtn = null;
	private Button defaultBtn = null;
	private TextView title_show_msg = null;
	/**
	 * Rows that setView forces to VISIBLE.
	 */
	private LinearLayout cycle, sideCycle, beepSound, sidePIR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.camera_setting_3310);
		// initData must fill the lists before initUI wraps them in adapters. initOO must find the
		// views before initUI and setView use them.
		initData();
		initOO();
		initUI();
		setView();
		// initHmsTimeLapseDlg inflates through this field rather than through ift_picker, so the
		// field must be set before that call or the inflate would hit a null reference.
		inflater = this.getLayoutInflater();
		initHmsTimeLapseDlg();
		InitDlgSetTimeHMSDlg();	
		initListen();
		// Runs last because it needs the adapters from initUI and the edit fields from initOO.
		initDefaultSel();
		// A running client is stopped; an idle one is started and asked for one location.
		if (locationClient == null) {			
			Log.i("~~~","~~~1");
		} else {
			if (locationClient.isStarted())  {
				Log.i("~~~","~~~2");
				locationClient.stop();
			} else {
				Log.i("~~~","~~~3");
				locationClient.start();
				locationClient.requestLocation();
			}
		}
	}

	/**
	 * Resets every control to the same values initDefaultSel uses. It then fills a record from
	 * constants rather than from the controls, except for the clock, which comes from the
	 * ewb_settime text it has just set. Returns the path of the written file, or "" when the
	 * directory cannot be created or any write step throws.
	 */
	private String cdmaMenuParamDefaultBtn() {
		// Each selection is a position in a list filled by initData. For example, s_4_1 lists ON,
		// OFF, so position 1 means OFF. switch_s_4 lists OFF, ON, so its position 1 means ON.
		s_1_1.setSelection(0);// CameraMode
		s_1_2.setSelection(0);// ResPhoto
		s_2_1.setSelection(1);// ResVideo
		s_2_2.setSelection(0);// NumberShots
		s_3_1.setSelection(0);// DateTime
		s_3_2.setSelection(0);// SenseLevel
		s_4_1.setSelection(1);// SidePIR
		s_0_0.setSelection(0);// CycleStorage
		// The shown "10" matches byVideoLength 9 below, because the generate path stores the typed
		// length minus one.
		e_num_4_2.setText("10");// VideoLength
		switch_s_1.setSelection(0);
		switch_s_2.setSelection(0);
		switch_s_3.setSelection(0);
		switch_s_4.setSelection(1);
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");
		spinner_beepsound.setSelection(1);// Disabled
		s_5_2.setSelection(2);// DateFormat
		serail_s_6_1.setSelection(0);// SerialNum
		serail_s_6_2.setSelection(0);// SerialNum
		serail_s_7_1.setSelection(0);// SerialNum
		serail_s_7_2.setSelection(0);// SerialNum

		// ewb_settime is formatted month first here so the parse below finds month, day and year
		// at indices 0, 1 and 2. For example, "03/15/2024 08:05:09" gives month 3, day 15 and year
		// 2024.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
		String date = sDateFormat.format(new Date());
		ewb_settime.setText(date);

		ewb1.setText("00:00:00");
		ewb2_1.setText("00:00");
		ewb2_2.setText("00:00");
		ewb3_1.setText("00:00");
		ewb3_2.setText("00:00");

		S_SET_MENU_DATA menuParam = new S_SET_MENU_DATA();

		menuParam.byCapMode.set((short) 0);
		menuParam.byImgSize.set((short) 0);
		menuParam.byVideoSize.set((short) 1);
		menuParam.byPicNum.set((short) 0);
		menuParam.byStamp.set((short) 0);
		menuParam.bySenseLevel.set((short) 0);
		menuParam.bySidePir.set((short) 1);
		// One less than the displayed length of 10, matching the minus one in
		// cdmaMenuParamGenerateBtn.
		menuParam.byVideoLength.set((short) 9);
		// 1 with bit 0x80 clear. The generate path sets 0x80 only when s_5_1 is at position 0, and
		// s_5_1 is at position 1 here.
		menuParam.byPirInterval
				.set((short) 1);
		menuParam.byDateFormat.set((short) 2);
		menuParam.byBeepSound.set((short) 1);
		menuParam.byCycleStorage.set((short) 0);
		menuParam.byLanguage.set((short) 2);
		menuParam.bySetClock
				.set((short) 0);

		// Index 1 of the split on spaces is the time part, which is then split on ":" into hour,
		// minute and second.
		String ewb1_str_arr[] = ewb_settime.getText().toString().split(" ");
		String ewb1_str_arr11[] = ewb1_str_arr[0].split("/");
		String ewb1_str_arr12[] = ewb1_str_arr[1].split(":");
		int nSetTimeYear = Integer.parseInt(ewb1_str_arr11[2]);
		
		// Clamping to 2010..2031 before subtracting 2010 keeps the offset in 0..21. For example,
		// 2009 becomes 0 and 2035 becomes 21.
		if (nSetTimeYear < 2010)
			nSetTimeYear = 2010;
		else if (nSetTimeYear > 2031)
			nSetTimeYear = 2031;
		nSetTimeYear -= 2010;
		menuParam.uwClockYear.set(nSetTimeYear);
		menuParam.byClockMonth.set((short) Integer.parseInt(ewb1_str_arr11[0]));
		menuParam.byClockDay.set((short) Integer.parseInt(ewb1_str_arr11[1]));
		menuParam.byClockHour.set((short) Integer.parseInt(ewb1_str_arr12[0]));
		menuParam.byClockMin.set((short) Integer.parseInt(ewb1_str_arr12[1]));
		menuParam.byClockSec.set((short) Integer.parseInt(ewb1_str_arr12[2]));
		menuParam.byTimer1Switch.set((short) 0);
		menuParam.byTimer1StartHour.set((short) 0);
		menuParam.byTimer1StartMin.set((short) 0);
		menuParam.byTimer1EndHour.set((short) 0);
		menuParam.byTimer1EndMin.set((short) 0);
		menuParam.byTimer2Switch.set((short) 0);
		menuParam.byTimer2StartHour.set((short) 0);
		menuParam.byTimer2StartMin.set((short) 0);
		menuParam.byTimer2EndHour.set((short) 0);
		menuParam.byTimer2EndMin.set((short) 0);
		menuParam.bySerialNumSwitch.set((short) 0);
		menuParam.bySerialNum1.set((short) 0);
		menuParam.bySerialNum2.set((short) 0);
		menuParam.bySerialNum3.set((short) 0);
		menuParam.bySerialNum4.set((short) 0);
		// 1 matches position 1 (ON) set on switch_s_4 above.
		menuParam.byTimelapseSwitch.set((short) 1);
		menuParam.byTimelapseHour.set((short) 0);
		menuParam.byTimelapseMin.set((short) 0);
		menuParam.byTimelapseSec.set((short) 0);
		menuParam.byTvSystem.set((short) 0x8f);
		menuParam.uwCheckFlag.set(0x8080);
		// Eight characters exactly fill the UTF8String(8).
		menuParam.fileFlg.set("acmecams");

		// A separator is appended so the file name can be joined directly.
		String saveDirPath = db.get_instance()
				.get_bluetooth_down_file_savePath() + File.separator;
		String savefileallpath = saveDirPath + "menu.dat";
		String file_tmp = savefileallpath;
		File fileDirect = new File(saveDirPath);
		// mkdirs may fail without throwing, so existence is checked again, and "" is returned if
		// the directory is still missing.
		if (!fileDirect.exists())
			fileDirect.mkdirs();
		if (!fileDirect.exists()) {
			file_tmp = "";
			return file_tmp;
		}
		// Size of the whole record, including the 8-byte flag.
		int fileSize = menuParam.size();
		try {
			File file = new File(savefileallpath);
			// The record is written plainly first. It is then read back into a buffer that
			// excludes the last 8 bytes, and the file is deleted and recreated for the scrambled
			// bytes.
			FileOutputStream fos = new FileOutputStream(file);
			menuParam.write(fos);
			fos.close();
			FileInputStream fis = new FileInputStream(file);
			// Only the first fileSize - 8 bytes are read, so the recreated file holds just these
			// scrambled bytes and not the trailing flag.
			byte[] buf = new byte[fileSize - 8];
			fis.read(buf);
			fis.close();
			file.delete();
			FileOutputStream fos1 = new FileOutputStream(file);
			// scramble every byte except the trailing 8-byte file flag
			for (int i = 0; i < fileSize - 8; i++) {
				// XOR with 0xee, then rotate the 8-bit value right by 2. by_tmp holds the top six
				// bits shifted down, and the shift by 6 moves the low two bits to the top. For
				// example, 0x00 becomes 0xEE, then 0x3B from the right shift, combined with 0x80
				// from the left shift, gives 0xBB.
				buf[i] ^= 0xee;
				int by_tmp = buf[i] & 0xff;
				by_tmp >>= 2;
				buf[i] = (byte) ((buf[i] & 0xff) << 6);
				// buf[i] is a signed byte, so the OR works on a sign-extended int. The compound
				// assignment casts back to byte and keeps only the low 8 bits, so in the example
				// 0x80 | 0x3B gives 0xBB.
				buf[i] |= by_tmp;
				fos1.write(buf[i]);
			}
			fos1.close();
			// Asks the media scanner to index the file so other apps can see it.
			// MainActivity.mainActivity must be set here; if it is null, the exception is caught
			// and "" is returned.
			Uri data = Uri.parse("file:///" + savefileallpath);
			MainActivity.mainActivity.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
		} catch (Exception e) {
			e.printStackTrace();
			// A failure, even after part of the file has been written, shows only as the empty
			// return, and the caller then shows no toast.
			file_tmp = "";
		}
		return file_tmp;
	}

	/**
	 * Encodes the current form into the record. Spinner positions go in as raw bytes and text
	 * fields are parsed. The clock comes from the current time, not from ewb_settime. Returns the
	 * written path, or "" on failure, after the same write and scramble steps as
	 * cdmaMenuParamDefaultBtn.
	 */
	private String cdmaMenuParamGenerateBtn() {
		S_SET_MENU_DATA menuParam = new S_SET_MENU_DATA();
		
		// These positions depend on list order in initData, so reordering a list there changes the
		// byte written here.
		menuParam.byCapMode.set((short) (s_1_1.getSelectedItemPosition()));// CameraMode
		menuParam.byImgSize.set((short) (s_1_2.getSelectedItemPosition()));// ResPhoto
		menuParam.byVideoSize.set((short) (s_2_1.getSelectedItemPosition()));// ResVideo
		menuParam.byPicNum.set((short) (s_2_2.getSelectedItemPosition()));// NumberShots
		menuParam.byStamp.set((short) (s_3_1.getSelectedItemPosition()));// date time
		menuParam.bySenseLevel
				.set((short) (s_3_2.getSelectedItemPosition()));// sensitivity
		menuParam.bySidePir.set((short) (s_4_1.getSelectedItemPosition()));
		// The text watcher keeps the field in 1..60, and the stored value is one less, so 1..60
		// becomes 0..59. Empty text stores 10 directly.
		String tempStr2 = e_num_4_2.getText().toString();
		if (tempStr2.length() == 0)
			menuParam.byVideoLength.set((short) (10));// videoLength
		else
			menuParam.byVideoLength.set((short) (Integer.parseInt(tempStr2) - 1));// videoLength
		// The low bits hold the interval text, which its watcher keeps in 0..60. Bit 0x80 is added
		// when s_5_1 is at position 0. For example, "5" at position 0 gives 0x85 (133), and "5" at
		// position 1 gives 5.
		int timeInterval = 0x00;
		if (e_num_5_1.getText().toString().length() == 0)
			menuParam.byPirInterval
					.set((short) 1);
		else {
			timeInterval = Integer.parseInt(e_num_5_1.getText().toString());
			if (s_5_1.getSelectedItemPosition() == 0)
				timeInterval |= 0x80;
			menuParam.byPirInterval
					.set((short) timeInterval);

		}
		menuParam.byDateFormat.set((short) (s_5_2.getSelectedItemPosition()));
		menuParam.byBeepSound.set((short) (spinner_beepsound
				.getSelectedItemPosition()));
		int cycleStorageIndex = s_0_0.getSelectedItemPosition();
		menuParam.byCycleStorage.set((short) cycleStorageIndex);
		menuParam.byLanguage.set((short) 2);
		menuParam.bySetClock.set((short) 0);
		// The date is formatted month first, so the indices below read month, day and year at 0, 1
		// and 2 whatever the date-format spinner shows.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
		String date = sDateFormat.format(new Date());
		String ewb1_str_arr[] = date.split(" ");
		String ewb1_str_arr11[] = ewb1_str_arr[0].split("/");
		String ewb1_str_arr12[] = ewb1_str_arr[1].split(":");
		int nSetTimeYear = Integer.parseInt(ewb1_str_arr11[2]);
		
		if (nSetTimeYear < 2010)
			nSetTimeYear = 2010;
		else if (nSetTimeYear > 2031)
			nSetTimeYear = 2031;
		nSetTimeYear -= 2010;
		menuParam.uwClockYear.set(nSetTimeYear);
		menuParam.byClockMonth.set((short) Integer.parseInt(ewb1_str_arr11[0]));
		menuParam.byClockDay.set((short) Integer.parseInt(ewb1_str_arr11[1]));
		menuParam.byClockHour.set((short) Integer.parseInt(ewb1_str_arr12[0]));
		menuParam.byClockMin.set((short) Integer.parseInt(ewb1_str_arr12[1]));
		menuParam.byClockSec.set((short) Integer.parseInt(ewb1_str_arr12[2]));

		// switch_l_1 lists ON, OFF, so ON is stored as 0.
		int timer1switchindex = switch_s_1.getSelectedItemPosition();
		menuParam.byTimer1Switch.set((short) timer1switchindex);// 定时拍照开关
		// ewb2_x and ewb3_x hold "HH:mm", either from the hour-minute dialog or "00:00" from the
		// defaults. The split gives the hour at 0 and the minute at 1, and the parse relies on
		// that form.
		ewb1_str_arr11 = ewb2_1.getText().toString().split(":");
		ewb1_str_arr12 = ewb2_2.getText().toString().split(":");
		menuParam.byTimer1StartHour
				.set((short) Integer.parseInt(ewb1_str_arr11[0]));
		menuParam.byTimer1StartMin.set((short) Integer
				.parseInt(ewb1_str_arr11[1]));
		menuParam.byTimer1EndHour.set((short) Integer
				.parseInt(ewb1_str_arr12[0]));
		menuParam.byTimer1EndMin.set((short) Integer
				.parseInt(ewb1_str_arr12[1]));
		int timer2switchindex = switch_s_2.getSelectedItemPosition();
		menuParam.byTimer2Switch.set((short) timer2switchindex);
		ewb1_str_arr11 = ewb3_1.getText().toString().split(":");
		ewb1_str_arr12 = ewb3_2.getText().toString().split(":");
		menuParam.byTimer2StartHour
				.set((short) Integer.parseInt(ewb1_str_arr11[0]));
		menuParam.byTimer2StartMin
				.set((short) Integer.parseInt(ewb1_str_arr11[1]));
		menuParam.byTimer2EndHour
				.set((short) Integer.parseInt(ewb1_str_arr12[0]));
		menuParam.byTimer2EndMin
				.set((short) Integer.parseInt(ewb1_str_arr12[1]));
		int serialswitchindex = switch_s_3.getSelectedItemPosition();
		menuParam.bySerialNumSwitch.set((short) serialswitchindex);
		// Each serial spinner lists the 36 entries of seralarr, so a position from 0 to 35 is
		// stored. For example, "A" is stored as 10.
		menuParam.bySerialNum1.set((short) (serail_s_6_1
				.getSelectedItemPosition()));
		menuParam.bySerialNum2.set((short) (serail_s_6_2
				.getSelectedItemPosition()));
		menuParam.bySerialNum3.set((short) (serail_s_7_1
				.getSelectedItemPosition()));
		menuParam.bySerialNum4.set((short) (serail_s_7_2
				.getSelectedItemPosition()));

		// switch_l_4 lists OFF, ON, the reverse of the other three switches, so here ON is stored
		// as 1.
		int timelapseswitchindex = switch_s_4.getSelectedItemPosition();
		menuParam.byTimelapseSwitch.set((short) timelapseswitchindex);
		// ewb1 holds "HH:mm:ss" from the number-picker dialog, giving hour, minute and second at
		// indices 0, 1 and 2.
		ewb1_str_arr = ewb1.getText().toString().split(":");
		menuParam.byTimelapseHour.set((short) Integer
				.parseInt(ewb1_str_arr[0]));
		menuParam.byTimelapseMin.set((short) Integer
				.parseInt(ewb1_str_arr[1]));
		menuParam.byTimelapseSec.set((short) Integer
				.parseInt(ewb1_str_arr[2]));
		// Fixed values, the same as those in cdmaMenuParamDefaultBtn.
		menuParam.byTvSystem.set((short) 0x8f);
		menuParam.uwCheckFlag.set(0x8080);
		menuParam.fileFlg.set("acmecams");

		String saveDirPath = db.get_instance()
				.get_bluetooth_down_file_savePath() + File.separator;
		String savefileallpath = saveDirPath + "menu.dat";
		String file_tmp = savefileallpath;
		File fileDirect = new File(saveDirPath);
		if (!fileDirect.exists())
			fileDirect.mkdirs();
		if (!fileDirect.exists()) {
			file_tmp = "";
			return file_tmp;
		}
		int fileSize = menuParam.size();
		try {
			File file = new File(savefileallpath);
			FileOutputStream fos = new FileOutputStream(file);
			menuParam.write(fos);
			fos.close();
			FileInputStream fis = new FileInputStream(file);
			byte[] buf = new byte[fileSize - 8];
			fis.read(buf);
			fis.close();
			file.delete();
			FileOutputStream fos1 = new FileOutputStream(file);
			// scramble every byte except the trailing 8-byte file flag
			for (int i = 0; i < fileSize - 8; i++) {
				// Same XOR with 0xee and rotate right by 2 as in cdmaMenuParamDefaultBtn, so both
				// buttons produce the same encoding.
				buf[i] ^= 0xee;
				int by_tmp = buf[i] & 0xff;
				by_tmp >>= 2;
				buf[i] = (byte) ((buf[i] & 0xff) << 6);
				buf[i] |= by_tmp;
				fos1.write(buf[i]);
			}
			fos1.close();
			Uri data = Uri.parse("file:///" + savefileallpath);
			MainActivity.mainActivity.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
		} catch (Exception e) {
			e.printStackTrace();
			file_tmp = "";
		}
		return file_tmp;
	}
	
	/**
	 * On a back key press that is not a repeat, opens MainActivity and finishes this screen. It
	 * returns false in every case, so the key event is never reported as handled.
	 */
	public boolean OnKeyDown(int keyCode, KeyEvent key) {
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && (key.getRepeatCount() == 0)) {
    		Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
    	}
    	return false;
    }

	/**
	 * Sets the first-shown state of the form, using the same values cdmaMenuParamDefaultBtn
	 * applies. The five timer fields are made non-focusable so they cannot be typed into; their
	 * text comes only from the picker dialogs that their click listeners open.
	 */
	private void initDefaultSel() {
		s_1_1.setSelection(0);
		s_1_2.setSelection(0);
		s_2_1.setSelection(1);
		s_2_2.setSelection(0);
		s_3_1.setSelection(0);
		s_3_2.setSelection(0);
		s_4_1.setSelection(1);
		s_0_0.setSelection(0);
		spinner_beepsound.setSelection(1);
		e_num_4_2.setText("10");
		s_5_1.setSelection(1);
		e_num_5_1.setText("1");
		// Position 2 is the month-first format in the s_5_2 listener, matching the format used for
		// ewb_settime just below.
		s_5_2.setSelection(2);
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
		String date = sDateFormat.format(new Date());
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
		serail_s_6_1.setSelection(0);
		serail_s_6_2.setSelection(0);
		serail_s_7_1.setSelection(0);
		serail_s_7_2.setSelection(0);
		ewb1.setFocusable(false);
		ewb2_1.setFocusable(false);
		ewb2_2.setFocusable(false);
		ewb3_1.setFocusable(false);
		ewb3_2.setFocusable(false);
	}

	private TextView t_0_0;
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
	private TextView t_10_1;
	private TextView t_10_1_1;
	private TextView t_10_1_2;
	private TextView t_latitude;
	private TextView t_longitude;
	private TextView text_beepsound;

	/**
	 * Option texts for the spinners, filled once by initData. An entry's position, not its text,
	 * is the value written to the record.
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
	private List<String> list_beepsound = new ArrayList<String>();
	private List<String> l_5_2 = new ArrayList<String>();
	private List<String> switch_l_1 = new ArrayList<String>();
	private List<String> switch_l_2 = new ArrayList<String>();
	private List<String> switch_l_3 = new ArrayList<String>();
	private List<String> switch_l_4 = new ArrayList<String>();
	private List<String> serail_l_6_1 = new ArrayList<String>();
	private List<String> serail_l_6_2 = new ArrayList<String>();
	private List<String> serail_l_7_1 = new ArrayList<String>();
	private List<String> serail_l_7_2 = new ArrayList<String>();
	private Spinner s_1_1, s_1_2, s_2_1, s_2_2, s_3_1, s_3_2, s_4_1, s_0_0,
			s_5_1, s_5_2, switch_s_1, switch_s_2, switch_s_3, switch_s_4,
			serail_s_6_1, serail_s_6_2, serail_s_7_1, serail_s_7_2,
			spinner_beepsound;
	private ArrayAdapter<String> a_1_1, a_1_2, a_2_1, a_2_2, a_3_1, a_3_2,
			a_4_1, a_0_0, a_5_1, a_5_2, switch_a_1, switch_a_2, switch_a_3,
			switch_a_4, serail_a_6_1, serail_a_6_2, serail_a_7_1, serail_a_7_2,
			adapter_beepsound;
			
	/**
	 * ewb1 holds "HH:mm:ss", ewb2_x and ewb3_x hold "HH:mm", and ewb_settime holds a full date and
	 * time. Every one of them is read by splitting its text.
	 */
	private EditText ewb1, ewb2_1, ewb2_2, ewb3_1, ewb3_2, ewb_settime;
	private EditText e_num_4_2;
	private EditText e_num_5_1;
	
	/**
	 * 36 serial characters. A serial spinner's position is the index into this array.
	 */
	private String[] seralarr = new String[] { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };

	/**
	 * Fills each option list once. Both the labels and their order matter, because a spinner's
	 * position ends up in the record. Nothing clears the lists, so a second call would duplicate
	 * every entry.
	 */
	private void initData() {
		l_1_1.add(language.lang()[28]);// "PhotoMode"
		l_1_1.add(language.lang()[29]);// "VideoMode"
		l_1_1.add(language.lang()[30]);// "MixedMode"

		l_1_2.add("12MP");
		l_1_2.add("5MP");
		l_1_2.add("2MP");

		l_2_1.add("1440x1080");
		l_2_1.add("1280x720");
		l_2_1.add("640x480");

		l_2_2.add(language.lang()[40]);// "ONE"
		l_2_2.add(language.lang()[41]);// "TWO";
		l_2_2.add(language.lang()[42]);// "THREE"

		// OFF comes before ON here, the reverse of l_4_1, l_0_0 and the beep list.
		l_3_1.add(language.lang()[38]);// "OFF"
		l_3_1.add(language.lang()[39]);// "ON"

		l_3_2.add(language.lang()[43]);// "HIGH"
		l_3_2.add(language.lang()[44]);// "NORMAL";
		l_3_2.add(language.lang()[45]);// "LOW"
		l_3_2.add(language.lang()[46]);// "OFF"

		l_4_1.add(language.lang()[39]);// "ON"
		l_4_1.add(language.lang()[38]);// "OFF"

		l_0_0.add(language.lang()[39]);// "ON"
		l_0_0.add(language.lang()[38]);// "OFF"

		l_5_1.add(language.lang()[50]);
		l_5_1.add(language.lang()[51]);

		// Entries 47, 49 and 48 are added in that order, so positions 0, 1 and 2 pair with the
		// year-first, day-first and month-first formats in the s_5_2 listener.
		l_5_2.add(language.lang()[47]);
		l_5_2.add(language.lang()[49]);
		l_5_2.add(language.lang()[48]);
		list_beepsound.add(language.lang()[39]);// "ON"
		list_beepsound.add(language.lang()[38]);// "OFF"
		switch_l_1.add(language.lang()[39]);// "ON"
		switch_l_1.add(language.lang()[38]);// "OFF"
		switch_l_2.add(language.lang()[39]);// "ON"
		switch_l_2.add(language.lang()[38]);// "OFF"
		switch_l_3.add(language.lang()[39]);// "ON"
		switch_l_3.add(language.lang()[38]);// "OFF"
		// The reverse of switch_l_1 to switch_l_3: position 0 is OFF here.
		switch_l_4.add(language.lang()[38]);// "OFF"
		switch_l_4.add(language.lang()[39]);// "ON"
		// All four serial lists get the same 36 characters.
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
	 * Attaches every listener. Several of them open dialogs or write to labels that onCreate has
	 * already built by the time this runs.
	 */
	private void initListen() {
		// Whenever the date-format spinner changes, rewrites ewb_settime with the current time in
		// the chosen order: position 0 is year first, 1 is day first and 2 is month first.
		s_5_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (arg2 == 0) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
					String date = sDateFormat.format(new Date());
					ewb_settime.setText(date);
				} else if (arg2 == 2) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
					String date = sDateFormat.format(new Date());
					ewb_settime.setText(date);
				}else if(arg2==1)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm:ss", Locale.getDefault());
					String date = sDateFormat.format(new Date());
					ewb_settime.setText(date);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// The title and the back button both just finish the activity.
		title_show_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		back_show_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		// Writes the default record. Language string 107 is shown as a toast through MainActivity
		// only when a non-empty path comes back, so a failure shows nothing.
		defaultBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String strRst = cdmaMenuParamDefaultBtn();
				if (!strRst.equals("")) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity, 
							language.lang()[107], Toast.LENGTH_LONG);
				}
			}
		});
		generateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strRst = cdmaMenuParamGenerateBtn();
				if (!strRst.equals("")) {
					POMToastContent.run((MainActivity) MainActivity.mainActivity, 
							language.lang()[107], Toast.LENGTH_LONG);
				}
			}
		});

		// Sets the hour, minute and second pickers to the current time before opening the dialog
		// that writes "HH:mm:ss" into ewb1.
		ewb1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",
						Locale.getDefault());
				String date = sDateFormat.format(new Date());
				mNumberPickerHour.setValue(Integer.parseInt(date));
				sDateFormat = new SimpleDateFormat("mm", Locale.getDefault());
				date = sDateFormat.format(new Date());
				mNumberPickerMin.setValue(Integer.parseInt(date));
				sDateFormat = new SimpleDateFormat("ss", Locale.getDefault());
				date = sDateFormat.format(new Date());
				mNumberPickerSec.setValue(Integer.parseInt(date));
				set_time_picker_d.show();
			}
		});
		// ewbx chooses which field the hour-minute dialog's OK button fills. work_time_info shows
		// string 71 for ewb2_1 and ewb3_1, and string 72 for ewb2_2 and ewb3_2.
		ewb2_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb2_1;
				ewb_type = 1;
				if (work_time_info != null) {
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb2_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb2_2;
				ewb_type = 2;
				if (work_time_info != null) {
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb3_1;
				ewb_type = 3;
				if (work_time_info != null) {
					work_time_info.setText(language.lang()[71]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		ewb3_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ewbx = ewb3_2;
				ewb_type = 4;
				if (work_time_info != null) {
					work_time_info.setText(language.lang()[72]);
				}
				set_time_hms_dlg_d.show();
			}
		});
		// A tap rewrites the text with the current time in the order s_5_2 selects, the same as
		// its selection listener.
		ewb_settime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int ewb_settimetype = s_5_2.getSelectedItemPosition();
				if (ewb_settimetype == 0) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
					String date = sDateFormat.format(new Date());
					ewb_settime.setText(date);
				} else if (ewb_settimetype == 2) {
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss", Locale.getDefault());
					String date = sDateFormat.format(new Date());
					ewb_settime.setText(date);
				}else if(ewb_settimetype==1)
				{
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"dd/MM/yyyy HH:mm:ss", Locale.getDefault());
					String date = sDateFormat.format(new Date());
					ewb_settime.setText(date);
				}
			}
		});
		// Clamps the typed number to 1..60. Text that does not parse leaves a at 0, so it becomes
		// "1". The setText call fires this watcher again, but the new text is already in range, so
		// the second pass changes nothing.
		e_num_4_2.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (s != null) {
					String strTemp = s.toString();
					if (!strTemp.equals("")) {
						int a = 0;
						try {
							a = Integer.parseInt(strTemp);
						} catch (java.lang.NumberFormatException nfe) {
						}
						if (a > 60) {
							e_num_4_2.setText("60");
						} else if (a < 1) {
							e_num_4_2.setText("1");
						}
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
		// Same clamping, but into 0..60. Text that does not parse leaves a at -1 and is reset to
		// "0".
		e_num_5_1.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (s != null && !s.toString().equals("")) {
					int a = -1;
					try {
						a = Integer.parseInt(s.toString());
					} catch (java.lang.NumberFormatException nfe) {
					}
					if (a > 60) {
						e_num_5_1.setText("60");
					} else if (a < 0) {
						e_num_5_1.setText("0");
					}
				}
				if (s.toString().equals("")) {

				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}
	
	/**
	 * Looks up the views of camera_setting_3310. It must run after setContentView and before
	 * initUI, setView and initListen use these fields.
	 */
	private void initOO() {
		t_longitude = (TextView) findViewById(R.id.t_longitude);
		t_latitude = (TextView) findViewById(R.id.t_latitude);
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
		
		text_beepsound = (TextView) findViewById(R.id.text_beepsound);
		sidePIR = (LinearLayout) findViewById(R.id.side_pir);
		beepSound = (LinearLayout) findViewById(R.id.lenear_beepsound);
		cycle = (LinearLayout) findViewById(R.id.cycle);
		sideCycle = (LinearLayout) findViewById(R.id.side_cycle);
	}

	/**
	 * Reads the launching intent's extras, which are expected to be present, then makes four
	 * optional rows visible.
	 */
	private void setView() {

		Bundle bundle = new Bundle();
		bundle = this.getIntent().getExtras();
		// getInt returns 0 when the key is absent.
		index = bundle.getInt("index");

		Log.i("------CameraSetting5210Activity------", String.valueOf(index));

		sideCycle.setVisibility(View.VISIBLE);
		cycle.setVisibility(View.VISIBLE);
		sidePIR.setVisibility(View.VISIBLE);
		beepSound.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets label texts from the language table. It then gives each spinner an adapter over its
	 * list from initData, using the platform's standard item and drop-down layouts.
	 */
	private void initUI() {
		// Both coordinate labels start at 0.
		t_longitude.setText(language.lang()[109] + ": 0");
		t_latitude.setText(language.lang()[110] + ": 0");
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
		text_beepsound.setText(language.lang()[256]);
		title_show_msg.setText(language.lang()[26]);
		generateBtn.setText(language.lang()[27]);
		defaultBtn.setText(language.lang()[53]);

		s_1_1 = (Spinner) findViewById(R.id.setting_work_foo1_1);
		a_1_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_1_1);
		a_1_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_1.setAdapter(a_1_1);

		s_1_2 = (Spinner) findViewById(R.id.setting_work_foo1_2);
		a_1_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_1_2);
		a_1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_1_2.setAdapter(a_1_2);

		s_2_1 = (Spinner) findViewById(R.id.setting_work_foo2_1);
		a_2_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_2_1);
		a_2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_1.setAdapter(a_2_1);

		s_2_2 = (Spinner) findViewById(R.id.setting_work_foo2_2);
		a_2_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_2_2);
		a_2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_2_2.setAdapter(a_2_2);

		s_3_1 = (Spinner) findViewById(R.id.setting_work_foo3_1);
		a_3_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_3_1);
		a_3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_1.setAdapter(a_3_1);

		s_3_2 = (Spinner) findViewById(R.id.setting_work_foo3_2);
		a_3_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_3_2);
		a_3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_3_2.setAdapter(a_3_2);

		spinner_beepsound = (Spinner) findViewById(R.id.spinner_beepsound);
		adapter_beepsound = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list_beepsound);
		adapter_beepsound.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_beepsound.setAdapter(adapter_beepsound);

		s_4_1 = (Spinner) findViewById(R.id.setting_work_foo4_1);
		a_4_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_4_1);
		a_4_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_4_1.setAdapter(a_4_1);

		s_0_0 = (Spinner) findViewById(R.id.setting_work_foo0_0);
		a_0_0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_0_0);
		a_0_0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_0_0.setAdapter(a_0_0);

		s_5_1 = (Spinner) findViewById(R.id.setting_work_foo5_1);
		a_5_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_5_1);
		a_5_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_1.setAdapter(a_5_1);

		s_5_2 = (Spinner) findViewById(R.id.setting_work_foo5_2);
		a_5_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l_5_2);
		a_5_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s_5_2.setAdapter(a_5_2);

		switch_s_1 = (Spinner) findViewById(R.id.setting_time_switch1);
		switch_a_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_1);
		switch_a_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_1.setAdapter(switch_a_1);

		switch_s_2 = (Spinner) findViewById(R.id.setting_time_switch2);
		switch_a_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_2);
		switch_a_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_2.setAdapter(switch_a_2);

		switch_s_3 = (Spinner) findViewById(R.id.setting_serail_switch);
		switch_a_3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_3);
		switch_a_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_3.setAdapter(switch_a_3);

		switch_s_4 = (Spinner) findViewById(R.id.setting_dingshi_switch);
		switch_a_4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, switch_l_4);
		switch_a_4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		switch_s_4.setAdapter(switch_a_4);

		serail_s_6_1 = (Spinner) findViewById(R.id.serial1_foo4_1);
		serail_a_6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_6_1);
		serail_a_6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_1.setAdapter(serail_a_6_1);

		serail_s_6_2 = (Spinner) findViewById(R.id.serial1_foo4_2);
		serail_a_6_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_6_2);
		serail_a_6_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_6_2.setAdapter(serail_a_6_2);

		serail_s_7_1 = (Spinner) findViewById(R.id.serial2_foo4_1);
		serail_a_7_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_7_1);
		serail_a_7_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_1.setAdapter(serail_a_7_1);

		serail_s_7_2 = (Spinner) findViewById(R.id.serial2_foo4_2);
		serail_a_7_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, serail_l_7_2);
		serail_a_7_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serail_s_7_2.setAdapter(serail_a_7_2);
	}

	/**
	 * Label inside the hour-minute dialog. It is null until InitDlgSetTimeHMSDlg runs, so the
	 * click listeners check it before use.
	 */
	private TextView work_time_info = null;

	private LayoutInflater inflater;
	private TimePicker set_time_hms_dlg_t;
	private AlertDialog set_time_hms_dlg_d;
	private View set_time_hms_dlg;
	/**
	 * Set to 1, 2, 3 or 4 by the four timer field listeners to tag the field held in ewbx.
	 */
	private int ewb_type;
	/**
	 * Target field for the hour-minute dialog's OK button, set by whichever timer field was tapped
	 * last.
	 */
	private EditText ewbx;

	/**
	 * Builds the hour-minute dialog once. All four timer fields reuse it, and ewbx decides where
	 * the result goes.
	 */
	private void InitDlgSetTimeHMSDlg() {
		inflater = this.getLayoutInflater();
		// A typed null parent selects inflate(int, ViewGroup). With no parent, the layout root's
		// own layout params are not applied.
		final ViewGroup nullParent = null;
		set_time_hms_dlg = inflater.inflate(R.layout.set_time_hms_dlg,
				nullParent);

		/* Creating.Dialog */
		set_time_hms_dlg_d = new AlertDialog.Builder(this).setTitle("Set Time")
				.setView(set_time_hms_dlg).create();

		work_time_info = (TextView) set_time_hms_dlg
				.findViewById(R.id.work_time_info);
		set_time_hms_dlg_t = (TimePicker) set_time_hms_dlg
				.findViewById(R.id.work_time_picker);
		set_time_hms_dlg_t.setIs24HourView(true);// 24-hour view
		// Blocking descendant focus keeps the picker's inner text fields from taking focus, so no
		// keyboard opens for them.
		set_time_hms_dlg_t
				.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						set_time_hms_dlg_d.dismiss();
					}
				});

		set_time_hms_dlg.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						String value_time_str = "";
						// getHour and getMinute exist from API 23; older levels use getCurrentHour
						// and getCurrentMinute. Both paths build the same "HH:mm" form that
						// cdmaMenuParamGenerateBtn splits on ":".
						if (Build.VERSION.SDK_INT >= 23) {
							// The "00" pattern pads to two digits, so 7 becomes "07".
							value_time_str += new DecimalFormat("00")
									.format(set_time_hms_dlg_t.getHour());
							value_time_str += ":";
							value_time_str += new DecimalFormat("00")
									.format(set_time_hms_dlg_t.getMinute());
						} else {
							value_time_str += new DecimalFormat("00")
									.format(set_time_hms_dlg_t
											.getCurrentHour());
							value_time_str += ":";
							value_time_str += new DecimalFormat("00")
									.format(set_time_hms_dlg_t
											.getCurrentMinute());
						}
						ewbx.setText(value_time_str);
						set_time_hms_dlg_d.dismiss();
					}
				});
	}

	private LayoutInflater ift_picker;
	private View set_time_picker;
	private AlertDialog set_time_picker_d;
	private NumberPicker mNumberPickerHour, mNumberPickerMin, mNumberPickerSec;

	/**
	 * Builds the hour-minute-second dialog that fills ewb1. The pickers are limited to 0..23 and
	 * 0..59, so every part of ewb1 fits its record byte.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initHmsTimeLapseDlg() {
		ift_picker = this.getLayoutInflater();
		// Uses the inflater field, not ift_picker, which is why onCreate sets inflater before
		// calling this method.
		set_time_picker = inflater.inflate(R.layout.set_time_edit_dlg, null);
		set_time_picker_d = new AlertDialog.Builder(this).setTitle("Set Time")
				.setView(set_time_picker).create();

		mNumberPickerHour = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour);
		mNumberPickerMin = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_min);
		mNumberPickerSec = (NumberPicker) set_time_picker
				.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec);
		mNumberPickerHour.setMaxValue(23);
		mNumberPickerHour.setMinValue(0);
		// The pickers start at the current time, and ewb1's click listener refreshes them before
		// each show.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH",
				Locale.getDefault());
		String date = sDateFormat.format(new Date());
		mNumberPickerHour.setValue(Integer.parseInt(date));
		mNumberPickerMin.setMaxValue(59);
		mNumberPickerMin.setMinValue(0);
		sDateFormat = new SimpleDateFormat("mm", Locale.getDefault());
		date = sDateFormat.format(new Date());
		mNumberPickerMin.setValue(Integer.parseInt(date));
		mNumberPickerSec.setMaxValue(59);
		mNumberPickerSec.setMinValue(0);
		sDateFormat = new SimpleDateFormat("ss", Locale.getDefault());
		date = sDateFormat.format(new Date());
		mNumberPickerSec.setValue(Integer.parseInt(date));

		set_time_picker.findViewById(R.id.work_time_dlg_cancle)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						set_time_picker_d.dismiss();
					}

				});

		set_time_picker.findViewById(R.id.work_time_dlg_ok)
				.setOnClickListener(new View.OnClickListener() {
					// Joins the three values as "HH:mm:ss". For example, 9, 5 and 30 give
					// "09:05:30".
					public void onClick(View arg0) {
						String str = "";
						str += new DecimalFormat("00")
								.format(mNumberPickerHour.getValue());
						str += ":";
						str += new DecimalFormat("00")
								.format(mNumberPickerMin.getValue());
						str += ":";
						str += new DecimalFormat("00")
								.format(mNumberPickerSec.getValue());
						ewb1.setText(str);
						set_time_picker_d.dismiss();
					}
				});
	}

	/**
	 * Starts the given activity class with an explicit intent and leaves this one running.
	 */
	protected void goActivity(Class<?> c) {
		Intent intent = new Intent(CameraCDMASettingActivity.this, c);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates only when the client exists and is running, then drops the
		// reference.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}
}
