/*
 * Computes the total amount of a product for an area by multiplying the area size by a dose. When
 * the dose was entered in a unit other than the product's default, it is converted first. getTotal
 * chooses the path, and buscaConversaoUnidadeMedida fetches the conversion between the default
 * unit and the selected one, copying it into a ConversaoUnidadeMedidaTO. buscaProduto and
 * buscaProdutoCompendio are separate lookups by primary key that give callers the entities
 * getTotal takes.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaTotalRecomendacaoAplicacaoBO {
    public BigDecimal getTotal(BigDecimal tamanhoArea, BigDecimal dosagem, UnidadeMedida unidadeMedidaSelecionada, Produto produto, ProdutoCompendio produtoCompendio) throws LogicException {
        try {
            // If either the area or the dose is missing, the result is zero instead of an
            // exception.
            if (tamanhoArea == null || dosagem == null) {
                return DecimalUtils.zero();
            }
    
            // 1. Verifica se a unidade de medida padrão do produto é igual a selecionada
            if (produto != null && produto.getUnidadeMedidaPadrao() != null && unidadeMedidaSelecionada != null &&
                    produto.getUnidadeMedidaPadrao().getPK() == unidadeMedidaSelecionada.getPK()) {
                // 1.1 Se sim, utiliza dosagem informada
                return DecimalUtils.mul(tamanhoArea, dosagem);
            } else {
                BigDecimal dosagemOriginal;
                ConversaoUnidadeMedidaTO fatorConversao = null;
    
                // 2. Verifica se existe uma unidade de medida de destino
                if (unidadeMedidaSelecionada != null && unidadeMedidaSelecionada.getPK() != 0L) {
                    // 2.1 Se sim, faz conversão para unidade de medida padrão do produto
                    // Busca conversão
                    if (produto != null) {
                        // A Produto takes precedence; the ProdutoCompendio default unit is used
                        // only when no Produto is given.
                        fatorConversao = this.buscaConversaoUnidadeMedida(produto.getUnidadeMedidaPadrao(), unidadeMedidaSelecionada);
                    } else {
                        if (produtoCompendio != null) {
                            fatorConversao = this.buscaConversaoUnidadeMedida(produtoCompendio.getUnidadeMedidaPadrao(), unidadeMedidaSelecionada);
                        }
                    }
                }
    
                // The dose is divided by the factor and then multiplied by the area. For example,
                // area 10, dose 500 and factor 1000 give 0.5 per unit of area and a total of 5.
                if (fatorConversao != null) {
                    // Calcula dosagem original
                    dosagemOriginal = DecimalUtils.dividir(dosagem, fatorConversao.getFatorConversao());
    
                    if (dosagemOriginal != null) {
                        return DecimalUtils.mul(tamanhoArea, dosagemOriginal);
                    }
                }
                // 2.2 Se não, utiliza a informada mesmo
                return DecimalUtils.mul(tamanhoArea, dosagem);
            }
        } catch (Exception e) {
            // Every failure, including DAO errors, is wrapped in LogicException, so callers handle
            // a single checked type.
            throw new LogicException(e);
        }
    }


    public Produto buscaProduto(Long idProduto) throws Exception {
        IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
        Produto produto = (Produto) dao.findByPk(idProduto);
        return produto;
    }

    public ProdutoCompendio buscaProdutoCompendio(Long idProduto) throws Exception {
        IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getFactory().getDaoByEntity(ProdutoCompendio.class);
        ProdutoCompendio produto = (ProdutoCompendio) dao.findByPk(idProduto);
        return produto; 
    }

    private ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(UnidadeMedida idUnidadeMedida, UnidadeMedida idUnidadeMedidaFatorConversao) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();

        IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO)fcty.getDaoByEntity( 
                ConversaoUnidadeMedida.class );
        
        // A null result means no conversion is registered for this pair of units. The method then
        // returns null, which makes getTotal use the typed dose.
        ConversaoUnidadeMedida item = dao.conversaoUnidadeMedida(idUnidadeMedida, idUnidadeMedidaFatorConversao);
            ConversaoUnidadeMedidaTO to;
        if (item != null) {
            to = new ConversaoUnidadeMedidaTO();

            // Only the identifiers, description and factor are copied, and getTotal reads just the
            // factor.
            to.setDescricaoUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getDescricao());
            to.setFatorConversao(item.getFatorConversao());
            to.setIdUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getPK());
            to.setIdUnidadeMedidaOrigem(item.getUnidadeMedidaOrigem().getPK());
            to.setPk(item.getPK());
        } else {
            to = null;
        }
    
        return to;
    }
}
