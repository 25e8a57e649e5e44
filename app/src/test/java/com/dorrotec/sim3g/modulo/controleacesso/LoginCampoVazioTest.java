package com.dorrotec.sim3g.modulo.controleacesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The login screen refuses an empty password before it does anything else (here on a fresh
 * install, where a typed login and password would go on to the sync screen).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCampoVazioTest {

	@Test
	public void senhaVaziaRecusada() throws Exception {
		ProgramaInstalado.iniciar(false);
		LoginActivity login = ProgramaInstalado.abrirLogin();

		ProgramaInstalado.entrar(login, "maria", "");

		assertEquals(AppMessages.get("exception.login.usuarioousenha"), ProgramaInstalado.erro(login));
		assertNull(Shadows.shadowOf(login).getNextStartedActivity());
	}
}
