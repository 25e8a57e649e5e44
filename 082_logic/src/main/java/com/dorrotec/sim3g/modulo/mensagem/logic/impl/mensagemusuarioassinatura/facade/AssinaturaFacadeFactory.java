package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.facade;

import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model.MensagemUsuarioAssinaturaEntity;

public class AssinaturaFacadeFactory implements IAssinaturaFacadeFactory {

	/**
	 * @see com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacadeFactory#create(long)
	 */
	public IAssinaturaFacade create(long idUsuarioLogado) throws Exception {
		
		MensagemUsuarioAssinaturaEntity assinatura = Repository.get(MensagemUsuarioAssinaturaEntity.class).getByPk(idUsuarioLogado);

		IAssinaturaFacade facade;
		if (assinatura == null) {
			
			facade = new AssinaturaFacadeBuilder(this).usuario(idUsuarioLogado).create();
		} else {
			facade = new AssinaturaFacade(assinatura);
		}

		return facade;
	}
}
