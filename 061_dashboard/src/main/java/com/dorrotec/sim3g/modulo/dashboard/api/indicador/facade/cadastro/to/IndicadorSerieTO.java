/*
 * Carries one series of an indicator as plain data: an id, column, description, color, ordem, the
 * mascara and unidadeMedida combos, exemploMascara, the sglTipoSerie and sglEixoDeValor strings,
 * and a list of IndicadorSerieParamTO. Nothing here validates or converts values. After the
 * no-argument constructor every field holds its Java default (0 or null) until a setter fills it.
 * Instances sort by ordem in ascending order through compareTo.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class IndicadorSerieTO implements Comparable<IndicadorSerieTO> {

	private long idIndicadorSerie;
	
	private String coluna;

	private String descricao;

	private String cor;

	/**
	 * Only sort key used by compareTo; it is a primitive, so it defaults to 0 and two series with
	 * the same ordem compare as equal.
	 */
	private long ordem;
	
	private ComboTO mascara;
	
	private String exemploMascara;
	
	private ComboTO unidadeMedida;

	private String sglTipoSerie;
	
	private String sglEixoDeValor;
	
	private List<IndicadorSerieParamTO> indicadorSerieParamList;	
	
	public IndicadorSerieTO() {
	}

	public long getIdIndicadorSerie() {
		return idIndicadorSerie;
	}

	public void setIdIndicadorSerie(long idIndicadorSerie) {
		this.idIndicadorSerie = idIndicadorSerie;
	}

	public String getColuna() {
		return coluna;
	}

	public void setColuna(String coluna) {
		this.coluna = coluna;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public ComboTO getMascara() {
		return mascara;
	}

	public void setMascara(ComboTO mascara) {
		this.mascara = mascara;
	}

	public String getExemploMascara() {
		return exemploMascara;
	}

	public void setExemploMascara(String exemploMascara) {
		this.exemploMascara = exemploMascara;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public String getSglTipoSerie() {
		return sglTipoSerie;
	}

	public void setSglTipoSerie(String sglTipoSerie) {
		this.sglTipoSerie = sglTipoSerie;
	}

	/**
	 * Compares by ordem with explicit branches instead of subtracting, since a long difference
	 * does not fit the int result. For example, ordem 2 against 7 gives -1, 7 against 2 gives 1,
	 * and equal values give 0. A null argument throws NullPointerException.
	 */
	@Override
	public int compareTo(IndicadorSerieTO opcao) {
		long thisVal = this.ordem;
	    long anotherVal = opcao.ordem;
	    return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

	public List<IndicadorSerieParamTO> getIndicadorSerieParamList() {
		return this.indicadorSerieParamList;
	}

	public void setIndicadorSerieParamList(List<IndicadorSerieParamTO> indicadorSerieList) {
		this.indicadorSerieParamList = indicadorSerieList;
	}

	public String getSglEixoDeValor() {
		return sglEixoDeValor;
	}

	public void setSglEixoDeValor(String sglEixoDeValor) {
		this.sglEixoDeValor = sglEixoDeValor;
	}
	
	
}
