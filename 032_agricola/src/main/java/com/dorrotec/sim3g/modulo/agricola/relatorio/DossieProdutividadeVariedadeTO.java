/*
 * Accumulates predicted and obtained productivity for one variety across areas and reports their
 * average. The sums grow through addPrevista and addObtida. count rises each time setVariedade is
 * called again with the same trimmed name, and the getters divide each sum by count and round the
 * result.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Resumo da produtividade de uma Variedade.
 * 
 */
public class DossieProdutividadeVariedadeTO implements Comparable<DossieProdutividadeVariedadeTO>{
    private String variedade;
    /**
     * Starts at 1 so that the first area is counted without an increment; this also keeps the
     * divisor from ever being zero.
     */
    private int count = 1;
    private BigDecimal prevista = DecimalUtils.zero();
    private BigDecimal obtida = DecimalUtils.zero();
    
    public String getVariedade() {
        return variedade;
    }
    public void setVariedade(String variedade) {
        // The first assignment finds the field null and does not increment count; only a later
        // call with a matching name does. The argument must be non-null.
        if(this.variedade != null && this.variedade.trim().equals(variedade.trim())){
            count++;
        }
        this.variedade = variedade;
    }
    public BigDecimal getPrevista() {
        // Example: predicted sums 50 + 60 = 110 with count 2 gives 55, which is then rounded by
        // DecimalUtils.arrendonda.
        BigDecimal produtividade = DecimalUtils.div(prevista, BigDecimal.valueOf(count));
        return DecimalUtils.arrendonda(produtividade);
    }
    public BigDecimal getObtida() {
        BigDecimal produtividade = DecimalUtils.div(obtida, BigDecimal.valueOf(count));
        return DecimalUtils.arrendonda(produtividade);
    }
    public void addPrevista(BigDecimal producao) {
        this.prevista = DecimalUtils.somar(this.prevista, producao);
    }
    public void addObtida(BigDecimal produtividade) {
        this.obtida =  DecimalUtils.somar(this.obtida, produtividade);
    }
    /**
     * A null variety on either side is set to "" before comparing, so unnamed varieties sort
     * first.
     */
    @Override
    public int compareTo(DossieProdutividadeVariedadeTO other) {
        this.verificaTO();
        other.verificaTO();
        return this.getVariedade().trim().toLowerCase().compareTo(other.getVariedade().trim().toLowerCase());
    }
    
    public void verificaTO() {
    	if(this.getVariedade() == null) {
    		this.setVariedade(new String(""));
    	}
    }
    
    
}
