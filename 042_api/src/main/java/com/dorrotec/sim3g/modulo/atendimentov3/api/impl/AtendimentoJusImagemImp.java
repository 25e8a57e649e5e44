/*
 * Adapts an AtendimentoJusImagem to the IImagem interface by copying its justificativa link,
 * descricao, imagem and primary key into a new subclass instance.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.impl;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.util.api.IImagem;

public class AtendimentoJusImagemImp extends AtendimentoJusImagem implements IImagem {

	private static final long serialVersionUID = 1L;

	/**
	 * A null img throws NullPointerException at the first getter, before any field is set.
	 */
	public AtendimentoJusImagemImp(AtendimentoJusImagem img) {
		setAtendimentoJustificativa(img.getAtendimentoJustificativa());
		setDescricao(img.getDescricao());
		setImagem(img.getImagem());
		setPK(img.getPK());
	}

}
