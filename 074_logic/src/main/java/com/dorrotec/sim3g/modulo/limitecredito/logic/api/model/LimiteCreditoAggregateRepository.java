/*
 * Writes credit-limit aggregates and their movements through DAOs taken from DAOFactory, looks up
 * limit identities by partner filters, and builds summary transfer objects. Saving always writes
 * the limit row first through gravarLimiteCredito and then the aggregate's movements through
 * gravarMovimentos, because the movements need the saved limit. The filtered lookups get their
 * query from the LimiteCreditoQueries member named by the configuration parameter
 * "sim3g.limitecredito.modelo". The balance summaries add each limit's unprocessed, active
 * movements to its stored available balance, using getLimiteCreditoMovimento. The class has no
 * fields, so every call fetches its own DAOs.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILimiteCreditoDAO;
import com.dorrotec.sim3g.dao.api.ILimiteCreditoMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueries;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repository for LimiteCreditoAggregate. Reads and writes go straight to DAOs, and removing a
 * whole aggregate is not supported.
 */
public class LimiteCreditoAggregateRepository implements IRepository<LimiteCreditoAggregate> {

    /**
     * Saves the limit, then replaces its pending movements with the ones in the aggregate. Stored
     * movements that are unprocessed, active and either tied to an unfinished order or to no order
     * at all are candidates for deletion. Those that EntityListUtils.disjuncao returns from the
     * stored list and the newly saved list are removed. Processed movements and movements of
     * finished orders are never touched here.
     */
    @Override
    public void add(LimiteCreditoAggregate limiteCreditoAggregate) throws RepositoryException {
        try {
            LimiteCredito limiteCredito = gravarLimiteCredito(limiteCreditoAggregate);

            //
            // Removendo movimentações de limite de crédito inexistentes no objeto persistido
            //
            ILimiteCreditoMovimentoDAO daoLCM = (ILimiteCreditoMovimentoDAO) DAOFactory.getDao(LimiteCreditoMovimento.class);
            // The OR of two AND groups selects movements of this limit with idnProcessado 0 that
            // are active, where the order is either not finished (first group) or null (second
            // group).
            LimiteCreditoMovimentoQueryBuilder query = LimiteCreditoMovimentoQueryBuilder.or();
            LimiteCreditoMovimentoQueryBuilder subQueryPedido = LimiteCreditoMovimentoQueryBuilder.and();
            subQueryPedido.limiteCredito(limiteCredito.getPK()).idnProcessado((byte) 0).pedidosNaoFinalizados().somenteAtivos();
            query.add(subQueryPedido);

            LimiteCreditoMovimentoQueryBuilder subQuerySemPedido = LimiteCreditoMovimentoQueryBuilder.and();
            subQuerySemPedido.limiteCredito(limiteCredito.getPK()).idnProcessado((byte) 0).pedidosNulos().somenteAtivos();
            query.add(subQuerySemPedido);

            // The stored movements are read before gravarMovimentos writes the new ones, so the
            // new rows are not in this list.
            List<LimiteCreditoMovimento> movimentoList = daoLCM.execute(query.getQueryObject());

            // Only movements with a non-zero value come back in this list, so a zero-valued
            // movement in the aggregate does not protect a stored one from removal.
            List<LimiteCreditoMovimento> atuais = gravarMovimentos(limiteCreditoAggregate, limiteCredito);

            List<LimiteCreditoMovimento> remover = EntityListUtils.disjuncao(movimentoList, atuais);
            for (LimiteCreditoMovimento movimento : remover) {
                daoLCM.remove(movimento);
            }
        } catch (Exception e) {
            // Any failure, including DAO and validation errors and a missing aggregate id, reaches
            // the caller as a RepositoryException.
            throw new RepositoryException(e);
        }
    }

