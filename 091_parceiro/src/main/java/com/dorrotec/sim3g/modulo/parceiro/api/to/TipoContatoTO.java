/*
 * Maps a contact-type grid row to the TipoContato entity, carrying a description and a byte active
 * flag on top of the tree-grid key base class.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.util.api.slickgrid.component.ASlickGridTreeKey;

public class TipoContatoTO extends ASlickGridTreeKey {

    private String descricao;
    private byte idnAtivo;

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

    @Override
    public TipoContato toEntity() {
        return toEntity(new TipoContato());
    }

    /**
     * Casts the argument to TipoContato, so any other IPrimaryKey type throws ClassCastException.
     * It then overwrites the description, active flag and key on that same instance and returns
     * it.
     */
    @Override
    public TipoContato toEntity(IPrimaryKey entity) {
        TipoContato tc = (TipoContato) entity;
        tc.setDescricao(this.descricao);
        tc.setIdnAtivo(this.idnAtivo);
        tc.setPK(this.getId());
        return tc;
    }

}
