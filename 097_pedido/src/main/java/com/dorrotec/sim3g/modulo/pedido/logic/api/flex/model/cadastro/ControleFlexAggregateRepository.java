/*
 * Persists and loads flex-balance control records (ControleFlex) and their movement entries
 * (ControleFlexMovimento), converting between the ControleFlexAggregate domain object and DAO
 * entities obtained from DAOFactory on each call. Lookups find the single current record for a
 * named query model, load aggregates by key or query through ControleFlexAggregateFactory, or
 * assemble aggregates directly from raw row arrays with a bounded result count. add writes the
 * header record first so it has a key, then reconciles the aggregate's movements against the
 * stored ones. The remaining methods map aggregates and entities to TOs, VOs and combo entries for
 * the facade layer. The class keeps no fields, so calls share no state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IFlexDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.FlexTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.ControleFlexMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.ValoresControleFlexVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueries;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repositório do agregado de processamento do Controle Flex
 * 
 */
public class ControleFlexAggregateRepository {

	/**
	 * Busca a identidade para o Agregado
	 * 
	 * @param modelo - Modelo para realizar a consulta
	 * @param idParceiro - Identidade do Parceiro
	 * @param idLocal - Identidade do Local
	 * @param idFilial - Identidade da Filial
	 * @param idUsuario - Identidade do Usuário
	 * @return Identidade da entidade
	 * @throws RepositoryException
	 */
	public Identity<ControleFlexAggregate> buscaControleFlex(String modelo, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal,
			Identity<FilialEntity> idFilial, Identity<UsuarioEntity> idUsuario) throws RepositoryException {
		try {
			List<ControleFlex> lista;
			// An unknown or null model name, like any other failure while building or running the
			// query, is caught below and treated as an empty result, so the method returns null
			// instead of throwing.
			try {
				ControleFlexQueries query;
				query = ControleFlexQueries.valueOf(modelo);
				QueryObject qo = query.createQuery(idUsuario, idParceiro, idLocal, idFilial);
				lista = DAOFactory.getDao(ControleFlex.class).execute(qo);
			} catch (Exception e) {
				lista = new ArrayList<ControleFlex>();
			}

			if (lista != null && lista.size() > 0) {
				int qtd = lista.size();
				// More than one current record is an error whose message lists every key found,
				// e.g. keys 10 and 12 give "... idControleFlex = | 10 | 12 | ". Exactly one match
				// returns its identity; no match falls through to return null.
				if (qtd > 1) {
					String ids = "";
					for (int i = 0; i < qtd; i++) {
						ControleFlex c = lista.get(i);
						ids += c.getPK() + " | ";
					}
					throw new RepositoryException("Busca retornou mais de um registro vigente para ControleFlex, idControleFlex = | " + ids);

				} else {
					return new Identity<ControleFlexAggregate>(lista.get(0).getPK());
				}
			}
		} catch (RepositoryException re) {
			// Rethrown as is so the duplicate-record error is not wrapped a second time by the
			// generic handler below.
			throw re;
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
		return null;
	}

	/**
	 * Adiciona um agregado de controle de flex
	 * 
	 * @param flexAggregate - Agregado de Controle Flex
	 * @throws RepositoryException
	 */
	public void add(ControleFlexAggregate flexAggregate) throws RepositoryException {
		try {
			IControleFlexDAO cfDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
			IControleFlexMovimentoDAO cfmDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);

			ControleFlex controleFlex;
			// A pk of 0 marks a new aggregate and creates a fresh entity; otherwise the stored
			// entity is loaded so that persisting it updates the existing row.
			if (flexAggregate.getPk() == 0) {
				controleFlex = new ControleFlex();
			} else {
				controleFlex = (ControleFlex) cfDAO.findByPk(flexAggregate.getPk());
			}

			// Each association is rebuilt as a bare entity carrying only its id. A null identity
			// on the aggregate leaves the association null, which clears it on an existing record.
			Usuario usuario = null;
			if (flexAggregate.getUsuario() != null) {
				usuario = new Usuario();
				usuario.setIdUsuario(flexAggregate.getUsuario().longValue());
			}

			Local local = null;
			if (flexAggregate.getLocal() != null) {
				local = new Local();
				local.setIdLocal(flexAggregate.getLocal().longValue());
			}

			Parceiro parceiro = null;
			if (flexAggregate.getParceiro() != null) {
				parceiro = new Parceiro();
				parceiro.setIdParceiro(flexAggregate.getParceiro().longValue());
			}

			// The filial is stored as a Local entity and attached through setLocalFilial, not
			// setLocal.
			Local filial = null;
			if (flexAggregate.getFilial() != null) {
				filial = new Local();
				filial.setIdLocal(flexAggregate.getFilial().longValue());
			}

			Flex flex = null;
			if (flexAggregate.getFlex() != null) {
				flex = new Flex();
				flex.setIdFlex(flexAggregate.getFlex().longValue());
			}

			controleFlex.setIdnAtivo(flexAggregate.getSituacao());
			controleFlex.setUsuario(usuario);
			controleFlex.setLocal(local);
			controleFlex.setParceiro(parceiro);
			controleFlex.setLocalFilial(filial);
			controleFlex.setFlex(flex);

			controleFlex.setSaldoDisponivel(flexAggregate.getValores().getSaldoDisponivel());
			controleFlex.setSaldoLiberar(flexAggregate.getValores().getSaldoALiberar());
			controleFlex.setSaldoFlex(flexAggregate.getValores().getSaldoFlex());

			// The header is persisted before any movement work so a new record has a primary key
			// that the movement query and the new movements can reference.
			cfDAO.persist(controleFlex);

			// Writes the key back so the caller's aggregate carries the generated key after a
			// first save.
			flexAggregate.setPk(controleFlex.getPK());

			// Loads this control's stored movements that are unprocessed (idnProcessado 0), active
			// and tied to orders not yet finalized; these are the candidates for deletion when the
			// aggregate no longer carries them.
			ControleFlexMovimentoQueryBuilder query = ControleFlexMovimentoQueryBuilder.and();
			query.controleFlex(controleFlex.getPK()).idnProcessado((byte) 0).pedidosNaoFinalizados().somenteAtivos();

			List<ControleFlexMovimento> movimentoList = (List<ControleFlexMovimento>) cfmDAO.execute(query.getQueryObject());
			// Captures the entity's current movement list before it is replaced with the kept
			// movements further down.
			List<ControleFlexMovimento> cfmList = controleFlex.getControleFlexMovimentoList();
			List<ControleFlexMovimento> atuais = new ArrayList<ControleFlexMovimento>(0);

			Collection<IControleFlexMovimentoVO> movimentos = flexAggregate.getMovimentosMap().values();

			List<ControleFlexMovimento> cfms = new ArrayList<ControleFlexMovimento>();
			// Loads each movement named by a key of the aggregate's movement map. Keys with no
			// stored row give null and are skipped when building the lookup map, so those VOs are
			// treated as new movements.
			Iterator<Long> it = flexAggregate.getMovimentosMap().keySet().iterator();
			while (it.hasNext()) {
				Long key = it.next();
				ControleFlexMovimento cfm = (ControleFlexMovimento) cfmDAO.findByPk(key.longValue());
				cfms.add(cfm);
			}

			Map<Long, ControleFlexMovimento> moves = new HashMap<Long, ControleFlexMovimento>();
			for (ControleFlexMovimento cfm : cfms) {
				if (cfm != null) {
					moves.put(cfm.getPK(), cfm);
				}
			}

			// Reconciliation runs only when the aggregate holds movements; with an empty map the
			// stored movements are left untouched and only the header fields are saved.
			if (movimentos.size() > 0) {
				// Colocando dados dos movimentos
				for (IControleFlexMovimentoVO cfmVO : movimentos) {
					ControleFlexMovimento cfm = moves.get(cfmVO.getPk());
					// No stored row for this VO, so a new entity is created with the VO's key and
					// linked to this control.
					if (cfm == null) {
						cfm = new ControleFlexMovimento();
						cfm.setPK(cfmVO.getPk());
						cfm.setControleFlex(controleFlex);
					}

					// A zero order, item or user id means "none"; on a loaded movement the
					// existing association is then kept rather than cleared.
					if (cfmVO.getPedido() != 0) {
						Pedido pedido = new Pedido();
						pedido.setIdPedido(cfmVO.getPedido());
						cfm.setPedido(pedido);
					}

					if (cfmVO.getPedidoProduto() != 0) {
						PedidoProduto pedidoProduto = new PedidoProduto();
						pedidoProduto.setIdPedidoProduto(cfmVO.getPedidoProduto());
						cfm.setPedidoProduto(pedidoProduto);
					}

					if (cfmVO.getUsuario() != 0) {
						Usuario usuarioMovimento = new Usuario();
						usuarioMovimento.setPK(cfmVO.getUsuario());
						cfm.setUsuario(usuarioMovimento);
					}

					cfm.setIdnAtivo((byte) (cfmVO.isAtivo() ? 1 : 0));
					cfm.setDataUltimaAtualizacao(cfmVO.getDataUltimaAtualizacao());
					cfm.setValorPrevisto(cfmVO.getValorPrevisto());
					cfm.setValorAProcessar(cfmVO.getValorAProcessar());
					cfm.setValorProcessado(cfmVO.getValorProcessado());
					cfm.setIdnProcessado((byte) (cfmVO.isIdnProcessado() ? 1 : 0));
					// The released flag is the inverse of necessitaLiberacao: a movement that
					// still needs release is stored with idnLiberado 0.
					cfm.setIdnLiberado((byte) (cfmVO.necessitaLiberacao() ? 0 : 1));

					// A null or empty origin keeps whatever origin the loaded movement already
					// had.
					if (cfmVO.getSglOrigem() != null && cfmVO.getSglOrigem().length() > 0) {
						cfm.setSglOrigem(cfmVO.getSglOrigem());
					}
					cfm.setObservacao(cfmVO.getObservacao());

					// Only movements with a non-zero expected value are saved and kept in atuais.
					// A VO with value 0 is not saved, and because it is missing from atuais, its
					// stored row is deleted below if it is pending, or dropped from the entity's
					// list if it is unprocessed.
					if (cfm.getValorPrevisto().compareTo(DecimalUtils.zero()) != 0) {
						cfmDAO.persist(cfm);
						atuais.add(cfm);
					}
					// The VO gets the movement's key back, so new movements report their generated
					// key to the caller.
					cfmVO.setPk(cfm.getPK());
				}

				if (movimentoList.size() > 0) {
					// Removendo os itens não processados que não estão
					// entre os atuais
					for (ControleFlexMovimento movimento : (List<ControleFlexMovimento>) EntityListUtils.disjuncao(movimentoList, atuais)) {
						cfmDAO.remove(movimento);
					}
				}

				if (movimentos.size() > 0) {
					// Removendo os itens não processados da lista do controle
					// que não estão entre os atuais
					for (ControleFlexMovimento movimento : (List<ControleFlexMovimento>) EntityListUtils.disjuncao(cfmList, atuais)) {

						// Processed movements are never deleted here, even when the aggregate no
						// longer carries them; only unprocessed ones are removed.
						if (movimento.getIdnProcessado() == 0) {
							cfmDAO.remove(movimento);
						}

					}
				}
				// From here on the entity's list holds only the kept movements. Processed rows
				// missing from the aggregate stay in the table but are no longer in this list.
				controleFlex.setControleFlexMovimentoList(atuais);

			}

			// The second persist saves the header with its replaced movement list.
			cfDAO.persist(controleFlex);

			List<ControleFlexMovimento> lists = controleFlex.getControleFlexMovimentoList();
			// Each kept movement is persisted again after the header, but only when the aggregate
			// had movements.
			if (movimentos.size() > 0) {
				for (ControleFlexMovimento cfm : lists) {
					cfmDAO.persist(cfm);
				}
			}

		} catch (DAOException e) {
			// DAO and validation failures are wrapped; any other runtime exception propagates
			// unchanged.
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Recuperar um agregado.
	 * 
	 * @param idControleFlex - Identidade do Controle de Flex
	 * @param filtrarNaoProcessados - Flag se deve filtrar os movimentos já processados
	 * @return Agregado recuperado
	 * @throws RepositoryException
	 */
	public ControleFlexAggregate get(Identity<ControleFlexAggregate> idControleFlex, Boolean filtrarNaoProcessados) throws RepositoryException {
		// A null or new identity returns null without touching the database.
		if (idControleFlex != null && !idControleFlex.isNew()) {
			return getByPk(idControleFlex.longValue(), filtrarNaoProcessados);
		} else
			return null;

	}

	/**
	 * Recuperar agregado por PK
	 * 
	 * @param pk - Chave primária do agregado
	 * @param filtrarNaoProcessados - Flag se deve filtrar os movimentos já processados
	 * @return Agregado recuperado
	 * @throws RepositoryException
	 */
	public ControleFlexAggregate getByPk(long pk, Boolean filtrarNaoProcessados) throws RepositoryException {
		try {
			ControleFlex controleFlex = (ControleFlex) DAOFactory.getDao(ControleFlex.class).findByPk(pk);
			ControleFlexAggregateFactory factory = new ControleFlexAggregateFactory();
			// The filtering flag is passed unchanged to the factory, which builds the aggregate
			// and its movements from the loaded entity.
			return factory.create(controleFlex, filtrarNaoProcessados);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (LogicException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Operação de remover não implementada
	 * 
	 * @param entity Agregado
	 * @throws RepositoryException Não Implementada
	 */
	public void remove(ControleFlexAggregate entity) throws RepositoryException {
		// Removal is not supported; every call throws.
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Busca os Ids dos Movimentos do Flex
	 * 
	 * @param query - Consulta
	 * @return Set de identificadores
	 * @throws RepositoryException
	 */
	@SuppressWarnings("unchecked")
	public Set<Long> buscaIdsMovimentos(ControleFlexMovimentoQueryBuilder query) throws RepositoryException {
		try {
			// Returns only the keys of the movements matched by the query, without loading the
			// entities.
			return DAOFactory.getDao(ControleFlexMovimento.class).getIdSet(query.getQueryObject());

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Retorna a lista de agregados encontrados pela consulta.
	 * 
	 * @param query Modelo de pesquisa
	 * @param filtrarNaoProcessados Flag se deve filtrar os não processados
	 * @return {@link List}
	 * @throws RepositoryException Caso não consiga buscar os registros no banco
	 */
	public List<ControleFlexAggregate> getList(ControleFlexQueryBuilder query, Boolean filtrarNaoProcessados) throws RepositoryException {
		try {
			// The factory receives the whole matched list in one call. A null or empty result
			// gives a new, mutable empty list, and any failure is printed and then wrapped.
			List<ControleFlex> controleFlexList = (List<ControleFlex>) DAOFactory.getDao(ControleFlexMovimento.class)
					.execute(query.getQueryObject());

			if (controleFlexList == null || controleFlexList.isEmpty())
				return new ArrayList<ControleFlexAggregate>();

			ControleFlexAggregateFactory factory = new ControleFlexAggregateFactory();

			return factory.create(controleFlexList, filtrarNaoProcessados);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RepositoryException(e);
		}
	}

	/** Retorna uma lista de ControleFlexAggregate, com informações da pesquisa. */
	public List<ControleFlexAggregate> getHibernateList(ControleFlexQueryBuilder query) throws RepositoryException {
		try {
			// The matches are counted before any rows are loaded. The limit comes from the
			// parameter "sim3g.web.pesquisas.maximoresultados", default 500, so with the default,
			// 600 matches raise PesquisaMaxResultsException, which the catch below wraps in
			// RepositoryException.
			int qtdPesquisa = DAOFactory.getDao(ControleFlex.class).getCount(query.getQueryObject());

			IGetParam getParam = ServiceManager.get(IGetParam.class);
			int maxResultPesquisa = getParam.getInt("sim3g.web.pesquisas.maximoresultados", 500);

			if (qtdPesquisa > maxResultPesquisa) {
				throw new PesquisaMaxResultsException(maxResultPesquisa, qtdPesquisa);
			}

			List<ControleFlex> controleFlexList = (List<ControleFlex>) DAOFactory.getDao(ControleFlexMovimento.class)
					.execute(query.getQueryObject());

			List<ControleFlexAggregate> result = new ArrayList<ControleFlexAggregate>();

			// Hash que vai ser usado para consulta rápida de informacoes repetidas
			HashMap<Long, List<Object[]>> flexsResultHash = null, movimentosResultHash = null;

			// Fazendo uma consulta para a lista inteira, fazendo a consulta
			// progressiva depois dos resultados.
			if (controleFlexList != null && controleFlexList.size() > 0) {
				// Two bulk queries cover the whole list: one for flex rows and one for movement
				// rows. Both are grouped by control id, so the loop below uses map lookups, and
				// only the totals query runs once per record.
				List<Object[]> flexsResultGeral = ((IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class))
						.consultaFlex(controleFlexList);
				List<Object[]> movimentosResultGeral = ((IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class))
						.buscaMovimentos(controleFlexList, true);

				// Passar flex para hash
				flexsResultHash = criarHashDeListas(flexsResultGeral);
				movimentosResultHash = criarHashDeListas(movimentosResultGeral);

			}

			// Montar o agregado.
			for (ControleFlex controleFlex : controleFlexList) {

				// Buscando totais.
				List<Object[]> somatoriosResult = ((IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class))
						.buscaSomatoriosFlex(controleFlex);

				// Procurando o controle Flex para montar o agregado
				List<Object[]> flexsResult = flexsResultHash.get(controleFlex.getIdControleFlex());

				List<Object[]> movimentosResult = movimentosResultHash.get(controleFlex.getIdControleFlex());

				BigDecimal saldoDisponivel = DecimalUtils.zero();
				BigDecimal saldoALiberar = DecimalUtils.zero();

				// A totals row counts only when column 1 is 0. Column 0 equal to 1 adds column 2
				// to the available balance, 0 adds it to the balance to release, and other values
				// are ignored. E.g. rows (1,0,50), (0,0,20) and (1,1,30) give available 50 and
				// to-release 20. Amounts pass through double, so the BigDecimal holds the double's
				// exact binary value.
				if (somatoriosResult != null) {
					for (Object[] obj : somatoriosResult) {
						if (((Number) obj[1]).intValue() == 0) {
							if (((Number) obj[0]).intValue() == 1) {
								saldoDisponivel = saldoDisponivel.add(new BigDecimal(((Number) obj[2]).doubleValue()));
							} else if (((Number) obj[0]).intValue() == 0) {
								saldoALiberar = saldoALiberar.add(new BigDecimal(((Number) obj[2]).doubleValue()));
							}
						}
					}
				}

				// One movement map per control; every aggregate built from this control's flex
				// rows below receives this same map instance.
				Map<Long, IControleFlexMovimentoVO> movimentos = new HashMap<Long, IControleFlexMovimentoVO>(0);
				if (movimentosResult != null) {
					for (int i = 0; i < movimentosResult.size(); i++) {

						/** 0 id do controle flex, 1 id do movimento, 2 id do pedido, 3 id do pedido produto, 4 idn_liberado, 
						 *  5 idn_processado, 6 idn_ativo, 7 valor previsto, 8 sgl_origem, 9 data da última atualização, 
						 *  10 id do usuário, 11 observação, 12 valor a processar
						 */
						Object[] objects = movimentosResult.get(i);
						long pk = ((Number) objects[1]).longValue();
						long idPedido = objects[2] == null ? 0 : ((Number) objects[2]).longValue();
						long idPedidoProduto = objects[3] == null ? 0 : ((Number) objects[3]).longValue();
						// A missing released flag means the movement still needs release; missing
						// processed and active flags default to false.
						boolean necessitaLiberacao = objects[4] == null ? true : (((Number) objects[4]).intValue() == 0 ? true : false);
						boolean processado = objects[5] == null ? false : (((Number) objects[5]).intValue() == 1 ? true : false);
						boolean ativo = objects[6] == null ? false : (((Number) objects[6]).intValue() == 1 ? true : false);
						BigDecimal valor = objects[7] == null ? BigDecimal.ZERO : new BigDecimal(((Number) objects[7]).doubleValue());
						String sglOrigem = objects[8] == null ? null : objects[8].toString();
						Date data = objects[9] == null ? null : (Date) objects[9];
						// Column 10 is cast straight to Long, unlike the other numeric columns,
						// which are read through Number.
						long idUsuario = objects[10] == null ? 0 : (Long) objects[10];
						String observacao = objects[11] == null ? null : objects[11].toString();
						BigDecimal valorAProcessar = objects[12] == null ? BigDecimal.ZERO : new BigDecimal(((Number) objects[12]).doubleValue());
						// Column 13 defaults to zero when null and is passed as the VO
						// constructor's last argument.
						BigDecimal decimal = objects[13] == null ? BigDecimal.ZERO : new BigDecimal(((Number) objects[13]).doubleValue());

						IControleFlexMovimentoVO vo = new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao, data,
								sglOrigem, processado, ativo, idUsuario, observacao, valorAProcessar, decimal);
						movimentos.put(pk, vo);
					}
				}

				// Montando a lista de Controle Flex
				for (Object[] flex : flexsResult) {
					ControleFlexAggregate aggregate = new ControleFlexAggregate();

					aggregate.setPk(((Number) flex[0]).longValue());
					// The header balances come from the loaded entity. The sums computed from the
					// movements are kept separately through setValoresMovimentos.
					aggregate.setValores(new ValoresControleFlexVO(controleFlex.getSaldoDisponivel(), controleFlex.getSaldoLiberar()));
					ValoresControleFlexVO valores = aggregate.getValores().alteraSaldoFlex(controleFlex.getSaldoFlex());
					aggregate.setValores(valores);

					// Flex row columns 1 to 4 hold user, local, partner and filial ids, and column
					// 6 holds the status. Column 0 becomes the aggregate key, and column 5 is not
					// read.
					Identity<UsuarioEntity> usuario = Identity.createFrom(flex[1] == null ? null : ((Number) flex[1]).longValue());
					Identity<LocalAggregate> local = Identity.createFrom(flex[2] == null ? null : ((Number) flex[2]).longValue());
					Identity<ClienteEntity> parceiro = Identity.createFrom(flex[3] == null ? null : ((Number) flex[3]).longValue());
					Identity<FilialEntity> filial = Identity.createFrom(flex[4] == null ? null : ((Number) flex[4]).longValue());

					aggregate.setUsuario(usuario);
					aggregate.setLocal(local);
					aggregate.setParceiro(parceiro);
					aggregate.setFilial(filial);
					aggregate.setSituacao(((Number) flex[6]).byteValue());

					// Inserindo os Valores dos movimentos
					aggregate.setValoresMovimentos(new ValoresControleFlexVO(saldoDisponivel, saldoALiberar));

					// Inserindo os movimentos
					aggregate.setMovimentos(movimentos);

					result.add(aggregate);
				}

			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RepositoryException(e);
		}
	}

	/**
	 * Monta uma hash de listas de registros, agrupados pelo ID da primeira coluna
	 * 
	 * @param flexsResultGeral registros a agrupar
	 * 
	 * @return registros agrupados por ID
	 */
	private HashMap<Long, List<Object[]>> criarHashDeListas(List<Object[]> flexsResultGeral) {
		// Groups rows by the numeric id in their first column, keeping the rows' order; e.g. rows
		// (7,a), (9,b), (7,c) give {7: [(7,a), (7,c)], 9: [(9,b)]}.
		HashMap<Long, List<Object[]>> hs = new HashMap<Long, List<Object[]>>();
		for (Object[] objects : flexsResultGeral) {
			Long id = ((Number) objects[0]).longValue();
			List<Object[]> list;
			if (hs.containsKey(id)) {
				list = hs.get(id);
			} else {
				list = new ArrayList<Object[]>();
			}
			list.add(objects);
			hs.put(id, list);
		}
		return hs;
	}

	/**
	 * Retorna os ControleFlexMovimentoTO agrupados por produto
	 * 
	 * @param query ControleFlexMovimentoQueryBuilder
	 * @return {@link Map<Long, ControleFlexMovimentoTO>} Mapa de objetos de transferência dos movimentos Flex
	 * @throws RepositoryException
	 */
	public Map<Long, ControleFlexMovimentoTO> getControleFlexMovimentoTOList(ControleFlexMovimentoQueryBuilder query) throws RepositoryException {
		try {
			Map<Long, ControleFlexMovimentoTO> movimentos = new HashMap<Long, ControleFlexMovimentoTO>(0);
			List<ControleFlexMovimento> dados = (List<ControleFlexMovimento>) DAOFactory.getDao(ControleFlexMovimento.class)
					.execute(query.getQueryObject());
			// Only movements linked to both an order and an order item are counted, grouped by the
			// item's product key. A positive expected value adds to the generated total, a
			// negative one adds its absolute value to the used total, and zero or null adds to
			// neither. E.g. +100, -30 and +20 for one product give generated 120 and used 30.
			for (ControleFlexMovimento cfm : dados) {
				if (cfm.getPedido() != null && cfm.getPedidoProduto() != null) {
					Long chave = new Long(cfm.getPedidoProduto().getProduto().getPK());
					ControleFlexMovimentoTO to;
					if (movimentos.containsKey(chave)) {
						to = movimentos.get(chave);
						if (cfm.getValorPrevisto() != null && cfm.getValorPrevisto().compareTo(DecimalUtils.zero()) > 0) {
							to.setValorGerado(DecimalUtils.somar(to.getValorGerado(), cfm.getValorPrevisto()));
						}

						if (cfm.getValorPrevisto() != null && cfm.getValorPrevisto().compareTo(DecimalUtils.zero()) < 0) {
							to.setValorUtilizado(DecimalUtils.somar(to.getValorUtilizado(), cfm.getValorPrevisto().negate()));
						}
					} else {
						Produto produto = cfm.getPedidoProduto().getProduto();
						ProdutoResumoTO resumo = new ProdutoResumoTO(produto.getPK(), produto.getCodigo(), produto.getDescricao());
						BigDecimal valorGerado = DecimalUtils.zero();
						BigDecimal valorUtilizado = DecimalUtils.zero();
						if (cfm.getValorPrevisto() != null && cfm.getValorPrevisto().compareTo(DecimalUtils.zero()) > 0) {
							valorGerado = cfm.getValorPrevisto();
						}
						if (cfm.getValorPrevisto() != null && cfm.getValorPrevisto().compareTo(DecimalUtils.zero()) < 0) {
							valorUtilizado = cfm.getValorPrevisto().negate();
						}
						// The first movement for a product creates its TO, using the product key
						// as a string id and a product summary of key, code and description.
						to = new ControleFlexMovimentoTO(chave.toString(), resumo, valorGerado, valorUtilizado);
					}
					movimentos.put(chave, to);
				}
			}
			// The caller receives a read-only view of the grouped map.
			return Collections.unmodifiableMap(movimentos);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Retorna uma lista de FlexTO.
	 * 
	 * @param descricao
	 * @param inicio
	 * @param fim
	 * @param rowsPg
	 * @param first
	 * @param clazz
	 * @return
	 * @throws DAOException
	 */
	public List<FlexTO> buscaFlex(String descricao, Date inicio, Date fim, int rowsPg, int first, Class clazz) throws DAOException {
		IFlexDAO dao = (IFlexDAO) DAOFactory.getDao(Flex.class);
		// Filtering and paging are delegated to the flex DAO; getCount below applies the same
		// three filters, so a caller can page through buscaFlex with a matching total.
		return dao.getList(descricao, inicio, fim, rowsPg, first, clazz);
	}

	public int getCount(String descricao, Date inicio, Date fim) throws DAOException {
		IFlexDAO dao = (IFlexDAO) DAOFactory.getDao(Flex.class);
		return dao.getCount(descricao, inicio, fim);
	}

	/**
	 * Converte um agregado (Controle Flex) para uma TO.
	 * 
	 * @param cfa
	 * @return
	 * @throws RepositoryException
	 */
	public ControleFlexTO getTO(ControleFlexAggregate cfa) throws RepositoryException {
		// Each reference is resolved to a combo entry through its own repository only when the
		// aggregate has one; absent references leave the TO field unset. Balances and status are
		// copied from the aggregate's values.
		ControleFlexTO to = new ControleFlexTO();
		if (cfa.getUsuario() != null)
			to.setUsuario(new UsuarioEntityRepository().getUsuarioComboTO(cfa.getUsuario()));

		if (cfa.getFilial() != null)
			to.setLocalfilial(new FilialEntityRepository().getFilialComboTO(cfa.getFilial()));

		if (cfa.getParceiro() != null)
			to.setCliente(new ClienteEntityRepository().getComboTOList(cfa.getParceiro()));

		if (cfa.getLocal() != null)
			to.setLocal(new LocalAggregateRepository().getLocalComboTO(cfa.getLocal()));

		to.setSituacao(cfa.getSituacao());
		to.setSaldoFlex(cfa.getValores().getSaldoFlex());

		to.setSaldoFlex(cfa.getValores().getSaldoFlex());
		to.setSaldoDisponivel(cfa.getValores().getSaldoDisponivel());
		to.setSaldoLiberar(cfa.getValores().getSaldoALiberar());
		to.setPk(cfa.getPk());
		return to;

	}

	/**
	 * Retorna O pedido Produto ao Qual o cfm faz referencia.
	 * @param pk
	 * @return
	 * @throws DAOException
	 */
	public PedidoProduto getPedidoProduto(Long pk) throws DAOException {
		IPedidoProdutoDAO ppDAO = (IPedidoProdutoDAO) DAOFactory.getDao(PedidoProduto.class);
		// Loads the order item by key through its DAO; the cast goes through Object to reach the
		// entity type.
		PedidoProduto pp = (PedidoProduto) (Object) ppDAO.findByPk(pk);
		return pp;
	}

	/**
	 * Buscar lista de {@link ControleFlexMovimento} utilizando QueryBuilder.
	 * 
	 * @param query
	 *            ControleFlexMovimentoQueryBuilder
	 * @return Lista de ControleFlexMovimentoVO
	 * @throws RepositoryException
	 */
	public Map<Long, ControleFlexMovimentoVO> getControleFlexMovimentoVOList(ControleFlexMovimentoQueryBuilder query) throws RepositoryException {
		try {
			Map<Long, ControleFlexMovimentoVO> retorno = new HashMap<Long, ControleFlexMovimentoVO>(0);

			List<ControleFlexMovimento> lista = (List<ControleFlexMovimento>) DAOFactory.getDao(ControleFlexMovimento.class)
					.execute(query.getQueryObject());

			// The result is keyed by movement key, and a null query result gives an empty map.
			if (lista != null) {
				for (ControleFlexMovimento controleFlexMovimento : lista) {
					retorno.put(controleFlexMovimento.getPK(), ControleFlexMovimentoVO.createFrom(controleFlexMovimento));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ComboTO getControleFlexComboTO(Identity<ControleFlexAggregate> idControleFlex) throws RepositoryException {
		try {
			// An empty or new identity returns null without a lookup. Otherwise the combo label is
			// the control's own description, or, when that is empty, the description of its linked
			// Flex.
			if (ModelUtil.isEmptyAndIsNew(idControleFlex)) {
				return null;
			} else {
				ControleFlex controleFlex = (ControleFlex) DAOFactory.getDao(ControleFlex.class).findByPk(idControleFlex.longValue());
				String descricao = controleFlex.getDescricao();
				if (StringUtil.isEmpty(descricao)) {
					descricao = controleFlex.getFlex().getDescricao();
				}
				ComboTO to = new ComboTO(controleFlex.getPK(), descricao);
				return to;
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
