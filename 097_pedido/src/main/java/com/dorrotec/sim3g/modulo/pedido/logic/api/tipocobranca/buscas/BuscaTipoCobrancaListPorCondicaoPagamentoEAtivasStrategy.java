/*
 * Lists the active charge types linked to the order's payment condition, as combo entries made of
 * primary key and description. The condition is loaded by id through the generic DAO factory, and
 * its TipoCobraCondPagamento links are kept only when idnAtivo == 1. When the order has no
 * condition id the result is an empty list rather than null, and data-access failures become
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuscaTipoCobrancaListPorCondicaoPagamentoEAtivasStrategy
implements IBuscaTipoCobrancaListParaPedidoStrategy{

      public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoCobrancaDAO tcDao) throws RepositoryException {
            try {
                  List<ComboTO> list;
                  Identity<CondicaoPagamentoEntity> idCondicaoPagamento = pedidoAggr.getCondicaoPagamento().getCondicaoPagamento();
                  if(idCondicaoPagamento==null){
                        list=new ArrayList<ComboTO>();
                  } else {
                        CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
                        List<TipoCobraCondPagamento> tccpList = condicaoPagamento.getTipoCobraCondPagamentoList();
                        // Keyed by primary key, so a type linked more than once yields one entry
                        // and the last put wins. Example: links to types 4, 4 and 7, with 7
                        // inactive, give a single entry "4".
                        Map<Long, ComboTO> map = new HashMap<Long, ComboTO>();
                        for(TipoCobraCondPagamento tpcp : tccpList){
                              TipoCobranca tipoCobranca = tpcp.getTipoCobranca();
                              if(tipoCobranca.getIdnAtivo()==1){
                                    map.put(new Long( tipoCobranca.getPK() ), new ComboTO(String.valueOf(tipoCobranca.getPK()),tipoCobranca.getDescricao()) );
                              }
                        }
                        // Values come out in HashMap iteration order, not in the order of the
                        // condition's link list.
                        list = new ArrayList<ComboTO>(map.values());
                  }
                  return list;
            } catch (DAOException e) {
                  throw new RepositoryException(e);
            }
      }
}
