/*
 * Manages attendance configuration records: listing them a page at a time, loading one into
 * memory, turning it into a transfer object with ordered screen, tab and action lists, and saving,
 * cloning and removing records. Listing, saving and link checks report their results through the
 * listener proxy, not through return values. State carries over between calls.
 * carregarConfiguracao fills the config that getDadosIniciais, getAcoes and unicoPadrao read, and
 * verificaVinculoParaRemover fills the profile list that remover unlinks, so those calls must come
 * first. Writes run inside DAOFactory transactions, which are rolled back on any exception before
 * it is rethrown.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.configuracao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAtendimentoConfigDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.enums.EAcoesAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoAbas;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao.IAtendimentoConfigFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao.IAtendimentoConfigListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AcoesTelaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoConfigTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTelasTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoConfigValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class AtendimentoConfigFacade implements IAtendimentoConfigFacade {

	/** O listener. */
	private IAtendimentoConfigListener listener = EventDelegatorFactory.createEventDelegator( IAtendimentoConfigListener.class );

	/** O componente de grid. */
	private SlickGridComponent<AtendimentoConfigTO> slickGrid = new SlickGridComponent<AtendimentoConfigTO>( AtendimentoConfig.class, AtendimentoConfigTO.class );

	/**
	 * Set by carregarConfiguracao and null until then; in that case getDadosIniciais returns
	 * defaults and getAcoes leaves every action unchecked.
	 */
	private AtendimentoConfig config;

	/**
	 * Profiles linked to the configuration last checked by verificaVinculoParaRemover. remover
	 * iterates this list when temVinculo is true, so that check must run first for the same id.
	 */
	List<PerfilAcesso> perfilList;

	@Override
	public EventDelegatorFactory.IEventDelegator<IAtendimentoConfigListener> getEventDelegator() {
		// The field was built by EventDelegatorFactory.createEventDelegator, so the same object is
		// both the listener proxy this facade calls and the delegator callers register on.
		return (EventDelegatorFactory.IEventDelegator<IAtendimentoConfigListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		// Unfiltered first page: offset 0, 25 rows.
		SearchReturn sr = getTOList(null, null, 0, 25);
		listener.atualizaCount(sr.getCount().intValue() );
		listener.atualizaItems( sr.getList() );
	}

	@Override
	public void getList(String termo, String descricao, int first, int rowsPg) throws Exception {
		SearchReturn sr = getTOList(termo, descricao, first, rowsPg);
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems( sr.getList() );
	}

	@SuppressWarnings("unchecked")
	private SearchReturn getTOList (String termo, String descricao, int first, int rowsPg) throws Exception{
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		return dao.getList(termo, descricao, first, rowsPg, AtendimentoConfigTO.class);
	}

	@Override
	public AtendimentoConfigTO getDadosIniciais() {
		// Defaults for a new record: active, with every screen and tab hidden and listed in enum
		// order.
		AtendimentoConfigTO to = new AtendimentoConfigTO();
		to.setAtivo((byte) 1);
		List<String> telas = new ArrayList<String>();
		List<String> telasWeb = new ArrayList<String>();
		if(config != null) {
			to.setId(config.getIdAtendimentoConfig());
			to.setApenasImagemCamera(config.getIdnImgDaCamera());
			to.setDescricao(config.getDescricao());
			to.setPadraoGeral(config.getIdnPadraoGeral());
			to.setExibirTempo(config.getIdnExibeTempo());
			to.setClienteLocalInativos(config.getIdnPermitCliLocalInativo());
			to.setAtivo(config.getIdnAtivo());		
			to.setGpsTimeout(config.getGpsTimeOut());
			to.setBloquearNovoAtdmento(config.getIdnBloqueiaNovo());
			to.setExibeBtnIniciaAtendimento(config.getIdnExibeBtnIniciar());
			to.setExibePedido(config.getIdnExibePedido());
			to.setExibeHomologacao(config.getIdnExibeHomologacao());
			to.setExibeBtnCatalogo(config.getIdnExibeBtnCatalogo());
			to.setExibeAgricola(config.getIdnExibeAgricola());
			to.setExibeTelaProdutividadeRota(config.getIdnExibeProdutividade());
			to.setPontoGpsImagemCamera(config.getIdnPontoGpsImagens());
			to.setBloquearCadPontoSede(config.getIdnBloquearCadPontoSede());
			to.setSolicitarLegenda(config.getIdnSolicitarLegenda());
			to.setIdnContatoObrigatorio(config.getIdnContatoObrigatorio());
			to.setIdnExibeProfResp(config.getIdnExibeProfResp());
			to.setIdnExibeOutProf(config.getIdnExibeOutProf());
			to.setIdnExibeContato(config.getIdnExibeContato());
			to.setIdnNovoPedido(config.getIdnNovoPedido());
			to.setOrdemExibeWeb(config.getOrdemExibeWeb());
			to.setIdnExibeJustWeb(config.getIdnExibeJustWeb());
			to.setIdnEditarDataHora(config.getIdnEditarDataHora());
			to.setIdnAtendimentoSomentePelaRota(config.getIdnAtendimentoSomentePelaRota());
			to.setIdnExibeJustificativa(config.getIdnExibeJustificativa());
			// Stored orders are '#'-separated codes, and a code's position here becomes its
			// display position in getTelas and getAbas.
			String[] ordem = config.getOrdem().split("#");
			CollectionUtils.addAll(telas, ordem);
			String [] ordemWeb = config.getOrdemExibeWeb() .split("#");
			CollectionUtils.addAll(telasWeb, ordemWeb);
		}
		to.setTelas(getTelas(telas));
		// Checked before getAbas because its retainAll removes 'RES', which is not among the
		// available tabs; the summary tab is carried by idnResumo instead.
		if(telasWeb.contains("RES")){
			to.setIdnResumo((byte) 1);
		}
		to.setTelasWeb(getAbas(telasWeb));
		return to;
	}

	@SuppressWarnings("unchecked")
	private List<AtendimentoTelasTO> getTelas(List<String> telasVisiveis ){		
		List<EAtendimentoTelas> eTelas = Arrays.asList(EAtendimentoTelas.values());
		List<String> disponiveis = telasDisponiveis();
		
		// Drops unknown codes, and AGRICOLA when that module is absent, so visible positions stay
		// contiguous from 0.
		telasVisiveis.retainAll(disponiveis);
		
		int size = eTelas.size();
		
		// One slot fewer, because the loop below skips the AGRICOLA screen when the module is not
		// active.
		if(!verificaClienteAgricola()){
			size--;
		}
		
		AtendimentoTelasTO [] telasTO = new AtendimentoTelasTO[size];
		// Hidden screens are appended after the last visible position.
		int index = telasVisiveis.size();
		for (EAtendimentoTelas etela : eTelas) {
			if (EAtendimentoTelas.AGRICOLA.toString().equals(etela.toString()) && !verificaClienteAgricola()) {
				continue;
			}
			
			AtendimentoTelasTO to = new AtendimentoTelasTO();
			to.setIdTela(etela.toString());
			to.setLabelTela(etela.label());			
			if(telasVisiveis.contains(etela.toString())){
				to.setExibeTela((byte) 1);

				telasTO[telasVisiveis.indexOf(etela.toString())] = to;
			}else {
				to.setExibeTela((byte) 0);
				telasTO[index] = to;
				index++;
			}
			// Screens that have actions get their checkbox list from getAcoes, which reads the
			// loaded config's client-tab setting.
			if (etela.getAcoes() != null ){				
				to.setAcoesTela(getAcoes(etela.getAcoes()));				
			}
		}
		return Arrays.asList(telasTO);
	}

	@SuppressWarnings("unchecked")
	private List<AtendimentoTelasTO> getAbas(List<String> abasVisiveis ){
		List<EAtendimentoAbas> eAbas = Arrays.asList(EAtendimentoAbas.values());
		List<String> disponiveis = abasDisponiveis();
		
		abasVisiveis.retainAll(disponiveis);
		
		int size = eAbas.size();
		AtendimentoTelasTO [] abasTO = new AtendimentoTelasTO[size];
		int index = abasVisiveis.size();
		for (EAtendimentoAbas abas : eAbas) {
			// The summary tab is never listed here; getDadosIniciais exposes it through idnResumo.
			if (abas.toString().equals("RES")) {
				continue;
			}
			
			AtendimentoTelasTO to = new AtendimentoTelasTO();
			to.setIdTela(abas.toString());
			to.setLabelTela(abas.label());			
			if(abasVisiveis.contains(abas.toString())){
				to.setExibeTela((byte) 1);
				abasTO[abasVisiveis.indexOf(abas.toString())] = to;
			}else {
				to.setExibeTela((byte) 0);
				abasTO[index] = to;
				index++;
			}
		}
		return Arrays.asList(abasTO);
	}
	
	@SuppressWarnings("unchecked")
	private List<AcoesTelaTO> getAcoes(List<EAcoesAtendimentoTelas> acoes ){
		int index  = 0;  
		List<String> ordem = new ArrayList<String>(0);
		if(config != null){
			String configAba = config.getConfiguracaoAbaCliente();
			if(StringUtil.isEmpty(configAba)){
				return null;
			}
			ordem = Arrays.asList(configAba.split("#"));		
			index = ordem.size();
		}
		AcoesTelaTO [] abasTO = new AcoesTelaTO[ acoes.size()];
		
		for (EAcoesAtendimentoTelas acao : acoes) {
			AcoesTelaTO to = new AcoesTelaTO();
			to.setLabelAcao(acao.label());
			to.setNameCampo(acao.sigla());
			
			if(ordem.contains(acao.sigla())) {
				to.setChecked((byte) 1);
				abasTO[ordem.indexOf(acao.sigla())] = to;
			}else{
				to.setChecked((byte) 0);
				abasTO[index] = to;
				index++;
			}			
			
		}
		List<AcoesTelaTO> list = Arrays.asList(abasTO);
		return list;
	}

	@Override
	public void carregarConfiguracao(long idConfig) throws DAOException {
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		config = (AtendimentoConfig) dao.findByPk(idConfig);
	}

	@Override
	public boolean unicoPadrao() throws DAOException {
		boolean  comSerasa = true;
		if (config != null && config.getIdnPadraoGeral() == 1){
			IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
			List<AtendimentoConfig> listPAdrao = dao.buscaConfigsPadraoList();
			if(listPAdrao == null || listPAdrao.size() != 1){
				comSerasa = false;
			}
		}else{
			comSerasa = false;
		}
		return comSerasa;
	}

	@Override
	public void gravar(AtendimentoConfigTO configuracao) throws Exception {
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		try {		
			// Id 0 marks a new record. The id is generated first, so getId is final by the time
			// verificaPadraoGeral compares it.
			if (configuracao.getId() == 0) {
				configuracao.setId(ModelUtil.generateId(AtendimentoConfig.class));			
			}
			
			// Demotions run in their own transactions and are committed before this record's
			// transaction begins.
			if (configuracao.getPadraoGeral() == 1) {
				verificaPadraoGeral(configuracao);				
			}
			
			DAOFactory.getFactory().beginTransaction();
			dao.persist(configuracao.toEntity());
			DAOFactory.getFactory().commitTransaction();
			// The listener is notified only after a successful commit.
			listener.atualizaItem(configuracao);
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		
	}
	
	/**
	 * Keeps a single general default. Every stored default other than configAtual has
	 * idnPadraoGeral set to 0 and is persisted one at a time, each in its own transaction.
	 */
	private void verificaPadraoGeral(AtendimentoConfigTO configAtual) throws Exception{
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		List<AtendimentoConfig> listPAdrao = dao.buscaConfigsPadraoList();
		for(AtendimentoConfig configPadraoGeral : listPAdrao){
			if (configPadraoGeral != null && configPadraoGeral.getPK() != configAtual.getId())
			{
				configPadraoGeral.setIdnPadraoGeral((byte) 0);		
				try{
					DAOFactory.getFactory().beginTransaction();
					dao.persist(configPadraoGeral);
					DAOFactory.getFactory().commitTransaction();
				}catch (Exception e) {
					DAOFactory.getFactory().rollBackTransaction();
					throw e;
				}
			}
		}
	}
	
	private boolean verificaClienteAgricola(){
		// Whether the AGRICOLA module is active in the running profiles; this decides whether the
		// agricultural screen is offered.
		return	Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.AGRICOLA);		

	}
	
	private List<String> telasDisponiveis(){
		// Screens a stored order may reference; getTelas discards any other code found in the
		// order.
		String [] array = {
				EAtendimentoTelas.CLIENTE.toString(),
				EAtendimentoTelas.LOCAL.toString(),
				EAtendimentoTelas.IMAGEM.toString(),
				EAtendimentoTelas.PESQUISA.toString(),
				EAtendimentoTelas.CONSULTA.toString(),
				EAtendimentoTelas.PRIORIDADE.toString(),
				EAtendimentoTelas.ACOES.toString(),
				EAtendimentoTelas.VALIDADE.toString(),
				EAtendimentoTelas.RUPTURAS.toString(),
				EAtendimentoTelas.SUGESTAO_PEDIDO.toString(),
				EAtendimentoTelas.PESQUISA_PRECO.toString(),
				EAtendimentoTelas.ABASTECIMENTO_PRODUTO.toString(),
				EAtendimentoTelas.ITENS_ATENDIDOS.toString()
				};
				
		List<String> retorno = new ArrayList<String>();
		CollectionUtils.addAll(retorno, array);		
		if(verificaClienteAgricola()){
			retorno.add(EAtendimentoTelas.AGRICOLA.toString());
		}
		
		return retorno;
	}
	
	private List<String> abasDisponiveis(){
		// Web tabs a stored order may reference; 'RES' is not among them.
		String [] array = {EAtendimentoAbas.PEDIDO.toString(),				
				EAtendimentoAbas.IMAGEM.toString(),
				EAtendimentoAbas.PESQUISA.toString(),
				EAtendimentoAbas.PRIORIDADE.toString(),
				EAtendimentoAbas.ACOES.toString(),
				EAtendimentoAbas.VALIDADE.toString(),
				EAtendimentoAbas.RUPTURAS.toString(),				
				EAtendimentoAbas.SUGESTAO_PEDIDO.toString(),
				EAtendimentoAbas.PESQUISA_PRECO.toString(),
				EAtendimentoAbas.ABASTECIMENTO_PRODUTO.toString(),
				EAtendimentoAbas.ITENS_ATENDIDOS.toString()
				};
		List<String> retorno = new ArrayList<String>();
		CollectionUtils.addAll(retorno, array);
		return retorno;
	}

	@Override
	public String getDescricaoForClone(Long id) throws Exception {
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		AtendimentoConfig configCopiar = (AtendimentoConfig) dao.findByPk(id);
		// The copy-of prefix from the message bundle, a space, then the source record's
		// description.
		return AppMessages.get("standard.atendimentov3.configuracao.clone.copiade") + " " + configCopiar.getDescricao();	
	}

	@Override
	public void clonarConfiguracao(Long idConfiguracao, String descricao)
			throws Exception {
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		AtendimentoConfig configuracao = (AtendimentoConfig) dao.findByPk(idConfiguracao);
		
		AtendimentoConfigTO toClone = new AtendimentoConfigTO();
		// configuracaoValid is the same object as the loaded entity, so the new description is set
		// on that entity before validation.
		AtendimentoConfig configuracaoValid = configuracao;
		configuracaoValid.setDescricao(descricao);
		new AtendimentoConfigValidacao().isValid(configuracaoValid);
		
		toClone.setDescricao(descricao);
		toClone.setAtivo(configuracao.getIdnAtivo());
		toClone.setApenasImagemCamera(configuracao.getIdnImgDaCamera());
		toClone.setPontoGpsImagemCamera(configuracao.getIdnPontoGpsImagens());
		toClone.setBloquearCadPontoSede(configuracao.getIdnBloquearCadPontoSede());
		toClone.setExibirTempo(configuracao.getIdnExibeTempo());
		toClone.setBloquearNovoAtdmento(configuracao.getIdnBloqueiaNovo());
		toClone.setClienteLocalInativos(configuracao.getIdnPermitCliLocalInativo());
		toClone.setGpsTimeout(configuracao.getGpsTimeOut());
		toClone.setExibeTelaProdutividadeRota(configuracao.getIdnExibeProdutividade());
		toClone.setOrdem(configuracao.getOrdem());
		toClone.setExibeBtnCatalogo(configuracao.getIdnExibeBtnCatalogo());
		toClone.setExibeBtnIniciaAtendimento(configuracao.getIdnExibeBtnIniciar());
		toClone.setExibeJustificativa(configuracao.getIdnExibeJustificativa());
		toClone.setExibePedido(configuracao.getIdnExibePedido());
		toClone.setExibeAgricola(configuracao.getIdnExibeAgricola());
		toClone.setExibeInfoComplementar(configuracao.getIdnExibeInfComple());
		toClone.setExibeInfoGerais(configuracao.getIdnExibeInfGeral());
		toClone.setExibeTitulosFinanceiros(configuracao.getIdnExibeTitulos());
		toClone.setExibirTempo(configuracao.getIdnExibeTempo());
		toClone.setOrdemExibeWeb(configuracao.getOrdemExibeWeb());
		toClone.setIdnExibeJustWeb(configuracao.getIdnExibeJustWeb());
		toClone.setIdnExibeProfResp(configuracao.getIdnExibeProfResp());
		toClone.setIdnExibeOutProf(configuracao.getIdnExibeOutProf());
		toClone.setIdnNovoPedido(configuracao.getIdnNovoPedido());
		// The summary flag comes from whether the web order string contains 'RES'.
		toClone.setIdnResumo(configuracao.getOrdemExibeWeb().contains("RES")? (byte) 1 : (byte) 0);
		toClone.setIdnExibeContato(configuracao.getIdnExibeContato());		
		toClone.setIdnEditarDataHora(configuracao.getIdnEditarDataHora());
		toClone.setIdnAtendimentoSomentePelaRota(configuracao.getIdnAtendimentoSomentePelaRota());
		// A fresh id is set here, so gravar persists the record with it instead of generating
		// another.
		toClone.setId(ModelUtil.generateId(AtendimentoConfig.class));
		gravar(toClone);
		slickGrid.addItem(toClone);
		listener.atualizaItem(toClone);
	}

	@Override
	public void verificaVinculoParaRemover(Long id) throws Exception {
		boolean unicoPadrao = false;
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		AtendimentoConfig config = (AtendimentoConfig) dao.findByPk(id);
		if (config.getIdnPadraoGeral() == 1) {	
			
			List<AtendimentoConfig> listPAdrao = dao.buscaConfigsPadraoList();
			
			if (listPAdrao == null || listPAdrao.size() != 1) {
				unicoPadrao = false;
			}else {
				unicoPadrao = true;
			}
		}
		
		IPerfilAcessoDAO perfilDao = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
		// Kept in the field for remover to unlink.
		perfilList = perfilDao.buscaPorAtendimentoConfig(id);			
		
		listener.verificaVinculo((perfilList == null || perfilList.isEmpty()) ? false: true, unicoPadrao);
	}

	@Override
	public void remover(Long id, boolean temVinculo)
			throws Exception {
		IAtendimentoConfigDAO dao = (IAtendimentoConfigDAO) DAOFactory.getDao(AtendimentoConfig.class);
		// Built with only the primary key set, for the DAO remove call.
		AtendimentoConfig configRemover = new AtendimentoConfig();
		configRemover.setPK(id);
		IPerfilAcessoDAO perfilDAO = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class); 
		
		try {
			DAOFactory.getFactory().beginTransaction();

			// Profiles are unlinked in the same transaction as the delete, so a failure rolls back
			// both.
			if (temVinculo) {
				for (PerfilAcesso pa : perfilList) {
					pa.setAtendimentoConfig(null);
					perfilDAO.persist(pa);
				}
			}

			dao.remove(configRemover);
			slickGrid.remove(id);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		
	}

	
}
