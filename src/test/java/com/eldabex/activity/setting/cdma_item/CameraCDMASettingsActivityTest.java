/*
 * Helpers and tests for the 3G/CDMA settings screen. open reaches the screen from the main screen,
 * generate sets the send mode and first recipient and then presses Generate, and cfg reads CFG.BIN
 * back with its byte scramble undone. The two assert helpers take the model and button as
 * arguments so the 4G test class can reuse them.
 */
package com.eldabex.activity.setting.cdma_item;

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
public class CameraCDMASettingsActivityTest {
	static Activity open(int model, int button) {
		Activity s = Screens.open(Screens.startMain(), model, "", button);
		// CFG.BIN is deleted after opening so the later reads and the existence check see only
		// what this test's Generate writes.
		Screens.saved("CFG.BIN").delete();
		return s;
	}

	/** Sets the send mode (0 off, 1 MMS), types the first recipient phone and presses Generate. */
	static void generate(Activity s, int mode, String phone) {
		((Spinner) s.findViewById(R.id.setting_3g_spinner_1)).setSelection(mode);
		// Idling lets the mode spinner's listener run before the phone number is typed and
		// Generate is pressed.
		Screens.idle();
		((EditText) s.findViewById(R.id.setting_3g_edit_23)).setText(phone);
		s.findViewById(R.id.camera_3g_setting_generate).performClick();
		Screens.idle();
	}

	/** CFG.BIN with its scramble (XOR 0xEE, rotate right by 2) undone, as ISO-8859-1 text. */
	static String cfg() throws Exception {
		byte[] b = Files.readAllBytes(Screens.saved("CFG.BIN").toPath());
		for (int i = 0; i < b.length; i++) {
			// Rotates left by 2 and then XORs 0xEE, the reverse of the scramble. Worked example:
			// 0x81 scrambles to 0x81^0xEE = 0x6F and then rotates right to 0xDB. Decoding 0xDB
			// gives (0x36C | 3) = 0x36F, then ^0xEE gives 0x381, and the byte cast keeps 0x81.
			b[i] = (byte) ((b[i] << 2 | (b[i] & 0xff) >> 6) ^ 0xee);
		}
		// ISO-8859-1 maps each byte to the char with the same value, so charAt returns raw byte
		// values.
		return new String(b, "ISO-8859-1");
	}

	/** Mode MMS writes CFG.BIN (send-by 0x80 | mode, the struct flag, the phone); mode OFF writes too. */
	static void assertWrites(int model, int button, int flag) throws Exception {
		Activity s = open(model, button);
		generate(s, 1, "13800138000");
		String c = cfg();
		// Byte 0 is 0x80 | mode: 0x81 for MMS here, and 0x80 for mode off in the last check.
		assertEquals(0x81, c.charAt(0));
		// Byte 12 holds the screen's struct flag: 4 on the 3G screen, 7 on the 4G screen.
		assertEquals(flag, c.charAt(12));
		assertTrue(c.contains("13800138000"));
		assertEquals(language.lang()[254], toast());
		// The delete ensures the final cfg() reads the file written with mode off, not the earlier
		// one.
		Screens.saved("CFG.BIN").delete();
		generate(s, 0, "");
		assertEquals(0x80, cfg().charAt(0));
	}

	@Test
	public void writesCfgBin() throws Exception {
		// Models 9 and 12 show the 3G button.
		assertWrites(9, R.id.main_up_3g_btn, 4);
	}

	static void assertMmsModeNeedsARecipient(int model, int button) {
		// MMS mode with an empty recipient shows toast 249 and leaves no CFG.BIN.
		generate(open(model, button), 1, "");
		assertEquals(language.lang()[249], toast());
		assertFalse(Screens.saved("CFG.BIN").exists());
	}

	@Test
	public void mmsModeNeedsARecipient() {
		assertMmsModeNeedsARecipient(12, R.id.main_up_3g_btn);
	}
}
