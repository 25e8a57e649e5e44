/*
 * Runs attendance-type searches for one user and delivers every result through an event listener
 * instead of return values. search reads the search fields and grid fields from the request
 * parameters. It then asks a strategy, looked up from the service registry, for a query. It counts
 * the matches, pages the query unless a shortcut search was requested, and hands the rows to the
 * listener. findById loads each requested id through the repository and sends the rows it finds as
 * combo entries. The strategy and the last result list are held in fields and replaced on each
 * search call, so concurrent searches on one instance share them.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.facade.ITipoAtendimentoSearchFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.listener.ITipoAtendimentoSearchListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.strategy.ITipoAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TipoAtendimentoSearchFacade implements ITipoAtendimentoSearchFacade {

	private List<Method> methods = new ArrayList<Method>(0);
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	private ITipoAtendimentoSearchStrategy strategy = null;	
	private Class<?> clazz = Class.forName(TipoAtendimento.class.getName().toString());
	/**
	 * Created in the constructor; getEventDelegator returns this same object cast to its delegator
	 * type, and every result of this facade leaves through it.
	 */
	private ITipoAtendimentoSearchListener listener;

	/**
	 * User id handed to the strategy with every query.
	 */
	private long idUsuario;

	public TipoAtendimentoSearchFacade(long idUsuario) throws Exception {
		this.idUsuario = idUsuario;
		this.listener = EventDelegatorFactory.createEventDelegator(ITipoAtendimentoSearchListener.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoAtendimentoSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoAtendimentoSearchListener>) listener;
	}


	@Override
	public void search(IParams params) throws Exception {		
		// A missing parameter becomes an empty list, so the strategy always receives a list and
		// never null.
		List<String> fieldList = Arrays.asList((params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]")));
		List<String> fieldGridList = Arrays.asList((params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]")));				
		boolean searchShortcut = params.getBoolean("searchShortcut");			
		String ordenarPor = params.getString("ordenarPor");
		// Maps the ordering parameter to a position in the grid field list, which the strategy
		// receives for sorting.
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor,fieldGridList);
		
		// Looked up on each call rather than cached at construction.
		strategy = ServiceManager.get(ITipoAtendimentoSearchStrategy.class);
		IQueryBuilder query = strategy.getQuery(fieldList, params, this.idUsuario);
		// Counted before paging is applied, so count is the total number of matches, not the size
		// of one page.
		int count = query.getCount();
		if (!searchShortcut) {			
			// Defaults are row 0 and 25 rows per page; for example, first=50 and rowsPg=25 returns
			// rows 50 to 74. Shortcut searches skip this and get no limit here.
			query.setFirstResult(params.getInteger("first", 0));
			query.setMaxResults(params.getInteger("rowsPg", 25));
		}
		toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<>(0),clazz,columnIndexOrder);

		if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, fieldGridList,count);
		}
	}
	@Override
	public void findById(IParams params) throws Exception{
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		List<String> idList = Arrays.asList((params.getStringArray("idTipoAtendimentoSearch[]") == null ? new String[0] : params.getStringArray("idTipoAtendimentoSearch[]")));
		TipoAtendimentoEntityRepository repository = new TipoAtendimentoEntityRepository();
		
		// Each id must be numeric, because Long.parseLong throws NumberFormatException otherwise.
		// Ids with no matching row are skipped, and the output keeps the request order.
		for (String id : idList) {
			TipoAtendimentoEntity retorno = repository.getByPk(Long.parseLong(id));
			if(retorno!=null) {
				tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getDescricao()));
			}
		}		
		// Sent even when empty, for example when no ids were given.
		listener.serializeTipoAtendimento(tolist);
	}
}
