/*
 * Removes grid rows marked for deletion, deleting each stored tipo filtro together with the
 * WsConfigPedidoFiltro rows it lists. Construction is handed to SlickGridDAO with the entity class
 * and the grid. Each removal reports through command and the deleted-success list that
 * WsConfigPedidoTipoFiltroFacade.save later reads.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidotipofiltro.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.to.PedidoConfigTipoFiltroTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class WsConfigPedidoTipoFiltroSlickGridDAO extends SlickGridDAO<WsConfigPedidoTipoFiltro, PedidoConfigTipoFiltroTO> {
    
    public WsConfigPedidoTipoFiltroSlickGridDAO(SlickGridComponent<PedidoConfigTipoFiltroTO> slickGrid) throws WSException {
        super(WsConfigPedidoTipoFiltro.class, slickGrid);
    }
    
    @Override
    protected void remove(List<PedidoConfigTipoFiltroTO> removidos) throws DAOException {
        for(PedidoConfigTipoFiltroTO to : removidos){
            // Rows with id 0 have no stored record, so they are neither deleted nor reported.
            if(to.getId() != 0){
                try {
                    WsConfigPedidoTipoFiltro WCPTF = DAOFactory.getDao(WsConfigPedidoTipoFiltro.class).findByPk(to.getId());
                    if(WCPTF != null){
                        List<WsConfigPedidoFiltro> filtroList = WCPTF.getWsConfigPedidoFiltroList();
                        // The linked filtros go first, so no filtro is left pointing at a removed
                        // tipo filtro.
                        for(WsConfigPedidoFiltro filtro : filtroList){
                            DAOFactory.getDao(WsConfigPedidoFiltro.class).remove(filtro);
                        }

                        DAOFactory.getDao(WsConfigPedidoTipoFiltro.class).remove(WCPTF);
                        super.remove(to.getId());
                    }
                    // This runs even when findByPk returned null, so an id with no stored row is
                    // still reported as deleted.
                    to.setIdnPersistido(false);
                    command.onDelete(to.getId());
                    super.getDeletedSuccessList().add(to);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DAOFactory.getFactory().rollBackTransaction();
                    command.onDeleteError(to.getId(), ex.getMessage());
                }
            }
        }
    }
    
}
