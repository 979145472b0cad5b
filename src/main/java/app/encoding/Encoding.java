/*
 * Wraps a non-null encoding name as a value object, so two instances are equal, and hash alike,
 * exactly when their names are equal.
 */
package app.encoding;

final public class Encoding {
    public Encoding(String name) {
        if (name != null) {
            this.name = name;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Encoding && this.name.equals(((Encoding) o).name)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on name, which keeps it consistent with equals.
        return (1000003) ^ name.hashCode();
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

    public final String name;
}
