/*
 * Holds one movement tied to a ControleFlex, with the amounts valor, valorPrevisto,
 * valorAProcessar and valorProcessado. It also carries links to a Pedido, a PedidoProduto or a
 * NotaFiscalProduto, the Usuario, an observacao text and a sglOrigem code. Through
 * movimentoOrigem, a movement can point to another movement, so movements can form chains. Three
 * byte flags start with fixed defaults, and three nested classes hold byte and String code
 * constants. @Audited makes Hibernate Envers record each change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Persistent class.
 */
@Audited
public class ControleFlexMovimento implements IPrimaryKey, IIdnAtivo {
    private static final long serialVersionUID = 1L;
    private String codigoERP;
    private ControleFlex controleFlex;
    @Deprecated
    private Date data;
    private Date dataUltimaAtualizacao;
    private long idControleFlexMovimento;
    /**
     * Points to another ControleFlexMovimento. The setter assigns whatever it is given, this
     * instance included, so code that follows the chain must guard against loops itself.
     */
    private ControleFlexMovimento movimentoOrigem;
    private NotaFiscalProduto notaFiscalProduto;
    private String observacao;
    private Pedido pedido;
    private PedidoProduto pedidoProduto;
    private String sglOrigem;
    private Usuario usuario;
    private BigDecimal valor;
    private BigDecimal valorAProcessar;
    private BigDecimal valorPrevisto;
    private BigDecimal valorProcessado;
    private long wsVersao;
    /**
     * New instances start with idnAtivo 1, idnProcessado 0 and idnLiberado 1. These values hold
     * until the matching setter runs, and no setter restricts which byte is stored.
     */
    private byte idnAtivo = 1;
    private byte idnProcessado = 0;
    private byte idnLiberado = 1;

    public ControleFlexMovimento() {
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    /**
     * Stores any string; nothing here limits it to the SglOrigemFlex constants.
     */
    public void setSglOrigem(String sglOrigemFlex) {
        this.sglOrigem = sglOrigemFlex;
    }

    // IPrimaryKey Impl
    public long getPK() {
        return idControleFlexMovimento;
    }

    public void setPK(long pkValue) {
        idControleFlexMovimento = pkValue;
    }

    public long getIdControleFlexMovimento() {
        return idControleFlexMovimento;
    }

    public void setIdControleFlexMovimento(long idControleFlexMovimento) {
        this.idControleFlexMovimento = idControleFlexMovimento;
    }

    // IIdnAtivo Impl
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public Date getDataUltimaAtualizacao() {
        return dataUltimaAtualizacao;
    }

    /**
     * The parameter is named data, but only dataUltimaAtualizacao is assigned; the deprecated data
     * field stays unchanged.
     */
    public void setDataUltimaAtualizacao(Date data) {
        this.dataUltimaAtualizacao = data;
    }

    public BigDecimal getValorPrevisto() {
        return valorPrevisto;
    }

    /**
     * Writes valorPrevisto only. valor, valorAProcessar and valorProcessado are separate fields,
     * each with its own setter.
     */
    public void setValorPrevisto(BigDecimal valor) {
        this.valorPrevisto = valor;
    }

    public ControleFlex getControleFlex() {
        return controleFlex;
    }

    public void setControleFlex(ControleFlex controleFlex) {
        this.controleFlex = controleFlex;
    }

    public NotaFiscalProduto getNotaFiscalProduto() {
        return notaFiscalProduto;
    }

    public void setNotaFiscalProduto(NotaFiscalProduto notaFiscalProduto) {
        this.notaFiscalProduto = notaFiscalProduto;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public PedidoProduto getPedidoProduto() {
        return pedidoProduto;
    }

    public void setPedidoProduto(PedidoProduto pedidoProduto) {
        this.pedidoProduto = pedidoProduto;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public byte getIdnLiberado() {
        return idnLiberado;
    }

    public void setIdnLiberado(byte idnLiberado) {
        this.idnLiberado = idnLiberado;
    }

    public byte getIdnProcessado() {
        return idnProcessado;
    }

    public void setIdnProcessado(byte idnProcessado) {
        this.idnProcessado = idnProcessado;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public BigDecimal getValorAProcessar() {
        return valorAProcessar;
    }

    public void setValorAProcessar(BigDecimal valorAProcessar) {
        this.valorAProcessar = valorAProcessar;
    }

    public BigDecimal getValorProcessado() {
        return valorProcessado;
    }

    public void setValorProcessado(BigDecimal valorProcessado) {
        this.valorProcessado = valorProcessado;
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

    public ControleFlexMovimento getMovimentoOrigem() {
        return movimentoOrigem;
    }

    public void setMovimentoOrigem(ControleFlexMovimento movimentoOrigem) {
        this.movimentoOrigem = movimentoOrigem;
    }

    /**
     * This is a non-static inner class, but its members are compile-time constants. They can be
     * read as ControleFlexMovimento.IdTipoMovimentacao.CREDITO without any instance. The values
     * are 1, 2 and 4.
     */
    public class IdTipoMovimentacao {
        public static final byte CREDITO = 1;
        public static final byte DEBITO = 2;
        public static final byte NULO = 4;
    }

    /**
     * Two-letter String codes. Compare them with equals, because a value read back from storage is
     * a different String object and == would be false.
     */
    public class SglTipoMovimentacao {
        public static final String CREDITO = "CD";
        public static final String DEBITO = "DB";
    }

    /**
     * String codes of three to eight characters; match them with equals, not ==.
     */
    public class SglOrigemFlex {
        public static final String ERP = "ERP";
        public static final String SIM_ANDROID = "SIM3GAND";
        public static final String SIM_WEB = "SIM3GWEB";
        public static final String SIM_WINDOWS = "SIM3GWIN";
        public static final String TRANSFERENCIA = "TRANSFER";
    }
}
