/*
 * Receives the checked agenda items when a checkbox list confirms its selection.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl;

import java.util.List;

public interface IAgendaExpandableListListener {

    void updateItensSelecionados(List<WsItemExpandledListAgenda> itemsSelecionados);
}
