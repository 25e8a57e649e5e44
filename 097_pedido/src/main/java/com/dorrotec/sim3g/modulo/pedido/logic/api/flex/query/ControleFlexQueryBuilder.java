/*
 * Builds restrictions over ControleFlex: every filter method adds to the inherited group and
 * returns this, so calls chain. The group type set through the constructor decides whether those
 * restrictions are ANDed or ORed. Most filters compare one property path with an id, a text
 * fragment or a bound. The vinculado* methods instead build a user-keyed subquery with the
 * partner, local or branch builders and keep rows whose association is in its result.
 * ControleFlexQueries uses the direct-id filters, ControleFlexLogicService the vinculado* ones.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;

public class ControleFlexQueryBuilder extends QueryBuilder<ControleFlexQueryBuilder> {

    public ControleFlexQueryBuilder() {

        this( IRestriction.AND );
    }

    public ControleFlexQueryBuilder( int typeGroup ) {

        super( ControleFlex.class, typeGroup );
    }

    /**
     * and() builds with the AND group and or() with the OR group. The no-argument constructor uses
     * AND, like and().
     */
    public static ControleFlexQueryBuilder and() {

        return new ControleFlexQueryBuilder( IRestriction.AND );
    }

    public static ControleFlexQueryBuilder or() {

        return new ControleFlexQueryBuilder( IRestriction.OR );
    }
    
	@Override
	public ControleFlexQueryBuilder somenteAtivos() {
		group.add( new Restriction( IRestriction.EQ, "idnAtivo", (byte) 1 ) );
		return this;
	}

	public ControleFlexQueryBuilder vigencia(Date data) {

    	// Adds two inclusive bounds on the linked Flex: it starts on or before data and ends on or
    	// after it, so a Flex starting and ending on that same day still matches. The bounds are
    	// separate restrictions, so they form this window only in an AND group.
    	group.add(new Restriction(IRestriction.LE, "flex.dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "flex.dataFimVigencia", data));
    	return this;
    }

    public ControleFlexQueryBuilder parceiro(long pk) {

        group.add( new Restriction( IRestriction.EQ, "parceiro.idParceiro", pk ) );
        return this;
    }

    public ControleFlexQueryBuilder parceiro(String nomeParceiro) {

        // Text match with CONTAINS on the partner name, unlike the id overload above.
        group.add( new Restriction( IRestriction.CONTAINS, "parceiro.nomeParceiro", nomeParceiro ) );
        return this;
    }

    public ControleFlexQueryBuilder localFilial(long pk) {

        // The branch is a Local, so its id is compared on localFilial.idLocal.
        group.add( new Restriction( IRestriction.EQ, "localFilial.idLocal", pk ) );
        return this;
    }

    public ControleFlexQueryBuilder usuario(long pk) {

        group.add( new Restriction( IRestriction.EQ, "usuario.idUsuario", pk ) );
        return this;
    }
    
    public ControleFlexQueryBuilder grupoProduto(long pk) {

        group.add( new Restriction( IRestriction.EQ, "grupoProduto.idGrupoProduto", pk ) );
        return this;
    }

    public ControleFlexQueryBuilder usuario(String nome) {

        group.add( new Restriction( IRestriction.CONTAINS, "usuario.nome", nome ) );
        return this;
    }

    public ControleFlexQueryBuilder local(long pk) {

        group.add( new Restriction( IRestriction.EQ, "local.idLocal", pk ) );
        return this;
    }

	public ControleFlexQueryBuilder vinculadoParceiro(Identity<UsuarioEntity> pkUsuario) {

		// Subquery of partners linked to the user. pkUsuario must not be null, because its id is
		// read here; the false flag is passed unchanged to ClienteQueryBuilder.usuario.
		QueryObject query =
			new ClienteQueryBuilder( IRestriction.AND )
				.usuario( pkUsuario.longValue(), false )
				.getQueryObject();

		group.add( new Restriction( IRestriction.IN, "parceiro", query ) );
		return this;
	}

	public ControleFlexQueryBuilder vinculadoLocal(Identity<UsuarioEntity> pkUsuario) {

		QueryObject query =
			new LocalQueryBuilder( IRestriction.AND )
				.usuario( pkUsuario.longValue(), false )
				.getQueryObject();

		group.add( new Restriction( IRestriction.IN, "local", query ) );
		return this;
	}

	public ControleFlexQueryBuilder vinculadoFilial(Identity<UsuarioEntity> pkUsuario) {

		// Unlike the other two vinculado* methods, this one passes the Identity itself on, not its
		// long id.
		QueryObject query =
			new FilialQueryBuilder( IRestriction.AND )
				.usuario( pkUsuario, false )
				.getQueryObject();

		group.add( new Restriction( IRestriction.IN, "localFilial", query ) );
		return this;
	}
	
	public ControleFlexQueryBuilder flex(Long flex) {

		// Takes a boxed Long, so a null argument adds a restriction with a null value rather than
		// failing on unboxing.
		group.add( new Restriction( IRestriction.EQ, "flex.idFlex", flex ) );
		return this;
	}
	
	public ControleFlexQueryBuilder controleFlex(Long controleFlex) {

		group.add( new Restriction( IRestriction.EQ, "idControleFlex", controleFlex ) );
		return this;
	}
	
	/**
	 * Pesquisa por saldoDisponivel de um BigDecimal
	 */
	public ControleFlexQueryBuilder saldoDisponivelDe(BigDecimal saldoDisponivelDe) {
		// Inclusive lower bound. With saldoDisponivelAte in an AND group, for example 0 and 100,
		// it keeps balances from 0 to 100 inclusive.
		group.add(new Restriction(IRestriction.GE, "saldoDisponivel", saldoDisponivelDe));
		return this;
	}
	
	/**
	 * Pesquisa por saldoDisponivel de um BigDecimal
	 */
	public ControleFlexQueryBuilder saldoDisponivelAte(BigDecimal saldoDisponivelAte) {
		group.add(new Restriction(IRestriction.LE, "saldoDisponivel", saldoDisponivelAte));
		return this;
	}
	
	/**
	 * Pesquisa por saldoFlex de um BigDecimal
	 */
	public ControleFlexQueryBuilder saldoFlexDe(BigDecimal saldoFlexDe) {
		group.add(new Restriction(IRestriction.GE, "saldoFlex", saldoFlexDe));
		return this;
	}
	
	/**
	 * Pesquisa por saldoFlex de um BigDecimal
	 */
	public ControleFlexQueryBuilder saldoFlexAte(BigDecimal saldoFlexAte) {
		group.add(new Restriction(IRestriction.LE, "saldoFlex", saldoFlexAte));
		return this;
	}

}
