package com.dorrotec.sim3g.modulo.email.impl.service;

import com.dorrotec.osgi.api.services.IService;

import java.util.Map;

/**
 * Interface para o envio de um e-mail com o relatorio anexado ao solicitante do pedido.
 */
public interface IEnviaEmailPedidoRelatorio extends IService {

    public String getPathJasperReport();

    public Map<String, Object> getParams();

    /**
     * Takes the id of the order whose requester gets the e-mail with the report attached.
     */
    public void create(long idPedido) throws Exception;

}
