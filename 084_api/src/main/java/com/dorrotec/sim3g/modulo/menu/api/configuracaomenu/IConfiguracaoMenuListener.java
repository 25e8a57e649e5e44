/*
 * Listener type that binds the slick-grid listener contract to ConfiguracaoMenuTO rows and
 * declares no methods of its own.
 */
package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu;

import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConfiguracaoMenuListener extends ISlickGridListener<ConfiguracaoMenuTO> {

}
