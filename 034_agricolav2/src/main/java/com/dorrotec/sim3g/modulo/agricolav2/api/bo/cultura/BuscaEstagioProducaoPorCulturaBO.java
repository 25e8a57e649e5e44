/*
 * Finds the stage of the culture in CULTURA whose sigla is the fixed code "EP" and stores it under
 * ESTAGIO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

/**
 ** [BO] Acha o estágio de produção de uma cultura
 **
 ** @entrada
 	CULTURA
 **
 ** @saida 
 	ESTAGIO
 ***/
public class BuscaEstagioProducaoPorCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
    	Cultura cultura = (Cultura)contexto.get("CULTURA");
    	IEstagioDAO dao = (IEstagioDAO)DAOFactory.getDao(Estagio.class);
    	// The DAO result goes to ESTAGIO unchecked; no other stage is picked when the culture has
    	// no "EP" stage.
    	Estagio e = dao.buscaPorCulturaESigla(cultura, "EP");
    	contexto.set("ESTAGIO",e);
    }
    
}
