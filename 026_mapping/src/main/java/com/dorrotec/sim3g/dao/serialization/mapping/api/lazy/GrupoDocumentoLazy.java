/*
 * Wraps a GrupoDocumento so that its fields are filled on first use and its edits are flagged.
 * lazyLoad runs the assigned loader once and then forgets it. The setters compare the old and new
 * values and raise modificado only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;

import java.util.List;

/**
 * Classe que contem os dados de GrupoDocumento 
 * simulando um lazy load para a Entity
 */
public class GrupoDocumentoLazy extends GrupoDocumento implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;
	
	// INICIO ATRIBUTOS LAZY 
	
	// FIM ATRIBUTOS LAZY 

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after a successful load keeps later accessors from loading again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Sets the dirty flag directly; the setters can only raise it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	
	@Override
	public void setIdGrupoDocumento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdGrupoDocumento(), val)) {
			super.setIdGrupoDocumento(val);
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
	 * The load comes first, so the comparison runs against loaded data. An equal value leaves both
	 * the field and the flag as they were.
	 */
	public void setSglTipoUsoGrupoDocumento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoUsoGrupoDocumento(), val)) {
			super.setSglTipoUsoGrupoDocumento(val);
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

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoUsoGrupoDocumento() {
		lazyLoad();
		return super.getSglTipoUsoGrupoDocumento();
	}

	/**
	 * The load runs before the inherited list is returned, so the caller sees loaded contents.
	 */
	@SuppressWarnings("unchecked")
	public List getGrupoTipoDocumentoList() {
		lazyLoad();
		return super.getGrupoTipoDocumentoList();
	}
}
