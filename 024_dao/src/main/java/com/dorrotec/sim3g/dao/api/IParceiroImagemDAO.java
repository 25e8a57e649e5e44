/*
 * Declares ParceiroImagem queries keyed by a Parceiro id: listing, counting, and mapping an image
 * back to its Parceiro id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;

import java.util.List;

public interface IParceiroImagemDAO extends IDAO {

    public List getParceiroImagemList(long idParceiro);
    
    public Long getIdParceiro(ParceiroImagem imagem);
    
    public int getParceiroImagemCount(Long id);
}
