/*
 * Binds the message item of the main menu to Module.MENSAGEM and, when run, starts
 * MensagemMainActivity from the given activity, passing 1 as the request code.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalMensagemService;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;

/**
 * Item Mensagem do menu principal: abre a caixa de mensagens.
 */
public class MenuPrincipalMensagemService implements IMenuPrincipalMensagemService {

	@Override
	public Module getModule() {
		return Module.MENSAGEM;
	}

	@Override
	public void execute(ActionBarActivity actionBarActivity) {
		Intent intent = new Intent(actionBarActivity, MensagemMainActivity.class);
		// REORDER_TO_FRONT brings an already running message screen to the top of the task instead
		// of creating another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		actionBarActivity.iniciarActivityForResult(intent, 1);
	}
}
