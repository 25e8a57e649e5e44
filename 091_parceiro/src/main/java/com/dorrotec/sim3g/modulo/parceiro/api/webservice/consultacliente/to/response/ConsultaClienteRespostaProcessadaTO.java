/*
 * Holds a lookup answer reduced to the fields the application uses, plus a success flag and an
 * error message. Every String setter except setMsgErro passes its value through getValue, so null
 * or masked text is stored as null. The two ComboTO fields and the booleans are stored as given. A
 * reader can therefore test a text field for null alone to know whether it carries a usable value.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response;

import com.dorrotec.util.api.to.ComboTO;

public class ConsultaClienteRespostaProcessadaTO {

	/**
	 * False by default, so an instance never marked through setSucesso reads as a failure.
	 */
	private boolean			isSucesso;
	/**
	 * Not filtered by getValue, so an error text containing "***" is kept as it is.
	 */
	private String			msgErro;
	private String			numeroInscricao;
	private String			nomeEmpresarial;
	private String			nomeFantasia;
	private String			complemento;
	private String			bairroDistrito;
	private String			enderecoEletronico;
	private String			atividadeEconomicaPrincipalCodigoNorm;
	private String			inscricaoEstadual;
	private String			logradouro;
	private String			numero;
	/**
	 * UF and municipality are ComboTO values set without filtering, so they can be non-null even
	 * when the text fields are null.
	 */
	private ComboTO			uf;
	private ComboTO			municipio;
	private String			cep;
	private String			telefone;
	private String			inscricaoSuframa;
	/**
	 * Stays false until setContribuinte is called.
	 */
	private boolean			isContribuinte;

	public boolean isSucesso() {
		return this.isSucesso;
	}

	public void setSucesso(final boolean isSucesso) {
		this.isSucesso = isSucesso;
	}

	public String getMsgErro() {
		return this.msgErro;
	}

	public void setMsgErro(final String msgErro) {
		this.msgErro = msgErro;
	}

	public String getNumeroInscricao() {
		return this.numeroInscricao;
	}

	public void setNumeroInscricao(final String numeroInscricao) {
		// Example: "123.***" is stored as null, while "123" is kept unchanged.
		this.numeroInscricao = this.getValue(numeroInscricao);
	}

	public String getNomeEmpresarial() {
		return this.nomeEmpresarial;
	}

	public void setNomeEmpresarial(final String nomeEmpresarial) {
		this.nomeEmpresarial = this.getValue(nomeEmpresarial);
	}

	public String getNomeFantasia() {
		return this.nomeFantasia;
	}

	public void setNomeFantasia(final String nomeFantasia) {
		this.nomeFantasia = this.getValue(nomeFantasia);
	}

	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(final String complemento) {
		this.complemento = this.getValue(complemento);
	}

	public String getBairroDistrito() {
		return this.bairroDistrito;
	}

	public void setBairroDistrito(final String bairroDistrito) {
		this.bairroDistrito = this.getValue(bairroDistrito);
	}

	public String getEnderecoEletronico() {
		return this.enderecoEletronico;
	}

	public void setEnderecoEletronico(final String enderecoEletronico) {
		this.enderecoEletronico = this.getValue(enderecoEletronico);
	}

	public String getAtividadeEconomicaPrincipalCodigoNorm() {
		return this.atividadeEconomicaPrincipalCodigoNorm;
	}

	public void setAtividadeEconomicaPrincipalCodigoNorm(final String atividadeEconomicaPrincipalCodigoNorm) {
		this.atividadeEconomicaPrincipalCodigoNorm = this.getValue(atividadeEconomicaPrincipalCodigoNorm);
	}

	public String getInscricaoEstadual() {
		return this.inscricaoEstadual;
	}

	public void setInscricaoEstadual(final String inscricaoEstadual) {
		this.inscricaoEstadual = this.getValue(inscricaoEstadual);
	}

	public String getLogradouro() {
		return this.logradouro;
	}

	public void setLogradouro(final String logradouro) {
		this.logradouro = this.getValue(logradouro);
	}

	public String getNumero() {
		return this.numero;
	}

	public void setNumero(final String numero) {
		this.numero = this.getValue(numero);
	}

	public ComboTO getUf() {
		return this.uf;
	}

	public void setUf(final ComboTO uf) {
		this.uf = uf;
	}

	public ComboTO getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(final ComboTO municipio) {
		this.municipio = municipio;
	}

	public String getCep() {
		return this.cep;
	}

	public void setCep(final String cep) {
		this.cep = this.getValue(cep);
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(final String telefone) {
		this.telefone = this.getValue(telefone);
	}

	public String getInscricaoSuframa() {
		return this.inscricaoSuframa;
	}

	public void setInscricaoSuframa(final String inscricaoSuframa) {
		this.inscricaoSuframa = this.getValue(inscricaoSuframa);
	}

	public boolean isContribuinte() {
		return this.isContribuinte;
	}

	public void setContribuinte(final boolean isContribuinte) {
		this.isContribuinte = isContribuinte;
	}

	// Values masked with "***" by the webservice are treated as absent
	private String getValue(final String value) {
		// Only the substring "***" is checked, anywhere in the value, so "**" alone passes
		// through.
		return value == null || value.contains("***") ? null : value;
	}

}
