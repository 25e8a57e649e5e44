package com.dorrotec.sim3g.modulo.gps.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.LocalCoordenadaGPSVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaRelatorioCoordenadaGPSBO implements ICommand {

	/**
	 * Cria o relatório de coordenada GPS por local
	 * 
	 * Contexto de entrada:
	 * 
	 * Contexto de saída:
	 * "LOCALCOORDENADAGPSVOLIST" List Lista de endereços dos locais do sistema inteiro e as 
	 * coordenadas correspondentes de cada um
	 * 
	 * @param contexto Context
	 * @return void
	 * @throws Exception
	 */	
	public void execute(Context contexto) throws Exception {
		List retorno = new ArrayList();

		ILocalFilialDAO dao = (ILocalFilialDAO) DAOFactory.getDao(LocalFilial.class);
		List enderecos = dao.buscaLocalRelatorioCoordenadaGPS();

	    Iterator it = enderecos.iterator();
	    Object[] obj;
	    PontoGps ponto;
	    String latitudeFormatada;
	    String longitudeFormatada;
	    while (it.hasNext()) {
			obj = (Object[]) it.next();
			ponto = new PontoGps();
			ponto.setLatitude((BigDecimal)obj[12]);
			ponto.setLongitude((BigDecimal)obj[13]);
			
			latitudeFormatada = "";
			longitudeFormatada = "";
			
			if (ponto.getLatitude() != null) {
				latitudeFormatada = PontoGpsUtils.latitudeToString(ponto);
			}
			if (ponto.getLongitude() != null) {
				longitudeFormatada = PontoGpsUtils.longitudeToString(ponto);
			}
			
			LocalCoordenadaGPSVO localCoordenadaGPSVO = new LocalCoordenadaGPSVO(
					  Long.valueOf(String.valueOf(obj[0])),  
					  String.valueOf(obj[1]), 
					  Long.valueOf(String.valueOf(obj[2])), 
					  String.valueOf(obj[3]), 
					  String.valueOf(obj[4]), 
					  Long.valueOf(String.valueOf(obj[5])), 
					  String.valueOf(obj[6]), 
					  Long.valueOf(String.valueOf(obj[7])), 
					  String.valueOf(obj[8]), 
					  Long.valueOf(String.valueOf(obj[9])), 
					  String.valueOf(obj[10]), 
					  obj[11] != null ? Long.valueOf(String.valueOf(obj[11])) :  new Long(0), 
			          latitudeFormatada, 
			          longitudeFormatada);
			
			retorno.add(localCoordenadaGPSVO);
	    }
	    
	    contexto.set("LOCALCOORDENADAGPSVOLIST", retorno);
	}	
	
}
