package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Define as ações que um observador tem que executar dos requisitos para manter os seus dependentes atualizados.
 */
public interface IViagemPercursoListagemListener {

	/**
	 * Atualizar a lista de Percursos.
	 * 
	 * @param percursos
	 */
	void atualizarPercursos(List<ViagemPercursoTO> percursos);

	/**
	 * Remover da lista de Percurso.
	 * 
	 * @param idViagemPercurso
	 */
	void removerViagemPercurso(String idViagemPercurso);

	/**
	 * Atualizar a Soma dos Percursos.
	 * 
	 * @param quantidade
	 * @param kmTotal
	 * @param soma
	 */
	void atualizarSomaPercursos(long quantidade, long kmTotal, BigDecimal soma);

	/**
	 * Atualizar a Soma dos Reembolsos.
	 * 
	 * @param quantidade
	 * @param soma
	 */
	void atualizarSomaReembolsos(long quantidade, BigDecimal soma);

	/**
	 * Atualizar o saldo da viagem.
	 * 
	 * @param saldoViagem
	 */
	void atualizarSaldoViagem(BigDecimal saldoViagem);

}
