/*
 * Runs the shared SMTP checks for model 8 (written file) and model 11 (empty server). For model 8
 * it also checks that smtp.dat carries the same CRC layout as setup.dat, computed over bytes 0-659
 * and stored in bytes 716 and 717.
 */
package com.eldabex.activity.setting.smtp.item;

import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity6310Test.assertCrc;
import static com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity1080PTest.assertEmptyServerRefused;
import static com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity1080PTest.assertWritesSmtpDat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraSMTPSettingActivity6310Test {
	@Test
	public void writesSmtpDatWithCrc() throws Exception {
		assertCrc(assertWritesSmtpDat(8));
	}

	@Test
	public void emptyServerIsRefused() {
		assertEmptyServerRefused(11);
	}
}
