/*
 * Robolectric tests of the ViewUtils statics and one instance, run with native graphics so that
 * bitmap pixels are really drawn. They cover rendering into tiled bitmaps, merge and overlap
 * rules, logging, Rhino scripts, small bit, char and Kotlin helpers, text lines, releasing pooling
 * listeners and attribute arrays.
 */
package app.util.view;

import static app.util.view.ViewUtils.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.*;
import android.graphics.*;
import android.util.Log;
import android.view.View;
import android.widget.*;
import cache.*;
import com.dongge.movie.mob.R;
import java.io.*;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.internal.Reflection;
import media.ResultData;
import model.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import pooling.ListenerHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewUtilsTest {
    /**
     * A scene 100 wide that paints red, then blue only inside x 16–25, y 0–8, so a pixel's colour
     * shows where a tile was cut from.
     */
    static class S extends RenderState implements Scene, Renderable {
        public int width() { return 100; }

        public void draw(Item item, Canvas c) {
            c.drawColor(Color.RED);
            c.clipRect(16, 0, 25, 8);
            c.drawColor(Color.BLUE);
        }
    }

    /**
     * An item of the given kind and start time, lasting 100, painted w wide and 8 high.
     */
    static Item item(int k, long t, float w) {
        return new Item() {{
            kind = k;
            time = t;
            timing.duration = 100;
            paintWidth = w;
            paintHeight = 8;
        }};
    }

    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void rendersAndSlices() {
        S s = new S();
        s.sliceEnabled = true;
        // Slicing is on with 10-pixel viewport and cache limits, so the 25-pixel-wide bitmap is
        // split into a row of tiles.
        s.viewportWidth = s.viewportHeight = s.maxCacheWidth = s.maxCacheHeight = 10;
        RenderResult r = renderToBitmap(item(1, 0, 24.2f), s, null, 32);
        Bitmap b = r.surface.bitmap, row[] = r.surface.tiles[0];
        assertEquals(Bitmap.Config.ARGB_8888, b.getConfig());
        // 24.2 rounds up to 25 px, and 25 × 8 pixels × 4 bytes for ARGB_8888 gives 800.
        assertEquals(25 * 4 * 8, r.byteCount);
        assertEquals(Color.RED, row[0].getPixel(7, 7));
        // The third tile starts inside the blue clip, while the first tile stays red.
        assertEquals(Color.BLUE, row[2].getPixel(0, 0));
        // Passing the previous result back with a narrower item reuses its bitmap instead of
        // allocating another.
        assertSame(b, renderToBitmap(item(1, 0, 5), s, r, 32).surface.bitmap);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // devices make 4444 as 8888
    public void depth16Asks4444() {
        assertEquals(Bitmap.Config.ARGB_4444, renderToBitmap(item(1, 0, 5), new S(), null, 16).surface.bitmap.getConfig());
    }

    @Test
    public void mergeRules() {
        S s = new S();
        Item a = item(1, 0, 20), c = item(1, 10, 20);
        // a and c, both kind 1 and 20 wide, start 10 apart. They merge in either order with these
        // arguments, but not with a later item starting at 40, nor with (10, 10).
        assertTrue(isMergeable(s, a, c, 50, 10) && isMergeable(s, c, a, 0, 0));
        assertFalse(isMergeable(s, a, item(1, 40, 20), 50, 40) || isMergeable(s, a, c, 10, 10));
        assertFalse(overlapsInDirection(s, a, c, 200));
        assertTrue(overlapsInDirection(s, item(6, 0, 20), item(6, 10, 20), 10));
        // A frozen partner, or one of a different kind (5 against 1), blocks merging. Two kind 5
        // items merge even with -1, until one of them is locked.
        c.frozen = true;
        assertFalse(isMergeable(s, a, c, 50, 10));
        c.kind = 5;
        c.frozen = false;
        assertFalse(isMergeable(s, a, c, 50, 10));
        a.kind = 5;
        assertTrue(isMergeable(s, a, c, 50, -1));
        a.locked = true;
        assertFalse(isMergeable(s, a, c, 50, -1));
    }

    @Test
    public void logs() {
        Exception e = new Exception();
        // The tags net, cr.net and cr_net all end up under cr_net. Arguments are formatted in, a
        // message without arguments such as 100% is kept as it is, and the error entry keeps its
        // throwable.
        logError("net", "a %d", 1, e);
        logWarning("cr.net", "100%");
        logInfo("cr_net", "%s", "b");
        assertArrayEquals(new Object[]{new ShadowLog.LogItem(Log.ERROR, "cr_net", "a 1", e),
                new ShadowLog.LogItem(Log.WARN, "cr_net", "100%", null),
                new ShadowLog.LogItem(Log.INFO, "cr_net", "b", null)}, ShadowLog.getLogsForTag("cr_net").toArray());
    }

    @Test
    public void scripts() {
        String js = "function f(a, b) { return a + b }";
        precompileScript(js);
        // Bad syntax already fails at precompile with Rhino's EvaluatorException; evaluation
        // passes "1" and "2" as strings, so + concatenates them to 12.
        assertThrows(org.mozilla.javascript.EvaluatorException.class, () -> precompileScript("function ("));
        assertEquals("12", evaluateScript(js, "f", "1", "2"));
    }

    @Test
    public void smallRules() {
        long[] out = new long[3];
        spreadBitsInto(1L << 33 | 1, out, 1);
        assertArrayEquals(new long[]{0, 8, 2}, out);
        // 6 is binary 110: mask 2 is inside it and 0 is trivially inside, but 3 (binary 011) needs
        // bit 0, which 6 lacks.
        assertTrue(hasFlag(6, 2) && hasFlag(6, 0) && !hasFlag(6, 3));
        assertTrue(charsEqual('a', 'A', true) && !charsEqual('a', 'A', false));
        assertTrue(isSpaceOrWhitespace('\u00a0') && isSpaceOrWhitespace('\t') && !isSpaceOrWhitespace('a'));
        assertEquals(36, checkRadix(36));
        assertThrows(IllegalArgumentException.class, () -> checkRadix(1));
        StringBuilder sb = new StringBuilder();
        for (Object o : new Object[]{'c', null, 5}) appendValue(sb, o, null);
        appendValue(sb, 5, v -> "#" + v);
        assertEquals("cnull5#5", sb.toString());
        assertEquals(Integer.class, toWrapperClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(java.util.Collections.singleton(null), singletonSet(null));
        int[] n = {0};
        kotlin.Lazy<Integer> lazy = synchronizedLazy(() -> ++n[0]);
        // 1 + 1 × 1 = 2 shows that the supplier ran once across both reads.
        assertEquals(2, lazy.getValue() + lazy.getValue() * n[0]);
        SetBuilder<String> set = new SetBuilder<>();
        set.add("x");
        // The first toReadOnly returns the builder itself and a second call throws; empty builders
        // all give the same set.
        assertSame(set, toReadOnly(set));
        assertThrows(UnsupportedOperationException.class, () -> toReadOnly(set));
        assertSame(toReadOnly(new SetBuilder<>()), toReadOnly(new SetBuilder<>()));
        IOException io = new IOException();
        Closeable c = () -> { throw io; };
        Exception t = new Exception();
        // When a primary exception is given, the close failure becomes its suppressed exception;
        // with null, the close failure is thrown instead.
        closeWithSuppressed(c, t);
        assertSame(io, t.getSuppressed()[0]);
        assertThrows(IOException.class, () -> closeWithSuppressed(c, null));
    }

    @Test
    public void textLines() {
        Item a = new Item(), b = new Item();
        setTextWithLines(a, "x/ny");
        setTextWithLines(a, "z");
        // The two characters /n split x/ny into x and y, and the later single-line z leaves those
        // lines in place.
        assertArrayEquals(new String[]{"x", "y"}, a.tLines);
        assertFalse(hasSameText(a, a) || hasSameText(a, b));
        b.text = new String("z");
        assertTrue(hasSameText(a, b));
    }

    @Test
    public void releasesPooling() {
        int tag = R.id.pooling_container_listener_holder_tag;
        FrameLayout root = new FrameLayout(ctx), mid = new FrameLayout(ctx);
        View leaf = new View(ctx);
        root.addView(mid);
        mid.addView(leaf);
        ListenerHolder held = new ListenerHolder();
        held.listeners.add("l");
        mid.setTag(tag, held);
        // Only mid has a holder at first. Afterwards it keeps that same holder, now empty, and
        // root and leaf carry empty holders too.
        releasePoolingContainers(root);
        assertSame(held, mid.getTag(tag));
        for (View v : new View[]{root, mid, leaf}) assertTrue(((ListenerHolder) v.getTag(tag)).listeners.isEmpty());
    }

    @Test
    public void readsAttributeArrays() {
        TypedArray a = ctx.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.orientation, "vertical").addAttribute(R.attr.spanCount, "3").build(),
                recyclerViewAttrs);
        assertEquals(1, a.getInt(0, -1));
        assertEquals(3, a.getInt(10, 0));
    }

    @Test
    public void instance() {
        class Special extends ViewUtils implements SpecialType {
        }
        ViewUtils v = new ViewUtils(true, new Configuration());
        // isSpecialType reports whether the class implements SpecialType. onResult accepts a
        // ResultData, but a String raises ClassCastException.
        assertTrue(new Special().isSpecialType() && !v.isSpecialType());
        v.onResult(new ResultData());
        assertThrows(ClassCastException.class, () -> v.onResult("x"));
        Segment seg = new Segment();
        // addSegment(5, 1, 0.5) leaves a segment whose bounds span 0 to 5 on x and stay at 0 on y.
        v.addSegment(5, 1, 0.5f, seg);
        RectF r = new RectF();
        seg.computeBounds(r, true);
        assertEquals(new RectF(0, 0, 5, 0), r);
        assertThrows(NullPointerException.class, () -> v.computeValue(x -> x));
        assertThrows(NullPointerException.class, ViewUtils::nullReceiver);
    }
}
