/*
 * Lists, as combo entries, the active order types reachable from the active tipologias of the
 * order client's location. It loads the Local by the client's location id and queries the active
 * Tipologia rows for it. It then merges their tipoPedidoList collections and filters the merged
 * types by their active flag before conversion. DAO failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.dao.api.consulta.ITipologiaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class BuscaTipoPedidoListPorTipologiaEAtivosStrategy implements IBuscaTipoPedidoListParaPedidoStrategy {

	@Override
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoPedidoDAO dao) throws RepositoryException {
		try {
			Identity<LocalAggregate> idLocal = pedidoAggr.getIdentificacao().getClienteVO().getLocal();
			// The whole Local entity is loaded because the tipologia query's local filter takes an
			// entity.
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal.longValue());
			ITipologiaDAO tipologiaDAO = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
			ITipologiaConsulta consulta = (ITipologiaConsulta) tipologiaDAO.criaConsulta();
			consulta.local(local);
			consulta.somenteAtivos();
			List<Tipologia> tipologiaList = consulta.list();
			// union of the order types of every active typology of the client's location
			List<TipoPedido> tipoPedidoList = new ArrayList<>();
			// Tipologias with a null type list are skipped. If no tipologia is found, the list
			// stays empty and so does the result.
			for (Tipologia tipologia : tipologiaList) {
				if (tipologia.getTipoPedidoList() != null) {
					// The union is reassigned on each pass, so a type shared by several tipologias
					// is merged into one accumulated list.
					tipoPedidoList = (List<TipoPedido>) EntityListUtils.uniao(tipoPedidoList, tipologia.getTipoPedidoList());
				}
			}
			// The tipologia query checks only the tipologias, so the types themselves are filtered
			// here. BuscaByte keeps the elements whose byte, read through ReturnIdnAtivo and
			// compared by ByteComparator, equals 1.
			return ModelUtil.iDescricaoToComboTO(BuscaByte.filtraPorCampo(tipoPedidoList.iterator(), (byte) 1, 
					new ByteComparator(new ReturnIdnAtivo())));
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
