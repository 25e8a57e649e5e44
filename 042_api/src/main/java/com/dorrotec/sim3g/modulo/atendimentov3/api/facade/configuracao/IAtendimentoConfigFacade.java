/*
 * Declares the operations for AtendimentoConfigTO records: gravar, remover, loading one record,
 * plain or paged listing, cloning, checking links before removal, and a unicoPadrao check. Most
 * methods return void and report through the IAtendimentoConfigListener from getEventDelegator,
 * while getDadosIniciais, unicoPadrao and getDescricaoForClone return their values directly.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoConfigTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAtendimentoConfigFacade {
	
	public void gravar(AtendimentoConfigTO to) throws Exception;
	
	/**
	 * The atualizaLista flag lets a caller delete a record without asking for the list to be
	 * reloaded.
	 */
	public void remover(Long id, boolean atualizaLista) throws Exception;
	
	/**
	 * Takes a primitive long, so a null id cannot be passed here, unlike remover and
	 * verificaVinculoParaRemover.
	 */
	public void carregarConfiguracao(long id) throws DAOException;
	
	public void getList() throws Exception;
	
	public boolean unicoPadrao() throws DAOException;
	
	public AtendimentoConfigTO getDadosIniciais();
	
	public void getList(String b1, String b2, int startRecord, int pageRecords) throws Exception;
	
	/**
	 * Returns nothing; the listener's verificaVinculo callback is the declared way to receive its
	 * two boolean flags.
	 */
	public void verificaVinculoParaRemover(Long id) throws Exception;
	
	public void clonarConfiguracao(Long sequencial, String dsCliente) throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<IAtendimentoConfigListener> getEventDelegator();

	public String getDescricaoForClone(Long sequencial) throws Exception;
}
