/*
 * Extends IDAO with per-option queries. It returns ids with answered counts for a PesquisaPergunta
 * over a date window and a usuarioLogado, a per-Usuario list with a Byte flag and a current Date,
 * and a list by PesquisaPerguntaOpcao.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IPesquisaPergResulOpcaoDAO extends IDAO {
  
  List buscaIdEntidadeEQtdeRespondidaPorPeriodo(PesquisaPergunta pesquisaPergunta, Date dataInicio, Date dataFim,
      Usuario usuarioLogado) throws DAOException;

  List busca(Usuario usuario, Byte t_120, Date agora) throws DAOException;
  
  /**
   * Declares no DAOException, unlike the other two methods.
   */
  List buscaPorPesquisaPerguntaOpcao(PesquisaPerguntaOpcao pesquisaPerguntaOpcao);

}
