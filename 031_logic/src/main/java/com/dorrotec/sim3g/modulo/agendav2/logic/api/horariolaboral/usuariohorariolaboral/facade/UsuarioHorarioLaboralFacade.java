/*
 * Drives a grid editor for the users linked to one working schedule, whose id is fixed at
 * construction. The search methods load either candidate users, leaving out those already linked
 * or pending in the grid, or the users already linked, then push them into the
 * SlickGridComponentEntity and report them to the listener. add, the remove methods and
 * alterarItem change grid state, and gravarUsuarioHorarioLaboral persists the pending grid changes
 * through UsuarioHorarioLaboralGridDAO. Each public operation hands the affected TOs to the
 * listener, which callers reach through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IUsuarioHorarioLaboralListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralParser;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UsuarioHorarioLaboralFacade implements IUsuarioHorarioLaboralFacade
{

    /**
     * Id of the schedule that every link in this grid belongs to; set once and used both for
     * queries and to stamp new items.
     */
    private Identity<HorarioLaboralEntity> horarioLaboral;
    private IUsuarioHorarioLaboralListener listener;
    /**
     * Holds the loaded, modified and removed items between calls, so the facade carries state from
     * one call to the next.
     */
    private SlickGridComponentEntity<UsuarioHorarioLaboralEntity, UsuarioHorarioLaboral, UsuarioHorarioLaboralTO> slickGrid;

    public UsuarioHorarioLaboralFacade(Identity<HorarioLaboralEntity> horarioLaboral)
    {
        this.horarioLaboral = horarioLaboral;
        // The delegator implements the listener interface, which is why getEventDelegator can cast
        // it back.
        this.listener = EventDelegatorFactory
                .createEventDelegator(IUsuarioHorarioLaboralListener.class);

        this.slickGrid = new SlickGridComponentEntity<UsuarioHorarioLaboralEntity, UsuarioHorarioLaboral, UsuarioHorarioLaboralTO>(
                new UsuarioHorarioLaboralParser());
    }

    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IUsuarioHorarioLaboralListener> getEventDelegator()
    {
        return (EventDelegatorFactory.IEventDelegator<IUsuarioHorarioLaboralListener>) listener;
    }

    /**
     * Carrega a lista de usuários
     */
    public void getUsuarioList(String termo, String nome, String login, Long[] perfilAcesso)
            throws Exception
    {

        IUsuarioHorarioLaboralDAO horLabDAO = (IUsuarioHorarioLaboralDAO) DAOFactory
                .getDao(UsuarioHorarioLaboral.class);
        IUsuarioDAO userDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

        // Users being edited or removed in the grid and users already linked all go into idsNotIn,
        // so the candidate search is asked to leave out anyone already pending or linked.
        Set<Long> idsModificados = this.getItensModificados();
        Set<Long> idsRemovidos = this.getItensRemovidos();
        Set<Long> idsNotIn = new HashSet<Long>();
        idsNotIn.addAll(idsModificados);
        idsNotIn.addAll(idsRemovidos);

        // Ids dos usuários já vinculados ao horário laboral
        Set<Long> ids = horLabDAO.getIdsUsuarioVinculado(horarioLaboral.longValue());
        idsNotIn.addAll(ids);
        
        List<UsuarioHorarioLaboralTO> toList = userDAO.getList(termo, nome, login, perfilAcesso, idsNotIn, UsuarioHorarioLaboralTO.class);
        
        this.slickGrid.addItens(toList);
        this.listener.atualizaItems(toList);
    }

    /**
     * Retorna a lista dos usuários removidos
     */
    private Set<Long> getItensRemovidos() throws Exception 
    {
        // Collects the idUsuario of each removed row; with no removed rows the set is empty.
        List<UsuarioHorarioLaboralTO> del = this.slickGrid.getItensRemovidos();
        
        Set<Long> l = new HashSet<Long>(0);
        for(UsuarioHorarioLaboralTO to : del) 
        {
            l.add(to.getIdUsuario());
        }
        return l;
    }

    /**
     * Retorna a lista dos usuários em edição
     */
    private Set<Long> getItensModificados() throws Exception 
    {
        List<UsuarioHorarioLaboralEntity> mod = this.slickGrid.getModificados();
        
        Set<Long> l = new HashSet<Long>(0);
        for(UsuarioHorarioLaboralEntity to : mod) {
            l.add(to.getIdUsuario());
        }
        return l;
    }
    
    /**
     * Applies nome and login as field filters and termo as a free search term, then returns the
     * builder that the Searcher produces.
     */
    private UsuarioQueryBuilder createSearcher(String termo, String nome, String login) 
            throws Exception
    {
        Searcher<UsuarioQueryBuilder> searcher =
                new Searcher<UsuarioQueryBuilder>(Usuario.class, new UsuarioQueryBuilder());
        searcher.set("nome", nome);
        searcher.set("login", login);
        searcher.termo( termo );
        return searcher.execute();            
    }
    
    /**
     * Carrega a lista de usuários já vinculados
     */
    public void getUsuarioListVinculados(String termo, String nome, String login, Set<Long> perfilAcesso) 
            throws Exception
    {
        UsuarioQueryBuilder userQuery = createSearcher( termo, nome, login );
        userQuery.vinculadosHorarioLaboral( horarioLaboral.longValue() );
        
        // An empty perfilAcesso set means no profile filter is applied.
        if ( perfilAcesso.size() > 0 )
        {
            userQuery.perfisAcesso(perfilAcesso);
        }
        
        List<Usuario> list = userQuery.getLista();

        List<UsuarioHorarioLaboralTO> listTO = new ArrayList<UsuarioHorarioLaboralTO>();

        UsuarioHorarioLaboralQueryBuilder usuHorLabQuery = new UsuarioHorarioLaboralQueryBuilder();
        for ( Usuario user : list )
        {
            // The builder is reused across users, so clear drops the previous user's restrictions
            // before the new ones are added.
            usuHorLabQuery.clear();
            usuHorLabQuery.usuario( user.getIdUsuario() );
            usuHorLabQuery.horarioLaboral( horarioLaboral.longValue() );
            UsuarioHorarioLaboral usuarioHorLab = 
                    (UsuarioHorarioLaboral) usuHorLabQuery.getUniqueResult(false, true, false);
            
            // The user was selected as linked to this schedule, so a link row is expected here;
            // its idnBloquearAcesso is copied into the TO.
            UsuarioHorarioLaboralTO to = new UsuarioHorarioLaboralTO( user, Long.valueOf(horarioLaboral.longValue()), usuarioHorLab.getIdnBloquearAcesso() );
            
            // seta a PK do banco vinculado ao horario laboral
            to.setId(usuarioHorLab.getPK());
            
            listTO.add( to );
        }

        this.slickGrid.addItens(listTO);
        this.listener.atualizaItems(listTO);        
    }

    public void add(Long[] ids) throws Exception
    {
        List<UsuarioHorarioLaboralTO> list = new ArrayList<UsuarioHorarioLaboralTO>();

        for (Long id : ids)
        {
            // Each id must already be in the grid from an earlier search; the item is stamped with
            // this schedule and re-added so the grid records the change.
            UsuarioHorarioLaboralTO item = slickGrid.getItem(id);
            item.setIdHorarioLaboral( horarioLaboral.longValue() );
            list.add(item);
            slickGrid.addItem(item);
        }
        
        listener.atualizaItems(list);
    }

    public void removerUsuario(Long[] ids) throws Exception
    {
        List<UsuarioHorarioLaboralTO> list = new ArrayList<UsuarioHorarioLaboralTO>( 0 );
        
        for (Long id : ids)
        {
            // The item is read before removal so the listener still receives it.
            list.add( this.slickGrid.getItem(id) );
            this.slickGrid.remove( id );
        }
        listener.atualizaItems(list);
    }
    
    public void gravarUsuarioHorarioLaboral(Long[] ids) throws Exception
    {
        UsuarioHorarioLaboralGridDAO dao = new UsuarioHorarioLaboralGridDAO(slickGrid, horarioLaboral);
        // save works on the given ids, and the deleted list and the grid's error list are read
        // afterwards so they reflect this save.
        List<UsuarioHorarioLaboralTO> listTO = dao.save( ids );
        List<UsuarioHorarioLaboralTO> removidos = dao.getDeletedSuccessList();
        // Errors are reported first, then removals, then the saved items.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }
    
    public void removerUsuarioHorarioLaboral(Long[] ids) throws Exception
    {
        List<UsuarioHorarioLaboralTO> list = new ArrayList<UsuarioHorarioLaboralTO>( 0 );

        for (Long id : ids)
        {
            // Same steps as removerUsuario: fetch the item first, then remove it.
            list.add( this.slickGrid.getItem(id) );
            this.slickGrid.remove( id );
        }
        listener.atualizaItems(list);
    }

    public void alterarItem( UsuarioHorarioLaboralTO to ) throws Exception
    {
        // The edited TO is put back into the grid and reported on its own through atualizaItem.
        this.slickGrid.addItem(to);
        listener.atualizaItem(to);
    }    

    public void cancelar() throws Exception
    {
        // Cancelling is delegated to the grid with a command that wraps this facade's listener.
        slickGrid.cancelar(new SlickGridCancelCommand(this.listener));
    }

}
