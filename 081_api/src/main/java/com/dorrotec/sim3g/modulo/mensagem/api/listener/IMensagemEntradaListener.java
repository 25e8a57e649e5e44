/*
 * Binds ISlickGridListener to MensagemEntradaTO rows and adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.listener;

import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemEntradaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IMensagemEntradaListener extends ISlickGridListener<MensagemEntradaTO>{
}
