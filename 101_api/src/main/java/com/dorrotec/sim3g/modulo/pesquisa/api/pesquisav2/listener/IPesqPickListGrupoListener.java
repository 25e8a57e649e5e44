/*
 * Grid listener over PickListTO rows that also takes a first list of items and can be handed a
 * Context.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPesqPickListGrupoListener extends ISlickGridListener<PickListTO>{

	void atualizaItemsPrimeiraVez(List<PickListTO> grupoList);
	void setContext(Context ctx);
	
}
