package com.dorrotec.android.view.widget.dinamico;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.lang.reflect.Constructor;

/**
 * <b>ComponenteDinamico</b><br>
 * Classe para representar um componente dinâmico que será adicionado dinâmicamente em tela.
 *
 * @param <T> o tipo do componente da view.
 */
public class ComponenteDinamico<T> implements IComponenteDinamico<T>, IComponenteDinamicoEntidadeCampo {

    /**
     * A classe da view.
     */
    private Class<? extends View> componenteClass;

    /**
     * O componente em si.
     */
    private View componente;

    /**
     * O nome da entidade para controle.
     */
    private String nomeEntidade;

    /**
     * O nome do campo para controle.
     */
    private String nomeCampo;

    /**
     * O controle de regras para exibição do componente.
     */
    private IControleComponenteDinamico controle;

    /**
     * Os parâmetros de layout para o componente.
     */
    private LayoutParams layoutParams;
    /**
     * A atribute set para o construtor da view.
     */
    private AttributeSet attributeSet;
    /**
     * O estilo para a growable view do componente.
     */
    private int style;

    /**
     * Construtor principal do componente.
     *
     * @param nomeEntidade O nome da entidade.
     * @param nomeCampo    O nome do campo.
     * @param controle     O componente de controle.
     */
    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle) {
        // All shorter constructors pass null layout params, a null attribute set and style 0. Null
        // layout params become MATCH_PARENT by WRAP_CONTENT when the view is instantiated.
        this(clazz, nomeEntidade, nomeCampo, controle, null, null, 0);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, LayoutParams layoutParams) {
        this(clazz, nomeEntidade, nomeCampo, controle, layoutParams, null, 0);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle,
            AttributeSet attributeSet) {
        this(clazz, nomeEntidade, nomeCampo, controle, null, attributeSet, 0);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, int style) {
        this(clazz, nomeEntidade, nomeCampo, controle, null, null, style);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, LayoutParams layoutParams,
            AttributeSet attributeSet) {
        this(clazz, nomeEntidade, nomeCampo, controle, layoutParams, attributeSet, 0);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, LayoutParams layoutParams,
            int style) {
        this(clazz, nomeEntidade, nomeCampo, controle, layoutParams, null, style);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, AttributeSet attributeSet,
            int style) {
        this(clazz, nomeEntidade, nomeCampo, controle, null, attributeSet, style);
    }

    public ComponenteDinamico(Class<? extends View> clazz, String nomeEntidade, String nomeCampo, IControleComponenteDinamico controle, LayoutParams layoutParams,
            AttributeSet attributeSet, int style) {
        this.componenteClass = clazz;
        this.nomeEntidade = nomeEntidade;
        this.nomeCampo = nomeCampo;
        this.controle = controle;
        this.layoutParams = layoutParams;
        this.attributeSet = attributeSet;
        this.style = style;
    }

    /**
     * Recupera o componente.
     *
     * @return O componente.
     */
    @SuppressWarnings("unchecked")
    public T getComponente() {
        // Null until desenhar has run. The cast is unchecked, so T has to match the class given to
        // the constructor or the caller fails with ClassCastException.
        return (T) componente;
    }

    /**
     * Recupera o nome da entidade.
     *
     * @return O nome da entidade.
     */
    public String getNomeEntidade() {
        return nomeEntidade;
    }

    /**
     * Recupera o nome do campo
     *
     * @return O nome do campo.
     */
    public String getNomeCampo() {
        return nomeCampo;
    }

    /**
     * Recupera a chave de representação do com ponente.
     *
     * @return A chave de representação do componente.
     */
    public String getChave() {
        // Example: entity "Pedido" and field "valor" give "Pedido_valor". Names containing "_" can
        // give the same key for different pairs, as "a_b" with "c" and "a" with "b_c" both give
        // "a_b_c".
        return nomeEntidade + "_" + nomeCampo;
    }

    /**
     * Recupera o controle de regras para exibição do componente.
     *
     * @return O controle de regras para exibição do componente.
     */
    public IControleComponenteDinamico getControle() {
        return controle;
    }

    /**
     * Define o controle de regras do componente.
     *
     * @param controle O controle de regras.
     */
    public void setControle(IControleComponenteDinamico controle) {
        this.controle = controle;
    }

    /**
     * Verifica se o componente está visível.
     *
     * @return Verdadeiro se estiver visível, falso se não.
     * @throws Exception Demais erros dos componentes.
     */
    public boolean isVisible() throws Exception {
        // Asked of the control on every call and never cached; controle must be non-null.
        return controle.isVisible(this);
    }

    /**
     * Verifica se o componente está habilitado.
     *
     * @return Verdadeiro se estiver habilitado, falso se não.
     * @throws Exception Demais erros dos componentes.
     */
    public boolean isEnable() throws Exception {
        return controle.isEnabled(this);
    }

    /**
     * Método padrão para edição das configurações de comportamento do componente.
     *
     * @throws Exception Demais erros dos componentes.
     */
    protected void habilitaOuDesabilita() throws Exception {
        // Labels keep their enabled state; every other view follows the control. Must run after
        // instanciaComponente, since componente is null before it.
        if (!(componente instanceof WsLabel)) {
            componente.setEnabled(controle.isEnabled(this));
        }
    }

    /**
     * Instancia o componente da view.
     *
     * @param parent O parent.
     * @throws Exception Demais erros dos componentes.
     */
    protected void instanciaComponente(ViewGroup parent) throws Exception {
        // The default is written back to the field, so later draws reuse the same params object.
        layoutParams = layoutParams == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : layoutParams;
        // getConstructors lists only public constructors. The one marked with @AComponenteDinamico
        // must take (Context, AttributeSet, int), which receive the parent's context, the stored
        // attribute set (possibly null) and the style (0 by default).
        Constructor<?>[] cons = componenteClass.getConstructors();
        for (Constructor<?> c : cons) {
            if (c.isAnnotationPresent(AComponenteDinamico.class)) {
                c.setAccessible(true);
                componente = (View) c.newInstance(parent.getContext(), attributeSet, style);
                componente.setLayoutParams(layoutParams);
                // A mask is applied only to WsEditText views; a null or unrecognised validation
                // leaves the field without a mask.
                String validacao = controle.getValidation(this);
                if (componente instanceof WsEditText && validacao != null) {
                    if (EnumComponentValidation.CEP.isEquals(validacao)) {
                        new MaskFormatter((WsEditText) componente, EnumComponentValidation.CEP.getMask());
                    } else if (EnumComponentValidation.CNPJ.isEquals(validacao)) {
                        new MaskFormatter((WsEditText) componente, EnumComponentValidation.CNPJ.getMask());
                    } else if (EnumComponentValidation.CPF.isEquals(validacao)) {
                        new MaskFormatter((WsEditText) componente, EnumComponentValidation.CPF.getMask());
                    } else if (EnumComponentValidation.TELEFONE.isEquals(validacao)) {
                        new MaskFormatter((WsEditText) componente, EnumComponentValidation.TELEFONE.getMask());
                    } else if (EnumComponentValidation.TELEFONE_9.isEquals(validacao)) {
                        new MaskFormatter((WsEditText) componente, EnumComponentValidation.TELEFONE_9.getMask());
                    }
                }
            }
        }
    }

    /**
     * Order matters: the view must exist before its enabled state is set. The parent receives the
     * result of getHandlerLayout, which for input widgets is a wrapper rather than the view
     * itself.
     */
    public void desenhar(ViewGroup parent) throws Exception {
        instanciaComponente(parent);
        habilitaOuDesabilita();
        parent.addView(getHandlerLayout(componente));
    }

    /**
     * Input widgets are tagged and placed inside a LinearLayout using matchWrap(1). An image
     * button gets wrapWrap(0), replacing the params set at instantiation. Any other view is
     * returned as is.
     */
    public View getHandlerLayout(View component) {
        if (component instanceof WsEditText || component instanceof WsSpinner || component instanceof WsMultiChoice || component instanceof WsEditTextNumericoTeclado
                || component instanceof WsDatePicker) {
            LinearLayout handlerLayout = new LinearLayout(component.getContext());
            handlerLayout.setLayoutParams(WsParamsUtils.matchWrap(1));
            component.setTag(344043440, new Object());
            handlerLayout.addView(component);
            component = handlerLayout;
        } else if (component instanceof WsImageButton) {
            component.setLayoutParams(WsParamsUtils.wrapWrap(0));
        }
        return component;
    }
}
