/*
 * Holds one served location's report data: identifying fields, a description, a total attendance
 * time, the list of per-attendance report rows and a justification total. Every field is set and
 * read through plain accessors, and only totalAtendimento derives a value.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import java.math.BigDecimal;
import java.util.List;

public class LocalAtendidoReportTO {

	private String matricula;
	private String docIdentificacao;
	private String cidade;
	
	private String descricaoLocal;
	/**
	 * Kept as a primitive long, so it reads 0 until set rather than null.
	 */
	private long tempoTotalAtendimentos;
	private List<AtendimentoReportTO> atendimentos;
	private BigDecimal totalJustificativas;

	public String getDescricaoLocal() {
		return descricaoLocal;
	}
	
	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}
	
	
	public List<AtendimentoReportTO> getAtendimentos() {
		return atendimentos;
	}
	
	public void setAtendimentos(List<AtendimentoReportTO> atendimentos) {
		this.atendimentos = atendimentos;
	}
	
	/**
	 * Derives the attendance count from the list size, e.g. three rows give 3. setAtendimentos
	 * must be called first, because a null list makes the size call throw NullPointerException.
	 */
	public BigDecimal totalAtendimento() {
		return BigDecimal.valueOf(this.atendimentos.size());
	}
	
	public BigDecimal getTotalJustificativas() {
		return totalJustificativas;
	}

	public void setTotalJustificativas(BigDecimal totalJustificativas) {
		this.totalJustificativas = totalJustificativas;
	}

	/**
	 * @return the tempoTotalAtendimentos
	 */
	public long getTempoTotalAtendimentos() {
		return tempoTotalAtendimentos;
	}

	/**
	 * @param tempoTotalAtendimentos the tempoTotalAtendimentos to set
	 */
	public void setTempoTotalAtendimentos(long tempoTotalAtendimentos) {
		this.tempoTotalAtendimentos = tempoTotalAtendimentos;
	}
	
	

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getDocIdentificacao() {
		return docIdentificacao;
	}

	public void setDocIdentificacao(String docIdentificacao) {
		this.docIdentificacao = docIdentificacao;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}
	
	
}
