package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A fresh install's first sync from the sync screen: the server's full package comes into the
 * dats, and its owner becomes the login controller's user.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoActivityTest {

	@Test
	public void primeiraSincronizacaoTrazOsDadosDoServidor() throws Exception {
		ProgramaComServidor programa = ProgramaComServidor.iniciar();

		// one message, the success; then the screen closes with OK
		assertEquals(Arrays.asList(AppMessages.get("sync.client.sucess") + " " + AppMessages.get("button.ok")),
				programa.sincronizaPelaTela("maria", "segredo"));
		assertTrue(Shadows.shadowOf(programa.tela).getResultIntent().getBooleanExtra("OK", false));
		assertEquals(Arrays.asList("maria"), programa.servidor.getLogins());
		assertEquals(7L, ServiceManager.get(ILoginController.class).getUsuario().getPK());
		// the stand-in grants no licence: no licensed profile
		assertTrue(Profiles.actives.isEmpty());
	}
}
