package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;

import java.math.BigDecimal;

/**
 * Usada para informar View sobre o andamento de alterações referentes ao Atendimento.
 */
public interface IViagemAtendimentoListener {

	/**
	 * Chamada sempre que uma nova ViagemAtendimentoTO for incluida.
	 * 
	 * @param viagemAtendimentoTO
	 */
	void adicionarViagemAtendimento(ViagemAtendimentoTO viagemAtendimentoTO);

	/**
	 * Chamada sempre que uma ViagemAtendimentoTO for excluída.
	 * 
	 * @param viagemAtendimentoTO
	 */
	void removerViagemAtendimento(ViagemAtendimentoTO viagemAtendimentoTO);

	/**
	 * Chamada sempre que a soma dos atendimentos altera.
	 * 
	 * @param quantidadeAtendimentos
	 * @param soma
	 */
	void atualizarSomaAtendimentosViagem(long quantidadeAtendimentos, BigDecimal soma);
}
