/*
 * Wraps a GrupoConjunto for deferred loading and change tracking, including a deferred parent
 * reference. Until getGrupoConjuntoSuperior resolves the parent, it is held only as a key in
 * idGrupoConjuntoSuperior. That getter asks the field loader for the entity and caches it in the
 * inherited field. Setters compare the old and new values and raise modificado only on a real
 * change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;

import java.util.List;

/**
 * Classe que contem os dados de GrupoConjunto 
 * simulando um lazy load para a Entity
 */
public class GrupoConjuntoLazy extends GrupoConjunto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;
	
	// INICIO ATRIBUTOS LAZY 
	
	private long idGrupoConjuntoSuperior;
	
	// FIM ATRIBUTOS LAZY 

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Single-shot loader: after load succeeds the reference is nulled, so later calls do nothing.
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
	public void setIdGrupoConjunto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdGrupoConjunto(), val)) {
			super.setIdGrupoConjunto(val);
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

	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the parent's key, with no load, comparison or dirty flag. A later getter
	 * resolves the entity from this key.
	 */
	public void setGrupoConjuntoSuperior(long idGrupoConjuntoSuperior) {
		this.idGrupoConjuntoSuperior = idGrupoConjuntoSuperior;
	}
	
	public void setGrupoConjuntoSuperior(GrupoConjunto val) {
		lazyLoad();
		// The pending key goes to the comparison along with both entities. Clearing the parent
		// with null also zeroes the key, so getIdGrupoConjuntoSuperior then returns 0 instead of
		// an old id.
		if (!TypeComparator.iguais(super.getGrupoConjuntoSuperior(), val, idGrupoConjuntoSuperior)) {
			super.setGrupoConjuntoSuperior(val);
			if(val == null)
			     idGrupoConjuntoSuperior = 0;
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
	 * Prefers the primary key of the parent object when one is set. With no object, it falls back
	 * to the stored key, for example 42 after setGrupoConjuntoSuperior(42L).
	 */
	public long getIdGrupoConjuntoSuperior() {
		lazyLoad();
		GrupoConjunto entity = super.getGrupoConjuntoSuperior();
		return entity == null ?  idGrupoConjuntoSuperior : entity.getPK();
	}
	
	public GrupoConjunto getGrupoConjuntoSuperior() {
		lazyLoad();
		GrupoConjunto field = super.getGrupoConjuntoSuperior();
		// Passes the cached entity and the key to the field loader. The result is stored through
		// the superclass setter, so resolving does not mark the object modified, and is then
		// returned. setLazyFieldLoader must have been called before this, or the call throws
		// NullPointerException.
		GrupoConjunto field1 = (GrupoConjunto)lfl.loadLazyField(field, idGrupoConjuntoSuperior, GrupoConjunto.class);
		super.setGrupoConjuntoSuperior(field1);
		return field1;
	}
	
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	public String getDescricao() {
		return super.getDescricao();
	}

	@SuppressWarnings("unchecked")
	public List getGrupoConjuntoInferiorList() {
		lazyLoad();
		return super.getGrupoConjuntoInferiorList();
	}

	@SuppressWarnings("unchecked")
	public List getConjuntoList() {
		lazyLoad();
		return super.getConjuntoList();
	}
}
