/*
 * Subclass of TipoClasseSemente that fills its state through a one-shot loader on first use and
 * records real changes. Overridden setters load first and compare with TypeComparator.iguais. Only
 * when the values differ do they write to the parent and set modificado. Overridden getters load
 * and then delegate.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;

public class TipoClasseSementeLazy extends TipoClasseSemente implements ILazy {

	private static final long serialVersionUID = 1L;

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
	 * Clearing the loader after load returns makes later calls do nothing; if load throws, the
	 * loader stays set and the next access retries.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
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

	/**
	 * Loading first means the new id is compared with the loaded one. For example, setting 9 over
	 * a loaded 9 leaves modificado unchanged, while setting 10 stores it and marks the entity
	 * dirty.
	 */
	public void setIdTipoClasseSemente(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoClasseSemente(), val)) {
			super.setIdTipoClasseSemente(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setSglTipoClasseSemente(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoClasseSemente(), val)) {
			super.setSglTipoClasseSemente(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Reading a flag triggers the pending load, so its value reflects loaded state rather than the
	 * parent default.
	 */
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoClasseSemente() {
		lazyLoad();
		return super.getSglTipoClasseSemente();
	}

	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

	/**
	 * The version number is also returned only after loading, like the other overridden getters.
	 */
	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}

}
