package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemPontoGpsAreaSedePorLocal;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class AtendimentoServiceLogic {
	/**
	* Calcula a distancia entre o pontoGps informado e o atendimento.
	* Retorna null quando o ponto gps do atendimento ja esta autenticado.
	* @param atendimento 
	* @param pontoGps 
	* @return distancia
	* @throws LogicException
	*/
	public static BigDecimal calculaDistancia(Atendimento atendimento, PontoGps pontoGps) throws LogicException {
		
		// Stays null when the point is authenticated, or when the local has no single headquarters
		// point.
		BigDecimal distanciaCalculada = null;

		// Verifica se o ponto gps do atendimento ja esta autenticado 
		if (atendimento.getIdnPontoGpsAutenticado() != 1) {
			
			// Recuperacao do Ponto GPS da sede do local atendido
			PontoGps pontoGpsSede = AtendimentoServiceLogic.getPontoGpsSede(atendimento.getLocalAtendido());
						
			// Validacao distancia usuario ate local de atendimento 	
			if (pontoGpsSede != null) {
				BigDecimal distancia = calculaDistanciaSede(pontoGpsSede, pontoGps);
				distanciaCalculada = distancia;
				
				BigDecimal distanciaMaximaDaSede = atendimento.getTipoAtendimento().getDistanciaPermitidaGps();

                // A missing allowed distance counts as zero, so any positive distance falls
                // outside the tolerance.
                if(distanciaMaximaDaSede == null)
                    distanciaMaximaDaSede = DecimalUtils.zero();
				
				// A null distance, from a missing GPS point, counts as outside the tolerance.
				Boolean distanciaDaSedeEstaForaDaToleranciaPermitida = ((distancia == null || distancia.compareTo(distanciaMaximaDaSede) > 0)); 
				
				// Caso a distancia ate a sede seja muito grande, 
				// verifica qual a distancia do ponto gps ate Local de area (talhao)
				if (distanciaDaSedeEstaForaDaToleranciaPermitida && atendimento.getLocalAtendido() != null) {
					// Falls back from the headquarters to the first area's polygon and then to its
					// subareas. The result is the last non-null distance computed, even if it is
					// still outside the tolerance.
					distancia = calculaDistanciaLocalArea(atendimento.getLocalAtendido(), pontoGps);
					
					if(distancia != null) 
						distanciaCalculada = distancia;
					
					distanciaDaSedeEstaForaDaToleranciaPermitida = ((distancia == null || distancia.compareTo(distanciaMaximaDaSede) > 0));
					
					// Caso a distancia ate o local do atendimento seja muito grande, 
					// verifica qual a distancia do ponto gps ate Local area SubArea(talhao)
					if (distanciaDaSedeEstaForaDaToleranciaPermitida) {
						Local local =  atendimento.getLocalAtendido();
						
						if (local.getLocalAreaList() != null && local.getLocalAreaList().size() > 0 ){
							// Only the first LocalArea of the list is checked.
							LocalArea la =  local.getLocalAreaList().get(0);
							distancia = calculaDistanciaLocalSubArea(la, pontoGps, distanciaMaximaDaSede);
							if(distancia != null) 
								distanciaCalculada = distancia;	
						}
					}					
				}
			} 
		} else {
		    distanciaCalculada = null;
		}
			   
			   
	return distanciaCalculada;
	}	
	
	/**
	 * Esse metodo e usado para retornar o ponto gps de sede do Local. Seja o Local o parceiro ou uma filial.
	 */
	public static PontoGps getPontoGpsSede(Local local){
		
		PontoGps pontoGpsSede = null;
		
		LocalArea localArea= getLocalArea(local);
		if (localArea != null){
			PontoGpsArea pontoGpsAreaSede = localArea.getPontoGpsAreaSede(); 
			if (pontoGpsAreaSede != null){
				List pontoGpsList = pontoGpsAreaSede.getPontoGpsList();
				if (pontoGpsList != null) {
					// Exactly one point is required. None gives null, and more than one logs an
					// error and also gives null.
					if (pontoGpsList.size() == 1){
						pontoGpsSede = (PontoGps) pontoGpsList.get(0);
					} else if (pontoGpsList.size() > 1) {
						Log.getLogger(ObtemPontoGpsAreaSedePorLocal.class).error("Um local sede somente pode ter um pontoGps, neste caso existem "+pontoGpsList.size());
					}
				}
			}
		}
		
		
		return pontoGpsSede;
	}

	
	public static LocalArea getLocalArea(Local local){
		LocalArea localArea = null;
		if (local != null){
			if (local.getLocalAreaList() != null && local.getLocalAreaList().size() > 0 ){
				localArea = local.getLocalAreaList().get(0);
			}

		}
		return localArea;
	}	
	
	private static BigDecimal calculaDistanciaSede(PontoGps sede, PontoGps pontoGps) { 
		BigDecimal distancia;
		
		if (pontoGps != null && sede != null) {
			Point pointSede = CroquiUtil.convertePontoGpsToPoint(sede);
			Point pointPontoGPS = CroquiUtil.convertePontoGpsToPoint(pontoGps);
			double distanca = CroquiUtil.distanciaPontoPonto(pointPontoGPS, pointSede);
			// new BigDecimal(double) keeps the exact binary value. For example, 0.1 becomes
			// 0.1000000000000000055511151231257827...
			distancia = new BigDecimal(distanca);
		} else {
			distancia = null;
		}
		
		return distancia;
	}
	
	private static BigDecimal calculaDistanciaLocalArea(Local local, PontoGps pontoGps) throws LogicException {

		if (local.getLocalAreaList() != null && local.getLocalAreaList().size() > 0){
			LocalArea la = local.getLocalAreaList().get(0);
			PontoGpsArea pontoGpsArea= la.getPontoGpsArea();
			if (pontoGpsArea != null){
				return calculaDistantciaPontoGpsArea(pontoGpsArea, pontoGps);
			}
		}
		
		return null;
	}
	
	private static BigDecimal calculaDistantciaPontoGpsArea(PontoGpsArea pontoGpsArea, PontoGps pontoGps) {
		
		// A missing area, an empty point list or a missing point yields null, which counts as
		// outside the tolerance.
		double distanca = 0.0; 
		BigDecimal distancia;
		
		if (pontoGpsArea != null && pontoGpsArea.getPontoGpsList() != null && pontoGpsArea.getPontoGpsList().size() > 0 && pontoGps != null) {
			Point[] poligono = CroquiUtil.convertePontoGpsAreaToPointArray(pontoGpsArea);
			Point ponto = CroquiUtil.convertePontoGpsToPoint(pontoGps);
			distanca = CroquiUtil.distanciaPontoPoligono(ponto, poligono);
			distancia = new BigDecimal(distanca);
		} else {
			distancia = null;
		}
		
		return distancia;
	}	
	
	private static BigDecimal calculaDistanciaLocalSubArea(LocalArea localArea, PontoGps pontoGps, BigDecimal distanciaMaximaDaSede) throws LogicException {
		BigDecimal distancia = null;
		
		if (localArea != null) { 
			List localAreaSubAreaList = localArea.getLocalAreaSubAreaList();
			if (localAreaSubAreaList != null) {
				// Stops at the first subarea within tolerance. Otherwise the last subarea's
				// distance is returned, and an empty list returns null.
				for (Iterator iterator = localAreaSubAreaList.iterator(); iterator.hasNext();) {
					LocalAreaSubArea subArea = (LocalAreaSubArea) iterator.next();
					distancia = calculaDistantciaPontoGpsArea(subArea.getPontoGpsArea(), pontoGps);
					// distancia is null when the subarea has no polygon or there is no GPS point.
					if (distancia != null && distancia.compareTo(distanciaMaximaDaSede) <= 0 ){
						break;
					}
				}
			}
		}
		
		return distancia;
	}
}
