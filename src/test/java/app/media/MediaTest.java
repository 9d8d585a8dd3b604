/*
 * Robolectric tests of the media model types: Site parsing and defaults, MediaSource to request
 * conversion, Layout parcelling, CacheKey equality, and the plain accessors in AppUtils and
 * ValueAccessors.
 */
package app.media;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.App;

import java.io.File;
import java.util.Collections;

import m1.t_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Lets test JSON use single quotes; each one becomes a double quote before Gson parses the
     * text into the given type.
     */
    private <T> T read(String json, Class<T> type) {
        return App.instance.gson.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void site() {
        // ext is already double-quoted, so its text can be compared verbatim with what Site hands
        // back.
        String ext = "{'flag':['f'],'header':{'UA':'u','n':1}}".replace('\'', '"');
        Site s = read("{'name':'A','type':3,'url':'x.com/api','ext':" + ext + "}", Site.class);
        // Headers come back as a map in their given order, with the number 1 shown as plain 1.
        assertEquals("{UA=u, n=1}", s.getHeaders().toString());
        assertEquals(Collections.singletonList("f"), s.ext().getFlags());
        assertEquals(ext, s.ext().toString());
        assertEquals("A", s.getNameOrDefault());
        assertEquals(3, (int) s.getTypeOrDefault());
        assertEquals("http://x.com/api", s.getUrlOrDefault());
        // Equality follows the name here: a site built from A alone equals the full one, and one
        // built from B does not.
        assertEquals(s, Site.createNamed("A"));
        assertNotEquals(s, Site.createNamed("B"));
        // The default site has its name from the parse_god string, type 4 and an empty url, and
        // returns the same empty ext object on every call.
        Site d = Site.createDefault();
        assertEquals(App.instance.getString(R.string.parse_god), d.getNameOrDefault());
        assertEquals(4, (int) d.getTypeOrDefault());
        assertEquals("", d.getUrlOrDefault());
        assertTrue(d.ext().isEmpty());
        assertSame(d.ext(), d.ext());
        assertEquals(0, (int) Site.create(null, "u").getTypeOrDefault());
    }

    @Test
    public void mediaSource() {
        File f = new File("movie.srt");
        // For a relative local path, the name is the file name, the uri is the absolute path, the
        // .srt ending gives the subrip type, d is 2 and c is empty.
        t_2.j_2 r = MediaSource.fromSource(f.getPath()).toRequest();
        assertEquals("movie.srt", r.f);
        assertEquals(f.getAbsolutePath(), r.a.toString());
        assertEquals("application/x-subrip", r.b);
        assertEquals(2, r.d);
        assertEquals("", r.c);
        String url = "https://localhost/sub/a%20b.VTT";
        // For a url, the name is the decoded last segment, and the upper-case .VTT ending still
        // gives text/vtt.
        r = MediaSource.fromSource(url).toRequest();
        assertEquals(url, r.a.toString());
        assertEquals("a b.VTT", r.f);
        assertEquals("text/vtt", r.b);
        // An empty source yields d 1 and empty strings for uri, type, c and name.
        r = read("{}", MediaSource.class).toRequest();
        assertEquals(1, r.d);
        assertEquals("", r.a.toString() + r.b + r.c + r.f);
        MediaSource m = read("{'name':'Ｓ０１','lang':'en','flag':4}", MediaSource.class);
        m.convertName();
        assertEquals("Ｓ０１", m.toRequest().f);
        // The full-width name is converted only once the convert setting is on; lang and flag then
        // show up as c and d.
        Prefs.put("convert", true);
        m.convertName();
        r = m.toRequest();
        assertEquals("S01 en 4", r.f + " " + r.c + " " + r.d);
    }

    @Test
    public void layout() {
        Parcel p = Parcel.obtain();
        read("{'land':1,'circle':2,'ratio':1.5}", Layout.class).writeToParcel(p, 0);
        // Rewinding to 0 lets CREATOR read back what was written; land, circle and ratio all
        // survive into the Shape.
        p.setDataPosition(0);
        Shape s = (Shape) Layout.CREATOR.createFromParcel(p).toDescriptor();
        assertEquals("1 2 1.5", s.land + " " + s.circle + " " + s.getRatio());
    }

    @Test
    public void cacheKey() {
        VodItem a = read("{'name':'V','layout':{'land':1}}", VodItem.class);
        VodItem b = read("{'name':'V'}", VodItem.class);
        // Layout is left out of the key: items that differ only in layout match in equals and
        // hashCode, while the number and the name still tell keys apart.
        assertEquals(new CacheKey(a, 2), new CacheKey(b, 2));
        assertEquals(new CacheKey(a, 2).hashCode(), new CacheKey(b, 2).hashCode());
        assertNotEquals(new CacheKey(a, 2), new CacheKey(a, 3));
        assertNotEquals(new CacheKey(a, 2), new CacheKey(read("{'name':'W'}", VodItem.class), 2));
    }

    @Test
    public void gates() {
        SiteItem si = new SiteItem("k", "n", "d");
        LiveChannelItem c = new LiveChannelItem("i", "n", "t", "u", 3);
        KeepItem k = KeepItem.create("k", "l");
        assertTrue(FlagChecks.flagValue() < 0);
        assertEquals("n d k", AppUtils.siteItemName(si) + " " + AppUtils.siteItemDesc(si) + " " + AppUtils.siteItemKey(si));
        assertEquals(3, AppUtils.liveChannelIndex(c));
        assertEquals("t", AppUtils.liveChannelTitle(c));
        assertEquals("i u 3", ValueAccessors.channelId(c) + " " + ValueAccessors.channelUrl(c) + " " + ValueAccessors.channelIndex(c));
        assertEquals("n", ValueAccessors.channelName(AppUtils.liveChannelCopy(c)));
        assertTrue(ValueAccessors.hasKey(k, "k"));
        assertEquals("l", ValueAccessors.keepLabel(k));
        assertEquals("ab", ValueAccessors.appendText(new StringBuilder("a"), "b").toString());
        assertEquals("x", ValueAccessors.textValue(ValueAccessors.parseText("<b>x</b>")));
    }
}
