/*
 * Declares a DAO type with an empty body, so every operation available on it comes from IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IConversaSituacaoDAO extends IDAO {

}
