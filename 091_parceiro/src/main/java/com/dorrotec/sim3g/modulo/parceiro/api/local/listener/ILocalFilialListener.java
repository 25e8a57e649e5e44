/*
 * Fixes the generic ISlickGridListener type to LocalFilialTO and declares no further methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ILocalFilialListener extends ISlickGridListener<LocalFilialTO> {
}
