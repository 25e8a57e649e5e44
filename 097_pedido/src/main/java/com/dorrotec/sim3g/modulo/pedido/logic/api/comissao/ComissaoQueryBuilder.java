/*
 * Builds restrictions over Comissao records through chained calls. Each call adds one or two
 * restrictions to the inherited group and returns the same builder. The group type given at
 * construction decides how those restrictions combine. Several identity filters (produto, local,
 * filial, linha, tipoPedido, segmento) turn a null or new identity into an IS_NULL restriction, so
 * they match only the general rule not tied to that relation. User filters can go through
 * ComissaoUsuario link rows or through Comissao's own usuario column.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.model.TipoUsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class ComissaoQueryBuilder extends QueryBuilder<ComissaoQueryBuilder>
{

	/**
	 * Uses groupType AND, the same value and() uses.
	 */
	public ComissaoQueryBuilder()
	{
		this(IRestriction.AND);
	}

	/**
	 * The group type goes to the superclass together with Comissao.class, so every property path
	 * used below is resolved against Comissao.
	 */
	public ComissaoQueryBuilder(int groupType)
	{
		super(Comissao.class, groupType);
	}

	/**
	 * The AND group; or() uses OR. All restrictions added later go into this one group.
	 */
	public static ComissaoQueryBuilder and()
	{
		return new ComissaoQueryBuilder(IRestriction.AND);
	}

	public static ComissaoQueryBuilder or()
	{
		return new ComissaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Matches commissions linked to the user through ComissaoUsuario rows. The subquery selects
	 * the comissao of each link row whose user id equals the given one, and idComissao must be in
	 * that set. longValue is read with no null or isNew check, so an identity is required.
	 */
	public ComissaoQueryBuilder usuario(Identity<UsuarioEntity> usuario)
	{
		QueryObject subQuery = new QueryObject(ComissaoUsuario.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		subQuery.addProjection("comissao");
		group.add(new Restriction(IRestriction.IN, "idComissao", subQuery));
		return this;
	}

	/**
	 * Nests the other builder's query object as an IN subquery on Comissao's own usuario id, so
	 * what that query projects is compared with user ids.
	 */
	public ComissaoQueryBuilder usuario(UsuarioQueryBuilder queryUsuario)
	{
		group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", queryUsuario.getQueryObject()));
		return this;
	}

	/**
	 * Filters on Comissao's own usuario column instead of the link table. A null or new identity
	 * adds no restriction, so commissions of every user match.
	 */
	public ComissaoQueryBuilder usuarioPorComissao(Identity<UsuarioEntity> usuario)
	{
		if (usuario != null && !usuario.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}

	/**
	 * A null or new product yields IS_NULL on produto. That matches only commissions with no
	 * product, rather than leaving the product unrestricted.
	 */
	public ComissaoQueryBuilder produto(Identity<ProdutoAggregate> produto)
	{
		if (produto != null && !produto.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		}
		return this;
	}

	/**
	 * A null set adds nothing, so the query is then not limited by product.
	 */
	public ComissaoQueryBuilder produtos(Set<Long> idProdutos)
	{
		if (idProdutos != null)
		{
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
		}
		return this;
	}

	public ComissaoQueryBuilder tabelaPreco(long idTabelaPreco)
	{
		group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco));
		return this;
	}

	public ComissaoQueryBuilder local(Identity<LocalAggregate> idLocal)
	{
		if (idLocal != null && !idLocal.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		return this;
	}

	/**
	 * The filial identity's number is matched against the idLocal of the localFilial relation. A
	 * null or new one requires localFilial to be empty.
	 */
	public ComissaoQueryBuilder filial(Identity<FilialEntity> idFilial)
	{
		if (idFilial != null && !idFilial.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idFilial.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}
		return this;
	}

	public ComissaoQueryBuilder sglTipoCalculoComissao(String sglTipoCalculoComissao)
	{
		group.add(new Restriction(IRestriction.EQ, "sglTipoCalculoComissao", sglTipoCalculoComissao));
		return this;
	}

	public ComissaoQueryBuilder percentualComisMaximo(BigDecimal percentualComisMaximo)
	{
		group.add(new Restriction(IRestriction.EQ, "percentualComisMaximo", percentualComisMaximo));
		return this;
	}

	public ComissaoQueryBuilder percentualComisMaximoNE(BigDecimal percentualComisMaximo)
	{
		group.add(new Restriction(IRestriction.NE, "percentualComisMaximo", percentualComisMaximo));
		return this;
	}

	public ComissaoQueryBuilder percentualComisMaximoNotNull()
	{
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "percentualComisMaximo", null));
		return this;
	}

	public ComissaoQueryBuilder grupoProduto(Identity<GrupoProdutoEntity> grupoProduto)
	{
		group.add(new Restriction(IRestriction.EQ, "grupoProduto.idGrupoProduto", grupoProduto.longValue()));
		return this;
	}

	/**
	 * The client identity is matched against the parceiro relation, not a property named cliente.
	 */
	public ComissaoQueryBuilder cliente(Identity<ClienteEntity> cliente)
	{
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		return this;
	}

	public ComissaoQueryBuilder comissao(Identity<ComissaoEntity> idComissao)
	{
		group.add(new Restriction(IRestriction.EQ, "idComissao", idComissao.longValue()));
		return this;
	}

	/**
	 * Both bounds are inclusive. With 5, a row with minimum 0 and maximum 10 matches. A row with
	 * minimum 6 does not, because 6 is above 5. In a builder from or(), the two bounds are joined
	 * by OR instead.
	 */
	public ComissaoQueryBuilder faixaDescontoMinimaOuMaxima(BigDecimal percentualDesconto)
	{
		group.add(new Restriction(IRestriction.LE, "percentualDescMinimo", percentualDesconto));
		group.add(new Restriction(IRestriction.GE, "percentualDescMaximo", percentualDesconto));
		return this;
	}

	/**
	 * Keeps rows whose validity window contains the date: dataInicioVigencia on or before it and
	 * dataFimVigencia on or after it, both ends inclusive.
	 */
	public ComissaoQueryBuilder vigencia(Date data)
	{
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	public ComissaoQueryBuilder linha(Identity<LinhaEntity> linha)
	{
		if (linha != null && !linha.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "linha.idLinha", linha.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "linha", null));
		}
		return this;
	}

	public ComissaoQueryBuilder tipoPedido(Identity<TipoPedidoEntity> tipoPedido)
	{
		if (tipoPedido != null && !tipoPedido.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", tipoPedido.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}
		return this;
	}

	/**
	 * Unlike the sibling filters, this branches on ModelUtil.isEmptyAndIsNew. When that holds,
	 * only commissions without a tipoUsuario match; otherwise the id is compared.
	 */
	public ComissaoQueryBuilder tipoUsuario(Identity<TipoUsuarioEntity> tipoUsuario)
	{
		if (ModelUtil.isEmptyAndIsNew(tipoUsuario))
		{
			group.add(new Restriction(IRestriction.IS_NULL, "tipoUsuario", null));
		}
		else
		{
			group.add(new Restriction(IRestriction.EQ, "tipoUsuario.idTipoUsuario", tipoUsuario.longValue()));
		}
		return this;
	}

	public ComissaoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento)
	{
		if (idSegmento != null && !idSegmento.isNew())
		{
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		}
		else
		{
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}
		return this;
	}
}
