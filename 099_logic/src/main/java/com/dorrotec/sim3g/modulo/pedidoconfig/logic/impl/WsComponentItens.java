/*
 * Holds component items keyed by a Long id in a sorted TreeMap and turns them into entities for
 * persistence. Items are added, looked up and removed by key; null keys get null or false back
 * instead of reaching the map. toPedido converts each item through toEntity and pairs the results
 * with a caller-supplied list of earlier entities in a ToPersist. An instance made by cloneFrom
 * shares its source's map, so changes through either are seen by both.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.IEntityConverter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ToPersist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WsComponentItens<T extends IEntityConverter<M>, M extends IPrimaryKey>
{

    /**
     * Sorted by key, so the first and last entries hold the smallest and largest ids.
     */
    private TreeMap<Long, T> map;

    public static <T extends IEntityConverter<M>, M extends IPrimaryKey> WsComponentItens<T, M> createNew()
    {
        return new WsComponentItens<T, M>(new TreeMap<>());
    }

    /**
     * Passes this.map itself, not a copy, so clearing or adding through the returned object also
     * changes this one.
     */
    public WsComponentItens<T, M> cloneFrom()
    {
        return new WsComponentItens<>(this.map);
    }

    private WsComponentItens(TreeMap<Long, T> map)
    {
	super();
	this.map = map;
    }

    public WsComponentItens<T, M> clear()
    {
	this.map.clear();
	return this;
    }

    /**
     * Returns the item previously stored under the key, or null if there was none.
     */
    public T adicionar(Long key, T value)
    {
	return this.map.put(key, value);
    }

    public void adicionarTodos(WsComponentItens<T, M> mapItens)
    {
	// putAll overwrites on equal keys, so items from the argument replace items already held under
	// the same id.
	this.map.putAll(mapItens.getMap());
    }

    public T remover(Long key)
    {
	if (key == null)
	{
	    return null;
	}

	T removed = this.map.remove(key);
	return removed;
    }

    public T getItemOrThrow(Long key)
    {
	T item;

	// A null key returns null without throwing; only a non-null key with no item raises
	// WSRuntimeException, with the key in the message.
	if (key == null)
	{
	    item = null;
	}
	else
	{
	    item = this.map.get(key);
	    if (item == null)
	    {
		throw new WSRuntimeException(AppMessages.get("O registro {0} n\u00E3o existe!", key));
	    }
	}

	return item;
    }

    public T getItem(Long key)
    {
	if (key == null)
	{
	    return null;
	}

	T item = this.map.get(key);
	return item;
    }

    public boolean containsKey(Long idnSim)
    {
	if (idnSim == null)
	{
	    return false;
	}

	return this.map.containsKey(idnSim);
    }

    public boolean containsValue(T item)
    {
	return this.map.containsValue(item);
    }

    public Set<Long> keys()
    {
	// This is the map's live key view, so removing a key from the returned set also removes its
	// item.
	Set<Long> keys = this.map.keySet();
	return keys;
    }

    public List<T> getItens()
    {
	// Copies the values into a new list in ascending key order, so changing the list leaves the
	// map untouched.
	List<T> itens = new ArrayList<>(this.map.values());
	return itens;
    }

    public Map.Entry<Long, T> get()
    {
	return this.map.firstEntry();
    }

    public Map.Entry<Long, T> getLastEntry()
    {
	return this.map.lastEntry();
    }

    public int count()
    {
	return this.map.size();
    }

    public Map<Long, T> getMap()
    {
	return this.map;
    }

    public ToPersist<M> toPedido(List<M> anteriores)
    {
	Map<Long, M> retorno = new HashMap<>();
	Collection<T> values = this.map.values();

	// Entities are keyed by their own getPK, not by this map's key; if two items yield the same
	// PK, the one with the larger map key is converted later and wins.
	for (T item : values)
	{
	    M entity = item.toEntity();
	    retorno.put(entity.getPK(), entity);
	}

	return new ToPersist<>(anteriores, retorno);
    }

    @Override
    public String toString()
    {
	// Without the sim3g.debug system property this returns Object's class-and-hash text. With it
	// set to any value, the object and its map are serialized as pretty-printed JSON, with nulls
	// kept.
	if (System.getProperty("sim3g.debug") == null)
	{
	    return super.toString();
	}

	GsonBuilder gsonBuilder = new GsonBuilder();
	gsonBuilder.enableComplexMapKeySerialization();
	gsonBuilder.setPrettyPrinting();
	gsonBuilder.serializeNulls();
	gsonBuilder.serializeSpecialFloatingPointValues();
	Gson gson = gsonBuilder.create();
	String json = gson.toJson(this);
	return json;
    }

}
