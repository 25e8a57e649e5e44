/*
 * Opens the catalog selection screen from a calling activity and belongs to the CATALOGO module.
 * It forwards that activity's intent extras, marks the catalog read-only when no IDCLIENTE extra
 * is present, and waits for a result with request code 1.
 */
package com.dorrotec.sim3g.modulo.produto.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.CatalogoSelecaoActivity;

@Deprecated
public class MenuPrincipalCatalogoService implements IMenuPrincipalCatalogoService {

    public void execute(ActionBarActivity activity) {
        Intent intent = new Intent(activity, CatalogoSelecaoActivity.class);

        // Read-only is set when there is no intent, no extras, or no IDCLIENTE key. The caller's
        // extras are copied after this, so a READ_ONLY value among them replaces the one set here.
        if (activity.getIntent() == null || activity.getIntent().getExtras() == null
                || !activity.getIntent().getExtras().containsKey("IDCLIENTE")) {
            intent.putExtra("READ_ONLY", true);
        }

        if(activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }

        //Traz para frente uma instancia da tela ja existente, se houver
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activity.startActivityForResult(intent, 1);
    }

    public Module getModule() {
        return Module.CATALOGO;
    }
}
