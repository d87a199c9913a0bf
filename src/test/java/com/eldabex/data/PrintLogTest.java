/*
 * Checks that PrintLog writes a log entry only when its boolean argument is true. When the first
 * argument is an object, the tag comes from that object (the db instance gives "-db-"); when it is
 * a string, the string itself is the tag.
 */
package com.eldabex.data;

import static org.junit.Assert.assertEquals;

import com.eldabex.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrintLogTest {
	@Test
	public void tagIsClassNameOrValue() {
		Screens.startMain();
		// The log is cleared after startMain so that only the three PrintLog calls below are
		// counted.
		ShadowLog.clear();
		PrintLog.d(db.get_instance(), true, "a");
		PrintLog.e("tag", true, "b");
		PrintLog.w(db.get_instance(), false, "c");
		// Only two entries are logged, because the w call passes false.
		assertEquals(2, ShadowLog.getLogs().size());
		assertEquals("a", ShadowLog.getLogsForTag("-db-").get(0).msg);
		assertEquals("b", ShadowLog.getLogsForTag("tag").get(0).msg);
	}
}
