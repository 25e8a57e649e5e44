package com.dorrotec.sim3g.modulo.mensagem.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;

/**
 * Depois do login ou da sincronização, leva o usuário à caixa de mensagens quando há mensagens não
 * lidas; a caixa aberta assim só deixa seguir para a tela principal depois de lidas. Sem mensagens
 * não lidas, passa a vez para a próxima tarefa da tela que chamou.
 */
public class ExibirMensagensNaoLidasAfterSyncTaskService implements IAfterSyncTaskService {

	@Override
	public void executeTask(Activity caller, int resultSync) {
		int naoLidas = 0;
		try {
			if (Sim3gThreadLocal.hasUsuario()) {
				IPesquisaMensagemFacadeFactory factory = ServiceManager.get(IPesquisaMensagemFacadeFactory.class);
				IPesquisaMensagemFacade facade = factory.createNew(Sim3gThreadLocal.getUsuario().getIdUsuario(), true);
				naoLidas = facade.getQuantidadeNaoLidosCaixaDeEntrada();
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		if (naoLidas > 0) {
			Intent intent = new Intent(caller, MensagemMainActivity.class);
			intent.putExtra(MensagemMainActivity.PARAMETRO_TELA_ANTERIOR_SYNC, 1L);
			caller.startActivity(intent);
			caller.finish();
		} else if (caller instanceof LoginActivity) {
			LoginActivity.doInReturn();
		} else if (caller instanceof SincronizacaoActivity) {
			SincronizacaoActivity.doInReturn();
		}
	}

	/**
	 * Runs after the other tasks, since it may leave the calling screen.
	 */
	@Override
	public int getOrdem() {
		return 20;
	}

	@Override
	public boolean executaAposLogin() {
		return true;
	}
}
