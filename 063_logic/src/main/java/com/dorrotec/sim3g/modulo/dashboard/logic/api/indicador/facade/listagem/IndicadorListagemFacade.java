/*
 * Serves the indicator listing screen. It supplies the active chart types for the filter combo. It
 * also runs paged searches through IndicadorAggregateRepository and pushes each page and its total
 * count to a listener created by EventDelegatorFactory. Results reach callers only through that
 * listener, not through return values, so callers must register with getEventDelegator before
 * searching.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.listagem;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade.IIndicadorListagemFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade.IIndicadorListagemFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to.DadosIniciaisIndicadorListagemTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to.IndicadorListagemTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class IndicadorListagemFacade implements IIndicadorListagemFacade {
	/**
	 * Row type that the repository maps each listed indicator into.
	 */
	private Class clazz = IndicadorListagemTO.class;
	/**
	 * Page size for the no-argument search.
	 */
	private int defaultRowsPg = 25;
	private IIndicadorListagemFacadeListener listener = EventDelegatorFactory.createEventDelegator(IIndicadorListagemFacadeListener.class);
	
	/**
	 * Returns the listener object under the IEventDelegator type. The cast depends on
	 * createEventDelegator returning an object that also implements that interface.
	 */
	public EventDelegatorFactory.IEventDelegator<IIndicadorListagemFacadeListener> getEventDelegator(){
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	
	public DadosIniciaisIndicadorListagemTO getDadosIniciaisIndicadorListagemTO() throws WSException {
		DadosIniciaisIndicadorListagemTO dados = new DadosIniciaisIndicadorListagemTO();
		dados.setTipoGraficoList(ModelUtil.configureComboToList(getTipoGraficoList(), false, true));
				
		return dados;
	}
		
	/**
	 * Loads combo entries for chart types, limited to active ones by the query builder.
	 */
	private List<ComboTO> getTipoGraficoList() throws WSException {
		TipoGraficoQueryBuilder query = new TipoGraficoQueryBuilder();
		query.somenteAtivos();

		TipoGraficoEntityRepository repository = new TipoGraficoEntityRepository();
		return repository.getComboTOList(query);
	}
	
	/**
	 * Default search: no text or date filters, only records with idnAtivo 1, indicadorAndroid
	 * false, and rows 0 to 24 of the result.
	 */
	public void pesquisarIndicadores() throws WSException {
		Byte[] idnAtivo = {1};
		this.pesquisarIndicadores(null, null, null, null, null, null, null, idnAtivo, null, false, null, 0, this.defaultRowsPg);
	}
	
	public void pesquisarIndicadores(
			String termo,
			Long idUsuario,
			Date dataInicio,
			Date dataFinal,
			String descricao,
			String titulo,
			Long idTipoGrafico,
			Byte[] idnAtivo,
			Byte[] idnInconsistente,
			Boolean indicadorAndroid,
			Long idIndicadorSuperior,
			int first, int rowsPg) throws WSException {
		
		// The page is fetched with first and rowsPg. For example, first 50 with rowsPg 25 gives
		// the third page.
		IndicadorAggregateRepository repo = new IndicadorAggregateRepository();
		
		List<IndicadorListagemTO> indicadores = repo.getList(termo, idUsuario, 
				dataInicio, dataFinal, descricao, titulo, idTipoGrafico, 
				idnAtivo, idnInconsistente, indicadorAndroid, idIndicadorSuperior, 
				first, rowsPg, this.clazz);
		
		// The page is sent before the count. The count comes from a second query that uses the
		// same filters without paging, so the listener gets both the visible rows and the total.
		this.listener.atualizaItems(indicadores);
		
		this.listener.atualizaCount(
		new IndicadorAggregateRepository().getListCount(termo, idUsuario, 
				dataInicio, dataFinal, descricao, titulo, idTipoGrafico,
				idnAtivo, idnInconsistente, indicadorAndroid, idIndicadorSuperior));
		
	}
}
