/* Stand-in for the vendor's location SDK, which no registry serves: see LocationClient. */
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setPriority(int priority) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	/** The phone's own fix is in WGS84; no other system is converted to. */
	public void setCoorType(String coorType) {
	}
}
