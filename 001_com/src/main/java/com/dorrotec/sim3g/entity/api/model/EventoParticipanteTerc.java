/*
 * Plain data holder linking one Evento to one ContatoPessoa under a long id, with a codigoERP
 * string and a wsVersao number carried unchanged. The @Deprecated mark makes the compiler warn at
 * each use, and @Audited has Hibernate Envers keep revision history of the persisted state. getPK
 * and setPK delegate to the id getter and setter, so code working through IPrimaryKey and code
 * using the named accessors see the same value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class EventoParticipanteTerc implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    private long idEventoParticipanteTerc;
    private ContatoPessoa contatoPessoa;
    private Evento evento;
    private long wsVersao;
    private String codigoERP;

    public EventoParticipanteTerc() {
    }

    @Override
    public long getPK() {
        return getIdEventoParticipanteTerc();
    }

    @Override
    public void setPK(long value) {
        setIdEventoParticipanteTerc(value);
    }

    public long getIdEventoParticipanteTerc() {
        return idEventoParticipanteTerc;
    }

    public void setIdEventoParticipanteTerc(long idEventoParticipanteTerc) {
        this.idEventoParticipanteTerc = idEventoParticipanteTerc;
    }

    public ContatoPessoa getContatoPessoa() {
        return contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa) {
        this.contatoPessoa = contatoPessoa;
    }

    public Evento getEvento() {
        return evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
