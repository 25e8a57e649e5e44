/*
 * Declares a DAO type that adds nothing to IDAO, leaving all persistence operations to the
 * inherited contract.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IConversaMensagemDAO extends IDAO {

}
