/*
 * Grid row for an agenda priority that converts itself into an AgendaPrioridade entity. toEntity()
 * builds a fresh entity and hands it to toEntity(IPrimaryKey). That method copies
 * idAgendaPrioridade, descricao and idnAtivo and sets the PK from the inherited grid id; chave is
 * not copied.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class AgendaPrioridadeTO extends ASlickGridKey {

    private String chave;
    private long idAgendaPrioridade;
    private String descricao;
    private byte idnAtivo;

    @Override
    public AgendaPrioridade toEntity() {
        return toEntity(new AgendaPrioridade());
    }

    @Override
    public AgendaPrioridade toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException if any other IPrimaryKey type is passed, so callers
        // must supply an AgendaPrioridade.
        AgendaPrioridade ap = (AgendaPrioridade) entity;
        ap.setIdAgendaPrioridade(idAgendaPrioridade);
        ap.setDescricao(descricao);
        ap.setIdnAtivo(idnAtivo);
        ap.setPK(getId());
        return ap;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public long getIdAgendaPrioridade() {
        return idAgendaPrioridade;
    }

    public void setIdAgendaPrioridade(long idAgendaPrioridade) {
        this.idAgendaPrioridade = idAgendaPrioridade;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

}
