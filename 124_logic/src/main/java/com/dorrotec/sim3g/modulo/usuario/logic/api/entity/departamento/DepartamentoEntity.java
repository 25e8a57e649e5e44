package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.departamento;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Value holder filled from Departamento by DepartamentoEntityFactory. idnAtivo keeps the byte flag
 * as stored.
 */
public class DepartamentoEntity implements IEntity<DepartamentoEntity> {

    long pk;
    String observacao;
    String descricao;
    byte idnAtivo;

    /**
     * descricao comes before observacao here, the reverse of the field order. Callers must keep
     * this order.
     */
    public DepartamentoEntity(long pk, String descricao, String observacao, byte idnAtivo){
        this.pk = pk;
        this.observacao = observacao;
        this.descricao = descricao;
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return the pk
     */
    public long getPk() {
        return pk;
    }

    /**
     * @param pk the pk to set
     */
    public void setPk(long pk) {
        this.pk = pk;
    }

    /**
     * @return the observacao
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * @param observacao the observacao to set
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the idnAtivo
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @param idnAtivo the idnAtivo to set
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public Identity<DepartamentoEntity> getId() {
        // Built from pk on each call, so after setPk the entity reports the new identity.
        return new Identity<DepartamentoEntity>(pk);
    }
}
