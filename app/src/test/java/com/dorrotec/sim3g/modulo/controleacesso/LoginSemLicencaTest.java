/*
 * Starts the program with first-sync data but no active profile, and logs in with the correct
 * password. It checks that the latest dialog is a showing AlertDialog holding the
 * profile-unavailable message. After the dialog's positive button is pressed, it checks that the
 * next activity started is the sync screen.
 */
package com.dorrotec.sim3g.modulo.controleacesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The right password but no licensed profile (the licence server granted none): the login screen
 * says so and, on OK, sends the user to the sync screen instead of the main one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSemLicencaTest {

	@Test
	public void semPerfilLicenciadoVoltaASincronizar() throws Exception {
		ProgramaInstalado.iniciar(true);
		// A precondition: the profile set must start empty, otherwise the login would go on as
		// licensed.
		assertTrue(Profiles.actives.isEmpty());
		LoginActivity login = ProgramaInstalado.abrirLogin();

		ProgramaInstalado.entrar(login, "maria", "segredo");

		Dialog aviso = ShadowDialog.getLatestDialog();
		assertTrue(aviso instanceof AlertDialog && aviso.isShowing());
		assertTrue(textos(aviso.getWindow().getDecorView()).contains(AppMessages.get("sim3g.commons.profile.nao.disponivel")));
		((AlertDialog) aviso).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the button's click posted, so that the next activity has been started
		// before it is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent proxima = Shadows.shadowOf(login).getNextStartedActivity();
		assertEquals(SincronizacaoActivity.class.getName(), proxima.getComponent().getClassName());
	}

	/**
	 * A TextView gives its text alone. A ViewGroup gives its children's texts, each followed by a
	 * space. Any other view gives an empty string.
	 */
	private static String textos(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder textos = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				textos.append(textos(((ViewGroup) view).getChildAt(i))).append(' ');
			}
		}
		return textos.toString();
	}
}
