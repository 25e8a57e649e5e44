/*
 * Subclass of TipoClassificacaoPedido that loads its state lazily, tracks changes, and keeps its
 * Local filial reference either as a loaded object or as a bare id. setLocalFilial(long) records
 * only the id. getIdLocalFilial prefers the held object's PK over that id, and getLocalFilial
 * resolves the object through the field loader and caches it in the parent. Scalar setters follow
 * the load, compare, write and mark-dirty sequence used throughout the class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

public class TipoClassificacaoPedidoLazy extends TipoClassificacaoPedido implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the filial reference when no Local object is held; reset to 0 when the object setter
	 * clears the reference.
	 */
	private long idLocalFilial;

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
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdTipoClassificacaoPedido(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoClassificacaoPedido(), val)) {
			super.setIdTipoClassificacaoPedido(val);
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

	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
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

	/**
	 * A write of the value already stored leaves modificado untouched; only a differing byte is
	 * written and marks the entity dirty.
	 */
	public void setIdnObrigatorio(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}

	/**
	 * Records the key only, without forcing a load or raising modificado.
	 */
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	public void setLocalFilial(Local val) {
		lazyLoad();
		// The change test receives the pending id together with the current and new Local objects.
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {

			super.setLocalFilial(val);

			// Zeroing the id stops getIdLocalFilial from returning the old key once the reference
			// is cleared; a non-null object keeps the id, but its PK takes precedence.
			if (val == null) {
				idLocalFilial = 0;
			}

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
	 * Example: with idLocalFilial 12 and no Local held, this returns 12; after a Local with PK 15
	 * is set, it returns 15.
	 */
	public long getIdLocalFilial() {
		lazyLoad();

		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

	public Local getLocalFilial() {
		lazyLoad();

		Local field = super.getLocalFilial();
		// lfl must have been set through setLazyFieldLoader before this call. Storing the resolved
		// object through super.setLocalFilial skips the dirty check, so loading the reference does
		// not mark the entity modified.
		field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field);

		return field;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnObrigatorio() {
		lazyLoad();
		return super.getIdnObrigatorio();
	}

	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}

}
