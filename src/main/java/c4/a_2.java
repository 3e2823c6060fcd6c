package c4;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * This iterator reads the lines lazily, one line ahead. Each line comes from the shared reader and
 * is returned once.
 */
public final class a_2 implements Iterator<String> {
    public final b_2 q;
    
    public String o;
    public boolean p;

    public a_2(b_2 source) {
        this.q = source;
    }

    @Override
    public boolean hasNext() {
        // o holds a line that has been read but not yet returned, so repeated hasNext calls never
        // skip a line.
        if (this.o != null) {
            return true;
        } else if (this.p) {
            return false;
        } else {
            try {
                BufferedReader reader = this.q.a;

                String line = reader.readLine();

                if (line == null) {
                    // p is set once readLine returns null, and the reader is not read again after
                    // that.
                    this.p = true;

                    return false;
                } else {
                    this.o = line;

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
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            String result = this.o;
            // This is cleared so the next hasNext reads a fresh line.
            this.o = null;

            Intrinsics.checkNotNull(result);

            return result;
        }
    }

    @Override
    public void remove() {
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
