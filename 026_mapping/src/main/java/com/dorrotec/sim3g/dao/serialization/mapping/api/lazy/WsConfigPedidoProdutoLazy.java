/*
 * Wraps a WsConfigPedidoProduto so that its fields are filled in on first access and edits are
 * tracked. lazyLoad runs the ILazyLoader once. Setters write through to the superclass only when
 * TypeComparator finds the new value different, and then set modificado. The Idn flag setters and
 * getters skip lazyLoad, so they read and compare the superclass value as it stands at call time.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;

public class WsConfigPedidoProdutoLazy extends WsConfigPedidoProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * True once any setter has changed a value. Only setModificado turns it back off.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later accesses skip it. If load throws,
	 * the loader stays set and the next access retries.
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
	 * Loading first makes the comparison see the loaded id rather than the field's initial value.
	 * An equal value leaves modificado unchanged; for example, setting 5 when 5 is loaded marks
	 * nothing.
	 */
	public void setIdWsConfigPedidoProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsConfigPedidoProduto(), val)) {
			super.setIdWsConfigPedidoProduto(val);
			modificado = true;
		}
	}

	public void setChave(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChave(), val)) {
			super.setChave(val);
			modificado = true;
		}
	}

	public void setLabel(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLabel(), val)) {
			super.setLabel(val);
			modificado = true;
		}
	}

	public void setLinha(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLinha(), val)) {
			super.setLinha(val);
			modificado = true;
		}
	}

	public void setColuna(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColuna(), val)) {
			super.setColuna(val);
			modificado = true;
		}
	}

	/**
	 * No lazyLoad here, so the comparison is made against the superclass value as it stands,
	 * loaded or not.
	 */
	public void setIdnVisivel(byte val) {
		if (!TypeComparator.iguais(super.getIdnVisivel(), val)) {
			super.setIdnVisivel(val);
			modificado = true;
		}
	}

	public void setIdnEditavel(byte val) {
		if (!TypeComparator.iguais(super.getIdnEditavel(), val)) {
			super.setIdnEditavel(val);
			modificado = true;
		}
	}

	public void setIdnObrigatorio(byte val) {
		if (!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}

	public void setIdnExibeRelatorio(byte val) {
		if (!TypeComparator.iguais(super.getIdnExibeRelatorio(), val)) {
			super.setIdnExibeRelatorio(val);
			modificado = true;
		}
	}

	public void setCodigoErp(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
			super.setCodigoErp(val);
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

	public String getChave() {
		lazyLoad();
		return super.getChave();
	}

	public String getLabel() {
		lazyLoad();
		return super.getLabel();
	}

	public long getLinha() {
		lazyLoad();
		return super.getLinha();
	}

	public long getColuna() {
		lazyLoad();
		return super.getColuna();
	}

	/**
	 * Returns the superclass value without triggering a load.
	 */
	public byte getIdnVisivel() {
		return super.getIdnVisivel();
	}

	public byte getIdnEditavel() {
		return super.getIdnEditavel();
	}

	public byte getIdnObrigatorio() {
		return super.getIdnObrigatorio();
	}

	public byte getIdnExibeRelatorio() {
		return super.getIdnExibeRelatorio();
	}

}
