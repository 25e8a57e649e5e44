/*
 * Holds one Viagem's advance listing: the ViagemAdiantamentoTO list, its total value and count,
 * and an editability flag. The sum and count are stored as given and never derived from the list
 * here, so they match the list only if the builder keeps them consistent.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisViagemAdiantamentoListagemTO {
	private BigDecimal somaValorAdiantamentos;
	private long quantidadeAdiantamentos;
	private List<ViagemAdiantamentoTO> adiantamentos;
	private boolean viagemEditavel;
	
	public DadosIniciaisViagemAdiantamentoListagemTO(BigDecimal somaValorAdiantamentos, long quantidadeAdiantamentos, List<ViagemAdiantamentoTO> adiantamentos, boolean viagemEditavel){
		this.somaValorAdiantamentos = somaValorAdiantamentos;
		this.quantidadeAdiantamentos = quantidadeAdiantamentos;
		this.adiantamentos = adiantamentos;
		this.viagemEditavel = viagemEditavel;
	}
	public BigDecimal getSomaValorAdiantamentos() {
		return somaValorAdiantamentos;
	}
	public long getQuantidadeAdiantamentos() {
		return quantidadeAdiantamentos;
	}
	public List<ViagemAdiantamentoTO> getAdiantamentos() {
		return adiantamentos;
	}
	public boolean isViagemEditavel() {
		return viagemEditavel;
	}
	
	
}
