package com.dorrotec.sim3g.modulo.produto.api.mix.listener;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Listener para atuar em eventos de interface com usuário.
 *
 */
public interface IMixListener extends ISlickGridListener<MixTO> {

}
