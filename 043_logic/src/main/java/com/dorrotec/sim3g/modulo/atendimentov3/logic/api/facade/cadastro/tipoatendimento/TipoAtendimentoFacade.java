/*
 * Serves a paged, filterable grid of attendance types; queries go through ITipoAtendimentoDAO, and
 * results are pushed to listeners through an event delegator instead of being returned. The
 * no-argument getList loads the first page into the SlickGridComponent, which also receives rows
 * from addTipoAtendimento. save writes the grid rows named by id through a SlickGridDAO and
 * reports saved, removed and failed rows. The filtered getList only notifies listeners and leaves
 * the grid untouched. The combo methods turn enum values into id and localized text pairs.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tipoatendimento;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.enums.EQuandoAutenticar;
import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento.ITipoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento.ITipoAtendimentoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoAtendimentoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TipoAtendimentoFacade implements ITipoAtendimentoFacade {

	/**
	 * TO type the DAO maps query rows into.
	 */
	private Class clazz = TipoAtendimentoTO.class;
	/**
	 * Page size for the unfiltered getList; the filtered variant takes its own first and rowsPg.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Every result of this facade leaves through this delegator; getEventDelegator hands it out so
	 * callers can attach to it.
	 */
	private ITipoAtendimentoListener listener = EventDelegatorFactory.createEventDelegator(ITipoAtendimentoListener.class);
	private SlickGridComponent<TipoAtendimentoTO> slickGrid = new SlickGridComponent<TipoAtendimentoTO>(TipoAtendimento.class);
	
	
	public void getList() throws Exception {
		// With every filter null and first 0, this fetches the first page of 25 unrestricted rows;
		// the count below gets the same nulls, so the total matches.
		List<TipoAtendimentoTO> toList = getTOList(null,null,null,null,null,null,null,null,null,null,0, defaultRowsPg);
		slickGrid.addItens(toList);
		
		ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
		this.listener.atualizaCount(dao.getCountTipoAtendimento(null, null, null, null, null, null, null, null, null, null));
		this.listener.atualizaItems(toList);
	}

	public EventDelegatorFactory.IEventDelegator<ITipoAtendimentoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoAtendimentoListener>) this.listener;
	}

	public void getList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, BigDecimal distanciaPermitidaGps, Byte[] idnCancela, Byte[] idnSolicitaJustificativa,	Byte[] idnJustSemPedido, Long[] tipoAutenticacao,Long[] quandoAutenticar, int first, int rowsPg) throws Exception {	
		List<TipoAtendimentoTO> list = getTOList(termo, descricao, idnPadrao, idnAtivo, distanciaPermitidaGps, idnCancela, idnSolicitaJustificativa,	idnJustSemPedido, tipoAutenticacao,quandoAutenticar, first, rowsPg);

		ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
		// Takes the same filters as the page query but no first or rowsPg, so it gives the total
		// across all pages.
		int count = dao.getCountTipoAtendimento(termo, descricao, idnPadrao, idnAtivo, distanciaPermitidaGps, idnCancela, idnSolicitaJustificativa, idnJustSemPedido, tipoAutenticacao,quandoAutenticar);
		
		this.listener.atualizaCount( count );	
		this.listener.atualizaItems( list );
	}
	
	private List<TipoAtendimentoTO> getTOList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, BigDecimal distanciaPermitidaGps, Byte[] idnCancela, Byte[] idnSolicitaJustificativa,	Byte[] idnJustSemPedido, Long[] tipoAutenticacao,Long[] quandoAutenticar, int first, int rowsPg) throws Exception {	
		ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
		return  dao.getList(termo, descricao, idnPadrao, idnAtivo, distanciaPermitidaGps, idnCancela, idnSolicitaJustificativa, idnJustSemPedido, tipoAutenticacao, quandoAutenticar, first, rowsPg, clazz);
	}
		
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand<TipoAtendimentoTO>(this.listener));
	}

	public void save(Long[] ids) throws Exception {
		// The command and DAO are built on each call around the shared grid, so save works on
		// whatever the grid holds at that moment.
		SlickGridCommand<TipoAtendimentoTO> command = new SlickGridCommand<TipoAtendimentoTO>(slickGrid);

		SlickGridDAO<TipoAtendimento, TipoAtendimentoTO> dao = new SlickGridDAO<TipoAtendimento, TipoAtendimentoTO>(TipoAtendimento.class, command, slickGrid);
		
		dao.save(ids);
		
		List<TipoAtendimentoTO> listTO 		= dao.getSavedSuccessList();
		List<TipoAtendimentoTO> removidos = dao.getDeletedSuccessList();
		
		// Errors come from the grid, while removed and saved rows come from the DAO; listeners get
		// errors first, then removals, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void addTipoAtendimento(TipoAtendimentoTO to) throws Exception {
		
		// Only a new item that is both default and active clears the flag on others; an inactive
		// default leaves the existing defaults alone.
		if(to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1){
			
			// Runs before the new item is added, so the new item keeps its default flag.
			setPadraoFalse();
		}

		slickGrid.addItem(to);
		
		this.listener.atualizaItem(to);
	}
	
	public void getTipoAutenticacaoList(){
		List<ComboTO> comboList = new ArrayList<ComboTO>();
		for (ETipoAutenticacao eta : ETipoAutenticacao.values()){
			// Each enum value becomes one entry: its id, plus the message looked up with its
			// toString as the key.
			comboList.add(new ComboTO(eta.getId(), AppMessages.get(eta.toString())));
		}
		this.listener.atualizaComboTipoAutenticacao(comboList);	
	}
	
	public void getQuandoAutenticarList(){
		List<ComboTO> comboList = new ArrayList<ComboTO>();
		for (EQuandoAutenticar eta : EQuandoAutenticar.values()){
			comboList.add(new ComboTO(eta.getId(), AppMessages.get(eta.toString())));
		}
		this.listener.atualizaComboQuandoAutenticacao(comboList);	
	}
	

	private void setPadraoFalse() throws Exception {
		List<TipoAtendimentoTO> list = slickGrid.getItens();
		for(TipoAtendimentoTO agendaTO : list){
			// Any nonzero value counts here, unlike the caller's test for exactly 1.
			if(agendaTO.getIdnPadrao() != 0 && agendaTO.getIdnAtivo() != 0){
				agendaTO.setIdnPadrao( (byte) 0 );
				// Hands the changed row back to the grid, as addTipoAtendimento does for new rows.
				slickGrid.addItem(agendaTO);
			}
		}
	}
	

	
}
