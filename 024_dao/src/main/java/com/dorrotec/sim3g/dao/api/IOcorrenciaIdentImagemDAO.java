package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.List;

/**
 * Both busca overloads return raw Lists, so their element types are not checked.
 */
public interface IOcorrenciaIdentImagemDAO extends IDAO {

	/**
	 * Busca as imagens especificas de uma identificação.
	 * @param oi {@link OcorrenciaIdentificada}
	 * @return {@link List} de {@link OcorrenciaIdentificadaImagem}
	 * @throws DAOException
	 */
	public List busca(final OcorrenciaIdentificada oi) throws DAOException;
	
	/**
	 * Busca as imagens de as ocorrencias de um usuario.
	 * @param usuario {@link Usuario}
	 * @param status
	 * @return {@link List} de {@link OcorrenciaIdentificadaImagem}
	 * @throws DAOException
	 */
	public List busca(Usuario usuario, Byte status) throws DAOException;
	
	/**
	 * Verifica se uma imagem esta vinculada a registros.
	 * @param idImagem
	 * @return true, se vinculada a N registros.
	 */
	public boolean imagemVinculadaNRegistros(final Long idImagem);
	
	/**
	 * Verifica se uma imagem esta vinculada a registros desta ocorrencia.
	 * @param idImagem
	 * @param idOcorrenciaIdentificada
	 * @return true, se vinculada a N registros.
	 */
	public boolean imagemVinculadaNRegistros(final Long idImagem, final Long idOcorrenciaIdentificada);
	
	/**
	 * Listar os IDs de imagens de uma ocorrencia identificada.
	 * @param idOcorrencia
	 * @return
	 */
	public List<Long> getIdListByOcorrencia(final Long idOcorrencia);
}
