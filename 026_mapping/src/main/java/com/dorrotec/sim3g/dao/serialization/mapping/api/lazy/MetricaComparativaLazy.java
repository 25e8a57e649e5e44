/*
 * Wraps a MetricaComparativa so its state is loaded once on first access and real changes raise
 * modificado. It has two references of the same type, origin and destination, each with its own id
 * field, its own reference setter and its own getter that fetches through lfl. Getters prefer a
 * held entity and fall back to the stored id. Setters load first and skip equal values.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaComparativa;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;

public class MetricaComparativaLazy extends MetricaComparativa implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Separate keys for the two PlanejamentoMetrica references; setting one never affects the
	 * other.
	 */
	private long idPlanejamentoMetricaOri;
	private long idPlanejamentoMetricaDes;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Idempotent once it has succeeded: the loader is dropped after load(this), so later calls
	 * return at once.
	 */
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
	
	public void setIdMetricaComparativa(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdMetricaComparativa(), val)) {
			super.setIdMetricaComparativa(val);
			modificado = true;
		}
	}
	
	/**
	 * Compared as a byte, so setting the value already held leaves modificado unchanged.
	 */
	public void setIdnComparacao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnComparacao(), val)) {
			super.setIdnComparacao(val);
			modificado = true;
		}
	}
	
	/**
	 * Key-only overload: it does not load and does not mark the object modified, so a fetched key
	 * can be recorded without counting as an edit.
	 */
	public void setPlanejamentoMetricaOri(long idPlanejamentoMetricaOri) {
		this.idPlanejamentoMetricaOri = idPlanejamentoMetricaOri;
	}
	
	public void setPlanejamentoMetricaOri(PlanejamentoMetrica val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPlanejamentoMetricaOri(), val, this.idPlanejamentoMetricaOri)) {
			super.setPlanejamentoMetricaOri(val);
			// Clearing the origin resets its id to 0, so getIdPlanejamentoMetricaOri reports 0
			// instead of a stale key.
			if (val == null) {
				this.idPlanejamentoMetricaOri = 0L;
			}
			modificado = true;
		}
	}
	
	public void setPlanejamentoMetricaDes(long idPlanejamentoMetricaDes) {
		this.idPlanejamentoMetricaDes = idPlanejamentoMetricaDes;
	}
	
	public void setPlanejamentoMetricaDes(PlanejamentoMetrica val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPlanejamentoMetricaDes(), val, this.idPlanejamentoMetricaDes)) {
			super.setPlanejamentoMetricaDes(val);
			// Same reset as the origin: with id 7 stored, passing null makes
			// getIdPlanejamentoMetricaDes return 0.
			if (val == null) {
				this.idPlanejamentoMetricaDes = 0L;
			}
			modificado = true;
		}
	}
	
	public void setDescricaoMetricaDestino(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricaoMetricaDestino(), val)) {
			super.setDescricaoMetricaDestino(val);
			modificado = true;
		}
	}
	
	public void setCor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCor(), val)) {
			super.setCor(val);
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
	 * Returns the held origin entity's PK when present, otherwise idPlanejamentoMetricaOri, so no
	 * fetch is needed.
	 */
	public long getIdPlanejamentoMetricaOri() {
		lazyLoad();
		PlanejamentoMetrica entity = super.getPlanejamentoMetricaOri();
		return entity == null ? this.idPlanejamentoMetricaOri : entity.getPK();
	}
	
	public long getIdPlanejamentoMetricaDes() {
		lazyLoad();
		PlanejamentoMetrica entity = super.getPlanejamentoMetricaDes();
		return entity == null ? this.idPlanejamentoMetricaDes : entity.getPK();
	}
	
	public PlanejamentoMetrica getPlanejamentoMetricaOri() {
		lazyLoad();
		PlanejamentoMetrica field = super.getPlanejamentoMetricaOri();
		// The result replaces the super field through the plain superclass setter, so a fetch does
		// not count as a change. lfl must already be set.
		field = (PlanejamentoMetrica) lfl.loadLazyField(field, this.idPlanejamentoMetricaOri, PlanejamentoMetrica.class);		
		super.setPlanejamentoMetricaOri(field);		
		return field;
	}
	
	public PlanejamentoMetrica getPlanejamentoMetricaDes() {
		lazyLoad();
		PlanejamentoMetrica field = super.getPlanejamentoMetricaDes();
		field = (PlanejamentoMetrica) lfl.loadLazyField(field, this.idPlanejamentoMetricaDes, PlanejamentoMetrica.class);		
		super.setPlanejamentoMetricaDes(field);		
		return field;
	}
	
	public byte getIdnComparacao() {
		lazyLoad();
		return super.getIdnComparacao();
	}
	
	/**
	 * Plain getters that only ensure the load has run before reading super.
	 */
	public String getDescricaoMetricaDestino() {
		lazyLoad();
		return super.getDescricaoMetricaDestino();
	}
	
	public String getCor() {
		lazyLoad();
		return super.getCor();
	}
	
}
