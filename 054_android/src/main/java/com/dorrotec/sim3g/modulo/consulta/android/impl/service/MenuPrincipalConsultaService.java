/*
 * Opens ConsultaActivity from a main-menu host, forwarding the IDUSUARIO extra that the host was
 * started with, and reports Module.CONSULTA as its module.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;

public class MenuPrincipalConsultaService implements IMenuPrincipalConsultaService
{
    @Override
    public void execute( ActionBarActivity activity )
    {

        // getLong returns 0 when the key is missing, and the host's intent must carry extras, or
        // getExtras is null here.
        long idUsuario = activity.getIntent().getExtras().getLong( "IDUSUARIO" );

        Intent intent = new Intent( activity, ConsultaActivity.class );

        // REORDER_TO_FRONT brings an existing ConsultaActivity forward instead of stacking a new
        // one.
        intent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );

        Bundle bundle = new Bundle();
        bundle.putLong( "IDUSUARIO", idUsuario );
        intent.putExtras( bundle );

        // Request code 1 is what the host receives back in onActivityResult.
        activity.startActivityForResult( intent, 1 );
    }

    @Override
    public Module getModule()
    {
        return Module.CONSULTA;
    }
}
