/*
 * Receiver of holiday results from IFeriadoFacade: full lists, one changed item, and the option
 * lists for the day, month and holiday-type combos.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.FeriadoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IFeriadoListener {

    void atualizaFeriadoList(List<FeriadoTO> feriado) ;

    void atualizaComboDias(List<ComboTO> diaList) ;

    void atualizaComboMeses(List<ComboTO> meses) ;

    void atualizaItem(FeriadoTO feriadoTO) ;

    void atualizaComboTipoFeriado(List<ComboTO> tipoFeriado) ;
    
    void atualizaFeriado(List<FeriadoTO> feriado);
}
