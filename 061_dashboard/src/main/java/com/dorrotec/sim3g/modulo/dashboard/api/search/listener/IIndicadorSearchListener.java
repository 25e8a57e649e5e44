/*
 * Callbacks for indicator-search output: shortcut rows, grid rows with column models and a total
 * record count, and an indicator combo list.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IIndicadorSearchListener {

    void serializeSearchShortcut(List<TableTO> resultList) throws Exception;

    void serializeSearchGrid(List<TableTO> resultList, List columnModels, int totalRecords) throws Exception;

    void serializeIndicadores(List<ComboTO> indicadores) throws Exception;
}
