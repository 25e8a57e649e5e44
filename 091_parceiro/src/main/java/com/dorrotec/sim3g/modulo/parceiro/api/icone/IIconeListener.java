/*
 * Listener for icon grids that inherits the ISlickGridListener callbacks for IconeTO rows and adds
 * one that receives context combo entries.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.icone;

import com.dorrotec.sim3g.modulo.parceiro.api.icone.to.IconeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IIconeListener extends ISlickGridListener<IconeTO>
{
    void atualizaComboContexto(List<ComboTO> contexto);
}
