/*
 * Wraps a TipoPlantio so that an attached loader fills it on first use and changes made through
 * its setters are flagged. The overridden setters and getters first call lazyLoad, which runs the
 * ILazyLoader once and then drops it. A setter writes through to the superclass only when
 * TypeComparator.iguais reports the old and new values as different, and only then sets
 * modificado. Callers attach the loader before use and read or reset the flag through modificado()
 * and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

public class TipoPlantioLazy extends TipoPlantio implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	public TipoPlantioLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once per successful load. The field is cleared only after load
	 * returns, so if load throws, the loader stays attached and the next access tries again.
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
		return modificado;
	}

	/**
	 * Loading first makes the comparison run against the stored values, not the defaults of a new
	 * object. For example, setting id 5 when the loaded id is already 5 writes nothing and leaves
	 * modificado as it was.
	 */
	@Override public void setIdTipoPlantio(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPlantio(), val)) {
			super.setIdTipoPlantio(val);
			modificado = true;
		}
	}
	@Override public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	@Override public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	@Override public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}
	@Override public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	@Override public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	@Override public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}
}
