/*
 * Adds deferred loading and change tracking to SugestaoParceiro. The scalar setters run the
 * ILazyLoader once, through lazyLoad, and raise modificado only on a real change. The
 * SugestaoVenda and Parceiro links can be stored as ids and resolved into entities on demand by
 * the ILazyFieldLoader. The methods for those two links work on the state already present and do
 * not call lazyLoad themselves.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoParceiroLazy 
		extends SugestaoParceiro 
		implements ILazy 
{

	private static final long serialVersionUID = 1L;
	

	//--------------------------------------------
	// ATRIBUTOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------

	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getSugestaoVenda or getParceiro runs, because both call it directly.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Link ids used while no entity is attached; set by the long overloads.
	 */
	private long idParceiro;
	private long idSugestaoVenda;
	
	/**
	 * Set only by setters that actually change a value, or explicitly through setModificado.
	 */
	private boolean modificado=false;

	
	//--------------------------------------------
	// MÉTODOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * One-shot: the loader reference is nulled after use, so the object is loaded at most once.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado=status; 
	}

	public boolean modificado() {
		return this.modificado;
	}


	
	//--------------------------------------------
	// PROPERTIES LAZY
	//--------------------------------------------

	
	public void setIdSugestaoParceiro(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSugestaoParceiro(), val)) {
			super.setIdSugestaoParceiro(val);
			modificado=true;
		}
	}
	
	/**
	 * Stores the id only; modificado is not touched.
	 */
	public void setSugestaoVenda(long idSugestaoVenda) {
		this.idSugestaoVenda=idSugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda val) {
		// Compares the current superclass reference, the new entity and the stored id; the field
		// and flag change only when TypeComparator finds a difference.
		if(!TypeComparator.iguais(super.getSugestaoVenda(), val, this.idSugestaoVenda)) {
			super.setSugestaoVenda(val);
			// Nulling the entity zeroes the id as well, so getIdSugestaoVenda then yields 0.
			if(val==null)
				this.idSugestaoVenda=0;
			modificado=true;
		}
	}
	
	public void setParceiro(long idParceiro) {
		this.idParceiro=idParceiro;
	}

	public void setParceiro(Parceiro val) {
		// Works like setSugestaoVenda: compare with the id included, and zero the id when the
		// entity is cleared.
		if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if(val==null)
				this.idParceiro=0;
			modificado=true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado=true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}
	

	//--------------------------------------------
	// GET IDs (FK)
	//--------------------------------------------

	
	public long getIdSugestaoVenda() {
		SugestaoVenda entity = super.getSugestaoVenda();
		// An attached entity's PK is returned ahead of the stored id. For example, id 30 with no
		// entity gives 30, and an entity with PK 12 gives 12.
		return entity==null ? this.idSugestaoVenda : entity.getPK();
	}
	
	public long getIdParceiro() {
		Parceiro entity = super.getParceiro();
		return entity==null ? this.idParceiro : entity.getPK();
	}
	

	//--------------------------------------------
	// PROPERTIES LAZYFIELD (FETCH ON DEMAND)
	//--------------------------------------------

	
	public SugestaoVenda getSugestaoVenda() {
		SugestaoVenda atual = super.getSugestaoVenda();
		// The result is cached through super.setSugestaoVenda, so later calls pass it as the
		// current value and modificado is not affected.
		SugestaoVenda carregado = (SugestaoVenda) lfl.loadLazyField(atual, this.idSugestaoVenda, SugestaoVenda.class);
		super.setSugestaoVenda(carregado);
		return carregado;
	}
	
	public Parceiro getParceiro() {
		Parceiro atual = super.getParceiro();
		// Same resolve-and-cache step for Parceiro, keyed by idParceiro.
		Parceiro carregado = (Parceiro) lfl.loadLazyField(atual, this.idParceiro, Parceiro.class);
		super.setParceiro(carregado);
		return carregado;
	}

}
