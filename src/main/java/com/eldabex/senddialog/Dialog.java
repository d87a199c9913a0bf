/*
 * Shows a styled alert dialog whose window is moved every 100 ms towards the target given to run,
 * until its button closes it. The runnable edits the window LayoutParams fetched at construction
 * and applies them on each tick.
 */
package com.eldabex.senddialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.eldabex.pomsetup.R;

public class Dialog extends AlertDialog{

	private int m_mx;
	private int m_my;
	private Handler handler = new Handler();
	// Moves the dialog window step by step towards (m_mx, m_my), then restarts from the middle
	private Runnable runnable = new Runnable(){
		
		@Override
		public void run() {
			// The window takes the position from before this tick's step. Example with run(700,
			// 1200): the first tick places it at (350, 600), then m_cy drops to 590, which is at
			// or below 1200, so it is clamped to 1200. x reaches 700 after 50 ticks, and then both
			// reset to (350, 600).
			lp.x = m_cx;
            lp.y = m_cy;
            m_cx += 7;
            m_cy -=10;
            if(m_cx >= m_mx) m_cx = m_mx;
            if(m_cy <= m_my) m_cy = m_my;
            onWindowAttributesChanged(lp);
            show();
            System.out.println("x="+m_cx+" y="+m_cy);
            if ((m_cx == m_mx) && (m_cy == m_my)){
            	m_cx = m_mx/2;
            	m_cy = m_my/2;
            }
            
            // Reposts itself every 100 ms; removeCallbacks in the button or onStop stops the loop.
            handler.postDelayed(runnable, 100);
		}
		
	};
	
	private Button help_dlg_btn;
	private Window win = getWindow();
	WindowManager.LayoutParams lp = win.getAttributes();
	private int m_cx=0;
	private int m_cy=0;
	
	public Dialog(Context context) {
		super(context, R.style.dialog);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		
		help_dlg_btn = (Button) findViewById(R.id.help_dlg_btn);
		help_dlg_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				handler.removeCallbacks(runnable);
				dismiss();
			}
		});
	}
	
	@Override
	protected void onStop() {
		handler.removeCallbacks(runnable);
		super.onStop();
	}
	
	/**
	 * Nothing moves until this is called, and each call posts one more repeating loop.
	 */
	public void run(int mx,int my){
		m_mx = mx;
		m_my = my;
		m_cx = m_mx/2;
		m_cy = m_my/2;
        setCanceledOnTouchOutside(false);
        handler.postDelayed(runnable, 100);
	}
}
