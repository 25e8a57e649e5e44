/*
 * Starts the program with first-sync data and logs in with a password that does not match, then
 * checks that the screen's error text and that no activity was started.
 */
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
 * The base's first user with a password other than hers: the login screen refuses her and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSenhaErradaTest {

	@Test
	public void senhaErradaRecusada() throws Exception {
		ProgramaInstalado.iniciar(true);
		LoginActivity login = ProgramaInstalado.abrirLogin();

		ProgramaInstalado.entrar(login, "maria", "errada");

		// The expected text is the message for this key with the literal "{0}{1}" removed. The
		// braces are escaped because they are regex metacharacters.
		assertEquals(AppMessages.get("ASTLOG_0001").replaceAll("\\{0\\}\\{1\\}", ""), ProgramaInstalado.erro(login));
		assertNull(Shadows.shadowOf(login).getNextStartedActivity());
	}
}
