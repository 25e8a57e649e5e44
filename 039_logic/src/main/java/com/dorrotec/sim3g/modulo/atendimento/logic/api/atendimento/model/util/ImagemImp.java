package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.util;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaImagemTO;

/**
 * Imagem avulsa (bytes, descricao e posicao GPS) entregue as telas de atendimento: a mesma
 * imagem de {@link AtendimentoJustificativaImagemTO}.
 */
public class ImagemImp extends AtendimentoJustificativaImagemTO {

	private static final long serialVersionUID = 1L;
}
