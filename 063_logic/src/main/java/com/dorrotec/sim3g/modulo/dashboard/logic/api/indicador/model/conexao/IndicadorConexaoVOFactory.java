/*
 * Builds IndicadorConexaoVO instances from the connections the repository returns, turning each
 * map entry into a combo entry of connection id and description. createNew lets a repository
 * failure propagate and selects id 0. createFrom logs the failure instead, falls back to an empty
 * map, and selects the indicator's connection id, or 0 when it has none.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.conexao;

import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class IndicadorConexaoVOFactory {

	public IndicadorConexaoVO createNew() throws WSException {
		Map<Long, Conexao> mapConexoes = new IndicadorAggregateRepository()
				.buscarConexoes();
		List<ComboTO> indicadorConexaoList = getIndicadorConexaoComboTOList(mapConexoes);
		return new IndicadorConexaoVO(mapConexoes, 0L, indicadorConexaoList);
	}

	public IndicadorConexaoVO createFrom(Indicador indicador) {
		// This empty map is kept when the lookup throws, so the value object is still built, with
		// no connection choices.
		Map<Long, Conexao> mapConexoes = new HashMap<Long, Conexao>(0);
		try {
			mapConexoes = new IndicadorAggregateRepository().buscarConexoes();
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error(e.getMessage());
		}
		List<ComboTO> indicadorConexaoList = getIndicadorConexaoComboTOList(mapConexoes);
		// indicador must not be null; only its connection may be.
		return new IndicadorConexaoVO(mapConexoes, (indicador.getConexao() !=null)?indicador.getConexao().getIdConexao():0L , indicadorConexaoList);
	}

	private List<ComboTO> getIndicadorConexaoComboTOList(
			Map<Long, Conexao> mapConexoes) {
		List<ComboTO> indicadorConexaoList = new ArrayList<ComboTO>(0);
		// A null or empty map yields an empty list rather than null.
		if (mapConexoes != null && mapConexoes.size() > 0) {
			Iterator<Entry<Long, Conexao>> iterator = mapConexoes.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Entry<Long, Conexao> entry = iterator.next();
				// The combo id is taken from the Conexao value, not from the map key.
				ComboTO to = new ComboTO(entry.getValue().getIdConexao(),
						entry.getValue().getDescricao());
				indicadorConexaoList.add(to);
			}
		}
		return indicadorConexaoList;
	}
}
