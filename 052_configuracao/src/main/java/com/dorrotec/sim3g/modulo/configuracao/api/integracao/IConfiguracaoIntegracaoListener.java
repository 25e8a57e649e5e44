package com.dorrotec.sim3g.modulo.configuracao.api.integracao;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Receives results from the integration facade. It extends the grid listener for
 * WsConfigIntegracaoTO rows and adds grid and list-view serialization callbacks. listaItens is a
 * raw List, so its element type is not fixed.
 */
public interface IConfiguracaoIntegracaoListener extends ISlickGridListener<WsConfigIntegracaoTO>
{

    /**
     * Serializa o resultado de uma pesquisa do tipo grid para JSON.
     * 
     * @param itens
     *            a lista de itens do resultado.
     * @param listaItens
     * @param count
     *            a quantidade de itens.
     */
    void serializeSearchGrid(List<TableTO> itens, List listaItens, int count);

    /**
     * Serializa o resultado de uma pesquisa do tipo listview para JSON.
     * 
     * @param itens
     *            a lista de registros.
     */
    void serializeSearchShortcut(List<TableTO> itens);
}
