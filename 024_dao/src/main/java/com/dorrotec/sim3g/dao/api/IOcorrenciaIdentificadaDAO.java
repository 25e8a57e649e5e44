package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IOcorrenciaIdentificadaDAO extends IDAO {

	/**
	 * Busca as ocorrencias de um atendimento.
	 * @param atendimento {@link Atendimento}
	 * @return {@link List} de {@link OcorrenciaIdentificada}
	 * @throws DAOException
	 */
	public List busca(final Atendimento atendimento) throws DAOException;

	/**
	 * Busca as ocorrencias de acordo com o usuario e com o status (Pendente ou finalizada).
	 * @param usuario {@link Usuario}
	 * @param status
	 * @return {@link List} de {@link OcorrenciaIdentificada}
	 * @throws DAOException
	 */
	public List busca(final Usuario usuario, final Byte status) throws DAOException;

	/**
	 * The areaInicial and areaFinal arguments are not adjacent, because idCultura and idVariadade
	 * sit between them. The pendente argument is a String, not a boolean. Several filters are
	 * arrays or boxed values.
	 */
	public SearchReturn getListByAgricola(final String sgl, final Long idLavoura, final Date dataInicial, final Date dataFinal,
			final Long[] idUR, final BigDecimal areaInicial, final Long[] idCultura, final Long[] idVariadade, final BigDecimal areaFinal,
			final String pendente, final Long[] idVendedor, final Long[] idMunicipio, final int currentPage, 
			final int maxItens, final Class modelo);

	/**
	 * Takes a boxed Long and returns a boxed Long.
	 */
	public Long getIdPontoGpsArea(final Long idArea);

	/**
	 * The idLavoura argument is a primitive long, while the user filter is a Long array.
	 */
	public List getListResumo(long idLavoura, Long[] idsUsuarios, Class<?> modelo);

	/**
	 * Busca as ultimas ocorrencias cadastradas pela area que ainda não possuem atendimento vinculado
	 * @param area
	 * @return {@link List} de {@link OcorrenciaIdentificada}
	 * @throws DAOException
	 */
	public List busca(ProjetoAgricolaArea area) throws DAOException;
}
