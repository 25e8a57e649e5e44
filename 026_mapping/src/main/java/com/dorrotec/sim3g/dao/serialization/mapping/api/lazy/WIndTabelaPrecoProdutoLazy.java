/*
 * Wraps a WIndTabelaPrecoProduto entity so that its stored state is filled in on first access and
 * its changes are tracked. The data setters and getters first run lazyLoad, which hands the object
 * once to the injected ILazyLoader. Setters then write to the superclass only when TypeComparator
 * reports a different value, and in that case they raise the modificado flag. The ProdutoGrade and
 * TabelaPrecoProduto references can be held as bare ids, and the injected ILazyFieldLoader turns
 * them into entities on demand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.WIndTabelaPrecoProduto;

public class WIndTabelaPrecoProdutoLazy extends WIndTabelaPrecoProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Foreign keys received through the long overloads. They stand in for the referenced entity
	 * until it is resolved, and they drop to 0 when the entity is set to null.
	 */
	private long idProdutoGrade;
    private long idTabelaPrecoProduto;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	/**
	 * Any setter that changes a value sets this to true; only setModificado can set it back to
	 * false.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the reference after a load makes later calls do nothing. If load throws, the
	 * reference stays, so the next access tries again.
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
	
	public void setIdWIndTabelaPrecoProduto(long val) {
		lazyLoad();
        // Loading first makes the comparison run against stored data rather than defaults, so
        // writing back an unchanged value leaves modificado as it was.
        if(!TypeComparator.iguais(super.getIdWIndTabelaPrecoProduto(), val)) {
        	super.setIdWIndTabelaPrecoProduto(val);
        	modificado = true;
        }
	}
	
	/**
	 * Only records the key. It does not load, does not compare and does not touch modificado.
	 */
	public void setProdutoGrade(long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}
	
	public void setProdutoGrade(ProdutoGrade val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
			super.setProdutoGrade(val);
			// Resetting the key means getIdProdutoGrade returns 0 instead of the old id once the
			// reference is removed.
			if(val == null) this.idProdutoGrade = 0;
			modificado = true;
		}
	}
	
	public void setTabelaPrecoProduto(long idTabelaPrecoProduto) {
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}
	
	public void setTabelaPrecoProduto(TabelaPrecoProduto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTabelaPrecoProduto(), val, this.idTabelaPrecoProduto)) {
			super.setTabelaPrecoProduto(val);
			if(val == null) this.idTabelaPrecoProduto = 0;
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
	
	public long getIdProdutoGrade() {
		lazyLoad();
		
		ProdutoGrade entity = super.getProdutoGrade();
		
		// A held entity takes precedence over the stored key. For example, with key 7 and no
		// entity this returns 7; once the entity is resolved it returns that entity's PK.
		return entity == null ? idProdutoGrade : entity.getPK();
	}
	
	public long getIdTabelaPrecoProduto() {
		lazyLoad();
		
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		
		return entity == null ? idTabelaPrecoProduto : entity.getPK();
	}
	
	public ProdutoGrade getProdutoGrade() {
		lazyLoad();
		
		ProdutoGrade field = super.getProdutoGrade();

		// lfl must be set before this call. The loader receives the current entity and the key,
		// and its result is cached through the superclass setter, which does not change
		// modificado.
		field = lfl.loadLazyField(field, idProdutoGrade, ProdutoGrade.class);

		super.setProdutoGrade(field);

		return field;
	}
	
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		lazyLoad();
		
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();

		field = lfl.loadLazyField(field, idTabelaPrecoProduto, TabelaPrecoProduto.class);

		super.setTabelaPrecoProduto(field);

		return field;
	}
}
