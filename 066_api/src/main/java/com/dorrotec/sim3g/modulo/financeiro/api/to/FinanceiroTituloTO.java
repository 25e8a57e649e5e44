/*
 * Describes one row in a financial title listing. It holds ids and document data, a nested
 * TituloTO with dates and paid or overdue flags, local, localFilial and cliente choices with the
 * client's nomeFantasia and image bytes, and a run of BigDecimal amounts from valorOriginal to
 * valorFinal. Every accessor is a plain get or set with no checks or derived values. Any relation
 * among the amounts, such as how valorFinal relates to the others, must therefore be kept by the
 * code that fills the row.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class FinanceiroTituloTO {

    private String numeroDocumento;
    /**
     * A primitive id, so it is 0 when never set; the reference fields start as null.
     */
    private long idFinanceiroTitulo;
    private String codigoBarras;
    private String observacao;
    /**
     * Stored as a String, so parcel numbers are set and compared as text.
     */
    private String numeroParcela;

    /**
     * Nested title data. The date strings with day counts are built by TituloTO's own getters from
     * its dates and flags, not here.
     */
    private TituloTO titulo;

    private ComboTO localFilial;
    private ComboTO local;
    private ComboTO cliente;
    private String clienteNomeFantasia;
    /**
     * Raw image bytes. The setter and getter pass the same array reference, so edits made to the
     * array after setImgCliente show up here.
     */
    private byte [] imgCliente;

    /**
     * The only field with a default: it starts at BigDecimal.ZERO instead of null, so arithmetic
     * on it needs no null check unless a caller sets null.
     */
    private BigDecimal quantidadeTitulos = BigDecimal.ZERO;

    private String descricao;
    private String portador;
    /**
     * These amounts stay null until set. BigDecimal arithmetic on an unset one throws
     * NullPointerException, so readers must check for null.
     */
    private BigDecimal valorOriginal;
    private BigDecimal valorPagoParcial;
    private BigDecimal valorDesconto;
    private BigDecimal valorJuros;
    private BigDecimal valorDescontoPontualidade;
    private BigDecimal valorDescontoAntecipacao;
    private BigDecimal valorFinal;


    public TituloTO getTitulo() {
        return titulo;
    }

    public void setTitulo(TituloTO titulo) {
        this.titulo = titulo;
    }

    public ComboTO getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(ComboTO localFilial) {
        this.localFilial = localFilial;
    }

    public ComboTO getLocal() {
        return local;
    }

    public void setLocal(ComboTO local) {
        this.local = local;
    }

    public ComboTO getCliente() {
        return cliente;
    }

    public void setCliente(ComboTO cliente) {
        this.cliente = cliente;
    }

    public String getClienteNomeFantasia() {
        return clienteNomeFantasia;
    }

    public void setClienteNomeFantasia(String clienteNomeFantasia) {
        this.clienteNomeFantasia = clienteNomeFantasia;
    }

    public byte[] getImgCliente() {
        return imgCliente;
    }

    public void setImgCliente(byte[] imgCliente) {
        this.imgCliente = imgCliente;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPortador() {
        return portador;
    }

    public void setPortador(String portador) {
        this.portador = portador;
    }

    public BigDecimal getValorOriginal() {
        return valorOriginal;
    }

    public void setValorOriginal(BigDecimal valorOriginal) {
        this.valorOriginal = valorOriginal;
    }

    public BigDecimal getValorPagoParcial() {
        return valorPagoParcial;
    }

    public void setValorPagoParcial(BigDecimal valorPagoParcial) {
        this.valorPagoParcial = valorPagoParcial;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public BigDecimal getValorJuros() {
        return valorJuros;
    }

    public void setValorJuros(BigDecimal valorJuros) {
        this.valorJuros = valorJuros;
    }

    public BigDecimal getValorDescontoPontualidade() {
        return valorDescontoPontualidade;
    }

    public void setValorDescontoPontualidade(BigDecimal valorDescontoPontualidade) {
        this.valorDescontoPontualidade = valorDescontoPontualidade;
    }

    public BigDecimal getValorDescontoAntecipacao() {
        return valorDescontoAntecipacao;
    }

    public void setValorDescontoAntecipacao(BigDecimal valorDescontoAntecipacao) {
        this.valorDescontoAntecipacao = valorDescontoAntecipacao;
    }

    public BigDecimal getValorFinal() {
        return valorFinal;
    }

    public void setValorFinal(BigDecimal valorFinal) {
        this.valorFinal = valorFinal;
    }

    public String getNumeroParcela() {
        return numeroParcela;
    }

    public void setNumeroParcela(String numeroParcela) {
        this.numeroParcela = numeroParcela;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public long getIdFinanceiroTitulo() {
        return idFinanceiroTitulo;
    }

    public void setIdFinanceiroTitulo(long idFinanceiroTitulo) {
        this.idFinanceiroTitulo = idFinanceiroTitulo;
    }

    public BigDecimal getQuantidadeTitulos() {
        return quantidadeTitulos;
    }

    public void setQuantidadeTitulos(BigDecimal quantidadeTitulos) {
        this.quantidadeTitulos = quantidadeTitulos;
    }
}
