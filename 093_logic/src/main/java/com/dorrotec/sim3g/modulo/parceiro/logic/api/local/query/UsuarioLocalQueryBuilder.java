package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Set;

/**
 * Builds restrictions over UsuarioLocal. Each method appends one restriction to the current group
 * and returns this for chaining.
 */
public class UsuarioLocalQueryBuilder extends QueryBuilder<UsuarioLocalQueryBuilder>
{
	public UsuarioLocalQueryBuilder()
	{
		// Uses the same group type as and(), so a builder created without arguments combines with
		// AND.
		this(IRestriction.AND);
	}
	
	public UsuarioLocalQueryBuilder(int groupType)
	{
		super(UsuarioLocal.class, groupType);
	}
	
	/**
	 * Cria um novo query builder para executar operacoes logicas com o conector logico AND.
	 * 
	 * @return Retorna o query builder criado.
	 */
	public static UsuarioLocalQueryBuilder and()
	{
		return new UsuarioLocalQueryBuilder(IRestriction.AND);
	}

	/**
	 * Cria um novo query builder para executar operacoes logicas com o conector logicoa OR
	 */
	public static UsuarioLocalQueryBuilder or()
	{
		return new UsuarioLocalQueryBuilder(IRestriction.OR);
	}
	
	
	public UsuarioLocalQueryBuilder cliente(Identity<ClienteEntity> cliente)
	{
		// A null or unsaved client yields a restriction on the parceiro association itself instead
		// of its id, so longValue is only called on a persisted identity.
		if(cliente == null || cliente.isNew())
			group.add(new Restriction(IRestriction.IN,"parceiro",null));
		else
			group.add(new Restriction(IRestriction.EQ,"parceiro.idParceiro",cliente.longValue()));
		
		return this;
	}
	
	public UsuarioLocalQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia)
	{
		// With hierarquia, matches every user id returned by the hierarchy subquery for this user;
		// otherwise only this user's id. usuario must be non-null in both branches.
		if(hierarquia)
		{
			QueryObject subQuery = new UsuarioQueryBuilder()
				.hierarquia(usuario.longValue())
				.getQueryObject();
			
			
			group.add(new Restriction(IRestriction.IN,"usuario.idUsuario",subQuery));
		}
		else
		{
			group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario",usuario.longValue()));
		}
		return this;
	}
	
	/**
	 * Same as the two-argument version, but the hierarchy subquery is also filtered by idnAtivo.
	 * idnAtivo has no effect when hierarquia is false.
	 */
	public UsuarioLocalQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia, byte idnAtivo)
	{
		if(hierarquia)
		{
			QueryObject subQuery = ((UsuarioQueryBuilder) new UsuarioQueryBuilder()
				.hierarquia(usuario.longValue())
				.idnAtivo(idnAtivo))
				.getQueryObject();
			
			
			group.add(new Restriction(IRestriction.IN,"usuario.idUsuario",subQuery));
		}
		else
		{
			group.add(new Restriction(IRestriction.EQ,"usuario.idUsuario",usuario.longValue()));
		}
		return this;
	}
	
	public UsuarioLocalQueryBuilder segmento(Identity<SegmentoEntity> segmento)
	{
		group.add(new Restriction(IRestriction.EQ,"segmento.idSegmento",segmento.longValue()));
		return this;
	}
	
	public UsuarioLocalQueryBuilder local(Identity<LocalAggregate> local)
	{
		group.add(new Restriction(IRestriction.EQ,"local.idLocal",local.longValue()));
		return this;
	}
	
	/**
	 * Utilizado para pesquisa de local de um usuário
	 * 
	 * Inclui restrições para a pesquisa de um Local a partir de um conjunto
	 * de identificadores. O conjunto deve ser em Long, representando o identificador
	 * do local aceito.
	 * 
	 * @param Set<Long> ids - Conjunto de ids dos locais.
	 * 
	 * @return UsuarioLocalQueryBuilder - Query Builder da restrição populada.
	 */
	public UsuarioLocalQueryBuilder locais(Set<Long> ids)
	{
		group.add(new Restriction(IRestriction.IN, "local.idLocal", ids));
		return this;
	}

	/**
	 * Restringe a busca para somente o usuário responsável pelo local.
	 */
	public UsuarioLocalQueryBuilder idnUsuarioResponsavel()
	{
		group.add(new Restriction(IRestriction.EQ,"idnUsuarioResponsavel",new Byte((byte)1)));
		return this;
	}
	
	public UsuarioLocalQueryBuilder sglTipoVinculoCliente(String sglTipoVinculoCliente)
	{
		// A null value does not skip the filter; it adds a different restriction on the same
		// field, so the query is still narrowed.
		if(sglTipoVinculoCliente != null)
		{
			group.add(new Restriction(IRestriction.EQ,
									"tipoVinculoCliente.sglTipoVinculoCliente",
									sglTipoVinculoCliente));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL,"tipoVinculoCliente.sglTipoVinculoCliente",null));
		}
		
		return this;
	}
}
