/*
 * Wraps a NivelTecnologico entity so that an injected loader fills it the first time any setter or
 * overridden getter runs, and so that real changes are recorded. Each setter loads, then writes
 * the value and raises modificado only when TypeComparator.iguais returns false. For example,
 * calling setCodigo with the value already loaded leaves the flag as it was. The four getters
 * overridden here load before delegating, while getters not overridden here read the parent fields
 * directly.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

/**
 * @see com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico
 */
public class NivelTecnologicoLazy extends NivelTecnologico implements ILazy {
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
	 * Clearing lazyLoader after load means a successful load happens at most once. A load that
	 * throws leaves the reference for another attempt.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Setters can only raise the flag, so this is the only way to lower it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdNivelTecnologico(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdNivelTecnologico(), val)) {
			super.setIdNivelTecnologico(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigo(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	@Override
	public void setSglNivelTecnologico(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglNivelTecnologico(), val)) {
			super.setSglNivelTecnologico(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	/**
	 * Loading before delegating matters because the parent field may still be unset until the
	 * loader has run.
	 */
	@Override
	public String getSglNivelTecnologico() {
		lazyLoad();
		return super.getSglNivelTecnologico();
	}

}
