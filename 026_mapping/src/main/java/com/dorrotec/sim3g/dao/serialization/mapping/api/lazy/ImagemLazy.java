/*
 * Extends Imagem so that a loader set through setLazyLoader fills in the object's state the first
 * time a field is read or written. Each value setter calls lazyLoad first. It then stores the
 * value and raises modificado only when TypeComparator.iguais returns false, so modificado records
 * whether any field changed since construction or the last setModificado. The PontoGps relation
 * can be held as a bare key in idPontoGps until getPontoGps asks the field loader to resolve it.
 * getPontoGps calls lfl without a null check, so setLazyFieldLoader must run before it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;

public class ImagemLazy extends Imagem implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the related PontoGps while only the id is known. setPontoGps(long) sets it,
	 * setPontoGps(null) resets it to 0, and it is used whenever the stored PontoGps object is
	 * null.
	 */
	private long idPontoGps;
	/**
	 * Dirty flag: starts false, is set to true by any setter that changes a value, and is cleared
	 * only through setModificado.
	 */
	private boolean modificado;

	public ImagemLazy() {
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
	 * Runs the loader at most once. Because the reference is cleared after load returns, a load
	 * that throws leaves the loader in place and the next access tries again.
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
	 * Loading before the comparison means the new value is checked against the loaded value and
	 * not against an unloaded default, so modificado only reflects real changes.
	 */
	public void setIdImagem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdImagem(), val)) {
			super.setIdImagem(val);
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


	public void setMiniatura(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMiniatura(), val)) {
			super.setMiniatura(val);
			this.modificado = true;
		}
	}


	/**
	 * Records only the key: it neither triggers lazyLoad nor marks the object modified, so it can
	 * be used while the object is being filled.
	 */
	public void setPontoGps(long idPontoGps) {
		this.idPontoGps = idPontoGps;// valor usado quando o atributo é lazy
	}


	public void setPontoGps(PontoGps val) {
		lazyLoad();
		// The three-argument iguais also receives idPontoGps, so the comparison can take the
		// lazily held key into account when no PontoGps object is loaded.
		if (!TypeComparator.iguais(super.getPontoGps(), val, idPontoGps)) {
			super.setPontoGps(val);
			// Clearing the key keeps getIdPontoGps from returning a stale id after the relation is
			// removed.
			if (val == null) {
				idPontoGps = 0;
			}
			this.modificado = true;
		}
	}


	public void setLatitude(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLatitude(), val)) {
			super.setLatitude(val);
			this.modificado = true;
		}
	}


	public void setLongitude(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLongitude(), val)) {
			super.setLongitude(val);
			this.modificado = true;
		}
	}


	public void setAltitude(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAltitude(), val)) {
			super.setAltitude(val);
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
	 * Prefers the loaded object's key. For example, with no object and idPontoGps 42 this returns
	 * 42, and with an object whose getPK() is 7 it returns 7.
	 */
	public long getIdPontoGps() {
		lazyLoad();
		PontoGps tmp = super.getPontoGps();
		return (tmp == null) ? idPontoGps : tmp.getPK();
	}


	/**
	 * Passes the current object and the key to loadLazyField and caches the result with
	 * super.setPontoGps, which skips the change check, so resolving the relation never sets
	 * modificado.
	 */
	public PontoGps getPontoGps() {
		lazyLoad();
		PontoGps tmp = super.getPontoGps();
		PontoGps pontoGps = (PontoGps) lfl.loadLazyField(tmp, idPontoGps, PontoGps.class);
		super.setPontoGps(pontoGps);
		return pontoGps;
	}


	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}


	public byte[] getMiniatura() {
		lazyLoad();
		return super.getMiniatura();
	}


	public BigDecimal getLatitude() {
		lazyLoad();
		return super.getLatitude();
	}


	public BigDecimal getLongitude() {
		lazyLoad();
		return super.getLongitude();
	}


	public BigDecimal getAltitude() {
		lazyLoad();
		return super.getAltitude();
	}
}
