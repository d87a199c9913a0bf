/*
 * Robolectric tests that drive the main settings screen through the Screens helper: each starts a
 * MainActivity, picks a model in the model spinner, types a SIM number and presses a button, then
 * checks the Intent that results or the views, toasts, files and db values that change. Expected
 * texts are taken from language.lang() entries, not from literal strings, so they follow the
 * active language table. remembersSimNumbers starts a second MainActivity to show that values
 * saved by the first one persist across a restart.
 */
package com.eldabex.activity.setting;

import static com.eldabex.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldabex.Screens;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity5310;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity5511;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6210;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6310;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6511;
import com.eldabex.activity.setting.cdma_item.Camera4GSettingsAcitivity;
import com.eldabex.activity.setting.cdma_item.CameraCDMASettingsActivity;
import com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080P;
import com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity6310;
import com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity1080P;
import com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity6310;
import com.eldabex.data.OptionsDBHelper;
import com.eldabex.data.db;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;
import com.nononsenseapps.filepicker.FilePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The qualifiers give a phone-sized screen and native graphics, so the widths, right edges and
	 * line count checked below come from a real measure and layout pass.
	 */
	@Test
	@Config(qualifiers = "w411dp-h891dp-xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startShowsModelsTextsVersionAndSaveFolder() {
		MainActivity main = Screens.startMain();
		Spinner models = main.findViewById(R.id.main_up_config_sp);
		// The spinner holds 17 models, so the indices used in the other tests run from 0 to 16;
		// the default selection is the 6310-3G entry.
		assertEquals(17, models.getCount());
		assertEquals("LTL 6310-3G", models.getSelectedItem());
		assertEquals(language.lang()[11], ((TextView) main.findViewById(R.id.main_up_config_btn)).getText().toString());
		assertEquals(language.lang()[126], ((TextView) main.findViewById(R.id.textView_sim)).getText().toString());
		assertEquals("Version: 1.0", ((TextView) main.findViewById(R.id.main_text_version)).getText().toString());
		// Starting the screen also creates the EldaBex folder under external storage, which is
		// what the isDirectory check confirms.
		String folder = Environment.getExternalStorageDirectory() + File.separator + "EldaBex";
		assertEquals(folder, ((EditText) main.findViewById(R.id.main_down_photo_txt)).getText().toString());
		assertTrue(new File(folder).isDirectory());
		// on a phone's width the SIM number field has room beside its label
		assertTrue(main.findViewById(R.id.editText_sim).getWidth() > 300);
		CheckBox remember = main.findViewById(R.id.rem_sim);
		// The remember checkbox must stay on one line and its right edge must lie inside the SIM
		// row.
		assertEquals(1, remember.getLineCount());
		assertTrue(remember.getRight() <= main.findViewById(R.id.linearLayout_sim).getWidth());
	}

	@Test
	public void modelSetsButtons() {
		MainActivity main = Screens.startMain();
		Spinner models = main.findViewById(R.id.main_up_config_sp);
		// Each setSelection is followed by Screens.idle so the spinner's selection listener runs
		// before the buttons are checked.
		models.setSelection(0);
		Screens.idle();
		// On model 0, MMS, SMTP and SMS are disabled, the bulltooth row is shown and the SIM row
		// is hidden.
		assertFalse(main.findViewById(R.id.main_up_mms_btn).isEnabled());
		assertFalse(main.findViewById(R.id.main_up_smtp_btn).isEnabled());
		assertFalse(main.findViewById(R.id.main_up_sms_btn).isEnabled());
		assertEquals(View.VISIBLE, main.findViewById(R.id.bulltooth).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.linearLayout_sim).getVisibility());
		models.setSelection(14);
		Screens.idle();
		// Model 14 shows the 4G button and hides the 3G one. Model 9 does the reverse.
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_up_4g_btn).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_up_3g_btn).getVisibility());
		models.setSelection(9);
		Screens.idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_up_3g_btn).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_up_4g_btn).getVisibility());
		models.setSelection(1);
		Screens.idle();
		// Model 1 enables all three send buttons and hides the bulltooth row again.
		assertTrue(main.findViewById(R.id.main_up_mms_btn).isEnabled());
		assertTrue(main.findViewById(R.id.main_up_smtp_btn).isEnabled());
		assertTrue(main.findViewById(R.id.main_up_sms_btn).isEnabled());
		assertEquals(View.GONE, main.findViewById(R.id.bulltooth).getVisibility());
	}

	@Test
	public void buttonsOpenTheSelectedModelsScreen() {
		MainActivity main = Screens.startMain();
		// Each row is {model index, button id, expected activity}. The same button leads to
		// different screens depending on the model, for example the SMS button on model 2 opens
		// CameraSendMmsActivity5310, and on model 15 it opens CameraSendMmsActivity6310.
		Object[][] cases = {
				{ 0, R.id.main_up_config_btn, Camera3310SettingActivity.class },
				{ 2, R.id.main_up_config_btn, Camera1080PSettingActivity.class },
				{ 5, R.id.main_up_config_btn, Camera5610SettingActivity.class },
				{ 8, R.id.main_up_config_btn, Camera6210SettingActivity.class },
				{ 16, R.id.main_up_config_btn, CameraCDMASettingActivity.class },
				{ 4, R.id.main_up_mms_btn, CameraMMSSettingActivity1080P.class },
				{ 11, R.id.main_up_mms_btn, CameraMMSSettingActivity6310.class },
				{ 1, R.id.main_up_smtp_btn, CameraSMTPSettingActivity1080P.class },
				{ 7, R.id.main_up_smtp_btn, CameraSMTPSettingActivity6310.class },
				{ 2, R.id.main_up_sms_btn, CameraSendMmsActivity5310.class },
				{ 3, R.id.main_up_sms_btn, CameraSendMmsActivity5511.class },
				{ 8, R.id.main_up_sms_btn, CameraSendMmsActivity6210.class },
				{ 11, R.id.main_up_sms_btn, CameraSendMmsActivity6511.class },
				{ 15, R.id.main_up_sms_btn, CameraSendMmsActivity6310.class },
				{ 12, R.id.main_up_3g_btn, CameraCDMASettingsActivity.class },
				{ 15, R.id.main_up_4g_btn, Camera4GSettingsAcitivity.class } };
		for (Object[] c : cases) {
			// Screens.press selects the model, types the SIM number, clicks the button and returns
			// the Intent that was started, or null when nothing was started.
			Intent intent = Screens.press(main, (Integer) c[0], "13800000000", (Integer) c[1]);
			assertEquals(((Class<?>) c[2]).getName(), intent.getComponent().getClassName());
			// c[0] is a boxed Integer, so this compares it as an Object against the boxed "index"
			// extra. The -1 default would fail the check if the extra were missing.
			assertEquals(c[0], intent.getIntExtra("index", -1));
			assertEquals("13800000000", intent.getStringExtra("sim"));
		}
		// a model without MMS opens nothing
		assertNull(Screens.press(main, 9, "13800000000", R.id.main_up_mms_btn));
		// Model 9 with an empty SIM number starts nothing from the SMS button and shows toast 123.
		assertNull(Screens.press(main, 9, "", R.id.main_up_sms_btn));
		assertEquals(language.lang()[123], ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void remembersSimNumbers() {
		// With the remember box ticked, both pressed numbers are stored. The later restart shows
		// "222", the number pressed last.
		MainActivity main = Screens.startMain();
		((CheckBox) main.findViewById(R.id.rem_sim)).setChecked(true);
		Screens.press(main, 1, "111", R.id.main_up_config_btn);
		Screens.press(main, 1, "222", R.id.main_up_sms_btn);

		main = Screens.startMain();
		assertEquals("222", ((EditText) main.findViewById(R.id.editText_sim)).getText().toString());
		assertTrue(((CheckBox) main.findViewById(R.id.rem_sim)).isChecked());

		// sim_select opens a popup whose list shows the stored numbers, with "111" at position 0.
		main.findViewById(R.id.sim_select).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView list = popup.findViewById(R.id.layout_options_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("111", list.getAdapter().getItem(0));
		// Clicking a row's option_item_layout copies that number into the SIM field.
		list.getAdapter().getView(0, null, list).findViewById(R.id.option_item_layout).performClick();
		assertEquals("111", ((EditText) main.findViewById(R.id.editText_sim)).getText().toString());

		// The row's option_item_del removes the number from the list and from the OptionsDBHelper
		// store, which is opened separately here to confirm the delete.
		list.getAdapter().getView(0, null, list).findViewById(R.id.option_item_del).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("222", list.getAdapter().getItem(0));
		OptionsDBHelper saved = new OptionsDBHelper(main);
		saved.open();
		assertFalse(saved.isOneExist("111"));
		assertTrue(saved.isOneExist("222"));
		saved.close();
	}

	@Test
	public void changesPassword() throws Exception {
		// A three-character password is refused with toast 12 and writes no pass.txt. Four
		// characters are accepted with toast 74, and pass.txt then holds exactly those bytes.
		MainActivity main = Screens.startMain();
		((EditText) main.findViewById(R.id.chg_pass_edit)).setText("123");
		main.findViewById(R.id.chg_pass_btn).performClick();
		assertEquals(language.lang()[12], toast());
		assertFalse(Screens.saved("pass.txt").exists());

		((EditText) main.findViewById(R.id.chg_pass_edit)).setText("1234");
		main.findViewById(R.id.chg_pass_btn).performClick();
		assertEquals(language.lang()[74], toast());
		assertEquals("1234", new String(Files.readAllBytes(Screens.saved("pass.txt").toPath())));
	}

	@Test
	public void picksSaveFolder() {
		MainActivity main = Screens.startMain();
		EditText field = main.findViewById(R.id.main_down_photo_txt);
		// Clicking the folder field starts FilePickerActivity for a result. The same request
		// Intent is used to feed back each answer.
		field.performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());

		File folder = Environment.getExternalStorageDirectory();
		// An existing folder returned by the picker is copied into both the field and db's
		// bluetooth save path.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
		assertEquals(folder.getPath(), field.getText().toString());
		assertEquals(folder.getPath(), db.get_instance().get_bluetooth_down_file_savePath());

		// A folder that does not exist shows toast 102 and leaves the field and the db path at the
		// last good value.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(folder, "missing"))));
		assertEquals(language.lang()[102], toast());
		assertEquals(folder.getPath(), field.getText().toString());
		assertEquals(folder.getPath(), db.get_instance().get_bluetooth_down_file_savePath());
	}

	@Test
	public void firstBackOnlyWarns() {
		MainActivity main = Screens.startMain();
		// The first back press is consumed (onKeyDown returns true), shows warning toast 172 and
		// does not finish the activity.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(language.lang()[172], toast());
		assertFalse(main.isFinishing());
	}
}
