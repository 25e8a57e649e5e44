/*
 * Wraps a TipoProduto whose fields are filled by a one-shot ILazyLoader and whose parent
 * TipoProdutoSuperior may be known only by its id. The id is kept in idTipoProdutoSuperior until
 * getTipoProdutoSuperior resolves it through the ILazyFieldLoader and stores the object in the
 * superclass. Setters load first, compare with TypeComparator.iguais, and set modificado only when
 * a value actually changes. The parent's key is read through getIdTipoProdutoSuperior, which
 * prefers the held object's primary key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.List;

public class TipoProdutoLazy extends TipoProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the parent TipoProduto, used while no parent object is held; 0 once the parent is set
	 * to null.
	 */
	private long idTipoProdutoSuperior;
	private boolean modificado = false;
	public TipoProdutoLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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

	@Override public void setIdTipoProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoProduto(), val)) {
			super.setIdTipoProduto(val);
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
	@Override public void setSglTipoProduto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoProduto(), val)) {
			super.setSglTipoProduto(val);
			modificado = true;
		}
	}
	/**
	 * Stores the key only, with no load, comparison or change flag. This lets the parent be
	 * resolved later on demand.
	 */
	public void setTipoProdutoSuperior(long idTipoProdutoSuperior) {
		this.idTipoProdutoSuperior = idTipoProdutoSuperior;
	}
	/**
	 * The stored id is passed along with both objects to the comparison. On null, the id is reset
	 * so getIdTipoProdutoSuperior does not keep returning the old key. For example, with id 6
	 * stored, setting null makes it return 0.
	 */
	@Override public void setTipoProdutoSuperior(com.dorrotec.sim3g.entity.api.model.TipoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoProdutoSuperior(), val, idTipoProdutoSuperior)) {
			super.setTipoProdutoSuperior(val);
			if (val == null) idTipoProdutoSuperior = 0;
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
	/**
	 * An object with PK 8 gives 8. With no object and id 6 stored, it gives 6.
	 */
	public long getIdTipoProdutoSuperior() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoProduto entity = super.getTipoProdutoSuperior();
		return entity == null ? idTipoProdutoSuperior : entity.getPK();
	}
	@Override public com.dorrotec.sim3g.entity.api.model.TipoProduto getTipoProdutoSuperior() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoProduto field = super.getTipoProdutoSuperior();
		// Requires setLazyFieldLoader to have been called, or the call throws
		// NullPointerException. Writing back through the superclass setter stores the resolved
		// parent without running the overridden comparison, so modificado is not set by a read.
		com.dorrotec.sim3g.entity.api.model.TipoProduto field1 = (com.dorrotec.sim3g.entity.api.model.TipoProduto) lfl.loadLazyField(field, idTipoProdutoSuperior, com.dorrotec.sim3g.entity.api.model.TipoProduto.class);
		super.setTipoProdutoSuperior(field1);
		return field1;
	}
	@Override public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	@Override public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override public String getSglTipoProduto() {
		lazyLoad();
		return super.getSglTipoProduto();
	}
	@Override public List getProdutoList() {
		lazyLoad();
		return super.getProdutoList();
	}
}
