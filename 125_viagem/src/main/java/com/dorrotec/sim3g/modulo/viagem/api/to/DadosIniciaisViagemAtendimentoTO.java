/*
 * Carries the attendance data for one Viagem as two ViagemAtendimentoTO lists, realised and
 * linked, each with its own stored count, plus one value total and one edit flag. Everything is
 * set in the constructor and exposed through getters only, and the lists are kept by reference
 * rather than copied.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisViagemAtendimentoTO {
	/**
	 * These counts are not computed from the lists in this class, so
	 * quantidadeAtendimentosRealizados equals atendimentosRealizados.size() only if the caller
	 * makes it so.
	 */
	private long quantidadeAtendimentosRealizados; 
	private long quantidadeAtendimentosVinculados;
	private BigDecimal somaValorAtendimentos;
	private List<ViagemAtendimentoTO> atendimentosRealizados;
	private List<ViagemAtendimentoTO> atendimentosVinculados;
	private boolean atendimentoEditavel;

	/**
	 * The two long counts are adjacent, as are the two lists of the same type, so passing them in
	 * the wrong order compiles silently and swaps realised with linked.
	 */
	public DadosIniciaisViagemAtendimentoTO(long quantidadeAtendimentosRealizados, long quantidadeAtendimentosVinculados, BigDecimal somaValorAtendimentos, List<ViagemAtendimentoTO> atendimentosRealizados, List<ViagemAtendimentoTO> atendimentosVinculados, boolean atendimentoEditavel){
		this.quantidadeAtendimentosRealizados = quantidadeAtendimentosRealizados;
		this.quantidadeAtendimentosVinculados = quantidadeAtendimentosVinculados;
		this.somaValorAtendimentos = somaValorAtendimentos;
		this.atendimentosRealizados = atendimentosRealizados;
		this.atendimentosVinculados = atendimentosVinculados;
		this.atendimentoEditavel = atendimentoEditavel;
	}

	public long getQuantidadeAtendimentosRealizados() {
		return quantidadeAtendimentosRealizados;
	}

	public long getQuantidadeAtendimentosVinculados() {
		return quantidadeAtendimentosVinculados;
	}

	public BigDecimal getSomaValorAtendimentos() {
		return somaValorAtendimentos;
	}

	public List<ViagemAtendimentoTO> getAtendimentosRealizados() {
		return atendimentosRealizados;
	}

	public List<ViagemAtendimentoTO> getAtendimentosVinculados() {
		return atendimentosVinculados;
	}

	public boolean isAtendimentoEditavel() {
		return atendimentoEditavel;
	}
}
