/*
 * Keeps an editable grid of survey-completion image entries and pushes every change to a listener.
 * pesquisar loads a page from the database into the grid and reports the rows and a count.
 * addPesquisaFinalizada updates the grid and keeps at most one default entry per image type, and
 * save writes the grid's changes and reports saved, removed and failed rows. cancelar and delete
 * act only on the grid, and getTipoImagemList supplies the two image-type choices.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.cadastro;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesqImgFinalizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.cadastro.IPesquisaFinalizadaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.cadastro.IPesquisaFinalizadaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaFinalizadaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.validacao.PesquisaImgFinalizacaoValidacaoLogica;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class PesquisaFinalizadaFacade implements IPesquisaFinalizadaFacade {

	/**
	 * Working copies of the rows; save writes from it and setPadraoFalse and getSlickGridItem read
	 * it.
	 */
	private SlickGridComponent<PesquisaFinalizadaTO> slickGrid = new SlickGridComponent<PesquisaFinalizadaTO>(PesqImgFinalizacao.class);
	/**
	 * Delegator that forwards each atualiza call to the listeners registered through
	 * getEventDelegator.
	 */
	private IPesquisaFinalizadaListener listener = EventDelegatorFactory.createEventDelegator(IPesquisaFinalizadaListener.class);
	private long idUsuarioLogado;
	
	public PesquisaFinalizadaFacade() {
	}

	public PesquisaFinalizadaFacade(long idUsuarioLogado) {
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}

	@Override
	public void pesquisar(String termo, String descricao, Byte[] idnPadrao, String sglTipoImagem, int first, int rowsPg) throws Exception {
		
		IPesqImgFinalizacaoDAO pifDao = (IPesqImgFinalizacaoDAO) DAOFactory.getDao(PesqImgFinalizacao.class);
		
		// first and rowsPg select the page; the rows are added to the grid before they are
		// reported.
		List<PesquisaFinalizadaTO> result = pifDao.getList(termo, descricao, idnPadrao, sglTipoImagem, first, rowsPg, PesquisaFinalizadaTO.class);
		
		slickGrid.addItens(result);
		listener.atualizaItems(result);
		listener.atualizaCount(pifDao.getCount(termo));
	}
	
	@Override
	public void addPesquisaFinalizada(PesquisaFinalizadaTO to, boolean isNew) throws Exception {
		
		// A default flag of 1 with an image type first clears the other defaults of that type.
		if(to.isIdnPadrao() == 1 && to.getTipoImagem() != null ){
			setPadraoFalse(to.getTipoImagem().getId());
		}
		
		if( !isNew ){
			// On edits the image held in the grid replaces the incoming one, and validation runs
			// only for edits.
			PesquisaFinalizadaTO toOld = slickGrid.getItem(to.getId()); 
			
			if(toOld != null){
				to.setImagem(toOld.getImagem());
			}
			
			new PesquisaImgFinalizacaoValidacaoLogica().isValid( to.toEntity() );
		}
		
		slickGrid.addItem(to);
		
		listener.atualizaItem(to);
	}
	

	// Only one item per image type may stay marked as default
	private void setPadraoFalse(String tipoImagem) throws Exception {
		
		List<PesquisaFinalizadaTO> list = slickGrid.getItens();
		
		for(PesquisaFinalizadaTO pfTO : list){
			// Any nonzero flag counts as default; with A(IAP,1), B(IAN,1) and a new IAP default,
			// only A is reset to 0 and re-added.
			if(pfTO.isIdnPadrao() != 0 && pfTO.getTipoImagem().getId().equals(tipoImagem)){
					pfTO.setIdnPadrao((byte) 0);
					slickGrid.addItem(pfTO);
			}
		}
		
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new SlickGridDAO is built per call over the same grid, so its result lists hold only
		// this save's rows.
		SlickGridDAO<PesqImgFinalizacao, PesquisaFinalizadaTO> dao = new SlickGridDAO<PesqImgFinalizacao, PesquisaFinalizadaTO>(PesqImgFinalizacao.class, slickGrid );
		dao.save( ids );
		
		List<PesquisaFinalizadaTO> listTO = dao.getSavedSuccessList();
		List<PesquisaFinalizadaTO> removidos = dao.getDeletedSuccessList();
		// Error rows are reported first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command gets the listener so it can report the restored rows.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<PesquisaFinalizadaTO>(listener));
	}

	@Override
	public void delete(Long id) throws Exception {
		slickGrid.remove(id);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IPesquisaFinalizadaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IPesquisaFinalizadaListener>) listener;
	}
	
	@Override
	public List<ComboTO> getTipoImagemList() throws Exception {
		
		List<ComboTO> comboTOList = new ArrayList<ComboTO>(0);
		// Image-type codes paired with their localized labels.
		comboTOList.add(new ComboTO("IAP", AppMessages.get("pesquisav2.formulario.respondido")));
		comboTOList.add(new ComboTO("IAN", AppMessages.get("pesquisav2.pesqimg.acesso.nao.permitido")));
		
		listener.atualizaComboTO(comboTOList);
		
		return comboTOList;
	}
	
	@Override
	public PesquisaFinalizadaTO getSlickGridItem(long id) throws WSException {
		// Returns the grid's copy of the item; addPesquisaFinalizada handles a null result here.
		return slickGrid.getItem(id);
	}
	
}
