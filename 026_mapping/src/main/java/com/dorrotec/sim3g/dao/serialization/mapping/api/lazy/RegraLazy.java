/*
 * Wraps a Regra so that its data is filled in on first use and its changes are tracked; a rule can
 * point to a parent rule of the same type. Most accessors run the one-shot ILazyLoader first, and
 * setters flag the record modified only on a real change. The parent is kept as idRegraSuperior
 * until getRegraSuperior resolves it through the ILazyFieldLoader and stores it without touching
 * the flag. The two list getters only trigger the load before returning the superclass lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Regra;

import java.util.List;

public class RegraLazy extends Regra implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the parent rule while it is not loaded; it becomes 0 once the parent is set to null.
	 */
	private long idRegraSuperior;

	/**
	 * Bean Constructor
	 */
	public RegraLazy() { 
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	
	public void lazyLoad() {
		if (lazyLoader != null) {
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

	@Override
	public void setIdRegra(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdRegra(), val) ) {
			super.setIdRegra(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setChave(String val){
		// setChave and getChave skip lazyLoad, so they compare and return the key as the entity
		// holds it at the time of the call.
		if ( ! TypeComparator.iguais(super.getChave(), val) ) {
			super.setChave(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idRegraSuperior Identificador do(a) this
	 */
	public void setRegraSuperior(long idRegraSuperior) {
		this.idRegraSuperior = idRegraSuperior;
	}	
	
	@Override
	public void setRegraSuperior(Regra val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getRegraSuperior(), val, this.idRegraSuperior) ) {
			super.setRegraSuperior(val);
			// Resetting the key keeps getIdRegraSuperior and the field loader from seeing a parent
			// that was removed.
			if (val == null) {
				this.idRegraSuperior = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override	
	public void setCodigoERP(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}	
	
	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * @return Retorna o(a) idRegraSuperior
	 */	
	public long getIdRegraSuperior() {
		lazyLoad();
		Regra entity = super.getRegraSuperior();
		// Example: setRegraSuperior(12L) with no parent loaded gives 12; a parent entity with PK 4
		// gives 4.
		return entity == null ? this.idRegraSuperior : entity.getPK();
	}
	

	/**
	 * @return Entidade associada
	 */
	@Override
	public Regra getRegraSuperior() {
		lazyLoad();
		Regra field = super.getRegraSuperior();
		// The current parent (possibly null) and the stored key go to the field loader. Its result
		// is written back through super.setRegraSuperior, so resolving the parent does not mark
		// this rule modified.
		field = (Regra) this.lfl.loadLazyField(field, this.idRegraSuperior, Regra.class);
		super.setRegraSuperior(field);
		return field;
	}

	/**
	 * @return Retorna o(a) chave
	 */	
	@Override
	public String getChave() {
		return super.getChave();
	}
	
	/**
	 * @return Retorna os(as) perfilAcessoList.
	 */
	@Override
	public List getPerfilAcessoList() {
		lazyLoad();
		return super.getPerfilAcessoList();
	}
	
	/**
	 * @return Retorna os(as) regraList.
	 */
	@Override
	public List getRegraList() {
		lazyLoad();
		return super.getRegraList();
	}
	
}
