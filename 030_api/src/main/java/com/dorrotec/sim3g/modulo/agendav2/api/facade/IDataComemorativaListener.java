/*
 * Callback interface through which a facade pushes commemorative-date data back to its view:
 * option lists for the type, day and month combos, one changed item, and whole lists.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IDataComemorativaListener {

    void atualizaComboTipoDataComemorativa(ComboTO tipoComemorativa);

    /**
     * Overload of the variant above. Java picks between them by whether a single ComboTO or a List
     * is passed.
     */
    void atualizaComboTipoDataComemorativa(List<ComboTO> tipoComemorativa);

    void atualizarDataComemorativa(List<DataComemorativaTO> dataComemorativaTO);

    void atualizaItem(DataComemorativaTO dataComemorativa);

    void atualizaDataComemorativaList(List<DataComemorativaTO> dataComemorativa);

    void atualizaComboDias(List<ComboTO> diaList);

    void atualizaComboMeses(List<ComboTO> mesList);

}
