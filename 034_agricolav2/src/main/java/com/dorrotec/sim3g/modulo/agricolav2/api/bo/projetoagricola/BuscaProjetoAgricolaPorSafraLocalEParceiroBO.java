/*
 * Finds the agricultural projects for a harvest, location and partner and stores them under
 * PROJETOAGRICOLALIST. execute only gathers the inputs and delegates to the static busca, which
 * other code can call directly without a Context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.CriaSafraVigenteBO;

import java.util.ArrayList;
import java.util.List;

public class BuscaProjetoAgricolaPorSafraLocalEParceiroBO implements ICommand {
    public void execute( Context contexto ) throws Exception {
        Local local = (Local)contexto.get("LOCAL");
        Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
        Safra safra = (Safra)contexto.getUnsafe("SAFRA");



        List l = busca(local, parceiro, safra);

        contexto.set("PROJETOAGRICOLALIST", l);
    }




    /**
     * A null harvest returns an empty list without obtaining a DAO. A multi-valued harvest, as
     * judged by CriaSafraVigenteBO, is queried by location and partner with a null third argument
     * and the byte 0. Any other harvest goes through findPorSafraLocalParceiro.
     */
    public static List busca(Local local, Parceiro parceiro, Safra safra) throws DAOException {
        List list;
        if(safra == null){
            list = new ArrayList(0);
        }else{
        IDAOFactoryService fcty = DAOFactory.getFactory();
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)fcty.getDaoByEntity(ProjetoAgricola.class);
        list = new ArrayList(0);

        if(CriaSafraVigenteBO.isSafraMultivalorada(safra)){
            list = dao.busca(local, parceiro, null, new Byte("0"));
        }else{
            list = dao.findPorSafraLocalParceiro(local, parceiro, safra);
        }

        }
        return list;
    }
}
