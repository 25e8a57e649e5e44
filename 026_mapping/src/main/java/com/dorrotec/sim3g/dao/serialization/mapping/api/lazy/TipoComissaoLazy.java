/*
 * Wraps a TipoComissao record so its fields are filled on first access by a one-shot ILazyLoader.
 * Every overridden setter and getter calls lazyLoad first; setters then compare through
 * TypeComparator and write and raise modificado only when the value differs. The field loader is
 * stored but has no relations to resolve here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoComissao;

public class TipoComissaoLazy extends TipoComissao implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Raised only on an actual change; cleared only through setModificado(false) from outside.
     */
    private boolean modificado = false;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    public void setLazyLoader(ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * Runs the loader once on this instance and then drops it; if load throws, the loader stays
     * for the next access.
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
	return this.modificado;
    }

    @Override
    public void setIdTipoComissao(long val) {
	lazyLoad();
	// Loading before comparing means an edit is measured against stored data: setting 4 when the
	// loaded id is 4 leaves modificado unchanged.
	if (!TypeComparator.iguais(super.getIdTipoComissao(), val)) {
	    super.setIdTipoComissao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setDescricao(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnAtivo(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
	    super.setIdnAtivo(val);
	    setModificado(true);
	}
    }

    @Override
    public void setSglTipoComissao(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getSglTipoComissao(), val)) {
	    super.setSglTipoComissao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setSglTipoOperacao(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getSglTipoOperacao(), val)) {
	    super.setSglTipoOperacao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setCodigoERP(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    setModificado(true);
	}
    }

    @Override
    public void setWsVersao(long val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    setModificado(true);
	}
    }

    @Override
    public String getDescricao() {
	lazyLoad();
	return super.getDescricao();
    }

    @Override
    public byte getIdnAtivo() {
	lazyLoad();
	return super.getIdnAtivo();
    }

    @Override
    public String getSglTipoComissao() {
	lazyLoad();
	return super.getSglTipoComissao();
    }

    @Override
    public String getSglTipoOperacao() {
	lazyLoad();
	return super.getSglTipoOperacao();
    }

    @Override
    public String getCodigoERP() {
	lazyLoad();
	return super.getCodigoERP();
    }
}
