/*
 * Holds one interval marker of an indicator's map in memory: an interval value, an RGB colour, an
 * icon string and an optional marker icon id, tied to its indicator by identity.
 * IndicadorMapaIntervaloEntityFactory fills the package-private fields, the alterar methods change
 * them, and toIndicadorMapaIntervalo and toTO copy the state out to the persistence object and the
 * transfer object.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;

public class IndicadorMapaIntervaloEntity implements IEntity<IndicadorMapaIntervaloEntity>{

	/**
	 * Primary key; set once by the factory, with no setter here.
	 */
	long idIndicadorMapaIntervalo;
	String icone;
	/**
	 * Boxed so that null can stand for "no marker icon"; intervalo, by contrast, is a primitive
	 * and defaults to 0.
	 */
	Long idIcone;
	long intervalo;
	String rgb;
	Identity<IIndicadorAggregate> indicador;

	/**
	 * Builds a new Identity from the primitive key on every call rather than storing one.
	 */
	public Identity<IndicadorMapaIntervaloEntity> getId() {
		return Identity.createFrom(idIndicadorMapaIntervalo);
	}

	public String getIcone() {
		return icone;
	}
	
	public Long getIdIcone() {
		return idIcone;
	}

	public long getIntervalo() {
		return intervalo;
	}

	public String getRgb() {
		return rgb;
	}

	public Identity<IIndicadorAggregate> getIndicador() {
		return indicador;
	}
	
	public void alterarIcone(String icone) {
		this.icone = icone;
	}

	public void alterarIdIcone(Long idIcone) {
		this.idIcone = idIcone;
	}
	
	public void alterarIntervalo(long intervalo) {
		this.intervalo = intervalo;
	}

	public void alterarIndicadorMapa(Identity<IIndicadorAggregate> indicador) {
		this.indicador = indicador;		
	}

	public void alterarRgb(String rgb) {
		this.rgb = rgb;
	}

	/**
	 * Writes key, icon, marker icon, interval and colour onto the given persistence object; the
	 * indicador link is not written by this method.
	 */
	public void toIndicadorMapaIntervalo(
			IndicadorMapaIntervalo mapaIntervalo) {
		mapaIntervalo.setPK(idIndicadorMapaIntervalo);
		mapaIntervalo.setIcone(icone);
		// The marker icon relation is rebuilt from idIcone through an Identity, so the persistence
		// object gets a MarcadorIcone reference rather than a bare id.
		mapaIntervalo.setMarcadorIcone(ModelUtil.fromIdentity(Identity.<MarcadorIcone>createFrom(idIcone), MarcadorIcone.class));
		mapaIntervalo.setIntervalo(intervalo);
		mapaIntervalo.setRgb(rgb);
	}

	/**
	 * The transfer object receives id, interval, icon id, icon and colour; the indicador identity
	 * is not included.
	 */
	public IndicadorMapaIntervaloTO toTO(){
		IndicadorMapaIntervaloTO to =  new IndicadorMapaIntervaloTO();
		to.setId(idIndicadorMapaIntervalo);
		to.setIntervalo(intervalo);
		to.setIdIcone(idIcone != null ? idIcone : null);
		to.setIcone(icone);
		to.setRgb(rgb);
		return to;
	}


}
