/*
 * Grid listener typed to EscolaridadeTO rows, adding nothing beyond the inherited
 * ISlickGridListener callbacks.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.to.EscolaridadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IEscolaridadeListener extends ISlickGridListener<EscolaridadeTO>
{
}
