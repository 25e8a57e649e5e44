/*
 * Declares the validation rules for a product transfer object. The description must be a non-empty
 * string, and the maximum sale quantity is checked for not null and not zero only when the
 * registration config marks that field visible, required and editable all at once.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.geral.validacao;

import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade.ProdutoCadastroConfigManager;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

/**
 * Classe responsável pela validação de produto.
 * 
 */
public class ProdutoValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Source of the per-field visible, required and editable flags that decide whether the
     * quantity rule is added.
     */
    private final ProdutoCadastroConfigManager configManager;

    public ProdutoValidacaoLogica(ProdutoCadastroConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
     */
    protected void configure(final Object entity) {

        final ProdutoTO produto = (ProdutoTO) entity;

        // Descrição
        get("descricao").add(new NotEmptyStringValidator()).value(produto.getDescricao());

        // All three flags must be true; if any one is false the quantity is not validated at all,
        // so a null or zero value passes this validator.
        if (configManager.isCampoVisivel(EProdutoCadastroConfigCampo.PRODUTO_QTDE_MAXIMA_VENDA)
            && configManager.isCampoObrigatorio(EProdutoCadastroConfigCampo.PRODUTO_QTDE_MAXIMA_VENDA)
            && configManager.isCampoEditavel(EProdutoCadastroConfigCampo.PRODUTO_QTDE_MAXIMA_VENDA)) {
            // Qtde Maxima de Venda
            get("qtdeMaximaVenda").add(new NotNullValidator()).add(new NotZeroValidator()).value(
                produto.getQtdeMaximaVenda());
        }
    }

}
