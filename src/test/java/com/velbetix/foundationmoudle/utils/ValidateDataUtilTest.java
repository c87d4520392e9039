package com.velbetix.foundationmoudle.utils;

import static com.velbetix.foundationmoudle.utils.ValidateDataUtil.InputPattern.EMAIL;
import static com.velbetix.foundationmoudle.utils.ValidateDataUtil.InputPattern.PASSWORD;
import static com.velbetix.foundationmoudle.utils.ValidateDataUtil.InputPattern.PHONE;
import static com.velbetix.foundationmoudle.utils.ValidateDataUtil.InputPattern.PHONE_CHINA;
import static com.velbetix.foundationmoudle.utils.ValidateDataUtil.matches;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateDataUtilTest {

    @Test
    public void phoneRulesTakeElevenDigitMainlandMobiles() {
        assertTrue(matches(PHONE, "13800000000"));
        assertFalse(matches(PHONE, "1380000000"));
        assertFalse(matches(PHONE, "138 0000 0000"));
        assertTrue(matches(PHONE_CHINA, "19912345678"));
        // Reset password lets 11 or more characters through to this check.
        assertFalse(matches(PHONE_CHINA, "138000000001"));
        assertFalse(matches(PHONE_CHINA, "12012345678"));
    }

    @Test
    public void passwordIsSixToSixteenCharactersWithoutSpaces() {
        assertTrue(matches(PASSWORD, "abc123"));
        assertTrue(matches(PASSWORD, "Abc!23456789012x"));
        assertFalse(matches(PASSWORD, "abc12"));
        assertFalse(matches(PASSWORD, "Abc!23456789012xy"));
        assertFalse(matches(PASSWORD, "abc 123"));
    }

    @Test
    public void emailNeedsNameAtDomainWithSuffix() {
        assertTrue(matches(EMAIL, "player@example.com"));
        assertTrue(matches(EMAIL, "first.last+club@mail.example.cn"));
        assertFalse(matches(EMAIL, "player@example"));
        assertFalse(matches(EMAIL, "player.example.com"));
        assertFalse(matches(EMAIL, ""));
    }
}
