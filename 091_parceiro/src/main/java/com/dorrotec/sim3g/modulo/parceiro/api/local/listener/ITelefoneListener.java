/*
 * Binds ISlickGridListener to the local package's TelefoneTO, which is a different type from the
 * usuario TelefoneTO in ILocalFacadeListener.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TelefoneTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITelefoneListener extends ISlickGridListener<TelefoneTO> {
}
