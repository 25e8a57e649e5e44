/*
 * Mutable transfer object for a mix award line: product id, code and description, mix code and
 * description, award mix code and a quantity. The three constructors fill none, four or all eight
 * fields. toTableTO exposes only the description, as a single-cell row.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.to;

import java.math.BigDecimal;

public class MixPremiacaoTO {

    private String chave;

    private String idProduto;

    private String codProduto;

    private String descProduto;

    private String codMix;

    private String descricao;

    private String codMixPremio;

    private BigDecimal quantidade;
    
    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public MixPremiacaoTO(){}
    
    /**
     * Leaves idProduto, descProduto, codMixPremio and quantidade null, so code reading those after
     * this constructor must handle null.
     */
    public MixPremiacaoTO(String chave, String codProduto, String codMix, String descricao){
    	this.chave = chave;
    	this.codProduto = codProduto;
    	this.codMix = codMix;
    	this.descricao = descricao;
    }
    
    /**
     * Fills every field in field order. Most arguments are Strings, so swapped arguments still
     * compile and go unnoticed.
     */
    public MixPremiacaoTO(String chave, String idProduto, String codProduto, String descProduto, String codMix, String descricao, String codMixPremio, BigDecimal quantidade) {
    	this.chave = chave;
    	this.idProduto = idProduto;
    	this.codProduto = codProduto;
    	this.descProduto = descProduto;
    	this.codMix = codMix;
    	this.descricao = descricao;
    	this.codMixPremio = codMixPremio;
    	this.quantidade = quantidade;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(final String chave) {
        this.chave = chave;
    }

    public String getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(final String idProduto) {
        this.idProduto = idProduto;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(final String codProduto) {
        this.codProduto = codProduto;
    }

    public String getDescProduto() {
        return descProduto;
    }

    public void setDescProduto(final String descProduto) {
        this.descProduto = descProduto;
    }

    public String getCodMix() {
        return codMix;
    }

    public void setCodMix(final String codMix) {
        this.codMix = codMix;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getCodMixPremio() {
        return codMixPremio;
    }

    public void setCodMixPremio(final String codMixPremio) {
        this.codMixPremio = codMixPremio;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(final BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Builds a new one-element array on each call, holding descricao even when it is null. A row
     * built from it therefore has exactly one column.
     */
    public Object[] toTableTO(){
        
        final Object[] retorno = {
        		descricao   	
        };

        return retorno;

    }
}
