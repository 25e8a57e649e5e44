/*
 * Queries commissions by an end-of-validity date plus lists of products and price tables read from
 * the context, and publishes the result under COMISSAOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.comissao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IComissaoDAO;
import com.dorrotec.sim3g.entity.api.model.Comissao;

import java.util.Date;
import java.util.List;

public class BuscaComissaoListPorVigenciaProdutoListETabelaPrecoListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
    	Date dataVigencia = (Date)contexto.get("DATAFIMVIGENCIA");
        List tabelas = (List)contexto.get("TABELAPRECOLIST");
        List produtos = (List)contexto.get("PRODUTOLIST");
        
        IComissaoDAO dao = (IComissaoDAO)DAOFactory.getDao(Comissao.class);
        // Arguments go in the order date, products, tables, which differs from the order they are
        // read from the context.
        List list = dao.busca(dataVigencia,produtos,tabelas);
        
        contexto.set("COMISSAOLIST",list);
    }
}
