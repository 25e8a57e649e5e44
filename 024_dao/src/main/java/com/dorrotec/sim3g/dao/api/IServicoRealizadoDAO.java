/*
 * Extends IDAO with queries that mostly return raw Lists: four busca overloads, keyed by a Usuario
 * with an event type, a ProjetoAgricolaArea, a date range with a Local, or an Atendimento. It also
 * adds a ProjetoAgricola lookup, a Long id for an area id, a filtered paged SearchReturn and a
 * summary list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IServicoRealizadoDAO extends IDAO {
    public List busca(Usuario atividadeExterna, Byte tipoEvento) throws DAOException;

    public List busca(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	public List busca(Date dataInicial, Date dataFinal, Local local) throws DAOException;

	public List busca(Atendimento atendimento) throws DAOException;

	public List findByProjetoAgricola(ProjetoAgricola projetoAgricola) throws DAOException;

	public Long getIdPontoGpsArea(long areaTmp_id);

	/**
	 * Combines filters on ids, area, date range, safra, quantity, variedade, descricao and
	 * usuarios with start and limit paging. The parceiroId arrives as a String while the other id
	 * filters are Long arrays.
	 */
	public SearchReturn getListByProjetoAgricola(String parceiroId, Long[] ids, Long areaId, Date filtro_data_inicio, Date filtro_data_fim, Long[] filtro_safra_inicio, BigDecimal filtro_area_inicio, String filtro_variedade, Long[] filtro_tipo_todas, BigDecimal filtro_quantidade_inicio, String filtro_descricao, Long[] filtro_usuario_todas, int start, int limit, Class clazz);
	
	public List getListResumo(Long suId, Long[] suTipoHLIn, Class<?> clazz);
}
