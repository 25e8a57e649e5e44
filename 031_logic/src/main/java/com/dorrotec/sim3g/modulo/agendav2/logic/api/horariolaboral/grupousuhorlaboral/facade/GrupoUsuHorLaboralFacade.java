/*
 * Manages which user groups are linked to one horário laboral, and holds the pending edits in a
 * slick grid until they are saved. The search methods load either candidate unlinked groups or
 * already linked groups into the grid and push those rows to the listener. add,
 * removerGrupoUsuHorLaboral and alterarItemGrupoUsuHorLab change only the grid in memory.
 * gravarGrupoUsuaHorLaboral saves the pending changes through GrupoUsuHorLaboralGridDAO and
 * reports errors, removals and saved rows, while cancelar discards them. The grid and listener
 * last as long as the facade, so each call sees the edits made by earlier ones.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IGrupoUsuHorLaboralDAO;
import com.dorrotec.sim3g.dao.api.IGrupoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IGrupoUsuHorLaboralListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.GrupoUsuHorLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model.GrupoUsuHorLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.grupousuhorlaboral.model.GrupoUsuHorLaboralParser;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuHorLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * Facade responsável por gerenciar a lista de grupos de usuários vincula/desvinculados e o grupo de usuário relacionado ao horário laboral
 *
 */
public class GrupoUsuHorLaboralFacade implements IGrupoUsuHorLaboralFacade {

    /**
     * Id of the horário laboral that scopes every query and every new link made by this facade.
     */
    private Identity<HorarioLaboralEntity> horarioLaboral;

    /**
     * Event delegator created once per facade; every grid change is reported to the view through
     * it.
     */
    private IGrupoUsuHorLaboralListener listener;

    private SlickGridComponentEntity<GrupoUsuHorLaboralEntity, GrupoUsuHorLaboral, GrupoUsuHorLaboralTO> slickGrid;

