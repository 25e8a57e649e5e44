/*
 * Fixes the generic ISlickGridListener type to ComissaoLocalTO and adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoLocalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IComissaoListener extends ISlickGridListener<ComissaoLocalTO> {
}
