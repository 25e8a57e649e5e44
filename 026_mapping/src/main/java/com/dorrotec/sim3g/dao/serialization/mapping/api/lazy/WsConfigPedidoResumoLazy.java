/*
 * Wraps a WsConfigPedidoResumo so that its fields are filled in on first access and edits are
 * tracked. lazyLoad runs the ILazyLoader once. Setters write to the superclass only when
 * TypeComparator finds the value changed, and then set modificado. The Idn flag accessors skip
 * lazyLoad and work on the superclass value as it stands.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;

public class WsConfigPedidoResumoLazy extends WsConfigPedidoResumo implements ILazy {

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
	 * The loader is cleared only after load returns. If load throws, it stays set and the next
	 * access retries.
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
	 * Loads first so the comparison sees the loaded value. An equal value leaves modificado as it
	 * was.
	 */
	public void setIdWsConfigPedidoResumo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsConfigPedidoResumo(), val)) {
			super.setIdWsConfigPedidoResumo(val);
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

	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	/**
	 * No lazyLoad here, so the comparison uses the superclass value as it stands at call time.
	 */
	public void setIdnVisivel(byte val) {
		if (!TypeComparator.iguais(super.getIdnVisivel(), val)) {
			super.setIdnVisivel(val);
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

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public byte getIdnVisivel() {
		return super.getIdnVisivel();
	}

	public byte getIdnObrigatorio() {
		return super.getIdnObrigatorio();
	}

	public byte getIdnExibeRelatorio() {
		return super.getIdnExibeRelatorio();
	}

}
