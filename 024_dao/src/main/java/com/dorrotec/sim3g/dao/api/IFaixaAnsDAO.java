package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * Single lookup that declares no DAOException and takes a boxed idTipoServico.
 */
public interface IFaixaAnsDAO extends IDAO {

    /**
     * Pagina Principal - Indicador Desempenho Serviço. Indicador IDSP.
     * 
     * Busca a FaixaDesempenho vinculada ao Tipo de Serviço, definida de acordo com o valor do SLA por Empresa
     */
    public List buscaFaixaSlaPorParceiro(Long idTipoServico, Class timestamp);

}
