/*
 * Extends TipoFreteAdicional with a one-shot ILazyLoader and a modification flag. The setters for
 * the id, sigla, ERP code and version, and the sigla getter, call lazyLoad first; that runs the
 * loader once and then drops it. Descricao and codigo are read and written without a load. Every
 * setter compares through TypeComparator.iguais and, only on a difference, stores the value and
 * sets modificado, which stays set until setModificado changes it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;

/**
 * Tipo de Frete Adicional
 *
 * Esta classe é usada para mapear a entidade {@link TipoFreteAdicional} em banco de dados.
 *
 * @see {@link TipoFreteAdicional}
 * @see {@link ILazy}
 */
public class TipoFreteAdicionalLazy
extends TipoFreteAdicional
implements ILazy {

    private static final long serialVersionUID = 1;

    /** Provedor de dados lazy para este objeto */
    private ILazyLoader lazyLoader;

    /** Provedor de dados lazy para atributos deste objeto */
    private ILazyFieldLoader lazyFieldLoader;

    /** Estado de modificação */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {

        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lazyFieldLoader) {

        this.lazyFieldLoader = lazyFieldLoader;
    }

    public void lazyLoad(){
        // Null means either no loader was given or it has already run. Because the field is
        // cleared after load, a failing load is retried on the next call.
        if (lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    @Override
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    @Override
    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdTipoFreteAdicional(long val) {

        // The load precedes the comparison, so setting the id the loader already filled in counts
        // as no change.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoFreteAdicional(), val)){
            super.setIdTipoFreteAdicional(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {

        // Compared and stored against the in-memory value with no load. Calling only this setter,
        // or setCodigo, leaves the loader pending for the next loading access.
        if (!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglTipoFreteAdicional(String val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoFreteAdicional(), val)){
            super.setSglTipoFreteAdicional(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigo(String val) {

        if (!TypeComparator.iguais(super.getCodigo(), val)){
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val){

        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {

        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public String getDescricao() {

        // Returns the inherited value as held now; neither this getter nor getCodigo triggers the
        // loader.
        return super.getDescricao();
    }

    @Override
    public String getSglTipoFreteAdicional() {

        // Loads first, so the sigla read here reflects the loader's work even if nothing else has
        // triggered it yet.
        lazyLoad();
        return super.getSglTipoFreteAdicional();
    }

    @Override
    public String getCodigo() {

        return super.getCodigo();
    }
}
