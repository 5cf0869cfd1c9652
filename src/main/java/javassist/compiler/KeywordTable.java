/*
 * Maps keyword strings to integer token codes on top of a HashMap that also implements the j$ Map
 * interface. Entries go in through append and are read back through lookup, which turns an absent
 * name into -1. The other methods supply that interface's default operations. Each one taking a
 * platform java.util.function argument converts it with the matching wrapper and calls its j$
 * overload, which passes the map itself to the shared Map$_CC implementation, so both call paths
 * reach the same code.
 */
package javassist.compiler;

import j$.$r8$wrapper$java$util$function$BiConsumer$_V_WRP;
import j$.$r8$wrapper$java$util$function$BiFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$Function$_V_WRP;
import j$.util.Map;
import j$.util.Map$_CC;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.Function;

import java.util.HashMap;

public final class KeywordTable extends HashMap implements Map {
    private static final long serialVersionUID = 1;

    /**
     * Checks containsKey before unboxing, so an unknown name gives -1 instead of unboxing the null
     * from get; after append("while", 5), lookup("while") is 5 and lookup("whilst") is -1.
     */
    public int lookup(String name) {
        if (containsKey(name)) {
            return ((Integer) get(name)).intValue();
        }
        return -1;
    }

    /**
     * The int is autoboxed to an Integer, which the cast in lookup relies on; appending a name
     * again replaces its earlier code.
     */
    public void append(String name, int t) {
        put(name, t);
    }

    // Map default methods, routed through the desugared library.

    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        return Map$_CC.$default$compute(this, key, remappingFunction);
    }

    @Override
    public Object compute(Object key, java.util.function.BiFunction remappingFunction) {
        // Wrapping the argument lets a caller with a java.util.function.BiFunction reuse the j$
        // overload above rather than a second implementation; computeIfAbsent, computeIfPresent,
        // forEach, merge and replaceAll follow the same pattern.
        return compute(key, $r8$wrapper$java$util$function$BiFunction$_V_WRP.convert(remappingFunction));
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        return Map$_CC.$default$computeIfAbsent(this, key, mappingFunction);
    }

    @Override
    public Object computeIfAbsent(Object key, java.util.function.Function mappingFunction) {
        return computeIfAbsent(key, $r8$wrapper$java$util$function$Function$_V_WRP.convert(mappingFunction));
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        return Map$_CC.$default$computeIfPresent(this, key, remappingFunction);
    }

    @Override
    public Object computeIfPresent(Object key, java.util.function.BiFunction remappingFunction) {
        return computeIfPresent(key, $r8$wrapper$java$util$function$BiFunction$_V_WRP.convert(remappingFunction));
    }

    @Override
    public void forEach(BiConsumer action) {
        Map$_CC.$default$forEach(this, action);
    }

    @Override
    public void forEach(java.util.function.BiConsumer action) {
        forEach($r8$wrapper$java$util$function$BiConsumer$_V_WRP.convert(action));
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        // Methods with no functional argument, such as this one, putIfAbsent, remove and replace,
        // need no wrapper and go straight to Map$_CC with the map as receiver.
        return Map$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        return Map$_CC.$default$merge(this, key, value, remappingFunction);
    }

    @Override
    public Object merge(Object key, Object value, java.util.function.BiFunction remappingFunction) {
        return merge(key, value, $r8$wrapper$java$util$function$BiFunction$_V_WRP.convert(remappingFunction));
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return Map$_CC.$default$remove(this, key, value);
    }

    @Override
    public Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public void replaceAll(java.util.function.BiFunction function) {
        replaceAll($r8$wrapper$java$util$function$BiFunction$_V_WRP.convert(function));
    }
}
