/*
 * Holds one Viagem's route listing: the ViagemPercursoTO list, a BigDecimal value total, a long km
 * total, a count and an edit flag. The totals and count are not derived from the list here, so
 * they agree with it only if the builder computed them from the same list.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisViagemPercursoListagemTO {
	private BigDecimal somaValorPercursos;
	/**
	 * As a long, this km total holds whole numbers only, while the value total is a BigDecimal.
	 */
	private long somaKmPercursos;
	private long quantidadePercursos;
	private List<ViagemPercursoTO> percursos;
	private boolean viagemEditavel;
	
	/**
	 * somaKmPercursos and quantidadePercursos are adjacent longs, so swapping them at a call site
	 * compiles silently.
	 */
	public DadosIniciaisViagemPercursoListagemTO(BigDecimal somaValorPercursos, long somaKmPercursos, long quantidadePercursos, List<ViagemPercursoTO> percursos, boolean viagemEditavel){
		this.somaValorPercursos = somaValorPercursos;
		this.somaKmPercursos = somaKmPercursos;
		this.quantidadePercursos = quantidadePercursos;
		this.percursos = percursos;
		this.viagemEditavel = viagemEditavel;
	}
	public BigDecimal getSomaValorPercursos() {
		return somaValorPercursos;
	}
	public long getSomaKmPercursos() {
		return somaKmPercursos;
	}
	public long getQuantidadePercursos() {
		return quantidadePercursos;
	}
	public List<ViagemPercursoTO> getPercursos() {
		return percursos;
	}
	public boolean isViagemEditavel() {
		return viagemEditavel;
	}
	

}
