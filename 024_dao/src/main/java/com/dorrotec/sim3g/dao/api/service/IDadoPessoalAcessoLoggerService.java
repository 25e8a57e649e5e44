/*
 * Service contract for recording which records a user accessed. Three overloads take one id, a
 * list of ids for one entity, or ids grouped by entity name, and each may throw any Exception.
 */
package com.dorrotec.sim3g.dao.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Map;

public interface IDadoPessoalAcessoLoggerService extends IService {

    void gravarAcessoLog(Usuario usuarioAcesso, String entidade, Long id) throws Exception;

    void gravarAcessoLog(Usuario usuarioAcesso, String entidade, List<Long> ids) throws Exception;

    void gravarAcessoLog(Usuario usuarioAcesso, Map<String, List<Long>> idsPorEntidadeAcessada) throws Exception;

}
