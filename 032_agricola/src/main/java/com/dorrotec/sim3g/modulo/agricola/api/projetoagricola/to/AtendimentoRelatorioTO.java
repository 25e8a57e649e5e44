/*
 * Carries the data for one service report as a serializable bean. It holds company and client
 * contact details, the visit type, date, professional and crop, and lists of occurrences,
 * recommended and applied products, services and estimates, with a count field next to each list.
 * Every setter stores its argument as given and every getter returns it unchanged. Nothing is
 * computed, formatted or validated here, so dates, times and counts must already be rendered as
 * strings when they are set.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;
import java.util.List;

public class AtendimentoRelatorioTO implements Serializable {

	/**
	 * These fields have package-private access, so code in the same package can read or write them
	 * directly without going through the accessors.
	 */
	String empresa;
	String enderecoEmpresa;
	String cidadeEmpresa;
	String foneEmpresa;
	String cliente;
	String propriedade;
	String cnpjCpfCliente;
	String cidadeCliente;
	String foneCliente;
	String contatoCliente;
	String tipoAtendimento;
	/**
	 * Held as text rather than a Date, so any formatting must happen before setData is called.
	 */
	String data;
	String profissional;
	String foneProfissional;	
	String cultura;
	String anoAgricola;
	/**
	 * Each count is a separate string set on its own, not derived from the matching list. For
	 * example, calling setOcorrencias with three items leaves numOcorrencias unchanged, so callers
	 * must set both to keep them in agreement.
	 */
	String numOcorrencias;
	String numRecomendacoes;
	String numAplicacao;
	String numServicos;
	String unidadeMedidaArea;
	String dataAtual;
	String horaAtual;
	String local;
	String numEstimativas;
	
	/**
	 * Lists are kept by reference: a setter stores the list it receives, so later changes the
	 * caller makes to that list show up through the getter.
	 */
	List<OcorrenciaIdentificadaTO> ocorrencias;
	List<ProdutoAgricolaTO> recomendacoes;
	List<ProdutoAgricolaTO> aplicacao;
	List<ServicoRealizadoTO> servicos;
	List<EstimativaProducaoTO> estimativas;
	
	public String getEmpresa() {
		return empresa;
	}
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}
	public String getEnderecoEmpresa() {
		return enderecoEmpresa;
	}
	public void setEnderecoEmpresa(String enderecoEmpresa) {
		this.enderecoEmpresa = enderecoEmpresa;
	}
	public String getCidadeEmpresa() {
		return cidadeEmpresa;
	}
	public void setCidadeEmpresa(String cidadeEmpresa) {
		this.cidadeEmpresa = cidadeEmpresa;
	}
	public String getFoneEmpresa() {
		return foneEmpresa;
	}
	public void setFoneEmpresa(String foneEmpresa) {
		this.foneEmpresa = foneEmpresa;
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getCnpjCpfCliente() {
		return cnpjCpfCliente;
	}
	public void setCnpjCpfCliente(String cnpjCpfCliente) {
		this.cnpjCpfCliente = cnpjCpfCliente;
	}
	public String getPropriedade() {
		return propriedade;
	}
	public void setPropriedade(String propriedade) {
		this.propriedade = propriedade;
	}
	public String getCidadeCliente() {
		return cidadeCliente;
	}
	public void setCidadeCliente(String cidadeCliente) {
		this.cidadeCliente = cidadeCliente;
	}
	public String getFoneCliente() {
		return foneCliente;
	}
	public void setFoneCliente(String foneCliente) {
		this.foneCliente = foneCliente;
	}
	public String getContatoCliente() {
		return contatoCliente;
	}
	public void setContatoCliente(String contatoCliente) {
		this.contatoCliente = contatoCliente;
	}
	public String getTipoAtendimento() {
		return tipoAtendimento;
	}
	public void setTipoAtendimento(String tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getProfissional() {
		return profissional;
	}
	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}
	public String getFoneProfissional() {
		return foneProfissional;
	}
	public void setFoneProfissional(String foneProfissional) {
		this.foneProfissional = foneProfissional;
	}
	public String getCultura() {
		return cultura;
	}
	public void setCultura(String cultura) {
		this.cultura = cultura;
	}
	public String getAnoAgricola() {
		return anoAgricola;
	}
	public void setAnoAgricola(String anoAgricola) {
		this.anoAgricola = anoAgricola;
	}
	public List<OcorrenciaIdentificadaTO> getOcorrencias() {
		return ocorrencias;
	}
	public void setOcorrencias(List<OcorrenciaIdentificadaTO> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}
	public String getNumOcorrencias() {
		return numOcorrencias;
	}
	public void setNumOcorrencias(String numOcorrencias) {
		this.numOcorrencias = numOcorrencias;
	}
	public List<ProdutoAgricolaTO> getRecomendacoes() {
		return recomendacoes;
	}
	public void setRecomendacoes(List<ProdutoAgricolaTO> recomendacoes) {
		this.recomendacoes = recomendacoes;
	}
	
	public String getNumAplicacao() {
		return numAplicacao;
	}
	public void setNumAplicacao(String numAplicacao) {
		this.numAplicacao = numAplicacao;
	}
	/**
	 * aplicacao and recomendacoes share the element type ProdutoAgricolaTO, and nothing here stops
	 * the same object from appearing in both lists.
	 */
	public List<ProdutoAgricolaTO> getAplicacao() {
		return aplicacao;
	}
	public void setAplicacao(List<ProdutoAgricolaTO> aplicacao) {
		this.aplicacao = aplicacao;
	}
	public String getNumRecomendacoes() {
		return numRecomendacoes;
	}
	public void setNumRecomendacoes(String numRecomendacoes) {
		this.numRecomendacoes = numRecomendacoes;
	}
	public List<ServicoRealizadoTO> getServicos() {
		return servicos;
	}
	public void setServicos(List<ServicoRealizadoTO> servicos) {
		this.servicos = servicos;
	}
	public String getNumServicos() {
		return numServicos;
	}
	public void setNumServicos(String numServicos) {
		this.numServicos = numServicos;
	}
	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}
	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}
	public String getDataAtual() {
		return dataAtual;
	}
	public void setDataAtual(String dataAtual) {
		this.dataAtual = dataAtual;
	}
	public String getHoraAtual() {
		return horaAtual;
	}
	public void setHoraAtual(String horaAtual) {
		this.horaAtual = horaAtual;
	}
	public String getLocal() {
		return local;
	}
	public void setLocal(String local) {
		this.local = local;
	}
	public List<EstimativaProducaoTO> getEstimativas() {
		return estimativas;
	}
	public void setEstimativas(List<EstimativaProducaoTO> estimativas) {
		this.estimativas = estimativas;
	}
	public String getNumEstimativas() {
		return numEstimativas;
	}
	public void setNumEstimativas(String numEstimativas) {
		this.numEstimativas = numEstimativas;
	}
	
}
