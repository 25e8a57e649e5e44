/*
 * Assembles search restrictions on the Frete persistence class. Each instance method appends one
 * restriction to the inherited group and returns this, so calls chain in any order. The group type
 * fixed at construction decides whether those restrictions are joined by AND or OR. Origin and
 * destination Local filters go through a subquery on Local that projects its cidade, so a Local id
 * is matched against the freight's city.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

import java.math.BigDecimal;
import java.util.Set;

public class FreteQueryBuilder extends QueryBuilder<FreteQueryBuilder> {
	
	public FreteQueryBuilder() {
		// Defaults to the AND group, the same type that and() uses.
		this(IRestriction.AND);
	}

	/**
	 * groupType is an IRestriction constant such as AND or OR, and it applies to every restriction
	 * later added to group.
	 */
	public FreteQueryBuilder(int groupType) {
		super(Frete.class, groupType);
	}

	/**
	 * Uses the OR group, unlike and() and the no-argument constructor, which both use AND.
	 */
	public static FreteQueryBuilder or() {
		return new FreteQueryBuilder(IRestriction.OR);
	}

	@Override
	public FreteQueryBuilder somenteAtivos() {
		// The active flag is compared as the byte value 1, the same type TipoFreteQueryBuilder
		// uses for its flags.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * idCidade must be non-null, since longValue() is called on it directly; cidadeDestino is the
	 * variant that accepts null.
	 */
	public FreteQueryBuilder cidadeOrigem(Identity<CidadeEntity> idCidade) {
		group.add(new Restriction(IRestriction.EQ, "cidadeOrigem.idCidade", idCidade.longValue()));
		return this;
	}
	
	public FreteQueryBuilder cidadeDestino(Identity<CidadeEntity> idCidade) {
		// Null is not ignored here: it adds IS_NULL on cidadeDestino, so only freights without a
		// destination city remain.
		if (idCidade != null) {
			group.add(new Restriction(IRestriction.EQ, "cidadeDestino.idCidade", idCidade.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "cidadeDestino", null));
		}
		return this;
	}
	
	public FreteQueryBuilder usuario(Identity idUsuario){
		group.add(new Restriction(IRestriction.EQ , "usuario.idUsuario" , idUsuario.longValue()));
		return this;
	}
	
	public FreteQueryBuilder transportadora(Identity idTransportador){
		group.add(new Restriction(IRestriction.EQ , "transportador.idParceiro" , idTransportador.longValue()));
		return this;
	}

	/**
	 * Example: if Local 7 lies in city 30, the subquery yields 30 and freights with
	 * cidadeOrigem.idCidade 30 are kept.
	 */
	public FreteQueryBuilder localOrigem(Identity localOrigem) {
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", localOrigem.longValue()));
		subQueryLocal.addProjection("cidade");
		group.add(new Restriction(IRestriction.IN, "cidadeOrigem.idCidade", subQueryLocal));

		return this;
	}
	/**
	 * GE here and LE in pesoMin mean that passing 50 to both keeps freights whose range satisfies
	 * pesoMinimo <= 50 <= pesoMaximo.
	 */
	public FreteQueryBuilder pesoMax (BigDecimal pesoMax){
		group.add(new Restriction(IRestriction.GE, "pesoMaximo", pesoMax));
		return this;
	}
	public FreteQueryBuilder pesoMin (BigDecimal pesoMin){
		group.add(new Restriction(IRestriction.LE, "pesoMinimo", pesoMin));
		return this;
	}

	public FreteQueryBuilder localDestino(Identity localDestino) {
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", localDestino.longValue()));
		subQueryLocal.addProjection("cidade");
		group.add(new Restriction(IRestriction.IN, "cidadeDestino.idCidade", subQueryLocal));
		return this;
	}

	public static FreteQueryBuilder and() {
		return new FreteQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * The ids are Local ids, not city ids, and the subquery maps each one to its cidade. A null
	 * set adds nothing, unlike the IS_NULL that cidadeDestino adds for null.
	 */
	public FreteQueryBuilder cidadeDestinoList(Set<Long> ids) {
		if ( ids != null ) {
			QueryObject subQuery = new QueryObject( Local.class );
			subQuery.getGroup().add( new Restriction( IRestriction.IN, "idLocal", ids ) );
			subQuery.addProjection( "cidade" );
			group.add( new Restriction( IRestriction.IN, "cidadeDestino.idCidade", subQuery ) );
		}
		
		return this;
	}

	public FreteQueryBuilder segmento(Identity<?> segmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		return this;
	}

	public FreteQueryBuilder sglFatorFrete(String sglFatorFrete) {
		group.add(new Restriction(IRestriction.EQ, "sglFatorFrete", sglFatorFrete));
		return this;
	}

	public FreteQueryBuilder filial(Identity<?> idFilial){
		group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idFilial.longValue()));
		return this;
	}

	public FreteQueryBuilder ufOrigem(Identity<UnidadeFederativaEntity> idUnidadeFederativaOrigem) {
		group.add(new Restriction(IRestriction.EQ, "ufOrigem.idUnidadeFederativa", idUnidadeFederativaOrigem.longValue()));
		return this;
	}

	public FreteQueryBuilder ufDestino(Identity<UnidadeFederativaEntity> idUnidadeFederativaDestino) {
		group.add(new Restriction(IRestriction.EQ, "ufDestino.idUnidadeFederativa", idUnidadeFederativaDestino.longValue()));
		return this;
	}
	
	/**
	 * Upper-cases the argument before comparing, so a null argument throws on toUpperCase instead
	 * of matching.
	 */
	public FreteQueryBuilder sglFatorFreteUpper(String sglFatorFrete) {
		group.add(new Restriction(IRestriction.EQ, "sglFatorFrete", sglFatorFrete.toUpperCase()));
		return this;
	}

	public FreteQueryBuilder local( Identity idLocal ) {
		group.add( new Restriction( IRestriction.EQ, "local.idLocal", idLocal.longValue() ) );
		return this;
	}
	
	/**
	 * The restriction is optional: when ModelUtil.isNotEmptyAndNotNew rejects the identity, the
	 * builder is returned unchanged.
	 */
	public FreteQueryBuilder tipologia( Identity idTipologia ) {
		if (ModelUtil.isNotEmptyAndNotNew( idTipologia ) ) {
			group.add( new Restriction( IRestriction.EQ, "tipologia.idTipologia", idTipologia.longValue() ) );
		}
		return this;
	}
	
	public FreteQueryBuilder parceiro( Identity idParceiro ) {
		group.add( new Restriction( IRestriction.EQ, "parceiro.idParceiro", idParceiro.longValue() ) );
		return this;
	}
}
