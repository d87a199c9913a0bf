/*
 * Helpers and tests for the MMS settings screens opened from the main screen's MMS button.
 * generate picks the operator and fills the phone and e-mail fields, and record decodes one
 * 60-byte text record of the 720-byte output file. The assert helpers take the model as an
 * argument so the 6310 test class reuses them, and the SMTP tests reuse record.
 */
package com.eldabex.activity.setting.mms.item;

import static com.eldabex.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.eldabex.Screens;
import com.eldabex.data.UiOperatorSel;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CameraMMSSettingActivity1080PTest {
	static Activity open(int model) {
		return Screens.open(Screens.startMain(), model, "", R.id.main_up_mms_btn);
	}

	/** Picks Deutschland / T-Mobile, types phone and e-mail and presses Generate. */
	static void generate(Activity s, String phone, String email) {
		((Spinner) s.findViewById(R.id.setting_mms_spinner_3)).setSelection(2);
		// Idling after each spinner selection lets that spinner's listener run before the next
		// field is set.
		Screens.idle();
		((Spinner) s.findViewById(R.id.setting_mms_spinner_4)).setSelection(1);
		Screens.idle();
		((EditText) s.findViewById(R.id.setting_mms_edit_12)).setText(phone);
		((EditText) s.findViewById(R.id.setting_mms_edit_13)).setText(email);
		s.findViewById(R.id.camera_mms_setting_generate).performClick();
		Screens.idle();
	}

	/** The text of 60-byte record r of setup.dat / smtp.dat, scramble (invert, swap nibbles) undone. */
	public static String record(byte[] b, int r) {
		StringBuilder t = new StringBuilder();
		// The record's text length is byte 57 of the record, so for r = 1 the length byte is
		// b[117] and the decoded bytes start at 60.
		for (int i = r * 60; i < r * 60 + b[r * 60 + 57]; i++) {
			// Swaps the nibbles and inverts the result. Worked example: 'a' (0x61) is stored as
			// 0xE9. Decoding gives 0x0E | 0xE90 = 0xE9E, then ^0xFF gives 0xE61, and masking with
			// 0xFF gives 0x61.
			t.append((char) ((((b[i] & 0xff) >> 4 | (b[i] & 0xff) << 4) ^ 0xff) & 0xff));
		}
		return t.toString();
	}

	/** Auto setup on the model's screen writes setup.dat with the operator's MMS URL; returns its bytes. */
	static byte[] assertWritesSetupDat(int model) throws Exception {
		generate(open(model), "13800138000", "");
		byte[] b = Files.readAllBytes(Screens.saved("setup.dat").toPath());
		// 720 bytes are twelve 60-byte records.
		assertEquals(720, b.length);
		// Record 1 must equal the first MMS entry of the operator table at [2][1], the same
		// indices selected on the two spinners in generate.
		assertEquals(UiOperatorSel.operateParamForMMS()[2][1][0], record(b, 1));
		assertEquals(language.lang()[214], toast());
		return b;
	}

	static void assertShortPhoneRefused(int model) {
		Activity s = open(model);
		Screens.saved("setup.dat").delete();
		// A three-digit phone is refused with toast 211 even when an e-mail is given, and no
		// setup.dat is written.
		generate(s, "123", "me@mail.com");
		assertEquals(language.lang()[211], toast());
		assertFalse(Screens.saved("setup.dat").exists());
	}

	@Test
	public void autoSetupWritesSetupDat() throws Exception {
		assertWritesSetupDat(1);
		// The success toast also names the written file.
		assertTrue(toast().contains("setup.dat"));
	}

	@Test
	public void shortPhoneIsRefused() {
		assertShortPhoneRefused(2);
	}

	@Test
	public void dottedAddressIsTakenOnBothScreens() throws Exception {
		// On models 1 and 7, an address with dots on both sides of the @ is accepted and stored
		// unchanged in record 6. The file is deleted first so the read sees only this run's
		// output.
		for (int model : new int[] { 1, 7 }) {
			Activity s = open(model);
			Screens.saved("setup.dat").delete();
			generate(s, "", "john.doe@mail.example.com");
			assertEquals(language.lang()[214], toast());
			assertEquals("john.doe@mail.example.com", record(Files.readAllBytes(Screens.saved("setup.dat").toPath()), 6));
		}
	}
}
