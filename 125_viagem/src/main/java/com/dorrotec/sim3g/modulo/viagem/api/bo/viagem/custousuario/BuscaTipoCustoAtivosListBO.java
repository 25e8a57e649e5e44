/*
 * Loads the active cost types through the DAO for TipoCusto and puts the list in the context under
 * TIPOCUSTOLIST, where the cost screen setup chain picks it up.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.custousuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCustoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCusto;

/*
 * Classe - BuscaTipoCustoAtivosListBO
 */
public class BuscaTipoCustoAtivosListBO implements ICommand
{
    public BuscaTipoCustoAtivosListBO ( ) {
        super();
    }
// --------------------------------------------------------------------------

    public void execute ( Context contexto ) throws Exception {

        ITipoCustoDAO tipoCustoDao = (ITipoCustoDAO) DAOFactory.getDao( TipoCusto.class);        
        contexto.set("TIPOCUSTOLIST", tipoCustoDao.buscaAtivos());
    }

}
