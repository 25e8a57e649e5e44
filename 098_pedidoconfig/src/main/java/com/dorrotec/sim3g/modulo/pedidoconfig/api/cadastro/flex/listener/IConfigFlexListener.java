/*
 * Listener type for the flex facade's event delegator, narrowing the slick-grid listener to
 * ConfigFlexTO rows without adding methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.to.ConfigFlexTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConfigFlexListener extends ISlickGridListener<ConfigFlexTO>
{
}
