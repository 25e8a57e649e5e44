/*
 * Validates a price-table product offer: a discount given either as a value or as a percentage,
 * and a validity period. configure computes boolean flags and feeds them as field values to
 * anonymous validators that throw when the flag is true. The message keys and flags are instance
 * fields that configure and validarDataInicioEDataFim update.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.OfertaTabelaPrecoProdutoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * Classe TabelaPrecoProdutoOfertaValidacaoLogica
 *
 */
public class TabelaPrecoProdutoOfertaValidacaoLogica extends EntityValidatorTemplate {

	boolean vInicioVigencia = false;
	boolean vFimVigencia    = false;

	boolean vValorDesconto = false;
	boolean vPercDesconto = false;

	String mensageInicioVigencia = "standard.pedido.sugestaovenda.iniciovigencia";
	String mensageFimVigencia    = "standard.pedido.sugestaovenda.fimvigencia";
	String mensagemProduto = "standard.pedido.cota.controle.produto.requerido";
	
	@Override
	protected void configure(Object object) {
		OfertaTabelaPrecoProdutoTO ofertaTabelaPrecoProdutoTO = (OfertaTabelaPrecoProdutoTO) object;
		
		// The flags are crossed: vValorDesconto is true when the percentage is missing or zero,
		// and then the value must be present and nonzero, and vPercDesconto works the other way
		// round. For example, percentage 10 with no value checks only the percentage: not null,
		// not zero, at most 100.
		vValorDesconto = ofertaTabelaPrecoProdutoTO.getPercentualDescontoOferta()==null || ofertaTabelaPrecoProdutoTO.getPercentualDescontoOferta().compareTo(BigDecimal.ZERO) == 0;
		vPercDesconto = ofertaTabelaPrecoProdutoTO.getValorDescontoOferta()==null || ofertaTabelaPrecoProdutoTO.getValorDescontoOferta().compareTo(BigDecimal.ZERO) == 0;
		
		//Validando ValorDesconto
		if(vValorDesconto){
			get("valorDescontoOferta").add(new NotNullValidator()).add(new NotZeroValidator()).value(ofertaTabelaPrecoProdutoTO.getValorDescontoOferta());
		}
		
		//Validando PercentualDesconto
		if(vPercDesconto){
			get("percentualDescontoOferta").add(new NotNullValidator()).add(new NotZeroValidator()).add(new RangeDecimalValidator().max(DecimalUtils.cem())).value(ofertaTabelaPrecoProdutoTO.getPercentualDescontoOferta());
		}
		
		
		//Validando DataInicio
		get("dataInicioVigencia").add( new FieldValidator() {
			@Override
			public void isValid(Object object) throws FieldValidationException {
				// The key is read from mensageInicioVigencia when isValid runs, not when this
				// validator is created.
				if((Boolean)object)
					throw new FieldValidationException(mensageInicioVigencia,object);
			}
		});

		//Validando DataFim
		get("dataFimVigencia").add( new FieldValidator() {
			@Override
			public void isValid(Object object) throws FieldValidationException {
				if((Boolean)object)
					throw new FieldValidationException(mensageFimVigencia,object);
			}
		});
		
		
		Date inicioVigencia = ofertaTabelaPrecoProdutoTO.getDataInicioVigencia();
		Date fimVigencia    = ofertaTabelaPrecoProdutoTO.getDataFimVigencia();
		
		// The order of the two dates is checked only when both are set. A missing date instead
		// sets its flag and switches its key to validation.object.notnull.
		if(inicioVigencia != null && fimVigencia != null) {
			validarDataInicioEDataFim(inicioVigencia, fimVigencia);
		}
		
		if (inicioVigencia == null){
			vInicioVigencia = true;
			mensageInicioVigencia = "validation.object.notnull";
		}
		if (fimVigencia == null){
			vFimVigencia = true;
			mensageFimVigencia = "validation.object.notnull";
		}
		
		get("dataInicioVigencia").value(vInicioVigencia);
		get("dataFimVigencia").value(vFimVigencia);
	}
	
	/**
	 * Valida datas de inicio/fim de vigencia passadas
	 * @param inicioVigencia
	 * @param fimVigencia
	 */
	private void validarDataInicioEDataFim(Date inicioVigencia, Date fimVigencia) {
		// The two comparisons mirror each other, so a start one day after the end sets both flags
		// and both date fields fail.
		if(inicioVigencia == null){
			vInicioVigencia = true;
		}else if(fimVigencia != null){
			if(inicioVigencia.compareTo(fimVigencia)  > 0) vInicioVigencia = true;			
		}
		if(fimVigencia == null){
			vFimVigencia = true;
		}else if(inicioVigencia != null){
			if(fimVigencia.compareTo(inicioVigencia)  < 0) vFimVigencia=true;
		}
	}
}
