package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Tipo de Ocorrencia padrao do SlickGrid.
 * 
 */
public class TipoOcorrenciaTO extends ASlickGridKey {

    /**
     * Campo descricao.
     * 
     */
    private String descricao;

    /**
     * Campo idnAtivo.
     * 
     */
    private byte idnAtivo;

    /**
     * Builds from a fresh entity, so only the fields set below carry values.
     */
    @Override
    public IPrimaryKey toEntity() {
        return this.toEntity(new TipoOcorrencia());
    }

    /**
     * Any other IPrimaryKey type fails with a ClassCastException. The passed entity is changed in
     * place: descricao, idnAtivo and the key are always overwritten, even with null or 0.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        TipoOcorrencia to = (TipoOcorrencia) entity;
        to.setDescricao(descricao);
        to.setIdnAtivo(idnAtivo);
        to.setPK(this.getId());

        return to;
    }

    /**
     * Getter do campo descricao.
     * 
     * @return Campo descricao.
     */
    public String getDescricao() {
        return this.descricao;
    }

    /**
     * Setter do campo descricao.
     * 
     * @param descricao Campo descricao.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Getter do campo idnAtivo.
     * 
     * @return Campo idnAtivo.
     */
    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    /**
     * Setter do campo idnAtivo.
     * 
     * @param idnAtivo Campo idnAtivo.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

}
