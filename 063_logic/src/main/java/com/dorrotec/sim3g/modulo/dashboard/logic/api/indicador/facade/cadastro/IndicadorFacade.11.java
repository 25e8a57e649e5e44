package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorAgrupamentoDAO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorAgrupamentoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorParametroListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieParamTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadoragrupamento.IndicadorAgrupamentoGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.IndicadorParametroGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model.IndicadorSerieParamVOFactory;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.validation.api.entity.IndicadorAgrupamentoValidacaoLogica;
import com.dorrotec.sim3g.validation.api.entity.IndicadorParametroValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class IndicadorFacade implements IIndicadorFacade {
	
	private FiltroPesquisaEntity filtroPesquisaTemp;
	private List<String> headerColumnLocal;
	private List<String> headerColumnUpdated;
	private boolean valid;
	
	private IIndicadorAggregate indicador;
	
	private IIndicadorFacadeListener listener;
	private IIndicadorParametroListener indicadorParametroListener;
	private IIndicadorAgrupamentoListener indicadorAgrupamentoListener;
	
	private IndicadorAggregateRepository indicadorRepository;

	private SlickGridComponent<IndicadorParametroTO> slickGridIndicadorParametro;
	private SlickGridComponent<IndicadorAgrupamentoTO> slickGridIndicadorAgrupamento;
	private SlickGridComponent<FiltroPesquisaGlobalTO> slickGridFiltroPesquisaGlobal;
	
	/**
	 * Matches filters by name without regard to case and leaves out the filter whose id is
	 * idNotIn. idNotIn must not be null.
	 */
	private List retrieveFiltroPesquisaLocal(String nomeParametro, Long idNotIn){
		List result = new LinkedList<>();
		for (FiltroPesquisaEntity fpe : this.indicador.getFiltroPesquisaList()) {
			if(fpe.getNomeParametro().toLowerCase().equals(nomeParametro.toLowerCase())){
				if(fpe.getId().longValue() != idNotIn.longValue()){
					result.add(fpe);
				}
			}
		}
		return result;
	}
	
	private List retrieveFiltroPesquisaGlobal(String nomeParametro, Long idNotIn) throws DAOException{
    	IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
		return dao.getFiltroGlobalByNameNotId(nomeParametro, idNotIn);
	}

	@Override
	public void limparFiltroPesquisaTemporario() {
		this.filtroPesquisaTemp = null;
	}
	
	@Override
	public void alterarOrdemFiltroPesquisa(List<Long> ordemIds) {
		this.indicador.reordenarFiltroPesquisa(ordemIds);
	}
	
	@Override
	public void removerFiltroPesquisa(String id) {
		// An id that is not numeric throws NumberFormatException before anything changes.
		long idFiltroPesquisa = Long.parseLong(id);
		
		// The filter is read before it is removed so the listener can get its data. The listener
		// gets null when no filter has that id.
		FiltroPesquisaEntity filtroPesquisa = this.indicador.getFiltroPesquisa(idFiltroPesquisa);
		this.indicador.removerFiltroPesquisa(idFiltroPesquisa);
		
		this.listener.removerFiltroPesquisa(filtroPesquisa != null ? filtroPesquisa.toFiltroPesquisaTO() : null);
	}
	
	@Override
	public void removerFiltroPesquisaGlobal(Long id) throws Exception{
		if(this.validarDeleteFiltroPesquisaGlobal(id)){
			this.slickGridFiltroPesquisaGlobal.remove(id);
		}else{
			this.listener.atualizarRemoverError();
		}
	}	

	@Override
	public void adicionarFiltroPesquisaOpcao() throws Exception {
		FiltroPesquisaOpcaoEntityFactory factory = new FiltroPesquisaOpcaoEntityFactory();
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = factory.createNew(this.filtroPesquisaTemp.getId());

		// The first option becomes the default unless the component type is "CH" or "CB". Requires
		// a temporary filter to be loaded.
		if (this.filtroPesquisaTemp.getFiltroPesquisaOpcaoList().size() == 0 && 
				!this.filtroPesquisaTemp.getSglTipoComponente().equals("CH") && 
				!this.filtroPesquisaTemp.getSglTipoComponente().equals("CB")) {
			
			filtroPesquisaOpcao.alterarPadrao(true);
		}
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	
	@Override
	public void alterarFiltroPesquisaOpcaoPadrao(String id, boolean padrao) {
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(Long.parseLong(id));
		filtroPesquisaOpcao.alterarPadrao(padrao);
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		String sglTipoComponente =  this.filtroPesquisaTemp.getSglTipoComponente();
		// For "CB" and "RB" the listener gets the whole option list, not just the changed option.
		if ("CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente))
			this.listener.atualizarFiltroPesquisaOpcaoList(this.getFiltroPesquisaOpcaoTOList());
		else
			this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	
	@Override
	public void alterarFiltroPesquisaOpcaoDescricao(String id, String descricao) throws Exception {
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(Long.parseLong(id));
		
		//-------------------------------------
		//RN
		//-------------------------------------
		final EmptyEntityValidator val = new EmptyEntityValidator();

		// The description must be non-null, non-empty and at most 80 characters long. It is
		// checked before the option is changed.
		val.get("filtroDescricaoGrid").
			add(new NotNullValidator()).
			add(new NotEmptyStringValidator()).
			add(new LengthValidator().max(80L)).
			value(descricao);

		val.isValid();
		
		filtroPesquisaOpcao.alterarDescricao(descricao);
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	@Override
	public void alterarFiltroPesquisaOpcaoValor(String id, String valor) throws Exception {
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(Long.parseLong(id));
		
		//-------------------------------------
		//RN
		//-------------------------------------
		final EmptyEntityValidator val = new EmptyEntityValidator();

		// Same rule as the description: non-null, non-empty and at most 80 characters.
		val.get("valor").
			add(new NotNullValidator()).
			add(new NotEmptyStringValidator()).
			add(new LengthValidator().max(80L)).
			value(valor);

		val.isValid();
		
		filtroPesquisaOpcao.alterarValor(valor);
		
		this.filtroPesquisaTemp.alterarFiltroPesquisaOpcao(filtroPesquisaOpcao);
		
		this.listener.atualizarFiltroPesquisaOpcao(filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO());
	}
	
	@Override
	public void alterarOrdemFiltroPesquisaOpcao(List<Long> ordemIds) {
		this.filtroPesquisaTemp.reordenarFiltroPesquisaOpcao(ordemIds);
	}
	
	@Override
	public void removerFiltroPesquisaOpcao(String id) {
		long idFiltroPesquisaOpcao = Long.parseLong(id);
		
		FiltroPesquisaOpcaoEntity filtroPesquisaOpcao = this.filtroPesquisaTemp.getFiltroPesquisaOpcao(idFiltroPesquisaOpcao);
		this.filtroPesquisaTemp.removerFiltroPesquisaOpcao(idFiltroPesquisaOpcao);
		
		this.listener.removerFiltroPesquisaOpcao(filtroPesquisaOpcao != null ? filtroPesquisaOpcao.toFiltroPesquisaOpcaoTO() : null);
	}
	
	@Override
	public void alterarIdConexaoBaseDeDados(String idConexao) {
		// A null or empty id is stored as 0. Any other text must parse as a long.
		long l = (idConexao != null && !idConexao.isEmpty() ? new Long(idConexao).longValue() : 0L);
		
		this.indicador.alterarIndicadorConexaoBaseDeDados(l);
		
		this.listener.atualizarConexaoBaseDeDados(this.indicador.getIdIndicadorConexao());
	}

	@Override
	public void getIndicadorAgrupamentoList() throws WSException {
		getIndicadorAgrupamentoList(null, null, null, null, null);
		
		// The updated header columns take precedence over the local ones once they exist.
		List<String> lista;
		if (headerColumnUpdated == null)
			lista = headerColumnLocal;
		else
			lista = headerColumnUpdated;

		indicadorAgrupamentoListener.retrieveColunaListContext(ModelUtil.configureComboToList(criarColumnComboTO(lista), true, false));
		
		indicadorAgrupamentoListener.isVariasSeries(this.indicador.getSglTipoGrafico().isVariasSeries());
	}

	@Override
	public void getIndicadorAgrupamentoList(String termo, String descricao,	String nome, String coluna, String colunaDescricao) throws WSException {
		IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);
		List<IndicadorAgrupamentoTO> list = dao.getListByIndicador(this.indicador.getId(), termo, IndicadorAgrupamentoTO.class);
		// The grid is cleared first so it holds exactly the rows loaded for this indicator. Only
		// termo is passed on as a filter.
		slickGridIndicadorAgrupamento.clearItens();
		slickGridIndicadorAgrupamento.addItens(list);
		
		indicadorAgrupamentoListener.atualizaItems(list);
	}

	@Override
	public void addAgrupamento(IndicadorAgrupamentoTO to) throws WSException, ValidationException {

		List<IndicadorAgrupamentoTO> list = slickGridIndicadorAgrupamento.getItens();
		
		// Groupings already marked as removed do not count when working out the next order.
		list.removeAll(slickGridIndicadorAgrupamento.getItensRemovidos());
		
		Collections.sort(list);

		// The new grouping goes after the last one still in the grid. Orders 0, 1, 4 give 5, and
		// an empty grid gives 0. byteValue keeps only the low 8 bits, so an order of 128 becomes
		// -128.
		Long ordem = (list != null && !list.isEmpty() ? 
				list.get(list.size()-1).getOrdem() + 1L : 
				0L);
		
		to.setOrdem(ordem.byteValue());
		to.setIndicador(new ComboTO(this.indicador.getId(), null));

		boolean valid = true;
		List<IndicadorAgrupamentoTO> itens = slickGridIndicadorAgrupamento.getItens();
		List<IndicadorAgrupamentoTO> modificados = slickGridIndicadorAgrupamento.getModificados();
		
		// a column may only be used by one grouping
		if (to.getColuna() != null) {
			String colunaTO = (to.getColuna() != null ? to.getColuna() : "");

			if (itens.size() > 0) {
				for (IndicadorAgrupamentoTO indicadorAgrupamento : itens) {
					String s = (indicadorAgrupamento.getColuna() != null ? 
							indicadorAgrupamento.getColuna() : "");

					if (to.getId() != indicadorAgrupamento.getId() && colunaTO.equals(s)) {
						valid = false;
						break;
					}
				}
			}

			if (modificados.size() > 0 && valid) {
				for (IndicadorAgrupamentoTO indicadorAgrupamento : modificados) {
					String s = (indicadorAgrupamento.getColuna() != null ? 
							indicadorAgrupamento.getColuna() : "");

					if (to.getId() != indicadorAgrupamento.getId() && colunaTO.equals(s)) {
						valid = false;
						break;
					}
				}
			}

		}

		// The outcome is also kept in the field valid, which gravarAgrupamento reads. On a
		// conflict the column is cleared and the entity is passed to the validator instead of
		// being added to the grid.
		if (valid) {
			this.valid = true;
			this.slickGridIndicadorAgrupamento.addItem(to);
			indicadorAgrupamentoListener.atualizaItem(to);
		} else {
			this.valid = false;
			to.setColuna(null);
			IndicadorAgrupamentoValidacaoLogica validator = new IndicadorAgrupamentoValidacaoLogica(true);
			validator.isValid(to.toEntity());
		}

	}

	@Override
	public void gravarAgrupamento(Long[] ids) throws Exception {
		IndicadorAgrupamentoGridDAO dao = new IndicadorAgrupamentoGridDAO(IndicadorAgrupamento.class, this.slickGridIndicadorAgrupamento);
	
		List<IndicadorAgrupamentoTO> modificados = slickGridIndicadorAgrupamento.getModificados(ids);
		
		List<Long> idsNovos = new ArrayList<Long>();
		for (IndicadorAgrupamentoTO indicadorAgrupamentoTO : modificados) {
			if(!indicadorAgrupamentoTO.isIdnPersistido()) idsNovos.add(indicadorAgrupamentoTO.getId());
		}
		dao.save(ids, new SlickGridSaveCommand(indicadorAgrupamentoListener));
		dao.getSavedSuccessList();
		
		// The list is reloaded from the database only when the last addAgrupamento found no column
		// conflict.
		if(valid){
			this.getIndicadorAgrupamentoList(null, null, null, null, null);
		}
	}

	@Override
	public void alterarOrdemAgrupamento(Long[] ids) throws Exception {
		if (ids != null && ids.length > 0) {

			IIndicadorAgrupamentoDAO dao = (IIndicadorAgrupamentoDAO) DAOFactory.getDao(IndicadorAgrupamento.class);

			List<IndicadorAgrupamentoTO> toList = dao.getListByIndicador(	this.indicador.getId(), null, IndicadorAgrupamentoTO.class);

			IndicadorAgrupamento iaDb;
			Long ordem = null;

			// Each ids[i] receives the order held by the i-th stored grouping, so ids must have at
			// least as many entries as the indicator has groupings. Orders are forced strictly
			// increasing: stored orders 0, 0, 3 become 0, 1, 3, and 2, 1 become 2, 3.
			for (int i = 0; i < toList.size(); i++) {
				iaDb = (IndicadorAgrupamento) dao.findByPk(ids[i]);

				if (ordem == null) {
					ordem = toList.get(i).getOrdem();

				} else if (toList.get(i).getOrdem() <= ordem) {
					ordem++;

				} else {
					ordem = toList.get(i).getOrdem();

				}
				iaDb.setOrdem(ordem.byteValue());

				dao.persist(iaDb);
			}
			// All new orders are committed together after the loop. The list sent to the listener
			// still carries the orders read before this update.
			DAOFactory.getFactory().commitTransaction();

			indicadorAgrupamentoListener.atualizaItems(toList);
		}
	}

	@Override
	public void cancelarAgrupamento(Long[] ids) throws WSException {
		slickGridIndicadorAgrupamento.cancelar(ids, new SlickGridCancelCommand(indicadorAgrupamentoListener));
	}

	@Override
	public void removeAgrupamento(Long id) throws WSException {
		slickGridIndicadorAgrupamento.remove(id);
	}
	
	/**
	 * Pending grid edits are cancelled and the list is reloaded, so only stored groupings are
	 * checked. Every grouping's column, lowercased, must be among the updated header columns. If
	 * no updated header exists, the check passes.
	 */
	@Override
	public boolean verificarAgrupamentosSql() {
		boolean z;
		
		try{
			this.cancelarAgrupamento(null);
			this.getIndicadorAgrupamentoList(null, null, null, null, null);
			boolean msgErroParams = false;
			 List<IndicadorAgrupamentoTO> itens = slickGridIndicadorAgrupamento.getItens();
			 for(IndicadorAgrupamentoTO indicadorAgrupamentoTo : itens){
				 if(headerColumnUpdated != null && !(headerColumnUpdated.contains(indicadorAgrupamentoTo.getColuna().toLowerCase()))){
					 msgErroParams = true;
					 break;
				 }
			 }
			if(msgErroParams){
				 listener.atualizaErroAgrupamentoList();
				 return false;
			 }else{
				 listener.atualizaRemoverErroAgrupamentoList();
				 return true;
			 }
		}catch(Exception e){
			e.printStackTrace();
			z = true;
		}
		return z;
	}
	
	
	@Override
	public void addParametro(IndicadorParametroTO to) throws WSException, ValidationException {
		
		// The parameter is tied to the current indicator and validated before it enters the grid.
		to.setIndicador(new ComboTO(this.indicador.getId(), null));
		IndicadorParametroValidacaoLogica validator = new IndicadorParametroValidacaoLogica();
		validator.isValid(to.toEntity());
		slickGridIndicadorParametro.addItem(to);
		indicadorParametroListener.atualizaItem(to);
	}
	
	@Override
	public void gravarParametro(Long[] ids) throws Exception {
		IndicadorParametroGridDAO dao = new IndicadorParametroGridDAO(IndicadorParametro.class, this.slickGridIndicadorParametro);
		
		// New ids are collected before save, from the items the caller edited.
		List<IndicadorParametroTO> modificados = slickGridIndicadorParametro.getModificados(ids);
		
		List<Long> idsNovos = new ArrayList<Long>();
		for (IndicadorParametroTO indicadorParamTO : modificados) {
			if(!indicadorParamTO.isIdnPersistido()) idsNovos.add(indicadorParamTO.getId());
		}
		dao.save(ids, new SlickGridSaveCommand(indicadorParametroListener));
		List<IndicadorParametroTO> savedSuccessList = dao.getSavedSuccessList();
		// Rows that saved successfully are put back into the grid.
		this.slickGridIndicadorParametro.addItens(savedSuccessList);		
		
		// new parameters get linked to every series of the indicator
		if(idsNovos.size() > 0){
			Long[] series = new Long[this.getIndicadorSerieList().size()];
			for(int i = 0;i < this.getIndicadorSerieList().size(); i++){
				series[i] = this.getIndicadorSerieList().get(i).getIdIndicadorSerie();
			}
			
			DAOFactory.getFactory().beginTransaction();
			for (Long id : idsNovos) {
				gravarSerieParam(series, id);	
			}
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	@Override
	public void getIndicadorParametroList() throws WSException {
		getIndicadorParametroList(null, null, null, null, null);
		
		List<String> lista;
		if (headerColumnUpdated == null)
			lista = headerColumnLocal;
		else
			lista = headerColumnUpdated;

		indicadorParametroListener.retrieveColunaListContext(ModelUtil.configureComboToList(criarColumnComboTO(lista), true, false));
		
		indicadorParametroListener.isVariasSeries(this.indicador.getSglTipoGrafico().isVariasSeries());
	}
	
	@Override
	public void getIndicadorSerie(ComboTO indicadorParametro, List<IndicadorSerieTO> indicadorSerieList) {
		Set<Long> addedSeries = indicador.getAddedSerieParam(indicadorParametro.getIdLong());
		List<IndicadorSerieParamTO> indicadorSerieParamList = new ArrayList<IndicadorSerieParamTO>(0);
		boolean isUnsavedSeries = false;
		for (IndicadorSerieTO indicadorSerieTO : indicadorSerieList) {
			// A series id of 0 means a series that has not been saved yet. It cannot be linked, so
			// it is left out and reported through the flag.
			if (indicadorSerieTO.getIdIndicadorSerie() == 0L) {
				isUnsavedSeries = true;
				continue;
			}
			IndicadorSerieParamTO to = new IndicadorSerieParamTO();
			ComboTO indicadorSerie = new ComboTO(indicadorSerieTO.getIdIndicadorSerie(), indicadorSerieTO.getDescricao());
			to.setIndicadorParametro(indicadorParametro);
			to.setIndicadorSerie(indicadorSerie);
			to.setOrdem(indicadorSerieTO.getOrdem());
			to.setChecked(addedSeries.contains(to.getId()));
			indicadorSerieParamList.add(to);
		}
		
		indicadorParametroListener.atualizaSerieParamList(indicadorSerieParamList, isUnsavedSeries);
	}
	
	/**
	 * The repository compares the requested links with the current ones. Only the links it returns
	 * as added are stored on the aggregate for this parameter.
	 */
	@Override
	public void gravarSerieParam(Long[] idsIndicadorSerie, Long idParam) throws Exception {
		List<IndicadorSerieParamVO> newOnes = convertToVO(idsIndicadorSerie, idParam);
		List<IndicadorSerieParamVO> oldOnes = indicador.getIndicadorSerieParamVO(idParam);
		
		List<IndicadorSerieParamVO> added = indicadorRepository.saveSerieParam(newOnes, oldOnes);
		indicador.setSerieParam(added, idParam);
	}
	
	/**
	 * A null or empty id array gives an empty list, which asks for no series links for the
	 * parameter.
	 */
	private List<IndicadorSerieParamVO> convertToVO(Long[] idsIndicadorSerie, Long idParam){
    	IndicadorSerieParamVOFactory factory;
    	List<IndicadorSerieParamVO> voList = new ArrayList<IndicadorSerieParamVO>(0);
		if (idsIndicadorSerie != null && idsIndicadorSerie.length>0) {
	    	factory = new IndicadorSerieParamVOFactory();
			for (Long idIndicadorSerie : idsIndicadorSerie) {
				voList.add(factory.create(idIndicadorSerie, idParam));
			}
		}
		return voList;
    }
}
