/*
 * Turns a BufferedReader into a one-pass iterator of lines. hasNext does the actual reading: it
 * pulls one line from the reader held by its LinesSequence and parks it in nextLine. next hands
 * that line out and clears the slot. The reader belongs to the sequence, not to the iterator, so
 * several iterators from one sequence share and split its lines.
 */
package util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * This iterator reads the lines lazily, one line ahead. Each line comes from the shared reader and
 * is returned once.
 */
public final class LinesIterator implements Iterator<String> {
    public final LinesSequence sequence;
    
    /**
     * Null when no line is buffered; a non-null value is the line the next call to next returns.
     */
    public String nextLine;
    public boolean done;

    public LinesIterator(LinesSequence source) {
        this.sequence = source;
    }

    @Override
    public boolean hasNext() {
        // nextLine holds a line that has been read but not yet returned, so repeated hasNext calls
        // never skip a line.
        if (this.nextLine != null) {
            return true;
        } else if (this.done) {
            return false;
        } else {
            try {
                String line = this.sequence.reader.readLine();

                if (line == null) {
                    // done is set once readLine returns null, and the reader is not read again after
                    // that.
                    this.done = true;

                    return false;
                } else {
                    this.nextLine = line;

                    return true;
                }
            } catch (Throwable error) {
                // readLine's IOException is rethrown unchanged, because hasNext cannot declare it.
                throw rethrowUnchecked(error);
            }
        }
    }

    @Override
    public String next() {
        // next fills nextLine through hasNext, so calling next without hasNext still reads a line;
        // at end of input it throws instead of returning null.
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            String result = this.nextLine;
            // This is cleared so the next hasNext reads a fresh line.
            this.nextLine = null;

            Intrinsics.checkNotNull(result);

            return result;
        }
    }

    @Override
    public void remove() {
        // remove always throws, whatever state the iterator is in.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass through. The RuntimeException return
        // type only allows callers to write "throw".
        throw (T) thrown;
    }
}
