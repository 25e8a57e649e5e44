/*
 * Declares a facade tied to one partner id given to add, exposing that partner, its images by
 * numeric type, and a per-user action string.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.visao360;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IVisao360MenuFacade {

    void add(long parceiroId) throws DAOException;

    Parceiro getParceiro();

    ParceiroImagem getImagem(long tipoImagem) throws DAOException;

    String getSglAcaoSelecaoCliente(Usuario usuario) throws DAOException;

}
