/*
 * Stores one product line of an Atendimento: the Produto, an optional justification type, an
 * observation, an ERP code, wsVersao and a guarantee flag. It is an Envers-audited bean. getPK and
 * setPK touch idAtendimentoItem directly, and setIdAtendimentoItem writes the same field, so
 * either path changes the one key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoItem implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    /**
     * The single key field, written by both setPK and setIdAtendimentoItem. It reads 0 until one
     * of them is called.
     */
    private long idAtendimentoItem;
    private Atendimento atendimento;
    private Produto produto;
    private String observacao;
    /**
     * Null until set. Nothing here requires it to be present alongside the Produto.
     */
    private TipoJustificativaItem tipoJustificativaItem;
    private String codigoERP;
    private long wsVersao;
    /**
     * Starts at 0 and accepts any byte without checking.
     */
    private byte idnGeraGarantia = 0;

    /**
     * Reads the field directly instead of calling the getter. It returns the same value as
     * getIdAtendimentoItem.
     */
    public long getPK() {
        return idAtendimentoItem;
    }

    public void setPK(long idAtendimentoItem) {
        this.idAtendimentoItem = idAtendimentoItem;
    }

    public long getIdAtendimentoItem() {
        return idAtendimentoItem;
    }

    public void setIdAtendimentoItem(long idAtendimentoItem) {
        this.idAtendimentoItem = idAtendimentoItem;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public TipoJustificativaItem getTipoJustificativaItem() {
        return tipoJustificativaItem;
    }

    public void setTipoJustificativaItem(TipoJustificativaItem tipoJustificativaItem) {
        this.tipoJustificativaItem = tipoJustificativaItem;
    }

    public byte getIdnGeraGarantia() {
        return idnGeraGarantia;
    }

    public void setIdnGeraGarantia(byte idnGeraGarantia) {
        this.idnGeraGarantia = idnGeraGarantia;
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
