/*
 * Grid listener for TipologiaTO rows; all callbacks are inherited from ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.to.TipologiaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipologiaListener extends ISlickGridListener<TipologiaTO>
{
}
