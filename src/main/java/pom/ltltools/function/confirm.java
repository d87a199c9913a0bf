/*
 * Shows a two-button alert dialog and reports the choice to a listener kept in a static field, so
 * the listener set last on any instance receives every dialog's result.
 */
package pom.ltltools.function;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class confirm {
	private static RunListener mRunListener;
	/**
	 * setRunListener must have been called before a button is pressed, and both callbacks receive
	 * an empty string.
	 */
	public void run(final Context fromeActivity ,String title,String text,String okMsg,String cancleMsg){
		AlertDialog.Builder builder = new AlertDialog.Builder(fromeActivity);
		builder.setMessage(text);
		builder.setTitle(title);
		
		builder.setPositiveButton(okMsg,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mRunListener.OnOk("");
			}
		});
		
		builder.setNegativeButton(cancleMsg, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mRunListener.OnCancle("");
			}
		});
		
		builder.create().show();
		
		
	}
	
	public interface RunListener {
		public void OnOk(String str);
		public void OnCancle(String str);
	}
	
	public void setRunListener(RunListener hand){
		mRunListener = hand;
	}
}
