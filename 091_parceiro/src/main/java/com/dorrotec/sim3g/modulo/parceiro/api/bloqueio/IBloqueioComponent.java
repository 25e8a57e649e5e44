package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

/**
 * Holds separate authorizing users for the start phase and the end phase.
 */
public interface IBloqueioComponent {

	/**
	 * Define o usuário autorizador do início.
	 */
	public void setUsuarioAutorizadorInicio(String usuarioAutorizador);
	
	/**
	 * Define o usuário autorizador do fim.
	 */
	public void setUsuarioAutorizadorFim(String usuarioAutorizador);
	
}
