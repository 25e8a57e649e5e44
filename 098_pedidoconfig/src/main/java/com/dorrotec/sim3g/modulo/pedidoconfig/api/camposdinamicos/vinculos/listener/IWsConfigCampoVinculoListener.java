package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to.WsConfigCampoVinculoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Grid listener for link rows, which can also update the screen title.
 */
public interface IWsConfigCampoVinculoListener extends ISlickGridListener<WsConfigCampoVinculoTO> {

    /**
     * @param titulo - título do listner quer está herdando essa interface gráfica.
     */
    public void atualizarTitulo(String titulo);
}
