/*
 * Adds several IViabilidadeBean rows into a subtotal. Each sum call adds one row's figures into
 * running totals, counting null figures as zero, and the getters derive combined sales,
 * percentages and kilometres per litre from those totals. It starts at zero with the label
 * "Sub-Total" unless another label is given, and getSubtotal reports true.
 */
package com.dorrotec.sim3g.modulo.viagem.api.vo.viabilidade;

import java.math.BigDecimal;

public class ViabilidadeSomatorioBean implements IViabilidadeBean {

    private String label;
    private long kmPercorrida;

    private BigDecimal vendasLiquidas;
    private BigDecimal vendasCanceladas;
    private BigDecimal despesas;
    private BigDecimal totalCombustivel;
    private BigDecimal custoUsuario;
    /**
     * Number of rows passed to sum.
     */
    private int cont;
    private long totalAtendimentos;

    private int kmNaoRegistrada;

    
    public ViabilidadeSomatorioBean() {
        this("Sub-Total");
    }
    public ViabilidadeSomatorioBean(String pLabel) {
        super();
        label = pLabel;
        vendasLiquidas = BigDecimal.ZERO;
        vendasCanceladas = BigDecimal.ZERO;
        despesas = BigDecimal.ZERO;
        totalCombustivel = BigDecimal.ZERO;
        custoUsuario = BigDecimal.ZERO;               
        
        kmPercorrida = 0;
        cont = 0;
        kmNaoRegistrada = 0;
        totalAtendimentos = 0;

    }
    
    /**
     * kmPercorrida and totalAtendimentos are longs, so each += turns the sum back into a long and
     * drops the fraction at every step: 10 km plus a row of 2.7 km leaves 12. Money, fuel and user
     * cost stay in BigDecimal.
     */
    public void sum(IViabilidadeBean vo) {
    	cont++;
    	kmPercorrida += dblVal(vo.getKmPercorrida());
    	totalAtendimentos += dblVal(vo.getQtdAtendimentos());
    	despesas = despesas.add(bdValue(vo.getValorTotalDespesas()));
    	vendasCanceladas = vendasCanceladas.add(bdValue(vo.getTotalVendasCanceladas()));
    	vendasLiquidas = vendasLiquidas.add(bdValue(vo.getTotalVendasLiquida()));
    	totalCombustivel = totalCombustivel.add(bdValue(vo.getQtdTotalCombustivel()));
    	custoUsuario = custoUsuario.add(bdValue(vo.getCustoUsuario()));
    	kmNaoRegistrada += vo.getKmNaoRegistrada();
    }
    public double dblVal(Number valor) {
		return (valor==null) ? 0D : valor.doubleValue();
	}

    public Boolean getSubtotal() {
        return new Boolean(true);
    }

    /**
     * Converts through double, so BigDecimal.valueOf gives the double's shortest decimal form; 0.1
     * stays 0.1 rather than its exact binary expansion.
     */
    public BigDecimal bdValue(Number valor) {
    	return (valor==null) ? BigDecimal.ZERO : BigDecimal.valueOf(valor.doubleValue());
   }

    /**
     * Divides the whole-kilometre total by the summed fuel quantity: 1200 km over 80 gives 15.
     */
    public Number getKMLitro() {
        double totalCombustivel = this.totalCombustivel.doubleValue();
        return new BigDecimal(kmPercorrida / totalCombustivel);
    }

    public Number getKmPercorrida() {
        return new BigDecimal(kmPercorrida);
    }

    public String getLabel() {
        return label;
    }
    public Number getQtdAtendimentos() {
        return new Long(totalAtendimentos);
    }

    public Number getTotalVendas() {
    	return vendasLiquidas.add(vendasCanceladas);
    }

    public Number getTotalVendasCanceladas() {
        return vendasCanceladas;
    }
    public Number getTotalVendasLiquida() {
        return vendasLiquidas;
    }

    public Number getValorTotalDespesas() {
        return despesas;
    }
    public Number getQtdTotalCombustivel() {
        return totalCombustivel;
    }
    public Number getPercentDespesas() {
    	// Uses the same ratio as AViabilidadeBean.getPercentDespesas, but over the accumulated
    	// totals: 300 of expenses over 2000 of sales gives 15.
    	return new BigDecimal(dblVal(despesas) / dblVal(getTotalVendas())*100d);
    }
    public Number getCustoUsuario() {
        return custoUsuario;
    }
    

    /**
     * Gives user cost as a percentage of combined sales, so 50 over 1000 gives 5. It is not part
     * of IViabilidadeBean, so callers need this concrete type to reach it.
     */
    public Number getPercentUsuario() {
    	return new BigDecimal(dblVal(custoUsuario) / dblVal(getTotalVendas())*100d);
    }

    public int getKmNaoRegistrada() { 
        return kmNaoRegistrada;
    }

}
