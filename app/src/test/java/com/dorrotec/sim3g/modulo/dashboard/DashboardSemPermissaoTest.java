package com.dorrotec.sim3g.modulo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardActivity;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;

/**
 * When none of the dashboard's views is open to maria's profile, the dashboard opens on the notice
 * that she has none, with no page.
 */
public class DashboardSemPermissaoTest extends ProgramaComDashboard {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		super.gravarDadosDoModulo();
		gravarDat(DashboardViewPermissao.class);
	}

	@Test
	public void semDashboardMostraOAviso() throws Exception {
		DashboardActivity dashboard = abrirDashboard();

		assertTrue(textos(dashboard.getWindow().getDecorView()).contains(AppMessages.get("standard.dashboard.msg.nenhum.dashboard")));
		assertEquals(0, paginasDosIndicadores(dashboard.getWindow().getDecorView()).size());
	}
}
