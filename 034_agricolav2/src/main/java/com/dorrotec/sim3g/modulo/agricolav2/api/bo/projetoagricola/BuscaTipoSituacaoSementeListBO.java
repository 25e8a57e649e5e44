/*
 * Loads the active seed situation types and stores them under a context key set at construction,
 * TIPOSITUACAOSEMENTELIST by default.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;

public class BuscaTipoSituacaoSementeListBO implements ICommand {

    /**
     * Output key for execute. Passing a different key to the second constructor lets two instances
     * write side by side in one Context.
     */
    private String chaveRetorno;

    public BuscaTipoSituacaoSementeListBO(){
        this("TIPOSITUACAOSEMENTELIST");
    }

    public BuscaTipoSituacaoSementeListBO(String chaveRetorno) {
        this.chaveRetorno = chaveRetorno;

    }

    public void execute(Context contexto) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();
        contexto.set(chaveRetorno, ((ITipoSituacaoSementeDAO) fcty.getDaoByEntity(TipoSituacaoSemente.class)).getListAtivos());
    }
}
