package com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.integrator;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.config.ZXingLibConfig;

/**
 * Pede a leitura de um codigo de barras ao leitor instalado no aparelho (acao
 * com.google.zxing.client.android.SCAN) e le o resultado em onActivityResult, com o requestCode
 * {@link #REQUEST_CODE}.
 */
public final class IntentIntegrator {

	public static final int REQUEST_CODE = 12345;

	private static final String ACAO_LEITURA = "com.google.zxing.client.android.SCAN";
	private static final String EXTRA_RESULTADO = "SCAN_RESULT";
	private static final String EXTRA_LUZ = "ws.sim3g.zxing.use_front_light";

	private IntentIntegrator() {
	}

	public static void initiateScan(Activity activity, ZXingLibConfig config) {
		Intent intent = new Intent(ACAO_LEITURA);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (config != null) {
			intent.putExtra(EXTRA_LUZ, config.useFrontLight);
		}
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Resultado da leitura, ou null se o requestCode nao for o da leitura. Leitura cancelada
	 * volta com conteudo null.
	 */
	public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != REQUEST_CODE) {
			return null;
		}
		if (resultCode == Activity.RESULT_OK && intent != null) {
			return new IntentResult(intent.getStringExtra(EXTRA_RESULTADO));
		}
		return new IntentResult(null);
	}
}
