package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Both methods take a Usuario, but consultaParaProcess and usuario are separate filters.
 */
public interface IOportunidadeUsuarioLocalConsulta extends IConsulta
{
	/**
	 * Adiciona um filtro de nota  
	 * @param usuarioLogado
	 */
	void consultaParaProcess(Usuario usuarioLogado);
	
	/**
	 * Recupera as oportunidades de um usuário
	 * @param usuario
	 */
	void usuario(Usuario usuario);
}
