/*
 * Saves and queries records of services performed on agricultural project areas, together with
 * their images, GPS-mapped polygon and the areas' stage, and builds combo and summary lists for
 * the service screens. gravar drives saving: it stores new image data once, then for each selected
 * area persists a ServicoRealizado, links images and mapping to it and optionally updates the
 * area's stage. Image and GPS point entries carry a flag where 0 means untouched, a removal flag
 * deletes, and other flags insert or update. remove undoes these links in reverse order before
 * deleting the service itself.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.dao.api.IServicoRealizadoDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ServicoRealizadoQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServicoLogic {

	/**
	 * Creates one service record per area id in dados.getAreas(), all from the same TO; the image
	 * rows are created once beforehand so every area's record links to the same Imagem entities.
	 */
	public static void gravar(ProjetoAgricolaFacade facade, ServicoTO dados, boolean isAtualizaEstagio) throws Exception {

		final IServicoRealizadoDAO dao = (IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class);
		final IProjetoAgricolaAreaDAO projAreaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		final IEstagioDAO estagioDAO = (IEstagioDAO) DAOFactory.getDao(Estagio.class);

		// Images whose idEntityImage is 0 are persisted here and the generated id is written back
		// into the TO, so gravaImagens later links each area's record to that id instead of
		// storing the data again.
		if (dados.getImagens() != null) {
			final IImagemDAO imgDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			final List<ImagemTO> imagens = new ArrayList<ImagemTO>(0);
			for (final ImagemTO img : dados.getImagens()) {
				if (img.getIdEntityImage() == 0) {
					final Imagem imageEntity = new Imagem();
					imageEntity.setImagem(img.getImagem());
					imgDao.persist(imageEntity);
					img.setIdEntityImage(imageEntity.getIdImagem());
				}
				imagens.add(img);
			}
			dados.setImagens(imagens);
		}

		for (final Long idProjetoAgricolaArea : dados.getAreas()) {

			BigDecimal tamanhoArea = null;
			// With several areas each record gets that area's own size from the database, e.g.
			// areas of 10 and 25 ha yield records of 10 and 25; with a single area the size
			// produced by parseEntity is kept.
			if (dados.getAreas().size() > 1) {
				tamanhoArea = ((ProjetoAgricolaArea) projAreaDAO.findByPk(idProjetoAgricolaArea)).getTamanhoArea();
			}

			final ServicoRealizado sr = dados.parseEntity(idProjetoAgricolaArea);
			if (tamanhoArea != null) {
				sr.setTamanhoArea(tamanhoArea);
			}

			// The persisted instance is used from here on because the image links and the GPS area
			// must reference the saved service.
			final ServicoRealizado servico = (ServicoRealizado) dao.persist(sr);
			if (dados.getImagens() != null) {
				gravaImagens(servico, dados);
			}
			// The GPS area is saved pointing at the service first, then the service is persisted
			// again so it points back at the area.
			if (dados.getMapeamento() != null) {
				final PontoGpsArea area = gravaMapeamento(servico, dados.getMapeamento());
				if (area != null) {
					servico.setPontoGpsArea(area);
					dao.persist(servico);
				}
			}

			// The same stage from dados is applied to every area in the list; a null stage id
			// clears the area's stage instead of loading one.
			if (isAtualizaEstagio) {
				final ProjetoAgricolaArea area = facade.getArea(idProjetoAgricolaArea);
				if (dados.getEstagio().getId() != null) {
					area.setEstagio((Estagio) estagioDAO.findByPk(dados.getEstagio().getIdLong()));
				} else {
					area.setEstagio(null);
				}
				projAreaDAO.persist(area);
			}
		}
	}

	/**
	 * A pk of 0 starts a new PontoGpsArea, otherwise the stored one is loaded and overwritten with
	 * the colour and service; it is persisted before its points so they can reference it.
	 */
	private static PontoGpsArea gravaMapeamento(ServicoRealizado servico, MapeamentoGenericTO to) throws Exception {
		final IPontoGpsAreaDao dao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
		PontoGpsArea area = new PontoGpsArea();
		if (to.getPk() != 0) {
			area = (PontoGpsArea) dao.findByPk(to.getPk());
		}
		area.setCorAreaMapeada(to.getCor());
		area.setServicoRealizado(servico);
		dao.persist(area);
		gravarPontoGPS(to.getPontoGpsList(), area);
		return area;
	}

	/**
	 * Points with flag 0 are skipped; a point without a key (null, "" or "0") is new and inserted
	 * unless flagged removed, so one added and removed on the client never reaches the database; a
	 * keyed point is deleted on the removal flag or re-persisted on the edit flag, and any other
	 * flag leaves it alone.
	 */
	public static void gravarPontoGPS(List<PontoGpsTO> pList, PontoGpsArea pga) throws Exception {

		final IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

		for (final PontoGpsTO p : pList) {
			if (p.getFlag() != 0) {
				if (p.getChave() == null || p.getChave().equals("") || p.getChave().equals("0")) {
					//não existe no banco
					if (p.getFlag() != PontoGpsTO.FLAG_REMOVIDO) {
						final PontoGps entity = p.parseEntity();
						entity.setPontoGpsArea(pga);
						dao.persist(entity);
					}
				} else {
					if (p.getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
						final PontoGps entity = p.parseEntity();
						// Deletion uses an entity rebuilt from the TO rather than one loaded from
						// the database.
						dao.remove(entity);
					} else if (p.getFlag() == PontoGpsTO.FLAG_EDITADO) {
						final PontoGps entity = p.parseEntity();
						entity.setPontoGpsArea(pga);
						dao.persist(entity);
					}

				}
			}
		}
	}

	/**
	 * Follows the same flag scheme as the GPS points: a new entry not flagged removed becomes a
	 * ServicoImagem pointing at an Imagem that only carries the id stored by gravar; for existing
	 * entries only removal is handled.
	 */
	private static void gravaImagens(ServicoRealizado servico, ServicoTO to) throws Exception {
		final IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		final IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		for (final ImagemTO img : to.getImagens()) {
			if (img.getFlag() != 0) {
				if (img.getPk() == 0) {
					if (img.getFlag() != ImagemTO.FLAG_REMOVIDO) {
						final ServicoImagem entity = new ServicoImagem();
						final Imagem imageEntity = new Imagem();
						imageEntity.setIdImagem(img.getIdEntityImage());
						entity.setIdImagem(imageEntity);
						entity.setDescricao(img.getDescricao());
						entity.setServicoRealizado(servico);
						dao.persist(entity);
					}
				} else {
					if (img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
						final ServicoImagem entity = (ServicoImagem) dao.findByPk(img.getPk());
						dao.remove(entity);
						// The Imagem row is deleted only when imagemVinculadaNRegistros returns
						// false for its id; since gravar lets several areas share one Imagem, this
						// check decides whether that shared row survives.
						if (entity.getIdImagem() != null && !dao.imagemVinculadaNRegistros(entity.getIdImagem().getPK())) {
							imageDAO.remove(entity.getIdImagem());
						}
					}
				}
			}
		}
	}

	/**
	 * Loads the service by primary key and lets ServicoTO.parseTO build the transfer object from
	 * it.
	 */
	public static ServicoTO buscar(Long idServico) throws Exception {
		final IServicoRealizadoDAO dao = (IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class);
		final ServicoRealizado serv = (ServicoRealizado) dao.findByPk(idServico);
		return new ServicoTO().parseTO(serv);
	}

	/**
	 * For each service: deletes its image links and, through removerImagem, images no longer
	 * linked, drops it from its area's list and saves the area, deletes its GPS area, and only
	 * then deletes the service.
	 */
	public static void remove(List<ServicoRealizado> entity) throws Exception {
		for (final ServicoRealizado servico : entity) {
			//Remove as imagens primeiro
			final IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
			final List<ServicoImagem> list = dao.busca(servico);
			for (final ServicoImagem item : list) {
				dao.remove(item);
				removerImagem(item.getIdImagem());
			}

			final IProjetoAgricolaAreaDAO dao1 = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			final ProjetoAgricolaArea area = servico.getProjetoAgricolaArea();
			// Removing it from the area's collection before persisting the area keeps that list
			// from still holding the service being deleted.
			area.getServicoRealizadoList().remove(servico);
			dao1.persist(area);

			final IPontoGpsAreaDao pontoGpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			final PontoGpsArea pontoGpsArea = servico.getPontoGpsArea();
			if (pontoGpsArea != null) {
				pontoGpsAreaDAO.remove(pontoGpsArea);
			}

			final IServicoRealizadoDAO dao2 = (IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class);
			dao2.remove(servico);
		}
	}

	/**
	 * Fills the form's three combo lists: active service types, active services, and active stages
	 * limited to the project's crop.
	 */
	public static DadosIniciaisServicoTO getDadosIniciais(ProjetoAgricola projetoAgricola) throws Exception {
		final DadosIniciaisServicoTO dadosIniciaisTO = new DadosIniciaisServicoTO();

		final IQueryBuilder query = new QueryBuilder(TipoServico.class);
		query.somenteAtivos();
		dadosIniciaisTO.setTipoServicos(ModelUtil.configureComboToList(query.getComboList(), true, true));

		final IQueryBuilder query1 = new QueryBuilder(Servico.class);
		query1.somenteAtivos();
		dadosIniciaisTO.setServicos(ModelUtil.configureComboToList(query1.getComboList(), true, true));

		final EstagioQueryBuilder query2 = new EstagioQueryBuilder();
		query2.somenteAtivos().cultura(projetoAgricola.getCultura().getIdCultura());
		dadosIniciaisTO.setEstagios(ModelUtil.configureComboToList(query2.getComboList(), true, true));

		return dadosIniciaisTO;
	}

	/**
	 * A null image is ignored; otherwise it is deleted only when imagemVinculadaNRegistros returns
	 * false for its id.
	 */
	public static void removerImagem(Imagem img) throws DAOException {
		final IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		final IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		if (img != null && !dao.imagemVinculadaNRegistros(img.getPK())) {
			imageDAO.remove(img);
		}
	}

	/**
	 * A null area id returns an empty list without querying; otherwise the area's services are
	 * filtered by dataDeHoje with the current date.
	 */
	public static List<ProjetoAgricolaResumidoTO> getServicoHoje(Long idProjetoAgricolaArea) throws Exception {
		List<ServicoRealizado> retorno = new ArrayList<ServicoRealizado>(0);
		if (idProjetoAgricolaArea != null) {
			final ServicoRealizadoQueryBuilder query = new ServicoRealizadoQueryBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea);
			query.dataDeHoje(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteServicoTO(retorno, idProjetoAgricolaArea);
	}

	/**
	 * Same as getServicoHoje, but the current date is passed to the dataHistorico filter instead.
	 */
	public static List<ProjetoAgricolaResumidoTO> getServicoHistorico(Long idProjetoAgricolaArea) throws Exception {
		List<ServicoRealizado> retorno = new ArrayList<ServicoRealizado>(0);
		if (idProjetoAgricolaArea != null) {
			final ServicoRealizadoQueryBuilder query = new ServicoRealizadoQueryBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea);
			query.dataHistorico(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteServicoTO(retorno, idProjetoAgricolaArea);
	}

	/**
	 * The area id comes from the caller, not from each record; a missing service yields an empty
	 * description and a missing user a null user id.
	 */
	private static List<ProjetoAgricolaResumidoTO> converteServicoTO(List<ServicoRealizado> list, Long idProjetoAgricolaArea) throws Exception {
		final List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);

		for (final ServicoRealizado sr : list) {
			final ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();
			to.setIdEntidade(sr.getPK());
			to.setDescricao(sr.getServico() != null ? sr.getServico().getDescricao() : "");
			to.setTamanhoArea(sr.getTamanhoArea());
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			to.setTotal(sr.getValorTotalServico());
			to.setIdUsario(sr.getUsuario() != null ? Long.valueOf(sr.getUsuario().getPK()) : null);
			to.setType(EParamsProjetoAgricolaResumoList.SERVICO);
			retorno.add(to);
		}
		return retorno;
	}

	public static List<ComboTO> buscarServicoList() throws Exception {
		final IQueryBuilder query = new QueryBuilder(Servico.class);
		query.somenteAtivos();
		return ModelUtil.configureComboToList(query.getComboList(), true, true);
	}

	/**
	 * The id string is parsed with Long.valueOf, so non-numeric input throws
	 * NumberFormatException; unlike buscarServicoList, no active-only filter is applied.
	 */
	public static List<ComboTO> buscarServicoPorTipoServico(String idTipoServico) throws DAOException {
		final QueryBuilder query = new QueryBuilder(Servico.class);
		query.field("tipoServico.idTipoServico", Long.valueOf(idTipoServico));
		return ModelUtil.configureComboToList(query.getComboList(), true, true);
	}

	/**
	 * Reverse lookup: service types whose servicoList contains the given service id.
	 */
	public static List<ComboTO> buscarTipoServico(String idServico) throws DAOException {
		final QueryBuilder query = new QueryBuilder(TipoServico.class);
		query.field("servicoList.idServico", Long.valueOf(idServico));
		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	/**
	 * Builds unsaved rows (idEntidade 0, total zero) for each selected active service, all
	 * carrying the given area id and size so the screen can list them before saving.
	 */
	public static List<ProjetoAgricolaResumidoTO> addServico(long[] result, Long idProjetoAgricolaArea, BigDecimal tamanhoArea) throws Exception {
		final List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);

		final List<ProjetoAgricolaResumidoTO> listaTO = new ArrayList<ProjetoAgricolaResumidoTO>(0);

		for (final ComboTO oc : buscarListaServicosSelecionados(result)) {
			final ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();
			to.setType(EParamsProjetoAgricolaResumoList.SERVICO);
			to.setIdEntidade(0L);
			to.setDescricao(oc.getDescricao());
			to.setToGenerico(new ComboTO(oc.getIdLong(), oc.getDescricao()));
			to.setTotal(DecimalUtils.zero());
			to.setTamanhoArea(tamanhoArea);
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			retorno.add(to);
		}

		return retorno;
	}

	/**
	 * The ids are collected into a set, so duplicates collapse; ids of inactive or unknown
	 * services simply produce no entry.
	 */
	private static List<ComboTO> buscarListaServicosSelecionados(long[] result) throws Exception {
		final Set<Long> idsSelecionados = new HashSet<Long>(0);
		for (final long id : result) {
			idsSelecionados.add(id);
		}
		final IQueryBuilder query = new QueryBuilder(Servico.class);
		query.somenteAtivos();
		query.in("idServico", idsSelecionados);
		return query.getComboList();
	}

}
