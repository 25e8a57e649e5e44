package com.dorrotec.sim3g.modulo.viagem.api.listener;

import java.math.BigDecimal;

/**
 * Define as ações que um observador tem que executar dos requisitos para manter os seus dependentes atualizados.
 */
public interface IViagemAdiantamentoListener {

	/**
	 * Atualizar o valor do Adiantamento.
	 * 
	 * @param valor
	 */
	void atualizarAdiantamentoValor(BigDecimal valor);
}
