/*
 * Stores one audited movement against a LimiteCredito, with a date, a BigDecimal value, an
 * optional Pedido, the generating user, active and processed flags and ERP export data. The class
 * only holds these values. It does not apply valor to the parent limit's balances, and it does not
 * decide when a movement counts as processed.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * 
 * <code>Classe: <b>LimiteCreditoMovimento</b></code>
 *
 */
@Audited
public class LimiteCreditoMovimento implements IPrimaryKey, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idLimiteCreditoMovimento;
    /**
     * Points back to its parent limit, and nothing here adds this movement to the parent's list,
     * so the caller must set both sides.
     */
    private LimiteCredito limiteCredito;
    private Date data;
    /**
     * No sign or scale rule is enforced, and the setter accepts null.
     */
    private BigDecimal valor;
    /**
     * Unlike the stage and line entities, this flag has no initializer, so a new movement starts
     * at 0.
     */
    private byte idnAtivo;
    /**
     * Also starts at 0 and changes only through its setter.
     */
    private byte idnProcessado;
    private Pedido pedido;
    private Usuario usuarioGerador;
    private String codigoERP;
    private byte idnExportadoErp = 0;
    private long wsVersao;

    /**
     * Reads the id field directly, so getPK and getIdLimiteCreditoMovimento share one value.
     */
    public long getPK() {
        return idLimiteCreditoMovimento;
    }

    public void setPK(long pkValue) {
        idLimiteCreditoMovimento = pkValue;
    }

    public long getIdLimiteCreditoMovimento() {
        return idLimiteCreditoMovimento;
    }

    public void setIdLimiteCreditoMovimento(long idLimiteCreditoMovimento) {
        this.idLimiteCreditoMovimento = idLimiteCreditoMovimento;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnProcessado() {
        return idnProcessado;
    }

    public void setIdnProcessado(byte idnProcessado) {
        this.idnProcessado = idnProcessado;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public LimiteCredito getLimiteCredito() {
        return limiteCredito;
    }

    public void setLimiteCredito(LimiteCredito limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public Usuario getUsuarioGerador() {
        return usuarioGerador;
    }

    public void setUsuarioGerador(Usuario usuarioGerador) {
        this.usuarioGerador = usuarioGerador;
    }

}
