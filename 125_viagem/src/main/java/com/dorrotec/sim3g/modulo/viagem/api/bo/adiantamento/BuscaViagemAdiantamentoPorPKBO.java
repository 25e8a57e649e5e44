/*
 * Loads an advance by primary key into ADIANTAMENTO, unless the context already holds one.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

/**
 * Recupera o adiantamento atraves de sua primary key.
 */
public class BuscaViagemAdiantamentoPorPKBO implements ICommand {

    public void execute(Context context) throws Exception {
        // When an earlier step has set ADIANTAMENTO, that object is kept and not reloaded.
        if (context.getUnsafe("ADIANTAMENTO") == null) {
            Long id = (Long) context.get("IDADIANTAMENTO");
            // An id of zero is rejected before any database access, and a null id would fail at
            // longValue here.
            if (id.longValue() == 0) {
                throw new BusinessObjectException(
                        "exception.viagem.adiantamento.idzero");
            }

            ViagemAdiantamento adiantamento = (ViagemAdiantamento) DAOFactory.getFactory()
                    .getDaoByEntity(ViagemAdiantamento.class).findByPk(id);

            context.set("ADIANTAMENTO", adiantamento);
        }
    }
}
