package com.dorrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The launcher's resources as aapt builds them (target/resources.ap_, com.dorrotec.R): a layout with
 * the support library's widgets inflates under the app theme and holds the views the code looks up,
 * and the numbers of R2 are the ones the resource table gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecursosLauncherTest {

	@Test
	public void layoutsDoLauncherInflamComOsIdsDoR2() {
		Context contexto = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
		LayoutInflater inflater = LayoutInflater.from(contexto);

		View linha = inflater.inflate(R.layout.layout_menulist_rowview, null);
		assertTrue(linha.findViewById(R.id.menulist_icone) instanceof ImageView);
		assertTrue(linha.findViewById(R.id.menulist_descricao) instanceof TextView);

		CoordinatorLayout atendimento = (CoordinatorLayout) inflater.inflate(R.layout.atendimento_tab_layout, null);
		assertTrue(atendimento.findViewById(R.id.atendimento_tabs) instanceof TabLayout);
		assertTrue(atendimento.findViewById(R.id.atendimento_fab3) instanceof FloatingActionButton);

		// numbers of com.dorrotec.R2 (005), pinned by res/values/public.xml
		assertEquals(0x7f030027, R.layout.atendimento_tab_layout);
		assertEquals("Theme", contexto.getResources().getResourceEntryName(2131362131));
		assertEquals(0x7f0c0006, R.id.atendimento_fab3);
	}
}
