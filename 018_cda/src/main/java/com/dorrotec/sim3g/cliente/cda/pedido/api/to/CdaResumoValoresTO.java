/*
 * Holds a fixed set of summary figures: counts, weight, gross, discount, net, commission, taxed
 * and credit-limit values, all set once in the constructor. Only exibirLimiteCredito can change
 * afterwards, through its setter. Most BigDecimal getters pass the stored value through
 * DecimalUtils.parseObject before returning it. toString turns the whole object into JSON only
 * when the sim3g.debug system property exists.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CdaResumoValoresTO {
	   
	private final int quantidadeProdutos;
	private final BigDecimal quantidadeItens;
	private final BigDecimal pesoTotal;
	private final BigDecimal valorFlex;
	private final BigDecimal valorTotalBruto;
	private final BigDecimal percentualTotalDescontos;
	private final BigDecimal valorTotalDescontos;
	private final BigDecimal valorTotalLiquido;
	private final BigDecimal valorComissao;
	private final BigDecimal percentualComissao;
	private final BigDecimal valorTotalComImposto;
	private final BigDecimal valorLimiteCredito;
	/**
	 * Not final, unlike every other field, which is why it alone has a setter.
	 */
	private boolean exibirLimiteCredito;

	
	
	/**
	 * exibirLimiteCredito arrives as a Boolean and is unboxed into the primitive field, so passing
	 * null throws NullPointerException here. The BigDecimal arguments are stored as given.
	 */
	public CdaResumoValoresTO(final int quantidadeProdutos,
			final BigDecimal quantidadeItens,
			final BigDecimal pesoTotal,
			final BigDecimal valorFlex,
			final BigDecimal valorTotalBruto,
			final BigDecimal percentualTotalDescontos,
			final BigDecimal valorTotalDescontos,
			final BigDecimal valorTotalLiquido,
			final BigDecimal valorComissao,
			final BigDecimal percentualComissao,
			final BigDecimal valorTotalComImposto,
			final BigDecimal valorLimiteCredito,
			final Boolean exibirLimiteCredito) {
		

		   this.quantidadeProdutos = quantidadeProdutos;
		   this.quantidadeItens = quantidadeItens;
		   this.pesoTotal = pesoTotal;
		   this.valorFlex = valorFlex ;
		   this.valorTotalBruto = valorTotalBruto;
		   this.percentualTotalDescontos = percentualTotalDescontos;
		   this.valorTotalDescontos = valorTotalDescontos;
		   this.valorTotalLiquido = valorTotalLiquido;
		   this.valorComissao = valorComissao ;
		   this.percentualComissao = percentualComissao;
		   this.valorTotalComImposto = valorTotalComImposto;
		   this.valorLimiteCredito = valorLimiteCredito;		   
		   this.exibirLimiteCredito = exibirLimiteCredito;
	}

	
	/**
	 * Boxes the int field into an Integer, so this getter never returns null.
	 */
	public Integer getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public BigDecimal getQuantidadeItens() {
		return DecimalUtils.parseObject(quantidadeItens);
	}


	public BigDecimal getPesoTotal() {
		return DecimalUtils.parseObject(pesoTotal);

	}

	public BigDecimal getValorFlex() {
		return DecimalUtils.parseObject(valorFlex) ;
	}


	public BigDecimal getValorTotalBruto() {
		return DecimalUtils.parseObject(valorTotalBruto) ;	
	}

	public BigDecimal getPercentualTotalDescontos() {
		return DecimalUtils.parseObject(percentualTotalDescontos);
	}

	public BigDecimal getValorTotalDescontos() {
		return DecimalUtils.parseObject(valorTotalDescontos);
	}

	public BigDecimal getValorTotalLiquido() {
		return DecimalUtils.parseObject(valorTotalLiquido) ;
	}

	public BigDecimal getValorComissao() {
		return DecimalUtils.parseObject(valorComissao) ;
	}

	public BigDecimal getPercentualComissao() {
		return DecimalUtils.parseObject(percentualComissao);
	}

	/**
	 * Unlike the other BigDecimal getters, returns the stored reference directly without
	 * DecimalUtils.parseObject. It is exactly the value passed to the constructor, null included.
	 */
	public BigDecimal getValorTotalComImposto() {
		return valorTotalComImposto;
	}

	public BigDecimal getValorLimiteCredito() {
		return DecimalUtils.parseObject(valorLimiteCredito);
	}

	public boolean isExibirLimiteCredito() {
		return exibirLimiteCredito;
	}

	public void setExibirLimiteCredito(boolean exibirLimiteCredito) {
		this.exibirLimiteCredito = exibirLimiteCredito;
	}


	/**
	 * The property only has to be present; its value is never read. Gson then writes every field,
	 * nulls included, with pretty printing. Without the property the result is Object.toString,
	 * the class name and hash code.
	 */
	public String toString(){
		if(System.getProperty( "sim3g.debug" ) !=  null)
			return  new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		return super.toString();      
	}
}
