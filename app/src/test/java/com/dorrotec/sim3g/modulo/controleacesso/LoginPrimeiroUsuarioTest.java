package com.dorrotec.sim3g.modulo.controleacesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.service.PromotorHorarioLaboralService;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * After the first sync, the base's first user logs in with her password and the main screen opens.
 * The licence lies beyond the login: this test's own setup makes a licensed profile active, as a
 * licence server's answer would.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPrimeiroUsuarioTest {

	@Test
	public void primeiroUsuarioEntra() throws Exception {
		ProgramaInstalado.iniciar(true);
		Profiles.actives.addProfile(Profiles.START);
		LoginActivity login = ProgramaInstalado.abrirLogin();

		ProgramaInstalado.entrar(login, "maria", "segredo");

		assertNull(ProgramaInstalado.erro(login));
		Intent proxima = Shadows.shadowOf(login).getNextStartedActivity();
		assertEquals(PrincipalActivity.class.getName(), proxima.getComponent().getClassName());
	}

	/** The system restarts the sticky work-hours service after killing it, with no intent. */
	@Test
	public void servicoDeHorarioLaboralReiniciadoSemIntent() throws Exception {
		ProgramaInstalado.iniciar(true);

		Robolectric.setupService(PromotorHorarioLaboralService.class).onStartCommand(null, 0, 1);
	}
}
