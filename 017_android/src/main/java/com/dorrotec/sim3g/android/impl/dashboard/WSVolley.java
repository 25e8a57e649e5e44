package com.dorrotec.sim3g.android.impl.dashboard;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Fila de requisicoes Volley unica da aplicacao. init cria a fila na primeira chamada; as
 * seguintes mantem a mesma.
 */
public class WSVolley {

	private static RequestQueue requestQueue;

	public static synchronized void init(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
	}

	/**
	 * A fila criada por init.
	 */
	public static synchronized RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			throw new IllegalStateException("WSVolley.init não foi chamado");
		}
		return requestQueue;
	}
}
