/*
 * Builds the GPS coordinate report. Address rows from the LocalFilial DAO are turned one by one
 * into LocalCoordenadaGPSVO objects with formatted latitude and longitude. The finished list is
 * stored in the context under "LOCALCOORDENADAGPSVOLIST", and no context input is read.
 */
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
	    Object[] linha;
	    PontoGps ponto;
	    String latitudeFormatada;
	    String longitudeFormatada;
	    while (it.hasNext()) {
			linha = (Object[]) it.next();
			ponto = new PontoGps();
			// Columns 12 and 13 must hold BigDecimal values or null, or the cast throws; PontoGps
			// only carries them to the formatting utilities.
			ponto.setLatitude((BigDecimal)linha[12]);
			ponto.setLongitude((BigDecimal)linha[13]);
			
			// Reset for every row, so a null coordinate gives an empty string instead of the
			// previous row's text.
			latitudeFormatada = "";
			longitudeFormatada = "";
			
			if (ponto.getLatitude() != null) {
				latitudeFormatada = PontoGpsUtils.latitudeToString(ponto);
			}
			if (ponto.getLongitude() != null) {
				longitudeFormatada = PontoGpsUtils.longitudeToString(ponto);
			}
			
			// Columns 0, 2, 5, 7 and 9 pass through String.valueOf and then Long.valueOf, so a
			// null there becomes "null" and throws NumberFormatException. Only column 11 is
			// null-checked, and it defaults to 0.
			LocalCoordenadaGPSVO localCoordenadaGPSVO = new LocalCoordenadaGPSVO(
					  Long.valueOf(String.valueOf(linha[0])),  
					  String.valueOf(linha[1]), 
					  Long.valueOf(String.valueOf(linha[2])), 
					  String.valueOf(linha[3]), 
					  String.valueOf(linha[4]), 
					  Long.valueOf(String.valueOf(linha[5])), 
					  String.valueOf(linha[6]), 
					  Long.valueOf(String.valueOf(linha[7])), 
					  String.valueOf(linha[8]), 
					  Long.valueOf(String.valueOf(linha[9])), 
					  String.valueOf(linha[10]), 
					  linha[11] != null ? Long.valueOf(String.valueOf(linha[11])) :  new Long(0), 
			          latitudeFormatada, 
			          longitudeFormatada);
			
			retorno.add(localCoordenadaGPSVO);
	    }
	    
	    contexto.set("LOCALCOORDENADAGPSVOLIST", retorno);
	}	
	
}
