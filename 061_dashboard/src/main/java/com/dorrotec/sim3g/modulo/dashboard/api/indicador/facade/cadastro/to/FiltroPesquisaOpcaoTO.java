package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.util.api.date.DateUtil;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao}: uma opção (descrição, valor, ordem) de um filtro de pesquisa; padrao marca a opção já selecionada.
 */
public class FiltroPesquisaOpcaoTO implements Serializable, Comparable<FiltroPesquisaOpcaoTO> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String filtroDescricaoGrid;
	private String valor;
	private long ordem;
	private boolean padrao;

	/**
	 * The value converted to the filter's data type: "AF" text as is, "DT" a date, "NF" a
	 * decimal, "NI" and any other code a Long. An empty value gives null.
	 */
	public Object getObjectValue(String sglTipoDado) {
		if (valor == null || valor.isEmpty()) {
			return null;
		}
		if ("AF".equals(sglTipoDado)) {
			return valor;
		} else if ("DT".equals(sglTipoDado)) {
			return DateUtil.stringToDate(valor);
		} else if ("NF".equals(sglTipoDado)) {
			return new BigDecimal(valor);
		}
		return Long.valueOf(valor);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFiltroDescricaoGrid() {
		return filtroDescricaoGrid;
	}

	public void setFiltroDescricaoGrid(String filtroDescricaoGrid) {
		this.filtroDescricaoGrid = filtroDescricaoGrid;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public boolean isPadrao() {
		return padrao;
	}

	public void setPadrao(boolean padrao) {
		this.padrao = padrao;
	}

	/**
	 * Sorts by ordem.
	 */
	@Override
	public int compareTo(FiltroPesquisaOpcaoTO to) {
		long thisVal = this.ordem;
		long anotherVal = to.getOrdem();
		return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

}
