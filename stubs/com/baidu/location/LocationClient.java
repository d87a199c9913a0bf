/*
 * Stand-in for the vendor's location client, which no registry serves. The vendor's client asks
 * its own servers where the phone is; this one asks the phone: requestLocation hands the
 * LocationManager's last known fix (GPS, else network) to the listeners.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Hands the last known fix, or null when the phone has none, to every listener. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		Location fix = null;
		try {
			if (option.openGps) {
				fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (fix == null) {
				fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			fix = null;
		}
		BDLocation location = fix == null ? null : new BDLocation(fix.getLatitude(), fix.getLongitude());
		for (BDLocationListener listener : listeners) {
			// Listeners are called synchronously inside requestLocation in this stub, unlike the
			// vendor's client, which reports later through its service.
			listener.onReceiveLocation(location);
		}
		return 0;
	}
}
