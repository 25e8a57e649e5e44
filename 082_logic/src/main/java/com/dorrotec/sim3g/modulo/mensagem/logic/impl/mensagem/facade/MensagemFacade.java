/*
 * Edits and saves one message on behalf of the logged-in user. The entity is wrapped in a
 * change-tracking proxy, so the alterar methods record edits. gravarMensagem stamps the date and
 * time, validates, persists inside a transaction, clears the tracked changes and notifies
 * listeners. descartarAlteracoesMensagem discards pending repository changes and clears tracking
 * instead. getDadosIniciaisMensagem builds the screen's starting data from the entity, the
 * permission and recipient queries, and two system parameters.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.listener.IMensagemListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.DadosIniciaisMensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.IMensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.model.MensagemEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemdestinatario.query.BuscasMensagemDestinatario;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuariopermissao.query.BuscasMensagemUsuarioPermissao;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.List;

public class MensagemFacade implements IMensagemFacade {

	private Identity<UsuarioEntity> usuarioLogado;
	/**
	 * This is the change-tracking proxy around the entity. All reads and writes in this class go
	 * through it, so every edit is recorded.
	 */
	private IMensagemEntity mensagem;
	private IMensagemListener listenerMensagem;

	public MensagemFacade(MensagemEntity mensagem, Identity<UsuarioEntity> usuarioLogado) throws WSException {
		this.usuarioLogado = usuarioLogado;
		this.mensagem = ObservarAlteracoes.criarObservador(IMensagemEntity.class, mensagem);
		this.listenerMensagem = EventDelegatorFactory.createEventDelegator(IMensagemListener.class);
	}

	@Override
	public long getIdMensagem() {
		return mensagem.getPK();
	}

	@Override
	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesMensagem() {
		// Returns the same proxy object through its tracking interface, letting callers inspect or
		// observe pending changes.
		return (ObservarAlteracoes.IObservarAlteracoes) mensagem;
	}

	public DadosIniciaisMensagemTO getDadosIniciaisMensagem() throws WSException {

		// Fetches the users the logged-in user may send to. Both combo lists are sorted by
		// ComboTO's natural ordering before they are returned.
		List<ComboTO> usuariosPermitidos = BuscasMensagemUsuarioPermissao.buscarPorUsuario(usuarioLogado).getUsuarioPermitidoList();
		Collections.sort(usuariosPermitidos);

		Identity<MensagemEntity> idMensagem = mensagem.getIdentity();
		List<ComboTO> destinatarios = BuscasMensagemDestinatario.buscarPorMensagem(idMensagem).getUsuarioDestinatarioList();
		Collections.sort(destinatarios);

		MensagemTO mensagemTO = new MensagemTO(mensagem.getPkString(), mensagem.getNomeUsuarioRemetente(), mensagem.getAssunto(), mensagem.getMensagem(), mensagem.getHora(),
				mensagem.getData(), mensagem.isEnviarEmail(), mensagem.isEnviarSms(), false, false, mensagem.getIdUsuarioRemetente());

		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// Email and SMS sending are each on only when the parameter equals 1. A missing parameter
		// defaults to 0, meaning off.
		int enviarEmail = getParam.getInt("sim3g.mensagem.idnEnviarPorEmail", 0);
		int enviarSms = getParam.getInt("sim3g.mensagem.idnEnviarPorSms", 0);

		return new DadosIniciaisMensagemTO(mensagemTO, usuariosPermitidos, destinatarios, mensagem.isTransmitida(), (enviarEmail == 1), (enviarSms == 1));
	}

	public void alterarAssunto(String assunto) {
		mensagem.setAssunto(assunto);
	}

	public void alterarMensagem(String msg) {
		mensagem.setMensagem(msg);
	}

	public void alterarEnviarEmail(boolean enviarEmail) {
		// The entity stores these flags as bytes: true becomes 1 and false becomes 0.
		mensagem.setIdnEnviarEmail(enviarEmail ? (byte) 1 : (byte) 0);
	}

	public void alterarEnviarSms(boolean enviarSms) {
		mensagem.setIdnEnviarSms(enviarSms ? (byte) 1 : (byte) 0);
	}

	public void adicionarDestinatarios(List<ComboTO> usuariosDestinatarios) throws Exception {
		// The rollback and rethrow keep a failed recipient update from leaving a transaction open.
		// The caller still receives the original exception.
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			mensagem.setDestinatarios(usuariosDestinatarios);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
	}

	@ControleAcessoHorarioLaboral
	public void gravarMensagem() throws Exception {
		// The date and time are set just before validation, so they are part of what
		// validarGravarMensagem checks and what gets saved.
		mensagem.setData(DateUtil.newDate());
		mensagem.setHora(TimeUtils.newTime());

		mensagem.validarGravarMensagem();

		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			// The proxy, not the raw entity, is passed to the repository, so the repository can
			// see which fields changed.
			Repository.get(MensagemEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) mensagem);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}

		// Tracking is cleared only after a successful commit. If saving fails, the exception
		// propagates here, and the edits remain recorded so they can be retried or discarded.
		mensagem.limparAlteracoes();
		listenerMensagem.gravarMensagem("standard.mensagem.gravar.mensagem.sucesso");
	}

	public void descartarAlteracoesMensagem() throws WSException {
		// Discards pending changes across the repository first, then clears the proxy's record of
		// edits, so the two stay consistent.
		Repository.get(MensagemEntity.class).descartarAlteracoes();
		mensagem.limparAlteracoes();
	}

	/**
	 * Listeners added here receive the gravarMensagem success notification.
	 */
	public void adicionarMensagemListener(IMensagemListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerMensagem).addListener(listener);
	}

	public void removerMensagemListener(IMensagemListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerMensagem).removeListener(listener);
	}

}
