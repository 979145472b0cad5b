package n1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands for androidx.room.util.TableInfo under the name the first commit's generated Room code
 * uses. TableInfo and its Column and Index are final, so each of these holds the real one and
 * forwards equals, hashCode and toString to it; a(db, name) is TableInfo.read(db, name).
 */
public final class c_2 {
    public final TableInfo info;

    private c_2(TableInfo info) {
        this.info = info;
    }

    public c_2(String name, Map<String, a_2> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<d_2> indices) {
        this(new TableInfo(name, columnsOf(columns), foreignKeys, indicesOf(indices)));
    }

    private static Map<String, TableInfo.Column> columnsOf(Map<String, a_2> columns) {
        final Map<String, TableInfo.Column> real = new HashMap<String, TableInfo.Column>(columns.size());
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            real.put(entry.getKey(), entry.getValue().column);
        }
        return real;
    }

    private static Set<TableInfo.Index> indicesOf(Set<d_2> indices) {
        final Set<TableInfo.Index> real = new HashSet<TableInfo.Index>(indices.size());
        for (d_2 index : indices) {
            real.add(index.index);
        }
        return real;
    }

    public static c_2 a(q1.d_2 db, String tableName) {
        return new c_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && info.equals(((c_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /**
     * TableInfo.Column, with the arguments in the first commit's order: primary-key position,
     * createdFrom, name, type, default value, notNull.
     */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.Index, same argument order: name, unique, columns, orders. */
    public static final class d_2 {
        public final TableInfo.Index index;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            this.index = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
