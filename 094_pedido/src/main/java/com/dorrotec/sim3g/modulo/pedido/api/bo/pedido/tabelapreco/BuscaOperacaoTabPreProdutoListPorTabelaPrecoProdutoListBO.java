/*
 * Takes a list of price-table products from TABELAPRECOPRODUTOLIST and asks the
 * OperacaoTabPreProduto DAO for the matching records in one call. The result is stored under
 * OPERACAOTABPREPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;

import java.util.List;

/**
 * <b>RazÃ£o:</b> command BuscaOperacaoTabPreProdutoListPorTabelaPrecoProdutoListBO
 */
public class BuscaOperacaoTabPreProdutoListPorTabelaPrecoProdutoListBO implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
    	
		List tabelaPrecoProdutoList = (List) contexto.get("TABELAPRECOPRODUTOLIST");
		
		// Unlike the sibling commands, this one gets the factory service first and then the DAO by
		// entity class. The result is the same kind of lookup, keyed by OperacaoTabPreProduto.
		IDAOFactoryService df = DAOFactory.getFactory();
		IOperacaoTabPreProdutoDAO dao = (IOperacaoTabPreProdutoDAO) df.getDaoByEntity(OperacaoTabPreProduto.class);
		// The whole input list is passed at once, so one DAO call covers every price-table
		// product.
		List list = dao.busca(tabelaPrecoProdutoList);
		contexto.set("OPERACAOTABPREPRODUTOLIST", list);
    	
    }

    

   }
