/*
 * Specializes SlickGridDAO's persist for WsConfigPedidoGeral rows. An existing row gets only its
 * label and idnAtivo updated from the grid copy. Setting it inactive (0) cascades down its
 * parametro tree, inactivating and persisting each descendant and adding it to the saved-success
 * list so the grid refreshes those rows too. A row with no stored match is inserted inside its own
 * transaction.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidogeral.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.to.PedidoConfigGeralTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class WsConfigPedidoGeralSlickGridDAO extends SlickGridDAO<WsConfigPedidoGeral, PedidoConfigGeralTO> {

	public WsConfigPedidoGeralSlickGridDAO(Class<WsConfigPedidoGeral> clazz, SlickGridComponent<PedidoConfigGeralTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	protected void persist(WsConfigPedidoGeral config) throws DAOException, ValidationException {
		// The lookup by the grid copy's PK decides between update and insert.
		WsConfigPedidoGeral beforeEdit = (WsConfigPedidoGeral) dao.findByPk(config.getPK());
		if (beforeEdit != null) {
			beforeEdit.setLabel(config.getLabel());
			beforeEdit.setIdnAtivo(config.getIdnAtivo());
			// With parent A, child B and grandchild C, setting A to 0 also marks B and C inactive;
			// setting A back to active leaves its children as they are.
			if (config.getIdnAtivo() == 0) {
				inativarFilhos(beforeEdit.getParametroList());
			}
			super.persist(beforeEdit);
		} else {
			DAOFactory.getFactory().beginTransaction();
			dao.persist(config);
			DAOFactory.getFactory().commitTransaction();
		}
	}

	// Inativa recursivamente os parametros filhos e os marca como salvos
	private void inativarFilhos(List<WsConfigPedidoGeral> parametrosFilhos) throws DAOException, ValidationException {
		if (parametrosFilhos != null) {
			for (WsConfigPedidoGeral pFilho : parametrosFilhos) {
				pFilho.setIdnAtivo((byte) 0);
				super.getSavedSuccessList().add(new PedidoConfigGeralTO(pFilho));
				// The recursion runs before this child is persisted, so its descendants are
				// written first.
				inativarFilhos(pFilho.getParametroList());
				this.dao.persist(pFilho);
			}
		}
	}
}
