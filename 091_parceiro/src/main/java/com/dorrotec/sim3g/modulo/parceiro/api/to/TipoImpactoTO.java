/*
 * Converts a TipoImpacto grid row, made of a description and a byte active flag, into its entity.
 * Unlike TipoContatoTO, it extends the flat grid key base class.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoImpactoTO extends ASlickGridKey {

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
    public TipoImpacto toEntity() {
        return toEntity(new TipoImpacto());
    }

    /**
     * toEntity() passes a new TipoImpacto to this overload. Given an existing entity, it updates
     * that entity in place, key included, and any argument that is not a TipoImpacto fails the
     * cast with ClassCastException.
     */
    @Override
    public TipoImpacto toEntity(IPrimaryKey entity) {
        TipoImpacto ti = (TipoImpacto) entity;
        ti.setDescricao(this.descricao);
        ti.setIdnAtivo(this.idnAtivo);
        ti.setPK(this.getId());
        return ti;
    }

}
