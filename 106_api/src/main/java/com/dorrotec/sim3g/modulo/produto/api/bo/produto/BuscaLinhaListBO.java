/*
 * Loads every product line through the DAO factory's generic list query and stores it under
 * "LINHALIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.Linha;

public class BuscaLinhaListBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		IDAOFactoryService factory = DAOFactory.getFactory();
        
		contexto.set("LINHALIST", factory.getDaoByEntity( Linha.class ).getList());		
	}

}
