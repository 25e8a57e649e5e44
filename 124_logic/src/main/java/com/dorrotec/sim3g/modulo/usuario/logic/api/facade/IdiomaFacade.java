/*
 * Backs a language grid. Listing loads a page of IdiomaTO into the held SlickGridComponent and
 * reports rows and count to the listener. Adds validate each item before placing it in that grid.
 * Save first requires exactly one default language across the grid, then persists the given ids
 * and reports errors, removals and saved rows. Grid and listener belong to this instance, so add,
 * save and cancel must use the facade that loaded the items.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IIdiomaDAO;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IIdiomaFacade;
import com.dorrotec.sim3g.modulo.usuario.api.listener.IIdiomaListener;
import com.dorrotec.sim3g.modulo.usuario.api.to.IdiomaTO;
import com.dorrotec.sim3g.modulo.usuario.api.validacao.IdiomaIconeValidacao;
import com.dorrotec.sim3g.modulo.usuario.logic.api.validacao.IdiomaValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class IdiomaFacade implements IIdiomaFacade{
	
	private Class clazz = IdiomaTO.class;
	private int defaultRowsPg = 25;
	private IIdiomaListener listener = EventDelegatorFactory.createEventDelegator(IIdiomaListener.class);
	/**
	 * Holds every loaded or added item, including unsaved edits; save's default-language check
	 * scans all of them, not only the ids being saved.
	 */
	private SlickGridComponent<IdiomaTO> slickGrid = new SlickGridComponent<IdiomaTO>(Idioma.class);

	public IdiomaFacade() {}
	
	@Override
	public void getList() throws Exception {
		getList(null, null, null, null, null, 0, defaultRowsPg);
	}
	
	private List<IdiomaTO> getTOList(String termo, String codigo, String sglPais,
			String descricao, Byte[] idnPadrao, int first, int rowsPg) throws Exception{
		
		IIdiomaDAO dao = (IIdiomaDAO)DAOFactory.getDao(Idioma.class);
		return dao.getList(termo, codigo, descricao, sglPais, idnPadrao, first, rowsPg, clazz);
	}

	@Override
	public void getList(String termo, String descricao, String codigo, String sglPais,	Byte[] idnPadrao, int first, int rowsPg) throws Exception {
		List<IdiomaTO> list = getTOList(termo, descricao, codigo, sglPais, idnPadrao, first, rowsPg);
		// Rows enter the grid before the count query, so addIdiomaIcone can later find them by id.
		slickGrid.addItens(list);

		IIdiomaDAO dao = (IIdiomaDAO)DAOFactory.getDao(Idioma.class);
		// The count takes filters but no paging window, so it reflects all matches rather than the
		// page size.
		int count = dao.getCountIdioma(termo, descricao, sglPais, codigo, idnPadrao);

		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	public void save(Long[] ids) throws Exception {
		// Any returned error key stops the save before anything is written and is thrown as a
		// WSException.
		String erro = this.getPadraoIdioma();
		if(erro != null)
			throw new WSException(erro);

		SlickGridCommand<IdiomaTO> command = new SlickGridCommand<IdiomaTO>(slickGrid);
		SlickGridDAO<Idioma,IdiomaTO> dao = new SlickGridDAO<Idioma,IdiomaTO>(Idioma.class, command, slickGrid);
		dao.save(ids);
		
		List<IdiomaTO>listTO = dao.getSavedSuccessList();
		List<IdiomaTO>removidos = dao.getDeletedSuccessList();

		// Listener order: items with errors, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	/**
	 * Returns an error key unless exactly one grid item has idnPadrao 1, stopping at the second
	 * flagged item. Flags 1, 0, 1 give validation.mais.de.um.idnpadrao at the third item; flags 0,
	 * 0 end with cont 0 and give validation.idnpadraorequerido; flags 0, 1 give null.
	 */
	private String getPadraoIdioma(){
		int cont = 0;
		List<IdiomaTO> itens = slickGrid.getItens();
		
		for(IdiomaTO to : itens){
			if(to.getIdnPadrao() == ((byte)1))
				cont ++;
			if(cont > 1){
				return "validation.mais.de.um.idnpadrao";
			}
		}
		
		return (cont==0)?"validation.idnpadraorequerido":null;
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IIdiomaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IIdiomaListener>)listener;
	}

	@Override
	public void addIdioma(IdiomaTO to) throws Exception {
		// Entity validation runs first, then the icon path with isNewImage false, so the stored
		// icon is carried over and checked as well.
		IdiomaValidacaoLogica validacao = new IdiomaValidacaoLogica();
		validacao.isValid(to.toEntity());
		this.addIdiomaIcone(to, false);
	}
	
	@Override
	public void addIdiomaIcone(IdiomaTO to, boolean isNewImage) throws Exception {
		// Without a new image, the item takes the icon the grid already holds for its id, and icon
		// validation runs on it; an item not yet in the grid keeps its own icon. With a new image,
		// the icon is taken as sent and not validated here.
		if (!isNewImage) {
			IdiomaTO toOld = slickGrid.getItem(to.getId());
			if (toOld != null) {
				to.setIcone(toOld.getIcone());
			}
			IdiomaIconeValidacao validacao = new IdiomaIconeValidacao();
			validacao.isValid(to.toEntity());
		}
		
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

}
