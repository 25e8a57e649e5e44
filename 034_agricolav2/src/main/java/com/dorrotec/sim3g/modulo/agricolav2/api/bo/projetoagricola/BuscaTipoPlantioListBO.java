/*
 * Loads the active planting types from the TipoPlantio DAO and stores them under the fixed key
 * TIPOPLANTIOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoPlantioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

public class BuscaTipoPlantioListBO implements ICommand {
    
    public void execute(Context contexto) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();
        
        // The DAO is looked up, cast and queried inline, and the list is stored as returned, with
        // no filtering or sorting.
        contexto.set("TIPOPLANTIOLIST", ((ITipoPlantioDAO) fcty.getDaoByEntity(TipoPlantio.class)).getListAtivos());
    }
}
