/*
 * Wraps a WSPedidoId record so that its state is loaded on first access and changes are flagged.
 * The data setters and getters start with lazyLoad, which hands the object once to the
 * ILazyLoader. Setters write through and set modificado only when TypeComparator sees a
 * difference. The WSPedidoSequence reference is held as an entity or as a bare key and is resolved
 * on request through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;

public class WSPedidoIdLazy extends WSPedidoId implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Sequence key used when no entity is held; it is reset to 0 when the entity is cleared.
	 */
	private long idWsPedidoSequence;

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
	 * The loader runs once. If load throws, the loader stays set, and the next access retries.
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
	
	public void setIdWSPedidoId(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getIdWSPedidoId(), val)) {
        	super.setIdWSPedidoId(val);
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
	 * Only records the key, with no load and no change flag.
	 */
	public void setWsPedidoSequence(long idWsPedidoSequence) {
		this.idWsPedidoSequence = idWsPedidoSequence;
	}
	
	public void setWsPedidoSequence(WSPedidoSequence val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsPedidoSequence(), val, this.idWsPedidoSequence)) {
			super.setWsPedidoSequence(val);
			if(val == null) this.idWsPedidoSequence = 0;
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
	
	public long getIdWsPedidoSequence() {
		lazyLoad();
		
		WSPedidoSequence entity = super.getWsPedidoSequence();
		
		// Returns the entity's PK if one is held, otherwise the key; for example, 4 after
		// setWsPedidoSequence(4).
		return entity == null ? idWsPedidoSequence : entity.getPK();
	}
	
	public WSPedidoSequence getWsPedidoSequence() {
		lazyLoad();
		
		WSPedidoSequence field = super.getWsPedidoSequence();

		// lfl must be set first. The resolved entity is cached through the superclass setter
		// without touching modificado.
		field = lfl.loadLazyField(field, idWsPedidoSequence, WSPedidoSequence.class);

		super.setWsPedidoSequence(field);

		return field;
	}
	
	public long getNextId() {
		lazyLoad();
		return super.getNextId();
	}
}