    /**
     * Grava o limite de crédito e seus movimentos sem remover os movimentos já existentes.
     */
    public void addSemRemover(LimiteCreditoAggregate limiteCreditoAggregate) throws RepositoryException {
        // Same write order as add, but no stored movement is deleted, and the list returned by
        // gravarMovimentos is ignored.
        try {
            LimiteCredito limiteCredito = gravarLimiteCredito(limiteCreditoAggregate);

            gravarMovimentos(limiteCreditoAggregate, limiteCredito);

        } catch (Exception e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Loads the row by the aggregate's id, or starts a new LimiteCredito when none exists. The
     * aggregate then copies its state onto it before persisting. The aggregate must have an id,
     * because longValue is called on it without a null check.
     */
    private LimiteCredito gravarLimiteCredito(LimiteCreditoAggregate limiteCreditoAggregate)
            throws DAOException, ValidationException {
        ILimiteCreditoDAO dao = (ILimiteCreditoDAO) DAOFactory.getDao(LimiteCredito.class);
        LimiteCredito limiteCredito = (LimiteCredito) dao.findByPk(limiteCreditoAggregate.getId().longValue());
        if (limiteCredito == null) {
            limiteCredito = new LimiteCredito();
        }

        limiteCreditoAggregate.toLimiteCredito(limiteCredito);

        dao.persist(limiteCredito);
        return limiteCredito;
    }

    /**
     * Turns each movement VO of the aggregate into a new LimiteCreditoMovimento linked to the
     * given limit. It persists only those with a non-zero value and returns exactly the persisted
     * ones. For example, values 100, 0 and -30 give two stored movements and a list of size two.
     */
    private List<LimiteCreditoMovimento> gravarMovimentos(LimiteCreditoAggregate limiteCreditoAggregate,
            LimiteCredito limiteCredito) throws DAOException, ValidationException {
        ILimiteCreditoMovimentoDAO daoLCM = (ILimiteCreditoMovimentoDAO) DAOFactory.getDao(LimiteCreditoMovimento.class);
        List<LimiteCreditoMovimento> atuais = new ArrayList<LimiteCreditoMovimento>(0);
        for (LimiteCreditoMovimentoVO movimentoVO : limiteCreditoAggregate.movimentos) {
            LimiteCreditoMovimento movimento = new LimiteCreditoMovimento();
            movimentoVO.toLimiteCreditoMovimento(movimento);
            movimento.setLimiteCredito(limiteCredito);

            // Movimentos com valor zero não são gravados
            if (movimento.getValor().compareTo(DecimalUtils.zero()) != 0) {
                daoLCM.persist(movimento);
                atuais.add(movimento);
            }
        }
        return atuais;
    }

    @Override
    public void remove(LimiteCreditoAggregate entity) throws RepositoryException {
        // Always fails, so callers must delete through the DAOs or removeMovimentacoes instead.
        throw new RepositoryException("Não implementado.");
    }

    /**
     * Builds the aggregate with LimiteCreditoAggregateFactory from the row found by primary key.
     * Both DAO and logic errors are wrapped in RepositoryException.
     */
    @Override
    public LimiteCreditoAggregate getByPk(long pk) throws RepositoryException {
        try {
            LimiteCredito limiteCredito = (LimiteCredito) DAOFactory.getDao(LimiteCredito.class).findByPk(pk);
            return new LimiteCreditoAggregateFactory().create(limiteCredito);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (LogicException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public LimiteCreditoAggregate get(Identity<LimiteCreditoAggregate> idEntity) throws RepositoryException {
        // A null identity returns null without touching the database.
        return (idEntity == null) ? null : getByPk(idEntity.longValue());
    }

    /**
     * Returns one aggregate per row, in the order the query returns them. buscarMovimentos is
     * passed to the factory for each row. Any exception is printed to the error stream and then
     * wrapped.
     */
    @SuppressWarnings("unchecked")
    public List<LimiteCreditoAggregate> getList(LimiteCreditoQueryBuilder query, boolean buscarMovimentos)
            throws RepositoryException {
        try {
            List<LimiteCredito> limiteCreditoList = DAOFactory.getDao(LimiteCredito.class).execute(query.getQueryObject());
            List<LimiteCreditoAggregate> resultado = new ArrayList<LimiteCreditoAggregate>();
            LimiteCreditoAggregate agregado;
            LimiteCreditoAggregateFactory limiteCreditoAggregateFactory = new LimiteCreditoAggregateFactory();
            for (LimiteCredito limiteCredito : limiteCreditoList) {
                agregado = limiteCreditoAggregateFactory.create(limiteCredito, buscarMovimentos);
                resultado.add(agregado);
            }
            return resultado;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RepositoryException(e);
        }
    }

    /**
     * Retorno a lista de Identidade de limitede credito validos.
     *
     * @param idParceiro
     * @param idLocal
     * @param idSegmento
     * @param idFilial
     * @param idUsuario
     * @param vigencia
     * @return List<Identity<LimiteCreditoAggregate>>
     * @throws RepositoryException
     */
    public List<Identity<LimiteCreditoAggregate>> buscaListIdentity(Identity<ClienteEntity> idParceiro,
            Identity<LocalAggregate> idLocal, Identity<SegmentoEntity> idSegmento, Identity<FilialEntity> idFilial,
            Identity<UsuarioEntity> idUsuario, Date vigencia) throws RepositoryException {
        // Same search with no credit-limit type filter.
        return this.buscaListIdentity(idParceiro, idLocal, idSegmento, idFilial, idUsuario, null, vigencia);
    }

    /**
     * Returns the identities of every matching limit. An empty result gives an empty list, not
     * null. Unlike buscaLimiteCredito, a null configuration parameter has no fallback here, and
     * the resulting error is wrapped as a RepositoryException.
     */
    @SuppressWarnings("unchecked")
    public List<Identity<LimiteCreditoAggregate>> buscaListIdentity(Identity<ClienteEntity> idParceiro,
            Identity<LocalAggregate> idLocal, Identity<SegmentoEntity> idSegmento, Identity<FilialEntity> idFilial,
            Identity<UsuarioEntity> idUsuario, Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito, Date vigencia)
            throws RepositoryException {
        try {
            IGetParam service = ServiceManager.get(IGetParam.class);
            String parametro = service.getString("sim3g.limitecredito.modelo");

            // The configured parameter names which LimiteCreditoQueries member builds the filter
            // from the user, partner, local, branch, segment, type and validity date.
            final QueryObject queryObject = LimiteCreditoQueries.valueOf(parametro).createQuery(idUsuario, idParceiro, idLocal,
                    idFilial, idSegmento, idTipoLimiteCredito, vigencia);

            // A null query means the configured model produced no query. The message includes the
            // parameter value to point to the configuration.
            if (queryObject == null) {
                StringBuffer sb = new StringBuffer();
                sb.append("O parametro ").append(parametro).append(" deve existir no banco para que a pesquisa em ")
                        .append(getClass().getSimpleName()).append(" possa funcionar.");
                throw new RepositoryException(sb.toString());
            }

            List<Identity<LimiteCreditoAggregate>> retorno = new ArrayList<Identity<LimiteCreditoAggregate>>(0);

            for (LimiteCredito credito : (List<LimiteCredito>) DAOFactory.getDao(LimiteCredito.class)
                    .execute(queryObject)) {

                // Each row becomes an Identity through Identity.createFrom, and an unchecked cast
                // gives it the aggregate type.
                Identity<?> identity = Identity.createFrom(credito);

                retorno.add((Identity<LimiteCreditoAggregate>) identity);
            }

            return retorno;
        } catch (Exception e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Unlike buscaListIdentity, this returns null rather than an empty list when the query finds
     * no rows. Only DAOException is wrapped.
     */
    @SuppressWarnings("unchecked")
    public List<Identity<LimiteCreditoAggregate>> get(LimiteCreditoQueryBuilder query) throws RepositoryException {
        try {
            List<LimiteCredito> limiteCreditoList = DAOFactory.getDao(LimiteCredito.class).execute(query.getQueryObject());

            List<Identity<LimiteCreditoAggregate>> list = null;
            if (limiteCreditoList != null && limiteCreditoList.size() > 0) {
                list = new ArrayList<>(0);

                for (LimiteCredito lc : limiteCreditoList) {
                    Identity<?> idLc = Identity.createFrom(lc);
                    list.add((Identity<LimiteCreditoAggregate>) idLc);
                }
            }
            return list;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Retorna um id do tipo limite crédito de acordo com os dados e validações informadas.
     *
     * @param idParceiro Identificador de Cliente Cliente
     * @param idLocal Identificador do Local Benefície
     * @param idSegmento Identificador do Segmento
     * @param idFilial Identificador da Filial
     * @param idUsuario Identificador do Usuário
     * @param vigencia Data de Vigencia
     * @return Identificador do Limite Crédito
     * @throws RepositoryException
     */
    public Identity<LimiteCreditoAggregate> buscaLimiteCredito(Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal,
            Identity<SegmentoEntity> idSegmento, Identity<FilialEntity> idFilial, Identity<UsuarioEntity> idUsuario,
            Date vigencia) throws RepositoryException {
        return this.buscaLimiteCredito(idParceiro, idLocal, idSegmento, idFilial, idUsuario, null, vigencia);
    }

    /**
     * Resolves at most one limit for the given filters. It returns null when nothing matches and
     * the single identity when one row matches. When two or more rows match, it throws a
     * RepositoryException carrying the message key for a duplicate record.
     */
    public Identity<LimiteCreditoAggregate> buscaLimiteCredito(Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal,
            Identity<SegmentoEntity> idSegmento, Identity<FilialEntity> idFilial, Identity<UsuarioEntity> idUsuario,
            Identity<TipoLimiteCreditoEntity> tipoLimiteCredito, Date vigencia) throws RepositoryException {
        try {
            IGetParam service = ServiceManager.get(IGetParam.class);
            String parametro = service.getString("sim3g.limitecredito.modelo");

            // When the parameter is missing, the LPFI query model is used.
            if (parametro == null) {
                parametro = LimiteCreditoQueries.LPFI.toString();
            }

            final QueryObject queryObject;

            // The seven-argument query, which includes the validity date, is used only when both a
            // type and a date are given. Otherwise the five-argument form ignores both. For
            // example, a call with a date but no type, as in the date-only overload, applies no
            // date filter at all.
            if (tipoLimiteCredito != null && vigencia != null) {
                queryObject = LimiteCreditoQueries.valueOf(parametro).createQuery(idUsuario, idParceiro, idLocal, idFilial,
                        idSegmento, tipoLimiteCredito, vigencia);
            } else {
                queryObject = LimiteCreditoQueries.valueOf(parametro).createQuery(idUsuario, idParceiro, idLocal, idFilial,
                        idSegmento);
            }

            if (queryObject == null) {
                StringBuffer sb = new StringBuffer();
                sb.append("O parametro ").append(parametro).append(" deve existir no banco para que a pesquisa em ")
                        .append(getClass().getSimpleName()).append(" possa funcionar.");
                throw new RepositoryException(sb.toString());
            }

            // The type filter is added as an equality restriction on
            // tipoLimiteCredito.idTipoLimiteCredito whenever a type is given, including the
            // five-argument path where createQuery did not receive it.
            if (tipoLimiteCredito != null) {
                queryObject.getGroup().add(new Restriction(IRestriction.EQ, "tipoLimiteCredito.idTipoLimiteCredito",
                        tipoLimiteCredito.longValue()));
            }

            List<LimiteCredito> limiteCreditoList = DAOFactory.getDao(LimiteCredito.class).execute(queryObject);

            Identity<LimiteCreditoAggregate> identity = null;

            if (limiteCreditoList != null && limiteCreditoList.size() > 0) {
                if (limiteCreditoList.size() > 1) {
                    throw new RepositoryException("standard.pedido.limitecredito.registro.duplicado");
                } else {
                    identity = new Identity<LimiteCreditoAggregate>(limiteCreditoList.get(0).getPK());
                }
            }
            return identity;
        } catch (WSException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Retorna um id do tipo limite crédito de acordo com os dados e validações informadas.
     *
     * @param idParceiro Identificador de Cliente Cliente
     * @param idLocal Identificador do Local Benefície
     * @param idSegmento Identificador do Segmento
     * @param idFilial Identificador da Filial
     * @param idUsuario Identificador do Usuário
     * @return Identificador do Limite Crédito
     * @throws RepositoryException
     */
    public Identity<LimiteCreditoAggregate> buscaLimiteCredito(Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal,
            Identity<SegmentoEntity> idSegmento, Identity<FilialEntity> idFilial, Identity<UsuarioEntity> idUsuario)
            throws RepositoryException {
        // With both type and date null, the five-argument query runs with no type restriction.
        return this.buscaLimiteCredito(idParceiro, idLocal, idSegmento, idFilial, idUsuario, null, null);
    }

    /**
     * Retorna um id do tipo limite crédito de acordo com os dados e validações informadas.
     *
     * @param idParceiro Identificador de Cliente Cliente
     * @param idLocal Identificador do Local Benefície
     * @param idSegmento Identificador do Segmento
     * @param idFilial Identificador da Filial
     * @param idUsuario Identificador do Usuário
     * @param tipoLimiteCredito Identificador do tipo do limite de crédito
     * @return Identificador do Limite Crédito
     * @throws RepositoryException
     */
    public Identity<LimiteCreditoAggregate> buscaLimiteCredito(Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal,
            Identity<SegmentoEntity> idSegmento, Identity<FilialEntity> idFilial, Identity<UsuarioEntity> idUsuario,
            Identity<TipoLimiteCreditoEntity> tipoLimiteCredito) throws RepositoryException {
        // A type without a date takes the five-argument query, so the type is applied only through
        // the restriction added after the query is built.
        return this.buscaLimiteCredito(idParceiro, idLocal, idSegmento, idFilial, idUsuario, tipoLimiteCredito, null);
    }

    /**
     * Converts each matching movement with LimiteCreditoMovimentoVO.createFrom. No match gives an
     * empty list.
     */
    @SuppressWarnings("unchecked")
    public List<LimiteCreditoMovimentoVO> buscaMovimentacoes(LimiteCreditoMovimentoQueryBuilder query) throws RepositoryException {
        try {
            List<LimiteCreditoMovimento> movimentacoes = DAOFactory.getDao(LimiteCreditoMovimento.class).execute(
                    query.getQueryObject());
            List<LimiteCreditoMovimentoVO> retorno = new ArrayList<LimiteCreditoMovimentoVO>();
            if (movimentacoes != null && movimentacoes.size() > 0) {
                for (LimiteCreditoMovimento movimento : movimentacoes) {
                    retorno.add(LimiteCreditoMovimentoVO.createFrom(movimento));
                }
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Deletes every movement the query matches, one DAO remove call per row. An empty result does
     * nothing.
     */
    public void removeMovimentacoes(LimiteCreditoMovimentoQueryBuilder query) throws RepositoryException {
        try {
            ILimiteCreditoMovimentoDAO daoLCM = (ILimiteCreditoMovimentoDAO) DAOFactory.getDao(LimiteCreditoMovimento.class);
            List<LimiteCreditoMovimento> movimentacoes = daoLCM.execute(query.getQueryObject());
            if (movimentacoes != null && movimentacoes.size() > 0) {
                for (LimiteCreditoMovimento movimento : movimentacoes) {
                    daoLCM.remove(movimento);
                }
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns the DAO's id set for the query without loading the movements.
     */
    public Set<Long> buscaIdsMovimentos(LimiteCreditoMovimentoQueryBuilder query) throws RepositoryException {
        try {
            return DAOFactory.getDao(LimiteCreditoMovimento.class).getIdSet(query.getQueryObject());
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public LimiteCreditoConsultaTO getLimiteCreditoAtendimentoTO(LimiteCreditoQueryBuilder lcQuery) {
        return null;
    }

    public LimiteCreditoConsultaTO buscarLimiteCreditoConsultaTO(LimiteCreditoQueryBuilder query) throws WSException {
        // Delegates with the builder's QueryObject.
        return buscarLimiteCreditoConsultaTO(query.getQueryObject());
    }

    /**
     * Aggregates all matching limits into one summary. concedido sums saldoLimite. For each limit,
     * the available balance is saldoDisponivel combined through DecimalUtils.somar with the values
     * of its unprocessed, active movements, and utilizado grows by saldoLimite minus that balance.
     * For example, saldoLimite 1000 with a resulting balance of 630 adds 1000 to concedido, 630 to
     * disponivel and 370 to utilizado. No rows returns null rather than a zeroed object.
     */
    public LimiteCreditoConsultaTO buscarLimiteCreditoConsultaTO(QueryObject query) throws WSException {
        List<LimiteCredito> limiteCreditoList = DAOFactory.getDao(LimiteCredito.class).execute(query);
        LimiteCreditoConsultaTO to = new LimiteCreditoConsultaTO();
        to.setConcedido(BigDecimal.ZERO);
        to.setDisponivel(BigDecimal.ZERO);
        to.setUtilizado(BigDecimal.ZERO);
        // qtdLimites counts every matching limit row.
        to.setQtdLimites(limiteCreditoList.size());

        if (limiteCreditoList != null && limiteCreditoList.size() > 0) {

            Iterator<LimiteCredito> it = limiteCreditoList.iterator();
            while (it.hasNext()) {
                LimiteCredito limiteCredito = it.next();

                to.setConcedido(to.getConcedido().add(limiteCredito.getSaldoLimite()));
                BigDecimal saldoDisponivel = limiteCredito.getSaldoDisponivel();
                List<LimiteCreditoMovimento> movimentos = getLimiteCreditoMovimento(limiteCredito);
                if (movimentos != null) {
                    Iterator<LimiteCreditoMovimento> it2 = movimentos.iterator();
                    while (it2.hasNext()) {
                        LimiteCreditoMovimento movimento = it2.next();
                        saldoDisponivel = DecimalUtils.somar(saldoDisponivel, movimento.getValor());
                    }
                }
                to.setUtilizado(to.getUtilizado().add(limiteCredito.getSaldoLimite().subtract(saldoDisponivel)));
                to.setDisponivel(to.getDisponivel().add(saldoDisponivel));
            }
        } else {
            to = null;
        }

        return to;
    }

    /**
     * Builds one entry per limit from the builder's own getLista result. It carries the id, the
     * type when present, and the stored saldoDisponivel without adding pending movements, unlike
     * buscarLimiteCreditoPorTipo.
     */
    public List<LimiteCreditoConsultaTO> buscarLimiteCreditoConsultaTOList(LimiteCreditoQueryBuilder query) throws WSException {
        List<LimiteCreditoConsultaTO> limiteCreditoConsultaTOList = new ArrayList<>();

        List<LimiteCredito> limiteCreditoList = query.getLista();
        for (LimiteCredito lc : limiteCreditoList) {

            TipoLimiteCredito tipoLimiteCredito = lc.getTipoLimiteCredito();
            BigDecimal saldoDisponivel = lc.getSaldoDisponivel();

            LimiteCreditoConsultaTO to = new LimiteCreditoConsultaTO();
            to.setIdLimiteCredito(lc.getIdLimiteCredito());

            if (tipoLimiteCredito != null) {
                to.setTipoLimiteCredito(new ComboTO(tipoLimiteCredito));
            }

            to.setDisponivel(saldoDisponivel);
            limiteCreditoConsultaTOList.add(to);
        }

        return limiteCreditoConsultaTOList;
    }

    /**
     * Selects this limit's movements with idnProcessado 0 that are active, with no order filter,
     * unlike the query in add.
     */
    private List<LimiteCreditoMovimento> getLimiteCreditoMovimento(LimiteCredito lc) throws DAOException {
        LimiteCreditoMovimentoQueryBuilder lcmQuery = new LimiteCreditoMovimentoQueryBuilder();
        lcmQuery.limiteCredito(lc.getPK());
        lcmQuery.idnProcessado((byte) 0);
        lcmQuery.somenteAtivos();
        List<LimiteCreditoMovimento> movimentos = lcmQuery.getLista();
        return movimentos;
    }

    /**
     * Maps each limit to a LimiteCreditoTO for listing. It returns null, not an empty list, when
     * nothing matches. The partner is read without a null check, so every row must have one.
     * Local, branch, segment, user and type are filled only when present, and only the first
     * partner image is used.
     */
    public List<LimiteCreditoTO> buscarLimiteCreditoTOList(LimiteCreditoQueryBuilder query) throws WSException {
        List<LimiteCredito> limiteCreditoList = query.getLista();
        List<LimiteCreditoTO> list = null;

        if (limiteCreditoList != null && limiteCreditoList.size() > 0) {
            list = new ArrayList<>();
            for (LimiteCredito limiteCredito : limiteCreditoList) {

                LimiteCreditoTO to = new LimiteCreditoTO();
                to.setChave(String.valueOf(limiteCredito.getPK()));
                to.setCliente(new ComboTO(limiteCredito.getParceiro().getPK(), limiteCredito.getParceiro().getNomeParceiro()));
                to.setClienteNomeFantasia(limiteCredito.getParceiro().getNomeParceiroFantasia());
                if (limiteCredito.getParceiro().getParceiroImagemList() != null
                        && limiteCredito.getParceiro().getParceiroImagemList().size() > 0) {
                    ParceiroImagem pi = limiteCredito.getParceiro().getParceiroImagemList().get(0);
                    to.setImgCliente(pi.getImagem());
                }

                to.setSaldoLimite(limiteCredito.getSaldoLimite());

                if (limiteCredito.getLocal() != null) {
                    to.setLocal(new ComboTO(limiteCredito.getLocal().getPK(), limiteCredito.getLocal().getDescricao()));
                }
                if (limiteCredito.getLocalFilial() != null) {
                    to.setFilial(new ComboTO(limiteCredito.getLocalFilial().getPK(), limiteCredito.getLocalFilial().getDescricao()));
                }
                if (limiteCredito.getSegmento() != null) {
                    to.setSegmento(new ComboTO(limiteCredito.getSegmento().getPK(), limiteCredito.getSegmento().getDescricao()));
                }
                if (limiteCredito.getUsuario() != null) {
                    to.setUsuario(new ComboTO(limiteCredito.getUsuario().getPK(), limiteCredito.getUsuario().getDescricao()));
                }
                if (limiteCredito.getTipoLimiteCredito() != null) {
                    to.setTipoLimiteCredito(new ComboTO(limiteCredito.getTipoLimiteCredito().getPK(), limiteCredito
                            .getTipoLimiteCredito().getDescricao()));
                }
                // The stored available balance is copied as is, without adding unprocessed
                // movements.
                to.setSaldoDisponivel(limiteCredito.getSaldoDisponivel());
                list.add(to);
            }

        }
        return list;
    }

    /**
     * Buscar valor disponível por tipo de limite crédito e retornar uma lista com um item para cada tipo.
     *
     * @param query {@link LimiteCreditoQueryBuilder}
     * @return List<LimiteCreditoConsultaTO> {@link LimiteCreditoConsultaTO}
     */
    public List<LimiteCreditoConsultaTO> buscarLimiteCreditoPorTipo(LimiteCreditoQueryBuilder query) throws WSException {

        // Groups by type primary key. HashMap accepts a null key, so all limits without a type
        // share one entry. The first limit of a group supplies idLimiteCredito and the type combo,
        // and later ones only add to disponivel. For example, three limits of type 5 with balances
        // 100, 50 and 30 give one entry with 180 and the first limit's id.
        Map<Long, LimiteCreditoConsultaTO> disponivelPorTipoMap = new HashMap<>();

        List<LimiteCredito> limiteCreditoList = query.getLista();
        for (LimiteCredito lc : limiteCreditoList) {

            TipoLimiteCredito tipoLimiteCredito = lc.getTipoLimiteCredito();
            Long key;
            if (tipoLimiteCredito != null) {
                key = tipoLimiteCredito.getPK();
            } else {
                key = null;
            }

            // Each limit's balance includes its unprocessed, active movements, combined with the
            // same DecimalUtils.somar step as buscarLimiteCreditoConsultaTO.
            BigDecimal saldoDisponivel = lc.getSaldoDisponivel();

            List<LimiteCreditoMovimento> movimentos = getLimiteCreditoMovimento(lc);
            if (movimentos != null) {
                for (LimiteCreditoMovimento movimento : movimentos) {
                    saldoDisponivel = DecimalUtils.somar(saldoDisponivel, movimento.getValor());
                }
            }

            if (disponivelPorTipoMap.containsKey(key)) {
                LimiteCreditoConsultaTO to = disponivelPorTipoMap.get(key);
                to.setDisponivel(to.getDisponivel().add(saldoDisponivel));
            } else {
                LimiteCreditoConsultaTO to = new LimiteCreditoConsultaTO();
                to.setIdLimiteCredito(lc.getIdLimiteCredito());

                if (tipoLimiteCredito != null) {
                    to.setTipoLimiteCredito(new ComboTO(tipoLimiteCredito));
                }

                to.setDisponivel(saldoDisponivel);
                disponivelPorTipoMap.put(key, to);
            }
        }

        // The result follows the HashMap's iteration order, not the query order.
        return new ArrayList<LimiteCreditoConsultaTO>(disponivelPorTipoMap.values());
    }
}
