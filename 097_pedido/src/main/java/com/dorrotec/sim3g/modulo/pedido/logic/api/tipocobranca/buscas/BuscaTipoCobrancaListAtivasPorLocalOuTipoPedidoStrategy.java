/*
 * Picks the charge types offered to an order from its order type and its client's location, and
 * returns them as combo entries made of primary key and description. The order type is fetched
 * through a TipoPedidoEntityRepository, and the location through the generic DAO factory.
 * Data-access failures surface as RepositoryException. When the order type's sigla is not "TPN"
 * the result is null, not an empty list. A caller can tell that case apart from the empty list
 * returned when the client has no location.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class BuscaTipoCobrancaListAtivasPorLocalOuTipoPedidoStrategy
implements IBuscaTipoCobrancaListParaPedidoStrategy{

      public List<ComboTO> exec(IPedidoAggregate pedidoAggr,ITipoCobrancaDAO tcDao) throws RepositoryException {
            try {
                  List<ComboTO> list;
                  Identity<TipoPedidoEntity> idTipoPedido = pedidoAggr.getIdentificacao().getTipoPedido();
                  TipoPedidoEntityRepository tpdao = new TipoPedidoEntityRepository();
                  TipoPedidoEntity tipoPedido = tpdao.get(idTipoPedido);
                  // The comparison is exact and case-sensitive, and any other sigla falls to the
                  // else branch and yields null.
                  if(tipoPedido.getSgl().equals("TPN")){
                        Identity<LocalAggregate> localIdentity=pedidoAggr.getIdentificacao().getClienteVO().getLocal();
                        if(localIdentity==null){
                              list=new ArrayList<ComboTO>();
                        } else {
                              Local local = (Local)DAOFactory.getDao(Local.class).findByPk(localIdentity.longValue());
                              List<LocalTipoCobranca> localTipoCobrancaPorLocalList = local.getLocalTipoCobrancaList();
                              list = new ArrayList<ComboTO>();
                              // Keeps the order of the location's link list and does not merge
                              // repeats, so a type linked twice appears twice. Example: links to
                              // type 3 with idnAtivo 1 and type 5 with idnAtivo 0 give one entry,
                              // keyed "3".
                              for(LocalTipoCobranca localTipoCobranca : localTipoCobrancaPorLocalList){
                                    TipoCobranca tipoCobranca= localTipoCobranca.getTipoCobranca();
                                    if(tipoCobranca.getIdnAtivo()==1){
                                          list.add(new ComboTO(String.valueOf(tipoCobranca.getPK()),tipoCobranca.getDescricao()));
                                    }
                              }
                        }
                  } else {
                        list = null;
                  }
                  return list;
            } catch (DAOException e) {
                  throw new RepositoryException(e);
            }
      }
}
