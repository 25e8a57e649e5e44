/*
 * Lazy, change-tracking subclass of TipoLocacao. Getters and setters first call lazyLoad, which
 * hands the object to the ILazyLoader once and then drops it. Each setter updates the base field
 * and sets modificado only when TypeComparator.iguais finds that the new value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

import java.util.List;

public class TipoLocacaoLazy extends TipoLocacao implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Starts false; only a differing setter value or setModificado changes it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing lazyLoader after load makes later calls no-ops, so the load happens once per
	 * injected loader; injecting a new loader re-arms it.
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
	 * Even the id setter loads first, so any deferred load has already run before the new id is
	 * stored.
	 */
	public void setIdTipoLocacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoLocacao(), val)) {
			super.setIdTipoLocacao(val);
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

	public void setSglTipoExploracao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoExploracao(), val)) {
			super.setSglTipoExploracao(val);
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


	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoExploracao() {
		lazyLoad();
		return super.getSglTipoExploracao();
	}


	/**
	 * Forces the load first, so the list returned reflects the base object's state after loading.
	 */
	public List getProjetoAgrAreaLocacaoList() {
		lazyLoad();
		return super.getProjetoAgrAreaLocacaoList();
	}

}
