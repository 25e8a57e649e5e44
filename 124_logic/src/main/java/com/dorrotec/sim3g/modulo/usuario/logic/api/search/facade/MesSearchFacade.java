/*
 * Searches month entries and builds a single month combo. search hands the fields, parameters,
 * order column and user id to the strategy service, which returns finished rows. The rows are
 * serialized as a shortcut list or as a grid. findById needs no database lookup, because the label
 * is computed from the id itself.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMesSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IMesSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMesSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MesSearchFacade implements IMesSearchFacade {

	private IMesSearchStrategy strategy;
	
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	
	/**
	 * Kept on the instance, so each search replaces the previous result.
	 */
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	
	private long idUsuario;
	
	private IMesSearchListener listener;
	
	/**
	 * Construtor chamado pelo Factory.
	 */
	public MesSearchFacade(long idUsuario) throws Exception {	
		this.idUsuario = idUsuario;
		listener = EventDelegatorFactory.createEventDelegator(IMesSearchListener.class);
	}
	
	public EventDelegatorFactory.IEventDelegator<IMesSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IMesSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {

		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		strategy = ServiceManager.get(IMesSearchStrategy.class);
		
		// Unlike the other facades, the strategy builds and runs its query internally and receives
		// the whole params object, so paging is handled only there if at all.
		toList = strategy.getResult(searchShortcut, fieldGridList, fieldList, params, columnIndexOrder, idUsuario);	
		
		if (searchShortcut) {
			
			listener.serializeSearchShortcut(toList);
			
		} else {
			
			// The grid count is the size of the rows returned, not a separate count query.
			listener.serializeSearchGrid(toList, fieldGridList, toList.size());
		}
	}

	@Override
	public void findById(long id) throws Exception {
		// The id is used both as the key and, through DateUtil, as the month label.
		ComboTO to = new ComboTO(id, DateUtil.toStringMes(id));
		listener.serializeMes(to);
	}
}
