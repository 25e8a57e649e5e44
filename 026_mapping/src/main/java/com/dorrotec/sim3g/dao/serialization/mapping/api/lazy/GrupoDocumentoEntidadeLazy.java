/*
 * Wraps a GrupoDocumentoEntidade with deferred loading, change tracking and two deferred
 * references, WsConfigEntidade and GrupoDocumento. Each reference can be known by a key alone,
 * stored by the long setter. Its entity getter then resolves it through the field loader and
 * caches the result in the inherited field. The id getters return the entity's primary key when
 * one is cached, otherwise the stored key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumentoEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

/**
 * Classe que contem os dados de GrupoDocumentoEntidade 
 * simulando um lazy load para a Entity
 */
public class GrupoDocumentoEntidadeLazy extends GrupoDocumentoEntidade implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;
	
	// INICIO ATRIBUTOS LAZY 
	
	private long idGrupoDocumento;
	private long idWSConfigEntidade;
	
	// FIM ATRIBUTOS LAZY 

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
	public void setIdGrupoDocumentoEntidade(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdGrupoDocumentoEntidade(), val)) {
			super.setIdGrupoDocumentoEntidade(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key of the related WsConfigEntidade; it does not load, compare or flag a
	 * change.
	 */
	public void setWSConfigEntidade(long idWSConfigEntidade) {
		this.idWSConfigEntidade = idWSConfigEntidade;
	}
	
	public void setWSConfigEntidade(WsConfigEntidade val) {
		lazyLoad();
		// Compares using the pending key as well as both entities. A null argument also zeroes
		// idWSConfigEntidade, so getIdWSConfigEntidade then yields 0.
		if (!TypeComparator.iguais(super.getWSConfigEntidade(), val, idWSConfigEntidade)) {
			super.setWSConfigEntidade(val);
			if(val == null)
			     idWSConfigEntidade = 0;
			modificado = true;
		}
	}
	public void setGrupoDocumento(long idGrupoDocumento) {
		this.idGrupoDocumento = idGrupoDocumento;
	}
	
	public void setGrupoDocumento(GrupoDocumento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoDocumento(), val, idGrupoDocumento)) {
			super.setGrupoDocumento(val);
			if(val == null)
			     idGrupoDocumento = 0;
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
	 * Prefers the cached entity's primary key. For example, with no entity set and key 7 stored,
	 * the result is 7.
	 */
	public long getIdWSConfigEntidade() {
		lazyLoad();
		WsConfigEntidade entity = super.getWSConfigEntidade();
		return entity == null ?  idWSConfigEntidade : entity.getPK();
	}
	
	public long getIdGrupoDocumento() {
		lazyLoad();
		GrupoDocumento entity = super.getGrupoDocumento();
		return entity == null ?  idGrupoDocumento : entity.getPK();
	}
	
	public WsConfigEntidade getWSConfigEntidade() {
		lazyLoad();
		WsConfigEntidade field = super.getWSConfigEntidade();
		// Resolves the reference from the cached entity and key. It writes the result back through
		// the superclass setter, which leaves modificado unchanged, and returns it.
		// setLazyFieldLoader must have been called first.
		WsConfigEntidade field1 = (WsConfigEntidade)lfl.loadLazyField(field, idWSConfigEntidade, WsConfigEntidade.class);
		super.setWSConfigEntidade(field1);
		return field1;
	}
	
	public GrupoDocumento getGrupoDocumento() {
		lazyLoad();
		GrupoDocumento field = super.getGrupoDocumento();
		GrupoDocumento field1 = (GrupoDocumento)lfl.loadLazyField(field, idGrupoDocumento, GrupoDocumento.class);
		super.setGrupoDocumento(field1);
		return field1;
	}
}
