/*
 * Exercises UmMgr under Robolectric with MobclickAgent statically mocked. Each test drives send
 * methods, then sent() verifies the onEvent call for an event id, captures its parameter map and
 * strips the time stamp before comparison.
 */
package com.yd.sdk.m4399ad.umeng;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.Context;
import android.os.Bundle;
import com.umeng.analytics.MobclickAgent;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UmMgrTest {
    Context context = RuntimeEnvironment.getApplication();
    UmMgr um = UmMgr.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日_HH:mm:ss");
    String start = format.format(new Date());
    /**
     * Closed in tearDown, since Mockito rejects a second open static mock of one class on a
     * thread.
     */
    MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class);

    @After public void tearDown() { agent.close(); }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    void assertNow(String time) {
        // String comparison orders these times correctly because every field is zero-padded and
        // runs from year down to second.
        assertTrue(time.compareTo(start) >= 0 && time.compareTo(format.format(new Date())) <= 0);
    }

    Map<String, String> sent(String eventId) {
        ArgumentCaptor<Map> map = ArgumentCaptor.forClass(Map.class);
        agent.verify(() -> MobclickAgent.onEvent(same(context), eq(eventId), map.capture()));
        // curtime varies per run, so it is removed and only checked to fall between test start and
        // now.
        assertNow((String) map.getValue().remove("curtime"));
        return map.getValue();
    }

    @Test public void adEvents() {
        um.initUm(context);
        um.sendShowReward("req", "play");
        um.sendShowFullReward("req", "play");
        um.sendShowInsert();
        um.sendShowBanner();
        assertEquals(map("rewardid", "0", "reqstate", "req", "playstate", "play"), sent("ShowReward"));
        assertEquals(map("adid", "0", "reqstate", "req", "playstate", "play"), sent("ShowFullReward"));
        assertEquals(map("insertid", "0"), sent("ShowInsert"));
        assertEquals(map("bannerid", "0"), sent("ShowBanner"));
        assertNow(um.getCurTime());
    }

    @Test public void customEvents() {
        um.initUm(context);
        um.sendCustomEvent("None", map());
        Bundle metaData = new Bundle();
        metaData.putString("channel", "c1");
        // Set only after the None event, so None carries a null channelid while Win carries c1.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        um.sendCustomEvent("Win", map("level", "3"));
        assertEquals(map("uid", "0", "channelid", null), sent("None"));
        assertEquals(map("level", "3", "uid", "0", "channelid", "c1"), sent("Win"));
    }
}
