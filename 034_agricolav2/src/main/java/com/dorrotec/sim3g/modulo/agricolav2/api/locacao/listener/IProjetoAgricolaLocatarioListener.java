/*
 * Ties the generic grid listener to ProjetoAgricolaLocatarioTO rows and adds no members of its
 * own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.locacao.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProjetoAgricolaLocatarioListener extends ISlickGridListener<ProjetoAgricolaLocatarioTO> {}
