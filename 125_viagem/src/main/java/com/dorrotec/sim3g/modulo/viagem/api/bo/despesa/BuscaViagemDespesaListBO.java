/*
 * Loads TipoDespesa records, not ViagemDespesa, despite the class name. It calls getList on the
 * TipoDespesa DAO, so inactive types are included, and stores the result under "DESPESALIST".
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

import java.util.List;

/**
 * Busca uma lista de objetos {@link TipoDespesa}.
 *
 * @see BuscaTipoDespesaBO
 */
public class BuscaViagemDespesaListBO implements ICommand {

    public BuscaViagemDespesaListBO() {}

    public void execute(Context contexto) throws Exception {

        IDAOFactoryService factory = DAOFactory.getFactory();
        List despesas = factory.getDaoByEntity(TipoDespesa.class).getList();
        // Runs the same query as BuscaTipoDespesaBO; only the context key is different.
        contexto.set("DESPESALIST", despesas);
    }
}
