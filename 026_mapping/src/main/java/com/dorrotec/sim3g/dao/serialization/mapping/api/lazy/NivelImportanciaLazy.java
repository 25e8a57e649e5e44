/*
 * Wraps a NivelImportancia entity, loading it through an injected ILazyLoader on first access and
 * recording which setters changed it. The setters and the three getters overridden here call
 * lazyLoad first. A setter then stores the value and sets modificado only when iguais returns
 * false, so writing back an unchanged value does not count as a modification.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;

/**
 * @see com.dorrotec.sim3g.entity.api.model.NivelImportancia
 */
public class NivelImportanciaLazy extends NivelImportancia implements ILazy {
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
	 * Runs only once: the loader is nulled after load completes, so repeated access costs nothing.
	 * If load throws, the loader stays set.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * This is the only way to lower the flag, because setters only ever raise it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdNivelImportancia(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdNivelImportancia(), val)) {
			super.setIdNivelImportancia(val);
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
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setSglCorSemaforo(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglCorSemaforo(), val)) {
			super.setSglCorSemaforo(val);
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
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	/**
	 * Like the other getters overridden here, it loads before reading, so the field is read from
	 * the loaded object rather than before loading.
	 */
	@Override
	public String getSglCorSemaforo() {
		lazyLoad();
		return super.getSglCorSemaforo();
	}

}
