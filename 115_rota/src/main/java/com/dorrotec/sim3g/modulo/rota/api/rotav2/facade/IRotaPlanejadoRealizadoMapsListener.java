/*
 * Grid listener over MapRotaTO rows, with two extra callbacks that each receive a list of
 * MapRotaTO items.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IRotaPlanejadoRealizadoMapsListener extends ISlickGridListener<MapRotaTO> {

    void atualizaSortable(List<MapRotaTO> items);

    void atualizarRotaLocal(List<MapRotaTO> items);

}
