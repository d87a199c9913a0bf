/*
 * Encodes a map of numbered settings into one text command and hands it to the shared
 * SendEmailToControl sender. The message is "LTL", then one "NN*value#" block per key in the map's
 * iteration order, then "AA".
 */
package com.eldabex.task;

import android.app.Activity;

import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6310;
import com.eldabex.data.cache;

import java.text.DecimalFormat;
import java.util.Map;

public class SMSControl {
	private static SendEmailToControl send_hand = null;
	
	public static int send_data_by_camera(Activity act,Map<Integer,String> map,String sim){
        if (send_hand == null){
            send_hand = SendEmailToControl.getInstance();
        }
		String msg = "LTL";
		for(Integer key : map.keySet()) {
			if (key == 5){
				// DecimalFormat pads keys to two digits, and key 5's value is sent one higher, so
				// value "3" gives "05*4#".
				msg += new DecimalFormat("00").format(key);
				msg += "*";
				msg += (String.valueOf(Integer.parseInt(map.get(key))+1));
				msg += "#";
			}else if (key == (act instanceof CameraSendMmsActivity6310 ? 21 : 19)){
				// The receipt hours (key 21 on 6310, 19 elsewhere), stored so that
				// SendEmailToControl.send can choose its toast text; the value must parse as an int.
				cache.sms_receipt_time = Integer.parseInt(map.get(key));
				msg += new DecimalFormat("00").format(key);
				msg += "*";
				msg += map.get(key);
				msg += "#";
			}else if (key == 6){
				msg += new DecimalFormat("00").format(key);
				msg += "*";
				// values up to 59 are sent as seconds, larger ones as minutes
				if (Integer.parseInt(map.get(key)) <= 59){
					msg += ("s");
					msg += String.valueOf(Integer.parseInt(map.get(key)));
				}else{
					msg += ("m");
					// For example, 30 gives "06*s30#" and 75 gives "06*m16#".
					msg += String.valueOf(Integer.parseInt(map.get(key))-59);
				}
				msg += "#";
			}
			else{
				msg += new DecimalFormat("00").format(key);
				msg += "*";
				msg += map.get(key);
				msg += "#";
			}
		}
		msg += "AA";
		send_hand.send(msg, sim);
		// Always returns 0, and the result of send, including its 1 for a too-early send, is
		// dropped.
		return 0;
	}
	
	/**
	 * 5210 and 6210 use exactly the camera encoding.
	 */
	public static int send_data_by_5210(Activity act,Map<Integer,String> map,String sim){
		return send_data_by_camera(act,map,sim);
	}
	
	public static int send_data_by_6210(Activity act,Map<Integer,String> map,String sim){
		return send_data_by_camera(act,map,sim);
	}
}
