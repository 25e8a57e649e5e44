/*
 * Wraps a NivelComprometimento entity so that its fields are loaded once on first access and
 * changes made through its setters are recorded. Every setter, and the two getters overridden
 * here, call lazyLoad first, so the values they compare or return come from the loaded object. A
 * setter writes the value and raises modificado only when TypeComparator.iguais returns false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;

/**
 * @see com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento
 */
public class NivelComprometimentoLazy extends NivelComprometimento implements ILazy {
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
	 * After a successful load the loader reference is dropped, which makes further calls no-ops. A
	 * load that throws leaves the reference in place for a retry.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	/**
	 * Reports whether any setter changed a value since the flag was last cleared. Setting the same
	 * value again leaves the flag false.
	 */
	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdNivelComprometimento(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdNivelComprometimento(), val)) {
			super.setIdNivelComprometimento(val);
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

}
