/*
 * Read model of one sub-area of a local area. The constructor fills every field and getters expose
 * them, with no setters. Related rows are held only as keys: idLocalArea as a Long that may be
 * null, and the GPS point as an Identity of PontoGpsEntity.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;

import java.math.BigDecimal;
import java.util.Date;

public class LocalAreaSubAreaEntity implements IEntity<LocalAreaSubAreaEntity> {

    private long pk;
    private Date data;
    private BigDecimal tamanhoArea;
    private BigDecimal tamanhoAreaNecessario;
    private String observacao;
    private String descricao;
    private Long idLocalArea;
    /**
     * Typed key of the sub-area's GPS point. The factory builds it with Identity.createFrom from
     * the point's key, or from null when the row has no point.
     */
    private Identity<PontoGpsEntity> idPontoGpsArea;

    public LocalAreaSubAreaEntity(long pk, Date data, BigDecimal tamanhoArea, BigDecimal tamanhoAreaNecessario,
            String observacao, String descricao, Long idLocalArea, Identity<PontoGpsEntity> idPontoGpsArea) {

        this.pk = pk;
        this.data = data;
        this.tamanhoArea = tamanhoArea;
        this.tamanhoAreaNecessario = tamanhoAreaNecessario;
        this.observacao = observacao;
        this.descricao = descricao;
        this.idLocalArea = idLocalArea;
        this.idPontoGpsArea = idPontoGpsArea;
    }

    /**
     * Builds the identity from pk on each call rather than storing one.
     */
    public Identity<LocalAreaSubAreaEntity> getId() {
        return Identity.createFrom(pk);
    }

    public long getPk() {
        return pk;
    }

    public Date getData() {
        return data;
    }

    public BigDecimal getTamanhoArea() {
        return tamanhoArea;
    }

    public BigDecimal getTamanhoAreaNecessario() {
        return tamanhoAreaNecessario;
    }

    public String getObservacao() {
        return observacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public Long getIdLocalArea() {
        return idLocalArea;
    }

    public Identity<PontoGpsEntity> getIdPontoGpsArea() {
        return idPontoGpsArea;
    }
}
