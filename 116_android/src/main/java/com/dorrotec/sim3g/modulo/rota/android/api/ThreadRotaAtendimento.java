/*
 * Background thread that watches the device position against one route stop and, once close
 * enough, opens the attendance screen for that stop's client and local. Each pass checks the route
 * configuration and measures straight-line distances to three things: the stop's own coordinates,
 * the GPS points of its areas, and the sub-areas of its first local area. It keeps the smallest of
 * these. After a ten-second pause it ends the loop if the driving-navigation process is gone. If
 * the position is inside the configured distance, it selects the client, checks client and local
 * status, and either launches the activity or shows a warning; after that the loop ends.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.area.AreaGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Thread que rodara em background e será a responsavel por acionar o atendimento conforme requisitos que serão passados via parametro
* para ela.
**/
public class ThreadRotaAtendimento extends Thread {
	
	/**
	 * Route stop being watched; supplies its coordinates, area list and the route, order, local
	 * and partner ids passed to the activity.
	 */
	private RotaLocalTO to;
	/**
	 * Trigger settings: the distance threshold and the sede, area and sub-area flags read by
	 * validaConfiguracao.
	 */
	private ConfiguracaoRotaTO crto;
	/**
	 * Used to start the activity, reach the activity manager and, cast to Activity, show the
	 * warning dialog, so it must be an Activity whenever a warning can appear.
	 */
	private Context mContext;
	private long idUsuario;
	/**
	 * Position source queried each pass; distances are computed only while getLocation() returns
	 * non-null.
	 */
	private Gps location;
	
	/**
	 * Set in run just before the status checks; isParceiroAtivo and isLocalAtivo read it, so a
	 * client must be selected before they run.
	 */
	private IClienteFacade clienteFacade;
	/**
	 * Loop flag, cleared on invalid configuration, when navigation is not found, or after the
	 * single attendance attempt.
	 */
	private boolean running = true;
	
	public ThreadRotaAtendimento(RotaLocalTO to, ConfiguracaoRotaTO crto, Context c, long idUsuario){
		this.to = to;
		this.mContext = c;
		this.idUsuario = idUsuario;
		this.crto = crto;
		location = new Gps(c);
	}
	
	public void run(){
			
		while(running){
			
			// A missing or invalid configuration ends the thread on the first pass without reading
			// the location.
			if (crto == null || !validaConfiguracao(crto)) {
				running = false;
				continue;
			}
			
			if(location.getLocation() != null){
				
				// Stays at Integer.MAX_VALUE if any distance calculation throws, so that pass
				// cannot trigger attendance.
				int menorDistancia = Integer.MAX_VALUE;
				
				try {
					int distanciaSede = calculaDistanciaSede();
					int distanciaArea = calculaDistantciaArea();	
					int distanciaSubArea = calculaDistantciaSubArea();
				
					// Example: sede 800, area 0, sub-area 300 gives 300.
					menorDistancia = getMenorDistanciaSAS(distanciaSede, distanciaArea, distanciaSubArea);
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);	
				}
				
				try {
					sleep(10000);
					// When the navigation process is gone the loop ends after this pass, but this
					// pass still runs the distance check below.
					if(!isNavigationRunning())
						running = false;
					
					if(menorDistancia <= crto.getDistancia()){
						// Together with the check above, this triggers only strictly inside the
						// threshold: with distancia 500, a distance of 500 does nothing and 499
						// proceeds.
						if(menorDistancia != crto.getDistancia()){

							IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
							// Built from the stop's partner id with empty text fields and the
							// current date.
							ClienteTO clienteTO = new ClienteTO(to.getIdParceiro(), "", "", "", DateUtil.newDate(), true);

						    try {
						    	clienteFacade = clienteFacadeFactory.create(idUsuario);
						    	clienteFacade.selecionarCliente(clienteTO);
							} catch (Throwable e) {
	 							AndroidExceptionHandler.handle(e);
							}	
	 						// Attendance opens when client and local are both active, or when the
	 						// system parameter allows inactive ones.
	 						if((isParceiroAtivo() && isLocalAtivo(to.getIdLocal())) || isPermiteClienteOuLocalInativo()){		

								Intent i = new Intent(mContext, AtendimentoActivity.class);
								// NEW_TASK is required because the activity is started from a
								// plain Context on this background thread.
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								
								i = setParametros(i);
								
								mContext.startActivity(i);	
							}else{
								// Message key is this prefix plus a suffix naming what is
								// inactive, e.g. both inactive gives
								// standard.pedido.msg.atendimento.cliente.local.inativo.
								String mesagem = "standard.pedido.";	
								if(!isLocalAtivo(to.getIdLocal())){
									if(!isParceiroAtivo()){
										mesagem+="msg.atendimento.cliente.local.inativo";
									}else{
										mesagem+="msg.atendimento.local.inativo";
									}
								}else if(!isParceiroAtivo()){
									mesagem+= "msg.atendimento.cliente.inativo";
								}
								WsDialog.showAvisoDialog((Activity)mContext, mesagem);
							}
							
							// One attempt only: after launching or warning, the thread stops even
							// if the device stays nearby.
							running = false;
						}
					}

				}catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		}
	}
	
