/*
 * Extends TipoVistoria with load-on-first-access and change tracking. An ILazyLoader, once
 * assigned, fills the object the first time any overridden getter or setter runs, and is then
 * dropped. Setters compare the incoming value with the stored one through TypeComparator.iguais,
 * write to the parent only on a difference, and flag the object through modificado. A caller can
 * then ask modificado() whether anything really changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;

public class TipoVistoriaLazy extends TipoVistoria implements ILazy {



	private static final long serialVersionUID = 1L;
	/**
	 * Non-null only until the first load. lazyLoad nulls it so that later accesses skip loading.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Only a setter that changes a value, or setModificado, alters it.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;

	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing happens after load completes, so an exception from load keeps the loader for a
	 * retry on the next access.
	 */
	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}


	/**
	 * Because lazyLoad runs first, a value set here is compared with the loaded state rather than
	 * the pre-load defaults. An equal value writes nothing and does not touch the flag.
	 */
	@Override
	public void setIdTipoVistoria(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoVistoria(),val)){

			super.setIdTipoVistoria(val);
			modificado = true;
		}
	}



	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(),val)){

			super.setIdnAtivo(val);
			modificado = true;
		}
	}



	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(),val)){

			super.setDescricao(val);
			modificado = true;
		}
	}



	@Override
	public void setSglTipoVistoria(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoVistoria(),val)){

			super.setSglTipoVistoria(val);
			modificado = true;
		}
	}



	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){

			super.setCodigoERP(val);
			modificado = true;
		}
	}



	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){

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
	public String getSglTipoVistoria() {
		lazyLoad();
		return super.getSglTipoVistoria();



	}



	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();



	}



	/**
	 * Like the other getters, this loads the object before returning, so reading any overridden
	 * property is enough to populate it.
	 */
	@Override
	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();



	}
}
