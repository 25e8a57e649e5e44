/*
 * Declares actions for validating required data and editing a contact.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api;

public interface IAtendimentoActivity {
	
	public void validarDadosObrigatorios();

	
	public void irTelaEditarCadastroContato();
}
