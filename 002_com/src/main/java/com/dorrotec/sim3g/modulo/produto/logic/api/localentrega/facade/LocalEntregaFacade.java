/*
 * Backs a grid of delivery places. Results are not returned; they are pushed to listeners through
 * an event delegator. Grid edits are staged in a SlickGridComponent held by this instance:
 * addEntrega adds items, and remove and cancelar act on staged items. save then writes them
 * through a SlickGridDAO built on the same component, and reports saved, removed and failed items
 * back. The remaining methods feed combo boxes of places, clients and users, sending the list and
 * then the total count.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.localentrega.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.localentrega.ILocalEntregaFacade;
import com.dorrotec.sim3g.modulo.produto.api.localentrega.ILocalEntregaListener;
import com.dorrotec.sim3g.modulo.produto.api.localentrega.LocalEntregaTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class LocalEntregaFacade implements ILocalEntregaFacade {

    /**
     * Calls on this object are relayed to whatever listeners are registered on the delegator;
     * getEventDelegator casts it to IEventDelegator, so the created object must implement both
     * types.
     */
    private ILocalEntregaListener listener = EventDelegatorFactory.createEventDelegator(ILocalEntregaListener.class);

    /**
     * Shared by addEntrega, remove, cancelar and save; pending items live here between calls on
     * the same facade instance.
     */
    private SlickGridComponent<LocalEntregaTO> slickGridLocalEntrega = new SlickGridComponent(LocalEntrega.class, LocalEntregaTO.class);

    public LocalEntregaFacade() {
    }

    @Override
    public void getList() throws Exception {
	// Default listing: no filters, starting at row 0 with 25 rows per page.
	this.getList(null, null, null, null, null, null, null, null, null, null, null, 0, 25);
    }

    @Override
    public void getList(String termo, Long[] parceiro, Long[] usuario, Long[] Local, Byte[] idnRecebeDomingo, Byte[] idnRecebeSegunda, Byte[] idnRecebeTerca, Byte[] idnRecebeQuarta, Byte[] idnRecebeQuinta, Byte[] idnRecebeSexta, Byte[] idnRecebeSabado, int first, int rowsPg) throws Exception {
	ILocalEntregaDAO dao = (ILocalEntregaDAO) DAOFactory.getDao(LocalEntrega.class);
	SearchReturn sr = dao.getList(termo, parceiro, usuario, Local, idnRecebeDomingo, idnRecebeSegunda, idnRecebeTerca, idnRecebeQuarta, idnRecebeQuinta, idnRecebeSexta, idnRecebeSabado, first, rowsPg, LocalEntregaTO.class);
	// The total count is sent before the page items.
	this.listener.atualizaCount(sr.getCount().intValue());
	this.listener.atualizaItems(sr.getList());
    }

    @Override
    public void save(Long[] ids) throws Exception {
	// The DAO reads pending items from the same grid component, so only items staged on this
	// facade can be saved.
	SlickGridDAO<LocalEntrega, LocalEntregaTO> dao = new SlickGridDAO(LocalEntrega.class, this.slickGridLocalEntrega);
	dao.save(ids);
	List<LocalEntregaTO> listTO = dao.getSavedSuccessList();
	List<LocalEntregaTO> removidos = dao.getDeletedSuccessList();
	// Listeners get the items with errors first, then the removed ones, then the saved ones.
	this.listener.atualizaItemsError(this.slickGridLocalEntrega.getItensComErro());
	this.listener.atualizaItemsRemovidos(removidos);
	this.listener.atualizaItems((List) listTO);
    }

    @Override
    public void remove(Long id) throws Exception {
	this.slickGridLocalEntrega.remove(id);
    }

    @Override
    public void addEntrega(LocalEntregaTO localEntregaTO) throws Exception {

	String horaInicio = localEntregaTO.getHoraInicio();
	String horaFim = localEntregaTO.getHoraFim();
	// The time order is checked only when both times are filled; if either is empty, the item is
	// staged unchecked.
	if (!StringUtil.isEmpty(horaInicio)
		&& !StringUtil.isEmpty(horaFim)) {

	    // A start time later than the end time, for example 18 h start and 8 h end, gives a
	    // positive comparison and is rejected; equal times pass.
	    if (DateTimeUtils.newHourWithSeconds(horaInicio).compareTo(DateTimeUtils.newHourWithSeconds(horaFim)) > 0) {
                String mensagem = AppMessages.get("msg.localentrega.horafim.maior.horainicio.exception");
                // The error is tied to the horaInicio field, so the message is shown against the
                // start time.
                ValidationError validationError = new ValidationError(null, "horaInicio", mensagem, null);
                throw new ValidationException(mensagem, validationError);
	    }
	}

	// The item is staged only after validation passes, and then sent back to listeners.
	this.slickGridLocalEntrega.addItem(localEntregaTO);
	this.listener.atualizaItem(localEntregaTO);
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
	// The cancel command gets the listener so it can report the cancelled items.
	this.slickGridLocalEntrega.cancelar(ids, new SlickGridCancelCommand(this.listener));
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ILocalEntregaListener> getEventDelegator() {
	return (EventDelegatorFactory.IEventDelegator) this.listener;
    }

    @Override
    public void getLocais(String term, Long cliente, int first, int rowsPg) throws WSException {
	LocalQueryBuilder query = new LocalQueryBuilder();
	query.somenteAtivos();
	List<ComboTO> list = new ArrayList<>();
	int count = 0;
	// Without a client, no query runs and listeners get an empty list and a count of 0.
	if (cliente != null) {
	    query.descricao(term, false);
	    query.somenteAtivos();
	    query.cliente(cliente);
	    // Counting happens before paginacao, so the count covers all matches, not just the page.
	    count = query.count();
	    list = query.paginacao(first, rowsPg).getComboList();
	}
	listener.atualizaComboTO(list);
	listener.atualizaCount(count);
    }

    @Override
    public void getClientes(String term, int first, int rowsPg, long idUsuario) throws WSException {
	List<ComboTO> list = new ArrayList<>();
	ClienteQueryBuilder query = new ClienteQueryBuilder();
	// Restricts clients to those reachable through the hierarchy of the given user, since the flag
	// is true.
	query.usuario(idUsuario, true);
	query.somenteAtivos();
	query.nome(term, false);
	int count = query.count();
	list = query.paginacao(first, rowsPg).getComboList();
	listener.atualizaComboTO(list);
	listener.atualizaCount(count);
    }

    @Override
    public void getUsuariosHierarquia(String term, int first, int rowsPg, long idUsuario) throws WSException {
	List<ComboTO> list = new ArrayList<>();
	UsuarioQueryBuilder query = new UsuarioQueryBuilder();
	query.somenteAtivos();
	// Lists active users within the hierarchy of the given user whose name matches the term.
	query.hierarquia(idUsuario);
	query.nome(term, false);
	int count = query.count();
	list = query.paginacao(first, rowsPg).getComboList();
	listener.atualizaComboTO(list);
	listener.atualizaCount(count);
    }
}
