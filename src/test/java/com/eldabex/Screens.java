package com.eldabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.db;
import com.eldabex.pomsetup.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Opens screens the way the program does: MainActivity first, then its buttons. */
public class Screens {
	public static MainActivity startMain() {
		try {
			// the db singleton would keep the previous test's application and save folder
			java.lang.reflect.Field instance = db.class.getDeclaredField("m_db");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Built after the reset, so nothing from the previous test's db singleton is left for it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Selects the model, types the SIM number, presses the button and returns the Intent it starts. */
	public static Intent press(MainActivity main, int model, String sim, int buttonId) {
		((Spinner) main.findViewById(R.id.main_up_config_sp)).setSelection(model);
		// Lets the spinner's onItemSelected run before the SIM number is typed and the button
		// pressed.
		idle();
		((EditText) main.findViewById(R.id.editText_sim)).setText(sim);
		main.findViewById(buttonId).performClick();
		idle();
		// Null when the press started no screen.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Starts the screen that pressing the button opens. */
	public static <T extends Activity> T open(MainActivity main, int model, String sim, int buttonId) {
		Intent intent = press(main, model, sim, buttonId);
		@SuppressWarnings("unchecked")
		Class<T> cls = (Class<T>) classOf(intent);
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return screen;
	}

	/** The text of the latest POMToastContent toast. */
	public static String toast() {
		// Works only for toasts with a custom view that holds item_toast_msg; fails when no toast
		// was shown.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.item_toast_msg)).getText().toString();
	}

	/** The file a screen wrote into the save folder. */
	public static File saved(String name) {
		return new File(db.get_instance().get_bluetooth_down_file_savePath(), name);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			// Needs an explicit Intent, since getComponent is null otherwise.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