	/**
	 * Valid only with a positive distance and at least one of the area, sede or sub-area flags
	 * set; distancia 0, or all flags false, returns false.
	 */
	public boolean validaConfiguracao(ConfiguracaoRotaTO crto){
		if(crto.getDistancia() <= 0 || (!crto.isIdnConsiderarArea() && !crto.isIdnConsiderarPontoSede() && !crto.isIdnConsiderarSubArea()))
			return false;
		
		return true;
	}
	
	private int verificaDistanciaAteOPonto(BigDecimal latPonto, BigDecimal lngPonto){
		
		// Straight-line distance from the current fix to the given point, truncated to int, so
		// 12.9 becomes 12.
		float distancia = location.distanciaLinhaReta(location.getLocation().getLatitude(), location.getLocation().getLongitude(), latPonto.doubleValue(), lngPonto.doubleValue());
		
		return (int)distancia;
	}
	

	private int calculaDistanciaSede() {
		return verificaDistanciaAteOPonto(to.getLatitude(), to.getLongitude());
	}
	

	/**
	 * Minimum over all local areas that have a GPS area point, each measured to that area's
	 * nearest point; returns 0 when none has a point, which getMenorDistanciaSAS treats as absent.
	 */
	private int calculaDistantciaArea() throws RepositoryException{
		List<Integer> distanciaPontoArea = new ArrayList<Integer>();
		int menorDistancia = 0;
		int i = 0;

			for(; i < to.getLocalAreaList().size(); i++){
				if(to.getLocalAreaList().get(i).getPontoGpsArea() != null){
					Long chavePontoGpsArea = to.getLocalAreaList().get(i).getPontoGpsArea().getIdPontoGpsArea();
					Identity<AreaGpsEntity> idAreaPontoGps = Identity.createFrom(chavePontoGpsArea);						
					distanciaPontoArea.add(getMenorDistancia(idAreaPontoGps));
				}	
			}
			
			for(int j=0;j<distanciaPontoArea.size();j++){
				int d = distanciaPontoArea.get(j);
				if(j == 0)
					menorDistancia = d;
				else{
					if(menorDistancia >= d)
						menorDistancia = d;
				}
			}

		return menorDistancia;
	}
	
	/**
	 * Loads the GPS area and returns the distance to its closest point; a null id or an area
	 * without points yields 0. Points at 120, 90 and 150 give 90.
	 */
	private int getMenorDistancia(Identity<AreaGpsEntity> idAreaPontoGps) throws RepositoryException {
		int dis1 = 0;
		
		if (idAreaPontoGps != null) {
			AreaGpsEntity areaGpsEntity = new PontoGpsEntityRepository().getAreaGps(idAreaPontoGps);
			for(int i = 0; i < areaGpsEntity.getPontos().size(); i++){
				PontoGpsEntity ponto = areaGpsEntity.getPontos().get(i);
				if(i == 0)
					dis1 = verificaDistanciaAteOPonto(ponto.getLatitude(), ponto.getLongitude());
				else{
					//Se a distancia entre 2 pontos for menor que a primera distancia que foi setada
					int dis2 = verificaDistanciaAteOPonto(ponto.getLatitude(), ponto.getLongitude());
					if(dis1 >= dis2)
						dis1 = dis2;
				}
			}				
		}
		
		return dis1;
	}

