/*
 * Imports the areas of a shape file into an agricultural project. criaAreaList resets the
 * counters, fetches the DAOs and hands the top-level areas to importList. For each area,
 * importList persists a PontoGpsArea, a ProjetoAgricolaArea and each of its GPS points, then
 * recurses into the sub-areas with the new PontoGpsArea as their parent. Progress and the
 * processando flag are fields updated during the run and read through the getters, and cancelar
 * clears the flag to stop the run.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.shape;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ICriaImportShapeBO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapeAreaVO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapeFileVO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapePontoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CriaProjetoAgricolaAreaPorShapeBO implements ICommand, ICriaImportShapeBO {

	private IProjetoAgricolaAreaDAO paaDAO;
	private IPontoGpsAreaDao pgaDAO;
	private IPontoGpsDao pgDAO;
	private IProjetoAgricolaDAO paDAO;
	private int percentualConclusao;
	private String etapa;
	/**
	 * True while criaAreaList runs; cancelar clears it to request a stop, and the finally block
	 * clears it when the run ends.
	 */
	private boolean processando = false;
	private Date newDate;
	private List<ProjetoAgricolaArea> pgaList;
	ProjetoAgricola projeto;
	private Long idUsuarioLogado;
	/**
	 * These are floats so that the progress ratio is not truncated by integer division; the totals
	 * come from the shape before any point is read.
	 */
	float qtdPontosProcessados;
	float qtdAreasProcessadas;
	float countPontoGps;
	float countAreas;
	
	@Override
	public void execute(Context contexto) throws Exception {
		
	}
	
	public List<ProjetoAgricolaArea> criaAreaList(Cultura cultura,
			ProjetoAgricola projeto, ShapeFileVO shape, Long idUsuarioLogado) throws Exception {
		
		try {
			processando = true;
			this.idUsuarioLogado = idUsuarioLogado;
		
			beginTransaction();
			
			qtdPontosProcessados = 0;
			qtdAreasProcessadas = 0;
			
			etapa = AppMessages.get("standard.gps.shape.etapa.iniciado");
			
			newDate = DateUtil.newDate();
			
			this.projeto = projeto;
			this.countPontoGps = shape.countPontoGps();
			this.countAreas = shape.countPontoGpsArea();
			
			List<ShapeAreaVO> shapeAreaList = shape.getShapeAreaList();
			
			pgaList = new ArrayList<ProjetoAgricolaArea>(shapeAreaList.size());
			
			// These are looked up again on every call and must be set before importList, which
			// uses all four.
			paaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			pgaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			pgDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
			paDAO = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
			
			importList(shapeAreaList, null);
			
			etapa = AppMessages.get("standard.gps.shape.etapa.finalizado");
			
			commit();
			
			return pgaList;
			
		}catch(DAOException e) {
			rollback();
			e.printStackTrace();
			// A cancelled import (processando cleared by cancelar) returns the areas committed so far.
			if (processando) throw e;
		}catch(Exception e) {
			rollback();
			throw e;
		}finally {
			// Runs on success, on cancellation and on failure, so isProcessando reports false once
			// the method returns or throws.
			processando = false;
		}
		return pgaList;
	}

	/**
	 * Handles one level of the shape's area tree; pontoGpsAreaSuperior is null at the top level
	 * and is the parent's PontoGpsArea for sub-areas. A null list is skipped entirely.
	 */
	private void importList(List<ShapeAreaVO> shapeAreaList, PontoGpsArea pontoGpsAreaSuperior)
			throws DAOException, ValidationException, com.dorrotec.validation.api.exception.ValidationException {
		
		if(shapeAreaList != null) {
		
			Iterator<ShapeAreaVO> iterator = shapeAreaList.iterator();
			
			while (iterator.hasNext()) {
				ShapeAreaVO shapeArea = iterator.next();
				
				ProjetoAgricolaArea paa = new ProjetoAgricolaArea();
				
				if(paa != null) {
					
					List<ShapePontoVO> pontoGpsList = shapeArea.getPontoGpsList();
					
					PontoGpsArea pontoGpsArea = new PontoGpsArea();
					pontoGpsArea.setCorAreaMapeada(shapeArea.getCorAreaMapeada());
					pontoGpsArea.setPontoGpsAreaSuperior(pontoGpsAreaSuperior);
					pontoGpsArea.setPontoGpsList(new ArrayList<PontoGps>(pontoGpsList.size()));
					
					pgaDAO.persist(pontoGpsArea);
					
					ProjetoAgricolaArea area = new ProjetoAgricolaArea();
					
					area.setProjetoAgricola(projeto);
					area.setData(newDate);
					area.setTamanhoArea(PontoGpsUtils.getTamanhoArea(shapeArea));
					
					String descricao = shapeArea.getDescricao();
					// Longer descriptions are cut, so a 95-character description keeps only its
					// first 80 characters; null stays null.
					if(descricao != null && 
							descricao.length() > 80) {
						descricao = descricao.substring(0, 80);
					}
					area.setDescricao(descricao);
					
					area.setPontoGpsArea(pontoGpsArea);
					// A null or zero id leaves the area without a user.
					if(idUsuarioLogado != null && idUsuarioLogado != 0) {
						Usuario usuarioLogado = new Usuario();
						usuarioLogado.setIdUsuario(idUsuarioLogado);
						area.setUsuario(usuarioLogado);
					}
					
					paaDAO.persist(area);
					
					Iterator<ShapePontoVO> iterator2 = pontoGpsList.iterator();
					while (iterator2.hasNext()) {
						ShapePontoVO ponto = iterator2.next();
						
						PontoGps pontoGps = new PontoGps();
						pontoGps.setPontoGpsArea(pontoGpsArea);
						pontoGps.setLatitude(ponto.getLatitude());

						pontoGps.setLongitude(ponto.getLongitude());
						pontoGps.setAltitude(ponto.getAltitude());
						pontoGps.setOrdemPonto(ponto.getOrdemPonto());

						pontoGps.setSglOrigemPontoGps(ponto.getSglOrigemPontoGps());
						
						pgDAO.persist(pontoGps);
						pontoGpsArea.getPontoGpsList().add(pontoGps);
						
						qtdPontosProcessados += 1;
						// For example, 25 of 200 points gives 0.125 * 100 = 12.5, which intValue
						// truncates to 12.
						this.percentualConclusao = new Float(new Float(qtdPontosProcessados/countPontoGps) * 100).intValue();
						
						// The message arguments are points done, total points, the 1-based number
						// of the current area and the total number of areas.
						etapa = AppMessages.get("standard.gps.shape.etapa.pontogps",
								new Object[] {qtdPontosProcessados, countPontoGps, qtdAreasProcessadas + 1, countAreas});
						
						// Checked after each point is persisted; the exception unwinds every
						// recursion level back to criaAreaList.
						if(!processando) {
							throw new DAOException("Importação cancelada");
						}
					}
					
					qtdAreasProcessadas += 1;
					
					etapa = AppMessages.get("standard.gps.shape.etapa.comitando");
					
					// Each area and its points form their own unit of work, so a later failure or
					// cancellation rolls back only the area in progress.
					commit();
					beginTransaction();
					
					List<ShapeAreaVO> subAreaList = shapeArea.getSubAreaList();
					
					// Sub-areas are imported before the parent is added to pgaList, so children
					// come ahead of their parent in the result.
					importList(subAreaList, pontoGpsArea);
					
					pgaList.add(area);
				}
			}
			
			// Runs at the end of every non-null level, nested levels included, and sets the
			// project's updated-image flag to 0.
			paDAO.updateIdnImagemAtualizada(projeto.getPK(), (byte)0);
		}
	}
	
	public int getPercentualConclusao() {
		return percentualConclusao;
	}
	
	public String getEtapa() {
		return etapa;
	}

	public void beginTransaction() throws DAOException {
		
	}

	public void commit() throws DAOException {
		
		
	}

	public void rollback() {
		
	}

	/**
	 * Only clears the flag; a running import sees it in the point loop, after its next persisted
	 * point.
	 */
	public void cancelar() {
		processando = false;
	}

	@Override
	public boolean isProcessando() {
		return processando;
	}

}
