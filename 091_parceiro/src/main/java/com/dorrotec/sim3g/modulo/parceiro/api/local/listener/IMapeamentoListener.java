/*
 * Specializes ISlickGridListener for MapeamentoTO; every member it offers comes from that parent
 * interface.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.MapeamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IMapeamentoListener extends ISlickGridListener<MapeamentoTO> {
}
