/*
 * Wraps a VisitaResposta so that its fields are loaded on demand and genuine edits are tracked.
 * lazyLoad hands the object once to the ILazyLoader, and then nearly every getter and setter calls
 * it before touching superclass state. Visita, Produto and ProdutoConcorrente can each be known
 * only by a key in the long fields until a getter resolves the object through the
 * ILazyFieldLoader. Setters compare old and new values with TypeComparator.iguais and mark
 * modificado only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaResposta;

public class VisitaRespostaLazy extends VisitaResposta implements ILazy { 
	
	private static final long serialVersionUID = 1L;
	/**
	 * Keys recorded without loading anything; getIdX falls back to them when the superclass has no
	 * object, and setting the relation to null zeroes them.
	 */
	private long idProduto;
	private long idProdutoConcorrente;
	private long idVisita;
	
	/**
	 * Present until the first load finishes; lazyLoad clears it so the load is not repeated.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;		
	}
	
	/**
	 * If load throws, the loader is kept, so the next accessor attempts the load again.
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
	 * The load runs before the comparison so the new id is compared with the real stored value,
	 * not an unloaded default.
	 */
	public void setIdVisitaResposta(long val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdVisitaResposta(), val)) {
			super.setIdVisitaResposta(val);
			modificado = true;
		}
	}
		
	/**
	 * Key-only overload: it neither loads nor flags a change, so the caller decides whether this
	 * counts as an edit.
	 */
	public void setVisita(long idVisita) {
		this.idVisita = idVisita;
	}
		
	public void setVisita(Visita val) {
		lazyLoad();
		
		// The key is passed to the comparison because the relation may be held only as idVisita. A
		// null value clears the key as well, so no old id remains to be reported or resolved.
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
		
		// The same three-way comparison and key reset as setVisita, applied to Produto.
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
			
	public void setValor(String val) {
		lazyLoad();
		
		// Assigning an equal string does not dirty the object.
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}	
		

			
	public void setCampo(String val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getCampo(), val)) {
			super.setCampo(val);
			modificado = true;
		}
	}	
		

			
	public void setSglCampo(String val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getSglCampo(), val)) {
			super.setSglCampo(val);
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
	 * Returns the attached entity's PK when one is set, otherwise the stored key; for example,
	 * after setVisita(15L) with no object this yields 15.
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
	
	/**
	 * lfl must be set before this call. The resolved object is stored via super.setVisita rather
	 * than the overriding setter, so the lookup does not flag modificado.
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
	 * These text getters load first, so the caller sees stored data rather than unloaded defaults.
	 */
	public String getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	public String getCampo() {
		lazyLoad();
		return super.getCampo();
	}
	
	public String getSglCampo() {
		lazyLoad();
		return super.getSglCampo();
	}
	
}
