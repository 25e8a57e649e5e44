/*
 * Grid row for a reminder time that converts into a TempoLembrete entity. toEntity() builds a new
 * entity and passes it to toEntity(IPrimaryKey). That method sets the PK from the inherited grid
 * id, then copies descricao, tempo, idnAtivo and idnPadrao, reading the last three through this
 * class's getters.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class AgendaTempLembreteTO extends ASlickGridKey {

    private String descricao;
    private long tempo;
    private byte idnPadrao;
    private byte idnAtivo;

    @Override
    public TempoLembrete toEntity() {
        return toEntity(new TempoLembrete());
    }

    @Override
    public TempoLembrete toEntity(IPrimaryKey entity) {
        // The cast means the supplied entity must be a TempoLembrete; any other IPrimaryKey type
        // raises ClassCastException.
        TempoLembrete tl = (TempoLembrete) entity;
        tl.setPK(getId());
        tl.setDescricao(descricao);
        tl.setTempo(getTempo());
        tl.setIdnAtivo(getIdnAtivo());
        tl.setIdnPadrao(getIdnPadrao());
        return tl;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getTempo() {
        return tempo;
    }

    public void setTempo(long tempo) {
        this.tempo = tempo;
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
}
