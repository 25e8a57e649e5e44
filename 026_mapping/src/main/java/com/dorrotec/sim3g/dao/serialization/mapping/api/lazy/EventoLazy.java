/*
 * Wraps an Evento so its fields load on first use and edits are tracked in modificado. lazyLoad
 * runs the injected ILazyLoader once and then forgets it. Every overridden getter, including the
 * three list getters, calls lazyLoad first, as does every setter except the two id-only ones.
 * Those setters write to the superclass and mark the object modified only when
 * TypeComparator.iguais finds the value changed. Two parents, the Local filial and the Agenda, can
 * each be held as an object or as a bare id. getLocalFilial and getAgenda resolve them through the
 * ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.List;

public class EventoLazy extends Evento implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    /**
     * Must be set before getLocalFilial or getAgenda is called, because both dereference it
     * without a null check.
     */
    private ILazyFieldLoader lfl;
    /**
     * Becomes true only through setModificado or through a setter whose new value differs; getters
     * and the id-only setters never change it.
     */
    private boolean modificado = false;

    public EventoLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns, so loading happens once; if load throws, the
     * next access retries it.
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

    /*  idEvento  */
    public void setIdEvento(long val) {
        // Loading before comparing means the check runs against the loaded values, and no pending
        // load is left to run after this write.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdEvento(), val)) {
            super.setIdEvento(val) ;
            modificado = true;
        }
    }

    /*  nomePromotorTerceiro  */
    public void setNomePromotorTerceiro(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNomePromotorTerceiro(), val)) {
            super.setNomePromotorTerceiro(val) ;
            modificado = true;
        }
    }

    /*  descricaoLocal  */
    public void setDescricaoLocal(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricaoLocal(), val)) {
            super.setDescricaoLocal(val) ;
            modificado = true;
        }
    }

    /*  relatorioEvento  */
    public void setRelatorioEvento(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRelatorioEvento(), val)) {
            super.setRelatorioEvento(val) ;
            modificado = true;
        }
    }

    /*  numeroParticipantesClientes  */
    public void setNumeroParticipantesClientes(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNumeroParticipantesClientes(), val)) {
            super.setNumeroParticipantesClientes(val) ;
            modificado = true;
        }
    }

    /*  numeroParticipantesTerceiros  */
    public void setNumeroParticipantesTerceiros(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNumeroParticipantesTerceiros(), val)) {
            super.setNumeroParticipantesTerceiros(val) ;
            modificado = true;
        }
    }

    /*  valorOrcamentoPrevisto  */
    public void setValorOrcamentoPrevisto(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorOrcamentoPrevisto(), val)) {
            super.setValorOrcamentoPrevisto(val) ;
            modificado = true;
        }
    }

    /*  valorOrcamentoRealizado  */
    public void setValorOrcamentoRealizado(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorOrcamentoRealizado(), val)) {
            super.setValorOrcamentoRealizado(val) ;
            modificado = true;
        }
    }

    /*  localFilial  */
    private long idLocalFilial;
    /**
     * Records only the id, without loading, comparing or marking the object modified;
     * getLocalFilial resolves it later.
     */
    public void setLocalFilial(long idLocalFilial){
        this.idLocalFilial = idLocalFilial;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val) ;
            // When a change to null is accepted, zeroing the id stops getIdLocalFilial from
            // falling back to the old id, so it returns 0 instead.
            if (val == null) {idLocalFilial = 0;}
            modificado = true;
        }
    }

    /*  agenda  */
    private long idAgenda;
    /**
     * Id-only setter for the Agenda parent, working like setLocalFilial(long).
     */
    public void setAgenda(long idAgenda){
        this.idAgenda = idAgenda;
    }
    /*if modificado reseta idpai caso seja setado null*/
    public void setAgenda(Agenda val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAgenda(), val, idAgenda)) {
            super.setAgenda(val) ;
            // This is the same reset as for localFilial, so getIdAgenda reports 0 once a null
            // Agenda is accepted.
            if (val == null) {idAgenda = 0;}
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
     * Reads the superclass field, so the field loader does not run. With no cached Local and
     * idLocalFilial 5 it returns 5; with a cached Local of PK 8 it returns 8.
     */
    public long getIdLocalFilial(){
        lazyLoad();
        Local entity = super.getLocalFilial();
        return entity == null ? idLocalFilial : entity.getPK();
    }

    /**
     * Follows the same rule as getIdLocalFilial: the cached Agenda's PK comes first, otherwise
     * idAgenda.
     */
    public long getIdAgenda(){
        lazyLoad();
        Agenda entity = super.getAgenda();
        return entity == null ? idAgenda : entity.getPK();
    }

    @Override
    public Local getLocalFilial() {
        lazyLoad();
        Local atual = super.getLocalFilial();
        // Asks the field loader for the Local, passing both the cached reference and the stored
        // id.
        Local carregado = (Local) lfl.loadLazyField(atual, idLocalFilial, Local.class);
        // Stored through super.setLocalFilial rather than the overriding setter, so reading never
        // sets modificado.
        super.setLocalFilial(carregado);
        return carregado;
    }

    @Override
    public Agenda getAgenda() {
        lazyLoad();
        Agenda atual = super.getAgenda();
        Agenda carregado = (Agenda) lfl.loadLazyField(atual, idAgenda, Agenda.class);
        // Cached the same way as in getLocalFilial, without setting modificado.
        super.setAgenda(carregado);
        return carregado;
    }

    @Override
    public String getNomePromotorTerceiro() {
        lazyLoad();
        return super.getNomePromotorTerceiro();
    }

    @Override
    public String getDescricaoLocal() {
        lazyLoad();
        return super.getDescricaoLocal();
    }

    @Override
    public String getRelatorioEvento() {
        lazyLoad();
        return super.getRelatorioEvento();
    }

    @Override
    public long getNumeroParticipantesClientes() {
        lazyLoad();
        return super.getNumeroParticipantesClientes();
    }

    @Override
    public long getNumeroParticipantesTerceiros() {
        lazyLoad();
        return super.getNumeroParticipantesTerceiros();
    }

    @Override
    public BigDecimal getValorOrcamentoPrevisto() {
        lazyLoad();
        return super.getValorOrcamentoPrevisto();
    }

    @Override
    public BigDecimal getValorOrcamentoRealizado() {
        lazyLoad();
        return super.getValorOrcamentoRealizado();
    }

    @Override
    public List getEventoImagemList() {
        // Loads before handing out the list, so callers see the loaded contents; the two list
        // getters below do the same.
        lazyLoad();
        return super.getEventoImagemList();
    }

    @Override
    public List getEventoParticipanteTercList() {
        lazyLoad();
        return super.getEventoParticipanteTercList();
    }

    @Override
    public List getEventoParticipanteClienteList() {
        lazyLoad();
        return super.getEventoParticipanteClienteList();
    }
}
