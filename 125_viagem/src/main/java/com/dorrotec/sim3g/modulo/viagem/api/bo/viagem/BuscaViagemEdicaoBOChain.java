/*
 * Builds the context for editing one trip. It loads the trip and its owner, then branches and
 * hierarchy users, advances, km reimbursement, travelled km, expenses, balance and per-attendance
 * cost, and finally the trip's attendances. Later steps read context keys that earlier steps set,
 * so the order matters.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaUsuarioFilialListPorUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento.BuscaViagemAdiantamentoListPorViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento.CalculaSomaAdiantamentoViagem;
import com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento.BuscaAtendimentoListPorViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento.ConvertAtendimentoListBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.despesa.BuscaViagemDespesaListPorViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.despesa.CalculaTotalDespesasViagem;

public class BuscaViagemEdicaoBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		// Runs first. It loads the trip from its id only when none is in the context, and every
		// later step reads that trip.
		add(new BuscaViagemPorPKBO());
		// Needs the trip loaded above. It sets the user key before the user-based lookups that
		// follow.
		add(new BuscaUsuarioPorViagemBO());
		add(new BuscaUsuarioFilialListPorUsuarioBO());
		add(new BuscaUsuariosPorHierarquiaBO());
		add(new BuscaViagemAdiantamentoListPorViagemBO());
		add(new CalculaSomaAdiantamentoViagem());
		add(new CalculaReembolsoDeKmViagem());
		add(new CalculaKmPercorridaViagemBO());
		add(new BuscaViagemDespesaListPorViagemBO());
		add(new CalculaTotalDespesasViagem());
		add(new CalculaSaldoViagem());
		// Reads the trip and the km reimbursement and expense sums from the context, so it must
		// run after the steps that provide them.
		add(new CalculaGastosPorAtendimentoBO());
		add(new BuscaAtendimentoListPorViagemBO());
		add(new ConvertAtendimentoListBO());
	}

}
