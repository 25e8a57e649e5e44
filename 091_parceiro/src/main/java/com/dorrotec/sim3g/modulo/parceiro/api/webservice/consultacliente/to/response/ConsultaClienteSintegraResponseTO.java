package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Sintegra" section of the client lookup result: the state registration and the address
 * the state registry holds. Every value is kept as the raw text of the service.
 */
public class ConsultaClienteSintegraResponseTO {

	@Expose
	@SerializedName("InscricaoEstadual")
	private String		inscricaoEstadual;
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
	@SerializedName("Municipio")
	private String		municipio;
	@Expose
	@SerializedName("Uf")
	private String		uf;
	@Expose
	@SerializedName("Cep")
	private String		cep;
	@Expose
	@SerializedName("Telefone")
	private String		telefone;
	@Expose
	@SerializedName("Email")
	private String		email;

	public String getInscricaoEstadual() {
		return this.inscricaoEstadual;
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

	public String getMunicipio() {
		return this.municipio;
	}

	public String getUf() {
		return this.uf;
	}

	public String getCep() {
		return this.cep;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public String getEmail() {
		return this.email;
	}

}
