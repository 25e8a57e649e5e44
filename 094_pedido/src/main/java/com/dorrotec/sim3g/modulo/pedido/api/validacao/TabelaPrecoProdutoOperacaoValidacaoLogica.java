/*
 * Validates a price-table product operation: valor must lie between valorMinimo and valorMaximo
 * and must not be negative. The validity dates must be either both absent or both present with the
 * start not after the end. configure registers four validators that throw their message key when
 * their Boolean value is true, then computes each flag from the TO and supplies it as the field's
 * value.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoOperacaoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.math.BigDecimal;
import java.util.Date;

public class TabelaPrecoProdutoOperacaoValidacaoLogica  extends EntityValidatorTemplate{
	
	@Override
	protected void configure(Object object) {
		
		//Validando Valor Minimo
		get("valorMinimo").add(new FieldValidator() {
			@Override
			public void isValid(Object object) throws FieldValidationException {
				if((Boolean)object)
					throw new FieldValidationException("cadastro.modulo.venda.tabelaprecooperacao.valorminimo",object);
			}
		});

		//Validando Valor Maximo
		get("valorMaximo").add(new FieldValidator() {
			@Override
			public void isValid(Object object) throws FieldValidationException {
				if((Boolean)object)
					throw new FieldValidationException("cadastro.modulo.venda.tabelaprecooperacao.valormaximo",object);
			}
		});

		//Validando Valor
		get("valor").add(new FieldValidator() {
			@Override
			public void isValid(Object object) throws FieldValidationException {
				if((Boolean)object)
					throw new FieldValidationException("cadastro.modulo.venda.tabelaprecooperacao.valor",object);
			}
		});
		
        //Validando data de fim de vigencia
        get("dataFimVigencia").add(new FieldValidator() {
            @Override
            public void isValid(Object object) throws FieldValidationException {
                if((Boolean)object)
                    throw new FieldValidationException("datafim.maior.datainicio",object);
            }
        }).value(object);

		// Each flag means its rule is broken, and they start false so that a rule that is not
		// triggered passes.
		boolean isPreco = false, valorMinimo = false, valorMaximo = false, data = false;

		TabelaPrecoProdutoOperacaoTO tabelaPrecoProdutoOperacaoTO = (TabelaPrecoProdutoOperacaoTO) object;
		BigDecimal valor = tabelaPrecoProdutoOperacaoTO.getValor();
		BigDecimal valorMin = tabelaPrecoProdutoOperacaoTO.getValorMinimo();
		BigDecimal  valorMax= tabelaPrecoProdutoOperacaoTO.getValorMaximo();
		Date dataInicioVigencia = tabelaPrecoProdutoOperacaoTO.getDataInicioVigencia();
		Date dataFimVigencia = tabelaPrecoProdutoOperacaoTO.getDataFimVigencia();

		/**Valida valor minimo*/
		if (valor.compareTo(valorMin)<0) {
			// Example: valor 5 with valorMinimo 10 and valorMaximo 20 sets only this flag.
			valorMinimo = true;
		}

		/**Valida valor maximo*/
		if(valor.compareTo(valorMax)>0) {
			valorMaximo = true;
		}

		/**Valida valor*/
		if(valor.compareTo(BigDecimal.ZERO)<0) {
			// A zero valor is accepted; only a negative value sets the flag.
			isPreco = true;
		}

		/**Valida datas*/
		if(((dataFimVigencia==null ? 0 : 1) ^ (dataInicioVigencia==null ? 0 : 1)) != 0 
				|| (dataInicioVigencia!=null && dataFimVigencia!=null)) {
			// The enclosing test is true when at least one date is set. Inside it, one missing
			// date or a start after the end fails, while two null dates skip the check and pass.
			if (dataInicioVigencia==null || dataFimVigencia==null || dataInicioVigencia.compareTo(dataFimVigencia)>0){
				data = true;
			}
		}

        //Associando valores as respectivas regras
        get("valorMinimo").value(valorMinimo);
		get("valorMaximo").value(valorMaximo);
		get("valor").value(isPreco);
		get("dataFimVigencia").value(data);
	}
}
