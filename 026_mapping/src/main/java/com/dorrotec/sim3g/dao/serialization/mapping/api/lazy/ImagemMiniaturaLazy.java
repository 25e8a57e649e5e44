/*
 * Extends ImagemMiniatura with load-on-first-access behaviour. A loader set through setLazyLoader
 * runs the first time a setter or getImagem is called. Each setter stores the value and sets
 * modificado only when TypeComparator.iguais returns false. Callers can read the flag with
 * modificado() and clear it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;

public class ImagemMiniaturaLazy extends ImagemMiniatura implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado;

	public ImagemMiniaturaLazy() {
		super();
		this.modificado = false;
	}


	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}


	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}


	/**
	 * The loader runs once. If load throws, the reference is not cleared and the next access calls
	 * it again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null; // lazy só possa ser usado uma vez...
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}


	public boolean modificado() {
		return this.modificado;
	}


	/**
	 * Loads first so the comparison uses the loaded id; an equal value leaves modificado
	 * unchanged.
	 */
	public void setIdImagemMiniatura(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdImagemMiniatura(), val)) {
			super.setIdImagemMiniatura(val);
			this.modificado = true;
		}
	}


	public void setImagem(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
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


	/**
	 * Ensures the loader has run before the image bytes are returned.
	 */
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}
}
