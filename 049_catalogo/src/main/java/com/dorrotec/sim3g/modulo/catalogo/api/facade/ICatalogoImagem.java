/*
 * Describes a catalog entry with images: its id, its image list, the id of its default image, and
 * whether it has been added to the cart.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;

import java.util.List;

public interface ICatalogoImagem {

    Long getId();

    List<CatalogoImagemTO> getImagemList();

    boolean adicionadoCarrinho();

    Long getIdImagemPadrao();

}
