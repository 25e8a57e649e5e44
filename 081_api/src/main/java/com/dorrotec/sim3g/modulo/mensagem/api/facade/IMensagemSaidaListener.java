/*
 * Grid listener narrowed to MensagemSaidaTO rows; it adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemSaidaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IMensagemSaidaListener extends ISlickGridListener<MensagemSaidaTO>
{

}
