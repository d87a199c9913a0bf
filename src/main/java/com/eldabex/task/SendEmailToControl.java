/*
 * Sends a command text as SMS parts through the default SmsManager, stores each part in the system
 * SMS store, and shows a toast chosen by cache.sms_receipt_time. One lazily created instance is
 * shared, and a static timestamp rejects sends that come within 3 seconds of the last one.
 */
package com.eldabex.task;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.cache;
import com.eldabex.data.language;

import java.util.ArrayList;

public class SendEmailToControl {
	private volatile static SendEmailToControl uniqueInstance;
	private static long last_send_time = 0;

	/**
	 * volatile lets other threads see the finished instance once they skip the lock.
	 */
	public static SendEmailToControl getInstance(){
		if (uniqueInstance == null){
			synchronized (SendEmailToControl.class) {
				if (uniqueInstance == null){
					uniqueInstance = new SendEmailToControl();
				}
			}
		}
		return uniqueInstance;
	}
	
	/**
	 * Type 2 with read 1 files the text as a sent message that has already been read, and
	 * MainActivity.mainActivity must be non-null.
	 */
	public int insert_sys_sms(String msg,String sim){
		ContentValues values = new ContentValues();  
        values.put("date", System.currentTimeMillis());  
        values.put("read", 1);  
        values.put("type", 2); 
        values.put("address", sim);
        values.put("body", msg);  
        MainActivity.mainActivity.getContentResolver().insert(Uri.parse("content://sms"), values);
        return 0;
	}
	
	private int send_message(String msg,String sim){
	    if (PhoneNumberUtils.isGlobalPhoneNumber(sim)) {
	        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+ sim));
	        intent.putExtra("sms_body", msg);
	    }
		return 0;
	}
	
	private int send_message(SmsManager manager,String msg,String sim){
		manager.sendTextMessage(sim, null, msg, null, null);
		insert_sys_sms(msg, sim);
		return 0;
	}
	
	public int send(String msg,String sim){
		Log.i("-------------", msg);
		// Returns 1 without sending or toasting. The timestamp is set after the toasts.
		if (System.currentTimeMillis() - last_send_time < 3000){
			return 1;
		}
		SmsManager manager = SmsManager.getDefault();
		// Each part from divideMessage is sent and stored on its own.
		ArrayList<String> list = manager.divideMessage(msg);
		sim = sim.trim();
		for (String text : list) {
			send_message(manager, text, sim);
		}
		// -1 and 25 show only string 173, and 0 adds string 174. Any other value, such as 6, shows
		// string 173, then 6, then string 175.
		switch(cache.sms_receipt_time){
		case -1:
			Toast.makeText(MainActivity.mainActivity, language.lang()[173],Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(MainActivity.mainActivity, language.lang()[173]+" "+language.lang()[174],Toast.LENGTH_SHORT).show();
			break;
		case 25:
			Toast.makeText(MainActivity.mainActivity, language.lang()[173],Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(MainActivity.mainActivity, language.lang()[173]+" "+String.valueOf(cache.sms_receipt_time)+" "+language.lang()[175],Toast.LENGTH_SHORT).show();
			break;
		}
		last_send_time = System.currentTimeMillis();
		return 0;
	}
}
