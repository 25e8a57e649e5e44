package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

  /**
   * Consulta criteria para o objeto de Parceiro, com alguns filtros adicionais para tornar a busca
   * de um cliente mais simples.
   */
  public class ClienteQueryBuilder extends QueryBuilder<ClienteQueryBuilder> {
	  /** Constante LOCAL_ID_LOCAL. */
      private static final String LOCAL_ID_LOCAL = "local.idLocal";
      
      /** Constante LOCAL. */
      private static final String LOCAL = "local";
      
      /** Constante PARCEIRO. */
      private static final String PARCEIRO = "parceiro";
      
      /** Constante ID_PARCEIRO. */
      private static final String ID_PARCEIRO = "idParceiro";
      
      /** Constante SALDODISPONIVEL. */
      private static final String SALDODISPONIVEL = "saldoDisponivel";
      
      /**
       * Construtor da classe.
       */
      public ClienteQueryBuilder() {
          // Starts with the AND group, the same one and() uses. Every filter appends to this one
          // group and returns this, so calling a filter twice adds a second restriction instead of
          // replacing the first.
          this(IRestriction.AND);
      }

      /**
       * restricao is the group type handed to QueryBuilder: and() passes AND and or() passes OR.
       */
      public ClienteQueryBuilder(int restricao) {
          super(Parceiro.class, restricao);
      }

      /**
       * Limita o resultado da consulta.
       *
       * @param first the first
       * @param rowsPg the rows pg
       * @return the cliente query builder
       */
      @Override
      public ClienteQueryBuilder paginacao(int first, int rowsPg) {
          this.setFirstResult(first);
          this.setMaxResults(rowsPg);
          return this;
      }

      /**
       * Parceiro filtra pela chave do cliente.
       *
       * @param cliente chave do número do parceiro
       * @return cliente query builder
       */
      public ClienteQueryBuilder cliente(Identity<ClienteEntity> cliente) {
          // longValue() on a null identity throws NullPointerException. The Long overload below
          // passes a null id into the Restriction as it is.
          group.add(
                  new Restriction(IRestriction.EQ, ID_PARCEIRO, cliente.longValue()));
          return this;
      }

      /**
       * Parceiro filtra pela chave do cliente.
       *
       * @param cliente chave do número do parceiro
       * @return cliente query builder
       */
      public ClienteQueryBuilder cliente(Long cliente) {
          group.add(
                  new Restriction(IRestriction.EQ, ID_PARCEIRO, cliente));
          return this;
      }


      /**
       * Parceiro filtra pelas chaves dos clientes.
       *
       * @param ids chaves dos parceiros
       * @return cliente query builder
       */
      public ClienteQueryBuilder cliente(Set<Long> ids) {
          // The Set overload uses IN, where the single-id overloads use EQ.
          group.add(
                  new Restriction(IRestriction.IN, ID_PARCEIRO, ids));
          return this;
      }

      /**
       * Parceiro filtra pelo nome da razão social.
       * Utilizado em uma pessoa física ou pessoa jurídica.
       *
       * @param nome nome da razão social
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder nome(String nome, boolean iniciaCom) {
      	  // iniciaCom true selects START_WITH and false selects CONTAINS. The same mapping is repeated
      	  // in every text filter of this class, and the value itself is passed unchanged.
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "nomeParceiro", nome));
          return this;
      }

      /**
       * Parceiro filtra pelo nome fantasia.
       *
       * @param nomeFantasia nome do nome fantasia
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder nomeFantasia(String nomeFantasia, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "nomeParceiroFantasia", nomeFantasia));
          return this;
      }

      /**
       * Método que filtra pela matricula do cliente.
       *
       * @param numeroMatricula matricula do cliente. Pode ser parcial
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder matricula(String numeroMatricula, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "numeroMatricula", numeroMatricula));
          return this;
      }

      /**
       * Filtra o sgl do tipo de pessoa.
       *
       * @param sglTipoPessoa sigla do tipo de pessoa (pessoa fisica ou jurídica)
       * @return cliente query builder
       */
      public ClienteQueryBuilder sglTipoPessoa(String sglTipoPessoa) {
          group.add(
                  new Restriction(IRestriction.EQ, "sglTipoPessoa", sglTipoPessoa));
          return this;
      }

      /**
       * Filtra pelo CPF de uma pessoa física.
       *
       * @param cpf número consolidado do CPF. Pode ser parcial
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder cpf(String cpf, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "pessoaFisica.cpf", cpf));
          return this;
      }

      /**
       * Filtra pela descrição do local.
       *
       * @param descricao descrição
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder descricaoLocal(String descricao, boolean iniciaCom) {
          // Goes through ParceiroLocal rows and matches idParceiro against their projected
          // parceiro, instead of using a localList path on Parceiro itself.
          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          subQuery.getGroup().add(new Restriction(tipo, "local.descricao", descricao));
          subQuery.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Filtra pelo CNPJ principal de uma pessoa jurídica.
       *
       * @param cnpjPrincipal número consolidado do CNPJ principal. Pode ser parcial.
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder cnpj(String cnpjPrincipal, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "pessoaJuridica.cnpjPrincipal", cnpjPrincipal));
          return this;
      }

      /**
       * Filtra pela cidade de um endereço.
       *
       * @param cidade nome da cidade
       * @param iniciaCom the inicia com
       * @return cliente query builder
       */
      public ClienteQueryBuilder cidade(String cidade, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "localList.cidade.descricao", cidade));
          return this;
      }

      /**
       * Filtra pela cidade de um endereço via ID.
       *
       * @param idCidade ID da cidade
       * @return cliente query builder
       */
      public ClienteQueryBuilder cidade(Long idCidade) {
          // A null id means no filter: nothing is added and the builder is returned as it was.
          if (idCidade != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.cidade.idCidade", idCidade));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * Cidade.
       *
       * @param ids the ids
       * @return the cliente query builder
       */
      public ClienteQueryBuilder cidade(Set<Long> ids) {
          // A null set adds nothing. An empty set is not caught here and is passed on to the
          // IN restriction.
          if (ids != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup().add(new Restriction(IRestriction.IN, "local.cidade.idCidade", ids));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }


      /**
       * Situacao cadastral.
       *
       * @param ids the ids
       * @return the cliente query builder
       */
      public ClienteQueryBuilder situacaoCadastral(Set<Long> ids) {
          // A null set adds nothing, and an empty set is passed on. The restriction reaches
          // Parceiro fields through ParceiroLocal.parceiro, not directly.
          if (ids != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup()
                      .add(new Restriction(IRestriction.IN, "parceiro.tipoSituacaoCadastro.idTipoSituacaoCadastro", ids));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * Classificacao parceiro.
       *
       * @param ids the ids
       * @return the cliente query builder
       */
      public ClienteQueryBuilder classificacaoParceiro(Set<Long> ids) {
          // A null set adds nothing, and an empty set is passed on. The path goes through
          // ParceiroLocal.parceiro, as in situacaoCadastral.
          if (ids != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup()
                      .add(new Restriction(IRestriction.IN, "parceiro.classificacaoParceiro.idClassificacaoParceiro", ids));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * Grupo parceiro.
       *
       * @param ids the ids
       * @return the query object
       */
      public QueryObject grupoParceiro(Set<Long> ids) {
      	// Unlike the other filters, this one ends the chain. It adds an OR group (the type or()
      	// uses) holding a single restriction, then returns the built QueryObject instead of the
      	// builder. ids is not checked for null.
      	RestrictionGroup grupoParceiro = new RestrictionGroup(IRestriction.OR);
      	grupoParceiro.add(new Restriction(IRestriction.IN, "parceiroGrupoParceiroList.grupoParceiro.idGrupoParceiro", ids));
          group.add(grupoParceiro);
          return super.getQueryObject();
      }

      /**
       * UF.
       *
       * @param idUf the id uf
       * @return the cliente query builder
       */
      public ClienteQueryBuilder uf(Long idUf) {
          // A null id adds nothing; otherwise partners are kept by the state of a linked local's
          // city.
          if (idUf != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup()
                      .add(new Restriction(IRestriction.EQ, "local.cidade.unidadeFederativa.idUnidadeFederativa", idUf));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * UF.
       *
       * @param ids the ids
       * @return the cliente query builder
       */
      public ClienteQueryBuilder uf(Set<Long> ids) {
          // A null set adds nothing, and an empty set is passed on.
          if (ids != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup()
                      .add(new Restriction(IRestriction.IN, "local.cidade.unidadeFederativa.idUnidadeFederativa", ids));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * Segmento.
       *
       * @param ids the ids
       * @return the cliente query builder
       */
      public ClienteQueryBuilder segmento(Set<Long> ids) {
          if (ids != null) {
              // This overload queries Segmento and projects its parceiro. segmento(Identity) and
              // segmentos(Set) instead go through UsuarioLocal.segmento and the locals of those
              // users.
              QueryObject subQuery = new QueryObject(Segmento.class);
              subQuery.getGroup().add(new Restriction(IRestriction.IN, "idSegmento", ids));
              subQuery.addProjection(PARCEIRO);

              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * Segmentos.
       *
       * @param ids the ids
       * @return the cliente query builder
       */
      public ClienteQueryBuilder segmentos(Set<Long> ids) {
          // ids is not checked for null here, unlike segmento(Set).
          QueryObject queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
          queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.IN, "segmento.idSegmento", ids));
          queryUsuarioLocal.addProjection(LOCAL);

          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup()
                  .add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, queryUsuarioLocal));
          queryParceiroLocal.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      /**
       * Bairro com sub query.
       *
       * @param bairro the bairro
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder bairroComSubQuery(String bairro, boolean iniciaCom) {
          // Filters local.bairro through a ParceiroLocal subquery. bairro(String, boolean) filters
          // the same field through localList on Parceiro directly.
          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          subQuery.getGroup().add(new Restriction(tipo, "local.bairro", bairro));
          subQuery.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Local documento identificacao.
       *
       * @param documentoIdentificacao the documento identificacao
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder localDocumentoIdentificacao(String documentoIdentificacao,
              boolean iniciaCom) {
          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          // The OR group sits inside the ParceiroLocal subquery. It accepts either the local's
          // own document or one of its localIdentificacaoList documents.
          RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
          or.add(new Restriction(IRestriction.CONTAINS, "local.documentoIdentificacao", documentoIdentificacao));
          or.add(new Restriction(IRestriction.CONTAINS, "local.localIdentificacaoList.documentoIdentificacao",
                  documentoIdentificacao));
          subQuery.getGroup().add(or);
          subQuery.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * BAIRRO.
       *
       * @param bairro the bairro
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder bairro(String bairro, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "localList.bairro", bairro));
          return this;
      }

      /**
       * Logradouro.
       *
       * @param logradouro the logradouro
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder logradouro(String logradouro, boolean iniciaCom) {
      	  int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          group.add(
                  new Restriction(tipo, "localList.logradouro", logradouro));
          return this;
      }

      /**
       * Logradouro com sub query.
       *
       * @param logradouro the logradouro
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder logradouroComSubQuery(String logradouro, boolean iniciaCom) {
          // Filters local.logradouro through a ParceiroLocal subquery. logradouro(String, boolean)
          // filters the same field through localList on Parceiro directly.
          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          subQuery.getGroup().add(new Restriction(tipo, "local.logradouro", logradouro));
          subQuery.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * UF.
       *
       * @param uf ufDescicao OU sigla
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder uf(String uf, boolean iniciaCom) {
          int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          // One value is tested against both descricao and sigla in an OR group, so either the
          // name or the sigla of the state can match.
          RestrictionGroup restrictionGroup = new RestrictionGroup(IRestriction.OR);
          restrictionGroup.add(new Restriction(tipo, "localList.cidade.unidadeFederativa.descricao", uf));
          restrictionGroup.add(new Restriction(tipo, "localList.cidade.unidadeFederativa.sigla", uf));
          group.add(restrictionGroup);
          return this;
      }

      @Override
      public ClienteQueryBuilder somenteAtivos() {
          group
                  .add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
          return this;
      }

      /**
       * Adiciona.
       *
       * @param builder the builder
       * @return the cliente query builder
       */
      public ClienteQueryBuilder add(ClienteQueryBuilder builder) {
          // Nests the other builder's whole group as one element, so that group keeps the type it
          // was created with. For example, an or() builder added to an and() builder gives this
          // builder's filters AND (a OR b).
          group.add(builder.group);
          return this;
      }

      /**
       * Usuário pode ser vendedor, supervisor ou operador. O método com hierarquia=true considera
       * os seus subordinados.
       *
       * @param idUsuario chave do usuário
       * @param hierarquia the hierarquia
       * @param considerarParceiroUsuarioLocal the considerar parceiro usuario local
       * @return cliente query builder
       */
      public ClienteQueryBuilder usuario(long idUsuario, boolean hierarquia,
              boolean considerarParceiroUsuarioLocal) {
          // Both UsuarioLocal subqueries are built on every call. The second one, projected to
          // parceiro, only enters the query when considerarParceiroUsuarioLocal is true.
          QueryObject queryUsuarioLocal;
          QueryObject queryUsuarioLocalParceiro;
          if (hierarquia) {

              // The same hierarchy subquery instance is used by both UsuarioLocal subqueries
              // below, so it is built once from idUsuario.
              QueryObject subQuery =
                      new UsuarioQueryBuilder().hierarquia(idUsuario).getQueryObject();

              // Esta query obtem a lista de ids dos usuários de acordo com uma hierarquia
              queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));

              queryUsuarioLocalParceiro = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocalParceiro.getGroup()
                      .add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));
          } else {
              // Esta query obtem o id do usuário
              queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocal.getGroup()
                      .add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));

              queryUsuarioLocalParceiro = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocalParceiro.getGroup()
                      .add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
          }
          queryUsuarioLocal.addProjection(LOCAL);
          queryUsuarioLocalParceiro.addProjection(PARCEIRO);

          // Esta query obtem a lista de id dos locais onde estes usuários atuem
          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup().add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, queryUsuarioLocal));
          // With the flag set, a ParceiroLocal row must meet both restrictions of its group. Its
          // local must be among the users' locals, and its partner must be among the partners
          // linked to the same users in UsuarioLocal.
          if (considerarParceiroUsuarioLocal) {
              queryParceiroLocal.getGroup()
                      .add(new Restriction(IRestriction.IN, "parceiro.idParceiro", queryUsuarioLocalParceiro));
          }
          queryParceiroLocal.addProjection(PARCEIRO);
          // The chain runs users, then UsuarioLocal.local, then ParceiroLocal.local.idLocal, then
          // ParceiroLocal.parceiro, then the idParceiro of the outer Parceiro. Each step is a
          // IN restriction against the projection of the previous subquery.
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      /**
       * Método usuario.
       *
       * @param idUsuario the id usuario
       * @param hierarquia the hierarquia
       * @return the cliente query builder
       */
      public ClienteQueryBuilder usuario(long idUsuario, boolean hierarquia) {
          return usuario(idUsuario, hierarquia, false);
      }

      /**
       * Usuário responsável.
       *
       * @param idUsuario the id usuario
       * @return the cliente query builder
       */
      public ClienteQueryBuilder usuarioResponsavel(long idUsuario) {
          // These are two separate restrictions on the localList.usuarioLocalList path: one on the
          // user id and one on idnUsuarioResponsavel 1.
          group
                  .add(new Restriction(IRestriction.EQ, "localList.usuarioLocalList.usuario.idUsuario",
                          idUsuario));
          group.add(new Restriction(IRestriction.EQ,
                  "localList.usuarioLocalList.idnUsuarioResponsavel", (byte) 1));
          return this;
      }

    /**
     * Filtra lista de clientes filiais
     *
     * @param idFilial chave da filial
     * @return cliente query builder
     */
    public ClienteQueryBuilder filial(long idFilial) {
        // LocalFilial rows whose filial.idLocal equals idFilial give their local. Partners linked
        // through ParceiroLocal to any of those locals are kept.
        QueryObject subQueryFilial = new QueryObject(LocalFilial.class);
        subQueryFilial.getGroup()
                .add(new Restriction(IRestriction.EQ, "filial.idLocal", idFilial));
        subQueryFilial.addProjection(LOCAL);

        // Esta query obtem a lista de clientes (matriz/filiais) dadas as filiais
        QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
        queryParceiroLocal.getGroup()
                .add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, subQueryFilial));
        queryParceiroLocal.addProjection(PARCEIRO);

        group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
        return this;
    }

    /**
     * Filtra lista de clientes filiais
     *
     * @param ids set de ids de filiais
     * @return cliente query builder
     */
    public ClienteQueryBuilder filial(Set<Long> ids) {
        // Same chain as filial(long), with IN over the id set. The set is not checked for
        // null.
        QueryObject subQueryFilial = new QueryObject(LocalFilial.class);
        subQueryFilial.getGroup()
                .add(new Restriction(IRestriction.IN, "filial.idLocal", ids));
        subQueryFilial.addProjection(LOCAL);

        // Esta query obtem a lista de clientes (matriz/filiais) dadas as filiais
        QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
        queryParceiroLocal.getGroup()
                .add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, subQueryFilial));
        queryParceiroLocal.addProjection(PARCEIRO);

        group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
        return this;
    }


      /**
       * Usuário pode ser vendedor, supervisor ou operador. O método com hierarquia=true considera
       * os seus subordinados.
       *
       * @param usuarioLista lista de chaves de usuários
       * @param hierarquia the hierarquia
       * @return cliente query builder
       */
      public ClienteQueryBuilder usuario(List<Identity<UsuarioEntity>> usuarioLista,
              boolean hierarquia) {
          QueryObject queryUsuarioLocal;
          if (hierarquia) {

              QueryObject subQuery =
                      new UsuarioQueryBuilder().hierarquia(usuarioLista).getQueryObject();

              // Esta query obtem a lista de ids dos usuários de acordo com uma hierarquia
              queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));
          } else {
              // Esta query obtem o id do usuário

              Set<Long> pks = ModelUtil.identityListToLongSet(usuarioLista);
              queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.IN,"usuario.idUsuario", pks));
          }
          queryUsuarioLocal.addProjection(LOCAL);

          // Esta query obtem a lista de id dos locais onde estes usuários atuem
          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup().add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, queryUsuarioLocal));
          queryParceiroLocal.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      
      /**
       * Usuário pode ser vendedor, supervisor ou operador. O método com hierarquia=true considera
       * os seus subordinados.
       *
       * @param pks chaves dos usuários
       * @param hierarquia the hierarquia
       * @return cliente query builder
       */
      public ClienteQueryBuilder usuario(Set<Long> pks,boolean hierarquia) {
          QueryObject queryUsuarioLocal;
          if (hierarquia) {

              QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(pks).getQueryObject();

              // Esta query obtem a lista de ids dos usuários de acordo com uma hierarquia
              queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));
          } else {
              // Esta query obtem o id do usuário

              queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
              queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.IN,"usuario.idUsuario", pks));
          }
          queryUsuarioLocal.addProjection(LOCAL);

          // Esta query obtem a lista de id dos locais onde estes usuários atuem
          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup().add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, queryUsuarioLocal));
          queryParceiroLocal.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      /**
       * Filtra pelos locais retornados pela consulta de locais.
       *
       * @param localQueryBuilder the local query builder
       * @return the cliente query builder
       */
      public ClienteQueryBuilder local(LocalQueryBuilder localQueryBuilder) {

          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          // The built query of localQueryBuilder is matched against local.idLocal, so its
          // projection must yield local ids.
          subQuery.getGroup().add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, localQueryBuilder.getQueryObject()));
          subQuery.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));

          return this;
      }

      /**
       * Filtra pelo local.
       *
       * @param idLocal the id local
       * @return the cliente query builder
       */
      public ClienteQueryBuilder local(Long idLocal) {

          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          // idLocal is not checked for null, unlike cidade(Long) and uf(Long).
          subQuery.getGroup().add(new Restriction(IRestriction.EQ, LOCAL_ID_LOCAL, idLocal));
          subQuery.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Checks if is exportado erp.
       *
       * @param exportado the exportado
       * @return the cliente query builder
       */
      public ClienteQueryBuilder isExportadoERP(boolean exportado) {

          // The boolean becomes byte 1 or 0, the same byte form used for idnAtivo and idnPago in
          // this class.
          if (exportado) {
              group
                      .add(new Restriction(IRestriction.EQ, "idnExportadoERP", (byte) 1));
          } else {
              group
                      .add(new Restriction(IRestriction.EQ, "idnExportadoERP", (byte) 0));
          }

          return this;
      }

      /**
       * Cria uma consulta cujas restrições serão conjugadas com AND.
       *
       * @return the cliente query builder
       */
      public static ClienteQueryBuilder and() {
          return new ClienteQueryBuilder(IRestriction.AND);
      }

      /**
       * Cria uma consulta cujas restrições serão conjugadas com OR.
       *
       * @return the cliente query builder
       */
      public static ClienteQueryBuilder or() {
          return new ClienteQueryBuilder(IRestriction.OR);
      }

      /**
       * Restringe a consulta aos tipos de parceiro considerados clientes.
       */
      public void setInitialRestrictions() {
          // This is an OR group, the type or() uses, so matching one of the three sigla is
          // enough. The constructors never call this method; callers must, and each call appends
          // another copy of the group.
          final RestrictionGroup tiposCliente =
                  new RestrictionGroup(IRestriction.OR);
          tiposCliente.add(new Restriction(IRestriction.EQ,
                  "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", "CLI"));
          tiposCliente.add(new Restriction(IRestriction.EQ,
                  "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", "PRO"));
          tiposCliente.add(new Restriction(IRestriction.EQ,
                  "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", "AVA"));

          group.add(tiposCliente);

      }

     /**
      * Delegates unchanged to the superclass, which grupoParceiro also calls directly.
      */
     @Override
      public QueryObject getQueryObject() {
          return super.getQueryObject();
      }

      /**
       * Sgl tipologia.
       *
       * @param sglTipologia the sgl tipologia
       * @return the cliente query builder
       */
      public ClienteQueryBuilder sglTipologia(String sglTipologia) {

          // LocalTipologia rows with this sigla give their locals. Partners with a ParceiroLocal
          // row on those locals are kept.
          QueryObject subQueryTipologia = new QueryObject(LocalTipologia.class);
          subQueryTipologia.getGroup()
                  .add(new Restriction(IRestriction.EQ, "tipologia.sglTipologia", sglTipologia));
          subQueryTipologia.addProjection(LOCAL);

          // Esta query obtem a lista de clientes (matriz/filiais) dada a sglTipologia
          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup()
                  .add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, subQueryTipologia));
          queryParceiroLocal.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      /**
       * Documento identificacao.
       *
       * @param documentoIdentificacao the documento identificacao
       * @param iniciaCom the inicia com
       * @return the cliente query builder
       */
      public ClienteQueryBuilder documentoIdentificacao(final String documentoIdentificacao,
              final boolean iniciaCom) {
          int tipo = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
          // This local variable shadows the field named group, which is why the last line writes
          // to this.group. Renaming either one changes which group receives the restrictions.
          RestrictionGroup group = new RestrictionGroup(IRestriction.OR);
          // One value is tested against four paths in an OR group, so a hit on any one of them
          // is enough.
          group.add(new Restriction(tipo,"localList.documentoIdentificacao",documentoIdentificacao));
          group.add(new Restriction(tipo,"pessoaFisica.documentoIdentificacao",documentoIdentificacao));
          group.add(new Restriction(tipo,"pessoaJuridica.documentoIdentificacao",documentoIdentificacao));
          group.add(new Restriction(tipo,"localList.localIdentificacaoList.documentoIdentificacao",documentoIdentificacao));

          this.group.add(group);
          return this;
      }

      /**
       * Segmento.
       *
       * @param segmento the segmento
       * @return the cliente query builder
       */
      public ClienteQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
          QueryObject queryUsuarioLocal = new QueryObject(UsuarioLocal.class);
          queryUsuarioLocal.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
          queryUsuarioLocal.addProjection(LOCAL);

          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup()
                  .add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, queryUsuarioLocal));
          queryParceiroLocal.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      /**
       * Sgl tipo parceiro.
       *
       * @param sglTipoParceiro the sgl tipo parceiro
       * @return the cliente query builder
       */
      public ClienteQueryBuilder sglTipoParceiro(String sglTipoParceiro) {
          // A single sigla is matched through a ParceiroTipoParceiro subquery, rather than through
          // the parceiroTipoParceiroList path that setInitialRestrictions uses.
          QueryObject tpQuery = new QueryObject(ParceiroTipoParceiro.class);
          tpQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", sglTipoParceiro));
          tpQuery.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, tpQuery));
          return this;
      }

      /**
       * Filtra pela lista de regiões (identificador).
       *
       * @param ids ids das regiões
       * @return cliente query builder
       */
      public ClienteQueryBuilder regiao(Set<Long> ids) {
          // A null set adds nothing, and an empty set is passed on to the city region restriction.
          if (ids != null) {
              QueryObject subQuery = new QueryObject(ParceiroLocal.class);
              subQuery.getGroup().add(new Restriction(IRestriction.IN, "local.cidade.regiao.idRegiao", ids));
              subQuery.addProjection(PARCEIRO);
              group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          }
          return this;
      }

      /**
       * Filtra pela lista de parceiro superior.
       *
       * @param ids lista de ids
       * @return cliente query builder
       */
      public ClienteQueryBuilder parceiroSuperior(Set<Long> ids) {
    	  // Filters Parceiro directly, with no subquery; a null set adds nothing.
    	  if (ids != null) {
    		  group.add(new Restriction(IRestriction.IN, "parceiroSuperior.idParceiro", ids));
    	  }
    	  return this;
      }
      
      /**
       * Filtra pela lista de tipologias (identificador).
       *
       * @param ids set de ids de tipologias
       * @return the cliente query builder
       */
      public ClienteQueryBuilder tipologia(Set<Long> ids) {
          // Same two-level shape as sglTipologia, over an id set. ids is not checked for null,
          // unlike regiao and uf(Set).
          QueryObject subQueryTipologia = new QueryObject(LocalTipologia.class);
          subQueryTipologia.getGroup().add(new Restriction(IRestriction.IN, "tipologia.idTipologia", ids));
          subQueryTipologia.addProjection(LOCAL);

          QueryObject queryParceiroLocal = new QueryObject(ParceiroLocal.class);
          queryParceiroLocal.getGroup().add(new Restriction(IRestriction.IN, LOCAL_ID_LOCAL, subQueryTipologia));
          queryParceiroLocal.addProjection(PARCEIRO);

          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, queryParceiroLocal));
          return this;
      }

      /**
       * Filtra por clientes atendidos a partir de {@code date} e que não possuem atendimentos
       * anteriores a ela.
       *
       * @param date data
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder atendidosMaisDe(final Date date) throws DAOException {
          // Three subqueries on Atendimento are built here. The first yields partners with
          // dataInicio under LE against date, and the second yields partners with dataInicio
          // under GE against date. The outer one keeps partners that match the first under
          // IN and the second under NOT_IN.
          QueryObject subQueryAtendimentoIn = new QueryObject(Atendimento.class);
          subQueryAtendimentoIn.getGroup().add(new Restriction(IRestriction.LE, "dataInicio", date));
          subQueryAtendimentoIn.addProjection("parceiroAtendido");

          // GE on dataInicio is the same restriction atendidoNosUltimos builds on its own.
          QueryObject subQueryAtendimentoNotIn = new QueryObject(Atendimento.class);
          subQueryAtendimentoNotIn.getGroup().add(new Restriction(IRestriction.GE, "dataInicio", date));
          subQueryAtendimentoNotIn.addProjection("parceiroAtendido");

          QueryObject subQueryAtendimento = new QueryObject(Atendimento.class);
          subQueryAtendimento.getGroup().add(new Restriction(IRestriction.IN, "parceiroAtendido", subQueryAtendimentoIn));
          subQueryAtendimento.getGroup().add(new Restriction(IRestriction.NOT_IN, "parceiroAtendido", subQueryAtendimentoNotIn));
          subQueryAtendimento.addProjection("parceiroAtendido");

          group
                  .add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQueryAtendimento));
          return this;
      }

      /**
       * Filtra por clientes nos últimos dias (data), a partir de agora, que o mesmo foi atendido.
       *
       * @param date data da comparação pode ser a atual como também uma data anterior
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder atendidoNosUltimos(final Date date) throws DAOException {
          // Atendimento rows under GE on dataInicio project parceiroAtendido, and the outer
          // restriction is IN.
          QueryObject subQuery = new QueryObject(Atendimento.class);
          subQuery.getGroup().add(new Restriction(IRestriction.GE, "dataInicio", date));
          subQuery.addProjection("parceiroAtendido");
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Filtra por clientes que não foram atendidos desde {@code date}.
       *
       * @param date data da comparação
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder naoAtendidoNosUltimos(final Date date) throws DAOException {
          // This is the same subquery as in atendidoNosUltimos, and only the outer type differs:
          // NOT_IN here, IN there. A change to the date restriction in one should be weighed against
          // the other.
          QueryObject subQuery = new QueryObject(Atendimento.class);
          subQuery.getGroup().add(new Restriction(IRestriction.GE, "dataInicio", date));
          subQuery.addProjection("parceiroAtendido");
          group.add(new Restriction(IRestriction.NOT_IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Filtra por clientes em {@code date}, cujo possuem pedidos cujo são maiores ou igual a data
       * e com registros na tabela pedido.
       *
       * @param date data da comparação
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder compraramNosUltimos(final Date date) throws DAOException {
          // Pedido rows under GE on dataPedido project parceiro, and the outer restriction is
          // IN.
          QueryObject subQuery = new QueryObject(Pedido.class);
          subQuery.getGroup().add(new Restriction(IRestriction.GE, "dataPedido", date));
          subQuery.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Filtra por clientes em {@code date}, cujo são clientes que nunca possuíram registros na
       * tabela pedido ou os cujo possuem pedidos menores que a data.
       *
       * @param date data da comparação
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder naoCompraramNosUltimos(final Date date) throws DAOException {
          // This is the same subquery as in compraramNosUltimos, and only the outer type differs:
          // NOT_IN here, IN there.
          QueryObject subQuery = new QueryObject(Pedido.class);
          subQuery.getGroup().add(new Restriction(IRestriction.GE, "dataPedido", date));
          subQuery.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.NOT_IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Filtra os adimplentes, excluindo os clientes com títulos não pagos em relação a
       * {@code date}.
       *
       * @param date data
       * @return the cliente query builder
       * @throws DAOException the DAO exception
       */
      public ClienteQueryBuilder adimplentes(final Date date) throws DAOException {
          // Built like the subquery in inadimplentesMaisDe, with dataVencimento under GE and
          // idnPago 0. The difference is that it is matched with outer NOT_IN instead of IN.
          QueryObject subQueryFinanceiroTituloNotIn = new QueryObject(FinanceiroTitulo.class);

          subQueryFinanceiroTituloNotIn.getGroup()
                  .add(new Restriction(IRestriction.GE, "dataVencimento", date));

          subQueryFinanceiroTituloNotIn.getGroup().add(new Restriction(IRestriction.EQ, "idnPago", (byte) 0));

          subQueryFinanceiroTituloNotIn.addProjection(PARCEIRO);
          group
                  .add(new Restriction(IRestriction.NOT_IN, ID_PARCEIRO, subQueryFinanceiroTituloNotIn));
          return this;
      }

      /**
       * Filtra pelos clientes cujos títulos possuam dataVencimento maior que {@code date} e nao
       * estejam pagos.
       *
       * @param date data
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder inadimplentesMaisDe(final Date date) throws DAOException {
          // dataVencimento under GE and idnPago 0 select the titles; partners owning any of
          // them are kept under IN.
          QueryObject subQueryFinanceiroTitulo = new QueryObject(FinanceiroTitulo.class);

          subQueryFinanceiroTitulo.getGroup()
                  .add(new Restriction(IRestriction.GE, "dataVencimento", date));
          subQueryFinanceiroTitulo.getGroup()
                  .add(new Restriction(IRestriction.EQ, "idnPago", (byte) 0));
          subQueryFinanceiroTitulo.addProjection(PARCEIRO);
          group
                  .add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQueryFinanceiroTitulo));
          return this;
      }

      /**
       * Filtra pelos clientes cujos títulos possuam dataVencimento menor que {@code date} e nao
       * estejam pagos.
       *
       * @param date data
       * @return the cliente query builder
       * @throws DAOException caso haja algum erro na exportação do filtro
       */
      public ClienteQueryBuilder inadimplentesMenosDe(final Date date) throws DAOException {
          // Differs from inadimplentesMaisDe only in the dataVencimento comparator: LE here instead of
          // GE.
          QueryObject subQueryFinanceiroTitulo = new QueryObject(FinanceiroTitulo.class);

          subQueryFinanceiroTitulo.getGroup()
                  .add(new Restriction(IRestriction.LE, "dataVencimento", date));
          subQueryFinanceiroTitulo.getGroup()
                  .add(new Restriction(IRestriction.EQ, "idnPago", (byte) 0));
          subQueryFinanceiroTitulo.addProjection(PARCEIRO);
          group
                  .add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQueryFinanceiroTitulo));
          return this;
      }

      /**
       * Filtra somente os clientes que possuem um ponto GPS da sede.
       *
       * @return the cliente query builder
       */
      public ClienteQueryBuilder somenteClientesComPontoSede() {
          // The only filter on ParceiroLocal rows here is IS_NOT_NULL on
          // local.localAreaList.pontoGpsAreaSede, which takes no value.
          QueryObject subQuery = new QueryObject(ParceiroLocal.class);
          subQuery.getGroup()
                  .add(new Restriction(IRestriction.IS_NOT_NULL, "local.localAreaList.pontoGpsAreaSede", null));
          subQuery.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
          return this;
      }

      /**
       * Filtra somente os clientes que nunca foram atendidos.
       *
       * @return the cliente query builder
       */

      public ClienteQueryBuilder nuncaAtendidos() {
          // The subquery has no restriction, so it projects the partner of every Atendimento row.
          // Outer NOT_IN is applied against that whole set.
          QueryObject subQuery = new QueryObject(Atendimento.class);
          subQuery.addProjection("parceiroAtendido");
          group.add(new Restriction(IRestriction.NOT_IN, ID_PARCEIRO, subQuery));
          return this;
      }


      /**
       * Filtra somente os clientes que nunca compraram.
       *
       * @return the cliente query builder
       */

      public ClienteQueryBuilder nuncaCompraram() {
          // Same shape as nuncaAtendidos: every Pedido row's parceiro, matched under outer type
          // NOT_IN.
          QueryObject subQuery = new QueryObject(Pedido.class);
          subQuery.addProjection(PARCEIRO);
          group.add(new Restriction(IRestriction.NOT_IN, ID_PARCEIRO, subQuery));
          return this;
      }
      
      /**
       * Filtra os clientes pelo seu limite de crédito.
       *
       *@param limiteCredito the limite credito
       *@param maiorQue flag indica (true) para maior que 'param' ou (false) menor que 'param'
       * @return the cliente query builder
       */
      public ClienteQueryBuilder limiteCredito(BigDecimal limiteCredito, boolean maiorQue){
       	QueryObject subQuery = new QueryObject(LimiteCredito.class);
       	// new Date() is read when this method runs, not when the query executes. A builder that is
       	// kept and run later still compares dataFimVigencia against the moment it was built.
       	subQuery.getGroup().add(new Restriction(IRestriction.GT, "dataFimVigencia", new Date()));
       	
       	// maiorQue true picks GT, the same comparator used for dataFimVigencia just above; false
       	// picks LT. limiteCredito is passed through as given, with no null check.
       	if(maiorQue){
       		subQuery.getGroup().add(new Restriction(IRestriction.GT, SALDODISPONIVEL, limiteCredito));	
       	}else{
       		subQuery.getGroup().add(new Restriction(IRestriction.LT, SALDODISPONIVEL, limiteCredito));
       	}
   		
   		subQuery.addProjection(PARCEIRO);   		
   		group.add(new Restriction(IRestriction.IN, ID_PARCEIRO, subQuery));
   		return this;
       }
  }
