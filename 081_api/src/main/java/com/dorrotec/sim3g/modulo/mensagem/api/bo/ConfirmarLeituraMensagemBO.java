/*
 * Marks a message as read for the recipient record in MENSAGEMDESTINATARIO and persists each
 * changed record. When the parent message has a recipient list, every entry whose recipient key
 * matches is marked; otherwise only the given record is marked. Null or already-read records are
 * left untouched.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.util.api.TimeUtils;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class ConfirmarLeituraMensagemBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		MensagemDestinatario mensagemDestinatario = (MensagemDestinatario) contexto.get("MENSAGEMDESTINATARIO");
		// The isLida check keeps the date and time of the first reading from being overwritten.
		if (mensagemDestinatario != null && !mensagemDestinatario.isLida())
		{
			
			Mensagem mensagem = mensagemDestinatario.getMensagem();
			
			if(mensagem!=null && mensagem.getMensagemDestinatarioList() != null){
				List messagemDestinatarioList = mensagem.getMensagemDestinatarioList();
				Iterator it = messagemDestinatarioList.iterator();

				while (it.hasNext())
				{
					MensagemDestinatario dest = (MensagemDestinatario) it.next();
					// Entries for other users of the same message are skipped, and only entries
					// whose recipient key matches are marked.
					if(mensagemDestinatario.getUsuarioDestinatario().getPK() == dest.getUsuarioDestinatario().getPK()){
						this.marcaComoLida(dest);
					}
				}	
			}
			else{
				this.marcaComoLida(mensagemDestinatario);
			}
		}
		
	}
	
	/**
	 * Sets the read flag to 1, stamps the current date and time in separate fields, then persists
	 * through the recipient DAO, which is fetched anew on each call.
	 */
	private void marcaComoLida(MensagemDestinatario mensagemDestinatario) throws Exception{
		
		mensagemDestinatario.setIdnLida((byte) 1);
		mensagemDestinatario.setDataLeitura(Calendar.getInstance().getTime());
		mensagemDestinatario.setHoraLeitura(TimeUtils.newTime());
		
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IMensagemDestinatarioDAO mensagemDestDao = (IMensagemDestinatarioDAO) daoFactory.getDaoByEntity(MensagemDestinatario.class);
		
		mensagemDestDao.persist(mensagemDestinatario);
	}
}
