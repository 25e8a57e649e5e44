package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

import java.util.List;

/**
 * <p>
 * A classe BuscaGrupoProdutoBO é um BO que procura a lista de grupos de produto
 * </p>
 */
public class BuscaGrupoProdutoBO implements ICommand {

	public void execute( Context contexto ) throws Exception {


        IDAOFactoryService factory = DAOFactory.getFactory();

        // getList takes no active filter. BuscaGrupoProdutoListAtivosBO fills the same
        // GRUPOPRODUTOLIST key with active groups only.
        List grupo = factory.getDaoByEntity( GrupoProduto.class ).getList();
		

		contexto.set("GRUPOPRODUTOLIST",grupo);
	}
}
