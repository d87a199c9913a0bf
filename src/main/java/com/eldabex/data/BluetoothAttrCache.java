/*
 * Plain holder for one saved Bluetooth device's id, name and address, as read and written by db.
 */
package com.eldabex.data;

public class BluetoothAttrCache {
	public long id = 0;
	public String name = "";
	public String addr = "";
}
