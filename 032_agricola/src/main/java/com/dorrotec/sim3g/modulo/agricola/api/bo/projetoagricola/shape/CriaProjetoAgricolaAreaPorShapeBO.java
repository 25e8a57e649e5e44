/*
 * Imports the areas of a shape file into an agricultural project, creating for each shape area a
 * GPS area, a project area and one GPS point per shape point. criaAreaList resets the counters,
 * gets the three DAOs and passes the top-level areas to importList, which recurses into sub-areas
 * with the parent GPS area as their superior. While the import runs, another caller can read
 * progress through getPercentualConclusao and getEtapa, and can stop it with cancelar, which
 * clears the processando flag that the point loop checks. A commit and a new transaction follow
 * each area's points.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.shape;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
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

	private String etapa;
	private boolean processando = false;
	private IProjetoAgricolaAreaDAO paaDAO;
	private IPontoGpsAreaDao pgaDAO;
	private IPontoGpsDao pgDAO;
	private List<ProjetoAgricolaArea> pgaList;
	private Date newDate;
	private int percentualConclusao;
	float qtdPontosProcessados;
	float countPontoGps;
	float qtdAreasProcessadas;
	float countAreas;

	ProjetoAgricola projeto;

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
	}

	public List<ProjetoAgricolaArea> criaAreaList(Cultura cultura, ProjetoAgricola projeto, ShapeFileVO shape) throws Exception {
		try {
			processando = true;
			beginTransaction();
			qtdPontosProcessados = 0.0f;
			qtdAreasProcessadas = 0.0f;
			etapa = AppMessages.get("standard.gps.shape.etapa.iniciado");
			newDate = DateUtil.newDate();
			this.projeto = projeto;
			countPontoGps = shape.countPontoGps();
			countAreas = shape.countPontoGpsArea();
			List<ShapeAreaVO> shapeAreaList = shape.getShapeAreaList();
			pgaList = new ArrayList<ProjetoAgricolaArea>(shapeAreaList.size());
			paaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
			pgaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
			pgDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
			importList(shapeAreaList, null);
			etapa = AppMessages.get("standard.gps.shape.etapa.finalizado");
			commit();
		} catch (DAOException e) {
			rollback();
			e.printStackTrace();
			// A cancelled import (processando cleared by cancelar) returns the areas committed so far.
			if (processando) throw (e);
		} catch (Exception e) {
			rollback();
			throw (e);
		} finally {
			// Because the flag is reset here, isProcessando reports false after success, failure
			// or cancel alike.
			processando = false;
		}
		return pgaList;
	}

	private void importList(List<ShapeAreaVO> shapeAreaList, PontoGpsArea pontoGpsAreaSuperior) throws DAOException, ValidationException, com.dorrotec.validation.api.exception.ValidationException {
		if (shapeAreaList != null) {

			for (Iterator<ShapeAreaVO> iterator = shapeAreaList.iterator(); iterator.hasNext();) {
				ShapeAreaVO shapeArea = iterator.next();
				ProjetoAgricolaArea paa = new ProjetoAgricolaArea();
				if (paa != null) {
					List<ShapePontoVO> pontoGpsList = shapeArea.getPontoGpsList();
					PontoGpsArea pontoGpsArea = new PontoGpsArea();
					pontoGpsArea.setCorAreaMapeada(shapeArea.getCorAreaMapeada());
					pontoGpsArea.setPontoGpsAreaSuperior(pontoGpsAreaSuperior);
					// Each shape area must have a non-null point list, since its size is read here
					// and the list is iterated below.
					pontoGpsArea.setPontoGpsList(new ArrayList(pontoGpsList.size()));
					// The GPS area is persisted before the project area and the points that refer
					// to it.
					pgaDAO.persist(pontoGpsArea);
					ProjetoAgricolaArea area = new ProjetoAgricolaArea();
					area.setProjetoAgricola(projeto);
					area.setData(newDate);
					area.setTamanhoArea(PontoGpsUtils.getTamanhoArea(shapeArea));
					String descricao = shapeArea.getDescricao();
					// Descriptions longer than 80 characters are cut, so a 95-character name keeps
					// its first 80.
					if (descricao != null && descricao.length() > 80) {
						descricao = descricao.substring(0, 80);
					}
					area.setDescricao(descricao);
					area.setPontoGpsArea(pontoGpsArea);
					paaDAO.persist(area);
					for (Iterator<ShapePontoVO> iterator2 = pontoGpsList.iterator(); iterator2.hasNext();) {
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
						qtdPontosProcessados++;
						// Both counts are floats, so the ratio is computed in floating point: 30
						// of 120 points gives 0.25, shown as 25 percent.
						percentualConclusao = new Float(new Float(qtdPontosProcessados / countPontoGps) * 100).intValue();
						// The third argument adds 1 because the current area is counted only after
						// its points, so the first area shows as 1.
						etapa = AppMessages.get("standard.gps.shape.etapa.pontogps", 
								new Object[]{qtdPontosProcessados, countPontoGps, qtdAreasProcessadas+1, countAreas});
						// Cancellation is checked after each persisted point, and the thrown
						// DAOException unwinds the recursion back to criaAreaList.
						if (!processando) {
							throw new DAOException("Importação cancelada");
						}
					}
					qtdAreasProcessadas++;
					etapa = AppMessages.get("standard.gps.shape.etapa.comitando");
					commit();
					beginTransaction();
					
					List<ShapeAreaVO> subAreaList = shapeArea.getSubAreaList();
					importList(subAreaList, pontoGpsArea);
					// The area is added after its sub-areas return, so children come before their
					// parent: parent A with child B gives [B, A]. A cancel inside a sub-area skips
					// this line, so the parent is left out of the result even though it was
					// committed.
					pgaList.add(area);
				}
			}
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
	 * Only clears the flag, so the import stops at its next point rather than at once.
	 */
	public void cancelar() {
		processando = false;
	}

	public boolean isProcessando() {
		return processando;
	}

}
