/*
 * Reads the user, an optional client-sending flag and a product list from the shared context, asks
 * the stock DAO for the matching stock records, and stores them under "ESTOQUELIST" for the next
 * command in the chain.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.estoque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Busca a lista de estoques do usuário para a lista de produtos informada.
 */
public class BuscaEstoqueListPorUsuarioEProdutoListBO implements ICommand {



	public void execute(Context ctx) throws Exception {



		// The user must already be in the context, put there by an earlier command or by the
		// caller.
		Usuario usuario = (Usuario)ctx.get("USUARIO");

		// Read with getUnsafe and passed to the DAO as it is, with no default applied here.
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");

		List produtos = (List)ctx.get("PRODUTOLIST");



		IEstoqueDAO dao= (IEstoqueDAO)DAOFactory.getDao(Estoque.class);

		// The DAO receives user, flag and product list together and filters by all three.
		List lst = dao.busca(usuario,idnEnviaClient,produtos);

		ctx.set("ESTOQUELIST",lst);



	}



}
