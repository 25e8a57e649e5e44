/*
 * Grid listener over PickListPerfilAcessoTO rows that, besides the grid callbacks, receives a
 * first list of items and can be handed a Context.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListPerfilAcessoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPesqPickListPerfilListener extends ISlickGridListener<PickListPerfilAcessoTO>{

	void atualizaItemsPrimeiraVez(List<PickListPerfilAcessoTO> grupoList);
	void setContext(Context ctx);
	
}
