/*
 * Wraps the ParceiroGrupoParceiro entity so its data is filled in on demand and its changes are
 * tracked. An ILazyLoader fills the whole object the first time a guarded accessor runs. An
 * ILazyFieldLoader resolves the GrupoParceiro and Parceiro references from ids held in this
 * subclass. Setters write to the base entity only when the comparator reports a difference, and
 * then raise the modified flag, which modificado() reads and setModificado resets.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;

public class ParceiroGrupoParceiroLazy extends ParceiroGrupoParceiro implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idGrupoParceiro;
	private long idParceiro;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader is cleared only after load returns, so it runs once on success, and a load that
	 * throws is retried by the next accessor.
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
		return modificado;
	}
	
	public void setIdParceiroGrupoParceiro(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdParceiroGrupoParceiro(), val)) {
			super.setIdParceiroGrupoParceiro(val);
			modificado = true;
		}
	}
	
	/**
	 * Compares against the base value as it stands, without running the deferred load first;
	 * getIdnPadrao also reads it directly.
	 */
	public void setIdnPadrao(byte val) {
		if(!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}
	
	/**
	 * Records only the foreign id for later resolution; it neither loads nor marks the object
	 * modified.
	 */
	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	/**
	 * Setting null also zeroes the stored id, so getIdGrupoParceiro then returns 0 rather than an
	 * old key.
	 */
	public void setGrupoParceiro(GrupoParceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro)) {
			super.setGrupoParceiro(val);
			if(val == null) {
				idGrupoParceiro = 0;
			}
			modificado = true;
		}
	}
	
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if(val == null) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}
	
	public void setCodigoERP(java.lang.String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Prefers the attached entity's key; with none attached, the stored id comes back, e.g. 42
	 * after setGrupoParceiro(42L).
	 */
	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? idGrupoParceiro : entity.getPK();
	}
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	/**
	 * setLazyFieldLoader must have been called first, or the call on lfl throws
	 * NullPointerException. Whatever the loader returns replaces the base reference.
	 */
	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro current = super.getGrupoParceiro();
		GrupoParceiro loaded = (GrupoParceiro)lfl.loadLazyField(current, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(loaded);
		return loaded;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro current = super.getParceiro();
		Parceiro loaded = (Parceiro)lfl.loadLazyField(current, idParceiro, Parceiro.class);
		super.setParceiro(loaded);
		return loaded;
	}

	public byte getIdnPadrao() {
		return super.getIdnPadrao();
	}
}
