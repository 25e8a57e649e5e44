package com.dorrotec.android.view.widget.dinamico;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.dorrotec.android.view.widget.WsLabel;

/**
 * <b>ComponenteDinamicoComLabel</b><br>
 * Especialização da classe componente dinâmico geral.
 * Esta parte adiciona uma label em tela, antes da view principal, usada geralmente em componentes de edição.
 *
 * @param <T> o tipo do componente da view.
 */
public class ComponenteDinamicoComLabel<T extends View> extends ComponenteDinamico<T> {

    /**
     * O texto para a label.
     */
    private String labelText;

    /**
     * A label a ser exibida.
     */
    private WsLabel label;

    /**
     * Construtor principal do componente dinâmico com label.
     * Este componente duplica a representação do componente, tendo a label para informar o usuário o que será inserido/editado e
     * o a view em si, para o usuário inserir/editar o dado.
     *
     * @param clazz             A classe da view.
     * @param nomeEntidade      O nome da entidade.
     * @param nomeCampo         O nome do campo.
     * @param controle          O componente de controle.
     * @param label             A label do conteúdo a ser adicionado.
     */
    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label) {
        // The label view is not created here; only its text is kept until desenhar.
        super(clazz, nomeEntidade, nomeCampo, controle);
        this.labelText = label;
    }

    /**
     * Each variant passes its layout arguments to the matching base constructor and keeps the
     * label text.
     */
    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label,
            LayoutParams layoutParams) {
        super(clazz, nomeEntidade, nomeCampo, controle, layoutParams);
        this.labelText = label;
    }

    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label,
            AttributeSet attributeSet) {
        super(clazz, nomeEntidade, nomeCampo, controle, attributeSet);
        this.labelText = label;
    }

    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label, int style) {
        super(clazz, nomeEntidade, nomeCampo, controle, style);
        this.labelText = label;
    }

    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label,
            LayoutParams layoutParams, AttributeSet attributeSet) {
        super(clazz, nomeEntidade, nomeCampo, controle, layoutParams, attributeSet);
        this.labelText = label;
    }

    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label,
            LayoutParams layoutParams, int style) {
        super(clazz, nomeEntidade, nomeCampo, controle, layoutParams, style);
        this.labelText = label;
    }

    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label,
            AttributeSet attributeSet, int style) {
        super(clazz, nomeEntidade, nomeCampo, controle, attributeSet, style);
        this.labelText = label;
    }

    public ComponenteDinamicoComLabel(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, String label,
            LayoutParams layoutParams, AttributeSet attributeSet, int style) {
        super(clazz, nomeEntidade, nomeCampo, controle, layoutParams, attributeSet, style);
        this.labelText = label;
    }

    /**
     * Recupera o texto da label.
     *
     * @return O texto da label.
     */
    public String getLabelText() {
        return labelText;
    }

    /**
     * Define o texto da label.
     *
     * @param labelText O texto da label.
     */
    public void setLabelText(String labelText) {
        // Before desenhar the label is null and only the stored text changes; afterwards the shown
        // label is updated too.
        this.labelText = labelText;
        if (label != null) {
            label.setTextForInput(labelText);
        }
    }

    /**
     * Desenhando o componente em si.
     *
     * @param parent O grupo pai.
     * @throws Exception Demais componentes do Componente Dinâmico.
     */
    private void desenharComponente(ViewGroup parent) throws Exception {
        // Runs the base drawing: view instantiation, enabled state and the add to the parent.
        super.desenhar(parent);
    }

    /**
     * The label is added to the parent before the view, so it precedes the view in the parent's
     * child order. Each call builds a new label and replaces the field, so drawing twice adds two
     * labels and setLabelText updates only the last one.
     */
    @Override
    public void desenhar(ViewGroup parent) throws Exception {
        label = new WsLabel(parent.getContext(), labelText, true);
        parent.addView(label);
        desenharComponente(parent);
    }
}
