/*
 * Serves authentication-type lookups from the ETipoAutenticacao enum rather than from a query.
 * search filters the enum by its translated label and findById resolves one id to its label.
 * Results are never returned; they go to a listener created through EventDelegatorFactory, which
 * callers reach through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoAutenticacaoSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ITipoAutenticacaoSearchListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Classe para fachada de pesquisa de tipos de autenticação
 * 
 */
public class TipoAutenticacaoSearchFacade implements ITipoAutenticacaoSearchFacade {
    private List<TableTO> toList = new ArrayList<>(0);
    List<IPrimaryKey> resultList = new ArrayList<>(0);
    private long idUsuario;
    private ITipoAutenticacaoSearchListener listener;
    public TipoAutenticacaoSearchFacade(long idUsuario) throws Exception {
        this.idUsuario = idUsuario;
        this.listener = EventDelegatorFactory.createEventDelegator(ITipoAutenticacaoSearchListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoAutenticacaoSearchListener> getEventDelegator() {
        // The cast assumes the object built by createEventDelegator also implements
        // IEventDelegator; otherwise this throws ClassCastException.
        return (EventDelegatorFactory.IEventDelegator<ITipoAutenticacaoSearchListener>) listener;
    }

    @Override
    public void search(IParams params) throws Exception {
        // Grid output always has the single column descricao, matching the one column that
        // createToList builds per row.
        List<String> fieldGridList = Arrays.asList(new String[]{"descricao"});
        boolean searchShortcut = params.getBoolean("searchShortcut");
        String term = params.getString("term");
        List<ComboTO> comboList = new ArrayList<ComboTO>();
        for (ETipoAutenticacao eta : ETipoAutenticacao.values()) {
            // Case-insensitive substring match on the translated label. A null or empty term keeps
            // every type.
            if (term == null || AppMessages.get(eta.toString()).toLowerCase().contains(term.toLowerCase())) {
                comboList.add(new ComboTO(eta.getId(),AppMessages.get(eta.toString())));
            }
        }
        // Reset before each search so that rows from an earlier call on the same instance are not
        // carried over.
        toList = new ArrayList<>(0);
        createToList(comboList, toList);
        if (searchShortcut) {
            listener.serializeSearchShortcut(toList);
        } else {
            // Unlike the strategy-based searches, no total count is passed, because every matching
            // enum value is sent at once.
            listener.serializeSearchGrid(toList, fieldGridList);
        }
    }
    
    /**
     * Appends to the given list one TableTO per ComboTO, keyed by the combo id, with the combo's
     * toString as its only column. Row order follows the input, which here follows enum
     * declaration order.
     */
    private static void createToList(List<ComboTO> resultsQuery, List<TableTO> toList) throws Exception {
        Iterator<ComboTO> iterator = resultsQuery.iterator();
        while (iterator.hasNext()) {
        	ComboTO to = iterator.next();
            String[] colunas = {to.toString()};
            toList.add(new TableTO(to.getId(), colunas));
        }
    }

	@Override
	public void findById(long id) throws Exception {
        String descricao = null;
        // There is no break, so if several values share an id the last one wins. If none match,
        // descricao stays null and a ComboTO with a null label is still serialized.
        for (ETipoAutenticacao eta : ETipoAutenticacao.values()) {
            if (eta.getId() == id) {
                descricao = AppMessages.get(eta.toString());
            }
        }
        ComboTO to = new ComboTO(id, descricao);
        listener.serializeTipoAutenticacao(to);
	}

}
