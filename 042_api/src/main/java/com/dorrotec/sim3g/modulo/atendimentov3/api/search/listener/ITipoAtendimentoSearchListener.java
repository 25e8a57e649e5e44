/*
 * Callback contract for search results: grid rows with their columns and a row count, shortcut
 * rows, or combo options.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface ITipoAtendimentoSearchListener {
	/**
	 * col is a raw List, so the element type of the columns is not checked by the compiler.
	 */
	void serializeSearchGrid(List<TableTO> data, List col, int rows) throws Exception;
	void serializeSearchShortcut(List<TableTO> data) throws Exception;
	void serializeTipoAtendimento(List<ComboTO> data) throws Exception;
}
