/*
 * Adds cross-field rules to the km-table validation: the starting km band may not exceed the final
 * one, and the validity start may not fall after its end. configure first compares the two dates
 * and records any error in two Boolean flags. It then sets those flags as the values of the two
 * date fields, and the validators registered on those fields throw with a message key when their
 * flag is true.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.validacao;

import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.validation.api.entity.TabelaKmValidacao;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.util.Date;

public class TabelaKmValidacaoLogica extends TabelaKmValidacao{
	
	 /**
	  * Failure flags for the two dates. They start false and this class only ever sets them to
	  * true.
	  */
	 boolean vInicioVigencia = false;
	 boolean vFimVigencia = false;
	 
	 String mensageInicioVigencia = "standard.pedido.sugestaovenda.iniciovigencia"; 
	 String mensageFimVigencia = "standard.pedido.sugestaovenda.fimvigencia"; 
	
	@Override
    protected void configure(Object obj) {
        super.configure(obj);

        TabelaKm entity = (TabelaKm) obj;
        
        // The initial km value is bounded above by the same entity's faixaKmFinal.
        this.get("faixaKmInicial").add(new RangeDecimalValidator().max(entity.getFaixaKmFinal()));
        
		// The value this validator receives is the Boolean flag that configure assigns to the
		// field at its end, not the date itself. A true flag raises the start-date message.
		this.get("dataInicioVigencia").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				
				if((Boolean) value){
					throw new FieldValidationException(mensageInicioVigencia,value);
			     }
            }
	      });
		
		this.get("dataFimVigencia").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				
				if((Boolean)value){
					throw new FieldValidationException(mensageFimVigencia,value);
			     }
             }
        });
                     
        Date inicioVigencia = entity.getDataInicioVigencia();
        Date fimVigencia = entity.getDataFimVigencia();
       
		// The period is compared only when both dates are set. If either date is missing, both
		// flags keep their current values.
		if(inicioVigencia != null && fimVigencia != null){
			validarDataInicioEDataFim(inicioVigencia, fimVigencia);
		}

		this.get("dataInicioVigencia").value(vInicioVigencia);
		this.get("dataFimVigencia").value(vFimVigencia);
	}
	
	/**
	 * Sets both flags when the start is after the end. For example, a start of Mar 10 and an end
	 * of Mar 5 give compareTo > 0 and then < 0, so both fields fail. Equal dates set neither flag.
	 */
	private void validarDataInicioEDataFim(Date inicioVigencia, Date fimVigencia) {
		// inicioVigencia nao pode ser maior que fimVigencia
		if (inicioVigencia == null) {
			vInicioVigencia = true;
		} else if (fimVigencia != null) {
			if (inicioVigencia.compareTo(fimVigencia) > 0) {
				vInicioVigencia = true;
			}
		}
		// fimVigencia nao pode ser menor que inicioVigencia
		if (fimVigencia == null) {
			vFimVigencia = true;
		} else if (inicioVigencia != null) {
			if (fimVigencia.compareTo(inicioVigencia) < 0) {
				vFimVigencia = true;
			}
		}
	}	
	
}
