/*
 * Registers the required-field validators for a list of these TOs. The list itself must always be
 * non-null. When the quantity field is visible, editable and required all at once, each entry's
 * quantity must also be non-null and non-zero. The acaoGrid flag picks the field name: grid
 * actions use plain "quantidade", and other actions append the entry's key, so key "A1" gives
 * "quantidade_A1".
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.filial.validacao;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.JalveRixTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade.ProdutoCadastroConfigManager;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.util.List;

/**
 * @descricao Realiza a validação dos campos obrigatórios na persistência/atualização de JalveRix
 * 
 */
public class JalveRixValidacaoLogica extends EntityValidatorTemplate {
	private final ProdutoCadastroConfigManager configManager;
	private final boolean acaoGrid;
	
	public JalveRixValidacaoLogica(ProdutoCadastroConfigManager configManager, boolean acaoGrid) {
		this.configManager = configManager;
		this.acaoGrid = acaoGrid;
	}
	
	@Override
	protected void configure(Object entity) {
		// configure receives the list as a plain Object, so this cast is unchecked, and the
		// not-null validator is given the raw entity.
		@SuppressWarnings("unchecked")
		List<JalveRixTO> jalveRixTOList = (List<JalveRixTO>) entity;
		get("jalveRix").add(new NotNullValidator()).value(entity);
		
		// With no entries, only the not-null check on "jalveRix" is registered.
		if (!ModelUtil.listIsEmpty(jalveRixTOList)) {
			// If any one of the three configuration checks is false, no quantity validator is
			// registered for any entry.
			if (configManager.isCampoVisivel(EProdutoCadastroConfigCampo.JALVERIX_QUANTIDADE) && 
				configManager.isCampoEditavel(EProdutoCadastroConfigCampo.JALVERIX_QUANTIDADE) && 
				configManager.isCampoObrigatorio(EProdutoCadastroConfigCampo.JALVERIX_QUANTIDADE)) {
				for (JalveRixTO jalveRixTO : jalveRixTOList) {
					String quantidade = "quantidade";
					// In grid mode every entry requests the same name "quantidade", and only
					// non-grid actions make the name unique per entry.
					if (!acaoGrid) {
						quantidade = quantidade.concat("_").concat(jalveRixTO.getChave());
					}
					get(quantidade).add(new NotNullValidator()).add(new NotZeroValidator()).value(jalveRixTO.getQuantidade());
				}
			}
		}
	}
}
