/*
 * Batch form of the single-table lookup: it takes a list of price tables from TABELAPRECOLIST,
 * runs one DAO busca over the whole list, and stores the result under OPERACAOTABELAPRECOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;

import java.util.List;

public class BuscaOperacaoTabelaPrecoListPorTabelaPrecoListBO implements ICommand {
   public void execute(Context contexto) throws Exception {

      List tabelaPrecoList = (List) contexto.get("TABELAPRECOLIST");
      IOperacaoTabelaPrecoDAO dao = (IOperacaoTabelaPrecoDAO) DAOFactory.getFactory().getDaoByEntity(
            OperacaoTabelaPreco.class);
      // The list is passed on unchanged; the DAO decides what an empty list returns.
      List operacaoTabelaPrecoList = dao.busca(tabelaPrecoList);

      contexto.set("OPERACAOTABELAPRECOLIST", operacaoTabelaPrecoList);
   }
}
