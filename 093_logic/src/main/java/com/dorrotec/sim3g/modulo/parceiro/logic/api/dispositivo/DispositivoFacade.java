/*
 * Drives a grid for editing devices. A SlickGridComponent holds the DispositivoTO rows across
 * calls, and the listener event delegator receives every result, since the methods return nothing.
 * pesquisar and list load one page plus the total count from the DAO into the grid. addDispositivo
 * fills in user and vehicle names, validates, and stages a row. save and cancelar then act on the
 * staged rows by id. The combo lookups send user and vehicle options to the listener, with users
 * scoped by the logged-in user id.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.dispositivo;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IDispositivoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.dispositivo.DispositivoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.dispositivo.IDispositivoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.dispositivo.IDispositivoListener;
import com.dorrotec.sim3g.validation.api.entity.DispositivoValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DispositivoFacade implements IDispositivoFacade {

    /**
     * Page size used by list when no paging is given.
     */
    private int defaultRowsPg = 25;

    /**
     * Result type passed to the DAO's getList.
     */
    private Class clazz = DispositivoTO.class;

    private SlickGridComponent<DispositivoTO> slickGrid;

    private IDispositivoListener listener;

    /**
     * Set only by the id constructor; the no-arg constructor leaves it 0, and getUsuarioTOList
     * then uses 0 as the user key.
     */
    private long idUsuarioLogado;

    public DispositivoFacade() {
        slickGrid = new SlickGridComponent<DispositivoTO>(Dispositivo.class);
        listener = (IDispositivoListener) EventDelegatorFactory.createEventDelegator(IDispositivoListener.class);
    }


    public DispositivoFacade(long idUsuario) {
        this.idUsuarioLogado = idUsuario;
        slickGrid = new SlickGridComponent<DispositivoTO>(Dispositivo.class);
        listener = (IDispositivoListener) EventDelegatorFactory.createEventDelegator(IDispositivoListener.class);
    }

    /**
     * first is the row offset and rowsPg the page size; for example, 25 and 25 give the second
     * page of 25.
     */
    public void pesquisar(String nome, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

        List<DispositivoTO> toList = getTOList(nome, idnAtivo, first, rowsPg, clazz);
        IDispositivoDAO dao = (IDispositivoDAO) DAOFactory.getDao(Dispositivo.class);
        // The count applies the same filters but no paging, so the listener gets the full total
        // for the pager.
        int size = dao.getCount(nome, idnAtivo);
        // Loaded rows join the grid state that save and cancelar later work on.
        slickGrid.addItens(toList);
        listener.atualizaItems(toList);
        listener.atualizaCount(size);

    }


    public void list() throws Exception {
        // First page at offset 0 with no name or active filter.
        List<DispositivoTO> toList = getTOList(null, null, 0, defaultRowsPg, clazz);
        IDispositivoDAO dao = (IDispositivoDAO) DAOFactory.getDao(Dispositivo.class);
        int size =  dao.getCount(null, null);
        slickGrid.addItens(toList);
        listener.atualizaItems(toList);
        listener.atualizaCount(size);
    }

    private List<DispositivoTO> getTOList(String nome, Byte[] idnAtivo, int first, int rowsPg,  Class clazz) throws Exception {
        IDispositivoDAO dao = (IDispositivoDAO) DAOFactory.getDao(Dispositivo.class);
        List<DispositivoTO> toList = dao.getList(nome, idnAtivo, first, rowsPg, clazz);
        return toList;

    }


    public void addDispositivo(DispositivoTO to) throws Exception {

        // Resolves the combos before validation so the staged row carries names read from the
        // database.
        addUsuarioAndVeiculo(to);

        DispositivoValidacao validacao = new DispositivoValidacao();
        validacao.isValid(to.toEntity());

        // The row is staged only after isValid returns; nothing is written until save.
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }

    private void addUsuarioAndVeiculo(DispositivoTO to) throws Exception {

        // Only the id of the incoming combo is used; its label is replaced with the stored name.
        if(to.getUsuario() != null){
            Usuario u = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(to.getUsuario().getIdLong());
            to.setUsuario(new ComboTO(u.getIdUsuario(), u.getNome()));
        }

        if(to.getVeiculo() != null){
            Veiculo v = (Veiculo) DAOFactory.getDao(Veiculo.class).findByPk(to.getVeiculo().getIdLong());
            to.setVeiculo(new ComboTO(v.getIdVeiculo(), v.getDescricao()));
        }

    }

    public void cancelar(Long[] ids) throws Exception {
        // The cancel command is built on the listener the facade notifies.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }


    public void save(Long[] ids) throws Exception {
        // A new SlickGridDAO is made for each save, bound to the current grid.
        SlickGridDAO<Dispositivo, DispositivoTO> dao = new SlickGridDAO<Dispositivo, DispositivoTO>(Dispositivo.class, slickGrid);
        dao.save(ids);

        List<DispositivoTO> listTO = dao.getSavedSuccessList();
        List<DispositivoTO> removidos = dao.getDeletedSuccessList();

        // The listener is told in this order: rows with errors, removed rows, then saved rows.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }


    public void getUsuarioTOList(String term) throws Exception {

        // A Usuario holding only the key of the logged-in user is passed to the DAO as the filter
        // context.
        Usuario u = new Usuario();
        u.setPK(idUsuarioLogado);

        IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        List<ComboTO> usuarioTOList = dao.getListComboTO(term, u, ComboTO.class);
        listener.atualizaComboTO(usuarioTOList);
    }


    public void getVeiculoTOList(String term) throws Exception {

        IVeiculoDAO dao = (IVeiculoDAO) DAOFactory.getDao(Veiculo.class);
        // Vehicle options are not scoped by user.
        List<ComboTO> veiculoTOList = dao.getListComboTO(term, ComboTO.class);
        listener.atualizaComboTO(veiculoTOList);
    }

    public EventDelegatorFactory.IEventDelegator<IDispositivoListener> getEventDelegator() {
        // The cast works because listener was created by EventDelegatorFactory, and it exposes the
        // same object the facade notifies.
        return (EventDelegatorFactory.IEventDelegator<IDispositivoListener>) listener;
    }
}
