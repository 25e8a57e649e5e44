/*
 * Grid listener for occurrence rows, extended with a callback that delivers a list of ComboTO
 * entries.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IOcorrenciaDegenerativaListener extends ISlickGridListener<OcorrenciaDegenerativaTO> {
  public void atualizaComboToList(List<ComboTO> list);
}
