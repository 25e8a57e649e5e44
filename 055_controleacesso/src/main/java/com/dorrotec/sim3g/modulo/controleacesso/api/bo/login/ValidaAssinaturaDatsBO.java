/*
 * Asks the persistence layer to validate the local dats and records in the context only whether
 * the failure was a bad signature, without throwing.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;

/**
 * Verifica a assinatura dos dats e deixa o resultado em ASSINATURAINVALIDA (Boolean).
 */
public class ValidaAssinaturaDatsBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        int estado = DAOFactory.getPersistenceFrameworkAccess().validateDats(true);
        // Any other state, including a missing or unreadable base, yields FALSE here, so callers
        // learn only about the signature case.
        contexto.set("ASSINATURAINVALIDA", Boolean.valueOf(estado == IPersistenceFrameworkAccess.DATS_STATE_INVALID_SIGNATURE));
    }
}
