/*
 * Audited association between a TipoPedido and a TipoCobranca, carrying an ERP code and a version.
 * IPrimaryKey access goes through the named id getter and setter rather than the field, so a
 * subclass that overrides those accessors also changes what getPK and setPK do.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPedidoTipoCobranca implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    @Override
    public long getPK() {
        // Delegates to getIdTipoPedidoTipoCobranca, so a value stored with setPK(12) is read back
        // here as 12.
        return getIdTipoPedidoTipoCobranca();
    }

    @Override
    public void setPK(long pkValue) {
        setIdTipoPedidoTipoCobranca(pkValue);
    }

    private long idTipoPedidoTipoCobranca;
    private TipoPedido tipoPedido;
    private TipoCobranca tipoCobranca;

    private String codigoERP;

    /**
     * Long version value; 0 until set.
     */
    private long wsVersao;

    public long getIdTipoPedidoTipoCobranca() {
        return idTipoPedidoTipoCobranca;
    }

    public void setIdTipoPedidoTipoCobranca(long idTipoPedidoTipoCobranca) {
        this.idTipoPedidoTipoCobranca = idTipoPedidoTipoCobranca;
    }

    public TipoPedido getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(TipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public TipoCobranca getTipoCobranca() {
        return tipoCobranca;
    }

    public void setTipoCobranca(TipoCobranca tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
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
