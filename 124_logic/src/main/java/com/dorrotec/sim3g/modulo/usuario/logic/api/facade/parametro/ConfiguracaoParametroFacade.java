/*
 * Backs a paged, editable grid of system parameters plus three lookup searches for module, context
 * and environment filters. getList queries the parameter DAO with optional filters, loads the page
 * into the shared slickGrid component and pushes the items and total count to listeners. add and
 * cancelar change that component, and save writes its rows through ParametroSlickGridDAO and
 * reports saved, removed and failed rows. The searches build ComboTO lists from enums or the DAO
 * and pass them to processListReturn, which shapes them into table rows for either a shortcut
 * response or a grid response.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.enums.EParametroModulo;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.configuracao.api.parametro.IConfiguracaoParametroFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.parametro.IConfiguracaoParametroListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ParametroTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfiguracaoParametroFacade implements IConfiguracaoParametroFacade{
	
	/**
	 * Page size used by the no-argument getList.
	 */
	private int defaultRowsPg = 25;
	
	/**
	 * Holds the rows loaded and edited in this facade; save and cancelar act on what getList and
	 * add have put here.
	 */
	private SlickGridComponent<ParametroTO> slickGrid = new SlickGridComponent(Parametro.class);
	
	private IConfiguracaoParametroListener listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoParametroListener.class);
	
	public ConfiguracaoParametroFacade() throws Exception {
		super();
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoParametroListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	@Override
	public void getList() throws Exception {
		// First page, with every filter null.
		getList(null, null, null, null, null, null, null, null, 0, defaultRowsPg);
	}
	
	@Override
	public void getList(String termo, String chave, String descricao, String observacao, String valor, Long[] contexto, Long[] ambiente, Long[] modulos, int first, int rowsPg) throws Exception {
		// Passed to the DAO as an empty list; this method adds nothing to it.
		List<String> modulosDisponiveis = new ArrayList<String>();

		// Filter ids are turned into names before the query. For environments, {1, 5} becomes
		// ["Android", "Web"], and a null array gives an empty list.
		List<String> sglModulo = EModulos.getModulos(modulos);
		List<String> sglAmbiente = EAmbientes.getModulos(ambiente);
		List<String> sglContexto = EContextos.getContextos(contexto);
		
		IParametroDAO dao = DAOFactory.getDao(Parametro.class);
		
		SearchReturn sr = dao.getParametroList(termo, chave, descricao, observacao, valor, sglContexto, sglAmbiente, sglModulo, modulosDisponiveis, first, rowsPg, ParametroTO.class, AppMessages.getLanguague());

		// Rows go into the grid component before listeners hear of them, so a later save can find
		// them.
		slickGrid.addItens(sr.getList());
		
		// Atualiza os itens do grid
		listener.atualizaItems(sr.getList());
		// Atualiza a quantidade total de registros
		listener.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Appends the name() of each EContextos constant whose id appears in contexto to sglContexto,
	 * each followed by '#'. Order follows the enum's declaration, not the input array.
	 */
	private String getContextoName(Long[] contexto, String sglContexto) {
		if (contexto != null) {
			List<Long> sglCtx = Arrays.asList(contexto);
			List<EContextos> eContexto = Arrays.asList(EContextos.values());
			for (EContextos ctx : eContexto) {
				if (sglCtx.contains(ctx.getId())) {
					sglContexto = sglContexto + ctx.name() + "#";
				}
			}
		}
		return sglContexto;
	}

	/**
	 * Same as getContextoName for EAmbientes. For example, ambiente {3, 1} with "" gives
	 * "ANDROID#SINCRONIZACAO#", because ANDROID is declared first.
	 */
	private String getAmbienteName(Long[] ambiente, String sglAmbiente) {
		if (ambiente != null) {
			List<Long> sglAmb = Arrays.asList(ambiente);
			List<EAmbientes> eAmbiente = Arrays.asList(EAmbientes.values());
			for (EAmbientes amb : eAmbiente) {
				if (sglAmb.contains(amb.getId())) {
					sglAmbiente = sglAmbiente + amb.name() + "#";
				}				
			}
		}
		return sglAmbiente;	
	}

	/**
	 * Same pattern over EParametroModulo, using the constant names rather than display names.
	 */
	private String getModulosName(Long[] modulos, String sglModulo) {
		if (modulos != null) {
			List<Long> sglMod = Arrays.asList(modulos);
			List<EParametroModulo> eModulos = Arrays.asList(EParametroModulo.values());
			for (EParametroModulo mod: eModulos ) {
				if (sglMod.contains(mod.getId()) ) {
					sglModulo = sglModulo + mod.name() + "#" ;
				}
			}
		}
		return sglModulo;		
	}

	@Override
	public void save(Long[] ids) throws Exception {

		// A new DAO is created on each call and wraps slickGrid. The command's execute forwards
		// error, removed and saved rows to listeners as the DAO reports them.
		SlickGridDAO<Parametro, ParametroTO> dao = new ParametroSlickGridDAO(Parametro.class, slickGrid);
		
		dao.save(ids, new SlickGridSaveCommand<ParametroTO>(listener) {
			
			@Override
			public void execute(Map<Long, SlickGridItemError> itensComErro, List itensRemovidos, List itensSalvos) throws WSException {
				listener.atualizaItemsError(itensComErro);
				listener.atualizaItemsRemovidos(itensRemovidos);
				listener.atualizaItemsSalvos(itensSalvos);
			}
		});
		
		// After the save, listeners receive the outcome again: errors from the grid component, and
		// removed and saved rows from the DAO's success lists.
		List<ParametroTO> listTO = dao.getSavedSuccessList();
		List<ParametroTO> removidos = dao.getDeletedSuccessList();
		
		// Realiza chamada ao refresh dos grids da tela
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void add(ParametroTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void searchModulos(IParams params) throws Exception {
		String termo = params.getString("term");
		Set<ComboTO> listCombo = EModulos.getModulosDisponiveis(termo);
		processListReturn(params, new ArrayList<ComboTO>(listCombo));
	}

	@Override
	public void searchContexto(IParams params) throws Exception {
		String termo = params.getString("term");
		// Module ids selected in the linked field limit which contexts are searched.
		Long[] vinculos = params.getLongArray("vinculo[]");
		List<String> vinculosString = EModulos.getModulos(vinculos);
		
		// With no module ids, or none that map to a name, the descriptions of all modules matching
		// the term are used instead.
		if (vinculosString.isEmpty()) {
			Set<ComboTO> modulosDisponiveis = EModulos.getModulosDisponiveis(termo);
			
			for (ComboTO comboTO : modulosDisponiveis) {
				vinculosString.add(comboTO.getDescricao());
			}
		}
		
		int first = params.getInteger("first");
		int rowsPg = params.getInteger("rowsPg");
		
		IParametroDAO dao = DAOFactory.getDao(Parametro.class);
		
		@SuppressWarnings("unchecked")
		List<ComboTO> contextos = dao.getContextoList(vinculosString, termo, first, rowsPg, ComboTO.class);
		
		List<ComboTO> listContextosComboTO = EContextos.getComboTo(contextos);
	
		processListReturn(params, listContextosComboTO);
	}

	@Override
	public void searchAmbiente(IParams params) throws Exception {
		String termo = params.getString("term");
		Set<ComboTO> listCombo = EAmbientes.getModulosDisponiveis(termo);
		processListReturn(params, new ArrayList<ComboTO>(listCombo));
	}
	
	/**
	 * A missing "fieldsSearch[]" or "fieldsGrid[]" array becomes an empty list. The
	 * "searchShortcut" flag chooses a shortcut response or a grid response that also carries the
	 * column names and list.size() as the total.
	 */
	private void processListReturn(IParams params, List<ComboTO> list) throws Exception {
		List<String> listFieldsSearch = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> listFieldsGrid = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		List<TableTO> toList = new ArrayList<TableTO>();
		
		createToList(list, toList, listFieldsGrid, listFieldsSearch, params);

		boolean searchShortcut = params.getBoolean("searchShortcut");
		
		if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		}
		else {
			listener.serializeSearchGrid(toList, listFieldsGrid, list.size());
		}		
	}

	/**
	 * Sorts resultsQuery in place by descricao, then builds one TableTO per item, keyed by its id,
	 * with one column per grid field. Only "id" and "descricao" are filled, and other field names
	 * stay null. For example, the fields ["descricao", "x"] give {"Android", null}.
	 */
	private static void createToList(List<ComboTO> resultsQuery, List<TableTO> toList, List<String> fieldGridList, List<String> fieldList, IParams params) {
		Collections.sort(resultsQuery, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				ComboTO e1 = (ComboTO) o1;
				ComboTO e2 = (ComboTO) o2;
				return e1.getDescricao().compareTo(e2.getDescricao());
			}
		});
		int qtdColunas = fieldGridList.size();
		for (Iterator<ComboTO> iterator = resultsQuery.iterator(); iterator.hasNext();) {
			ComboTO to = iterator.next();
			String[] colunas = new String[qtdColunas];
			for (int i = 0; i < qtdColunas ; i++) {
				if (fieldGridList.get(i).equals("id")) {
					colunas[i] = to.getId(); 
				}
				else if (fieldGridList.get(i).equals("descricao")) {
					colunas[i] = to.getDescricao(); 
				}
			}
			toList.add(new TableTO(to.getId(), colunas));
		}
	}	
	
}
