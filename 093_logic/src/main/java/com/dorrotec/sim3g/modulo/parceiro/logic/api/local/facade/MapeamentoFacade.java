/*
 * Loads the list of mapped locals for a user one page at a time and delivers results as listener
 * events, because both getList methods return nothing. Each call fetches a page of MapeamentoTO
 * rows from the Local DAO, keeps only the first row for each id, and sets each kept row's subArea
 * from the sub-area DAO lookup. It then counts all matches with the same filters and fires
 * atualizaItems followed by atualizaCount. Callers register through the delegator from
 * getEventDelegator before calling getList. Only the one-argument variant also adds the page to
 * the held grid component.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IMapeamentoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IMapeamentoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.MapeamentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class MapeamentoFacade implements IMapeamentoFacade {

    private Class clazz = MapeamentoTO.class;
    /**
     * Page size used only by getList(Long), which always loads rows 0 to 24.
     */
    private int defaultRowsPg = 25;

    /**
     * Built over the Local entity with MapeamentoTO rows; only getList(Long) adds items to it.
     */
    private SlickGridComponent<MapeamentoTO> slickGrid = new SlickGridComponent<MapeamentoTO>(Local.class, MapeamentoTO.class);

    /**
     * Events fired here go to whatever listeners were registered through the delegator returned by
     * getEventDelegator.
     */
    private IMapeamentoListener listener = EventDelegatorFactory.createEventDelegator(IMapeamentoListener.class);

    @Override
    public void getList(Long idUsuario) throws Exception {
        List<MapeamentoTO> toList = getTOList(idUsuario, null, null, null, null, null, null, null, null, null, null, null, null, 0, defaultRowsPg);

        ILocalDAO dao = DAOFactory.getDao(Local.class);
        int size = dao.getCountMapeamento(idUsuario,null, null, null, null, null, null, null, null, null, null, null, null);

        slickGrid.addItens(toList);

        listener.atualizaItems(toList);
        listener.atualizaCount(size);
    }

    /**
     * first is the row offset and rowsPg is the page size passed to the DAO. Unlike the other
     * overload, this one leaves the grid component untouched.
     */
    public void getList(Long idUsuario, String termo, Long[] parceiro, Long[] local, String endereco, String numero, String complemento, String cep, Long[] pais, Long[] uf, Long[] cidade, Byte[] situacaoCadastro, Long[] parceiroSuperior, int first, int rowsPg) throws Exception {
        List<MapeamentoTO> toList = getTOList(idUsuario, termo, parceiro, local, endereco, numero, complemento, cep, pais, uf, cidade, situacaoCadastro, parceiroSuperior, first, rowsPg);

        ILocalDAO dao = DAOFactory.getDao(Local.class);
        int size = dao.getCountMapeamento(idUsuario, termo, parceiro, local, endereco, numero, complemento, cep, pais, uf, cidade, situacaoCadastro, parceiroSuperior);
        listener.atualizaItems(toList);
        listener.atualizaCount(size);
    }

    private List<MapeamentoTO> getTOList(Long idUsuario, String termo, Long[] parceiro, Long[] local, String endereco, String numero, String complemento, String cep, Long[] pais, Long[] uf, Long[] cidade, Byte[] situacaoCadastro, Long[] parceiroSuperior, int first, int rowsPg) throws Exception {
        ILocalDAO dao = DAOFactory.getDao(Local.class);
        ILocalAreaSubAreaDAO daoSub = DAOFactory.getDao(LocalAreaSubArea.class);
        // Paging is applied by the DAO before duplicates are removed below, so a page can hold
        // fewer than rowsPg entries: rows with ids [7, 7, 9] yield two.
        List<MapeamentoTO> list =  dao.getMapeamentoList(idUsuario, termo, parceiro, local, endereco, numero, complemento, cep, pais, uf, cidade, situacaoCadastro, parceiroSuperior, first, rowsPg, MapeamentoTO.class);

        // Mantem apenas o primeiro registro de cada id
        List<Long> ids = new ArrayList<>();
        List<MapeamentoTO> listValida = new ArrayList<>();
        for(MapeamentoTO to : list){
            if(!ids.contains(to.getId())){
                // The sub-area lookup runs once per kept row, not for the duplicates that are
                // dropped.
                to.setSubArea(daoSub.containsLocalArea(to.getIdLocalArea()));
                ids.add(to.getId());
                listValida.add(to);
            }
        }

        return listValida;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IMapeamentoListener> getEventDelegator() {
        // The cast holds only because listener was created by
        // EventDelegatorFactory.createEventDelegator, whose result this code treats as also being
        // an IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<IMapeamentoListener>) listener;
    }

}
