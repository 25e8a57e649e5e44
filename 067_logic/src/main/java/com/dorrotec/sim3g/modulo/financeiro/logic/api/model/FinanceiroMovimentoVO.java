/*
 * Value object with no setters that holds one title movement's key, type, amount and date.
 * createFrom builds it from a FinanceiroTitMovimento entity, the altera methods return copies with
 * one field replaced, and getMovimentoTO maps it onto the transfer object.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.model;

import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;

import java.math.BigDecimal;
import java.util.Date;

public class FinanceiroMovimentoVO {

	private Long pk;
	private String tipoMovimento;
	private BigDecimal valor;
	private Date dataMovimento;

	public FinanceiroMovimentoVO() {

	}

	public FinanceiroMovimentoVO( 
			Long pk, 
			String tipoMovimento, 
			BigDecimal valor, 
			Date dataMovimento){

		this.pk = pk;
		this.tipoMovimento = tipoMovimento;
		this.valor = valor;
		this.dataMovimento = dataMovimento;
	}

	/**
	 * The key is exposed as the decimal string of pk, which must be set for this call.
	 */
	public String getChave(){
		return pk.toString();
	}	

	public String getTipoMovimento(){
		return this.tipoMovimento;
	}
	
	public BigDecimal getValor(){
		return this.valor;
	}
	
	public Date getDataMovimento(){
		return this.dataMovimento;
	}
	
	/**
	 * A new instance carries the changed type while this one stays as it was; the other two altera
	 * methods follow the same pattern.
	 */
	public FinanceiroMovimentoVO alteraTipoMovimento(String tipoMovimento){
		return new FinanceiroMovimentoVO(pk, tipoMovimento, valor, dataMovimento);
	}
	
	public FinanceiroMovimentoVO alteraValor(BigDecimal valor){
		return new FinanceiroMovimentoVO(pk, tipoMovimento, valor, dataMovimento);
	}

	public FinanceiroMovimentoVO alteraDataMovimento(Date dataMovimento){
		return new FinanceiroMovimentoVO(pk, tipoMovimento, valor, dataMovimento);
	}
	
	/**
	 * Each field is copied through its getter, so the TO's chave is the string form of pk.
	 */
	public FinanceiroMovimentoTO getMovimentoTO(){
		FinanceiroMovimentoTO to = new FinanceiroMovimentoTO();
		to.setChave( this.getChave() );
		to.setDataMovimento(this.getDataMovimento());
		to.setTipoMovimento(this.getTipoMovimento());
		to.setValor(this.getValor());
		
		return to;		
	}
	
	/**
	 * The key comes from the entity's getPK, and the type from its sgl type code.
	 */
	public static FinanceiroMovimentoVO createFrom(FinanceiroTitMovimento movimento){
		return new FinanceiroMovimentoVO(movimento.getPK(), 
                                         movimento.getSglTipoMovimento(), 
                                         movimento.getValor(), 
                                         movimento.getDataMovimento());
	}
}
