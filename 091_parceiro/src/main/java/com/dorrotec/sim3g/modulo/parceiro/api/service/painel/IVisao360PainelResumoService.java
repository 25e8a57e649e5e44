/*
 * Service contract that builds a Visao360PainelResumoTO for an account and operation type over a
 * date range; one overload adds a nullable optional id, and getOrdem gives an integer order.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service.painel;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to.Visao360PainelResumoTO;

import java.util.Date;

public interface IVisao360PainelResumoService extends IService {

  Visao360PainelResumoTO getTO(long idConta, long idTipoOperacao, Long idOpcional, Date inicio, Date fim)
      throws Exception;

  Visao360PainelResumoTO getTO(long idConta, long idTipoOperacao, Date inicio, Date fim) throws Exception;

  int getOrdem();
}
