/*
 * Declares the operations behind a TipoAtendimentoTO grid screen: adding a row, listing it plainly
 * or with filters and paging, saving and cancelling by id arrays, and loading two combo lists.
 * Every method returns void, so the ITipoAtendimentoListener reached through getEventDelegator is
 * the only declared way data can come back to the caller.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoAtendimentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface ITipoAtendimentoFacade
{
	void addTipoAtendimento(TipoAtendimentoTO tipoAtendimento) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoAtendimentoListener> getEventDelegator();

	void getList() throws Exception;

	/**
	 * startRecord and pageRecords page the filtered rows; most filters take arrays of codes or
	 * ids, while tipoAssinaturaB is a single BigDecimal.
	 */
	void getList(String nomeB, String descricaoB, Byte[] situacoesB, Byte[] tipoB, BigDecimal tipoAssinaturaB, Byte[] tipoAutenticacaoB, Byte[] tipoSituacaoHomologacaoB, Byte[] tipoTempoLogarB, Long[] tipoJustificativaGarantiaIds, Long[] tipoRegistroPontoIds, int startRecord, int pageRecords) throws Exception;

	void getQuandoAutenticarList();

	void getTipoAutenticacaoList();

	void save(Long[] ids) throws Exception;

}
