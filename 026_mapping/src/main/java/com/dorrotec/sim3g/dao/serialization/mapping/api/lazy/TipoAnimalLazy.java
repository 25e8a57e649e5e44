/*
 * Wraps a TipoAnimal entity so it is filled in on demand and its edits are tracked. Every method
 * that overrides the parent, including the two related-entity list getters, first calls lazyLoad,
 * which runs the ILazyLoader armed by setLazyLoader. Setters compare through TypeComparator.iguais
 * and change the parent field and set modificado only on a real difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

import java.util.List;

public class TipoAnimalLazy extends TipoAnimal implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public TipoAnimalLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader runs at most once per assignment. It is cleared only after load returns normally,
	 * so a load that throws leaves it armed for the next access.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * The overridden setters can only set this flag to true, so this method is how a caller clears
	 * it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoAnimal(long val) {
		// The entity is loaded before the old value is read, so the comparison sees loaded data
		// rather than defaults, and a later load cannot replace the new value.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoAnimal(), val)) {
			super.setIdTipoAnimal(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		this.lazyLoad();
		// Example: if descricao holds "X", setDescricao("X") changes nothing, while
		// setDescricao("Y") stores "Y" and marks the entity modified.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	@Override
	public byte getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	@Override
	public List getAnimalRacaList() {
		this.lazyLoad();
		return super.getAnimalRacaList();
	}

	@Override
	public List getAnimalFinProdutivaList() {
		this.lazyLoad();
		return super.getAnimalFinProdutivaList();
	}

}
