/*
 * Backs an editable grid of menu settings, one row per active profile, and reports results through
 * a listener built by EventDelegatorFactory. getList loads stored ConfiguracaoMenu rows for the
 * active profiles, adds unsaved default rows for profiles that have none, fills the grid and
 * notifies the listener. It also caches the profiles by hash, which
 * getConfiguracaoMenuModeloTOList reads later, so getList must run first. The edit methods look an
 * item up by id, change a clone and hand it back to the grid with addItem, and save persists the
 * grid through SlickGridDAO.
 */
package com.dorrotec.sim3g.modulo.menu.logic.api.configuracaomenu;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.profile.AndroidModule;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.IConfiguracaoMenuFacade;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.IConfiguracaoMenuListener;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuModeloTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfiguracaoMenuFacade implements IConfiguracaoMenuFacade {

	/**
	 * Created as an event delegator and cast back in getEventDelegator, so callers subscribe to
	 * the same object the facade notifies.
	 */
	private IConfiguracaoMenuListener listener;
	private SlickGridComponent<ConfiguracaoMenuTO> slickGrid;
	
	// K: Hash , V: Profiles
	private Map<String, Profiles> profiles = new HashMap<String, Profiles>(0);
	
	@SuppressWarnings("unchecked")
	public ConfiguracaoMenuFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoMenuListener.class);
		slickGrid = new SlickGridComponent<ConfiguracaoMenuTO>(ConfiguracaoMenu.class, ConfiguracaoMenuTO.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoMenuListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IConfiguracaoMenuListener>) listener;
	}
	
	@Override
	public void getList() throws Exception {
		Set<Profiles> actives = Profiles.actives.getActives();
		for(Profiles profile : actives) {
			profiles.put(profile.getHash(), profile);
		}
		
		// Defaults are built only for hashes missing from cadastradosMap, so putAll adds rows
		// without replacing stored ones. Example: active A, B, C with stored rows for A and C
		// gives one default for B and a list of three.
		Map<String, ConfiguracaoMenuTO> cadastradosMap = getConfiguracaoMenuTOMap(actives);
		Map<String, ConfiguracaoMenuTO> defaultMap = getConfiguracaoMenuDefaultTO(actives, cadastradosMap);
		
		cadastradosMap.putAll(defaultMap);
		
		ArrayList<ConfiguracaoMenuTO> list = new ArrayList<ConfiguracaoMenuTO>(cadastradosMap.values());
		// Rows are ordered by their translated module description, not by profile hash.
		Collections.sort(list, new Comparator<ConfiguracaoMenuTO>() {
			@Override
			public int compare(ConfiguracaoMenuTO m1, ConfiguracaoMenuTO m2) {
				return m1.getDescricaoModulo().compareTo(m2.getDescricaoModulo());
			}
		});
		
		slickGrid.addItens(list);
		
		// The count is sent before the items.
		listener.atualizaCount(list.size());
		listener.atualizaItems(list);
	}
	
	/**
	 * Builds one OR query with an equality on profile for each active hash, so a row of any active
	 * profile matches. Each row is then keyed by its profile hash; if two rows share a profile,
	 * the later one replaces the earlier.
	 */
	private Map<String, ConfiguracaoMenuTO> getConfiguracaoMenuTOMap(Set<Profiles> profiles) throws WSException {
		QueryBuilder query = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.OR);
		Iterator<Profiles> it = profiles.iterator();
		while (it.hasNext()) {
			query.fieldEQ("profile", it.next().getHash());
		}

		Map<String, ConfiguracaoMenuTO> retorno = new HashMap<String, ConfiguracaoMenuTO>(0);
		List<ConfiguracaoMenu> list = DAOFactory.getDao(ConfiguracaoMenu.class).execute(query.getQueryObject());
		if (list != null && list.size() > 0) {
			Iterator<ConfiguracaoMenu> it2 = list.iterator();
			while (it2.hasNext()) {
				ConfiguracaoMenu cm = it2.next();
				// Stays null when no active profile has the row's hash.
				String descricaoModulo = null;
				
				Iterator<Profiles> it1 = profiles.iterator();
				while(it1.hasNext()) {
					Profiles profile = it1.next();
					if(profile.getHash().equals(cm.getProfile())) {
						descricaoModulo = AppMessages.get(profile.getI18N());
						break;
					}
				}
				ConfiguracaoMenuTO to = new ConfiguracaoMenuTO(cm.getPK(), descricaoModulo, cm.getProfile(), cm.getIdnMenuExpandido(), cm.getIdnListarItens(), cm.getIdnDashboardCards(), cm.getSglModuloDestino(), cm.getAcaoRapida(), cm.getImagem(), cm.getImagemLogin(), cm.getLogotipoLogin());
				retorno.put(cm.getProfile(), to);
			}
		}
		return retorno;
	}
	
	/**
	 * Gives each active profile without a stored row a new unsaved row, with an id from
	 * ModelUtil.generateId and only description and profile set. A null actives yields an empty
	 * map.
	 */
	private Map<String, ConfiguracaoMenuTO> getConfiguracaoMenuDefaultTO(Set<Profiles> actives, Map<String, ConfiguracaoMenuTO> cadastrados) throws Exception {
		Map<String, ConfiguracaoMenuTO> retorno = new HashMap<String, ConfiguracaoMenuTO>(0);
		if(actives != null) {
			Iterator<Profiles> it = actives.iterator();
			while(it.hasNext()) {
				Profiles profile = it.next();
				if (cadastrados != null && cadastrados.containsKey(profile.getHash()))
					continue;
				
				String descricaoModulo = AppMessages.get(profile.getI18N());
				long id = ModelUtil.generateId(ConfiguracaoMenu.class);
				ConfiguracaoMenuTO to = new ConfiguracaoMenuTO(id, descricaoModulo, profile.getHash());
				retorno.put(to.getProfile(), to);
			}
		}
		
		return retorno;
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command is bound to the listener so the grid can report the undone items
		// through it.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<ConfiguracaoMenuTO>(listener));
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		// The DAO works on the shared grid, so it saves whatever edits the other methods left
		// there for the given ids.
		SlickGridDAO<ConfiguracaoMenu, ConfiguracaoMenuTO> dao = new SlickGridDAO<ConfiguracaoMenu, ConfiguracaoMenuTO>(ConfiguracaoMenu.class, slickGrid);
		dao.save(ids);
		List<ConfiguracaoMenuTO> listTO = dao.getSavedSuccessList();
		List<ConfiguracaoMenuTO> removidos = dao.getDeletedSuccessList();
		
		// The listener hears errors first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addConfiguracaoMenu(ConfiguracaoMenuTO to) throws Exception {
		// Unlike the image methods there is no null check here, so the id must already be in the
		// grid. Only the two menu flags are copied from the incoming object; its other fields are
		// ignored.
		ConfiguracaoMenuTO item = slickGrid.getItem(to.getId());
		ConfiguracaoMenuTO item0 = (ConfiguracaoMenuTO) item.clone();
		item0.setIdnMenuExpandido(to.getIdnMenuExpandido());
		item0.setIdnListarItensMenu(to.getIdnListarItensMenu());
		
		slickGrid.addItem(item0);
		listener.atualizaItem(item0);
	}
	
	@Override
	public void addImagem(Long id, byte[] imagem) throws Exception {
		// An unknown id is ignored without any notice to the listener.
		ConfiguracaoMenuTO to = slickGrid.getItem(id);
		if (to != null) {
			ConfiguracaoMenuTO to0 = (ConfiguracaoMenuTO) to.clone();
			to0.setImagem(imagem);
			slickGrid.addItem(to0);
		}
	}
	
	@Override
	public void removerImagem(Long id) throws Exception {
		ConfiguracaoMenuTO to = slickGrid.getItem(id);
		if (to != null) {
			ConfiguracaoMenuTO to0 = (ConfiguracaoMenuTO) to.clone();
			to0.setImagem(null);
			slickGrid.addItem(to0);
		}
	}
	
	@Override
	public byte[] getImagem(Long id) throws Exception {
		ConfiguracaoMenuTO to = slickGrid.getItem(id);
		return (to != null) ? to.getImagem() : null;
	}
	
	@Override
	public String getSglModeloDestino(Long id) throws Exception {
		ConfiguracaoMenuTO item = slickGrid.getItem(id);
		return (item != null) ? item.getSglModuloDestino() : null;
	}
	
	@Override
	public List<ConfiguracaoMenuModeloTO> getConfiguracaoMenuModeloTOList(Long id) throws Exception {
		List<ConfiguracaoMenuModeloTO> configuracaoMenuModeloTOList;
		ConfiguracaoMenuTO item = slickGrid.getItem(id);
		if (item != null) {
			Profiles profile = profiles.get(item.getProfile());
			configuracaoMenuModeloTOList = getConfiguracaoMenuModeloTOList(profile);
		} else {
			configuracaoMenuModeloTOList = new ArrayList<ConfiguracaoMenuModeloTO>(0);
		}
		return configuracaoMenuModeloTOList;
	}
	
	/**
	 * Lists the profile's Android modules sorted by name, then puts a "none" entry with a null
	 * name in front. Example: modules named B and A give none, A, B.
	 */
	private List<ConfiguracaoMenuModeloTO> getConfiguracaoMenuModeloTOList(Profiles profile) {
		List<ConfiguracaoMenuModeloTO> modulos = new ArrayList<ConfiguracaoMenuModeloTO>(0);
		if (profile.getAndroidModules() != null) {
			Iterator<AndroidModule> itm = profile.getAndroidModules().iterator();
			while(itm.hasNext()) {
				AndroidModule modulo = itm.next();
				modulos.add(	new ConfiguracaoMenuModeloTO(modulo.name(), AppMessages.get(modulo.getI18N()), modulo.getImage())	);
			}
		}
		Collections.sort(modulos, new Comparator<ConfiguracaoMenuModeloTO>() {
			@Override
			public int compare(ConfiguracaoMenuModeloTO o1, ConfiguracaoMenuModeloTO o2) {
				return o1.getNome().compareTo(o2.getNome());
			}
		});
		// Inserted after sorting so it always stays at index zero; its null name matches the null
		// destination stored when the choice is cleared.
		modulos.add(0, new ConfiguracaoMenuModeloTO(null, AppMessages.get("standard.configuracao.cadastro.menu.nenhum"), "/images/sim3g/icons/menu/nenhum.png"));
		return modulos;
	}
	
	@Override
	public void alterarSglModuloDestino(Long id, String sglModuloDestino) throws Exception {
		ConfiguracaoMenuTO to = slickGrid.getItem(id);
		if (to != null) {
			ConfiguracaoMenuTO to0 = (ConfiguracaoMenuTO) to.clone();
			// An empty string is stored as null, so "" and null both clear the destination module.
			to0.setSglModuloDestino("".equals(sglModuloDestino) ? null : sglModuloDestino);
			slickGrid.addItem(to0);
		}
	}
}
