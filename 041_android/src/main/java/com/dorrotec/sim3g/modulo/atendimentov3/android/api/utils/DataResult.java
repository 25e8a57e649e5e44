package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;

/**
 * Hands data from one screen to the next one it starts, when the data is too large for intent
 * extras: the caller sets it before starting the screen and the screen reads it in onCreate.
 * A single instance is shared by the whole app.
 */
public class DataResult {

	private static final DataResult INSTANCE = new DataResult();

	private Object data;

	private AtendimentoActivity activity;

	private DataResult() {
	}

	public static DataResult getInstance() {
		return INSTANCE;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public AtendimentoActivity getActivity() {
		return activity;
	}

	public void setActivity(AtendimentoActivity activity) {
		this.activity = activity;
	}
}
