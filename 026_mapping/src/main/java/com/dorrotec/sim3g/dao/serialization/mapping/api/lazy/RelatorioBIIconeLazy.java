/*
 * Wraps a RelatorioBIIcone so that its data is filled in on first use and its changes are tracked.
 * The accessors run the pending ILazyLoader once through lazyLoad. Each overriding setter sets
 * modificado only when TypeComparator.iguais finds that the new value differs from the loaded one.
 * The icon bytes and relatorioBIList are returned straight from the superclass after that load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;

import java.util.List;

public class RelatorioBIIconeLazy extends RelatorioBIIcone implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag; only setModificado sets it back to false.
	 */
	private boolean modificado = false;

	/**
	 * Bean Constructor
	 */
	public RelatorioBIIconeLazy() { 
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	
	/**
	 * Clearing the loader after load returns means every later access skips the load.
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

	@Override
	public void setIdRelatorioBIIcone(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdRelatorioBIIcone(), val) ) {
			super.setIdRelatorioBIIcone(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIcone(byte[] val){
		// Loading before the comparison means the icon is compared with the stored bytes rather
		// than an unfilled default.
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIcone(), val) ) {
			super.setIcone(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setCodigoERP(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}	
	
	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * @return Retorna o(a) icone
	 */	
	@Override
	public byte[] getIcone() {
		lazyLoad();
		return super.getIcone();
	}
	
	/**
	 * @return Retorna os(as) relatorioBIList.
	 */
	@Override
	public List getRelatorioBIList() {
		lazyLoad();
		return super.getRelatorioBIList();
	}
	
}
