/*
 * Deletes, saves and lists the occurrences recorded on agricultural project areas. The
 * transactional remove(Set, facade) is the main delete path: it checks the harvest and per-area
 * permissions, then strips each occurrence's recommendation links, application links and images,
 * and removes any shared product left with no remaining link. gravar persists new images once,
 * then for each chosen area creates an occurrence, attaches image links and GPS mapping, and can
 * update the estimate and the area's stage. The three static id sets are shared state that the
 * private delete helpers require, and only remove(Set, facade) initialises them, once per
 * occurrence.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisOcorrenciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.OcorrenciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaDegenerativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OcorrenciaLogic {

	/**
	 * Ids of OcorrenciaIPrAplicacao rows removed while the current occurrence is being deleted; it
	 * is null until remove(Set, facade) first assigns it.
	 */
	static Set<Long> idsOcorrenciaIPrAplicacaoRemovidos;
	
	/**
	 * Ids of ProdutoReOIdentificada rows removed during the current occurrence's deletion,
	 * excluded from the "any links left?" count in removeVinculosRecomendacao.
	 */
	static Set<Long> idsProdutoReOIdentificadaRemovidos;
	
	/**
	 * Ids of ProdutoRecProAplicacao rows removed during the current occurrence's deletion,
	 * excluded from the count in removeProdutoRecomendado.
	 */
	static Set<Long> idsProdutoRecProAplicacaoRemovidos;
	
	/**
	 * All work runs in one transaction; any exception rolls it back and is rethrown unchanged, so
	 * a partial delete is not committed.
	 */
	public static void remove(Set<Long> idsOcorrencias, ProjetoAgricolaFacade facade) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			List<OcorrenciaIdentificada> ocorrenciaIdentificadaList = new OcorrenciaIdentificadaQueryBuilder()
					.in("idOcorrenciaIdentificada", idsOcorrencias).getLista();
			// The harvest and permission checks all run before the first delete, so a failed check
			// throws with nothing removed yet.
			ProjetoAgricolaLogic.validaSafraEncerrada(facade.getProjetoAgricola().getSafra());
			for(OcorrenciaIdentificada ocorrencia : ocorrenciaIdentificadaList) {
				// The permission check takes a list of areas, so each occurrence's single area is
				// wrapped in a one-element list.
				List<ProjetoAgricolaArea> list = new ArrayList<ProjetoAgricolaArea>(0);
				list.add(ocorrencia.getProjetoAgricolaArea());
		    	ProjetoAgricolaLogic.validaPermissaoExclusaoArea(facade.getIdUsuarioLogado(), "", list);
			}
			IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
			for(OcorrenciaIdentificada ocorrencia : ocorrenciaIdentificadaList) {
				// The sets are reset for each occurrence, so the not_in exclusions only cover rows
				// removed while handling this one occurrence.
				idsProdutoReOIdentificadaRemovidos = new HashSet<Long>(0);
				idsProdutoRecProAplicacaoRemovidos = new HashSet<Long>(0);
				idsOcorrenciaIPrAplicacaoRemovidos = new HashSet<Long>(0);
				// Recommendation links go first, then application links, then images, and the
				// occurrence row itself is removed last, after nothing of its own still points to
				// it.
				removeVinculosRecomendacao(ocorrencia);
				removerVinculosAplicacao(ocorrencia);
				removerOcorrenciaIdentImagem(ocorrencia);
				dao.remove(ocorrencia);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {// NOSONAR
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		} 
	}

	/**
	 * For each link owned by this occurrence, the link is removed and its id recorded; the other
	 * links to the same ProdutoRecomendado are then counted, excluding recorded ids, and the
	 * product is removed when none remain. Example: product P linked twice from this occurrence
	 * gives a count of 1 after the first link and 0 after the second, so P is removed once. Needs
	 * idsProdutoReOIdentificadaRemovidos initialised by remove(Set, facade).
	 */
	private static void removeVinculosRecomendacao(OcorrenciaIdentificada ocorrencia) throws DAOException {
		List<ProdutoReOIdentificada> list = ocorrencia.getProdutoReOIdentificadaList();
		IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
		if(list != null && list.size() > 0) {
			for (ProdutoReOIdentificada item : list) {
				// Only links whose occurrence PK equals this occurrence's PK are touched.
				if (ocorrencia.getPK() == item.getOcorrenciaIdentificada().getPK()) {
					// The product is read before the link is removed, because it is needed for the
					// count and the removal that follow.
					ProdutoRecomendado produtoRecomendado = item.getProdutoRecomendado();
					dao.remove(item);
					idsProdutoReOIdentificadaRemovidos.add(item.getPK());
					IQueryBuilder query = new QueryBuilder(ProdutoReOIdentificada.class);
					query.field("produtoRecomendado.idProdutoRecomendado", produtoRecomendado.getPK());
					query.not_in("idProdutoReOIdentificada", idsProdutoReOIdentificadaRemovidos);
					if (query.getCount().intValue()== 0) {
						removeProdutoRecomendado(produtoRecomendado);
					}
				}
			}
		}
	}

	/**
	 * Applies the same link-count rule one level down: each ProdutoRecProAplicacao link of this
	 * product is removed, and its ProdutoAplicacao is removed when no ProdutoRecProAplicacao link
	 * outside the recorded ids points to it. Only ProdutoRecProAplicacao rows are counted for that
	 * decision.
	 */
	private static void removeProdutoRecomendado(ProdutoRecomendado produtoRecomendado) throws DAOException {
		List<ProdutoRecProAplicacao> list = produtoRecomendado.getProdutoRecProAplicacaoList();
		IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
		if(list != null && list.size() > 0) {
			for (ProdutoRecProAplicacao item : list) {
				if (produtoRecomendado.getPK() == item.getProdutoRecomendado().getPK()) {
					ProdutoAplicacao produtoAplicacao = item.getProdutoAplicacao();
					dao.remove(item);
					idsProdutoRecProAplicacaoRemovidos.add(item.getPK());
					IQueryBuilder query = new QueryBuilder(ProdutoRecProAplicacao.class);
					query.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
					query.not_in("idProdutoRecProAplicacao", idsProdutoRecProAplicacaoRemovidos);
					if (query.getCount().intValue()== 0) {
						IProdutoAplicacaoDAO daoPA = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
						daoPA.remove(produtoAplicacao);
					}
				}
			}
		}
		// The recommended product itself is removed whether or not it had any application links.
		IProdutoRecomendadoDAO daoPR = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
		daoPR.remove(produtoRecomendado);
	}

	/**
	 * Same pattern for application links: each link owned by the occurrence is removed and its id
	 * recorded in idsOcorrenciaIPrAplicacaoRemovidos. The ProdutoAplicacao is removed once no
	 * other OcorrenciaIPrAplicacao link points to it.
	 */
	private static void removerVinculosAplicacao(OcorrenciaIdentificada ocorrencia) throws DAOException {
		List<OcorrenciaIPrAplicacao> list = ocorrencia.getOcorrenciaIPrAplicacaoList();
		IOcorrenciaIPrAplicacaoDAO dao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		if(list != null && list.size() > 0) {
			for (OcorrenciaIPrAplicacao item : list) {
				if (ocorrencia.getPK() == item.getOcorrenciaIdentificada().getPK()) {
					ProdutoAplicacao produtoAplicacao = item.getProdutoAplicacao();
					dao.remove(item);
					idsOcorrenciaIPrAplicacaoRemovidos.add(item.getPK());
					IQueryBuilder query = new QueryBuilder(OcorrenciaIPrAplicacao.class);
					query.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
					query.not_in("idOcorrenciaIPrAplicacao", idsOcorrenciaIPrAplicacaoRemovidos);
					if (query.getCount().intValue()== 0) {
						IProdutoAplicacaoDAO daoPA = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
						daoPA.remove(produtoAplicacao);
					}
				}
			}
		}
	}

	/**
	 * Works in two passes: it first removes every link owned by the occurrence, collecting their
	 * products, and only then counts each product's remaining links, removing it on zero. It opens
	 * no transaction, uses no not_in exclusion and does not touch the static sets, so it can be
	 * called outside remove(Set, facade).
	 */
	public static void removerProdutoRecomendadoOcorrencia(OcorrenciaIdentificada ocorrencia, Long idUsuario) throws Exception {
		List<ProdutoReOIdentificada> list = ocorrencia.getProdutoReOIdentificadaList();
		if(list != null && list.size() > 0) {
			List<ProdutoRecomendado> produtosRecomendados = new ArrayList<ProdutoRecomendado>(0);
			for(ProdutoReOIdentificada item: list) {
				IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
				if (ocorrencia.getPK() == item.getOcorrenciaIdentificada().getPK()) {
					produtosRecomendados.add(item.getProdutoRecomendado());
					dao.remove(item);
				}
			}
			// Counting after all links are gone means a product linked twice from this occurrence
			// is seen with zero links on its check.
			for(ProdutoRecomendado item: produtosRecomendados) {
				IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
				IQueryBuilder query = new QueryBuilder(ProdutoReOIdentificada.class);
				query.field("produtoRecomendado.idProdutoRecomendado", item.getPK());
				if (query.getCount().intValue()== 0) {
					dao.remove(item);
				}
			}
		}
	}

	/**
	 * Two-pass variant for application links: links owned by the occurrence are removed first,
	 * then each collected ProdutoAplicacao is removed if no OcorrenciaIPrAplicacao still
	 * references it. No transaction is opened here.
	 */
	public static void removerProdutoAplicacaoOcorrencia(OcorrenciaIdentificada ocorrencia, Long idUsuario) throws Exception {
		IOcorrenciaIPrAplicacaoDAO dao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		List<OcorrenciaIPrAplicacao> list = ocorrencia.getOcorrenciaIPrAplicacaoList();
		if(list != null && list.size() > 0) {
			List<ProdutoAplicacao> produtosAplicados = new ArrayList<ProdutoAplicacao>(0);
			for(OcorrenciaIPrAplicacao item: list) {
				if (ocorrencia.getPK() == item.getOcorrenciaIdentificada().getPK()) {
					produtosAplicados.add(item.getProdutoAplicacao());
					dao.remove(item);
				}
			}
			for(ProdutoAplicacao item: produtosAplicados) {
				IProdutoAplicacaoDAO daoPR = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
				IQueryBuilder query = new QueryBuilder(OcorrenciaIPrAplicacao.class);
				query.field("produtoAplicacao.idProdutoAplicacao", item.getPK());
				if (query.getCount().intValue()== 0) {
					daoPR.remove(item);
				}
			}
		}
	}

	/**
	 * Loads the occurrence's image links through dao.busca, removes each link and then passes its
	 * Imagem to removerImagem. That method removes the Imagem only if no other record still uses
	 * it.
	 */
	public static void removerOcorrenciaIdentImagem(OcorrenciaIdentificada ocorrencia) throws DAOException {
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
		List<OcorrenciaIdentImagem> imagens = dao.busca(ocorrencia);
		for(OcorrenciaIdentImagem ocorrenciaIdentImagem: imagens) {
			dao.remove(ocorrenciaIdentImagem);
			removerImagem(ocorrenciaIdentImagem.getIdImagem());
		}
	}

	/**
	 * Removes each given occurrence directly, with no link or image cleanup, no permission check
	 * and no transaction of its own.
	 */
	public static void remove(List<OcorrenciaIdentificada> ocorrencias) throws DAOException {
		IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
		for (OcorrenciaIdentificada ocorrenciaIdentificada : ocorrencias) {
			dao.remove(ocorrenciaIdentificada);
		}
	}

	/**
	 * A null image is ignored; otherwise the Imagem row is removed only when
	 * imagemVinculadaNRegistros reports false for its PK.
	 */
	public static void removerImagem(Imagem img) throws DAOException {
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		if(img != null && !dao.imagemVinculadaNRegistros(img.getPK())) { 
			imageDAO.remove(img);
		}
	}

	/**
	 * Combo list of active degenerative occurrences for a culture, restricted to the given
	 * occurrence type ids.
	 */
	public static List<ComboTO> buscarOcorrenciaDegenerativaList(Long idCultura, long[] tipoOcorrencias) throws Exception {
		OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.somenteAtivos().cultura(idCultura).tipoOcorrencias(tipoOcorrencias);
		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	/**
	 * Same query for a single type given as text; a non-numeric tipoOcorrencia makes
	 * Long.parseLong throw NumberFormatException.
	 */
	public static List<ComboTO> buscarOcorrenciaDegenerativaList(Long idCultura, String tipoOcorrencia, int first, int rowsPg)
			throws Exception {
		OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.somenteAtivos().cultura(idCultura).tipoOcorrencia(Long.parseLong(tipoOcorrencia));
		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	/**
	 * Combo list of all active occurrence types.
	 */
	public static List<ComboTO> buscarTipoOcorrencia() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoOcorrencia.class);
		query.somenteAtivos();
		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	/**
	 * Builds the two lists a new-occurrence form needs: active commitment levels and the active
	 * stages of the project's culture. projetoAgricola and its culture must be non-null.
	 */
	public static DadosIniciaisOcorrenciaTO getDadosIniciais(ProjetoAgricola projetoAgricola) throws Exception {
		DadosIniciaisOcorrenciaTO dadosIniciaisTO = new DadosIniciaisOcorrenciaTO();
		IQueryBuilder query = new QueryBuilder(NivelComprometimento.class);
		query.somenteAtivos();
		dadosIniciaisTO.setComprometimento(ModelUtil.configureComboToList(query.getComboList(), true, true));
		
		EstagioQueryBuilder query1 = new EstagioQueryBuilder();
		query1.somenteAtivos().cultura(projetoAgricola.getCultura().getIdCultura());
		dadosIniciaisTO.setEstagio(ModelUtil.configureComboToList(query1.getComboList(), true, true));
		
		return dadosIniciaisTO;
	}

	/**
	 * Occurrences of one area selected by the query builder's dataDeHoje filter on the current
	 * date; a null area id gives an empty result instead of a query.
	 */
	public static List<ProjetoAgricolaResumidoTO> getOcorrenciasPorAreaEData(Long idProjetoAgricolaArea) throws Exception {
		List<OcorrenciaIdentificada> retorno = new ArrayList<OcorrenciaIdentificada>(0);
		if(idProjetoAgricolaArea != null) {
			OcorrenciaIdentificadaQueryBuilder query = new OcorrenciaIdentificadaQueryBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea);
			query.dataDeHoje(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteOcorrenciaTO(retorno, idProjetoAgricolaArea);
	}
	
	/**
	 * Maps each occurrence to a summary TO, then sorts by ProjetoAgricolaResumidoTO's natural
	 * ordering. Every occurrence must have an OcorrenciaDegenerativa; the user and commitment
	 * level may be null.
	 */
	private static List<ProjetoAgricolaResumidoTO> converteOcorrenciaTO(List<OcorrenciaIdentificada> lista, Long idProjetoAgricolaArea) throws DAOException {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		for(OcorrenciaIdentificada oc: lista) {
			ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();
			to.setType(EParamsProjetoAgricolaResumoList.OCORRENCIA);
			to.setIdEntidade(oc.getPK());
			to.setIdOcorrenciaDegenerativa(oc.getOcorrenciaDegenerativa().getPK());
			to.setDescricao(oc.getOcorrenciaDegenerativa().getDescricao());
			to.setIdUsario(oc.getUsuario() != null? oc.getUsuario().getPK(): null);
			// Each TO gets its own list from a fresh query, so N occurrences cost N
			// commitment-level queries.
			to.setListComboTo(getListComprometimento());
			// The selected commitment level is held as the string form of its PK, matching combo
			// ids; it is null when no level is set.
			to.setComboToSelecionado(oc.getNivelComprometimento() != null ? String.valueOf(oc.getNivelComprometimento().getPK()) : null);
			to.setTamanhoArea(oc.getTamanhoArea());
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			retorno.add(to);
		}
		Collections.sort(retorno);
		return retorno;
	}

	private static List<ComboTO> getListComprometimento() throws DAOException {
		IQueryBuilder query = new QueryBuilder(NivelComprometimento.class);
		query.somenteAtivos();
		return ModelUtil.configureComboToList(query.getComboList(), true, true);
	}

	/**
	 * Same as getOcorrenciasPorAreaEData but with the builder's dataHistorico filter, so it lists
	 * past occurrences for the area.
	 */
	public static List<ProjetoAgricolaResumidoTO> getOcorrenciaHistorico(Long idProjetoAgricolaArea) throws Exception {
		List<OcorrenciaIdentificada> retorno = new ArrayList<OcorrenciaIdentificada>(0);
		if(idProjetoAgricolaArea != null) {
			OcorrenciaIdentificadaQueryBuilder query = new OcorrenciaIdentificadaQueryBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea);
			query.dataHistorico(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteOcorrenciaTO(retorno, idProjetoAgricolaArea);
	}

	/**
	 * Loads by primary key and converts through OcorrenciaTO.parseTO.
	 */
	public static OcorrenciaTO buscar(Long idOcorrencia) throws Exception {
		IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
		OcorrenciaIdentificada serv = (OcorrenciaIdentificada) dao.findByPk(idOcorrencia);
		return new OcorrenciaTO().parseTO(serv);
		
	}

	/**
	 * Creates one occurrence per area id in dados and returns the persisted entities in area
	 * order. Opens no transaction, so the caller decides commit or rollback.
	 */
	public static List<OcorrenciaIdentificada> gravar(ProjetoAgricolaFacade facade, OcorrenciaTO dados, boolean atualizarUltimaEstimativa, boolean atualizarEstagio) throws Exception {
		List<OcorrenciaIdentificada> retorno = new ArrayList<OcorrenciaIdentificada>(0);
		IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
		IProjetoAgricolaAreaDAO projAreaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		IEstagioDAO estagioDAO = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		BigDecimal tamanhoArea = null;
		// New images (idEntityImage 0) are persisted once, before the area loop, and the generated
		// id is written back into the TO. Every area's image links then point at the same Imagem
		// row. Example: 3 areas and 1 new image give 1 Imagem row and 3 link rows.
		if(dados.getImagens() != null) {
			IImagemDAO imgDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			List<ImagemTO> imagens = new ArrayList<ImagemTO>(0);
			for(ImagemTO img: dados.getImagens()) {
				if(img.getIdEntityImage() == 0) {
					Imagem imageEntity = new Imagem();
					imageEntity.setImagem(img.getImagem());
					imgDao.persist(imageEntity);
					img.setIdEntityImage(imageEntity.getIdImagem());
				}
				imagens.add(img);
			}
			dados.setImagens(imagens);
		}
		
		for (Long idProjetoAgricolaArea : dados.getAreas()) {
			// With a single area tamanhoArea stays null and the size set by parseEntity is kept.
			// With two or more, each occurrence takes its own area's full size.
			if(dados.getAreas().size() > 1) {
				tamanhoArea = ((ProjetoAgricolaArea) projAreaDAO.findByPk(idProjetoAgricolaArea)).getTamanhoArea();
			}
			long idOcoDeg = dados.getOcorrenciaDeg().getPK();
			OcorrenciaIdentificada sr = dados.parseEntity(idProjetoAgricolaArea, idOcoDeg);
			if(tamanhoArea != null) {
				sr.setTamanhoArea(tamanhoArea);
			}
			// The entity returned by persist is the one kept, returned and used as the owner of
			// image links and mapping.
			OcorrenciaIdentificada oi = (OcorrenciaIdentificada) dao.persist(sr);
			retorno.add(oi);
			if(dados.getImagens() != null) {
				gravaImagens(oi, dados);
			}
			if(dados.getMapeamento() != null) {
				// The mapped area references the occurrence, and the occurrence is saved again
				// with the area set so the link exists on both sides.
				PontoGpsArea area = gravaMapeamento(oi, dados.getMapeamento());
				if(area != null) {
					oi.setPontoGpsArea(area);
					dao.persist(oi);
				}
			}
			if(atualizarUltimaEstimativa) {
				EstimativaLogic.atualizarUltimaEstimativa(sr);
			}
			// When requested, the area's stage becomes the stage chosen in dados, or is cleared
			// when no stage id was given.
			if(atualizarEstagio) {
				ProjetoAgricolaArea area = facade.getArea(idProjetoAgricolaArea);
				if(dados.getEstagio().getId() != null) {
					area.setEstagio(estagioDAO.findByPk(dados.getEstagio().getIdLong()));
				} else {
					area.setEstagio(null);
				}
				projAreaDAO.persist(area);
			}
		}
		return retorno;
	}

	/**
	 * A mapping PK of 0 means a new PontoGpsArea; any other value loads the stored one. Colour and
	 * owner are set and the area is persisted before the points are saved so they can refer to it.
	 */
	private static PontoGpsArea gravaMapeamento(OcorrenciaIdentificada ocor, MapeamentoGenericTO to) throws Exception {
		IPontoGpsAreaDao dao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
		PontoGpsArea area = new PontoGpsArea();
		if(to.getPk() != 0) { 
			area = (PontoGpsArea) dao.findByPk(to.getPk());
		}
		area.setCorAreaMapeada(to.getCor());
		area.setOcorrenciaIdentificada(ocor);
		dao.persist(area);
		gravarPontoGPS(to.getPontoGpsList(), area);
		return area;
	}
	
	/**
	 * Applies per-point change flags. Flag 0 means unchanged and is skipped. A point with no
	 * stored key is inserted unless flagged removed. A stored point is removed when flagged
	 * removed, or saved against pga when flagged edited; any other flag is ignored. Example: a new
	 * point flagged removed writes nothing.
	 */
	public static void gravarPontoGPS(List<PontoGpsTO> pList,PontoGpsArea pga) throws Exception {
		IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
		for (PontoGpsTO p : pList) {
			if(p.getFlag() != 0){
				// A key that is null, empty or "0" marks a point not yet stored.
				if(p.getChave() == null || p.getChave().equals("") || p.getChave().equals("0")) {
					if(p.getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
						//se é um ponto novo e marcado como remover não faz nada
					} else {
						//ponto novo
						PontoGps entity = p.parseEntity();
						entity.setPontoGpsArea(pga);
						dao.persist(entity);
					}
				} else {
					if(p.getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
						// The entity to remove is built from the TO, not loaded, so the TO must
						// carry the stored key.
						PontoGps entity = p.parseEntity();
						dao.remove(entity);
					} else if(p.getFlag() == PontoGpsTO.FLAG_EDITADO) {
						PontoGps entity = p.parseEntity();
						entity.setPontoGpsArea(pga);
						dao.persist(entity);
					}
				}
			}
		}
	}

	/**
	 * Applies per-image change flags for one occurrence, skipping flag 0. A new link (pk 0) is
	 * created unless flagged removed. For an existing link flagged removed, the Imagem is removed
	 * first if imagemVinculadaNRegistros reports false, then the link. Flagged edited updates only
	 * the description.
	 */
	private static void gravaImagens(OcorrenciaIdentificada ocorrencia, OcorrenciaTO to) throws Exception {
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		for(ImagemTO img: to.getImagens()) {
			if(img.getFlag() != 0) {
				if(img.getPk() == 0) {
					if(img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
						//se é uma imagem nova e marcada como removida ignora
					} else {
						OcorrenciaIdentImagem entity = new OcorrenciaIdentImagem();
						entity.setDescricao(img.getDescricao());
						Imagem imageEntity = new Imagem();
						// A bare Imagem carrying only the id refers to the row persisted earlier
						// in gravar, without loading it.
						imageEntity.setIdImagem(img.getIdEntityImage());
						entity.setIdImagem(imageEntity);
						entity.setOcorrenciaIdentificada(ocorrencia);
						dao.persist(entity);
					}
				} else {
					if(img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
						OcorrenciaIdentImagem entity = (OcorrenciaIdentImagem) dao.findByPk(img.getPk());
						if(entity.getIdImagem() != null && !dao.imagemVinculadaNRegistros(entity.getIdImagem().getPK())) {
							imageDAO.remove(entity.getIdImagem());
						}
						dao.remove(entity);
					} else if(img.getFlag() == ImagemTO.FLAG_EDITADO) {
						OcorrenciaIdentImagem entity = (OcorrenciaIdentImagem) dao.findByPk(img.getPk());
						entity.setDescricao(img.getDescricao());
						dao.persist(entity);
					}
				}
			}
		}
	}
	
	/**
	 * Builds unsaved summary TOs for the selected degenerative occurrences: entity id 0, area size
	 * zero and no commitment level chosen. Each TO still gets its own commitment-level list query.
	 */
	public static List<ProjetoAgricolaResumidoTO> addOcorrencias(long[] result, Long idProjetoAgricolaArea) throws DAOException {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		new ArrayList<OcorrenciaIdentificada>(0);
		for(ComboTO oc: buscarOcorrenciaDegenativaSelecionadas(result)) {
			ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();
			to.setType(EParamsProjetoAgricolaResumoList.OCORRENCIA);
			to.setIdEntidade(0l);
			to.setIdOcorrenciaDegenerativa(oc.getIdLong());
			to.setDescricao(oc.getDescricao());
			to.setListComboTo(getListComprometimento());
			to.setComboToSelecionado(null);
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			to.setTamanhoArea(DecimalUtils.zero());
			retorno.add(to);
		}
		
		return retorno;
	}

	/**
	 * Copying into a set drops duplicate ids before the in query; the result is the matching
	 * combos.
	 */
	public static List<ComboTO> buscarOcorrenciaDegenativaSelecionadas(long[] result) throws DAOException {
		Set<Long> idsSelecionados = new HashSet<Long>(0);
		for(long id: result) {
			idsSelecionados.add(id);
		}
		OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.in("idOcorrenciaDegenerativa", idsSelecionados);
		return query.getComboList();
	}

	/**
	 * Same id filter as buscarOcorrenciaDegenativaSelecionadas, but it returns the entities
	 * instead of combos.
	 */
	public static List<OcorrenciaDegenerativa> buscarOcorrenciaDegenativasSelecionadas(long[] result) throws DAOException {
		Set<Long> idsSelecionados = new HashSet<Long>(0);
		for(long id: result) {
			idsSelecionados.add(id);
		}
		OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.in("idOcorrenciaDegenerativa", idsSelecionados);
		return query.getLista();
	}

	/**
	 * Single combo for one degenerative occurrence, selected by exact id.
	 */
	public static ComboTO buscarOcorrenciaDegenativaSelecionada(long idOcorrencia) throws DAOException {
		OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.field("idOcorrenciaDegenerativa", idOcorrencia);
		return query.getComboTO();
	}

	/**
	 * One combo per occurrence in the given areas, with the occurrence PK as id and its
	 * degenerative occurrence's description as label. Two occurrences of the same kind therefore
	 * share a label, and the list is not sorted here.
	 */
	public static List<ComboTO> getOcorrenciaListComboTO(Set<Long> areas) throws DAOException {
		List<OcorrenciaIdentificada> list = new OcorrenciaIdentificadaQueryBuilder()
			.projetoAgricolaAreas(areas)
			.getLista();
		
		List<ComboTO> listComboTO = new ArrayList<ComboTO>();
		for(OcorrenciaIdentificada ocorrencia : list) {
			OcorrenciaDegenerativa ocorrenciaDegenerativa = ocorrencia.getOcorrenciaDegenerativa();
			listComboTO.add(new ComboTO(ocorrencia.getPK(), ocorrenciaDegenerativa.getDescricao()));
		}
		return listComboTO;
	}
	
}
