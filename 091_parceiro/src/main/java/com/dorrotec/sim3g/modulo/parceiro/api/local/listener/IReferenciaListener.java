/*
 * Specializes ISlickGridListener for ReferenciaTO and adds nothing beyond the inherited contract.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ReferenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IReferenciaListener extends ISlickGridListener<ReferenciaTO> {
}
