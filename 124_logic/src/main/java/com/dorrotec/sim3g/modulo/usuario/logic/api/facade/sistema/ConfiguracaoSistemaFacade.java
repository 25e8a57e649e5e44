package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.sistema;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.profile.AndroidModule;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IConfiguracaoMenuDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.modulo.configuracao.api.sistema.IConfiguracaoSistemaFacade;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and saves the menu configuration, editing one cached configuration per instance.
 */
public class ConfiguracaoSistemaFacade implements IConfiguracaoSistemaFacade {
	
	/**
	 * Static, so every instance shares the listener created by the first constructor.
	 */
	private static IConfiguracaoSistemaFacade.IConfiguracaoMobileControllerListener listener;
	private static final Logger LOG = Logger.getLogger(ConfiguracaoSistemaFacade.class.getSimpleName());

	@Override
	public ConfiguracaoMenuTO buscarConfiguracaoMenuTO(EnumContextoMenu contextoMenu) {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ConfiguracaoMenu.class, IRestriction.OR);
		query.fieldEQ("contexto", contextoMenu.getName());
		
		ConfiguracaoMenuTO config = new ConfiguracaoMenuTO();
		try {
			config.parse((ConfiguracaoMenu) query.getUniqueResult());
		} catch (DAOException e) {
			// On a lookup failure the TO may stay partly filled, but its context is set so callers
			// still know which menu it belongs to.
			LOG.log(Level.SEVERE, e.getMessage(), e.getStackTrace());
			if (config.getContexto() == null) {
				config.setContexto(contextoMenu.toString());
			}
		}
		
