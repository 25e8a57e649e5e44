/*
 * Builds AssinaturaDialog with both the colour and the size option turned off and checks that the
 * views R2.id.id_6 and R2.id.id_7 are hidden with GONE.
 */
package com.dorrotec.android.view.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AssinaturaDialog;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * O dialogo de assinatura aberto sem troca de cor e de tamanho.
 */
public class AssinaturaDialogTest extends ProgramaComUsuarioLogado {

	@Test
	public void semTrocaDeCorNemDeTamanhoOsBotoesNaoAparecem() {
		// The listener does nothing; only the two false flags matter to what is checked.
		AssinaturaDialog dialog = new AssinaturaDialog(RuntimeEnvironment.getApplication(), new Assinatura.OnSignatureListener() {
			public void onSignatureCancel() {
			}

			public void onSignatureConfirm(Bitmap bitmap) {
			}
		}, false, false);

		assertEquals(View.GONE, dialog.findViewById(R2.id.id_6).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R2.id.id_7).getVisibility());
	}
}
