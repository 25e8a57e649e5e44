/*
 * Links an indicator series to a parameter, both as combo values, together with a checked flag and
 * an order number. Setting the series also overwrites `id` with the series' id. The order getter
 * returns display text rather than the stored number.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam}
 * 
 * Contrato utilizado para a inclusão de {@link com.dorrotec.sim3g.entity.api.model.IndicadorParametro} a uma
 * {@link com.dorrotec.sim3g.entity.api.model.IndicadorSerie} de um Indicador do tipo Gráfico.
 */
public class IndicadorSerieParamTO {

	private long id;
	private boolean isChecked;
	private ComboTO indicadorSerie;
	private ComboTO indicadorParametro;
	private long ordem;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public ComboTO getIndicadorSerie() {
		return indicadorSerie;
	}
	public void setIndicadorSerie(ComboTO indicadorSerie) {
		this.indicadorSerie = indicadorSerie;
		// The id always follows the series, so calling `setId` before this is overwritten, and a
		// null series throws `NullPointerException` when `getIdLong` is called on it.
		this.setId(indicadorSerie.getIdLong());
	}
	public ComboTO getIndicadorParametro() {
		return indicadorParametro;
	}
	public void setIndicadorParametro(ComboTO indicadorParametro) {
		this.indicadorParametro = indicadorParametro;
	}

	/**
	 * Returns a String although the setter takes a long: for order 3 the result is "3" followed by
	 * the message text for the given key.
	 */
	public String getOrdem() {		
		return this.ordem + AppMessages.get("standard.dashboard.serie.descricao.numerado");
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}	
}
