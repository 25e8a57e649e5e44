/*
 * Declares GPS point queries. It covers bulk removal, searches by link type for a Usuario and a
 * nullable Byte situacao, and vehicle and device listings with last-position lookups. It also
 * covers tracking and route details, a bounding-box search, coordinates per harvest and sub-area,
 * and point lookups by area or local. Most methods declare DAOException, but
 * buscaPontoGpsIncorretos, buscaCoordenadasGpsPorIdSafra and buscarPontoGpsPorLocal do not.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IPontoGpsDao extends IDAO {

	public void removeByIds(final Long[] idRegistros) throws DAOException;

	/**
	 * Unlike the other buscaPorVinculo methods, this one also takes a Date.
	 */
	public List buscaPorVinculoAtendimento(final Usuario usuario, final Byte situacao, final Date data)
			throws DAOException;

	public List buscaPorVinculoServico(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaPorVinculoOcorrencia(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaPorVinculoPontoSede(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaPorVinculoLocal(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaVeiculos(String nome, boolean comUltimoEvento, Class modelClass) throws DAOException;

	public List buscaDispositivos(String nome, boolean usuario, Class modelClass) throws DAOException;

	/**
	 * Takes the same arguments as buscaDispositivos plus the logged-in Usuario.
	 */
	public List buscaDispositivosUsuarioHierarquia(String nome, boolean usuario, Class modelClass, Usuario usuarioLogado) throws DAOException;

	/**
	 * The vehicle id is passed as a String, not a numeric id.
	 */
	public List buscaUltimaPosicaoVeiculo(String idVeiculo, boolean isRecuperaVeiculos) throws DAOException;

	public List buscaUltimaPosicaoDispositivo(String idDispositivo, boolean isRecuperaDispositivos) throws DAOException;

	/**
	 * This is the only last-position lookup typed as List<Object[]>; the others return raw List.
	 */
	public List<Object[]> buscaUltimaPosicaoDispositivoUsuarioHierarquia(String idDispositivo, boolean isRecuperaUsuario, Usuario usuarioLogado) throws DAOException;

	public List buscaOrdenado(PontoGpsArea pontoGpsArea) throws DAOException;

	/**
	 * Returns a raw Object[] whose layout is chosen by the implementation from tipoRastreamento.
	 */
	public Object[] buscaInfoRastreamento(int tipoRastreamento, long idBusca) throws DAOException;

	/**
	 * Returns a boxed Long, so null must be handled before unboxing.
	 */
	public Long getPkPontoGPSArea(PontoGps pontoGps) throws DAOException;

	public List buscaInfoClientes(Long idAtendimento, Long idUsuario, Long idStatus, Class modelClass)
			throws DAOException;

	public List buscaInfoAtendimento(Long idAtendimento, Long idUsuario, Long idStatus, Class modelClass)
			throws DAOException;

	public List buscaInfoRota(int tipoRastreamento, long id, Date dataRota, boolean tsRota, Class modelClass)
			throws DAOException;

	/**
	 * Takes two latitude/longitude pairs as plain doubles. Swapping any two of them still
	 * compiles.
	 */
	public List buscaPorArea(double latitude1, double longitude1, double latitude2, double longitude2)
			throws DAOException;

	/**
	 * Returns a Set<Long>, so duplicate ids collapse to one.
	 */
	public Set<Long> buscaPontoGpsIncorretos(Long idProjAgricola, Long idSubArea);

	public List buscaUltimaPosicaoUsuario(Usuario usuario, String nivel) throws DAOException;

	public List buscaCoordenadasGpsPorIdSafra(Long id, Long idSubArea, Set<Long> idTalhoesSubAreas,
			Class viewClass);

	/**
	 * Takes a primitive long and returns a single PontoGps rather than a list.
	 */
	public PontoGps buscarPontoGpsPorLocal(long id);
}
