/*
 * Wraps a GrupoParceiro with deferred loading, change tracking and a deferred parent group. The
 * parent can be held as a key in idGrupoParceiroSuperior until getGrupoParceiroSuperior resolves
 * it through the field loader and caches the entity. Setters raise modificado only when the
 * comparison reports a change. getIdGrupoParceiroSuperior prefers the cached entity's key over the
 * stored one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;

import java.util.List;

/**
 * Classe que contem os dados de GrupoParceiro 
 * simulando um lazy load para a Entity
 */
public class GrupoParceiroLazy extends GrupoParceiro implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;
	
	// INICIO ATRIBUTOS LAZY 
	
	private long idGrupoParceiroSuperior;
	
	// FIM ATRIBUTOS LAZY 

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader once; after a successful load the reference is cleared and further calls
	 * return at once.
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

	
	@Override
	public void setIdGrupoParceiro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdGrupoParceiro(), val)) {
			super.setIdGrupoParceiro(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the parent's key; there is no load, no comparison and no dirty flag.
	 */
	public void setGrupoParceiroSuperior(long idGrupoParceiroSuperior) {
		this.idGrupoParceiroSuperior = idGrupoParceiroSuperior;
	}
	
	public void setGrupoParceiroSuperior(GrupoParceiro val) {
		lazyLoad();
		// The pending key joins the comparison of the two entities. Passing null also resets the
		// key to 0, so the id getter then returns 0.
		if (!TypeComparator.iguais(super.getGrupoParceiroSuperior(), val, idGrupoParceiroSuperior)) {
			super.setGrupoParceiroSuperior(val);
			if(val == null)
			     idGrupoParceiroSuperior = 0;
			modificado = true;
		}
	}

	public void setSglGrupoParceiro(String val) {
		
		if (!TypeComparator.iguais(super.getSglGrupoParceiro(), val)) {
			super.setSglGrupoParceiro(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Returns the cached parent's primary key, or else the stored key, for example 15 after
	 * setGrupoParceiroSuperior(15L) with no entity set.
	 */
	public long getIdGrupoParceiroSuperior() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiroSuperior();
		return entity == null ?  idGrupoParceiroSuperior : entity.getPK();
	}
	
	public GrupoParceiro getGrupoParceiroSuperior() {
		lazyLoad();
		GrupoParceiro field = super.getGrupoParceiroSuperior();
		// Resolves the parent from the cached entity and key. It stores the result through the
		// superclass setter so that modificado is not raised, and returns it. setLazyFieldLoader
		// must have been called first.
		GrupoParceiro field1 = (GrupoParceiro)lfl.loadLazyField(field, idGrupoParceiroSuperior, GrupoParceiro.class);
		super.setGrupoParceiroSuperior(field1);
		return field1;
	}
	
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglGrupoParceiro() {
		return super.getSglGrupoParceiro();
	}

	/**
	 * Returns the inherited list as it stands, without calling lazyLoad.
	 */
	@SuppressWarnings("unchecked")
	public List getParceiroGrupoParceiroList() {
		return super.getParceiroGrupoParceiroList();
	}
}
