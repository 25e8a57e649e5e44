/*
 * Stores only the active TipoDespesa records under "TIPODESPESALIST", using getListAtivos on the
 * entity's DAO. The form and edit screen chains run it, so those screens offer only active types.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

import java.util.List;

/**
 * Este BO tem a responsabilidade de buscar os {@link TipoDespesa} ativos.
 */
public class BuscaTipoDespesaListAtivosBO implements ICommand {

    public BuscaTipoDespesaListAtivosBO() {
    }

    public void execute(Context contexto) throws Exception {
        IDAOFactoryService factory = DAOFactory.getFactory();
        List despesas = factory.getDaoByEntity(TipoDespesa.class).getListAtivos();
        // Shares this key with BuscaTipoDespesaBO, which writes the unfiltered list instead.
        contexto.set("TIPODESPESALIST", despesas);
    }
}
