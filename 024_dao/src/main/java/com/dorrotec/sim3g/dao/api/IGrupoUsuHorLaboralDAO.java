package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Set;

/**
 * The only lookup takes a primitive long id, so callers cannot pass null.
 */
public interface IGrupoUsuHorLaboralDAO extends IDAO {
	
	/**
	 * Retorna um conjunto dos Ids dos GrupoUsuarioVinculado associados ao idHorLaboral passado.
	 * 
	 * @param idHorLaboral O id do Horario Laboral.
	 * 
	 * @return Um Conjunto dos Ids do GrupoUsuarioVinculado associados a este Horario. 
	 */
	public Set<Long> getIdsGrupoUsuarioVinculado(long idHorLaboral);
}
