/*
 * Change-tracking form of AjudaConfig. The id and version setters run the one-shot ILazyLoader
 * before comparing, while the color setters and getters work on the current state without loading.
 * Any setter sets the dirty flag only when the value actually changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AjudaConfig;

public class AjudaConfigLazy extends AjudaConfig implements ILazy {

	private static final long serialVersionUID = 1L ;

	private ILazyLoader lazyLoader ;
	private ILazyFieldLoader lfl ;
	/**
	 * Dirty flag: set by any setter whose value changes and cleared only through setModificado.
	 */
	private boolean modificado = false ;

	public void setLazyLoader( ILazyLoader l ) {
		lazyLoader = l ;
	}

	public void setLazyFieldLoader( ILazyFieldLoader l ) {
		lfl = l ;
	}

	/**
	 * Runs the loader once. If load throws, the loader is kept, so the next call tries again.
	 */
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load( this ) ;
			lazyLoader = null ;
		}
	}

	public void setModificado( boolean status ) {
		modificado = status ;
	}

	public boolean modificado() {
		return modificado ;
	}

	public void setIdAjudaConfig( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdAjudaConfig(), val)){
			super.setIdAjudaConfig( val ) ;
			modificado = true ;
		}
	}

	/**
	 * Unlike setIdAjudaConfig, the color accessors skip lazyLoad, so they compare against and
	 * return whatever the object currently holds.
	 */
	public void setCorFundo( String  val ) {
		if (!TypeComparator.iguais(super.getCorFundo(), val)){
			super.setCorFundo( val ) ;
			modificado = true ;
		}
	}

	public String getCorFundo() {
		return super.getCorFundo() ;
	}

	public void setCorTitulo( String  val ) {
		if (!TypeComparator.iguais(super.getCorTitulo(), val)){
			super.setCorTitulo( val ) ;
			modificado = true ;
		}
	}

	public String getCorTitulo() {
		return super.getCorTitulo() ;
	}

	public void setCorDescricao( String  val ) {
		if (!TypeComparator.iguais(super.getCorDescricao(), val)){
			super.setCorDescricao( val ) ;
			modificado = true ;
		}
	}

	public String getCorDescricao() {
		return super.getCorDescricao() ;
	}

	/**
	 * Loads first, so the version is compared with the stored value before the dirty flag is set.
	 */
	public void setWsVersao( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao( val ) ;
			modificado = true ;
		}
	}
}
