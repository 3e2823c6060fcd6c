/*
 * Wraps a BufferedReader as a Kotlin Sequence of its lines; each iterator call builds a new
 * LinesIterator over the same reader, so the sequence is single-pass.
 */
package util;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Every iterator reads from the same reader, so lines consumed by one are never seen by another.
 */
public final class LinesSequence implements Sequence<String> {

    public final BufferedReader reader;

    public LinesSequence(final BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new LinesIterator(this);
    }
}
