/*
 * Adds to the inherited safra rules two checks that keep the end date and the closing date from
 * preceding the start date.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.SafraValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

public class SafraValidacaoLogica extends SafraValidacao 
{
	protected void configure(Object obj) 
	{
		super.configure(obj);
		final Safra safra = (Safra)obj;
		
		get("dataFim")
		.add(new FieldValidator(){
        	// Reads the start date from the captured safra when the rule runs. The rule passes if
        	// either date is null.
        	public void isValid(Object value) throws FieldValidationException 
        	{
        		Date dataInicio = safra.getDataInicio();
        		Date dataFim = (Date)value;
        		// Fails only when DateUtil.compareTo(start, end) returns exactly 1. The message
        		// carries the end date as formatted by DateUtil.
        		if ( dataInicio!=null && dataFim!=null && DateUtil.compareTo(dataInicio, dataFim)==1 )
        		{
					throw new FieldValidationException("validation.safra.exception.datafim", DateUtil.dateToString(dataFim));
        		}
        	}
    	})
		.value(safra.getDataFim());
		
		get("dataEncerramento")
		.add(new FieldValidator(){
        	// Same rule for the closing date, reported under the key
        	// "validation.safra.exception.dataencerramento".
        	public void isValid(Object value) throws FieldValidationException 
        	{
        		Date dataInicio = safra.getDataInicio();
        		Date dataEncerramento = (Date)value;
        		if ( dataInicio!=null && dataEncerramento!=null && DateUtil.compareTo(dataInicio, dataEncerramento)==1 )
        		{
					throw new FieldValidationException("validation.safra.exception.dataencerramento", DateUtil.dateToString(dataEncerramento));
        		}
        	}
    	})
		.value(safra.getDataEncerramento());
	}
}
