/*
 * Wraps the ParceiroImagem entity, a description and image bytes tied to a Parceiro, with deferred
 * loading and change tracking. A one-shot ILazyLoader fills the object on first guarded access,
 * and the Parceiro reference is resolved through an ILazyFieldLoader from an id held here. Setters
 * force the load, write only on a reported difference and then set the modified flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;

public class ParceiroImagemLazy extends ParceiroImagem implements ILazy {
	private static final long serialVersionUID = 1L;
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
	
	public void setIdParceiroImagem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdParceiroImagem(), val)) {
			super.setIdParceiroImagem(val);
			modificado = true;
		}
	}
	
	public void setDescricao(java.lang.String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores only the id for later resolution, without loading or marking modified.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	/**
	 * A null argument also resets idParceiro to 0, dropping the pending key along with the
	 * reference.
	 */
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
	
	/**
	 * The comparator decides whether the new array differs; the array is stored as given.
	 */
	public void setImagem(byte[] val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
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
	 * Returns the attached Parceiro's key, or the stored id when none is attached.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	/**
	 * Requires setLazyFieldLoader beforehand; the loader's result replaces the base reference.
	 */
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro current = super.getParceiro();
		Parceiro loaded = (Parceiro)lfl.loadLazyField(current, idParceiro, Parceiro.class);
		super.setParceiro(loaded);
		return loaded;
	}

	/**
	 * Forces the deferred load so the description reflects loaded data rather than an empty shell.
	 */
	public java.lang.String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}
}
