/*
 * Grid row for an agenda situation that converts to an AgendaSituacao entity. toEntity() creates a
 * new entity and delegates to toEntity(IPrimaryKey), which copies descricao, idnAtivo and
 * idnPadrao and takes the PK from the inherited grid id. The argument is cast to AgendaSituacao,
 * so any other IPrimaryKey type raises ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class AgendaSitTO extends ASlickGridKey {

    private String descricao;
    private byte idnPadrao;
    private byte idnAtivo;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public AgendaSituacao toEntity() {
        return toEntity(new AgendaSituacao());
    }

    @Override
    public AgendaSituacao toEntity(IPrimaryKey entity) {
        AgendaSituacao p = (AgendaSituacao) entity;
        p.setDescricao(descricao);
        p.setIdnAtivo(idnAtivo);
        p.setIdnPadrao(idnPadrao);
        p.setPK(getId());
        return p;
    }
}
