/*
 * Runs the shared MMS checks for model 7 (written file) and model 11 (short phone). assertCrc,
 * which the SMTP 6310 test also uses, checks the checksum stored in bytes 716 and 717 of the
 * 720-byte file.
 */
package com.eldabex.activity.setting.mms.item;

import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.assertShortPhoneRefused;
import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.assertWritesSetupDat;
import static org.junit.Assert.assertEquals;

import com.eldabex.activity.send.sms.item.Crc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraMMSSettingActivity6310Test {
	/** The CRC-16/CCITT of bytes 0-659, low byte at 716 and high byte at 717. */
	public static void assertCrc(byte[] b) {
		// The static Crc.g_crc is set to 0 before the call, so every check starts from the same
		// value.
		Crc.g_crc = 0;
		char crc = Crc.AppEldaBexCrcPcOnline(b, 660);
		// The checksum is stored low byte first, so a CRC of 0x1234 gives b[716] = 0x34 and b[717]
		// = 0x12. Because char is unsigned, crc >> 8 stays in the range 0 to 255.
		assertEquals(crc & 0xff, b[716] & 0xff);
		assertEquals(crc >> 8, b[717] & 0xff);
	}

	@Test
	public void autoSetupWritesSetupDatWithCrc() throws Exception {
		assertCrc(assertWritesSetupDat(7));
	}

	@Test
	public void shortPhoneIsRefused() {
		assertShortPhoneRefused(11);
	}
}
