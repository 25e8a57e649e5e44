/*
 * Service describing one order option as a label, an image String and a visibility flag.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.pedidoopcoes;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoOpcoes extends IService {
   
    public String getLabel();

    public String getImagem();

    public boolean isVisivel();
   
}
