/*
 * Keeps the editing state for one cota's distribution among the vendors of one supervisor and
 * reports every change through an event-delegator listener. The constructor reads the cota's
 * product and balances. getList and addVendedores fill the in-memory slickGrid, and addCota edits
 * rows while keeping a running total of available balances. save and saveAndroid compare that
 * total with the supervisor's balance before handing the grid to
 * DistribuicaoCotaVendedorSlickGridDAO. Each mutating call ends by pushing items and formatted
 * totals to the listener, so the client's view follows the grid.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade.IDistribuicaoCotaVendedorFacade;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.listener.IDistribuicaoCotaVendedorListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.dao.DistribuicaoCotaVendedorSlickGridDAO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.repository.DistribuicaoCotaVendedorRepository;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.repository.DistribuicaoCotaListagemRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IUsuarioSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class DistribuicaoCotaVendedorFacade implements IDistribuicaoCotaVendedorFacade {

	private Logger logger = Log.getLogger(DistribuicaoCotaVendedorFacade.class);
	
	private BigDecimal saldoGeralTotal = BigDecimal.ZERO;
	/**
	 * Supervisor's available balance at construction; save requires the grid total to equal it.
	 */
	private BigDecimal saldoTotalSupervisor = BigDecimal.ZERO;
	/**
	 * Running sum of the grid's available balances. It starts equal to saldoTotalSupervisor, so a
	 * save with no edited balance passes the check. Only addCota recomputes it.
	 */
	private BigDecimal saldoDisponiveltotal = BigDecimal.ZERO;
	/**
	 * Package size of the cota's product. addCota rounds each balance up to a multiple of it.
	 */
	private BigDecimal quantidadeApresentacao = BigDecimal.ONE;
	private IDistribuicaoCotaVendedorListener listener = EventDelegatorFactory.createEventDelegator(IDistribuicaoCotaVendedorListener.class);
	private DistribuicaoCotaVendedorRepository repository = new DistribuicaoCotaVendedorRepository();
	/**
	 * Holds every row being edited; the DAO, totals and searches all read it.
	 */
	private SlickGridComponent<DistribuicaoCotaVendedorTO> slickGrid = new SlickGridComponent<DistribuicaoCotaVendedorTO>(Cota.class, DistribuicaoCotaVendedorTO.class);
	private long idCota;
	private long idSupervisor;
	private ComboTO produtoCota;
	
	
	/**
	 * Fails with the product lookup's exception before any balance is read, so a facade never
	 * exists without produtoCota and quantidadeApresentacao.
	 */
	public DistribuicaoCotaVendedorFacade(long idCota, long idSupervisor) throws WSException {
		this.idCota = idCota;
		this.idSupervisor = idSupervisor;
		Produto produto = DistribuicaoCotaListagemRepository.getProdutoCota(idCota);
		this.produtoCota = ModelUtil.iDescricaoToComboTO(produto);
		this.quantidadeApresentacao = produto.getQuantidadeApresentacao();
		
		this.saldoGeralTotal = DistribuicaoCotaListagemRepository.getSaldoCota(0L, idCota, 0L).get("saldoDisponivel");
		this.saldoTotalSupervisor = DistribuicaoCotaListagemRepository.getSaldoCota(idSupervisor, idCota, 0L).get("saldoDisponivel");
		this.saldoDisponiveltotal = saldoTotalSupervisor;
	}
	
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaVendedorListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaVendedorListener>) listener;
	}

	/**
	 * Fills a transfer object for the first load without touching slickGrid; the totals are
	 * written into that object instead of being sent to the listener.
	 */
	public DistribuicaoCotaVendedorDadosIniciaisTO getDadosIniciais(Long idUsuarioLogado) throws WSException {
		DistribuicaoCotaVendedorDadosIniciaisTO to = new DistribuicaoCotaVendedorDadosIniciaisTO();
		List<DistribuicaoCotaVendedorTO> cotas = repository.getDistribuicaoCotaVendedorList(idCota, idSupervisor, idUsuarioLogado);
		to.setItens(cotas);
		
		// atualiza totalizadores
		atualizarTotalizadores(to, cotas);
	
		return to;
	}

	public void atualizarTotalizadores(DistribuicaoCotaVendedorDadosIniciaisTO to, List cotas) {
		to.setTotalSaldoInicio(DistribuicaoCotaListagemRepository.calculaSaldoInicioTotalFormatado(cotas));
		to.setTotalSaldoDisponivel(DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotalFormatado(cotas));
	}
	
	/**
	 * Appends to the grid without clearing it, so calling it twice adds the same rows twice.
	 */
	public void getList(Long idCota,Long idSupervisor, Long idUsuarioLogado) throws Exception {
		List<DistribuicaoCotaVendedorTO> cotas = repository.getDistribuicaoCotaVendedorList(idCota, idSupervisor, idUsuarioLogado);
		slickGrid.addItens(cotas);
		listener.atualizaCount(cotas.size());
		listener.atualizaItems(cotas);
		atualizarTotalizadores(cotas);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getList(Long idCota, Long idSupervisor, String termo, Long idUsuarioLogado) throws Exception {
		ICotaDAO cotaDao = (ICotaDAO) DAOFactory.getDao(Cota.class);
		List cotas = cotaDao.getDistribuicaoCotaVendedorList(idCota, idSupervisor, idUsuarioLogado, termo, null, 0, 25, DistribuicaoCotaVendedorTO.class);
		slickGrid.clearItens();
		slickGrid.addItens(cotas);
		listener.atualizaCount(cotas.size());
		listener.atualizaItems(cotas);
		atualizarTotalizadores(cotas);
		
	}
	
	/**
	 * Recomputes the totals over the whole grid and sends them to the listener.
	 */
	public void atualizarTotais() {
		atualizarTotalizadores(slickGrid.getItens());
	}
	
	/**
	 * Sends formatted totals under the keys "totalSaldoInicio" and "totalSaldoDisponivel" for
	 * whatever list it is given.
	 */
	private void atualizarTotalizadores(List cotas) {
		listener.atualizarValor("totalSaldoInicio", DistribuicaoCotaListagemRepository.calculaSaldoInicioTotalFormatado(cotas));
		listener.atualizarValor("totalSaldoDisponivel", DistribuicaoCotaListagemRepository.calculaSaldoDisponivelTotalFormatado(cotas));
	}
	
	/**
	 * Returns the supervisor's name, or an empty string when none is found or the query fails; the
	 * failure is only logged.
	 */
	public String getDescricaoSupervisor(long idSupervisor){
			try {
				Usuario usuario = UsuarioQueryBuilder.and().idUsuario(idSupervisor).getUniqueResult(false, true, false);
				if(usuario != null){
					return usuario.getNome();
				}
			} catch (DAOException e) {
				logger.error("Erro ao buscar o supervisor", e);
			}
		return "";
	}
	
	/**
	 * A row already in the grid is replaced only when its available balance changed. The balance
	 * is rounded up to a package multiple, and the running total becomes the sum of the other rows
	 * plus the new value. A row not yet in the grid is added without changing the running total.
	 */
	public void addCota( DistribuicaoCotaVendedorTO to ) throws WSException, ValidationException {
		if(slickGrid.getItem(to.getId())!= null){
			// o saldo total só é recalculado quando o saldo do item mudar
			if(slickGrid.getItem(to.getId()).getSaldoDisponivel().compareTo(to.getSaldoDisponivel()) != 0){
				saldoDisponiveltotal = BigDecimal.ZERO;
				// Rounds up to whole packages. For example, balance 30 with package size 12 gives
				// 30/12 = 2.5, ceiling 3, stored as 36.
				BigDecimal quantidadeMultipla = to.getSaldoDisponivel().divide(quantidadeApresentacao, 0, RoundingMode.CEILING);
				to.setSaldoDisponivel(quantidadeMultipla.multiply(quantidadeApresentacao));
				// The edited row is written back while the loop passes its id, so the grid keeps
				// the rounded balance.
				for(DistribuicaoCotaVendedorTO cotaSupervisor :slickGrid.getItens()){
					if(cotaSupervisor.getId() != to.getId()){
						saldoDisponiveltotal = saldoDisponiveltotal.add(cotaSupervisor.getSaldoDisponivel());
					}else{
						slickGrid.addItem(to);
					}
					
				}
				saldoDisponiveltotal = saldoDisponiveltotal.add(to.getSaldoDisponivel());
			}
			
			listener.atualizaItem(slickGrid.getItem(to.getId()));
		}else{
			slickGrid.addItem( to);
			listener.atualizaItem(to);
		}
		listener.atualizaItems(slickGrid.getItens());	
		atualizarTotalizadores(slickGrid.getItens());
	}

	/**
	 * Reports the supervisor's starting balance for the cota. The available balance comes from the
	 * grid row when id is present and from storage otherwise; the used balance is always sent as
	 * zero.
	 */
	public void getSaldoCota(Long id,Long idSupervisor, Long idCota, Long idVendedor) throws WSException {
		Map<String, BigDecimal> mapSaldos = DistribuicaoCotaListagemRepository.getSaldoCota(idSupervisor, idCota, 0L);
		listener.atualizarValor("saldoInicial", mapSaldos.get("saldoInicial"));

		if(slickGrid.getIdItens().contains(id)){
			listener.atualizarValor("saldoDisponivel", slickGrid.getItem(id).getSaldoDisponivel());
		}else{
			listener.atualizarValor("saldoDisponivel", mapSaldos.get("saldoDisponivel"));
		}
		
		listener.atualizarValor("saldoUtilizado", BigDecimal.ZERO);
	}

	/**
	 * Unlike save, this reads the supervisor's starting balance fresh and throws WSException on a
	 * mismatch, so the caller sees an exception instead of a listener message.
	 */
	public void saveAndroid(Long[] ids) throws Exception{
		DistribuicaoCotaVendedorSlickGridDAO slickGridDao= new DistribuicaoCotaVendedorSlickGridDAO(slickGrid, listener, idCota, idSupervisor, produtoCota.getIdLong());
		
		try {
			
			BigDecimal saldoTotalSupervisor = DistribuicaoCotaListagemRepository.getSaldoCota(idSupervisor, idCota, 0L).get("saldoInicial");
			
			if(saldoTotalSupervisor.compareTo(saldoDisponiveltotal) != 0){
				String msg = AppMessages.get("standard.distribuicaocota.cota.cadastro.vendedor.msg.percentual.total.diferente.de", new Object[]{DecimalUtils.formatar(saldoTotalSupervisor, 0)});
				throw new WSException(msg);
			}
			
			// The DAO's own commit or rollback decides whether anything is kept; afterwards the
			// rows flagged with errors go to the client.
			slickGridDao.save(ids);
			listener.atualizaItemsError(slickGrid.getItensComErro());
			
		} finally {
			// Runs even after the mismatch exception or a save failure. The "cotaGravada" flag is
			// raised only when at least one row reached the saved list.
			List<DistribuicaoCotaVendedorTO> listTO = slickGridDao.getSavedSuccessList();
			if(listTO != null && listTO.size() > 0){
				listener.atualizarFlag("cotaGravada", true);
			}
			List<DistribuicaoCotaVendedorTO> removidos = slickGridDao.getDeletedSuccessList();
			
			listener.atualizaItemsError(slickGrid.getItensComErro());
			listener.atualizaItemsRemovidos(removidos);
			
			listener.atualizaItems(listTO);
			atualizarTotalizadores(slickGrid.getItens());
		}
	}
	
	/**
	 * The validar argument is not consulted. When the grid total differs from the supervisor
	 * balance, the message is sent as "msgErrorData" and the method returns before saving, but the
	 * finally block still refreshes the client.
	 */
	public void save(Long[] ids, boolean validar) throws Exception {

		DistribuicaoCotaVendedorSlickGridDAO slickGridDao= new DistribuicaoCotaVendedorSlickGridDAO(slickGrid, listener, idCota, idSupervisor, produtoCota.getIdLong());
		
		try {
			
			// Compares with the available balance read at construction, not with a fresh value.
			if(saldoTotalSupervisor.compareTo(saldoDisponiveltotal) != 0){
				
				List<ComboTO> listErrors = new ArrayList<ComboTO>();
				listErrors.add(new ComboTO(0L, AppMessages.get("standard.distribuicaocota.cota.cadastro.vendedor.msg.percentual.total.diferente.de", new Object[]{DecimalUtils.formatar(saldoTotalSupervisor, 0)})));
				listener.atualizarList("msgErrorData", listErrors);
				return;
			}
			
			slickGridDao.save(ids);
			listener.atualizaItemsError(slickGrid.getItensComErro());
			
		} finally {
			List<DistribuicaoCotaVendedorTO> listTO = slickGridDao.getSavedSuccessList();
			if(listTO != null && listTO.size() > 0){
				listener.atualizarFlag("cotaGravada", true);
			}
			List<DistribuicaoCotaVendedorTO> removidos = slickGridDao.getDeletedSuccessList();
			
			listener.atualizaItemsError(slickGrid.getItensComErro());
			listener.atualizaItemsRemovidos(removidos);
			
			listener.atualizaItems(listTO);
			atualizarTotalizadores(slickGrid.getItens());
		}
	}
	
	/**
	 * Only removes the row from the grid; the running total is left as it was.
	 */
	public void removerCota(Long id) throws WSException {
		slickGrid.remove(id);
	}
	
	/**
	 * A null set does nothing. Each new vendor row starts with zero percentage and balances, the
	 * product description and a generated id. A lookup failure stops the loop with
	 * WSRuntimeException, and rows added earlier stay in the grid.
	 */
	public void addVendedores(Set<Long> idsUsuarios) {
		
		if(idsUsuarios != null){
			List<DistribuicaoCotaVendedorTO> novasCotaVendedor = new ArrayList<DistribuicaoCotaVendedorTO>();
			for (Long idUsuario : idsUsuarios) {
				DistribuicaoCotaVendedorTO to = new DistribuicaoCotaVendedorTO();
				try {
					to.setUsuario(UsuarioQueryBuilder.and().field("idUsuario", idUsuario).getComboTO());
					to.setPercentualCota(BigDecimal.ZERO);
					to.setSaldoDisponivel(BigDecimal.ZERO);
					to.setSaldoInicio(BigDecimal.ZERO);
					to.setDescricao(produtoCota.getDescricao());
					to.setId(ModelUtil.generateId(Cota.class));
					novasCotaVendedor.add(to);
					slickGrid.addItem(to);
				} catch (DAOException e) {
					logger.error("Não foi encontrad o usuário com o id"+ idUsuario,e );
					throw new WSRuntimeException(e);
				} catch (WSException e) {
					logger.error("Não foi encontrad o usuário com o id"+ idUsuario,e );
					throw new WSRuntimeException(e);
			}
			}
			// The new rows are sent under "itensModificados" before the full grid, so the client
			// can mark which rows were added.
			listener.atualizaItems(novasCotaVendedor, "itensModificados");
			listener.atualizaItems(slickGrid.getItens());
			atualizarTotalizadores(slickGrid.getItens());
		}
	}
	

	/**
	 * Missing "fieldsSearch[]" or "fieldsGrid[]" become empty lists. Results are limited to the
	 * hierarchy of the "idSupervisor" parameter and the "PV" access profile.
	 */
	public void searchVendedores(IParams params, Long idUsuario) throws Exception {
		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList =  Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		
		String ordenarPor = params.getString("ordenarPor");

		IUsuarioSearchStrategy strategy = ServiceManager.get(IUsuarioSearchStrategy.class);
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario);
		
		((UsuarioQueryBuilder)query).hierarquia(params.getLong("idSupervisor"));
		((UsuarioQueryBuilder)query).sglPerfilAcesso("PV");
		
		Set<Long> idsUsuarios = new HashSet<Long>();
		for(DistribuicaoCotaVendedorTO to :slickGrid.getItens()){
			idsUsuarios.add(to.getUsuario().getIdLong());
		}
		// Vendors already in the grid are excluded, so a search never offers a duplicate row.
		query.not_in("idUsuario",idsUsuarios);
		// The count is taken before paging, so it covers every match rather than one page.
		int count = query.getCount();
		
		// Shortcut searches skip paging and ordering and return every match; grid searches default
		// to the first 25 rows.
		if (!searchShortcut) {
			query.setFirstResult(params.getInteger("first", 0));
			query.setMaxResults(params.getInteger("rowsPg",25));
			query.setOrder(new QueryOrder(ordenarPor));
		}
		
		List<TableTO> toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<>(0), Usuario.class, -1L);
		// se é Shortcut tras todos
		if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
		
	}
}
