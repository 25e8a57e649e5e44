/*
 * Covers two paths of time keeping. The first test opens the timeline from the main menu with no
 * record for the day, confirms the dialog, and expects one record belonging to the logged user.
 * The second test stores an absence justification through the facade and expects a second one,
 * whose hours enclose the first, to be rejected.
 */
package com.dorrotec.sim3g.modulo.registroponto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;
import com.dorrotec.sim3g.modulo.registroponto.android.api.service.MenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.registroponto.api.to.RegistroPontoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The time clock from the main menu: with no record today it asks to register the entry; the
 * user's OK saves today's first record for her.
 */
public class RegistroPontoTimelineActivityTest extends ProgramaComUsuarioLogado {

	@Test
	public void registraAEntradaDoDiaPeloMenu() throws Exception {
		RegistroPontoTimelineActivity tela = abrirPeloMenu(MenuPrincipalRegistraPontoService.class, RegistroPontoTimelineActivity.class);
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		// With no record today, the latest dialog is the entry confirmation, and OK is its
		// positive button.
		AlertDialog confirmacao = (AlertDialog) ShadowDialog.getLatestDialog();
		confirmacao.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		// Read back through a new facade from the registered factory, for the logged user and
		// today's date.
		List<RegistroPonto> hoje = ServiceManager.get(IRegistroPontoFacadeFactory.class).novo().getRegistros(usuario.getIdUsuario(), new Date(), false);
		assertEquals(1, hoje.size());
		assertEquals(usuario.getIdUsuario(), hoje.get(0).getUsuario().getIdUsuario());
	}

	@Test
	public void justificativaQueEnvolveOutraDoDiaNaoEGravada() throws Exception {
		IRegistroPontoFacade facade = ServiceManager.get(IRegistroPontoFacadeFactory.class).novo();
		facade.registrarPonto(justificativa("10:00", "12:00"), null, true);
		// 09:00 to 15:00 encloses 10:00 to 12:00 on the same day, so registrarPonto throws
		// WSException.
		assertThrows(WSException.class, () -> facade.registrarPonto(justificativa("09:00", "15:00"), null, true));

		// Only the first justification is found for today, so the rejected call stored nothing.
		assertEquals(1, facade.buscaRegistroPontoJustificativa(usuario.getIdUsuario(), new Date()).size());
	}

	private RegistroPontoTO justificativa(String inicio, String fim) {
		RegistroPontoTO to = new RegistroPontoTO();
		to.setDataRegistro(new Date());
		to.setHoraRegistro(TimeUtils.newTimeComSegundos());
		to.setIdUsuario(usuario.getIdUsuario());
		to.setIdnAusencia((byte) 1);
		// Both justifications use idnAusencia 1 and type id 1, so they differ only in their start
		// and end hours.
		to.setIdTipoJustificativaPonto(1L);
		to.setHoraInicioAusencia(inicio);
		to.setHoraFimAusencia(fim);
		return to;
	}
}
