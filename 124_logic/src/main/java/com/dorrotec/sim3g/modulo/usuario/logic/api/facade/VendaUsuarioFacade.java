/*
 * Backs a user grid. Listing asks the Usuario DAO for a page of UsuarioTO plus a filtered count
 * and reports both to the listener. Save persists the given grid items by id and reports errors,
 * removals and saved rows. Cancel passes ids to the grid with a command bound to the listener.
 * Grid and listener belong to this instance, so one screen's calls must share the same facade.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IVendaUsuarioFacade;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.IVendaUsuarioListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public class VendaUsuarioFacade implements IVendaUsuarioFacade {

	private Class clazz = UsuarioTO.class;
	private int defaultRowsPg = 25;
	private IVendaUsuarioListener listener = EventDelegatorFactory.createEventDelegator(IVendaUsuarioListener.class);
	private SlickGridComponent<UsuarioTO> slickGrid = new SlickGridComponent<UsuarioTO>(Usuario.class);

	public VendaUsuarioFacade() {}
	
	@Override
	public void getList() throws Exception {
		// Unfiltered first page of 25 rows; they are also placed in the grid, which save and
		// cancel work on.
		List<UsuarioTO> toList = getTOList(null, null, null, null, null, null, null, 0 , defaultRowsPg);
		slickGrid.addItens(toList);
		
		IUsuarioDAO dao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
		// Eight nulls: the count method takes one more leading argument than getTOList's filters,
		// matching the null that getTOList passes first to dao.getList.
		listener.atualizaCount(dao.getCountUsuario(null, null, null, null, null, null, null, null));
		listener.atualizaItems(toList);
		
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IVendaUsuarioListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IVendaUsuarioListener>) listener;
	}

	private List<UsuarioTO> getTOList(String termo, String nome, String login, Date dataCadastroDe,
			Date dataCadastroAte, Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		// The leading null fills the DAO's first parameter, which this facade never sets.
		List<UsuarioTO> list = dao.getList(null, termo, nome, login, dataCadastroDe, dataCadastroAte, perfilAcesso, idnAtivo, first, rowsPg, clazz);
		return list;
	}

	
	@Override
	public void getList(String termo, String nome, String login, Date dataCadastroDe,
			Date dataCadastroAte, Long[] perfilAcesso, Byte[] idnAtivo,	int first, int rowsPg) throws Exception {
		
		List<UsuarioTO> list = getTOList(termo, nome, login, dataCadastroDe, dataCadastroAte, perfilAcesso, idnAtivo, first, rowsPg);
		
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		// Same filters as the page query but without first and rowsPg, so the count covers all
		// matches: 60 matches with rowsPg 25 report 60, not 25.
		int count = dao.getCountUsuario(null, termo, nome, login, dataCadastroDe, dataCadastroAte, perfilAcesso, idnAtivo);

		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand(listener));
	}
	@Override
	public void save(Long[] ids) throws Exception {
		// Command and DAO are built fresh for each save around the held grid; the DAO's success
		// lists are read only after save returns.
		SlickGridCommand<UsuarioTO> command = new SlickGridCommand<UsuarioTO>(slickGrid);
		SlickGridDAO<Usuario,UsuarioTO> dao = new SlickGridDAO<Usuario,UsuarioTO>(Usuario.class, command, slickGrid);
		dao.save(ids);
		
		List<UsuarioTO>listTO = dao.getSavedSuccessList();
		List<UsuarioTO>removidos = dao.getDeletedSuccessList();

		// Listener order: items with errors, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

}
