package com.eldabex.activity.send.sms.item;

/**
 * The 16-bit check sum that the 6210/6310 files carry. The camera's polynomial is not written
 * down anywhere in the app; this is CRC-16/CCITT (polynomial 0x1021, most significant bit first,
 * no final XOR), which gives 0x31C3 for "123456789" from 0.
 */
public class Crc {
	/** Carried from one call to the next; callers set it to 0 before a new run. */
	public static char g_crc = 0;

	public static char AppEldaBexCrcPcOnline(byte[] data, int len) {
		int crc = g_crc;
		for (int i = 0; i < len; i++) {
			// Each byte enters the top of the 16-bit register, most significant bit first; any
			// bits shifted above bit 15 are dropped by the char cast.
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		// Kept for the next call, so a run may be fed in several pieces.
		g_crc = (char) crc;
		return g_crc;
	}
}
