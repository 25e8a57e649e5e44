/*
 * Audited link entity tying one TipoPedido to one Tipologia, with an ERP code and a version
 * number. It keeps only state and leaves the validity of the pairing to its callers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPedidoTipologia implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    /**
     * Single key field. The IPrimaryKey methods reach it through getIdTipoPedidoTipologia and
     * setIdTipoPedidoTipologia, so both views return the same value.
     */
    private long idTipoPedidoTipologia;

    public long getIdTipoPedidoTipologia() {
        return idTipoPedidoTipologia;
    }

    public void setIdTipoPedidoTipologia(long idTipoPedidoTipologia) {
        this.idTipoPedidoTipologia = idTipoPedidoTipologia;
    }

    /**
     * Both references start null and their setters accept null.
     */
    private TipoPedido tipoPedido;
    private Tipologia tipologia;

    private String codigoERP;
    /**
     * Plain long that is 0 on construction.
     */
    private long wsVersao;

    @Override
    public long getPK() {
        return getIdTipoPedidoTipologia();
    }

    @Override
    public void setPK(long pkValue) {
        setIdTipoPedidoTipologia(pkValue);
    }

    public TipoPedido getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(TipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public Tipologia getTipologia() {
        return tipologia;
    }

    public void setTipologia(Tipologia tipologia) {
        this.tipologia = tipologia;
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
