/*
 * DAO for PontoGps records built on PocketDAO: it names the entity class and validator for the
 * base hooks and resolves the primary key of the area a point belongs to. That resolution handles
 * two kinds of object. A PontoGpsLazy carries the area id itself, and a full PontoGps holds a
 * reference to its PontoGpsArea.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PontoGpsLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.validation.api.entity.PontoGpsValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class PontoGpsDAO extends PocketDAO implements IPontoGpsDao {
	@Override
	public Class getAcessedClass() {
		return PontoGps.class;
	}

	/**
	 * A new PontoGpsValidacao per call; no instance is kept between calls.
	 */
	public EntityValidator getValidador() {
		return new PontoGpsValidacao();
	}

	public List buscaPorVinculoLocal(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List buscaPorVinculoOcorrencia(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List buscaPorVinculoPontoSede(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List buscaPorVinculoServico(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List buscaPorVinculoAtendimento(Usuario usuario,
			Byte idnEnviaClient, Date dataInicialAtendimento)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List buscaOrdenado(PontoGpsArea area) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public List buscaPorArea(double latitude, double longitude, double raio,
			double tolerancia) {
		return null;
	}

	/**
	 * Returns the PK of the PontoGpsArea that contains ponto. A PontoGpsLazy answers from its own
	 * getIdPontoGpsArea, so getPontoGpsArea is never called on it. For example, a lazy point whose
	 * getIdPontoGpsArea is 7 yields 7 directly. Any other PontoGps must have a non-null
	 * getPontoGpsArea, or the getPK call throws NullPointerException. A null ponto fails the
	 * instanceof test and ends in that same exception on the else branch.
	 */
	public Long getPkPontoGPSArea(PontoGps ponto) throws DAOException {
		if (ponto instanceof PontoGpsLazy) {
			return ((PontoGpsLazy) ponto).getIdPontoGpsArea();
		} else {
			return ponto.getPontoGpsArea().getPK();
		}
	}

	@Override
	public List buscaDispositivos(String termo, boolean idnAtivo, Class classe)
			throws DAOException {
		return null;
	}

	@Override
	public List buscaVeiculos(String termo, boolean idnAtivo, Class classe)
			throws DAOException {
		return null;
	}

	@Override
	public List buscaUltimaPosicaoUsuario(Usuario logado, String termo)
			throws DAOException {
		return null;
	}

	@Override
	public List buscaUltimaPosicaoDispositivo(String termo, boolean idnAtivo)
			throws DAOException {
		return null;
	}

	@Override
	public List buscaUltimaPosicaoVeiculo(String termo, boolean idnAtivo)
			throws DAOException {
		return null;
	}

	@Override
	public Object[] buscaInfoRastreamento(int entidade, long idPontoGps)
			throws DAOException {
		return null;
	}

	@Override
	public List buscaInfoRota(int entidade, long idEntidade,
			Date dataRota, boolean buscaInicio, Class classe) throws DAOException {
		return null;
	}

	@Override
	public void removeByIds(Long[] idsPontoGps) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public PontoGps buscarPontoGpsPorLocal(long idLocal) {
		throw new UnsupportedOperationException("Não implementado...");
	}

	@Override
	public List buscaDispositivosUsuarioHierarquia(String termo, boolean idnAtivo, Class classe,
			Usuario usuarioLogado) throws DAOException {
		return null;
	}

	@Override
	public List<Object[]> buscaUltimaPosicaoDispositivoUsuarioHierarquia(String termo, boolean idnAtivo, Usuario logado)
			throws DAOException {
		return null;
	}

	public List buscaInfoClientes(Long idUsuario, Long idCliente,
			Long idLocal, Class clazz) throws DAOException {
		return null;
	}

	public List buscaInfoAtendimento(Long idUsuario, Long idCliente,
			Long idLocal, Class clazz) throws DAOException {
		return null;
	}

	public Set<Long> buscaPontoGpsIncorretos(Long idSafra, Long idProjetoAgricolaArea) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List buscaCoordenadasGpsPorIdSafra(Long idSafra,
			Long idProjetoAgricolaArea,
			Set<Long> pksPontoGpsAreaNotIn, Class clazz) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

}
