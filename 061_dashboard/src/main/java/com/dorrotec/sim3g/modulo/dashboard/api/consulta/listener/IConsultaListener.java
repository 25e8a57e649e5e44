/*
 * Grid listener for ConsultaTO rows that adds callbacks for a connection combo list, passed as a
 * raw List, and for a query's SQL bytes.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener;

import com.dorrotec.sim3g.modulo.dashboard.api.consulta.to.ConsultaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IConsultaListener extends ISlickGridListener<ConsultaTO> {

	public void atualizaConexaoComboList(List listComboTOConexao);
	
	public void atualizaQueryConsulta(byte[] consulta);

}
