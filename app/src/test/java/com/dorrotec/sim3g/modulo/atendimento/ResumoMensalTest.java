package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.service.MenuPrincipalResumoMensalServiceV3;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The monthly summary, opened by its main-menu item: turning the device rebuilds the screen with
 * its tabs.
 */
public class ResumoMensalTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ROTA.regra, Module.ATENDIMENTO.regra, Module.RESUMO_MENSAL.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
	}

	@Test
	public void giraOAparelhoEMantemAsAbas() throws Exception {
		PrincipalActivity principal = abrirPrincipal();
		new MenuPrincipalResumoMensalServiceV3().execute(principal);
		Intent proxima = proximaTela(principal);
		ActivityController<ResumoMensalActivity> tela = Robolectric.buildActivity(ResumoMensalActivity.class, proxima).setup();
		// the tabs' pager, which the screen builds once its lists are loaded
		assertTrue(esperarAte(() -> tela.get().findViewById(4096) != null));

		tela.recreate();

		assertTrue(esperarAte(() -> tela.get().findViewById(4096) != null));
	}
}
