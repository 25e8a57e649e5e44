/*
 * Holds the "Result" part of the webservice answer. Gson fills each field from the JSON key in its
 * SerializedName, and a key missing from the answer leaves that field null.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultaClienteResultResponseTO {

	/**
	 * The Receita Federal and Sintegra answers arrive as separate nested objects.
	 */
	@Expose
	@SerializedName("ReceitaFederalCnpj")
	private ConsultaClienteReceitaCNPJResponseTO	receitaCNPJResponse;
	@Expose
	@SerializedName("Sintegra")
	private ConsultaClienteSintegraResponseTO		sintegraResponse;
	/**
	 * Null, not empty, when the "Inscricoes" key is absent, so check for null before iterating.
	 */
	@Expose
	@SerializedName("Inscricoes")
	private List<ConsultaClienteSuframaResponseTO>	suframaResponseList;

	public ConsultaClienteReceitaCNPJResponseTO getReceitaCNPJResponse() {
		return this.receitaCNPJResponse;
	}

	public void setReceitaCNPJResponse(final ConsultaClienteReceitaCNPJResponseTO receitaCNPJResponse) {
		this.receitaCNPJResponse = receitaCNPJResponse;
	}

	public ConsultaClienteSintegraResponseTO getSintegraResponse() {
		return this.sintegraResponse;
	}

	public void setSintegraResponse(final ConsultaClienteSintegraResponseTO sintegraResponse) {
		this.sintegraResponse = sintegraResponse;
	}

	public List<ConsultaClienteSuframaResponseTO> getSuframaResponseList() {
		return this.suframaResponseList;
	}

	public void setSuframaResponseList(final List<ConsultaClienteSuframaResponseTO> suframaResponseList) {
		this.suframaResponseList = suframaResponseList;
	}
}
