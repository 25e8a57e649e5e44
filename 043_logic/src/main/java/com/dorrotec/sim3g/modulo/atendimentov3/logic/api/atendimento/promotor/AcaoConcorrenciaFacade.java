/*
 * Backs a paged, orderable grid of AcaoConcorrencia records. List requests query the DAO and send
 * both the page and the total count to the IAcaoConcorrenciaListener delegator. getTOList also
 * stores the last filter and page in fields, so ordenarAcao can reload that same page later. Edits
 * go through the shared SlickGridComponent: addAcao and remove change pending rows, cancelar
 * discards them, and save hands them to SlickGridDAO. save then reports errors, removals and saved
 * rows.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAcaoConcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcaoConcorrenciaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcaoConcorrenciaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AcaoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class AcaoConcorrenciaFacade  implements IAcaoConcorrenciaFacade {
	/**
	 * Last filter and page passed to getTOList, which ordenarAcao reads back. Before any listing
	 * call they hold defaults: null, or 0 for the ints.
	 */
	String descricao;
	int first;
	Byte[] idnAtivo;
	int rowsPg;
	String termo;
	private Class clazz = AcaoConcorrenciaTO.class;
	/**
	 * Page size used by the no-argument getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<AcaoConcorrenciaTO> slickGrid = new SlickGridComponent<AcaoConcorrenciaTO>(AcaoConcorrencia.class);
	private IAcaoConcorrenciaListener listener =  EventDelegatorFactory.createEventDelegator(IAcaoConcorrenciaListener.class);

	public AcaoConcorrenciaFacade() throws Exception  {
	}
	
	@Override
	public void getList() throws Exception {
		// Unlike the filtered overload, this loads the first page into slickGrid as well as
		// reporting it. The count uses all-null filters, so it covers every record.
		List<AcaoConcorrenciaTO> toList = getTOList(null,null, null,0,defaultRowsPg,clazz);
		slickGrid.addItens(toList);
		IAcaoConcorrenciaDAO dao = (IAcaoConcorrenciaDAO)DAOFactory.getDao(AcaoConcorrencia.class);
		listener.atualizaCount(dao.getCount(null, null, null));
		listener.atualizaItems(toList);		
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo,int first, int rowsPg) throws Exception {
		List<AcaoConcorrenciaTO> toList = getTOList(termo, descricao, idnAtivo,first,rowsPg,clazz);
		IAcaoConcorrenciaDAO dao = (IAcaoConcorrenciaDAO)DAOFactory.getDao(AcaoConcorrencia.class);
		listener.atualizaCount(dao.getCount(termo, descricao, idnAtivo));
		listener.atualizaItems(toList);		
	}
	
	public List<AcaoConcorrenciaTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception{
		this.descricao = descricao;
		this.first = first;
		this.idnAtivo = idnAtivo;
		this.rowsPg = rowsPg;
		this.termo = termo;
		IAcaoConcorrenciaDAO dao = (IAcaoConcorrenciaDAO)DAOFactory.getDao(AcaoConcorrencia.class);
		List<AcaoConcorrenciaTO> acoes = dao.getList(termo, descricao, idnAtivo,first,rowsPg,clazz);
		return acoes;
	}
	
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<AcaoConcorrenciaTO> command =  new SlickGridCommand<AcaoConcorrenciaTO>(slickGrid);
		SlickGridDAO<AcaoConcorrencia, AcaoConcorrenciaTO> dao = new SlickGridDAO<AcaoConcorrencia, AcaoConcorrenciaTO>(AcaoConcorrencia.class, command, slickGrid);
		dao.save(ids);
		List<AcaoConcorrenciaTO> listTO = dao.getSavedSuccessList();
		List<AcaoConcorrenciaTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	@Override
	public void addAcao(AcaoConcorrenciaTO acaoTO) throws Exception {
		IAcaoConcorrenciaDAO dao = (IAcaoConcorrenciaDAO)DAOFactory.getDao(AcaoConcorrencia.class);
		// An existing record keeps its stored ordem. A record not found in the database gets the
		// next ordem from the DAO.
		AcaoConcorrencia toOrdem = (AcaoConcorrencia)dao.findByPk(acaoTO.getId());
		if(toOrdem==null){
			acaoTO.setOrdem(dao.getProximaOrdem());
		}else{
			acaoTO.setOrdem(toOrdem.getOrdem());
		}
		slickGrid.addItem(acaoTO);
		listener.atualizaItem(acaoTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IAcaoConcorrenciaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	
	public void ordenarAcao(Long[] ids) throws Exception{
		// Reloads the remembered page to get its ordem values in database order, then gives them
		// to the grid rows in the order the ids list them. For example, page ordens 1, 2, 3 with
		// ids c, a, b give c 1, a 2 and b 3. ids needs at least as many entries as the page has
		// rows, and each id must already be in slickGrid.
		List<AcaoConcorrenciaTO> toList = getTOList(termo,descricao,idnAtivo,first,rowsPg,clazz);
		List<AcaoConcorrenciaTO> auxList = new ArrayList<AcaoConcorrenciaTO>();
		int n = toList.size();
		for(int i=0;i<n;i++){			
			AcaoConcorrenciaTO to = slickGrid.getItem(ids[i]);
			to.setOrdem(toList.get(i).getOrdem());
			auxList.add(to);
			slickGrid.addItem(to);
		}
		this.save(null);
		// Only the reordered rows are echoed, after save has already sent its own updates.
		listener.atualizaItems(auxList);
	} 

}
