/*
 * Wraps an EventoParticipanteTerc so its fields load on first use and changes are tracked in
 * modificado. lazyLoad runs the injected ILazyLoader once. Each comparing setter calls it first,
 * then writes through only when TypeComparator.iguais finds a difference. The ContatoPessoa and
 * the Evento can each be held as an object or only as an id. getContatoPessoa and getEvento
 * resolve them through the ILazyFieldLoader and cache what it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

public class EventoParticipanteTercLazy extends EventoParticipanteTerc implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    /**
     * Must be set before getContatoPessoa or getEvento runs, because both call it without a null
     * check.
     */
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public EventoParticipanteTercLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Cleared only after load returns, so loading happens once, and a load that throws is retried
     * on the next access.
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

    /*  idEventoParticipanteTerc  */
    public void setIdEventoParticipanteTerc(long val) {
        // Loading first puts the comparison against the loaded state, with no pending load left to
        // run after the write.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdEventoParticipanteTerc(), val)) {
            super.setIdEventoParticipanteTerc(val) ;
            modificado = true;
        }
    }

    /*  contatoPessoa  */
    private long idContatoPessoa;
    /**
     * Takes only the id: nothing loads, nothing is compared, and modificado is not touched.
     */
    public void setContatoPessoa(long idContatoPessoa){
        this.idContatoPessoa = idContatoPessoa;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setContatoPessoa(ContatoPessoa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
            super.setContatoPessoa(val) ;
            // Once a null ContatoPessoa is accepted, getIdContatoPessoa returns 0 instead of the
            // id stored earlier.
            if (val == null) {idContatoPessoa = 0;}
            modificado = true;
        }
    }

    /*  evento  */
    private long idEvento;
    public void setEvento(long idEvento){
        this.idEvento = idEvento;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setEvento(Evento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEvento(), val, idEvento)) {
            super.setEvento(val) ;
            if (val == null) {idEvento = 0;}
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
     * Reads the superclass field, so no fetch occurs. With no cached ContatoPessoa and id 6 it
     * gives 6; with a cached one of PK 2 it gives 2.
     */
    public long getIdContatoPessoa(){
        lazyLoad();
        ContatoPessoa entity = super.getContatoPessoa();
        return entity == null ? idContatoPessoa : entity.getPK();
    }

    public long getIdEvento(){
        lazyLoad();
        Evento entity = super.getEvento();
        return entity == null ? idEvento : entity.getPK();
    }

    @Override
    public ContatoPessoa getContatoPessoa() {
        lazyLoad();
        ContatoPessoa atual = super.getContatoPessoa();
        ContatoPessoa carregado = (ContatoPessoa) lfl.loadLazyField(atual, idContatoPessoa, ContatoPessoa.class);
        // Saved through super.setContatoPessoa, which skips the tracking setter, so reading never
        // sets modificado.
        super.setContatoPessoa(carregado);
        return carregado;
    }

    @Override
    public Evento getEvento() {
        lazyLoad();
        Evento atual = super.getEvento();
        Evento carregado = (Evento) lfl.loadLazyField(atual, idEvento, Evento.class);
        // Uses the same caching for the Evento, also without setting modificado.
        super.setEvento(carregado);
        return carregado;
    }
}
