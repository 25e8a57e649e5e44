/*
 * Paged lookup of OperacaoTabelaPreco rows for one price table. This subclass supplies only the
 * query, through configuraConsulta, and the result key OPERACAOTABELAPRECOLIST; the paging itself
 * lives in APaginacaoBO.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IOperacaoTabelaPrecoConsulta;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class BuscaOperacaoTabelaPrecoListPorTabelaPrecoPaginadaBO extends APaginacaoBO {

   /**
    * stateKey goes to the base unchanged, together with the fixed result key.
    */
   public BuscaOperacaoTabelaPrecoListPorTabelaPrecoPaginadaBO(String stateKey) throws BusinessObjectException {
      super(stateKey, "OPERACAOTABELAPRECOLIST");
   }

   protected IConsulta configuraConsulta(Context contexto) throws Exception {

      TabelaPreco tabela = (TabelaPreco) contexto.get("TABELAPRECO");

      IOperacaoTabelaPrecoConsulta cons = (IOperacaoTabelaPrecoConsulta) DAOFactory.getDao(OperacaoTabelaPreco.class)
            .criaConsulta();
      // Limits the query to the table in TABELAPRECO; the query is returned without being run.
      cons.tabelaPreco(tabela);

      return cons;
   }
}
