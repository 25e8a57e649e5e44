package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Permite ouvir as alterações da viagem.
 */
public interface IViagemListener {

	/**
	 * Atualizar a unidade da viagem.
	 * 
	 * @param idViagem.
	 */
	void atualizarUnidade(String idViagem);

	/**
	 * Gravar a viagem para vincular o atendimento, o adiantamento, a despesa e o percurso.
	 * 
	 * @param idViagem.
	 */
	void gravarViagem(String idViagem);

	/**
	 * Encerrar a viagem, para vincular o atendimento, o adiantamento, a despesa e o percurso.
	 * 
	 * @param idViagem.
	 */
	void finalizarViagem(String idViagem);

	/**
	 * Atualizar a lista de Unidades onde o Profissional está presente na View.
	 * 
	 * @param unidades
	 */
	void atualizarUnidadeList(List<ComboTO> unidades);
}
