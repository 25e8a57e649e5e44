/*
 * Builds the report screen's view tree: a vertical WsLinearLayout wrapping a RelativeLayout that
 * holds a ViewPager. The pager's FragmentStatePagerAdapter asks the inner factory for each page,
 * and only position mes (0) maps to a fragment, the RegistroMesFragment created once with the
 * factory. getViewPager must create the pager before configureActions attaches the page-change
 * listener, because the listener uses both viewPager and the adapter. When a page is selected, its
 * fragment is cast to IRegistroRelatorioPagerAction so it can refresh the activity title.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;

public class RegistroRelatorioFrame {

    private String TAG = getClass().getSimpleName();
    private RegistroRelatorioActivity activity;
    private RegistroRelatorioFactory fragmentFactory;
    private ViewPager viewPager;
    /**
     * Used both as the adapter's page count and as the offscreen page limit, so raising it needs a
     * matching factory case for each new index.
     */
    public static int NUMBER_PAGES = 1;
    /**
     * Must stay a compile-time constant because the factory uses it as a switch case label.
     */
    public static final int mes = 0;

    private RegistroRelatorioAdapter registroRelAdapter;

    public RegistroRelatorioFrame(RegistroRelatorioActivity activity) {
        this.activity = activity;
        // Built eagerly, so the month fragment exists before any pager or adapter asks for it.
        this.fragmentFactory = new RegistroRelatorioFactory(activity);
        this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public WsLinearLayout getRootView() {
        WsLinearLayout lRaiz = new WsLinearLayout(activity);
        lRaiz.setOrientation(LinearLayout.VERTICAL);

        // Each call builds a new pager and adapter, replacing the fields of any earlier call.
        lRaiz.addView(getViewPager());

        return lRaiz;
    }

    private void inicializarViewPager() {
        registroRelAdapter = new RegistroRelatorioAdapter(activity.getSupportFragmentManager());
        viewPager = new ViewPager(activity);
        // The adapter adds its fragments into the container through the container's view id, so
        // the pager needs an id before the adapter is attached.
        viewPager.setId(4096);
        viewPager.setOffscreenPageLimit(NUMBER_PAGES);
        viewPager.setAdapter(registroRelAdapter);
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getViewPager() {
        RelativeLayout l = new RelativeLayout(activity);
        l.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inicializarViewPager();
        l.addView(viewPager);
        // Runs after inicializarViewPager because the listener setup dereferences viewPager.
        configureActions();
        return l;
    }

    public interface IRegistroRelatorioPagerAction {
        public void atualizarTitulo(RegistroRelatorioActivity activity);
    }

    private void configureActions() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // The cast throws ClassCastException if a page fragment does not implement the
                // interface; the null check covers positions the factory has no case for.
                IRegistroRelatorioPagerAction item = (IRegistroRelatorioPagerAction) registroRelAdapter.getItem(pos);
                if (item != null) item.atualizarTitulo(activity);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public class RegistroRelatorioFactory {

        RegistroMesFragment mesFragment;

        public RegistroRelatorioFactory(RegistroRelatorioActivity activity) {
            mesFragment = new RegistroMesFragment(activity);
        }

        /**
         * Any position other than mes returns null, for example position 1 gives null.
         */
        public Fragment getFragment(int position) {
            Fragment result = null;
            switch (position) {
                case mes:
                    result = mesFragment;
                    break;
            }
            return result;
        }
    }

    public class RegistroRelatorioAdapter extends FragmentStatePagerAdapter {

        public RegistroRelatorioAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragmentFactory.getFragment(pos);
        }

        @Override
        public int getCount() {
            return NUMBER_PAGES;
        }
    }
}
