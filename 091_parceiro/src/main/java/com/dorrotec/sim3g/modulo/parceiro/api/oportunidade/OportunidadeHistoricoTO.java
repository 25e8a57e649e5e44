/*
 * Carries one opportunity history entry for display. The entity constructor copies its id, date,
 * time text and description, wraps the stage and user as ComboTO values, and turns the event code
 * into an ESglTipoEvento. The event type is stored as the enum but read and written as its code
 * string, and getType and getTitulo build display values from the stored fields.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class OportunidadeHistoricoTO
{
    private long		id;

    private Date		data;

    private String		hora;

    private String		descricao;

    private ComboTO		etapa;

    private ComboTO		usuario;

    private ESglTipoEvento	sglTipoEvento;

    public OportunidadeHistoricoTO()
    {
    }

    /**
     * Maps the entity field by field; the event code goes through ESglTipoEvento.createFrom, the
     * same conversion setSglTipoEvento uses, so both paths store the enum form.
     */
    public OportunidadeHistoricoTO(OportunidadeHistorico historico)
    {
        id = historico.getIdOportunidadeHistorico();
        data = historico.getData();
        hora = historico.getHora();
        descricao = historico.getDescricao();

        etapa = new ComboTO(historico.getEtapa());
        usuario = new ComboTO(historico.getUsuario());
        sglTipoEvento = ESglTipoEvento.createFrom(historico.getSglTipoEvento());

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
        // A null description comes back as an empty string, so views can render or concatenate it
        // without a null check.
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

    public String getSglTipoEvento()
    {
        // Unwraps the enum back to its code; with no event type set this returns null, while
        // getType returns an empty string.
        return sglTipoEvento != null ? sglTipoEvento.getSgl() : null;
    }

    public void setSglTipoEvento(String sglTipoEvento)
    {
        this.sglTipoEvento = ESglTipoEvento.createFrom(sglTipoEvento);
    }

    public String getType()
    {
        return sglTipoEvento != null ? sglTipoEvento.getType() : "";
    }

    public String getTitulo()
    {
        // Joins the stage and user descriptions with " - ", so stage "X" and user "Y" give "X -
        // Y"; etapa and usuario must both be set, as neither is checked for null here.
        return etapa.getDescricao() + " - " + usuario.getDescricao();
    }

}
