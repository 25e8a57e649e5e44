/*
 * Listener contract for WsConfigEntidadeTO grids; it adds no methods of its own and only inherits
 * those of ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.to.WsConfigEntidadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigEntidadeListener extends ISlickGridListener<WsConfigEntidadeTO>
{
}
