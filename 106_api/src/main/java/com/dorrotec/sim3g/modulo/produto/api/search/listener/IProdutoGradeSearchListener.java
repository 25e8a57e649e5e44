/*
 * Callback contract for grade search output: a shortcut list and a grid list of TableTO, where the
 * grid callback also gets columns and a result count, plus a list of ComboTO grade entries.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IProdutoGradeSearchListener {

	void serializeSearchShortcut( List<TableTO> lstTO ) throws Exception;

	void serializeSearchGrid( List<TableTO> lstTO, List listColumns, int qtdResultados ) throws Exception;
	
	void serializeProdutoGrade( List<ComboTO> list ) throws Exception;
}
