/*
 * Wraps an EntidadeIcone so its data is filled in on first use and its writes are tracked. A
 * pending ILazyLoader is run once by lazyLoad before most reads and writes. The Produto, Parceiro,
 * Local and Icone links are held as bare keys until their getters ask the ILazyFieldLoader for the
 * object. Setters raise modificado only on a real change, and the flag stays raised until
 * setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.EntidadeIcone;
import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

@SuppressWarnings("all")
public class EntidadeIconeLazy extends EntidadeIcone implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	/**
	 * Resolves single related objects from their stored key. It must be set before any relation
	 * getter is called, because they use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the Produto, used while no Produto object is held. A change through setProduto(null)
	 * resets it to 0.
	 */
	private long idProduto;
	private long idParceiro;
	private long idLocal;
	private long idIcone;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader reference is cleared only after load returns, so if load throws the next call
	 * runs it again.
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
	
	public void setIdEntidadeIcone(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdEntidadeIcone(), val)) {
			super.setIdEntidadeIcone(val);
			modificado = true;
		}
	}
	
	/**
	 * Only records the key. It neither runs lazyLoad nor raises modificado.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	public void setProduto(Produto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			// A non-null object leaves the old key field as it was, but getIdProduto then reads
			// the key from the object.
			if(val == null)
				this.idProduto = 0;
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
			if(val == null)
				this.idParceiro = 0;
			modificado = true;
		}
	}
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public void setLocal(Local val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if(val == null)
				this.idLocal = 0;
			modificado = true;
		}
	}
	
	/**
	 * Does not run lazyLoad first, so the comparison uses whatever value is held at the time.
	 */
	public void setValor(String val) {
		if(!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}
	
	public void setIcone(long idIcone) {
		this.idIcone = idIcone;
	}
	
	public void setIcone(Icone val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIcone(), val, idIcone)) {
			super.setIcone(val);
			if(val == null)
				this.idIcone = 0;
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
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
	 * Prefers the held object's key. Example: after setProduto(42L) with no object held this
	 * returns 42; after setProduto(p) with p.getPK() equal to 7 it returns 7.
	 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}
	
	public long getIdIcone() {
		lazyLoad();
		Icone entity = super.getIcone();
		return entity == null ? idIcone : entity.getPK();
	}
	
	/**
	 * The loader gets the held object, the key and the class. Its result is stored through
	 * super.setProduto, which skips the override, so fetching a relation never raises modificado.
	 */
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto)lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}
	
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro)lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local)lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
	
	public Icone getIcone() {
		lazyLoad();
		Icone field = super.getIcone();
		field = (Icone)lfl.loadLazyField(field, idIcone, Icone.class);
		super.setIcone(field);
		return field;
	}
	
	public String getValor() {
		return super.getValor();
	}
	
}
