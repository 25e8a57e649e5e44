/*
 * Backs the screens that edit order-field configuration records and the validation values attached
 * to each field. Two grid components hold pending edits, one for fields and one for validation
 * values, and each has its own listener delegator. The list methods fill a grid from a DAO query
 * and push the count and rows to its listener. The add, cancel and remove methods change grid
 * items only, and save or gravarValidacao persist the selected ids through SlickGridDAO. Field
 * rows pass through atualizarLista, which drops unknown entities and sets each field's display
 * type, using the per-client configuration when that service is present.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocampo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICompValidacaoValorDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.enums.EWsConfigPedidoCampoValidacao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.facade.IWsConfigPedidoCampoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.listener.IWsConfigPedidoCampoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.listener.IWsConfigPedidoCampoValidacaoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to.PedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to.PedidoCampoValidacaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class WsConfigPedidoCampoFacade implements IWsConfigPedidoCampoFacade {

	/**
	 * Every field-grid notification goes through this delegator, and getEventDelegator exposes the
	 * same object.
	 */
	private IWsConfigPedidoCampoListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoCampoListener.class);
	/**
	 * Holds the field rows loaded or edited since creation; save, cancelar and setOrdemValida all
	 * read from it.
	 */
	private SlickGridComponent<PedidoCampoTO> slickGridConfigPedidoCampo = new SlickGridComponent<PedidoCampoTO>(WsConfigPedidoCampo.class, PedidoCampoTO.class);
	private IWsConfigPedidoCampoValidacaoListener listenerValidacao = EventDelegatorFactory.createEventDelegator(
			IWsConfigPedidoCampoValidacaoListener.class);
	private SlickGridComponent<PedidoCampoValidacaoTO> slickGridConfigPedidoCampoValidacao = new SlickGridComponent<PedidoCampoValidacaoTO>(CompValidacaoValor.class, PedidoCampoValidacaoTO.class);
	
	Logger logger = Log.getLogger(WsConfigPedidoCampoFacade.class);

	/**
	 * May be null, and each use checks for that: without it getList passes no excluded names and
	 * atualizarLista skips the per-client branch.
	 */
	private IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoCampoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoCampoListener>) listener;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoCampoValidacaoListener> getEventDelegatorValidacao() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoCampoValidacaoListener>) listenerValidacao;
	}

	@Override
	public void getList(String contexto) throws Exception {
		// Loads the first page of 25 rows with no term or flag filters.
		getList(null, contexto, null, null, null, null, null, null, null, 0, 25);
	}

	@Override
	public void getList(
			String termo, String contexto, Byte[] idnAtivo,
			Byte[] idnVisivel, Byte[] idnEditavel, Byte[] idnEditavelComItens,
			Byte[] idnObrigatorio, Byte[] idnUnion, Byte[] idnExibeRelatorio,
			int first, int rowsPg) throws Exception {

		IWsConfigPedidoCampoDAO dao = (IWsConfigPedidoCampoDAO) DAOFactory.getDao(WsConfigPedidoCampo.class);
		// Stays null when there is no per-client configuration, and is then passed to the DAO as
		// is.
		Set<String> naoHabilitados = null;
		if (this.configPorCliente != null) {
			naoHabilitados = ListUtil.enumNames(this.configPorCliente.buscarConfigCamposNaoHabilitados());
		}

		SearchReturn sr = dao.getList(termo, contexto,
				naoHabilitados,
				idnAtivo, idnVisivel, idnEditavel, idnEditavelComItens,
				idnObrigatorio, idnUnion, idnExibeRelatorio,
				first, rowsPg, PedidoCampoTO.class);
		List<PedidoCampoTO> listTO = sr.getList();
			
		// Rows are mapped before they go into the grid, so the grid and the listener both get the
		// display types and lose rows whose entity is unknown.
		List<PedidoCampoTO> retorno = this.atualizarLista(listTO);

		this.slickGridConfigPedidoCampo.addItens(retorno);
		this.listener.atualizaCount(sr.getCount().intValue());
		this.listener.atualizaItems(retorno);
	}

	/**
	 * Atualiza o tipo dos campos para exibicao de acordo com as configuracoes
	 * impostas pelo modulo customizado
	 */
	private List<PedidoCampoTO> atualizarLista(List<PedidoCampoTO> list) {

		List<PedidoCampoTO> retorno = new ArrayList<PedidoCampoTO>();

		Logger logger = Log.getLogger(WsConfigPedidoCampoFacade.class);
		for (PedidoCampoTO to : list) {
			final EPedidoConfigPedidoEntidade config = EPedidoConfigPedidoEntidade.get(to.getNomeEntidade());
			// An unknown entity name drops the row from the result, so the page can hold fewer
			// rows than the count sent by getList.
			if (config == null) {
				logger.error("A configuração " + to.getNomeEntidade()
						+ " é invalida e deve ser removida do banco.");
				continue;
			}
			// Any value other than 1 counts as inactive, and the row is marked NAO_UTILIZADO
			// without the per-client checks.
			boolean isCampoAtivo = to.getIdnAtivo() == 1;
			if (!isCampoAtivo) {
				to.setSglTipoCampo(PedidoCampoTO.ESglTipoCampo.NAO_UTILIZADO);
			} else {

				//deixar sempre a configuracao padrao do campo fixo
				to.setIdnCampoFixo(config.isCampoFixo());
				// The branches are tried in order: CLIENTE, then direct filters with no link
				// table, then no link table, then per-client checks, which run only when the field
				// has link tables and the service exists.
				if (config.equals(EPedidoConfigPedidoEntidade.CLIENTE)) {
					to.setPersonalizado("Plugin standard");
					to.setSglTipoCampo(PedidoCampoTO.ESglTipoCampo.PLUGIN);
					
				//Se não tem tabela de vínculo, só tem filtro direto.
				} else if (ModelUtil.listIsEmpty(config.getTabelaVinculoList())
						&& ModelUtil.listNotEmpty(config.getFiltrosDiretoList())) {

					to.setSglTipoCampo(PedidoCampoTO.ESglTipoCampo.SOMENTE_FILTRO_DIRETO);
				
				//Se não tem vinculo e não é cliente, é por que está no plugin standard
				} else if (ModelUtil.listIsEmpty(config.getTabelaVinculoList())) {
					
					to.setSglTipoCampo(PedidoCampoTO.ESglTipoCampo.PLUGIN);
				
				} else if (this.configPorCliente != null) {
					
					boolean buscaListPersonalizada = this.configPorCliente.isBuscaListPersonalizada(config);
					boolean buscaPadraoPersonalizada = this.configPorCliente.isBuscaPadraoPersonalizada(config);
					// A field is flagged personalized only when both the list search and the
					// default search are customized, and that also forces the fixed-field flag to
					// 1.
					boolean idnCampoPersonalizado = buscaListPersonalizada && buscaPadraoPersonalizada;

					to.setIdnCampoPersonalizado(idnCampoPersonalizado ? (byte) 1 : (byte) 0);
					to.setIdnCampoFixo(idnCampoPersonalizado ? (byte) 1 : config.isCampoFixo());
					
					if (buscaListPersonalizada || buscaPadraoPersonalizada) {
						to.setSglTipoCampo(PedidoCampoTO.ESglTipoCampo.PERSONALIZADO);
						// Builds the label from the two flags, for example both true gives "Sim:
						// Lista | Padrão" and only the default search gives "Sim: Padrão".
						StringBuilder sb = new StringBuilder();
						sb.append("Sim: ");
						sb.append(buscaListPersonalizada ? "Lista" : "");
						if (buscaListPersonalizada && buscaPadraoPersonalizada) {
							sb.append(" | ");
						}
						sb.append(buscaPadraoPersonalizada ? "Padrão" : "");
						to.setPersonalizado(sb.toString());
					}
					
					// For CABECALHO_CAMPO entries that the client module uses, this overrides the
					// PERSONALIZADO type and label set just above.
					if (isCampoAtivo && this.configPorCliente.isCampoPersonalizadoUtilizado(config)
							&& config.name().startsWith("CABECALHO_CAMPO")) {
						to.setSglTipoCampo(PedidoCampoTO.ESglTipoCampo.UTILIZADO);
						to.setPersonalizado("Personalizado no cliente");
					}
				}
			}
			try {
				// Looks up the constant named context, underscore, entity name. When no constant
				// has that name, valueOf throws, and the validation type is left null.
				EWsConfigPedidoCampoValidacao eWsConfigPedidoCampoValidacao = EWsConfigPedidoCampoValidacao.valueOf(to.getContexto()+"_"+to.getNomeEntidade());
				to.setSglTipoCampoValidacao(eWsConfigPedidoCampoValidacao.getSglTipoCampo());
			} catch (Exception e) {
				to.setSglTipoCampoValidacao(null);
			}

			retorno.add(to);
		}
		return retorno;
	}

	@Override
	public void alteraOrdem(Long[] idsGrid) throws Exception {

		List<PedidoCampoTO> itemAtualizados = new ArrayList<PedidoCampoTO>();
		if (idsGrid == null || idsGrid.length == 0) {
			return;
		}

		IWsConfigPedidoCampoDAO dao = (IWsConfigPedidoCampoDAO) DAOFactory.getDao(WsConfigPedidoCampo.class);

		// Each id is matched against the loaded fields in the order the grid sent them, and
		// unknown ids are skipped.
		List<WsConfigPedidoCampo> campos = dao.getCamposById(idsGrid);

		for (int i = 0; i < idsGrid.length; i++) {
			for (WsConfigPedidoCampo cp : campos) {
				if (cp.getPK() == idsGrid[i].longValue()) {
					PedidoCampoTO e = new PedidoCampoTO(cp);
					// Each matched field takes the order value of the loaded field at the same
					// position. For example, with loaded orders 1, 2, 3 and grid ids C, A, B, the
					// fields get C=1, A=2 and B=3, which reuses the existing order values in the
					// new sequence.
					e.setOrdem(campos.get(itemAtualizados.size()).getOrdem());
					itemAtualizados.add(e);
				}
			}
		}

		for (PedidoCampoTO pcrTO : itemAtualizados) {
			dao.persist(pcrTO.toEntity());
		}
		// The grid gets the updated rows so that later saves see the new order values.
		this.slickGridConfigPedidoCampo.addItens(itemAtualizados);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<WsConfigPedidoCampo, PedidoCampoTO> dao = new SlickGridDAO<WsConfigPedidoCampo, PedidoCampoTO>(WsConfigPedidoCampo.class, this.slickGridConfigPedidoCampo);
		dao.save(ids);

		// SlickGridDAO reports saved and deleted rows separately, and items that fail stay in the
		// grid with errors, which are sent first.
		List<PedidoCampoTO> listTO = dao.getSavedSuccessList();
		List<PedidoCampoTO> removidos = dao.getDeletedSuccessList();

		this.listener.atualizaItemsError(this.slickGridConfigPedidoCampo.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		// Saved rows are mapped again so that they return with the same display types as rows from
		// getList.
		List<PedidoCampoTO> retorno = atualizarLista(listTO);
		this.listener.atualizaItems(retorno);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		this.slickGridConfigPedidoCampo.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}

	@Override
	public void addPedidoCampo(PedidoCampoTO to) throws WSException {
		// The order must be set before the item enters the grid, because setOrdemValida scans the
		// grid's current items.
		this.setOrdemValida(to);
		this.slickGridConfigPedidoCampo.addItem(to);
		this.listener.atualizaItem(to);
	}

	private void setOrdemValida(PedidoCampoTO to) throws DAOException {
		IWsConfigPedidoCampoDAO dao = (IWsConfigPedidoCampoDAO) DAOFactory.getDao(WsConfigPedidoCampo.class);
		List<PedidoCampoTO> items = this.slickGridConfigPedidoCampo.getItens();
		// A nonzero order is kept as is. Only zero means that an order must be assigned.
		if (to.getOrdem() == 0) {
			long ultimaOrdemValida = dao.getProximaOrdem();
			if (ModelUtil.listNotEmpty(items)) {

				// procura proxima ordem valida e se for uma alteracao com ordem diferente de 0 segue como esta.
				for (PedidoCampoTO item : items) {
					// When the grid already has this id with a nonzero order, that order is reused
					// and the scan stops.
					if (item.getId() == to.getId() && item.getOrdem() != 0) {
						to.setOrdem(item.getOrdem());
						return;
					}
					// The result ends one past the highest order in the grid when that order is at
					// least the DAO's next order. For example, with DAO next 5 and grid orders 3
					// and 7, the result is 8.
					if (item.getOrdem() >= ultimaOrdemValida) {
						ultimaOrdemValida = item.getOrdem() + 1;
					}
				}
				to.setOrdem(ultimaOrdemValida);
			} else {
				to.setOrdem(ultimaOrdemValida);
			}
		}
	}

	@Override
	public void getDialogValidacaoList(Long idWsConfigPedidoCampo, String sglTipoCampo) throws WSException {
		// Opens the dialog on the first page of 25 validation values with no filters.
		this.getDialogValidacaoList(idWsConfigPedidoCampo, sglTipoCampo, null, null, null, 0, 25);
	}

	@Override
	public void getDialogValidacaoList(Long idWsConfigPedidoCampo, String sglTipoCampo, String termo, Long[] componenteValidacao, String valor, int first, int rowsPg) throws WSException {
		ICompValidacaoValorDAO dao = (ICompValidacaoValorDAO) DAOFactory.getDao(CompValidacaoValor.class);

		// Only values of the given field id are queried, with optional term, component ids and
		// value filters.
		SearchReturn sr = dao.getList(idWsConfigPedidoCampo, termo, componenteValidacao, valor, first, rowsPg, PedidoCampoValidacaoTO.class);
		List<PedidoCampoValidacaoTO> retorno = sr.getList();
		this.slickGridConfigPedidoCampoValidacao.addItens(retorno);
		this.listenerValidacao.atualizaCount(sr.getCount().intValue());
		this.listenerValidacao.atualizaItems(retorno);		
	}

	@Override
	public void componenteValidacaoList(String sglTipoCampo, String term, int first, int rowsPg) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ComponenteValidacao.class);
		// The combo lists only the validation components whose field type matches sglTipoCampo.
		query.fieldEQ("sglTipoCampo", sglTipoCampo);
		this.listenerValidacao.atualizaComboTO(query.getComboList());
	}	

	@Override
	public void addValidacao(PedidoCampoValidacaoTO to, Long idWsConfigPedidoCampo) throws WSException {
		// Links the value to its field before grid tracking, so that the link is persisted when
		// gravarValidacao runs.
		to.setIdWsConfigPedidoCampo(idWsConfigPedidoCampo);
		this.slickGridConfigPedidoCampoValidacao.addItem(to);
		this.listenerValidacao.atualizaItem(to);
	}

	@Override
	public void cancelarValidacao(Long[] ids) throws WSException {
		this.slickGridConfigPedidoCampoValidacao.cancelar(ids, new SlickGridCancelCommand(this.listenerValidacao));
	}

	@Override
	public void removeValidacao(Long id) throws WSException {
		this.slickGridConfigPedidoCampoValidacao.remove(id);
	}

	@Override
	public void gravarValidacao(Long[] ids) throws Exception {
		// Unlike save, this persists through an explicit SlickGridCommand over the validation
		// grid, and the saved rows go to the listener without remapping.
		SlickGridCommand<PedidoCampoValidacaoTO> command = new SlickGridCommand<PedidoCampoValidacaoTO>(this.slickGridConfigPedidoCampoValidacao);
		SlickGridDAO<CompValidacaoValor, PedidoCampoValidacaoTO> dao = new SlickGridDAO<CompValidacaoValor, PedidoCampoValidacaoTO>(CompValidacaoValor.class, command, this.slickGridConfigPedidoCampoValidacao);
		dao.save(ids);

		List<PedidoCampoValidacaoTO> listTO = dao.getSavedSuccessList();
		List<PedidoCampoValidacaoTO> removidos = dao.getDeletedSuccessList();

		this.listenerValidacao.atualizaItemsError(this.slickGridConfigPedidoCampoValidacao.getItensComErro());
		this.listenerValidacao.atualizaItemsRemovidos(removidos);
		this.listenerValidacao.atualizaItems(listTO);
	}
}
