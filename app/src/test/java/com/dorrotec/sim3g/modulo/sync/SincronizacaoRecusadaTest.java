package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server refuses the session for a wrong password (its invalid-password code): the sync screen
 * says that the sync was not started and why, stays open for another try, and no data comes in.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoRecusadaTest {

	@Test
	public void senhaErradaNoServidorRecusaASessao() throws Exception {
		ProgramaComServidor programa = ProgramaComServidor.iniciar();

		String aviso = AppMessages.get("ASTSIN_0010", new String[] { AppMessages.get("sync.client.not.initialized.sp") + " ",
				AppMessages.get("sync.client.motivo") + " " });
		assertEquals(Arrays.asList(aviso + " " + AppMessages.get("button.ok")), programa.sincronizaPelaTela("maria", "errada", 1));

		assertEquals(Arrays.asList("maria"), programa.servidor.getLogins());
		assertFalse(programa.tela.isFinishing());
		assertTrue(programa.tela.findViewById(R2.id.sync_btnsincronizar).isEnabled());
		assertNull(ServiceManager.get(ILoginController.class).getUsuario());
	}
}
