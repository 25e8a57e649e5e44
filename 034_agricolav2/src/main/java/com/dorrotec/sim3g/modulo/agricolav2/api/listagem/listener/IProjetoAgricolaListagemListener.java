/*
 * Listener for the agricultural project listing grid. Besides the generic grid events for listing
 * rows, it also receives a list of project-user links, a list of users and a list of crop combo
 * options.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaListagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaUsuarioTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IProjetoAgricolaListagemListener extends ISlickGridListener<ProjetoAgricolaListagemTO>{

	/**
	 * Receives project-user links, each holding only the link id, project id and user id.
	 */
	public void outrosProfissionais(final List<ProjetoAgricolaUsuarioTO> resultList);
	
	public void serializaUsuarios(final List<UsuarioTO> resultList);	

	public void atualizarCulturaList(final List<ComboTO> culturaList);
	
}
