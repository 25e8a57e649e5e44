package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import org.apache.commons.lang.Validate;

/**
 * Each constant builds the query for active delivery locations ("ENT") of a client. The constant
 * name is also the parameter text that contains accepts.
 */
public enum LocalEntregaQueries
{
	PARCEIRO
	{
		@Override
		public QueryObject createQueryObject(Identity<ClienteEntity> idCliente, Identity<UsuarioEntity> idUsuario)
		{
			// idUsuario is ignored by this constant, so it may be null here.
			Validate.notNull(idCliente, "Cliente informado para a pesquisa de local não pode ser null"
					+ "para o parametro \"LOCAL\"");
			
			LocalQueryBuilder query = LocalQueryBuilder.and();
			query.cliente(idCliente.longValue());
			query.tipoLocal("ENT");
			query.somenteAtivos();
			return query.getQueryObject();
		}
	},
	USUARIO
	{
		@Override
		public QueryObject createQueryObject(Identity<ClienteEntity> idCliente, Identity<UsuarioEntity> idUsuario)
		{
			Validate.notNull(idCliente, "Cliente informado para a pesquisa de local não pode ser null"
					+ "para o parametro \"USUARIO\"");
			// Unlike PARCEIRO, both ids are required and the result is also limited by the user.
			Validate.notNull(idUsuario, "Usuário informado para a pesquisa de local não pode ser null"
					+ " para o parametro \"USUARIO\"");
			
			LocalQueryBuilder query = LocalQueryBuilder.and();
			query.cliente(idCliente.longValue());
			query.usuario(idUsuario.longValue(), false);
			query.tipoLocal("ENT");
			query.somenteAtivos();
			return query.getQueryObject();
		}
	};
	
	/**
	 * Cria o QueryObject de acordo com o parâmetro e as restrições necessárias
	 * 
	 * @param Identity<ClienteEntity> idCliente - Cliente que está sendo pesquisado
	 * @param Identity<UsuarioEntity> idUsuario - Usuário que está sendo pesquisado (pode ser vindo como null)
	 * @return QueryObject - De acordo com a query a ser gerada
	 */
	abstract public QueryObject createQueryObject(Identity<ClienteEntity> idCliente, 
			Identity<UsuarioEntity> idUsuario);
	
	/**
	 * Matches the constant name exactly, case included. A null or any other spelling returns
	 * false.
	 */
	public static boolean contains(String parametro)
	{
		boolean encontrado = false;
		for (LocalEntregaQueries entrega : LocalEntregaQueries.values())
		{
			if (entrega.toString().equals(parametro))
			{
				encontrado = true;
				break;
			}
		}
		
		return encontrado;
	}
}
