/*
 * Adds deferred loading and change tracking to the VinculoLocalEntrega entity. A one-shot
 * ILazyLoader fills the object the first time it is touched, because every overridden setter and
 * each getter here calls lazyLoad first. The two Local references start out as raw ids. They
 * become objects only when getLocalEntrega or getLocal asks the ILazyFieldLoader to resolve them,
 * and the resolved object is stored back in the parent. Setters raise modificado only when
 * TypeComparator reports that the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.VinculoLocalEntrega;

public class VinculoLocalEntregaLazy extends VinculoLocalEntrega implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Raw foreign-key ids kept while the matching Local is not loaded. The id getters read them,
	 * and the field loader receives them.
	 */
	private long idLocalEntrega;
	private long idLocal;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the reference after a successful load turns later calls into no-ops. If load
	 * throws, the reference stays set and the next call tries again.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		modificado = status;
	}
	
	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdVinculoLocalEntrega(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVinculoLocalEntrega(),val)){
			super.setIdVinculoLocalEntrega(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the id: it does not call lazyLoad, does not compare, and leaves modificado
	 * untouched.
	 */
	public void setLocalEntrega(long idLocalEntrega){
		this.idLocalEntrega = idLocalEntrega;
	}	

	/**
	 * The stored id also goes into the comparison. Passing null resets the id to 0 so no stale key
	 * survives. A non-null value leaves the stored id as it was, and getIdLocalEntrega reads the
	 * entity's PK from then on.
	 */
	@Override
	public void setLocalEntrega(Local val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocalEntrega(),val,this.idLocalEntrega)){
			super.setLocalEntrega(val);
			if(val == null){
				this.idLocalEntrega = 0L;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal){
		this.idLocal = idLocal;
	}	

	@Override
	public void setLocal(Local val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(),val,this.idLocal)){
			super.setLocal(val);
			if(val == null){
				this.idLocal = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * The loaded entity's PK wins over the stored id. Example: after setLocalEntrega(42L) with no
	 * entity this returns 42; once an entity with PK 7 is set it returns 7, though the field still
	 * holds 42.
	 */
	public long getIdLocalEntrega(){
		lazyLoad();
		Local entity = super.getLocalEntrega();
		return entity == null ? this.idLocalEntrega : entity.getPK();
	}

	public long getIdLocal(){
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	/**
	 * lfl is dereferenced without a check, so setLazyFieldLoader must have been called. The
	 * write-back goes through the parent setter, which skips this class's comparison, so a read
	 * never sets modificado.
	 */
	@Override
	public Local getLocalEntrega(){
		lazyLoad();
		Local field = super.getLocalEntrega();
		field = (Local) lfl.loadLazyField(field,idLocalEntrega,Local.class);
		super.setLocalEntrega(field);
		return field;
	}

	@Override
	public Local getLocal(){
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field,idLocal,Local.class);
		super.setLocal(field);
		return field;
	}

}
