/*
 * Holds one series-parameter link: a key plus two combo references, one for the series and one for
 * the parameter. It converts the link either into a transfer object for the screen or onto an
 * entity for persistence. Equality looks only at the series reference.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieParamTO;
import com.dorrotec.util.api.to.ComboTO;

public class IndicadorSerieParamVO {

	private long pk;
	private ComboTO indicadorSerie;
	private ComboTO indicadorParametro;
	
	public IndicadorSerieParamVO(long pk, ComboTO indicadorSerie, ComboTO indicadorParametro) {
		this.pk = pk;
		this.indicadorSerie = indicadorSerie;
		this.indicadorParametro = indicadorParametro;
	}
	
	public long getPk() {
		return pk;
	}
	
	public ComboTO getIndicadorSerie() {
		return indicadorSerie;
	}
	
	public ComboTO getIndicadorParametro() {
		return indicadorParametro;
	}
	
	public void setPk(long pk) {
		this.pk = pk;
	}
	
	/**
	 * The link is always marked as checked, and the key is not carried into the transfer object.
	 */
	public IndicadorSerieParamTO toIndicadorSerieParamTO() {
		IndicadorSerieParamTO to = new IndicadorSerieParamTO();
		to.setChecked(true);
		to.setIndicadorParametro(indicadorParametro);
		to.setIndicadorSerie(indicadorSerie);
		return to;
	}
	
	/**
	 * Copia os dados deste VO para o modelo correspondente.
	 * 
	 * @param ipk
	 *            uma instancia a ser preenchida com os dados persistidos deste
	 *            value-object
	 */
	public void toIndicadorSerieParam(IndicadorSerieParam ipk) {
		// The key is copied unconditionally; a VO from createNew carries 0 here.
		ipk.setPK(pk);
		// A null reference leaves the entity's current series untouched rather than clearing it;
		// otherwise only the id is set on a new stub IndicadorSerie.
		if (this.indicadorSerie != null) {
			IndicadorSerie indicadorSerie = new IndicadorSerie();
			indicadorSerie.setPK(this.indicadorSerie.getIdLong());
			ipk.setIndicadorSerie(indicadorSerie);
		}
		// The parameter follows the same rule: null keeps the entity's value, otherwise a stub
		// with just the id is attached.
		if (this.indicadorParametro != null) {
			IndicadorParametro indicadorParametro = new IndicadorParametro();
			indicadorParametro.setPK(this.indicadorParametro.getIdLong());
			ipk.setIndicadorParametro(indicadorParametro);
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Two VOs are equal when they are the same object, or when they share a class and have
		// equal series references, with both null counting as equal. Because pk and
		// indicadorParametro are not compared, two links to the same series with different
		// parameters compare equal.
		boolean equal = true;
		if (this != obj) {
			if (obj == null) {
				equal = false;
			} else {
				if (getClass() != obj.getClass()) {
					equal = false;
				} else {
					IndicadorSerieParamVO other = (IndicadorSerieParamVO) obj;
					if (indicadorSerie == null) {
						if (other.indicadorSerie != null) {
							equal = false;
						}
					} else {
						if (!indicadorSerie.equals(other.indicadorSerie)) {
							equal = false;
						}
					}
				}
			}
		}
		return equal;
	}
}
