package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;

import java.util.List;

/**
 * The target entity reaches this component only through gravaComissoes, so commissions added
 * before that call carry no entity. removeComissao is the only method that declares no
 * LogicException.
 */
public interface IComissaoLocalComponente {

    /**
     * Adiciona um comissão a lista de comissões
     * @param comissao
     * @throws LogicException
     */
    void adicionarComissao(ComissaoTO comissao) throws LogicException;

    /**
     * Retorna o ComissaoTO com a respectiva chave
     * @param idComissaoTO chave
     * @return Comissão
     * @throws LogicException
     */
    ComissaoTO getComissao(String idComissaoTO) throws LogicException;

    /**
     * Retorna a lista de comissões
     * @return List<ComissaoTO>
     * @throws LogicException
     */
    List<ComissaoTO> getComissoes() throws LogicException;

    /**
     * Grava as comissões da lista para a entidade informada
     * @param entity
     * @throws LogicException
     */
    void gravaComissoes(IEntity<?> entity) throws LogicException;

    /**
     * Remove um TO da lista a partir do mesmo
     * @param comissaoTO
     */
    void removeComissao(ComissaoTO comissaoTO);
}
