/*
 * Grid listener for ConexaoTO rows that also accepts an updated URL string and a list of Indicador
 * entities.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.conexao.listener;

import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConexaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IConexaoListener extends ISlickGridListener<ConexaoTO> {

	void atualizaURL(String url);
	void atualizaVinculoConexao(List<Indicador> list);
}
