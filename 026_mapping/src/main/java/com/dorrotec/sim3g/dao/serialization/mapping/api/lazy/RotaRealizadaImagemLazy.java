/*
 * Lazily loaded RotaRealizadaImagem: every overridden accessor calls lazyLoad so the ILazyLoader
 * fills the object once before any read or write. Setters mark modificado only on a real change,
 * and the RotaRealizada parent is kept as an id until getRotaRealizada asks the ILazyFieldLoader
 * for it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;

public class RotaRealizadaImagemLazy extends RotaRealizadaImagem implements ILazy 
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	private long idRotaRealizada;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after load returns, so later accesses skip it and a failed load
	 * is retried.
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

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdRotaRealizadaImagem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdRotaRealizadaImagem(), val)) {
			super.setIdRotaRealizadaImagem(val);
			this.modificado = true;
		}
	}

	/**
	 * Loads first so the new array is compared with the loaded image, not a pre-load one.
	 */
	@Override
	public void setImagem(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
			this.modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	public void setRotaRealizada(long idRotaRealizada) {
		this.idRotaRealizada = idRotaRealizada;
	}

	/**
	 * The stored id goes to iguais along with both objects; setting null also zeroes
	 * idRotaRealizada so neither getter can fall back to the old parent key.
	 */
	@Override
	public void setRotaRealizada(RotaRealizada val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRotaRealizada(), val, this.idRotaRealizada)) {
			super.setRotaRealizada(val);
			if (val == null) {
				this.idRotaRealizada = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the parent's PK if the object is held, otherwise the stored id, without resolving
	 * the parent.
	 */
	public long getIdRotaRealizada() {
		lazyLoad();
		RotaRealizada entity = super.getRotaRealizada();
		return (entity == null) ? this.idRotaRealizada : entity.getPK();
	}

	/**
	 * Needs setLazyFieldLoader first; the result is written back through super so that resolving
	 * the parent does not set modificado.
	 */
	@Override
	public RotaRealizada getRotaRealizada() {
		lazyLoad();
		RotaRealizada field = super.getRotaRealizada();
		field = (RotaRealizada) lfl.loadLazyField(field, this.idRotaRealizada, RotaRealizada.class);
		super.setRotaRealizada(field);
		return field;
	}

	@Override
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
}
