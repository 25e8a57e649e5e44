/*
 * Keeps an editable set of GPS points in memory, keyed by id, and moves them between a stored
 * area, transfer objects and the database. Points enter through criarPontoGPS, which reads them
 * from the cache or the area (optionally sampled), or through adicionarPontoGPS and
 * alterarPontosGPS, which validate each point first. The fields pga, qtdPontosBanco and pontos are
 * shared state: getPontosGPSTO relies on pga, set by criarPontoGPS, to recount and reload points.
 * gravarPontoGPSArea saves the area first, then the points, then the area again.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.validacao.ValidarPontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder.PontoGpsAreaQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PontoGpsComponente implements Cloneable{
	
	protected ICacheGPS cache;
	/**
	 * Area passed to the last criarPontoGPS call, even when null; getPontosGPSTO uses it to
	 * recount and reload.
	 */
	private PontoGpsArea pga;
	/**
	 * Number of points the area holds; -1 until a load or a recount sets it.
	 */
	private int qtdPontosBanco = -1;
	/**
	 * Adding a point whose id is already present replaces the earlier entry.
	 */
	private Map<Long, PontoGpsEntity> pontos = new HashMap<Long, PontoGpsEntity>();
	/**
	 * Default colour, overwritten by the area's colour when criarPontoGPS receives one that has a
	 * colour set.
	 */
	private String corAreaMapeada = "0000FF";
	
	public void setCache(ICacheGPS cache) {
		this.cache = cache;
	}

	/**
	 * Throws when the point is null or its latitude or longitude is null; an id that is null or 0
	 * counts as unset and gets a generated one.
	 */
	public void adicionarPontoGPS(PontoGpsEntity ponto) throws LogicException, ValidationException {
		Validate.notNull(ponto, "Ponto gps não pode ser nulo");
		new ValidarPontoGps().isValid(ponto);
		if(ponto.getId() == null || ponto.getId().longValue() == 0)
			ponto.alterarPk(ModelUtil.generateId(PontoGps.class));
		adicionarPontoGPSComPK(ponto);
	}
	
	protected void adicionarPontoGPSComPK(PontoGpsEntity ponto) {
		pontos.put(ponto.getId().longValue(), ponto);
	}

	/**
	 * Throws LogicException when no point with that id is held.
	 */
	public void removerPontoGPS(Identity<PontoGpsEntity> pontoGPS) throws LogicException {
		if(pontos.remove(pontoGPS.longValue()) == null) {
			throw new LogicException("Ponto GPS não encontrado para remocao");
		}
	}

	public PontoGpsEntity getPontoGPS(Identity<PontoGpsEntity> pontoGPS) {
		return pontos.get(pontoGPS.longValue());
	}
	
	/**
	 * Returns the map's live values view, so later additions and removals show through it.
	 */
	public Collection<PontoGpsEntity> getPontos() {
		return pontos.values();
	}
	
	/**
	 * The shallow clone shares cache, pga, count and colour. The point map is replaced and filled
	 * with copies re-added through adicionarPontoGPS, so each copy is validated again.
	 */
	public PontoGpsComponente clonar() throws LogicException, ValidationException {
		try {
			PontoGpsComponente retorno = (PontoGpsComponente) this.clone();
			// Without this the clone and the original would share, and edit, one map.
			retorno.pontos = new HashMap<Long, PontoGpsEntity>();
			
			for(PontoGpsEntity ponto : this.getPontos()) {
				retorno.adicionarPontoGPS(ponto.clonar());
			}
			
			return retorno;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * inicializa pontos
	 * @param pontos
	 */
	public void criarPontosGPS(List<PontoGps> pontos) {
		PontoGpsEntityFactory factory = new PontoGpsEntityFactory();
		for(PontoGps pontoGps : pontos) {
			PontoGpsEntity entity = factory.create(pontoGps);
			adicionarPontoGPSComPK(entity);
		}
	}
	
	public void criarPontoGPS(PontoGpsArea pontoGPSArea){
		criarPontoGPS(pontoGPSArea, -1);
	}
		
	/**
	 * recebe o número de pontos por área para visualização.
	 * Se o valor for negativo a API buscará todos os pontos; se for 0 nenhum ponto é carregado.
	 * @param pontoGPSArea
	 * @param qtdPontosGpsPorAreaParaVisualizacao
	 */
	public void criarPontoGPS(PontoGpsArea pontoGPSArea, int qtdPontosGpsPorAreaParaVisualizacao) {
		// The existing map is not cleared, so loaded points are added to any already held.
		pga = pontoGPSArea;
		List<PontoGps> pontos = new ArrayList<PontoGps>();
		if (pontoGPSArea != null) {
			
			if(pontoGPSArea.getCorAreaMapeada() != null){
				corAreaMapeada = pontoGPSArea.getCorAreaMapeada();
			}
		
			List<PontoGps> pontoGpsList = null;
			
			if(this.cache != null){
				pontoGpsList = this.cache.getPontosArea(pontoGPSArea);
			} else {
				pontoGpsList = pontoGPSArea.getPontoGpsList();
			}
			
			if(pontoGpsList != null) {
				
				// Sampling takes every divisor-th point starting at index 0. For example, 1000
				// points with 300 requested gives divisor 3 and indices 0, 3 … 999, so 334 points.
				// With 100 points and 300 requested, the divisor 0 is raised to 1 and all 100 are
				// taken.
				if (qtdPontosGpsPorAreaParaVisualizacao > 0 ){

					int qtdPontos = pontoGpsList.size();
					this.qtdPontosBanco = qtdPontos;
					
					long divisor = (long) (qtdPontos / qtdPontosGpsPorAreaParaVisualizacao); 
					if(divisor <=0){
						divisor = 1;
					}  
					
					for (int i=0; i < pontoGpsList.size(); i += divisor){
						PontoGps gps = pontoGpsList.get(i);
						pontos.add(gps);
					}
					
				} else if(qtdPontosGpsPorAreaParaVisualizacao != 0){

					List<PontoGps> pontoGpsList1 = null;
					
					if(this.cache != null){
						pontoGpsList1 = this.cache.getPontosArea(pontoGPSArea);
					} else {
						pontoGpsList1 = pontoGPSArea.getPontoGpsList();
					}
					
					this.qtdPontosBanco = pontoGpsList1.size();
					pontos = pontoGpsList1;
				}
			}
		}
		// Also runs when the area is null; the empty list then adds nothing.
		criarPontosGPS(pontos);
	}
	
	public ArrayList<PontoGpsTO> getPontosGPSTO() {
		return getPontosGPSTO(false);
	}
	
	/**
	 * Any exception, including validation and query failures, is rethrown wrapped in a
	 * RuntimeException.
	 */
	public ArrayList<PontoGpsTO> getPontosGPSTO(boolean forceHighQuality) {

		ArrayList<PontoGpsTO> pontosGPS = null;
		
		try{

			if(this.pga != null){
				PontoGpsAreaQueryBuilder query = new PontoGpsAreaQueryBuilder();
				query.pontoGpsArea(pga.getPK());
				PontoGpsArea pGpsArea = (PontoGpsArea) query.getUniqueResult(false, true, false);
				// The count is recomputed from the stored area on every call; a missing area
				// or one without a point list counts as 0.
				this.qtdPontosBanco = pGpsArea != null && pGpsArea.getPontoGpsList() != null ? pGpsArea.getPontoGpsList().size() : 0;
			}

			// A forced reload reads every point from the cache or pga's own list, not from the
			// queried area. Sampled points already held are kept and the rest are added by id.
			if(forceHighQuality && this.pga != null && ( this.qtdPontosBanco == -1 || this.pontos.size() < this.qtdPontosBanco ) ) {
				this.criarPontoGPS(this.pga);
			} 

			pontosGPS = new ArrayList<PontoGpsTO>(0);
			for(PontoGpsEntity pontoGPS:getPontos()) {
				pontosGPS.add(pontoGPS.getPontoGPSTO());
			}

		}catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		return pontosGPS;
	}

	
	/**
	 * Returns true when the polygon of the points held before the call and the polygon of only the
	 * incoming list differ in area. Incoming points replace held points with the same id, and held
	 * points missing from the list stay. The incoming objects are modified in place.
	 */
	public boolean alterarPontosGPS(List<PontoGpsTO> pontos) throws WSException, ValidationException{
		List<PontoGpsTO> pontosAtuais = new ArrayList<PontoGpsTO>();
		for(PontoGpsEntity pontoAtual : getPontos()) {
			pontosAtuais.add(pontoAtual.getPontoGPSTO());
		}
		Point[] oldMap = CroquiUtil.convertePontoGpsTOToPointArray(pontosAtuais);
		PontoGpsEntityFactory factory = new PontoGpsEntityFactory();
		for(PontoGpsTO ponto : pontos) {
			String chave = ponto.getChave();
			// A blank or whitespace-only key becomes "0".
			if(chave==null || chave.trim().equals("")) {
				chave = "0";
			}
			ponto.setChave(chave);
			
			PontoGpsEntity entity = factory.create(ponto);
			adicionarPontoGPS(entity);
		}
		Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(pontos);
		return isTamanhoAreaAlterado(oldMap, newMap);
	}
	
	/**
	 * Only one null side counts as a change. When both are present, the two areas are divided by
	 * the same factor and compared by exact double equality, so any difference counts as a change.
	 */
	public boolean isTamanhoAreaAlterado(Point[] oldMap, Point[] newMap) {
		boolean alterado = false;
		if(oldMap == null && newMap == null) {
			alterado = false;
		} else if(oldMap == null && newMap != null) {
			alterado = true;
		} else if(oldMap != null && newMap == null) {
			alterado = true;
		} else {	
			double areaSalva = CroquiUtil.calculaArea(oldMap)/10000d;
			double areaMapeada = CroquiUtil.calculaArea(newMap)/10000d;
			if(areaMapeada != areaSalva) {
				alterado = true;
			}
		}
		return alterado;
	}
	
	/**
	 * False while qtdPontosBanco is still -1, or after sampling kept fewer points than the area
	 * holds.
	 */
	public boolean isFullLoadPoints(){
		return (this.pontos.size() == this.qtdPontosBanco);
	}
	
	/**
	 * Replaces the area's point list with new objects linked back to the area and copies the
	 * colour; nothing is persisted.
	 */
	public void toPontosGPSArea(PontoGpsArea area) {
		List<PontoGps> pontos = new ArrayList<PontoGps>(0);
		
		for(PontoGpsEntity pontoGPS : getPontos()) {
			PontoGps ponto = new PontoGps();
			ponto.setAltitude(pontoGPS.getAltitude());
			ponto.setIdPontoGps(pontoGPS.getId().longValue());
			ponto.setLatitude(pontoGPS.getLatitude());
			ponto.setLongitude(pontoGPS.getLongitude());
			ponto.setOrdemPonto(pontoGPS.getOrdem());
			ponto.setPontoGpsArea(area);
			pontos.add(ponto);
		}
		
		area.setPontoGpsList(pontos);
		area.setCorAreaMapeada(corAreaMapeada);
	}
	
	/**
	 * pontosAntigos must not be null. A stored point is deleted when its id is not held here. Each
	 * held point is saved as a new PontoGps appended to the area's list, which keeps any entries
	 * it already had.
	 */
	public void gravarPontoGPSArea(PontoGpsArea gpsArea, List<PontoGps> pontosAntigos) throws ValidationException, WSException {
		IPontoGpsAreaDao gpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
		IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
		
		gpsArea.setCorAreaMapeada(corAreaMapeada);
		gpsArea.setDataColeta(DateUtil.newDate());
		
		// The point loop below appends to this list, so it must exist before then.
		if(gpsArea.getPontoGpsList() == null){
			gpsArea.setPontoGpsList(new ArrayList<PontoGps>(0));
		}
		
		// salva area gpsArea sem pontos gps !
		gpsAreaDAO.persist(gpsArea);
		
		// elimina pontos gps antigos que não tem correspondencia com a lista atual !
		for (PontoGps pontoGps : pontosAntigos) {
			
			Identity<PontoGpsEntity> pontoGPSAntigo = Identity.createFrom(pontoGps);
			
			if(getPontoGPS(pontoGPSAntigo) == null){
				gpsDAO.remove(pontoGps);
			}
		}

		// salva pontos de gps com area
		for(PontoGpsEntity pontoEntity : getPontos()) {
			
			PontoGps pontoGps = new PontoGps();
			
			pontoEntity.toPontoGPS(pontoGps);
			pontoGps.setPontoGpsArea(gpsArea);
			gpsDAO.persist(pontoGps);
			
			// adiciona o ponto gps atual na lista
			gpsArea.getPontoGpsList().add(pontoGps);
			
		}
		
		// salva area com pontos gps !
		gpsAreaDAO.persist(gpsArea);
	}
	
	/**
	 * A DAOException from the removal is rethrown as RepositoryException.
	 */
	public void excluirPontoGpsArea(PontoGpsArea pontoGpsArea) throws RepositoryException {
		try {
			IPontoGpsAreaDao pontoGpsAreaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			pontoGpsAreaDAO.remove(pontoGpsArea);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public String getCorAreaMapeada() {
		return corAreaMapeada;
	}

	public void setCorAreaMapeada(String corAreaMapeada) {
		this.corAreaMapeada = corAreaMapeada;
	}
	
}
