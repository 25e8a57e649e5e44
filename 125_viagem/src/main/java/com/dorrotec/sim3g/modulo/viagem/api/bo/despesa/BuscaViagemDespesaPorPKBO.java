package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

/**
 * Este BO deve ser invocado para buscar uma {@link ViagemDespesa}
 * dada a chave primaria passada atraves da chave "IDVIAGEMDESPESA",
 * caso ainda nao exista uma no contexto.
 */

public class BuscaViagemDespesaPorPKBO implements ICommand {

    public BuscaViagemDespesaPorPKBO() {}

    public void execute(Context contexto) throws Exception {
    	ViagemDespesa dv;
		
    	// An entity already in VIAGEMDESPESA is kept as is. The lookup only runs when that key is
    	// absent or null.
    	if(contexto.getUnsafe("VIAGEMDESPESA") == null){
	        Long id = (Long)contexto.get("IDVIAGEMDESPESA");
	
		    // Zero is rejected just like null, so an unsaved entity's key never reaches findByPk.
		    if(id == null || id.longValue() == 0){
				throw new BusinessObjectException("Não é possivel recuperar um objeto com id nulo ou zero");
		    }
		    
	        IDAO dao = DAOFactory.getFactory().getDaoByEntity(ViagemDespesa.class);
			dv = (ViagemDespesa)dao.findByPk(id);
			
	        contexto.set("VIAGEMDESPESA", dv);
        }
    }
}
