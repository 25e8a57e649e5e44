package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Define as ações que um observador tem que executar dos requisitos para manter os seus dependentes atualizados.
 */
public interface IViagemDespesaListagemListener {

	/**
	 * Atualizar a lista de Despesas da View.
	 * 
	 * @param despesas
	 */
	void atualizarDespesas(List<ViagemDespesaTO> despesas);

	/**
	 * Remover da lista de Despesas da View.
	 * 
	 * @param idViagemDespesa
	 */
	void removerViagemDespesa(String idViagemDespesa);

	/**
	 * Atualizar a soma de Despesas da View.
	 * 
	 * @param quantidade
	 * @param soma
	 */
	void atualizarSomaDespesas(long quantidade, BigDecimal soma);

	/**
	 * Atualizar o saldo da viagem.
	 * 
	 * @param saldoViagem
	 */
	void atualizarSaldoViagem(BigDecimal saldoViagem);

}
