package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

/**
 * Changes approval acceptance for one block origin and records the given user.
 */
public interface IBloqueioActivity {

	/**
	 * Altera o aceite de aprovação para a origem de bloqueio informada.
	 **/
	public void alteraaceitaaprovacao(String sglOrigemBloqueio, boolean aceitaAprovacao, String usuario) throws Exception;

	public void verificarBloqueio();
}
