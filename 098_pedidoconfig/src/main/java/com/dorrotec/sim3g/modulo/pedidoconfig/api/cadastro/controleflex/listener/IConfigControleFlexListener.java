/*
 * Grid listener over ConfigControleFlexTO rows that adds nothing to ISlickGridListener; it is the
 * type carried by the configuration facade's event delegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to.ConfigControleFlexTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConfigControleFlexListener extends ISlickGridListener<ConfigControleFlexTO>{
}
