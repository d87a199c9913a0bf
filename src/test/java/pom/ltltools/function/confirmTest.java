/*
 * Shows confirm twice on a plain activity, clicking the positive button of the first dialog and
 * the negative button of the second, and checks that the listener received OnOk and then OnCancle
 * in that order.
 */
package pom.ltltools.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class confirmTest {
	@Test
	public void okAndCancelReachListener() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		final StringBuilder got = new StringBuilder();
		confirm c = new confirm();
		c.setRunListener(new confirm.RunListener() {
			public void OnOk(String str) { got.append("ok"); }
			public void OnCancle(String str) { got.append("cancel"); }
		});
		c.run(a, "T", "Sure?", "OK", "Cancel");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		c.run(a, "T", "Sure?", "OK", "Cancel");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog button clicks reach their handlers through messages on the main looper, so
		// both callbacks run only once the looper is idled, in click order.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("okcancel", got.toString());
	}
}
