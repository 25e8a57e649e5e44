/*
 * Callback contract for the ruptura screen. It extends the grid listener over AtendimentoRupturaTO
 * rows and adds two methods, each receiving a list of ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAtendimentoRupturaListener extends ISlickGridListener<AtendimentoRupturaTO> {

	void atualizaRupturaList(List<ComboTO> rupturaList);

	void atualizaProdutoList(List<ComboTO> produtosList);

}
