/*
 * Grid listener over PickListTO rows with the same two extras as the group pick list: a first list
 * of items and a Context setter.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPesqPickListProfissionalListener extends ISlickGridListener<PickListTO>{

	void atualizaItemsPrimeiraVez(List<PickListTO> grupoList);
	void setContext(Context ctx);
}
