/*
 * Holds one client's entry in the report, identified by name and matricula. It carries BigDecimal
 * totals for attendances, places and justifications, the attendance time both as text and as a raw
 * long, and the per-place breakdown as LocalAtendidoReportTO entries. It only stores values; the
 * totals are not computed from the locais list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import java.math.BigDecimal;
import java.util.List;

public class ClienteAtendidoReportTO {

	private String nomeCliente;
	private String matriculaCliente;
	private BigDecimal totalAtendimentos;
	private BigDecimal totalLocais;
	private BigDecimal totalJustificativas;
	/**
	 * The time is stored twice, tempoTotalAtendimentos as text and tempoAtendimentos as a long.
	 * Both are set independently, so callers must keep them consistent.
	 */
	private String tempoTotalAtendimentos;
	private long tempoAtendimentos;
	private List<LocalAtendidoReportTO> locais;

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getMatriculaCliente() {
		return matriculaCliente;
	}

	public void setMatriculaCliente(String matriculaCliente) {
		this.matriculaCliente = matriculaCliente;
	}

	public BigDecimal getTotalAtendimentos() {
		return totalAtendimentos;
	}

	public void setTotalAtendimentos(BigDecimal totalAtendimentos) {
		this.totalAtendimentos = totalAtendimentos;
	}

	public BigDecimal getTotalLocais() {
		return totalLocais;
	}

	public void setTotalLocais(BigDecimal totalLocais) {
		this.totalLocais = totalLocais;
	}

	public BigDecimal getTotalJustificativas() {
		return totalJustificativas;
	}

	public void setTotalJustificativas(BigDecimal totalJustificativas) {
		this.totalJustificativas = totalJustificativas;
	}

	public String getTempoTotalAtendimentos() {
		return tempoTotalAtendimentos;
	}

	public void setTempoTotalAtendimentos(String tempoTotalAtendimentos) {
		this.tempoTotalAtendimentos = tempoTotalAtendimentos;
	}

	public long getTempoAtendimentos() {
		return tempoAtendimentos;
	}

	public void setTempoAtendimentos(long tempoAtendimentos) {
		this.tempoAtendimentos = tempoAtendimentos;
	}

	public List<LocalAtendidoReportTO> getLocais() {
		return locais;
	}

	public void setLocais(List<LocalAtendidoReportTO> locais) {
		this.locais = locais;
	}

}
