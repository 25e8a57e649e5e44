package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CondicaoPagamento implements IPrimaryKey, ICodigo, IIdnAtivo, IDescricao, IIdnPadrao {

    private static final long serialVersionUID = 1L;

    /**
     * These are the known codes for sglTipoCondicao. The field itself is a free String, so other
     * values are not rejected here. The constants are compile-time constants and can be read
     * without an enclosing instance.
     */
    public class SglTipoCondicao {

        /**
         * BOLETO is three characters long while the other codes are two, so compare codes with
         * equals and not by length or prefix.
         */
        public final static String BOLETO = "BLO";

        public final static String AVISTA = "AV";

        public final static String CHEQUE = "CH";

        public final static String APRAZO = "AP";
    }

    /**
     * This is a primitive long, so an instance with no key assigned yet reads 0.
     */
    private long                           idCondicaoPagamento;

    /**
     * This references another CondicaoPagamento and may be null. Nothing here stops it from
     * pointing back to this instance, so code that follows the chain must guard against loops.
     */
    private CondicaoPagamento              condicaoPagamentoGeral;

    /**
     * Indica se a condicao esta ativa.
     */
    private byte                           idnAtivo                      = 1;

    /**
     * Indica se a condicao requer data de entrega.
     */
    private byte                           idnRequerDataEntrega          = 0;

    /**
     * Indica se a condicao esta disponivel na defiinicao do primeiro pedido do cliente.
     */
    private byte                           idnDispPrimeiroPedido         = 0;

    /**
     * Indica se a condição é padrão.
     */
    private byte                           idnPadrao                     = 0;

    private String                         descricao;

    private String                         codigo;

    /**
     * The expected values are the SglTipoCondicao constants. The field is null until it is set.
     */
    private String                         sglTipoCondicao;

    /**
     * Campo para informar os prazos para fazer calculo de parcelas.
     */
    private long                           numeroParcelas;

    /**
     * Campo para informar o numero maximo de parcelas.
     */
    private long                           numeroParcelasMaximo;

    /**
     * Like the other long fields here, this reads 0 when unset, so a stored zero and a missing
     * value look the same.
     */
    private long                           diaFixoParcela;

    /**
     * Indica o numero de dias para pagar a primeira parcela.
     */
    private long                           numeroDiasPriParcela;

    /**
     * Indica o numero de dias entre cada parcela.
     */
    private long                           numeroDiasEntreParcelas;

    /**
     * Indica o intervalo minimo em que uma parcela deve ser cobrada.
     */
    private long                           intervaloMinParcela;

    /**
     * Indica o intervalo maximo em que uma parcela deve ser cobrada.
     */
    private long                           intervaloMaxParcela;

    /**
     * The BigDecimal fields below start null, unlike the long fields, so callers must check for
     * null before doing arithmetic.
     */
    private BigDecimal                     colunaPreco;

    /**
     * BigDecimal.equals is scale-sensitive: 1.0 and 1.00 are not equal under it. Compare these
     * percentages with compareTo instead.
     */
    private BigDecimal                     percentualDesconto;

    private BigDecimal                     percentualAcrescimo;

    private BigDecimal                     percentualJuros;

    private Date                           dataBaseCondicao;

    /**
     * valorMinimoParcela and valorMinimo are separate fields with separate accessors, and neither
     * one is derived from the other.
     */
    private BigDecimal                     valorMinimoParcela;

    private BigDecimal                     valorMinimo;

    private Local                          localFilial;

    private String                         codigoERP;

    /**
     * These are raw List types, so element types are not checked at compile time. A wrong element
     * type only fails when it is read and cast.
     */
    private List                           localTabelaPrecoList;

    private List                           indexadorList;

    private List                           tabelaPrecoList;

    private List                           operacaoCondiPagamentoList;

    private List                           localCondicaoPagamentoList;

    private List                           condicaoPagtoParcelaList;

    private List                           tipoCobraCondPagamentoList;

    private List                           tipoPedCondPagamentoList;

    /**
     * Média de dias para recebimento.
     */
    private BigDecimal                     prazoMedio;

    /**
     * Prazo sugerido em dias dependendo da condição de pagamento
     */
    private BigDecimal                     prazoSugerido;

    /**
     * Prazo máximo em dias dependendo da condição de pagamento
     */
    private BigDecimal                     prazoMaximo;

    /**
     * Quantidade minima para utilizar a condição de pagamento
     */
    private BigDecimal                     quantidadeMinima;

    private long                           wsVersao;

    /**
     * getPK and setPK go through the id getter and setter, so both names always address
     * idCondicaoPagamento.
     */
    @Override
    public long getPK() {
        return getIdCondicaoPagamento();
    }

    @Override
    public void setPK( final long pkValue ) {
        setIdCondicaoPagamento( pkValue );
    }

    /**
     * @return O valor do atributo idCondicaoPagamento.
     */
    public long getIdCondicaoPagamento() {
        return idCondicaoPagamento;
    }

    /**
     * Seta o valor do atributo idCondicaoPagamento.
     *
     * @param idCondicaoPagamento
     *         Valor do atributo.
     */
    public void setIdCondicaoPagamento( final long idCondicaoPagamento ) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    /**
     * @return O valor do atributo condicaoPagamentoGeral.
     */
    public CondicaoPagamento getCondicaoPagamentoGeral() {
        return condicaoPagamentoGeral;
    }

    /**
     * Seta o valor do atributo condicaoPagamentoGeral.
     *
     * @param condicaoPagamentoGeral
     *         Valor do atributo.
     */
    public void setCondicaoPagamentoGeral( final CondicaoPagamento condicaoPagamentoGeral ) {
        this.condicaoPagamentoGeral = condicaoPagamentoGeral;
    }

    /**
     * The flags in this class are bytes, where 1 means yes and 0 means no. A new instance starts
     * with idnAtivo at 1 and the other flags at 0. The setters store any byte without checking it.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo( final byte idnAtivo ) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnRequerDataEntrega() {
        return idnRequerDataEntrega;
    }

    public void setIdnRequerDataEntrega( final byte idnRequerDataEntrega ) {
        this.idnRequerDataEntrega = idnRequerDataEntrega;
    }

    /**
     * @return O valor do atributo descricao.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta o valor do atributo descricao.
     *
     * @param descricao
     *         Valor do atributo.
     */
    public void setDescricao( final String descricao ) {
        this.descricao = descricao;
    }

    /**
     * @return O valor do atributo codigo.
     */
    @Override
    public String getCodigo() {
        return codigo;
    }

    /**
     * Seta o valor do atributo codigo.
     *
     * @param codigo
     *         Valor do atributo.
     */
    public void setCodigo( final String codigo ) {
        this.codigo = codigo;
    }

    /**
     * @return O valor do atributo sglTipoCondicao.
     */
    public String getSglTipoCondicao() {
        return sglTipoCondicao;
    }

    /**
     * Seta o valor do atributo sglTipoCondicao.
     *
     * @param sglTipoCondicao
     *         Valor do atributo.
     */
    public void setSglTipoCondicao( final String sglTipoCondicao ) {
        this.sglTipoCondicao = sglTipoCondicao;
    }

    /**
     * @return O valor do atributo numeroParcelas.
     */
    public long getNumeroParcelas() {
        return numeroParcelas;
    }

    /**
     * Seta o valor do atributo numeroParcelas.
     *
     * @param numeroParcelas
     *         Valor do atributo.
     */
    public void setNumeroParcelas( final long numeroParcelas ) {
        // This is stored as given. No check keeps it at or below numeroParcelasMaximo.
        this.numeroParcelas = numeroParcelas;
    }

    /**
     * @return O valor do atributo numeroParcelasMaximo.
     */
    public long getNumeroParcelasMaximo() {
        return numeroParcelasMaximo;
    }

    /**
     * Seta o valor do atributo numeroParcelasMaximo.
     *
     * @param numeroParcelasMaximo
     *         Valor do atributo.
     */
    public void setNumeroParcelasMaximo( final long numeroParcelasMaximo ) {
        this.numeroParcelasMaximo = numeroParcelasMaximo;
    }

    /**
     * @return O valor do atributo diaFixoParcela.
     */
    public long getDiaFixoParcela() {
        return diaFixoParcela;
    }

    /**
     * Seta o valor do atributo diaFixoParcela.
     *
     * @param diaFixoParcela
     *         Valor do atributo.
     */
    public void setDiaFixoParcela( final long diaFixoParcela ) {
        this.diaFixoParcela = diaFixoParcela;
    }

    /**
     * @return O valor do atributo percentualDesconto.
     */
    public BigDecimal getPercentualDesconto() {
        return percentualDesconto;
    }

    /**
     * Seta o valor do atributo percentualDesconto.
     *
     * @param percentualDesconto
     *         Valor do atributo.
     */
    public void setPercentualDesconto( final BigDecimal percentualDesconto ) {
        this.percentualDesconto = percentualDesconto;
    }

    /**
     * @return O valor do atributo percentualAcrescimo.
     */
    public BigDecimal getPercentualAcrescimo() {
        return percentualAcrescimo;
    }

    /**
     * Seta o valor do atributo percentualAcrescimo.
     *
     * @param percentualAcrescimo
     *         Valor do atributo.
     */
    public void setPercentualAcrescimo( final BigDecimal percentualAcrescimo ) {
        this.percentualAcrescimo = percentualAcrescimo;
    }

    /**
     * @return O valor do atributo percentualJuros.
     */
    public BigDecimal getPercentualJuros() {
        return percentualJuros;
    }

    /**
     * Seta o valor do atributo percentualJuros.
     *
     * @param percentualJuros
     *         Valor do atributo.
     */
    public void setPercentualJuros( final BigDecimal percentualJuros ) {
        this.percentualJuros = percentualJuros;
    }

    /**
     * @return O valor do atributo dataBaseCondicao.
     */
    public Date getDataBaseCondicao() {
        // This returns the stored Date object itself, so a caller that mutates it also changes
        // this entity. The setter likewise keeps the caller's instance.
        return dataBaseCondicao;
    }

    /**
     * Seta o valor do atributo dataBaseCondicao.
     *
     * @param dataBaseCondicao
     *         Valor do atributo.
     */
    public void setDataBaseCondicao( final Date dataBaseCondicao ) {
        this.dataBaseCondicao = dataBaseCondicao;
    }

    /**
     * @return O valor do atributo valorMinimoParcela.
     */
    public BigDecimal getValorMinimoParcela() {
        return valorMinimoParcela;
    }

    /**
     * Seta o valor do atributo valorMinimoParcela.
     *
     * @param valorMinimoParcela
     *         Valor do atributo.
     */
    public void setValorMinimoParcela( final BigDecimal valorMinimoParcela ) {
        this.valorMinimoParcela = valorMinimoParcela;
    }

    /**
     * @return O valor do atributo numeroDiasPriParcela.
     */
    public long getNumeroDiasPriParcela() {
        return numeroDiasPriParcela;
    }

    /**
     * Seta o valor do atributo numeroDiasPriParcela.
     *
     * @param numeroDiasPriParcela
     *         Valor do atributo.
     */
    public void setNumeroDiasPriParcela( final long numeroDiasPriParcela ) {
        this.numeroDiasPriParcela = numeroDiasPriParcela;
    }

    /**
     * @return O valor do atributo numeroDiasEntreParcelas.
     */
    public long getNumeroDiasEntreParcelas() {
        return numeroDiasEntreParcelas;
    }

    /**
     * Seta o valor do atributo numeroDiasEntreParcelas.
     *
     * @param numeroDiasEntreParcelas
     *         Valor do atributo.
     */
    public void setNumeroDiasEntreParcelas( final long numeroDiasEntreParcelas ) {
        this.numeroDiasEntreParcelas = numeroDiasEntreParcelas;
    }

    /**
     * @return O valor do atributo intervaloMinParcela.
     */
    public long getIntervaloMinParcela() {
        return intervaloMinParcela;
    }

    /**
     * Seta o valor do atributo intervaloMinParcela.
     *
     * @param intervaloMinParcela
     *         Valor do atributo.
     */
    public void setIntervaloMinParcela( final long intervaloMinParcela ) {
        // This is stored as given. No check keeps it at or below intervaloMaxParcela.
        this.intervaloMinParcela = intervaloMinParcela;
    }

    /**
     * @return O valor do atributo intervaloMaxParcela.
     */
    public long getIntervaloMaxParcela() {
        return intervaloMaxParcela;
    }

    /**
     * Seta o valor do atributo intervaloMaxParcela.
     *
     * @param intervaloMaxParcela
     *         Valor do atributo.
     */
    public void setIntervaloMaxParcela( final long intervaloMaxParcela ) {
        this.intervaloMaxParcela = intervaloMaxParcela;
    }

    /**
     * @return O valor do atributo localFilial.
     */
    public Local getLocalFilial() {
        return localFilial;
    }

    /**
     * Seta o valor do atributo localFilial.
     *
     * @param localFilial
     *         Valor do atributo.
     */
    public void setLocalFilial( final Local localFilial ) {
        this.localFilial = localFilial;
    }

    /**
     * @return O valor do atributo condicaoPagtoParcelaList.
     */
    @NotAudited
    public List getCondicaoPagtoParcelaList() {
        return condicaoPagtoParcelaList;
    }

    /**
     * Seta o valor do atributo condicaoPagtoParcelaList.
     *
     * @param condicaoPagtoParcelaList
     *         Valor do atributo.
     */
    public void setCondicaoPagtoParcelaList( final List condicaoPagtoParcelaList ) {
        this.condicaoPagtoParcelaList = condicaoPagtoParcelaList;
    }

    /**
     * @return O valor do atributo operacaoCondiPagamentoList.
     */
    @NotAudited
    public List getOperacaoCondiPagamentoList() {
        return operacaoCondiPagamentoList;
    }

    /**
     * Seta o valor do atributo operacaoCondiPagamentoList.
     *
     * @param operacaoCondiPagamentoList
     *         Valor do atributo.
     */
    public void setOperacaoCondiPagamentoList( final List operacaoCondiPagamentoList ) {
        this.operacaoCondiPagamentoList = operacaoCondiPagamentoList;
    }

    /**
     * @return O valor do atributo codigoERP.
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * Seta o valor do atributo codigoERP.
     *
     * @param codigoERP
     *         Valor do atributo.
     */
    public void setCodigoERP( final String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return O valor do atributo localTabelaPrecoList.
     */
    @NotAudited
    public List<LocalTabelaPreco> getLocalTabelaPrecoList() {
        return localTabelaPrecoList;
    }

    /**
     * Seta o valor do atributo localTabelaPrecoList.
     *
     * @param localTabelaPrecoList
     *         Valor do atributo.
     */
    public void setLocalTabelaPrecoList( final List localTabelaPrecoList ) {
        this.localTabelaPrecoList = localTabelaPrecoList;
    }

    /**
     * @return O valor do atributo localCondicaoPagamentoList.
     */
    @NotAudited
    public List<LocalCondicaoPagamento> getLocalCondicaoPagamentoList() {
        return localCondicaoPagamentoList;
    }

    /**
     * Seta o valor do atributo localCondicaoPagamentoList.
     *
     * @param localCondicaoPagamentoList
     *         Valor do atributo.
     */
    public void setLocalCondicaoPagamentoList( final List localCondicaoPagamentoList ) {
        this.localCondicaoPagamentoList = localCondicaoPagamentoList;
    }

    /**
     * @return O valor do atributo prazoMedio.
     */
    public BigDecimal getPrazoMedio() {
        return prazoMedio;
    }

    /**
     * Seta o valor do atributo prazoMedio.
     *
     * @param prazoMedio
     *         Valor do atributo.
     */
    public void setPrazoMedio( final BigDecimal prazoMedio ) {
        this.prazoMedio = prazoMedio;
    }

    /**
     * @return O valor do atributo tabelaPrecoList.
     */
    @NotAudited
    public List getTabelaPrecoList() {
        return tabelaPrecoList;
    }

    /**
     * Seta o valor do atributo tabelaPrecoList.
     *
     * @param tabelaPrecoList
     *         Valor do atributo.
     */
    public void setTabelaPrecoList( final List tabelaPrecoList ) {
        this.tabelaPrecoList = tabelaPrecoList;
    }

    /**
     * @return O valor do atributo indexadorList.
     */
    @NotAudited
    public List getIndexadorList() {
        return indexadorList;
    }

    /**
     * Seta o valor do atributo indexadorList.
     *
     * @param indexadorList
     *         Valor do atributo.
     */
    public void setIndexadorList( final List indexadorList ) {
        this.indexadorList = indexadorList;
    }

    /**
     * @return O valor do atributo tipoCobraCondPagamentoList.
     */
    @NotAudited
    public List getTipoCobraCondPagamentoList() {
        return tipoCobraCondPagamentoList;
    }

    /**
     * Seta o valor do atributo tipoCobraCondPagamentoList.
     *
     * @param tipoCobraCondPagamentoList
     *         Valor do atributo.
     */
    public void setTipoCobraCondPagamentoList( final List tipoCobraCondPagamentoList ) {
        this.tipoCobraCondPagamentoList = tipoCobraCondPagamentoList;
    }

    /**
     * @return O valor do atributo wsVersao.
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * Seta o valor do atributo wsVersao.
     *
     * @param wsVersao
     *         Valor do atributo.
     */
    public void setWsVersao( final long wsVersao ) {
        this.wsVersao = wsVersao;
    }

    /**
     * @return O valor do atributo idnDispPrimeiroPedido.
     */
    public byte getIdnDispPrimeiroPedido() {
        return idnDispPrimeiroPedido;
    }

    /**
     * Seta o valor do atributo idnDispPrimeiroPedido.
     * 
     * @param idnDispPrimeiroPedido
     *            Valor do atributo.
     */
    public void setIdnDispPrimeiroPedido( final byte idnDispPrimeiroPedido ) {
        this.idnDispPrimeiroPedido = idnDispPrimeiroPedido;
    }

    /**
     * @return O valor do atributo idnPadrao.
     */
    @Override
    public byte getIdnPadrao() {
        return idnPadrao;
    }

    /**
     * Seta o valor do atributo idnPadrao.
     * 
     * @param idnPadrao
     *            Valor do atributo.
     */
    public void setIdnPadrao( final byte idnPadrao ) {
        this.idnPadrao = idnPadrao;
    }

    /**
     * @return O valor do atributo prazoSugerido.
     */
    public BigDecimal getPrazoSugerido() {
        return prazoSugerido;
    }

    /**
     * Seta o valor do atributo prazoSugerido.
     * 
     * @param prazoSugerido
     *            Valor do atributo.
     */
    public void setPrazoSugerido( final BigDecimal prazoSugerido ) {
        this.prazoSugerido = prazoSugerido;
    }

    /**
     * @return O valor do atributo prazoMaximo.
     */
    public BigDecimal getPrazoMaximo() {
        // This prazoMaximo is a BigDecimal, whereas CondicaoPagtoParcela.prazoMaximo is a long.
        // Converting between the two can lose fractional days.
        return prazoMaximo;
    }

    /**
     * Seta o valor do atributo prazoMaximo.
     * 
     * @param prazoMaximo
     *            Valor do atributo.
     */
    public void setPrazoMaximo( final BigDecimal prazoMaximo ) {
        this.prazoMaximo = prazoMaximo;
    }

    /**
     * @return O valor do atributo quantidadeMinima.
     */
    public BigDecimal getQuantidadeMinima() {
        return quantidadeMinima;
    }

    /**
     * Seta o valor do atributo quantidadeMinima.
     * 
     * @param quantidadeMinima
     *            Valor do atributo.
     */
    public void setQuantidadeMinima( final BigDecimal quantidadeMinima ) {
        this.quantidadeMinima = quantidadeMinima;
    }

    /**
     * @return O valor do atributo tipoPedCondPagamentoList.
     */
    @NotAudited
    public List getTipoPedCondPagamentoList() {
        return tipoPedCondPagamentoList;
    }

    /**
     * Seta o valor do atributo tipoPedCondPagamentoList.
     * 
     * @param tipoPedCondPagamentoList
     *            Valor do atributo.
     */
    public void setTipoPedCondPagamentoList( final List tipoPedCondPagamentoList ) {
        this.tipoPedCondPagamentoList = tipoPedCondPagamentoList;
    }

    /**
     * @param valorMinimo
     *            the valorMinimo to set
     */
    public void setValorMinimo( final BigDecimal valorMinimo ) {
        this.valorMinimo = valorMinimo;
    }

    /**
     * @return the valorMinimo
     */
    public BigDecimal getValorMinimo() {
        return valorMinimo;
    }

    /**
     * @return the colunaPreco
     */
    public BigDecimal getColunaPreco() {
        return colunaPreco;
    }

    /**
     * @param colunaPreco
     *            the colunaPreco to set
     */
    public void setColunaPreco( final BigDecimal colunaPreco ) {
        this.colunaPreco = colunaPreco;
    }
}
