/*
 * Declares a listener type extending ISlickGridListener over WsSyncUpdateTO, adding no methods of
 * its own.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSyncUpdateTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsSyncUpdateListener extends ISlickGridListener<WsSyncUpdateTO>
{

} // IWsSyncUpdateListener
