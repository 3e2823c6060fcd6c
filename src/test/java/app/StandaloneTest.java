/*
 * Tests separate library pieces under Robolectric: a Jackson type serializer built on
 * TypeSerializerBase, LinesSequence's reading, the sorted attribute id tables, DelegatingExecutor
 * and VerticalSeekBar's touch handling. Each test builds its object directly and checks observable
 * output, such as generated JSON, returned lines, listener calls or progress.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.SeekBar;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.core.type.WritableTypeId.Inclusion;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.jsontype.impl.TypeIdResolverBase;
import com.garvevo.iptvplayer.views.VerticalSeekBar;

import java.io.BufferedReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.concurrent.DelegatingExecutor;
import app.theme.MaterialStyleableIds;
import app.theme.StyleableIds;
import executors.ExecutorHelper;
import json.TypeSerializerBase;
import util.LinesSequence;

/**
 * The stand-alone library pieces, one test per job.
 */
@RunWith(RobolectricTestRunner.class)
public class StandaloneTest {

    /** Type id "T" for any value, or the simple name of a given value type. */
    private static final class NameSerializer extends TypeSerializerBase {
        /**
         * The resolver gives "T" when only a value is known and the class's simple name when a
         * value type is given, so the expected JSON shows which path produced the id.
         */
        NameSerializer() {
            super(new TypeIdResolverBase() {
                @Override
                public String idFromValue(Object value) {
                    return "T";
                }

                @Override
                public String idFromValueAndType(Object value, Class<?> type) {
                    return type.getSimpleName();
                }

                @Override
                public JsonTypeInfo.Id getMechanism() {
                    return JsonTypeInfo.Id.NAME;
                }
            }, null);
        }

        @Override
        public TypeSerializer forProperty(BeanProperty property) {
            // Returns itself, so every property shares this one serializer.
            return this;
        }

        @Override
        public JsonTypeInfo.As getTypeInclusion() {
            return JsonTypeInfo.As.PROPERTY;
        }

        @Override
        public TypeIdResolver getTypeIdResolver() {
            return idResolver;
        }
    }

    @Test
    public void typeSerializerWrapsAValueWithItsTypeId() throws Exception {
        // Each row holds an inclusion style, a value shape, an optional value type and the
        // expected JSON. Only the Integer row sets a type, so only its id comes from
        // idFromValueAndType. The last row asks for a property on a string value, and the expected
        // output shows the id falling back to an array wrapper.
        Object[][] cases = {
                {Inclusion.WRAPPER_ARRAY, JsonToken.START_OBJECT, null, "{\"v\":[\"T\",{\"a\":1}]}"},
                {Inclusion.WRAPPER_OBJECT, JsonToken.START_OBJECT, Integer.class, "{\"v\":{\"Integer\":{\"a\":1}}}"},
                {Inclusion.METADATA_PROPERTY, JsonToken.START_OBJECT, null, "{\"v\":{\"@type\":\"T\",\"a\":1}}"},
                {Inclusion.PAYLOAD_PROPERTY, JsonToken.START_OBJECT, null, "{\"v\":{\"a\":1}}"},
                {Inclusion.PARENT_PROPERTY, JsonToken.START_OBJECT, null, "{\"v\":{\"a\":1},\"@type\":\"T\"}"},
                {Inclusion.METADATA_PROPERTY, JsonToken.VALUE_STRING, null, "{\"v\":[\"T\",\"x\"]}"},
        };
        for (Object[] c : cases) {
            StringWriter out = new StringWriter();
            JsonGenerator g = new JsonFactory().createGenerator(out);
            // No id is given, so writeTypePrefix has to produce one from the resolver for the
            // value "x".
            WritableTypeId typeId = new WritableTypeId("x", (Class<?>) c[2], (JsonToken) c[1]);
            typeId.include = (Inclusion) c[0];
            typeId.asProperty = "@type";
            g.writeStartObject();
            g.writeFieldName("v");
            NameSerializer serializer = new NameSerializer();
            // Prefix and suffix bracket the value: for an object shape the body is field a, for a
            // string shape only the string.
            serializer.writeTypePrefix(g, typeId);
            if (c[1] == JsonToken.START_OBJECT) {
                g.writeNumberField("a", 1);
            } else {
                g.writeString("x");
            }
            serializer.writeTypeSuffix(g, typeId);
            g.writeEndObject();
            g.close();
            assertEquals(c[3], out.toString());
        }
    }

    @Test
    public void lineSequenceReadsEachLineOnce() {
        // No trailing newline after "two", yet it is still returned.
        assertEquals(Arrays.asList("one", "two"), SequencesKt.toList(new LinesSequence(new BufferedReader(new StringReader("one\ntwo")))));

        Iterator<String> lines = new LinesSequence(new BufferedReader(new StringReader("one\ntwo\n"))).iterator();
        assertTrue(lines.hasNext());
        // A second hasNext must not consume another line; the next calls below still get "one"
        // then "two".
        assertTrue(lines.hasNext());
        assertEquals("one", lines.next());
        assertEquals("two", lines.next());
        assertFalse(lines.hasNext());
        assertThrows(NoSuchElementException.class, lines::next);
        assertThrows(UnsupportedOperationException.class, lines::remove);
    }

    /** The attribute tables hold their ids in ascending order, as their Javadoc says. */
    @Test
    public void attributeTablesAreSorted() throws Exception {
        for (Class<?> table : new Class<?>[] {MaterialStyleableIds.class, StyleableIds.class}) {
            for (Field field : table.getFields()) {
                // The fields are static, so get takes null as the receiver.
                int[] ids = (int[]) field.get(null);
                int[] sorted = ids.clone();
                Arrays.sort(sorted);
                // The message names the table and field that failed.
                assertTrue(table.getSimpleName() + "." + field.getName(), Arrays.equals(sorted, ids));
            }
        }
    }

    @Test
    public void delegatingExecutorRunsATask() throws Exception {
        ExecutorService service = Executors.newSingleThreadExecutor();
        CountDownLatch ran = new CountDownLatch(1);
        // The task counts the latch down on the service's thread; the timed await fails the test
        // instead of hanging if it never runs.
        new DelegatingExecutor(service, new ExecutorHelper()).execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        service.shutdown();
    }

    @Test
    public void verticalSeekBarTakesProgressFromTheTouchHeight() {
        VerticalSeekBar bar = new VerticalSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setMax(100);
        // The bar is 20 wide and 200 tall with a max of 100.
        bar.layout(0, 0, 20, 200);
        List<String> heard = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heard.add(progress + " " + fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                heard.add("start");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                heard.add("stop");
            }
        });

        // The expected 75 equals 100 − 100·50/200 for a touch at y=50, so progress grows from the
        // bottom edge upward.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        assertEquals(75, bar.getProgress());
        bar.applyProgress(30, false);
        assertEquals(30, bar.getProgress());
        // The progress change at touch-down is reported before onStartTrackingTouch, applyProgress
        // with false reports fromUser as false, and no stop event has been sent.
        assertEquals(Arrays.asList("75 true", "start", "30 false"), heard);
    }
}
