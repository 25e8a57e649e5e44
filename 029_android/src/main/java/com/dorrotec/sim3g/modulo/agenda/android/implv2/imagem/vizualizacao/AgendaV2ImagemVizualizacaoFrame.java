/*
 * Builds the full-screen image pager for the activity and receives the agenda image list as the
 * facade's image listener. The constructor builds a vertical layout with a toolbar and an empty
 * ViewPager. atualizarImagens then sorts the list by image id, turns each image into a page on the
 * UI thread and jumps to the starting position. Each page holds a zoomable image decoded from the
 * image bytes and a description field whose changes are sent through the activity to the facade.
 * The page counter title is set on the load and on every page change.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem.vizualizacao;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2ImagemListener;
import com.dorrotec.util.api.AppMessages;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Layout da tela de agenda imagem.
 */
@SuppressWarnings("Convert2streamapi")
public class AgendaV2ImagemVizualizacaoFrame implements IAgendaV2ImagemListener {

    private AgendaV2ImagemVizualizacaoActivity mActivity;

    private WsLinearLayout mContentView;
    private WsPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    /**
     * One Options instance with default settings is shared by every decode in getPage.
     */
    private BitmapFactory.Options opt = new BitmapFactory.Options();
    /**
     * Zero-based page to show once the images arrive; it appears in the title as position + 1.
     */
    private int position;


    public AgendaV2ImagemVizualizacaoFrame(AgendaV2ImagemVizualizacaoActivity mActivity, int position) {
        super();

        this.mActivity = mActivity;
        this.position = position;

        // Inicializa o layout
        initGUI();

    }

    public View getContentView() {
        return mContentView;
    }

    private void initGUI() {

        mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        mContentView.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "", null));

        mViewPager = new ViewPager(mActivity);
        mPagerAdapter = new WsPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pagina) {
                // ViewPager pages are zero-based, so selecting page 0 with 4 images gives the
                // title values 1 and 4.
                int pgnAtual = pagina + 1;
                mActivity.getSupportActionBar().setTitle(AppMessages.get("standard.agenda.agendav2.imagem.vizualizacao.titulo", pgnAtual, mPagerAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mContentView.addViewMatchMatch(mViewPager);
    }

    private View getPage(final AgendaV2ImagemTO to) {
        {
            WsLinearLayout layout = new WsLinearLayout(mActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);

            RelativeLayout rLayout = new RelativeLayout(mActivity);
            rLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rLayout.setLayoutParams(rlParams);

            WsTouchImageView wsTouchImageView = new WsTouchImageView(mActivity);
            // Decodes the whole image byte array. getImagem is read twice, so a null array throws
            // NullPointerException here.
            Bitmap bmp = BitmapFactory.decodeByteArray(to.getImagem(), 0, to.getImagem().length, opt);
            wsTouchImageView.setImageBitmap(bmp);
            rLayout.addView(wsTouchImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            RelativeLayout.LayoutParams c1Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which pins the description bar to the bottom of the page,
            // drawn over the image.
            c1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

            WsLinearLayout linha = new WsLinearLayout(mActivity);
            linha.setPadding(4, 0, 4, 0);
            linha.setBackgroundColor(Color.LTGRAY);
            // An alpha of 150 out of 255 makes the grey bar partly see-through over the image.
            linha.getBackground().setAlpha(150);
            linha.setLayoutParams(c1Params);
            final WsEditText txtDescricao = new WsEditText(mActivity);
            txtDescricao.setPadding(4, 4, 4, 4);
            txtDescricao.setHint(AppMessages.get("standard.agenda.agendav2.evento.descricao"));
            // Descriptions are capped at 80 characters.
            txtDescricao.setMaxLength(80);
            txtDescricao.setText(to.getDescricao());

            txtDescricao.addTextChangedListener(new TextWatcher() {

                // Seeded with the text already set from the image, so only later edits count as
                // changes.
                private String lastValue = txtDescricao.getText().toString();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newValue = txtDescricao.getText().toString();
                    // Saves only real changes. Each edit that alters the text calls
                    // alterarDescricao with the whole new text, so typing "abc" makes three saves.
                    if (!newValue.equals(lastValue)) {
                        lastValue = newValue;
                        mActivity.alterarDescricao(to.getIdAgendaImagem(), newValue);
                        // Keeps the cursor at the end of the text after each saved change.
                        txtDescricao.setSelection(txtDescricao.getText().length());
                    }
                }
            });
            linha.addViewMatchWrap(txtDescricao);

            rLayout.addView(linha);

            layout.addView(rLayout);

            return layout;
        }
    }

    /**
     * Sorts the given list in place on the calling thread by ascending image id, so pages follow
     * id order; for example, ids 7, 3, 5 become pages 3, 5, 7.
     */
    public void atualizarImagens(final List<AgendaV2ImagemTO> list) {

        // Orderno a lista por ID
        Collections.sort(list, new Comparator<AgendaV2ImagemTO>() {
            @Override
            public int compare(final AgendaV2ImagemTO object1, final AgendaV2ImagemTO object2) {
                return Long.compare(object1.getIdAgendaImagem(), object2.getIdAgendaImagem());
            }
        });

        // All view work is posted to the UI thread, so this listener can be called from any
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                for (AgendaV2ImagemTO imagem : list) {
                    mPagerAdapter.addView(getPage(imagem));
                }

                // Pages are appended to what the adapter already holds, and this call makes the
                // pager pick up the new count. The pager then moves to position, and the title
                // shows position + 1 of the page count.
                mPagerAdapter.notifyDataSetChanged();

                // Move para a posicao encontrada
                mViewPager.setCurrentItem(position);

                // Atualiza o titulo
                mActivity.setTitle(AppMessages.get("standard.agenda.agendav2.imagem.vizualizacao.titulo", position + 1, mPagerAdapter.getCount()));

            }
        });

    }

    /**
     * adicionarImagem, atualizarImagem and removerImagens leave the pages unchanged; only
     * atualizarImagens changes the pager.
     */
    public void adicionarImagem(AgendaV2ImagemTO e) {
    }

    public void atualizarImagem(AgendaV2ImagemTO e) {

    }

    public void removerImagens(Set<Long> idsImagensSelecionadas) {

    }
}
