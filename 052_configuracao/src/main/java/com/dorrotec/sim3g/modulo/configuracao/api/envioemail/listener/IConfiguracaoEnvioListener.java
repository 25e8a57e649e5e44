/*
 * Grid listener for sending configurations that also receives search results in two forms: a
 * shortcut list of TableTO rows, or grid data made of TableTO rows, a raw row list and a total
 * count.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.envioemail.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.to.ConfiguracaoEnvioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IConfiguracaoEnvioListener extends ISlickGridListener<ConfiguracaoEnvioTO> {

	void serializeSearchShortcut(List<TableTO> searchResult) throws Exception;

	void serializeSearchGrid(List<TableTO> searchResult, @SuppressWarnings("rawtypes") List list, int total) throws Exception;
}
