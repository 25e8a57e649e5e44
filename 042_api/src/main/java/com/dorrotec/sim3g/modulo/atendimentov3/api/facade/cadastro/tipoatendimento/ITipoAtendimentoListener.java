/*
 * Callback contract for the TipoAtendimentoTO grid: it inherits the ISlickGridListener row
 * callbacks and adds two methods that receive ComboTO lists, matching the facade's two
 * combo-loading calls.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoAtendimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoAtendimentoListener extends ISlickGridListener<TipoAtendimentoTO>
{
	void atualizaComboQuandoAutenticacao(List<ComboTO> list);

	void atualizaComboTipoAutenticacao(List<ComboTO> list);

}
