package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IComissaoDAO;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.dao.api.ILocalReferenciaDAO;
import com.dorrotec.sim3g.dao.api.ITipoReferenciaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IComissaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IReferenciaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ReferenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.ECamposAdicionaisCustom;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.ComissaoValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeCampoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.ValidarQuantidadeComissao;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stateful facade for a local's reference and commission grids. It keeps the client and local ids,
 * the grids and the field configuration between calls, so each dialog method must run before the
 * calls that use its grid.
 */
public class LocalFacade implements ILocalFacade {

	List<ConfigEntidadeCampoVO> camposReferencia;
	List<ConfigEntidadeCampoVO> camposComissao;
	
	private LocalAggregate local;
	private Usuario usuarioLogado;
	
	private long idCliente;
	private long idLocal;
	
	private IReferenciaListener listenerReferencia;
	private SlickGridComponent<ReferenciaTO> slickGridReferencia;

	private IComissaoListener listenerComissao;
	private SlickGridComponent<ComissaoLocalTO> slickGridComissao;

	@Override
	public void cancelarReferencia(Long[] ids) throws Exception {
		slickGridReferencia.cancelar(ids, new SlickGridCancelCommand(listenerReferencia));
	}
	
	@Override
	public void removerReferencia(long id) throws Exception {
		// Checking permissions also reloads camposReferencia. The database row is removed before
		// the grid entry.
		if((Boolean)permissoesReferencia().get("excluir")) {
			ILocalReferenciaDAO dao = DAOFactory.getDao(LocalReferencia.class);
			LocalReferencia lr = new LocalReferencia();
			lr.setPK(id);
			dao.remove(lr);
			slickGridReferencia.remove(id);
		}
	}

	@Override
	public void getListReferencia(long idCliente, long idLocal, int first, int rowsPg) throws Exception {
		// These ids are kept for later calls such as addComissao and getUnidadeList.
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		ILocalReferenciaDAO dao = DAOFactory.getDao(LocalReferencia.class);
		SearchReturn sr = dao.getListReferencia(idCliente, idLocal, 
				first, rowsPg, ReferenciaTO.class);
		slickGridReferencia.addItens(sr.getList());
		listenerReferencia.atualizaItems(sr.getList());
		listenerReferencia.atualizaCount(sr.getCount().intValue());
	}

	
	@Override
	public void dialogReferencia() {
		// Replaces the grid, dropping any pending reference edits; cancel, remove and list calls
		// need this first.
		slickGridReferencia = new SlickGridComponent<ReferenciaTO>(
				LocalReferencia.class, ReferenciaTO.class);
	}

	@Override
	public void getTipoReferenciaList(String termo) throws Exception {
		listenerReferencia.atualizaComboTO(ModelUtil.configureComboToList(
				((ITipoReferenciaDAO)DAOFactory.getDao(TipoReferencia.class))
						.getListComboTO(termo, ComboTO.class), true, false));
	}
	
	/**
	 * Works only when the listener object also implements IEventDelegator; otherwise the cast
	 * throws ClassCastException.
	 */
	public EventDelegatorFactory.IEventDelegator<IComissaoListener> getEventDelegatorComissaoListener() {
        return (EventDelegatorFactory.IEventDelegator<IComissaoListener>) listenerComissao;
	}

