/*
 * Declares nothing of its own beyond what IDAO supplies.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IProdutoImagemFileDAO extends IDAO {

}
