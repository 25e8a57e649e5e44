/*
 * Opens ConsultaFinanceiroActivity, the financial titles consultation, from three kinds of host. A
 * ConsultaActivity or a PrincipalActivity passes its user id in a parameter map to its own
 * iniciarActivity, and failures there go to AndroidExceptionHandler. Either of two Atendimento
 * activity classes is instead read by reflection for user, client and place ids. Only when all
 * three are found is an Intent launched, with extras that mark a 360-view opening and give its
 * title.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaTitulosFinanceiroService implements IMenuConsultaAndroid
{

    @Override
    public void executar( Activity activity )
    {
        if( ( activity instanceof ConsultaActivity ) )
        {
            ConsultaActivity consultaActivity = ( ConsultaActivity ) activity;
            HashMap<String, Long> parametros = new HashMap<String, Long>();

            // Only IDUSUARIO is sent here, while the reflective branch below also sends client and
            // place ids.
            parametros.put( "IDUSUARIO", ( ( ConsultaActivity ) activity ).getIdUsuario() );
            try
            {
                consultaActivity.iniciarActivity( "com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.ConsultaFinanceiroActivity", parametros );
            }
            catch( Exception e )
            {
                AndroidExceptionHandler.handle( e );
            }
        }
        else if( ( ( Object ) activity instanceof PrincipalActivity ) )
        {
            PrincipalActivity principalActivity = ( PrincipalActivity ) ( Object ) activity;
            HashMap<String, Long> parametros = new HashMap<String, Long>();

            parametros.put( "IDUSUARIO", ( ( PrincipalActivity ) ( Object ) activity ).getIdUsuario() );
            try
            {
                principalActivity.iniciarActivity( "com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.ConsultaFinanceiroActivity", parametros );
            }
            catch( Exception e )
            {
                AndroidExceptionHandler.handle( e );
            }
        }
        else
        {
            // Atendimento activities are read via reflection to avoid a module dependency
            try
            {
                Class classe = null;
                // Only these exact runtime class names are handled; any other host leaves classe
                // null, and nothing opens.
                if( activity.getClass().getName().equals( "com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity" ) )
                {
                    classe = Class.forName( "com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity" );
                }
                else if( activity.getClass().getName().equals( "com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity" ) )
                {
                    classe = Class.forName( "com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity" );
                }

                if( classe != null )
                {
                    Method[] metodos = classe.getDeclaredMethods();

                    // The three ids build up across iterations; each method fills at most one of
                    // them, because the name tests form an if-else chain.
                    Long idUsuario = null;
                    Long idCliente = null;
                    Long idLocal = null;
                    for( int i = 0; i < metodos.length; i++ )
                    {
                        Method metodo = metodos[ i ];
                        if( metodo.getName().equalsIgnoreCase( "getIdUsuario" ) )
                            idUsuario = ( Long ) metodo.invoke( activity, null );
                        else if( metodo.getName().equalsIgnoreCase( "getIdCliente" ) )
                            idCliente = ( Long ) metodo.invoke( activity, null );
                        else if( metodo.getName().equalsIgnoreCase( "getIdLocal" ) )
                            idLocal = ( Long ) metodo.invoke( activity, null );

                        // The launch fires on the iteration where the last missing id arrives.
                        // Example: with the declared order getIdCliente, getIdUsuario, getIdLocal,
                        // it launches after the third method; if any getter is absent or returns
                        // null, nothing opens.
                        if( idUsuario != null && idCliente != null && idLocal != null )
                        {
                            Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass( "com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.ConsultaFinanceiroActivity" );

                            Intent intent = new Intent( activity, activityClass );
                            intent.putExtra( "IDUSUARIO", idUsuario );
                            intent.putExtra( "IDCLIENTE", idCliente );
                            intent.putExtra( "IDLOCAL", idLocal );
                            // ISVISAO360 is always true on this path, and TITULOVISAO360 carries
                            // the text found under the standard.atendimentov3.visao.titulo message
                            // key.
                            intent.putExtra( "ISVISAO360", true );
                            intent.putExtra( "TITULOVISAO360", AppMessages.get( "standard.atendimentov3.visao.titulo" ) );

                            if( activity instanceof ActionBarActivity )
                                ( ( ActionBarActivity ) activity ).iniciarActivity( intent );
                            else
                                activity.startActivity( intent );

                            // Because the ids are cleared after launching, a further launch needs
                            // all three to be found again.
                            idUsuario = null;
                            idCliente = null;
                            idLocal = null;
                        }
                    }
                }
            }
            catch( Exception e )
            {
            }
        }
    }

    @Override
    public String getLabel()
    {
        return AppMessages.get( "atendimento.button.financeiro" );
    }

    @Override
    public int getImage()
    {
        return R2.drawable.ic_mono_financeiro_36dp;
    }

    @Override
    public int getOrdem()
    {
        return ConsultaMenu.titulosFinanceiro;
    }

    @Override
    public boolean seta()
    {
        return true;
    }

    @Override
    public boolean isNegrito()
    {
        return false;
    }
}
