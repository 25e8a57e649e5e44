/*
 * Launches a target activity, by default the product consultation screen, from a menu entry and
 * passes it the current user id. From a ConsultaActivity, the id comes from its getIdUsuario, and
 * the class name goes with a parameter map to its iniciarActivity. From either of two Atendimento
 * activity classes, the id is read by reflection and an Intent is built with a class loaded
 * through ActivityClassLoader. The other methods supply the label, icon and flags that the menu
 * shows.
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
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaProdutoService implements IMenuConsultaAndroid
{
    /**
     * Fully qualified class name of the activity to open; it is only resolved when the menu entry
     * is executed, not when the service is constructed.
     */
    private String urlActivity;

    public ConsultaProdutoService()
    {
        urlActivity = "com.dorrotec.sim3g.modulo.produto.android.api.consulta.ConsultaProdutoActivity";
    }

    public ConsultaProdutoService( String urlActivity )
    {
        this.urlActivity = urlActivity;
    }

    @Override
    public void executar( Activity activity )
    {
        if( ( activity instanceof ConsultaActivity ) )
        {
            ConsultaActivity consultaActivity = ( ConsultaActivity ) activity;
            HashMap<String, Long> parametros = new HashMap<String, Long>();

            // IDUSUARIO and USUARIO both carry the same user id, so the target can read either
            // key.
            parametros.put( "IDUSUARIO", ( ( ConsultaActivity ) activity ).getIdUsuario() );
            try
            {
                parametros.put( "USUARIO", consultaActivity.getIdUsuario() );
                consultaActivity.iniciarActivity( urlActivity, parametros );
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
                // The test matches the exact runtime class name, so subclasses of these activities
                // and every other activity type fall through with classe left null, and nothing is
                // opened.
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
                    // getDeclaredMethods returns only the methods declared in that class, so
                    // getIdUsuario must be declared there rather than inherited; the name test
                    // ignores case.
                    Method[] metodos = classe.getDeclaredMethods();
                    for( int i = 0; i < metodos.length; i++ )
                    {
                        Method metodo = metodos[ i ];
                        if( metodo.getName().equalsIgnoreCase( "getIdUsuario" ) )
                        {
                            // The getter is invoked with no arguments and its result must be a
                            // Long; otherwise the cast throws, and the catch below ends the call
                            // without launching anything.
                            Long idUsuario = ( Long ) metodo.invoke( activity, null );

                            Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass( urlActivity );

                            Intent intent = new Intent( activity, activityClass );
                            intent.putExtra( "IDUSUARIO", idUsuario );
                            intent.putExtra( "USUARIO", idUsuario );

                            // ActionBarActivity hosts launch through their own iniciarActivity;
                            // any other activity uses the plain Android startActivity.
                            if( activity instanceof ActionBarActivity )
                                ( ( ActionBarActivity ) activity ).iniciarActivity( intent );
                            else
                                activity.startActivity( intent );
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
        return AppMessages.get( "consultas.btn.produtos" );
    }

    @Override
    public int getImage()
    {
        return R2.drawable.ic_mono_produto_36dp;
    }

    @Override
    public int getOrdem()
    {
        return ConsultaMenu.produto;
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
