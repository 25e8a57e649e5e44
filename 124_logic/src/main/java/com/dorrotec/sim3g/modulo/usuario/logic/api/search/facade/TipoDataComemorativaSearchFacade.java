/*
 * Runs a paged search over TipoDataComemorativa records and fetches a single record by key,
 * passing results to a listener rather than returning them. search reads the field lists, sort
 * field and paging from the request params. It then gets an ITipoDataComemorativaSearchStrategy
 * from ServiceManager, which builds and executes the query. It sends either shortcut rows, or grid
 * rows together with a total count. findById loads the entity from its repository and copies its
 * fields into a TO.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoDataComemorativaSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ITipoDataComemorativaSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ITipoDataComemorativaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntityRepository;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Classe para fachada de pesquisa de tipos de data comemorativa
 * 
 */
public class TipoDataComemorativaSearchFacade implements ITipoDataComemorativaSearchFacade {
    private ITipoDataComemorativaSearchStrategy strategy;
    private List<TableTO> toList = new ArrayList<>(0);
    List<IPrimaryKey> resultList = new ArrayList<>(0);
    /**
     * Resolved by name when the instance is created, so a class-loading failure surfaces as an
     * exception from the constructor. The strategy uses it when mapping results.
     */
    private Class<?> clazz = Class.forName(TipoDataComemorativa.class.getName().toString());
    private long idUsuario;
    private ITipoDataComemorativaSearchListener listener;
    public TipoDataComemorativaSearchFacade(long idUsuario) throws Exception {
        this.idUsuario = idUsuario;
        this.listener = EventDelegatorFactory.createEventDelegator(ITipoDataComemorativaSearchListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaSearchListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaSearchListener>) listener;
    }

    @Override
    public void search(IParams params) throws Exception {
        // A missing fieldsSearch[] or fieldsGrid[] array becomes an empty list, so the strategy
        // and SearchUtils always receive a non-null list.
        List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
        List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
        boolean searchShortcut = params.getBoolean("searchShortcut");
        String ordenarPor = params.getString("ordenarPor");
        int first = params.getInteger("first");
        int rowsPg = params.getInteger("rowsPg");
        // The sort is handed on as a column index that SearchUtils derives from ordenarPor and the
        // grid fields, not as a field name.
        long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);
        // Fetched again on every search instead of being cached when the facade is constructed.
        strategy = ServiceManager.get(ITipoDataComemorativaSearchStrategy.class);
        // Paging from first and rowsPg is applied before getCount is called, in both shortcut and
        // grid mode.
        IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario).paginacao(first, rowsPg);
        int count = query.getCount();
        toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<>(0), clazz, columnIndexOrder);
        if (searchShortcut) {
            listener.serializeSearchShortcut(toList);
        } else {
            // Only grid output receives the count.
            listener.serializeSearchGrid(toList, fieldGridList, count);
        }
    }

	@Override
	public void findById(long id) throws Exception {
		TipoDataComemorativaEntity retorno = new TipoDataComemorativaEntityRepository().getByPk(id);
        TipoDataComemorativaTO to = null;
        // For an unknown key, to stays null and the listener is still called with null.
        if(retorno != null) {
        	to = new TipoDataComemorativaTO();
            to.setPk(retorno.getPk());
            to.setDescricao(retorno.getDescricao());
            to.setIdnPadrao(retorno.getIdnPadrao());
            to.setIdnAtivo(retorno.getIdnAtivo());
        }
        listener.serializeTipoDataComomorativa(to);
	}

}
