/*
 * Carries one justification of an atendimento (its id, type, observation and optional image list)
 * between the entity layer and the logic layer. The static createFrom methods read an
 * AtendimentoJustificativa entity and turn its TipoJustificativa through the given factory.
 * toAtendimentoJustificativa writes the values back into an entity and builds the image entities
 * in list order. Both altera methods return new instances that keep the current id.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntityFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe com os dados passados na criação de JustificativaVO.
 * A classe armazena o tipo de justificativa, a observação e a lista de imagens.
 */
public class JustificativaVO {

	/**
	 * Stays 0 when a constructor without an id is used; toAtendimentoJustificativa copies it into
	 * the entity as is.
	 */
	long id = 0L;

	/**
	 * Tipo de justificativa que se deseja adicionar à lista de justificativas do atendimento.
	 */
	TipoJustificativaEntity tipo;
	/**
	 * Observação da justificativa a ser abonada.
	 */
	String observacao;

	/**
	 * Null when the instance is built without images; toAtendimentoJustificativa then leaves the
	 * entity's image list unchanged.
	 */
	private List<AtendimentoJustificativaImagemEntity> imagens;

	public JustificativaVO(final TipoJustificativaEntity tipo, final String observacao) {
		this(0L, tipo, observacao);
	}

	/**
	 * Unlike the other list constructor, this one takes no id, so id keeps its default of 0.
	 */
	public JustificativaVO(TipoJustificativaEntity tipo, String observacao, List<AtendimentoJustificativaImagemEntity> imagens) {
		this.tipo = tipo;
		this.observacao = observacao;
		this.imagens = imagens;
	}

	/**
	 * Leaves imagens null, so converting this instance sets no image list on the entity.
	 */
	public JustificativaVO(final long id, final TipoJustificativaEntity tipo, final String observacao) {
		this.id = id;
		this.tipo = tipo;
		this.observacao = observacao;
	}

	public JustificativaVO(final long id, final TipoJustificativaEntity tipo, final String observacao,
			final List<AtendimentoJustificativaImagemEntity> imagens) {
		this.id = id;
		this.tipo = tipo;
		this.observacao = observacao;
		this.imagens = imagens;
	}

	public String getObservacao() {
		return observacao;
	}

	public TipoJustificativaEntity getTipo() {
		return tipo;
	}

	/**
	 * Cria a justificativa baseada em uma entidade AtendimentoJustificativa.
	 * 
	 * @param aj Entidade de onde os dados da justificativa serão carregados.
	 * @param fcty Fábrica de TipoJustificativa.
	 * @return A justificativa do atendimento.
	 */
	public static JustificativaVO createFrom(final AtendimentoJustificativa aj, final TipoJustificativaEntityFactory fcty) {
		// The image list stays null here; use the overload that takes a list to attach images.
		return new JustificativaVO(aj.getPK(), fcty.createFrom(aj.getTipoJustificativa()), aj.getObservacao());
	}

	public static JustificativaVO createFrom(final AtendimentoJustificativa aj, final TipoJustificativaEntityFactory fcty,
			final List<AtendimentoJustificativaImagemEntity> imagens) {
		return new JustificativaVO(aj.getPK(), fcty.createFrom(aj.getTipoJustificativa()), aj.getObservacao(),imagens);
	}

	public void toAtendimentoJustificativa(final AtendimentoJustificativa aj) {
		aj.setIdAtendimentoJustificativa(this.id);
		aj.setObservacao(this.observacao);

		TipoJustificativa tipoJustificativa = new TipoJustificativa();
		// Only a new TipoJustificativa holding the id is attached, not a loaded one. tipo must not
		// be null, while a null tipo id is passed on as null.
		tipoJustificativa.setIdTipoJustificativa(this.tipo.getId() == null ? null : this.tipo.getId().longValue());
		aj.setTipoJustificativa(tipoJustificativa);

		// A null list leaves the entity's images untouched; an empty list replaces them with an
		// empty one.
		if(imagens != null) {
			List<AtendimentoJusImagem> imgs = new ArrayList<AtendimentoJusImagem>(imagens.size());
			for(int i = 0; i < imagens.size(); i++) {
				AtendimentoJusImagem atendimentoJusImagem = new AtendimentoJusImagem();
				atendimentoJusImagem.setAtendimentoJustificativa(aj);
				atendimentoJusImagem.setDescricao(imagens.get(i).getDescricao());
				atendimentoJusImagem.setImagem(imagens.get(i).getImagem());
				atendimentoJusImagem.setLatitude(imagens.get(i).getLatitude());
				atendimentoJusImagem.setLongitude(imagens.get(i).getLongitude());
				atendimentoJusImagem.setAltitude(imagens.get(i).getAltitude());
				// Ordem is the list index, so three images get 0, 1 and 2 in the order given, each
				// linked back to aj.
				atendimentoJusImagem.setOrdem(i);

				imgs.add(atendimentoJusImagem);
			}

			aj.setAtendimentoJusImagemList(imgs);
		}
	}

	/**
	 * Keeps this.id but takes type, observation and images from the arguments; this instance is
	 * not changed.
	 */
	public JustificativaVO altera(final TipoJustificativaEntity tipo, final String observacao, List<AtendimentoJustificativaImagemEntity> imagens) {
		return new JustificativaVO(this.id, tipo, observacao,imagens);
	}
	
	/**
	 * Sets the list on this instance and also returns a new instance with the same id, type and
	 * observation and that list.
	 */
	public JustificativaVO alterarAtendimentoJusImagensLista(final List<AtendimentoJustificativaImagemEntity> imagensLista) {
		this.imagens = imagensLista;
		return new JustificativaVO(this.id, this.getTipo(), this.getObservacao(), imagensLista);
	}

	public List<AtendimentoJustificativaImagemEntity> getImagens() {
		return imagens;
	}
}
