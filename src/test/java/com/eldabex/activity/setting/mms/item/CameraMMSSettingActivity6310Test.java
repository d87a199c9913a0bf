package com.eldabex.activity.setting.mms.item;

import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.generate;
import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.open;
import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.record;
import static com.eldabex.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.eldabex.Screens;
import com.eldabex.activity.send.sms.item.Crc;
import com.eldabex.data.UiOperatorSel;
import com.eldabex.data.language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CameraMMSSettingActivity6310Test {
	/** The CRC-16/CCITT of bytes 0-659, low byte at 716 and high byte at 717. */
	public static void assertCrc(byte[] b) {
		Crc.g_crc = 0;
		char crc = Crc.AppEldaBexCrcPcOnline(b, 660);
		assertEquals(crc & 0xff, b[716] & 0xff);
		assertEquals(crc >> 8, b[717] & 0xff);
	}

	@Test
	public void autoSetupWritesSetupDatWithCrc() throws Exception {
		generate(open(7), "13800138000", "");
		byte[] b = Files.readAllBytes(Screens.saved("setup.dat").toPath());
		assertEquals(720, b.length);
		assertEquals(UiOperatorSel.operateParamForMMS()[2][1][0], record(b, 1));
		assertCrc(b);
		assertEquals(language.lang()[214], toast());
	}

	@Test
	public void shortPhoneIsRefused() {
		Activity s = open(11);
		Screens.saved("setup.dat").delete();
		generate(s, "123", "me@mail.com");
		assertEquals(language.lang()[211], toast());
		assertFalse(Screens.saved("setup.dat").exists());
	}
}
