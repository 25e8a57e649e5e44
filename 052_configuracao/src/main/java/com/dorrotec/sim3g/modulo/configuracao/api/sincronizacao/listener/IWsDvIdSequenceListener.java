/*
 * Declares a listener type extending ISlickGridListener over WsDvIdSequenceTO, adding no methods
 * of its own.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.to.WsDvIdSequenceTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsDvIdSequenceListener extends ISlickGridListener<WsDvIdSequenceTO>
{

} // IWsDvIdSequenceListener
