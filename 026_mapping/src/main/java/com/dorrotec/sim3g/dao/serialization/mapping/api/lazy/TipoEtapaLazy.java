/*
 * Adds on-demand loading and change tracking to TipoEtapa. The loader given through setLazyLoader
 * is run once by lazyLoad, which every overridden getter and setter calls first. Setters write
 * through the superclass and raise modificado only for a value that differs from the current one.
 * getEtapaTipoEtapaList also loads first, so the related list is read from loaded state.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;

import java.util.List;

public class TipoEtapaLazy extends TipoEtapa implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by setters that changed a value; setModificado can reset it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clears the loader after a successful load so that no later call loads again.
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

	public void setIdTipoEtapa(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdTipoEtapa(), val)) {
			return;
		}
		super.setIdTipoEtapa(val);
		this.modificado = true;
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getDescricao(), val)) {
			return;
		}
		super.setDescricao(val);
		this.modificado = true;
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnAtivo(), val)) {
			return;
		}
		super.setIdnAtivo(val);
		this.modificado = true;
	}

	/**
	 * Example: with duracao already 10, setting 10 returns early; setting 15 writes it and marks
	 * the object modified.
	 */
	public void setDuracao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getDuracao(), val)) {
			return;
		}
		super.setDuracao(val);
		this.modificado = true;
	}

	/**
	 * Compared after the load, so only a real change to the flag byte raises modificado.
	 */
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			return;
		}
		super.setIdnExportadoERP(val);
		this.modificado = true;
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigoERP(), val)) {
			return;
		}
		super.setCodigoERP(val);
		this.modificado = true;
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getWsVersao(), val)) {
			return;
		}
		super.setWsVersao(val);
		this.modificado = true;
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public long getDuracao() {
		lazyLoad();
		return super.getDuracao();
	}

	/**
	 * Returns the superclass's untyped List once the load has run.
	 */
	public List getEtapaTipoEtapaList() {
		lazyLoad();
		return super.getEtapaTipoEtapaList();
	}
}