    public GrupoUsuHorLaboralFacade(Identity<HorarioLaboralEntity> horarioLaboral) {
        this.horarioLaboral = horarioLaboral;
        listener = EventDelegatorFactory.createEventDelegator(IGrupoUsuHorLaboralListener.class);
        // The parser converts between the entity, the database model and the TO, and the grid
        // keeps the modified, removed and errored items between calls.
        slickGrid = new SlickGridComponentEntity<GrupoUsuHorLaboralEntity, GrupoUsuHorLaboral, GrupoUsuHorLaboralTO>(new GrupoUsuHorLaboralParser());
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IGrupoUsuHorLaboralListener> getEventDelegator() {
        // The listener proxy is also the event delegator, so it is cast to that interface to let
        // callers register handlers.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    /**
     * Loads candidate groups by excluding three sets of ids: groups modified in the grid, groups
     * marked removed, and groups already linked in the database. For example, group 5 edited,
     * group 7 removed and group 9 linked give idsNotIn {5, 7, 9}, so none of those groups is
     * offered again.
     */
    @Override
    public void getGrupoUsuarioList(String termo, String grupoUsuario, Byte[] idnAtivo) throws Exception {
        final IGrupoUsuHorLaboralDAO grupoUsuHorLabDAO = DAOFactory.getDao(GrupoUsuHorLaboral.class);
        final IGrupoUsuarioDAO grupoUsuarioDAO = DAOFactory.getDao(GrupoUsuario.class);

        //Removendo o grupo de usuario que ja possui relacionamento
        Set<Long> idsModificados = getItensModificados();
        Set<Long> idsRemovidos = getItensRemovidos();

        Set<Long> idsNotIn = new HashSet<Long>();
        idsNotIn.addAll(idsModificados);
        idsNotIn.addAll(idsRemovidos);

        Set<Long> ids = grupoUsuHorLabDAO.getIdsGrupoUsuarioVinculado(horarioLaboral.longValue());
        idsNotIn.addAll(ids);
        List<GrupoUsuHorLaboralTO> toList = grupoUsuarioDAO.getList(termo, grupoUsuario, idnAtivo, idsNotIn,
                GrupoUsuHorLaboralTO.class);
        slickGrid.addItens(toList);
        listener.atualizaItems(toList);
    }

    /**
     * Group ids of the items marked as removed in the grid. The set is empty when there are none.
     */
    private Set<Long> getItensRemovidos() throws Exception {
        List<GrupoUsuHorLaboralTO> del = slickGrid.getItensRemovidos();
        Set<Long> l = new HashSet<Long>(0);
        for (GrupoUsuHorLaboralTO to : del) {
            l.add(to.getIdGrupoUsuario());
        }
        return l;
    }

    /**
     * Group ids of the entities modified in the grid; duplicates collapse in the set, and the set
     * is empty when nothing was modified.
     */
    private Set<Long> getItensModificados() throws Exception {
        List<GrupoUsuHorLaboralEntity> mod = slickGrid.getModificados();
        Set<Long> l = new HashSet<Long>(0);
        for (GrupoUsuHorLaboralEntity to : mod) {
            l.add(to.getIdGrupoUsuario());
        }
        return l;
    }

    /**
     * Builds a group query filtered by description, active flags and the free search term through
     * Searcher, and returns the query produced by execute.
     */
    private GrupoUsuarioQueryBuilder createSearcher(String termo, String grupoUsuario, Byte[] idnAtivo)
            throws Exception {
        GrupoUsuarioQueryBuilder grpQuery = new GrupoUsuarioQueryBuilder();
        Searcher<GrupoUsuarioQueryBuilder> searcher = new Searcher<GrupoUsuarioQueryBuilder>(GrupoUsuario.class, grpQuery);
        searcher.set("descricao", grupoUsuario);
        searcher.idnAtivo(idnAtivo);
        searcher.termo(termo);
        grpQuery = searcher.execute();
        return grpQuery;
    }

    /**
     * Lists the groups linked to this horário, and reads each link record so that its blocking
     * flag and primary key go into the row.
     */
    @Override
    public void getGrupoUsuarioListVinculados(String termo, String grupoUsuarioDescricao, Byte[] idnAtivo) throws Exception {
        final GrupoUsuarioQueryBuilder grpQuery = createSearcher(termo, grupoUsuarioDescricao, idnAtivo);
        grpQuery.vinculadosHorarioLaboral(horarioLaboral.longValue());
        List<GrupoUsuario> grupoUsuarioList = grpQuery.getLista();
        List<GrupoUsuHorLaboralTO> listTO = new ArrayList<GrupoUsuHorLaboralTO>();
        final GrupoUsuHorLaboralQueryBuilder grpUsuHorQuery = new GrupoUsuHorLaboralQueryBuilder();

        for (GrupoUsuario grp : grupoUsuarioList) {
            // The same builder is reused on each pass, so it is cleared first; otherwise the
            // previous group's filter would stay in the query.
            grpUsuHorQuery.clear();
            grpUsuHorQuery.horarioLaboral(horarioLaboral.longValue());
            grpUsuHorQuery.grupoUsuario(grp.getPK());

            final GrupoUsuHorLaboral grupoUsuario = (GrupoUsuHorLaboral) grpUsuHorQuery.getUniqueResult(false, true, false);

            // The row's id is set to the link's primary key, so later edits in the grid refer to
            // the existing link record and not to a new one.
            GrupoUsuHorLaboralTO to = new GrupoUsuHorLaboralTO(grp, horarioLaboral.longValue(), grupoUsuario.getIdnBloquearAcesso());
            to.setId(grupoUsuario.getPK());
            listTO.add(to);
        }

        slickGrid.addItens(listTO);
        listener.atualizaItems(listTO);
    }

    /**
     * Loads the groups from the query and turns each one into a row for this horário with blocking
     * flag 0, then places the rows in the grid and sends them to the listener.
     */
    private void atualizaItems(GrupoUsuarioQueryBuilder grpQuery) throws DAOException, WSException{
        List<GrupoUsuario> grupoUsuarioList = grpQuery.getLista();
        List<GrupoUsuHorLaboralTO> listTO = new ArrayList<GrupoUsuHorLaboralTO>();
        for (GrupoUsuario grp : grupoUsuarioList) {
            listTO.add(new GrupoUsuHorLaboralTO(grp, horarioLaboral.longValue(), (byte) 0));
        }
        slickGrid.addItens(listTO);
        listener.atualizaItems(listTO);
    }

    /**
     * Each id must name an item already in the grid; that item is stamped with this horário's id
     * and put back into the grid, and all of them are reported in one event.
     */
    @Override
    public void add(Long[] ids) throws Exception {
        List<GrupoUsuHorLaboralTO> list = new ArrayList<GrupoUsuHorLaboralTO>();
        for (Long id : ids) {
            GrupoUsuHorLaboralTO item = slickGrid.getItem(id);
            item.setIdHorarioLaboral(horarioLaboral.longValue());
            list.add(item);
            slickGrid.addItem(item);
        }
        listener.atualizaItems(list);
    }

    /**
     * Saves the given grid ids, then reports in order the items with errors, the rows deleted
     * successfully and the saved rows returned by save.
     */
    @Override
    public void gravarGrupoUsuaHorLaboral(Long[] ids) throws Exception {
        GrupoUsuHorLaboralGridDAO dao = new GrupoUsuHorLaboralGridDAO(slickGrid, horarioLaboral);
        List<GrupoUsuHorLaboralTO> listTO = dao.save(ids);
        List<GrupoUsuHorLaboralTO> removidos = dao.getDeletedSuccessList();
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    /**
     * Each item is fetched before slickGrid.remove, so the listener receives the rows as they were
     * before removal.
     */
    @Override
    public void removerGrupoUsuHorLaboral(Long[] ids) throws Exception {
        List<GrupoUsuHorLaboralTO> list = new ArrayList<GrupoUsuHorLaboralTO>(0);
        for (Long id : ids) {
            list.add(slickGrid.getItem(id));
            slickGrid.remove(id);
        }
        listener.atualizaItems(list);
    }

    /**
     * Stores the edited row in the grid so that it is included in the next save, and reports only
     * that single row.
     */
    @Override
    public void alterarItemGrupoUsuHorLab(GrupoUsuHorLaboralTO to) throws Exception {
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }

    /**
     * The cancel command gets the listener so that the grid can report the rows it restores when
     * pending edits are discarded.
     */
    @Override
    public void cancelar() throws Exception {
        slickGrid.cancelar(new SlickGridCancelCommand(listener));
    }

}
