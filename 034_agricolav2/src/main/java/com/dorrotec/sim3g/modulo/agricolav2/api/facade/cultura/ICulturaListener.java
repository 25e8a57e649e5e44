/*
 * Grid listener typed to CulturaTO rows, with no members of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.CulturaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICulturaListener extends ISlickGridListener<CulturaTO> {

}
