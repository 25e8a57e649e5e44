package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Classe que centraliza as buscas sobre o objeto FILIAL
 */
public class BuscasFilial {

	/* ********************************************************** *
	 * Procuras que abrangem filiais vinculadas ao usuário informado,
	 * opcionalmente de acordo com a hierarquia
	 * ********************************************************** */

	public static FilialQueryBuilder buscarPorUsuarioEAtivos(
			  Identity<UsuarioEntity> usuario, boolean hierarquia) {

		// The builder is returned without being executed, so callers can add more restrictions
		// before running it.
		FilialQueryBuilder query = new FilialQueryBuilder();
		query.usuario(usuario, hierarquia);
		query.somenteAtivos();
		return query;
	}

	/**
	 * Busca todas as filiais de acordo com o identificador do usuário informado
	 * @param usuario Usuário logado para buscar sua hierarquia e/ou definir se a query deve considerar a hierarquia
	 * @param idnEnviaClient  Considera apenas filiais que possuam o campo idnEnviaClient ativo
	 */
	public static FilialQueryBuilder buscarPorUsuarioEHierarquiaEIdnEnviaClientEAtivos(
			  Identity<UsuarioEntity> usuario, byte idnEnviaClient) {

		FilialQueryBuilder query = new FilialQueryBuilder();
		// The byte flag is handed to FilialQueryBuilder.usuario as is. Only the active-only
		// restriction is added here.
		query.usuario(usuario, idnEnviaClient);
		query.somenteAtivos();
		return query;
	}
	
	/**
	 * Pega uma filial padrão a partir da tabela usuarioFilial
	 * @param usuario Usuario para buscar a filial
	 */
	public static FilialQueryBuilder buscarPorUsuarioEIdnPadraoEAtivos(Identity<UsuarioEntity> usuario) {
		
		// The default filial comes from UsuarioFilial. The link is restricted to the user's own id
		// with no hierarchy and to idnPadrao = 1.
		UsuarioFilialQueryBuilder queryUF = new UsuarioFilialQueryBuilder();
		queryUF.usuario(usuario, false);
		queryUF.idnPadrao();
		
		FilialQueryBuilder query = new FilialQueryBuilder();
		// The UsuarioFilial builder is nested into the filial query, and the active-only filter is
		// added after it.
		query.add(queryUF);
		query.somenteAtivos();
		return query;
	}

}
