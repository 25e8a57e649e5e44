package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAcuracia;

/**
 * Lazy TipoAcuracia. The first overridden getter or setter loads the object once, and setters
 * raise modificado only on a real change.
 */
public class TipoAcuraciaLazy extends TipoAcuracia implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) { this.lazyLoader = lazyLoader; }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) { this.lfl = lfl; }

    @SuppressWarnings("unused")
    public void lazyLoad() {
        // The loader reference is dropped after the first completed load. If load throws, it stays
        // set and is retried on the next access.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    @SuppressWarnings("unused")
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /*Campos e relacionamentos */

    /**
     * Sets the idTipoAcuracia
     *
     * @param val the value will be set
     */
    @Override
    public void setIdTipoAcuracia(long val) {
        lazyLoad();
        // The comparison runs after loading, so assigning the stored value leaves the entity clean
        // even if it was never read before.
        if(!TypeComparator.iguais(super.getIdTipoAcuracia(), val)){
            super.setIdTipoAcuracia(val);

            modificado = true;
        }
    }

    /**
     * Sets the descricao
     *
     * @param val the value will be set
     */
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);

            modificado = true;
        }
    }

    /**
     * Sets the sglTipoAcuracia
     *
     * @param val the value will be set
     */
    @Override
    public void setSglTipoAcuracia(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getSglTipoAcuracia(), val)){
            super.setSglTipoAcuracia(val);

            modificado = true;
        }
    }

    /**
     * Sets the codigoERP
     *
     * @param val the value will be set
     */
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);

            modificado = true;
        }
    }

    /**
     * Sets the wsVersao
     *
     * @param val the value will be set
     */
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);

            modificado = true;
        }
    }

    /**
     * Gets the descricao
     */
    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Gets the sglTipoAcuracia
     */
    @Override
    public String getSglTipoAcuracia() {
        // Reading the abbreviation also triggers the pending load.
        lazyLoad();
        return super.getSglTipoAcuracia();
    } 
}
