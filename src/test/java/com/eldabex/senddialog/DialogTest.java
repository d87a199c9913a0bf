/*
 * Shows a senddialog Dialog and advances the main looper 100 ms at a time. After each step it
 * checks that the dialog is showing and where its window sits, and it confirms that pressing
 * help_dlg_btn closes the dialog.
 */
package com.eldabex.senddialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
	@Test
	public void movesUntilButtonPressed() {
		Dialog d = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
		// run(100, -100) is followed by a tick before any check, because the position changes only
		// when scheduled work runs.
		d.run(100, -100);
		tick();
		assertTrue(d.isShowing());
		WindowManager.LayoutParams lp = d.getWindow().getAttributes();
		// After the first tick the window sits at (50, -50), half of each run argument; after the
		// second tick it has moved on to (57, -60).
		assertEquals(50, lp.x);
		assertEquals(-50, lp.y);
		tick();
		assertEquals(57, lp.x);
		assertEquals(-60, lp.y);
		d.findViewById(R.id.help_dlg_btn).performClick();
		tick();
		assertFalse(d.isShowing());
	}

	private static void tick() {
		// Advances the paused main looper clock by 100 ms and runs every message due within that
		// window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
