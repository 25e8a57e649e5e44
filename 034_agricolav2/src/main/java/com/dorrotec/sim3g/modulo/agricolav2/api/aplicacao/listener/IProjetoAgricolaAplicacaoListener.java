/*
 * Narrows the slick-grid listener contract to application row objects, adding no methods of its
 * own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.to.ProjetoAgricolaAplicacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProjetoAgricolaAplicacaoListener extends ISlickGridListener<ProjetoAgricolaAplicacaoTO> {}
