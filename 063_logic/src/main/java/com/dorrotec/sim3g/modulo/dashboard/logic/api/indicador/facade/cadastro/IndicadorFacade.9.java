package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IMarcadorIconeDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorMapaCategoriaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorMapaIntervaloListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosIniciaisFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTipoDadoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to.MarcadorIconeTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model.FiltroPesqTipoComponenteEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.enums.EDataPeriodo;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model.IndicadorMapaCategoriaEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model.IndicadorMapaIntervaloEntityFactory;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Facade for the indicador screen. It keeps the category and interval grids in line with the
 * indicador aggregate and holds the filter being edited in filtroPesquisaTemp.
 */
public class IndicadorFacade implements IIndicadorFacade {
	private SlickGridComponent<IndicadorMapaCategoriaTO> slickGridCategoria;
	private SlickGridComponent<IndicadorMapaIntervaloTO> slickGridIntervalo;
	/**
	 * Result of the last query run; supplies rows for categories and headers for the column
	 * combos.
	 */
	private ResultPreparedStatementTO executeSql;
	private List<String> headerColumnLocal;
	private List<String> headerColumnNumeric;
	private List<String> headerColumnDate;
	private List<String> headerColumnNumericLocal;
	private List<String> headerColumnDateLocal;
	private IIndicadorAggregate indicador;
	private IIndicadorMapaCategoriaListener mapaCatListener;
	private IIndicadorMapaIntervaloListener mapaInterListener;
	private IIndicadorFacadeListener listener;
	private FiltroPesquisaEntity filtroPesquisaTemp;
	private FiltroPesquisaEntity filtroPesquisaOriginal;

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getCategorias(java.lang.String)
	 */
	@Override
	public synchronized void getCategorias(String colunaCategoria) throws WSException {
		// Existing categories are indexed by description; each one matched in the query result is
		// taken out of this map, so whatever is left after the scan is stale and deleted below.
		final List<IndicadorMapaCategoriaEntity> categorias = indicador.getIndicadorMapaCategoriaList();
		final Map<String, IndicadorMapaCategoriaEntity> categoriasMap = new HashMap<String, IndicadorMapaCategoriaEntity>(0);
		// Records descriptions already handled, so a value repeated across many rows adds only one
		// grid item.
		final Set<String> categoriaSet = new HashSet<String>();
		for (final IndicadorMapaCategoriaEntity entity : categorias) {
			categoriasMap.put(entity.getDescricao(), entity);
		}
		// When there is no query result or the column name is blank, nothing is matched and every
		// existing category ends up removed below.
		if (this.executeSql != null && !colunaCategoria.trim().isEmpty()) {
			final List<Map<String, Object>> result = this.executeSql.getResult();
			if (result != null) {
				final IndicadorMapaCategoriaEntityFactory factory = new IndicadorMapaCategoriaEntityFactory();
				for (final Map<String, Object> line : result) {
					// Rows without the column, or with a null value there, are skipped; other
					// values are matched by their toString form.
					if (line.containsKey(colunaCategoria) && line.get(colunaCategoria) != null) {
						final Object val = line.get(colunaCategoria);
						final String categoria = val.toString();
						if (categoriasMap.containsKey(categoria)) {
							if (!categoriaSet.contains(categoria)) {
								categoriaSet.add(categoria);
								final IndicadorMapaCategoriaEntity entity = categoriasMap.remove(categoria);
								this.slickGridCategoria.addItem(entity.toTO());
							}
						} else {
							if (!categoriaSet.contains(categoria)) {
								categoriaSet.add(categoria);
								// A value with no existing category becomes a new category with a
								// random colour.
								final IndicadorMapaCategoriaEntity entity = factory.createNew(this.indicador.getId());
								entity.altearrDescricao(categoria);
								entity.alterarRgb(getRandomColor());
								this.indicador.atualizarIndicadorMapaCategoria(entity);
								this.slickGridCategoria.addItem(entity.toTO());
							}
						}
					}
				}
			}
		}
		// Deletes categories whose description no longer appears in the query result, both from
		// the indicador and from the grid.
		if (categoriasMap.size() > 0) {
			for (final IndicadorMapaCategoriaEntity entity : categoriasMap.values()) {
				this.indicador.removerIndicadorMapaCategoria(entity.getId().longValue());
				this.slickGridCategoria.remove(entity.getId().longValue());
			}
		}
		this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
	}

