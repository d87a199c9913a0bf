/*
 * Tests two static helpers of main. checkbox_langth_check keeps a running SMS length as option
 * checkboxes are ticked and unticked, storing each ticked option's value in the map under its key.
 * save_config_local_for_upload writes the low byte of each char into a file in the save folder and
 * returns its path, or "" when the save path is not a folder.
 */
package pom.ltltools.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.eldabex.Screens;
import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class mainTest {

	@Test
	public void checkboxLengthKeepsTheSmsLength() {
		MainActivity act = Screens.startMain();
		Map<Integer, String> map = new HashMap<Integer, String>();
		CheckBox ck = new CheckBox(act);
		ck.setChecked(true);
		// "LTL" + "01*12#" + "AA"
		assertEquals(11, main.checkbox_langth_check(map, 5, 5, 60, "12", "3", ck, 1, true));
		// The value "3" is stored under key 1 while the box stays ticked.
		assertEquals("3", map.get(1));
		// 11 + "02*" + 46 chars + "#" passes 60: refused, unticked, count unchanged
		String big = new String(new char[46]).replace('\0', 'x');
		assertEquals(11, main.checkbox_langth_check(map, 11, 5, 60, big, big, ck, 2, true));
		assertFalse(ck.isChecked());
		assertFalse(map.containsKey(2));
		// With 45 characters the total is 11 + 3 + 45 + 1 = 60, which is accepted: a total exactly
		// at the limit passes.
		assertEquals(60, main.checkbox_langth_check(map, 11, 5, 60, big.substring(1), big, ck, 2, true));
		// unticking gives the charge back
		assertEquals(11, main.checkbox_langth_check(map, 60, 5, 60, big.substring(1), big, ck, 2, false));
		assertFalse(map.containsKey(2));
		// Unticking key 1 subtracts its 6 characters, 11 - 6 = 5, which leaves the map empty.
		assertEquals(5, main.checkbox_langth_check(map, 11, 5, 60, "12", "3", ck, 1, false));
		assertTrue(map.isEmpty());
	}

	@Test
	public void saveConfigWritesLowBytesOrReturnsEmpty() throws Exception {
		Screens.startMain();
		// Only the first 3 chars are written because of the length argument, so 'z' is dropped.
		// 0x141 keeps only its low byte, 0x41, and 0xFF is written as the byte 0xFF.
		char[] buf = { 0x141, 'b', 0xFF, 'z' };
		String path = main.save_config_local_for_upload("setup.dat", buf, 3);
		assertEquals(Screens.saved("setup.dat").getPath(), path);
		assertArrayEquals(new byte[] { 0x41, 'b', (byte) 0xFF }, Files.readAllBytes(new File(path).toPath()));

		// Pointing db's save path at the setup.dat file just written, rather than at a folder,
		// makes the next save return "".
		File notAFolder = Screens.saved("setup.dat");
		db.get_instance().set_bluetooth_down_file_savePath(notAFolder.getPath());
		assertEquals("", main.save_config_local_for_upload("menu.dat", buf, 3));
	}
}