		return (config);
	}
	
	@Override
	public ConfiguracaoMenu buscarConfiguracaoMenu(EnumContextoMenu contextoMenu) {
		// Construção da consulta (Query)
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ConfiguracaoMenu.class, IRestriction.OR);
		query.fieldEQ("contexto", contextoMenu.getName());
		
		ConfiguracaoMenu config = null;
		try {
			config = (ConfiguracaoMenu) query.getUniqueResult();
			// No stored row yields a new MOBILE config, whatever context was asked for; a
			// DAOException instead returns null.
			if (config == null) {
				config = novaConfig();
			}
		} catch (DAOException e) {
			LOG.log(Level.SEVERE, e.getMessage(), e.getStackTrace());			
		}
		
		return (config);
	}	
	
	private ConfiguracaoMenu novaConfig() {
		ConfiguracaoMenu config = new ConfiguracaoMenu();
		config.setContexto(EnumContextoMenu.MOBILE.getName());
		
		return (config);
	}

	@Override
	public ConfiguracaoMenuTO buscarConfiguracaoMenu(Profiles p) throws Exception {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ConfiguracaoMenu.class, IRestriction.OR);
		query.fieldEQ("profile", p.getHash());

		ConfiguracaoMenu cm = (ConfiguracaoMenu) query.getUniqueResult();
		ConfiguracaoMenuTO to = null;

		if (cm != null) {
			
			String descricaoModulo = null;
			
			// The query already filters on this hash, so the description is set whenever a row is
			// found.
			if ( p.getHash().equals(cm.getProfile()) ){
				descricaoModulo = AppMessages.get( p.getI18N() );
			}
			
			to = new ConfiguracaoMenuTO(cm.getPK(), descricaoModulo, p.name(), cm.getIdnMenuExpandido(),
					                    cm.getIdnListarItens(), cm.getIdnDashboardCards(), cm.getSglModuloDestino(), cm.getAcaoRapida(),
					                    cm.getImagem(), cm.getImagemLogin(), cm.getLogotipoLogin());
		} else {
			// Without a stored row the profile gets a default TO with both menu flags 0 and its
			// translated description.
			to = new ConfiguracaoMenuTO();
			to.setProfile(p.name());
			to.setIdnListarItensMenu((byte) 0);
			to.setIdnMenuExpandido((byte) 0);
			to.setDescricaoModulo( AppMessages.get( p.getI18N() ) );
		}
		
		return to;
	}
	
	public ConfiguracaoSistemaFacade() {
		if (listener == null) {
			listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoMobileControllerListener.class);
		}
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoMobileControllerListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IConfiguracaoMobileControllerListener>) (Object) listener;
	}

	@Override
	public void gravarConfiguracaoMenu(IParams params)  throws Exception {
		salvarConfiguracoesMenu(parseParams(params));
		// Read again on the next call, so a configuration saved for the first time gets its stored id.
		configuracaoMenuTO = null;
	}
	
	@Override
	public void salvarConfiguracoesMenu(IPrimaryKey configuracao) throws DAOException {
		IConfiguracaoMenuDAO dao = (IConfiguracaoMenuDAO) DAOFactory.getDao(ConfiguracaoMenu.class);
		dao.salvarConfiguracao(configuracao);
	}

	/**
	 * Método que converte os parâmetros recebidos da tela para o TO de Configuração do Menu
	 * @param params Objeto do tipo {@link IParams} com os parâmetros recuperados do formulário
	 * @return Objeto {@link ConfiguracaoMenu} inicializado com as configurações informadas
	 */
	private IPrimaryKey parseParams(IParams params) {
		// Loads or reuses the cached TO, so images set earlier through the upload methods are
		// saved with these fields.
		getConfiguracaoMenuEdicao();
		
		// Recupera a ordem do menu
		configuracaoMenuTO.setOrdemMenu(refreshMenuOrderation(params.getStringArray("menuOrder[]")));
		
		// Recupera a configuração do menu aberto
		configuracaoMenuTO.setIdnMenuExpandido(params.getByte("idnMenuPorPadraoAberto", (byte) 0));
		
		// Recupera a configuração da exibição dos itens do menu
		configuracaoMenuTO.setIdnListarItensMenu(params.getByte("idnMenuExibirItens", (byte) 0));
		
		// Recupera a configuração do módulo destino
		configuracaoMenuTO.setSglModuloDestino(parseSglModuloDestino(params.getInteger("moduloDestino")));

		configuracaoMenuTO.setAcaoRapida(params.getString("acaoRapida"));
		
		return configuracaoMenuTO.toEntity();
	}
	
	/**
	 * Método que retorna a string do módulo destino através da sua ordem recebida da tela
	 * @param ordem Inteiro com a ordem do módulo a ser recuperado
	 * @return String com o valor do enum
	 */
	private String parseSglModuloDestino(Integer ordem) {
		// Stays "" when no module has this order; with several matches the last one wins. A null
		// order throws NullPointerException.
		String sglSelecionado = "";
		
		for (AndroidModule androidModule : AndroidModule.values()) {
			if (androidModule.getOrdem() == ordem.intValue()) {
				sglSelecionado = androidModule.toString();
			}
		}
		
		return sglSelecionado;
	}

	/**
	 * Método que recebe a nova ordem dos menus e a converte em uma string contendo os menus separados pelo símbolo #
	 * @param menus Array de strings com os nomes dos menus reordenados
	 * @return String com todos os menus ordenados separados por #
	 */
	private String refreshMenuOrderation(String[] menus) {
		// Example: ["a", "b"] builds "a#b#", trimmed to "a#b"; an empty array gives "".
		StringBuilder sb = new StringBuilder();
		
		for (String menu : menus) {
			sb.append(menu).append("#");
		}
		
		removeLast(sb, "#");
		
		return sb.toString();
	}

	/**
	 * Método que recebe um {@link StringBuilder} e remove o caractere da última ocorrência do parâmetro match
	 * @param sb {@link StringBuilder} que contém a string de onde deve ser realizada a remoção
	 * @param match Sequência de caracteres procurada
	 */
	private void removeLast(StringBuilder sb, String match) {
		int caractere = sb.lastIndexOf(match);
		if (caractere < 0) {
			return;
		}
		// Removes only one character, so it works only with single-character matches.
		sb.replace(caractere, caractere + 1, "");
	}

	@Override
	public void gravarImagemLogotipo(byte[] imagem) {
		getConfiguracaoMenuEdicao().setLogotipoLogin(imagem);
	}
	
	@Override
	public void uploadImagemFundoLogin(byte[] imagem) {
		getConfiguracaoMenuEdicao().setImagemLogin(imagem);
	}
	
	@Override
	public void gravarImagemFundoPrincipal(byte[] imagem) {
		getConfiguracaoMenuEdicao().setImagem(imagem);
	}

	private ConfiguracaoMenuTO configuracaoMenuTO;
	@Override
	public ConfiguracaoMenuTO getConfiguracaoMenuEdicao() {
		// Loads only when nothing is cached, so changes to an unsaved configuration are kept
		// between calls.
		if (configuracaoMenuTO == null) {
			configuracaoMenuTO = buscarConfiguracaoMenuTO(EnumContextoMenu.MOBILE);
		}
		return (configuracaoMenuTO);
	}


	
	@Override
	public List<AndroidModule> getAndroidModules() {
		// Union of the modules of all active profiles; the set drops duplicates, and sorting gives
		// it the menu order.
		Set<AndroidModule> ativos = new HashSet<AndroidModule>();
		for (Profiles profiles : Profiles.actives.getActives()) {
			ativos.addAll(profiles.getAndroidModules());
		}
		// The license-deactivation module is never offered in the menu.
		if(ativos.contains(AndroidModule.DESATIVAR_LICENCA)){
			ativos.remove(AndroidModule.DESATIVAR_LICENCA);
		}
		List<AndroidModule> modulos = new ArrayList<AndroidModule>(ativos);
		Collections.sort(modulos, new OrdenacaoMenu());
		
		return modulos;
	}
}