	/**
	 * Builds a "#rrggbb" colour from three random bytes in 0..255. Bytes below 16 get a leading
	 * zero so each part is two hex digits, e.g. 10 becomes "0a" rather than "a".
	 */
	private String getRandomColor() {
		String color = "#";
		int i = (int) (Math.random() * 256);
		color += (i < 16 ? "0" : "") + Integer.toHexString(i);
		i = (int) (Math.random() * 256);
		color += (i < 16 ? "0" : "") + Integer.toHexString(i);
		i = (int) (Math.random() * 256);
		color += (i < 16 ? "0" : "") + Integer.toHexString(i);
		return color;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDadosGraficoMapaPontos()
	 */
	@Override
	public void getDadosGraficoMapaPontos() {
		// Sends both the category and interval grids to their map listeners.
		this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
		this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDadosGraficoMapaCalor()
	 */
	@Override
	public void getDadosGraficoMapaCalor() {
		this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
		this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#alterarIconeMapaCategoria(java.lang.Long, java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public void alterarIconeMapaCategoria(final Long idIndicadorMapaCategoria, final Long idIcone, final String icone, final String rgb) throws WSException {
		// An id not found in the indicador is ignored, and no listener is notified.
		final IndicadorMapaCategoriaEntity mCat = this.indicador.getIndicadorMapaCategoria(idIndicadorMapaCategoria);
		if (mCat != null) {
			mCat.alterarIdIcone(idIcone);
			mCat.alterarIcone(icone);
			mCat.alterarRgb(rgb);
			this.indicador.atualizarIndicadorMapaCategoria(mCat);
			// The updated category is added to the grid as a TO, and the whole grid list is sent
			// to the map listener.
			this.slickGridCategoria.addItem(mCat.toTO());
			this.mapaCatListener.atualizaItems(this.slickGridCategoria.getItens());
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIndicadorMapaCategoriaTOList()
	 */
	@Override
	public List<IndicadorMapaCategoriaTO> getIndicadorMapaCategoriaTOList() {
		return this.slickGridCategoria.getItens();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIntervalo()
	 */
	@Override
	public void getIntervalo() {
		this.listener.atualizarIntervalo(this.indicador.getIntervalo());
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIntervalos(int)
	 */
	@Override
	public void getIntervalos(final int qtdeIntervalos) throws WSException {
		final List<IndicadorMapaIntervaloEntity> intervalos = this.indicador.getIndicadorMapaIntervaloList();
		int qtdeAtual = intervalos.size();
		if (qtdeIntervalos > qtdeAtual) {
			final IndicadorMapaIntervaloEntityFactory factory = new IndicadorMapaIntervaloEntityFactory();
			// Grows by numbering new intervals after the current count: with 3 intervals and 5
			// requested, intervals 4 and 5 are created.
			for (int i = qtdeAtual; i < qtdeIntervalos; i++) {
				final IndicadorMapaIntervaloEntity entity = factory.createNew(this.indicador.getId());
				entity.alterarIntervalo(i + 1);
				entity.alterarRgb(getRandomColor());
				this.indicador.atualizarIndicadorMapaIntervalo(entity);
				this.slickGridIntervalo.addItem(entity.toTO());
			}
		} else if (qtdeIntervalos < qtdeAtual) {
			// Shrinks from the tail: with 5 intervals and 2 requested, indexes 4 and 3 go, keeping
			// intervals 1 and 2. Going backwards keeps lower indexes valid even if the list drops
			// removed items.
			for (int i = qtdeAtual; i > qtdeIntervalos; i--) {
				final IndicadorMapaIntervaloEntity entity = intervalos.get(i - 1);
				this.indicador.removerIndicadorMapaIntervalo(entity.getId().longValue());
				this.slickGridIntervalo.remove(entity.getId().longValue());
			}
		}
		this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getIndicadorMapaIntervaloTOList()
	 */
	@Override
	public List<IndicadorMapaIntervaloTO> getIndicadorMapaIntervaloTOList() {
		return this.slickGridIntervalo.getItens();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#alterarIconeMapaIntervalo(java.lang.Long, java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public void alterarIconeMapaIntervalo(final Long idIndicadorMapaIntervalo, final Long idIcone, final String icone, final String rgb) throws WSException {
		final IndicadorMapaIntervaloEntity mInter = this.indicador.getIndicadorMapaIntervalo(idIndicadorMapaIntervalo);
		if (mInter != null) {
			mInter.alterarIdIcone(idIcone);
			mInter.alterarIcone(icone);
			mInter.alterarRgb(rgb);
			this.indicador.atualizarIndicadorMapaIntervalo(mInter);
			this.slickGridIntervalo.addItem(mInter.toTO());
			this.mapaInterListener.atualizaItems(this.slickGridIntervalo.getItens());
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getImagemIcone(java.lang.Long)
	 */
	@Override
	public MarcadorIconeTO getImagemIcone(final Long id) throws WSException {
		final IMarcadorIconeDAO dao = (IMarcadorIconeDAO) DAOFactory.getDao(MarcadorIcone.class);
		final MarcadorIcone icone = (MarcadorIcone) dao.findByPk(id);
		final MarcadorIconeTO to = new MarcadorIconeTO();
		to.setIdMarcadorIcone(icone.getPK());
		to.setDescricao(icone.getDescricao());
		to.setImagem(icone.getImagem());
		return to;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getAllColunaList()
	 */
	@Override
	public List<ComboTO> getAllColunaList() {
		List<String> columns;
		// Local columns take precedence. The query header is used only when there are no local
		// columns and a query result exists; if both are null the combo list is empty.
		if (this.headerColumnLocal == null && this.executeSql != null) {
			columns = this.executeSql.getHeader();
		} else {
			columns = this.headerColumnLocal;
		}
		return ModelUtil.configureComboToList(criarColumnComboTO(columns), true, false);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getNumericColunaList()
	 */
	@Override
	public List<ComboTO> getNumericColunaList() {
		List<String> columns;
		// Order of precedence: headerColumnNumeric, then the query's numeric header when no local
		// numeric columns exist, then the local numeric columns.
		if (this.headerColumnNumeric != null) {
			columns = this.headerColumnNumeric;
		} else if (this.headerColumnNumericLocal == null && this.executeSql != null) {
			columns = this.executeSql.getHeaderTypeNumeric();
		} else {
			columns = this.headerColumnNumericLocal;
		}
		return ModelUtil.configureComboToList(criarColumnComboTO(columns), true, false);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDateColunaList()
	 */
	@Override
	public List<ComboTO> getDateColunaList() {
		List<String> columns;
		// Same precedence as the numeric list, using the date fields.
		if (this.headerColumnDate != null) {
			columns = this.headerColumnDate;
		} else if (this.headerColumnDateLocal == null && this.executeSql != null) {
			columns = this.executeSql.getHeaderTypeNumeric();
		} else {
			columns = this.headerColumnDateLocal;
		}
		return ModelUtil.configureComboToList(criarColumnComboTO(columns), true, false);
	}

	private List<ComboTO> criarColumnComboTO(final List<String> columns) {
		final List<ComboTO> retorno = new ArrayList<ComboTO>();
		// Each column name is used as both the value and the label of its combo item; a null or
		// empty list gives an empty result.
		if (columns != null && columns.size() > 0) {
			for (final String column : columns) {
				retorno.add(new ComboTO(column, column));
			}
		}
		return retorno;
	}

@Override
	public DadosIniciaisFiltroPesquisaTO getDadosIniciaisFiltroPesquisa(
			Long idFiltroPesquisa) throws WSException {

		final DadosIniciaisFiltroPesquisaTO dados = new DadosIniciaisFiltroPesquisaTO();
		
		// An unknown id gives a brand-new filter placed after the existing ones. With 3 filters it
		// gets ordem 4.
		this.filtroPesquisaTemp = this.indicador.getFiltroPesquisa(idFiltroPesquisa);
		if (this.filtroPesquisaTemp == null) {
			this.filtroPesquisaTemp = new FiltroPesquisaEntityFactory().createNew(this.indicador.getId());
			this.filtroPesquisaTemp.alterarOrdem((long) this.indicador.getFiltroPesquisaSize() + 1);
		}
		else {
			// Edits are made on the clone returned by clonar, not on the entity held by the
			// indicador.
			this.filtroPesquisaTemp = new FiltroPesquisaEntityFactory().clonar(this.filtroPesquisaTemp);
		}
		
		final FiltroPesquisaTO filtroPesquisaTO = filtroPesquisaTemp.toFiltroPesquisaTO();
		// A global filter id of 0 counts as no link. When there is a link, the TO exposes the
		// global id as both its id and its idFiltroPesquisa.
		if(this.filtroPesquisaTemp.getFiltroPesquisaGlobal() != null &&
			   this.filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue() != 0L	){
			filtroPesquisaTO.setIdFiltroPesquisa(this.filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue());
			filtroPesquisaTO.setId(this.filtroPesquisaTemp.getFiltroPesquisaGlobal().longValue());
		}
		dados.setFiltroPesquisa(filtroPesquisaTO);
		dados.setFiltroPesquisaTipoComponenteList(this.getFiltroPesquisaSglTipoCompoente());
		dados.setFiltroPesquisaSglPeriodoList(this.getDataDinamicaPeriodos());
		dados.setFiltroPesquisaTipoDadoList(this.getFiltroPesquisaTipoDadoList());
		
		return dados;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getDadosIniciaisFiltroPesquisaGlobal(java.lang.Long)
	 */
	@Override
	public DadosIniciaisFiltroPesquisaTO getDadosIniciaisFiltroPesquisaGlobal(
			final Long idFiltroPesquisa) throws WSException {

		final DadosIniciaisFiltroPesquisaTO dados = new DadosIniciaisFiltroPesquisaTO();
		
		final IFiltroPesquisaDAO dao = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
		final FiltroPesquisa filtroPesquisa = (FiltroPesquisa) dao.findByPk(idFiltroPesquisa);
		final FiltroPesquisaEntityFactory factory = new FiltroPesquisaEntityFactory();
		// filtroPesquisaTemp is the working copy. filtroPesquisaOriginal is a separate clone taken
		// before any edits, so it stays as loaded.
		this.filtroPesquisaTemp = factory.createFrom(filtroPesquisa);
		this.filtroPesquisaTemp = factory.clonar(this.filtroPesquisaTemp);
		this.filtroPesquisaOriginal = factory.clonar(this.filtroPesquisaTemp);
		
		dados.setFiltroPesquisa(this.filtroPesquisaTemp.toFiltroPesquisaTO());
		dados.setFiltroPesquisaTipoComponenteList(this.getFiltroPesquisaSglTipoCompoente());
		dados.setFiltroPesquisaTipoDadoList(getFiltroPesquisaTipoDadoList());
		dados.setFiltroPesquisaSglPeriodoList(getDataDinamicaPeriodos());
		
		return dados;
	}

	private List<ComboTO> getFiltroPesquisaSglTipoCompoente() throws WSException {

		final FiltroPesquisaEntityRepository repositorio = new FiltroPesquisaEntityRepository();
		return repositorio.buscarSglTipoComponenteList();
	}
	
	private List<ComboTO> getDataDinamicaPeriodos() {
		
		return EDataPeriodo.getComboTOList();
	}

	private List<FiltroPesquisaTipoDadoTO> getFiltroPesquisaTipoDadoList() throws WSException {

		final FiltroPesquisaEntityRepository fpRepository = new FiltroPesquisaEntityRepository();
		final List<FiltroPesquisaTipoDadoTO> tipoDadosList = fpRepository.buscarFiltroPesquisaTipoDadoTOList();
		// Data types are returned in their natural ordering.
		Collections.sort(tipoDadosList);
		return tipoDadosList;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#getFiltroPesquisaValorPadrao()
	 */
	@Override
	public String getFiltroPesquisaValorPadrao() {
		// Requires one of the getDadosIniciais methods to have run first, since filtroPesquisaTemp
		// is only set there.
		return this.filtroPesquisaTemp.getValorPadrao();
	}
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#atualizarDadosIniciaisFiltroPesquisa()
	 */
	@Override
	public void atualizarDadosIniciaisFiltroPesquisa() {

		// The component type is pushed only when it is set and not new. Options are pushed only
		// when at least one exists.
		if (this.filtroPesquisaTemp.getTipoComponente() != null && !this.filtroPesquisaTemp.getTipoComponente().isNew()) {
			this.listener.atualizarFiltroPesquisaTipoCompoenten(this.filtroPesquisaTemp.getTipoComponente().longValue());
		}
		if (this.filtroPesquisaTemp.getFiltroPesquisaOpcaoSize() > 0) {
			this.listener.atualizarFiltroPesquisaOpcaoList(getFiltroPesquisaOpcaoTOList());
		}
	}

	private List<FiltroPesquisaOpcaoTO> getFiltroPesquisaOpcaoTOList() {
		final List<FiltroPesquisaOpcaoTO> retorno = new ArrayList<FiltroPesquisaOpcaoTO>();
		final List<FiltroPesquisaOpcaoEntity> opcoes = this.filtroPesquisaTemp.getFiltroPesquisaOpcaoList();
		// Sorts the list returned by getFiltroPesquisaOpcaoList in place, using the entities'
		// natural ordering, before converting it.
		Collections.sort(opcoes);
		for (final FiltroPesquisaOpcaoEntity opcao : opcoes) {
			retorno.add(opcao.toFiltroPesquisaOpcaoTO());
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade#alterarFiltroPesquisaTipoComponente(java.lang.String, boolean)
	 */
	@Override
	public void alterarFiltroPesquisaTipoComponente(final String idTipoComponente, final boolean isFixo) throws Exception {
		final Identity<FiltroPesqTipoComponenteEntity> tipoComponente = Identity.createFrom(idTipoComponente);
		this.filtroPesquisaTemp.alterarTipoComponente(tipoComponente, isFixo);
		// Sends the listener the options of filtroPesquisaTemp as they are after the component
		// type change.
		this.listener.atualizarFiltroPesquisaOpcaoList(getFiltroPesquisaOpcaoTOList());
	}
	
}
