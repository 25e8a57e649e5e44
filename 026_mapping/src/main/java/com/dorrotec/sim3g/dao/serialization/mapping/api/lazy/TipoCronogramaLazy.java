/*
 * Wraps a TipoCronograma record so its fields are filled on first access by a one-shot
 * ILazyLoader. Overridden setters compare through TypeComparator and write and raise modificado
 * only when the value differs. The id, ordem, codigoERP and wsVersao paths load first; descricao,
 * sglTipoCronograma and idnAtivo are read and written on the fields as they stand, without the
 * load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;

public class TipoCronogramaLazy extends TipoCronograma implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Raised only on a real change; cleared only through setModificado(false) from outside.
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
     * Executes the loader once and then drops it; a throwing load leaves it set for a retry.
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
    public void setIdTipoCronograma(long val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdTipoCronograma(), val)) {
	    super.setIdTipoCronograma(val);
	    setModificado(true);
	}
    }

    @Override
    public void setDescricao(String val) {
	// Compares against the current value without the deferred load.
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setSglTipoCronograma(String val) {
	if (!TypeComparator.iguais(super.getSglTipoCronograma(), val)) {
	    super.setSglTipoCronograma(val);
	    setModificado(true);
	}
    }

    @Override
    public void setOrdem(long val) {
	lazyLoad();
	// Loads first, so setting 1 when the loaded ordem is 1 leaves modificado unchanged.
	if (!TypeComparator.iguais(super.getOrdem(), val)) {
	    super.setOrdem(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnAtivo(byte val) {
	if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
	    super.setIdnAtivo(val);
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
	return super.getDescricao();
    }

    @Override
    public String getSglTipoCronograma() {
	return super.getSglTipoCronograma();
    }

    @Override
    public long getOrdem() {
	// Loads before returning, so the filled ordem is returned rather than the unloaded default.
	lazyLoad();
	return super.getOrdem();
    }

    @Override
    public byte getIdnAtivo() {
	return super.getIdnAtivo();
    }
}
