/*
 * Runs the shared CDMA-screen assertions against the 4G settings screen opened from the main
 * screen's 4G button, expecting struct flag 7 at byte 12 of CFG.BIN. It also checks that moving
 * the first spinner to position 1 and back to 0 fills the operator spinner with three entries
 * (texts 195, 194 and 272) in that order.
 */
package com.eldabex.activity.setting.cdma_item;

import static com.eldabex.activity.setting.cdma_item.CameraCDMASettingsActivityTest.assertMmsModeNeedsARecipient;
import static com.eldabex.activity.setting.cdma_item.CameraCDMASettingsActivityTest.assertWrites;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.eldabex.Screens;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Camera4GSettingsAcitivityTest {
	@Test
	public void writesCfgBin() throws Exception {
		// Models 14 and 15 are the ones that show the 4G button.
		assertWrites(14, R.id.main_up_4g_btn, 7);
	}

	@Test
	public void mmsModeNeedsARecipient() {
		assertMmsModeNeedsARecipient(15, R.id.main_up_4g_btn);
	}

	@Test
	public void manualBackToAutoListsChinasThreeOperators() {
		Activity s = Screens.open(Screens.startMain(), 15, "", R.id.main_up_4g_btn);
		Spinner set = s.findViewById(R.id.setting_3g_spinner_0);
		// Screens.idle after each change lets the first spinner's listener rebuild the operator
		// spinner before it is read.
		set.setSelection(1);
		Screens.idle();
		set.setSelection(0);
		Screens.idle();
		Spinner operator = s.findViewById(R.id.setting_3g_spinner_7);
		assertEquals(3, operator.getCount());
		assertEquals(language.lang()[195], operator.getItemAtPosition(0));
		assertEquals(language.lang()[194], operator.getItemAtPosition(1));
		assertEquals(language.lang()[272], operator.getItemAtPosition(2));
	}
}
