package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A sync of a logged-in user runs the services registered for after a sync, in their order: the
 * access rules are read again (a rule that came with the sync is in force at once, though the
 * rules were read before it), the unread-messages check finds none and passes on, and the last
 * turn takes the user back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoPosTarefasTest {

	private static final String REGRA = "mobile.regra.acesso.mensagem.visualizar";

	@Test
	public void aposSincronizarRegrasNovasValemEVoltaAoMenu() throws Exception {
		ProgramaComServidor programa = ProgramaComServidor.iniciarComBaseCompleta();
		PrincipalActivity principal = programa.entraAposPrimeiraSincronizacao();
		IPerfilAcessoValidationService regras = ServiceManager.get(IPerfilAcessoValidationService.class);
		assertFalse(regras.possuiPermissao(REGRA));

		// the server gives her profile a new rule
		Regra regra = new Regra();
		regra.setPK(100L);
		regra.setChave(REGRA);
		PerfilAcesso perfil = new PerfilAcesso();
		perfil.setPK(3L);
		PerfilAcessoRegra regraDoPerfil = new PerfilAcessoRegra();
		regraDoPerfil.setPK(200L);
		regraDoPerfil.setPerfilAcesso(perfil);
		regraDoPerfil.setRegra(regra);
		programa.gravaNoServidor(Regra.class, regra);
		programa.gravaNoServidor(PerfilAcessoRegra.class, regraDoPerfil);

		// the main menu's sync entry opens the sync screen; she syncs
		programa.sincronizaPeloMenu(principal);

		assertEquals(Arrays.asList("maria", "maria"), programa.servidor.getLogins());
		assertTrue(regras.possuiPermissao(REGRA));
		assertTrue(programa.tela.isFinishing());
		Intent menu = Shadows.shadowOf(programa.tela).getNextStartedActivity();
		assertEquals(PrincipalActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(7L, menu.getLongExtra("IDUSUARIO", 0));
	}
}
