package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.listener;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Grid callbacks for supervisor rows; cota ids arrive here as Strings, although the facades use
 * Long.
 */
public interface IDistribuicaoCotaSupervisorListener extends ISlickGridListener<DistribuicaoCotaSupervisorTO> {

	void serializeSearchGrid(List<TableTO> tabelas, List lista, int total) throws Exception;

	void serializeSearchShortcut(List<TableTO> list) throws Exception;

	void atualizarFlag(String idCota, boolean selectAll);

	void atualizarId(String idCota, String str);

	void atualizarList(String idCota, List<ComboTO> list);

	/**
	 * This overload takes an already formatted String; the next one takes a BigDecimal.
	 */
	void atualizarValor(String idCota, String str);

	void atualizarValor(String idCota, BigDecimal value);

}
