/*
 * Drives the setup home screen. A spinner of camera models decides which of the setting, MMS,
 * SMTP, SMS, 3G and 4G buttons are enabled or shown, and each button opens a model-specific screen
 * through goActivity. goActivity passes the spinner index and the typed SIM number as extras. SIM
 * numbers are kept in an OptionsDBHelper database when the remember box is checked, listed in a
 * drop-down popup, and can be picked or deleted there. onCreate must run its init steps in order,
 * because the spinner listener relies on views, the model list and the stored SIM count prepared
 * before it. The screen also sets the Bluetooth download folder through a file picker and stores a
 * local password.
 */
package com.eldabex.activity.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.activity.send.sms.item.CameraSendMmsActivity5310;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity5511;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6210;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6310;
import com.eldabex.activity.send.sms.item.CameraSendMmsActivity6511;
import com.eldabex.activity.setting.cdma_item.Camera4GSettingsAcitivity;
import com.eldabex.activity.setting.cdma_item.CameraCDMASettingsActivity;
import com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity1080P;
import com.eldabex.activity.setting.mms.item.CameraMMSSettingActivity6310;
import com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity1080P;
import com.eldabex.activity.setting.smtp.item.CameraSMTPSettingActivity6310;
import com.eldabex.adapter.OptionsAdapter;
import com.eldabex.data.OptionsDBHelper;
import com.eldabex.data.db;
import com.eldabex.data.language;
import com.eldabex.item.POMToastContent;
import com.eldabex.pomsetup.R;
import com.nononsenseapps.filepicker.FilePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pom.ltltools.function.main;

public class MainActivity extends Activity implements View.OnClickListener
{
	/**
	 * Holds the most recently created instance, set in initData. The toasts in onKeyDown, initUI
	 * and onClick use it as their context.
	 */
	public static Activity mainActivity=null;
	
	/**
	 * These views are static, so every new instance rebinds them in initOO and they refer to the
	 * views of the latest created screen.
	 */
	private static ArrayAdapter<String> main_up_config_adapter;
	private static Button camera_setting_btn=null;
	private static Button MMS_Setup_btn=null;
	private static Button SMTP__Setup_btn=null;
	private static Button SMS_Send_btn=null;
	
	private static Button setup_3G_btn=null;
	private static Button setup_4G_btn=null;
	
	private static EditText main_down_photo_txt=null;
	private static Spinner main_up_config_sp=null;
	/**
	 * Static and filled only while empty, so recreating the activity within one process keeps
	 * exactly 17 model names instead of appending a second copy. Each name's position in this list
	 * is the model index tested by every switch below.
	 */
	private static List<String> main_up_config_list=new ArrayList<String>();
	/**
	 * Spinner position of the selected model, 0 to 16. The spinner listener sets it, and onClick,
	 * the chose methods and goActivity read it.
	 */
	private int index;	
	private TextView main_down_photo_show;
	private TextView main_up_config_show;
	private TextView main_text_chg_pass;	
	private TextView main_text_sim;
	private TextView main_text_version;
	private EditText chg_pass_edit;
	private Button changButton;
	/**
	 * Time of the last back press that showed the exit hint. At 0, the first press always shows
	 * the hint.
	 */
	private long exitTime = 0;
	private OptionsDBHelper mOptionsDBHelper;

	private Button simSelectBtn;
	private EditText editTextSIM;
	private CheckBox check_remb;
	private int btnClickID;
	/**
	 * SIM number read from the text field when a button is clicked. goActivity sends it as the sim
	 * extra.
	 */
	private String simString;
	
	/**
	 * SIM numbers shown in the popup list. The OptionsAdapter is built on this same list, so any
	 * change here needs notifyDataSetChanged.
	 */
	private List<String> mSimNums = new ArrayList<String>();

	/**
	 * Null parent for inflating the popup layout, whose size is set by the PopupWindow instead.
	 */
	private final ViewGroup parentnull = null;
	private PopupWindow selectPopupWindow;
	private View layout_option;
	private OptionsAdapter mOptionsAdapter;
	/**
	 * Count of stored SIM records from the last restoreAccounts call. It decides whether the SIM
	 * select button is shown.
	 */
	private int mCount = 0;
	private LinearLayout linearLayoutSIM;
	private LinearLayout linearLayoutBulltooth;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

