/*
 * Read-only view of an answer option of a survey question: its description, the identity of its
 * question and its order.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public interface IPesquisaPerguntaRespostaEntity {

    String getDescricao();

    Identity<PesquisaPergunta> getPesquisaPergunta();

    long getOrdem();
}
