/*
 * Starts the real MainActivity under Robolectric and prints the main screen's state instead of
 * asserting it. It prints the selected camera model, whether each upload button is enabled and
 * shown, the SIM and photo labels with their fields, and the version text.
 */
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does and prints what its main screen shows: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted to the main looper, so text and button states set by posted tasks are
		// in place before they are printed.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		System.out.println("Camera model: " + ((Spinner) main.findViewById(R.id.main_up_config_sp)).getSelectedItem());
		int[] buttons = { R.id.main_up_config_btn, R.id.main_up_mms_btn, R.id.main_up_smtp_btn,
				R.id.main_up_sms_btn, R.id.main_up_3g_btn, R.id.main_up_4g_btn, R.id.chg_pass_btn };
		for (int id : buttons) {
			Button button = main.findViewById(id);
			// isShown is false when the button or any of its parents is not visible, so a button
			// inside a hidden layout prints as hidden.
			System.out.println("Button " + button.getText() + ": " + (button.isEnabled() ? "enabled" : "disabled")
					+ ", " + (button.isShown() ? "visible" : "hidden"));
		}
		System.out.println(((TextView) main.findViewById(R.id.textView_sim)).getText() + " "
				+ ((EditText) main.findViewById(R.id.editText_sim)).getText());
		System.out.println(((TextView) main.findViewById(R.id.main_down_photo_show)).getText() + " "
				+ ((EditText) main.findViewById(R.id.main_down_photo_txt)).getText());
		System.out.println(((TextView) main.findViewById(R.id.main_text_version)).getText());
	}
}
