/*
 * Lists the charge types that are active, linked to the order's payment condition and also linked
 * to the client's location, as combo entries made of primary key and description. The condition
 * and the location are each loaded by id through the generic DAO factory. The location's links are
 * flattened into a plain TipoCobranca list, which then serves as a membership filter over the
 * condition's links. A missing condition id or a missing location id both produce an empty list,
 * and data-access failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuscaTipoCobrancaListPorLocalECondicaoPagamentoEAtivasStrategy
implements IBuscaTipoCobrancaListParaPedidoStrategy{

      public List<ComboTO> exec(IPedidoAggregate pedidoAggr,ITipoCobrancaDAO tcDao) throws RepositoryException {
            try {
                  List<ComboTO> list;
                  Identity<CondicaoPagamentoEntity> idCondicaoPagamento = pedidoAggr.getCondicaoPagamento().getCondicaoPagamento();
                  if(idCondicaoPagamento==null){
                        list=new ArrayList<ComboTO>();
                  } else {
                        CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
                        List<TipoCobraCondPagamento> tccpList = condicaoPagamento.getTipoCobraCondPagamentoList();
                        // The condition is looked up before the location is checked, so that
                        // lookup runs even when the result ends up empty because there is no
                        // location.
                        Identity<LocalAggregate> localIdentity=pedidoAggr.getIdentificacao().getClienteVO().getLocal();
                        if(localIdentity==null){
                              list=new ArrayList<ComboTO>();
                        } else {
                              Local local = (Local)DAOFactory.getDao(Local.class).findByPk(localIdentity.longValue());
                              List<LocalTipoCobranca> localTipoCobrancaPorLocalList = local.getLocalTipoCobrancaList();
                              List<TipoCobranca> tipoCobrancaPorLocalList = new ArrayList<TipoCobranca>();
                              for(LocalTipoCobranca ltcpl : localTipoCobrancaPorLocalList){
                                    tipoCobrancaPorLocalList.add(ltcpl.getTipoCobranca());
                              }
                              Map<Long, ComboTO> map = new HashMap<Long, ComboTO>();
                              for(TipoCobraCondPagamento tpcp : tccpList){
                                    TipoCobranca tipoCobranca = tpcp.getTipoCobranca();
                                    // Both tests must pass, and membership in the location's types
                                    // is decided by EntityListUtils.contains. Example: the
                                    // condition links types 2, 3 and 5, the location links 3, 5
                                    // and 8, and type 5 is inactive, so the result holds only "3".
                                    if(tipoCobranca.getIdnAtivo()==1 && EntityListUtils.contains(tipoCobranca,tipoCobrancaPorLocalList)){
                                          map.put(new Long( tipoCobranca.getPK() ), new ComboTO(String.valueOf(tipoCobranca.getPK()),tipoCobranca.getDescricao()) );
                                    }
                              }
                              // Entries are deduplicated by primary key through the map and come
                              // out in HashMap iteration order.
                              list = new ArrayList<ComboTO>(map.values());
                        }
                  }
                  return list;
            } catch (DAOException e) {
                  throw new RepositoryException(e);
            }
      }
}
