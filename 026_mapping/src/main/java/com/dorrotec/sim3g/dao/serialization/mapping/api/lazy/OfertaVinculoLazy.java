/*
 * Wraps an OfertaVinculo so that its body is loaded on first access and real changes raise a dirty
 * flag. Each of its seven links (usuario, local, parceiro, local filial, grupo parceiro, tipo
 * pedido, oferta) is held either as an entity in the parent or as a bare key in a field here. Each
 * entity getter merges the two through the ILazyFieldLoader. Each id getter returns the entity's
 * PK when an entity is present and otherwise the stored key. Both loaders must be injected before
 * the getters are used; the key-only setters can be called before that to seed the links.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaVinculo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe de entidade lazy body
 * 
 * @serial
 */

public class OfertaVinculoLazy extends OfertaVinculo implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Set by the creator and consumed once by lazyLoad; while non-null, the inherited fields may
     * not hold the stored values yet.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Bare foreign keys for each link, used when the matching entity has not been loaded; setting
     * a link to a null entity zeroes its key.
     */
    private long idUsuario;
    private long idLocal;
    private long idParceiro;
    private long idLocalFilial;
    private long idGrupoParceiro;
    private long idTipoPedido;
    private long idOferta;

    /**
     * Dirty flag raised by any setter that detects a change; callers reset it through
     * setModificado.
     */
    private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the body loader at most once per successful load; clearing the field afterwards makes
     * later calls cheap no-ops.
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
    
    public void setIdOfertaVinculo(long idOfertaVinculo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOfertaVinculo(), idOfertaVinculo)) {
            super.setIdOfertaVinculo(idOfertaVinculo);
            modificado = true;
        }
    }

    /**
     * Stores only the key: no lazy load, no comparison, and the dirty flag is left alone, so it
     * suits filling in a freshly read row.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * Loads the body first, so the comparison sees the persisted entity rather than an empty
     * parent field; on a change the entity replaces the old one, and a null entity also drops the
     * stored key.
     */
    public void setUsuario(Usuario aUsuario) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), aUsuario, idUsuario)) {
            super.setUsuario(aUsuario);
            if (aUsuario == null) idUsuario = 0;
            modificado = true;
        }
    }


    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    public void setLocal(Local aLocal) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), aLocal, idLocal)) {
            super.setLocal(aLocal);
            if (aLocal == null) idLocal = 0;
            modificado = true;
        }
    }


    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    public void setParceiro(Parceiro aParceiro) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), aParceiro, idParceiro)) {
            super.setParceiro(aParceiro);
            if (aParceiro == null) idParceiro = 0;
            modificado = true;
        }
    }


    /**
     * The local filial is a second Local link with its own key, kept apart from idLocal so the two
     * links never share state.
     */
    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    /**
     * Same pattern as setLocal, but reads and writes the local filial field and key, so changing
     * one Local link leaves the other untouched.
     */
    public void setLocalFilial(Local aLocalFilial) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), aLocalFilial, idLocalFilial)) {
            super.setLocalFilial(aLocalFilial);
            if (aLocalFilial == null) idLocalFilial = 0;
            modificado = true;
        }
    }


    public void setGrupoParceiro(long idGrupoParceiro) {
        this.idGrupoParceiro = idGrupoParceiro;
    }

    public void setGrupoParceiro(GrupoParceiro aGrupoParceiro) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoParceiro(), aGrupoParceiro, idGrupoParceiro)) {
            super.setGrupoParceiro(aGrupoParceiro);
            if (aGrupoParceiro == null) idGrupoParceiro = 0;
            modificado = true;
        }
    }


    public void setTipoPedido(long idTipoPedido) {
        this.idTipoPedido = idTipoPedido;
    }

    public void setTipoPedido(TipoPedido aTipoPedido) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoPedido(), aTipoPedido, idTipoPedido)) {
            super.setTipoPedido(aTipoPedido);
            if (aTipoPedido == null) idTipoPedido = 0;
            modificado = true;
        }
    }


    public void setOferta(long idOferta) {
        this.idOferta = idOferta;
    }

    /**
     * Marks the object modified when the comparison against the current Oferta and the stored
     * idOferta reports a difference; a null Oferta also resets idOferta to 0.
     */
    public void setOferta(Oferta aOferta) {
        if (!TypeComparator.iguais(super.getOferta(), aOferta, idOferta)) {
            super.setOferta(aOferta);
            if (aOferta == null) idOferta = 0;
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
     * Scalar flag setter: the body is loaded first so the comparison sees the stored byte, and an
     * equal value leaves modificado unchanged.
     */
    public void setIdnExportadoErp(byte idnExportadoErp) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), idnExportadoErp)) {
            super.setIdnExportadoErp(idnExportadoErp);
            modificado = true;
        }
    }

    /**
     * Example: after setUsuario(7L) with no Usuario loaded this returns 7; once a Usuario is
     * present, its PK wins over the stored key.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario value = super.getUsuario();
        return value == null ? idUsuario : value.getPK();
    }

    public long getIdLocal() {
        lazyLoad();
        Local value = super.getLocal();
        return value == null ? idLocal : value.getPK();
    }

    public long getIdParceiro() {
        lazyLoad();
        Parceiro value = super.getParceiro();
        return value == null ? idParceiro : value.getPK();
    }

    public long getIdLocalFilial() {
        lazyLoad();
        Local value = super.getLocalFilial();
        return value == null ? idLocalFilial : value.getPK();
    }

    public long getIdGrupoParceiro() {
        lazyLoad();
        GrupoParceiro value = super.getGrupoParceiro();
        return value == null ? idGrupoParceiro : value.getPK();
    }

    public long getIdTipoPedido() {
        lazyLoad();
        TipoPedido value = super.getTipoPedido();
        return value == null ? idTipoPedido : value.getPK();
    }

    public long getIdOferta() {
        Oferta value = super.getOferta();
        return value == null ? idOferta : value.getPK();
    }

    /**
     * Passes the current entity, the stored key and the target class to the field loader, then
     * caches the result in the parent through super.setUsuario. That call skips the override here,
     * so resolving a link does not set modificado. Throws if setLazyFieldLoader was never called.
     */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario value = super.getUsuario();
        value = (Usuario) lfl.loadLazyField(value, idUsuario, Usuario.class);
        super.setUsuario(value);
        return value;
    }

    public Local getLocal() {
        lazyLoad();
        Local value = super.getLocal();
        value = (Local) lfl.loadLazyField(value, idLocal, Local.class);
        super.setLocal(value);
        return value;
    }

    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro value = super.getParceiro();
        value = (Parceiro) lfl.loadLazyField(value, idParceiro, Parceiro.class);
        super.setParceiro(value);
        return value;
    }

    /**
     * Resolves the local filial with its own key, idLocalFilial, even though the target class is
     * Local as in getLocal.
     */
    public Local getLocalFilial() {
        lazyLoad();
        Local value = super.getLocalFilial();
        value = (Local) lfl.loadLazyField(value, idLocalFilial, Local.class);
        super.setLocalFilial(value);
        return value;
    }

    public GrupoParceiro getGrupoParceiro() {
        lazyLoad();
        GrupoParceiro value = super.getGrupoParceiro();
        value = (GrupoParceiro) lfl.loadLazyField(value, idGrupoParceiro, GrupoParceiro.class);
        super.setGrupoParceiro(value);
        return value;
    }

    public TipoPedido getTipoPedido() {
        lazyLoad();
        TipoPedido value = super.getTipoPedido();
        value = (TipoPedido) lfl.loadLazyField(value, idTipoPedido, TipoPedido.class);
        super.setTipoPedido(value);
        return value;
    }

    /**
     * Resolves the Oferta from the current entity and idOferta, and writes the result back to the
     * parent without touching modificado.
     */
    public Oferta getOferta() {
        Oferta value = super.getOferta();
        value = (Oferta) lfl.loadLazyField(value, idOferta, Oferta.class);
        super.setOferta(value);
        return value;
    }

    /**
     * Ensures the body is loaded before reading, so the flag reflects the persisted value rather
     * than the parent's default.
     */
    public byte getIdnExportadoErp() {
        lazyLoad();
        return super.getIdnExportadoErp();
    }

}
