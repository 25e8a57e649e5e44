/*
 * Updates which cultures are linked to the harvest in SAFRA. It first has the SafraCultura DAO
 * remove the links for CULTURASNAOVINCULADAS. It then persists new SafraCultura links for the
 * cultures in CULTURASVINCULADAS that the harvest does not already list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.ISafraCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaCulturaListComSafraBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Safra safra = (Safra)ctx.get("SAFRA");
        List vinculados = (List)ctx.get("CULTURASVINCULADAS");
        List naoVinculados = (List)ctx.get("CULTURASNAOVINCULADAS");
        // Removal runs first, so the current list that vincular reads already reflects the links
        // just removed.
        removeVinculos(safra, naoVinculados);
        vincular(safra, vinculados);
    }

    private void vincular(Safra safra, List novos) throws Exception {
        // A fresh context keeps the lookup's CULTURALIST out of the caller's context. It also
        // carries no FILTRARCULTURAPORUSUARIO key, so the current list is not narrowed by user.
        Context ctx = new Context();
        ctx.set("SAFRA", safra);
        BuscaCulturaListPorSafraBO bo = new BuscaCulturaListPorSafraBO();
        bo.execute(ctx);
        List atuais = (List)ctx.get("CULTURALIST");
        List list = EntityListUtils.disjuncao(novos, atuais);
        // Only the cultures left after the difference are persisted, each as one new SafraCultura
        // pairing it with this harvest.
        if (list.size() > 0) {
        	IDAO dao = DAOFactory.getDao(SafraCultura.class);
            
            for (Iterator it = list.iterator(); it.hasNext();) {
                Cultura c = (Cultura)it.next();
                SafraCultura sc = new SafraCultura();
                sc.setCultura(c);
                sc.setSafra(safra);
                dao.persist(sc);
            }
        }
    }

    private void removeVinculos(Safra safra, List naoVinculados) throws Exception {
        ISafraCulturaDAO dao = (ISafraCulturaDAO)DAOFactory.getDao(SafraCultura.class);
        dao.removeVinculo(safra, naoVinculados);
    }
}
