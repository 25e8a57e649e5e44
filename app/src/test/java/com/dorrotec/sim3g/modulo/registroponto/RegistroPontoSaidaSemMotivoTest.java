/*
 * Checks the exit when there is no reason to choose. The reasons table is written empty, the entry
 * is registered, the time clock is opened from the menu, and OK is pressed on the exit dialog. The
 * day must still hold only the entry, and the latest dialog must show the message for a missing
 * reason.
 */
package com.dorrotec.sim3g.modulo.registroponto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * With no reason for an exit to choose (the sync brought none), OK is refused with a warning and
 * nothing is registered.
 */
public class RegistroPontoSaidaSemMotivoTest extends ProgramaComEntradaDoDia {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// gravarDat with no entities replaces the two reasons of the base class, leaving the
		// dialog nothing to pick.
		gravarDat(TipoRegistroPonto.class);
	}

	@Test
	public void recusaASaidaSemMotivo() throws Exception {
		IRegistroPontoFacade facade = registrarEntrada();
		abrirPeloMenuEEsperar();

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the click's handling, and the warning it raises, run before anything is
		// read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		// One record, the entry, shows that the exit was not stored.
		assertEquals(1, facade.getRegistros(usuario.getIdUsuario(), new Date(), false).size());
		// The expected text is read from AppMessages under its key, so the assertion follows the
		// message catalogue; the assertion message shows every text found in the dialog.
		String aviso = textos(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(aviso, aviso.contains(AppMessages.get("atendimento.registro.registrar.ponto.error.selecione.justificativa")));
	}
}
