/*
 * Mutable holder bundling a selected price-table id, the price-table combo options and a list of
 * mixes. Setters store the given list references without copying or null checks, and getters
 * return those same references.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisMixTO {

    /**
     * Nothing in this class ties this id to tabelaPrecoList or checks that it appears among those
     * combos.
     */
    private String idTabelaPreco;
    
    private List<ComboTO> tabelaPrecoList;
    
    private List<MixTO> mixList;

    public String getIdTabelaPreco() {
        return idTabelaPreco;
    }

    public void setIdTabelaPreco(final String idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }
    
    public List<ComboTO> getTabelaPrecoList() {
        return tabelaPrecoList;
    }

    public void setTabelaPrecoList(final List<ComboTO> tabelaPrecoList) {
        this.tabelaPrecoList = tabelaPrecoList;
    }

    public List<MixTO> getMixList() {
        return mixList;
    }

    public void setMixList(final List<MixTO> mixList) {
        this.mixList = mixList;
    }
}
