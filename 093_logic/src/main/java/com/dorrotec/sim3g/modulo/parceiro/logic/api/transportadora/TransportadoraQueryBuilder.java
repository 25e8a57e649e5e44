/*
 * Builds a QueryObject over Parceiro for transport partners. Every builder starts with an equality
 * on the partner type code "TRA". The fluent methods then append restrictions to the shared group
 * and return this for chaining. Partner links are expressed as nested subqueries over join
 * entities (LocalTransportador, ParceiroLocal, FilialTransportadora, ParceiroTransportador), each
 * projecting the column that idParceiro or a local id is matched against. How the restrictions
 * combine is set by the type passed to the constructor; and() and the no-arg constructor pass AND.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.FilialTransportadora;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

import java.util.Set;

/**
 * Query builder para a entidade Transportadora
 *
 */
public class TransportadoraQueryBuilder extends QueryBuilder<TransportadoraQueryBuilder>{

	/**
	 * Same as and(): the AND group.
	 */
	public TransportadoraQueryBuilder(){
		this(IRestriction.AND);
	}

	public TransportadoraQueryBuilder( int type ){
		super( Parceiro.class, type );
		// Added in the constructor, so each builder carries the "TRA" type condition before any
		// chained method adds its own.
		this.group.add(new Restriction(IRestriction.EQ, "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", "TRA"));
	}

	public static TransportadoraQueryBuilder and(){
		return new TransportadoraQueryBuilder(IRestriction.AND);
	}

	/**
	 * A null query is ignored and the builder is returned unchanged. Otherwise, partners are kept
	 * whose idParceiro appears in ParceiroLocal rows whose local.idLocal is among the query's
	 * results.
	 */
	public TransportadoraQueryBuilder local(QueryObject query){
		if(query != null){
			QueryObject subQuery = new QueryObject(ParceiroLocal.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", query));
			subQuery.addProjection("parceiro");
			this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));
		}
		return this;
	}

	public TransportadoraQueryBuilder local(Identity<LocalAggregate> local ){
		return this.local(local,true);
	}

	/**
	 * With the flag false, idParceiro is matched directly against the transportador column of
	 * LocalTransportador for this local. With true, the default of the one-argument overload,
	 * those transportador values are first matched as local ids in ParceiroLocal and mapped to its
	 * partners. local must be non-null, since longValue is called on it.
	 */
	public TransportadoraQueryBuilder local(Identity<LocalAggregate> local, boolean isUtilizarParceiroLocal){

		QueryObject subQueryLocTransp = new QueryObject(LocalTransportador.class);
		subQueryLocTransp.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue() ));
		subQueryLocTransp.addProjection("transportador");

		if (!isUtilizarParceiroLocal){
			this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQueryLocTransp));
		}else{
			QueryObject subQueryParcLoc = new QueryObject(ParceiroLocal.class);
			subQueryParcLoc.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", subQueryLocTransp));
			subQueryParcLoc.addProjection("parceiro");
			this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQueryParcLoc));
		}

		return this;
	}

	/**
	 * Follows the same two-level path as local(identity, true), but for a set of local ids, using
	 * IN instead of EQ on LocalTransportador.
	 */
	public TransportadoraQueryBuilder local(Set<Long> locais ){

		QueryObject subQueryLocTransp = new QueryObject(LocalTransportador.class);
		subQueryLocTransp.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", locais ));
		subQueryLocTransp.addProjection("transportador");

		QueryObject subQueryParcLoc = new QueryObject(ParceiroLocal.class);
		subQueryParcLoc.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", subQueryLocTransp));
		subQueryParcLoc.addProjection("parceiro");
		this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQueryParcLoc));

		return this;
	}

	/**
	 * Resolves in three steps: the locals linked to the client through ParceiroLocal, then the
	 * transportador values of LocalTransportador rows for those locals, then the partners whose
	 * idParceiro is among them. idCliente must be non-null.
	 */
	public TransportadoraQueryBuilder cliente(Identity<ClienteEntity> idCliente){
		QueryObject subQueryParcLoc = new QueryObject(ParceiroLocal.class);
		subQueryParcLoc.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idCliente.longValue()));
		subQueryParcLoc.addProjection("local");


		QueryObject subQueryLocTransp = new QueryObject(LocalTransportador.class);
		subQueryLocTransp.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", subQueryParcLoc));
		subQueryLocTransp.addProjection("transportador");

		this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQueryLocTransp));

		return this;
	}

	/**
	 * Keeps partners named as parceiroTransportadora in FilialTransportadora rows whose
	 * localFilial.idLocal equals the filial key. filial must be non-null.
	 */
	public TransportadoraQueryBuilder filial(Identity<FilialEntity> filial){
		QueryObject subQuery = new QueryObject(FilialTransportadora.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		subQuery.addProjection("parceiroTransportadora");
		this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));
		return this;
	}

	public TransportadoraQueryBuilder parceiro(Identity<ClienteEntity> cliente){

		return parceiro(cliente, null);
	}

	/**
	 * A null padrao leaves idnPadrao unconstrained, which is what the one-argument overload uses.
	 * true and false become byte 1 and 0. For example, parceiro(c, true) keeps only transportador
	 * values from ParceiroTransportador rows of client c with idnPadrao 1.
	 */
	public TransportadoraQueryBuilder parceiro(Identity<ClienteEntity> cliente, Boolean padrao){
		QueryObject subQuery = new QueryObject(ParceiroTransportador.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		if(padrao != null)
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", padrao ? (byte)1 : (byte)0));
		subQuery.addProjection("transportador");
		this.group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));

		return this;
	}

	public TransportadoraQueryBuilder sigla(String sigla){
		// This does not replace the constructor's "TRA" condition; both equalities stay in the
		// group.
		group.add(new Restriction(IRestriction.EQ, "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", sigla));
		return this;
	}
}
