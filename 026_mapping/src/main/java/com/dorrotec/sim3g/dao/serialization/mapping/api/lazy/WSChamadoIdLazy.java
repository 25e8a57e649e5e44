/*
 * Wraps a WSChamadoId record so that its state is loaded on first access and changes are flagged.
 * The data setters and getters begin with lazyLoad, which gives the object once to the
 * ILazyLoader. Setters write through only when TypeComparator finds a different value, and then
 * they set modificado. The WSChamadoSequence reference is kept as an entity or a bare key and is
 * resolved on request through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;

public class WSChamadoIdLazy extends WSChamadoId implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Key of the sequence when no entity is held; it is set to 0 when the entity is cleared.
	 */
	private long idWsChamadoSequence;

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
	 * The loader runs once. If load throws, the loader is not cleared, so the next access repeats
	 * the attempt.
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
	
	public void setIdWSChamadoId(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getIdWSChamadoId(), val)) {
        	super.setIdWSChamadoId(val);
        	modificado = true;
        }
	}
	
	public void setNextId(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getNextId(), val)) {
        	super.setNextId(val);
        	modificado = true;
        }
	}
	
	/**
	 * Records only the key, without loading or flagging a change.
	 */
	public void setWsChamadoSequence(long idWsChamadoSequence) {
		this.idWsChamadoSequence = idWsChamadoSequence;
	}
	
	public void setWsChamadoSequence(WSChamadoSequence val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsChamadoSequence(), val, this.idWsChamadoSequence)) {
			super.setWsChamadoSequence(val);
			if(val == null) this.idWsChamadoSequence = 0;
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
	
	public long getIdWsChamadoSequence() {
		lazyLoad();
		
		WSChamadoSequence entity = super.getWsChamadoSequence();
		
		// With key 3 and no entity this returns 3; after resolution it returns the entity's PK.
		return entity == null ? idWsChamadoSequence : entity.getPK();
	}
	
	public WSChamadoSequence getWsChamadoSequence() {
		lazyLoad();
		
		WSChamadoSequence field = super.getWsChamadoSequence();

		// lfl must already be set. Its result is cached through the superclass setter, which
		// bypasses the modified flag.
		field = lfl.loadLazyField(field, idWsChamadoSequence, WSChamadoSequence.class);

		super.setWsChamadoSequence(field);

		return field;
	}
	
	public long getNextId() {
		lazyLoad();
		return super.getNextId();
	}
}
