package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaCulturaDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAreaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalAreaSubAreaCulturaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalAreaSubAreaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFilialListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IReferenciaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IUsuarioLocalListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaCulturaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ReferenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.UsuarioLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.LocalReferenciaValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.LocalFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao.UsuarioLocalSlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.validacao.LocalAreaSubAreaValidacaoLogica;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaCulturaValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Holds per-screen state for one local: a grid and a listener for each tab, plus the id of the
 * local being edited. The grids and listeners are created by the setup methods named after each
 * entity, which must run before the methods that use them.
 */
@SuppressWarnings({ "serial", "unchecked", "rawtypes", "unused" })
public class LocalFacade implements ILocalFacade {
	
	private long idCliente;
	private long idLocal;
	
	private SlickGridComponent<LocalAreaSubAreaTO> slickGridLASA;
	private SlickGridComponent<LocalAreaSubAreaCulturaTO> slickGridLASAC;
	private SlickGridComponent<LocalFilialTO> slickGridLocalFilial;
	private SlickGridComponent<ReferenciaTO> slickGridReferencia;
	private SlickGridComponent<UsuarioLocalTO> slickGridUsuarioLocal;
	private LocalAggregate local;
	
	private ILocalFilialListener listenerLocalFilial;
	private IUsuarioLocalListener listenerUsuarioLocal;
	private ILocalAreaSubAreaListener listenerLASA;
	private ILocalAreaSubAreaCulturaListener listenerLASAC;
	private IReferenciaListener listenerReferencia;
	
	private Usuario usuarioLogado;
	
	// Null maps to an idLocal of 0, which the searches treat as "no local".
	public void LocalFilial (Long idLocal) {
		this.idLocal = (idLocal != null) ? idLocal.intValue() : 0L;
		slickGridLocalFilial = new SlickGridComponent<LocalFilialTO>(LocalFilial.class, LocalFilialTO.class);
		listenerLocalFilial = (ILocalFilialListener) EventDelegatorFactory.createEventDelegator(ILocalFilialListener.class);
	}

	@Override
	public void searchVinculadaLocalList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		// Rows removed in the grid but not yet saved are left out of the query so they do not
		// reappear.
		Long idsRemovidos[] = slickGridLocalFilial.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		ILocalFilialDAO dao = (ILocalFilialDAO) DAOFactory.getDao(LocalFilial.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idLocal, first, rowsPg, idsNotIn, LocalFilialTO.class);
		
