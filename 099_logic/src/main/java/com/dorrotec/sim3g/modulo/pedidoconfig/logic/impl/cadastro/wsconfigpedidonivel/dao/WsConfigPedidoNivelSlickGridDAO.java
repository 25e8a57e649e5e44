/*
 * Deletes the selected order-configuration levels of a grid, clearing each stored level's
 * dependent rows from the deepest level up: the filters of each filter type, then the filter types
 * of each link, then the links, and finally the level itself. Only removal is overridden from the
 * generic grid DAO. Each deleted item is reported to the inherited command and added to the
 * inherited deleted-success list.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidonivel.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.to.PedidoConfigNivelTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class WsConfigPedidoNivelSlickGridDAO extends SlickGridDAO<WsConfigPedidoNivel, PedidoConfigNivelTO> {

	public WsConfigPedidoNivelSlickGridDAO(SlickGridComponent<PedidoConfigNivelTO> slickGrid) throws WSException {
		super(WsConfigPedidoNivel.class, slickGrid);
	}

	@Override
	protected void remove(List<PedidoConfigNivelTO> removidos) throws DAOException {
		for (PedidoConfigNivelTO to : removidos) {
			// Items with id 0 are skipped entirely, so they get neither an onDelete nor an
			// onDeleteError callback.
			if (to.getId() != 0) {
				try {
					WsConfigPedidoNivel WCPN = DAOFactory.getDao(WsConfigPedidoNivel.class)
							.findByPk(to.getId());
					// When no stored level is found, the item is still marked as not persisted and
					// reported as deleted below.
					if (WCPN != null) {
						List<WsConfigPedidoVinculo> vinculosList = WCPN.getWsConfigPedidoVinculoList();
						for (WsConfigPedidoVinculo vinculo : vinculosList) {
							List<WsConfigPedidoTipoFiltro> tipoFiltroList = vinculo.getWsConfigPedidoTipoFiltroList();
							for (WsConfigPedidoTipoFiltro tipoFiltro : tipoFiltroList) {
								List<WsConfigPedidoFiltro> filtroList = tipoFiltro.getWsConfigPedidoFiltroList();
								// Children go before the rows that own them, so no filter, type or
								// link is left pointing at a removed parent.
								for (WsConfigPedidoFiltro filtro : filtroList) {
									DAOFactory.getDao(WsConfigPedidoFiltro.class).remove(filtro);
								}
								DAOFactory.getDao(WsConfigPedidoTipoFiltro.class).remove(tipoFiltro);
							}
							DAOFactory.getDao(WsConfigPedidoVinculo.class).remove(vinculo);
						}
						remove(to.getId());
					}

					to.setIdnPersistido(false);
					command.onDelete(to.getId());
					super.getDeletedSuccessList().add(to);

				} catch (Exception e) {
					e.printStackTrace();
					// The rollback covers the factory's whole transaction, not just this item, and
					// the loop then moves on to the next item.
					DAOFactory.getFactory().rollBackTransaction();
					command.onDeleteError(to.getId(), e.getMessage());
				}
			}
		}
	}

}
