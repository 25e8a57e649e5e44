/*
 * Supports the promoter screens of a customer visit (atendimento). It loads active products with
 * the units they can be sold in, and the option lists for the forms. It saves or removes the
 * records attached to a visit: priority actions, competitor actions, stockout entries, order
 * suggestions and product expiry entries. Most methods fetch a DAO from DAOFactory or build a
 * query builder, and link entities through new objects that carry only a primary key.
 * buscaProdutos builds the packaging map once and then resolves each product's units from it. The
 * only instance state is the cached work-day flag read by isJornadaTrabalhoIniciada.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtendimentoAcaoConDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoPriAcaoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoValidadeDAO;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.RegistroPontoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoProdutoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AcaoConcorrenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoAcaoConQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoPriAcaoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.PrioridadeAcaoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoPromotorResumoDiaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.EPromotorGpsFoto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoAcaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoPromotorTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeDuplicadoException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorEdicaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorResumoIndicadoresTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.time.DateUtils;

public class PromotorFacade implements IPromotorFacade {

	/**
	 * Cached answer of isJornadaTrabalhoIniciada; null means not yet computed. Nothing in this
	 * class resets it, so once set, every later call on the same instance returns it, whatever
	 * idUsuario is passed.
	 */
	private Boolean jornadaTrabalhoIniciada;

	/**
	 * Returns every active product as a summary TO with its default unit and its sellable units,
	 * sorted by ProdutoResumoTO's natural ordering.
	 */
	public ArrayList<ProdutoResumoTO> buscaProdutos() throws DAOException {

		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);

		List<Produto> produtos = dao.getListAtivos();

		Set<Long> idProdutos = dao.getIdSet(produtos);

		// Packaging for all products comes from one query here; getUnidadeMedidaListTODoProduto
		// then reads each product's units from this map.
		Map<Long, Map<Long, ProdutoEmbalagem>> embalagemMap = buscarEmbalagemMap(idProdutos);

		ArrayList<ProdutoResumoTO> retorno = new ArrayList<ProdutoResumoTO>();

		for (Produto prd : produtos) {
			UnidadeMedidaTO unidadeMedida = null;

			// A product without a default unit gets a null unit in its TO instead of being
			// skipped.
			if (prd.getUnidadeMedidaPadrao() != null) {
				UnidadeMedida un = prd.getUnidadeMedidaPadrao();

				unidadeMedida = new UnidadeMedidaTO();
				unidadeMedida.setDescricao(un.getDescricao());
				unidadeMedida.setPk(un.getPK());
				unidadeMedida.setSglUnidadeMedida(un.getSglUnidadeMedida());
			}

			ProdutoResumoTO produtoResumoTO = new ProdutoResumoTO(prd.getPK(), prd.getCodigo(), prd.getDescricao(), unidadeMedida);
			produtoResumoTO.setUnidadeMedidaList(getUnidadeMedidaListTODoProduto(prd, embalagemMap));
			retorno.add(produtoResumoTO);
		}

		// Collections.sort relies on ProdutoResumoTO's compareTo, so the order is whatever that
		// comparison defines.
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Monta o mapa das embalagens ativas e exibidas, agrupadas por produto e
	 * unidade de medida.
	 */
	public Map<Long, Map<Long, ProdutoEmbalagem>> buscarEmbalagemMap(Set<Long> idProdutos) throws DAOException {

		// The stopwatch prints the elapsed milliseconds only on the normal path; the early return
		// below skips the print.
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();

		// idProduto, idUnidadeMedida, ProdutoEmbalagem
		Map<Long, Map<Long, ProdutoEmbalagem>> mapEmbalagem = new HashMap<Long, Map<Long, ProdutoEmbalagem>>();

		// A null or empty id set returns an empty map without running the query.
		if (idProdutos == null || idProdutos.size() == 0) {
			return mapEmbalagem;
		}

		ProdutoEmbalagemQueryBuilder query = ProdutoEmbalagemQueryBuilder.and();
		query.produtos(idProdutos);

		List<ProdutoEmbalagem> produtoEmbalagemList = query.getLista();

		for (ProdutoEmbalagem pe : produtoEmbalagemList) {
			long idProduto = pe.getProduto().getIdProduto();
			Embalagem embalagem = pe.getEmbalagem();

			// The flags count as true only when they equal 1; any other value, including 0, counts
			// as false.
			boolean ativo = embalagem.getIdnAtivo() == 1 ? true : false;
			boolean exibeEmbalagem = pe.getIdnExibeEmbalagem() == 1 ? true : false;

			// Only packaging that is both active and marked for display enters the map.
			if (ativo && exibeEmbalagem) {			
				Map<Long, ProdutoEmbalagem> unidadeMedidaMap = mapEmbalagem.get(idProduto);

				// The inner map is created lazily but is stored in the outer map only when a unit
				// is found. A product whose qualifying packages all lack a unit therefore gets no
				// entry at all.
				if (unidadeMedidaMap == null) {
					unidadeMedidaMap = new HashMap<Long, ProdutoEmbalagem>();
				}

				UnidadeMedida unidadeMedida = embalagem.getUnidadeMedida();
				if (unidadeMedida != null) {			
					// Keyed by unit id, so two packages of one product in the same unit collapse
					// into one. Example: packages A then B, both in unit 3, leave only B under key
					// 3.
					unidadeMedidaMap.put(unidadeMedida.getIdUnidadeMedida(), pe);
					mapEmbalagem.put(idProduto, unidadeMedidaMap);
				}
			}
		}

		cronometro.pararEImprimirMillisegundos();
		return mapEmbalagem;
	}

	@Override
	public DadosIniciaisAtendimentoPromotorTO getDadosIniciaisTO() throws DAOException {
		// Each of the three lists holds only active records and is turned into combo entries. The
		// TO constructor takes them in the order priority actions, competitor actions, stockout
		// types.
		AcaoConcorrenciaQueryBuilder acaoConcorrenciaQueryBuilder = new AcaoConcorrenciaQueryBuilder();
		PrioridadeAcaoQueryBuilder prioridadeAcaoQueryBuilder = new PrioridadeAcaoQueryBuilder();
		TipoProdutoRupturaQueryBuilder tipoProdutoRupturaQueryBuilder = new TipoProdutoRupturaQueryBuilder();

		List<AcaoConcorrencia> acaoConcorrenciaList = acaoConcorrenciaQueryBuilder.somenteAtivos().getLista();
		List<PrioridadeAcao> prioridadeAcaoList = prioridadeAcaoQueryBuilder.somenteAtivos().getLista();
		List<TipoProdutoRuptura> tipoProdutoRupturaList = tipoProdutoRupturaQueryBuilder.somenteAtivos().getLista();

		List<ComboTO> acaoConcorrenteComboTOList = ModelUtil.iDescricaoToComboTO(acaoConcorrenciaList);
		List<ComboTO> prioridadeAcaoComboTOList = ModelUtil.iDescricaoToComboTO(prioridadeAcaoList);
		List<ComboTO> rupturaComboTOList = ModelUtil.iDescricaoToComboTO(tipoProdutoRupturaList);

		DadosIniciaisAtendimentoPromotorTO to = new DadosIniciaisAtendimentoPromotorTO(prioridadeAcaoComboTOList, acaoConcorrenteComboTOList, rupturaComboTOList);
		return to;
	}

	/**
	 * Saves a product expiry entry and writes the generated key back into the same TO, which is
	 * returned.
	 */
	public ProdutoValidadeTO addProdutoValidade(ProdutoValidadeTO to) throws DAOException, ValidationException, ProdutoValidadeDuplicadoException {
		IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
		// An id of 0 marks a new entry. Only new entries get an alert date and the duplicate
		// check; an entry with a non-zero id is persisted as given.
		if (to.getIdProdutoValidade() == 0l) {
			// The alert date is the current date moved by diasAviso through DateUtil.add.
			Date dataValidade = DateUtil.add(DateUtil.newDate(), to.getDiasAviso().intValue());
			to.setDataAviso(dataValidade);
			Parceiro parceiro = new Parceiro();
			parceiro.setPK(to.getIdParceiro());
			Local local = new Local();
			local.setPK(to.getIdLocal());
			Produto produto = new Produto();
			produto.setPK(to.getProduto().getIdLong());
			// The duplicate search covers one partner, location and product, each passed as a bare
			// entity carrying only its key.
			List<ProdutoValidade> lista = dao.busca(parceiro, local, produto);
			for (ProdutoValidade pv: lista) {
				// A zero difference between the stored and the new expiry date, as measured by
				// DateUtil, rejects the entry with ProdutoValidadeDuplicadoException before
				// anything is persisted.
				if (DateUtil.calculaDiferencaEntreDatas(pv.getDataValidade(), to.getDataValidade()) == 0) {
					throw new ProdutoValidadeDuplicadoException();
				}
			}						
		}
		ProdutoValidade pv = to.toEntity();
		ProdutoValidade gravado = (ProdutoValidade) dao.persist(pv);
		to.setIdProdutoValidade(gravado.getPK());
		return to;
	}

	/**
	 * The entity is passed to the DAO as received; no lookup by key is done first.
	 */
	public void removerProdutoValidade(ProdutoValidade produtoValidade) throws DAOException, ValidationException {

		IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
		dao.remove(produtoValidade);
	}

	/**
	 * Lists the expiry entries of one partner at one location as TOs. Product code, description
	 * and id come from each entry's product.
	 */
	public List<ProdutoValidadeTO> getProdutoValidadeList(long idParceiro, long idLocal) throws DAOException {

		IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
		Parceiro parceiro = new Parceiro();
		parceiro.setPK(idParceiro);
		Local local = new Local();
		local.setPK(idLocal);
		List<ProdutoValidade> lista = dao.busca(parceiro, local);
		List<ProdutoValidadeTO> list;
		// A null result from the DAO becomes an empty list, so callers always receive a list.
		if (lista != null) {
			list = new ArrayList<ProdutoValidadeTO>(lista.size());
			for (ProdutoValidade pv: lista) {
				ProdutoValidadeTO to = new ProdutoValidadeTO(pv.getIdProdutoValidade(), pv.getProduto().getDescricao(),
						pv.getProduto().getIdProduto(), pv.getParceiro().getIdParceiro(),
						pv.getLocal().getIdLocal(), pv.getProduto().getCodigo(), pv.getDataValidade(), pv.getDataPosicao(),
						pv.getQuantidade(), pv.getDiasAviso());
				list.add(to);
			}
		} else {
			list = new ArrayList<ProdutoValidadeTO>(0);
		}
		return list;
	}

	/**
	 * Makes the stored priority actions of a visit match the ids selected on screen. Example:
	 * stored {1, 2} and screen {2, 3} adds 3, removes 1 and leaves 2 untouched.
	 */
	public void addAtendimentoAcao(Long[] prioridadeDeAcoesIds, long idAtendimento) throws DAOException, ValidationException {

		AtendimentoPriAcaoQueryBuilder queryBuilder = new AtendimentoPriAcaoQueryBuilder();
		queryBuilder.atendimento(idAtendimento);
		List<AtendimentoPriAcao> lista = queryBuilder.getLista();

		List<AtendimentoPriAcao> listaAdd = new ArrayList<AtendimentoPriAcao>();
		List<AtendimentoPriAcao> listaDel = new ArrayList<AtendimentoPriAcao>();

		// A null array removes every stored link. An empty array has the same effect through the
		// else branch, because no stored link finds a matching id.
		if (prioridadeDeAcoesIds == null) {
			IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory.getDao(AtendimentoPriAcao.class);
			for (AtendimentoPriAcao pa: lista) {
				dao.remove(pa);
			}
		} else {

			// Each selected id without a stored link becomes a new link. Its visit and action are
			// bare entities holding only keys. An id repeated in the array and absent from storage
			// is queued once per occurrence.
			for (int i = 0; i < prioridadeDeAcoesIds.length; i++) {
				Long idPriorAcao = prioridadeDeAcoesIds[i];
				boolean existeNoBanco = false;
				for (AtendimentoPriAcao pa: lista) {
					if (pa.getPrioridadeAcao().getIdPrioridadeAcao() == idPriorAcao) {
						existeNoBanco = true;
						break;
					}
				}

				if (existeNoBanco == false) {
					PrioridadeAcao prioridadeAcao = new PrioridadeAcao();
					prioridadeAcao.setPK(idPriorAcao);
					Atendimento atendimentoRef = new Atendimento();
					atendimentoRef.setPK(idAtendimento);

					AtendimentoPriAcao at = new AtendimentoPriAcao();
					at.setAtendimento(atendimentoRef);
					at.setPrioridadeAcao(prioridadeAcao);

					listaAdd.add(at);
				}
			}

			// Stored links whose action id is not among the selected ids are queued for deletion.
			for (AtendimentoPriAcao pa: lista) {
				boolean existeNaTela = false;
				for (int i = 0; i < prioridadeDeAcoesIds.length; i++) {
					Long idPriorAcao = prioridadeDeAcoesIds[i];
					if (pa.getPrioridadeAcao().getIdPrioridadeAcao() == idPriorAcao) {
						existeNaTela = true;
						break;
					}
				}

				if (existeNaTela == false) {
					listaDel.add(pa);
				}
			}

			// Deletions run before insertions, both through the same DAO.
			IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory.getDao(AtendimentoPriAcao.class);
			for (AtendimentoPriAcao pa: listaDel) {
				dao.remove(pa);
			}
			for (AtendimentoPriAcao apa: listaAdd) {
				dao.persist(apa);
			}
		}
	}
	
	/**
	 * Adds one action to a visit. idnAcaoInterna equal to 1 stores a priority-action link; any
	 * other value stores a competitor-action link. The returned TO carries the new link's key and
	 * the input's two flags.
	 */
	public AtendimentoAcaoTO addAtendimentoAcao(AtendimentoAcaoTO atendAcaoTO) throws DAOException, ValidationException {
		// The id starts at 0 and is replaced by the link's key after persist.
		AtendimentoAcaoTO retornoTO = new AtendimentoAcaoTO(0L, atendAcaoTO.getIdAtendimento(), atendAcaoTO.getIdAcao());
		IAtendimentoDAO atendimentoDAO = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		// The visit is loaded by key, unlike the sync methods above, which use a bare reference
		// entity.
		Atendimento atendimento = (Atendimento) atendimentoDAO.findByPk(atendAcaoTO.getIdAtendimento());
		if (atendAcaoTO.getIdnAcaoInterna() == 1) {
			PrioridadeAcao prioridadeAcao = new PrioridadeAcao();
			prioridadeAcao.setPK(atendAcaoTO.getIdAcao());			
			IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory.getDao(AtendimentoPriAcao.class);
			AtendimentoPriAcao at = new AtendimentoPriAcao();
			at.setAtendimento(atendimento);
			at.setPrioridadeAcao(prioridadeAcao);
			dao.persist(at);
			retornoTO.setIdAtendimentoAcao(at.getPK());
		} else {
			IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory.getDao(AtendimentoAcaoCon.class);
			AcaoConcorrencia acaoConcorrencia = new AcaoConcorrencia();
			acaoConcorrencia.setPK(atendAcaoTO.getIdAcao());
			AtendimentoAcaoCon at = new AtendimentoAcaoCon();
			at.setAtendimento(atendimento);
			at.setAcaoConcorrencia(acaoConcorrencia);
			dao.persist(at);
			retornoTO.setIdAtendimentoAcao(at.getPK());
		}
		// The visit is persisted again after either kind of link has been stored.
		atendimentoDAO.persist(atendimento);
		retornoTO.setIdnAcaoExterna(atendAcaoTO.getIdnAcaoExterna());
		retornoTO.setIdnAcaoInterna(atendAcaoTO.getIdnAcaoInterna());		
		return retornoTO;
	}

	/**
	 * Competitor-action counterpart of the priority-action sync above, with the same rules. Null
	 * or empty removes everything; new ids are added; ids no longer selected are deleted, with
	 * deletions run first.
	 */
	public void addAtendimentoAcaoConcorrencia(Long[] acaoConcorrenciaIds, long idAtendimento) throws DAOException, ValidationException {

		AtendimentoAcaoConQueryBuilder queryBuilder = new AtendimentoAcaoConQueryBuilder();
		queryBuilder.atendimento(idAtendimento);
		List<AtendimentoAcaoCon> lista = queryBuilder.getLista();

		List<AtendimentoAcaoCon> listaAdd = new ArrayList<AtendimentoAcaoCon>();
		List<AtendimentoAcaoCon> listaDel = new ArrayList<AtendimentoAcaoCon>();


		if (acaoConcorrenciaIds == null) {
			IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory.getDao(AtendimentoAcaoCon.class);
			for (AtendimentoAcaoCon pa: lista) {
				dao.remove(pa);
			}

		} else {

			// Selected ids without a stored link become new links built from key-only entities.
			for (int i = 0; i < acaoConcorrenciaIds.length; i++) {
				Long idAcaoCon = acaoConcorrenciaIds[i];
				boolean existeNoBanco = false;
				for (AtendimentoAcaoCon pa: lista) {
					if (pa.getAcaoConcorrencia().getIdAcaoConcorrencia() == idAcaoCon) {
						existeNoBanco = true;
						break;
					}
				}

				if (existeNoBanco == false) {
					AcaoConcorrencia acaoConcorrencia = new AcaoConcorrencia();
					acaoConcorrencia.setPK(idAcaoCon);
					Atendimento atendimentoRef = new Atendimento();
					atendimentoRef.setPK(idAtendimento);

					AtendimentoAcaoCon at = new AtendimentoAcaoCon();
					at.setAtendimento(atendimentoRef);
					at.setAcaoConcorrencia(acaoConcorrencia);

					listaAdd.add(at);
				}

			}

			// Stored links whose id is no longer selected are queued for removal.
			for (AtendimentoAcaoCon pa: lista) {

				boolean existeNaTela = false;
				for (int i = 0; i < acaoConcorrenciaIds.length; i++) {
					Long idAcaoCon = acaoConcorrenciaIds[i];
					if (pa.getAcaoConcorrencia().getIdAcaoConcorrencia() == idAcaoCon) {
						existeNaTela = true;
						break;
					}
				}
				
				if (existeNaTela == false) {
					listaDel.add(pa);
				}

			}

			IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory.getDao(AtendimentoAcaoCon.class);
			for (AtendimentoAcaoCon pa: listaDel) {
				dao.remove(pa);
			}
			for (AtendimentoAcaoCon aac: listaAdd) {
				dao.persist(aac);
			}
		}
	}

	/**
	 * Assembles the edit view of one visit: priority actions and competitor actions, each sorted
	 * by the action's ordem, plus stockouts, order suggestions and restocking entries read through
	 * the helper logic classes.
	 */
	public PromotorEdicaoTO getPromotorEdicaoTO(long idAtendimento) throws DAOException {

		PromotorEdicaoTO retorno = new PromotorEdicaoTO();
		Atendimento atendimento = new Atendimento();
		atendimento.setPK(idAtendimento);

		List<AtendimentoAcaoTO> listaAcoes = new ArrayList<AtendimentoAcaoTO>();
		List<AtendimentoAcaoTO> listaConcorrencia = new ArrayList<AtendimentoAcaoTO>();

		//Vou testar se existe alguma ação fixa também
		AtendimentoPriAcaoQueryBuilder qPriAcaoQueryBuilder = new AtendimentoPriAcaoQueryBuilder();
		List<AtendimentoPriAcao> priAcaoList = qPriAcaoQueryBuilder.atendimento(idAtendimento).getLista();

		// Sorts ascending by the action's ordem. Collections.sort is stable, so actions with equal
		// ordem keep the order the query returned.
		Collections.sort(priAcaoList, new Comparator<AtendimentoPriAcao>() {
			@Override
            public int compare(AtendimentoPriAcao o1, AtendimentoPriAcao o2) {
	            return o1.getPrioridadeAcao().getOrdem() > o2.getPrioridadeAcao().getOrdem() ? 1
	            		: o1.getPrioridadeAcao().getOrdem() < o2.getPrioridadeAcao().getOrdem() ? -1 : 0;
            }
		});
		for (AtendimentoPriAcao aa: priAcaoList) {
			AtendimentoAcaoTO retornoTO = new AtendimentoAcaoTO(aa.getIdAtendimentoPriAcao(), aa.getAtendimento().getIdAtendimento(), aa.getPrioridadeAcao().getIdPrioridadeAcao());
			// Priority actions are flagged internal (1) and not external (0);
			// removerAtendimentoAcao later uses the internal flag to pick the table.
			retornoTO.setIdnAcaoInterna((byte)1);
			retornoTO.setIdnAcaoExterna((byte)0);
			listaAcoes.add(retornoTO);
		}

		//Vou testar se existe alguma ação da concorrência também
		AtendimentoAcaoConQueryBuilder qAcaoConQueryBuilder = new AtendimentoAcaoConQueryBuilder();
		List<AtendimentoAcaoCon> acaoConcorrenciaList = qAcaoConQueryBuilder.atendimento(idAtendimento).getLista();

		// Competitor actions get the same ascending ordem sort.
		Collections.sort(acaoConcorrenciaList, new Comparator<AtendimentoAcaoCon>() {
			@Override
            public int compare(AtendimentoAcaoCon o1, AtendimentoAcaoCon o2) {
	            return o1.getAcaoConcorrencia().getOrdem() > o2.getAcaoConcorrencia().getOrdem() ? 1
	            		: o1.getAcaoConcorrencia().getOrdem() < o2.getAcaoConcorrencia().getOrdem() ? -1 : 0;
            }
		});

		for (AtendimentoAcaoCon aa: acaoConcorrenciaList) {
			AtendimentoAcaoTO retornoTO = new AtendimentoAcaoTO(aa.getIdAtendimentoAcaoCon(), aa.getAtendimento().getIdAtendimento(), aa.getAcaoConcorrencia().getIdAcaoConcorrencia());
			// Competitor actions carry the opposite flags: internal 0, external 1.
			retornoTO.setIdnAcaoInterna((byte)0);
			retornoTO.setIdnAcaoExterna((byte)1);
			listaConcorrencia.add(retornoTO);
		}

		retorno.setAcoes(listaAcoes);
		retorno.setAcoesConcorrencia(listaConcorrencia);

		// Stockout products of the visit come from PromotorAtendimentoRupturaLogic, built with the
		// visit id.
		List<PromotorProdutoRupturaTO> atendimentoRupturaList = new PromotorAtendimentoRupturaLogic(idAtendimento).getProdutosRupturasList();

		retorno.setRupturasTO(atendimentoRupturaList);


		PromotorPedidoSugestaoLogic logic = new PromotorPedidoSugestaoLogic();
		List<PedidoSugestaoTO> sugestoes = logic.getPedidoSugestaoDoAtendimento(idAtendimento);
		retorno.setSugestoes(sugestoes);

		PromotorAbastecimentoProdutoLogic logicAbt = new PromotorAbastecimentoProdutoLogic();
		List<AbastecimentoProdutoTO> abastecimentos = logicAbt.getAbastecimentoProdutoDoAtendimento(idAtendimento);
		retorno.setAbastecimentos(abastecimentos);
		return retorno;
	}

	/**
	 * Converts the unit of an order suggestion. Unlike getUnidadeMedidaTOFromUnidadeMedida, it
	 * marks the unit as persisted unconditionally and keys the type combo by the unit's code
	 * instead of its key.
	 */
	private UnidadeMedidaTO getUnidadeMedidaAtual(PedidoSugestao pedidoSugestao) {
		UnidadeMedidaTO to = new UnidadeMedidaTO();
		UnidadeMedida unidadeMedida = pedidoSugestao.getUnidadeMedida();
		to.setCodigo(unidadeMedida.getCodigo());
		to.setDescricao(unidadeMedida.getDescricao());
		to.setDisponivelParaCota(unidadeMedida.getIdnDisponivelParaCota());
		to.setId(unidadeMedida.getIdUnidadeMedida());
		to.setIdnAtivo(unidadeMedida.getIdnAtivo());
		to.setIdnPersistido(true);
		to.setPk(unidadeMedida.getPK());
		to.setSglTipoUnidadeMedida(new ComboTO(unidadeMedida.getCodigo(), unidadeMedida.getSglTipoUnidadeMedida()));
		to.setSglUnidadeMedida(unidadeMedida.getSglUnidadeMedida());
		return to;
	}

	/**
	 * Resolves the units a product can be sold in. The map entry is used when a map is given and
	 * holds the product; otherwise the product's own packaging list is used, which this class does
	 * not filter by active or display flags.
	 */
	@Override
	public List<UnidadeMedidaTO> getUnidadeMedidaListTODoProduto(Produto produto, Map<Long, Map<Long, ProdutoEmbalagem>> embalagemMap) {
		List<UnidadeMedidaTO> unidadeMedidaTOList = new ArrayList<UnidadeMedidaTO>();

		List<ProdutoEmbalagem> produtoEmbalagemList;

		if (embalagemMap == null) {
			produtoEmbalagemList = produto.getProdutoEmbalagemList();
		} else {
			Map<Long, ProdutoEmbalagem> map = embalagemMap.get(produto.getIdProduto());
			if (map != null) {
				produtoEmbalagemList = new ArrayList<ProdutoEmbalagem>(map.values());
			} else {
				produtoEmbalagemList = produto.getProdutoEmbalagemList();
			}
		}

		// With no packaging, the fallback is the sales unit, then the default unit. Example: no
		// packaging, no sales unit and default unit UN gives a one-element list with UN. With
		// neither unit, the result is empty.
		if (produtoEmbalagemList != null && produtoEmbalagemList.size() != 0) {
			for (ProdutoEmbalagem produtoEmbalagem : produtoEmbalagemList) {
				UnidadeMedida unidadeMedida = produtoEmbalagem.getEmbalagem().getUnidadeMedida();
				unidadeMedidaTOList.add(getUnidadeMedidaTOFromUnidadeMedida(unidadeMedida));
			}

		} else {
			UnidadeMedida unidadeMedida = produto.getUnidadeMedidaVenda();

			if (unidadeMedida == null) {
				unidadeMedida = produto.getUnidadeMedidaPadrao();

				if (unidadeMedida == null) {
					unidadeMedidaTOList = new ArrayList<UnidadeMedidaTO>(0);
					return unidadeMedidaTOList;
				}
			}
			unidadeMedidaTOList.add(getUnidadeMedidaTOFromUnidadeMedida(unidadeMedida));
		}
		return unidadeMedidaTOList;
	}

	/**
	 * The persisted flag is derived from the active flag: true only when idnAtivo is 1. The type
	 * combo is keyed by the unit's primary key.
	 */
	private UnidadeMedidaTO getUnidadeMedidaTOFromUnidadeMedida(UnidadeMedida unidadeMedida) {
		UnidadeMedidaTO to = new UnidadeMedidaTO();
		to.setCodigo(unidadeMedida.getCodigo());
		to.setDescricao(unidadeMedida.getDescricao());
		to.setDisponivelParaCota(unidadeMedida.getIdnDisponivelParaCota());
		to.setId(unidadeMedida.getIdUnidadeMedida());
		to.setIdnAtivo(unidadeMedida.getIdnAtivo());
		to.setIdnPersistido(unidadeMedida.getIdnAtivo() == 1);
		to.setPk(unidadeMedida.getPK());
		to.setSglTipoUnidadeMedida(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getSglTipoUnidadeMedida()));
		to.setSglUnidadeMedida(unidadeMedida.getSglUnidadeMedida());
		return to;
	}

	public void adicionarSugestaoProduto(ComboTO produtoSelecionado) {}

	/**
	 * The internal flag decides which table holds the link. The link is loaded by
	 * idAtendimentoAcao and then removed.
	 */
	public void removerAtendimentoAcao(AtendimentoAcaoTO atendimentoAcao) throws DAOException, ValidationException {
		if (atendimentoAcao.getIdnAcaoInterna() == 1) {
			IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory.getDao(AtendimentoPriAcao.class);
			IPrimaryKey findByPk = dao.findByPk(atendimentoAcao.getIdAtendimentoAcao());
			dao.remove(findByPk);
		} else {
			IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory.getDao(AtendimentoAcaoCon.class);
			IPrimaryKey findByPk = dao.findByPk(atendimentoAcao.getIdAtendimentoAcao());
			dao.remove(findByPk);
		}
	}

    /**
     * Persists each stockout TO as an entity and copies the generated key back into the same TO.
     * The returned list holds those same TO objects in input order.
     */
    public List<AtendimentoRupturaTO> addAtendimentoProdRuptura(List<AtendimentoRupturaTO> lista) throws DAOException, ValidationException {
	    IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO)DAOFactory.getDao(AtendimentoRuptura.class);
	    List<AtendimentoRupturaTO> listaRetorno = new ArrayList<AtendimentoRupturaTO>(lista.size());
	    for (AtendimentoRupturaTO atendimentoProdRupturaTO : lista) {
	    	AtendimentoRuptura apRuptura = (AtendimentoRuptura)dao.persist(atendimentoProdRupturaTO.toEntity());
	    	atendimentoProdRupturaTO.setIdAtendimentoProdRuptura(apRuptura.getPK());
	    	listaRetorno.add(atendimentoProdRupturaTO);
	    }
	    return listaRetorno;

    }
	
	/**
	 * Each removal uses an entity rebuilt from the TO through toEntity, not one loaded from
	 * storage.
	 */
	public void removeAtendimentoProdRuptura(List<AtendimentoRupturaTO> listaParaRemocao) throws DAOException {
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO)DAOFactory.getDao(AtendimentoRuptura.class);
		for (AtendimentoRupturaTO atendimentoProdRupturaTO : listaParaRemocao) {
			dao.remove(atendimentoProdRupturaTO.toEntity());
		}
	}

    /**
     * Builds a suggestion entity whose visit, location, partner, product and unit are key-only
     * references. The TO's own id is carried over. The generated key is written back into the same
     * TO, which is returned.
     */
    public PedidoSugestaoTO addPedidoSugestao(PedidoSugestaoTO sugestao) throws DAOException, ValidationException {
		IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO)DAOFactory.getDao(PedidoSugestao.class);
		PedidoSugestao element = new PedidoSugestao();
		Atendimento atendimentoRef = new Atendimento();
		atendimentoRef.setPK(sugestao.getIdAtendimento());
		element.setAtendimento(atendimentoRef);
		element.setData(sugestao.getData());
		element.setIdPedidoSugestao(sugestao.getIdPedidoSugestao());
		Local local = new Local();
		local.setPK(sugestao.getIdLocal());
		element.setLocal(local);
		Parceiro parceiro = new Parceiro();
		parceiro.setPK(sugestao.getIdParceiro());
		element.setParceiro(parceiro);
		Produto prod = new Produto();
		prod.setPK(sugestao.getProduto().getIdLong());
		element.setProduto(prod);
		element.setQuantidadeSugerida(sugestao.getQuantidade());
		// The unit is optional; without one the entity's unit stays unset.
		if (sugestao.getUnidadeMedida() != null) {
			UnidadeMedida um = new UnidadeMedida();
			um.setPK(sugestao.getUnidadeMedida().getIdLong());
			element.setUnidadeMedida(um);
		}
		PedidoSugestao gravado = (PedidoSugestao)dao.persist(element);
		sugestao.setIdPedidoSugestao(gravado.getPK());
		return sugestao;
    }
	
	/**
	 * The entity to remove carries only the suggestion id.
	 */
	public void removePedidoSugestao(PedidoSugestaoTO to) throws DAOException, ValidationException {
		IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO)DAOFactory.getDao(PedidoSugestao.class);

		PedidoSugestao element = new PedidoSugestao();
		element.setIdPedidoSugestao(to.getIdPedidoSugestao());
		dao.remove(element);
    }
	
	/**
	 * Builds one summary per visit in that day under the user's hierarchy: address, times,
	 * actions, stockouts, stock entries, suggestions, restocking entries and survey results. Each
	 * part is shown both as a count and as combo entries.
	 */
	public List<AtendimentoPromotorResumoDiaTO> resumoDia(long idUsuario, Date data) throws DAOException {
		// The queried period covers the whole day of data, from 00:00:00.000 to 23:59:59.999.
		Date inicio = DateUtils.truncate(data, Calendar.DATE);
		Date fim = DateUtils.addMilliseconds(DateUtils.addDays(inicio, 1), -1);
		AtendimentoQueryBuilder atendimentoQueryBuilder = AtendimentoQueryBuilder.and();
		atendimentoQueryBuilder.periodo(inicio, fim);
		atendimentoQueryBuilder.usuarioHierarquia(idUsuario);
		List<Atendimento> lista = atendimentoQueryBuilder.getLista();
		IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
		IProdutoValidadeDAO prodValidDao  = (IProdutoValidadeDAO)DAOFactory.getDao(ProdutoValidade.class);
		List<AtendimentoPromotorResumoDiaTO> retorno = new ArrayList<AtendimentoPromotorResumoDiaTO>(lista.size());
		for (Atendimento atendimento: lista) {
			AtendimentoPromotorResumoDiaTO res = new AtendimentoPromotorResumoDiaTO();
			// The summary's date is the requested day, not a time taken from the visit.
			res.setData(data);
			res.setObservacao(atendimento.getObservacao());
			res.setNomeCliente(atendimento.getParceiroAtendido().getNomeParceiro());
			// The address has the form street, number, city/state. Each part is appended only when
			// present, and the state needs a city.
			StringBuilder endereco = new StringBuilder("");
			if (atendimento.getLocalAtendido().getLogradouro() != null) {
				endereco.append(atendimento.getLocalAtendido().getLogradouro()+", ");
			}
			if (atendimento.getLocalAtendido().getNumeroLogradouro() != null) {
				endereco.append(atendimento.getLocalAtendido().getNumeroLogradouro()+", ");
			}
			if (atendimento.getLocalAtendido().getCidade() != null) {
				endereco.append(atendimento.getLocalAtendido().getCidade().getDescricao());
			}
			if (atendimento.getLocalAtendido().getCidade() != null
					&& atendimento.getLocalAtendido().getCidade().getUnidadeFederativa() != null) {
				endereco.append("/"+atendimento.getLocalAtendido().getCidade().getUnidadeFederativa().getSigla());
			}
			res.setEndereco(endereco.toString());
			res.setHoraInicio(atendimento.getHoraInicio());
			res.setHoraFinal(atendimento.getHoraFim());
			// The total time is set only for finished visits, i.e. those with an end hour.
			if(atendimento.getHoraFim() != null) {
				res.setHoraTotalMillis(atendimento.getTempoAtendimento());
			}


			//vou fazer uma consulta na tabela do atendimento agora
			ArrayList<ComboTO> acoes = new ArrayList<ComboTO>(0);
			ArrayList<ComboTO> conco = new ArrayList<ComboTO>(0);

			AtendimentoPriAcaoQueryBuilder qPriAcaoQueryBuilder = new AtendimentoPriAcaoQueryBuilder();
			List<AtendimentoPriAcao> priAcaoList = qPriAcaoQueryBuilder.atendimento(atendimento.getIdAtendimento()).getLista();
			for (AtendimentoPriAcao atendimentoPriAcao : priAcaoList) {
				// Combo entries are keyed by the link's own key and labelled with the action
				// description.
				acoes.add(new ComboTO(atendimentoPriAcao.getPK(), atendimentoPriAcao.getPrioridadeAcao().getDescricao()));
			}


			AtendimentoAcaoConQueryBuilder qAcaoConQueryBuilder = new AtendimentoAcaoConQueryBuilder();
			List<AtendimentoAcaoCon> acaoConcorrenciaList = qAcaoConQueryBuilder.atendimento(atendimento.getIdAtendimento()).getLista();
			for (AtendimentoAcaoCon atendimentoAcaoCon : acaoConcorrenciaList) {
				conco.add(new ComboTO(atendimentoAcaoCon.getPK(), atendimentoAcaoCon.getAcaoConcorrencia().getDescricao()));
			}

			res.setNroAcao(priAcaoList.size());
			res.setNroConcorrencia(acaoConcorrenciaList.size());
			res.setAcoes(acoes);
			res.setAcoesConcorrencia(conco);

			//Rupturas
			ArrayList<ComboTO> rupturas = new ArrayList<ComboTO>(0);

			AtendimentoRupturaQueryBuilder qRupturaQueryBuilder = new AtendimentoRupturaQueryBuilder();
			qRupturaQueryBuilder.atendimento(atendimento.getIdAtendimento());
			// Selects the stockout-type rows whose stockout belongs to this visit through a
			// subquery. Each row is one product and type pair, so a product with two stockout
			// types counts twice. Example: one product with 2 types gives nroRuptura 2.
			QueryBuilder query = new QueryBuilder(AtendimentoTipoRuptura.class);
			List<AtendimentoTipoRuptura> atdTipoRupturaList = query.in("atendimentoRuptura.idAtendimentoRuptura", qRupturaQueryBuilder).getLista();
			for (AtendimentoTipoRuptura atr : atdTipoRupturaList) {
				rupturas.add(new ComboTO(atr.getTipoProdutoRuptura().getPK(), atr.getAtendimentoRuptura().getProduto().getDescricao()+" - "+atr.getTipoProdutoRuptura().getDescricao()));
			}
			res.setNroRuptura(atdTipoRupturaList.size());
			res.setRupturas(rupturas);

			//Estoque/validade
			List<ProdutoValidade> estoqList = prodValidDao.busca(atendimento.getParceiroAtendido(), atendimento.getLocalAtendido());
			ArrayList<ComboTO> estoques = new ArrayList<ComboTO>(estoqList.size());
			int countEstoque = 0;
			for (ProdutoValidade pv: estoqList) {
				// Only expiry entries whose position date equals the visit's start date to the
				// millisecond are counted and listed.
				if (pv.getDataPosicao().getTime() == atendimento.getDataInicio().getTime()) {
					countEstoque++;
					estoques.add(new ComboTO(pv.getPK(), pv.getProduto().getDescricao()));
				}
			}
			res.setNroEstoque(countEstoque);
			res.setEstoques(estoques);

			PromotorPedidoSugestaoLogic logic = new PromotorPedidoSugestaoLogic();
			List<PedidoSugestaoTO> sugestoes = logic.getPedidoSugestaoDoAtendimento(atendimento.getPK());
			ArrayList<ComboTO> sugestoesComboTO = new ArrayList<ComboTO>(sugestoes.size());
			for (PedidoSugestaoTO to: sugestoes) {
				sugestoesComboTO.add(to.getProduto());
			}
			res.setNroSugestao(sugestoes.size());
			res.setSugestoes(sugestoesComboTO);

			PromotorAbastecimentoProdutoLogic logicAbast = new PromotorAbastecimentoProdutoLogic();
			List<AbastecimentoProdutoTO> abastecimentos = logicAbast.getAbastecimentoProdutoDoAtendimento(atendimento.getPK());
			ArrayList<ComboTO> abastecimentosComboTO = new ArrayList<ComboTO>(abastecimentos.size());
			for (AbastecimentoProdutoTO to: abastecimentos) {
				abastecimentosComboTO.add(to.getProduto());
			}
			res.setNroAbastecimentos(abastecimentos.size());
			res.setAbastecimentos(abastecimentosComboTO);

			// The survey count is the size of the visit's result list.
			res.setNroPesquisa(atendimento.getPesquisaResultadoList().size());

			retorno.add(res);
		}
		return retorno;
	}
	
	/**
	 * Registering the time clock is mandatory only when the parameter equals 1. An absent
	 * parameter defaults to 0 and yields false; a lookup failure is logged and also yields false.
	 */
	public boolean isObrigatorioRegistroPonto() {
		boolean obrigatorio = true;
		IGetParam param = ServiceManager.get(IGetParam.class);
		try {
	        if (param.getInt("sim3gm.promotor.idnusaregistroponto", 0) != 1) {
	        	obrigatorio = false;
	        };
        } catch (WSException e) {
	        Log.getLogger(this.getClass()).error("Erro ao recuperar o parâmetro SIM3G_PROMOTOR_IDNUSAREGISTROPONTO");
	        obrigatorio = false;
        }
		return obrigatorio;
	}

	/**
	 * An absent parameter defaults to 5 before conversion through EPromotorGpsFoto.getByValor. A
	 * lookup failure falls back to SEM_GPS_SEM_FOTO.
	 */
	public EPromotorGpsFoto getValidacaoGpsFoto() {
		IGetParam param = ServiceManager.get(IGetParam.class);
		EPromotorGpsFoto byValor;
		try {
	        byValor = EPromotorGpsFoto.getByValor(param.getInt("sim3gm.promotor.registroponto.gpsfoto", 5));
        } catch (WSException e) {
	        Log.getLogger(this.getClass()).error("Erro ao recuperar o parâmetro SIM3G_PROMOTOR_REGISTROPONTO_GPSFOTO");
	        byValor = EPromotorGpsFoto.SEM_GPS_SEM_FOTO;
        }
		return byValor;
    }

    /**
     * The work day counts as started when today's clock records without justification are odd in
     * number. Example: 3 records (in, out, in) give true and 2 give false. A DAO failure gives
     * false.
     */
    public boolean isJornadaTrabalhoIniciada(long idUsuario) {
		if (jornadaTrabalhoIniciada == null) {
			//Vai olhar para o banco e ver se a jornada já foi iniciada ou não.
			try {
				Calendar cInicial = GregorianCalendar.getInstance();
				cInicial.setTime(DateUtil.newDate());
				// Only hour and minute are set, so both window bounds keep the current time's
				// seconds and milliseconds.
				cInicial.set(Calendar.HOUR_OF_DAY, 0);
				cInicial.set(Calendar.MINUTE, 0);
				Calendar cFinal = GregorianCalendar.getInstance();
				cFinal.setTime(DateUtil.newDate());
				cFinal.set(Calendar.HOUR_OF_DAY, 23);
				cFinal.set(Calendar.MINUTE, 59);
				RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
				query.usuario(idUsuario);
				query.periodo(cInicial.getTime(), cFinal.getTime());
				query.semJustificativa();
				List<RegistroPonto> lista = query.getLista();
				if (lista != null) {
					if (lista.size() % 2 != 0) { //impar
						jornadaTrabalhoIniciada = true;
					} else {
						jornadaTrabalhoIniciada = false;
					}
				}
			} catch (DAOException e) {
				jornadaTrabalhoIniciada = false;
			}
		}
		return jornadaTrabalhoIniciada;
    }

    /**
     * Counts the items of one visit for the promoter's main tab: priority actions, competitor
     * actions, stockouts, suggestions, expiry entries and surveys.
     */
    public PromotorResumoIndicadoresTO getPromotorResumoIndicadoresTO(long idAtendimento) throws DAOException {

		//Contagem dos itens da tela principal da aba promotor
		PromotorResumoIndicadoresTO to = new PromotorResumoIndicadoresTO();

		AtendimentoPriAcaoQueryBuilder acaoQueryBuilder = new AtendimentoPriAcaoQueryBuilder();
		acaoQueryBuilder.atendimento(idAtendimento);

		AtendimentoAcaoConQueryBuilder concorrenciaQueryBuilder = new AtendimentoAcaoConQueryBuilder();
		concorrenciaQueryBuilder.atendimento(idAtendimento);

		// Only the id lists are fetched, and their sizes become the counts.
		to.setPrioridadeAcao(acaoQueryBuilder.getIds().size());
		to.setAcaoConcorrencia(concorrenciaQueryBuilder.getIds().size());

		//Ruptura
		AtendimentoRupturaQueryBuilder queryRupura = new AtendimentoRupturaQueryBuilder();
		to.setRuptura(queryRupura.atendimento(idAtendimento).getIds().size());

		//Sugestão de Pedido
		AtendimentoQueryBuilder q = AtendimentoQueryBuilder.and();
		// The visit is loaded as a unique result by id; the partner and location used below come
		// from it.
		Atendimento atendimento = (Atendimento) q.field("idAtendimento", idAtendimento).getUniqueResult();
		IPedidoSugestaoDAO sugestaoDao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
		List<PedidoSugestao> sugestoes = sugestaoDao.buscaPorAtendimento(atendimento);
		// A null suggestion list leaves the count at the TO's default.
		if (sugestoes != null) {
			to.setSugestaoPedidos(sugestoes.size());
		}

		//Validade do Produto
		IProdutoValidadeDAO prodValidDao = (IProdutoValidadeDAO)DAOFactory.getDao(ProdutoValidade.class);
		List<ProdutoValidade> estoqList = prodValidDao.busca(atendimento.getParceiroAtendido(), atendimento.getLocalAtendido());
		// This count covers every expiry entry of the partner and location, without resumoDia's
		// match on the visit's start date.
		to.setValidadeProduto(estoqList.size());

		//Pesquisas
		if (atendimento.getPesquisaResultadoList() != null) {
			to.setPesquisas(atendimento.getPesquisaResultadoList().size());
		}
		return to;
	}
}
