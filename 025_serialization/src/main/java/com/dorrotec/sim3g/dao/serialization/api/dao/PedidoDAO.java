/*
 * Serves as the data-access object for Pedido entities on top of PocketDAO, whose inherited
 * manager field carries most of the queries and removals. Each lookup follows one pattern. It gets
 * a Search from manager.createSearch(), adds equality, range or lower-bound criteria from
 * CriterionUtil on properties such as dataPedido, numeroPedido, parceiro, local or oportunidade,
 * returns search.list(), and wraps any PersistenceException in a DAOException. Saving goes through
 * persist, which prints a warning when the pedido was already transmitted and then hands over to
 * the inherited persist. Removal first checks for pedidos that use this one as their origin, then
 * removes the WAgrPedido and WAliPedido extensions through DAOFactory, and only then removes the
 * pedido.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.query.ParseQueryObject;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.PedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;
import com.dorrotec.sim3g.validation.api.entity.PedidoValidacao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.validation.api.EntityValidator;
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
 * Inherits from PocketDAO the manager and factory fields, the isTransmitida check and the base
 * persist used below, and answers the whole IPedidoDAO contract, so every interface method has an
 * override here.
 */
public class PedidoDAO extends PocketDAO implements IPedidoDAO {

	/**
	 * Does no Pedido-specific setup; it declares DAOException only because the inherited
	 * constructor it calls can throw it.
	 */
	public PedidoDAO() throws DAOException {
		super();
	}

	/**
	 * Reports Pedido as the entity type this DAO handles, which is the type the inherited search
	 * and persistence machinery work against.
	 */
	public Class getAcessedClass() {
		return Pedido.class;
	}

	/**
	 * Returns a new PedidoValidacao on every call, so callers never share validator state between
	 * validations.
	 */
	@Override
	public EntityValidator getValidador() {
		return new PedidoValidacao();
	}

    /**
     * Saving is always delegated to the inherited persist, and the check before it only writes a
     * warning. A pedido that was already transmitted is saved again rather than refused, so
     * blocking re-saves would need a throw here instead of the print.
     */
    @Override
    public IPrimaryKey persist(IPrimaryKey element) throws DAOException,
            ValidationException {

        try {

            // isTransmitida is inherited, and the message includes element.getPK() so the log line
            // identifies which pedido was written again.
            if (isTransmitida(element)) {
                String err = "Atenção: RePersistindo pedido que já foi gravado anteriormente! Verifique se a edição de pedidos é permitida para esta empresa.";
                err += "\n  idPedido = " + element.getPK();
                System.err.println(err);
            }

        } catch (Exception e) {
            // Any exception raised while checking or printing, including one from isTransmitida or
            // getPK, is only printed here and then swallowed. The save still goes ahead, because a
            // failed check must not stop persistence.
            e.printStackTrace();

        }

        // Validation and the actual write happen in PocketDAO.persist, which is why this method
        // declares ValidationException even though nothing above throws it.
        return super.persist(element);
    }

	/**
	 * Keeps, in their original order, the pedidos whose transmitted status equals the flag. For
	 * example, with transmitidos false only those that manager.isTransmited reports as not
	 * transmitted are kept, and an empty input gives an empty list. The status is looked up once
	 * per element, so a long list means one manager call per pedido.
	 */
	public List filtra(List pedidoList, boolean transmitidos) throws DAOException {

		try {

			List resultado = new ArrayList();
			Iterator it = pedidoList.iterator();

			while (it.hasNext()) {
				// Every element must be a Pedido. Anything else raises ClassCastException, which
				// is not caught by the PersistenceException handler below.
				Pedido pedido = (Pedido) it.next();

				// Compares the booleans directly, so a single test covers both the
				// keep-transmitted and keep-untransmitted cases.
				if (manager.isTransmited(pedido.getPK()) == transmitidos) {
					resultado.add(pedido);
				}
			}

			return resultado;

		} catch (PersistenceException e) {
			// Uses the literal "Pedido" as the message argument, while the other lookups pass
			// Pedido.class.getSimpleName().
			throw new DAOException("exception.dao", new Object[] { "Pedido" }, e);
		}

	}

