/*
 * Moves a time-record type between a TipoRegistroPonto entity and a grid row in both directions.
 * The entity constructor reads the description, the flags and the key, and toEntity writes the
 * same fields back.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoRegistroPontoTO extends ASlickGridKey {
    private String descricao;
    private byte idnPadrao ;
    private byte idnAtivo;

    /**
     * Copies the description, flags and key from an entity and marks the row as already persisted,
     * which the no-argument constructor does not do. The argument must be a TipoRegistroPonto, or
     * the cast throws ClassCastException.
     */
    public TipoRegistroPontoTO(IPrimaryKey API) {

        TipoRegistroPonto trp = (TipoRegistroPonto) API;
        this.descricao = trp.getDescricao();
        this.idnAtivo = trp.getIdnAtivo();
        this.idnPadrao = trp.getIdnPadrao();
        this.setId(trp.getPK());
        this.setIdnPersistido(true);
    }

    /**
     * Leaves the fields at their defaults: null description and zero flags, with no persisted mark
     * set here.
     */
    public TipoRegistroPontoTO() {
    }

    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new TipoRegistroPonto());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey iPrimaryKey) {
        // The given entity is updated in place and returned. A new one comes only from toEntity().
        TipoRegistroPonto trp = (TipoRegistroPonto) iPrimaryKey;
        trp.setDescricao(this.descricao);
        trp.setIdnAtivo(this.idnAtivo);
        trp.setIdnPadrao(this.idnPadrao);
        trp.setPK(this.getId());
        return trp;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }


    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
