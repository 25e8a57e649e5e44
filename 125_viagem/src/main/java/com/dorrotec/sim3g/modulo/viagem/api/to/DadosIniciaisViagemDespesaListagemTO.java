/*
 * Holds one Viagem's expense listing: the ViagemDespesaTO list with its total value and count, and
 * whether the trip may be edited. The total and count are stored exactly as passed and never
 * recomputed from the list, so the builder must keep all three consistent.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisViagemDespesaListagemTO {
	private BigDecimal somaValorDespesas;
	private long quantidadeDespesas;
	private List<ViagemDespesaTO> despesas;
	private boolean viagemEditavel;
	
	public DadosIniciaisViagemDespesaListagemTO(BigDecimal somaValorDespesas, long quantidadeDespesas, List<ViagemDespesaTO> despesas, boolean viagemEditavel){
		this.somaValorDespesas = somaValorDespesas;
		this.quantidadeDespesas = quantidadeDespesas;
		this.despesas = despesas;
		this.viagemEditavel = viagemEditavel;
	}
	public BigDecimal getSomaValorDespesas() {
		return somaValorDespesas;
	}
	public long getQuantidadeDespesas() {
		return quantidadeDespesas;
	}
	public List<ViagemDespesaTO> getDespesas() {
		return despesas;
	}
	public boolean isViagemEditavel() {
		return viagemEditavel;
	}

	
}
