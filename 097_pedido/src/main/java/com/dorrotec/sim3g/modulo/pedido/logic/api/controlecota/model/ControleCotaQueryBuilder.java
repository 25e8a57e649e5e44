/*
 * Builds the restrictions used to query ControleCota records, chained on the inherited group whose
 * type comes from the constructor. Most criteria have up to three forms: an Identity gives EQ on
 * its id, a Set gives IN, and another builder gives an IN subquery. pedido() and pedidoProduto()
 * reach quota controls through their movements, using a ControleCotaMovimento subquery that
 * projects controleCota. Null and empty input are handled differently by each method. usuario()
 * and segmento() turn null into IS_NULL, and profissional() and cliente(Set) add nothing for an
 * empty set.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Builds restrictions on ControleCota. The int passed to the constructor is the type of the
 * top-level group: and() passes AND (also the default) and or() passes OR.
 */
public class ControleCotaQueryBuilder extends
		QueryBuilder<ControleCotaQueryBuilder> {

	public ControleCotaQueryBuilder() {
		this(IRestriction.AND);
	}

	public ControleCotaQueryBuilder(int restrictionType) {
		super(ControleCota.class, restrictionType);
	}

	public static ControleCotaQueryBuilder and() {
		return new ControleCotaQueryBuilder(IRestriction.AND);
	}

	public static ControleCotaQueryBuilder or() {
		return new ControleCotaQueryBuilder(IRestriction.OR);
	}

	public ControleCotaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
	    // Passes hierarquia=false, so only the exact user matches.
	    return usuario(usuario, false);
	}

	public ControleCotaQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {
		// A null or new identity does not skip the filter. Instead it adds IS_NULL on usuario, so
		// only quota controls without a user are returned.
		if (usuario != null && !usuario.isNew()) {

		    if (hierarquia) {
		        // With hierarquia set, the ids come from UsuarioQueryBuilder.hierarquia(id) and
		        // are matched with IN, not only the given user.
		        QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue()).getQueryObject();
		        group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));
		    }
		    else {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		    }
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		return this;
	}

	public ControleCotaQueryBuilder usuario(UsuarioQueryBuilder qb) {
		group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", qb
				.getQueryObject()));
		return this;
	}

        public ControleCotaQueryBuilder filial(Identity<FilialEntity> filial) {
                // longValue() is called directly on filial, so a null filial is not accepted here.
                group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
                return this;
        }

	public ControleCotaQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		// Null means "no segment" and becomes IS_NULL. Unlike usuario(), isNew() is not checked.
		if (segmento != null) {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento",
					segmento.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}
		return this;
	}

	public ControleCotaQueryBuilder grupoProduto(
			Identity<GrupoProdutoEntity> grupo) {
		group.add(new Restriction(IRestriction.EQ,
				"grupoProduto.idGrupoProduto", grupo.longValue()));
		return this;
	}

	public ControleCotaQueryBuilder grupoProduto(Set<Long> idsGrupoProduto) {
		// The IN restriction is added even for an empty set, unlike profissional() and
		// cliente(Set).
		group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto",
				idsGrupoProduto));
		return this;
	}

	public ControleCotaQueryBuilder cota(Identity<CotaEntity> cota) {
		group
				.add(new Restriction(IRestriction.EQ, "cota.idCota", cota
						.longValue()));
		return this;
	}

	public ControleCotaQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto",
				produto.longValue()));
		return this;
	}

	public ControleCotaQueryBuilder produto(ProdutoQueryBuilder qb) {
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", qb
				.getQueryObject()));
		return this;
	}

	@Override
	public ControleCotaQueryBuilder somenteAtivos() {
		group
				.add(new Restriction(IRestriction.EQ, "idnAtivo",
						(byte) 1));
		return this;
	}

	public ControleCotaQueryBuilder somenteAtivosCota() {
		// Tests the linked cota's active flag, while somenteAtivos() tests this record's own
		// idnAtivo.
		group.add(new Restriction(IRestriction.EQ, "cota.idnAtivo",
				(byte) 1));
		return this;
	}

	public ControleCotaQueryBuilder dentroVigencia() {
		// One date is captured and reused for both bounds, so both compare against the same
		// instant. A cota matches when start <= hoje <= end, both ends inclusive.
		Date hoje = DateUtil.newDate();
		group.add(new Restriction(IRestriction.LE,
				"cota.dataInicioVigencia", hoje));
		group.add(new Restriction(IRestriction.GE,
				"cota.dataFimVigencia", hoje));
		return this;
	}

	public ControleCotaQueryBuilder ignorarControleCota(Identity<ControleCotaAggregate> id) {
	    // Excludes one record by id, so a search can leave out the given quota control.
	    group.add(new Restriction(IRestriction.NE, "idControleCota", id.longValue()));
	    return this;
	}

	public ControleCotaQueryBuilder cota(CotaQueryBuilder cotaQB){
	  group.add(new Restriction(IRestriction.IN, "cota.idCota", cotaQB.getQueryObject()));
	  return this;
	}

	public ControleCotaQueryBuilder contaIN(CotaQueryBuilder cotaQB){
	  // Adds exactly the same restriction as cota(CotaQueryBuilder).
	  group.add(new Restriction(IRestriction.IN, "cota.idCota", cotaQB.getQueryObject()));
	  return this;
	}

	
	public ControleCotaQueryBuilder pedido(Identity<IPedidoAggregate> pedido){
	    // Finds the movements of this order and projects their controleCota. The outer IN then
	    // keeps the quota controls that have at least one such movement.
	    QueryObject subQuery = new QueryObject(ControleCotaMovimento.class);
	    subQuery.getGroup().add(new Restriction(IRestriction.EQ, "pedido.idPedido", pedido.longValue()));
	    subQuery.addProjection("controleCota");
	    group.add(new Restriction(IRestriction.IN, "idControleCota", subQuery));
	    return this;
	}

	public ControleCotaQueryBuilder quantidadeMinima(BigDecimal quantidade) {
	    // Inclusive: quantidade 10 keeps controls whose saldoDisponivel is 10 or more.
	    group.add(new Restriction(IRestriction.GE, "saldoDisponivel", quantidade));
	    return this;
	}

	public ControleCotaQueryBuilder pedidoProduto(Identity<IPedidoProdutoVO> pedidoProduto){
	    QueryObject subQuery = new QueryObject(ControleCotaMovimento.class);
	    // Same pattern as pedido(), but filtered by the order line item instead of the order.
	    subQuery.getGroup().add(new Restriction(IRestriction.EQ, "pedidoProduto.idPedidoProduto", pedidoProduto.longValue()));
	    subQuery.addProjection("controleCota");
	    group.add(new Restriction(IRestriction.IN, "idControleCota", subQuery));
	    return this;
	}

	public ControleCotaQueryBuilder profissional(Set<Long> ids) {
		// An empty set adds no restriction, so every professional matches rather than none.
		if (ids.size() > 0) {
			group.add(new Restriction(IRestriction.IN,
					"usuarioProfissional.idUsuario", ids));
		}
		return this;
	  }
	  
	  public ControleCotaQueryBuilder cliente(Identity<ClienteEntity> cliente){
	    group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
	    return this;
	  }

	  public ControleCotaQueryBuilder cliente(Set<Long> cliente){
	    // As in profissional(), an empty set leaves the query unfiltered by client.
	    if(cliente.size() > 0){
	      group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", cliente));
	    }
	    return this;
	  }

}
