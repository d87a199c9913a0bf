/*
 * Drives each SMS send screen and checks the text message it sends to the SIM number. open(i)
 * opens a screen from the main screen's SMS button for a model position, or directly by Intent
 * with the index and sim extras, so each test covers all eight screens in one loop. send presses
 * Send, confirms, and returns the text that Robolectric's SmsManager shadow recorded, which the
 * tests compare with "LTL", the ticked settings and "AA". start clears the shared setting cache,
 * so every test begins with nothing stored, while a screen reopened within a test shows what its
 * last send stored.
 */
package com.eldabex.activity.send.sms.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.internal.telephony.ISms;
import com.eldabex.Screens;
import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.cache;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;
import com.eldabex.task.SendEmailToControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CameraSendMmsActivityTest {
	/**
	 * The destination the send screens get; send checks that every message went to it.
	 */
	private static final String SIM = "13800138000";
	// Main screen positions that open 5310, 5511, 6210, 6310 and 6511; then the screens opened by Intent.
	private static final int[] POSITIONS = { 1, 3, 7, 9, 11 };
	private static final Class<?>[] BY_INTENT = { CameraSendMmsActivity5210.class, CameraSendMmsActivity5510.class,
			CameraSendMmsActivity6510.class };
	/**
	 * 5 + 3 = 8, the bound of the loops that cover every screen.
	 */
	private static final int SCREENS = POSITIONS.length + BY_INTENT.length;
	private MainActivity main;

	@Before
	public void start() {
		// Cleared first so that settings stored by an earlier test's send do not tick boxes on
		// this test's screens.
		cache.m_setting_cache.clear();
		// one onItemSelected per setSelection, as on Android; the length counts rest on it
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		// SmsManager.divideMessage asks the "isms" service, which Robolectric does not provide.
		TelephonyManager.disableServiceHandleCaching();
		// Registers a proxy whose methods do nothing for "isms", so the service lookup inside
		// divideMessage succeeds.
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createNullProxy(ISms.class));
		// startMain also resets the db singleton, so each test gets its own application and save
		// folder.
		main = Screens.startMain();
	}

	@Test
	public void mainScreenOpensSendScreensThatTextTickedSettings() throws Exception {
		for (int i = 0; i < POSITIONS.length; i++) {
			// Every screen gets the same two ticks and must produce the same text, so the mode key
			// 01 and time stamp key 09 agree across models.
			tickModeAndTimeStampThenSend(open(i));
		}
	}

	@Test
	public void screensOpenedByIntentTextTickedSettings() throws Exception {
		for (int i = POSITIONS.length; i < SCREENS; i++) {
			tickModeAndTimeStampThenSend(open(i));
		}
	}

	@Test
	public void reopeningAfterSendTicksTheSameSettings() throws Exception {
		for (int i = 0; i < SCREENS; i++) {
			Activity screen = open(i);
			((Spinner) screen.findViewById(R.id.setting_work_foo2_2)).setSelection(2);
			Screens.idle();
			// The spinner is set to position 2 before the tick; the message must carry value 2
			// under key 04.
			screen.findViewById(R.id.setting_work_bar2_2).performClick();
			assertEquals("LTL04*2#AA", send(screen));
			// Reopening builds a new screen instance; the ticked box and the spinner position must
			// come back from what the send stored.
			screen = open(i);
			assertTrue(((CheckBox) screen.findViewById(R.id.setting_work_bar2_2)).isChecked());
			assertEquals(2, ((Spinner) screen.findViewById(R.id.setting_work_foo2_2)).getSelectedItemPosition());
		}
	}

	@Test
	public void tickPastSixtyIsRefusedWithWarningAndUntickGivesRoomBack() {
		for (int i = 0; i < SCREENS; i++) {
			Activity screen = open(i);
			CheckBox time = screen.findViewById(R.id.setting_work_time_title1);
			CheckBox phone = screen.findViewById(R.id.setting_phone_email_bar1);
			((EditText) screen.findViewById(R.id.setting_phone_email_foo1)).setText("012345678901234567890123456789012345678901234");
			// The 45-digit address typed above is sized so that the phone tick is the one that
			// goes past 60.
			time.performClick(); // 5 + "0HHmmss" 7 + 4 = 16
			phone.performClick(); // 16 + 45 + 4 = 65 > 60
			// The screen undoes the refused tick and shows the warning dialog with strings 132 and
			// 133.
			assertFalse(phone.isChecked());
			ShadowAlertDialog warning = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(language.lang()[132], warning.getTitle().toString());
			assertEquals(language.lang()[133], warning.getMessage().toString());
			// Unticking the time box gives its 11 back to the count, which makes room for the
			// phone.
			time.performClick();
			phone.performClick(); // 5 + 49 = 54
			assertTrue(phone.isChecked());
		}
	}

	@Test
	public void secondPhoneOrEmailBoxShowsDialogAndIsUnticked() {
		for (int i = 0; i < SCREENS; i++) {
			Activity screen = open(i);
			// With the first phone or email box ticked, a tick on the second is refused: the
			// second is unticked again, the first stays ticked, and a dialog shows strings 180 and
			// 184 with a negative button labelled 118.
			screen.findViewById(R.id.setting_phone_email_bar1).performClick();
			CheckBox second = screen.findViewById(R.id.setting_phone_email_bar2);
			second.performClick();
			assertFalse(second.isChecked());
			assertTrue(((CheckBox) screen.findViewById(R.id.setting_phone_email_bar1)).isChecked());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(language.lang()[180], shadowOf(dialog).getTitle().toString());
			assertEquals(language.lang()[184], shadowOf(dialog).getMessage().toString());
			assertEquals(language.lang()[118], dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		}
	}

	@Test
	public void timeDialogOkPutsPickedTimeIntoFieldAndSms() throws Exception {
		for (int i = 0; i < SCREENS; i++) {
			Activity screen = open(i);
			screen.findViewById(R.id.setting_work_time_title1).performClick();
			TextView field = screen.findViewById(R.id.setting_work_time_ed1);
			// Tapping the field opens the hour, minute and second picker dialog. OK writes
			// HH:mm:ss into the field and the value "0" + HHmmss into the SMS.
			field.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((NumberPicker) dialog.findViewById(R.id.set_time_edit_dlg_nuberpicker_hour)).setValue(7);
			((NumberPicker) dialog.findViewById(R.id.set_time_edit_dlg_nuberpicker_min)).setValue(8);
			((NumberPicker) dialog.findViewById(R.id.set_time_edit_dlg_nuberpicker_sec)).setValue(9);
			dialog.findViewById(R.id.work_time_dlg_ok).performClick();
			assertEquals("07:08:09", field.getText().toString());
			// 6310 keeps the time-lapse setting under key 18, the others under 16.
			assertEquals(screen instanceof CameraSendMmsActivity6310 ? "LTL18*0070809#AA" : "LTL16*0070809#AA", send(screen));
		}
	}

	@Test
	public void timerTimePickedWhileUntickedStaysOutOfSms() throws Exception {
		for (int i = POSITIONS.length; i < SCREENS; i++) { // 5210, 5510, 6510
			Activity screen = open(i);
			// The time is picked while the Timer box is unticked, so it must not appear in the
			// message until the box is ticked.
			pickTimerStart(screen, 9, 41);
			screen.findViewById(R.id.setting_work_bar1_1).performClick();
			assertEquals("LTL01*0#AA", send(screen));
			// After the tick, key 17 carries the later pick: 010052359 holds 10:05 after its
			// leading 0.
			screen.findViewById(R.id.setting_work_time_title2).performClick();
			pickTimerStart(screen, 10, 5);
			assertEquals("LTL01*0#17*010052359#AA", send(screen));
		}
	}

	@Test
	public void spinnerChangedThreeTimesCountsItsLastLength() throws Exception {
		// Index 3 is the fourth entry of POSITIONS, position 9, which opens 6310.
		Activity screen = open(3); // 6310
		Spinner video = screen.findViewById(R.id.setting_work_foo3_1);
		screen.findViewById(R.id.setting_work_bar3_1).performClick(); // "10s": 5 + 2 + 4
		// Three changes after the tick; the count must end with the length of the last value only,
		// "7s" giving 1 character, not a sum of the earlier ones.
		for (int pos : new int[] { 4, 5, 6 }) { // 5s, 6s, 7s
			video.setSelection(pos);
			Screens.idle();
		}
		assertFalse(tickPhone(screen, 47)); // 5 + 1 + 4 + 47 + 4 = 61
		assertTrue(tickPhone(screen, 46));
		// The message is exactly 60 characters, because the count tracks the length of the message
		// the screen sends.
		assertEquals(60, send(screen).length());
	}

	@Test
	public void reopenedWithReceiptTickedCountsItsKeptLength() throws Exception {
		// Index 2 is position 7, which opens 6210.
		Activity screen = open(2); // 6210
		screen.findViewById(R.id.setting_work_bar7_1).performClick();
		((Spinner) screen.findViewById(R.id.setting_work_foo7_1)).setSelection(3);
		Screens.idle();
		// On this screen 19 is the receipt key, with the value of spinner position 3.
		assertEquals("LTL19*3#AA", send(screen));
		// The reopened screen starts with the receipt ticked from the stored settings, and its
		// length must already be in the count, so a 46-digit phone fills the message to exactly
		// 60.
		screen = open(2);
		assertTrue(tickPhone(screen, 46)); // 5 + 1 + 4 + 46 + 4 = 60
		assertEquals(60, send(screen).length());
	}

	@Test
	public void receiptToastOn6310ReadsItsReceiptNotTimer1() throws Exception {
		Activity screen = open(3); // 6310: Timer 1 is key 19, the receipt key 21
		screen.findViewById(R.id.setting_work_time_title2).performClick();
		((Spinner) screen.findViewById(R.id.setting_work_foo7_1)).setSelection(12);
		Screens.idle();
		screen.findViewById(R.id.setting_work_bar7_1).performClick();
		// Timer 1 is ticked as well, so a toast that read key 19 would not show 12.
		assertTrue(send(screen).contains("21*12#"));
		// The toast is string 173, the receipt value, then string 175.
		assertEquals(language.lang()[173] + " 12 " + language.lang()[175], ShadowToast.getTextOfLatestToast());
	}

	/** Screen i: the first from the main screen's SMS button with a SIM number, the rest by Intent. */
	private Activity open(int i) {
		if (i < POSITIONS.length) {
			return Screens.open(main, POSITIONS[i], SIM, R.id.main_up_sms_btn);
		}
		// The extras are the ones MainActivity passes: index 0 and the SIM number.
		Intent intent = new Intent(main, BY_INTENT[i - POSITIONS.length]).putExtra("index", 0).putExtra("sim", SIM);
		// asSubclass gives the Class<? extends Activity> that buildActivity needs.
		Activity screen = Robolectric.buildActivity(BY_INTENT[i - POSITIONS.length].asSubclass(Activity.class), intent).setup().get();
		Screens.idle();
		return screen;
	}

	private void pickTimerStart(Activity screen, int hour, int minute) {
		// Tapping the timer start field opens the hour and minute TimePicker dialog; OK writes the
		// picked time.
		screen.findViewById(R.id.setting_work_time_ed2_1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TimePicker picker = dialog.findViewById(R.id.work_time_picker);
		picker.setHour(hour);
		picker.setMinute(minute);
		dialog.findViewById(R.id.work_time_dlg_ok).performClick();
	}

	/** Ticks the first phone box after typing a number of that many digits; whether the tick held. */
	private boolean tickPhone(Activity screen, int digits) {
		CheckBox phone = screen.findViewById(R.id.setting_phone_email_bar1);
		((EditText) screen.findViewById(R.id.setting_phone_email_foo1)).setText("1".repeat(digits));
		// performClick toggles the box and runs the screen's length check, which may untick it
		// again.
		phone.performClick();
		return phone.isChecked();
	}

	private void tickModeAndTimeStampThenSend(Activity screen) throws Exception {
		screen.findViewById(R.id.setting_work_bar1_1).performClick();
		screen.findViewById(R.id.setting_work_bar5_1).performClick();
		// Each ticked setting appears as key*value# between LTL and AA; here mode 01 and time
		// stamp 09 with their default values.
		assertEquals("LTL01*0#09*1#AA", send(screen));
	}

	/** Presses Send and confirms (SendEmailToControl's 3 s throttle reset first); returns the text sent to SIM. */
	private String send(Activity screen) throws Exception {
		// Setting the last send time to 0 by reflection keeps the 3 s throttle from blocking
		// several sends within one test.
		Field last = SendEmailToControl.class.getDeclaredField("last_send_time");
		last.setAccessible(true);
		last.setLong(null, 0);
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Cleared so that the read below can only see this send's message.
		sms.clearLastSentTextMessageParams();
		screen.findViewById(R.id.camera_setting_title_send).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirm dialog's message is string 181 followed by "! ".
		assertEquals(language.lang()[181] + "! ", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertEquals(SIM, sms.getLastSentTextMessageParams().getDestinationAddress());
		// A toast beginning with string 173 marks a completed send.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(language.lang()[173]));
		return sms.getLastSentTextMessageParams().getText();
	}
}
