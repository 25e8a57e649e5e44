/*
 * Holds a null-aware static equality check for stages; execute does nothing, so the class is only
 * useful for equals.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

/**
 ** Compara estágios checando por identificador (PK).
 */
public class ComparaEstagioBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        //somente equals()
    }
    
    /**
     * Two nulls are equal, one null against a stage is not, and two stages are equal when their
     * getPK() values compare equal with ==.
     */
    public static boolean equals(Estagio estagio, Estagio estagioOriginal2) {
        if ((estagioOriginal2 == null) && (estagio == null)) {
            return true;
        } 
        if ((estagio != null) && (estagioOriginal2 != null)) {
            if (estagio.getPK() == estagioOriginal2.getPK()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }    
}
