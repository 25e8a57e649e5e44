/*
 * Request body for the Sintegra lookup. Gson writes each field under the JSON name in its
 * SerializedName, so the Java names can change freely, but those strings must match what the
 * service reads.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClienteSintegraServiceRequestTO {

	@Expose
	@SerializedName("cnpj")
	private String								cnpj;
	@Expose
	@SerializedName("uf")
	private String								uf;
	/**
	 * Both flags are primitive booleans, so they default to false and are always written, never
	 * left out as null.
	 */
	@Expose
	@SerializedName("consultar_todas_inscricoes_sintegra")
	private boolean								consultarTodasInscricoesSintegra;
	@Expose
	@SerializedName("consultar_inscricoes")
	private boolean								consultaInscricoes;
	/**
	 * The access token is a body field, sent together with the query data.
	 */
	@Expose
	@SerializedName("token")
	private String								token;
	/**
	 * Holds a ClienteSintegraOptionsRequestTO, which has no fields.
	 */
	@Expose
	@SerializedName("options")
	private ClienteSintegraOptionsRequestTO		options;

	public String getCnpj() {
		return this.cnpj;
	}

	public void setCnpj(final String cnpj) {
		this.cnpj = cnpj;
	}

	public String getUf() {
		return this.uf;
	}

	public void setUf(final String uf) {
		this.uf = uf;
	}

	public boolean isConsultarTodasInscricoesSintegra() {
		return this.consultarTodasInscricoesSintegra;
	}

	public void setConsultarTodasInscricoesSintegra(final boolean consultarTodasInscricoesSintegra) {
		this.consultarTodasInscricoesSintegra = consultarTodasInscricoesSintegra;
	}

	public boolean isConsultaInscricoes() {
		return this.consultaInscricoes;
	}

	public void setConsultaInscricoes(final boolean consultaInscricoes) {
		this.consultaInscricoes = consultaInscricoes;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public ClienteSintegraOptionsRequestTO getOptions() {
		return this.options;
	}

	public void setOptions(final ClienteSintegraOptionsRequestTO options) {
		this.options = options;
	}

}
