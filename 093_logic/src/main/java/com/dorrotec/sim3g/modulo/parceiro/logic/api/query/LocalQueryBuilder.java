/*
 * Builds filters for Local queries as a fluent chain. Each call adds one restriction to the
 * inherited group and returns the same builder, so restrictions build up in call order and are
 * joined by the AND or OR chosen at construction. Many filters on related records work through a
 * subquery over a link entity such as ParceiroLocal, LocalTipoLocal, LocalFilial, UsuarioLocal or
 * UsuarioFilial. The subquery is restricted, projects its local or localFilial reference, and
 * idLocal must be IN its result. Several methods take a caller's QueryObject or builder, add a
 * projection to it and embed it, so that object is changed by the call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.LocalFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal.LocalTipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class LocalQueryBuilder extends QueryBuilder<LocalQueryBuilder> {

    /**
     * idnPadrao is tested through the locFilialList path as a byte flag: true matches 1 and false
     * matches 0. Passing false adds an idnPadrao = 0 restriction; it does not leave the filter
     * out.
     */
    public LocalQueryBuilder padrao(boolean isRequerido) {
        if (isRequerido) {
            group.add(new Restriction(IRestriction.EQ, "locFilialList.idnPadrao", (byte) 1));
        } else {
            group.add(new Restriction(IRestriction.EQ, "locFilialList.idnPadrao", (byte) 0));
        }
        return this;
    }

    /**
     * Defaults to AND, the same as and().
     */
    public LocalQueryBuilder() {
        this(IRestriction.AND);
    }
    
    public LocalQueryBuilder(int logic) {
        super(Local.class, logic);
    }

    /**
     * Adds a CONTAINS restriction on descricao, the same restriction that descricao(q, false)
     * adds.
     */
    public LocalQueryBuilder nome(String q) {
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", q));
        return this;
    }

    @Override
    public LocalQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * Matches locals linked to the given parceiro. The ParceiroLocal subquery selects that
     * parceiro's rows and projects their local, and idLocal must be IN that set. A local linked to
     * several parceiros matches if any one of its links fits.
     */
    public LocalQueryBuilder cliente(long id) {
        QueryObject query = new QueryObject(ParceiroLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", id));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    /**
     * A null or empty set adds no restriction, so the query is not narrowed. With ids {3, 7}, the
     * query matches locals linked to parceiro 3 or parceiro 7.
     */
    public LocalQueryBuilder cliente(Set<Long> ids) {
        if (ids != null && ids.size() > 0) {
            QueryObject query = new QueryObject(ParceiroLocal.class);
            query.getGroup().add(new Restriction(IRestriction.IN, "parceiro.idParceiro", ids));
            query.addProjection("local");
            group.add(new Restriction(IRestriction.IN, "idLocal", query));
        }
        return this;
    }

    /**
     * exactMatch selects START_WITH; otherwise CONTAINS is used, the same pairing as in
     * descricao.
     */
    public LocalQueryBuilder cliente(String s, boolean exactMatch) {
        // The name test runs inside the ParceiroLocal subquery against parceiro.nomeParceiro, so a
        // local matches when any linked parceiro's name fits.
        QueryObject query = new QueryObject(ParceiroLocal.class);
        if (exactMatch) {
            query.getGroup().add(new Restriction(IRestriction.START_WITH, "parceiro.nomeParceiro", s));
        } else {
            query.getGroup().add(new Restriction(IRestriction.CONTAINS, "parceiro.nomeParceiro", s));
        }
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }
    
    /**
     * Matches locals that have a LocalTipoLocal link whose tipoLocal has this sglTipoLocal. The
     * tipoLocal's idnAtivo is not tested here.
     */
    public LocalQueryBuilder tipoLocal(String s) {
        QueryObject query = new QueryObject(LocalTipoLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", s));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }
    
    /**
     * Adds the same sigla test as tipoLocal(String), plus an idnAtivo = 1 test on tipoLocal in the
     * same subquery.
     */
    public LocalQueryBuilder tipoLocalAtivo(String s) {
        QueryObject query = new QueryObject(LocalTipoLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", s));
        query.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.idnAtivo", (byte)1));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }
    
    /**
     * An empty set adds nothing. ids must not be null, because size() is called on it directly.
     * Otherwise the query matches locals linked to any tipoLocal id in the set.
     */
    public LocalQueryBuilder tipoLocal(Set<Long> ids) {
        if (ids.size() > 0) {
            QueryObject query = new QueryObject(LocalTipoLocal.class);
            query.getGroup().add(new Restriction(IRestriction.IN, "tipoLocal.idTipoLocal", ids));
            query.addProjection("local");
            group.add(new Restriction(IRestriction.IN, "idLocal", query));
        }
        return this;
    }

    /**
     * Adds the local projection to the given builder itself, then embeds that builder's
     * QueryObject as the idLocal subquery.
     */
    public LocalQueryBuilder localTipoLocal(LocalTipoLocalQueryBuilder localTipoLocalQueryBuilder) {
        localTipoLocalQueryBuilder.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", localTipoLocalQueryBuilder.getQueryObject()));
        return this;
    }
    
    /**
     * padrao tests idnPadrao through locFilialList; this method tests idnPadrao on LocalTipoLocal
     * rows inside a subquery. A local with one link flagged 1 and another flagged 0 matches both
     * true and false.
     */
    public LocalQueryBuilder tipoLocalPadrao(boolean isRequerido) {
        QueryObject query = new QueryObject(LocalTipoLocal.class);
        if (isRequerido) {
            query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
        } else {
            query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 0));
        }
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }
    
    /**
     * The id is compared with filial.idLocal on LocalFilial rows, so it is the filial's own local
     * id. The locals linked to that filial are what idLocal is matched against.
     */
    public LocalQueryBuilder filial(long id) {
        QueryObject subQuery = new QueryObject(LocalFilial.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "filial.idLocal", id));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * Adds the other builder's group as one nested element, which lets and() and or() builders be
     * combined.
     */
    public LocalQueryBuilder add(LocalQueryBuilder b) {
        group.add(b.group);
        return this;
    }

    /**
     * Works like usuario(long, boolean), but the UsuarioLocal subquery also requires local.idLocal
     * IN lista. The result is limited to locals in the list that the user, or the user's
     * hierarchy, is linked to.
     */
    public LocalQueryBuilder usuario(long usuario, boolean hierarquia, Set<Long> lista) {
        QueryObject subQueryUL = new QueryObject(UsuarioLocal.class);
        subQueryUL.getGroup().add(
                new Restriction(IRestriction.IN, "local.idLocal", lista));
        // With hierarquia, the user ids come from UsuarioQueryBuilder.hierarquia(usuario),
        // embedded as a nested subquery. Without it, only this one user id is matched. The other
        // usuario overload and usuarioFilial use the same branching.
        if (hierarquia) {
            QueryObject subQueryUsuario = (new UsuarioQueryBuilder()).hierarquia(usuario).getQueryObject();
            subQueryUL.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
        } else {
            subQueryUL.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        }
        
        subQueryUL.addProjection("local");

        group.add(new Restriction(IRestriction.IN, "idLocal", subQueryUL));
        
        return this;
    }
    
    /**
     * Matches locals that have a UsuarioLocal row for the user, or for any user the hierarchy
     * subquery returns.
     */
    public LocalQueryBuilder usuario(long usuario, boolean hierarquia) {
        QueryObject subQueryUL = new QueryObject(UsuarioLocal.class);
        if (hierarquia) {
            QueryObject subQueryUsuario = (new UsuarioQueryBuilder()).hierarquia(usuario).getQueryObject();
            subQueryUL.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
        } else {
            subQueryUL.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        }
        
        subQueryUL.addProjection("local");

        group.add(new Restriction(IRestriction.IN, "idLocal", subQueryUL));
        
        return this;
    }
    
    /**
     * Goes through UsuarioFilial and projects localFilial instead of local. idLocal is therefore
     * compared with the filial locals linked to the user or the hierarchy. Both branches add the
     * same projection.
     */
    public LocalQueryBuilder usuarioFilial(long usuario, boolean hierarquia) {
        QueryObject subQuery = new QueryObject(UsuarioFilial.class);
        if (hierarquia) {
            QueryObject subQueryUsuario = (new UsuarioQueryBuilder()).hierarquia(usuario).getQueryObject();
            subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
            subQuery.addProjection("localFilial");
        } else {
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
            subQuery.addProjection("localFilial");
        }
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * Adds idnPadrao = 1 to the UsuarioFilial subquery for one user, so only that user's filial
     * links flagged 1 count. There is no hierarchy option.
     */
    public LocalQueryBuilder usuarioFilialPadrao(long pk) {
        QueryObject subQuery = new QueryObject(UsuarioFilial.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", pk));
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte)1));
        subQuery.addProjection("localFilial");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * Uses the QueryObject of the caller's UsuarioFilial builder as the subquery, adding the
     * localFilial projection to it before the IN test.
     */
    public LocalQueryBuilder usuarioFilial(UsuarioFilialQueryBuilder urQuery) {
        QueryObject subQuery = urQuery.getQueryObject();
        subQuery.addProjection("localFilial");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * A direct path restriction with no subquery: filialLocalList.idLocal must equal pk.
     */
    public LocalQueryBuilder filialLocal(long pk) {
        group.add(new Restriction(IRestriction.EQ, "filialLocalList.idLocal", pk));
        return this;
    }

    /**
     * Reads the key through Identity.longValue(), so a null local throws before any restriction is
     * added.
     */
    public LocalQueryBuilder local(Identity<LocalAggregate> local) {
        group.add(new Restriction(IRestriction.EQ, "idLocal", local.longValue()));
        return this;
    }

    /**
     * The set is passed unchanged into an IN restriction. Unlike cliente(Set), an empty set is not
     * skipped here.
     */
    public LocalQueryBuilder local(Set<Long> locais) {
        group.add(new Restriction(IRestriction.IN, "idLocal", locais));
        return this;
    }

    /**
     * The boxed Long goes into the EQ restriction unchanged.
     */
    public LocalQueryBuilder local(Long idLocal) {
        group.add(new Restriction(IRestriction.EQ, "idLocal", idLocal));
        return this;
    }

    /**
     * Static entry points: and() joins the restrictions that follow with AND, or() with OR. Mixed
     * logic is built by nesting one builder in another through add.
     */
    public static LocalQueryBuilder and() {
        return new LocalQueryBuilder(IRestriction.AND);
    }

    public static LocalQueryBuilder or() {
        return new LocalQueryBuilder(IRestriction.OR);
    }

    /**
     * A direct path restriction on localTabelaPrecoList.tabelaPreco.idTabelaPreco, with no
     * subquery.
     */
    public LocalQueryBuilder vinculadosComTabelaPreco(Long idTabelaPreco) {
        group.add(new Restriction(IRestriction.EQ, "localTabelaPrecoList.tabelaPreco.idTabelaPreco", idTabelaPreco));
        return this;
    }

    /**
     * exactMatch uses START_WITH, so "Loja" matches "Loja Centro" but not "Nova Loja". false uses
     * CONTAINS and matches both.
     */
    public LocalQueryBuilder descricao(String s, boolean exactMatch) {
        if (exactMatch) {
            group.add(new Restriction(IRestriction.START_WITH, "descricao", s));
        } else {
            group.add(new Restriction(IRestriction.CONTAINS, "descricao", s));
        }
        return this;
    }

    /**
     * A byte flag on idnRequerNumeroPedidoCliente. false adds a restriction for 0; it does not
     * skip the filter.
     */
    public LocalQueryBuilder numeroPedidoCliente(boolean isRequerido) {
        if (isRequerido) {
            group.add(new Restriction(IRestriction.EQ, "idnRequerNumeroPedidoCliente", (byte) 1));
        } else {
            group.add(new Restriction(IRestriction.EQ, "idnRequerNumeroPedidoCliente", (byte) 0));
        }
        return this;
    }
    
    /**
     * Applies the same sigla test as LocalIdentificacaoQueryBuilder.sigla, run as a subquery.
     * Locals with any identification of that type match.
     */
    public LocalQueryBuilder localIdentificacaoSigla(String sigla) {
        QueryObject subQuery = new QueryObject(LocalIdentificacao.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoIdentificacao.sigla", sigla));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * The GE test runs inside the subquery, so a local matches if at least one of its
     * identifications is due on or after the date.
     */
    public LocalQueryBuilder localIdentificacaoVencimento(Date dataVencimento) {
        QueryObject subQuery = new QueryObject(LocalIdentificacao.class);
        subQuery.getGroup().add(new Restriction(IRestriction.GE, "dataVencimento", dataVencimento));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }
    
    /**
     * Single-id form of the cidade filter. Neither cidade form skips a null or empty argument,
     * unlike uf.
     */
    public LocalQueryBuilder cidade(Long pk) {
        group.add(new Restriction(IRestriction.EQ, "cidade.idCidade", pk));
        return this;
    }

    public LocalQueryBuilder cidade(Set<Long> pks) {
        group.add(new Restriction(IRestriction.IN, "cidade.idCidade", pks));
        return this;
    }

    /**
     * A null pk leaves the query unchanged, so an optional state id can be passed straight
     * through.
     */
    public LocalQueryBuilder uf(Long pk) {
        if (pk != null) {
            group.add(new Restriction(IRestriction.EQ, "cidade.unidadeFederativa.idUnidadeFederativa", pk));
        }
        return this;
    }

    /**
     * Adds the local projection to the given QueryObject before using it as the idLocal subquery,
     * so the caller's object is changed.
     */
    public LocalQueryBuilder localIdentificacao(QueryObject localIdentificacaoQB) {
        localIdentificacaoQB.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", localIdentificacaoQB));
        return this;
    }

    /**
     * Restricts localTipologiaList.local.idLocal to the key of the given local, read through
     * Identity.longValue().
     */
    public LocalQueryBuilder tipologiaPorLocal(Identity<LocalAggregate> local) {
        group.add(new Restriction(IRestriction.EQ, "localTipologiaList.local.idLocal", local.longValue()));
        return this;
    }

    /**
     * Nests two levels deep. empresaQB supplies the parceiro ids, the ParceiroLocal subquery turns
     * them into locals, and idLocal must be IN those locals. No projection is added to empresaQB,
     * so its own projection decides what parceiro.idParceiro is compared with.
     */
    public LocalQueryBuilder empresa(QueryObject empresaQB) {
        QueryObject subQuery = new QueryObject(ParceiroLocal.class);
        subQuery.getGroup().add(new Restriction(IRestriction.IN, "parceiro.idParceiro", empresaQB));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * Tests segmento on LocalFilial rows. localSegmento tests LocalSegmento rows instead, so the
     * same id can select different locals.
     */
    public LocalQueryBuilder segmento(long id) {
        QueryObject subQuery = new QueryObject(LocalFilial.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", id));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    public LocalQueryBuilder localSegmento(long id) {
        QueryObject subQuery = new QueryObject(LocalSegmento.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", id));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }
    
    /**
     * A tf of 0 does not match id 0. It switches to IS_NULL with a null value on
     * tipoFrete.idTipoFrete.
     */
    public LocalQueryBuilder tipofrete(long tf) {
        // In both branches the LocalTipoFrete subquery projects local. With tf 0, the query
        // therefore matches locals that have a LocalTipoFrete row without a tipoFrete, not locals
        // with no row at all.
        QueryObject query = new QueryObject(LocalTipoFrete.class);
        if(tf != 0) {
            query.getGroup().add(new Restriction(IRestriction.EQ, "tipoFrete.idTipoFrete",tf));    
        } else {
            query.getGroup().add(new Restriction(IRestriction.IS_NULL, "tipoFrete.idTipoFrete",null));
        }
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    public LocalQueryBuilder usuarioLocal(IQueryBuilder iQuery) {
        // Accepts any IQueryBuilder. Its QueryObject gets the local projection, and the projected
        // locals are what idLocal is compared with.
        QueryObject query = iQuery.getQueryObject();
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }
    
    /**
     * Follows the same pattern for a LocalFilialQueryBuilder, projecting local rather than the
     * localFilial that usuarioFilial uses.
     */
    public LocalQueryBuilder localFilial(LocalFilialQueryBuilder iQuery) {
        QueryObject query = iQuery.getQueryObject();
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    /**
     * No projection is added; whatever the given QueryObject already projects is compared with
     * idLocal.
     */
    public LocalQueryBuilder local(QueryObject localQueryBuilder) {
        group.add(new Restriction(IRestriction.IN, "idLocal", localQueryBuilder));
        return this;
    }

    /**
     * agente and tipoVinculo restrict paths under localTipoRelUsuarioList directly, without a
     * subquery.
     */
    public LocalQueryBuilder agente(Long idUsuario) {
        group.add(new Restriction(IRestriction.EQ, "localTipoRelUsuarioList.usuario.idUsuario", idUsuario));
        return this;
    }

    public LocalQueryBuilder tipoVinculo(String sglTipoVinculoCliente) {
        group.add(new Restriction(IRestriction.EQ, "localTipoRelUsuarioList.tipoVinculoCliente.sglTipoVinculoCliente", sglTipoVinculoCliente));
        return this;
    }

    /**
     * Both this method and jalveRix add the "localFilial" projection to the caller's
     * QueryObject before matching idLocal.
     */
    public LocalQueryBuilder operacaoGrupoProdutoUF(QueryObject queryObject) {
        queryObject.addProjection("localFilial");
        group.add(new Restriction(IRestriction.IN, "idLocal", queryObject));
        return this;
    }
    
    public LocalQueryBuilder jalveRix(QueryObject queryObject) {
        queryObject.addProjection("localFilial");
        group.add(new Restriction(IRestriction.IN, "idLocal", queryObject));
        return this;
    }

    /**
     * Uses NOT_IN, unlike the other subquery filters. No projection is added, so
     * rlQuery's own projection decides what idLocal is compared with.
     */
    public LocalQueryBuilder notInRotaLocal(QueryObject rlQuery) {
        group.add(new Restriction(IRestriction.NOT_IN, "idLocal", rlQuery));
        return this;
    }

    /**
     * The byte is passed straight through to parceiro.idnAtivo. A local linked to one parceiro
     * with idnAtivo 1 and another with 0 matches either value.
     */
    public LocalQueryBuilder parceiroAtivo(byte ativo) {
        QueryObject subQuery = new QueryObject(ParceiroLocal.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idnAtivo", ativo));
        subQuery.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
        return this;
    }

    /**
     * The subquery keeps LocalVinculoLocal rows whose local is idLocal and projects that same
     * local. The result is the given local itself, and only when it has at least one such row.
     */
    public LocalQueryBuilder localVinculado(long idLocal) {
        QueryObject query = new QueryObject(LocalVinculoLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    /**
     * Single-user form with no hierarchy option; compare usuario(long, boolean).
     */
    public LocalQueryBuilder usuarioLocal(long id) {
        QueryObject query = new QueryObject(UsuarioLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "local", query));
        return this;
    }

    /**
     * Both tests sit in the same OperacaoLocal subquery, on sglOperacao and on valor, which is
     * compared with EQ.
     */
    public LocalQueryBuilder operacao(String sglOperacao, BigDecimal valor) {
        QueryObject query = new QueryObject(OperacaoLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
        query.getGroup().add(new Restriction(IRestriction.EQ, "valor", valor));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }    
    
    /**
     * Adds IS_NULL on local, passing null as the value since the operator takes none.
     */
    public LocalQueryBuilder usuarioLocalIsNull() {
        group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }
}
