/*
 * Listener for audit-table grids that adds nothing to the slick-grid listener over AuditoriaTO
 * rows.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas;

import com.dorrotec.sim3g.modulo.configuracao.api.to.AuditoriaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAuditoriaListener extends ISlickGridListener<AuditoriaTO> {

}
