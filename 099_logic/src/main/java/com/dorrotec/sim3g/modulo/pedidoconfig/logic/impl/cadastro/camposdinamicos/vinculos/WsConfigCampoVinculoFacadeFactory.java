/*
 * Builds a WsConfigCampoVinculoFacade for a campo id, loading the WsConfigCampo by primary key; id
 * 0 skips the lookup and gives the facade a null parent.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.vinculos;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.facade.IWsConfigCampoVinculoFacadeFactory;

public class WsConfigCampoVinculoFacadeFactory implements IWsConfigCampoVinculoFacadeFactory
{

    @Override
    public WsConfigCampoVinculoFacade create(Long idWsConfigCampo) throws Exception
    {
        WsConfigCampo wsConfigCampo = null;
        // The Long is unboxed for the comparison, so a null id throws NullPointerException.
        if(idWsConfigCampo != 0l) {
            wsConfigCampo = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(idWsConfigCampo);
        }
        return new WsConfigCampoVinculoFacade(wsConfigCampo);
    }

}
