/*
 * Wraps the Fluxo entity so that its data is loaded once on demand and edits are tracked. lazyLoad
 * hands the object to the ILazyLoader on its first call and then forgets the loader. Setters write
 * to the superclass and set modificado only when TypeComparator.iguais reports a change; getters
 * other than getIdnAtivo load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Fluxo;

import java.util.List;

public class FluxoLazy extends Fluxo implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public FluxoLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Nulling the loader after load keeps this to one load; if load throws, the loader remains and
     * the next call retries.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null; // para indicar que o lazyLoad já foi realizado
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdFluxo(long idFluxo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdFluxo(), idFluxo)) {
            super.setIdFluxo(idFluxo);
            this.modificado = true;
        }
    }

    /**
     * No lazyLoad here, unlike the other setters, so the comparison uses the value present at call
     * time.
     */
    public void setIdnAtivo(byte idnAtivo) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), idnAtivo)) {
            super.setIdnAtivo(idnAtivo);
            this.modificado = true;
        }
    }

    public void setDescricao(String descricao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), descricao)) {
            super.setDescricao(descricao);
            this.modificado = true;
        }
    }

    public void setSglTipoFluxo(String sglTipoFluxo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoFluxo(), sglTipoFluxo)) {
            super.setSglTipoFluxo(sglTipoFluxo);
            this.modificado = true;
        }
    }

    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            this.modificado = true;
        }
    }

    /**
     * Changing wsVersao counts as a modification like any other field.
     */
    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            this.modificado = true;
        }
    }

    /**
     * Reads the byte directly without triggering a load.
     */
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getSglTipoFluxo() {
        lazyLoad();
        return super.getSglTipoFluxo();
    }

    /**
     * Loads first so that the list reflects the loaded state.
     */
    public List getFluxoEtapaList() {
        lazyLoad();
        return super.getFluxoEtapaList();
        }

}
