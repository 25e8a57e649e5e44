/*
 * Loads every TipoDespesa, active or not, with getList. It stores them under "TIPODESPESALIST",
 * the same key that BuscaTipoDespesaListAtivosBO fills with only the active ones.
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
 * @see BuscaViagemDespesaListBO
 */
public class BuscaTipoDespesaBO implements ICommand {

    public BuscaTipoDespesaBO() {}

    public void execute(Context contexto) throws Exception {

        IDAOFactoryService factory = DAOFactory.getFactory();
        List despesas = factory.getDaoByEntity(TipoDespesa.class).getList();
        // If both BOs run on one context, the one that runs later overwrites the list written by
        // the other.
        contexto.set("TIPODESPESALIST", despesas);
    }
}
