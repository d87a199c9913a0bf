/*
 * Checks the 3310 settings screen's menu.dat byte for byte. The test builds the 60 expected plain
 * bytes from the form's values and the clock the screen shows, scrambles each one with scramble,
 * and compares them with the saved file.
 */
package com.eldabex.activity.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.eldabex.Screens;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Camera3310SettingActivityTest {
	@Test
	public void savedBytesAreTheScrambledBuffer() throws Exception {
		Activity screen = Screens.open(Screens.startMain(), 0, "", R.id.main_up_config_btn);
		((EditText) screen.findViewById(R.id.setting_work_foo4_2_num)).setText("7");
		((Spinner) screen.findViewById(R.id.setting_work_foo5_1)).setSelection(0);
		// Splits the shown date and time on '/', space and ':', so clock[0] is the year and the
		// next five numbers follow in the order they are shown.
		String[] clock = ((EditText) screen.findViewById(R.id.setting_time)).getText().toString().split("[/ :]");
		screen.findViewById(R.id.cmaera_setting_generate).performClick();
		int[] buf = new int[60];
		// The language is stored as em_lang + 1 at two offsets.
		buf[0] = buf[33] = language.em_lang() + 1;
		buf[2] = 1;
		buf[5] = 1;
		buf[8] = 6;
		// The byte holds value 1 plus the high bit, 128.
		buf[10] = 1 + 128;
		buf[14] = 1;
		// The year is stored as an offset from 2010, so 2024 becomes 14.
		buf[18] = Integer.parseInt(clock[0]) - 2010;
		for (int i = 1; i < 6; i++) {
			buf[18 + i] = Integer.parseInt(clock[i]);
		}
		byte[] saved = Files.readAllBytes(Screens.saved("menu.dat").toPath());
		for (int i = 0; i < 60; i++) {
			// & 0xFF turns the signed byte into 0 to 255 so it can be compared with scramble's
			// result.
			assertEquals("byte " + i, CameraSettingScreensTest.scramble(buf[i]), saved[i] & 0xFF);
		}
	}
}
