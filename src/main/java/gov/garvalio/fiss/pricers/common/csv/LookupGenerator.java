package gov.garvalio.fiss.pricers.common.csv;

import java.time.LocalDate;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

/**
 * Turns the rows of a table into lookup maps. A later row with the same key replaces an earlier
 * one.
 */
@UtilityClass
public class LookupGenerator {

    public static <T, K, V, M extends Map<K, V>> M generateMap(Function<? super T, ? extends K> keyMapper,
            Function<? super T, ? extends V> valueMapper, Collection<T> content, Supplier<M> mapSupplier) {
        M map = mapSupplier.get();
        content.forEach(row -> map.put(keyMapper.apply(row), valueMapper.apply(row)));
        return map;
    }

    /**
     * Groups rows by key, each key's rows by effective date, so that floorEntry of a date gives the
     * row in force on it.
     */
    public static <T, K> Map<K, NavigableMap<LocalDate, T>> generateDatedMap(Function<? super T, ? extends K> keyMapper,
            Function<? super T, LocalDate> dateMapper, Collection<T> content) {
        Map<K, NavigableMap<LocalDate, T>> map = new HashMap<>();
        content.forEach(row -> map.computeIfAbsent(keyMapper.apply(row), key -> new TreeMap<>()).put(dateMapper.apply(row), row));
        return map;
    }
}
