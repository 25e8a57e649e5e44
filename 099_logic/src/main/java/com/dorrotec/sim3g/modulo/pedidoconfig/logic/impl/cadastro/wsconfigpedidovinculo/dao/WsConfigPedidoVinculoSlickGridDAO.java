/*
 * Deletes the vinculo rows removed in the grid, with their dependent data, and reports each result
 * back through the grid's command. Each removed item with a stored id is loaded again, and its
 * filters, its filter types and then the vinculo itself are deleted in that order. A failure on
 * one item rolls the transaction back and reports an error for that id only.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidovinculo.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.to.PedidoConfigVinculoTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class WsConfigPedidoVinculoSlickGridDAO
		extends
		SlickGridDAO<WsConfigPedidoVinculo, PedidoConfigVinculoTO> {

	public WsConfigPedidoVinculoSlickGridDAO(
			SlickGridComponent<PedidoConfigVinculoTO> slickGrid)
			throws WSException {
		super(WsConfigPedidoVinculo.class, slickGrid);
	}

	@Override
	protected void remove(List<PedidoConfigVinculoTO> removidos)
			throws DAOException {
		for (PedidoConfigVinculoTO to : removidos) {
			// An id of 0 means the item was never stored, so it is skipped and gets neither a
			// success nor an error report.
			if (to.getId() != 0) {
				try {
					WsConfigPedidoVinculo WCPV = (WsConfigPedidoVinculo) DAOFactory
							.getDao(WsConfigPedidoVinculo.class).findByPk(
									to.getId());
					if (WCPV != null) {
						// Deletion goes bottom-up: every filter of a filter type is removed before
						// that type, and every type is removed before the vinculo.
						List<WsConfigPedidoTipoFiltro> titpoFiltroList = WCPV
								.getWsConfigPedidoTipoFiltroList();
						for (WsConfigPedidoTipoFiltro tipoFiltro : titpoFiltroList) {
							List<WsConfigPedidoFiltro> filtroList = tipoFiltro
									.getWsConfigPedidoFiltroList();
							for (WsConfigPedidoFiltro filtro : filtroList) {
								DAOFactory.getDao(WsConfigPedidoFiltro.class)
										.remove(filtro);
							}
							DAOFactory.getDao(WsConfigPedidoTipoFiltro.class)
									.remove(tipoFiltro);
						}
						DAOFactory.getDao(WsConfigPedidoVinculo.class).remove(
								WCPV);
						// After the entity itself is removed, the inherited remove by id also
						// runs.
						remove(Long.valueOf(to.getId()));
					}
					// This is also reached when findByPk returned null, so an id with no stored
					// row is still reported as deleted.
					to.setIdnPersistido(false);
					command.onDelete(to.getId());
					super.getDeletedSuccessList().add(to);
				} catch (Exception e) {
					// The loop goes on with the next item after the rollback and error report.
					e.printStackTrace();
					DAOFactory.getFactory().rollBackTransaction();
					command.onDeleteError(to.getId(), e.getMessage());
				}
			}
		}
	}

}
