/*
 * Wraps a Flex so its fields can be loaded on first use and its edits tracked. As in the other
 * lazy types, lazyLoad runs the injected ILazyLoader once and clears it, and each setter writes
 * and sets modificado only when iguais reports a change. Flex has no references held by key, so
 * the ILazyFieldLoader is stored but never called here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import static com.dorrotec.persistence.api.util.TypeComparator.iguais;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Flex;

import java.util.Date;
import java.util.List;

public class FlexLazy extends Flex implements ILazy {
	
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
		
	public void setLazyLoader( ILazyLoader lazyLoader ) { this.lazyLoader = lazyLoader; }
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) { this.lfl = lfl; }
	public void lazyLoad() { if ( lazyLoader != null ) { lazyLoader.load(this); lazyLoader = null; } }
	
	public void setModificado( boolean status ) { modificado = status; }
	public boolean modificado() { return modificado; }

	public void setIdFlex( long val ) { lazyLoad(); if ( !iguais( super.getIdFlex(), val ) ) { super.setIdFlex( val ); modificado = true; } }
	/**
	 * Unlike the other accessors, setDescricao and getDescricao skip lazyLoad, so the description
	 * can be read or changed without triggering the deferred load.
	 */
	public void setDescricao( String val ) { if ( !iguais( super.getDescricao(), val ) ) { super.setDescricao( val ); modificado = true; } }
	public void setDataInicioVigencia( Date val ) { lazyLoad(); if ( !iguais( super.getDataInicioVigencia(), val ) ) { super.setDataInicioVigencia( val ); modificado = true; } }
	public void setDataFimVigencia( Date val ) { lazyLoad(); if ( !iguais( super.getDataFimVigencia(), val ) ) { super.setDataFimVigencia( val ); modificado = true; } }
	public void setCodigoERP( String val ) { lazyLoad(); if ( !iguais( super.getCodigoERP(), val ) ) { super.setCodigoERP( val ); modificado = true; } }
	public void setWsVersao( long val ) { lazyLoad(); if ( !iguais( super.getWsVersao(), val ) ) { super.setWsVersao( val ); modificado = true; } }
	
	public String getDescricao() { return super.getDescricao(); }
	public Date getDataInicioVigencia() { lazyLoad(); return super.getDataInicioVigencia(); }
	public Date getDataFimVigencia() { lazyLoad(); return super.getDataFimVigencia(); }
	/**
	 * Loads first so the list reflects the deferred load.
	 */
	public List getControleFlexList() { lazyLoad(); return super.getControleFlexList(); }

}
