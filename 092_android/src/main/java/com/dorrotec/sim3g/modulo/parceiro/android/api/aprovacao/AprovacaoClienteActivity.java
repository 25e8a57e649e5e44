/*
 * An activity with no members of its own; everything comes from ActionBarActivity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.aprovacao;

import com.dorrotec.android.api.activity.ActionBarActivity;

public class AprovacaoClienteActivity extends ActionBarActivity {

}
