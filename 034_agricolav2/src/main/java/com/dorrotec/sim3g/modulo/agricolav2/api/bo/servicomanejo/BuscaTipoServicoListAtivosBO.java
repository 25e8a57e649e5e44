/*
 * Asks the TipoServico DAO for its findAtivos result and publishes that raw, untyped list in the
 * context under TIPOSERVICOLIST for later commands or the caller.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoServicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

import java.util.List;

public class BuscaTipoServicoListAtivosBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        List lista = ((ITipoServicoDAO)DAOFactory.getDao(TipoServico.class)).findAtivos();
        
        contexto.set("TIPOSERVICOLIST", lista);
    }

}
