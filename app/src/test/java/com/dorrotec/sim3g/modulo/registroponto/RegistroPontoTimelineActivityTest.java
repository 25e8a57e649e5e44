package com.dorrotec.sim3g.modulo.registroponto;

import static org.junit.Assert.assertNotNull;

import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;
import com.dorrotec.sim3g.modulo.registroponto.android.api.service.MenuPrincipalRegistraPontoService;

import org.junit.Test;

/**
 * The time clock opens from the main menu.
 */
public class RegistroPontoTimelineActivityTest extends ProgramaComUsuarioLogado {

	@Test
	public void abrePeloMenu() throws Exception {
		registrarEntradasDoCliente();
		RegistroPontoTimelineActivity tela = abrirPeloMenu(MenuPrincipalRegistraPontoService.class, RegistroPontoTimelineActivity.class);
		assertNotNull(tela.getWindow().getDecorView());
	}
}
