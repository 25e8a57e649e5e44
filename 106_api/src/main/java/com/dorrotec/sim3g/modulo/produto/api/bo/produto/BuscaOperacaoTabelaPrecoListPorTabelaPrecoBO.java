/*
 * Reads the price table in TABELAPRECO, passes it to the OperacaoTabelaPreco DAO's busca, and
 * stores the returned list under OPERACAOTABELAPRECOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class BuscaOperacaoTabelaPrecoListPorTabelaPrecoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      TabelaPreco tabela = (TabelaPreco) contexto.get("TABELAPRECO");

      // This is the same key the list-of-tables variant writes.
      contexto.set("OPERACAOTABELAPRECOLIST",
            ((IOperacaoTabelaPrecoDAO) DAOFactory.getDao(OperacaoTabelaPreco.class)).busca(tabela));
   }
}
