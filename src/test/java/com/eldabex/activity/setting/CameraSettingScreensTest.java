/*
 * Runs every settings screen through Generate and Default and checks the menu.dat each writes.
 * BYTES records for each screen where each field lands, so a single loop checks all eight. menu
 * reads the file back and undoes the scramble for screens that use it; scramble is the forward
 * transform that other tests apply to expected bytes. byIntent builds screens that are not opened
 * from the main screen's config button, with the same extras.
 */
package com.eldabex.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.eldabex.Screens;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingScreensTest {
	/**
	 * Same order as the rows of BYTES.
	 */
	private static final Class<?>[] SCREENS = { Camera3310SettingActivity.class, Camera1080PSettingActivity.class,
			Camera5610SettingActivity.class, Camera6210SettingActivity.class, CameraCDMASettingActivity.class,
			Camera5310SettingActivity.class, Camera5511SettingActivity.class, Camera6510SettingActivity.class };
	/**
	 * Per screen: model position (opened by the main screen's config button when the next column is
	 * 1, else by Intent with it as "index"), scrambled (1), file size, offsets of video length, year,
	 * month (day follows), language (-1: not stored), then the video length byte Default writes.
	 */
	private static final int[][] BYTES = { { 0, 1, 1, 60, 8, 18, 19, 0, 0 }, { 1, 1, 0, 60, 4, 14, 15, -1, 9 },
			{ 4, 1, 0, 60, 4, 14, 15, 50, 9 }, { 7, 1, 0, 60, 4, 14, 15, 29, 0 }, { 9, 1, 1, 44, 7, 14, 16, 12, 9 },
			{ 2, 0, 0, 60, 4, 14, 15, -1, 9 }, { 3, 0, 0, 60, 4, 14, 15, 50, 9 }, { 11, 0, 0, 60, 4, 14, 15, 50, 9 } };

	@Test
	public void eachScreenWritesTheFormAndItsDefaults() throws Exception {
		MainActivity main = Screens.startMain();
		Calendar now = Calendar.getInstance();
		for (int s = 0; s < SCREENS.length; s++) {
			// Row {0, 1, 1, 60, 8, 18, 19, 0, 0}: 3310, opened by the config button at position 0,
			// scrambled, 60 bytes, length at 8, year at 18, month and day at 19 and 20, language
			// at 0, and Default writes 0 at 8.
			int[] r = BYTES[s];
			Activity screen = r[1] == 1 ? Screens.open(main, r[0], "", R.id.main_up_config_btn) : byIntent(SCREENS[s], r[0]);
			assertEquals(SCREENS[s], screen.getClass());
			EditText length = screen.findViewById(R.id.setting_work_foo4_2_num);
			// The typed 7 is stored as 6, so the byte holds the length minus 1.
			length.setText("7");
			((EditText) screen.findViewById(R.id.setting_work_foo5_1_num)).setText("99999999999");
			// Counted before the press so the assertions check one toast per press, not a running
			// total.
			int toasts = ShadowToast.shownToastCount();
			screen.findViewById(R.id.cmaera_setting_generate).performClick();
			int[] f = menu(r[2] == 1, r[3]);
			String at = SCREENS[s].getSimpleName();
			assertEquals(at, toasts + 1, ShadowToast.shownToastCount());
			assertEquals(language.lang()[107], Screens.toast());
			assertEquals(at, 6, f[r[4]]);
			// The year is an offset from 2010; the month is Calendar's 0-based month plus 1.
			assertEquals(at, now.get(Calendar.YEAR) - 2010, f[r[5]]);
			assertEquals(at, now.get(Calendar.MONTH) + 1, f[r[6]]);
			assertEquals(at, now.get(Calendar.DAY_OF_MONTH), f[r[6] + 1]);
			// -1 in column 7 skips screens that store no language.
			if (r[7] >= 0) {
				assertEquals(at, language.em_lang() + 1, f[r[7]]);
			}
			screen.findViewById(R.id.cmaera_setting_default).performClick();
			// Default puts the length field back to 10. Column 8 is the byte it then writes: 9 on
			// most screens, 0 on 3310 and 6210.
			assertEquals(at, "10", length.getText().toString());
			assertEquals(at, r[8], menu(r[2] == 1, r[3])[r[4]]);
			// Default shows its own toast, so the total is now two more than before Generate.
			assertEquals(at, toasts + 2, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void defaultEndsTheRecordAsGenerateDoes() throws Exception {
		// Position 1 opens 1080P.
		Activity screen = Screens.open(Screens.startMain(), 1, "", R.id.main_up_config_btn);
		screen.findViewById(R.id.cmaera_setting_default).performClick();
		int[] f = menu(false, 60);
		// Default must set bytes 9 and 29 to 1 and end the record with CR LF, as Generate does.
		assertEquals(1, f[9]);
		assertEquals(1, f[29]);
		assertEquals(0x0d, f[58]);
		assertEquals(0x0a, f[59]);
	}

	@Test
	public void dateIsReadInTheOrderTheFormatShows() throws Exception {
		Screens.startMain();
		Calendar now = Calendar.getInstance();
		for (Class<?> cls : new Class<?>[] { Camera5310SettingActivity.class, Camera5511SettingActivity.class }) {
			Activity screen = byIntent(cls, 2);
			for (int format = 1; format <= 2; format++) {
				((Spinner) screen.findViewById(R.id.setting_work_foo5_2)).setSelection(format);
				// Whatever order the selected format shows the date in, bytes 14 to 16 must still
				// be year, month and day.
				screen.findViewById(R.id.setting_time).performClick();
				screen.findViewById(R.id.cmaera_setting_generate).performClick();
				int[] f = menu(false, 60);
				assertEquals(now.get(Calendar.YEAR) - 2010, f[14]);
				assertEquals(now.get(Calendar.MONTH) + 1, f[15]);
				assertEquals(now.get(Calendar.DAY_OF_MONTH), f[16]);
			}
		}
	}

	@Test
	public void timeDialogsWriteThePickedTime() throws Exception {
		Activity screen = Screens.open(Screens.startMain(), 1, "", R.id.main_up_config_btn);
		EditText lapse = screen.findViewById(R.id.setting_work_time_ed1);
		// The lapse field opens the three-NumberPicker dialog; the start field opens a TimePicker
		// dialog titled with string 71.
		lapse.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((NumberPicker) dialog.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour)).setValue(9);
		((NumberPicker) dialog.findViewById(R.id.set_time_edit_dlg_nuberpicker_min)).setValue(5);
		((NumberPicker) dialog.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec)).setValue(3);
		dialog.findViewById(R.id.work_time_dlg_ok).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("09:05:03", lapse.getText().toString());
		EditText start = screen.findViewById(R.id.setting_work_time_ed2_1);
		start.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(language.lang()[71], ((TextView) dialog.findViewById(R.id.work_time_info)).getText());
		TimePicker picker = dialog.findViewById(R.id.work_time_picker);
		picker.setHour(7);
		picker.setMinute(30);
		dialog.findViewById(R.id.work_time_dlg_ok).performClick();
		assertEquals("07:30", start.getText().toString());
		screen.findViewById(R.id.cmaera_setting_generate).performClick();
		int[] f = menu(false, 60);
		// On this screen the lapse is stored at 11 to 13, and the start hour and minute at 20 and
		// 21.
		assertEquals(9, f[11]);
		assertEquals(5, f[12]);
		assertEquals(3, f[13]);
		assertEquals(7, f[20]);
		assertEquals(30, f[21]);
	}

	@Test
	public void outOfRangeOrEmptyNumbersAreTakenAsTheCodeSays() throws Exception {
		Activity screen = Screens.open(Screens.startMain(), 1, "", R.id.main_up_config_btn);
		EditText length = screen.findViewById(R.id.setting_work_foo4_2_num);
		// The field corrects typed values at once: 0 becomes 1, and 75 becomes 60.
		length.setText("0");
		assertEquals("1", length.getText().toString());
		length.setText("75");
		assertEquals("60", length.getText().toString());
		((EditText) screen.findViewById(R.id.setting_work_foo5_1_num)).setText("");
		screen.findViewById(R.id.cmaera_setting_generate).performClick();
		int[] f = menu(false, 60);
		// A length of 60 is stored as 59; the emptied number field is stored as 0.
		assertEquals(59, f[4]);
		assertEquals(0, f[6]);
	}

	/** Builds a screen the main screen never opens, with the extras MainActivity passes. */
	static Activity byIntent(Class<?> cls, int index) {
		// An empty sim, as the config button passes.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("index", index).putExtra("sim", "");
		Activity screen = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
		Screens.idle();
		return screen;
	}

	/** menu.dat's bytes (of the given size), unscrambled when the screen scrambles them. */
	static int[] menu(boolean scrambled, int size) throws Exception {
		byte[] data = Files.readAllBytes(Screens.saved("menu.dat").toPath());
		// Fails when the size differs, so every caller also checks the file's length.
		assertEquals(size, data.length);
		int[] f = new int[size];
		for (int i = 0; i < size; i++) {
			int b = data[i] & 0xFF;
			// Inverse of scramble: rotate left by 2 within 8 bits, then XOR 0xEE. 0x3A rotates to
			// 0xE8, and 0xE8 ^ 0xEE = 6.
			f[i] = scrambled ? ((b << 2 | b >>> 6) & 0xFF) ^ 0xEE : b;
		}
		return f;
	}

	/** XOR 0xEE, then rotate right by 2. */
	static int scramble(int b) {
		// The mask keeps x to 8 bits before the rotation.
		int x = (b ^ 0xEE) & 0xFF;
		// Rotates right by 2 within a byte: 6 ^ 0xEE = 0xE8, and rotating 11101000 gives 00111010,
		// 0x3A.
		return (x >>> 2 | x << 6) & 0xFF;
	}
}
