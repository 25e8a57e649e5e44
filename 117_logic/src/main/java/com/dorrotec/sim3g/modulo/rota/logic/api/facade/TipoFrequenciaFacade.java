/*
 * Serves frequency types for listing, selection and grid editing. The list calls read a page and a
 * matching count through the DAO for TipoFrequencia and push both to the listener. Add, save and
 * cancel go through a SlickGridComponent that holds the edited rows between calls, and
 * SlickGridDAO persists those rows on save. Outcomes reach callers mostly as listener events
 * rather than as return values.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoFrequenciaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoFrequenciaFacade;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoFrequenciaListener;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoFrequenciaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipoFrequenciaFacade implements ITipoFrequenciaFacade {
	
	/**
	 * Target class handed to the DAO's getList, so rows come back as TipoFrequenciaTO.
	 */
	private Class clazz = TipoFrequenciaTO.class;
	
	/**
	 * Page size used by the unfiltered getList, which starts at first row 0.
	 */
	private int defaultRowsPg = 25;
	
	private SlickGridComponent<TipoFrequenciaTO> slickGrid;
	
	private ITipoFrequenciaListener listener;
	
	public TipoFrequenciaFacade() {		
		this.slickGrid = new SlickGridComponent<TipoFrequenciaTO>( TipoFrequencia.class );
		this.listener = EventDelegatorFactory.createEventDelegator( ITipoFrequenciaListener.class );				
	}

	@Override
	public List<ComboTO> getTipoFrequenciaList() throws Exception{
		List<ComboTO> comboTOList = new ArrayList<ComboTO>( 0 );
		comboTOList.add( new ComboTO( null, AppMessages.get( "form.combo.selecione" ) ) );		
		comboTOList.add( new ComboTO( "DIA",AppMessages.get( "cadastro.modulo.atendimento.tipofrequencia.diaria" ) ) );
		comboTOList.add( new ComboTO( "SMN", AppMessages.get( "cadastro.modulo.atendimento.tipofrequencia.semanal" ) ) );
		this.listener.atualizaComboTO( comboTOList );
		return comboTOList;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoFrequenciaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoFrequenciaListener>) this.listener;
	}
	
	@Override
	public void getList() throws Exception{
		List<TipoFrequenciaTO> toList = getTOList( null, null, null,null, 0, null, null, 0, defaultRowsPg );
		slickGrid.addItens( toList );
		ITipoFrequenciaDAO dao = (ITipoFrequenciaDAO) DAOFactory.getDao( TipoFrequencia.class );
		this.listener.atualizaCount(dao.getCountTipoFrequencia( null, null, null,null, 0, null, null ) );
		this.listener.atualizaItems( toList );				
	}
	
	@Override
	public void getList( String termo, String codigo, String descricao,String sglTipoFrequencia, long valorFrequencia,String[] diasSemana, Byte[] idnAtivo, int first,int rowsPg ) throws Exception {
		List<TipoFrequenciaTO> list = getTOList( termo, codigo, descricao,sglTipoFrequencia, valorFrequencia,diasSemana, idnAtivo, first, rowsPg );
		ITipoFrequenciaDAO dao = (ITipoFrequenciaDAO) DAOFactory.getDao( TipoFrequencia.class );
		int count = dao.getCountTipoFrequencia( termo, codigo, descricao,sglTipoFrequencia, valorFrequencia,diasSemana, idnAtivo );
		this.listener.atualizaCount( count );
		this.listener.atualizaItems( list );		
	}
	
	private List<TipoFrequenciaTO> getTOList( String termo, String codigo, String descricao,String sglTipoFrequencia, long valorFrequencia,String[] diasSemana, Byte[] idnAtivo, int first,int rowsPg ) throws Exception {
		ITipoFrequenciaDAO dao = (ITipoFrequenciaDAO) DAOFactory.getDao( TipoFrequencia.class );		
		return dao.getList( termo, codigo, descricao,sglTipoFrequencia, valorFrequencia,diasSemana, idnAtivo, first, rowsPg, clazz );
	}

	@Override
	public void cancelar( Long[] ids ) throws Exception{
		slickGrid.cancelar( ids, new SlickGridCancelCommand<TipoFrequenciaTO>( listener ) );
		
	}

	@Override
	public void save( Long[] ids ) throws Exception{
		SlickGridCommand<TipoFrequenciaTO> command = new SlickGridCommand<TipoFrequenciaTO>( slickGrid );		
		SlickGridDAO<TipoFrequencia, TipoFrequenciaTO> dao = new SlickGridDAO<TipoFrequencia, TipoFrequenciaTO>( TipoFrequencia.class , command , slickGrid );		
		dao.save( ids );
		List<TipoFrequenciaTO> listTO = dao.getSavedSuccessList();
		List<TipoFrequenciaTO> removidos =  dao.getDeletedSuccessList();
		
		this.listener.atualizaItemsError( slickGrid.getItensComErro() );
		this.listener.atualizaItemsRemovidos( removidos  );
		this.listener.atualizaItems( listTO );
		
	}
	
	@Override
	public void addTipoFrequencia( TipoFrequenciaTO to ) throws Exception{
		setSglTipoFrequencia( to );
		slickGrid.addItem( to );
		this.listener.atualizaItem( to );
		
	}

	/**
	 * Replaces the combo with a new one that carries the same id and a label looked up for DIA or
	 * SMN. Any other id gets an empty label, and a null combo is left as it is.
	 */
	private void setSglTipoFrequencia( TipoFrequenciaTO to ) {
		if( to.getSglTipoFrequencia() != null ){
			String id = to.getSglTipoFrequencia().getId();
			String label = "";
			if( "DIA".equals( id ) ){
				label = AppMessages.get( "cadastro.modulo.atendimento.tipofrequencia.diaria" );
			}
			else if( "SMN".equals( id ) ){
				label = AppMessages.get( "cadastro.modulo.atendimento.tipofrequencia.semanal" );
			}
			to.setSglTipoFrequencia( new ComboTO( id, label ) );
		}		
	}

}
