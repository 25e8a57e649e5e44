/*
 * Loads every packaging record through the DAO factory's generic list query and stores it under
 * "EMBALAGEMLIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEmbalagemDAO;
import com.dorrotec.sim3g.entity.api.model.Embalagem;

public class BuscaEmbalagemListBO implements ICommand{

	public void execute( Context contexto ) throws Exception {
		

		contexto.set( "EMBALAGEMLIST", ((IEmbalagemDAO)DAOFactory.getFactory().getDaoByEntity( Embalagem.class )).getList() );

	}

}
