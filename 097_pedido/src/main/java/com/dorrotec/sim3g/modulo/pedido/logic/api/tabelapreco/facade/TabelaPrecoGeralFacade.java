/*
 * Backs a grid editor for the entries of one price table, whose id is fixed at construction and is
 * stamped on added rows and passed to every list query. Rows enter the in-memory
 * SlickGridComponent through getList or add, are edited or removed there, and gravar hands that
 * same component to a grid DAO that persists the chosen ids. Results are not returned but pushed
 * through the listener delegator's atualiza* calls. The get*List combo lookups each build a paged
 * query restricted by somenteAtivos and report the total count and one page of id/label pairs to
 * the same listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoGeralFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoGeralListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoGeralTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoGeralGridDAO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoGeralFacade implements ITabelaPrecoGeralFacade{

	/**
	 * Built by EventDelegatorFactory for the listener interface and exposed through
	 * getEventDelegator by a cast, so every outcome in this class is reported by calling it
	 * instead of by a return value.
	 */
	private ITabelaPrecoGeralListener listener= EventDelegatorFactory.createEventDelegator(ITabelaPrecoGeralListener.class);
	private Identity<TabelaPrecoEntity> idTabelaPreco;
	private SlickGridComponent<TabelaPrecoGeralTO> slickGrid;

	public TabelaPrecoGeralFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
		// The grid is the state shared by add, remove, gravar and cancelar; rows stay in it
		// between calls until gravar persists them.
		this.slickGrid = new SlickGridComponent<TabelaPrecoGeralTO>(LocalTabelaPreco.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoGeralListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoGeralListener>) this.listener;
	}

	public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
		return idTabelaPreco;
	}

	@Override
	public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
		// Loads the table by the id held since construction; only its description is copied into
		// the returned TO.
		TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(getIdTabelaPreco().longValue());
		TabelaPrecoTO to = new TabelaPrecoTO();
		to.setDescricao(tabelaPreco.getDescricao());
		return to;
	}
	
	@Override
	public void add(TabelaPrecoGeralTO to) throws WSException {
		// The table id is always overwritten here, so whatever id the caller put on the row is
		// replaced before it reaches the grid.
		to.setIdTabelaPreco(this.idTabelaPreco.longValue());
		//Quando o cliente não vem informado mas o local sim, 
		//é preciso obter o cliente deste local para preencher a combo.
		if (to.getCliente() == null && to.getLocal()!=null){
			ClienteQueryBuilder query = new ClienteQueryBuilder();
			query.local(to.getLocal().getIdLong());
			List<Parceiro> list = query.getLista();
			// If the location has several clients, the first one the query returns is used; with
			// none, the client stays null and preencheCombos skips it.
			if (list.size() > 0){
				Parceiro parceiro = list.get(0);
				to.setCliente(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
			}
		}		
		// The row goes into the grid first, then preencheCombos rewrites its combo fields with
		// database labels, and only then is the listener told.
		this.slickGrid.addItem(to);
		preencheCombos(to);
		listener.atualizaItem(to);
	}
	
	/**
	 * For each combo field that is set, reloads the record by the id it carries and replaces the
	 * combo with that id and the label read from the database; fields left null stay null. The
	 * filial id is matched against the idLocal field of FilialQueryBuilder.
	 */
	public void preencheCombos(TabelaPrecoGeralTO to) throws WSException{
		if (to.getCliente() != null) {
			ClienteQueryBuilder query = new ClienteQueryBuilder();
			query.field("idParceiro", to.getCliente().getIdLong());
			Parceiro res = query.getUniqueResult();
			to.setCliente(new ComboTO(res.getPK(), res.getNomeParceiro()));
		}
		if (to.getLocal() != null) {
			LocalQueryBuilder query = new LocalQueryBuilder();
			query.field("idLocal", to.getLocal().getIdLong());
			to.setLocal(query.getComboTO());
		}
		if (to.getUsuario() != null) {
			UsuarioQueryBuilder query = new UsuarioQueryBuilder();
			query.field("idUsuario", to.getUsuario().getIdLong());
			Usuario res = query.getUniqueResult();
			to.setUsuario(new ComboTO(res.getPK(), res.getNome()));
		}
		if (to.getFilial() != null) {
			FilialQueryBuilder query = new FilialQueryBuilder();
			query.field("idLocal", to.getFilial().getIdLong());
			to.setFilial(query.getComboTO());
		}
	}
	
	@Override
	public void remove(Long id) throws WSException{
		// Only the in-memory grid changes here; the database is touched when gravar is later
		// called with this id.
		slickGrid.remove(id);
	}

	@Override
	public void gravar(Long[] ids) throws Exception {
		// The DAO saves the given ids from the grid; saved rows are then put back into the grid so
		// it holds their post-save state, and the listener receives errors, removed rows and saved
		// rows in that order.
		TabelaPrecoGeralGridDAO dao = new TabelaPrecoGeralGridDAO(slickGrid);
		dao.save(ids);
		List<TabelaPrecoGeralTO> listTO = dao.getSavedSuccessList();
		List<TabelaPrecoGeralTO> removidos = dao.getDeletedSuccessList();
		slickGrid.addItens(listTO);
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);			
	}

	public void getList() throws Exception {
		// No filters, first page: offset 0 with 25 rows.
		getList(null,null,null,null,null,null,0,25);
	}
	
	@Override
	public void getList(Long[] cliente, Long[] local, Long[] usuario,
			Long[] filial, Byte[] idnPadrao, String termo, int first, int rowsPg)
			throws Exception {
		ILocalTabelaPrecoDAO dao = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
		List<TabelaPrecoGeralTO> list = dao.getList(this.idTabelaPreco.longValue(), cliente, local, usuario, filial, idnPadrao, termo, first, rowsPg, TabelaPrecoGeralTO.class);
		// The count uses the same filters as the list but no paging, so the client can size its
		// pager; for example 60 matches with rowsPg 25 gives three pages.
		int count = dao.getCount(this.idTabelaPreco.longValue(), cliente, local, usuario, filial, idnPadrao, termo);
		slickGrid.addItens(list);
		listener.atualizaItems(list);
		listener.atualizaCount(count);
	}	
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Cancelling is delegated to the grid, with a command that reports back through this
		// facade's listener.
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	@Override
	public void getProfissionalList(String term, int first, int rowsPg) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.nome(term);
		query.somenteAtivos();
		// Counted before paginacao is applied, so the total covers all matches and not only the
		// returned page.
		int count = query.count();
		List<Usuario> usuarios = query.paginacao(first, rowsPg).getLista();
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (Usuario usuario : usuarios) {
			list.add(new ComboTO(usuario.getPK(), usuario.getNome()));
		}
		listener.atualizaCount(count);
		listener.atualizaComboTO(list,"items");
	}
	
	@Override
	public void getLocalList(String term, Long idCliente, int first, int rowsPg) throws Exception {
		LocalQueryBuilder query = new LocalQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		// Locations are narrowed to one client only when an id is given; otherwise every location
		// matching the term is listed.
		if (idCliente != null)
			query.cliente(idCliente);
		int count = query.count();
		List<ComboTO> list = query.paginacao(first, rowsPg).getComboList();
		listener.atualizaCount(count);
		listener.atualizaComboTO(list,"items");
	}
	
	@Override
	public void getParceiroList(String term, int first, int rowsPg) throws Exception {
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		new ClienteQueryBuilder();
		// A client matches when the term fits its name, trade name or registration; this group is
		// added to the main query next to the somenteAtivos restriction.
		ClienteQueryBuilder or = ClienteQueryBuilder.or();
		query.somenteAtivos(); 
		or.nome(term, false);
		or.nomeFantasia(term, false);
		or.matricula(term, false);
		query.add(or);
		int count = query.count();
		List<Parceiro> clientes = query.paginacao(first, rowsPg).getLista();
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (Parceiro cliente : clientes) {
			list.add(new ComboTO(cliente.getPK(), cliente.getNomeParceiro()));
		}
		listener.atualizaCount(count);
		listener.atualizaComboTO(list,"items");		
	}
	
	@Override
	public void getFilialList(String term, int first, int rowsPg) throws Exception {
		FilialQueryBuilder query = new FilialQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		// As in the other lookups, the total is taken before paging is set.
		int count = query.count();
		List<ComboTO> list = query.paginacao(first, rowsPg).getComboList();
		listener.atualizaComboTO(list, "items");
		listener.atualizaCount(count);		
	}	

}
