package com.velbetix.foundationmoudle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbetix.foundationmoudle.common.BaseApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SpUtilTest {

    public static class Login {
        public String id;
        public String token;
    }

    @Test
    public void anObjectIsKeptAsItWasPutAndReadBackAsANewOne() {
        Login saved = new Login();
        saved.id = "p1";
        saved.token = "t1";
        SpUtil.putObject("login", saved);
        saved.id = "changed later";

        Login read = SpUtil.getObject("login", Login.class);

        assertNotSame(saved, read);
        assertEquals("p1", read.id);
        assertEquals("t1", read.token);
        assertNull(SpUtil.getObject("nobody", Login.class));
    }

    @Test
    public void listsAndPlainValuesComeBackAsPut() {
        Login first = new Login();
        first.id = "a";
        Login second = new Login();
        second.id = "b";
        SpUtil.put("CountryList", Arrays.asList(first, second));
        SpUtil.put("loading_adver_show_time", 2);
        SpUtil.put("wx_code", "");

        List<Login> list = SpUtil.getList("CountryList", Login.class);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).id);
        assertTrue(SpUtil.getList("nothing", Login.class).isEmpty());
        assertEquals(2, SpUtil.getInt("loading_adver_show_time", 0));
        assertEquals("", SpUtil.get("wx_code"));
    }
}
