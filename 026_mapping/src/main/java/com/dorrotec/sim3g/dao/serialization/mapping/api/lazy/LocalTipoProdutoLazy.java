/*
 * Wraps a LocalTipoProduto so that its data can be filled in on first use, and so that its three
 * related entities (tipo de produto, parceiro and local) can start out as bare ids. Every
 * overridden setter and getter first calls lazyLoad, which passes the object to the injected
 * ILazyLoader one time. The entity getters then ask the ILazyFieldLoader to resolve the related
 * entity from its kept id, and cache the result in the superclass. Setters write through to the
 * superclass and raise the modificado flag only when TypeComparator reports a real difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class LocalTipoProdutoLazy extends LocalTipoProduto implements ILazy{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag, readable through modificado(). Setters can only raise it; setModificado is the
	 * only way to lower it again.
	 */
	private boolean modificado = false;
	/**
	 * Foreign keys kept for relations whose entity is not loaded yet. The id getters fall back to
	 * them, and the field loader resolves entities from them. Each is reset to 0 when the matching
	 * entity setter receives null.
	 */
	private long idTipoProduto;
	private long idParceiro;
	private long idLocal;
	/**
	 * One-shot loader for the object's own data; lazyLoad clears it after a successful run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves single related entities on demand. It must be injected before any entity getter
	 * runs, because those getters call it without a null check and would throw
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	
	@Override
	public void setLazyLoader( ILazyLoader lazyLoader){this.lazyLoader = lazyLoader;}
	
	@Override
	public void setLazyFieldLoader( ILazyFieldLoader lfl){this.lfl = lfl;}
	
	@Override
	public void lazyLoad(){
		// The reference is cleared only after load returns. So if load throws, the loader stays
		// set and the next call tries again.
		if(this.lazyLoader != null){
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado( boolean status){this.modificado = status;}

	@Override
	public boolean modificado(){return this.modificado;}

	/* ================================================================================================
	 * ============================= CAMPOS
	 * ==================================== */

	/* ================================================================================================
	 * ============================= CAMPO: idLocalTipoProduto
	 * ==================================== */

	@Override
	public void setIdLocalTipoProduto( long val){
		// Loading first makes the comparison run against the loaded value, not against the
		// unloaded default.
		this.lazyLoad();
		// An equal value leaves both the field and the dirty flag untouched, so setting the same
		// id twice does not mark the object modified.
		if( !TypeComparator.iguais( super.getIdLocalTipoProduto(), val)){
			super.setIdLocalTipoProduto( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: tipoProduto
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setTipoProduto( long idTipoProduto){ this.idTipoProduto = idTipoProduto;}

	@Override
	public void setTipoProduto( TipoProduto val){
		this.lazyLoad();
		// Reads super.getTipoProduto, not the override, so the comparison does not trigger the
		// field loader. The stored id is passed along with both entities.
		if( !TypeComparator.iguais( super.getTipoProduto(), val, this.idTipoProduto)){
			super.setTipoProduto( val);
			// Clearing the id on null stops the id getter and the field loader from falling back
			// to the old key. A non-null entity leaves the id alone, because getIdTipoProduto then
			// reads the entity's PK instead.
			if( val == null){ this.idTipoProduto = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: parceiro
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setParceiro( long idParceiro){ this.idParceiro = idParceiro;}

	@Override
	public void setParceiro( Parceiro val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getParceiro(), val, this.idParceiro)){
			super.setParceiro( val);
			if( val == null){ this.idParceiro = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: local
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setLocal( long idLocal){ this.idLocal = idLocal;}

	@Override
	public void setLocal( Local val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getLocal(), val, this.idLocal)){
			super.setLocal( val);
			if( val == null){ this.idLocal = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: codigoERP
	 * ==================================== */

	@Override
	public void setCodigoERP( String val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getCodigoERP(), val)){
			super.setCodigoERP( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: wsVersao
	 * ==================================== */

	@Override
	public void setWsVersao( long val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getWsVersao(), val)){
			super.setWsVersao( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= GETTERS
	 * ==================================== */

	public long getIdTipoProduto(){
		// Uses super.getTipoProduto so that asking for the id never goes through the field loader.
		// Example: after setTipoProduto(7L) with no entity cached, this returns 7; once an entity
		// with PK 9 is set, it returns 9.
		lazyLoad();
		TipoProduto entity = super.getTipoProduto();
		return entity == null ? this.idTipoProduto : entity.getPK();
	}
	public long getIdParceiro(){
		// Same fallback as getIdTipoProduto: the cached parceiro's PK if present, otherwise
		// idParceiro.
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}
	public long getIdLocal(){
		// Same fallback for local: the cached entity's PK, otherwise idLocal.
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	/* ================================================================================================
	 * ============================= getTipoProduto
	 * ==================================== */

	@Override
	public TipoProduto getTipoProduto(){
		lazyLoad();
		TipoProduto field = super.getTipoProduto();
		// The field loader receives the cached entity (possibly null), the stored id and the
		// target class, and returns the entity to use. Writing that entity back through super
		// skips the public setter's comparison, so resolving a relation does not mark the object
		// modified.
		field = (TipoProduto) lfl.loadLazyField( field, this.idTipoProduto, com.dorrotec.sim3g.entity.api.model.TipoProduto.class);
		super.setTipoProduto( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getParceiro
	 * ==================================== */

	@Override
	public Parceiro getParceiro(){
		lazyLoad();
		Parceiro field = super.getParceiro();
		// Resolves parceiro from idParceiro in the same way and caches it in the superclass
		// without touching the dirty flag.
		field = (Parceiro) lfl.loadLazyField( field, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
		super.setParceiro( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getLocal
	 * ==================================== */

	@Override
	public Local getLocal(){
		lazyLoad();
		Local field = super.getLocal();
		// Resolves local from idLocal in the same way; the result replaces the cached value on
		// every call.
		field = (Local) lfl.loadLazyField( field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal( field);
		return field;
	}

}
