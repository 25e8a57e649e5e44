/*
 * Loads only the product groups the DAO's getListAtivos returns and stores them under
 * "GRUPOPRODUTOLIST". The active filter is done by the DAO.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

import java.util.List;

public class BuscaGrupoProdutoListAtivosBO implements ICommand {

	public void execute( Context contexto ) throws Exception {


        IDAOFactoryService factory = DAOFactory.getFactory();

        List grupo = factory.getDaoByEntity( GrupoProduto.class ).getListAtivos();
		

		contexto.set("GRUPOPRODUTOLIST",grupo);
	}
}