		// The helper must exist before initSimRecordData, which reads the stored records at once.
		mOptionsDBHelper = new OptionsDBHelper(this);

		// These three views are bound here rather than in initOO because initSimRecordData runs
		// first and fills them from the last stored record.
		check_remb = (CheckBox) findViewById(R.id.rem_sim);
		simSelectBtn = (Button) findViewById(R.id.sim_select);
		editTextSIM = (EditText) findViewById(R.id.editText_sim);

		// Order matters: initUI needs the views from initOO and the list from initData, and the
		// spinner listener it installs reads mCount from initSimRecordData.
		initSimRecordData();
        initOO();
        initData();
        initUI();
        initListen();
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{  
		boolean isFlag=false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
		{
	        // Double-back exit. A press more than 2000 ms after the last hint shows the hint and
	        // restarts the window, while a second press within that window finishes the activity
	        // and ends the process. For example, presses at 10000 and 11500 ms exit, but presses
	        // at 10000 and 12500 ms show the hint twice.
	        if ((System.currentTimeMillis() - exitTime) > 2000) 
	        {
				POMToastContent.run((MainActivity)mainActivity,language.lang()[172],Toast.LENGTH_LONG);
	            exitTime = System.currentTimeMillis();
	        } 
	        else 
	        {
	            finish();
	            System.exit(0);
	        }
	        
	        isFlag=true;
	    }
	    else
	    {
	    	// Any other key keeps the default handling.
	    	isFlag=super.onKeyDown(keyCode, event);
	    }

	    return isFlag;
	}
	
    /**
     * Binds the views and registers this activity as the click listener for the seven buttons
     * handled in onClick. The SIM select button is registered later, and only when stored numbers
     * exist.
     */
    private void initOO()
    {
    	main_up_config_sp=(Spinner)findViewById(R.id.main_up_config_sp);
    	main_down_photo_txt=(EditText)findViewById(R.id.main_down_photo_txt);
    	
    	camera_setting_btn =(Button)findViewById(R.id.main_up_config_btn);
    	MMS_Setup_btn =(Button)findViewById(R.id.main_up_mms_btn);
    	SMTP__Setup_btn=(Button)findViewById(R.id.main_up_smtp_btn);
    	SMS_Send_btn =(Button)findViewById(R.id.main_up_sms_btn);
        setup_3G_btn = (Button)findViewById(R.id.main_up_3g_btn);
        setup_4G_btn = (Button)findViewById(R.id.main_up_4g_btn);
    	
    	main_down_photo_show=(TextView)findViewById(R.id.main_down_photo_show);
    	main_up_config_show=(TextView)findViewById(R.id.main_up_config_show);  
    	chg_pass_edit=(EditText)findViewById(R.id.chg_pass_edit);  
		linearLayoutSIM = (LinearLayout) findViewById(R.id.linearLayout_sim);
		linearLayoutBulltooth = (LinearLayout) findViewById(R.id.bulltooth);

    	main_text_chg_pass=(TextView)findViewById(R.id.chg_pass_textview);  
    	main_text_sim=(TextView)findViewById(R.id.textView_sim);
    	changButton=(Button)findViewById(R.id.chg_pass_btn);
    	
    	main_text_version=(TextView)findViewById(R.id.main_text_version); 
   
    	camera_setting_btn.setOnClickListener(this);
    	MMS_Setup_btn.setOnClickListener(this);
    	SMTP__Setup_btn.setOnClickListener(this);
    	SMS_Send_btn.setOnClickListener(this);
        setup_3G_btn.setOnClickListener(this);
        setup_4G_btn.setOnClickListener(this);
        changButton.setOnClickListener(this);
    }
    
