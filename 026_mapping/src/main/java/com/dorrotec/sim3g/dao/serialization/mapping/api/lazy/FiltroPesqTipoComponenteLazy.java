/*
 * Adds on-demand loading and dirty tracking to FiltroPesqTipoComponente, which has no object
 * references. Each overridden setter and getter first calls lazyLoad, which runs the installed
 * ILazyLoader once and then drops it. Setters replace a value and set modificado only when
 * TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;

public class FiltroPesqTipoComponenteLazy extends FiltroPesqTipoComponente implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Stays false until a setter stores a differing value; setModificado is the only way to clear
     * it.
     */
    private boolean modificado = false;

    public void setLazyLoader(final ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * Setting lazyLoader to null after load makes repeat calls harmless: a second call finds no
     * loader.
     */
    public void lazyLoad() {
	if (this.lazyLoader != null) {
	    this.lazyLoader.load(this);
	    this.lazyLoader = null;
	}
    }

    public void setModificado(final boolean status) {
	this.modificado = status;
    }

    public boolean modificado() {
	return this.modificado;
    }

    @Override
    public void setIdFiltroPesqTipoComponente(final long val) {
	this.lazyLoad();
	// Example: with the id at 4, passing 4 returns without touching modificado; passing 6 stores 6
	// and sets the flag to true.
	if (!TypeComparator.iguais(super.getIdFiltroPesqTipoComponente(), val)) {
	    super.setIdFiltroPesqTipoComponente(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setDescricao(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setSglTipoDado(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getSglTipoDado(), val)) {
	    super.setSglTipoDado(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setCodigoERP(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setWsVersao(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    this.modificado = true;
	}
    }

    @Override
    public String getDescricao() {
	this.lazyLoad();
	return super.getDescricao();
    }

    @Override
    public String getSglTipoDado() {
	this.lazyLoad();
	return super.getSglTipoDado();
    }
}
