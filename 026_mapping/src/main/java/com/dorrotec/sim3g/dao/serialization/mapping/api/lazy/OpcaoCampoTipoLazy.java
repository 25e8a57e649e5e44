/*
 * Adds load-on-first-access and change tracking to OpcaoCampoTipo, which has only scalar fields
 * and no links to other entities. Most accessors call lazyLoad before reading or comparing, so the
 * injected ILazyLoader fills the inherited fields exactly once after a successful load. Each
 * setter compares the new value with the current one through TypeComparator and sets modificado
 * only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;

/**
 * Classe de entidade lazy body
 * 
 * @serial
 */

public class OpcaoCampoTipoLazy extends OpcaoCampoTipo implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * The field loader is stored to satisfy the ILazy contract; no method here reads it, since
     * there are no linked entities.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;


    /**
     * Becomes true on the first setter call that changes a value and stays true until
     * setModificado resets it.
     */
    private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader reference is dropped only after load returns, so an exception keeps it set and a
     * later call tries again.
     */
    public void lazyLoad ( ) {
        if ( lazyLoader != null ) {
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
    
    /**
     * Loading before the comparison matters: without it the id would be compared with an unfilled
     * parent field, and a value equal to the stored one could wrongly count as a change.
     */
    public void setIdOpcaoCampoTipo(long idOpcaoCampoTipo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOpcaoCampoTipo(), idOpcaoCampoTipo)) {
            super.setIdOpcaoCampoTipo(idOpcaoCampoTipo);
            modificado = true;
        }
    }

    /**
     * Assigning the same descricao as the loaded one leaves modificado false, so unchanged rows
     * are not reported as dirty.
     */
    public void setDescricao(String descricao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), descricao)) {
            super.setDescricao(descricao);
            modificado = true;
        }
    }

    public void setObservacao(String observacao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), observacao)) {
            super.setObservacao(observacao);
            modificado = true;
        }
    }

    public void setSglOpcaoCampoTipo(String sglOpcaoCampoTipo) {
        if (!TypeComparator.iguais(super.getSglOpcaoCampoTipo(), sglOpcaoCampoTipo)) {
            super.setSglOpcaoCampoTipo(sglOpcaoCampoTipo);
            modificado = true;
        }
    }

    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            modificado = true;
        }
    }

    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            modificado = true;
        }
    }

    /**
     * Triggers the body load so the caller gets the persisted text and not the parent's initial
     * value.
     */
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }

    public String getSglOpcaoCampoTipo() {
        return super.getSglOpcaoCampoTipo();
    }

}