    /**
     * Loads the stored SIM numbers into mSimNums and, when a last used record exists, refills the
     * SIM field and remember box from it. It also builds the popup's list view once; the popup
     * window itself is created later in uploadOptionPop.
     */
    private void initSimRecordData() {
		mCount = restoreAccounts();
		OptionsDBHelper.UserAccount entity = restoreLastAccount();
		if (mCount > 0 && entity != null) {
			check_remb.setChecked(entity.getRembPwd());
			editTextSIM.setText(entity.getUserName());
		}

		layout_option = getLayoutInflater().inflate(R.layout.layout_options,
				parentnull);
		ListView list = (ListView) layout_option
				.findViewById(R.id.layout_options_list);
		mOptionsAdapter = new OptionsAdapter(this, mSimNums);
		mOptionsAdapter.setOnClicked(onItemClicked);
		list.setAdapter(mOptionsAdapter);
	}

	/**
	 * Callbacks from the popup rows, where index is the row position in mSimNums.
	 */
	private OptionsAdapter.OnClicked onItemClicked = new OptionsAdapter.OnClicked() {

		@Override
		public void onItemSelected(int index) {
			// Picking a row fills the SIM field and remember box from the stored record, then
			// closes the popup.
			updateState(mSimNums.get(index));
			uploadOptionPop(false);
		}

		@Override
		public void onItemDelete(int index) {
			// Deletes the record from the database and from the list the adapter shows, keeping
			// the two in step. Once the last number is gone, the select button is hidden because
			// the popup would be empty.
			if (mSimNums.size() > 0) {
				removeAccount(mSimNums.get(index));
				mSimNums.remove(index);
				mOptionsAdapter.notifyDataSetChanged();
			}

			uploadOptionPop(false);
			if(mSimNums.size() == 0){
				Button simSelectBtn = (Button) findViewById(R.id.sim_select);
				
				simSelectBtn.setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 * Saves the current SIM number as the last used record. A record with the same name is
	 * updated; otherwise a new one is inserted.
	 */
	public void storeAccount() {
		final OptionsDBHelper.UserAccount entity = mOptionsDBHelper.new UserAccount();
		entity.setUserName(editTextSIM.getText().toString());
		// The record's password slot is filled with the model name selected in the spinner.
		entity.setPassWord(main_up_config_sp.getSelectedItem().toString());
		entity.setRembPwd(check_remb.isChecked());
		entity.setAutoLog(false);
		entity.setLastAcc(true);

		mOptionsDBHelper.open();
		mOptionsDBHelper.updateState(editTextSIM.getText().toString());
		
		if (mOptionsDBHelper.isOneExist(editTextSIM.getText().toString())) {
			mOptionsDBHelper.updateOne(entity.getUserName(), entity);
		} else {
			mOptionsDBHelper.insert(entity);
		}
		
		mOptionsDBHelper.close();
	}

	public void removeAccount(final String name) {
		mOptionsDBHelper.open();
		mOptionsDBHelper.deleteOne(name);
		mOptionsDBHelper.close();
	}

	/**
	 * Returns the number of stored records and, when there is at least one, rebuilds mSimNums from
	 * them. With no records, the list keeps its earlier contents.
	 */
	public int restoreAccounts() {
		mOptionsDBHelper.open();
		int count = mOptionsDBHelper.queryDataCount();
		if (count > 0) {
			OptionsDBHelper.UserAccount[] entities = new OptionsDBHelper.UserAccount[count];

			entities = mOptionsDBHelper.queryAllData();
			// Cleared first so that repeated calls, such as each tap on the select button, don't
			// duplicate entries.
			mSimNums.clear();
			for(OptionsDBHelper.UserAccount entity : entities){
				mSimNums.add(entity.getUserName());
			}
			mOptionsDBHelper.close();
		}
		return count;
	}
	
	public void storeSelectedAccount(final String name)
	{		
		mOptionsDBHelper.open();
		mOptionsDBHelper.updateState(name);		
		mOptionsDBHelper.close();
	}
	
	/**
	 * Reads the stored record for the given number and copies its number and remember flag into
	 * the form.
	 */
	public void updateState(final String name)
	{
		OptionsDBHelper.UserAccount entity = mOptionsDBHelper.new UserAccount();

		mOptionsDBHelper.open();
		entity = mOptionsDBHelper.queryOne(name);
		mOptionsDBHelper.close();
		editTextSIM.setText(entity.getUserName());
		check_remb.setChecked(entity.getRembPwd());
	}

	/**
	 * Returns the record the helper reports as last used. initSimRecordData checks it for null
	 * before using it.
	 */
	public OptionsDBHelper.UserAccount restoreLastAccount() {
		OptionsDBHelper.UserAccount entity = mOptionsDBHelper.new UserAccount();
		mOptionsDBHelper.open();
		entity = mOptionsDBHelper.queryLastAcc();
		mOptionsDBHelper.close();

		return entity;
	}
	
	/**
	 * Shows the SIM popup when the flag is true, or dismisses it when false. Showing always
	 * replaces any earlier window with a new one as wide as the SIM field, dropped down directly
	 * under it.
	 */
	private void uploadOptionPop(boolean show_flag) {
		if (show_flag) {
			if (selectPopupWindow != null) {
				if (selectPopupWindow.isShowing()) {
					selectPopupWindow.dismiss();
				}
				selectPopupWindow = null;
			}

			selectPopupWindow = new PopupWindow(layout_option,
					editTextSIM.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
					true);
			selectPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLUE));
			selectPopupWindow.showAsDropDown(editTextSIM, 0, 0);
			selectPopupWindow.setAnimationStyle(R.style.PopupAnimation);// 动画效果
			// 使其聚焦
			selectPopupWindow.setFocusable(true);
			// 设置允许在外点击消失
			selectPopupWindow.setOutsideTouchable(true);
			// update applies the focus and touch settings changed after the window was shown.
			selectPopupWindow.update();
		} else {
			if (selectPopupWindow != null) {
				selectPopupWindow.dismiss();
				selectPopupWindow.setFocusable(false);
			}
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    
	/**
	 * Registers this instance as mainActivity and fills the model list only on first use.
	 */
	private void initData() 
	{
    	mainActivity=this;
		if(main_up_config_list.size()==0) 
		{
			// Each entry's position is the index that the switches in onClick and the chose
			// methods test; for example, "LTL 6310-3G" is 9.
			main_up_config_list.add("LTL 3310");
			main_up_config_list.add("LTL 5210MG-1080P");
			main_up_config_list.add("LTL 5310MG-1080P");
			main_up_config_list.add("LTL 5511MG-1080P");
			main_up_config_list.add("LTL 5610MG");
			main_up_config_list.add("LTL 5610A");
			main_up_config_list.add("LTL 5610WA");			
			main_up_config_list.add("LTL 6210MG");
			main_up_config_list.add("LTL 6310MG");
			main_up_config_list.add("LTL 6310-3G");
			main_up_config_list.add("LTL 6310-3G(BASIC)");
			main_up_config_list.add("LTL 6511MG");
			main_up_config_list.add("LTL 6511-3G");
			main_up_config_list.add("LTL 6511-3G(BASIC)");
			main_up_config_list.add("LTL 6310-4G");
			main_up_config_list.add("LTL 6511-4G");
			main_up_config_list.add("LTL 6310MC(EXT.LCD)");
		}
	}
	
	/**
	 * These helper pairs switch both the look and the enabled state of the MMS, SMTP and SMS
	 * buttons together.
	 */
	private void BtnMMSClickable()
	{
		MMS_Setup_btn.setBackgroundResource(R.drawable.button_item_style);
		MMS_Setup_btn.setEnabled(true);
	}
	private void BtnMMSUnclickable()
	{
		MMS_Setup_btn.setBackgroundResource(R.drawable.login_button_unclick);
		MMS_Setup_btn.setEnabled(false);
	}
	private void BtnSMTPClickable()
	{
		SMTP__Setup_btn.setBackgroundResource(R.drawable.button_item_style);
		SMTP__Setup_btn.setEnabled(true);

	}
	private void BtnSMTPUnclickable()
	{
		SMTP__Setup_btn.setBackgroundResource(R.drawable.login_button_unclick);
		SMTP__Setup_btn.setEnabled(false);
	}
	private void BtnSMSClickable()
	{
		SMS_Send_btn.setBackgroundResource(R.drawable.button_item_style);
		SMS_Send_btn.setEnabled(true);
	}
	private void BtnSMSUnClickable()
	{
		SMS_Send_btn.setBackgroundResource(R.drawable.login_button_unclick);
		SMS_Send_btn.setEnabled(false);
	}
	
    /**
     * Attaches the model list to the spinner, sets the localized texts, fills the download folder
     * field and selects the default model.
     */
    private void initUI()
    {        
	    main_up_config_adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,main_up_config_list);
	    main_up_config_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    main_up_config_sp.setAdapter(main_up_config_adapter);
	    main_up_config_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
	    {	    	
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
			{
				// Stores the position, then sets which buttons and rows fit that model group. For
				// example, position 9 disables MMS and SMTP, keeps SMS, and shows the 3G button
				// and the SIM row. Position 0 disables all three buttons and shows the Bluetooth
				// row instead of the SIM row.
				index=arg2;


				if(arg2==0)
				{
					BtnMMSUnclickable();
					BtnSMTPUnclickable();
					BtnSMSUnClickable();
					setup_3G_btn.setVisibility(View.GONE);
					setup_4G_btn.setVisibility(View.GONE);
					linearLayoutBulltooth.setVisibility(View.VISIBLE);
					linearLayoutSIM.setVisibility(View.GONE);

				}else if (arg2==1||arg2==2||arg2==3||arg2==4)
				{
					BtnMMSClickable();
					BtnSMTPClickable();
					BtnSMSClickable();
					setup_3G_btn.setVisibility(View.GONE);
					setup_4G_btn.setVisibility(View.GONE);
					linearLayoutSIM.setVisibility(View.VISIBLE);
					linearLayoutBulltooth.setVisibility(View.GONE);

				}
				else if(arg2==5||arg2==6||arg2==16)
				{
					BtnMMSUnclickable();
					BtnSMTPUnclickable();
					BtnSMSUnClickable();
					setup_3G_btn.setVisibility(View.GONE);
					setup_4G_btn.setVisibility(View.GONE);
					linearLayoutSIM.setVisibility(View.GONE);
					linearLayoutBulltooth.setVisibility(View.GONE);

				}
				else if(arg2==7||arg2==8||arg2==11)
				{
					BtnMMSClickable();
					BtnSMTPClickable();
					BtnSMSClickable();
					setup_3G_btn.setVisibility(View.GONE);
					setup_4G_btn.setVisibility(View.GONE);
					linearLayoutSIM.setVisibility(View.VISIBLE);
					linearLayoutBulltooth.setVisibility(View.GONE);

				}
				else if (arg2==9||arg2==10||arg2==12||arg2==13) {

					BtnMMSUnclickable();
					BtnSMTPUnclickable();
					BtnSMSClickable();
					setup_3G_btn.setVisibility(View.VISIBLE);
					setup_4G_btn.setVisibility(View.GONE);
					linearLayoutSIM.setVisibility(View.VISIBLE);
					linearLayoutBulltooth.setVisibility(View.GONE);

				}
				else if (arg2==14||arg2==15) {
					BtnMMSUnclickable();
					BtnSMTPUnclickable();
					BtnSMSClickable();
					setup_3G_btn.setVisibility(View.GONE);
					setup_4G_btn.setVisibility(View.VISIBLE);
					linearLayoutSIM.setVisibility(View.VISIBLE);
					linearLayoutBulltooth.setVisibility(View.GONE);
				}
				// Models that show the SIM row also show the select button when stored numbers
				// exist. For 0, 5, 6 and 16, the button's visibility is not changed here.
				if(index==1||index==2||index==3||index==4||index==7||index==8||index==9||index==10||index==11||index==12||index==13||index==14||index==15){

					if (mCount > 0) {
						simSelectBtn.setVisibility(View.VISIBLE);
						// The select button gets its listener only here and after a save, so it
						// does nothing until numbers exist.
						simSelectBtn.setOnClickListener(MainActivity.this);
					} else {
						simSelectBtn.setVisibility(View.INVISIBLE);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{				
			}
    	});
	    
	    // Texts come from the language table at fixed positions.
	    main_text_chg_pass.setText(language.lang()[198]);
	    camera_setting_btn.setText(language.lang()[11]);
	    changButton.setText(language.lang()[9]);
	    main_down_photo_txt.setHint(language.lang()[104]);
	    main_down_photo_show.setText(language.lang()[5]);	    
	    main_up_config_show.setText(language.lang()[6]);
	    chg_pass_edit.setHint(language.lang()[12]);
	    main_text_sim.setText(language.lang()[126]);
	    
	    main_text_version.setText("Version: "+main.getVerName(mainActivity));
	    
        // An empty stored path falls back to "<save path>/EldaBex". That path is shown and saved
        // only if createPath reports success, so otherwise the field stays empty.
        String initSavePaht = db.get_instance().get_bluetooth_down_file_savePath();
        if(!"".equals(initSavePaht))
        {
        	main_down_photo_txt.setText(initSavePaht);
        }
        else
        {
	        String pathTemp=main.getSavePath().getAbsolutePath()+File.separator+"EldaBex";
	        if(main.createPath(pathTemp))
	        {
	        	main_down_photo_txt.setText(pathTemp);
	        	db.get_instance().set_bluetooth_down_file_savePath(pathTemp);
	        }
        }
	    
	    // Position 9 is the default model, "LTL 6310-3G"; the listener then applies that model's
	    // button layout.
	    main_up_config_sp.setSelection(9);

	    check_remb.setText(language.lang()[258]);
    }

 
    /**
     * Handles every button on the screen. For the setting, 3G, 4G, MMS and SMTP buttons, a
     * non-empty SIM number is first saved and added to the popup list when the remember box is
     * checked; the switch then opens the target screen.
     */
    @Override
	public void onClick(View arg0)
    {

		btnClickID = arg0.getId();
		if( btnClickID == R.id.main_up_config_btn
				|| btnClickID == R.id.main_up_4g_btn
				|| btnClickID == R.id.main_up_3g_btn
				|| btnClickID == R.id.main_up_mms_btn
				|| btnClickID == R.id.main_up_smtp_btn)
		{
			simString = editTextSIM.getText().toString();
			if (!simString.equals("")) {

				if (check_remb.isChecked()) {
					mOptionsDBHelper.open();
					// Only a number not yet stored is added to the list, so the popup holds no
					// duplicates. storeAccount then inserts or updates the record.
					if (!mOptionsDBHelper.isOneExist(editTextSIM.getText()
							.toString())) {
						mSimNums.add(editTextSIM.getText().toString());

						mOptionsAdapter.notifyDataSetChanged();
					}
					mOptionsDBHelper.close();

					storeAccount();

					// Showing and hooking up the select button here lets the number just saved be
					// picked at once.
					Button simSelectBtn = (Button) findViewById(R.id.sim_select);
					simSelectBtn.setVisibility(Button.VISIBLE);

					simSelectBtn.setOnClickListener(this);
				}
			}
		}

    	switch (arg0.getId()) 
    	{
		
    		// mms设置
		case R.id.main_up_mms_btn:
			choseMmsItem();
			break;
			
		// smtp 设置
		case R.id.main_up_smtp_btn:
			choseSmptItem();
			break;
			
		case R.id.main_up_sms_btn:
			

			simString = editTextSIM.getText().toString();
			// Unlike the other buttons, SMS stops on an empty number: it shows a hint and no SMS
			// screen opens.
			if (simString.equals("")){
				Toast.makeText(this, language.lang()[123], Toast.LENGTH_LONG)
					.show();
			} else {
				if (check_remb.isChecked()) {
					mOptionsDBHelper.open();
					if (!mOptionsDBHelper.isOneExist(editTextSIM.getText()
							.toString())) {
						mSimNums.add(editTextSIM.getText().toString());

						mOptionsAdapter.notifyDataSetChanged();
					}
					mOptionsDBHelper.close();

					storeAccount();

					Button simSelectBtn = (Button) findViewById(R.id.sim_select);
					simSelectBtn.setVisibility(Button.VISIBLE);

					simSelectBtn.setOnClickListener(this);
				}
				
				choseSMSItem();
			}
			break;
			// 摄像头设置
		case R.id.main_up_config_btn:
			// Picks the camera settings screen for the model group. For example, index 2 opens
			// Camera1080PSettingActivity, index 11 opens Camera6210SettingActivity, and the 3G and
			// 4G models plus index 16 share CameraCDMASettingActivity.
			switch (index) {
			case 9:
				goActivity(CameraCDMASettingActivity.class);
				break;
			case 10:
				goActivity(CameraCDMASettingActivity.class);
				break;
			case 12:
				goActivity(CameraCDMASettingActivity.class);
				break;
			case 13:
				goActivity(CameraCDMASettingActivity.class);
				break;
			case 1:
			case 2:
			case 3:
				goActivity(Camera1080PSettingActivity.class);
				break;
			case 7:
			case 8:
			case 11:
				goActivity(Camera6210SettingActivity.class);
				break;
			case 14:
			case 15:
				goActivity(CameraCDMASettingActivity.class);
				break;
			case 16:
				goActivity(CameraCDMASettingActivity.class);
				break;
			case 0:
				goActivity(Camera3310SettingActivity.class);
				break;
			case 4:
			case 5:
			case 6:
				goActivity(Camera5610SettingActivity.class);
				break;
			default:
				goActivity(Camera5511SettingActivity.class);
				break;
			}
			break;
		case R.id.main_up_3g_btn:
			goActivity(CameraCDMASettingsActivity.class);
			break;
		case R.id.main_up_4g_btn:
			goActivity(Camera4GSettingsAcitivity.class);
			break;
		// Reloads the stored numbers before showing the popup so that it lists the current
		// records.
		case R.id.sim_select:
			mCount = restoreAccounts();
			if(mCount > 0) {
				uploadOptionPop(true);
			}
			break;
		case R.id.chg_pass_btn:
		{			
			// A password shorter than 4 characters shows a hint. Otherwise the text goes to
			// main.save_password_local_for_upload with the file name pass.txt, and a confirmation
			// toast appears.
			if(chg_pass_edit.getText().toString().length()<4)
			{
				POMToastContent.run(mainActivity,language.lang()[12],Toast.LENGTH_SHORT);
			}			
			else
			{
				main.save_password_local_for_upload("pass.txt", chg_pass_edit.getText().toString());
				POMToastContent.run(mainActivity, language.lang()[74], Toast.LENGTH_LONG);
			}		
			break;
		}

		default:
			break;
		}
	}
    /**
     * Opens the SMTP settings screen for models 1 to 4, 7, 8 and 11. Every other index does
     * nothing, matching the models for which the spinner listener disables the SMTP button.
     */
    public void choseSmptItem()
    {
		switch (index) 
		{
		case 0:
			break;
		case 9:
			break;
		case 1://1080p
		case 2://1080p
		case 3://1080p
		case 4:
			goActivity(CameraSMTPSettingActivity1080P.class);
			break;
		case 10:
			break;
		case 5://5610
			break;
		case 6://5610
			break;
		case 7://6210
		case 8:
			goActivity(CameraSMTPSettingActivity6310.class);
			break;
		case 11://6511
			goActivity(CameraSMTPSettingActivity6310.class);
			break;
		case 12:
			break;
		case 13:
			break;
		case 14:
			break;
		case 15:
			break;
		case 16:
			break;
		default:
			break;
		}
    }

    /**
     * Opens the MMS settings screen for models 1 to 4, 7, 8 and 11. Every other index does
     * nothing, matching the models whose MMS button the spinner listener disables.
     */
    public void choseMmsItem()
    {
		switch (index) 
		{
		case 0:
			break;
		case 9:
			break;
		case 1://1080p
		case 2://1080p
		case 3://1080p
		case 4:
			goActivity(CameraMMSSettingActivity1080P.class);
			break;
		case 10:
			break;
		case 5://5610
			break;
		case 6://5610
			break;
		case 7://6210
		case 8:
			goActivity(CameraMMSSettingActivity6310.class);
			break;
		case 11://6511
			goActivity(CameraMMSSettingActivity6310.class);
			break;
		case 12:
			break;
		case 13:
			break;
		case 14:
			break;
		case 15:
			break;
		case 16:
			break;
		default:
			break;
		}
    }
    
    /**
     * Opens the SMS screen for the model: 1, 2 and 4 use the 5310 screen, 3 the 5511 screen, 7 and
     * 8 the 6210 screen, and 11 the 6511 screen. The 3G and 4G models, 9, 10 and 12 to 15, use the
     * 6310 screen. Indexes 0, 5, 6 and 16 open nothing, matching their disabled SMS button.
     */
    public void choseSMSItem()
    {
    	switch (index) 
    	{
    	case 9:
    		goActivity(CameraSendMmsActivity6310.class);
    		break;
		case 1://1080p
		case 2://1080p
			goActivity(CameraSendMmsActivity5310.class);
			break;				
		case 3://1080p
			goActivity(CameraSendMmsActivity5511.class);
			break;
		case 4:
			goActivity(CameraSendMmsActivity5310.class);
			break;
		case 7:
		case 8:
			goActivity(CameraSendMmsActivity6210.class);
			break;	
		case 10:
    		goActivity(CameraSendMmsActivity6310.class);
    		break;			
		case 11:
			goActivity(CameraSendMmsActivity6511.class);
			break;	
		case 12:
			goActivity(CameraSendMmsActivity6310.class);
			break;
    	case 13:
    		goActivity(CameraSendMmsActivity6310.class);
    		break;
		case 14:
			goActivity(CameraSendMmsActivity6310.class);
			break;
		case 15:
			goActivity(CameraSendMmsActivity6310.class);
			break;
		default:
			break;
    	}
    }
    /**
     * Tapping the download folder field opens the file picker in directory mode. The chosen folder
     * arrives in onActivityResult under request code 1.
     */
    private void initListen() 
    {
		main_down_photo_txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(MainActivity.this, FilePickerActivity.class);

				// Single directory selection, with folder creation allowed
				i.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
				i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", true);
				i.putExtra("nononsense.intent.MODE", 1);

				startActivityForResult(i, 1);
			}
		});
	}
 
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Only a successful result of the picker request is handled; a cancel leaves the field
    	// unchanged.
    	if (requestCode == 1 && resultCode == Activity.RESULT_OK) 
		{
            // The picker was started with multiple selection off, so the single branch below is
            // the one that sets the folder. The multi-selection branches only log the returned
            // items.
            if (data.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false)) 
            {
                // For JellyBean and above
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
                {
                    ClipData clip = data.getClipData();

                    if (clip != null) 
                    {
                        for (int i = 0; i < clip.getItemCount(); i++) 
                        {
                            Uri uri = clip.getItemAt(i).getUri();
                            Log.i("1", uri.toString());
                        }
                    }
                }
                // For older versions
                else 
                {
                    ArrayList<String> paths = data.getStringArrayListExtra("nononsense.intent.PATHS");
                    if (paths != null)
                    {
                        for (String path: paths) 
                        {
                        	Uri uri = Uri.parse(path);
                            Log.i("2", uri.toString());
                        }
                    }
                }

            } 
            else 
            {
                // The picked path is shown and stored as the Bluetooth download folder only if
                // main.path_is_write accepts it. Otherwise a hint appears and the old folder
                // stays.
                Uri uri = data.getData();
                String file_path = uri.getPath();
                if(main.path_is_write(file_path))
                {	
                	main_down_photo_txt.setText(file_path);
                	db.get_instance().set_bluetooth_down_file_savePath(file_path);
                }
                else
                {
					POMToastContent.run(this, language.lang()[102], Toast.LENGTH_SHORT);
                }
            }
        }

		
    }
    
    /**
     * Starts the given screen with the current model index under "index" and the SIM number read
     * at the last click under "sim".
     */
    public void goActivity(Class<?> act)
    {
		Bundle bundle = new Bundle();
		Intent intent = new Intent();	
		bundle.putInt("index", index);
		bundle.putString("sim",simString);
		intent.setClass(this, act);
		intent.putExtras(bundle);
		startActivity(intent);
    }
}
