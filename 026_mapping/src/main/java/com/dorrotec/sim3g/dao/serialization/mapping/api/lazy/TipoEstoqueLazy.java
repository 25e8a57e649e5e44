/*
 * Extends TipoEstoque with on-demand loading and change tracking. lazyLoad runs the loader from
 * setLazyLoader once, and each overridden getter and setter calls it before using a field. Setters
 * compare the new value with the current one and, only if they differ, write it through the
 * superclass and set modificado. Reading getEstoqueList also triggers the load, so the list comes
 * from loaded state.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

import java.util.List;

public class TipoEstoqueLazy extends TipoEstoque implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: true after any setter that changed a value, until setModificado resets it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader and drops it afterwards, so only the first successful call does work; if
	 * load throws, the loader is kept for another try.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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

	public void setIdTipoEstoque(long val) {
		lazyLoad();
		// Loading first ensures the comparison uses the stored id rather than a default.
		if(TypeComparator.iguais(super.getIdTipoEstoque(), val)) {
			return;
		}
		super.setIdTipoEstoque(val);
		this.modificado = true;
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getDescricao(), val)) {
			return;
		}
		super.setDescricao(val);
		this.modificado = true;
	}

	public void setSglTipoEstoque(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getSglTipoEstoque(), val)) {
			return;
		}
		super.setSglTipoEstoque(val);
		this.modificado = true;
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnAtivo(), val)) {
			return;
		}
		super.setIdnAtivo(val);
		this.modificado = true;
	}

	public void setIdnDisponivelParaPedido(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnDisponivelParaPedido(), val)) {
			return;
		}
		super.setIdnDisponivelParaPedido(val);
		this.modificado = true;
	}

	/**
	 * For a long such as ordem, setting 3 when 3 is already held returns early; setting 4 writes
	 * it and marks the object.
	 */
	public void setOrdem(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getOrdem(), val)) {
			return;
		}
		super.setOrdem(val);
		this.modificado = true;
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigoERP(), val)) {
			return;
		}
		super.setCodigoERP(val);
		this.modificado = true;
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getWsVersao(), val)) {
			return;
		}
		super.setWsVersao(val);
		this.modificado = true;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoEstoque() {
		lazyLoad();
		return super.getSglTipoEstoque();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnDisponivelParaPedido() {
		lazyLoad();
		return super.getIdnDisponivelParaPedido();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	/**
	 * Returns the superclass's untyped List after the load.
	 */
	public List getEstoqueList() {
		lazyLoad();
		return super.getEstoqueList();
	}

	/**
	 * Loads before returning, matching the other getters.
	 */
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
