/*
 * Keeps key-value entries in a doubly linked list in insertion order, with head, tail and size
 * changed together by putIfAbsent and remove. Lookup walks from head comparing keys with equals.
 * Each iterator handed out is registered as a removal listener, and remove notifies every listener
 * before unlinking, so a live iterator can step past the removed entry using its still-intact
 * links.
 */
package collection;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
  public Entry<K, V> head;
  // Live iterators, told about removals so they can step past removed entries.
  public final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<
    RemovalListener<K, V>,
    Boolean
  >();
  public int size = 0;
  public Entry<K, V> tail;

  public Entry<K, V> findNode(K k) {
    Entry<K, V> current = head;
    while (current != null && !(current.key.equals(k))) {
      current = current.next;
    }
    return current;
  }

  /**
   * Never replaces a value: for a present key it returns the stored value and changes nothing;
   * otherwise it appends the entry at tail and returns null.
   */
  public V putIfAbsent(K k, V v) {
    Entry<K, V> current = findNode(k);
    if (current != null) {
      return current.value;
    }
    current = new Entry<K, V>(k, v);
    ++size;
    Entry<K, V> temp = tail;
    if (temp == null) {
      head = current;
      tail = current;
    } else {
      temp.next = current;
      current.prev = temp;
      tail = current;
    }
    return null;
  }

  public V remove(K k) {
    Entry<K, V> current = findNode(k);
    if (current == null) {
      return null;
    }
    --size;
    {
      // Listeners run before the links are cut, while the removed entry's prev and next still
      // point into the list; notifying afterwards would leave iterators holding a detached entry
      // with null links.
      final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = this.listeners;
      if (!listeners.isEmpty()) {
        for (RemovalListener<K, V> listener : listeners.keySet()) {
          listener.onEntryRemoved(current);
        }
      }
    }
    Entry<K, V> temp = current.prev;
    if (temp != null) {
      temp.next = current.next;
    } else {
      head = current.next;
    }
    temp = current.next;
    if (temp != null) {
      temp.prev = current.prev;
    } else {
      tail = current.prev;
    }
    current.next = null;
    current.prev = null;
    return current.value;
  }

  /**
   * Order matters: {a=1, b=2} is not equal to {b=2, a=1}, though both have the same size and
   * hashCode.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IterableMap)) {
      return false;
    }
    IterableMap<?, ?> map = (IterableMap<?, ?>) o;
    if (size != map.size) {
      return false;
    }
    Iterator<Map.Entry<K, V>> iterator1 = iterator();
    Iterator<?> iterator2 = map.iterator();
    while (iterator1.hasNext() && iterator2.hasNext()) {
      Map.Entry<K, V> next1 = iterator1.next();
      Object next2 = iterator2.next();
      if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
        return false;
      }
    }
    return !iterator1.hasNext() && !iterator2.hasNext();
  }

  /**
   * Summing entry hashes makes the result independent of order, which still agrees with equals
   * because equal maps hold equal entries.
   */
  @Override
  public final int hashCode() {
    int h = 0;
    Iterator<Map.Entry<K, V>> i = iterator();
    while (i.hasNext()) {
      h += i.next().hashCode();
    }
    return h;
  }

  @NonNull
  @Override
  public final Iterator<Map.Entry<K, V>> iterator() {
    // The current tail becomes the end bound, so entries appended during iteration are not
    // visited. The weak map delivers removal notices while the iterator is referenced and lets it
    // be collected afterwards.
    final ForwardIterator<K, V> iterator = new ForwardIterator<K, V>(
      head,
      tail
    );
    listeners.put(iterator, false);
    return iterator;
  }

  @NonNull
  @Override
  public final String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("[");
    final Iterator<Map.Entry<K, V>> iterator = iterator();
    while (iterator.hasNext()) {
      builder.append(iterator.next().toString());
      if (iterator.hasNext()) {
        builder.append(", ");
      }
    }
    builder.append("]");
    return builder.toString();
  }

  /**
   * nextNode is the entry next() will return and cursor is the last entry it may return;
   * subclasses decide whether advancing follows next or prev links.
   */
  public static abstract class AbstractIterator<K, V> extends IterableMap.RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
    public Entry<K, V> cursor;
    public Entry<K, V> nextNode;

    public AbstractIterator(Entry<K, V> nextNode, Entry<K, V> cursor) {
      this.cursor = cursor;
      this.nextNode = nextNode;
    }

    @Override
    public final boolean hasNext() {
      return nextNode != null;
    }

    /**
     * Returning the bound, or having no bound, ends the walk: over A,B,C with bound C, the third
     * call returns C and sets nextNode to null.
     */
    @Override
    public final Entry<K, V> next() {
      Entry<K, V> temp = nextNode;
      if (temp == cursor || cursor == null) {
        nextNode = null;
      } else {
        nextNode = advance(nextNode);
      }
      return temp;
    }

    /**
     * Example, walking forward over A,B,C before any next(): removing A moves nextNode to B;
     * removing C pulls the bound back to B, so the walk stops after B; removing C when it is both
     * next and bound clears both.
     */
    @Override
    public final void onEntryRemoved(Entry<K, V> removed) {
      final Entry<K, V> cursor = this.cursor;
      if (cursor == removed && removed == nextNode) {
          this.cursor = this.nextNode = null;
      }
      if (this.cursor == removed) {
          this.cursor = retreat(this.cursor);
      }
      if (nextNode == removed) {
          nextNode = nextNode == cursor || this.cursor == null ?
                          null : advance(nextNode);
      }
    }

    public abstract Entry<K, V> retreat(Entry<K, V> current);

    public abstract Entry<K, V> advance(Entry<K, V> current);
  }

  /**
   * Advance follows prev and retreat follows next, so passing tail as start and head as bound
   * visits all entries newest first.
   */
  public static final class BackwardIterator<K, V> extends IterableMap.AbstractIterator<K, V> {
    public BackwardIterator(
      IterableMap.Entry<K, V> next,
      IterableMap.Entry<K, V> expected
    ) {
      super(next, expected);
    }

    @Override
    public final IterableMap.Entry<K, V> retreat(IterableMap.Entry<K, V> e) {
      return e.next;
    }

    @Override
    public final IterableMap.Entry<K, V> advance(IterableMap.Entry<K, V> e) {
      return e.prev;
    }
  }

  /**
   * Walks from the live head with no end bound, so it also reaches appended entries. If its
   * current entry is removed it steps back to prev, or resets to the start when there is none:
   * over A,B, removing A after it was returned makes next() give B.
   */
  public final class ListeningIterator extends IterableMap.RemovalListener<K, V> implements Iterator<Entry<K, V>> {
    public Entry<K, V> cursor;
    public boolean atStart = true;

    public ListeningIterator() {
    }

    @Override
    public final boolean hasNext() {
      if (atStart) {
        return head != null;
      }
      return cursor != null && cursor.next != null;
    }

    @Override
    public final Entry<K, V> next() {
      if (atStart) {
        atStart = false;
        cursor = head;
      } else {
        cursor = (cursor != null) ? cursor.next : null;
      }
      return cursor;
    }

    @Override
    public final void onEntryRemoved(Entry<K, V> removed) {
      if (removed == cursor) {
          cursor = cursor.prev;
          if (cursor == null) {
              atStart = true;
          }
      }
    }
  }

  public static final class ForwardIterator<K, V> extends IterableMap.AbstractIterator<K, V> {
    public ForwardIterator(
      IterableMap.Entry<K, V> next,
      IterableMap.Entry<K, V> expected
    ) {
      super(next, expected);
    }

    @Override
    public final IterableMap.Entry<K, V> retreat(IterableMap.Entry<K, V> e) {
      return e.prev;
    }

    @Override
    public final IterableMap.Entry<K, V> advance(IterableMap.Entry<K, V> e) {
      return e.next;
    }
  }

  public static abstract class RemovalListener<K, V> {
    public abstract void onEntryRemoved(Entry<K, V> removed);
  }

  /**
   * Key and value are final, so setValue always throws; only the next and prev links change after
   * construction.
   */
  public static final class Entry<K, V> implements Map.Entry<K, V> {
    public final K key;
    public Entry<K, V> next;
    public Entry<K, V> prev;
    public final V value;

    public Entry(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Entry)) {
        return false;
      }
      Entry<?, ?> entry = (Entry<?, ?>) o;
      return key.equals(entry.key) && value.equals(entry.value);
    }

    @Override
    public final K getKey() {
      return key;
    }

    @Override
    public final V getValue() {
      return value;
    }

    @Override
    public final int hashCode() {
      return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final V setValue(V newValue) {
      throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @NonNull
    @Override
    public final String toString() {
      return key + "=" + value;
    }
  }
}
