/*
 * Backs an editable grid of the services performed on one agricultural project's areas. Pending
 * edits are held in a SlickGridComponent until save or cancel, and rows, counts and combo lists
 * are pushed to the client through an event-delegator listener. add fills each row from the
 * database and records in estagioAlterado which areas would get a new stage. save first looks up
 * the GPS areas of rows removed in the grid, then persists the grid through
 * ProjetoAgricolaServicoGridDAO, then deletes those GPS areas and their points in its own
 * transaction, and finally reports the stage changes. The image methods manage the pictures of one
 * service, each call on its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.servico.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IServicoDAO;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.dao.api.IServicoRealizadoDAO;
import com.dorrotec.sim3g.dao.api.ITipoServicoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.facade.IProjetoAgricolaServicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.listener.IProjetoAgricolaServicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.to.ProjetoAgricolaServicoTO;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProjetoAgricolaServicoFacade implements IProjetoAgricolaServicoFacade{
	/**
	 * The user the facade acts for. reloadTO uses it as the default user of rows that have none,
	 * and validaRemover uses it for the permission check. When it is null, reloadTO leaves each
	 * row's user as sent.
	 */
	private Long idUsuario;
	/**
	 * Scopes getList, getTalhaoList and buscaProjetoAgricola to this one project.
	 */
	private Long idProjetoAgricola;
	private IProjetoAgricolaServicoListener listener;
	/**
	 * Holds the loaded rows and the pending added, edited and removed items until save or cancel.
	 */
	private SlickGridComponent<ProjetoAgricolaServicoTO> slickGrid;
	/**
	 * Maps an area id to the stage id the user picked for it, kept only while that differs from
	 * the area's stored stage; emptied by cancelar and after each save.
	 */
	private Map<Long, Long> estagioAlterado;

	public ProjetoAgricolaServicoFacade(Long idUsuario, Long idProjetoAgricola) throws Exception {
		super();
		this.idUsuario = idUsuario;
		this.idProjetoAgricola = idProjetoAgricola;
		// The delegator built here is both the listener that receives every update and the object
		// getEventDelegator hands out, which is why the cast there holds.
		this.listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaServicoListener.class);
		this.slickGrid = new SlickGridComponent<ProjetoAgricolaServicoTO>(ServicoRealizado.class, ProjetoAgricolaServicoTO.class);
		this.estagioAlterado = new HashMap<Long, Long>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaServicoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaServicoListener>) listener;
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Clearing drops every recorded stage change, not only those of the cancelled ids.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<ProjetoAgricolaServicoTO>(listener));
		estagioAlterado.clear();
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IServicoRealizadoDAO servicoDAO =  ((IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class));
		// Removed rows are mapped to their GPS area ids before the grid is saved, because the save
		// deletes those service records. An id may be null; it is kept here and skipped in
		// removerVinculosPontoGPS.
		List<ProjetoAgricolaServicoTO> ir = slickGrid.getItensRemovidos();
		List<Long> idsRemovidos = new ArrayList<Long>(0);
		for (ProjetoAgricolaServicoTO to : ir) {
			idsRemovidos.add(servicoDAO.getIdPontoGpsArea(to.getId()));
		}
		ProjetoAgricolaServicoGridDAO dao = new ProjetoAgricolaServicoGridDAO(slickGrid);
		dao.save(ids, new SlickGridSaveCommand<ProjetoAgricolaServicoTO>(listener));
		// Runs after the grid save and in a transaction of its own, so a failure here does not
		// undo the rows already saved.
		removerVinculosPontoGPS(idsRemovidos);
		// Stage changes are sent once per save and then cleared, so the next save starts from an
		// empty map.
		listener.atualizaChangeEstagio(estagioAlterado);
		estagioAlterado.clear();
	}

	/**
	 * Deletes each GPS area together with its points, points first and then the area, inside one
	 * transaction. Null ids and ids with no stored area are skipped. A WSException rolls the
	 * transaction back and is rethrown to save.
	 */
	private void removerVinculosPontoGPS(List<Long> itensRemovidos) throws WSException {
		try {
			DAOFactory.getFactory().beginTransaction();
			IPontoGpsAreaDao areaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
			for (Long id : itensRemovidos) {
				if(id!=null) {
					PontoGpsArea pontoGpsArea = (PontoGpsArea) areaDAO.findByPk(id);
					if(pontoGpsArea!=null) {
						List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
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

	/**
	 * The stage check must run before addItem, because validaChangeEstagio compares against the
	 * grid's previous copy of the row, and addItem replaces that copy.
	 */
	@Override
	public void add(ProjetoAgricolaServicoTO to) throws Exception {
		reloadTO(to);
		validaChangeEstagio(to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Example: the area's stored stage is 3 and an existing row moves from stage 3 to 5, so the
	 * map gets area→5. Moving the row back to 3 removes the entry. If the row's stage is
	 * unchanged, the map is left as is. A new row always goes through addOrRemoveEstagioAlterado.
	 */
	private void validaChangeEstagio(ProjetoAgricolaServicoTO to) throws WSException {
		ProjetoAgricolaServicoTO servico = slickGrid.getItem(to.getId());
		ProjetoAgricolaArea paa = (ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(to.getProjetoAgricolaArea().getIdLong());
		Long newEstagio = to.getEstagio()!=null ? to.getEstagio().getIdLong() : null;
		Long areaEstagio = paa.getEstagio()!=null ? paa.getEstagio().getPK() : null;
		
		if(servico!=null) {
			Long oldEstagio = servico.getEstagio()!=null && servico.getEstagio().getId()!=null ? Long.valueOf(servico.getEstagio().getIdLong()) : null;
			if(!Objects.equals(oldEstagio, newEstagio)) {
				addOrRemoveEstagioAlterado(paa.getPK(), newEstagio, areaEstagio);
			}
		} else {
			addOrRemoveEstagioAlterado(paa.getPK(), newEstagio, areaEstagio);
		}
	}

	/**
	 * An entry is kept only for a real change. A null new stage, or one equal to the area's
	 * current stage, removes any earlier entry for that area.
	 */
	private void addOrRemoveEstagioAlterado(Long idArea, Long newEstagio, Long areaEstagio) {
		if(newEstagio!=null && !newEstagio.equals(areaEstagio)) {
			estagioAlterado.put(idArea, newEstagio);
		} else {
			estagioAlterado.remove(idArea);
		}
	}

	/**
	 * Replaces each combo the client sent, which may carry only an id, with the id and description
	 * loaded from the database. A row with no user gets idUsuario. A row whose size is zero takes
	 * the area's size.
	 */
	private void reloadTO(ProjetoAgricolaServicoTO to) throws WSException {
		if(idUsuario!=null){
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			final Usuario usu;
			if(to.getUsuario()==null){
				usu = (Usuario) dao.findByPk(idUsuario);
			} else {
				usu = (Usuario) dao.findByPk(to.getUsuario().getIdLong());
			}
			to.setUsuario(new ComboTO(usu.getPK(), usu.getNome()));
		}
		
		if(to.getProjetoAgricolaArea()!=null && to.getProjetoAgricolaArea().getId()!=null){
			IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea projArea = (ProjetoAgricolaArea) dao.findByPk(Long.valueOf(to.getProjetoAgricolaArea().getId()));
			to.setProjetoAgricolaArea(new ComboTO(projArea.getPK(), projArea.getDescricao()));
			if(to.getTamanhoArea().equals(BigDecimal.ZERO)){
				to.setTamanhoArea(projArea.getTamanhoArea());
			}
		}
		
		if(to.getEstagio()!=null && to.getEstagio().getId()!=null){
			IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
			Estagio estagio = (Estagio) dao.findByPk(Long.valueOf(to.getEstagio().getId()));
			to.setEstagio(new ComboTO(estagio.getPK(), estagio.getDescricao()));
		}

		if(to.getServico()!=null && to.getServico().getId()!=null){
			IServicoDAO dao = (IServicoDAO) DAOFactory.getDao(Servico.class);
			Servico servico = (Servico) dao.findByPk(Long.valueOf(to.getServico().getId()));
			to.setServico(new ComboTO(servico.getPK(), servico.getDescricao()));
		}
		
		if(to.getTipoServico()!=null && to.getTipoServico().getId()!=null){
			ITipoServicoDAO dao = (ITipoServicoDAO) DAOFactory.getDao(TipoServico.class);
			TipoServico tipoServico = (TipoServico) dao.findByPk(to.getTipoServico().getIdLong());
			to.setTipoServico(new ComboTO(tipoServico.getPK(), tipoServico.getDescricao()));
		}
		
		
		// A nonzero id is treated as a stored record: its image count and GPS area id are copied
		// onto the row.
		if(to.getId()!=0){
			IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
			List<Long> idList = dao.getIdListByServico(to.getId());
			to.setQtdImagens(idList.size());
			ServicoRealizado servico = (ServicoRealizado) DAOFactory.getDao(ServicoRealizado.class).findByPk(to.getId());
			if(servico!=null && servico.getPontoGpsArea()!=null){
				to.setIdPontoGpsArea(servico.getPontoGpsArea().getPK());
			}
		}
		
		// Normalises the time text to hours and two-digit minutes. For example, "8" becomes
		// "8:00", "8:" becomes "8:00" because split drops the empty minutes, and "8:5" becomes
		// "8:50".
		if(to.getTempo()!=null && to.getTempo().length()>0) {
			// Se o campo tempo não possuir ":", acrescenta ":00"
			if(!to.getTempo().contains(":")) {
				to.setTempo(to.getTempo() +":00");
			} else if(to.getTempo().split(":").length < 2) {// Se possuir : e não possuir minutos
				to.setTempo(to.getTempo()+"00");
			} else if(to.getTempo().split(":")[1].length() <= 1) {// Se os minutos tiverem só um dígito
				to.setTempo(to.getTempo()+"0");
			}
			
		}
		
	}

	@Override
	public void getList() throws WSException {
		// First page of 25 rows, with no filters.
		getList(null, null, null, null, null, null, null, null, null, null, null, 0, 25);
	}
	
	@Override
	public void getList(String termo, Long[] projetoAgricolaArea, Date datade, Date dataate, Long[] servico, 
			BigDecimal tamanhoArea, String tempo, Long[] estagio, BigDecimal valorTotalServico, 
			String observacao, Long[] usuario, int first, int rowsPg) throws WSException {
		IServicoRealizadoDAO dao = ((IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class));
		// The page found is merged into the grid, and the client receives both the rows and the
		// total count across all pages.
		SearchReturn sr = dao.getListByProjetoAgricola(termo, projetoAgricolaArea, idProjetoAgricola, datade, dataate, 
				servico, tamanhoArea, tempo, estagio, valorTotalServico, observacao, usuario, first, rowsPg,
				ProjetoAgricolaServicoTO.class);
		slickGrid.addItens(sr.getList());
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}
	
	@Override
	public void delete(Long id) throws Exception {
		// The permission check runs first. If it throws, the row is never marked as removed. The
		// database delete itself happens only on save.
		validaRemover(id);
		slickGrid.remove(id);
	}

	private void validaRemover(Long id) throws Exception {
		new DAOFactory();
		IServicoRealizadoDAO dao = ((IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class));
		ServicoRealizado servico = (ServicoRealizado) dao.findByPk(id);
		Usuario usuario = new Usuario();
		usuario.setPK(idUsuario);
		// The check is made against the area of the stored service and a user carrying only the
		// key idUsuario.
		new ExcluirProjetoAgricolaAreaBO().validaPermissaoExclusaoArea(servico.getProjetoAgricolaArea(), usuario,"");
	}
	
	@Override
	public void getTalhaoList(String term) throws WSException {
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		// Lists this project's areas matching the term as combo entries.
		List<ComboTO> list = dao.findByProjetoAgricolaComboTO(idProjetoAgricola, term);
		listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
	}
	
	@Override
	public void getServicoList(String term, Long idTipoServico, int first, int rowsPg) throws WSException {
		IServicoDAO dao = (IServicoDAO) DAOFactory.getDao(Servico.class);
		SearchReturn searchReturn = dao.getListComboTO(term, idTipoServico, first, rowsPg);
		// The total count is sent only for paged requests, where rowsPg is greater than zero.
		if(rowsPg>0) {
			listener.atualizaCount(searchReturn.getCount().intValue());
		}
		listener.atualizaComboTO(ModelUtil.configureComboToList(searchReturn.getList(), true, false));
	}
	
	@Override
	public void getTipoServicoList(String term) throws WSException {
		QueryBuilder query = new QueryBuilder(TipoServico.class);
		// Only service types with the active flag set to 1 are listed.
		query.idnAtivo((byte) 1);
		List<ComboTO> toList =	query.getComboList();
		listener.atualizaComboTO(ModelUtil.configureComboToList(toList, true, false));
	}
	
	@Override
	public void getEstagioList(String term, int first, int rowsPg) throws WSException {
		ProjetoAgricola projetoAgricola = buscaProjetoAgricola();
		// Stages are filtered by the project's crop. When the project or its crop is missing, the
		// filter receives null.
		Long idCultura = projetoAgricola!=null && projetoAgricola.getCultura()!=null ? projetoAgricola.getCultura().getPK() : null;
		final IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		SearchReturn searchReturn = dao.getListComboTO(term, idCultura, first, rowsPg);
		if(rowsPg>0) {
			listener.atualizaCount(searchReturn.getCount().intValue());
		}
		listener.atualizaComboTO(ModelUtil.configureComboToList(searchReturn.getList(), true, false));
	}
	
	public ProjetoAgricola buscaProjetoAgricola() throws DAOException {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		return (ProjetoAgricola) dao.findByPk(idProjetoAgricola);
	}
	
	@Override
	public void getTamanhoArea(Long idArea) throws WSException {
		// Sends a single combo whose id is the area id and whose label is its size. Nothing is
		// sent for a null id or an area that is not found.
		if(idArea!=null){
			IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			ProjetoAgricolaArea projAgr = (ProjetoAgricolaArea) dao.findByPk(idArea);
			if(projAgr!=null){
				String id = String.valueOf(projAgr.getIdProjetoAgricolaArea());
				String tamanhoArea = projAgr.getTamanhoArea().toString();
				List<ComboTO> listComboTO = Arrays.asList(new ComboTO(id,tamanhoArea));
				listener.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
			}
		}
	}
	
	@Override
	public ProjetoAgricolaServicoTO getServico(Long id) throws DAOException {
		IServicoRealizadoDAO dao = (IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class);
		ServicoRealizado servico = (ServicoRealizado) dao.findByPk(id);
		// The row is built straight from the entity, without the lookups reloadTO performs.
		ProjetoAgricolaServicoTO to = new ProjetoAgricolaServicoTO(servico);
		return to;
	}

	@Override
	public List<Long> getImagemIdList(Long idServico) throws DAOException {
		IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		List<Long> idList = dao.getIdListByServico(idServico);
		return idList;
	}

	@Override
	public byte[] getImagem(Long id) throws DAOException {
		IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		ServicoImagem servicoImagem = (ServicoImagem) dao.findByPk(id);
		final byte[] imagem;
		// The bytes come from the linked Imagem when there is one. Otherwise they come from the
		// bytes stored on the ServicoImagem itself.
		if(servicoImagem.getIdImagem()!=null) {
			imagem = servicoImagem.getIdImagem().getImagem();
		} else {
			imagem = servicoImagem.getImagem();
		}
		return imagem;
	}

	@Override
	public void removerImagem(Long id) throws DAOException {
		IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		ServicoImagem imagem = (ServicoImagem) dao.findByPk(id);
		// The linked Imagem is deleted only when imagemVinculadaNRegistros returns false for it.
		// The ServicoImagem is deleted in every case.
		if(imagem.getIdImagem()!=null && !dao.imagemVinculadaNRegistros(imagem.getIdImagem().getPK())) {
			IImagemDAO imageDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			imageDao.remove(imagem.getIdImagem());
		}
		dao.remove(imagem);
	}

	@Override
	public Long adicionarImagem(byte[] bytes, Long idServico) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
			IServicoRealizadoDAO daoServico =  ((IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class));
			IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);
			ServicoRealizado servicoRealizado = (ServicoRealizado) daoServico.findByPk(idServico);
			ServicoImagem imagem = new ServicoImagem();
			if(servicoRealizado.getServico()!=null && servicoRealizado.getServico().getDescricao()!=null) {
				imagem.setDescricao(servicoRealizado.getServico().getDescricao());
			} else {
				// Used as the description when the service has no description.
				imagem.setDescricao("IMAGEM_SERVICO");
			}
			Imagem img = new Imagem();
			img.setImagem(bytes);
			// The Imagem is persisted first, so the ServicoImagem can reference it before it is
			// persisted in turn.
			daoImagem.persist(img);
			imagem.setIdImagem(img);
			imagem.setServicoRealizado(servicoRealizado);
			dao.persist(imagem);
			
			DAOFactory.getFactory().commitTransaction();
			// Returns the key of the new ServicoImagem, not of the Imagem.
			return imagem.getPK();
		} catch (Exception e) {
			// Any exception is logged, the transaction is rolled back, and the exception is
			// rethrown to the caller.
			Log.getLogger(getClass()).error(e.getMessage(), e);
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public void atualizarImagemDescricao(Long id, String descricao) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
			ServicoImagem imagem = (ServicoImagem) dao.findByPk(id);
			// Any description is stored as given, null included.
			imagem.setDescricao(descricao);
			dao.persist(imagem);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	@Override
	public String getImagemDescricao(Long id) throws DAOException {
		IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
		ServicoImagem imagem = (ServicoImagem) dao.findByPk(id);
		return imagem.getDescricao();
	}
}
