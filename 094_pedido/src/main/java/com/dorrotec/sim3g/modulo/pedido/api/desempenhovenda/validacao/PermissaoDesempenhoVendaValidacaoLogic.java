/*
 * Validates the visibility permissions of a sales-performance profile TO: each of the three idn
 * flags, boxed into Byte, and the access profile get a not-null check; no ranges are enforced.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.PermissaoDesempenhoVendaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PermissaoDesempenhoVendaValidacaoLogic extends EntityValidatorTemplate
{
  @Override
  protected void configure( Object to )
  {
    // Any other type passed to configure makes this cast throw ClassCastException.
    PermissaoDesempenhoVendaTO pdv = (PermissaoDesempenhoVendaTO) to;

    get( "idnVisualizaValor" ).add( new NotNullValidator() ).value( new Byte( pdv.getIdnVisualizaValor() ) );
    get( "idnVisualizaPercentual" ).add( new NotNullValidator() ).value( new Byte( pdv.getIdnVisualizaPercentual() ) );
    get( "idnVisualizaIndicador" ).add( new NotNullValidator() ).value( new Byte( pdv.getIdnVisualizaIndicador() ) );
    get( "perfilAcesso" ).add( new NotNullValidator() ).value( pdv.getPerfilAcesso() );
  }
}
