/*
 * Validates the start and end dates of a report transfer object. configure registers a validator
 * on dataInicio and one on dataFim, each throwing a FieldValidationException with its message key
 * when given true. It then computes a Boolean flag for each field from the dates and feeds the
 * flag in as that field's value. A missing date, or a start later than the end, sets the flags
 * that make validation fail.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoValidacaoRelatorioTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

public class AtendimentoDataValidacaoLogica extends EntityValidatorTemplate
{
    /**
     * True marks dataInicio as failing. Only configure sets these flags, and it only ever sets
     * them to true.
     */
    boolean validaDataInicio = false;
    boolean validaDataFim = false;

    @Override
    protected void configure(final Object obj)
    {
        get("dataInicio").add(new FieldValidator()
        {
            
            @Override
            public void isValid(Object value) throws FieldValidationException
            {
                // The value is the flag computed later in configure, not a date, so true means the
                // field failed.
                if((Boolean)value){
                    throw new FieldValidationException("cadastro.modulo.venda.flex.datainicio", value);
                }
            }
        });
        
        get("dataFim").add(new FieldValidator()
        {
            
            @Override
            public void isValid(Object value) throws FieldValidationException
            {
                if((Boolean)value){
                    throw new FieldValidationException("cadastro.modulo.venda.flex.datafim", value);
                }
            }
        });
        
        final AtendimentoValidacaoRelatorioTO to = (AtendimentoValidacaoRelatorioTO) obj;
        Date dataInicio = to.getDataInicio();
        Date dataFim = to.getDataFim();
        
        // With a start of the 10th and an end of the 5th, the start is after the end and the end
        // is before the start, so both flags become true and both fields report an error.
        if(dataInicio == null){
            validaDataInicio = true;
        }else if(dataFim != null && dataInicio.compareTo(dataFim) > 0){
            validaDataInicio = true;
        }
        if(dataFim == null){
            validaDataFim = true;
        }else if(dataInicio != null && dataFim.compareTo(dataInicio) < 0){
            validaDataFim = true;
        }
        
        get("dataInicio").value(validaDataInicio);
        get("dataFim").value(validaDataFim);
        
    }
}
