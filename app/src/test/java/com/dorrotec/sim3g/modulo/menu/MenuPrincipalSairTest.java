/*
 * The test opens the main screen and finds the card list with the base's helpers. It taps the last
 * card twice, cancelling the dialog the first time and confirming it the second. After each tap or
 * button click the main looper is idled, so the dialog is showing and the click's work has run
 * before the next check.
 */
package com.dorrotec.sim3g.modulo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerItem;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.menu.android.impl.service.MenuPrincipalSairService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main menu's "sair" card asks for confirmation: cancelling leaves the user where she is;
 * confirming goes back to the main screen, closing the screens above it.
 */
public class MenuPrincipalSairTest extends ProgramaComUsuarioLogado {

	@Test
	public void sairPedeConfirmacao() throws Exception {
		PrincipalActivity principal = abrirPrincipal();
		ListView lista = encontrarLista(principal.getWindow().getDecorView());
		// sair is taken to be the last card; with six cards this is position 5.
		int sair = lista.getAdapter().getCount() - 1;
		// This checks that the last card really is sair before the test taps it.
		assertEquals(MenuPrincipalSairService.class, ((MenuPrincipalDrawerItem) lista.getAdapter().getItem(sair)).getService().getClass());

		lista.performItemClick(lista.getAdapter().getView(sair, null, lista), sair, 0);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Cancelling starts no activity.
		assertNull(Shadows.shadowOf(principal).getNextStartedActivity());

		lista.performItemClick(lista.getAdapter().getView(sair, null, lista), sair, 0);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent volta = Shadows.shadowOf(principal).getNextStartedActivity();
		assertEquals(PrincipalActivity.class.getName(), volta.getComponent().getClassName());
		// The mask checks that CLEAR_TOP is set, whatever other flags the intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, volta.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
