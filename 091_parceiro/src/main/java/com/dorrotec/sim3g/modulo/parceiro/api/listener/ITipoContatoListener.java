/*
 * Grid listener for TipoContatoTO rows; all callbacks are inherited from ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.to.TipoContatoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoContatoListener extends ISlickGridListener<TipoContatoTO>
{
}
