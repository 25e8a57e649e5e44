/*
 * Ties the generic slick-grid listener contract to the project summary object and declares no
 * methods of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProjetoAgricolaResumoListener extends ISlickGridListener<ProjetoAgricolaResumoTO> {


}
