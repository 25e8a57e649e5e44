/*
 * Wraps a GrupoCondPagto so that its data can be filled on first use and its edits can be tracked.
 * A loader given to setLazyLoader runs through lazyLoad before most accessors read inherited
 * state. Each overridden setter raises the modificado flag only when the new value differs from
 * the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;

import java.util.List;

/**
 * Classe que contem os dados de GrupoCondPagto 
 * simulando um lazy load para a Entity
 */
public class GrupoCondPagtoLazy extends GrupoCondPagto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader for this object; lazyLoad consumes it and then drops the reference.
	 */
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
	 * Calls the loader at most once per assignment, because the reference is cleared after load.
	 * If load throws, the reference stays set and the next accessor tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Overwrites the dirty flag with no comparison; the setters below only ever raise it to true.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	
	@Override
	public void setIdGrupoCondPagto(long val) {
		lazyLoad();
		// Loading first makes the comparison see stored data rather than unfilled state. Setting 5
		// when 5 is already held changes nothing and leaves modificado as it was.
		if (!TypeComparator.iguais(super.getIdGrupoCondPagto(), val)) {
			super.setIdGrupoCondPagto(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setCodigo(String val) {
		
		// No lazyLoad runs here, so the comparison uses whatever the entity currently holds.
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
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getCodigo() {
		return super.getCodigo();
	}

	public String getDescricao() {
		return super.getDescricao();
	}

	/**
	 * The load runs before the inherited list is handed out, so the caller receives the loaded
	 * contents.
	 */
	@SuppressWarnings("unchecked")
	public List getLocalCondicaoPagamentoList() {
		lazyLoad();
		return super.getLocalCondicaoPagamentoList();
	}
	
	/**
	 * The load runs before the read, so the ERP code reflects loaded data.
	 */
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

}
