/*
 * Validates one rental from PROJETOAGRAREALOCACAO in two passes and reports every problem at once.
 * ProjetoAgrAreaLocacaoValidacaoLogica checks the entity itself, and NotListEmptyValidator checks
 * the list from getProjetoAgrAreaLocatarioList. Errors from both passes go into one list, so a
 * failure in the first pass does not stop the second. Nothing is written back to the context: the
 * command either returns normally or throws.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.ProjetoAgrAreaLocacaoValidacaoLogica;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmptyValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que implementa o negocio de validar uma locacao com os locatarios
 * vinculados a ela.
 */
public class ValidaProjetoAgrAreaLocacaoComLocatariosBO implements ICommand {
    /**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRAREALOCACAO};
     * </ul>
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Entrada
        ProjetoAgrAreaLocacao locacao = ( ProjetoAgrAreaLocacao ) contexto
                .get( "PROJETOAGRAREALOCACAO" );

        // Validacao
        List errors = new ArrayList( 0 );

        // valida locacao
        int i = 0;
        try {
            new ProjetoAgrAreaLocacaoValidacaoLogica().isValid( locacao );
        } catch ( ValidationException e ) {
            // Copies every error of the caught exception into the combined list so they are
            // reported together with the list check below.
            while ( i < e.getErrors().length ) {
                errors.add( e.getErrors()[i] );
                i++;
            }
        }

        //valida a locacao com os locatarios associados
        try {
            List value = locacao.getProjetoAgrAreaLocatarioList();
            new NotListEmptyValidator().isValid( value );
        } catch ( FieldValidationException f ) {
            // An empty-list failure becomes a single error on the field
            // projetoAgrAreaLocatarioList, with the validator's message and the list value.
            errors.add( new ValidationError( locacao,
                    "projetoAgrAreaLocatarioList", f
                            .getMessage(), locacao
                            .getProjetoAgrAreaLocatarioList() ) );
        }

        // verifica se houve problema
        if (errors.size() > 0) {
            // Thrown only if at least one pass failed. For example, two logic errors plus an empty
            // list give one exception holding three errors.
            throw new ValidationException( "validation.exception",
                    ( ValidationError[] ) errors
                            .toArray( new ValidationError[0] ) );
        }
    }
}
