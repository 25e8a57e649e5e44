package com.dorrotec.sim3g.modulo.mensagem.android.api.entrada;

import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.util.api.AppMessages;

/**
 * Activity de detalhes de uma mensagem da caixa de entrada, usada quando a tela não tem espaço
 * para lista e detalhe lado a lado. O fragment devolve 120 a quem abriu quando a mensagem é
 * marcada como lida.
 */
public class EntradaMensagemActivity extends ActionBarActivity {

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		setTitle(AppMessages.get("standard.mensagem.mensagem"));

		if (state == null) {
			// The intent extras carry idUsuario and idMensagem as longs, as newInstance stores them.
			EntradaMensagemFragment details = new EntradaMensagemFragment();
			details.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commit();
		}
	}
}
