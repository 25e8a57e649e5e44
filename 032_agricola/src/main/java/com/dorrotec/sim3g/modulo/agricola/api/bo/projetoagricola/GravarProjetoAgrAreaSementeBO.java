package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.util.api.date.DateUtil;

/**
 * Grava a entidade ProjetoAgrAreaSemente inserindo a data corrente
 *
 */
public class GravarProjetoAgrAreaSementeBO implements ICommand {
    public void execute(Context contexto) throws Exception {
    	ProjetoAgrAreaSemente projetoAgrAreaSemente = 
            (ProjetoAgrAreaSemente) contexto.get("PROJETOAGRAREASEMENTE");
    	
    	// Deixando o BO o responsavel pela data de insercao
    	if(projetoAgrAreaSemente.getPK() == 0) {
    		// Only a new record (PK 0) gets the current date, so saving an existing one again
    		// keeps its original insertion date.
    		projetoAgrAreaSemente.setData(DateUtil.newDate());
    	}
    	
    	DAOFactory.getDao(ProjetoAgrAreaSemente.class).persist(projetoAgrAreaSemente);
    }    
}
