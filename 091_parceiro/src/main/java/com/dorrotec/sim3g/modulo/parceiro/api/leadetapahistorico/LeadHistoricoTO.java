/*
 * Holds one lead history entry for display, filled from a LeadHistorico entity by the constructor,
 * by entityToTO, or through setters. The event type is stored as an ESglTipoEvento but read and
 * written as its sgl string. Derived getters supply the event type's type value, a title joined
 * from the stage and user descriptions, and a TimeTO built from the hour string.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.leadetapahistorico;

import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TimeTO;

import java.util.Date;

public class LeadHistoricoTO
{
    private long id;
    private Date data;
    private String hora;
    private String descricao;
    private ComboTO etapa;
    private ComboTO usuario;
    private ESglTipoEvento sglTipoEvento;

    public LeadHistoricoTO() {}

    /**
     * Copies the id as well, and wraps stage and user with the ComboTO constructors that take the
     * related objects themselves.
     */
    public LeadHistoricoTO(LeadHistorico leadHistorico)
    {
        id = leadHistorico.getIdLeadHistorico();
        data = leadHistorico.getData();
        hora = leadHistorico.getHora();
        descricao = leadHistorico.getDescricao();
        etapa = new ComboTO(leadHistorico.getLeadEtapa());
        usuario = new ComboTO(leadHistorico.getUsuario());
        sglTipoEvento = ESglTipoEvento.createFrom(leadHistorico.getSglTipoEvento());
    }

    public void setSglTipoEvento(ESglTipoEvento sglTipoEvento)
    {
        this.sglTipoEvento = sglTipoEvento;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Date getData()
    {
        return data;
    }

    public void setData(Date data)
    {
        this.data = data;
    }

    public String getHora()
    {
        return hora;
    }

    public void setHora(String hora)
    {
        this.hora = hora;
    }

    public String getDescricao()
    {
        // Never returns null: a missing description reads as an empty string.
        return descricao != null ? descricao : ""; 
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public ComboTO getEtapa()
    {
        return etapa;
    }

    public void setEtapa(ComboTO etapa)
    {
        this.etapa = etapa;
    }

    public ComboTO getUsuario()
    {
        return usuario;
    }

    public void setUsuario(ComboTO usuario)
    {
        this.usuario = usuario;
    }

    /**
     * Returns null when no event type is set, whereas getType returns an empty string in that
     * case.
     */
    public String getSglTipoEvento()
    {
        return sglTipoEvento != null ? sglTipoEvento.getSgl() : null;
    }

    /**
     * Overload taking the raw sgl string, converted through ESglTipoEvento.createFrom.
     */
    public void setSglTipoEvento(String sgl)
    {
        this.sglTipoEvento = ESglTipoEvento.createFrom(sgl);
    }

    public String getType()
    {
        return sglTipoEvento != null ? sglTipoEvento.getType() : "";
    }

    public String getTitulo()
    {
        // Requires etapa and usuario to be set, else NullPointerException; stage description "A"
        // and user description "B" give "A - B".
        return etapa.getDescricao() + " - " + usuario.getDescricao();
    }

    public TimeTO getTime()
    {
        // Builds a new TimeTO from the hour string on each call.
        return new TimeTO.Builder().time(hora).build();
    }

    /**
     * Ignores this instance and returns a new one; unlike the constructor it leaves id at 0 and
     * builds the stage and user combos from explicit id and description pairs.
     */
    public LeadHistoricoTO entityToTO(LeadHistorico entity)
    {
        LeadHistoricoTO to = new LeadHistoricoTO();

        to.setData(entity.getData());
        to.setDescricao(entity.getDescricao());
        to.setEtapa(new ComboTO(entity.getLeadEtapa().getIdLeadEtapa(),
                entity.getLeadEtapa().getDescricao()));
        to.setHora(entity.getHora());
        to.setSglTipoEvento(entity.getSglTipoEvento());
        to.setUsuario(new ComboTO(entity.getUsuario().getIdUsuario(),
                entity.getUsuario().getDescricao()));

        return to;
    }
}
