package com.eldabex.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.eldabex.Screens;
import com.eldabex.data.language;
import com.eldabex.pomsetup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Camera5610SettingActivityTest {
	@Test
	public void updateLocationShowsAndStoresThePhonePosition() throws Exception {
		Activity screen = Screens.open(Screens.startMain(), 4, "", R.id.main_up_config_btn);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.543);
		fix.setLongitude(113.2615);
		shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		screen.findViewById(R.id.get_l_location).performClick();
		assertEquals(language.lang()[109] + ": 113° 15' 41\"E",
				((TextView) screen.findViewById(R.id.t_longitude)).getText().toString());
		assertEquals(language.lang()[110] + ": 22° 32' 34\"N",
				((TextView) screen.findViewById(R.id.t_latitude)).getText().toString());
		screen.findViewById(R.id.cmaera_setting_generate).performClick();
		int[] f = CameraSettingScreensTest.menu(false, 60);
		assertEquals("[0, 113, 15, 41, 1, 22, 32, 34]", Arrays.toString(Arrays.copyOfRange(f, 40, 48)));
	}
}
