/*
 * Declares one operation that takes the seven tab facades of this package and a sales suggestion
 * id, and returns nothing.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public interface IProdutoConfigVendaFacade {

    /**
     * Callers must supply every facade argument, for example through the matching factories in
     * this package. The method declares DAOException, LogicException, ValidationException and
     * WSException, so callers have to handle all four.
     */
    public void gravarTodasAbas(ISugestaoCidadeFacade facadeCidades, ISugestaoClassifiParcFacade facadeClassifiParceiros,
            ISugestaoGrupoParceiroFacade facadeGrupoParceiros, ISugestaoParceiroFacade facadeParceiros,
            ISugestaoProdutoFacade facadeProdutos, ISugestaoTipologiaFacade facadeTipologias,
            ISugestaoUnidadeFederativaFacade facadeUnidadeFederativa, Long idSugestaoVenda) throws DAOException, LogicException, ValidationException, WSException;

}
