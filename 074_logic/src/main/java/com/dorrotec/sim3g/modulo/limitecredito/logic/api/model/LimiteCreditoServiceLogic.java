/*
 * Runs movement processing for the credit limits linked to a user. The configured limit model
 * decides which link filters the query builder receives, and the query is then restricted to
 * limits in force at the current date. Each loaded aggregate processes its movements and is stored
 * back through the same repository instance that loaded it.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueries;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class LimiteCreditoServiceLogic
{
    public static void processaMovimentacoes( final Identity<UsuarioEntity> usuario ) throws Exception
    {

        LimiteCreditoQueryBuilder query = new LimiteCreditoQueryBuilder() ;

        // A missing parameter falls back to the string form of the LPFI constant; any value
        // outside the nine codes below ends in a LogicException before anything is queried.
        String parametro = ServiceManager.get(IGetParam.class).getString( "sim3g.limitecredito.modelo" ) ;

        if ( parametro == null )
        { parametro = LimiteCreditoQueries.LPFI.toString() ; }


        // Monta o filtro de vinculos conforme o modelo de limite de credito configurado
        if ( "PARC".equals( parametro ) )
        {
            // All nine accepted codes filter by partner; location is added for LOPA, SEPL, LPFI,
            // LPUS and LPFU, branch for PAFI, PFUS, LPFI and LPFU, segment only for SEPL, and the
            // user's own id for PAUS, PFUS, LPUS and LPFU.
            query = query.vinculadoParceiro( usuario ) ;
        }
        else
        if ( "PAFI".equals( parametro ) )
        {
            query = query.vinculadoParceiro( usuario )
                         .vinculadoFilial( usuario) ;
        }
        else
        if ( "PAUS".equals( parametro ) )
        {
            query = query.vinculadoParceiro( usuario ) ;
            // Example: with PAUS the query keeps the partner links and also restricts to the
            // numeric id of the user passed in.
            query = query.usuario( usuario.longValue() ) ;
        }
        else
        if ( "PFUS".equals( parametro ) )
        {
            query = query.vinculadoParceiro( usuario )
                         .vinculadoFilial( usuario ) ;

            query = query.usuario( usuario.longValue() ) ;
        }
        else
        if ( "LOPA".equals( parametro ) )
        {
            query = query.vinculadoLocal( usuario )
                         .vinculadoParceiro( usuario ) ;
        }
        else
        if ( "SEPL".equals( parametro ) )
        {
            query = query.vinculadoLocal( usuario )
                         .vinculadoParceiro( usuario )
                         .vinculadoSegmento( usuario ) ;
        }
        else
        if ( "LPFI".equals( parametro ) )
        {
            query = query.vinculadoLocal( usuario )
                         .vinculadoParceiro( usuario )
                         .vinculadoFilial( usuario ) ;
        }
        else
        if ( "LPUS".equals( parametro ) )
        {
            query = query.vinculadoLocal( usuario )
                         .vinculadoParceiro( usuario ) ;

            query = query.usuario( usuario.longValue() ) ;
        }
        else
        if ( "LPFU".equals( parametro ) )
        {
            query = query.vinculadoLocal( usuario )
                         .vinculadoParceiro( usuario )
                         .vinculadoFilial( usuario );

            query = query.usuario( usuario.longValue() );
        }
        else
        {
            throw new LogicException("O parametro sim3g.limitecredito.modelo deve estar configurado corretamente para que o process " +
                                      LimiteCreditoServiceLogic.class.getSimpleName() +
                                      " possa funcionar. Valor atual: "+parametro );
        }

        // Limits are filtered by validity at the moment of the run, taken from DateUtil.newDate().
        query.vigencia( DateUtil.newDate() );

        LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();

        List<LimiteCreditoAggregate> list = repository.getList(query,true) ;

        for (LimiteCreditoAggregate limiteCreditoAggregate : list) {

            // Processing has to run before addSemRemover so the stored aggregate holds the updated
            // movements; an exception from any aggregate stops the loop and leaves the later ones
            // unprocessed.
            limiteCreditoAggregate.processaMovimentacoes();
            repository.addSemRemover( limiteCreditoAggregate );
        }
    }
}
