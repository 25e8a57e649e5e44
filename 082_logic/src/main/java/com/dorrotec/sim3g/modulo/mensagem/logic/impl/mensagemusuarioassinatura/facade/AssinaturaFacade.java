package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.listener.IAssinaturaListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemUsuarioAssinaturaTO;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model.IMensagemUsuarioAssinaturaEntity;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model.MensagemUsuarioAssinaturaEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

public class AssinaturaFacade implements IAssinaturaFacade {

	private IMensagemUsuarioAssinaturaEntity assinatura;
	private IAssinaturaListener listenerAssinatura;

	public AssinaturaFacade(MensagemUsuarioAssinaturaEntity assinatura) throws WSException {
		this.assinatura = ObservarAlteracoes.criarObservador(IMensagemUsuarioAssinaturaEntity.class, assinatura);
		this.listenerAssinatura = EventDelegatorFactory.createEventDelegator(IAssinaturaListener.class);
	}

	public long getIdAssinatura() {
		return assinatura.getPK();
	}

	public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesAssinatura() {
		return (ObservarAlteracoes.IObservarAlteracoes) assinatura;
	}

	public MensagemUsuarioAssinaturaTO getDadosIniciaisAssinatura() {
		return new MensagemUsuarioAssinaturaTO(assinatura.getDescricao(), assinatura.isIncluirMensagemResposta());
	}

	public void alterarDescricao(String descricao) {
		assinatura.setDescricao(descricao);
	}

	public void alterarIncluirNasMensagens(boolean incluirNasMensagens) {
		assinatura.setIdnIncluirMensagemResposta(incluirNasMensagens ? (byte) 1 : 0);
	}

	public void gravarAssinatura() throws Exception {
		
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			Repository.get(MensagemUsuarioAssinaturaEntity.class).add((ObservarAlteracoes.IObservarAlteracoes)assinatura);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}

		assinatura.limparAlteracoes();

		listenerAssinatura.gravarAssinatura("standard.mensagem.gravar.assinatura.sucesso");
	}

	public void descartarAlteracoesAssinatura() throws WSException {

		Repository.get(MensagemUsuarioAssinaturaEntity.class).descartarAlteracoes();

		if (assinatura != null) {
			assinatura.limparAlteracoes();
		}
	}

	public void adicionarAssinaturaListener(IAssinaturaListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerAssinatura).addListener(listener);
	}

	public void removerAssinaturaListener(IAssinaturaListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerAssinatura).removeListener(listener);
	}
}
