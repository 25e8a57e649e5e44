/*
 * Gives a MetricaSql deferred loading and change tracking. The first call through lazyLoad runs
 * the ILazyLoader once. Setters store a value only when TypeComparator.iguais returns false, and
 * then set modificado. The PlanejamentoMetrica link is kept as a key in idPlanejamentoMetrica
 * until getPlanejamentoMetrica asks the ILazyFieldLoader to resolve it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;

import java.util.List;

public class MetricaSqlLazy extends MetricaSql implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader = null;
	private ILazyFieldLoader lfl = null;
	private boolean modificado = false;
	
	/**
	 * Key of the linked PlanejamentoMetrica; getIdPlanejamentoMetrica reads it only while no
	 * object is held.
	 */
	private long idPlanejamentoMetrica;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if(this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdMetricaSql(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMetricaSql(),val)) {
			super.setIdMetricaSql(val);
			modificado = true;
		}
	}
	
	public void setSql(byte[] val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSql(),val)) {
			super.setSql(val);
			modificado = true;
		}
	}
	
	/**
	 * Unlike the object overload, this records the key without loading and without marking the
	 * entity changed.
	 */
	public void setPlanejamentoMetrica(long idPlanejamentoMetrica) {
		this.idPlanejamentoMetrica = idPlanejamentoMetrica;
	}
	
	public void setPlanejamentoMetrica(PlanejamentoMetrica val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPlanejamentoMetrica(),val,this.idPlanejamentoMetrica)) {
			super.setPlanejamentoMetrica(val);
			// Zeroing the key on null keeps getIdPlanejamentoMetrica from reporting the old key
			// after the link is removed.
			if(val==null) this.idPlanejamentoMetrica=0;
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdPlanejamentoMetrica() {
		lazyLoad();
		PlanejamentoMetrica entity = super.getPlanejamentoMetrica();
		return entity == null?idPlanejamentoMetrica:entity.getPK();
	}

	public PlanejamentoMetrica getPlanejamentoMetrica() {
		lazyLoad();
		PlanejamentoMetrica field = super.getPlanejamentoMetrica();
		// Passes both the held object and the key to the field loader, and needs
		// setLazyFieldLoader to have been called first. The result goes back through the
		// superclass setter, which leaves modificado unchanged.
		field = (PlanejamentoMetrica) this.lfl.loadLazyField(field,idPlanejamentoMetrica, PlanejamentoMetrica.class);
		super.setPlanejamentoMetrica(field);
		return field;
	}
	
	public byte[] getSql() {
		lazyLoad();
		return super.getSql();
	}
	
	/**
	 * Triggers the pending load before handing back the superclass list.
	 */
	public List getMetricaSqlFiltroList() {
		lazyLoad();
		return super.getMetricaSqlFiltroList();
	}
}
