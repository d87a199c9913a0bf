/*
 * The CDMA screen writes a 44-byte menu.dat scrambled as scramble does. The test checks two bytes:
 * the typed length 7 stored as 6 at offset 7, and 0x8f at offset 40.
 */
package com.eldabex.activity.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.eldabex.Screens;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CameraCDMASettingActivityTest {
	@Test
	public void fileIsTheStructScrambledWithoutItsFlag() throws Exception {
		Activity screen = Screens.open(Screens.startMain(), 9, "", R.id.main_up_config_btn);
		((EditText) screen.findViewById(R.id.setting_work_foo4_2_num)).setText("7");
		screen.findViewById(R.id.cmaera_setting_generate).performClick();
		byte[] saved = Files.readAllBytes(Screens.saved("menu.dat").toPath());
		// 44 bytes rather than the 60 that the other screens write.
		assertEquals(44, saved.length);
		assertEquals(CameraSettingScreensTest.scramble(6), saved[7] & 0xFF);
		assertEquals(CameraSettingScreensTest.scramble(0x8f), saved[40] & 0xFF);
	}
}
