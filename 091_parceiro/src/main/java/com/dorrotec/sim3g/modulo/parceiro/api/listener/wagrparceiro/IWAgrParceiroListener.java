/*
 * Declares callbacks for a slick grid of WAgrParceiroTO rows, plus one hook that receives a
 * refreshed list of combo entries.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener.wagrparceiro;

import com.dorrotec.sim3g.modulo.parceiro.api.to.WAgrParceiroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IWAgrParceiroListener extends ISlickGridListener<WAgrParceiroTO> {

    public void atualizaComboToList(List<ComboTO> comboToList);
}
