/*
 * Grid listener specialised to lead stage TOs, adding no members of its own.
 */
package com.dorrotec.sim3g.modulo.lead.api.leadetapa;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ILeadEtapaListener extends ISlickGridListener<LeadEtapaTO> {

}
