/*
 * Is filled only through setters, one per field: the start and end of the period and the indexer
 * description. The class declares no getters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador;

import java.util.Date;

/**
 * Initial period and indexer of the indexer quotation screen.
 */
public class DadosIniciaisCotacaoIndexadorTO {

	private Date dataInicio;
	private Date dataFim;
	private String descricaoIndexador;

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public void setDescricaoIndexador(String descricaoIndexador) {
		this.descricaoIndexador = descricaoIndexador;
	}
}
