/*
 * Grid listener over ProdutoValidadeTO rows that also receives a ComboTO product list through
 * atualizaProdutoList.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IProdutoValidadeListener extends ISlickGridListener<ProdutoValidadeTO> {

	void atualizaProdutoList(List<ComboTO> produtosList);

}
