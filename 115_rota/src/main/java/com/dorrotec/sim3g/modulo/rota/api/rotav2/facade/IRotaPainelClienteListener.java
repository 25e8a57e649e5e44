/*
 * Grid listener for MapRotaTO rows. It also receives column definitions, single-row and list
 * updates, frequency combo entries and a location count.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.ColumnGridTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IRotaPainelClienteListener extends ISlickGridListener<MapRotaTO>{
	void atualizarColumnsGrid(List<ColumnGridTO> columns);
	
	/**
	 * The only callback here that receives a route id alongside the row.
	 */
	void atualizaItem(MapRotaTO rotaLocal, long idRota);
	
	void atualizarLocalParceiro(MapRotaTO rotaLocal);
	
	void atualizaMapRotaTO(List<MapRotaTO> rotaLocal);
	
	void atualizaItemsGrid(List<MapRotaTO> rotaLocal);
	
	void popularComboFrenquencia(List<ComboTO> frenquencias);
	
	void atualizarLocalParceiroCount(int count);

	void atualizarAddRotaLocal(MapRotaTO map);
}
