/*
 * One row of the per-plot production table, filled and sorted by DossieProducaoTO.createFrom; rows
 * order by plot name, ignoring case and surrounding spaces.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import java.math.BigDecimal;

/**
 * Objeto responsável para resumir as informaçoes de produção de um Talhão que precisam aparecer no Dossie.
 * 
 */
public class DossieProducaoTalhaoTO implements Comparable<DossieProducaoTalhaoTO>{
    
    private String talhao;
    private BigDecimal producaoPrevista;
    private BigDecimal produtividadePrevista;
    private BigDecimal producaoObtida;
    private BigDecimal produtividadeObtida;
    
    public String getTalhao() {
        return talhao;
    }
    public void setTalhao(String talhao) {
        this.talhao = talhao;
    }
    public BigDecimal getProducaoPrevista() {
        return producaoPrevista;
    }
    public void setProducaoPrevista(BigDecimal producaoPrevista) {
        this.producaoPrevista = producaoPrevista;
    }
    public BigDecimal getProducaoObtida() {
        return producaoObtida;
    }
    public void setProducaoObtida(BigDecimal producaoObtida) {
        this.producaoObtida = producaoObtida;
    }
    public BigDecimal getProdutividadePrevista() {
        return produtividadePrevista;
    }
    public void setProdutividadePrevista(BigDecimal produtividadePrevista) {
        this.produtividadePrevista = produtividadePrevista;
    }
    public BigDecimal getProdutividadeObtida() {
        return produtividadeObtida;
    }
    public void setProdutividadeObtida(BigDecimal produtividadeObtida) {
        this.produtividadeObtida = produtividadeObtida;
    }
    /**
     * Before comparing, a null name on either side is replaced with "". Because the empty string
     * compares lowest, nameless plots sort before named ones. Note that this changes both objects.
     */
    @Override
    public int compareTo(DossieProducaoTalhaoTO other) {
        this.verificaTO();
        other.verificaTO();
        return this.getTalhao().trim().toLowerCase().compareTo(other.getTalhao().trim().toLowerCase());
    }
    
    /**
     * Turns a null plot name into an empty string so that compareTo can trim and lowercase it.
     */
    public void verificaTO() {
    	if(this.getTalhao() == null) {
    		this.setTalhao(new String(""));
    	}
    }
    
}
