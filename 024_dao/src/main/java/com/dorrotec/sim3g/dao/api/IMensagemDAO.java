/*
 * Declares message queries: sent and received lists over date ranges, unread lists and counts, a
 * transmission check, a paged list with matching count, and a SearchReturn search.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IMensagemDAO
extends IDAO
{
	public List buscaMensagensEnviadas (Usuario remetente, Date dataInicial, Date dataFinal, boolean incluirExcluidas, boolean apenasPendentes)
	throws DAOException;
	
	public List buscaMensagensNaoLidas (Usuario destinatario)
	throws DAOException;
	
	public Number contaMensagensNaoLidas (Usuario destinatario)
    throws DAOException;
	
	public boolean isTransmitida (Mensagem mensagem)
	throws DAOException;
	
	public List buscaMensagensRecebidas (Usuario usuario, Date dataInicial, Date dataFinal)
	throws DAOException;
	
	/**
	 * getList and getCount share remetente, the date range and usuarioId, so a pager counts with
	 * them first and then fetches page pageNumber of size pageSize; the SearchReturn search below
	 * pages by inicio and qtdPorPagina instead.
	 */
	public List getList (String remetente, Date dataInicio, Date dataFim, long usuarioId, int pageNumber, int pageSize, Class localClass);
	
	public int getCount (String remetente, Date dataInicio, Date dataFim, long usuarioId);
	
    public SearchReturn getMensagemRecebidaList (String assunto,
            long mensagemId, String remetente, Date dataInicio,
            Date dataFim, Byte[] situacoes, int inicio,
            int qtdPorPagina, Class searchReturnClass);

}
