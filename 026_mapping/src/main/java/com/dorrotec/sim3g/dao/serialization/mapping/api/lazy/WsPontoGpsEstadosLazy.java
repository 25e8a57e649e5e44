/*
 * Wraps the WsPontoGpsEstados entity so its state is filled in on first use and its changes are
 * tracked. A loader passed to setLazyLoader runs once, on the first call to lazyLoad. Every
 * overridden setter here calls lazyLoad before touching the inherited value, and so do the getters
 * for pais, uf, codigo, ordemPonto and regiao. A setter writes through to the superclass only when
 * TypeComparator.iguais reports that the new value differs from the current one, and then it
 * raises the modificado flag, which callers read through modificado() and reset through
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsPontoGpsEstados;

import java.math.BigDecimal;

public class WsPontoGpsEstadosLazy extends WsPontoGpsEstados implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: it starts false, any setter that actually changes a value sets it true, and only
	 * setModificado clears it.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Nulling the loader after load makes loading one-shot, so later calls do nothing; if load
	 * throws, the loader stays set and the next accessor tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}	
	
	
	
		/**
		 * Loading first means the comparison sees the stored value and not a pre-load one: with a
		 * loaded id of 5, setIdWsPontoGpsEstados(5) leaves modificado false, while 6 is stored and
		 * sets the flag.
		 */
		public void setIdWsPontoGpsEstados(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdWsPontoGpsEstados(), val)) {
				super.setIdWsPontoGpsEstados(val); 
				modificado = true;
			}
		}
	

	
		public void setPais(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getPais(), val)) {
				super.setPais(val); 
				modificado = true;
			}
		}
	

	
		public void setUf(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getUf(), val)) {
				super.setUf(val); 
				modificado = true;
			}
		}
	

	
		public void setTamanhoArea(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
				super.setTamanhoArea(val); 
				modificado = true;
			}
		}
	

	
		public void setCodigo(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getCodigo(), val)) {
				super.setCodigo(val); 
				modificado = true;
			}
		}
	

	
		public void setOrdemPonto(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getOrdemPonto(), val)) {
				super.setOrdemPonto(val); 
				modificado = true;
			}
		}
	

	
		public void setLatitude(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLatitude(), val)) {
				super.setLatitude(val); 
				modificado = true;
			}
		}
	

	
		public void setLongitude(BigDecimal val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLongitude(), val)) {
				super.setLongitude(val); 
				modificado = true;
			}
		}
	

	
		public void setRegiao(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getRegiao(), val)) {
				super.setRegiao(val); 
				modificado = true;
			}
		}
	

	
		public String getPais() {
			lazyLoad();
			return super.getPais();
		}
	

	
		public String getUf() {
			lazyLoad();
			return super.getUf();
		}
	

	
		public long getCodigo() {
			lazyLoad();
			return super.getCodigo();
		}
	

	
		public long getOrdemPonto() {
			lazyLoad();
			return super.getOrdemPonto();
		}
	

	
		public String getRegiao() {
			lazyLoad();
			return super.getRegiao();
		}
	
}
