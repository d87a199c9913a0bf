/*
 * Stand-in for the file picker library, which no registry serves here. It lists the folders under
 * the external storage folder; a tap opens one, "OK" returns the folder shown as the result's
 * data (Uri.fromFile), and Back cancels.
 */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends Activity {
	private final List<File> folders = new ArrayList<File>();
	private ArrayAdapter<String> adapter;
	private TextView current;
	private File folder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		current = new TextView(this);
		Button ok = new Button(this);
		ok.setText("OK");
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		root.addView(current);
		root.addView(ok);
		root.addView(list);
		setContentView(root);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				show(folders.get(position));
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().setData(Uri.fromFile(folder)));
				finish();
			}
		});
		// Always opens at the external storage folder and reads no extras from the launching
		// intent, whereas the library's picker takes its start path and mode from intent extras.
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File dir) {
		folder = dir;
		current.setText(dir.getPath());
		folders.clear();
		adapter.clear();
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				if (child.isDirectory()) {
					folders.add(child);
					adapter.add(child.getName());
				}
			}
		}
	}
}
