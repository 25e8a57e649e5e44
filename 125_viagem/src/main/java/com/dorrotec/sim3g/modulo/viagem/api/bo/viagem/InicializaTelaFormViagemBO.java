/*
 * Creates a new Viagem for the trip form and stores it as VIAGEM in the context. The professional
 * comes from USUARIO and the branch from FILIAL. The approval status is the one found under sigla
 * PD, and the origin comes from SGLORIGEMVIAGEM. Departure and arrival get the current date and
 * time.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.viagem.api.facade.INumeroViagemService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class InicializaTelaFormViagemBO
	implements ICommand
{

	public void execute(Context contexto)
		throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Viagem viagem = new Viagem();
		if (usuario != null)
		{
			viagem.setUsuarioProfissional(usuario);
		}
		if (viagem.getNumeroViagem() == null)
		{
			INumeroViagemService numeroViagemService = ServiceManager.get(INumeroViagemService.class);
			// Trip numbers are drawn per professional, keyed by that user's PK, so a professional
			// must already be on the trip here.
			String numeroViagem = numeroViagemService.getProximo(viagem.getUsuarioProfissional().getPK());
			viagem.setNumeroViagem(numeroViagem);
		}
		// setando a filial...
		Local filial = (Local) contexto.getUnsafe("FILIAL");
		viagem.setLocalFilial(filial);
		List usuarioFilialList = (List) contexto.get("USUARIOFILIALLIST");
		// Expects USUARIOFILIALLIST in the context. A single entry overrides the FILIAL value set
		// just above with that entry's branch.
		if (usuarioFilialList.size() == 1)
		{
			UsuarioFilial usuarioFilial = (UsuarioFilial) usuarioFilialList.get(0);
			viagem.setLocalFilial(usuarioFilial.getLocalFilial());
		}
		
		//seta o tipo de situação da aprovação como pendente
		TipoSituacaoAprovacao tipoSituacaoAprovPendente = ((ITipoSituacaoAprovacaoDAO) DAOFactory.getFactory().getDaoByEntity(TipoSituacaoAprovacao.class)).buscaPorSigla("PD");
		// The form cannot start without a status under sigla PD, so a BusinessObjectException
		// aborts the command.
		if(tipoSituacaoAprovPendente == null)
			throw new  BusinessObjectException("exception.viagem.tiposituacaoaprovacao");
		viagem.setTipoSituacaoAprovacao(tipoSituacaoAprovPendente);
		
		//seta o valor da origem da viagem
		viagem.setSglOrigem((String) contexto.getUnsafe("SGLORIGEMVIAGEM"));

		viagem.setDataSaida(DateUtil.newDate());
		viagem.setDataChegada(DateUtil.newDate());
		viagem.setHoraSaida(TimeUtils.newTime());
		viagem.setHoraChegada(TimeUtils.newTime());
		// Fills the registration date and time if they are missing, and always sets the
		// last-update date and time, using one shared instant.
		OnGravaViagemBO.setMomentoDeAtualizacao(viagem);
		contexto.set("VIAGEM", viagem);
	}
}
