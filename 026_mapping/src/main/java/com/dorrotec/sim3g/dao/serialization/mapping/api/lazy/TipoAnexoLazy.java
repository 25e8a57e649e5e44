/*
 * Wraps a TipoAnexo entity so its state can be filled in on first access and so edits are tracked.
 * setLazyLoader arms an ILazyLoader, and lazyLoad runs it before most of the overridden getters
 * and setters touch the parent's fields. Each setter writes to the parent and raises the
 * modificado flag only when TypeComparator.iguais reports that the new value differs from the
 * current one. setIdnAtivo and getIdnAtivo go straight to the parent without loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoAnexo;

public class TipoAnexoLazy extends TipoAnexo implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public TipoAnexoLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader runs at most once per assignment. It is nulled only after load returns, so if
	 * load throws, the next access tries again.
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

	/**
	 * Setters here only ever turn the flag on, so setModificado(false) is the only way to clear
	 * it.
	 */
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoAnexo(long val) {
		// Loading comes before the comparison so that the new value is checked against the loaded
		// one. It also means a later load cannot overwrite the value just set.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoAnexo(), val)) {
			super.setIdTipoAnexo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		this.lazyLoad();
		// Example: with descricao already loaded as "A", setDescricao("A") leaves modificado as it
		// was, while setDescricao("B") stores "B" and sets the flag.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setSglContexto(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglContexto(), val)) {
			super.setSglContexto(val);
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
		return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public String getSglContexto() {
		this.lazyLoad();
		return super.getSglContexto();
	}

	@Override
	public String getCodigoERP() {
		this.lazyLoad();
		return super.getCodigoERP();
	}

}
