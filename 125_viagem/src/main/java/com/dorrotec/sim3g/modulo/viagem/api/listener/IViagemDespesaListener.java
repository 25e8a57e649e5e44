package com.dorrotec.sim3g.modulo.viagem.api.listener;

import java.math.BigDecimal;

/**
 * Define as ações que um observador tem que executar dos requisitos para manter os seus dependentes atualizados.
 */
public interface IViagemDespesaListener {

	/**
	 * Permite ouvir se a quantidade da Despesa alterou.
	 * 
	 * @param quantidade.
	 */
	void atualizarDespesaQuantidade(BigDecimal quantidade);

	/**
	 * Permite ouvir se o Valor da Despesa alterou.
	 * 
	 * @param valor.
	 */
	void atualizarDespesaValor(BigDecimal valor);

	/**
	 * Permite ouvir se o Valor Limite da Despesa alterou.
	 * 
	 * @param valorLimite.
	 */
	void atualizarValorLimite(BigDecimal valorLimite);

	/**
	 * Permite ouvir se o Valor Diferença da Despesa alterou.
	 */
	void atualizarValorDiferenca(BigDecimal valorDiferenca);

}
