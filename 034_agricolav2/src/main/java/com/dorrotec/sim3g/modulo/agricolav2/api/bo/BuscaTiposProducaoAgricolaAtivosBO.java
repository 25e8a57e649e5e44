/*
 * Command that gets the TipoProducaoAgricola DAO from the DAO factory and stores the result of its
 * buscaAtivos query in the context under TIPOPRODUCAOAGRICOLALIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class BuscaTiposProducaoAgricolaAtivosBO implements ICommand {

    public void execute(final Context contexto) throws Exception {
	final IDAOFactoryService fcty = DAOFactory.getFactory();
	// Reads nothing from the context, so it needs no earlier step to set an input.
	contexto.set("TIPOPRODUCAOAGRICOLALIST", ((ITipoProducaoAgricolaDAO)fcty.getDaoByEntity(TipoProducaoAgricola.class)).buscaAtivos());
    }
}
