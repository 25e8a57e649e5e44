package com.dorrotec.android.view.widget.dinamico;

import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Define um layout dinâmico que agrupa componentes dinâmicos e os desenha dentro da view instanciada.
 *
 * @param <T> tipo de layout.
 */
public class CompositeDinamico<T> implements IComponenteDinamico<T> {

    /**
     * A classe view.
     */
    private Class<? extends ViewGroup> componenteClass;

    /**
     * O componente instanciado.
     */
    private ViewGroup componente;

    /**
     * Os parâmetros de layout.
     */
    private LayoutParams layoutParams;
    /**
     * Os atributos da view.
     */
    private AttributeSet attributeSet;
    /**
     * O estilo para o construtor da view.
     */
    private int style;

    /**
     * A lista de componentes internos ao composite.
     */
    private List<IComponenteDinamico<?>> componentes;

    /**
     * Construtor principal para composite dinâmico de componentes.
     *
     * @param clazz        A classe da view.
     */
    public CompositeDinamico(Class<? extends ViewGroup> clazz) {
        // Shorter constructors pass null params, a null attribute set and style 0; null params
        // become MATCH_PARENT by WRAP_CONTENT at draw.
        this(clazz, null, null, 0);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, LayoutParams layoutParams) {
        this(clazz, layoutParams, null, 0);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, AttributeSet attributeSet) {
        this(clazz, null, attributeSet, 0);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, int style) {
        this(clazz, null, null, style);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, LayoutParams layoutParams, AttributeSet attributeSet) {
        this(clazz, layoutParams, attributeSet, 0);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, LayoutParams layoutParams, int style) {
        this(clazz, layoutParams, null, style);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, AttributeSet attributeSet, int style) {
        this(clazz, null, attributeSet, style);
    }

    public CompositeDinamico(Class<? extends ViewGroup> clazz, LayoutParams layoutParams, AttributeSet attributeSet, int style) {
        this.componenteClass = clazz;
        this.layoutParams = layoutParams;
        this.attributeSet = attributeSet;
        this.style = style;
        this.componentes = new ArrayList<IComponenteDinamico<?>>();
    }

    /**
     * Adiciona o componente dinâmico ao composite.
     *
     * @param componente O componente dinâmico a ser adicionado.
     * @throws Exception Demais exceções dos componentes.
     */
    public void add(IComponenteDinamico<?> componente) throws Exception {
        // Visibility is decided once, at add time. A hidden component is dropped and not rechecked
        // when drawing. An exception from the check propagates and nothing is added.
        if (componente.isVisible()) {
            componentes.add(componente);
        }
    }

    /**
     * Recupera o componente da view instanciado ao desenhar; nulo antes disso.
     */
    @SuppressWarnings("unchecked")
    public T getComponente() {
        return (T) componente;
    }

    /**
     * Define que o componente está sempre visível.
     */
    public boolean isVisible() {
        // Because this is always true, a nested composite is always accepted by add.
        return true;
    }

    /**
     * Instancia o componente da view.
     *
     * @param parent O parent.
     * @throws Exception Demais erros dos componentes.
     */
    private void instanciaComponente(ViewGroup parent) throws Exception {
        layoutParams = layoutParams == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : layoutParams;
        // The view class must expose a public constructor marked with @AComponenteDinamico taking
        // (Context, AttributeSet, int).
        Constructor<?>[] cons = componenteClass.getConstructors();
        for (Constructor<?> c : cons) {
            if (c.isAnnotationPresent(AComponenteDinamico.class)) {
                c.setAccessible(true);
                componente = (ViewGroup) c.newInstance(parent.getContext(), attributeSet, style);
                componente.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void desenhar(ViewGroup parent) throws Exception {
        // The layout is created and attached to the parent before the children are drawn into it,
        // in insertion order. The loop variable shadows the field, so this.componente names the
        // layout.
        instanciaComponente(parent);
        parent.addView(componente);
        for (IComponenteDinamico<?> componente : this.componentes) {
            componente.desenhar(this.componente);
        }
    }

    /**
     * Recupera a lista de componentes do composite.
     *
     * @return A lista de componentes do composite.
     */
    public List<IComponenteDinamico<?>> getComponentes() {
        // Returns the live list, not a copy; entries added through it skip the visibility check
        // done in add.
        return componentes;
    }
}
