/*
 * Recomputes CRC-16/CCITT over menu.dat bytes 0 to 49 after both Generate and Default on the 6210
 * screen. It checks that bytes 56 and 57 hold the result, low byte first, followed by CR LF.
 */
package com.eldabex.activity.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eldabex.Screens;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Camera6210SettingActivityTest {
	@Test
	public void bothFilesEndWithTheCrcOfBytes0To49ThenCrLf() throws Exception {
		Activity screen = Screens.open(Screens.startMain(), 7, "", R.id.main_up_config_btn);
		for (int button : new int[] { R.id.cmaera_setting_generate, R.id.cmaera_setting_default }) {
			screen.findViewById(button).performClick();
			int[] f = CameraSettingScreensTest.menu(false, 60);
			int crc = 0;
			// The bitwise CRC loop of Crc, started from 0 and run over the unscrambled bytes.
			for (int i = 0; i < 50; i++) {
				crc ^= f[i] << 8;
				for (int bit = 0; bit < 8; bit++) {
					crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
				}
			}
			// Low byte at 56, high byte at 57.
			assertEquals(crc & 0xFF, f[56]);
			assertEquals(crc >> 8 & 0xFF, f[57]);
			assertEquals(13, f[58]);
			assertEquals(10, f[59]);
		}
	}
}
