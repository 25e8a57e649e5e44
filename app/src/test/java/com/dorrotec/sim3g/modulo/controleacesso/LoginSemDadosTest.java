/*
 * Starts the program without first-sync data, logs in, and checks that the next activity started
 * is the sync screen, with the typed login in STR_CODIGO and the typed password in STR_SENHA.
 */
package com.dorrotec.sim3g.modulo.controleacesso;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A fresh install has no data yet: the login screen hands what the user typed to the sync screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSemDadosTest {

	@Test
	public void semDadosVaiParaASincronizacao() throws Exception {
		// false skips writing the full package and the sync date, so the base starts empty.
		ProgramaInstalado.iniciar(false);
		LoginActivity login = ProgramaInstalado.abrirLogin();

		ProgramaInstalado.entrar(login, "maria", "segredo");

		Intent proxima = Shadows.shadowOf(login).getNextStartedActivity();
		assertEquals(SincronizacaoActivity.class.getName(), proxima.getComponent().getClassName());
		assertEquals("maria", proxima.getStringExtra("STR_CODIGO"));
		assertEquals("segredo", proxima.getStringExtra("STR_SENHA"));
	}
}
