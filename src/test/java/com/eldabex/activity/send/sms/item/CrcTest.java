package com.eldabex.activity.send.sms.item;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CrcTest {
	@Test
	public void checkValueAndCarryOn() {
		byte[] data = "123456789".getBytes();
		Crc.g_crc = 0;
		assertEquals(0x31C3, Crc.AppEldaBexCrcPcOnline(data, 9));
		// a run carries on from g_crc: two halves give the same as the whole
		Crc.g_crc = 0;
		// The result is left in g_crc for the second call.
		Crc.AppEldaBexCrcPcOnline(data, 4);
		// Feeding the rest carries on from there and ends at the same check value.
		assertEquals(0x31C3, Crc.AppEldaBexCrcPcOnline("56789".getBytes(), 5));
	}
}
