/*
 * Passes the TABELAPRECO table and the OPERACAO operation to the DAO's two-argument busca. It
 * stores the result under the singular key OPERACAOTABELAPRECO, unlike the list keys that the
 * other price-table lookups use.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class BuscaOperacaoTabelaPrecoPorTabelaPrecoEOperacaoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      TabelaPreco tabela = (TabelaPreco) contexto.get("TABELAPRECO");
      Operacao op = (Operacao) contexto.get("OPERACAO");

      contexto.set("OPERACAOTABELAPRECO",
                  ((IOperacaoTabelaPrecoDAO) DAOFactory.getDao(OperacaoTabelaPreco.class)).busca(tabela, op));
   }

}
