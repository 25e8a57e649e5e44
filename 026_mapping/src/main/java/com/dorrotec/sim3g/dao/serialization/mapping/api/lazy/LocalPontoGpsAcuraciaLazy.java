/*
 * Gives a LocalPontoGpsAcuracia deferred loading and change tracking. An ILazyLoader fills the
 * whole object the first time any overridden accessor calls lazyLoad. The Local and TipoAcuracia
 * references start as long ids, stored by the long setters, and are turned into objects by the
 * ILazyFieldLoader when their getters are called. Each object-typed setter compares against both
 * the current reference and the cached id. It sets modificado only on a real change and clears the
 * id when the reference is set to null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalPontoGpsAcuracia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAcuracia;

import java.util.Date;

public class LocalPontoGpsAcuraciaLazy extends LocalPontoGpsAcuracia implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado;
	/**
	 * Non-null only until the first successful lazyLoad; being null is what marks the object as
	 * loaded.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idLocal;
	/**
	 * Raw key of the TipoAcuracia. It is read by getIdTipoAcuracia and getTipoAcuracia while no
	 * object is held.
	 */
	private long idTipoAcuracia;

	public LocalPontoGpsAcuraciaLazy(){
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader ll) {
		lazyLoader = ll;
	}

	public void setLazyFieldLoader(ILazyFieldLoader ll) {
		lfl = ll;
	}

	/**
	 * Every overridden getter and setter calls this before touching super's fields, so values read
	 * or compared are the loaded ones.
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

	@Override
	public void setIdLocalPontoGpsAcuracia(long newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalPontoGpsAcuracia(), newVal)) {
			super.setIdLocalPontoGpsAcuracia(newVal);
			modificado = true;
		}
	}

	/**
	 * Stores only the id. It does not mark the object modified, so the loader can fill foreign
	 * keys without creating a change.
	 */
	public void setLocal(long newVal) {
		idLocal = newVal;
	}

	@Override
	public void setLocal(Local newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), newVal, idLocal)) {
			super.setLocal(newVal);
			// Zeroing the id keeps getLocal from passing the old key to loadLazyField after the
			// reference was cleared.
			if(newVal == null ) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	public void setTipoAcuracia(long newVal) {
		idTipoAcuracia = newVal;
	}

	@Override
	public void setTipoAcuracia(TipoAcuracia newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAcuracia(), newVal, idTipoAcuracia)) {
			super.setTipoAcuracia(newVal);
			if(newVal == null ) {
				idTipoAcuracia = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setValor(String newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), newVal)) {
			super.setValor(newVal);
			modificado = true;
		}
	}

	@Override
	public void setEndereco(String newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEndereco(), newVal)) {
			super.setEndereco(newVal);
			modificado = true;
		}
	}

	@Override
	public void setData(Date newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), newVal)) {
			super.setData(newVal);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), newVal)) {
			super.setCodigoERP(newVal);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), newVal)) {
			super.setWsVersao(newVal);
			modificado = true;
		}
	}

	public long getIdLocal(){
		lazyLoad();
		Local obj = super.getLocal();
		// Returns the key without loading the Local. For example, after setLocal(7) with no Local
		// object, the result is 7.
		return obj == null? idLocal : obj.getPK();
	}

	public long getIdTipoAcuracia(){
		lazyLoad();
		TipoAcuracia obj = super.getTipoAcuracia();
		return obj == null? idTipoAcuracia : obj.getPK();
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local value = super.getLocal();
		value =  (Local)lfl.loadLazyField(value, idLocal, Local.class);
		// Writes back through super, not this.setLocal, so resolving the reference leaves
		// modificado unchanged.
		super.setLocal(value);
		return value;
	}

	@Override
	public TipoAcuracia getTipoAcuracia() {
		lazyLoad();
		TipoAcuracia value = super.getTipoAcuracia();
		value =  (TipoAcuracia)lfl.loadLazyField(value, idTipoAcuracia, TipoAcuracia.class);
		super.setTipoAcuracia(value);
		return value;
	}

	/**
	 * Plain-value getters only need the initial load; they do not use the field loader.
	 */
	@Override
	public String getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public String getEndereco() {
		lazyLoad();
		return super.getEndereco();
	}

	@Override
	public Date getData() {
		lazyLoad();
		return super.getData();
	}
}
