/*
 * Loads the active TipoCobranca records through the DAO registered for that entity and puts them
 * in the context under "TIPOCOBRANCALIST". Both screen initialisation chains of this package read
 * that key.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

import java.util.List;

/**
 * Este BO tem a responsabilidade de buscar os {@link TipoCobranca} ativos.
 */
public class BuscaTipoCobrancaListAtivosBO implements ICommand {

    public BuscaTipoCobrancaListAtivosBO() {
    }

    public void execute(Context contexto) throws Exception {
        IDAOFactoryService factory = DAOFactory.getFactory();
        // Uses getListAtivos, not getList, so inactive types are left out.
        List cobrancas = factory.getDaoByEntity(TipoCobranca.class).getListAtivos();
        contexto.set("TIPOCOBRANCALIST", cobrancas);
    }
}
