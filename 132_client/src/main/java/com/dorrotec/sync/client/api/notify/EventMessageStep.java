/*
 * Info event message that also carries a step index. STEP1 to STEP6 are the negative bytes -1 to
 * -6, and PROGRESS_STATE is the state value 3 used when a step starts.
 */
package com.dorrotec.sync.client.api.notify;

import com.dorrotec.sync.api.notify.EventMessageInfo;

public class EventMessageStep extends EventMessageInfo {
	public static final byte STEP1 = -1;
	public static final byte STEP2 = -2;
	public static final byte STEP3 = -3;
	public static final byte STEP4 = -4;
	public static final byte STEP5 = -5;
	public static final byte STEP6 = -6;
	public static final byte PROGRESS_STATE = 3;
	private byte index = -1;

	public EventMessageStep(String message, byte state, byte index) {
		super(message, state);
		this.index = index;
	}

	public byte getIndex() {
		return index;
	}
}
