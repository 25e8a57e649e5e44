/*
 * Holds the formatted text, company logo and sub-report lists needed to print one service visit.
 * Every value is a plain field with a getter and setter and no logic, so a caller fills it field
 * by field and the printing code reads it back through the getters. Each list travels beside a
 * String count that is set on its own, and nothing here keeps the two in step.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class AtendimentoRelatorioTO implements Serializable{
	
	//DADOS EMPRESA
	InputStream logo;
	
	/**
	 * Company header data, all kept as display text rather than typed values.
	 */
	String empresa;
	String enderecoEmpresa;
	String cidadeEmpresa;
	String foneEmpresa;
	
	//DADOS ATENDIMENTO
	String cliente;
	/**
	 * Client block fields. Like every field here they have no access modifier, so other classes in
	 * this package can write them directly without going through the setters.
	 */
	String cnpjCpfCliente;
	String propriedade;
	String cidadeCliente;
	String foneCliente;
	String contatoCliente;
	
	String tipoAtendimento;
	/**
	 * Visit date as text, so any formatting must be done before the value reaches this object.
	 */
	String data;
	
	String profissional;
	String foneProfissional;
	
	String cultura;
	String anoAgricola;
	
	
	//SUBRELATORIOS
	List<OcorrenciaIdentificadaTO> ocorrencias;
	/**
	 * Count shown for the occurrence list, kept as a String the caller sets; it is not derived
	 * from ocorrencias.size().
	 */
	String numOcorrencias;
	
	/**
	 * recomendacoes and aplicacao share the ProdutoAgricolaTO element type and are told apart only
	 * by which field holds them.
	 */
	List<ProdutoAgricolaTO> recomendacoes;
	String numRecomendacoes;
	
	List<ProdutoAgricolaTO> aplicacao;
	String numAplicacao;
	
	List<ServicoRealizadoTO> servicos;
	String numServicos;

	/**
	 * Nothing here sorts this list; EstimativaProducaoTO.compareTo supplies the order if a caller
	 * sorts it.
	 */
	List<EstimativaProducaoTO> estimativas;
	String numEstimativas;
	
	//OUTROS
	String unidadeMedidaArea;
	
	/**
	 * Print date, time and place are set by the caller as text, and nothing here reads a clock.
	 */
	String dataAtual;
	String horaAtual;
	String local;
	
	/**
	 * Returns the stored stream itself, so the first reader consumes it and any later reader
	 * continues from where that one stopped.
	 */
	public InputStream getLogo() {
		return logo;
	}
	
	public void setLogo(InputStream logo) {
		this.logo = logo;
	}
	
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
	
	/**
	 * Stores the caller's list reference as is, so later changes to that list show up in the
	 * report data. The same holds for every list setter.
	 */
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
	
	/**
	 * The recommendation and application accessors are interleaved here, but each pair still reads
	 * and writes only its own field.
	 */
	public String getNumAplicacao() {
		return numAplicacao;
	}
	
	public void setNumAplicacao(String numAplicacao) {
		this.numAplicacao = numAplicacao;
	}
	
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

    /**
     * Estimates follow the same list-plus-text-count pattern as the other sub-reports, with
     * numEstimativas set separately.
     */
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
