/*
 * Extends the ISlickGridListener contract for IndicadorParametroTO rows with three extra
 * callbacks. Through them an implementer is handed a column combo list, an updated
 * series-parameter list and a multiple-series flag.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieParamTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IIndicadorParametroListener extends ISlickGridListener<IndicadorParametroTO> {
	public void retrieveColunaListContext(List<ComboTO> comboList);
	public void atualizaSerieParamList(List<IndicadorSerieParamTO> serieParamList, boolean serieParamListEhIgual);
	/**
	 * Despite the is prefix this returns void, so the flag is pushed in by the caller rather than
	 * queried.
	 */
	public void isVariasSeries(boolean variasSeries);
}