		slickGridLocalFilial.addItens(sr.getList());
		listenerLocalFilial.atualizaItems(sr.getList());
		listenerLocalFilial.atualizaCount(sr.getCount().intValue());
		
	}

	@Override
	public void searchDesvinculadaLocalList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		// Modified ids are already listed on the linked side, and removed ids are pending
		// deletion. Both are excluded so the unlinked list does not offer them again.
		Long idsModificados[] = slickGridLocalFilial.getIdModificados();
		Long idsRemovidos[] = slickGridLocalFilial.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		// An idLocal of 0 means no saved local, so there are no stored links to exclude and the
		// query is skipped.
		if(idLocal != 0){
			LocalFilialQueryBuilder fQuery = new LocalFilialQueryBuilder();
			fQuery.field("local.idLocal", idLocal);
			fQuery.addProjection("filial.idLocal");
			List vinculados = fQuery.getLista();
			idsNotIn.addAll(vinculados);
		}
		
		
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		// Only active locals (flag 1) are offered for linking, whatever idnAtivo the caller
		// passes.
		SearchReturn sr = dao.getList(termo, descricao, new Byte[] {new Byte((byte) 1)}, first, rowsPg, idsNotIn, LocalFilialTO.class);
		
		slickGridLocalFilial.addItens(sr.getList());
		listenerLocalFilial.atualizaItems(sr.getList());
		listenerLocalFilial.atualizaCount(sr.getCount().intValue());
		
	}

	// When the grid already holds the item, only id, active flag and distance are copied onto the
	// grid's copy, and its other fields are kept. Otherwise the incoming TO is stored as is.
	public void alterarLocalFilial (LocalFilialTO to) throws Exception {
		LocalFilialTO item = slickGridLocalFilial.getItem(to.getId());
		if (item != null) {
			item.setId(to.getId());
			item.setIdnAtivo(to.getIdnAtivo());
			item.setDistanciaFilial(to.getDistanciaFilial());
		} else {
			item = to;
		}
		slickGridLocalFilial.addItem(item);
		listenerLocalFilial.atualizaItem(item);
	}

	@Override
	public IEventDelegator<IUsuarioLocalListener> getEventDelegatorUsuarioLocalListener () {
		return (IEventDelegator<IUsuarioLocalListener>) listenerUsuarioLocal;
	}

	@Override
	public void saveUsuarioLocal (Long[] ids) throws Exception { 
		
		// Saving is delegated to the grid DAO; the save command reports results to the user-local
		// listener.
		UsuarioLocalSlickGridDAO dao = new UsuarioLocalSlickGridDAO(slickGridUsuarioLocal);
       	dao.save(ids, new SlickGridSaveCommand<UsuarioLocalTO>(listenerUsuarioLocal));
		
	}

	@Override
	public void removerUsuarioLocal (Long[] ids) throws Exception {
		
		// Items are collected before any removal so the listener still receives the removed items.
		List<UsuarioLocalTO> toList = new ArrayList<UsuarioLocalTO>(0);
		
		for (Long id : ids) {
			UsuarioLocalTO item = slickGridUsuarioLocal.getItem(id);
			toList.add(item);
		}
		
		for (UsuarioLocalTO item : toList) {
			slickGridUsuarioLocal.remove(item.getId());
		}
		
		listenerUsuarioLocal.atualizaItems(toList);
		
	}

	@Override
	public void addUsuarioLocal (Long[] ids) throws Exception {
		
		List<UsuarioLocalTO> list = new ArrayList<UsuarioLocalTO>();
		
		// This copy is taken before the loop below because the loop adds items to the grid.
		// Iterating the live collection would also visit the items just added.
		List<UsuarioLocalTO> itensAtuais = new LinkedList<UsuarioLocalTO>(slickGridUsuarioLocal.getItens());
		
		for (Long id : ids) {
			// Each id must already be in the grid from an earlier search; an unknown id gives a
			// null item and the next line throws.
			UsuarioLocalTO item = slickGridUsuarioLocal.getItem(id);
			item.setIdLocal(idLocal);
			list.add(item);
			slickGridUsuarioLocal.addItem(item);
		}
		
		// Items that already carried a non-zero idLocal before this call are removed and added
		// again, after the newly linked ones.
		for (UsuarioLocalTO to : itensAtuais) {
			if(to.getIdLocal() != 0){
				slickGridUsuarioLocal.remove(to.getId());
				slickGridUsuarioLocal.addItem(to);
			}
		}
		listenerUsuarioLocal.atualizaItems(list);
		
	}

	@Override
	public void searchVinculadaUsuarioList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		Long idsRemovidos[] = slickGridUsuarioLocal.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		IUsuarioLocalDAO dao = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idLocal, first, rowsPg, idsNotIn, UsuarioLocalTO.class);
		
		slickGridUsuarioLocal.addItens(sr.getList());
		listenerUsuarioLocal.atualizaItems(sr.getList());
		listenerUsuarioLocal.atualizaCount(sr.getCount().intValue());
		
	}

	@Override
	public void searchDesvinculadaUsuarioList (String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		Long idsModificados[] = slickGridUsuarioLocal.getIdModificados();
		Long idsRemovidos[] = slickGridUsuarioLocal.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		if(idLocal != 0){
			UsuarioLocalQueryBuilder fQuery = new UsuarioLocalQueryBuilder();
			// usuarioLogado must be non-null here and in the search below.
			Identity<UsuarioEntity> user = Identity.createFrom(usuarioLogado.getPK());
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			fQuery.usuario(user, true);
			fQuery.local(local);
			fQuery.addProjection("usuario.idUsuario");
			List vinculados = fQuery.getLista();
			idsNotIn.addAll(vinculados);
		}
		
		
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		// Only active users are offered, and the search is scoped by the logged user's key.
		SearchReturn sr = dao.getList(termo, descricao, new Byte[] {new Byte((byte) 1)}, usuarioLogado.getPK(), first, rowsPg, idsNotIn, UsuarioLocalTO.class);
		
		slickGridUsuarioLocal.addItens(sr.getList());
		listenerUsuarioLocal.atualizaItems(sr.getList());
		listenerUsuarioLocal.atualizaCount(sr.getCount().intValue());
		
	}
	
	// Null maps to an idLocal of 0, which the searches treat as "no local".
	public void UsuarioLocal (Long idLocal) {
		this.idLocal = (idLocal != null) ? idLocal.intValue() : 0L;
		slickGridUsuarioLocal = new SlickGridComponent<UsuarioLocalTO>(UsuarioLocal.class, UsuarioLocalTO.class);
		listenerUsuarioLocal = (IUsuarioLocalListener) EventDelegatorFactory.createEventDelegator(IUsuarioLocalListener.class);
	}
	
	public void LocalAreaSubArea() {
		slickGridLASA = new SlickGridComponent<LocalAreaSubAreaTO>(LocalAreaSubArea.class, LocalAreaSubAreaTO.class);
	}
	
	// Null maps to 0, the same as in the setup methods.
	public void setIdLocal (Long idLocal) {
		this.idLocal = (idLocal != null) ? idLocal.intValue() : 0L;
	}
	
	public void LocalAreaSubAreaCultura () {
		slickGridLASAC = new SlickGridComponent<LocalAreaSubAreaCulturaTO>(LocalAreaSubAreaCultura.class, LocalAreaSubAreaCulturaTO.class);
	}

	@Override
	public IEventDelegator<ILocalAreaSubAreaListener> getEventDelegatorLASAListener() {
		return (IEventDelegator<ILocalAreaSubAreaListener>) listenerLASA;
	}

	@Override
	public void saveSubArea(Long[] ids) throws Exception {
		SlickGridCommand<LocalAreaSubAreaTO> command = new SlickGridCommand<LocalAreaSubAreaTO>(slickGridLASA);
		SlickGridDAO<LocalAreaSubArea, LocalAreaSubAreaTO> dao = new SlickGridDAO<LocalAreaSubArea, LocalAreaSubAreaTO>(LocalAreaSubArea.class, command, slickGridLASA);
		dao.save(ids);
		
		List<LocalAreaSubAreaTO> listTO = dao.getSavedSuccessList();
		List<LocalAreaSubAreaTO> removidos = dao.getDeletedSuccessList();
		
		// Errors, removed rows and saved rows are reported to the listener in that order.
		listenerLASA.atualizaItemsError(slickGridLASA.getItensComErro());
		listenerLASA.atualizaItemsRemovidos(removidos);
		listenerLASA.atualizaItems(listTO);
		
	}

	@Override
	public void addSubArea (LocalAreaSubAreaTO to) throws Exception {
		// idLocal is set before validation so the entity is checked with its owner.
		to.setIdLocal(idLocal);
		// The item is added only if isValid returns without throwing.
		new LocalAreaSubAreaValidacaoLogica().isValid(to.toEntity());
		slickGridLASA.addItem(to);
		listenerLASA.atualizaItem(to);
	}

	@Override
	public void cancelarSubArea(Long[] ids) throws Exception {
		slickGridLASA.cancelar(ids, new SlickGridCancelCommand<LocalAreaSubAreaTO>(listenerLASA));
	}

	@Override
	public void removerSubArea(long id) throws Exception {
		ILocalAreaSubAreaDAO dao = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
		ILocalAreaSubAreaCulturaDAO daoC = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		LocalAreaSubArea lasa = new LocalAreaSubArea();
		lasa.setPK(id);
		// Cultures of the sub-area are deleted before the sub-area itself, children first.
		List<LocalAreaSubAreaCultura> list = daoC.buscaPorLocalAreaSubArea(lasa);
		for (LocalAreaSubAreaCultura lasac : list) {
			daoC.remove(lasac);
		}
		dao.remove(lasa);
		// The grid row is dropped only after the database removals; if one throws, the row stays
		// in the grid.
		slickGridLASA.remove(id);
	}

	@Override
	public void buscarLocalAreaSubAreaList (long idLocalArea) throws Exception {
		ILocalAreaSubAreaDAO laDao = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
		// Only the first page is loaded: rows 0 to 24, with no term, description or active filter.
		SearchReturn sr = laDao.getListPorLocalArea(null, null, null, idLocalArea, 0, 25, LocalAreaSubAreaTO.class);
		slickGridLASA.addItens(sr.getList());
		listenerLASA.atualizaItems(sr.getList());
		listenerLASA.atualizaCount(sr.getCount().intValue());

	}

	@Override
	public void getTipoAreaList() throws DAOException {
		ITipoAreaDAO taDao = (ITipoAreaDAO) DAOFactory.getDao(TipoArea.class);
		
		// Only active area types feed the combo.
		List<TipoArea> list = taDao.getListAtivos();
		List<ComboTO> tipoAreaList = new ArrayList<ComboTO>();
		for (TipoArea ta : list) {
			tipoAreaList.add(new ComboTO(ta.getPK(), ta.getDescricao()));
		}
		listenerLASA.atualizaComboTipoArea(tipoAreaList);
		
	}

	@Override
	public IEventDelegator<ILocalAreaSubAreaCulturaListener> getEventDelegatorLASACListener() {
		return (IEventDelegator<ILocalAreaSubAreaCulturaListener>) listenerLASAC;
	}

	@Override
	public void saveCultura(Long[] ids) throws Exception {
		SlickGridCommand<LocalAreaSubAreaCulturaTO> command = new SlickGridCommand<LocalAreaSubAreaCulturaTO>(slickGridLASAC);
		SlickGridDAO<LocalAreaSubAreaCultura, LocalAreaSubAreaCulturaTO> dao = new SlickGridDAO<LocalAreaSubAreaCultura, LocalAreaSubAreaCulturaTO>(LocalAreaSubAreaCultura.class, command, slickGridLASAC);
		dao.save(ids);
		
		List<LocalAreaSubAreaCulturaTO> listTO = dao.getSavedSuccessList();
		List<LocalAreaSubAreaCulturaTO> removidos = dao.getDeletedSuccessList();
		
		// Same reporting order as saveSubArea: errors, removed rows, then saved rows.
		listenerLASAC.atualizaItemsError(slickGridLASAC.getItensComErro());
		listenerLASAC.atualizaItemsRemovidos(removidos);
		listenerLASAC.atualizaItems(listTO);
		
	}

	@Override
	public void addCultura(LocalAreaSubAreaCulturaTO to) throws Exception {
		new LocalAreaSubAreaCulturaValidacao().isValid(to.toEntity());
		slickGridLASAC.addItem(to);
		listenerLASAC.atualizaItem(to);
		
	}

	@Override
	public void cancelarCultura(Long[] ids) throws Exception {
		slickGridLASAC.cancelar(ids, new SlickGridCancelCommand<LocalAreaSubAreaCulturaTO>(listenerLASAC));
	}

	@Override
	public void removerCultura(long id) throws Exception {
		ILocalAreaSubAreaCulturaDAO dao = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		LocalAreaSubAreaCultura lasac = new LocalAreaSubAreaCultura();
		lasac.setPK(id);
		dao.remove(lasac);
		// The grid row is dropped only after the database removal returns.
		slickGridLASAC.remove(id);
	}

	@Override
	public void getCulturas(long idLocalAreaSubArea) throws Exception {
		ILocalAreaSubAreaCulturaDAO lDao = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		// Only the first page is loaded, 25 rows, with no filters.
		SearchReturn sr = lDao.getList(null, null, null, idLocalAreaSubArea, 0, 25, LocalAreaSubAreaCulturaTO.class);
		slickGridLASAC.addItens(sr.getList());
		listenerLASAC.atualizaItems(sr.getList());
		listenerLASAC.atualizaCount(sr.getCount().intValue());
		
	}

	@Override
	public void getCulturaCombo() throws Exception {
		ICulturaDAO cDao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		// Only active cultures feed the combo.
		List<Cultura> list = cDao.getListAtivos();
		List<ComboTO> culturaList = new ArrayList<ComboTO>();
		for (Cultura ta : list) {
			culturaList.add(new ComboTO(ta.getPK(), ta.getDescricao()));
		}
		listenerLASAC.atualizaComboCultura(culturaList);
		
	}

	@Override
	public void getNivelTCombo() throws Exception {
		INivelTecnologicoDAO nDao = (INivelTecnologicoDAO) DAOFactory.getDao(NivelTecnologico.class);
		// Only active technology levels feed the combo.
		List<NivelTecnologico> list = nDao.getListAtivos();
		List<ComboTO> ntList = new ArrayList<ComboTO>();
		for (NivelTecnologico ta : list) {
			ntList.add(new ComboTO(ta.getPK(), ta.getDescricao()));
		}
		listenerLASAC.atualizaComboNivelTecnologico(ntList);
		
	}

	@Override
	public IEventDelegator<IReferenciaListener> getEventDelegatorReferenciaListener() {
		return (IEventDelegator<IReferenciaListener>) listenerReferencia;
	}

	@Override
	public void saveReferencia(Long[] ids) throws Exception {
		SlickGridDAO<LocalReferencia, ReferenciaTO> dao = new ReferenciaSlickGridDAO(LocalReferencia.class, slickGridReferencia);
		dao.save(ids, new SlickGridSaveCommand<ReferenciaTO>(listenerReferencia));
		
		List<ReferenciaTO> listTO = dao.getSavedSuccessList();
		List<ReferenciaTO> removidos = dao.getDeletedSuccessList();
		
		// Same reporting order as the other saves: errors, removed rows, then saved rows.
		listenerReferencia.atualizaItemsError(slickGridReferencia.getItensComErro());
		listenerReferencia.atualizaItemsRemovidos(removidos);
		listenerReferencia.atualizaItems(listTO);
		
	}

	@Override
	public void addReferencia(ReferenciaTO to) throws Exception {
		// The local and client ids are stamped first so both validations below see them.
		to.setIdLocal(this.idLocal);
		to.setIdCliente(this.idCliente);
		new EntityValidatorTemplate() {
			
			@Override
			protected void configure (Object obj) {
				try {
					// The field metadata for "localreferencia" decides which fields are required.
					// Each required field is read by reflection under its configured name, so that
					// name must match a field declared on the TO's own class. getDeclaredField
					// does not see inherited fields.
					Map<String, CamposTO> dadosComissao = LocalFacade.this.getDado("localreferencia", null);
					for (Entry<String, CamposTO> entry : dadosComissao.entrySet()) {
						CamposTO campo = entry.getValue();
						if (campo.isObrigatorio()) {
							Field field = obj.getClass().getDeclaredField(campo.getNomeCampo());
							field.setAccessible(true);
							// The name is compared ignoring case, and tiporeferencia gets only the
							// not-null rule. Every other required field must also be a non-empty
							// string.
							if (!campo.getNomeCampo().equalsIgnoreCase("tiporeferencia")) {
								get(campo.getNomeCampo()).
									add(new NotNullValidator()).
									add(new NotEmptyStringValidator()).
									value(field.get(obj));
							} else {
								get(campo.getNomeCampo()).
									add(new NotNullValidator()).
									value(field.get(obj));
							}
						}
					}
				} catch (Exception e) {
					// Any exception while building the rules is printed and not rethrown.
					// Validation then runs with the rules registered up to that point.
					e.printStackTrace();
				}
			}
		}.isValid(to);
		// Business rules on the entity run only after the field rules. The item reaches the grid
		// only if both isValid calls return without throwing.
		new LocalReferenciaValidacaoLogica().isValid(to.toEntity());
		slickGridReferencia.addItem(to);
		listenerReferencia.atualizaItem(to);
	}
	

}
