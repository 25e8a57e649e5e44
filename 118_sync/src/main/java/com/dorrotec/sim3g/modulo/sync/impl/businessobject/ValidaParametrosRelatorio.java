/*
 * Declares the required parameters of the sync report: the command context is bound so that its
 * DATAINICIO and DATAFIM entries each get a not-null check.
 */
package com.dorrotec.sim3g.modulo.sync.impl.businessobject;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos parametros obrigatórios para a geração do relatorio de sincronização.
 * 
 */
public class ValidaParametrosRelatorio extends EntityValidatorTemplate {

    /**
     * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
     */
    protected void configure(final Object obj) {
        // A ClassCastException is raised if the validated object is not a Context.
        Context ctx = (Context) obj;

        get("datainicio").add(new NotNullValidator()).value(ctx.getUnsafe("DATAINICIO"));
        get("datafim").add(new NotNullValidator()).value(ctx.getUnsafe("DATAFIM"));
    }
}
