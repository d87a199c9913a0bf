/*
 * Shows a toast with a custom layout that is inflated once and kept in static fields, cancelling
 * any earlier toast so that only the newest message stays on screen.
 */
package com.eldabex.item;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.pomsetup.R;

public class POMToastContent {
	static View layout = null;
	static Toast m_lastToast = null;
	static TextView m_tx = null;
	
	public static void run(Activity cont,String msg,int dura){
		// The layout comes from the first Activity passed in, and later calls reuse it.
		if (layout == null){
			layout = cont.getLayoutInflater().inflate(R.layout.item_pom_toast, null);
			m_tx = (TextView) layout.findViewById(R.id.item_toast_msg);
		}
		
		if (m_lastToast != null){
			m_lastToast.cancel();
		}

		if (m_tx != null){
			m_tx.setText(msg);
		}
		Toast toast = new Toast(cont);
		m_lastToast = toast;
		toast.setDuration(dura);
		toast.setView(layout);
		toast.show();
	}
}
