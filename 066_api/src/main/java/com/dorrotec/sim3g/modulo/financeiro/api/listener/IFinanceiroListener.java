/*
 * Grid listener contract typed to TitulosFinanceiroTO rows. It adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.listener;

import com.dorrotec.sim3g.modulo.financeiro.api.to.TitulosFinanceiroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public abstract interface IFinanceiroListener extends ISlickGridListener<TitulosFinanceiroTO> {}
