package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 ** [BO] Esta BO busca cultura de um projeto agrícola.
 ** @entrada 
 	PROJETOAGRICOLA
 **
 ** @saida 
 	CULTURA
 ***/
public class BuscaCulturaPorProjetoAgricolaBO implements ICommand {

    /**
     * PROJETOAGRICOLA is required; its culture is written to CULTURA as returned, with no null
     * check.
     */
    public void execute(Context contexto) throws Exception {
    	ProjetoAgricola projetoAgricola = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");
    	Cultura cultura = projetoAgricola.getCultura();
        contexto.set("CULTURA",cultura);
    }
    
}
