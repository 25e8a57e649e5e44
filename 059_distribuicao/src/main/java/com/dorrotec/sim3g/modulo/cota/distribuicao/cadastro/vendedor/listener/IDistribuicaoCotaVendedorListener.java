/*
 * Callbacks for the view behind DistribuicaoCotaVendedorTO rows: beyond the inherited
 * ISlickGridListener grid events, it receives text, numeric and list values keyed by id,
 * visibility flags, and search-grid definitions to serialize.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.listener;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.math.BigDecimal;
import java.util.List;

public interface IDistribuicaoCotaVendedorListener extends ISlickGridListener<DistribuicaoCotaVendedorTO> {

    void atualizarId(String id, String descricao);

    void atualizarValor(String id, String descricao);

    /**
     * Overload of atualizarValor; the compile-time type of the second argument, String or
     * BigDecimal, picks which one runs.
     */
    void atualizarValor(String chave, BigDecimal value);

    void atualizarFlag(String id, boolean visivel);

    void atualizarList(String id, List<ComboTO> comboList);

    /**
     * gridComboList is a raw List, so its element type is not checked at compile time.
     */
    void serializeSearchGrid(List<TableTO> definitions, List gridComboList, int totalGrid) throws Exception;

    void serializeSearchShortcut(List<TableTO> definitions) throws Exception;

}
