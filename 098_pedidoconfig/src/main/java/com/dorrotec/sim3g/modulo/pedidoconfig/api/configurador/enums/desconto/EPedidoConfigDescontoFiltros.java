/*
 * Maps each discount-configuration filter key to the query restriction it adds for a
 * WsConfigPedidoFiltro. Most constants override addRestriction(query, filtro, id) and hand a
 * relation name and id path to a new QueryRestriction. Constants prefixed PRODUTO_ other than
 * PRODUTO_FAIXAQUANTIDADE override addInRestriction instead, working on a subquery with a set of
 * ids. PRODUTO_FAIXAQUANTIDADE and SGLTIPODESCONTO override the two-argument addRestriction. Hooks
 * a constant does not override add nothing and return true, and getFiltroDiretoList turns every
 * constant into a ComboTO for selection lists.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.desconto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Constants are looked up by name through equalsIgnoreCase, so renaming one changes which stored
 * filter names it matches.
 */
public enum EPedidoConfigDescontoFiltros implements ITabela
{
	/**
	 * A fresh QueryRestriction is created on each call, so no state is shared between constants or
	 * calls.
	 */
	IDUSUARIOLOGADO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},

	/**
	 * Passes exactly the same relation and path as IDUSUARIOLOGADO, so both constants restrict
	 * "usuario.idUsuario".
	 */
	IDUSUARIOPROFISSIONAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},

	/**
	 * Goes through the "localFilial" relation, unlike LOCAL_IDLOCAL, which uses "local" for the
	 * same kind of id.
	 */
	LOCALFILIAL_IDLOCAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},

	PARCEIRO_IDPARCEIRO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
		}
	},

	CLASSIFICACAOPARCEIRO_IDCLASSIFICACAOPARCEIRO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "classificacaoParceiro", "classificacaoParceiro.idClassificacaoParceiro");
		}
	},

	GRUPOPARCEIRO_IDGRUPOPARCEIRO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoParceiro", "grupoParceiro.idGrupoParceiro");
		}
	},

	LOCAL_IDLOCAL {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},

	LOCAL_IDREGIAO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "regiao", "regiao.idRegiao");
		}
	},

	/**
	 * Passes the same arguments as LOCAL_IDREGIAO. The tipologia and unidadeFederativa pairs below
	 * are likewise identical.
	 */
	LOCALFILIAL_IDREGIAO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "regiao", "regiao.idRegiao");
		}
	},

	LOCAL_IDTIPOLOGIA {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},

	LOCALFILIAL_IDTIPOLOGIA {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},

	LOCAL_IDUNIDADEFEDERATIVA {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFederativa", "unidadeFederativa.idUnidadeFederativa");
		}
	},

	LOCALFILIAL_IDUNIDADEFEDERATIVA {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFederativa", "unidadeFederativa.idUnidadeFederativa");
		}
	},

	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	},

	TABELAPRECO_IDTABELAPRECO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
		}
	},

	IDTIPOPRODUTO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoProduto", "tipoProduto.idTipoProduto");
		}
	},

	/**
	 * Only the set-based hook is overridden here, so calling addRestriction on this constant falls
	 * back to the default and returns true without changing the query.
	 */
	PRODUTO_IDTIPOPRODUTO {

		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
		{
			return new QueryRestriction().addInRestriction(subQuery, filtro, "tipoProduto", "tipoProduto.idTipoProduto", ids);
		}
	},

	IDGRUPOPRODUTO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}
	},

	IDTIPOLOGIA {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
	},

	PRODUTO_IDTIPOLOGIA {

		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
		{
			return new QueryRestriction().addInRestriction(subQuery, filtro, "tipologia", "tipologia.idTipologia", ids);
		}
	},

	PRODUTO_IDGRUPOPRODUTO {

		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
		{
			return new QueryRestriction().addInRestriction(subQuery, filtro, "grupoProduto", "grupoProduto.idGrupoProduto", ids);
		}
	},

	PRODUTO_IDEMBALAGEM {

		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
		{
			return new QueryRestriction().addInRestriction(subQuery, filtro, "embalagem", "embalagem.idEmbalagem", ids);
		}
	},

	IDCIDADE {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "cidade", "cidade.idCidade");
		}
	},

	IDTIPOFRETE {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoFrete", "tipoFrete.idTipoFrete");
		}
	},

	IDGRUPOUSUARIO_LOGADO  {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			// Starts as true; only the empty-id branch clears it, and that tells the caller
			// nothing was added.
			boolean adicionouRestricao = true;
			// The subquery over UsuarioGrupoUsuario is created up front but is only used in the
			// final branch.
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(UsuarioGrupoUsuario.class);

			// A value of 1 for idnValorNull means matching rows whose "usuario" is null. The id is
			// ignored and the subquery is never used in this case.
			if (filtro.getIdnValorNull() == 1)
			{
				query.fieldIsNull("usuario");
			}
			else if (ModelUtil.isEmptyAndIsNew(id))
			{
				adicionouRestricao = false;
			}
			else
			{
				// For id 42, the subquery selects UsuarioGrupoUsuario rows with usuario.idUsuario
				// = 42. The main query's grupoUsuario.idGrupoUsuario is then constrained through
				// "in" against that subquery.
				subQuery.field("usuario.idUsuario", id.longValue());
				query.in("grupoUsuario.idGrupoUsuario", "grupoUsuario", subQuery);
			}

			return adicionouRestricao;
		}
	},

	/**
	 * Same body as IDGRUPOUSUARIO_LOGADO; only the id supplied by the caller can make the two
	 * differ.
	 */
	IDGRUPOUSUARIO_PROFISSIONAL  {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			boolean adicionouRestricao = true;
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(UsuarioGrupoUsuario.class);

			if (filtro.getIdnValorNull() == 1)
			{
				query.fieldIsNull("usuario");
			}
			else if (ModelUtil.isEmptyAndIsNew(id))
			{
				adicionouRestricao = false;
			}
			else
			{
				subQuery.field("usuario.idUsuario", id.longValue());
				query.in("grupoUsuario.idGrupoUsuario", "grupoUsuario", subQuery);
			}

			return adicionouRestricao;
		}
	},

	IDPERFIL_USUARIOLOGADO  {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			boolean adicionouRestricao = true;
			// Here the subquery runs over Usuario and is keyed by "idUsuario" directly, not
			// through a "usuario" relation.
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Usuario.class);

			if (filtro.getIdnValorNull() == 1)
			{
				// The null case checks "perfilAcesso" on the main query, mirroring the "usuario"
				// check in the group constants.
				query.fieldIsNull("perfilAcesso");
			}
			else if (ModelUtil.isEmptyAndIsNew(id))
			{
				adicionouRestricao = false;
			}
			else
			{
				// For id 7, the subquery selects the Usuario with idUsuario 7, and
				// perfilAcesso.idPerfilAcesso is constrained against it.
				subQuery.field("idUsuario", id.longValue());
				query.in("perfilAcesso.idPerfilAcesso", "perfilAcesso", subQuery);
			}

			return adicionouRestricao;
		}
	},

	/**
	 * Same body as IDPERFIL_USUARIOLOGADO.
	 */
	IDPERFIL_USUARIOPROFISSIONAL  {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			boolean adicionouRestricao = true;
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder(Usuario.class);

			if (filtro.getIdnValorNull() == 1)
			{
				query.fieldIsNull("perfilAcesso");
			}
			else if (ModelUtil.isEmptyAndIsNew(id))
			{
				adicionouRestricao = false;
			}
			else
			{
				subQuery.field("idUsuario", id.longValue());
				query.in("perfilAcesso.idPerfilAcesso", "perfilAcesso", subQuery);
			}

			return adicionouRestricao;
		}
	},

	IDTIPOPEDIDO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},

	/**
	 * Ignores the filter's value and always requires faixaQuantidadeMaxima to be non-null, so it
	 * always returns true.
	 */
	PRODUTO_FAIXAQUANTIDADE {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
		{
			// The condition sits in its own AND group appended to the query object's top-level
			// group, bypassing the QueryBuilder field helpers.
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add(new Restriction(IRestriction.IS_NOT_NULL, "faixaQuantidadeMaxima", null));

			query.getQueryObject().getGroup().add(and);
			return true;
		}
	},

	SEGMENTO_IDSEGMENTO {

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
		{
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},

	/**
	 * Overrides the combo entry to pass two extra true flags in addition to ordinal and name;
	 * every other constant uses the two-argument form.
	 */
	SGLTIPODESCONTO {

		@Override
		public ComboTO getComboTO()
		{
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
		{
			// A text comparison on "sglTipoDesconto" with Desconto.class passed along, instead of
			// an id path.
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoDesconto", Desconto.class);
		}
	},

	PRODUTO_IDPRODUTO {

		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
		{
			return new QueryRestriction().addInRestriction(subQuery, filtro, "produto", "produto.idProduto", ids);
		}
	},

	PRODUTO_IDTIPOESTOQUE {

		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
		{
			return new QueryRestriction().addInRestriction(subQuery, filtro, "tipoEstoque", "tipoEstoque.idTipoEstoque", ids);
		}
	};

	/**
	 * The combo key is the ordinal, so inserting or reordering constants changes the keys of
	 * existing entries.
	 */
	public ComboTO getComboTO()
	{
		return new ComboTO(ordinal(), name());
	}

	/**
	 * Case-insensitive name comparison, e.g. "idCidade" matches IDCIDADE.
	 */
	@Override
	public boolean equalsIgnoreCase(String fieldName)
	{
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Default for constants without an id-based restriction: it leaves the query untouched and
	 * still reports true.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id)
	{
		return true;
	}

	/**
	 * Default for constants without a set-based restriction; the subquery and ids are ignored and
	 * true is returned.
	 */
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids)
	{
		return true;
	}

	/**
	 * Default for constants without a filter-only restriction; returns true without changing the
	 * query.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro)
	{
		return true;
	}

	/**
	 * Lists every constant in declaration order, including those that only support the set-based
	 * or filter-only hooks.
	 */
	public static List<ComboTO> getFiltroDiretoList()
	{
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// values() returns a new array on each call, so the result always reflects the current set
		// of constants.
		for (EPedidoConfigDescontoFiltros e : EPedidoConfigDescontoFiltros.values())
			retorno.add(e.getComboTO());
		return retorno;
	}
}
