package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.TipoViagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Define a interface para ser usada ouvinte para atualizar as mudanças no grid.
 */
public interface ITipoViagemListener extends ISlickGridListener<TipoViagemTO> {

}
