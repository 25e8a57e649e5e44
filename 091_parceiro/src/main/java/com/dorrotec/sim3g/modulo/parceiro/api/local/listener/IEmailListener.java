/*
 * Binds ISlickGridListener to the local package's EmailTO, which is a different type from the
 * usuario EmailTO that ILocalFacadeListener uses.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.EmailTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IEmailListener extends ISlickGridListener<EmailTO> {
}
