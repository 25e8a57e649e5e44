/*
 * Holds the Receita Federal company data of a lookup response as plain strings that Gson fills by
 * reflection, since the class has no constructor or setters; callers only read the values through
 * the getters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "ReceitaFederalCnpj" section of the client lookup result: the company as registered at the
 * Receita Federal. Every value is kept as the raw text of the service.
 */
public class ConsultaClienteReceitaCNPJResponseTO {

	@Expose
	@SerializedName("NumeroInscricao")
	private String		numeroInscricao;
	@Expose
	@SerializedName("NomeEmpresarial")
	private String		nomeEmpresarial;
	@Expose
	@SerializedName("NomeFantasia")
	private String		nomeFantasia;
	@Expose
	@SerializedName("AtividadeEconomicaPrincipalCodigoNorm")
	private String		atividadeEconomicaPrincipalCodigoNorm;
	@Expose
	@SerializedName("SituacaoCadastral")
	private String		situacaoCadastral;
	@Expose
	@SerializedName("Logradouro")
	private String		logradouro;
	@Expose
	@SerializedName("Numero")
	private String		numero;
	@Expose
	@SerializedName("Complemento")
	private String		complemento;
	@Expose
	@SerializedName("BairroDistrito")
	private String		bairroDistrito;
	@Expose
	@SerializedName("Municipio")
	private String		municipio;
	@Expose
	@SerializedName("Uf")
	private String		uf;
	@Expose
	@SerializedName("Cep")
	private String		cep;
	@Expose
	@SerializedName("EnderecoEletronico")
	private String		enderecoEletronico;
	@Expose
	@SerializedName("Telefone")
	private String		telefone;

	/**
	 * Each getter returns null when the matching key was absent from the JSON, because Gson leaves
	 * such a field untouched.
	 */
	public String getNumeroInscricao() {
		return this.numeroInscricao;
	}

	public String getNomeEmpresarial() {
		return this.nomeEmpresarial;
	}

	public String getNomeFantasia() {
		return this.nomeFantasia;
	}

	public String getAtividadeEconomicaPrincipalCodigoNorm() {
		return this.atividadeEconomicaPrincipalCodigoNorm;
	}

	public String getSituacaoCadastral() {
		return this.situacaoCadastral;
	}

	public String getLogradouro() {
		return this.logradouro;
	}

	public String getNumero() {
		return this.numero;
	}

	public String getComplemento() {
		return this.complemento;
	}

	public String getBairroDistrito() {
		return this.bairroDistrito;
	}

	public String getMunicipio() {
		return this.municipio;
	}

	public String getUf() {
		return this.uf;
	}

	public String getCep() {
		return this.cep;
	}

	public String getEnderecoEletronico() {
		return this.enderecoEletronico;
	}

	public String getTelefone() {
		return this.telefone;
	}

}
