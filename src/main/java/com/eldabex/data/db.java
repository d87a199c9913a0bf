/*
 * Serves as one shared store, reached through get_instance, for device records and app
 * preferences. Device rows live in the ltl_device table of the LtlBluetooth.db SQLite database,
 * which is opened through MainActivity.mainActivity, and are added, listed, fetched, updated and
 * deleted by integer id. The selected Bluetooth device, the download save path and a first-run
 * flag live in the LtlBluetooth SharedPreferences. It also keeps in memory a list of photo paths
 * to mail and a temporary image path.
 */
package com.eldabex.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldabex.activity.setting.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class db {
	private SQLiteDatabase dat = null;
	static db m_db = null;
	static public String []m_deviceTypeMume={"5210","6210","5210","6210","5310","5510","6310","6510","5511","6511","5610","5610","3310"};
	
	List<String> m_list = new ArrayList<String>();
	public void setSendImgTempPath(String img){
		mSendImgTempPath=img;
	}
	public String getSendImgTempPath(){
		return mSendImgTempPath;
	}
	private String mSendImgTempPath=null;
	public void setListSendMailPhotoPaths(List<String> list)
	{
		// Clears the old list before replacing it with a different one, so any caller still
		// holding that list sees it emptied.
		if(!m_list.isEmpty() && m_list != list)
		{
			m_list.clear();
		}
		m_list = list;
	}
	public	List<String> getListSendMailPhotoPaths()
	{
		return m_list;
	}
	public db()
	{
		// Without an activity, dat stays null and no table is created.
		if(MainActivity.mainActivity!=null)
		{
			dat = MainActivity.mainActivity.openOrCreateDatabase("LtlBluetooth.db", Context.MODE_PRIVATE, null);
		}
		
		if(dat!= null)
		{
			String sql= "create table IF NOT EXISTS ltl_device(id integer primary key autoincrement,dev_name VARCHAR,dev_sim VARCHAR,dev_type VARCHAR)";
			dat.execSQL(sql);
		}
		if(dat!= null)
		{
			String sql= "create table IF NOT EXISTS ltl_device(id integer primary key autoincrement,dev_name VARCHAR,dev_sim VARCHAR,dev_type VARCHAR)";
			dat.execSQL(sql);
		}
	}
	/**
	 * Field initializers run before the constructor body, so MainActivity.mainActivity must
	 * already be set when the first instance is built.
	 */
	SharedPreferences pref =	MainActivity.mainActivity.getSharedPreferences("LtlBluetooth", Context.MODE_PRIVATE); 
	public BluetoothAttrCache get_bluetooth_ltl_attr()
	{
		BluetoothAttrCache dev = new BluetoothAttrCache();
		// Values that were never saved come back as id 0 with an empty name and address.
		dev.id = pref.getLong("BLUETOOTHLTLNAMEID", 0);
		dev.name = pref.getString("BLUETOOTHLTLNAMENAME", "");
		dev.addr = pref.getString("BLUETOOTHLTLNAMEADDR", "");
		
		return dev;
	}
	public void set_bluetooth_ltl_attr(BluetoothAttrCache dev)
	{
		SharedPreferences.Editor editor=pref.edit();
		editor.putLong("BLUETOOTHLTLNAMEID", dev.id);
		editor.putString("BLUETOOTHLTLNAMENAME", dev.name);
		editor.putString("BLUETOOTHLTLNAMEADDR", dev.addr);	
		
		// commit writes all three keys together and returns only after the write is done.
		editor.commit();
	}
	public String get_bluetooth_down_file_savePath()
	{
		return pref.getString("BLUETOOTHDOWNFILESAVEPATH", "");
	}
	public void set_bluetooth_down_file_savePath(String savePath)
	{
		SharedPreferences.Editor editor=pref.edit();
		editor.putString("BLUETOOTHDOWNFILESAVEPATH",savePath);
		editor.commit();
	}
	public boolean is_init()
	{
		Boolean isFirst = false;
		// Reads true only while the flag has never been stored, then stores false, so only the
		// first call across all launches returns true.
		isFirst= pref.getBoolean("isFirstIn",true);
		if(isFirst)
		{
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("isFirstIn", false);
			editor.commit();
		}
		return isFirst;
	}
	/**
	 * 实例对象
	 */
	static public db get_instance() {
		// Created on the first call and reused afterwards, so every caller shares one database
		// handle and one photo list.
		if (m_db == null) {
			m_db = new db();
		}
		return m_db;
	}

	/**
	 * 关闭数据库
	 * 
	 * @return 0成功,其他失败
	 */
	public int close() {
		dat.close();
		return 0;
	}

	/**
	 * 获得版本号
	 */
	public static String getAppVersion() {
		return "1.0";
	}
	/**增加设备
	 * */
	public int add_dev(String devName, String simTel, String devType)
	{
		// Passing NULL for id lets SQLite assign the next autoincrement value.
		dat.execSQL("INSERT INTO ltl_device VALUES (NULL, ?, ?,?)",new Object[]{devName, simTel,devType});	

		int  id = 0;
		// The new row's id is read back as the largest id, and the cursor column takes its name
		// from the expression "max(id)". Example: with ids 1 to 3 present, the insert gets 4 and 4
		// is returned.
		String sql = "select max(id) from ltl_device";
		Cursor cursor = dat.rawQuery(sql, null);
		while(cursor.moveToNext())
		{
			id = cursor.getInt(cursor.getColumnIndex("max(id)"));
		}
		
		return id;
	}
	/**得到所有设备
	 * */
	public List<device> get_all_dev()
	{
		// Returns an empty list when the table has no rows.
		List<device> resultInfo = new ArrayList<device>();
		String sql = "select * from ltl_device";
		Cursor cursor = dat.rawQuery(sql, null);
		while(cursor.moveToNext())
		{
			device devInfo = new device();
			devInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
			devInfo.dev_name = cursor.getString(cursor.getColumnIndex("dev_name"));
			devInfo.dev_sim = cursor.getString(cursor.getColumnIndex("dev_sim"));
			devInfo.dev_type = cursor.getString(cursor.getColumnIndex("dev_type"));
			
			resultInfo.add(devInfo);
		}	
		return resultInfo;
	}
	/**得到指定id的设备
	 * */
	public device get_dev(int id)
	{
		// Stays null when no row has this id, and because id is the primary key at most one row
		// can match.
		device devInfo = null;
		String sql = "select * from ltl_device where id="+id;
		Cursor cursor = dat.rawQuery(sql, null);
		while(cursor.moveToNext())
		{
			devInfo = new device();
			devInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
			devInfo.dev_name = cursor.getString(cursor.getColumnIndex("dev_name"));
			devInfo.dev_sim = cursor.getString(cursor.getColumnIndex("dev_sim"));
			devInfo.dev_type = cursor.getString(cursor.getColumnIndex("dev_type"));
		}	
		
		return devInfo;
	}
	/**修改内容
	 * */
	public int change_content_dev(int id,String devName,String simTel,String devType)
	{
		// Only the three values are bound, while the int id is appended as a numeric literal.
		// Returns 0 whether or not a row matched.
		String sql = "update ltl_device set dev_name=?,dev_sim=?,dev_type=? where id="+id;
		dat.execSQL(sql, new Object[]{devName, simTel, devType});
		return 0;
	}
	/**删除指定id的设备
	 * */
	public int delete(int id) {
		// Returns 0 even when no row had this id.
		String sql = "delete from ltl_device where id="+id;
		dat.execSQL(sql);
		return 0;
	}
}
