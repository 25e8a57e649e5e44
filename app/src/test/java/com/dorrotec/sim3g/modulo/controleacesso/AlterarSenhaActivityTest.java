/*
 * Starts the installed program with first-sync data and a licensed profile, then logs in through
 * the real login screen. It then builds the change-password screen on its own, fills both fields
 * with the same new password and presses its button. The test collects the text of every dialog
 * shown to find the success message. It then clears the persistence caches and reloads the user by
 * login, comparing the stored password with the encrypted new one.
 */
package com.dorrotec.sim3g.modulo.controleacesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.AlterarSenhaActivity;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first user, logged in, changes her password on the change-password screen: the base keeps the
 * new one.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterarSenhaActivityTest {

	@Test
	public void alteraASenha() throws Exception {
		ProgramaInstalado.iniciar(true);
		// Without an active licensed profile the login would stop at the licence notice and never
		// reach a logged-in state.
		Profiles.actives.addProfile(Profiles.START);
		LoginActivity login = ProgramaInstalado.abrirLogin();
		ProgramaInstalado.entrar(login, "maria", "segredo");

		AlterarSenhaActivity tela = Robolectric.buildActivity(AlterarSenhaActivity.class).setup().get();
		List<View> campos = new ArrayList<View>();
		// Fields are collected depth-first in layout order: index 0 and 1 are the two password
		// fields and index 2 is the button.
		procura(tela.getWindow().getDecorView(), campos);
		((EditText) campos.get(0)).setText("nova1234");
		((EditText) campos.get(1)).setText("nova1234");
		campos.get(2).performClick();
		// Runs the main-looper work that the click posted, so that any resulting dialog is already
		// shown.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		// the screen confirms the change
		StringBuilder mensagens = new StringBuilder();
		// Every shown dialog is scanned, not just the latest one, because the confirmation may not
		// be the last dialog opened.
		for (Dialog aviso : ShadowDialog.getShownDialogs()) {
			texto(aviso.getWindow().getDecorView(), mensagens);
		}
		assertTrue(mensagens.toString(), mensagens.toString().contains(AppMessages.get("configuracao.alterarsenha.sucesso")));
		// Without clearing the caches, findByLogin could return a cached object instead of what
		// was written to the base.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		Usuario maria = ((IUsuarioDAO) DAOFactory.getDao(Usuario.class)).findByLogin("maria");
		// The new password goes through the same encryption used for the fixture's password, so
		// the stored and expected values are compared in encrypted form.
		assertEquals(CriptografaSenhaBO.criptografaSenha("nova1234"), maria.getSenha());
	}

	/**
	 * Appends each TextView's text followed by a space, depth-first. EditTexts are TextViews, so
	 * what the user typed is included too.
	 */
	private static void texto(View view, StringBuilder texto) {
		if (view instanceof TextView) {
			texto.append(((TextView) view).getText()).append(' ');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texto(((ViewGroup) view).getChildAt(i), texto);
			}
		}
	}

	/** The two password fields and the button, in screen order. */
	private static void procura(View view, List<View> campos) {
		// A matching view is taken as it is and its children are not searched. Any other ViewGroup
		// is searched child by child.
		if (view instanceof EditText || view instanceof WsButton) {
			campos.add(view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				procura(((ViewGroup) view).getChildAt(i), campos);
			}
		}
	}
}
