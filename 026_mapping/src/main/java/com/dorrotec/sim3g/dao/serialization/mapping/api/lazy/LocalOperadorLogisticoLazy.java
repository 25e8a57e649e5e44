/*
 * Wraps a LocalOperadorLogistico so that its state is filled in on first use and its changes are
 * tracked. Every overridden getter and setter first calls lazyLoad, which hands the object to the
 * ILazyLoader one time. The two Local references, local and operador logístico, are kept as raw
 * ids until their getters resolve them through the ILazyFieldLoader. Setters write the new value
 * and raise modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalOperadorLogistico;

public class LocalOperadorLogisticoLazy extends LocalOperadorLogistico implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raw foreign key given to setLocal(long). It stands in for the Local until an object is
	 * present, and setLocal(null) resets it to 0.
	 */
	private long idLocal;
	private long idOperadorLogistico;

	public LocalOperadorLogisticoLazy(){
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader ll) {
		lazyLoader = ll;
	}

	public void setLazyFieldLoader(ILazyFieldLoader ll) {
		lfl = ll;
	}

	/**
	 * The loader is cleared only after load returns. If load throws, the next call tries again;
	 * after a successful load, later calls do nothing.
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
	public void setIdLocalOperadorLogistico(long newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalOperadorLogistico(), newVal)) {
			super.setIdLocalOperadorLogistico(newVal);
			modificado = true;
		}
	}

	/**
	 * Stores the id only, with no load and no change flag; getLocal resolves it later.
	 */
	public void setLocal(long newVal) {
		idLocal = newVal;
	}

	@Override
	public void setLocal(Local newVal) {
		lazyLoad();
		// The comparison also receives idLocal, because until getLocal runs the reference may
		// exist only as that id.
		if (!TypeComparator.iguais(super.getLocal(), newVal, idLocal)) {
			super.setLocal(newVal);
			if(newVal == null ) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	public void setOperadorLogistico(long newVal) {
		idOperadorLogistico = newVal;
	}

	@Override
	public void setOperadorLogistico(Local newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOperadorLogistico(), newVal, idOperadorLogistico)) {
			super.setOperadorLogistico(newVal);
			if(newVal == null ) {
				idOperadorLogistico = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), newVal)) {
			super.setIdnPadrao(newVal);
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

	@Override
	public void setCodigoERP(String newVal) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), newVal)) {
			super.setCodigoERP(newVal);
			modificado = true;
		}
	}

	public long getIdLocal(){
		lazyLoad();
		Local obj = super.getLocal();
		// Prefers the loaded object's key. With no object and idLocal 42, it returns 42 without
		// calling the field loader.
		return obj == null? idLocal : obj.getPK();
	}

	public long getIdOperadorLogistico(){
		lazyLoad();
		Local obj = super.getOperadorLogistico();
		return obj == null? idOperadorLogistico : obj.getPK();
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local value = super.getLocal();
		value =  (Local)lfl.loadLazyField(value, idLocal, Local.class);
		// Stored through super so that caching the resolved reference does not set modificado.
		super.setLocal(value);
		return value;
	}

	@Override
	public Local getOperadorLogistico() {
		lazyLoad();
		Local value = super.getOperadorLogistico();
		value =  (Local)lfl.loadLazyField(value, idOperadorLogistico, Local.class);
		super.setOperadorLogistico(value);
		return value;
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}
}
