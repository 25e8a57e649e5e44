/*
 * Asks the Estagio DAO for the active stages of the culture in CULTURA and stores them under
 * ESTAGIOLIST. BuscaEstagioListPorCulturaBO fills the same key with all stages, so whichever
 * command runs last decides what later commands see.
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
 **Busca os estágios ativos de uma cultura.
 **
 ** @entrada 
 	CULTURA
 **	
 ** @saida 
 	ESTAGIOLIST
 **/
public class BuscaEstagiosAtivosPorCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
    	Cultura cultura = (Cultura)contexto.get("CULTURA");
    	IEstagioDAO dao = (IEstagioDAO)DAOFactory.getDao(Estagio.class);
    	List estagios = dao.findAtivosPorCultura(cultura);
    	contexto.set("ESTAGIOLIST",estagios);
    }
    
}
