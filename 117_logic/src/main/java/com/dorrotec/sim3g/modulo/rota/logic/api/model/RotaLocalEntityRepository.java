/*
 * Reads and writes RotaLocal rows through an IRotaLocalDAO obtained in the constructor, and turns
 * them into RotaLocalEntity objects via RotaLocalEntityFactory or into RotaLocalTO/RotaTO lists
 * for display. buscaRotaLocal and getRotaLocalTO run a RotaLocalQueryBuilder query. For each row
 * they work out a coordinate, taken from the first area's headquarters GPS point or else from the
 * city's point, and build an address text. They also number the rows from 0 in result order.
 * buscaRotasPorLocal first finds the user's route with RotaQueryBuilder and then lists its locals.
 * Failures are wrapped in RepositoryException, except in buscaRotaPorUsuarioEData, which returns
 * 0.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityFactory;
import com.dorrotec.sim3g.modulo.rota.api.ERota;
import com.dorrotec.sim3g.modulo.rota.api.ERotaPeriodo;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RotaLocalEntityRepository implements IRepository<RotaLocalEntity> {

	/**
	 * Both fields are set once in the constructor. dao serves every lookup and query below, except
	 * the persist in add, which fetches its own DAO from the static DAOFactory.getDao.
	 */
	IDAOFactoryService factory;

	IRotaLocalDAO dao;

	/**
	 * A DAOException from the factory or the DAO lookup is rethrown as RepositoryException, so no
	 * instance is built without that lookup succeeding.
	 */
	public RotaLocalEntityRepository() throws RepositoryException {

		try {

			factory = DAOFactory.getFactory();

			dao = (IRotaLocalDAO) factory.getDaoByEntity(RotaLocal.class);

		} catch (DAOException e) {

			throw new RepositoryException(e);

		}

	}

	@Override
	public RotaLocalEntity getByPk(long pk) throws RepositoryException {

		try {

			RotaLocal rl = dao.findByPk(pk);

			return new RotaLocalEntityFactory().create(rl);

		} catch (DAOException e) {

			throw new RepositoryException(e);

		}
	}

	@Override
	public void remove(RotaLocalEntity entity) throws RepositoryException {

		try {

			// Only entity.pk is used. The row is reloaded so the DAO removes its own loaded
			// instance, and the entity's other fields are ignored.
			RotaLocal rl = dao.findByPk(entity.pk);

			dao.remove(rl);

		} catch (DAOException e) {

			throw new RepositoryException(e);

		}
	}

	@Override
	public void add(RotaLocalEntity entity) throws RepositoryException,
			LogicException {
		try {

			@SuppressWarnings("unchecked")
			IRotaLocalDAO rotaLocalDAO = (IRotaLocalDAO) DAOFactory
					.getDao(RotaLocal.class);

			RotaLocal rotaLocal;

			// pk 0 marks a new row. Any other pk loads the stored row, whose local, ordem,
			// parceiro and rota are then overwritten.
			if (entity.pk == 0)
				rotaLocal = new RotaLocal();
			else
				rotaLocal = dao.findByPk(entity.getPk());

			@SuppressWarnings("unchecked")
			IDAO localDAO = DAOFactory.getDao(Local.class);
			// Each reference is resolved by id to its stored object before persisting. getLocal(),
			// getParceiro() and getRota() must return non-null Identity values for longValue() to
			// work.
			rotaLocal.setLocal((Local) localDAO.findByPk((entity.getLocal()
					.longValue())));

			rotaLocal.setOrdem(entity.getOrdem());

			@SuppressWarnings("unchecked")
			IDAO parceiroDAO = DAOFactory.getDao(Parceiro.class);
			rotaLocal.setParceiro((Parceiro) parceiroDAO.findByPk((entity.getParceiro()
					.longValue())));

			@SuppressWarnings("unchecked")
			IDAO rotaDAO = DAOFactory.getDao(Rota.class);
			rotaLocal.setRota((Rota) rotaDAO.findByPk((entity.getRota()
					.longValue())));

			rotaLocalDAO.persist(rotaLocal);

			// Copies the stored row's pk back, so after an insert the entity no longer has pk 0
			// and a later add on it updates that row.
			entity.pk = rotaLocal.getPK();

		} catch (DAOException e) {

			throw new RepositoryException(e);

		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}

	}

	@Override
	public RotaLocalEntity get(Identity<RotaLocalEntity> idEntity)
			throws RepositoryException {

		// Delegates to getByPk with the identity's numeric value.
		return getByPk(idEntity.longValue());
	}

	public synchronized List<RotaLocalTO> buscaRotaLocal(long idRota, Long periodo, Date dataFixa)
			throws RepositoryException {

		try {

			// The route filter always applies. periodo takes precedence over dataFixa, and when
			// periodo is null or 0 and dataFixa is null, only the route filter is used.
			RotaLocalQueryBuilder query = RotaLocalQueryBuilder.and().rota(idRota);

			if (periodo != null && periodo != 0) {

				// Maps a weekday period to its ERota code. The checks are independent ifs, and any
				// value that matches no weekday, DIARIO and NAOROTEIRIZADO included, leaves dia
				// null when it reaches query.dia.
				String dia = null;

				if (ERotaPeriodo.SEGUNDA.getValue() == periodo.intValue())
					dia = ERota.SEG.toString();
				if (ERotaPeriodo.TERCA.getValue() == periodo.intValue())
					dia = ERota.TER.toString();
				if (ERotaPeriodo.QUARTA.getValue() == periodo.intValue())
					dia = ERota.QUA.toString();
				if (ERotaPeriodo.QUINTA.getValue() == periodo.intValue())
					dia = ERota.QUI.toString();
				if (ERotaPeriodo.SEXTA.getValue() == periodo.intValue())
					dia = ERota.SEX.toString();
				if (ERotaPeriodo.SABADO.getValue() == periodo.intValue())
					dia = ERota.SAB.toString();
				if (ERotaPeriodo.DOMINGO.getValue() == periodo.intValue())
					dia = ERota.DOM.toString();
				if (ERotaPeriodo.DIARIO.getValue() == periodo.intValue())
					dia = null;
				if (ERotaPeriodo.NAOROTEIRIZADO.getValue() == periodo.intValue())
					dia = null;

				query.dia(dia);

			} else if (dataFixa != null) {

				query.dataFixa(dataFixa);

			}

			List<RotaLocal> lista = (List<RotaLocal>) dao.execute(query.getQueryObject());

			// latitude, longitude and pontoGpsList live outside the loop and are reset at its end,
			// so each row starts from zero coordinates and an empty point list.
			List<RotaLocalTO> retorno = new ArrayList<RotaLocalTO>(0);
			List<LocalArea> localAreaList = new ArrayList<LocalArea>(0);
			List<PontoGps> pontoGpsList = new ArrayList<PontoGps>(0);
			BigDecimal latitude = new BigDecimal(0);
			BigDecimal longitude = new BigDecimal(0);
			// ordem e a sequencia de onde sera roteirizada a rota desde 0
			int cont = 0;
			for (RotaLocal rl : lista) {
				Local local = rl.getLocal();
				// Coordinates come from the first GPS point of the first area's headquarters point
				// set. A row with no area, no headquarters point or an empty point list keeps zero
				// and falls to the city check below.
				localAreaList = local.getLocalAreaList();
				if (localAreaList != null && localAreaList.size() > 0) {
					LocalArea localArea = localAreaList.get(0);
					if (localAreaList.get(0).getPontoGpsAreaSede() != null)
						pontoGpsList = localArea.getPontoGpsAreaSede().getPontoGpsList();
					if (pontoGpsList != null && pontoGpsList.size() > 0) {
						PontoGps pontoGps = pontoGpsList.get(0);
						if (pontoGps != null) {
							latitude = pontoGps.getLatitude();
							longitude = pontoGps.getLongitude();
							if (latitude == new BigDecimal(0) || longitude == new BigDecimal(0)) {
								PontoGps pgps = local.getCidade().getPontoGps();
								if (pgps != null) {
									latitude = pgps.getLatitude();
									longitude = pgps.getLongitude();
								}
							}
						}
					}
				}
				// compareTo ignores scale, so a zero coordinate of any scale triggers the city
				// fallback.
				if (latitude.compareTo(BigDecimal.ZERO) == 0 || longitude.compareTo(BigDecimal.ZERO) == 0) {
					// Example: an area point with latitude 0 and longitude -47.1 has a zero
					// latitude, so both values are replaced by the city's point. With no city, or
					// a city without a point, the zeros are sent unchanged.
					Cidade cidade = local.getCidade();
					if (cidade != null) {
						PontoGps pontoGps = cidade.getPontoGps();
						if (pontoGps != null) {
							latitude = pontoGps.getLatitude();
							longitude = pontoGps.getLongitude();
						}
					}
				}

				// Example: logradouro "Rua A", number "10", city "X" in state "SP" gives "Rua A,
				// 10, X/SP". Without a city the text ends in ", ".
				StringBuilder endereco = new StringBuilder("");
				if (local.getLogradouro() != null) {
					endereco.append(local.getLogradouro() + ", ");
				}
				if (local.getNumeroLogradouro() != null) {
					endereco.append((local.getNumeroLogradouro() + ", "));
				}
				if (local.getCidade() != null) {
					endereco.append(local.getCidade().getDescricao());
				}
				if (local.getCidade() != null && local.getCidade().getUnidadeFederativa() != null) {
					endereco.append(("/" + local.getCidade().getUnidadeFederativa().getSigla()));
				}
				
				Parceiro parceiro = rl.getParceiro();

				// cont numbers rows 0, 1, 2 in result order, apart from the stored ordem. The
				// active flags are true only when idnAtivo is 1. A null getSemana() or a null
				// parceiro throws here, and the catch below turns that into RepositoryException.
				retorno.add(new RotaLocalTO("", rl.getIdRotaLocal(), rl.getRota().getIdRota(), local.getIdLocal(),
						parceiro.getIdParceiro(), local.getDescricao(), parceiro.getNomeParceiro(), rl.getOrdem(),
						RotaLocalTO.SEM_ACAO, parceiro.getNomeParceiroFantasia(),
						parceiro.getNumeroMatricula(), latitude, longitude, cont,
						(parceiro.getIdnAtivo() == 1), (local.getIdnAtivo() == 1), parceiro.getSglTipoPessoa(),
								localAreaList, endereco.toString(), rl.getSemana().longValue(), rl.getDia(), rl.getRota().getDataInicioVigencia(),
								rl.getRota().getTipoFrequencia(), 0, 0, local.getObservacao()));

				// Without these resets, a local lacking area GPS data would reuse the previous
				// row's coordinates or point list.
				latitude = new BigDecimal(0);
				longitude = new BigDecimal(0);
				pontoGpsList = new ArrayList<PontoGps>(0);
				cont++;

			}

			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception ex){
			throw new RepositoryException(ex);
		}
	}

	/**
	 * Same per-row mapping as buscaRotaLocal, but for any query the caller builds, and
	 * unsynchronized. It passes action 0 instead of SEM_ACAO, and takes the partner's active flag
	 * from ClienteEntity.isAtivo(), which is false when the factory returns null.
	 */
	public List<RotaLocalTO> getRotaLocalTO(RotaLocalQueryBuilder query) throws RepositoryException {

		try {

			List<RotaLocal> lista = (List<RotaLocal>) dao.execute(query.getQueryObject());

			List<RotaLocalTO> retorno = new ArrayList<RotaLocalTO>(0);
			List<LocalArea> localAreaList = new ArrayList<LocalArea>(0);
			List<PontoGps> pontoGpsList = new ArrayList<PontoGps>(0);
			BigDecimal latitude = new BigDecimal(0);
			BigDecimal longitude = new BigDecimal(0);
			// ordem e a sequencia de onde sera roteirizada a rota desde 0
			int cont = 0;
			for (RotaLocal rl : lista) {

				Local local = rl.getLocal();
				localAreaList = local.getLocalAreaList();

				if (localAreaList != null && localAreaList.size() > 0) {
					LocalArea localArea = localAreaList.get(0);
					if (localAreaList.get(0).getPontoGpsAreaSede() != null)
						pontoGpsList = localArea.getPontoGpsAreaSede().getPontoGpsList();
					if (pontoGpsList != null && pontoGpsList.size() > 0) {
						PontoGps pontoGps = pontoGpsList.get(0);
						if (pontoGps != null) {
							latitude = pontoGps.getLatitude();
							longitude = pontoGps.getLongitude();
							if (latitude == new BigDecimal(0) || longitude == new BigDecimal(0)) {
								PontoGps pgps = local.getCidade().getPontoGps();
								if (pgps != null) {
									latitude = pgps.getLatitude();
									longitude = pgps.getLongitude();
								}
							}
						}
					}
				}
				if (latitude.compareTo(BigDecimal.ZERO) == 0 || longitude.compareTo(BigDecimal.ZERO) == 0) {
					Cidade cidade = local.getCidade();
					if (cidade != null) {
						PontoGps pontoGps = cidade.getPontoGps();
						if (pontoGps != null) {
							latitude = pontoGps.getLatitude();
							longitude = pontoGps.getLongitude();
						}
					}
				}

				Parceiro parceiro = rl.getParceiro();

				ClienteEntity cliente = new ClienteEntityFactory().create(parceiro);

				StringBuilder endereco = new StringBuilder("");
				if (local.getLogradouro() != null) {
					endereco.append(local.getLogradouro() + ", ");
				}
				if (local.getNumeroLogradouro() != null) {
					endereco.append((local.getNumeroLogradouro() + ", "));
				}
				if (local.getCidade() != null) {
					endereco.append(local.getCidade().getDescricao());
				}
				if (local.getCidade() != null && local.getCidade().getUnidadeFederativa() != null) {
					endereco.append(("/" + local.getCidade().getUnidadeFederativa().getSigla()));
				}

				Rota rota = rl.getRota();
				
				retorno.add(new RotaLocalTO("", rl.getIdRotaLocal(), rota.getIdRota(), local.getIdLocal(),
						parceiro.getIdParceiro(), local.getDescricao(), parceiro.getNomeParceiro(), rl.getOrdem(),
						0, parceiro.getNomeParceiroFantasia(), parceiro.getNumeroMatricula(), latitude, longitude, cont,
						(cliente != null ? cliente.isAtivo() : false), (local.getIdnAtivo() == 1),
						parceiro.getSglTipoPessoa(), localAreaList, endereco.toString(), rl.getSemana().longValue(), rl.getDia(), 
						rota.getDataInicioVigencia(), rota.getTipoFrequencia(), 0, 0, local.getObservacao()));

				latitude = new BigDecimal(0);
				longitude = new BigDecimal(0);
				pontoGpsList = new ArrayList<PontoGps>(0);

				cont++;
			}

			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception ex){
			throw new RepositoryException(ex);
		}
	}

	/**
	 * Light listing: each TO carries only the local's pk and the stored ordem, in result order.
	 * Only DAOException is wrapped, so other runtime exceptions propagate unchanged.
	 */
	public List<RotaLocalTO> buscaRotaLocalPorRota(
			RotaLocalQueryBuilder query) throws RepositoryException {

		try {
			List<RotaLocal> lista = (List<RotaLocal>) dao.execute(query.getQueryObject());
			
			List<RotaLocalTO> rotaLocalToList = new ArrayList<RotaLocalTO>(0);
			for (RotaLocal rl : lista)
				rotaLocalToList.add(new RotaLocalTO(rl.getLocal().getPK(), rl.getOrdem()));
			return rotaLocalToList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	@SuppressWarnings("unchecked")
	public List<RotaTO> buscaRotasPorLocal(Identity<UsuarioEntity> idUsuario, long idRota, Date data, Long periodo, Date dataFixa)
			throws RepositoryException{

		// Stays empty, not null, when no route matches.
		List<RotaTO> retorno = new ArrayList<RotaTO>();

		try {

			RotaQueryBuilder queryRota = RotaQueryBuilder.and();

			queryRota.usuario(idUsuario.longValue());
			
			// idRota 0 means no route filter, leaving the user and date to pick the route.
			if (idRota != 0) {
				queryRota.rota(idRota);
			}
			
			// With a fixed date the validity filter is skipped, so the route is chosen by user and
			// the optional id alone.
			if (dataFixa == null) {
				queryRota.vigencia(data);
			}
			
			Rota rota = (Rota) queryRota.getUniqueResult(false, true, false);
			
			if (rota != null) {
				
				long idRota1 = rota.getIdRota();
					
				RotaLocalQueryBuilder query = RotaLocalQueryBuilder.and().rota(idRota1);

				// Same period mapping as buscaRotaLocal. DIARIO is not listed here, but it still
				// leaves dia null because it matches no weekday.
				if (periodo != null && periodo != 0) {

					String dia = null;

					if (ERotaPeriodo.SEGUNDA.getValue() == periodo.intValue())
						dia = ERota.SEG.toString();
					if (ERotaPeriodo.TERCA.getValue() == periodo.intValue())
						dia = ERota.TER.toString();
					if (ERotaPeriodo.QUARTA.getValue() == periodo.intValue())
						dia = ERota.QUA.toString();
					if (ERotaPeriodo.QUINTA.getValue() == periodo.intValue())
						dia = ERota.QUI.toString();
					if (ERotaPeriodo.SEXTA.getValue() == periodo.intValue())
						dia = ERota.SEX.toString();
					if (ERotaPeriodo.SABADO.getValue() == periodo.intValue())
						dia = ERota.SAB.toString();
					if (ERotaPeriodo.DOMINGO.getValue() == periodo.intValue())
						dia = ERota.DOM.toString();
					if (ERotaPeriodo.NAOROTEIRIZADO.getValue() == periodo.intValue())
						dia = null;

					query.dia(dia);

				} else if (dataFixa != null) {
					query.dataFixa(dataFixa);
				}

				// Runs through the builder itself rather than through dao.execute.
				List<RotaLocal> lista = query.getLista();
				
				// One RotaTO per matching RotaLocal row, built from that row's Rota and marked not
				// persisted. The list length therefore equals the number of matching locals, not
				// the number of distinct routes.
				for(RotaLocal rl : lista){
					Rota r = rl.getRota(); 
					
					RotaTO to = new RotaTO(r);
					to.setIdnPersistido(false);
					
					retorno.add(to);
				}
				
			}
			
			return retorno;
			
		} catch (DAOException e) {
			
			throw new RepositoryException(e);
			
		}

	}

	/**
	 * Same route lookup as buscaRotasPorLocal, with the validity date always applied. A result of
	 * 0 also covers any swallowed failure, so callers cannot tell a failed query from a missing
	 * route.
	 */
	public long buscaRotaPorUsuarioEData(Identity<UsuarioEntity> idUsuario, Date data) throws RepositoryException {
		long idRota=0;
		try {
			RotaQueryBuilder queryRota = RotaQueryBuilder.and();

			queryRota.usuario(idUsuario.longValue());
			queryRota.vigencia(data);
			Rota rota = (Rota) queryRota.getUniqueResult(false, true, false);
			if(rota!=null) { 
				idRota = rota.getIdRota();
			}
		} catch (Exception e) {
			// sem rota vigente para o usuario: retorna 0
		}
		return idRota;
	}
}
