package com.dorrotec.util.api;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Mapa cujos valores são referências fracas: um valor que não é mais usado em outro lugar pode
 * ser recolhido pelo coletor de lixo, e a sua chave deixa o mapa.
 */
public class WeakValueHashMap {

	private final Map map = new HashMap();
	private final ReferenceQueue fila = new ReferenceQueue();

	private static class ValorFraco extends WeakReference {
		private final Object chave;

		ValorFraco(Object chave, Object valor, ReferenceQueue fila) {
			super(valor, fila);
			this.chave = chave;
		}
	}

	/**
	 * Retira do mapa as chaves cujos valores já foram recolhidos.
	 */
	private void limpar() {
		ValorFraco ref;
		while ((ref = (ValorFraco) fila.poll()) != null) {
			// só remove se a chave ainda aponta para a referência recolhida
			if (map.get(ref.chave) == ref) {
				map.remove(ref.chave);
			}
		}
	}

	public synchronized Object get(Object chave) {
		limpar();
		ValorFraco ref = (ValorFraco) map.get(chave);
		return ref != null ? ref.get() : null;
	}

	/**
	 * @return o valor anterior da chave, ou null.
	 */
	public synchronized Object put(Object chave, Object valor) {
		limpar();
		ValorFraco anterior = (ValorFraco) map.put(chave, new ValorFraco(chave, valor, fila));
		return anterior != null ? anterior.get() : null;
	}

	public synchronized Object remove(Object chave) {
		limpar();
		ValorFraco anterior = (ValorFraco) map.remove(chave);
		return anterior != null ? anterior.get() : null;
	}

	public synchronized void clear() {
		limpar();
		map.clear();
	}

	/**
	 * @return uma cópia dos valores ainda vivos.
	 */
	public synchronized Collection values() {
		limpar();
		Collection valores = new ArrayList();
		Iterator it = map.values().iterator();
		while (it.hasNext()) {
			Object valor = ((ValorFraco) it.next()).get();
			if (valor != null) {
				valores.add(valor);
			}
		}
		return valores;
	}
}
