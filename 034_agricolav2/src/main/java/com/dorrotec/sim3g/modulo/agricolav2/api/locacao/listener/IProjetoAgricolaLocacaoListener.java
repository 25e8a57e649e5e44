/*
 * Ties the generic grid listener to ProjetoAgricolaLocacaoTO rows and adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.locacao.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProjetoAgricolaLocacaoListener extends ISlickGridListener<ProjetoAgricolaLocacaoTO> {}
