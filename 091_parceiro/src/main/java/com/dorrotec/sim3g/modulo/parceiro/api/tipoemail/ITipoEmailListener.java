package com.dorrotec.sim3g.modulo.parceiro.api.tipoemail;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * @title ITipoEmailListener.java
 * @description Classe de Listener Interface para TipoEmail
*/
public interface ITipoEmailListener extends ISlickGridListener<TipoEmailTO> {
}
