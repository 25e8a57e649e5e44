/*
 * Builds the screen for a ResumoAtendimentoActivity: a white root layout that fills its parent and
 * holds a single menu list built from the IMenuResumoAtendimentoService type. The screen is set as
 * the activity's content as soon as the frame is constructed.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.dorrotec.android.api.tela.botoes.MenuListViewService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;

public class ResumoAtendimentoFrame {
    private ResumoAtendimentoActivity activity;

    public ResumoAtendimentoFrame(ResumoAtendimentoActivity acticity) {
        this.activity = acticity;
        // Because the content view is set inside the constructor, creating the frame is enough to
        // show the screen.
        this.activity.setContentView(initGUI(this.activity));
    }
    
    private ViewGroup initGUI(Activity activity){
		LinearLayout raiz = new LinearLayout(activity);
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		raiz.addView(MenuListViewService.criaMenuListView(IMenuResumoAtendimentoService.class, activity));
		
		return raiz;
    }
}
