/*
 * Wraps a MetricaFuncao with a run-once lazy load and a modified flag. It has a single
 * PlanejamentoMetrica reference, held as an id until getPlanejamentoMetrica fetches it through
 * lfl. Setters compare before writing, so modificado reflects real changes only.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaFuncao;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;

public class MetricaFuncaoLazy extends MetricaFuncao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Key of the reference while super holds no entity. It is reset to 0 when the reference is set
	 * to null.
	 */
	private long idPlanejamentoMetrica;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);			
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdMetricaFuncao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdMetricaFuncao(), val)) {
			super.setIdMetricaFuncao(val);
			modificado = true;
		}
	}
	
	/**
	 * Loading before the comparison keeps an unchanged formula from marking the object modified.
	 */
	public void setFormula(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFormula(), val)) {
			super.setFormula(val);
			modificado = true;
		}
	}
	
	/**
	 * Records the key alone, with no load and no change to modificado.
	 */
	public void setPlanejamentoMetrica(long idPlanejamentoMetrica) {
		this.idPlanejamentoMetrica = idPlanejamentoMetrica;
	}
	
	public void setPlanejamentoMetrica(PlanejamentoMetrica val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPlanejamentoMetrica(), val, this.idPlanejamentoMetrica)) {
			super.setPlanejamentoMetrica(val);
			// With id 5 stored, passing null makes getIdPlanejamentoMetrica return 0.
			if (val == null) {
				this.idPlanejamentoMetrica = 0L;
			}
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Prefers the loaded entity's PK and falls back to the stored id.
	 */
	public long getIdPlanejamentoMetrica() {
		lazyLoad();
		PlanejamentoMetrica entity = super.getPlanejamentoMetrica();
		return entity == null ? this.idPlanejamentoMetrica : entity.getPK();
	}
	
	public PlanejamentoMetrica getPlanejamentoMetrica() {
		lazyLoad();
		PlanejamentoMetrica field = super.getPlanejamentoMetrica();
		// lfl gets the current entity, the id and the type. The result is stored via super, so
		// fetching does not raise modificado.
		field = (PlanejamentoMetrica) lfl.loadLazyField(field, this.idPlanejamentoMetrica, PlanejamentoMetrica.class);		
		super.setPlanejamentoMetrica(field);		
		return field;
	}
	
	/**
	 * Only makes sure the load has run.
	 */
	public String getFormula() {
		lazyLoad();
		return super.getFormula();
	}
	
}
