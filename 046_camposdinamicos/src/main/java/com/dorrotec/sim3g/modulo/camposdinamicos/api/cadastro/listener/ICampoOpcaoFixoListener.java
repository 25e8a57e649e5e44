/*
 * Grid listener for CampoOpcaoFixoTO rows that adds nothing to the generic ISlickGridListener
 * contract.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.listener;

import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoOpcaoFixoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICampoOpcaoFixoListener extends ISlickGridListener<CampoOpcaoFixoTO>
{
}