	/**
	 * The result depends only on the dataPedido range that CriterionUtil.bt builds from dataInicio
	 * and dataFim. The user and the client flag do not become criteria here.
	 */
	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicio, Date dataFim) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.bt("dataPedido", dataInicio, dataFim));

			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	/**
	 * Returns every pedido whose dataPedido is greater than or equal to dataInicial, with no upper
	 * bound. As in the range overload, the user and the client flag add no criteria.
	 */
	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicial) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.ge("dataPedido", dataInicial));

			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	public BigDecimal buscaTotalCancelado(Long mes, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	public BigDecimal buscaTotalNaoCancelado(Long mes, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public BigDecimal totalCancelado(Date inicio, Date fim, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public BigDecimal totalNaoCancelado(Date inicio, Date fim, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/**
	 * The order matters. The origin check runs first, then the WAgrPedido and WAliPedido extensions
	 * are handed to their own DAOs, and only then is the pedido itself removed. If the origin check
	 * throws, nothing has been removed.
	 */
	@Override
	public void remove(IPrimaryKey element) throws DAOException {

		try {

		    // Requires a Pedido. Any other IPrimaryKey fails this cast with ClassCastException
		    // before any check or removal runs.
		    Pedido pedido = (Pedido) element;

		    // impede a exclusão se outros pedidos têm este pedido como origem
		    verificaExistenciaPedidoOrigem(pedido);

		    // The agricultural extension is removed through the DAO that DAOFactory returns for
		    // WAgrPedido, so that DAO's own removal rules apply. A pedido without one skips this
		    // step.
		    WAgrPedido wAgrPedido = pedido.getWAgrPedido();
		    if (wAgrPedido != null) {
		        DAOFactory.getDao(WAgrPedido.class).remove(wAgrPedido);
		    }

	        // Same handling for the food extension. Each extension is removed independently, so a
	        // pedido may carry both, one or neither.
	        WAliPedido wAliPedido = pedido.getWAliPedido();
	        if (wAliPedido != null) {
	            DAOFactory.getDao(WAliPedido.class).remove(wAliPedido);
	        }

			// Removes the pedido only after both extensions have been handed off. Moving this call
			// earlier would remove the pedido while its extensions still point to it.
			manager.remove(element);

		} catch (PersistenceException e) {
			// Persistence failures from the extension removals or from the pedido removal itself
			// all end up as this one exclusion error. Its argument is the key-like string
			// "pedido.nomeentidade" rather than a class name.
			throw new DAOException("exception.dao.excluir",
					new Object[] { "pedido.nomeentidade" }, e);
		}
	}

    /**
     * Public, so callers can run the same origin check that remove uses without removing anything.
     * The check passes silently when no pedido lists this one in its pedidoOrigem property.
     */
    public void verificaExistenciaPedidoOrigem(Pedido pedido)
            throws DAOException {

        try {
            Search search = manager.createSearch();
            // Matches on the entity itself rather than on an id, so pedidoOrigem must refer to
            // this same Pedido for a match.
            search.add(CriterionUtil.eq("pedidoOrigem", pedido));

            List<Pedido> pedidoOrigemLista = (List<Pedido>) search.list();

            // Both a null result and an empty list count as no dependants, so the method returns
            // without throwing.
            if (pedidoOrigemLista != null && pedidoOrigemLista.size() > 0) {
                StringBuffer sb = new StringBuffer();

                // Each dependant's number is appended after a comma. For numbers 101 and 205 the
                // buffer holds ",101,205", and replacing the first "," with "" turns that into
                // "101,205" for the message argument.
                for (Pedido p : pedidoOrigemLista) {
                    sb.append(",").append(p.getNumeroPedido());
                }

                throw new DAOException("exception.dao.excluir.pedido.origem",
                        new Object[] { StringUtil.replaceFirst(
                                sb.toString(), ",", "") });
            }

        } catch (PersistenceException e) {
            // Wraps the persistence failure without a message key, unlike the other lookups in
            // this class.
            throw new DAOException(e);
        }
    }

	@Override
	public List buscaPendentes(Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public List busca(Parceiro parceiro) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public List busca(Parceiro parceiro, TipoSituacaoPedido tipoSituacaoPedido) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/**
	 * Combines the partner filter, one equality criterion per local in the partner's own local
	 * list, and the dataPedido range on a single Search. How those criteria combine is decided by
	 * Search.
	 */
	@Override
	public List busca(Parceiro parceiro, Date dataInicio, Date dataFim) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("parceiro", parceiro));

			// Reads the partner's locals directly from the entity, so parceiro must not be null
			// before the first criterion is used.
			List<Local> locais = parceiro.getLocalList();

			// A partner with an empty local list adds no local criteria, leaving only the partner
			// and date filters.
			for (Local local : locais) {
				search.add(CriterionUtil.eq("local", local));
			}

			search.add(CriterionUtil.bt("dataPedido", dataInicio, dataFim));

			return search.list();

		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	/**
	 * Matches numeroPedido as an exact String and returns a List, so every pedido carrying that
	 * number comes back, and an unknown number gives an empty list.
	 */
	@Override
	public List buscaPorNumero(String numeroPedido) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("numeroPedido", numeroPedido));

			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	/**
	 * numeroPedido is a String property, as buscaPorNumero shows, while the bounds arrive as
	 * longs. btStringAsLong is the criterion this method uses for that pairing of a String
	 * property with numeric bounds.
	 */
	@Override
	public List buscaPorFaixa(long numeroInicialFaixa, long numeroFinalFaixa) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.btStringAsLong("numeroPedido", numeroInicialFaixa, numeroFinalFaixa));

			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	@Override
	public List buscaPorLocal(Usuario usuario, Byte idnEnviaClient, Byte qtdHistoricoPedido, String periodoHistoricoPedido) throws DAOException {
		throw new DAOException("Não implementado.");
	}

	@Override
	public List buscaPorUsuario(Usuario usuario, Byte idnEnviaClient, Byte qtdHistoricoPedido, String periodoHistoricoPedido) throws DAOException {
		throw new DAOException("Não implementado.");
	}

	/**
	 * Each call builds a new PedidoConsulta on the shared manager, so consultations do not share
	 * criteria with each other or with this DAO's own searches.
	 */
	@Override
	public IConsulta criaConsulta() throws DAOException {
		return new PedidoConsulta(manager);
	}

	@Override
	public List busca(Usuario usuario, Local filial, Date dataInicial, Date dataFinal, String sglFrete) throws DAOException {
		throw new DAOException("Nao implementado");
	}

	/**
	 * Unlike the overload that takes only a partner, this one filters on the single local passed
	 * in together with the partner and the dataPedido range.
	 */
	@Override
	public List busca(Parceiro parceiro, Local local, Date dataInicio, Date dataFim) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("parceiro", parceiro));
			search.add(CriterionUtil.eq("local", local));
			search.add(CriterionUtil.bt("dataPedido", dataInicio, dataFim));

			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	@Override
	public String getSglTipoSituacaoPedido(long idPedido) throws DAOException {
		throw new DAOException("Nao implementado, ainda!");
	}

	@Override
	public HashMap<Long, String> getSglTipoSituacaoPedido(List idPedidoList) throws DAOException {
		throw new DAOException("Nao implementado, ainda!");
	}

	@Override
	public Map<Long, String> getSglTipoSitPedido(long idFlex, long idControleFlex) throws DAOException {
		throw new DAOException("Nao implementado, ainda!");
	}

	public void refresh(Pedido pedido) throws DAOException {
	}

	@Override
	public void evict(Pedido pedido) throws DAOException {
	}

	public List executar(QueryObject query) throws DAOException {
		return null;
	}

	@Override
	public List buscaPorAtendimentoList(Set<Long> atendimentoIdSet, boolean carregarProduto) throws DAOException {
		throw new DAOException("Nao implementado, ainda!");
	}

	/**
	 * A null date adds no criterion, so the search runs with no filter at all. A non-null date
	 * keeps only pedidos whose dataPedido is on or after it.
	 */
	@Override
	public List<Pedido> buscaPedidoPorDataMaiorIgualDataPedido(Date data) throws DAOException {
		try {

			Search search = manager.createSearch();

			if (data != null) {
				search.add(CriterionUtil.ge("dataPedido", data));
			}

			return (List<Pedido>) search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
		}
	}

	@Override
	public List<Pedido> buscaPorDataPedidoEParceiroEQtdePedidos(Date data, BigDecimal quantidadeUltimosPedidos, Long idParceiro) throws DAOException {
		throw new DAOException("Nao implementado, ainda!");
	}

	@Override
	public int getCountPedidoComAtendimentosRotaRealizada(Set<Long> idsAtendimento) {
		throw new RuntimeException("Ainda não foi implementado");
	}

	@Override
	public Map getHeaders(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo) {
		return null;
	}

	@Override
	public Map getHeaders(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, boolean hierarquia, String termo) {
		return null;
	}

	@Override
	public Map getHeaders(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo, Long idAtendimento) {
		return null;
	}

	@Override
	public Map<Long, List<String>> getPedidoAprovacaoList(List ids) {
		return null;
	}

	@Override
	public List getUnidadeMedidaList(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo) {
		return null;
	}

	@Override
	public Map getFretesPedido(List<Long> ids) {
		return null;
	}

	@Override
	public List getLista(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
			int numrows, String termo, Class toClass) {
		return null;
	}

	@Override
	public List getLista(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
			int numrows, boolean hierarquia, String termo, Class toClass) {
		return null;
	}

	@Override
	public List getLista(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
			String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
			Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
			int numrows, String termo, Long idAtendimento, Class toClass) {
		return null;
	}

	@Override
	public Object buscaDataUltimoPedidoPorLocal(Long idlocal) {
		return null;
	}

    @Override
    public List getListAgendamentoPedido(Long idUsuarioLogado, Class toClass) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getUnidadeMedidaCustomList(String numeroPedido,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo) {
        return null;
    }

    @Override
    public SearchReturn getListPedidosAtendimento(Long idAtendimento, int first,
            int rowsPg, Class toClass) throws DAOException {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Map getHeadersCount(String numeroPedido, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode, Date carregamentoate,
            String situacao, Long[] idsCliente, Long[] idsProfissional,
            Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola,
            String termo) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public void removeBatchPorPedido(long idPedido) throws DAOException {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Map getFretesPedido(List<Long> ids, boolean isIdnSomarFrete) {
        return null;
    }

    @Override
    public List getLista(QueryObject query, Class clazz) {
        return null;
    }

    @Override
    public Map getHeaders(String numeroPedido, String numeroPedidoCliente,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo) {
        return null;
    }

    @Override
    public List getUnidadeMedidaList(String numeroPedido,
            String numeroPedidoCliente, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo) {
        return null;
    }

    @Override
    public List getLista(String numeroPedido, String numeroPedidoCliente,
            String numeroPedidoUsuario, Date previsaofaturamentode,
            Date previsaofaturamentoate, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
            int numrows, String termo, Class toClass) {
        return null;
    }

    @Override
    public List getLista(String numeroPedido, String numeroPedidoCliente,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
            int numrows, String termo, Class toClass) {
        return null;
    }

    @Override
    public List getLista(String numeroPedido, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola,
            String pesquisaRapida, int initrow, int numrows, String termo,
            Long idAtendimento, Class toClass) {
        return null;
    }

    @Override
    public List getUnidadeMedidaCustomList(String numeroPedido,
            String numeroPedidoCliente, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo) {
        return null;
    }

    @Override
    public Map getHeadersCount(String numeroPedido, String numeroPedidoCliente,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    /**
     * Builds an Oportunidade with only its primary key set and uses it as the equality value, so
     * no load of the real oportunidade is needed. It answers true as soon as at least one pedido
     * matches, but it fetches the whole matching list to decide.
     */
    @Override
    public boolean getPedidoPorOportunidade(long idOportunidade) throws DAOException {
        try {

            Search search = manager.createSearch();
            Oportunidade oportunidade = new Oportunidade();
            oportunidade.setPK(idOportunidade);
            search.add(CriterionUtil.eq("oportunidade", oportunidade));

            List list = search.list();
            return (list.size() > 0);

        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[] { Pedido.class.getSimpleName() }, e);
        }
    }

    @Override
    public List<Pedido> buscaPedidos(QueryObject queryObject) throws DAOException {
        try {
            // Uses the inherited factory rather than manager. ParseQueryObject turns the
            // QueryObject's conditions into the Search that is run here, and the results are
            // returned as they come.
            ParseQueryObject parse = new ParseQueryObject(factory, queryObject);
            Search search = parse.getSearch();
            List<Pedido> list = search.list();
            return list;

        } catch (PersistenceException e) {
            // Wraps the persistence failure without a message key, as the origin check also does.
            throw new DAOException(e);
        }
    }

    @Override
    public SearchReturn getList(String numeroPedido, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
            int numrows, String termo, Class toClass) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Long getCountLista(String numeroPedido, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, String termo,
            Long idAtendimento) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Map getHeaders(String numeroPedido, String numeroPedidoCliente,
            String numeroPedidoUsuario, Date previsaofaturamentode,
            Date previsaofaturamentoate, Date periodode, Date periodoate,
            Date entregade, Date entregaate, Date carregamentode,
            Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo) {
        return null;
    }

    @Override
    public Map getHeaders(String numeroPedido, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo,
            Long idAtendimento) {
        return null;
    }

    @Override
    public List getUnidadeMedidaCustomList(String numeroPedido,
            String numeroPedidoCliente, String numeroPedidoUsuario,
            Date previsaofaturamentode, Date previsaofaturamentoate,
            Date periodode, Date periodoate, Date entregade,
            Date entregaate, Date carregamentode, Date carregamentoate,
            String situacao, Long[] idsCliente, Long[] idsProfissional,
            Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento,
            Long[] idsSegmento, Long[] idsSituacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo) {
        return null;
    }

    @Override
    public List getLista(String numeroPedido, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola,
            String pesquisaRapida, int initrow, int numrows, String termo,
            Long idAtendimento, String sglPedidoOperacao, Class toClass) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Map getHeaders(String numeroPedido, String notaFiscal,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo,
            Long idAtendimento) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Map getHeaders(String numeroPedido, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo,
            Long idAtendimento, String sglPedidoOperacao) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getUnidadeMedidaCustomList(String numeroPedido,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo, String sglPedidoOperacao) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Map getHeaders(String numeroPedido, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo, String sglPedidoOperacao) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getUnidadeMedidaList(String numeroPedido, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String termo, String sglPedidoOperacao) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Long getCountLista(String numeroPedido, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, String termo,
            Long idAtendimento, String sglPedidoOperacao) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getLista(String numeroPedido, String notaFiscal,
            String numeroPedidoCliente, Date periodode,
            Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, int initrow,
            int numrows, String termo, Class toClass) {
        return null;
    }

    @Override
    public Long getCountLista(String numeroPedido, String notaFiscal,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, String termo,
            Long idAtendimento) {
        return null;
    }

    @Override
    public List getLista(String numeroPedido, String notafiscal,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola,
            String pesquisaRapida, int initrow, int numrows, String termo,
            Long idAtendimento, Class toClass, String numeroPedidoCliente) {
        return null;
    }

    @Override
    public Map getTipoFretePedido(List<Long> ids) {
        return null;
    }

    @Override
    public List getLista(String numeroPedido, String numeroPedidoCliente,
            Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento, Long[] idsSegmento,
            Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola, String pesquisaRapida, int first,
            int rowsPg, String termo, Long idAtendimento, Class toClass) {
        return null;
    }

    @Override
    public Map getHeaders(String numeroPedidoCliente, String numeroPedido,
            String notaFiscal, Date periodode, Date periodoate, Date entregade,
            Date entregaate, Date carregamentode, Date carregamentoate,
            String situacao, Long[] idsCliente, Long[] idsProfissional,
            Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento,
            Long[] idsSegmento, Long[] idsSituacao, Long[] idsTipoAprovacao,
            Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem,
            boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String termo,
            Long idAtendimento, String sglPedidoOperacao) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List<Pedido> buscaPorPerceiroLocalEHierarquia(Long idParceiro,
            Long idLocal, Long idUsuario) throws DAOException {
        throw new RuntimeException("Não implementado");
    }
}
