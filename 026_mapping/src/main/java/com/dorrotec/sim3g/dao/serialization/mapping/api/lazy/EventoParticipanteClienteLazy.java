/*
 * Wraps an EventoParticipanteCliente so its fields load on first use and changes set modificado.
 * lazyLoad runs the injected ILazyLoader once. Setters that compare call it first, then write
 * through only when TypeComparator.iguais finds a difference. The Evento and the Parceiro cliente
 * may each be held as an object or just as an id. The two object getters resolve them through the
 * ILazyFieldLoader and cache the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class EventoParticipanteClienteLazy extends EventoParticipanteCliente implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    /**
     * Required before getEvento or getParceiroCliente is called, since both use it without a null
     * check.
     */
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public EventoParticipanteClienteLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * One-shot: the loader is cleared only after load returns, so a load that throws is retried on
     * the next access.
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
        return modificado;
    }

    /*  idEventoParticipanteCliente  */
    public void setIdEventoParticipanteCliente(long val) {
        // Loading before comparing keeps the check against the loaded state and leaves no pending
        // load to run after this write.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdEventoParticipanteCliente(), val)) {
            super.setIdEventoParticipanteCliente(val) ;
            modificado = true;
        }
    }

    /*  evento  */
    private long idEvento;
    /**
     * Stores just the id: nothing loads, nothing is compared, and modificado stays as it is.
     */
    public void setEvento(long idEvento){
        this.idEvento = idEvento;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setEvento(Evento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEvento(), val, idEvento)) {
            super.setEvento(val) ;
            // After a null Evento is accepted, getIdEvento returns 0 rather than the id stored
            // earlier.
            if (val == null) {idEvento = 0;}
            modificado = true;
        }
    }

    /*  parceiroCliente  */
    private long idParceiroCliente;
    public void setParceiroCliente(long idParceiroCliente){
        this.idParceiroCliente = idParceiroCliente;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setParceiroCliente(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiroCliente(), val, idParceiroCliente)) {
            super.setParceiroCliente(val) ;
            if (val == null) {idParceiroCliente = 0;}
            modificado = true;
        }
    }

    /*  codigoERP  */
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val) ;
            modificado = true;
        }
    }

    /*  wsVersao  */
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val) ;
            modificado = true;
        }
    }

    /**
     * Uses the superclass field, so nothing is fetched. With no cached Evento and idEvento 3 it
     * gives 3; with a cached Evento of PK 4 it gives 4.
     */
    public long getIdEvento(){
        lazyLoad();
        Evento entity = super.getEvento();
        return entity == null ? idEvento : entity.getPK();
    }

    public long getIdParceiroCliente(){
        lazyLoad();
        Parceiro entity = super.getParceiroCliente();
        return entity == null ? idParceiroCliente : entity.getPK();
    }

    @Override
    public Evento getEvento() {
        lazyLoad();
        Evento atual = super.getEvento();
        Evento carregado = (Evento) lfl.loadLazyField(atual, idEvento, Evento.class);
        // super.setEvento bypasses the tracking setter, so a read leaves modificado unchanged.
        super.setEvento(carregado);
        return carregado;
    }

    @Override
    public Parceiro getParceiroCliente() {
        lazyLoad();
        Parceiro atual = super.getParceiroCliente();
        Parceiro carregado = (Parceiro) lfl.loadLazyField(atual, idParceiroCliente, Parceiro.class);
        // Cached the same way, without marking the object modified.
        super.setParceiroCliente(carregado);
        return carregado;
    }
}
