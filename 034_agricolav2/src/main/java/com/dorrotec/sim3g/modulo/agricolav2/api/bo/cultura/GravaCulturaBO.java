package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.CulturaValidacaoLogica;

/**
 ** [BO] Este bo grava uma cultura.
 **
 ** @entrada 
 	CULTURA
 **
 ** @saida 
 ***/
public class GravaCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Cultura cultura = (Cultura)contexto.get("CULTURA");
        // Validation is called before anything is persisted.
        new CulturaValidacaoLogica().isValid(cultura);
        ICulturaDAO dao = (ICulturaDAO)DAOFactory.getDao(Cultura.class);
        /* verificando se houve mudança no cadastro padrão. 
         * 	Se a cultura gravada passa a ser a padrão, a padrão anterior deixa de ser.
         * */
        Cultura padrao = null;
        if(cultura.getIdnPadrao() == 1){
        	// The flag is cleared around buscaPadrao and set back right after, so the culture
        	// being saved still goes out with idnPadrao 1.
        	cultura.setIdnPadrao((byte) 0);
        	padrao = dao.buscaPadrao(); /* Obtém a cultura que é padrão original. */
        	cultura.setIdnPadrao((byte) 1);
        }
        dao.persist(cultura);
        if (padrao != null) {
            // A previous default that is a different culture is saved with idnPadrao 0, leaving a
            // single default.
            if(padrao.getPK() != cultura.getPK()){
                padrao.setIdnPadrao((byte) 0);
                dao.persist(padrao);
            }
        }
    }
}
