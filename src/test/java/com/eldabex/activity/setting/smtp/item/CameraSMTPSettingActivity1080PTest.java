/*
 * Helpers and tests for the SMTP settings screens opened from the main screen's SMTP button.
 * generate picks the provider, fills the server, port, sender, password and receiver fields, and
 * presses Generate. smtp.dat is decoded with the same record helper used for setup.dat. Both
 * assert helpers take the model as an argument so the 6310 test class reuses them.
 */
package com.eldabex.activity.setting.smtp.item;

import static com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080PTest.record;
import static com.eldabex.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class CameraSMTPSettingActivity1080PTest {
	static Activity open(int model) {
		return Screens.open(Screens.startMain(), model, "", R.id.main_up_smtp_btn);
	}

	/** Picks Schweiz / Swisscom, fills the sender and receiver and presses Generate. */
	static void generate(Activity s, String server) {
		((Spinner) s.findViewById(R.id.setting_smtp_spinner_3)).setSelection(9);
		Screens.idle();
		((Spinner) s.findViewById(R.id.setting_smtp_spinner_4)).setSelection(2);
		Screens.idle();
		// text and ids are parallel arrays: the server goes into edit_9, port "25" into edit_10,
		// the sender into edit_11, the password into edit_12 and the receiver into edit_13.
		String[] text = { server, "25", "cam@mail.com", "secret", "me@mail.com" };
		int[] ids = { R.id.setting_smtp_edit_9, R.id.setting_smtp_edit_10, R.id.setting_smtp_edit_11,
				R.id.setting_smtp_edit_12, R.id.setting_smtp_edit_13 };
		for (int i = 0; i < ids.length; i++) {
			((EditText) s.findViewById(ids[i])).setText(text[i]);
		}
		s.findViewById(R.id.camera_smtp_setting_generate).performClick();
		Screens.idle();
	}

	/** Generate on the model's screen writes smtp.dat with Swisscom and the server; returns its bytes. */
	static byte[] assertWritesSmtpDat(int model) throws Exception {
		generate(open(model), "smtp.mail.com");
		byte[] b = Files.readAllBytes(Screens.saved("smtp.dat").toPath());
		// smtp.dat has the same 720-byte layout as setup.dat. Record 1 holds the text tied to the
		// chosen provider, and record 4 holds the typed server.
		assertEquals(720, b.length);
		assertEquals("gprs.swisscom.ch", record(b, 1));
		assertEquals("smtp.mail.com", record(b, 4));
		assertEquals(language.lang()[225], toast());
		return b;
	}

	static void assertEmptyServerRefused(int model) {
		Activity s = open(model);
		Screens.saved("smtp.dat").delete();
		// An empty server is refused with toast 223, and because the file was deleted beforehand,
		// its absence shows nothing was written.
		generate(s, "");
		assertEquals(language.lang()[223], toast());
		assertFalse(Screens.saved("smtp.dat").exists());
	}

	@Test
	public void writesSmtpDat() throws Exception {
		// Model 3 is used for the written-file check and model 4 for the empty-server check.
		assertWritesSmtpDat(3);
		assertTrue(toast().contains("smtp.dat"));
	}

	@Test
	public void emptyServerIsRefused() {
		assertEmptyServerRefused(4);
	}
}
