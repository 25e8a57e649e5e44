package com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.integrator;

/**
 * Resultado de uma leitura: o conteudo lido (null se cancelada).
 */
public final class IntentResult {

	private final String contents;

	IntentResult(String contents) {
		this.contents = contents;
	}

	public String getContents() {
		return contents;
	}
}
