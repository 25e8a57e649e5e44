/*
 * Carries one row of a homologation listing: identifiers, product codes, fleet, status text, first
 * and last visit, and a visit count. The single constructor fills all ten fields, so there is no
 * no-argument form. Getters and setters then read or replace each value on its own, with no
 * validation or cross-checks between fields.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

/**
 * TO do item de homologação.
 *
 */
public class HomologacaoItemTO {
	private long idHomologacao;
	private String numeroHomologacao;
	private String produto;
	private String codigo;
	private String codigoAdicional;
	private String frota;
	private String situacao;
	/**
	 * Visit dates are kept as text, so any formatting happens before construction and callers get
	 * back exactly the string they passed in, with no date parsing here.
	 */
	private String primeiraVisita;
	private String ultimaVisita;
	/**
	 * A plain int, so it defaults to 0 and can never be null, unlike the Long totals in
	 * HomologacaoProdutoResumoTO.
	 */
	private int totalVisitas;

	/**
	 * Arguments are positional and five of them are adjacent Strings (produto, codigo,
	 * codigoAdicional, frota, situacao), so swapping two still compiles and silently exchanges the
	 * values; keep call sites in this exact order.
	 */
	public HomologacaoItemTO(long idHomologacao, String numeroHomologacao,
			String produto, String codigo, String codigoAdicional, String frota,
			String situacao, String primeiraVisita, String ultimaVisita,
			int totalVisitas) {
		super();
		this.idHomologacao = idHomologacao;
		this.numeroHomologacao = numeroHomologacao;
		this.produto = produto;
		this.codigo = codigo;
		this.codigoAdicional = codigoAdicional;
		this.frota = frota;
		this.situacao = situacao;
		this.primeiraVisita = primeiraVisita;
		this.ultimaVisita = ultimaVisita;
		this.totalVisitas = totalVisitas;
	}

	public long getIdHomologacao() {
		return idHomologacao;
	}

	public void setIdHomologacao(long idHomologacao) {
		this.idHomologacao = idHomologacao;
	}

	public String getNumeroHomologacao() {
		return numeroHomologacao;
	}

	public void setNumeroHomologacao(String numeroHomologacao) {
		this.numeroHomologacao = numeroHomologacao;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoAdicional() {
		return codigoAdicional;
	}

	public void setCodigoAdicional(String codigoAdicional) {
		this.codigoAdicional = codigoAdicional;
	}

	public String getFrota() {
		return frota;
	}

	public void setFrota(String frota) {
		this.frota = frota;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public String getPrimeiraVisita() {
		return primeiraVisita;
	}

	public void setPrimeiraVisita(String primeiraVisita) {
		this.primeiraVisita = primeiraVisita;
	}

	public String getUltimaVisita() {
		return ultimaVisita;
	}

	public void setUltimaVisita(String ultimaVisita) {
		this.ultimaVisita = ultimaVisita;
	}

	public int getTotalVisitas() {
		return totalVisitas;
	}

	public void setTotalVisitas(int totalVisitas) {
		this.totalVisitas = totalVisitas;
	}
}
