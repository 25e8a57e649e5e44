/*
 * Wraps a SugestaoGrupoParceiro so that its stored state is filled in on first access and later
 * changes are tracked. Any accessor that calls lazyLoad hands the object to the ILazyLoader one
 * time. After that, setters compare the old and new values and raise the modificado flag only when
 * they differ. The SugestaoVenda and GrupoParceiro references can be held as bare ids, set through
 * the long overloads. They are turned into entities by the ILazyFieldLoader when their getters
 * run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoGrupoParceiroLazy 
		extends SugestaoGrupoParceiro 
		implements ILazy 
{

	private static final long serialVersionUID = 1L;
	

	//--------------------------------------------
	// ATRIBUTOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------

	private ILazyLoader lazyLoader;
	/**
	 * Resolves the two referenced entities on demand; it must be set before getSugestaoVenda or
	 * getGrupoParceiro is called, because both dereference it.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Foreign-key ids kept without their entity; the id getters return them while the entity
	 * reference is null.
	 */
	private long idGrupoParceiro;
	private long idSugestaoVenda;
	
	/**
	 * Dirty flag: setters set it true only on a real change, and callers can reset it through
	 * setModificado.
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
	 * Runs the loader at most once: nulling the field after load turns later calls into no-ops, so
	 * accessors can call this freely.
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

	
	public void setIdSugestaoGrupoParceiro(long val) {
		// Loading first makes the comparison run against the loaded value, so an unchanged value
		// does not mark the object dirty.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSugestaoGrupoParceiro(), val)) {
			super.setIdSugestaoGrupoParceiro(val);
			modificado=true;
		}
	}
	
	/**
	 * Stores only the id: no load, no comparison and no dirty flag.
	 */
	public void setSugestaoVenda(long idSugestaoVenda) {
		this.idSugestaoVenda=idSugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda val) {
		lazyLoad();
		// The stored id is passed to the comparison together with both entity references; nothing
		// changes unless TypeComparator reports a difference.
		if(!TypeComparator.iguais(super.getSugestaoVenda(), val, this.idSugestaoVenda)) {
			super.setSugestaoVenda(val);
			// Clearing the entity also zeroes the id, so getIdSugestaoVenda returns 0 rather than
			// an older id; a non-null entity leaves the id alone because its PK is used instead.
			if(val==null)
				this.idSugestaoVenda=0;
			modificado=true;
		}
	}
	
	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro=idGrupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro)) {
			super.setGrupoParceiro(val);
			if(val==null)
				this.idGrupoParceiro=0;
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
		lazyLoad();
		SugestaoVenda entity = super.getSugestaoVenda();
		// The entity PK takes precedence over the stored id: after setSugestaoVenda(42L) with no
		// entity this returns 42, and once an entity whose PK is 7 is set it returns 7.
		return entity==null ? this.idSugestaoVenda : entity.getPK();
	}
	
	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity==null ? this.idGrupoParceiro : entity.getPK();
	}
	

	//--------------------------------------------
	// PROPERTIES LAZYFIELD (FETCH ON DEMAND)
	//--------------------------------------------

	
	public SugestaoVenda getSugestaoVenda() {
		lazyLoad();
		SugestaoVenda atual = super.getSugestaoVenda();
		// The loader gets the current reference and the stored id. Its result is written back
		// through super, so the next call passes it in as the current value and the dirty flag is
		// left untouched.
		SugestaoVenda carregado = (SugestaoVenda) lfl.loadLazyField(atual, this.idSugestaoVenda, SugestaoVenda.class);
		super.setSugestaoVenda(carregado);
		return carregado;
	}
	
	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro atual = super.getGrupoParceiro();
		GrupoParceiro carregado = (GrupoParceiro) lfl.loadLazyField(atual, this.idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(carregado);
		return carregado;
	}

}
