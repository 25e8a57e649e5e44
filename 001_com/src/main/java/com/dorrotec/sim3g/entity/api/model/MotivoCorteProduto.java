/*
 * Holds one audited record with a descricao, an idnAtivo flag, a codigoERP and a wsVersao, keyed
 * by idMotivoCorteProduto. getPK and setPK read and write that field directly, the same one behind
 * getIdMotivoCorteProduto and setIdMotivoCorteProduto. @Audited has Hibernate Envers keep a
 * revision of each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MotivoCorteProduto implements IPrimaryKey, IIdnAtivo, IDescricao {

    private static final long serialVersionUID = 1L;

    private long idMotivoCorteProduto;

    /**
     * Initialized to 1, so getIdnAtivo returns 1 on a new instance until setIdnAtivo changes it,
     * whereas Motivo and ModuloAmbiente start at 0.
     */
    private byte idnAtivo = 1;

    private String descricao;

    private String codigoERP;
    
    private long wsVersao;

    public long getPK() {
        return this.idMotivoCorteProduto;
    }

    public void setPK(final long pkValue) {
        this.idMotivoCorteProduto = pkValue;
    }

    /**
     * @return idMotivoCorteProduto
     */
    public long getIdMotivoCorteProduto() {
        return this.idMotivoCorteProduto;
    }

    /**
     * @param idMotivoCorteProduto
     */
    public void setIdMotivoCorteProduto(final long idMotivoCorteProduto) {
        this.idMotivoCorteProduto = idMotivoCorteProduto;
    }

    /**
     * @return idnAtivo
     */
    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    /**
     * @param idnAtivo
     */
    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescricao() {
        return this.descricao;
    }

    /**
     * @param descricao
     */
    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return codigoERP
     */
    public String getCodigoERP() {
        return this.codigoERP;
    }

    /**
     * @param codigoERP
     */
    public void setCodigoERP(final String codigoERP) {
        this.codigoERP = codigoERP;
    }

	/**
	 * @return wsVersao
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
