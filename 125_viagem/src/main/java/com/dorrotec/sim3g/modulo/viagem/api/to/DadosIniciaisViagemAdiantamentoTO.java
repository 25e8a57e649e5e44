/*
 * Pairs a single ViagemAdiantamentoTO with a flag saying whether it may be edited; both are fixed
 * in the constructor and exposed read-only.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

public class DadosIniciaisViagemAdiantamentoTO {
	private ViagemAdiantamentoTO adiantamento;
	private boolean adiantamentoEditavel;

	public DadosIniciaisViagemAdiantamentoTO(ViagemAdiantamentoTO adiantamento, boolean adiantamentoEditavel){
		this.adiantamento = adiantamento;
		this.adiantamentoEditavel = adiantamentoEditavel;
	}

	public ViagemAdiantamentoTO getAdiantamento() {
		return adiantamento;
	}

	public boolean isAdiantamentoEditavel() {
		return adiantamentoEditavel;
	}
}
