/*
 * Holds six counters for a product screen and the six labels shown beside them, and formats each
 * pair as display text. The constructor fixes the labels. The counts start at zero and change
 * either all at once through atualizarContadores, which returns the same object so it can be
 * chained, or one at a time through the setters. Each getText method reads the current count and
 * label when it is called, so text built before an update does not change afterwards.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;

public class CdaContadoresTO {

    /**
     * Counts stay 0 until atualizarContadores or a setter assigns them. They are not checked, so
     * negative values are formatted as given.
     */
    private int quantidadeProdutosAdicionados;
    private int quantidadeProdutos;
    private int quantidadeSugestaoHistorico;
    private int quantidadeSugestaoVenda;
    private int quantidadeLancamento;
    private int quantidadeOferta;
    /**
     * Labels have no setters; each getText method pairs one of them with the count at the same
     * position.
     */
    private String lblQuantidadeProdutosAdicionados;
    private String lblQtdeProdutos;
    private String lblSugestaoHistorico;
    private String lblSugestaoVenda;
    private String lblSugestaoLancamento;
    private String lblSugestaoOferta;

    /**
     * Sets only the labels. A null label is kept and later printed as the word null by string
     * concatenation.
     */
    public CdaContadoresTO(String lblQuantidadeProdutosAdicionados, String lblQtdeProdutos, String lblSugestaoHistorico,
                           String lblSugestaoVenda, String lblSugestaoLancamento, String lblSugestaoOferta) {
        this.lblQuantidadeProdutosAdicionados = lblQuantidadeProdutosAdicionados;
        this.lblQtdeProdutos = lblQtdeProdutos;
        this.lblSugestaoHistorico = lblSugestaoHistorico;
        this.lblSugestaoVenda = lblSugestaoVenda;
        this.lblSugestaoLancamento = lblSugestaoLancamento;
        this.lblSugestaoOferta = lblSugestaoOferta;
    }

    /**
     * Overwrites all six counts in the constructor's label order and returns this, so a caller can
     * write atualizarContadores(2, 10, 0, 0, 0, 3).getTextQuantidadeOferta() to get (3) followed
     * by the offer label.
     */
    public CdaContadoresTO atualizarContadores(int quantidadeProdutosAdicionados, int quantidadeProdutos, int quantidadeSugestaoHistorico,
                                               int quantidadeSugestaoVenda, int quantidadeLancamento, int quantidadeOferta) {
        this.quantidadeProdutosAdicionados = quantidadeProdutosAdicionados;
        this.quantidadeProdutos = quantidadeProdutos;
        this.quantidadeSugestaoHistorico = quantidadeSugestaoHistorico;
        this.quantidadeSugestaoVenda = quantidadeSugestaoVenda;
        this.quantidadeLancamento = quantidadeLancamento;
        this.quantidadeOferta = quantidadeOferta;
        return this;
    }

    /**
     * Builds the count in parentheses, a space, then the label; with count 2 and label Adicionados
     * the result is (2) Adicionados.
     */
    public String getTextQuantidadeProdutosAdicionados() {
        return "(" + quantidadeProdutosAdicionados + ") " + lblQuantidadeProdutosAdicionados;
    }

    public String getTextQuantidadeProdutos() {
        return "(" + quantidadeProdutos + ") " + lblQtdeProdutos;
    }

    public String getTextQuantidadeSugestaoHistorico() {
        return "(" + quantidadeSugestaoHistorico + ") " + lblSugestaoHistorico;
    }

    public String getTextQuantidadeSugestaoVenda() {
        return "(" + quantidadeSugestaoVenda + ") " + lblSugestaoVenda;
    }

    /**
     * Pairs quantidadeLancamento with lblSugestaoLancamento, the fifth label in the constructor.
     */
    public String getTextQuantidadeLancamento() {
        return "(" + quantidadeLancamento + ") " + lblSugestaoLancamento;
    }

    public String getTextQuantidadeOferta() {
        return "(" + quantidadeOferta + ") " + lblSugestaoOferta;
    }

    /**
     * Each single-count setter returns nothing, unlike atualizarContadores, and leaves the other
     * five counts as they were.
     */
    public void setQuantidadeProdutosAdicionados(int quantidadeProdutosAdicionados) {
        this.quantidadeProdutosAdicionados = quantidadeProdutosAdicionados;
    }

    public void setQuantidadeProdutos(int quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public void setQuantidadeSugestaoHistorico(int quantidadeSugestaoHistorico) {
        this.quantidadeSugestaoHistorico = quantidadeSugestaoHistorico;
    }

    public void setQuantidadeSugestaoVenda(int quantidadeSugestaoVenda) {
        this.quantidadeSugestaoVenda = quantidadeSugestaoVenda;
    }

    public void setQuantidadeLancamento(int quantidadeLancamento) {
        this.quantidadeLancamento = quantidadeLancamento;
    }

    public void setQuantidadeOferta(int quantidadeOferta) {
        this.quantidadeOferta = quantidadeOferta;
    }

    @Override
    public String toString() {
        // The object is printed as pretty JSON with nulls included only when the system property
        // sim3g.debug is set, whatever its value. Otherwise Object.toString gives the class name
        // and hash.
        return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
                .serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
