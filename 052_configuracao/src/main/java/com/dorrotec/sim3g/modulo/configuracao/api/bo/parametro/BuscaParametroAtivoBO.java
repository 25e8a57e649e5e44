/*
 * Stores the list that the Parametro DAO's findByAtivo returns under PARAMETROS_ATIVOS_LIST. It
 * reads no input from the context and gets the DAO from the DAOFactory service by entity class.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;

import java.util.List;

public class BuscaParametroAtivoBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IParametroDAO dao = (IParametroDAO) daoFactory.getDaoByEntity(Parametro.class);

        List pList = dao.findByAtivo();
        ctx.set("PARAMETROS_ATIVOS_LIST", pList);
    }
}
