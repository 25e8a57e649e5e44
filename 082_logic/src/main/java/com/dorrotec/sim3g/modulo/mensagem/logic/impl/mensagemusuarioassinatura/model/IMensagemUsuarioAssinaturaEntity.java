/*
 * Declares the signature entity over MensagemUsuarioAssinatura: a description and a byte flag,
 * each written through an annotated setter, with the flag read back as a boolean.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.util.api.helper.AlteraInformacoes;

public  interface IMensagemUsuarioAssinaturaEntity extends IEntityNovo<MensagemUsuarioAssinatura>{

	String getDescricao();

	@AlteraInformacoes
	void setDescricao(String descricao);

	@AlteraInformacoes
	void setIdnIncluirMensagemResposta(byte idnIncluirMensagemResposta);

	boolean isIncluirMensagemResposta();

}
