/*
 * Extends PerfilAcessoRegra with deferred loading and change tracking. The Regra and PerfilAcesso
 * ends are kept as ids, set through the long overloads, until the entity getters resolve them with
 * the ILazyFieldLoader. The first overridden accessor that calls lazyLoad runs the pending
 * ILazyLoader once. The overridden setters raise modificado only when the comparison finds a real
 * change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;

public class PerfilAcessoRegraLazy extends PerfilAcessoRegra implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the Regra end; getIdRegra falls back to it while no Regra entity is cached.
	 */
	private long idRegra;
	private long idPerfilAcesso;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdPerfilAcessoRegra(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getIdPerfilAcessoRegra(),val)) {
			super.setIdPerfilAcessoRegra(val);
			this.modificado = true;
		}
	}

	public void setRegra(long idRegra) {
		this.idRegra = idRegra;
	}

	@Override
	public void setRegra(Regra val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getRegra(), val, this.idRegra)) {
			super.setRegra(val);
			// Clearing the key alongside a null Regra makes getIdRegra return 0 instead of the
			// previous key.
			if(val == null) {
				this.idRegra = 0;
			}
			this.modificado = true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public void setPerfilAcesso(PerfilAcesso val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getPerfilAcesso(), val, this.idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if(val == null) {
				this.idPerfilAcesso = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if(! TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdRegra() {
		this.lazyLoad();
		Regra entity = super.getRegra();
		// Example: setRegra(3L) then getIdRegra gives 3; once a Regra with PK 9 is accepted by
		// setRegra it gives 9, though idRegra itself still holds 3.
		return (entity == null)?idRegra:entity.getPK();
	}

	public long getIdPerfilAcesso() {
		this.lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		return (entity == null)?idPerfilAcesso:entity.getPK();
	}

	@Override
	public Regra getRegra() {
		this.lazyLoad();
		Regra field = super.getRegra();
		field = (Regra) lfl.loadLazyField(field, this.idRegra, Regra.class);
		super.setRegra(field);
		return field;
	}

	@Override
	public PerfilAcesso getPerfilAcesso() {
		this.lazyLoad();
		PerfilAcesso field = super.getPerfilAcesso();
		// The resolved PerfilAcesso is cached through the inherited setter, so later calls pass it
		// back to the loader instead of a null field, and modificado is not raised.
		field = (PerfilAcesso) lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field);
		return field;
	}

}
