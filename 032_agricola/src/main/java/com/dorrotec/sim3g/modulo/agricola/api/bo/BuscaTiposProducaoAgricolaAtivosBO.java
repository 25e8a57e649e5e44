/*
 * Command that stores the active TipoProducaoAgricola records, as returned by the DAO's
 * buscaAtivos, under TIPOPRODUCAOAGRICOLALIST. It reads nothing from the context, so it needs no
 * earlier step in a chain.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class BuscaTiposProducaoAgricolaAtivosBO implements ICommand {

    @Override
    public void execute( Context contexto ) throws Exception {
    
        IDAOFactoryService fcty = DAOFactory.getFactory();
        contexto.set( "TIPOPRODUCAOAGRICOLALIST"
            , ((ITipoProducaoAgricolaDAO)fcty.getDaoByEntity( TipoProducaoAgricola.class )).buscaAtivos() );

    }

}
