/*
 * Keeps a WsPlataformaProduto that loads on first access, tracks changes, and links to one
 * WsProduto and one WsPlataforma. Each link is held either as an object in the superclass or as a
 * bare id in this class. The id getters prefer the object's key, and the object getters fetch the
 * object through the ILazyFieldLoader and cache it. Setters load first and write only values that
 * the comparator reports as changed, and then they set modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsPlataforma;
import com.dorrotec.sim3g.entity.api.model.WsPlataformaProduto;
import com.dorrotec.sim3g.entity.api.model.WsProduto;

public class WsPlataformaProdutoLazy extends WsPlataformaProduto implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * Fallback ids for the two links, used when the superclass holds no object for them.
	 */
	private long idWsPlataforma;
	private long idWsProduto;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	// Campos do Objeto

	public void setIdWsPlataformaProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsPlataformaProduto(), val)) {
			super.setIdWsPlataformaProduto(val);
			this.modificado = true;
		}
	}

	// Relacionamento: wsProduto
	public void setWsProduto(long idWsProduto) {
		// Records only the id: no lazyLoad and no change to modificado.
		this.idWsProduto = idWsProduto;
	}

	public void setWsProduto(WsProduto val) {
		lazyLoad();
		// The stored id is passed into the comparison together with the current and new objects.
		if (!TypeComparator.iguais(super.getWsProduto(), val, idWsProduto)) {
			super.setWsProduto(val);

			// Setting the link to null also zeroes its id, so getIdWsProduto then returns 0 rather
			// than the earlier id.
			if (val == null) {
				idWsProduto = 0;
			}
			this.modificado = true;
		}
	}

	// Relacionamento: wsPlataforma
	public void setWsPlataforma(long idWsPlataforma) {
		this.idWsPlataforma = idWsPlataforma;
	}

	public void setWsPlataforma(WsPlataforma val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsPlataforma(), val, idWsPlataforma)) {
			super.setWsPlataforma(val);

			if (val == null) {
				idWsPlataforma = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	// Relacionamento: wsProduto
	public long getIdWsProduto() {
		lazyLoad();
		WsProduto entity = super.getWsProduto();
		// An object that is present always wins; for example, with an idWsProduto of 7 and an
		// object whose key is 9, this returns 9.
		return entity == null ? idWsProduto : entity.getPK();
	}

	public WsProduto getWsProduto() {
		lazyLoad();
		WsProduto field = super.getWsProduto();
		// Needs setLazyFieldLoader to have been called first, or lfl is null and this throws
		// NullPointerException.
		WsProduto field1 = (WsProduto) this.lfl.loadLazyField(field, idWsProduto, WsProduto.class);
		// Written through super, so caching the fetched object bypasses the comparison and does
		// not set modificado.
		super.setWsProduto(field1);
		return field1;
	}

	// Relacionamento: wsPlataforma
	public long getIdWsPlataforma() {
		lazyLoad();
		WsPlataforma entity = super.getWsPlataforma();
		return entity == null ? idWsPlataforma : entity.getPK();
	}

	public WsPlataforma getWsPlataforma() {
		lazyLoad();
		WsPlataforma field = super.getWsPlataforma();
		WsPlataforma field1 = (WsPlataforma) this.lfl.loadLazyField(field, idWsPlataforma, WsPlataforma.class);
		// As for the product link, this caches the result without marking the object modified.
		super.setWsPlataforma(field1);
		return field1;
	}

}
