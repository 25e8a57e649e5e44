/*
 * Wraps one lead history entry as a transfer object, copying the entity's date, time, text, user,
 * optional stage and event-type code. The event code is held as an ESglTipoEvento and exposed
 * again as its code string or its type. Display getters derive values on each call: a never-null
 * description, a title taken from the user, and a TimeTO built from the time string. entityToTO
 * offers a second, lighter copy that leaves id and stage unset.
 */
package com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico;

import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.modulo.lead.api.event.ESglTipoEvento;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TimeTO;

import java.util.Date;

public class LeadHistoricoTO {

    /**
     * Primitive, so it stays 0 for objects built by the no-arg constructor or by entityToTO, which
     * never set it.
     */
    private long id;    

    private Date data;

    private String hora;

    private String descricao;

    private ComboTO etapa;

    private ComboTO usuario;

    private ESglTipoEvento sglTipoEvento;

    public LeadHistoricoTO() {
    }

    public LeadHistoricoTO(LeadHistorico historico) {
        this.id = historico.getIdLeadHistorico();
        this.data = historico.getData();
        this.hora = historico.getHora();
        this.descricao = historico.getDescricao();
        // The stage is optional and etapa stays null without it, while the user is always wrapped.
        if (historico.getLeadEtapa() != null) {
            this.etapa = new ComboTO(historico.getLeadEtapa());
        }
        this.usuario = new ComboTO(historico.getUsuario());
        this.sglTipoEvento = ESglTipoEvento.createFrom(historico.getSglTipoEvento());
    }

    /**
     * Two overloads: this one stores the enum as given, and the String one converts the code
     * through ESglTipoEvento.createFrom.
     */
    public void setSglTipoEvento(ESglTipoEvento sglTipoEvento) {
        this.sglTipoEvento = sglTipoEvento;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getDescricao() {
        // A null description is returned as "", so callers never receive null here.
        return descricao != null ? descricao : "";
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public ComboTO getEtapa() {
        return etapa;
    }

    public void setEtapa(ComboTO etapa) {
        this.etapa = etapa;
    }

    public ComboTO getUsuario() {
        return usuario;
    }

    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }

    /**
     * Returns the code string rather than the enum, and null when no event type is set.
     */
    public String getSglTipoEvento() {
        return sglTipoEvento != null ? sglTipoEvento.getSgl() : null;
    }

    public void setSglTipoEvento(String sglTipoEvento) {
        this.sglTipoEvento = ESglTipoEvento.createFrom(sglTipoEvento);
    }

    /**
     * Unlike getSglTipoEvento, a missing event type yields "" here, not null.
     */
    public String getType() {
        return sglTipoEvento != null ? sglTipoEvento.getType() : "";
    }

    /**
     * Depends on usuario having been set; the no-arg constructor leaves it null until setUsuario
     * is called.
     */
    public String getTitulo() {
        return usuario.getDescricao();
    }

    /**
     * A new TimeTO is built from hora on every call; nothing is cached.
     */
    public TimeTO getTime() {
        return new TimeTO.Builder().time(hora).build();
    }

    /**
     * Ignores this instance and returns a fresh TO; the event code goes through the String setter,
     * and the user is rebuilt from id and description, so id stays 0 and etapa stays null.
     */
    public LeadHistoricoTO entityToTO(LeadHistorico entity) {
        LeadHistoricoTO to = new LeadHistoricoTO();
        to.setData(entity.getData());
        to.setDescricao(entity.getDescricao());
        to.setHora(entity.getHora());
        to.setSglTipoEvento(entity.getSglTipoEvento());
        to.setUsuario(new ComboTO(entity.getUsuario().getIdUsuario(), entity.getUsuario().getDescricao()));
        return to;
    }

}
