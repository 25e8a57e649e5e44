package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Define as ações que um observador tem que executar dos requisitos para manter os seus dependentes atualizados.
 */
public interface IViagemAdiantamentoListagemListener {

	/**
	 * Atualizar os dados de Adiantamentos do View.
	 * 
	 * @param adiantamentos
	 */
	void atualizarAdiantamentos(List<ViagemAdiantamentoTO> adiantamentos);

	/**
	 * Remover da lista de Adiantamentos do View.
	 * 
	 * @param idViagemAdiantamento
	 */
	void removerViagemAdiantamento(String idViagemAdiantamento);

	/**
	 * Atualizar a soma dos Adiantamentos do View.
	 * 
	 * @param quantidade
	 * @param soma
	 */
	void atualizarSomaAdiantamentos(long quantidade, BigDecimal soma);

	/**
	 * Atualizar o saldo da viagem.
	 * 
	 * @param saldoViagem
	 */
	void atualizarSaldoViagem(BigDecimal saldoViagem);
}
