/*
 * Declares two UsuarioCultura lookups, one by Usuario with a Cultura list and one by an entity id.
 * It does not extend IDAO, so no IDAO members come with it.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;

import java.util.List;

public interface IUsuarioCulturaDAO {

	public List<UsuarioCultura> busca(Usuario usuario, List<Cultura> culturas) throws DAOException;

	public List<UsuarioCultura> busca(Long idEntidadeAgricola) throws DAOException;
}
