/*
 * Reads romaneios through the DAO of the base EntityRepository and flattens them into transfer
 * objects for the caller. One method runs a prepared query and maps each romaneio to a RomaneioTO.
 * The other loads one romaneio by key and maps its deliveries, fetched through a separate delivery
 * DAO, to RomaneioEntregaTO. DAO failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IRomaneioEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioEntregaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.query.RomaneioQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class RomaneioEntityRepository extends EntityRepository<RomaneioEntity> implements IRepository<RomaneioEntity>  {

	/**
	 * Binds the base repository to the Romaneio record type and to the factory that converts
	 * records into RomaneioEntity.
	 */
	public RomaneioEntityRepository() throws RepositoryException{
		super(Romaneio.class, new RomaneioEntityFactory());
	}

	/**
	 * Returns an empty list when the query matches nothing; keys come out as strings, so a
	 * romaneio with key 42 gives chave "42".
	 */
	public List<RomaneioTO> getRomaneioTOList(RomaneioQueryBuilder query) throws RepositoryException{
		try {
			List<RomaneioTO> retorno = new ArrayList<RomaneioTO>(0);
			List<Romaneio> romaneios = getDao().execute(query.getQueryObject());
			for (Romaneio romaneio : romaneios) {
				RomaneioTO to = new RomaneioTO();
				to.setChave(String.valueOf(romaneio.getPK()));
				// Client, crop, location and season are dereferenced unchecked, so each returned
				// romaneio must have all four set.
				to.setIdCliente(String.valueOf(romaneio.getParceiro().getPK()));
				to.setIdCultura(String.valueOf(romaneio.getCultura().getPK()));
				to.setIdLocal(String.valueOf(romaneio.getLocal().getPK()));
				to.setIdSafra(String.valueOf(romaneio.getSafra().getPK()));
				to.setQuantidadeBrutaTotal(romaneio.getQuantidadeBrutaTotal());
				to.setQuantidadeLiquidaTotal(romaneio.getQuantidadeLiquidaTotal());
				// A unit object is attached even when the romaneio has none, leaving its fields
				// unset instead of passing null.
				UnidadeMedidaTO unMedTO = new UnidadeMedidaTO();
				UnidadeMedida unMed = romaneio.getUnidadeMedida();
				if (unMed != null) {
					unMedTO.setDescricao(unMed.getDescricao());
					unMedTO.setId(unMed.getPK());
					// The combo pairs the unit's own key with its type sigla, and the unit is
					// marked active with 1 regardless of its stored state.
					unMedTO.setSglTipoUnidadeMedida(new ComboTO(unMed.getPK(), unMed.getSglTipoUnidadeMedida()));
					unMedTO.setSglUnidadeMedida(unMed.getSglUnidadeMedida());
					unMedTO.setIdnAtivo((byte)1);
				}
				to.setUnidadeMedida(unMedTO);
				retorno.add(to);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}
	}

	public List<RomaneioEntregaTO> getRomaneioEntregaTOList(String idRomaneio) throws RepositoryException {
		try {
			IDAO dao = getDao();
			// Long.valueOf throws NumberFormatException for a non-numeric id, which is not a
			// DAOException and so leaves the method unwrapped.
			Romaneio romaneio = (Romaneio)dao.findByPk(Long.valueOf(idRomaneio));
			IRomaneioEntregaDAO romaneioDAO = (IRomaneioEntregaDAO)DAOFactory.getDao(RomaneioEntrega.class);
			List<RomaneioEntrega> romaneios = romaneioDAO.busca(romaneio);
			List<RomaneioEntregaTO> retorno = new ArrayList<RomaneioEntregaTO>(0);
			for (RomaneioEntrega romaneio1 : romaneios) {
				RomaneioEntregaTO to = new RomaneioEntregaTO();
				to.setChave(String.valueOf(romaneio1.getPK()));
				to.setData(romaneio1.getDataRecebimento());
				to.setDocumento(romaneio1.getNumeroDocumentoRomaneio());
				to.setFilial(romaneio1.getLocalFilial().getDescricao());
				to.setQuantidadeBrutaTotal(romaneio1.getQuantidadeBruta());
				to.setQuantidadeLiquidaTotal(romaneio1.getQuantidadeLiquida());
				UnidadeMedidaTO unMedTO = new UnidadeMedidaTO();
				// The unit is read from the parent romaneio, not from the delivery, so every
				// delivery TO carries the same unit values.
				UnidadeMedida unMed = romaneio.getUnidadeMedida();
				if (unMed != null) {
					unMedTO.setDescricao(unMed.getDescricao());
					unMedTO.setId(unMed.getPK());
					unMedTO.setSglTipoUnidadeMedida(new ComboTO(unMed.getPK(), unMed.getSglTipoUnidadeMedida()));
					unMedTO.setSglUnidadeMedida(unMed.getSglUnidadeMedida());
					unMedTO.setIdnAtivo((byte)1);
				}
				to.setUnidadeMedida(unMedTO);
				retorno.add(to);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
