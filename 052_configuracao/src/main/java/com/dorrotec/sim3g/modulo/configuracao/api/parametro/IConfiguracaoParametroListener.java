package com.dorrotec.sim3g.modulo.configuracao.api.parametro;

import com.dorrotec.sim3g.modulo.configuracao.api.to.ParametroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Receives results from the parameter facade and is registered through
 * IConfiguracaoParametroFacade.getEventDelegator(). Besides the ParametroTO grid callbacks, it
 * gets atualizaItemsSalvos. That method and listaItens take raw Lists, so the signature does not
 * fix the element type.
 */
public interface IConfiguracaoParametroListener extends ISlickGridListener<ParametroTO> {
    
    /**
     * Serializa o resultado de uma pesquisa do tipo grid para JSON.
     * @param itens<TableTO>
     * 			A lista de itens do resultado.
     * @param listaItens
     * 			A lista de itens.
     * @param count
     * 			A quantidade de itens.
     */
    void serializeSearchGrid(List<TableTO> itens, List listaItens, int count );

    /**
     * Serializa o resultado de uma pesquisa do tipo listview para JSON.
     * @param itens<TableTO>
     * 			A lista de registros.
     */
    void serializeSearchShortcut(List<TableTO> itens );
    
    /**
     * Atualiza a lista de parâmetros.
     * 
     * @param itens
     * 			Os parâmetros.
     */
    void atualizaItemsSalvos(List itens);
}
