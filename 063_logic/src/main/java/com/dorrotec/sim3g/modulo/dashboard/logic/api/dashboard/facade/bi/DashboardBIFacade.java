/*
 * Keeps an editable grid of dashboards. Searches load pages from the DAO into the SlickGrid
 * component and send the total count and the rows to the listener. Add and remove only stage
 * changes in the grid, and save later writes them through the grid DAO. Adding a dashboard flagged
 * as default or as start screen clears that flag on the previous holder and stages that item too,
 * so the flag moves to the new one. An icon is staged with alterarIcone and written on its own by
 * gravarIcone.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.bi;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi.IDashboardBIFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi.IDashboardBIFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.bi.dao.DashboardBIGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.query.DashboardQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.validation.api.entity.DashboardValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class DashboardBIFacade implements IDashboardBIFacade{
	/**
	 * Page size that getList uses for the unfiltered first page.
	 */
	private static int DEFAULT_ROWSPAGE = 25;
	/**
	 * Dashboard currently taken to hold the default flag. It is looked up lazily in
	 * validarIsPadrao, replaced on each add of a default item, and cleared by cancel when that
	 * item is removed.
	 */
	private DashboardTO itemPadrao;
	
	private Class clazz = DashboardTO.class;
	/**
	 * Icon bytes staged by alterarIcone and written by gravarIcone. The field starts null, so
	 * calling gravarIcone before alterarIcone stores null.
	 */
	private byte[] icone = null;
	/**
	 * Listener proxy from the event delegator factory; getEventDelegator returns this same object
	 * typed as the delegator interface.
	 */
	private IDashboardBIFacadeListener listener = EventDelegatorFactory.createEventDelegator(IDashboardBIFacadeListener.class);
	/**
	 * Holds the loaded and staged DashboardTO rows, and add, remove, cancel and save all work on
	 * it.
	 */
	private SlickGridComponent<DashboardTO> slickGrid = new SlickGridComponent<DashboardTO>(Dashboard.class, DashboardTO.class);

	/**
	 * Three-letter module codes that serve as keys of the combo entries returned by getModulos.
	 */
	private static class Siglas{
		public static final String CLIENTE = "CLI";
		public static final String OPORTUNIDADE = "OPO";
		public static final String LEAD = "LEA";
		public static final String PESQUISA = "FOR";
		public static final String VIAGEM = "VIA";
		public static final String RASTREAMENTO = "RAS";
		public static final String VENDAS = "VEN";
		public static final String ATENDIMENTO = "ATE";
		public static final String ROTA = "ROT";
		public static final String RELATORIO = "REL";
		public static final String AGENDA = "AGE";
		public static final String PLANEJAMENTO = "PLA";
		public static final String REGISTROPONTO = "REG";
		public static final String AGRICOLA = "AGR";
		public static final String CATALOGO = "CAT";
		public static final String MENSAGEM = "MEN";
		
	}
	
	public EventDelegatorFactory.IEventDelegator<IDashboardBIFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	private IDashboardDAO getDAO() throws Exception {
		return (IDashboardDAO)DAOFactory.getDao(Dashboard.class);
	}

	public Class getClazz() {
		return this.clazz;
	}

	public IDashboardBIFacadeListener getListener() {
		return listener;
	}

	public SlickGridComponent<DashboardTO> getSlickGrid() {
		return slickGrid;
	}

	/**
	 * Loads one page, starting at offset first with rowsPg rows, using the given filters. It then
	 * counts all matches with the same filters, so the listener gets the total for paging and then
	 * the page rows.
	 */
	public void pesquisarDashboard(String termo, String descricao, String modulo, Byte[] idnAtivo, Byte[] idnInconsistente, int first, int rowsPg) throws Exception{
		List<DashboardTO> list = getTOList(termo, descricao, modulo, idnAtivo, idnInconsistente, first, rowsPg);
		getSlickGrid().addItens(list);
		int count = getDAO().getCountDashboard(termo,descricao, modulo, idnAtivo, idnInconsistente,null);
		getListener().atualizaCount(count);
		getListener().atualizaListagem(list);
	}
	
	/**
	 * Sets hasIcone on each row from whether the DAO filled its icon, so a row with icon bytes
	 * gets true.
	 */
	private List<DashboardTO> getTOList(String termo, String descricao, String modulo, Byte[] idnAtivo, Byte[] idnInconsistente, int first, int rowsPg) throws Exception{
		List<DashboardTO> list = getDAO().pesquisarDashboard(termo,descricao, modulo, idnAtivo, idnInconsistente,null,first, rowsPg, getClazz());
		for (DashboardTO dto : list) {
			dto.setHasIcone(dto.getIcone() != null);
		}
		return list;
	}
	
	public void getList() throws Exception {
		// No filters, starting at row 0 and taking 25 rows.
		List<DashboardTO> list = getTOList(null, null,null, null, null, 0, DEFAULT_ROWSPAGE);
		getSlickGrid().addItens(list);
		getListener().atualizaCount(getDAO().getCountDashboard(null,null, null, null, null,null));
		getListener().atualizaListagem(list);
	}
	
	public void add(DashboardTO to) throws Exception {
		// The flag checks run first, so a previous default or start-screen dashboard is staged
		// with its flag cleared before this item.
		validarIsPadrao(to);
		validarIsTelaInicial(to);
		to.setIdnTrocaManual((byte)1);
		DashboardValidacao  valida = new DashboardValidacao();
		Dashboard dashboard = to.toEntity();
		valida.isValid(dashboard);
		getSlickGrid().addItem(to);
		// A view count of 0 is stored as 1.
		if(to.getQuantidadeVisoes() == 0)
			to.setQuantidadeVisoes(1L);
		
		// The icon is read back from the stored row by id, so the staged item shows the persisted
		// icon and not one staged through alterarIcone.
		to.setIcone(buscaIconeDashboard(to.getIdDashboard()));
		to.setHasIcone(to.getIcone() == null ? false : true);
		
		// The listener receives every pending modification, including any demoted default or
		// start-screen item.
		getListener().atualizaListagem(getSlickGrid().getModificados());
	}
	
	public void save(final Long[] ids) throws Exception {
		// The grid DAO saves the given ids from the grid state. Afterwards rows with errors,
		// deleted rows and saved rows are reported to the listener, in that order.
		DashboardBIGridDAO dao = new DashboardBIGridDAO(Dashboard.class, getSlickGrid());
		
		dao.save(ids);
		//atualiza
		getListener().atualizaItemsError(getSlickGrid().getItensComErro());
		getListener().atualizaItemsRemovidos(dao.getDeletedSuccessList());
		getListener().atualizaListagem(dao.getSavedSuccessList());
	}

	
	/*-----------------------------------
	 *				privates
	 * ----------------------------------
	 */

	private void validarIsTelaInicial(DashboardTO dashboard) throws Exception {
		// Only a dashboard whose start-screen flag equals 1 triggers the demotion.
		if (dashboard != null && dashboard.getIdnTelaInicial()==1) {
			DashboardTO to = null;
			// verifica se algum modificado é a tela inicial
			List<DashboardTO> modificados = getSlickGrid().getModificados();
			// Pending edits are searched first because they may already have moved the flag away
			// from what is stored, and only the first match is demoted.
			if (ModelUtil.listNotEmpty(modificados))
				for (DashboardTO modificadoTO : modificados) {
					if(modificadoTO.getIdnTelaInicial() == 1){
						to = modificadoTO;
						break;
					}
				}

			if (to != null) {
				to.setIdnTelaInicial((byte) 0);	
				getSlickGrid().addItem(to);
			}else if(to==null){
				// verifica se algum persistido é a tela inicial
				DashboardQueryBuilder query = DashboardQueryBuilder.and();
				query.idnTelaInicial();
				DashboardEntityRepository repository = new DashboardEntityRepository();
				to = repository.getDashboardTO(query);
				if (to!=null){
					to.setIdnTelaInicial((byte)0);
					getSlickGrid().addItem(to);
				}
			}
		}
	}

	private void validarIsPadrao(DashboardTO dashboard) throws Exception {
		if(dashboard != null && dashboard.getIdnPadrao() == 1){
			// The stored default is queried only while itemPadrao is null; after that the value
			// kept in memory is used.
			if(itemPadrao == null){
				DashboardQueryBuilder query = DashboardQueryBuilder.and().idnPadrao((byte) 1);
				DashboardEntityRepository repository = new DashboardEntityRepository();
				itemPadrao = repository.getDashboardTO(query);
			}
			
		if(itemPadrao != null){
			itemPadrao.setIdnPadrao((byte)0);
			getSlickGrid().addItem(itemPadrao);
		}
			// The new item becomes the remembered default even when no previous holder was found.
			itemPadrao = dashboard;
		}
	}
	
	public void remove(Long id)throws Exception {
		DashboardTO to = getSlickGrid().getItem(id);
		
		// Rows with the blocked flag equal to 1 cannot be removed, and the exception is thrown
		// before the grid changes.
		if(to.getIdnBloqueado() == 1)
			throw new WSException("nao");
		
		getSlickGrid().remove(id);
	}
	
	public void cancel(Long[] ids) throws Exception {
		// The command clears the remembered default if that row is among those the grid drops on
		// cancel, and the result is read back after cancelar returns.
		DashboardBISlickGridCancelCommand command = new DashboardBISlickGridCancelCommand(getListener(), itemPadrao);
		getSlickGrid().cancelar(ids, command);
		itemPadrao = command.getItemPadrao();
	}
	
	/*-----------------------------------
	 *				 acao icone
	 * ----------------------------------
	 */

	public Boolean verificaTemIcone(long idDashboard) throws Exception {
		// Loads the whole entity by primary key just to test for an icon; a missing dashboard
		// gives false.
		byte[] icone = buscaIconeDashboard(idDashboard);
		return icone != null;
	}

	public byte[] buscaIconeDashboard(long idDashboard) throws Exception {
		Dashboard ds = (Dashboard) getDAO().findByPk(idDashboard);
		// Null when no dashboard has that key.
		return ds == null ? null :  ds.getIcone();
	}

	/**
	 * Writes the staged icon in its own transaction. Failures are rolled back, printed and
	 * rethrown, so a value is returned only after the write succeeds.
	 */
	public String gravarIcone(long idDash)throws Exception {
		try {
			Dashboard ds = (Dashboard) getDAO().findByPk(idDash);
			
			// The staged icon replaces the stored one, even when the staged value is null.
			if (ds != null) 
				ds.setIcone(icone);
			
			IDAO dao = DAOFactory.getDao(Dashboard.class);
			DAOFactory.getFactory().beginTransaction();
			dao.persist(ds);
			
			DAOFactory.getFactory().commitTransaction(); 
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			e.printStackTrace();
			throw e;
		}
		 
		// Null when no icon is staged.
		return icone == null ? null : icone.toString();
	}
	public void alterarIcone(byte[] imagem){		
		icone = imagem;
	}
	
	public List<ComboTO> getModulos(){
		List<ComboTO> retorno = new ArrayList<ComboTO>( );
		
		// Each module active in the current profiles adds its code and translated title, in this
		// fixed order, and inactive modules are left out.
		if(Profiles.actives.isModuloPresent(Module.AGENDA))
		    retorno.add(new ComboTO(Siglas.AGENDA, AppMessages.get("agenda.titulo")));
		if(Profiles.actives.isModuloPresent(Module.AGRICOLA))
		    retorno.add(new ComboTO(Siglas.AGRICOLA, AppMessages.get("agricola.titulo")));
		if(Profiles.actives.isModuloPresent(Module.ATENDIMENTO))
		    retorno.add(new ComboTO(Siglas.ATENDIMENTO, AppMessages.get("atendimento.titulo")));
		if(Profiles.actives.isModuloPresent(Module.CATALOGO))
		    retorno.add(new ComboTO(Siglas.CATALOGO, AppMessages.get("catalogo.titulo")));
		if(Profiles.actives.isModuloPresent(Module.CLIENTE))
		    retorno.add(new ComboTO(Siglas.CLIENTE, AppMessages.get("cliente")));
		if(Profiles.actives.isModuloPresent(Module.MENSAGEM))
		    retorno.add(new ComboTO(Siglas.MENSAGEM, AppMessages.get("mensagem.titulo")));
		if(Profiles.actives.isModuloPresent(Module.OPORTUNIDADE))
		    retorno.add(new ComboTO(Siglas.OPORTUNIDADE, AppMessages.get("oportunidade")));
		if(Profiles.actives.isModuloPresent(Module.LEAD))
		    retorno.add(new ComboTO(Siglas.LEAD, AppMessages.get("lead")));
		if(Profiles.actives.isModuloPresent(Module.FORMULARIO))
		    retorno.add(new ComboTO(Siglas.PESQUISA, AppMessages.get("pesquisacrm.titulo")));
		if(Profiles.actives.isModuloPresent(Module.PLANEJAMENTO))
		    retorno.add(new ComboTO(Siglas.PLANEJAMENTO, AppMessages.get("planejamento")));
		if(Profiles.actives.isModuloPresent(Module.RASTREAMENTO))
		    retorno.add(new ComboTO(Siglas.RASTREAMENTO, AppMessages.get("rastreamento")));
		if(Profiles.actives.isModuloPresent(Module.REGISTRAR_PONTO))
		    retorno.add(new ComboTO(Siglas.REGISTROPONTO, AppMessages.get("registro.ponto")));
		if(Profiles.actives.isModuloPresent(Module.RELATORIO))
		    retorno.add(new ComboTO(Siglas.RELATORIO, AppMessages.get("relatorio")));
		if(Profiles.actives.isModuloPresent(Module.ROTA))
		    retorno.add(new ComboTO(Siglas.ROTA, AppMessages.get("rota")));
		if(Profiles.actives.isModuloPresent(Module.VENDA))
		    retorno.add(new ComboTO(Siglas.VENDAS, AppMessages.get("vendas.titulo")));
		if(Profiles.actives.isModuloPresent(Module.VIAGEM))
		    retorno.add(new ComboTO(Siglas.VIAGEM, AppMessages.get("viagem")));
		
		
		return ModelUtil.configureComboToList(retorno, true, true);	
		
	}
	
}
