/*
 * Serves the quota distribution listing screen: it loads filter combos, searches quotas and
 * products, generates quota rows from chosen products and saves or removes rows. Results are both
 * returned and pushed to the screen through the listener proxy as named lists, flags, counts and
 * items. The slickGrid field is the shared state. Listings and generated quotas are added to it,
 * removerCota acts on it, and save hands it to a DistribuicaoCotaSlickGridDAO. Filter changes
 * cascade, so choosing a segment or group reloads the combos below it.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemFacade;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.listener.IDistribuicaoCotaListagemListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaValidacaoLogica;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.dao.DistribuicaoCotaSlickGridDAO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.repository.DistribuicaoCotaListagemRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class DistribuicaoCotaListagemFacade implements IDistribuicaoCotaListagemFacade {

	private Logger logger =  Log.getLogger(DistribuicaoCotaListagemFacade.class);

	/**
	 * Every screen update goes through this proxy; getEventDelegator exposes the same object cast
	 * to its delegator interface.
	 */
	private IDistribuicaoCotaListagemListener listener= EventDelegatorFactory
			.createEventDelegator(IDistribuicaoCotaListagemListener.class);

	private DistribuicaoCotaListagemRepository repository= new DistribuicaoCotaListagemRepository();
	/**
	 * Lives as long as this facade instance, so rows loaded or generated in earlier calls are
	 * still present when save runs.
	 */
	private SlickGridComponent<DistribuicaoCotaListagemTO> slickGrid= new SlickGridComponent<DistribuicaoCotaListagemTO>(Cota.class, DistribuicaoCotaListagemTO.class);

	public EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaListagemListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaListagemListener>) listener;
	}

	/**
	 * Each combo is loaded with no parent filter, pushed under its key and also returned in one
	 * TO.
	 */
	public DistribuicaoCotaFiltrosDadosIniciaisTO getDadosIniciaisTO() throws WSException {
		List<ComboTO> segmentoList = repository.buscarSegmentoList();
		List<ComboTO> grupoProdutoList = repository.buscarGrupoProdutoList(null);
		List<ComboTO> subgrupoProdutoList = repository.buscarSubGrupoProdutoList(null);
		List<ComboTO> produtoList = repository.buscarProdutoList(null, null);

		// Atualiza listeners
		listener.atualizarList("segmentoList", segmentoList);
		listener.atualizarList("grupoProdutoList", grupoProdutoList);
		listener.atualizarList("subGrupoProdutoList", subgrupoProdutoList);
		listener.atualizarList("produtoList", produtoList);

		// Monta TO para retorno
		DistribuicaoCotaFiltrosDadosIniciaisTO to= new DistribuicaoCotaFiltrosDadosIniciaisTO();
		to.setSegmentoList(segmentoList);
		to.setGrupoProdutoList(grupoProdutoList);
		to.setSubgrupoProdutoList(subgrupoProdutoList);
		to.setProdutoList(produtoList);
		return to;
	}

	/**
	 * Rows are added to the grid before being sent, so the grid tracks them for a later save; the
	 * total count is narrowed with intValue.
	 */
	public List<DistribuicaoCotaListagemTO> getList() throws Exception {
		SearchReturn sr = repository.getList();
		List<DistribuicaoCotaListagemTO> list= sr.getList();
		slickGrid.addItens(list);
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(list);
		return list;
	}

	@Override
	public List<DistribuicaoCotaListagemTO> getList(long idSegmento, long idGrupoProduto,
					long idSubGrupoProduto, long idProduto, String sglTipoCota, String termo,
					Date dataInicio, Date dataFim, int first, int rowsPg) throws Exception {

		SearchReturn sr = repository.getList(idSegmento, idGrupoProduto,
				idSubGrupoProduto,idProduto, "CA", termo, dataInicio, dataFim, first, rowsPg);

		List<DistribuicaoCotaListagemTO> list= sr.getList();
		slickGrid.addItens(list);
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(list);
		return list;
	}

	/**
	 * Groups and products narrow to the segment, while subgroups return to the full list until a
	 * group is chosen.
	 */
	public void alterarSegmento(Long idSegmento) throws WSException {
		listener.atualizarList("grupoProdutoList", repository.buscarGrupoProdutoList(idSegmento));
		listener.atualizarList("subGrupoProdutoList", repository.buscarSubGrupoProdutoList(null));
		listener.atualizarList("produtoList", repository.buscarProdutoList(idSegmento , null));
	}

	public void alterarGrupoProduto(Long idSegmento, Long idGrupoProduto) throws WSException {
		listener.atualizarList("subGrupoProdutoList", repository.buscarSubGrupoProdutoList(idGrupoProduto));
		listener.atualizarList("produtoList", repository.buscarProdutoList(idSegmento, idGrupoProduto));
	}

	/**
	 * Only the product combo is reloaded, filtered by idGrupoProduto alone.
	 */
	public void alterarSubGrupoProduto(Long idSegmento, Long idGrupoProduto) throws WSException {
		listener.atualizarList("produtoList", repository.buscarProdutoList(null, idGrupoProduto));
	}

	public void limparFiltros() throws WSException {
		listener.atualizarList("grupoProdutoList", repository.buscarGrupoProdutoList(null));
		listener.atualizarList("subGrupoProdutoList", repository.buscarSubGrupoProdutoList(null));
		listener.atualizarList("produtoList", repository.buscarProdutoList(null, null));
	}	

	/**
	 * Same as getDadosIniciaisTO plus the filial combo.
	 */
	public DistribuicaoCotaFiltrosDadosIniciaisTO getDadosIniciaisDialogProdutos() throws WSException{
		List<ComboTO> segmentoList = repository.buscarSegmentoList();
		List<ComboTO> filialList = repository.buscarFilialList(null);
		List<ComboTO> grupoProdutoList = repository.buscarGrupoProdutoList(null);
		List<ComboTO> subgrupoProdutoList = repository.buscarSubGrupoProdutoList(null);
		List<ComboTO> produtoList = repository.buscarProdutoList(null, null);

		// Atualiza listeners
		listener.atualizarList("segmentoList", segmentoList);
		listener.atualizarList("filialList", filialList);
		listener.atualizarList("grupoProdutoList", grupoProdutoList);
		listener.atualizarList("subGrupoProdutoList", subgrupoProdutoList);
		listener.atualizarList("produtoList", produtoList);

		// Monta TO para retorno
		DistribuicaoCotaFiltrosDadosIniciaisTO to= new DistribuicaoCotaFiltrosDadosIniciaisTO();
		to.setSegmentoList(segmentoList);
		to.setFilialList(filialList);
		to.setGrupoProdutoList(grupoProdutoList);
		to.setSubgrupoProdutoList(subgrupoProdutoList);
		to.setProdutoList(produtoList);
		return to;
	}

	/**
	 * Product results are shown but, unlike getList, not added to the grid.
	 */
	public List<DistribuicaoCotaListagemTO> getListProdutos() throws Exception {
		SearchReturn sr = repository.getListProdutos();
		List<DistribuicaoCotaListagemTO> list= sr.getList();
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(list);
		return list;
	}

	/**
	 * Each product gets the logic check and the date check. A ValidationException marks it and the
	 * loop goes on. Failing descriptions become HTML items: with A passing and B and C failing,
	 * "<li>B</li><li>C</li>" is pushed as "produtosASobrescrever" and returned, and with no
	 * failures null is returned. Errors are keyed by idProduto, so two failing rows of one product
	 * keep only the last error.
	 */
	public String validarGerarCota(List<DistribuicaoCotaListagemTO> produtos) throws WSException, ValidationException {
		List<ComboTO> msgVigencia = new ArrayList<ComboTO>();
		Map<Long, SlickGridItemError> itemsError = new HashMap<Long, SlickGridItemError>();
		StringBuilder sbProdutos = new StringBuilder();

		for(DistribuicaoCotaListagemTO to : produtos){
			try {
				new DistribuicaoCotaValidacaoLogica().isValid(to);
				DistribuicaoCotaListagemRepository.validaDatas(msgVigencia, to, listener);
			} catch (ValidationException e) {
				sbProdutos.append("<li>").append(to.getDescricao()).append("</li>");
				itemsError.put(to.getIdProduto(), new SlickGridItemError(e.getMessage(), e.getErrors()));
			}
		}
		if(itemsError.size() > 0){
			listener.atualizarId("produtosASobrescrever", sbProdutos.toString());
			listener.atualizaItemsError(itemsError);
		}
		// Sent on every call, even as an empty list.
		listener.atualizarList("msgErrorData", msgVigencia);
		return itemsError.size() > 0 ? sbProdutos.toString() : null;
	}

	public void addCota(DistribuicaoCotaListagemTO to) throws WSException {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * When sobrescreverCotaAntiga is true, old quotas are replaced and validation is skipped. When
	 * it is false, any validation failure stops generation before any product changes. The flag is
	 * unboxed, so it must not be null, and a null or empty list does nothing.
	 */
	public void gerarCota(List<DistribuicaoCotaListagemTO> produtos, Boolean sobrescreverCotaAntiga) throws WSException, ValidationException{
		try {
			if(produtos != null && produtos.size() > 0){
				if(sobrescreverCotaAntiga){
					DistribuicaoCotaListagemRepository.substituiCotaAntiga(produtos, slickGrid);
				} else { 
					if(validarGerarCota(produtos)!=null){
						return;
					}
				}

				// Each product gets its percentages distributed and joins the grid; afterwards the
				// whole grid, not just the new rows, is sent.
				for(DistribuicaoCotaListagemTO produto : produtos){
					repository.distribuirPercentual(produto);
					slickGrid.addItem(produto);
					listener.atualizarFlag("cotaGerada", true);
				}
				listener.atualizaItems(slickGrid.getItens());
			}
		} catch (DAOException e) {
			logger.error("Erro ao gerar cota", e);
			throw new WSException(e);
		}
	}

	/**
	 * A new DAO over the shared grid is built per call, so its lists concern only this save. The
	 * screen gets grid errors, removed rows and saved rows in that order, and cotaGravada only
	 * when at least one row was saved.
	 */
	public void save(Long[] ids) throws Exception {
		DistribuicaoCotaSlickGridDAO slickGridDao= new DistribuicaoCotaSlickGridDAO(slickGrid, listener);
		slickGridDao.save(ids);
		List<DistribuicaoCotaListagemTO> listTO= slickGridDao.getSavedSuccessList();
		List<DistribuicaoCotaListagemTO> removidos= slickGridDao.getDeletedSuccessList();
		if(listTO != null && listTO.size() > 0){
			listener.atualizarFlag("cotaGravada", true);
		}
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * Touches only the in-memory grid; no database call is made here.
	 */
	public void removerCota(Long id) throws WSException {
		slickGrid.remove(id);
	}

	/**
	 * Filtered form of getListProdutos(); results likewise stay out of the grid.
	 */
	public List<DistribuicaoCotaListagemTO> getListProdutos(long idSegmento, long idFilial, long idGrupoProduto,
			long idSubGrupoProduto, long idProduto, String termo) throws Exception {

		SearchReturn sr = repository.getListProdutos(idSegmento, idFilial, idGrupoProduto, idSubGrupoProduto,
				 idProduto, termo);

		List<DistribuicaoCotaListagemTO> list= sr.getList();
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(list);
		return list;
	}

}
