/*
 * Keeps per-address settings maps in one static HashMap shared by the whole process. For an
 * unknown address, get_setting_map returns a new empty map without storing it, so edits reach the
 * cache only through set_setting_map. remove_setting returns 0 when it removed an entry and 1 when
 * there was none.
 */
package com.eldabex.data;

import java.util.HashMap;
import java.util.Map;

public class cache {
	
	public static Map<String,Map<Integer,String>> m_setting_cache = new HashMap<String,Map<Integer,String>>();
	
	public static int sms_receipt_time=-1;

	public static int init_cache()
	{
		return 0;
	}
	public static Map<Integer,String> get_setting_map(String addr)
	{
		Map<Integer, String>mapInfo = new HashMap<Integer, String>();
		if(m_setting_cache.containsKey(addr))
			mapInfo =m_setting_cache.get(addr);
		
		return mapInfo;
	}
	public static int set_setting_map(String addr,Map<Integer,String> mapInfo)
	{
		m_setting_cache.put(addr,mapInfo);
		
		return 0;
	}
	
	public static int remove_setting(String addr)
	{
		int ret = 1;
		
		if(m_setting_cache.containsKey(addr))
		{
			m_setting_cache.remove(addr);
			ret = 0;
		}
		
		return ret;
	}
}
