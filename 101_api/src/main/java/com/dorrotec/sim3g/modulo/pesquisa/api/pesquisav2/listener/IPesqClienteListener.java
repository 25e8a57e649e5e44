/*
 * Grid listener over ClienteTO rows with two extra callbacks: one for a result count and one for
 * the result list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.ClienteTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPesqClienteListener extends ISlickGridListener<ClienteTO>{

	public void atualizaCountFirst(int resultCount);
	public void atualizaItensFirst(List<ClienteTO> resultList);

}
