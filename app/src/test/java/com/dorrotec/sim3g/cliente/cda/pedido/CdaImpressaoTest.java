package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.sim3g.android.api.printer.Impressora;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The order's printer screen as the preview's print button starts it (CdaFrame.imprimir): the
 * order's text and footer in the "{s}...{/s}" markup, the logo left in the cache and the signature;
 * the page lays them out and is handed to the device's printing.
 */
@Config(shadows = ShadowPrintManagerDoAparelho.class)
public class CdaImpressaoTest extends ProgramaComUsuarioLogado {

	@Test
	public void pedidoImpressoComOSeuTexto() throws Exception {
		Intent paraImpressora = new Intent(RuntimeEnvironment.getApplication(), Impressora.class);
		paraImpressora.putExtra("IMPRESSAO", "{s}Pedido 5000 - Padaria Central\n4 PAO01 Pão francês 10.00{/s}");
		paraImpressora.putExtra("ESPACOENTRELINHAS", "2");
		WsAndroidImageUtil.saveTempImage(Robolectric.buildActivity(Impressora.class).get(), Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
		paraImpressora.putExtra("IMAGEMLOGO", (String) null);
		paraImpressora.putExtra("RODAPE", "{s}Emitido em 15/12/2026{/s}");
		paraImpressora.putExtra("ASSINATURADIGITAL", "{s}Assinatura do cliente{/s}");
		paraImpressora.putExtra("ASSINATURA", WsAndroidImageUtil.convertBitmapToString(Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888)));
		paraImpressora.putExtra("ALINHAMENTOLOGO", "1");

		Impressora impressora = Robolectric.buildActivity(Impressora.class, paraImpressora).setup().get();
		esperarAte(() -> ShadowPrintManagerDoAparelho.documento != null);
		assertNotNull(ShadowPrintManagerDoAparelho.documento);
		String pagina = textos(impressora.getWindow().getDecorView());
		assertTrue(pagina, pagina.contains("4 PAO01 Pão francês 10.00"));
		assertTrue(pagina, pagina.contains("Emitido em 15/12/2026"));
		assertFalse(pagina, pagina.contains("{s}"));
		// the logo and the signature
		assertEquals(2, contar(impressora.findViewById(android.R.id.content), ImageView.class));
	}

	private static int contar(android.view.View view, Class<?> tipo) {
		int total = tipo.isInstance(view) ? 1 : 0;
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			total += contar(((android.view.ViewGroup) view).getChildAt(i), tipo);
		}
		return total;
	}
}
