/*
 * Validates a sales-performance band TO: configure registers length, non-empty and not-null checks
 * on its fields, then compares the band's percentages with each other and with every stored band.
 * Those comparisons set three boolean fields. The fields are passed last as the values of
 * percentualFinal and percentualInicial, so that the two custom validators added at the top of
 * configure throw with the matching message. The flags start false and are only ever set to true,
 * so they persist if configure runs again on the same instance.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.util.List;

/**
 * EntityValidationLogic para a entidade FaixaDesempenhoVenda
 */
public class FaixaDesempenhoVendaValidacaoLogic extends EntityValidatorTemplate
{
  /**
   * Set when the final percentage is below the initial one; it also picks the message the
   * percentualFinal validator throws.
   */
  private boolean isInvalidPercentual = false;

  /**
   * Set when the initial percentage overlaps a stored band.
   */
  private boolean vPercentualInicio = false;

  private boolean vPercentualFim = false;

  private String msgIsInvalidPercentual = "Campo ... deve ser maior ou igual ao campo ...";

  private String msgVPercentualInicio = AppMessages.get("standard.pedido.msg.existe.registro.faixa");

  private String msgvPercentualFim = AppMessages.get("standard.pedido.msg.existe.registro.faixa");

  @Override
  protected void configure( Object to )
  {
    FaixaDesempenhoVendaTO faixa = (FaixaDesempenhoVendaTO) to;

    get("percentualFinal").add( new FieldValidator()
    {
      public void isValid( Object field )
        throws FieldValidationException
      {
        // field holds the flag passed at the end of configure; true rejects.
        if ( (Boolean) field)
          throw new FieldValidationException( isInvalidPercentual ? msgIsInvalidPercentual : msgvPercentualFim, field );
      }
    } );

    get("percentualInicial").add( new FieldValidator()
    {
      public void isValid( Object field )
        throws FieldValidationException
      {
        if ( (Boolean) field)
          throw new FieldValidationException( msgVPercentualInicio, field );
      }
    } );

    get("cor").add( new LengthValidator().max( 80 ) ).add( new NotEmptyStringValidator() ).value( faixa.getCor() );
    get("descricao").add( new LengthValidator().max( 80 ) ).add( new NotEmptyStringValidator() ).value( faixa.getDescricao() );
    get("percentualInicial").add( new NotNullValidator() ).value( faixa.getPercentualInicial() );
    get("percentualFinal").add( new NotNullValidator() ).value( faixa.getPercentualFinal() );
    get("idnRequerAprovacao").add( new NotNullValidator() ).value( new Byte( faixa.getIdnRequerAprovacao() ) );
    get("idnPermiteFinalizarPedido").add( new NotNullValidator() ).value( new Byte( faixa.getIdnPermiteFinalizarPedido() ) );
    get("ordem").add( new NotNullValidator() ).value( new Long( faixa.getOrdem() ) );

    // compareTo is called on both percentages, so these checks only run when both are filled in.
    if ( faixa.getPercentualInicial() != null && faixa.getPercentualFinal() != null )
    {
      validaPercentual( faixa.getPercentualInicial(), faixa.getPercentualFinal() );

      validarVigenciaIguais( faixa.getPercentualInicial(), faixa.getPercentualFinal(), faixa.getId() );
    }

    get( "percentualFinal" ).value( isInvalidPercentual );
    // If the order is inverted, only that error is reported on percentualFinal; the overlap flag
    // is not passed to it.
    if ( !isInvalidPercentual )
      get( "percentualFinal" ).value( vPercentualFim );
    get( "percentualInicial" ).value( vPercentualInicio );
  }

  private void validaPercentual( BigDecimal perIni, BigDecimal perFin )
  {
    if ( perFin.compareTo( perIni ) < 0 )
      isInvalidPercentual = true;
  }

  private void validarVigenciaIguais( BigDecimal perIni, BigDecimal perFin, long pk )
  {
    try
    {
      IQueryBuilder query = new QueryBuilder( FaixaDesempenhoVenda.class );

      List<FaixaDesempenhoVenda> list = query.getLista();

      for ( FaixaDesempenhoVenda dv : list )
      {
        // Skipping the row whose key equals the TO's id keeps an edited band from matching itself.
        if ( pk != dv.getPK() )
        {
          // Bounds are strict: against a stored 10–20, a start of 15 is flagged but a start of 20
          // is not, so adjacent bands may share an endpoint.
          if ( (perIni.compareTo( dv.getPercentualInicial() ) > 0) && (perIni.compareTo( dv.getPercentualFinal() ) < 0) )
            vPercentualInicio = true;

          if ( (perFin.compareTo( dv.getPercentualInicial() ) > 0) && (perFin.compareTo( dv.getPercentualFinal() ) < 0) )
            vPercentualFim = true;

          // Catches a range that encloses a stored one, e.g. 5–30 around 10–20, which neither
          // strict check above detects.
          if ( (perIni.compareTo( dv.getPercentualInicial() ) <= 0) && (perFin.compareTo( dv.getPercentualFinal() ) >= 0) )
          {
            vPercentualInicio = true;
            vPercentualFim = true;
          }

          if ( (perIni.compareTo( dv.getPercentualInicial() ) == 0) && (perFin.compareTo( dv.getPercentualFinal() ) == 0) )
          {
            vPercentualInicio = true;
            vPercentualFim = true;
          }
        }
      }

    }
    catch ( DAOException e )
    {
      // On DAOException the stack trace is printed and configure continues with the flags set so
      // far, so a failed query reports no overlap.
      e.printStackTrace();
    }
  }
}
