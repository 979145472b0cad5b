package ea;

/**
 * Stands for kotlin.Unit under the name the first commit's generated Room code uses (the result of
 * its write callables). kotlin.Unit is a final object and cannot be aliased, so a is a marker of its
 * own; b6.e1_2.c, the only place these callables are run, hands Unit.INSTANCE on in its place.
 */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
