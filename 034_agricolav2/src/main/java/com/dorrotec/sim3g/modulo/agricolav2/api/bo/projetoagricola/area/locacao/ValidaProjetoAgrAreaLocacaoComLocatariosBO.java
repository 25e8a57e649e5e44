/*
 * Validates the lease record under PROJETOAGRAREALOCACAO with two independent checks: the general
 * logic validation and a non-empty tenant list. Errors from both are collected first, so a single
 * ValidationException reports every problem found.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.ProjetoAgrAreaLocacaoValidacaoLogica;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmptyValidator;

import java.util.ArrayList;
import java.util.List;

public class ValidaProjetoAgrAreaLocacaoComLocatariosBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) contexto.get("PROJETOAGRAREALOCACAO");
        List errors = new ArrayList(0);
        try {
            new ProjetoAgrAreaLocacaoValidacaoLogica().isValid(locacao);
        } catch (ValidationException e){
            for(int i = 0; i < e.getErrors().length; i++){
                errors.add(e.getErrors()[i]);
            }
        }
        try{
            List value = locacao.getProjetoAgrAreaLocatarioList();
            new NotListEmptyValidator().isValid(value);
        } catch (FieldValidationException f){
            // A failed tenant check adds one error tied to the projetoAgrAreaLocatarioList field,
            // carrying the validator's message and the rejected list.
            errors.add(new ValidationError(locacao,"projetoAgrAreaLocatarioList",
                     f.getMessage(), locacao.getProjetoAgrAreaLocatarioList()));
        }
        // Throws only when at least one check produced an error, otherwise the command ends
        // silently.
        if (errors.size() > 0){
          throw new ValidationException("validation.exception",(ValidationError[])errors.toArray(new ValidationError[0]));
        }
    }
}
