/*
 * Adds a HashMap from key to entry beside the linked list, so findNode becomes one hash lookup
 * instead of a list walk. putIfAbsent and remove keep the map and the list in step.
 */
package collection;

import java.util.HashMap;

public final class CachedIterableMap<K, V> extends IterableMap<K, V> {
  // Key lookup index kept alongside the linked entries.
  public final HashMap<K, Entry<K, V>> index = new HashMap<K, Entry<K, V>>();

  @Override
  public final Entry<K, V> findNode(K k) {
    return index.get(k);
  }

  @Override
  public final V putIfAbsent(K k, V v) {
    Entry<K, V> current = findNode(k);
    if (current != null) {
      return current.value;
    }
    final HashMap<K, Entry<K, V>> cache = index;
    current = new IterableMap.Entry<K, V>(k, v);
    ++size;
    final Entry<K, V> temp = tail;
    if (temp == null) {
      head = current;
      tail = current;
    } else {
      temp.next = current;
      current.prev = temp;
      tail = current;
    }
    cache.put(k, current);
    return null;
  }

  @Override
  public final V remove(K k) {
    final V retValue = super.remove(k);
    // The index entry is cleared only after super.remove, which finds the entry through the
    // overridden findNode and so needs it still present.
    index.remove(k);
    return retValue;
  }
}
