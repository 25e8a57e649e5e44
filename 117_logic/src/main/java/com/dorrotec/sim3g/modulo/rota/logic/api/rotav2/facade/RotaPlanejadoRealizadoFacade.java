/*
 * Serves one route's planned-versus-performed views. It loads the route's indicator tree, records
 * its nodes in keyMap, adds indicator rows to a grid component and pushes results to two listener
 * delegators, one for indicators and one for maps. getRotaIndicadorByYear must run before
 * getRotaIndicador, because only the former fills keyMap. The remaining methods forward to static
 * logic calls and leave this state alone.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPlanejadoRealizadoFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPlanejadoRealizadoIndicadorListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPlanejadoRealizadoMapsListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaIndicadorTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic.RotaLogic;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic.RotaRealizadoPlanejadoLogic;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.RotaRealizadoPlanejadoTree;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.sequence.ISequenceGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RotaPlanejadoRealizadoFacade implements
		IRotaPlanejadoRealizadoFacade {

	private Long idRota;
	private SlickGridComponent<RotaIndicadorTO> slickGridRotaPlanejadoRealizado;
	/**
	 * Looks up tree nodes by key for drill-down; it is filled by atribuiParentKeys and is never
	 * cleared in this class.
	 */
	Map<Long, RotaRealizadoPlanejadoTree> keyMap;
	private IRotaPlanejadoRealizadoMapsListener listenerMaps;
	private IRotaPlanejadoRealizadoIndicadorListener listenerIndicador;
	private ISequenceGenerator sequence;
	private String sequenceGeneratorKey;

	public RotaPlanejadoRealizadoFacade(Long idRota) {
		this.idRota = idRota;
		slickGridRotaPlanejadoRealizado = new SlickGridComponent<RotaIndicadorTO>(RotaIndicador.class);
		keyMap = new HashMap();
		listenerMaps = EventDelegatorFactory.createEventDelegator(IRotaPlanejadoRealizadoMapsListener.class);
		// Each delegator is typed as its listener interface for firing events here, and the
		// getters above cast the same object to IEventDelegator for callers.
		listenerIndicador = EventDelegatorFactory.createEventDelegator(IRotaPlanejadoRealizadoIndicadorListener.class);
		sequence = ServiceManager.get(ISequenceGenerator.class);
		// Passed to every sequence call of this facade so its generated keys share one name, e.g.
		// rotaRealizadoPlanejado_1700000000000 for a facade created at that millisecond.
		sequenceGeneratorKey = "rotaRealizadoPlanejado_" + System.currentTimeMillis();
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRotaPlanejadoRealizadoMapsListener> getEventDelegatorMaps() {
		return (EventDelegatorFactory.IEventDelegator<IRotaPlanejadoRealizadoMapsListener>) listenerMaps;
	}
	public EventDelegatorFactory.IEventDelegator<IRotaPlanejadoRealizadoIndicadorListener> getEventDelegatorIndicador() {
		return (EventDelegatorFactory.IEventDelegator<IRotaPlanejadoRealizadoIndicadorListener>) listenerIndicador;
	}

	@Override
	public void getRotaIndicadorByYear(Long anoDe, Long anoAte) throws Exception{
		RotaRealizadoPlanejadoTree rotaTree = RotaRealizadoPlanejadoLogic.getRotaIndicadores(idRota, sequence, sequenceGeneratorKey);
		// Fills keyMap from the tree so that later getRotaIndicador calls can find a node by its
		// key.
		RotaRealizadoPlanejadoLogic.atribuiParentKeys(keyMap, rotaTree, sequence, sequenceGeneratorKey);
		// Only the children of the tree's root are sent to the grid and listeners here.
		List<RotaIndicadorTO> toList = RotaRealizadoPlanejadoLogic.getIndicadoresFilhos(rotaTree);
		slickGridRotaPlanejadoRealizado.addItens(toList);
		listenerIndicador.atualizaItemsByYear(toList);
	}

	@Override
	public void getRotaIndicador(Long parent) throws Exception{
		List<RotaIndicadorTO> toList = new ArrayList(); 
		// A key not in keyMap, for example before any year load, yields null, and that null is
		// handed to getIndicadoresFilhos.
		toList = RotaRealizadoPlanejadoLogic.getIndicadoresFilhos(keyMap.get(parent));
		slickGridRotaPlanejadoRealizado.addItens(toList);
		listenerIndicador.atualizaItems(toList);
	}
	
	public void getRotaLocalForDay(Date data) throws Exception{
		// Planned locations for the day go to atualizarRotaLocal, while performed visits in the
		// next method go to atualizaSortable.
		List<MapRotaTO> rotaLocalList = RotaRealizadoPlanejadoLogic.getLocalParceiroListRotaLocal(data, idRota);
		listenerMaps.atualizarRotaLocal(rotaLocalList);
	}
	
	@Override
	public void getRotaRealizadaForDay(Date data, String termo,
			Long[] idsCliente, Long[] idsLocal,
			Long[] idsCidade, Long[] idsUF)
			throws Exception {
		List<MapRotaTO> rotaRealizadaList = RotaRealizadoPlanejadoLogic
				.getLocalParceiroListRotaRealizadaForFilters(idRota, data,
						termo, idsCliente, idsLocal,
						idsCidade, idsUF);  
		listenerMaps.atualizaSortable(rotaRealizadaList);
	}
	
	@Override
	public RotaTO getRotaTO(Long id) throws Exception {
		// Uses the id argument, not the idRota this facade was built for.
		return RotaRealizadoPlanejadoLogic.getRotaTO(id);
	}

	
	@Override
	public boolean isPossuiImage(Long idParceiro) throws Exception {
		return RotaLogic.isPossuiImage(idParceiro);
	}

	@Override
	public byte[] getLogoParceiro(Long idParceiro) throws Exception {
		return RotaLogic.getLogoParceiro(idParceiro);
	}

}
