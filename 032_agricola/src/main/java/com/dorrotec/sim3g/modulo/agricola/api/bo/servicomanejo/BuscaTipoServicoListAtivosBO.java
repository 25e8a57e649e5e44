/*
 * Fetches the TipoServico DAO, casts it to ITipoServicoDAO, and stores the result of its
 * findAtivos query in the context under TIPOSERVICOLIST for later commands.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoServicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

public class BuscaTipoServicoListAtivosBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        contexto.set("TIPOSERVICOLIST", ((ITipoServicoDAO) DAOFactory.getDao(TipoServico.class)).findAtivos());
    }
}
