/*
 * Grid listener typed to ContaEmailTO rows, adding no callbacks beyond those of
 * ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.contaemail.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.to.ContaEmailTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IContaEmailListener extends ISlickGridListener<ContaEmailTO> {

}
