/*
 * Stores an audited record with a description and a free-text note under a long id; getPK/setPK
 * delegate to the id accessors and getDescricao serves IDescricao. Because the class carries
 * @Deprecated, the compiler warns at each use of it outside deprecated code.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class ManejoTipo implements IPrimaryKey, IDescricao {

    private static final long serialVersionUID = 1L;
	private long idManejoTipo;
    private String codigoERP;
    private long wsVersao;
    /**
     * observacao and descricao are independent, and only descricao is exposed through the
     * IDescricao interface.
     */
    private String observacao;
    private String descricao;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdManejoTipo();
    }

    @Override
    public void setPK(long pk) {
        setIdManejoTipo(pk);
    }

    public long getIdManejoTipo() {
        return idManejoTipo;
    }

    public void setIdManejoTipo(long idManejoTipo) {
        this.idManejoTipo = idManejoTipo;
    }

    @Override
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

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

 
}
