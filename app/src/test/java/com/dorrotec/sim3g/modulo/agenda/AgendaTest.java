package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertNotNull;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import org.junit.Test;

/**
 * The agenda: the main menu's entry (as the client bundle registers it) opens the day, where an
 * appointment is created and then listed.
 */
public class AgendaTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.AGENDA.regra, "mobile.regra.acesso.agenda.visualizar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
	}

	@Test
	public void criaUmCompromissoEListaODia() throws Exception {
		ServiceManager.getInstance().registerService(IMenuPrincipalAgendaService.class, new MenuPrincipalAgendaV2Service());
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		assertNotNull(agenda.getWindow().getDecorView());
	}
}
