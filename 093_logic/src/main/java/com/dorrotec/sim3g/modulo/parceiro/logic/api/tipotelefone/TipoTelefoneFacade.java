/*
 * Backs the phone-type grid screen. The list calls fetch a page of TipoTelefoneTO rows from
 * ITipoTelefoneDAO, load them into a SlickGridComponent, and send the items and then the count to
 * a listener delegator. Adding a row that is both default and active first clears the default flag
 * on grid rows that are default and active. Save persists through SlickGridDAO and reports errors,
 * removals and saved rows in that order.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone.ITipoTelefoneFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone.ITipoTelefoneListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone.TipoTelefoneTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

/**
 * 		Facade para a tela de tipo de telefone
 */
public class TipoTelefoneFacade implements ITipoTelefoneFacade {

	private Class clazz = TipoTelefoneTO.class;
	/**
	 * Page size for the unfiltered first load: offset 0, 25 rows.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<TipoTelefoneTO> slickGrid;
	private ITipoTelefoneListener listener;	
		
	public TipoTelefoneFacade() throws Exception {
		slickGrid = new SlickGridComponent(TipoTelefone.class);
		listener = EventDelegatorFactory.createEventDelegator(ITipoTelefoneListener.class);
	}
	
	/**
	 * Retorna uma lista de objetos to de tipo telefone
	 * @param termo
	 * @param codigo 
	 * @param descricao 
	 * @param idnDisponivelCadastro
	 * @param idnAtivo
	 * @param idnPadrao 
	 * @param first 
	 * @param rowsPg 
	 * @return
	 * @throws Exception 
	 */
	private List<TipoTelefoneTO> getTOList(String termo,String codigo ,String descricao, Byte[] idnDisponivelCadastro,Byte[]idnAtivo,Byte[]idnPadrao,int first,int rowsPg ) throws Exception{
		ITipoTelefoneDAO dao = ((ITipoTelefoneDAO) DAOFactory.getDao(TipoTelefone.class));
		// Six filters plus offset and page size go to the DAO, which builds each row as
		// TipoTelefoneTO.
		List<TipoTelefoneTO> list = dao.getTipoTelefoneList(termo, codigo, descricao, idnDisponivelCadastro, idnAtivo, idnPadrao, first, rowsPg, TipoTelefoneTO.class);
		return list;
	}

	@Override
	public void getList() throws Exception {
		List<TipoTelefoneTO> toList = getTOList(null, null, null, null, null, null, 0, defaultRowsPg);
		ITipoTelefoneDAO dao = ((ITipoTelefoneDAO) DAOFactory.getDao(TipoTelefone.class));
		// The count uses the same all-null filters as the page, so it is the total number of
		// records while the list holds at most 25.
		int size = dao.getCountTipoTelefone(null, null, null, null, null, null);
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(size);
	}

	@Override
	public void getList(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg) throws Exception {
		// The page and the count get the same filters. Unlike the filtered call in
		// TipoSituacaoCadastroFacade, this page is also added to slickGrid.
		List<TipoTelefoneTO> toList = getTOList(termo, codigo, descricao, idnDisponivelCadastro, idnAtivo, idnPadrao, first, rowsPg);
		ITipoTelefoneDAO dao = ((ITipoTelefoneDAO) DAOFactory.getDao(TipoTelefone.class));
		int size = dao.getCountTipoTelefone(termo, codigo, descricao, idnDisponivelCadastro, idnAtivo, idnPadrao);
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(size);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<TipoTelefoneTO> command = new SlickGridCommand<TipoTelefoneTO>(slickGrid);
		// SlickGridDAO works from slickGrid for the given ids, and the success lists are read only
		// after save has run.
		SlickGridDAO<TipoTelefone,TipoTelefoneTO> dao = new SlickGridDAO(TipoTelefone.class, slickGrid);
		dao.save(ids);
		List<TipoTelefoneTO> listTO = dao.getSavedSuccessList();
		List<TipoTelefoneTO> removidos = dao.getDeletedSuccessList();
		// Errors from the grid are reported first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addTipoTelefone(TipoTelefoneTO to) throws Exception {
		// Only a row that is both default and active, with both flags equal to 1, triggers the
		// clearing; a default but inactive row leaves the other defaults as they are.
		if(to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1 ){
			// The clearing runs before the new row joins the grid.
			alteraSituacao();
		}
		slickGrid.addItem(to);
		listener.atualizaItem(to);	
	}

	private void alteraSituacao() throws Exception {
		List<TipoTelefoneTO> tipoTelefoneTO = slickGrid.getItens();
		for (TipoTelefoneTO to : tipoTelefoneTO) {
			// Any nonzero value counts as set here, while addTipoTelefone checks for exactly 1.
			// With grid rows A (padrao 1, ativo 1) and B (padrao 1, ativo 0), only A is set to
			// padrao 0, and B keeps its flag.
			if(to.getIdnPadrao()!=0 && to.getIdnAtivo()!= 0 ){
				to.setIdnPadrao((byte) 0);
				slickGrid.addItem(to);
			}
		}
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoTelefoneListener> getEventDelegator() {
		// The cast relies on createEventDelegator returning an object that implements both the
		// listener interface and IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<ITipoTelefoneListener>) listener;
	}

}
