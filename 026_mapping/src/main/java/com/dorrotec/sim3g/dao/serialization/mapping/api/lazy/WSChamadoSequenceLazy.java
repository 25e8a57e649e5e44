/*
 * Wraps a WSChamadoSequence record, which holds next and extra begin/end bounds, a serial and
 * references to a Usuario and a WSChamadoId. State is loaded on first access and changes are
 * tracked. The data setters and getters call lazyLoad, which passes the object once to the
 * ILazyLoader. Setters update the superclass and set modificado only when TypeComparator reports a
 * different value. Each reference is held either as an entity or as a bare key, and the
 * ILazyFieldLoader resolves it on the first call to its getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;

public class WSChamadoSequenceLazy extends WSChamadoSequence implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Keys received through the long overloads. They drop to 0 when the matching entity is set to
	 * null.
	 */
	private long idUsuario;
	private long idWsChamadoId;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	/**
	 * Only setters that change a value set this; setModificado is the only way to clear it.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the loader after load makes repeated calls free. An exception from load leaves the
	 * loader set, so the next access retries.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	
	public void setIdWSChamadoSequence(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getIdWSChamadoSequence(), val)) {
        	super.setIdWSChamadoSequence(val);
        	modificado = true;
        }
	}
	
	public void setNextBegin(long val) {
		lazyLoad();
        // Loading before comparing means setting a bound to its stored value does not mark the
        // record as modified.
        if(!TypeComparator.iguais(super.getNextBegin(), val)) {
        	super.setNextBegin(val);
        	modificado = true;
        }
	}
	
	public void setNextEnd(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getNextEnd(), val)) {
        	super.setNextEnd(val);
        	modificado = true;
        }
	}
	
	public void setExtraBegin(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getExtraBegin(), val)) {
        	super.setExtraBegin(val);
        	modificado = true;
        }
	}
	
	public void setExtraEnd(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getExtraEnd(), val)) {
        	super.setExtraEnd(val);
        	modificado = true;
        }
	}
	
	public void setSerial(String val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getSerial(), val)) {
        	super.setSerial(val);
        	modificado = true;
        }
	}
	
	/**
	 * Records only the key. It does not load, compare or set modificado.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public void setUsuario(Usuario val) {
		lazyLoad();
		// Both the held entity and the stored key go into the comparison with the new value.
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			// Resetting the key keeps getIdUsuario from reporting the previous user after the
			// reference is removed.
			if(val == null) this.idUsuario = 0;
			modificado = true;
		}
	}
	
	public void setWsChamadoId(long idWsChamadoId) {
		this.idWsChamadoId = idWsChamadoId;
	}
	
	public void setWsChamadoId(WSChamadoId val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsChamadoId(), val, this.idWsChamadoId)) {
			super.setWsChamadoId(val);
			if(val == null) this.idWsChamadoId = 0;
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
	
	public long getIdUsuario() {
		lazyLoad();
		
		Usuario entity = super.getUsuario();
		
		// A held entity's PK wins. For example, with idUsuario 9 and no entity this returns 9.
		return entity == null ? idUsuario : entity.getPK();
	}
	
	public long getIdWsChamadoId() {
		lazyLoad();
		
		WSChamadoId entity = super.getWsChamadoId();
		
		return entity == null ? idWsChamadoId : entity.getPK();
	}
	
	public Usuario getUsuario() {
		lazyLoad();
		
		Usuario field = super.getUsuario();

		// lfl must have been set. The result is cached through the superclass setter, leaving
		// modificado as it was.
		field = lfl.loadLazyField(field, idUsuario, Usuario.class);

		super.setUsuario(field);

		return field;
	}
	
	public WSChamadoId getWsChamadoId() {
		lazyLoad();
		
		WSChamadoId field = super.getWsChamadoId();

		// Resolved from idWsChamadoId in the same way as the Usuario reference.
		field = lfl.loadLazyField(field, idWsChamadoId, WSChamadoId.class);

		super.setWsChamadoId(field);

		return field;
	}
	
	/**
	 * These getters force the load before reading, so they return stored values rather than
	 * defaults.
	 */
	public long getNextBegin() {
		lazyLoad();
		return super.getNextBegin();
	}
	
	public long getNextEnd() {
		lazyLoad();
		return super.getNextEnd();
	}
	
	public long getExtraBegin() {
		lazyLoad();
		return super.getExtraBegin();
	}
	
	public long getExtraEnd() {
		lazyLoad();
		return super.getExtraEnd();
	}
	
	public String getSerial() {
		lazyLoad();
		return super.getSerial();
	}
}
