/*
 * Wraps the asset-property entity so that its stored state is filled in on first access and edits
 * are tracked. Each overridden getter and setter first calls lazyLoad, which runs the injected
 * ILazyLoader once and then drops it. Setters write through to the entity only when
 * TypeComparator.iguais reports a difference, and then raise the modificado flag. Reference fields
 * keep a plain long id next to the object; the reference getters hand both to the ILazyFieldLoader
 * and cache what it returns in the entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;

public class BemPatrimonialImovelLazy extends BemPatrimonialImovel implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Becomes true when an overridden setter changes a value; only setModificado clears it again.
	 */
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	/**
	 * Used by the reference getters, so it must be set before they are called or they throw
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl  = lfl;
	}
	
	/**
	 * Nulling the loader after its first run makes later calls a no-op, so every getter and setter
	 * can call this freely and the load runs at most once per object.
	 */
	public void lazyLoad() {
		if(lazyLoader != null){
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
	public void setIdBemPatrimonialImovel(long val) {
		
		// Loading before the comparison means the new value is compared against loaded state, and
		// since the loader is then gone no load runs after this write.
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdBemPatrimonialImovel(), val)) {
			super.setIdBemPatrimonialImovel(val);
			this.modificado = true;
		}
	}

	/**
	 * Id of the referenced asset, kept for when the object itself is not held; getIdBemPatrimonial
	 * and getBemPatrimonial fall back to it.
	 */
	private long idBemPatrimonial;
	
	/**
	 * Stores only the id: it does not load, compare or mark the object modified.
	 */
	public void setBemPatrimonial(long idBemPatrimonial) {
		this.idBemPatrimonial = idBemPatrimonial;
	}
	
	@Override
	public void setBemPatrimonial(BemPatrimonial val) {
		
		lazyLoad();
		
		// The stored id goes into the comparison too. If the reference is cleared, the id drops to
		// 0: with id 42 and val null, once iguais reports a difference the entity gets null and
		// getIdBemPatrimonial returns 0.
		if(!TypeComparator.iguais(super.getBemPatrimonial(),val,idBemPatrimonial)) {
			super.setBemPatrimonial(val);
			if(val==null){ idBemPatrimonial= 0; }
			this.modificado = true;
		}
	}

	private long idUnidadeMedidaTamanho;
	
	public void setUnidadeMedidaTamanho(long idUnidadeMedidaTamanho) {
		this.idUnidadeMedidaTamanho = idUnidadeMedidaTamanho;
	}
	
	@Override
	public void setUnidadeMedidaTamanho(UnidadeMedida val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getUnidadeMedidaTamanho(),val,idUnidadeMedidaTamanho)) {
			super.setUnidadeMedidaTamanho(val);
			if(val==null){ idUnidadeMedidaTamanho= 0; }
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	
	@Override
	public void setTamanho(java.math.BigDecimal val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getTamanho(), val)) {
			super.setTamanho(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Prefers the primary key of the held object and uses the stored id only when no object is
	 * held.
	 */
	public long getIdBemPatrimonial() {
		lazyLoad();
		BemPatrimonial entity = super.getBemPatrimonial();
		return entity == null ? idBemPatrimonial : entity.getPK();
	}
	public long getIdUnidadeMedidaTamanho() {
		lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedidaTamanho();
		return entity == null ? idUnidadeMedidaTamanho : entity.getPK();
	}
	@Override
	public BemPatrimonial getBemPatrimonial() {
		lazyLoad();
		BemPatrimonial field = super.getBemPatrimonial();
		// The loader gets the current object, the stored id and the target class; its result
		// replaces the cached reference.
		BemPatrimonial field1 = (BemPatrimonial) lfl.loadLazyField(field,idBemPatrimonial, BemPatrimonial.class);
		// Calls the super setter directly, so caching the loaded reference does not mark the
		// object modified.
		super.setBemPatrimonial(field1);
		return field1;
	}
	@Override
	public UnidadeMedida getUnidadeMedidaTamanho() {
		lazyLoad();
		UnidadeMedida field = super.getUnidadeMedidaTamanho();
		UnidadeMedida field1 = (UnidadeMedida) lfl.loadLazyField(field,idUnidadeMedidaTamanho, UnidadeMedida.class);
		super.setUnidadeMedidaTamanho(field1);
		return field1;
	}
	@Override
	public String getDescricao() {
		// Plain fields only need the load to have run before the entity value is read.
		lazyLoad();
		return super.getDescricao();
	}
	@Override
	public java.math.BigDecimal getTamanho() {
		lazyLoad();
		return super.getTamanho();
	}

}
