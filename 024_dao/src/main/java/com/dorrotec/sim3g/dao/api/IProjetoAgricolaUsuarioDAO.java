package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;

/**
 * Interface DAO para Objetos <code>ProjetoAgricolaUsuario</code>
 * 
 * @see ProjetoAgricolaUsuario
 * 
 *
 */
public interface IProjetoAgricolaUsuarioDAO extends IDAO {

	/**
	 * Busca os objetos <code>ProjetoAgricolaUsuario</code> associados a uma Projeto Agrícola e um
	 * Usuário.
	 * 
	 * @param idProjetoAgricola ID do projeto agrícola ao qual o objeto está associado
	 * @param idUsuario ID do usuário ao qual o projeto está associado
	 * @return o objeto <code>ProjetoAgricolaUsuario</code> encontrado, ou null caso não encontre.
	 */
	public ProjetoAgricolaUsuario getByProjetoAgricolaEUsuario(Long idProjetoAgricola, Long idUsuario);

}
