/*
 * Grid row for a degenerative occurrence that converts both ways with the OcorrenciaDegenerativa
 * entity. The entity constructor copies the text fields, the active flag, the key and, when one is
 * present, the occurrence type as a ComboTO, then marks the row as already persisted. toEntity
 * writes those values back and builds a key-only TipoOcorrencia reference. The cultura combo is
 * neither filled from nor written to the entity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class OcorrenciaDegenerativaTO extends ASlickGridKey {
    private String descricao;
    private String observacao;
    private ComboTO tipoOcorrencia;
    private ComboTO cultura;
    private byte idnAtivo;

    /**
     * Casts to OcorrenciaDegenerativa, so passing any other IPrimaryKey throws ClassCastException.
     */
    public OcorrenciaDegenerativaTO(IPrimaryKey entity) {
        OcorrenciaDegenerativa od = (OcorrenciaDegenerativa) entity;
        this.observacao = od.getObservacao();
        this.descricao = od.getDescricao();
        TipoOcorrencia tipoOcorrencia = od.getTipoOcorrencia();
        // A missing type leaves the combo null, and toEntity then skips the type as well.
        if (tipoOcorrencia != null)
            this.tipoOcorrencia = new ComboTO(tipoOcorrencia.getPK(), tipoOcorrencia.getDescricao());
        setIdnAtivo(od.getIdnAtivo());
        setId(od.getPK());
        // Marks the row as already stored, unlike rows made with the no-argument constructor.
        setIdnPersistido(true);
    }

    public OcorrenciaDegenerativaTO() {
    }

    @Override
    public OcorrenciaDegenerativa toEntity(IPrimaryKey entity) {
        OcorrenciaDegenerativa od = (OcorrenciaDegenerativa) entity;
        od.setDescricao(descricao);
        od.setObservacao(observacao);

        // The type is set only when both the combo and its id are non-null; otherwise the entity
        // keeps whatever type it already had, which for a fresh entity is its default.
        if (tipoOcorrencia != null) {
            if (tipoOcorrencia.getId() != null) {
                TipoOcorrencia to = new TipoOcorrencia();
                // The null test is on getId(), but the key written is getIdLong().
                to.setPK(getTipoOcorrencia().getIdLong());
                od.setTipoOcorrencia(to);
            }
        }
        od.setIdnAtivo(getIdnAtivo());
        // The key is copied last, after every field, so an entity that is passed in has its own
        // key overwritten by the row's.
        od.setPK(getId());
        return od;
    }

    @Override
    public OcorrenciaDegenerativa toEntity() {
        return toEntity(new OcorrenciaDegenerativa());
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public ComboTO getTipoOcorrencia() {
        return tipoOcorrencia;
    }

    public void setTipoOcorrencia(ComboTO tipoOcorrencia) {
        this.tipoOcorrencia = tipoOcorrencia;
    }

    public ComboTO getCultura() {
        return cultura;
    }

    public void setCultura(ComboTO cultura) {
        this.cultura = cultura;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

}
