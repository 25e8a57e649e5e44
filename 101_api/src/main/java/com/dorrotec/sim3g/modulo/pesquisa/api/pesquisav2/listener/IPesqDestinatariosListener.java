/*
 * Grid listener over DestinatarioTO rows whose extra callback receives a single PesqDestinatarios
 * entity, though its parameter is named resultList.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.DestinatarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPesqDestinatariosListener extends ISlickGridListener<DestinatarioTO>{

	public void atualizaItemJSON(PesqDestinatarios resultList);

}
