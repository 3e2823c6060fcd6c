package c4;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Every iterator reads from the same reader, so lines consumed by one are never seen by another.
 */
public final class b_2 implements Sequence<String> {

    public final BufferedReader a;

    public b_2(final BufferedReader reader) {
        this.a = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new a_2(this);
    }
}
