/*
 * Checks that the 5610 screen's location button turns the phone's last GPS fix into degrees,
 * minutes and seconds, shows them with E or W and N or S, and stores them in menu.dat bytes 40 to
 * 47. The stored bytes are a side byte and three numbers for longitude, then the same for
 * latitude. Robolectric's LocationManager shadow supplies the fix.
 */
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
		// east and north, then west and south: the letter and direction byte give the side
		Object[][] cases = {
				{ 22.543, 113.2615, "113° 15' 41\"E", "22° 32' 34\"N", "[0, 113, 15, 41, 1, 22, 32, 34]" },
				{ -33.8688, -74.0060, "74° 0' 21\"W", "33° 52' 7\"S", "[1, 74, 0, 21, 0, 33, 52, 7]" } };
		// Minutes and seconds are truncated: 113.2615° leaves 0.2615 × 60 = 15.69, so 15', then
		// 0.69 × 60 = 41.4, so 41".
		for (Object[] c : cases) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude((Double) c[0]);
			fix.setLongitude((Double) c[1]);
			shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE))
					.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
			// The fix is set before the click, because the screen reads the last known location
			// when the button is pressed.
			screen.findViewById(R.id.get_l_location).performClick();
			assertEquals(language.lang()[109] + ": " + c[2],
					((TextView) screen.findViewById(R.id.t_longitude)).getText().toString());
			assertEquals(language.lang()[110] + ": " + c[3],
					((TextView) screen.findViewById(R.id.t_latitude)).getText().toString());
			screen.findViewById(R.id.cmaera_setting_generate).performClick();
			int[] f = CameraSettingScreensTest.menu(false, 60);
			// Byte 40 is the longitude side, 0 for east and 1 for west; byte 44 is the latitude
			// side, 1 for north and 0 for south.
			assertEquals(c[4], Arrays.toString(Arrays.copyOfRange(f, 40, 48)));
		}
	}
}
