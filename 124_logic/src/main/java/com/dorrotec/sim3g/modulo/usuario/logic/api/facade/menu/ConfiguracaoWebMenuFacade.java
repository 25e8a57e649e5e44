/*
 * Manages the web menu configuration row found by the fixed context "MENUWEB" and saves or resets
 * its ordering fields. Each write loads the row through buscaConfiguracaoMenu and falls back to an
 * unsaved menuDefault row when none exists. It then changes fields and hands the row to
 * persistConfigMenu, which validates it and persists it inside a transaction.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.menu;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IConfiguracaoMenuDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.modulo.configuracao.api.menu.IConfiguracaoWebMenuFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.menu.IConfiguracaoWebMenuListener;
import com.dorrotec.sim3g.validation.api.entity.ConfiguracaoMenuValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ConfiguracaoMenuUsuarioTO;

public class ConfiguracaoWebMenuFacade implements IConfiguracaoWebMenuFacade {

	/**
	 * Used both for the lookup and for new rows, so every method reads and writes the same row.
	 */
	private String contexto = "MENUWEB";

	private IConfiguracaoWebMenuListener listener = EventDelegatorFactory
			.createEventDelegator(IConfiguracaoWebMenuListener.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoWebMenuListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) (Object) listener;
	}

	@Override
	public ConfiguracaoMenu buscaConfiguracaoMenu() throws Exception {
		IConfiguracaoMenuDAO dao = DAOFactory.getDao(ConfiguracaoMenu.class);
	
		ConfiguracaoMenu cMenu = dao.buscaPorContexto(contexto);
		
		return cMenu;
	}

	@Override
	public void gravar(byte idnMenuPorPadraoAberto, String ordemMenu, String ordemMenuCliente) throws Exception {
		// The open-by-default flag and both orderings are overwritten whether or not a row already
		// existed.
		ConfiguracaoMenu cMenu = buscaConfiguracaoMenu();
		
		if(cMenu == null){
			cMenu = menuDefault();
		}
		
		cMenu.setIdnMenuPorPadraoAberto(idnMenuPorPadraoAberto);
		cMenu.setOrdemMenu(ordemMenu);
		cMenu.setOrdemMenuCliente(ordemMenuCliente);
		
		persistConfigMenu(cMenu);
		
	}

	@Override
	public void restaurarMenuPrincipal() throws Exception {
		ConfiguracaoMenu cMenu = buscaConfiguracaoMenu();
		
		// A missing row is created with the default orders already set. An existing row gets only
		// its main order reset, and its client order stays as it is.
		if(cMenu == null){
			cMenu = menuDefault();
		}else{
			
			ConfiguracaoMenuUsuarioTO configDefault = new ConfiguracaoMenuUsuarioTO();
			
			cMenu.setOrdemMenu(configDefault.getOrdemDefault());
			
		}

		persistConfigMenu(cMenu);
	}

	public void restaurarMenuCliente() throws Exception {
		// Same pattern as restaurarMenuPrincipal, but only the client order is reset on an
		// existing row.
		ConfiguracaoMenu cMenu = buscaConfiguracaoMenu();
		
		if(cMenu == null){
			cMenu = menuDefault();
		}else{
			
			ConfiguracaoMenuUsuarioTO configDefault = new ConfiguracaoMenuUsuarioTO();
			
			cMenu.setOrdemMenuCliente(configDefault.getOrdemClienteDefault());
			
		}

		persistConfigMenu(cMenu);
		
	}

	/**
	 * Builds an unsaved row with this context and the defaults taken from
	 * ConfiguracaoMenuUsuarioTO.
	 */
	public ConfiguracaoMenu menuDefault() {
		ConfiguracaoMenuUsuarioTO configDefault = new ConfiguracaoMenuUsuarioTO();
		
		ConfiguracaoMenu cMenu = new ConfiguracaoMenu();
		cMenu.setContexto(this.contexto);
		cMenu.setIdnMenuExpandido(configDefault.getIdnMenuExpandido());
		cMenu.setOrdemMenu(configDefault.getOrdemDefault());
		cMenu.setOrdemMenuCliente(configDefault.getOrdemClienteDefault());
		return cMenu;
	}

	public void persistConfigMenu(ConfiguracaoMenu cMenu)
			throws Exception {
		IConfiguracaoMenuDAO dao = DAOFactory.getDao(ConfiguracaoMenu.class);
		
		// Validation runs before any transaction is opened.
		new ConfiguracaoMenuValidacao().isValid(cMenu);
		
		try {
			DAOFactory.getFactory().beginTransaction();
			dao.persist(cMenu);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			// Rolls back, then rethrows the same exception so callers see the original failure.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
}
