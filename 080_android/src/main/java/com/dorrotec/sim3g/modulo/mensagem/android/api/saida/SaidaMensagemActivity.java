package com.dorrotec.sim3g.modulo.mensagem.android.api.saida;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.util.api.AppMessages;

/**
 * Activity de detalhes de uma mensagem da caixa de saida
 * 
 */
public class SaidaMensagemActivity extends ActionBarActivity {
	
	private SaidaMensagemFragment details;
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.android.api.activity.ActionBarActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle state) {
		
		super.onCreate(state);
		
		setTitle(AppMessages.get("standard.mensagem.mensagem"));
		
		// RESULT_OK is set up front, so the caller gets it however the screen closes. The fragment
		// replaces it with code 110 after a delete.
		setResult(RESULT_OK, getIntent());
		
		if (state != null) {
			details = (SaidaMensagemFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
		if (details == null) {
			details = new SaidaMensagemFragment();
			// The intent extras become the fragment arguments, so they must carry idUsuario and
			// idMensagem as longs.
			details.setArguments(getIntent().getExtras());
			
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commit();
		}
	}
	
	/**
	 * Metodo executado ao receber o resultado de uma activity iniciada
	 * por esta tela; atualiza os dados exibidos
	 *
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// The details are reloaded for every request and result code, including a cancel, before
		// the superclass handles the result.
		atualizarDadosTela();
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Atualiza os dados da tela de Saida Mensagem Fragment
	 */
	private void atualizarDadosTela() {
		
		details.atualizaDados();
	}
}
