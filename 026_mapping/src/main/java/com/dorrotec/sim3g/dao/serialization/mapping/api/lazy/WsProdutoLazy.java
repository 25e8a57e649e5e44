/*
 * Gives WsProduto the same load-once and change-tracking behavior. The first overriding accessor
 * to be called runs the ILazyLoader through lazyLoad and then drops it. Every overridden setter
 * loads before comparing with TypeComparator.iguais, and it stores the value and sets modificado
 * only on a real change. Only getSglWsProduto and getDescricao load before reading; the other
 * getters are inherited unchanged.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsProduto;

public class WsProdutoLazy extends WsProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * The flag stays true after a change even if a later set restores the old value, for example 1
	 * to 2 and back to 1; only setModificado clears it.
	 */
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
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}	
	
	
	
		public void setIdWsProduto(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdWsProduto(), val)) {
				super.setIdWsProduto(val); 
				modificado = true;
			}
		}
	

	
		public void setSglWsProduto(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getSglWsProduto(), val)) {
				super.setSglWsProduto(val); 
				modificado = true;
			}
		}
	

	
		public void setDescricao(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getDescricao(), val)) {
				super.setDescricao(val); 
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
	

	
		/**
		 * The version is compared after loading, so writing back the loaded version, say 3 over a
		 * stored 3, does not count as a change.
		 */
		public void setWsVersao(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getWsVersao(), val)) {
				super.setWsVersao(val); 
				modificado = true;
			}
		}
	

	
		public String getSglWsProduto() {
			lazyLoad();
			return super.getSglWsProduto();
		}
	

	
		public String getDescricao() {
			lazyLoad();
			return super.getDescricao();
		}
	
}
