package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class NotaFiscalTO {
    /**
     * Package-private rather than private, so classes in this package can read and write it
     * directly without going through the setter.
     */
    long idNotaFiscal;
    private String numeroNotaFiscal; // Numero da nota
    /**
     * Object values stay null until set; callers doing arithmetic on them must handle null.
     */
    private BigDecimal valorFaturado;

    private BigDecimal quantidadeFaturada;
    private Date dataEmissao; // Data de emissão da NF
    /**
     * Primitive counts default to 0, so an unset count reads the same as a real zero.
     */
    private long quantidadeProdutos;

    private long quantidadeItems;
    private String serieNotaFiscal;
    private String descricaoTipoNotaFiscal;
    private String descricaoCliente;
    private String descricaoLocal;

    /**
     * Leaves every object field null and idNotaFiscal, quantidadeProdutos and quantidadeItems at
     * 0; callers must fill them through the setters.
     */
    public NotaFiscalTO() {

    }

    /**
     * Parameter order must match exactly: valorFaturado and quantidadeFaturada are adjacent
     * BigDecimals, and quantidadeProdutos and quantidadeItems are adjacent longs, so swapping
     * either pair still compiles and stores the values in the wrong fields.
     */
    public NotaFiscalTO(long idNotaFiscal, String numeroNotaFiscal, BigDecimal valorFaturado, BigDecimal quantidadeFaturada,
            Date dataEmissao, long quantidadeProdutos, long quantidadeItems, String serieNotaFiscal,
            String descricaoTipoNotaFiscal, String descricaoCliente, String descricaoLocal) {
        this.idNotaFiscal = idNotaFiscal;
        this.numeroNotaFiscal = numeroNotaFiscal;
        this.valorFaturado = valorFaturado;
        this.quantidadeFaturada = quantidadeFaturada;
        // The Date reference is stored as given, so later changes to the caller's Date object also
        // change this note's issue date.
        this.dataEmissao = dataEmissao;
        this.quantidadeProdutos = quantidadeProdutos;
        this.quantidadeItems = quantidadeItems;
        this.serieNotaFiscal = serieNotaFiscal;
        this.descricaoTipoNotaFiscal = descricaoTipoNotaFiscal;
        this.descricaoCliente = descricaoCliente;
        this.descricaoLocal = descricaoLocal;
    }

    /**
     * @return the idNotaFiscal
     */
    public long getIdNotaFiscal() {
        return idNotaFiscal;
    }

    /**
     * @param idNotaFiscal
     *            the idNotaFiscal to set
     */
    public void setIdNotaFiscal(long idNotaFiscal) {
        this.idNotaFiscal = idNotaFiscal;
    }

    /**
     * Numero da Nota Fiscal.
     * 
     */
    public String getNumeroNotaFiscal() {
        return numeroNotaFiscal;
    }

    /**
     * Setter do numero da nota fiscal.
     * @param numeroNotaFiscal - String.
     */
    public void setNumeroNotaFiscal(String numeroNotaFiscal) {
        this.numeroNotaFiscal = numeroNotaFiscal;
    }

    /**
     * Valor da Nota.
     * 
     */
    public BigDecimal getValorFaturado() {
        return valorFaturado;
    }

    /**
     * Setter do valor da Nota.
     * @param valorFaturado - BigDecimal
     */
    public void setValorFaturado(BigDecimal valorFaturado) {
        this.valorFaturado = valorFaturado;
    }

    /**
     * Quantidade faturada na nota.
     * @return the quantidadeFaturada
     */
    public BigDecimal getQuantidadeFaturada() {
        return quantidadeFaturada;
    }

    /**
     * Quantidade faturada na nota.
     *
     * @param quantidadeFaturada
     *            the quantidadeFaturada to set
     */
    public void setQuantidadeFaturada(BigDecimal quantidadeFaturada) {
        this.quantidadeFaturada = quantidadeFaturada;
    }

    /**
     * @return the dataEmissao
     */
    public Date getDataEmissao() {
        // Returns the stored Date itself; calling setTime on the result alters this object.
        return dataEmissao;
    }

    /**
     * @param dataEmissao
     *            the dataEmissao to set
     */
    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    /**
     * @return the quantidadeProdutos
     */
    public long getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    /**
     * @param quantidadeProdutos
     *            the quantidadeProdutos to set
     */
    public void setQuantidadeProdutos(long quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    /**
     * @return the quantidadeItems
     */
    public long getQuantidadeItems() {
        return quantidadeItems;
    }

    /**
     * @param quantidadeItems
     *            the quantidadeItems to set
     */
    public void setQuantidadeItems(long quantidadeItems) {
        this.quantidadeItems = quantidadeItems;
    }

    /**
     * @return the serieNotaFiscal
     */
    public String getSerieNotaFiscal() {
        return serieNotaFiscal;
    }

    /**
     * @param serieNotaFiscal
     *            the serieNotaFiscal to set
     */
    public void setSerieNotaFiscal(String serieNotaFiscal) {
        this.serieNotaFiscal = serieNotaFiscal;
    }

    /**
     * @return the descricaoTipoNotaFiscal
     */
    public String getDescricaoTipoNotaFiscal() {
        return descricaoTipoNotaFiscal;
    }

    /**
     * @param descricaoTipoNotaFiscal
     *            the descricaoTipoNotaFiscal to set
     */
    public void setDescricaoTipoNotaFiscal(String descricaoTipoNotaFiscal) {
        this.descricaoTipoNotaFiscal = descricaoTipoNotaFiscal;
    }

    /**
     * @return the descricaoCliente
     */
    public String getDescricaoCliente() {
        return descricaoCliente;
    }

    /**
     * @param descricaoCliente
     *            the descricaoCliente to set
     */
    public void setDescricaoCliente(String descricaoCliente) {
        this.descricaoCliente = descricaoCliente;
    }

    /**
     * @return the descricaoLocal
     */
    public String getDescricaoLocal() {
        return descricaoLocal;
    }

    /**
     * @param descricaoLocal
     *            the descricaoLocal to set
     */
    public void setDescricaoLocal(String descricaoLocal) {
        this.descricaoLocal = descricaoLocal;
    }

}
