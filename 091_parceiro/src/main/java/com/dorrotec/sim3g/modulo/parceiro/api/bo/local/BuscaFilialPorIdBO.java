package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.Local;

/**
 * Ensures "FILIAL" is in the context when only "IDFILIAL" is given.
 */
public class BuscaFilialPorIdBO implements ICommand {

    public BuscaFilialPorIdBO(){
    }

	public void execute(Context contexto) throws Exception {

		// Verifica se existe FILIAL no contexto, mas sem utilizar uma exceção.
		Local filial = (Local) contexto.getUnsafe( "FILIAL" );

		// An existing "FILIAL" is never reloaded or replaced. With neither key present, the
		// context is left unchanged.
		if (filial == null ){
	        // Verifica se veio algo de IDFILIAL no contexto.
		    Long idfilial = (Long) contexto.getUnsafe( "IDFILIAL" );

		    // Se veio algo no IDFILIAL, carrega FILIAL, senão nada faz.
		    if (idfilial != null ){
			    IDAOFactoryService fcty = DAOFactory.getFactory();
			    Local filial1 = (Local) fcty.getDaoByEntity(Local.class).findByPk(idfilial);
			    contexto.set("FILIAL", filial1 );
		    }
 		}
	}
}
