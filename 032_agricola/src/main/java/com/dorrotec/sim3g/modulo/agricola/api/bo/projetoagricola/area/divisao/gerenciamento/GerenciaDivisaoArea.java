/*
 * Drives the copying of one kind of area-related record from a source area to a target area, and
 * the deletion of the source records. The constructor loads the source records once through the
 * subclass's getAll and takes a DAO for the given entity class. vincular and deletar both iterate
 * that same list. vincular clones, retargets and saves each record, duplicating any attached GPS
 * area, and returns a map from each original key to its saved copy. deletar runs an optional
 * per-item command, then removes GPS points, the GPS area and the record.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class GerenciaDivisaoArea {
	public static final int ESTIMATIVAS = 0;
	public static final int OCORRENCIAS = 1;
	public static final int RECOMENDACOES = 2;
	public static final int APLICACOES = 3;
	public static final int SERVICOS = 4;
	public static final int LOCACOES = 5;
	public static final int GPS = 6;
	/**
	 * Holds the source records fetched in the constructor, which are never reloaded. As a result,
	 * deletar after vincular removes the originals, not the copies.
	 */
	protected List itens;
	protected IDAO dao;

	public GerenciaDivisaoArea(Class entityClass, ProjetoAgricolaArea areaOriginal)
			throws Exception {
		// getAll runs here, before dao is assigned and before any subclass field is initialized.
		this.itens = getAll(areaOriginal);
		this.dao = DAOFactory.getDao(entityClass);
	}

	/**
	 * Only records that pass the check are saved and put in the map, keyed by the original's
	 * getPK.
	 */
	public final Map<Long, IPrimaryKey> vincular(ProjetoAgricolaArea area)
			throws Exception {
		Map mapeamento = new HashMap();
		boolean gravarObjeto = false;

		if (this.itens != null) {
			Iterator it = this.itens.iterator();
			while (it.hasNext()) {
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				IPrimaryKey newObject = (IPrimaryKey) customizeData(area,
						clonar(ipk));
				gravarObjeto = false;

				// The GPS area is cloned from the original record and persisted here, before the
				// record itself is saved.
				if ((newObject instanceof IContemPontoGpsArea)) {
					((IContemPontoGpsArea) newObject)
							.setPontoGpsArea(clonaArea((IContemPontoGpsArea) ipk));
				}

				// Ocorrências só são copiadas se a ocorrência degenerativa pertence à cultura da área destino
				if ((newObject instanceof OcorrenciaIdentificada)) {
					// Occurrence records are kept only if their degenerative occurrence appears in
					// the target project's culture list. For example, with culture entries for
					// keys 5 and 9, an occurrence whose key is 9 is saved, while one with key 7 is
					// skipped. Every other record type is saved.
					List culturaList = area.getProjetoAgricola().getCultura()
							.getOcorrenciaCulturaList();
					Iterator culturaIT = culturaList.iterator();

					while (culturaIT.hasNext()) {
						OcorrenciaCultura OC = (OcorrenciaCultura) culturaIT
								.next();

						if (((OcorrenciaIdentificada) ipk)
								.getOcorrenciaDegenerativa().getPK() == OC
								.getOcorrenciaDegenerativa().getPK()) {
							gravarObjeto = true;
							break;
						}
					}
				} else {
					gravarObjeto = true;
				}

				if (gravarObjeto) {
					gravar(newObject);
					mapeamento.put(ipk.getPK(), newObject);
				}
			}
		}

		return mapeamento;
	}

	/**
	 * Returns null when the original has no GPS area. The area is persisted before its points so
	 * each new point can reference it; the points keep altitude, latitude, longitude and ordering.
	 */
	private PontoGpsArea clonaArea(IContemPontoGpsArea ipk)
			throws DAOException, ValidationException {
		PontoGpsArea area;
		PontoGpsArea original = ipk.getPontoGpsArea();

		if (original != null) {
			area = new PontoGpsArea();
			area.setCorAreaMapeada(original.getCorAreaMapeada());
			area.setDataColeta(original.getDataColeta());
			area.setDescricao(original.getDescricao());
			area.setIdnAtivo(original.getIdnAtivo());

			DAOFactory.getDao(PontoGpsArea.class).persist(area);

			IDAO pontoDao = DAOFactory.getDao(PontoGps.class);

			List<PontoGps> pontos = original.getPontoGpsList();
			List<PontoGps> novosPontos = new ArrayList<PontoGps>();

			for (PontoGps pontoGps : pontos) {
				PontoGps ponto = new PontoGps();
				ponto.setAltitude(pontoGps.getAltitude());
				ponto.setLatitude(pontoGps.getLatitude());
				ponto.setLongitude(pontoGps.getLongitude());
				ponto.setOrdemPonto(pontoGps.getOrdemPonto());
				ponto.setPontoGpsArea(area);

				pontoDao.persist(ponto);

				novosPontos.add(ponto);
			}

			area.setPontoGpsList(novosPontos);
		} else {
			area = null;
		}

		return area;
	}

	public void gravar(IPrimaryKey entidade) throws Exception {
		this.dao.persist(entidade);
	}

	public void deletar(ICommand beforeDeleteAction) throws Exception {
		// This is decided once, from the DAO's entity class, not per item.
		boolean contemPontoGps = IContemPontoGpsArea.class.isAssignableFrom(this.dao.getAcessedClass());

		IDAO pontoGpsDAO = DAOFactory.getDao(PontoGps.class);
		IDAO pontoGpsAreaDAO = DAOFactory.getDao(PontoGpsArea.class);

		if (this.itens != null) {
			Iterator it = this.itens.iterator();
			while (it.hasNext()) {
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				// The command runs first so that dependents are removed before their parent. After
				// it come the GPS points, their area, and finally the record.
				beforeDelete(beforeDeleteAction, ipk);

				if (contemPontoGps) {
					IContemPontoGpsArea area = (IContemPontoGpsArea) ipk;
					PontoGpsArea gpsArea = area.getPontoGpsArea();

					if (gpsArea != null) {
						Iterator pontoIt = gpsArea.getPontoGpsList().iterator();
						while (pontoIt.hasNext()) {
							pontoGpsDAO.remove((PontoGps) pontoIt.next());
						}

						pontoGpsAreaDAO.remove(gpsArea);
					}
				}
				this.dao.remove(ipk);
			}
		}
	}

	protected void beforeDelete(ICommand command, IPrimaryKey item)
			throws Exception {
		// A null command or item skips the hook. The item is passed under the ITEM key that
		// subclass commands read.
		if ((command != null) && (item != null)) {
			Context context = new Context();
			context.set("ITEM", item);

			command.execute(context);
		}
	}

	protected abstract Object clonar(Object objetoOrigem);

	protected abstract Object customizeData(ProjetoAgricolaArea area,
			Object obj);

	protected abstract List getAll(ProjetoAgricolaArea areaOriginal)
			throws Exception;
}
