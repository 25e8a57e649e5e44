/*
 * Serves the quota-limit screen: it loads ControleCota and Produto rows as LimiteCotaTO items into
 * one SlickGridComponent held per facade and pushes every result, count and error to the client
 * through a single event-delegating listener. Loads, adds and removals change the shared grid
 * first, and save or gerarLimiteCota then hand that same grid to a LimiteCotaSlickGridDAO to
 * persist it. The filter combos come from LimiteCotaLogic. The cascading methods resend only the
 * lists that depend on the filter that changed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.facade.ILimiteCotaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.listener.ILimiteCotaListener;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.to.LimiteCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.validacao.LimiteCotaValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota.dao.LimiteCotaSlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class LimiteCotaFacade implements ILimiteCotaFacade {
		
	private final Logger	logger = Log.getLogger(LimiteCotaFacade.class);
	/**
	 * A single delegator sends every event. getEventDelegator hands this same object out, so
	 * callers attach to what this facade fires through.
	 */
	private ILimiteCotaListener	listener	= EventDelegatorFactory.createEventDelegator(ILimiteCotaListener.class);
	/**
	 * This is the working set shared by the load, add, remove, save and generate calls. Each load
	 * adds to it rather than replacing it.
	 */
	private SlickGridComponent<LimiteCotaTO> slickGridLimiteCota ;
	
	
	/**
	 * Construtor padrão
	 */
	public LimiteCotaFacade() {
		slickGridLimiteCota = new SlickGridComponent<LimiteCotaTO>(Cota.class, LimiteCotaTO.class);
	}
		
	/**
	 * Obtem lista de itens da semana corrente (segunda a sexta).
	 */	
	public void getList() throws Exception {
		IControleCotaDAO 	dao 		= DAOFactory.getDao(ControleCota.class);
		Calendar 			cal 		= Calendar.getInstance();
		
		cal.setTime(new Date());
		// Setting DAY_OF_WEEK moves within the current week as Calendar defines it by its first
		// day of week, and it keeps the current time of day. So dataDe and dataAte carry the time
		// of the call, not midnight.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);	
		Date dataDe = cal.getTime();
		
		cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);		
		Date dataAte = cal.getTime();	
		
		// This loads the first 25 rows (first 0, rowsPg 25) of type "CS", with no term and with 0
		// for each filter id.
		SearchReturn sr = dao.getLimiteCotaList(0l, 0l, 0l, 0l, "CS", null, dataDe, dataAte, 0, 25, LimiteCotaTO.class); 
		
		// Items go into the grid before the listener is told, so a later save or remove can find
		// them.
		slickGridLimiteCota.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	
	@Override
	public void getList(long idProduto, long idSegmento, long idGrupoProduto, long idSubGrupoProduto, String sglTipoCota, String termo, Date dataInicio, Date dataFim, int first, int rowsPg) throws Exception {
		IControleCotaDAO 	dao = DAOFactory.getDao(ControleCota.class);
				
		SearchReturn sr = dao.getLimiteCotaList(idProduto, idSegmento, idGrupoProduto, idSubGrupoProduto, "CS", termo, dataInicio, dataFim, first, rowsPg, LimiteCotaTO.class);
		
		slickGridLimiteCota.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	} 

	@Override
	public EventDelegatorFactory.IEventDelegator<ILimiteCotaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ILimiteCotaListener>)listener;
	}

	@Override
	public void addLimiteCota(LimiteCotaTO to) throws WSException {
		slickGridLimiteCota.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new DAO is built over the shared grid for each save. The results are read back from
		// the DAO, and the errors are read from the grid after the save.
		LimiteCotaSlickGridDAO dao = new LimiteCotaSlickGridDAO(slickGridLimiteCota, listener);
		dao.save(ids);
		List<LimiteCotaTO> listTO = dao.getSavedSuccessList();
		List<LimiteCotaTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGridLimiteCota.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
		
	}

	@Override
	public void removerLimiteCota(Long id) throws WSException {
		slickGridLimiteCota.remove(id);
	}
	
	public void getInitData() throws WSException{
		// Each list is sent under a fixed key, which the client matches to its combo. Here every
		// list is unfiltered.
		listener.atualizaList("segmentoList", LimiteCotaLogic.getSegmentoList());
		listener.atualizaList("grupoProdutoList", LimiteCotaLogic.getGrupoProdutoList(null));
		listener.atualizaList("subGrupoProdutoList", LimiteCotaLogic.getSubGrupoProdutoList(null));
		listener.atualizaList("produtoList", LimiteCotaLogic.getProdutoList(null, null));
	}

	public void alterarGrupoProduto(Long idGrupoProduto, Long idSegmento) throws WSException {
		// Changing the group refreshes only its dependants: the subgroups of that group, and the
		// products filtered by both the segment and the group.
		listener.atualizaList("subGrupoProdutoList", LimiteCotaLogic.getSubGrupoProdutoList(idGrupoProduto));
		listener.atualizaList("produtoList", LimiteCotaLogic.getProdutoList(idSegmento, idGrupoProduto));
	}
	
	public void alterarSubGrupoProduto(Long idGrupoProduto) throws WSException {
		// The argument is used as the group filter for products, with no segment.
		listener.atualizaList("produtoList", LimiteCotaLogic.getProdutoList(null, idGrupoProduto));
	}
	
	public void alterarSegmento(Long idSegmento) throws WSException {
		listener.atualizaList("grupoProdutoList", LimiteCotaLogic.getGrupoProdutoList(idSegmento));
		// The subgroup list is reset to unfiltered, because a new segment invalidates any earlier
		// group choice.
		listener.atualizaList("subGrupoProdutoList", LimiteCotaLogic.getSubGrupoProdutoList(null));
		listener.atualizaList("produtoList", LimiteCotaLogic.getProdutoList(idSegmento, null));		
	}	
	
	public void limparFiltros() throws WSException {
		listener.atualizaList("grupoProdutoList", LimiteCotaLogic.getGrupoProdutoList(null));
		listener.atualizaList("subGrupoProdutoList", LimiteCotaLogic.getSubGrupoProdutoList(null));
		listener.atualizaList("produtoList", LimiteCotaLogic.getProdutoList(null, null));
	}
	
	/**
	 * Obtem lista de produtos.
	 */
	@Override
	public void getProdutosLimiteCota(long produtoDialog, long segmentoDialog, long grupoProdutoDialog, long subGrupoProdutoDialog, String termoDialog) throws Exception {
		IProdutoDAO dao = DAOFactory.getDao(Produto.class);
				
		SearchReturn sr = dao.getProdutosListPorTermoEFilialESegmentoEGrupo(segmentoDialog, 0L, grupoProdutoDialog, subGrupoProdutoDialog, produtoDialog, termoDialog, LimiteCotaTO.class);
		
		slickGridLimiteCota.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	@Override
	public void gerarLimiteCota(List<LimiteCotaTO> produtos) throws Exception {
		// Persisting happens only when every item passes. On failure, isLimiteCotaValido has
		// already sent the error message and the per-item errors.
		if (isLimiteCotaValido(produtos)) {
			LimiteCotaSlickGridDAO dao = new LimiteCotaSlickGridDAO(slickGridLimiteCota, listener);
			dao.gerarLimiteCota(produtos);
			listener.notifyMsg("msgSucess", AppMessages.get("standard.pedido.limite.cota.novo.gerado.sucesso"));
		}
	}

	/**
	 * Marks a date conflict for one item. If the DAO reports a positive conflicting count, both
	 * date fields get the same message, the item's description is added to msgError as an li
	 * element, and the errors are stored under the item id.
	 */
	private void validaDatas(LimiteCotaTO to, StringBuilder msgError, Map<Long, SlickGridItemError> itemsError) {
		try {
			IControleCotaDAO dao = DAOFactory.getDao(ControleCota.class);
			Long controleConflito = dao.getControleCotaComConflito(0l,
					to.getId(), to.getDataInicioVigencia(), to.getDataFimVigencia(), "CS");

			if (controleConflito != null && controleConflito > 0) {
				try {
					// criando manualmente para identificar o erro de conflito
					// de vigência
					List<ValidationError> errors = new ArrayList<ValidationError>();
					errors.add(
							new ValidationError(to, "dataFimVigencia",
									AppMessages.get(
											"standard.pedido.limite.cota.validation.vigencia",
											to.getDescricao()),
									null));
					errors.add(
							new ValidationError(to, "dataInicioVigencia",
									AppMessages.get(
											"standard.pedido.limite.cota.validation.vigencia",
											to.getDescricao()),
									null));

					// The exception is thrown and caught right away, so this error is stored in
					// the same SlickGridItemError form as the errors from isValid.
					throw new ValidationException("Datas com conflito",
							errors.toArray(new ValidationError[] {}));
				} catch (ValidationException e) {
					msgError.append("<li>").append(to.getDescricao())
					.append("</li>");
					itemsError.put(to.getId(), new SlickGridItemError(
							e.getMessage(), e.getErrors()));
				}
			}
		} catch (DAOException e) {
			// A DAOException is only logged, so the item is treated as having no conflict.
			logger.error("Erro ao gerar o DAO da entidade.");
		}
	}
	
	/**
	 * Returns true only when no item collected an error, so an empty list gives true. When isValid
	 * throws, the conflict check is skipped for that item and its description is not added to
	 * msgError.
	 */
	private boolean isLimiteCotaValido(List<LimiteCotaTO> produtos) {
		Map<Long, SlickGridItemError> itemsError = new HashMap<Long, SlickGridItemError>();
		StringBuilder msgError = new StringBuilder();

		for (LimiteCotaTO to : produtos) {
			try {
				new LimiteCotaValidacaoLogica().isValid(to);
				this.validaDatas(to, msgError, itemsError);
			} catch (ValidationException e) {
				itemsError.put(to.getId(), new SlickGridItemError(e.getMessage(), e.getErrors()));
			}
		}

		boolean valido = true;
		if (itemsError.size() > 0) {
			// msgError holds only items with date conflicts. It can be empty when every error came
			// from isValid.
			listener.notifyMsg("msgError", msgError.toString());
			listener.atualizaItemsError(itemsError);
			valido = false;
		}
		return valido;
	}

}
