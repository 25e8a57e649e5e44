package com.dorrotec.bo.api.transaction;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;

/**
 * Classe responsável por tratar do commit da transação, delegando as regras específicas
 * para o framework de persistência adotado.
 *
 */
public class CommitTransactionBO implements ICommand {
    
    public CommitTransactionBO() {
        super();
    }

    /**
     * Commits whatever transaction the persistence access holds, without first asking
     * isInTransaction as RollBackTransactionBO does.
     */
    public void execute(Context context) throws Exception {
        
        IPersistenceFrameworkAccess pb = DAOFactory.getPersistenceFrameworkAccess();
        pb.commitTransaction();
    }

}
