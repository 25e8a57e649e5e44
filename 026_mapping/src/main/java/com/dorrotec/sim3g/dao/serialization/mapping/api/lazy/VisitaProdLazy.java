/*
 * Wraps a VisitaProd so that its state is filled in on first use and each real change is flagged.
 * Nearly every accessor first calls lazyLoad, which hands the object to the ILazyLoader once and
 * then drops it. The Visita, Produto, ProdutoConcorrente and VisitaCampo relations can be held
 * either as a bare key in the long fields or as an object in the superclass. The id getters prefer
 * the object's PK, and the object getters ask the ILazyFieldLoader to resolve the object from the
 * key. Setters raise modificado only when TypeComparator.iguais reports that the value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaProd;

public class VisitaProdLazy extends VisitaProd implements ILazy { 
	
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign keys recorded by the long overloads of the set methods. They are read when the
	 * superclass holds no object for that relation, and each is reset to 0 when its relation is
	 * set to null.
	 */
	private long idProduto;
	private long idProdutoConcorrente;
	private long idVisita;
	private long idVisitaCampo;
	
	/**
	 * Non-null means the object's own state has not been loaded yet; lazyLoad clears it after a
	 * load.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, raised by any setter whose value differs and lowered only through setModificado.
	 */
	private boolean modificado = false;

	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;		
	}
	
	/**
	 * The loader is nulled only after load returns, so a load that throws is retried by the next
	 * accessor, while a successful one never runs again.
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
				
	public void setIdVisitaProd(long val) {
		lazyLoad();
		
		// The comparison is made against the loaded value, so writing back the same id leaves
		// modificado untouched.
		if (!TypeComparator.iguais(super.getIdVisitaProd(), val)) {
			super.setIdVisitaProd(val);
			modificado = true;
		}
	}
		
	/**
	 * Stores only the key, with no load, no comparison and no dirty flag; getIdVisita returns it
	 * for as long as no Visita object is set.
	 */
	public void setVisita(long idVisita) {
		this.idVisita = idVisita;
	}
		
	public void setVisita(Visita val) {
		lazyLoad();
		
		// The stored idVisita goes into the comparison along with both objects, because the
		// current relation may exist only as that key. Setting null also zeroes the key, so
		// getIdVisita then returns 0 instead of a stale id.
		if (!TypeComparator.iguais(super.getVisita(), val, this.idVisita)) {
			super.setVisita(val);
			
			if (val == null) {
				this.idVisita = 0;
			}
			
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
		
	public void setProduto(Produto val) {
		lazyLoad();
		
		// Follows the same pattern as setVisita, using the Produto relation and idProduto.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			
			if (val == null) {
				this.idProduto = 0;
			}
			
			modificado = true;
		}
	}
	
	public void setProdutoConcorrente(long idProdutoConcorrente) {
		this.idProdutoConcorrente = idProdutoConcorrente;
	}
		
	public void setProdutoConcorrente(ProdutoConcorrente val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getProdutoConcorrente(), val, this.idProdutoConcorrente)) {
			super.setProdutoConcorrente(val);
			
			if (val == null) {
				this.idProdutoConcorrente = 0;
			}
			
			modificado = true;
		}
	}	

	public void setVisitaCampo(long idVisitaCampo) {
		this.idVisitaCampo = idVisitaCampo;

	}
	
	public void setVisitaCampo(VisitaCampo val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getVisitaCampo(), val, this.idVisitaCampo)) {
			super.setVisitaCampo(val);
			
			if (val == null) {
				this.idVisitaCampo = 0;
			}
			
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
	 * The object takes precedence over the key: with idVisita 42 and no Visita set this returns
	 * 42, and once a Visita with PK 50 is set it returns 50.
	 */
	public long getIdVisita() {
		lazyLoad();
		
		Visita entity = super.getVisita();
		return (entity == null ? idVisita : entity.getPK());
	}
	
	public long getIdProduto() {
		lazyLoad();
		
		Produto entity = super.getProduto();
		return (entity == null ? idProduto : entity.getPK());
	}
	public long getIdProdutoConcorrente() {
		lazyLoad();
		
		ProdutoConcorrente entity = super.getProdutoConcorrente();
		return (entity == null ? idProdutoConcorrente : entity.getPK());
	}
	public long getIdVisitaCampo() {
		lazyLoad();
		VisitaCampo entity = super.getVisitaCampo();
		return (entity == null ? idVisitaCampo : entity.getPK());
	}
	
	/**
	 * setLazyFieldLoader must have been called first, since lfl is used with no null check. The
	 * resolved value is written back through super.setVisita, which bypasses the overriding
	 * setter, so resolving a relation never raises modificado.
	 */
	public Visita getVisita() {
		lazyLoad();
		
        Visita field = super.getVisita();
		field = (Visita) lfl.loadLazyField(field, this.idVisita, Visita.class);
		super.setVisita(field);
        return field;
	}
	
	public Produto getProduto() {
		lazyLoad();
		
        Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field);
        return field;
	}
	
	public ProdutoConcorrente getProdutoConcorrente() {
		lazyLoad();
		ProdutoConcorrente field = super.getProdutoConcorrente();
		field = (ProdutoConcorrente)lfl.loadLazyField(field,this.idProdutoConcorrente, ProdutoConcorrente.class);
		super.setProdutoConcorrente(field);
		return field;
	}
	
	/**
	 * Follows the same resolve-and-store pattern as getVisita, keyed by idVisitaCampo.
	 */
	public VisitaCampo getVisitaCampo() {
		lazyLoad();
		VisitaCampo field = super.getVisitaCampo();
		field = (VisitaCampo) lfl.loadLazyField(field, idVisitaCampo, VisitaCampo.class);
		super.setVisitaCampo(field);
		return field;
	}
	
}
