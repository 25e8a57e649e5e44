/*
 * Backs one user's editing session over the product recommendations of a single agricultural
 * project. Rows fetched by getList sit in slickGrid, which tracks additions, edits and removals
 * until save or cancelar. A second grid, slickGridAplicacao, holds product and compendium rows
 * offered for an application, and its modified ids are left out of later product searches. Most
 * query methods push results through the listener delegator instead of returning them, while
 * getRecomendacao and the image methods return theirs. Writes that touch several records run
 * inside a DAOFactory transaction that is rolled back and rethrown on failure.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.recomendacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProdutoRecAplTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.facade.IProjetoAgricolaRecomendacaoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.listener.IProjetoAgricolaRecomendacaoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to.ProjetoAgricolaRecomendacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProjetoAgricolaRecomendacaoFacade implements 
		IProjetoAgricolaRecomendacaoFacade {

	/**
	 * The session user, used as the default user in reloadTO and as the user whose delete
	 * permission validaRemover checks.
	 */
	private Long idUsuario;
	/**
	 * Scopes getList and getTalhaoList to this project.
	 */
	private Long idProjetoAgricola;
	/**
	 * Built by EventDelegatorFactory; getEventDelegator hands out this same object cast to
	 * IEventDelegator, so the atualiza* calls made here reach whatever listeners are registered on
	 * it.
	 */
	private IProjetoAgricolaRecomendacaoListener listener;
	/**
	 * Main recommendation grid; save reads its removed items and cancelar reverts its pending
	 * rows.
	 */
	private SlickGridComponent<ProjetoAgricolaRecomendacaoTO> slickGrid;
	/**
	 * Product and compendium rows loaded by the search methods; addAplicacao, removeAplicacao and
	 * adicionaModificado find rows here by id.
	 */
	private SlickGridComponent<ProdutoRecAplTO> slickGridAplicacao;

	
	@SuppressWarnings("unchecked")
	public ProjetoAgricolaRecomendacaoFacade(Long idUsuario, Long idProjetoAgricola) throws Exception {
		this.idUsuario = idUsuario;
		this.idProjetoAgricola = idProjetoAgricola;
		this.listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaRecomendacaoListener.class);
		this.slickGrid = new SlickGridComponent<ProjetoAgricolaRecomendacaoTO>(ProdutoRecomendado.class, ProjetoAgricolaRecomendacaoTO.class);
		this.slickGridAplicacao = new SlickGridComponent(ProdutoRecomendado.class, ProjetoAgricolaRecomendacaoTO.class);
	}
    
	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaRecomendacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaRecomendacaoListener>)listener; 
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<ProjetoAgricolaRecomendacaoTO>(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
        // The removed rows' GPS area ids are read ahead of dao.save, so each lookup by
        // recommendation id runs before the save is applied; a null id is skipped later.
        IProdutoRecomendadoDAO recomendacaoDAO = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
        
        List<ProjetoAgricolaRecomendacaoTO> ir = slickGrid.getItensRemovidos();
       	List<Long> idsRemovidos = new ArrayList<Long>(0);
       	for(ProjetoAgricolaRecomendacaoTO to : ir) {
       		idsRemovidos.add(recomendacaoDAO.getIdPontoGpsArea(to.getId()));
       	}
       	
		ProjetoAgricolaRecomendacaoGridDAO dao = new ProjetoAgricolaRecomendacaoGridDAO(slickGrid);
		dao.save(ids, new SlickGridSaveCommand<ProjetoAgricolaRecomendacaoTO>(listener));
		
		// Deletes the GPS areas of the removed recommendations in a separate transaction that
		// starts only after the grid save has returned.
		removerVinculosPontoGPS(idsRemovidos);
	}

	/**
	 * For each non-null id whose area is found, removes every GpsPoint in the area's list and then
	 * the area itself, all in one transaction; ids with no area are skipped, and a WSException
	 * rolls back every removal before it is rethrown.
	 */
	private void removerVinculosPontoGPS(List<Long> itensRemovidos)
			throws WSException {
		try {
			DAOFactory.getFactory().beginTransaction();
			IPontoGpsAreaDao areaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
			for(Long id : itensRemovidos) {
				if(id != null) {
					PontoGpsArea pontoGpsArea = areaDAO.findByPk(id);
					if(pontoGpsArea != null) {
						List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
						
						for(PontoGps pg : pontoGpsList) {
							gpsDAO.remove(pg);
						}
						
						areaDAO.remove(pontoGpsArea);
					}
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void add(ProjetoAgricolaRecomendacaoTO to) throws Exception {
		//reconectar os itens do TO
		reloadTO(to);
		
		// The TO was refreshed by reloadTO first, so both the grid and the listener receive the
		// database descriptions and derived fields, not the raw values sent in.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Replaces each ComboTO that carries an id with one rebuilt from the stored record (key plus
	 * name or description) and fills derived fields: product and compendium codes, product group,
	 * default area size, image count, application count and GPS area id. Sections whose combo or
	 * id is null are left as they came.
	 */
	private void reloadTO(ProjetoAgricolaRecomendacaoTO to) throws WSException {
		//usuario
		if(idUsuario != null) {
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario usu;
			// With no user chosen on the row, the session user is filled in; the whole user block
			// is skipped when idUsuario is null.
			if(to.getUsuario() == null) {
				usu = dao.findByPk(idUsuario);
			} else {
				usu = dao.findByPk(to.getUsuario().getIdLong());
			}
			to.setUsuario(new ComboTO(usu.getPK(), usu.getNome()));
		}
		
		//projeto agricola area
		if(to.getProjetoAgricolaArea() != null && to.getProjetoAgricolaArea().getId() != null) {
			IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea projArea = dao.findByPk(Long.valueOf(to.getProjetoAgricolaArea().getId()));
			to.setProjetoAgricolaArea(new ComboTO(projArea.getPK(), projArea.getDescricao()));			
			
			// BigDecimal.equals also compares scale, so only null or a zero of scale 0 takes the
			// area's size; for example, 0.00 is not equal to BigDecimal.ZERO and is kept as sent.
			if(to.getTamanhoArea() == null || to.getTamanhoArea().equals(BigDecimal.ZERO)) {
				to.setTamanhoArea(projArea.getTamanhoArea());
			}
			
		}
		
		if(to.getProdutoCompendio() != null && to.getProdutoCompendio().getId() != null) {
			IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
			ProdutoCompendio prdutoComp = dao.findByPk(Long.valueOf(to.getProdutoCompendio().getId()));
			to.setProdutoCompendio(new ComboTO(prdutoComp.getPK(), prdutoComp.getDescricao()));
			to.setCodigoProdutoCompendio(prdutoComp.getCodigo());
		}
		
		if(to.getProduto() != null && to.getProduto().getId() != null) {
			IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
			Produto produto = dao.findByPk(Long.valueOf(to.getProduto().getId()));
			to.setProduto(new ComboTO(produto.getPK(), produto.getDescricao()));
			to.setCodigoProduto(produto.getCodigo());
			if(produto.getGrupoProduto() != null) {
				to.setGrupoProduto(produto.getGrupoProduto().getDescricao());
			}
			
		}
		
		if(to.getUnidadeMedida() != null && to.getUnidadeMedida().getId() != null) {
			IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
			UnidadeMedida unidadeMedida = dao.findByPk(Long.valueOf(to.getUnidadeMedida().getId()));
			to.setUnidadeMedida(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()));			
		}
		
		// Only rows already stored (id other than 0) get the image count, the application count
		// and the linked GPS area id.
		if(to.getId() != 0) {
			IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) 
					DAOFactory.getDao(ProdutoRecomendaImagem.class);
			List<Long> idList = dao.getIdListByRecomendacao(to.getId());
			to.setQtdImagens(idList.size());
			
			ProdutoRecomendado rec = (ProdutoRecomendado) DAOFactory.getDao(ProdutoRecomendado.class).findByPk(to.getId());
			
			if(rec != null) {
				to.setQtdAplicacao(rec.getProdutoRecProAplicacaoList().size());
				if(rec.getPontoGpsArea() != null) {
					to.setIdPontoGpsArea(rec.getPontoGpsArea().getPK());
				}
			}
		}
	}

	/**
	 * Unfiltered first page: offset 0, 25 rows.
	 */
	public void getList() throws WSException {
		getList(null, null, null, null, null, null, null, 
				null, null, null, null, null, null, 
				null, null, null, 0, 25);
	}
	
	@Override
	public void getList(String termo, Date datade, Date dataate, Long[] produto, Long[] produtoCompendio,
			BigDecimal tamanhoArea, BigDecimal dosagem, Long[] unidadeMedida, BigDecimal capacidadePulverizador,
			BigDecimal vazao, BigDecimal doseBomba, 
			Date dataAplicacaode, Date dataAplicacaoate, String modoAplicacao,
			Long[] usuario, Long[] projetoAgricolaArea,
			int first, int rowsPg) throws WSException {
		
		// Every filter is handed to the DAO together with idProjetoAgricola, so rows from other
		// projects never appear; the results are added to the grid, then sent to the listener with
		// the total match count, which can exceed the page size.
		IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
		
		SearchReturn sr = dao.getListByAgricola(termo, idProjetoAgricola, datade, dataate, produto,
				produtoCompendio, tamanhoArea, dosagem, unidadeMedida, capacidadePulverizador,
				vazao, doseBomba, dataAplicacaode, dataAplicacaoate, modoAplicacao, usuario,
				projetoAgricolaArea, first, rowsPg, ProjetoAgricolaRecomendacaoTO.class);
		
		// Rows go into the grid before the listener hears of them, so later edits, deletes and
		// saves can find them there by id.
		slickGrid.addItens(sr.getList());
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void delete(Long id) throws Exception {
		// validaRemover throws when the user may not delete, so the row is only marked as removed
		// after the check passes; the removal reaches the database at save through
		// getItensRemovidos.
		validaRemover(id);
		slickGrid.remove(id);
	}

	/**
	 * Checks permission through the area-deletion BO against the recommendation's project area,
	 * passing a Usuario that carries only the session user's key.
	 */
	private void validaRemover(Long id) throws Exception {
		new DAOFactory();
		IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
		ProdutoRecomendado recomendacao = dao.findByPk(id);
		
		Usuario usuario = new Usuario();
		usuario.setPK(this.idUsuario);
		
		ExcluirProjetoAgricolaAreaBO bo = new ExcluirProjetoAgricolaAreaBO();
		bo.validaPermissaoExclusaoArea(recomendacao.getProjetoAgricolaArea(), usuario, "");
	}	

	@Override
	public void getTalhaoList(String term) throws WSException {
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		List<ComboTO> list = dao.findByProjetoAgricolaComboTO(this.idProjetoAgricola, term);
		listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
	}
	
	@Override
	public void getProdutoList(String term, int first, int rowsPg) throws WSException {
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		SearchReturn searchReturn = dao.getListComboTO(term, first, rowsPg);
		// The total count is pushed only when rowsPg is positive; with 0 the listener receives
		// just the combo list.
		if(rowsPg > 0) {
			listener.atualizaCount(searchReturn.getCount().intValue());
		}
		listener.atualizaComboTO(ModelUtil.configureComboToList(searchReturn.getList(), true, false));
	}

	@Override
	public void getProdutoCompList(String term, int first, int rowsPg) throws WSException {
		IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
		SearchReturn searchReturn = dao.getListComboTO(term, first, rowsPg);
		if(rowsPg > 0) {
			listener.atualizaCount(searchReturn.getCount().intValue());
		}
		listener.atualizaComboTO(ModelUtil.configureComboToList(searchReturn.getList(), true, false));
		
	}

	@Override
	public void getUnidadeMedidaList(String term, Long produto,
			Long produtoCompendio) throws WSException {
		IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
		List<ComboTO> list = dao.getListByProdutoOrCompendio(term, produto, produtoCompendio);
		listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
	}

	@Override
	public void getTamanhoArea(Long idArea) throws WSException {
		if(idArea != null) {
			IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) 
					DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea projAgr = dao.findByPk(idArea);
			if(projAgr != null) {
				String id = String.valueOf(projAgr.getIdProjetoAgricolaArea());
				String tamanhoArea = projAgr.getTamanhoArea().toString();
				List<ComboTO> listComboTO = Arrays.asList(new ComboTO(id, tamanhoArea));
				listener.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
			}
		}
	}
	
	@Override
	public ProjetoAgricolaRecomendacaoTO getRecomendacao(Long id) throws DAOException {
		IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
		ProdutoRecomendado rec = dao.findByPk(id);
		return new ProjetoAgricolaRecomendacaoTO(rec);
	}

	@Override
	public List<Long> getImagemIdList(Long idRecomendacao) throws DAOException {
		IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) 
				DAOFactory.getDao(ProdutoRecomendaImagem.class);
		return dao.getIdListByRecomendacao(idRecomendacao);
	}

	@Override
	public byte[] getImagem(Long id) throws DAOException {
		IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) 
				DAOFactory.getDao(ProdutoRecomendaImagem.class);
		ProdutoRecomendaImagem recImagem = dao.findByPk(id);
		
		byte[] imagem;
		
		if(recImagem.getIdImagem() != null) {
			imagem = recImagem.getIdImagem().getImagem();
		} else {
			imagem = recImagem.getImagem();
		}
		
		return imagem;
	}

	@Override
	public void removerImagem(Long id) throws DAOException {
		IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) 
				DAOFactory.getDao(ProdutoRecomendaImagem.class);
		ProdutoRecomendaImagem imagem = dao.findByPk(id);
		
		//caso tenha uma imagem desse item, e ela não esteja vinculada em nenhum outro registro,
		//deve-se removê-la
		Imagem img = imagem.getIdImagem();
		
		dao.remove(imagem);
		
		if(img != null && !dao.imagemVinculadaNRegistros(img.getPK())) {
			IImagemDAO imageDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			imageDao.remove(img);	
		}
	}

	@Override
	public Long adicionarImagem(byte[] bytes, Long idRecomendacao) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
			IProdutoRecomendadoDAO daoRec = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
			IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			
			ProdutoRecomendado rec = daoRec.findByPk(idRecomendacao);
			
			ProdutoRecomendaImagem imagem = new ProdutoRecomendaImagem();
			if(rec.getProduto() != null && rec.getProduto().getDescricao() != null) {
				imagem.setDescricao(rec.getProduto().getDescricao());
			} else if(rec.getProdutoCompendio() != null && rec.getProdutoCompendio().getDescricao() != null) {
				imagem.setDescricao(rec.getProdutoCompendio().getDescricao());
			} else {
				imagem.setDescricao("IMAGEM_RECOMENDACAO");
			}
			
			Imagem img = new Imagem();
			img.setImagem(bytes);
			// Persisted before the link row so the link refers to an Imagem that is already
			// stored.
			daoImagem.persist(img);
			
			imagem.setIdImagem(img);
			imagem.setProdutoRecomendado(rec);
			dao.persist(imagem);
			
			DAOFactory.getFactory().commitTransaction();
			// Returns the link row's key, not the Imagem key; getImagem, removerImagem and the
			// description methods take this id.
			return (Long) imagem.getPK();
				
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void getProdutoList() throws WSException {
		// Passes null for every filter, so the search is limited only by the modified-id
		// exclusion.
		getProdutoList(null, null, null, null);	
	}
	
	@Override
	public void getProdutoList(String termo, String descricao, String codigo,
			Long[] grupoProduto) throws WSException {
		//itens já modificados na grade de aplicação ficam fora da busca
		Set<Long> idsModificados = getItensModificados();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		

		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		// Each result is flagged as a product and not a compendium, then added to
		// slickGridAplicacao so addAplicacao can later fetch it by id.
		List<ProdutoRecAplTO> listTO = dao.getListProdutos(termo, descricao, codigo, idsNotIn, ProdutoRecAplTO.class);
		for(ProdutoRecAplTO to : listTO) {
			to.setProduto(true);
			to.setProdutoCompendio(false);
		}
		slickGridAplicacao.addItens(listTO);
		listener.atualizaProdutoList(listTO);
	}

	/**
	 * Product and compendium ids go into one set, so in either search an id that matches any
	 * modified row of the other kind is also excluded.
	 */
	private Set<Long> getItensModificados() throws WSException {
		List<ProdutoRecAplTO> del = slickGridAplicacao.getModificados();
		Set<Long> l = new HashSet<Long>(0);
		for(ProdutoRecAplTO to : del) {
			l.add(to.getId());
		}
		return l;
	}
	
	@Override
	public void getProdutoCompendioList(String termo, String descricao,
			String codigo) throws WSException {
		Set<Long> idsModificados = getItensModificados();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		
		IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
		// Same flow as the product search, with each row flagged as a compendium.
		List<ProdutoRecAplTO> listTO = dao.getList(termo, descricao, codigo, idsNotIn, ProdutoRecAplTO.class);
		for(ProdutoRecAplTO to : listTO) {
			to.setProdutoCompendio(true);
			to.setProduto(false);
		}
		slickGridAplicacao.addItens(listTO);
		listener.atualizaProdutoList(listTO);
	}
	
	@Override
	public void addAplicacao(Long[] ids) throws WSException {
		List<ProdutoRecAplTO> list = new ArrayList<ProdutoRecAplTO>(0);
		for(Long id : ids) {
			// Each id must already be in the application grid from an earlier search, since its TO
			// is read from there and added back; the listener receives all rows touched.
			ProdutoRecAplTO to = slickGridAplicacao.getItem(id);
			list.add(to);
			slickGridAplicacao.addItem(to);
		}
		listener.atualizaProdutoList(list);
	}

	@Override
	public void removeAplicacao(Long[] ids) throws WSException {
		List<ProdutoRecAplTO> list = new ArrayList<ProdutoRecAplTO>(0);
		for(Long id : ids) {
			// The TO is read before remove so it can still be reported to the listener.
			list.add(slickGridAplicacao.getItem(id));
			slickGridAplicacao.remove(id);
		}
		listener.atualizaProdutoList(list);
	}
	
	@Override
	public void limpaSlickAplicacao() {
		slickGridAplicacao.clear();		
	}

	@Override
	public void adicionaModificado(Long[] produtos, Long[] compendios) throws WSException {
		for(Long id : produtos) {
			ProdutoRecAplTO to = slickGridAplicacao.getItem(id);
			slickGridAplicacao.addItem(to);
		}
		
		for(Long id : compendios) {
			ProdutoRecAplTO to = slickGridAplicacao.getItem(id);
			slickGridAplicacao.addItem(to);
		}		
	}

	@Override
	public void atualizarImagemDescricao(Long id, String descricao) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
			ProdutoRecomendaImagem imagem = dao.findByPk(id);
			imagem.setDescricao(descricao);
			dao.persist(imagem);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public String getImagemDescricao(Long id) throws DAOException {
		IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) 
				DAOFactory.getDao(ProdutoRecomendaImagem.class);
		ProdutoRecomendaImagem imagem = dao.findByPk(id);
		return imagem.getDescricao();
	}
}
