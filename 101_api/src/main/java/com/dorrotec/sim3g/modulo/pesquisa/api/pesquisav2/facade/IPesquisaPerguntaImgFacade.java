/*
 * Service contract for a question's images: adding, loading, removing, deleting, captioning and
 * cloning them between questions. Alongside these sit confirm and cancel steps for pending changes
 * and access to the loaded images grouped by question. Loading is also possible for a whole survey
 * at once.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;
import java.util.Map;

public interface IPesquisaPerguntaImgFacade {

	public void addImagem(long idPergunta, byte[] imagem, String nomeImagem) throws Exception;

	public void carregarImagens(long idPergunta) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IPesquisaListener> getEventDelegator();

	public void removerImagem(final long idPergunta, final long idImagem) throws Exception;

	public void deletaImagens(final long idPergunta);

	/**
	 * confirmarAlteracao and cancelarAlteracao form a pair, each taking the question id, and
	 * neither declares a checked exception.
	 */
	public void confirmarAlteracao(final long idPergunta);

	public void cancelarAlteracao(final long idPergunta);

	public void alterarLegenda(final long idPergunta, final long idImagem, final String legenda) throws Exception;

	/**
	 * The only method here that declares LogicException; it copies from one question id to
	 * another.
	 */
	void clonarPerguntaImagens(final long idPerguntaOrigem, final long idPerguntaDestino) throws LogicException;

	/**
	 * Returns images grouped under Long keys, the same map shape that
	 * IPesquisaFacade.salvarPesquisaJSON takes.
	 */
	public Map<Long, List<PesquisaPerguntaImg>> getPerguntaImagens();

	public void carregarImagensPorPesquisa(long idPesquisa) throws Exception;

}
