/*
 * Holds one link between a Linha and a TipoPedido, plus an ERP code and a version number, as a
 * plain mutable bean whose changes Hibernate Envers audits.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LinhaTipoPedido implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idLinhaTipoPedido;

    private Linha linha;

    private TipoPedido tipoPedido;

    private String codigoERP;

    /**
     * Plain state: no method here derives or increments it, and it starts at zero until
     * setWsVersao is called.
     */
    private long wsVersao;

    /**
     * The generic key accessors read and write the same idLinhaTipoPedido field as the named
     * getter and setter, so either pair changes one value.
     */
    @Override
    public long getPK() {
	return idLinhaTipoPedido;
    }

    @Override
    public void setPK(final long pkValue) {
	idLinhaTipoPedido = pkValue;
    }

    public long getIdLinhaTipoPedido() {
	return idLinhaTipoPedido;
    }

    public void setIdLinhaTipoPedido(final long idLinhaTipoPedido) {
	this.idLinhaTipoPedido = idLinhaTipoPedido;
    }

    public Linha getLinha() {
	return linha;
    }

    public void setLinha(final Linha linha) {
	this.linha = linha;
    }

    public TipoPedido getTipoPedido() {
	return tipoPedido;
    }

    public void setTipoPedido(final TipoPedido tipoPedido) {
	this.tipoPedido = tipoPedido;
    }

    public String getCodigoERP() {
	return codigoERP;
    }

    public void setCodigoERP(final String codigoERP) {
	this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
	return wsVersao;
    }

    public void setWsVersao(final long wsVersao) {
	this.wsVersao = wsVersao;
    }
}