	/**
	 * The sede distance is always a candidate; area and sub-area values of 0 mean no data and are
	 * skipped.
	 */
	public int getMenorDistanciaSAS (int distSede, int distArea, int distSubArea){
		int menorDistancia = distSede;
	
		if(distArea != 0)
			if(menorDistancia > distArea)
				menorDistancia = distArea;
		if(distSubArea != 0)
			if(menorDistancia > distSubArea)
				menorDistancia = distSubArea;
		
		return menorDistancia;
	}
	
	/**
	 * Uses only the Local of the first route area and that Local's first LocalArea, then takes the
	 * nearest point among its sub-areas' GPS areas; 0 when there is no area, no Local, no id or no
	 * sub-area point.
	 */
	private int calculaDistantciaSubArea() throws LogicException, RepositoryException {
		List<Integer> distanciaSubArea = new ArrayList<Integer>();
		int menorDistancia = 0;
		
		if (to.getLocalAreaList().size() > 0) {
			Local local = to.getLocalAreaList().get(0).getLocal();
			
			if (local != null) {
				List<LocalArea> localAreaList = local.getLocalAreaList();
				Long idLocalArea = localAreaList.get(0).getIdLocalArea(); 
				if(idLocalArea != null){
					List<LocalAreaSubAreaEntity> localAreaSubAreaEntityList = new LocalAreaSubAreaEntityRepository().buscarLocalAreaSubAreaPorLocalArea(idLocalArea);
					for(int i=0; i < localAreaSubAreaEntityList.size(); i++){
						LocalAreaSubAreaEntity lasae = localAreaSubAreaEntityList.get(i);
						if(lasae.getIdPontoGpsArea() != null){
							Identity<AreaGpsEntity> idAreaPontoGps = Identity.createFrom(lasae.getIdPontoGpsArea().longValue());						
							distanciaSubArea.add(getMenorDistancia(idAreaPontoGps));
						}
					}	
					
					for(int j=0;j<distanciaSubArea.size();j++){
						int d = distanciaSubArea.get(j);
						if(j == 0){
							menorDistancia = d;
						}else{ 
							if(menorDistancia >= d){
								menorDistancia = d;
							}
						}	
					}
				}
			}
		}		
		return menorDistancia;
	}
	
	/**
	 * The same id map goes under both HASH and ROTA; IDUNIDADE is always 0.
	 */
	private Intent setParametros(Intent i) { 	
		Long idCliente = to.getIdParceiro();
		Long idLocal = to.getIdLocal();
		long idUnidade = 0L;
		
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		
		parametros.put("IDROTA", to.getIdRota());
		parametros.put("ORDEM", to.getOrdem());
		parametros.put("IDLOCAL", idLocal);
		parametros.put("IDPARCEIRO", idCliente);
		
		i.putExtra("HASH", parametros);
		i.putExtra("ROTA", parametros);
		i.putExtra("IDCLIENTE", idCliente);
		i.putExtra("IDUSUARIO", idUsuario);
		i.putExtra("IDLOCAL", idLocal);
		i.putExtra("IDUNIDADE", idUnidade);
		
		return i;
	}
	
	
	/**
	 * True only if a running process name equals, ignoring case, the Google Maps
	 * driving-navigation process; run uses this to stop once navigation ends.
	 */
	public boolean isNavigationRunning () {
	    ActivityManager am = (ActivityManager)mContext.getSystemService( Activity.ACTIVITY_SERVICE );
	    List <RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
	
	    if (!tasks.isEmpty ()) {
	        for (RunningAppProcessInfo task : tasks) {
	            String name = task.processName;
	
	            if (name.equalsIgnoreCase("com.google.android.apps.maps:driveabout"))
	                return true;
	        }
	    }
	
	    return false;
	}
	
	public boolean isParceiroAtivo() {
		return clienteFacade.isParceiroAtivo();
	}
	
	/**
	 * Any failure, including an unset facade, is reported and counted as inactive.
	 */
	public boolean isLocalAtivo(long idLocal) {
		boolean ativo = false;
		try {
			ativo = clienteFacade.isLocalAtivo(idLocal);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return ativo;
	}
	
	/**
	 * Allowed only when the parameter is the string 1; null, any other value or a lookup error
	 * mean not allowed.
	 */
	public boolean isPermiteClienteOuLocalInativo(){
		boolean permiteClienteInativo = false;
		try {			
			String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
            if(isPermitido != null && isPermitido.equals("1")){
            	permiteClienteInativo = true;
            }
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
    	}
    	return permiteClienteInativo;
	}
		
}
