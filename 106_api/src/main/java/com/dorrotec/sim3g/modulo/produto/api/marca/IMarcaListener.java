/*
 * Grid listener fixed to MarcaTO rows, the listener type the brand facade's delegator serves.
 */
package com.dorrotec.sim3g.modulo.produto.api.marca;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IMarcaListener extends ISlickGridListener<MarcaTO> {}
