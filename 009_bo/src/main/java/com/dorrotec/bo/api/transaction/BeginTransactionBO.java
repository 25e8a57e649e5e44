package com.dorrotec.bo.api.transaction;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;

/**
 * Classe responsável por tratar do inicio da transação, delegando as regras específicas
 * para o framework de persistência adotado.
 *
 */
public class BeginTransactionBO implements ICommand {

    public BeginTransactionBO() {
        super();
    }

    /**
     * The context is not read; the persistence access is fetched from DAOFactory on every call
     * instead of being kept in a field.
     */
    public void execute(Context context) throws Exception {

        IPersistenceFrameworkAccess pb = DAOFactory.getPersistenceFrameworkAccess();
        pb.beginTransaction();

    }
}
