/*
 * Service contract for pick lists that link groups, professionals and profiles to a survey. For
 * each kind it searches linked and unlinked entries, and offers add, save and remove operations.
 * Searches return void, so their output can only leave through side effects such as the three
 * delegators, one per kind.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqPickListGrupoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqPickListPerfilListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqPickListProfissionalListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPesquisaPickListFacade {

	EventDelegatorFactory.IEventDelegator<IPesqPickListGrupoListener> getEventDelegatorGrupo();
	
	EventDelegatorFactory.IEventDelegator<IPesqPickListProfissionalListener> getEventDelegatorProfissional();
	
	EventDelegatorFactory.IEventDelegator<IPesqPickListPerfilListener> getEventDelegatorPerfil();
	
	/**
	 * Every search takes a long code and two int values bounding the result window.
	 */
	void searchPelaPrimeiraVez(long code, String userId, int start, int maxResults) throws Exception;

	/**
	 * Linked and unlinked searches come in pairs with identical parameters, so a pick list fills
	 * both sides with matching calls.
	 */
	void searchGrupoNaoVinculado(long code, String userId, String nome, Byte[] bytes,int start, int maxResults) throws Exception;

	void searchGrupoVinculado(long code, String userId, String nome, Byte[] bytes,int start, int maxResults) throws Exception;

	/**
	 * Professional searches take no userId but add an id array, a registration string and a status
	 * byte array.
	 */
	void searchProfissionalVinculado(long code, String nome, Long[] codes, String registro, Byte[] status,int start, int maxResults) throws Exception;

	void searchProfissionalNaoVinculado(long code, String nome, Long[] codes, String registro, Byte[] status,int start, int maxResults) throws Exception;
	
	void searchPerfilNaoVinculado(long code, String userId, String nome, Byte[] bytes,int start, int maxResults) throws Exception;

	void searchPerfilVinculado(long code, String userId, String nome, Byte[] bytes,int start, int maxResults) throws Exception;

	/**
	 * add and save take the same id array and survey id for each kind, with separate methods for
	 * each step.
	 */
	void addProfissionais(final Long ids[], final long idPesquisa) throws Exception;
	
	void addGrupo(final Long ids[], final long idPesquisa) throws Exception;
	
	void addPerfil(final Long ids[], final long idPesquisa) throws Exception;
	
	void saveProfissionais(final Long ids[], final long idPesquisa) throws Exception;
	
	void saveGrupo(final Long ids[], final long idPesquisa) throws Exception;
	
	void savePerfil(final Long ids[], final long idPesquisa) throws Exception;

	/**
	 * Removal takes only the id array, with no survey id, unlike add and save.
	 */
	void removerProfissionais(Long[] ids) throws Exception;
	
	void removerGrupo(Long[] ids) throws Exception;
	
	void removerPerfil(Long[] ids) throws Exception;
		
	
}
