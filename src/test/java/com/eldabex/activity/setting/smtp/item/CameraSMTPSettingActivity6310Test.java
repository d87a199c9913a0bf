package com.eldabex.activity.setting.smtp.item;

import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.record;
import static com.eldabex.Screens.toast;
import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity6310Test.assertCrc;
import static com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity1080PTest.generate;
import static com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity1080PTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.eldabex.Screens;
import com.eldabex.data.language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CameraSMTPSettingActivity6310Test {
	@Test
	public void writesSmtpDatWithCrc() throws Exception {
		generate(open(8), "smtp.mail.com");
		byte[] b = Files.readAllBytes(Screens.saved("smtp.dat").toPath());
		assertEquals(720, b.length);
		assertEquals("gprs.swisscom.ch", record(b, 1));
		assertEquals("smtp.mail.com", record(b, 4));
		assertCrc(b);
		assertEquals(language.lang()[225], toast());
	}

	@Test
	public void emptyServerIsRefused() {
		Activity s = open(11);
		Screens.saved("smtp.dat").delete();
		generate(s, "");
		assertEquals(language.lang()[223], toast());
		assertFalse(Screens.saved("smtp.dat").exists());
	}
}
