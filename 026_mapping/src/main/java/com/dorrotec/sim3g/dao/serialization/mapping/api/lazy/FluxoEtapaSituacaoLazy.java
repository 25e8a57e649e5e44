/*
 * Wraps the FluxoEtapaSituacao entity with one-time loading and change tracking. Most accessors
 * call lazyLoad first, which hands the object to the ILazyLoader on the first call only. Setters
 * copy a value into the superclass and set modificado only when TypeComparator.iguais reports a
 * difference. The FluxoEtapa and FluxoEtapaSituPrazo references each start as a bare id, set
 * through a long overload. Their getters turn that id into an entity through the ILazyFieldLoader,
 * so setLazyFieldLoader must be called before either getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituPrazo;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;

import java.util.List;

public class FluxoEtapaSituacaoLazy extends FluxoEtapaSituacao implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Ids of the two references while no entity is attached; each is reset to 0 when its entity is
     * set to null.
     */
    private long idFluxoEtapa;
    private long idFluxoEtapaSituPrazo;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag; it is set by changing setters and cleared only through setModificado.
     */
    private boolean modificado = false;

    public FluxoEtapaSituacaoLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled after load returns, so loading happens once; if load throws, it is
     * retried on the next call.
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

    public void setIdFluxoEtapaSituacao(long idFluxoEtapaSituacao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdFluxoEtapaSituacao(), idFluxoEtapaSituacao)) {
            super.setIdFluxoEtapaSituacao(idFluxoEtapaSituacao);
            this.modificado = true;
        }
    }

    public void setIdSituacao(long idSituacao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdSituacao(), idSituacao)) {
            super.setIdSituacao(idSituacao);
            this.modificado = true;
        }
    }

    /**
     * Skips lazyLoad, so it compares against the value held before loading.
     */
    public void setIdnPadrao(byte idnPadrao) {
        if (!TypeComparator.iguais(super.getIdnPadrao(), idnPadrao)) {
            super.setIdnPadrao(idnPadrao);
            this.modificado = true;
        }
    }

    public void setSglTiposituacao(String sglTiposituacao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTiposituacao(), sglTiposituacao)) {
            super.setSglTiposituacao(sglTiposituacao);
            this.modificado = true;
        }
    }

    public void setSglTipoRestricao(String sglTipoRestricao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoRestricao(), sglTipoRestricao)) {
            super.setSglTipoRestricao(sglTipoRestricao);
            this.modificado = true;
        }
    }

    /**
     * Stores only the id, without loading, comparing or marking the object modified.
     */
    public void setFluxoEtapa(long idFluxoEtapa) {
        this.idFluxoEtapa = idFluxoEtapa;
    }

    public void setFluxoEtapa(final FluxoEtapa fluxoEtapa) {
        lazyLoad();
        // The comparison takes the held id as well, so the current reference counts even when only
        // its id is known. Clearing to null also zeroes idFluxoEtapa.
        if (!TypeComparator.iguais(super.getFluxoEtapa(), fluxoEtapa, this.idFluxoEtapa)) {
            super.setFluxoEtapa(fluxoEtapa);
            if (fluxoEtapa == null) {
                this.idFluxoEtapa = 0;
            }
            this.modificado = true;
        }
    }

    public void setFluxoEtapaSituPrazo(long idFluxoEtapaSituPrazo) {
        this.idFluxoEtapaSituPrazo = idFluxoEtapaSituPrazo;
    }

    public void setFluxoEtapaSituPrazo(final FluxoEtapaSituPrazo fluxoEtapaSituPrazo) {
        lazyLoad();
        // Same pattern as setFluxoEtapa: null zeroes idFluxoEtapaSituPrazo, and any difference
        // sets modificado.
        if (!TypeComparator.iguais(super.getFluxoEtapaSituPrazo(), fluxoEtapaSituPrazo, this.idFluxoEtapaSituPrazo)) {
            super.setFluxoEtapaSituPrazo(fluxoEtapaSituPrazo);
            if (fluxoEtapaSituPrazo == null) {
                this.idFluxoEtapaSituPrazo = 0;
            }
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

    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            this.modificado = true;
        }
    }

    public long getIdFluxoEtapa() {
        lazyLoad();
        FluxoEtapa entity = super.getFluxoEtapa();
        // An attached entity's PK wins over the held id. Example: no entity and id 12 gives 12;
        // after setFluxoEtapa(null) the id is 0, so this gives 0.
        return entity == null ? this.idFluxoEtapa : entity.getPK();
    }

    public long getIdFluxoEtapaSituPrazo() {
        lazyLoad();
        FluxoEtapaSituPrazo entity = super.getFluxoEtapaSituPrazo();
        return entity == null ? this.idFluxoEtapaSituPrazo : entity.getPK();
    }

    public FluxoEtapa getFluxoEtapa() {
        this.lazyLoad();
        FluxoEtapa field  = super.getFluxoEtapa();
        // The resolved entity is written back through super, which skips the comparison, so
        // loading never sets modificado.
        field = (FluxoEtapa) lfl.loadLazyField(field, this.idFluxoEtapa, FluxoEtapa.class);
        super.setFluxoEtapa(field);
        return field;
    }

    public FluxoEtapaSituPrazo getFluxoEtapaSituPrazo() {
        this.lazyLoad();
        FluxoEtapaSituPrazo field  = super.getFluxoEtapaSituPrazo();
        // Passes idFluxoEtapaSituPrazo, 0 after a null was set, to the field loader and caches the
        // result in the superclass.
        field = (FluxoEtapaSituPrazo) lfl.loadLazyField(field, this.idFluxoEtapaSituPrazo, FluxoEtapaSituPrazo.class);
        super.setFluxoEtapaSituPrazo(field);
        return field;
    }

    public long getIdSituacao() {
        lazyLoad();
        return super.getIdSituacao();
    }

    /**
     * Returns the stored byte without lazyLoad.
     */
    public byte getIdnPadrao() {
        return super.getIdnPadrao();
    }

    public String getSglTiposituacao() {
        lazyLoad();
        return super.getSglTiposituacao();
    }

    public String getSglTipoRestricao() {
        lazyLoad();
        return super.getSglTipoRestricao();
    }

    /**
     * Loads the object first so that the list reflects loaded state.
     */
    public List getFluxoControleRegistroList() {
        lazyLoad();
        return super.getFluxoControleRegistroList();
        }

}
