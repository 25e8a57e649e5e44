/*
 * Root of the atendimento report. It holds the period as two texts, lists of served clients and of
 * professionals, the total time as text and three BigDecimal totals. ClienteAtendidoReportTO and
 * AtendimentoProfissionalReportTO are not imported, so they resolve from this same package.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RelatorioAtendimentoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Start and end are text, not Date, so any formatting is done before they are set.
	 */
	private String dataInicio;
	private String dataFim;
	/**
	 * Both lists are null until set and are held by reference.
	 */
	private List<ClienteAtendidoReportTO> clientes;
	private List<AtendimentoProfissionalReportTO> profissionais;
	/**
	 * Held as text rather than a number, so no arithmetic is done on it here.
	 */
	private String tempoTotalAtendimentos;
	private BigDecimal totalAtendimento;
	private BigDecimal totalClientes;
	private BigDecimal totalJustificativas;

	public String getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getDataFim() {
		return dataFim;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}

	public List<ClienteAtendidoReportTO> getClientes() {
		return clientes;
	}

	public void setClientes(List<ClienteAtendidoReportTO> clientes) {
		this.clientes = clientes;
	}

	public List<AtendimentoProfissionalReportTO> getProfissionais() {
		return profissionais;
	}

	public void setProfissionais(List<AtendimentoProfissionalReportTO> profissionais) {
		this.profissionais = profissionais;
	}

	public String getTempoTotalAtendimentos() {
		return tempoTotalAtendimentos;
	}

	public void setTempoTotalAtendimentos(String tempoTotalAtendimentos) {
		this.tempoTotalAtendimentos = tempoTotalAtendimentos;
	}

	public BigDecimal getTotalAtendimento() {
		return totalAtendimento;
	}

	public void setTotalAtendimento(BigDecimal totalAtendimento) {
		this.totalAtendimento = totalAtendimento;
	}

	public BigDecimal getTotalClientes() {
		return totalClientes;
	}

	public void setTotalClientes(BigDecimal totalClientes) {
		this.totalClientes = totalClientes;
	}

	public BigDecimal getTotalJustificativas() {
		return totalJustificativas;
	}

	public void setTotalJustificativas(BigDecimal totalJustificativas) {
		this.totalJustificativas = totalJustificativas;
	}

}
