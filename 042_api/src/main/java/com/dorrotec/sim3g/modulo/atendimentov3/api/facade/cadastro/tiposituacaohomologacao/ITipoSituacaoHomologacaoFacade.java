/*
 * Declares the TipoSituacaoHomologacaoTO grid operations: add, plain or filtered listing, and save
 * or cancelar over id arrays. All return void, and the ITipoSituacaoHomologacaoListener obtained
 * through getEventDelegator is the declared channel back to the caller.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoSituacaoHomologacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoSituacaoHomologacaoFacade
{
	void add(TipoSituacaoHomologacaoTO tipoSituacaoHomologacao) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoSituacaoHomologacaoListener> getEventDelegator();

	void getList() throws Exception;

	/**
	 * The last two ints, primeiroRegistro and quantidadeRegistros, play the role that startRecord
	 * and pageRecords play in the sibling facades.
	 */
	void getList(String descricaoB, String nomeB, String codigoB, Byte[] tiposB, Byte[] situacoesB, int primeiroRegistro, int quantidadeRegistros) throws Exception;

	void save(Long[] ids) throws Exception;

}
