package com.dorrotec.sim3g.modulo.controleacesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Login through the LoginController that the access-control bundle registers, with the first
 * user of the base: a password other than hers is refused.
 */
public class LoginControllerTest extends BasePrimeiroUsuario {

	@Test
	public void senhaErradaRecusada() throws Exception {
		loginController.getLoginTO().setLogin("maria");
		loginController.getLoginTO().setSenha("errada");
		assertFalse(loginController.validaLogin());
		// the refused password is not kept
		assertEquals("", loginController.getLoginTO().getSenha());
	}
}
