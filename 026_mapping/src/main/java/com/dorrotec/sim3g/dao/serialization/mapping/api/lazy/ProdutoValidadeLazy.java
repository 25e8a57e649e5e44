/*
 * Extends ProdutoValidade so that its stored state is loaded only when first needed and so that it
 * records whether a setter actually changed a value. lazyLoad runs the attached ILazyLoader once
 * and then drops it. Nearly every getter and setter calls it first. The Produto, Local and
 * Parceiro references can be held as a bare numeric key through the long overloads. The entity
 * getters then turn that key into an object through the ILazyFieldLoader and cache it in the
 * superclass. Setters compare the old and new values with TypeComparator and raise modificado only
 * when they differ; callers can reset the flag with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoValidadeLazy extends ProdutoValidade implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader: while it is non-null the inherited fields have not been filled yet. lazyLoad
	 * clears it after use.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves key-only references into entities; getProduto, getLocal and getParceiro dereference
	 * it, so it must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, raised only by the overriding setters when the value really changes; writes made
	 * through super, as in the entity getters, leave it untouched.
	 */
	private boolean modificado = false;
	
	/**
	 * Foreign keys kept for references not yet loaded as objects; each is read by the matching
	 * getId method and handed to the field loader by the matching entity getter.
	 */
	private long idProduto;
	private long idLocal;
	private long idParceiro;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after load makes later calls no-ops. If load throws, the assignment is
	 * skipped, so the next access tries again.
	 */
	public void lazyLoad() {
		if ( this.lazyLoader != null ) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loading before the comparison makes the check run against the stored value rather than an
	 * unloaded default, so an unchanged value does not mark the object modified.
	 */
	public void setIdProdutoValidade(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoValidade(), val)) {
			super.setIdProdutoValidade(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key: no load, no comparison and no dirty flag, so a reference can be
	 * attached without fetching the entity.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	public void setProduto(Produto val) {
		lazyLoad();
		// The stored key is passed along with both entities so the comparison can take into
		// account a reference known only by its id.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// Clearing the entity also zeroes the key, so getIdProduto then returns 0 and
			// getProduto has no key left to load from.
			if(val==null) this.idProduto=0;
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if(val==null) this.idLocal=0;
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if(val==null) this.idParceiro=0;
			modificado = true;
		}
	}

	public void setQuantidade(BigDecimal val) {
		if (!TypeComparator.iguais(super.getQuantidade(), val)) {
			super.setQuantidade(val);
			modificado = true;
		}
	}

	public void setDiasAviso(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDiasAviso(), val)) {
			super.setDiasAviso(val);
			modificado = true;
		}
	}

	public void setDataValidade(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataValidade(), val)) {
			super.setDataValidade(val);
			modificado = true;
		}
	}

	public void setDataAviso(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAviso(), val)) {
			super.setDataAviso(val);
			modificado = true;
		}
	}

	public void setDataPosicao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataPosicao(), val)) {
			super.setDataPosicao(val);
			modificado = true;
		}
	}

	public void setIdnExportadoErp(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
			super.setIdnExportadoErp(val);
			modificado = true;
		}
	}

	public void setIdnNotificado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNotificado(), val)) {
			super.setIdnNotificado(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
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

	/**
	 * Prefers the key of a loaded entity and falls back to the stored id; after setProduto(42L)
	 * with no entity this returns 42.
	 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}


	/**
	 * Hands the current value and the stored key to the field loader and writes the result back
	 * through super, so resolving the reference caches it without raising modificado.
	 */
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	public BigDecimal getQuantidade() {
		return super.getQuantidade();
	}

	public BigDecimal getDiasAviso() {
		lazyLoad();
		return super.getDiasAviso();
	}

	public Date getDataValidade() {
		lazyLoad();
		return super.getDataValidade();
	}

	public Date getDataAviso() {
		lazyLoad();
		return super.getDataAviso();
	}

	public Date getDataPosicao() {
		lazyLoad();
		return super.getDataPosicao();
	}

	/**
	 * The flag getters load first, so callers see stored values rather than byte defaults of 0.
	 */
	public byte getIdnExportadoErp() {
		lazyLoad();
		return super.getIdnExportadoErp();
	}

	public byte getIdnNotificado() {
		lazyLoad();
		return super.getIdnNotificado();
	}


}
