/*
 * Builds query restrictions over Oferta rows. Each method appends to the inherited group and
 * returns the builder, so calls can be chained, and the group type chosen at construction (AND by
 * default) decides how the restrictions combine. The link-table filters each add an idOferta IN
 * restriction backed by a subquery that projects the oferta column of OfertaParceiro,
 * OfertaLocalFilial, OfertaUsuario, OfertaLocal, OfertaGrupoParceiro or OfertaTipoPedido. Each of
 * them skips itself when given null, so callers can pass optional criteria without branching.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.OfertaLocal;
import com.dorrotec.sim3g.entity.api.model.OfertaLocalFilial;
import com.dorrotec.sim3g.entity.api.model.OfertaParceiro;
import com.dorrotec.sim3g.entity.api.model.OfertaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.OfertaUsuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;
import java.util.Set;

public class OfertaQueryBuilder extends QueryBuilder<OfertaQueryBuilder>{

	/**
	 * Uses the AND group.
	 */
	public OfertaQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * groupType is handed unchanged to QueryBuilder along with Oferta as the root class.
	 */
	public OfertaQueryBuilder(int groupType) {
		super(Oferta.class, groupType);
	}

	public OfertaQueryBuilder tabelaPrecoProduto(Long idTabelaPrecoProduto) {
		super.group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.idTabelaPrecoProduto", idTabelaPrecoProduto));
		return this;
	}

	/**
	 * Both bounds are inclusive, because the start must be LE and the end GE the given date: an
	 * offer running from instant D1 to D2 matches dataAtual equal to D1, equal to D2, or anywhere
	 * between. The two restrictions are added separately, so they form a range only under an AND
	 * group.
	 */
	public OfertaQueryBuilder ofertaVigente(Date dataAtual){
		super.group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", dataAtual));
		super.group.add(new Restriction(IRestriction.GE, "dataFimVigencia", dataAtual));
		return this;
	}

	public OfertaQueryBuilder ofertaParceiro(Identity<ClienteEntity> identity){

		if(identity != null){
			// A null identity leaves the query untouched. Otherwise the offer must appear in
			// OfertaParceiro with that partner id, which is checked through a subquery projecting
			// the link's oferta.
			QueryObject subQuery = new QueryObject(OfertaParceiro.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", identity.longValue()));
			subQuery.addProjection("oferta");
			super.group.add(new Restriction(IRestriction.IN, "idOferta", subQuery));
		}

		return this;
	}

	public OfertaQueryBuilder ofertaLocalFilial(Identity<FilialEntity> identity){

		if(identity != null){
			// Matches offers linked through OfertaLocalFilial, comparing the identity's value with
			// the localFilial.idLocal column.
			QueryObject subQuery = new QueryObject(OfertaLocalFilial.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", identity.longValue()));
			subQuery.addProjection("oferta");
			super.group.add(new Restriction(IRestriction.IN, "idOferta", subQuery));
		}

		return this;
	}

	public OfertaQueryBuilder ofertaUsuario(Identity<UsuarioEntity> identity){

		if(identity != null){
			QueryObject subQuery = new QueryObject(OfertaUsuario.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", identity.longValue()));
			subQuery.addProjection("oferta");
			super.group.add(new Restriction(IRestriction.IN, "idOferta", subQuery));
		}

		return this;
	}

	public OfertaQueryBuilder ofertaLocal(Identity<LocalAggregate> identity){

		if(identity != null){
			QueryObject subQuery = new QueryObject(OfertaLocal.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", identity.longValue()));
			subQuery.addProjection("oferta");
			super.group.add(new Restriction(IRestriction.IN, "idOferta", subQuery));
		}

		return this;
	}

	public OfertaQueryBuilder ofertaGrupoParceiro(Set<Long> idsGrupoParceiro){

		// A null set adds nothing. A non-null set keeps offers linked to any of the listed partner
		// groups, since the inner restriction is IN rather than EQ.
		if(idsGrupoParceiro != null){
			QueryObject subQuery = new QueryObject(OfertaGrupoParceiro.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", idsGrupoParceiro));
			subQuery.addProjection("oferta");
			super.group.add(new Restriction(IRestriction.IN, "idOferta", subQuery));
		}

		return this;
	}

	public OfertaQueryBuilder ofertaTipoPedido(Identity<TipoPedidoEntity> identity){

		if(identity != null){
			QueryObject subQuery = new QueryObject(OfertaTipoPedido.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", identity.longValue()));
			subQuery.addProjection("oferta");
			super.group.add(new Restriction(IRestriction.IN, "idOferta", subQuery));
		}

		return this;
	}
}
