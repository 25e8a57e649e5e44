/*
 * Carries a flat set of text values for one summary view: season, crop, seller, partner contact
 * data, area, stage and variety. Each value has a plain getter and setter pair, and nothing
 * converts, validates or derives any of them, so callers must format numbers and dates before
 * setting them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

public class ResumoProjetoAgricolaTO {

	/**
	 * Held apart from projetoAgricolaArea and projetoAgricolaAreaTamanho and never built from
	 * them, so changing those two does not update this text; the caller must keep all three in
	 * step.
	 */
	private String	descricaoLocalETamanhoArea;

	/**
	 * Every field starts null and stays null until its setter runs, so readers of an unfilled
	 * summary get null rather than an empty text.
	 */
	private String	safra,
					cultura,
					vendedor,
					cnpj,
					nomeParceiro,
					endereco,
					cidadeESiglaEstado,
					telefone,
					tipoParceiro,
					projetoAgricolaArea,
					projetoAgricolaAreaTamanho,
					estagio,
					variedade;

	public String	getDescricaoLocalETamanhoArea() {
		return descricaoLocalETamanhoArea;
	}

	public void setDescricaoLocalETamanhoArea(String descricaoLocalETamanhoArea) {
		this.descricaoLocalETamanhoArea = descricaoLocalETamanhoArea;
	}

	public String	getSafra() {
		return safra;
	}

	public void setSafra(String safra) {
		this.safra = safra;
	}

	public String	getCultura() {
		return cultura;
	}

	public void setCultura(String cultura) {
		this.cultura = cultura;
	}

	public String	getVendedor() {
		return vendedor;
	}

	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}

	public String	getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String	getNomeParceiro() {
		return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}

	public String	getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String	getCidadeESiglaEstado() {
		return cidadeESiglaEstado;
	}

	public void setCidadeESiglaEstado(String cidadeESiglaEstado) {
		this.cidadeESiglaEstado = cidadeESiglaEstado;
	}

	public String	getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String	getTipoParceiro() {
		return tipoParceiro;
	}

	public void setTipoParceiro(String tipoParceiro) {
		this.tipoParceiro = tipoParceiro;
	}

	public String	getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(String projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public String	getProjetoAgricolaAreaTamanho() {
		return projetoAgricolaAreaTamanho;
	}

	public void setProjetoAgricolaAreaTamanho(String projetoAgricolaAreaTamanho) {
		this.projetoAgricolaAreaTamanho = projetoAgricolaAreaTamanho;
	}

	public String	getEstagio() {
		return estagio;
	}

	public void setEstagio(String estagio) {
		this.estagio = estagio;
	}

	public String	getVariedade() {
		return variedade;
	}

	public void setVariedade(String variedade) {
		this.variedade = variedade;
	}

}
