/*
 * Message search and mailbox contract. pesquisarMensagens runs a date-range search and returns
 * nothing, so registered listeners carry its results. The list and get methods return inbox and
 * outbox MensagemTO data, recipient records and recipient names directly by message id. Removal is
 * split into a permission check and the removal itself, both keyed by a string identifier rather
 * than a numeric id.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.modulo.mensagem.api.listener.IPesquisaMensagemListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.DadosIniciaisPesquisaMensagemTO;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public interface IPesquisaMensagemFacade
{
	void pesquisarMensagens(Date dataInicial, Date dataFinal) throws Exception;

	void adicionarListener(IPesquisaMensagemListener pesquisaMensagemListener);

	void removerListener(IPesquisaMensagemListener pesquisaMensagemListener);

	List<MensagemDestinatario> getMensagemDestinatarios(long idMensagem) throws WSException;

	List<String> getDestinatarios(long idMensagem) throws WSException;

	/**
	 * This returns void, so a refusal can only surface as the declared WSException.
	 */
	void permiteRemoverMensagem(String identificador) throws WSException;

	void removerMensagem(String identificador) throws Exception;

	List<MensagemTO> listarCaixaDeEntrada() throws WSException;

    MensagemTO getMensagemCaixaEntrada(long id) throws WSException;


	/**
	 * Besides WSException it declares ValidationException, the only method here that does.
	 */
	void marcaComoLida(long idMensagem) throws WSException, ValidationException;

	List<MensagemTO> listarCaixaDeSaida() throws WSException;

    MensagemTO getMensagemCaixaSaida(long id) throws WSException;

	int getQuantidadeNaoLidosCaixaDeEntrada() throws WSException;

    DadosIniciaisPesquisaMensagemTO getDadosIniciaisPesquisaMensagem() throws Exception;
}
