/*
 * Plain data holder that pairs one Evento with one Parceiro under a long id, and carries a
 * codigoERP string and a wsVersao number unchanged. It is marked @Deprecated, so the compiler
 * warns wherever it is used, and @Audited, so Hibernate Envers keeps revision history of its
 * persisted state. getPK and setPK route the generic IPrimaryKey accessors through the id getter
 * and setter, so both views always read and write the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class EventoParticipanteCliente implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    private long idEventoParticipanteCliente;
    private Evento evento;
    private Parceiro parceiroCliente;
    private long wsVersao;
    private String codigoERP;

    public EventoParticipanteCliente() {
    }

    @Override
    public long getPK() {
        return getIdEventoParticipanteCliente();
    }

    @Override
    public void setPK(long value) {
        setIdEventoParticipanteCliente(value);
    }

    public long getIdEventoParticipanteCliente() {
        return idEventoParticipanteCliente;
    }

    public void setIdEventoParticipanteCliente(long idEventoParticipanteCliente) {
        this.idEventoParticipanteCliente = idEventoParticipanteCliente;
    }

    public Evento getEvento() {
        return evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    public Parceiro getParceiroCliente() {
        return parceiroCliente;
    }

    public void setParceiroCliente(Parceiro parceiroCliente) {
        this.parceiroCliente = parceiroCliente;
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
