/*
 * Wraps the TipoOportunidade entity so that its data is pulled in on first use and its changes are
 * tracked. A caller installs an ILazyLoader with setLazyLoader. The first overridden getter or
 * setter that calls lazyLoad hands this object to that loader and then drops it. Each overridden
 * setter writes to the superclass only when TypeComparator.iguais finds that the new value differs
 * from the stored one, and then raises the modificado flag. Callers read that flag with
 * modificado() and reset it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;

import java.util.List;

public class TipoOportunidadeLazy extends TipoOportunidade implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Boolean.valueOf(false) is unboxed here, so the flag starts false. After that, only a setter
	 * that sees a real change, or a call to setModificado, sets it.
	 */
	private boolean modificado = Boolean.valueOf(false);

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing lazyLoader after load returns means the load runs once per installed loader. If
	 * load throws, the field is still set, so the next access calls it again.
	 */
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
	public void setIdTipoOportunidade(long val) {
		// Loading before comparing means the check runs against the loaded value rather than the
		// unloaded default. For example, if the loader supplied id 5, then
		// setIdTipoOportunidade(5) leaves modificado false.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoOportunidade(), val)) {
			super.setIdTipoOportunidade(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setDuracao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDuracao(), val)) {
			super.setDuracao(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoOportunidade(String val) {
		// Unlike the other setters here, this one does not call lazyLoad, so it compares against
		// whatever value the object holds right now.
		if (!TypeComparator.iguais(super.getSglTipoOportunidade(), val)) {
			super.setSglTipoOportunidade(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public long getDuracao() {
		lazyLoad();
		return super.getDuracao();
	}

	@Override
	public String getSglTipoOportunidade() {
		// This getter returns the stored value without calling lazyLoad, so reading it does not
		// start the load.
		return super.getSglTipoOportunidade();
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	/**
	 * The raw List comes from the superclass after the load step, so a first call here also fills
	 * in the object's other loaded fields.
	 */
	@Override
	public List getTipoOportunidadeEtapaList() {
		lazyLoad();
		return super.getTipoOportunidadeEtapaList();
	}

}
