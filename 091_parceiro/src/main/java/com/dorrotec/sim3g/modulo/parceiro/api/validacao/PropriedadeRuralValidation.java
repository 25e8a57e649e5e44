/*
 * Field validator that accepts a Local only when it is active and linked to at least one TipoLocal
 * with the code "PRU". Otherwise it throws FieldValidationException carrying a message key and the
 * rejected value.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Iterator;
import java.util.List;

/**
 * Valida se o local está ativo e é uma propriedade rural.
 */
public class PropriedadeRuralValidation implements FieldValidator {

    /**
     * The active check runs first, so an inactive local fails with the inactive-client key even if
     * it is rural.
     */
    public void isValid(Object value) throws FieldValidationException {

        Local local = (Local) value;

        // valida se o local está ativo
        if (local.getIdnAtivo() == 0) {
            throw new FieldValidationException("atendimento.menu.clienteinativo.assistencia", value);
        }

        // verifica se o local possui TipoLocal de sigla "PRU" (Propriedade Rural)
        List localTipoLocalList = local.getLocalTipoLocalList();
        boolean propriedadeRural = false;
        // Scans the links in order and stops at the first PRU match. An empty list leaves the flag
        // false, so the local fails.
        for (Iterator iterator = localTipoLocalList.iterator(); iterator.hasNext();) {
            LocalTipoLocal ltl = (LocalTipoLocal) iterator.next();
            TipoLocal tipoLocal = ltl.getTipoLocal();

            // The match is exact and case-sensitive, so a code of "pru" does not count.
            if (tipoLocal.getSglTipoLocal().equals("PRU")) {
                propriedadeRural = true;
                break;
            }
        }
        if (!propriedadeRural) {
            // Logs the local's key at warn level before throwing, so the failing local can be
            // found in the log.
            Log.getLogger(this.getClass()).warn("O local de idLocal = " + local.getPK()
                    + " deve estar atrelado a um TipoLocal com sglTipoLocal = PRU");
            throw new FieldValidationException("astec.projetoagricola.validation.propriedaderural", value);
        }
    }
}
