/*
 * Loads the active agricultural production types, stores them under TIPOPRODUCAOAGRICOLALIST and
 * then sorts that entry with OrdenaListaPorOrdemBO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.ordem.OrdenaListaPorOrdemBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class BuscaTiposProducaoAgricolaAtivosBO implements ICommand {
    
    public void execute(Context contexto) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();
        contexto.set("TIPOPRODUCAOAGRICOLALIST", ((ITipoProducaoAgricolaDAO)fcty.getDaoByEntity(TipoProducaoAgricola.class)).buscaAtivos());
        
        // This must run after the set above, since the sorter is pointed at the key that set
        // writes.
        new OrdenaListaPorOrdemBO("TIPOPRODUCAOAGRICOLALIST").execute(contexto);
    }
}
