/*
 * Repairs GPS points on Atendimento records in two phases that share the caller's session. First,
 * for each local returned by buscaLocaisComLocalAreaDuplicado, it keeps the LocalArea with the
 * highest wsVersao and replaces any start, end or during point whose area's sede is another record
 * with the kept area's first point. It then deletes the other LocalArea records with their area
 * and first GPS point, and dates the kept one if it has no date. Second, it loads a capped number
 * of records from buscaAtendimentoPontoGpsNuloIncorreto and sets the point fields chosen by the
 * type's authentication moment to the local's GPS point. Any exception rolls back and is rethrown.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.impl.service;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.enums.EQuandoAutenticar;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.atendimentov3.api.impl.IProcessarAtendimentoPontoGpsELocalLocalAreaThread;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

public class ProcessarAtendimentoPontoGpsELocalLocalAreaThread
		implements IProcessarAtendimentoPontoGpsELocalLocalAreaThread {

	/**
	 * Maps each local's primary key to its LocalArea records sorted by wsVersao, highest first; it
	 * is filled in the first loop and read by both the repair loop and the removal loop.
	 */
	private Map<Long, List<LocalArea>> localAreaListFromLocal;
	private List<Local> locais = null;
	private List<Atendimento> atendimentos = null;

	@Override
	public void process(ContemSession s) throws Throwable {
		try {
			// Corrigindo locais com local de área duplicado
			 LoggerFactory.getLogger("INICIO SERVICO LOCAL-LOCALAREA-CORREÇÃO-DUPLICIDADE --- " + DateTimeUtils.newDateTime());

			ILocalAreaDAO localAreaDao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class, s);
			IAtendimentoDAO atendimentoDao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class, s);
			IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class, s);
			IPontoGpsAreaDao pontoGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class, s);

			this.localAreaListFromLocal = new HashMap<Long, List<LocalArea>>();
			this.locais = new ArrayList<Local>();
			// Locais que possuem mais de um registro de local de área
			this.locais = localAreaDao.buscaLocaisComLocalAreaDuplicado();
			// When the DAO returns null, the whole first phase is skipped, including its
			// transaction.
			if (this.locais != null) {
				this.atendimentos = atendimentoDao.busca(this.locais);
				for (Local local : this.locais) {
					// The cast requires buscaDuplicados to return an ArrayList; that list is
					// sorted in place and then stored in the map.
					ArrayList<LocalArea> localAreaList = (ArrayList<LocalArea>) localAreaDao
							.buscaDuplicados(local.getPK());
					// Ordenando lista de localArea
					Collections.sort(localAreaList, new Comparator<LocalArea>() {
						@Override
						public int compare(LocalArea o1, LocalArea o2) {
							// Comparing o2 to o1 gives descending order, so versions 3, 7, 5
							// become 7, 5, 3 and index 0 holds the record that is kept.
							return Long.valueOf(o2.getWsVersao()).compareTo(o1.getWsVersao());
						}
					});
					this.localAreaListFromLocal.put(local.getPK(), localAreaList);
				}

				// Corrigindo atendimentos atrelados a locais com ponto gps errado
				for (Atendimento atendimento : this.atendimentos) {
					// The local must be one of the loaded locais, because its list is fetched from
					// the map by the local's key.
					Local local = atendimento.getLocalAtendido();
					// Salvando a lista dos locais e suas duplicidades
					ArrayList<LocalArea> atualLocalAreaList = (ArrayList<LocalArea>) this.localAreaListFromLocal
							.get(local.getPK());

					// Salvando o ultimo local (mais atualizado)
					LocalArea olderLocalArea = atualLocalAreaList.get(0);

					boolean alterou = false;
					PontoGps pontoGpsFinal = null;
					// gps and pontoGpsFinal start null and are filled only for the matching
					// moments, while pontoGps starts as the kept area's first point and is
					// replaced only for DURANTE.
					PontoGps gps = pontoGpsFinal;
					PontoGps pontoGps  = olderLocalArea
									.getPontoGpsAreaSede().getPontoGpsList().get(0);
							
					long quandoAutenticar = atendimento.getTipoAtendimento().getQuandoAutenticar();

					if (quandoAutenticar == EQuandoAutenticar.INICIO.getValorParametro()
							|| quandoAutenticar == EQuandoAutenticar.INICIO_FIM.getValorParametro()) {
						gps = atendimento.getPontoGpsInicial();
					}

					if (quandoAutenticar == EQuandoAutenticar.FIM.getValorParametro()
							|| quandoAutenticar == EQuandoAutenticar.INICIO_FIM.getValorParametro()) {
						pontoGpsFinal = atendimento.getPontoGpsFinal();
					}

					
					if (quandoAutenticar == EQuandoAutenticar.DURANTE.getValorParametro()) {
						pontoGps = atendimento.getPontoGps();
					}

					// For each of the three points that is set and has an area, a sede other than
					// the kept record is replaced by the kept area's first point; a point without
					// an area is left as it is.
					if (pontoGps != null) {
						PontoGpsArea pontoGpsArea = pontoGps.getPontoGpsArea();
						if (pontoGpsArea != null) {
							if (pontoGpsArea.getLocalAreaSede() != olderLocalArea) {
								atendimento.setPontoGps(
										olderLocalArea.getPontoGpsAreaSede().getPontoGpsList().get(0));
								alterou = true;
							}
						}
					}

					if (gps != null) {
						PontoGpsArea pontoGpsArea = gps.getPontoGpsArea();
						if (pontoGpsArea != null) {
							if (pontoGpsArea.getLocalAreaSede() != olderLocalArea) {
								atendimento.setPontoGpsInicial(
										olderLocalArea.getPontoGpsAreaSede().getPontoGpsList().get(0));
								alterou = true;
							}
						}
					}

					if (pontoGpsFinal != null) {
						PontoGpsArea pontoGpsArea = pontoGpsFinal.getPontoGpsArea();
						if (pontoGpsArea != null) {
							if (pontoGpsArea.getLocalAreaSede() != olderLocalArea) {
								atendimento.setPontoGpsFinal(
										olderLocalArea.getPontoGpsAreaSede().getPontoGpsList().get(0));
								alterou = true;
							}
						}
					}

					// Each changed record is committed in its own transaction, so records saved
					// before a later failure stay committed.
					if (alterou) {
						DAOFactory.getFactory().beginTransaction(s);
						atendimentoDao.persist(atendimento);
						DAOFactory.getFactory().commitTransaction(s);
					}
				}

				// All removals and date updates for every local share this one transaction.
				DAOFactory.getFactory().beginTransaction(s);
				// Removendo o localarea e suas dependências, assim como
				// registrando data no localarea restante.
				for (Local local : locais) {
					ArrayList<LocalArea> localAreaList = (ArrayList<LocalArea>) localAreaListFromLocal
							.get(local.getPK());
					// remover todos, menos o último
					for (int i = 1; i < localAreaList.size(); i++) {
						PontoGpsArea pontoGpsArea = localAreaList.get(i).getPontoGpsAreaSede();
						PontoGps pontoGps = pontoGpsArea.getPontoGpsList().get(0);
						pontoGpsDao.remove(pontoGps);
						pontoGpsAreaDao.remove(pontoGpsArea);
						localAreaDao.remove(localAreaList.get(i));
					}

					// The kept record gets the current date only when it has none, so an existing
					// date is left unchanged.
					if (localAreaList.get(0).getData() == null) {
						LocalArea localArea = localAreaList.get(0);
						localArea.setData(DateUtil.newDate());

						// atualizar local (salvar data)
						localAreaDao.persist(localArea);
					}
				}

				DAOFactory.getFactory().commitTransaction(s);
			}
			 LoggerFactory.getLogger("FIM SERVICO LOCAL-LOCALAREA-CORREÇÃO-DUPLICIDADE --- " + DateTimeUtils.newDateTime());

			// Corrigindo atendimentos com ponto gps nulo ou incorreto
			 LoggerFactory.getLogger("INICIO SERVICO ATENDIMENTO-PONTOGPS-CORREÇÃO-INCONSISTÊNCIAS --- " +
			 DateTimeUtils.newDateTime());
			this.atendimentos = new ArrayList<Atendimento>();
			
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// Caps the second phase at the configured count, or 15000 when the parameter is unset;
			// the long value is cast to int.
			int maxResults = (int)getParam.getLong("sim3g.atendimento.pontogpsinconsistente.quantidademaximaresultados", 15000);
			
			this.atendimentos = atendimentoDao.buscaAtendimentoPontoGpsNuloIncorreto(maxResults);
			if (this.atendimentos != null) {
				for (Atendimento atendimento : this.atendimentos) {
					long quandoAutenticar = atendimento.getTipoAtendimento().getQuandoAutenticar();
					// The point is looked up by the local's key for every record, and all records
					// are persisted below even when no field was set.
					PontoGps pontoGps = pontoGpsDao.buscarPontoGpsPorLocal(atendimento.getLocalAtendido().getPK());

					// INICIO_FIM sets both start and end to the same point; a value matching none
					// of the four moments leaves the record's points unchanged.
					if (quandoAutenticar == EQuandoAutenticar.INICIO.getValorParametro()) {
						atendimento.setPontoGpsInicial(pontoGps);
					} else if (quandoAutenticar == EQuandoAutenticar.FIM.getValorParametro()) {
						atendimento.setPontoGpsFinal(pontoGps);
					} else if (quandoAutenticar == EQuandoAutenticar.INICIO_FIM.getValorParametro()) {
						atendimento.setPontoGpsInicial(pontoGps);
						atendimento.setPontoGpsFinal(pontoGps);
					} else if (quandoAutenticar == EQuandoAutenticar.DURANTE.getValorParametro()) {
						atendimento.setPontoGps(pontoGps);
					}
				}

				// The whole batch is saved in a single transaction.
				DAOFactory.getFactory().beginTransaction(s);
				for (Atendimento atendimento : this.atendimentos) {
					atendimentoDao.persist(atendimento);
				}
				DAOFactory.getFactory().commitTransaction(s);
			}
			 LoggerFactory.getLogger("FIM SERVICO ATENDIMENTO-PONTOGPS-CORREÇÃO-INCONSISTÊNCIAS --- " +
			 DateTimeUtils.newDateTime());

		} catch (Exception ex) {
			// Rolls back through the factory and rethrows ex, so the caller still sees the
			// failure.
			LoggerFactory.getLogger(this.getClass()).error("Erro ao processar local-localarea/atendimento-pontogps", ex);
			DAOFactory.getFactory().rollBackTransaction();
			throw ex;
		}
	}

	/**
	 * Neither hook does any work; everything runs inside process.
	 */
	@Override
	public void preProcess(ContemSession s) throws Throwable {
	}

	@Override
	public void posProcess(ContemSession s) throws Throwable {
	}

}
