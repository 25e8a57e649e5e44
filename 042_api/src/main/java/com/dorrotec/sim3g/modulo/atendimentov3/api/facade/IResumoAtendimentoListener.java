/*
 * Grid listener over ResumoAtendimentoTO. It adds one callback, atualizaDadosResumo, which
 * receives a single summary object.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ResumoAtendimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IResumoAtendimentoListener extends ISlickGridListener<ResumoAtendimentoTO> {

	public void atualizaDadosResumo(ResumoAtendimentoTO resumo);
	
}
