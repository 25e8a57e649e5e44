/*
 * Command that reads all Email records returned by the DAO's list call and stores them in the
 * shared Context under EMAILLIST, so later commands in the same context can read them.
 */
package com.dorrotec.sim3g.modulo.email.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.entity.api.model.Email;

import java.util.List;

public class BuscaEmailsParaEnviarBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(final Context contexto) throws Exception {
        IEmailDAO daoEmails = (IEmailDAO) DAOFactory.getDao(Email.class);
        List<Email> emails = daoEmails.list();
        contexto.set("EMAILLIST", emails);
    }
}
