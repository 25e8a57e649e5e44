/*
 * Asks the Estagio DAO for the stages of the culture in CULTURA and stores the returned list under
 * ESTAGIOLIST without filtering it, unlike the variant that requests only active stages.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.util.List;

/**
 ** Busca os estágios para uma cultura
 **
 ** @entrada 
 	CULTURA
 ** 
 ** @saida 
 	ESTAGIOLIST
 */
public class BuscaEstagioListPorCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
    	Cultura cultura = (Cultura)contexto.get("CULTURA");
    	IEstagioDAO dao = (IEstagioDAO)DAOFactory.getDao(Estagio.class);
    	List estagios = dao.busca(cultura);
    	contexto.set("ESTAGIOLIST",estagios);
    }
    
}
