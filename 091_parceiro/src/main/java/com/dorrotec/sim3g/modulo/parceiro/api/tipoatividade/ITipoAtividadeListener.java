package com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * @title ITipoAtividadeListener.java
 * @description Classe de Listener Interface para Tipo Atividade
*/
public interface ITipoAtividadeListener extends ISlickGridListener<TipoAtividadeTO> {
}
