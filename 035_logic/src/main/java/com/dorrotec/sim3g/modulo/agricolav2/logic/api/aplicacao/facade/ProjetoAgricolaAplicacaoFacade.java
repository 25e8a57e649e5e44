/*
 * Server-side facade for the product applications of one agricultural project, bound to one user
 * id and one project id at construction. Lists, lookups and edits pass through an in-memory
 * SlickGridComponent of ProjetoAgricolaAplicacaoTO rows, and results go back through an
 * event-delegating listener instead of return values. add fills a row with display data read from
 * the database before adding it to the grid. save writes the grid state, then deletes the GPS
 * areas and points of removed rows in its own transaction. Image methods manage pictures attached
 * to an application, some inside explicit begin/commit/rollback transactions.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.aplicacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCarenciaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.facade.IProjetoAgricolaAplicacaoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.listener.IProjetoAgricolaAplicacaoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.to.ProjetoAgricolaAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.ProjetoAgricolaLogic;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaAplicacaoFacade implements IProjetoAgricolaAplicacaoFacade {

    /**
     * The user id is the default author that reloadTO gives rows without a user, and the identity
     * whose permission validaRemover checks before a delete.
     */
    private Long idUsuario;
    /**
     * The project id scopes getList, getTalhaoList and getProdutoCarenciaList, which looks up the
     * project's culture.
     */
    private Long idProjetoAgricola;
    
    /**
     * Every result of the lookup methods goes out through this proxy, whose callbacks are
     * atualizaItem, atualizaItems, atualizaComboTO and atualizaCount.
     */
    private IProjetoAgricolaAplicacaoListener listener;
    /**
     * The grid holds the rows added, edited and removed in this session, mapped between
     * ProdutoAplicacao entities and TOs, until save or cancelar handles them.
     */
    private SlickGridComponent<ProjetoAgricolaAplicacaoTO> slickGrid;
    
    /**
     * ProjetoAgricolaAplicacaoFacade
     * 
     * @param idUsuario
     * @param idProjetoAgricola
     * @throws Exception
     */
    public ProjetoAgricolaAplicacaoFacade(Long idUsuario, Long idProjetoAgricola) throws Exception {
        this.idUsuario = idUsuario;
        this.idProjetoAgricola = idProjetoAgricola;
        // The delegator is created once and shared by the grid commands and every lookup, so
        // subscribers registered through getEventDelegator receive all events.
        listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaAplicacaoListener.class);
        slickGrid = new SlickGridComponent<>(ProdutoAplicacao.class, ProjetoAgricolaAplicacaoTO.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaAplicacaoListener> getEventDelegator() {
        // The cast works because the object built by EventDelegatorFactory is both the listener
        // proxy and its IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaAplicacaoListener>) listener;
    }
    
    @Override
    public void cancelar(Long[] ids) throws Exception{
    	// Rolls back the given grid rows and lets the cancel command report the outcome through
    	// the shared listener.
    	slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }	
	
    
    @Override
    public void save(Long[] ids) throws Exception {
    	// GPS area ids of rows removed from the grid are collected before the grid save runs, so
    	// each lookup still sees the application it came from.
    	IProdutoAplicacaoDAO aplicacaoDAO = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
    	List<ProjetoAgricolaAplicacaoTO> ir = slickGrid.getItensRemovidos();
    	List<Long> idsRemovidos = new ArrayList<Long>(0);
    	for (ProjetoAgricolaAplicacaoTO to : ir) {
			// An application with no GPS area adds null here, and removerVinculosPontoGPS skips
			// null ids.
			idsRemovidos.add(aplicacaoDAO.getIdPontoGpsArea(to.getId()));
		}
        ProjetoAgricolaAplicacaoGridDAO dao = new ProjetoAgricolaAplicacaoGridDAO(slickGrid);
        // The grid save goes first; the GPS cleanup below runs in a separate transaction after it,
        // so a failing cleanup does not undo the saved grid changes.
        dao.save(ids, new SlickGridSaveCommand(listener));
        removerVinculosPontoGPS(idsRemovidos);
    }

	/**
	 * @param itensRemovidos
	 * @throws WSException
	 */
	private void removerVinculosPontoGPS(List<Long> itensRemovidos) throws WSException {
        // All GPS cleanup runs in one transaction, so a WSException from any area rolls back the
        // removals of every area in the list.
        try {
        	DAOFactory.getFactory().beginTransaction();
        	IPontoGpsAreaDao areaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        	IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        	for (Long id : itensRemovidos) {
        	    if(id != null){
                	PontoGpsArea pontoGpsArea = (PontoGpsArea) areaDAO.findByPk(id);
            		if(pontoGpsArea != null){
            		    List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
            		    // Each point of an area is removed before the area itself, so no point is
            		    // left pointing at a deleted area.
            		    for (PontoGps pg : pontoGpsList) {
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
    public void add(ProjetoAgricolaAplicacaoTO to) throws Exception {
        // Combos in the incoming TO carry only ids, so reloadTO fills their descriptions from the
        // database before the row enters the grid and the listener.
        reloadTO(to);
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
    
    @Override
    public void getModoELocal(Long idCarencia) throws DAOException {
    	// A null id sends nothing to the listener, and neither does an id with no matching row.
    	if(idCarencia != null) {
	    	IProdutoCarenciaDAO dao = (IProdutoCarenciaDAO) DAOFactory.getDao(ProdutoCarencia.class);
	        ProdutoCarencia produtoCarencia = (ProdutoCarencia) dao.findByPk(idCarencia);
	        if(produtoCarencia != null) {
	        	String id = String.valueOf(produtoCarencia.getIdProdutoCarencia());
	        	// The text starts empty and gets a labelled part for each non-empty field. Mode
	        	// "A" and place "B" give "<mode label> A, <place label> B", while an empty mode
	        	// with place "B" gives ", <place label> B".
	        	String modoAplicacao = "";
	        	String ma = produtoCarencia.getModoAplicacao();
	        	if(ma != null && !ma.equals("")) {
	        		modoAplicacao = AppMessages.get("standard.agricola.aplicacao.modo.aplicacao") + " " + ma;
	        	}
	        	String localAplicacao = produtoCarencia.getLocalAplicacao();
	        	if(localAplicacao != null && !localAplicacao.equals("")) {
	        		modoAplicacao = modoAplicacao + ", " + AppMessages.get("standard.agricola.aplicacao.local.aplicacao") + " " + localAplicacao;
	        	}
	        	// The single combo returned keeps the carência id as its key and the assembled
	        	// text as its label.
	        	List<ComboTO> listComboTO = Arrays.asList(new ComboTO(id, modoAplicacao));
	        	listener.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
	        }
    	}
    }
    
    /**
     * Recarrega os dados do TO (que vem apenas com o IDs) de acordo com o 
     * banco.
     * 
     * @param to
     * @throws WSException
     */
    private void reloadTO(ProjetoAgricolaAplicacaoTO to) throws WSException {
        // When the facade has a user id, a row with no user takes the facade user, and a row with
        // a user gets that user's name reloaded. When the facade has no user id, the row's user is
        // left unchanged.
        if(idUsuario != null) {
            IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
            Usuario usu;
            if(to.getUsuario() == null) {
                usu = (Usuario) dao.findByPk(idUsuario);
            }
            else {
                usu = (Usuario) dao.findByPk(to.getUsuario().getIdLong());
            }
            to.setUsuario(new ComboTO(usu.getPK(), usu.getNome()));
        }
        
        // Each reference below is replaced by a new ComboTO of (primary key, description) read
        // from the database, and only when the TO holds an id for it.
        if(to.getProjetoAgricolaArea() != null && to.getProjetoAgricolaArea().getId() != null) {
            IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
            ProjetoAgricolaArea projArea = (ProjetoAgricolaArea) dao.findByPk(Long.valueOf(to.getProjetoAgricolaArea().getId()));
            to.setProjetoAgricolaArea(new ComboTO(projArea.getPK(), projArea.getDescricao()));
            // BigDecimal.equals also compares scale, so only a zero of scale 0 counts here and
            // lets the area's stored size replace the row's size.
            if(to.getTamanhoArea().equals(BigDecimal.ZERO)){
            	to.setTamanhoArea(projArea.getTamanhoArea());
            }
        }
        
        if(to.getProdutoCompendio() != null && to.getProdutoCompendio().getId() != null) {
            IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
            ProdutoCompendio produtoCompendio = (ProdutoCompendio) dao.findByPk(Long.valueOf(to.getProdutoCompendio().getId()));
            to.setProdutoCompendio(new ComboTO(produtoCompendio.getPK(), produtoCompendio.getDescricao()));
        }
        
        if(to.getProduto() != null && to.getProduto().getId() != null) {
            IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
            Produto produto = (Produto) dao.findByPk(Long.valueOf(to.getProduto().getId()));
            to.setProduto(new ComboTO(produto.getPK(), produto.getDescricao()));
        }
        
        if(to.getUnidadeMedida() != null && to.getUnidadeMedida().getId() != null) {
            IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
            UnidadeMedida unidadeMedida = (UnidadeMedida) dao.findByPk(Long.valueOf(to.getUnidadeMedida().getId()));
            to.setUnidadeMedida(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()));
        }

        if(to.getProdutoCarencia() != null && to.getProdutoCarencia().getId() != null) {
            IProdutoCarenciaDAO dao = (IProdutoCarenciaDAO) DAOFactory.getDao(ProdutoCarencia.class);
            ProdutoCarencia produtoCarencia = (ProdutoCarencia) dao.findByPk(Long.valueOf(to.getProdutoCarencia().getId()));
            // For a carência the label is its valorCarencia value as text, not a description.
            to.setProdutoCarencia(new ComboTO(produtoCarencia.getPK(), String.valueOf(produtoCarencia.getValorCarencia())));
        }
        
        // A non-zero id marks a row that already exists in the database, so its image count and
        // GPS area link are loaded.
        if(to.getId() != 0l) {
        	IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
        	List<Long> idList = dao.getIdListByAplicacao(to.getId());
        	to.setQtdImagens(idList.size());
        	ProdutoAplicacao aplicacao = (ProdutoAplicacao) DAOFactory.getDao(ProdutoAplicacao.class).findByPk(to.getId());
        	if(aplicacao != null && aplicacao.getPontoGpsArea() != null){
        		to.setIdPontoGpsArea(aplicacao.getPontoGpsArea().getPK());
        	}
        }
    }
    
    @Override
    public void getList() throws Exception {
        // Loads the first page of 25 rows with every filter null.
        getList(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 25);
    }

    @Override
    public void getList(String termo, Date datade, Date dataate, Long[] produto, Long[] produtoCompendio,
                    BigDecimal tamanhoArea, BigDecimal dosagem, Long[] unidadeMedida, BigDecimal capacidadePulverizador,
                    BigDecimal vazao, BigDecimal doseBomba, Date dataAplicacaode, Date dataAplicacaoate,
                    BigDecimal percentualAcertoAplicacao, String modoAplicacao, String resultadoAplicacao,
                    Long[] usuario, Long[] projetoAgricolaArea, Long[] produtoCarencia, int first, int rowsPg)
                                    throws Exception {
        IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
        // Filtering by the facade's project id keeps the results to this project. first and rowsPg
        // set the offset and page size, and the returned count is the total number of matches, not
        // the page size.
        SearchReturn sr = dao.getListByAgricola(termo, idProjetoAgricola, datade, dataate, produto, produtoCompendio,
			tamanhoArea, dosagem, unidadeMedida, capacidadePulverizador, vazao,
			doseBomba, dataAplicacaode, dataAplicacaoate, percentualAcertoAplicacao,
			modoAplicacao, resultadoAplicacao, usuario, projetoAgricolaArea,
			produtoCarencia, first, rowsPg, ProjetoAgricolaAplicacaoTO.class);
        // Rows are registered in the grid before the listener hears of them, so later edits and
        // deletes can find them by id.
        slickGrid.addItens(sr.getList());
        listener.atualizaItems(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
    }

    @Override
    public void delete(Long id) throws Exception {
    	// A failing permission check throws here, so the grid row is removed only after validation
    	// passes.
    	validaRemover(id);
        slickGrid.remove(id);
    }
    
    private void validaRemover(Long id) throws Exception {
        new DAOFactory();
        IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
        // Permission is checked against the project area of the stored application, using a
        // Usuario that carries only the facade's user id.
        ProdutoAplicacao aplicacao = (ProdutoAplicacao) dao.findByPk(id);
        Usuario usuario = new Usuario();
        usuario.setPK(idUsuario);
        new ExcluirProjetoAgricolaAreaBO().validaPermissaoExclusaoArea(aplicacao.getProjetoAgricolaArea(), usuario, "");
    }

    @Override
    public void getTalhaoList(String term) throws WSException {
    	IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        // Talhão options come from the areas of this facade's project, filtered by the search
        // term.
        List<ComboTO> list = (List<ComboTO>) dao.findByProjetoAgricolaComboTO(idProjetoAgricola, term);
        listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
    }

    @Override
    public void getProdutoList(String term, int first, int rowsPg) throws WSException {
        IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        // The product search is paged, and the listener gets both the combo page and the total
        // count so the client can page further.
        SearchReturn searchReturn = dao.getListComboTO(term, first, rowsPg);
        listener.atualizaComboTO(ModelUtil.configureComboToList(searchReturn.getList(), true, false));
        listener.atualizaCount(searchReturn.getCount().intValue());
    }

    @Override
    public void getProdutoCompList(String term, int first, int rowsPg) throws WSException {
        IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
        // Same paged combo search as getProdutoList, run on the compendium products.
        SearchReturn searchReturn = dao.getListComboTO(term, first, rowsPg);
        listener.atualizaComboTO(ModelUtil.configureComboToList(searchReturn.getList(), true, false));
        listener.atualizaCount(searchReturn.getCount().intValue());
    }
    
    @Override
    public void getProdutoCarenciaList(Long idProduto, Long idProdutoCompendio) throws Exception {
        IProjetoAgricolaDAO daoProjetoAgricola = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        IProdutoDAO daoProduto = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        IProdutoCompendioDAO daoProdutoCompendio = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
                
        ProjetoAgricola projAgr = (ProjetoAgricola) daoProjetoAgricola.findByPk(idProjetoAgricola);
        
        Cultura cultura = projAgr.getCultura();
        Produto produto = null;
        ProdutoCompendio produtoCompendio = null;

        // A product id that is neither null nor 0 selects the product search. Any other id leaves
        // the product null, and the compendium is looked up instead.
        if((idProduto != null) && (idProduto != 0l)){
            produto = (Produto) daoProduto.findByPk(idProduto);
        }
        else {
            produtoCompendio = (ProdutoCompendio) daoProdutoCompendio.findByPk(idProdutoCompendio);
        }
        List<ComboTO> listTo;
        // If the product id found no row, produto is still null and the compendium branch runs
        // with a null compendium.
        if (produto != null) {
            // Carência options depend on the product and on the culture of this facade's project,
            // so one product can give different lists in different projects.
            listTo = ProjetoAgricolaLogic.buscaProdutoCarenciaComboTO(produto, null, cultura);
        }
        else {
            listTo = ProjetoAgricolaLogic.buscaProdutoCarenciaComboTO(null, produtoCompendio, cultura);
        }
        listener.atualizaComboTO(listTo);
    }
    
    @Override
    public void getUnidadeMedidaList(String term) throws WSException {
        IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
        List<ComboTO> list = dao.getListComboTO(term);
        listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
    }
    
    @Override
    public void getTamanhoArea(Long idArea) throws WSException {
    	// Sends the area's size as a single combo keyed by the area id, for example area 7 of size
    	// 12.5 gives ("7", "12.5"). A null id or unknown area sends nothing.
    	if(idArea != null) {
	        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
	        ProjetoAgricolaArea projAgr = (ProjetoAgricolaArea) dao.findByPk(idArea);
	        if(projAgr != null) {
	        	String id = String.valueOf(projAgr.getIdProjetoAgricolaArea());
	        	String tamanhoArea = projAgr.getTamanhoArea().toString();
	        	List<ComboTO> listComboTO = Arrays.asList(new ComboTO(id, tamanhoArea));
	        	listener.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
	        }
    	}
    }

    @Override
    public ProjetoAgricolaAplicacaoTO getAplicacao(Long id) throws DAOException {
        IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
        ProdutoAplicacao aplicacao = (ProdutoAplicacao) dao.findByPk(id);
        // The TO is built straight from the stored entity, with no grid change and no listener
        // event.
        return new ProjetoAgricolaAplicacaoTO(aplicacao);
    }

	@Override
	public List<Long> getImagemIdList(Long idAplicacao) throws DAOException {
    	IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
    	// Returns the ids of the image rows attached to the application, the same list whose size
    	// reloadTO stores as the image count.
    	return dao.getIdListByAplicacao(idAplicacao);
	}

	@Override
	public byte[] getImagem(Long id) throws DAOException {
    	IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		ProdutoAplicacaoImagem aplImagem = (ProdutoAplicacaoImagem) dao.findByPk(id);
		byte[] imagem;
		// Bytes from the linked Imagem take priority, and the row's own bytes are used only when
		// it has no linked Imagem.
		if(aplImagem.getIdImagem() != null){
			imagem = aplImagem.getIdImagem().getImagem();
		}
		else{
			imagem = aplImagem.getImagem();
		}
		return imagem;
	}
	
	@Override
	public void removerImagem(Long id) throws DAOException{
		IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		ProdutoAplicacaoImagem imagem = (ProdutoAplicacaoImagem) dao.findByPk(id);
		Imagem idImagem = imagem.getIdImagem();
		if(idImagem != null){
			// The shared Imagem row is deleted only when imagemVinculadaNRegistros reports it
			// unused elsewhere, but the application's image row below is removed in every case.
			if(!dao.imagemVinculadaNRegistros(idImagem.getPK())){
				//Apenas remove a imagem se esta nao estiver vinculada a mais nenhuma outra linha
				IImagemDAO imageDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
				imageDao.remove(idImagem);
			}			
		}
		dao.remove(imagem);
	}

	@Override
	public Long adicionarImagem(byte[] bytes, Long idAplicacao) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
	    	IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
	    	IProdutoAplicacaoDAO daoAplicacao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
	    	IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
	    	ProdutoAplicacao aplicacao = (ProdutoAplicacao) daoAplicacao.findByPk(idAplicacao);
			ProdutoAplicacaoImagem imagem = new ProdutoAplicacaoImagem();
			// The description is the product's description, else the compendium product's, else
			// the fixed label "IMAGEM_APLICACAO".
			if(aplicacao.getProduto() != null && aplicacao.getProduto().getDescricao() != null){
				imagem.setDescricao(aplicacao.getProduto().getDescricao());							
			}
			else if(aplicacao.getProdutoCompendio() != null && aplicacao.getProdutoCompendio().getDescricao() != null){
				imagem.setDescricao(aplicacao.getProdutoCompendio().getDescricao());				
			}
			else{
				imagem.setDescricao("IMAGEM_APLICACAO");
			}
			Imagem img = new Imagem();
			img.setImagem(bytes);
			// The Imagem is persisted first, so the application image row persisted after it can
			// reference it in the same transaction.
			daoImagem.persist(img);
			imagem.setIdImagem(img); 
			imagem.setProdutoAplicacao(aplicacao);
			dao.persist(imagem);
			DAOFactory.getFactory().commitTransaction();
			// The primary key is read after commit and identifies the new application image row,
			// not the Imagem holding the bytes.
			return imagem.getPK();
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
            DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	
	@Override
	public void atualizarImagemDescricao(Long id, String descricao) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
	    	IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
	    	// The description is updated on the stored row and persisted in its own transaction,
	    	// with the same log, roll back and rethrow on failure.
	    	ProdutoAplicacaoImagem imagem = (ProdutoAplicacaoImagem) dao.findByPk(id);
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
	public String getImagemDescricao(Long id) throws Exception {
    	IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		ProdutoAplicacaoImagem imagem = (ProdutoAplicacaoImagem) dao.findByPk(id);
		// Returns the description of the application image row, set from the product name when
		// added or by atualizarImagemDescricao.
		return imagem.getDescricao();
	}
	
	
}
