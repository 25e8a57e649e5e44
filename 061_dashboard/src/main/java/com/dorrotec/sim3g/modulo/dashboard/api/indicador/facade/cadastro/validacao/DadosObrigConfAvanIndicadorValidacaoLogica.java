/*
 * Registers required-field checks for the advanced chart configuration by keying validators from
 * the EntityValidatorTemplate base to named fields in configure. Flags on the transfer object
 * decide which groups run: the SQL timeout block, the fixed lower and upper limits, and one
 * chart-type block chosen from the object's chart type. That chart-type block covers pie label
 * grouping or solid gauge angles.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosConfigAvancadaIndicadorTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

/**
 * Lógica de validação dos dados obrigatórios para a configuração avançada de gráficos
 */
public class DadosObrigConfAvanIndicadorValidacaoLogica  extends EntityValidatorTemplate {
	
	/**
	* {@inheritDoc}
	*/
	@Override
	protected void configure(Object parEntity){
		
		// The cast assumes the caller passes a DadosObrigatoriosConfigAvancadaIndicadorTO; any
		// other entity type throws ClassCastException before a validator is registered.
		DadosObrigatoriosConfigAvancadaIndicadorTO dadosTO = (DadosObrigatoriosConfigAvancadaIndicadorTO)parEntity;
		
		// The angle bounds are long values from -360 to 360, and both ends are passed to
		// RangeLongValidator.
		Long gradAngMax = 360l;
		Long gradAngMin = -360l;
		
		// The timeout and frequency fields are required together, and only when the SQL timeout
		// option is switched on.
		if(dadosTO.isIdnTimeoutSql()){

			this.get("timeoutSql").add(new NotNullValidator()).value(dadosTO.getTimeoutSql());
			this.get("timeoutSql").add(new NotZeroValidator()).value(dadosTO.getTimeoutSql());
			this.get("sglFrequencia").add(new NotNullValidator()).value(dadosTO.getSglFrequencia());
			this.get("sglFrequencia").add(new NotEmptyStringValidator()).value(dadosTO.getSglFrequencia());
		}

		if(dadosTO.isLimiteInferiorFixo()){
			this.get("limiteInferior").add( new NotNullValidator()).value( dadosTO.getLimiteInferior() );
		}
		
		if(dadosTO.isLimiteSuperiorFixo()){
			this.get("limiteSuperior").add( new NotNullValidator()).value( dadosTO.getLimiteSuperior() );
		}
		
		// With no chart type set, every chart-specific check is skipped.
		if( dadosTO.getSglTipoGrafico() != null ){
			
			//caso o tipo de gráfico for Pizza é necessário fazer a validação do campo Percentual Mínimo
			if(dadosTO.getSglTipoGrafico().isDimensaoSerie()){
				// The pie checks sit inside the series-dimension branch, so they run only for
				// types that pass both tests.
				if(dadosTO.getSglTipoGrafico().isPizza()){
					
					// The constant-first equals is null-safe, so a null or unknown grouping mode
					// adds no check.
					if("AGRUPADO".equals(dadosTO.getSglAgruparDado()) ){
						this.get("percentAgrupamento").add( new NotNullValidator()).add( new NotZeroValidator()).value( dadosTO.getPercentualMinimoRotulo() );
						this.get("rotuloAgrupamento").add( new NotEmptyStringValidator()).value( dadosTO.getRotuloAgrupamento() );
						
					}else if("SEMROTULOS".equals(dadosTO.getSglAgruparDado())){
						// The percentage getter feeding percentAgrupamento is reused here, so the
						// same field is reported under a different key depending on the mode.
						this.get("percentOcultamento").add( new NotNullValidator()).add( new NotZeroValidator()).value( dadosTO.getPercentualMinimoRotulo() );
					}
				}
				
			}
			//caso seja Velocímetro Sólido é necessário validar o campo Ângulo
			else if(dadosTO.getSglTipoGrafico().isVelocimetroSolido()){
				
				// This branch is reached only when the start angle exceeds the end angle. The end
				// angle is then bounded below by the start angle, for example start 90 and end 30
				// gives a minimum of 90 for the value 30. This comparison runs before any
				// NotNullValidator is attached.
				if( dadosTO.getAnguloInicial() > dadosTO.getAnguloFinal() ){
					this.get("anguloFinal").add( new NotNullValidator()).add( new RangeLongValidator().min(dadosTO.getAnguloInicial())).value( dadosTO.getAnguloFinal() );
				}else{
					// When the start angle is at most the end angle, each angle is bounded
					// independently to -360..360 instead of being compared with the other.
					this.get("anguloFinal").add( new NotNullValidator()).add( new RangeLongValidator().min(gradAngMin).max(gradAngMax)).value( dadosTO.getAnguloFinal() );
					this.get("anguloInicial").add( new NotNullValidator()).add( new RangeLongValidator().min(gradAngMin).max(gradAngMax)).value( dadosTO.getAnguloInicial() );
				}
			}
			
			
		}
		
				
	}

}
