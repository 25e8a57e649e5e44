/*
 * Grid listener over ContatoTO rows with two extra callbacks: one for the first result list and
 * one for its count.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.ContatoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPesqContatoListener extends ISlickGridListener<ContatoTO> {
	
	public void atualizaItemsFirst(List<ContatoTO> resultList);
	public void atualizaCountFirst(int resultCount);

}
