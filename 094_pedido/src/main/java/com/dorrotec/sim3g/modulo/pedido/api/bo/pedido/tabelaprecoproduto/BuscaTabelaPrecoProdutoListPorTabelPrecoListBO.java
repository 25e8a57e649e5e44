/*
 * Passes the list of price tables under TABELAPRECOLIST to the TabelaPrecoProduto DAO and stores
 * what it returns under TABELAPRECOPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.util.List;

/**
 * @see com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO#busca(java.util.List)
 */
public class BuscaTabelaPrecoProdutoListPorTabelPrecoListBO implements ICommand
{
    /**
	 * @throws Exception 
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
    @Override
    public void execute(Context ctx) throws Exception
    {
        // Recupera parâmetros de entrada do contexto
        List tabelaPrecoList = (List) ctx.get("TABELAPRECOLIST");
        
        // Executa consulta
        IDAOFactoryService df = DAOFactory.getFactory();
        // The DAO is reached through the factory service's getDaoByEntity, not DAOFactory.getDao.
        // The result key is the same one the list-and-product lookup writes, so a later reader
        // cannot tell which lookup filled it.
        ctx.set(
                "TABELAPRECOPRODUTOLIST",
                ((ITabelaPrecoProdutoDAO) df.getDaoByEntity(TabelaPrecoProduto.class))
                        .busca(tabelaPrecoList));
    }
}
