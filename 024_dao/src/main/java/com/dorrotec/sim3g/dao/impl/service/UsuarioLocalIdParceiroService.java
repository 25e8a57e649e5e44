/*
 * Implements IUsuarioLocalIdParceiroService with no members of its own, so it adds no behavior
 * beyond its type.
 */
package com.dorrotec.sim3g.dao.impl.service;

import com.dorrotec.sim3g.dao.api.service.IUsuarioLocalIdParceiroService;

public class UsuarioLocalIdParceiroService implements IUsuarioLocalIdParceiroService {

}
