package pom.ltltools.function;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;

import com.eldabex.activity.setting.MainActivity;
import com.eldabex.data.db;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Shared helpers of the setting and send screens: the save folder, the files written into it and
 * the length of the SMS that the send screens build.
 */
public class main {

	public static String getVerName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static File getSavePath() {
		return Environment.getExternalStorageDirectory();
	}

	public static boolean createPath(String path) {
		File dir = new File(path);
		// mkdirs is false when the folder already exists, so success is judged by isDirectory.
		dir.mkdirs();
		return dir.isDirectory();
	}

	public static boolean path_is_write(String path) {
		File dir = new File(path);
		return dir.isDirectory() && dir.canWrite();
	}

	/**
	 * Writes the low byte of each of the first len chars into the save folder; returns the file's
	 * path, or "" when it could not be written.
	 */
	public static String save_config_local_for_upload(String name, char[] buf, int len) {
		// Throws if len exceeds buf.length.
		byte[] data = new byte[len];
		for (int i = 0; i < len; i++) {
			// Only the low byte is kept: char 0x1FF is written as 0xFF.
			data[i] = (byte) buf[i];
		}
		return save_local(name, data);
	}

	public static String save_password_local_for_upload(String name, String text) {
		// Encoded in the platform's default charset.
		return save_local(name, text.getBytes());
	}

	private static String save_local(String name, byte[] data) {
		String folder = db.get_instance().get_bluetooth_down_file_savePath();
		// A folder that cannot be made shows up as the write failing below, which returns "".
		createPath(folder);
		File file = new File(folder, name);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(data);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// 通知媒体扫描器扫描写入的文件
		Uri uri = Uri.parse("file:///" + file.getPath());
		// Needs MainActivity.mainActivity set, so the main screen must have been created first.
		MainActivity.mainActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		return file.getPath();
	}

	/**
	 * Index of value in arr, 0 when it is not there.
	 */
	public static int get_key_form_value(String[] arr, String value) {
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].equals(value)) {
				return i;
			}
		}
		// A value that is not found selects the first entry.
		return 0;
	}

	/**
	 * count is the length of the SMS that SMSControl builds from map ("LTL" and "AA" make min).
	 * A tick adds "KK*" + lengthText + "#" and stores value under key; a tick past max is undone
	 * and count comes back unchanged, which the caller takes as its warning. An untick removes
	 * the key and gives its length back.
	 */
	public static int checkbox_langth_check(Map<Integer, String> map, int count, int min, int max,
			String lengthText, String value, CheckBox ck, int key, boolean isChecked) {
		// The entry "KK*" + lengthText + "#" costs its text plus 4: lengthText "0" gives "01*0#",
		// 5 characters.
		int charge = lengthText.length() + 4;
		if (isChecked) {
			// Reaching max exactly is allowed: 56 + 5 against 60 is refused, but 55 + 5 is taken.
			if (count + charge > max) {
				// This calls the listener again with isChecked false; the key was never stored, so
				// that call returns count unchanged.
				ck.setChecked(false);
				return count;
			}
			map.put(key, value);
			return count + charge;
		}
		// Unticking a key that was never stored, such as the refused tick above, gives nothing
		// back.
		if (map.remove(key) == null) {
			return count;
		}
		// Never below min, the length of the bare "LTL" and "AA".
		return Math.max(min, count - charge);
	}
}
