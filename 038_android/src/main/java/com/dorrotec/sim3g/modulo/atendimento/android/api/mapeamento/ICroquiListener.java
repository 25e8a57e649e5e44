package com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento;

/**
 * Callback for a selection on the croqui edit screen; implementers may throw any exception.
 */
public interface ICroquiListener
{
	/**
	 * Verifica qual área está sendo clicada na tela de edição.
	 * @param area A área selecionada.
	 */
	public void selecionaArea(String area, int tipo, String nome) throws Exception;
}
