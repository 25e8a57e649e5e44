/*
 * Loads the active agricultural production types, drops each one whose acronym is PE, and stores
 * the rest under TIPOPRODUCAOAGRICOLALIST. Unlike BuscaTiposProducaoAgricolaAtivosBO, it does not
 * sort the list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Iterator;
import java.util.List;

public class BuscaTiposProducaoAgricolaListParaPocketBO implements ICommand {
    
    public void execute(Context contexto) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();

        ITipoProducaoAgricolaDAO dao = (ITipoProducaoAgricolaDAO) fcty.getDaoByEntity(TipoProducaoAgricola.class);
        
        List tiposProducao = dao.buscaAtivos();
        
        // Removal goes through Iterator.remove so the list can shrink during the loop, which
        // requires the DAO's list to support removal. A list with no PE entries is stored
        // unchanged.
        Iterator i = tiposProducao.iterator();
        while (i.hasNext()) {
            TipoProducaoAgricola tpa = (TipoProducaoAgricola) i.next();
            if (tpa.getSglTipoProducaoAgricola().equals("PE")) {
                i.remove();
            }
        }

        contexto.set("TIPOPRODUCAOAGRICOLALIST", tiposProducao);
    }
}
