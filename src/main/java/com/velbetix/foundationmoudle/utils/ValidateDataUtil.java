package com.velbetix.foundationmoudle.utils;

import java.util.regex.Pattern;

/**
 * Checks user input against the app's input rules.
 */
public class ValidateDataUtil {

    public enum InputPattern {
        /**
         * A mainland mobile number as typed for +86: 1 followed by 10 digits.
         */
        PHONE("1\\d{10}"),
        /**
         * A mainland mobile number with a carrier prefix in use: 13x to 19x, 11 digits.
         */
        PHONE_CHINA("1[3-9]\\d{9}"),
        /**
         * 6 to 16 characters without spaces.
         */
        PASSWORD("\\S{6,16}"),
        /**
         * name@domain.tld
         */
        EMAIL("[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

        private final Pattern pattern;

        InputPattern(String regex) {
            this.pattern = Pattern.compile(regex);
        }
    }

    /**
     * True when the whole input follows the rule.
     */
    public static boolean matches(InputPattern rule, String input) {
        return rule.pattern.matcher(input).matches();
    }
}
