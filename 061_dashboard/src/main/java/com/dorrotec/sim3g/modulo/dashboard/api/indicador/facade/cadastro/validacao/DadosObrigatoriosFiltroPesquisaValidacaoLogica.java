/*
 * Registers required-field checks for a search filter definition. A filter taken from the view
 * needs only its global filter id. Any other filter needs a description, a parameter name, a
 * component type and a default date range. It then needs further fields chosen by filter kind: for
 * fixed filters the multi-select options and the origin table, for text boxes a data type, and
 * otherwise SQL with key and description columns.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosFiltroPesquisaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;

/**
 * Lógica de validação dos dados obrigatórios para filtro de pesquisa
 */
public class DadosObrigatoriosFiltroPesquisaValidacaoLogica extends EntityValidatorTemplate {
	
	/**
	* {@inheritDoc}
	*/
	@Override
	protected void configure(Object parEntity){
		
		// The cast assumes a DadosObrigatoriosFiltroPesquisaTO; any other entity throws
		// ClassCastException.
		DadosObrigatoriosFiltroPesquisaTO dadosObrigFiltroPesqTO = (DadosObrigatoriosFiltroPesquisaTO)parEntity;
		
		// A view filter skips the whole else block, so none of the description, parameter or
		// type-specific checks are registered for it.
		if(dadosObrigFiltroPesqTO.isIdnFiltroVisao()){
			this.get("filtroPesquisaGlobal").add( new NotNullValidator()).value( dadosObrigFiltroPesqTO.getIdFiltroPesquisaGlobal() );
			
		} else {
		
			this.get("filtroDescricao").add(new NotNullValidator()).value(dadosObrigFiltroPesqTO.getDescricao());
			this.get("filtroDescricao").add(new NotEmptyStringValidator()).value(dadosObrigFiltroPesqTO.getDescricao());
			
			this.get("filtroNomeParametro").add(new NotNullValidator()).value(dadosObrigFiltroPesqTO.getNomeParametro());
			this.get("filtroNomeParametro").add(new NotEmptyStringValidator()).value(dadosObrigFiltroPesqTO.getNomeParametro());
			
			this.get("filtroTipoComponente").add(new NotNullValidator()).value(dadosObrigFiltroPesqTO.getIdTipoComponente());
			
			// The default end date is validated against a lower bound equal to the default start
			// date, so the range is expressed as a single check on the end date.
			this.get("periodoDataPadrao").add(new RangeDateValidator().min(dadosObrigFiltroPesqTO.getDataInicioPadrao())).value(dadosObrigFiltroPesqTO.getDataFimPadrao());
			
			
			// The enum is compared by identity with the constant on the left, so a null filter
			// type falls through to the text box or SQL branches.
			if(ESglTipoFiltro.FIXO == dadosObrigFiltroPesqTO.getTipoFiltro() ){
				
				if(dadosObrigFiltroPesqTO.isMultSelecao()){
					// An empty option list registers NotZeroValidator with its own message key on
					// BigDecimal zero. For example, a size of 0 becomes BigDecimal.valueOf(0), so
					// the key's message is attached to filtroPesquisaOpcao.
					if(dadosObrigFiltroPesqTO.getFiltroOpcaoSize() == 0){
						NotZeroValidator validator = new NotZeroValidator("standard.dashboard.filtropesquisa.pesquisa.opcao.validacao.multi.semopcoes");
						this.get("filtroPesquisaOpcao").add(validator).value(BigDecimal.valueOf(dadosObrigFiltroPesqTO.getFiltroOpcaoSize() ));						
					}else if(  dadosObrigFiltroPesqTO.getFiltroOpcaoSize() > 0 && !dadosObrigFiltroPesqTO.isFiltroOpcaoDescPreenchido()){
						NotEmptyStringValidator val = new NotEmptyStringValidator("standard.dashboard.filtropesquisa.pesquisa.opcao.validacao.multi.descricao");
						// The validator is given null so the message key is reported whenever this
						// branch is reached. The decision rests on the description flag tested
						// above rather than on any field value.
						this.get("filtroPesquisaOpcao").add(val).value(null);
					}
					// The value and default checks run independently of the size branch above, so
					// one multi-select filter can collect several messages under the same
					// filtroPesquisaOpcao key.
					if(!dadosObrigFiltroPesqTO.isFiltroOpcaoValorPreenchido()){
						NotEmptyStringValidator val = new NotEmptyStringValidator("standard.dashboard.filtropesquisa.pesquisa.opcao.validacao.multi.valor");
						this.get("filtroPesquisaOpcao").add(val).value(null);
					}
					if(!dadosObrigFiltroPesqTO.isFiltroOpcaoPadraoPreenchido()){
						NotEmptyStringValidator val = new NotEmptyStringValidator("standard.dashboard.filtropesquisa.pesquisa.opcao.validacao.multi.padrao");
						this.get("filtroPesquisaOpcao").add(val).value(null);
					}
				}
				// The origin table name is required only for fixed filters flagged as search,
				// whether or not they allow multiple selection.
				if( dadosObrigFiltroPesqTO.isPesquisa() ){
					this.get("filtroNomeTabelaOrigem").add(new NotNullValidator()).value(dadosObrigFiltroPesqTO.getNomeTabelaOrigem());
					this.get("filtroNomeTabelaOrigem").add(new NotEmptyStringValidator()).value(dadosObrigFiltroPesqTO.getNomeTabelaOrigem());
				}
			} else if( dadosObrigFiltroPesqTO.isTextBox() ){
				// Text box filters need only a data type id, with no SQL or option checks.
				this.get("filtroTipoDado").add(new NotNullValidator()).value(dadosObrigFiltroPesqTO.getIdTipoDado());
			} else {
				// Every filter that is neither fixed nor a text box lands here and must supply SQL
				// plus the key and description column names.
				this.get("sql").add(new NotNullValidator()).value(dadosObrigFiltroPesqTO.getSql());
				this.get("campoChave").add(new NotEmptyStringValidator()).value(dadosObrigFiltroPesqTO.getCampoChave());
				this.get("campoDescricao").add(new NotEmptyStringValidator()).value(dadosObrigFiltroPesqTO.getCampoDescricao());
			}
		}
	}

}
