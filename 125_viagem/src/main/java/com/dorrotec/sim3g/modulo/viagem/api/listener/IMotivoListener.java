package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.MotivoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Define a interface para ser usada ouvinte para atualizar as mudanças no grid de motivos.
 */
public interface IMotivoListener extends ISlickGridListener<MotivoTO> {

}
