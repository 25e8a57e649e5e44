/*
 * Service contract for the Visao360 panel grid; both operations are void and take the listener as
 * their first argument, followed by the account and operation-type ids.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service.painel;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IVisao360PainelGridService extends IService {

  void atualizaItens(IVisao360PainelGridListener listener, long idConta, long idTipoOperacao) throws WSException;

  /**
   * Dates, sort column, sort direction and search columns all arrive as strings, and offset and
   * limit carry the paging.
   */
  void busca(IVisao360PainelGridListener listener, long idConta, long idTipoOperacao, String dataInicial,
             String dataFinal, String operacao, String value, String sortCol, String sortDir, String searchColumns,
             int offset, int limit) throws WSException;
}
