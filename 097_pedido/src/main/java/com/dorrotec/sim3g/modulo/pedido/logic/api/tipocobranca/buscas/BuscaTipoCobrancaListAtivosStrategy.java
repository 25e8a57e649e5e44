/*
 * Lists every active charge type without looking at the order, by asking the supplied
 * ITipoCobrancaDAO for its active list and converting it to combo entries with ModelUtil.
 * Data-access failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaTipoCobrancaListAtivosStrategy
implements IBuscaTipoCobrancaListParaPedidoStrategy{

      public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoCobrancaDAO tcDao) throws RepositoryException {
            try {
                  // The order aggregate is not read, so the result is the same for any order.
                  List<TipoCobranca> ativos = tcDao.getListAtivos();
                  return ModelUtil.iDescricaoToComboTO(ativos);
            } catch (DAOException e) {
                  throw new RepositoryException(e);
            }
      }
}
