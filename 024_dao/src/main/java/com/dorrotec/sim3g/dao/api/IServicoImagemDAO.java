/*
 * Extends IDAO with image queries: two busca overloads that declare DAOException, the Long id list
 * for a servico id, and two boolean checks on an image id, one of them also narrowed by a servico
 * id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.List;

public interface IServicoImagemDAO extends IDAO {
    public List busca(Usuario atividadeExterna, Byte tipoEvento) throws DAOException;

    public List<Long> getIdListByServico(Long id);

    public boolean imagemVinculadaNRegistros(Long imagemId);
    
    public boolean imagemVinculadaNRegistros(Long imagemId, Long servicoId);

	public List busca(ServicoRealizado agrServicoRealizado) throws DAOException;
}
