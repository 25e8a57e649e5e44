/*
 * Adds nothing to IDAO; every operation it offers is inherited.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IAgendaImagemDAO extends IDAO { }