	@Override
	public void saveComissao(Long[] ids) throws Exception {
		SlickGridDAO<Comissao, ComissaoLocalTO> dao = new ComissaoSlickGridDAO(Comissao.class, slickGridComissao);
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		int comissaoMinima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMINIMA, 1000);
		// The minimum is checked against the grid's item count before anything is saved. Too few
		// items throws and nothing is written.
		if(slickGridComissao.getItens().size() < comissaoMinima){
			throw new WSException(AppMessages.get("validation.comissao.minimo"), comissaoMinima);
		}
		dao.save(ids, new SlickGridSaveCommand(listenerComissao));
		// The success lists are read only after save has run, because the DAO fills them during
		// save.
		List<ComissaoLocalTO> listTO = dao.getSavedSuccessList();
		List<ComissaoLocalTO> removidos = dao.getDeletedSuccessList();
		listenerComissao.atualizaItemsError(slickGridComissao.getItensComErro());
		listenerComissao.atualizaItemsRemovidos(removidos);
		listenerComissao.atualizaItems(listTO);
	}

	@Override
	public void addComissao(ComissaoLocalTO to) throws Exception {
		// New commissions are bound to the client and local stored by the last getListComissao
		// call.
		to.setIdLocal(this.idLocal);
		to.setParceiro(new ComboTO(this.idCliente, ""));
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		final int comissaoMaxima = getParam.getInt(ConfigParametros.SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMAXIMA, 1000);
		// An id of 0 marks a new row, so the count includes the row being added before it reaches
		// the grid.
		final int quantidadeComissao = getSlickComissaoSize(to.getId() == 0);
		EntityValidatorTemplate validator = new EntityValidatorTemplate() {
			@Override
			protected void configure(Object o) {
				try {
					Map<String, CamposTO> listaComissao = getDado("comissao", null);
					for (Map.Entry<String,CamposTO> entrys : listaComissao.entrySet()) {
						CamposTO campo = entrys.getValue();
						if(campo.isObrigatorio()) {
							Field field = o.getClass().getDeclaredField(campo.getNomeCampo());
							field.setAccessible(true);
							// Only "descricao" also rejects an empty string; other required fields
							// need only be non-null.
							if(campo.getNomeCampo().equalsIgnoreCase("descricao")) {
								get(campo.getNomeCampo()).add(new NotNullValidator()).add(new NotEmptyStringValidator())
								.value(field.get(o));
							} else {
								get(campo.getNomeCampo()).add(new NotNullValidator())
								.value(field.get(o));
							}
						}
					}
					get("descricao")
					.add(new ValidarQuantidadeComissao().max(comissaoMaxima))
					.value(quantidadeComissao);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		validator.isValid(to);
		new ComissaoValidacaoLogica().isValid(to.toEntity());
		slickGridComissao.addItem(to);
		listenerComissao.atualizaItem(to);
	}
	
	/**
	 * Counts distinct commission ids across loaded and modified items, plus one when adding.
	 * Example: items {1,2,3} and modified {3,4} give 4, or 5 when add is true.
	 */
	private int getSlickComissaoSize(boolean add) {
		Set<Long> ids = new HashSet<Long>();
		ids.addAll(slickGridComissao.getIdItens());
		for(Long id : slickGridComissao.getIdModificados()) {
			ids.add(id);
		}
		int size = ids.size();
		if(add) {
			++size;
		}
		return size;
	}

	@Override
	public void cancelarComissao(Long[] ids) throws Exception {
		slickGridComissao.cancelar(ids, new SlickGridCancelCommand(listenerComissao));
	}

	@Override
	public void removerComissao(long id) throws Exception {
		// Checking permissions also reloads camposComissao. The database row is removed before the
		// grid entry.
		if((Boolean)permissoesComissao().get("excluir")) {
			IComissaoDAO dao = DAOFactory.getDao(Comissao.class);
			Comissao c = new Comissao();
			c.setPK(id);
			dao.remove(c);
			slickGridComissao.remove(id);
		}
	}

	@Override
	public void getListComissao(long idCliente, long idLocal, int first, int rowsPg) throws Exception {
		// These ids are kept for later calls such as addComissao and getUnidadeList.
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		IComissaoDAO dao = DAOFactory.getDao(Comissao.class);
		SearchReturn sr = dao.getListComissao(idCliente, idLocal, 
				first, rowsPg, ComissaoLocalTO.class);
		slickGridComissao.addItens(sr.getList());
		listenerComissao.atualizaItems(sr.getList());
		listenerComissao.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void dialogComissao() {
		// Replaces the grid, dropping any pending commission edits; add, save, cancel and list
		// calls need this first.
		slickGridComissao = new SlickGridComponent<ComissaoLocalTO>(
				Comissao.class, ComissaoLocalTO.class);
	}
	
	@Override
	public void getUnidadeList() throws Exception {
		listenerComissao.atualizaComboTO(ModelUtil.configureComboToList(
				((ILocalFilialDAO)DAOFactory.getDao(LocalFilial.class))
						.getListComboTO(idLocal), true, true));
	}

	@Override
	public void getProfissionalList(String termo) throws Exception {
		listenerComissao.atualizaComboTO(ModelUtil.configureComboToList(
				((IUsuarioDAO)DAOFactory.getDao(Usuario.class))
						.getListComboTO(termo, usuarioLogado, ComboTO.class), true, false));
	}

	@Override
	public Map<String, Boolean> permissoesReferencia() throws Exception {

		ConfigEntidadeEntityRepository repo = new ConfigEntidadeEntityRepository();
		ConfigEntidadeEntity e = repo.getEntity("localreferencia");
		// Caches the field list that colunasReferencia reads.
		this.camposReferencia = e.getCampos();
		return getPermissoes(e);
		
	}

	private Map<String, Boolean> getPermissoes(
			ConfigEntidadeEntity e) {
		
		Map<String, Boolean> permissoes = new HashMap<String, Boolean>();
		
		// A missing entity yields an empty map, with no permission keys at all.
		if(e != null) {
			permissoes.put("editar", e.isPermiteEditar());
			permissoes.put("cadastrar", e.isPermiteCadastrar());
			permissoes.put("visualizar", e.isPermiteVisualizar());
			permissoes.put("excluir", e.isPermiteExcluir());
		}
		
		return permissoes;
	
	}

	@Override
	public Map<String, Boolean> permissoesComissao() throws Exception {

		ConfigEntidadeEntityRepository repo = new ConfigEntidadeEntityRepository();
		ConfigEntidadeEntity e = repo.getEntity("comissao");
		// Caches the field list that colunasComissao reads.
		this.camposComissao = e.getCampos();
		
		return getPermissoes(e);
	
	}
	
	@Override
	public Map<String, Boolean> colunasReferencia() throws Exception {
		// Reads the list cached by permissoesReferencia; before that call it is null and the map
		// is empty.
		return getPermissoesCampos(camposReferencia);
	}
	
	@Override
	public Map<String, Boolean> colunasComissao() throws Exception {
		
		// Reads the list cached by permissoesComissao; before that call it is null and the map is
		// empty.
		return getPermissoesCampos(camposComissao);
	
	}

	private Map<String, Boolean> getPermissoesCampos(
			List<ConfigEntidadeCampoVO> lista) {
		
		Map<String, Boolean> permissoes = new HashMap<String, Boolean>();
		
		// Each field gives three keys, e.g. "valor" gives "valor_cadastrar", "valor_editar" and
		// "valor_visualizar".
		if(lista != null) {
			for(ConfigEntidadeCampoVO campo : lista) {
				permissoes.put(campo.getNomeCampo() + "_cadastrar",
						campo.isPermiteCadastrar());
				permissoes.put(campo.getNomeCampo() + "_editar",
						campo.isPermiteEditar());
				permissoes.put(campo.getNomeCampo() + "_visualizar",
						campo.isPermiteVisualizar());
			}
		}
		
		return permissoes;
	
	}

	
	private void alterarDadosLocal(LocalAggregate local,
			DadosCadastroTO dados) {
		EmailTO to;
		EmailVO emailVO;
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// The email is added only when this parameter is true. Any exception is logged by
			// message and not rethrown.
			if (getParam.getBoolean("sim3g.cliente.novo.validarCNPJ", false)) {
				CamposTO email = dados.getDado("local", "email");
				
				if(email!=null && email.getValue()!=null){
					to = (EmailTO) email.getValue();
					emailVO = getEmailVO(to);
					local.adicionaEmail(Integer.valueOf(to.getChave()), emailVO);
				}
			}
		} catch (Exception e) {
			Log.getLogger().error(e.getMessage());
		}
	}


	public void persistirCamposAdicionaisCustomizadosWeb(String idCliente, String idLocal, IParams param,
            ContextoUsuario contextoUsuario, ICamposAdicionaisCustomService service) throws Exception {

		 // The logged user is read before the service null check, so a context is needed even when
		 // nothing is persisted.
		 long idUsuarioLogado = contextoUsuario.getUsuarioLogado().getPK();
		 if (service != null) {
			 String cnpj = param.getString("parceiro_cnpj");
			 service.persitirDadosCamposAdicionaisCustom(idUsuarioLogado, idCliente, cnpj, 
					 idLocal, paramsCamposAdicionaisParaPersistir(param));
		 }
	}	

    public Map<String, String> paramsCamposAdicionaisParaPersistir(IParams param){
		// All fourteen custom field keys are always put, whatever param returns for each one.
		Map<String, String> dadosAdicionaisMap = new HashMap<String, String>();
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_1.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_1.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_2.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_2.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_3.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_3.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_4.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_4.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_5.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_5.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_6.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_6.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_7.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_7.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_8.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_8.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_9.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_9.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_10.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_10.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_11.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_11.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_12.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_12.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_13.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_13.getCampo()));
		dadosAdicionaisMap.put(ECamposAdicionaisCustom.CAMPO_ADICIONAL_14.getCampo(), param.getString(ECamposAdicionaisCustom.CAMPO_ADICIONAL_14.getCampo()));
		return dadosAdicionaisMap;
	}

	@Override
	public void setTelefones(List<TableTO> telefones) throws Exception {
		// The ids to remove are taken from the current phones before the new list is applied, so
		// the later removals see only ids absent from the new list.
		Set<Long> remover = notIn(getIdsTableTO(getTelefones()), getIdsTableTO(telefones));
		for (TableTO tableTO : telefones) {
			TelefoneTO to = getTOFromTableTO(tableTO);
			local.adicionaTelefone(Integer.valueOf(tableTO.getId()),
					getTelefoneVO(to));
		}
		for(Long id : remover) {
			local.removeTelefone(id.intValue());
		}
	}

	// Ids of ids1 that are not present in ids2
	private Set<Long> notIn(Set<Long> ids1, Set<Long> ids2) {
		Set<Long> ids = new HashSet<Long>();
		for (Long id1 : ids1) {
			ids.add(id1);
			for(Long id2 : ids2) {
				if(id1.equals(id2)) {
					ids.remove(id1);
				}
			}
		}
		return ids;
	}

	private Set<Long> getIdsTableTO(List<TableTO> telefones) {
		Set<Long> ids = new HashSet<Long>();
		for(TableTO table : telefones) {
			// Ids must be numeric strings; any other value throws NumberFormatException.
			ids.add(Long.valueOf(table.getId()));
		}
		return ids;
	}

	private TelefoneTO getTOFromTableTO(TableTO tableTO) {
		Long id = Long.valueOf(tableTO.getId());
		String numeroTelefone = (String) tableTO.getColuna(0);
		Byte idnPadrao = (Byte) tableTO.getColuna(1);
		String operadora = (String) tableTO.getColuna(2);
		String observacao = (String) tableTO.getColuna(3);
		ComboTO tipoTelefone = (ComboTO) tableTO.getColuna(3);
		TelefoneTO to = new TelefoneTO();
		to.setChave(id.toString());
		to.setPk(id);
		to.setTelefone(numeroTelefone);
		// A value of 1 marks the default phone; any other byte gives false.
		to.setIdnPadrao(idnPadrao == 1);
		to.setOperadora(operadora);
		to.setObservacao(observacao);
		to.setTipoTelefone(tipoTelefone);
		return to;
	}

	@Override
	public void setUsuarioLogado(Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService(){
		return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}

	@Override
	public boolean isLocalPf(long idLocal) throws DAOException {
		List<ParceiroLocal> list = ParceiroLocalQueryBuilder.and()
				.field("local.idLocal", idLocal).getLista();
		boolean z;
		// A local with no partner link counts as not PF. Otherwise only the first link's partner
		// is checked.
		if(list.isEmpty()) {
			z = false;
		} else {
			Parceiro p = list.get(0).getParceiro();
			z = p.getSglTipoPessoa().equals("PF");
		}
		
		return z;
	}
    private int telefoneSelecionado;
    private int emailSelecionado;
    
	@Override
	public void  removerTelefones(){
		// The selection index is reset together with the phones, so it never points at a removed
		// entry.
		telefoneSelecionado = 0;
	    this.local.removerTelefones();
	}
	
	public void  removerEmails(){
		// The selection index is reset together with the emails, so it never points at a removed
		// entry.
		emailSelecionado = 0;
	    this.local.removerEmails();
	}

	@Override
	public List<String>  getEmailStringList(){
		List<String> retorno = new ArrayList<String>();
		for(EmailVO emailVO : this.local.getEmails().values()){
			retorno.add(emailVO.getEmail());
		}
		return retorno;
	}
	
	@Override
	public List<String> getTelefoneStringList(){
		List<String> retorno = new ArrayList<String>();
		for(TelefoneVO telefoneVO : this.local.getTelefones().values()){
			retorno.add(telefoneVO.getTelefone());
		}
		return retorno;
	}
}
