/*
 * Looks up the agricultural projects for the location and partner in the context, optionally
 * narrowed by crop, and stores the list under PROJETOAGRICOLALIST. CriaSafraVigenteBO decides
 * which of two DAO queries runs. A multi-valued harvest is not passed to the DAO at all, while a
 * single harvest is.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.CriaSafraVigenteBO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        Safra safra = (Safra) contexto.getUnsafe("SAFRA");
        Cultura cultura = (Cultura) contexto.getUnsafe("CULTURA");

        IDAOFactoryService fcty = DAOFactory.getFactory();
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) fcty.getDaoByEntity(ProjetoAgricola.class);

        List paList = new ArrayList(0);

        // For a multi-valued harvest the query uses the byte 0 and the current date from DateUtil
        // in place of the harvest.
        if(CriaSafraVigenteBO.isSafraMultivalorada(safra)){
            paList = dao.busca(local, parceiro, cultura, new Byte("0"), DateUtil.newDate());
        }else{
            paList = dao.busca(local, parceiro, safra, cultura);
        }

        // The key holds the list from whichever of the two queries ran.
        contexto.set("PROJETOAGRICOLALIST", paList);
    }

}
