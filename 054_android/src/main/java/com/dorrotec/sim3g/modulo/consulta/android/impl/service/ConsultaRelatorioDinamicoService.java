/*
 * Opens RelatorioDinamicoActivity, which is loaded by name through ActivityClassLoader. From a
 * ConsultaActivity it sends only a TESTE flag set to true. From either of two Atendimento activity
 * classes, a first pass over the declared methods reads the client and place ids by reflection,
 * and a second pass reads the user id and launches with all of them. Two passes are needed because
 * the user-id lookup triggers the launch, so the client and place ids must already be known
 * whatever order the methods come in.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;

public class ConsultaRelatorioDinamicoService implements IMenuConsultaAndroid {

    @Override
    public void executar( Activity activity ) {
        if( ( activity instanceof ConsultaActivity ) ) {
            try {

            	Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass( "com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorioprodutividade.RelatorioDinamicoActivity" );
				Intent intent = new Intent( activity, activityClass );
				// No user id is passed on this path; the target receives only the TESTE boolean.
				intent.putExtra( "TESTE", true );
				((ConsultaActivity) activity).iniciarActivity( intent );
            }
            catch( Exception e ) {
            	// não faz o tratamento de erro por enquanto
            }
        }
        else {
            // Atendimento activities are read via reflection to avoid a module dependency
            try {
                Class classe = null;
                // Only these two exact runtime class names are handled; any other activity leaves
                // classe null, and the call does nothing.
                if( activity.getClass().getName().equals( "com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity" ) ) {
                    classe = Class.forName( "com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity" );
                }
                else if( activity.getClass().getName().equals( "com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity" ) ) {
                    classe = Class.forName( "com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity" );
                }

                if( classe != null ) {
                    Method[] metodos = classe.getDeclaredMethods();

                    // These stay null when the activity class declares no matching getter, and the
                    // optional extras are then left out.
                    Long idCliente = null;
                    Long idLocal = null;
                    for( int i = 0; i < metodos.length; i++ ) {
                        Method metodo = metodos[ i ];
                        if( metodo.getName().equalsIgnoreCase( "getIdCliente" ) )
                        	idCliente = ( Long ) metodo.invoke( activity, null );
                        if( metodo.getName().equalsIgnoreCase( "getIdLocal" ) )
                        	idLocal = ( Long ) metodo.invoke( activity, null );
                    }
                    
                    // Example: with the declared order getIdUsuario, getIdLocal, getIdCliente, a
                    // single pass would launch before either id was read; this second pass finds
                    // both already set.
                    for( int i = 0; i < metodos.length; i++ ) {
                        Method metodo = metodos[ i ];
                        if( metodo.getName().equalsIgnoreCase( "getIdUsuario" ) ) {
                            Long idUsuario = ( Long ) metodo.invoke( activity, null );

                        	Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass( "com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorioprodutividade.RelatorioDinamicoActivity" );

                            Intent intent = new Intent( activity, activityClass );
                            // The user id is sent under both the IDUSUARIO and USUARIO keys.
                            intent.putExtra( "IDUSUARIO", idUsuario );
                            intent.putExtra( "USUARIO", idUsuario );
                            if( idCliente != null )
                            	intent.putExtra( "CLIENTE", idCliente );
                            if( idCliente != null )
                            	intent.putExtra( "LOCAL", idLocal );

                            // ActionBarActivity hosts launch through iniciarActivity, and any
                            // other activity uses startActivity.
                            if( activity instanceof ActionBarActivity )
                                ( ( ActionBarActivity ) activity ).iniciarActivity( intent );
                            else
                                activity.startActivity( intent );
                        }
                    }
                }
            }
            catch( Exception e ) {
            }
        }
    }

    @Override
    public String getLabel() {
        return AppMessages.get( "relatoriodinamico.relatorios" );
    }
    

    @Override
    public int getImage() {
		return R2.drawable.ic_assessment_grey600_36dp;
    }

    @Override
    public int getOrdem() {
        return ConsultaMenu.relatorioDinamico;
    }
    
    @Override
    public boolean seta() {
        return true;
    }

    /* FONTE NEGRITO */
    @Override
    public boolean isNegrito() {
        return false;
    }

}
