/*
 * Saves a message in four steps over one context: load users by ids, build recipient entries from
 * them, persist the message, then sync its recipients.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioListPorIdsBO;

public class GravarMensagemBOChain extends ACommandChain {

	protected void prepare() {
		this.add(new BuscaUsuarioListPorIdsBO());
		this.add(new CriaMensagemDestinatarioListPorUsuarioListBO());
		this.add(new GravarMensagemBO());
		this.add(new GravarMensagemDestinatarioBO() );
	}
}
