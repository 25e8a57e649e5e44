/*
 * Declares MensagemDestinatario lookups by recipient and date range, by recipient alone, by
 * recipient and message, and by message, each able to throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IMensagemDestinatarioDAO
extends IDAO
{
	public List buscaMensagemDestinatarioRecebida (Usuario destinatario, Date dataInicial, Date dataFinal)
	throws DAOException;
	
	/**
	 * Has exactly the same parameter list as the received query, so only the method name selects
	 * which set is read.
	 */
	public List buscaMensagemDestinatarioEnviada (Usuario destinatario, Date dataInicial, Date dataFinal)
	throws DAOException;
	
	public List findMensagenDestinatarioPorUsuario (Usuario destinatario)
	throws DAOException;

	public MensagemDestinatario findMensagemDestinatario (Usuario destinatario, Mensagem mensagem)
	throws DAOException;
	
	public List findMensagensDestinatariosPorMensagem (Mensagem mensagem)
	throws DAOException;
}
