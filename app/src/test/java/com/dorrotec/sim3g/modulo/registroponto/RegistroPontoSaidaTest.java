/*
 * Checks that OK on the exit dialog, with the base class's two reasons, registers the exit with
 * the default one. After the entry is registered and the screen is opened from the menu, the day
 * must hold two records, and the one with a reason must point to PK 2, the reason marked idnPadrao
 * 1.
 */
package com.dorrotec.sim3g.modulo.registroponto;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The exit: the reason that the sync marks as the default is chosen, and OK registers the exit
 * with it.
 */
public class RegistroPontoSaidaTest extends ProgramaComEntradaDoDia {

	@Test
	public void registraASaidaComOMotivoPadrao() throws Exception {
		IRegistroPontoFacade facade = registrarEntrada();
		abrirPeloMenuEEsperar();

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The looper is idled so the click's registration runs before the records are read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		List<RegistroPonto> hoje = facade.getRegistros(usuario.getIdUsuario(), new Date(), false);
		assertEquals(2, hoje.size());
		// PK 2 is "Fim do expediente", the only reason written with idnPadrao 1.
		assertEquals(2L, saida(hoje).getTipoRegistroPonto().getPK());
	}
}
